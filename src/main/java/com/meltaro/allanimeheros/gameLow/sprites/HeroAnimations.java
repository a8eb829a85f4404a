/*
 * Supplies the hero's sprite frames, all cut from one texture that the constructor loads from
 * "oga.png" into the inherited spriteSheet field. Each overriding method builds a new Animation or
 * TextureRegion on every call, so nothing is cached and two calls never return the same object.
 * The constructor must have run first, because every region reads spriteSheet. Most cells are 64
 * by 64 and several methods continue along the same row where another stops, so their coordinates
 * depend on each other. Three methods return null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Coordinates must match the layout of oga.png. Row 0 is read in order by slow, frozen and run,
 * then row 64 by run's last frame, jump, fall and hurt, and row 128 by hurt and reset. Moving one
 * method's frames can therefore overlap a neighbour's.
 */
public class HeroAnimations extends AnimationSet {
      public HeroAnimations(GameActivity game) {
            super(game);
            // GL_NEAREST samples the closest texel without blending, so frames packed edge to edge
            // keep hard pixel edges when scaled.
            spriteSheet = new Texture(game, "oga.png", GL10.GL_NEAREST);
      }

      /**
       * @return attack animation
       */
      @Override
      public Animation getSpecialAnimation() {
            // Nine frames run along row 256 from x 448 to 960. Then the cell at (0, 320) is
            // repeated nine times in a row so the pose holds, and the animation ends on 896 and
            // 832, replaying two earlier frames in reverse. That makes 20 entries in all.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 448, 256, 64, 64),
                    new TextureRegion(spriteSheet, 512, 256, 64, 64),
                    new TextureRegion(spriteSheet, 576, 256, 64, 64),
                    new TextureRegion(spriteSheet, 640, 256, 64, 64),
                    new TextureRegion(spriteSheet, 704, 256, 64, 64),
                    new TextureRegion(spriteSheet, 768, 256, 64, 64),
                    new TextureRegion(spriteSheet, 832, 256, 64, 64),
                    new TextureRegion(spriteSheet, 896, 256, 64, 64),
                    new TextureRegion(spriteSheet, 960, 256, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 0, 320, 64, 64),
                    new TextureRegion(spriteSheet, 896, 256, 64, 64),
                    new TextureRegion(spriteSheet, 832, 256, 64, 64));
      }

      /**
       * Walking animation
       *
       * @return walk animation
       */
      @Override
      public Animation getWalkAnimation() {
            // Uses 160 by 160 cells rather than 64. The two regions cover x 64 to 384 and y 320 to
            // 480, ending exactly where the push frame at x 384 begins. The four entries just
            // alternate the two cells twice.
            return new Animation(.04f, new TextureRegion(spriteSheet, 64, 320, 160, 160), new TextureRegion(spriteSheet, 224, 320, 160, 160), new TextureRegion(spriteSheet, 64, 320, 160, 160), new TextureRegion(spriteSheet, 224, 320, 160, 160));

      }

      @Override
      public Animation getGuardFrame()
      {
            // Two adjacent 64-wide cells on row 320, sitting between the push cell at 384 and the
            // clear cell at 576.
            return new Animation(.04f, new TextureRegion(spriteSheet, 448, 320, 64, 64), new TextureRegion(spriteSheet, 512, 320, 64, 64));
      }
      @Override
      public Animation getKnockbackFrame()
      {
            // Knockback cells are 192 by 160. Five fit on the first strip (x 0, 192, 384, 576,
            // 768, ending at 960). The remaining three sit one strip lower at y 480 + 160 = 640,
            // eight frames in total.
            return new Animation(.04f, new TextureRegion(spriteSheet, 0, 480, 192, 160), new TextureRegion(spriteSheet, 192, 480, 192, 160), new TextureRegion(spriteSheet, 384, 480, 192, 160), new TextureRegion(spriteSheet, 576, 480, 192, 160), new TextureRegion(spriteSheet, 768, 480, 192, 160),
                    new TextureRegion(spriteSheet, 0, 480 + 160, 192, 160), new TextureRegion(spriteSheet, 192, 480 + 160, 192, 160), new TextureRegion(spriteSheet, 384, 480+ 160, 192, 160));
      }
      @Override
      public Animation getBlockFrame()
      {

            // Returns null, so any caller must check before using the result.
            return null;
      }
      @Override
      public Animation getSkillAnimation()
      {
            // Returns null as well, so callers need the same null check here.
            return null;
      }
      /**
       * @return spritesheet
       */
      @Override
      public Texture getSpriteSheet() {
            // Returns the same Texture that every region in this class was built from, not a copy.
            return spriteSheet;
      }

      /**
       * @return run animation
       */
      @Override
      public Animation getRunAnimation() {
            // The frame sequence wraps from the last cell of row 0 (x 960) to the first cell of
            // row 64 (x 0). Jump then picks up at x 64 on that row.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 768, 0, 64, 64),
                    new TextureRegion(spriteSheet, 832, 0, 64, 64),
                    new TextureRegion(spriteSheet, 896, 0, 64, 64),
                    new TextureRegion(spriteSheet, 960, 0, 64, 64),
                    new TextureRegion(spriteSheet, 0, 64, 64, 64));
      }

      /**
       * @return jump animation
       */
      @Override
      public Animation getJumpAnimation() {
            // Seven consecutive cells on row 64, x 64 through 448. Fall starts at the next cell,
            // 512.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 64, 64, 64, 64),
                    new TextureRegion(spriteSheet, 128, 64, 64, 64),
                    new TextureRegion(spriteSheet, 192, 64, 64, 64),
                    new TextureRegion(spriteSheet, 256, 64, 64, 64),
                    new TextureRegion(spriteSheet, 320, 64, 64, 64),
                    new TextureRegion(spriteSheet, 384, 64, 64, 64),
                    new TextureRegion(spriteSheet, 448, 64, 64, 64));
      }

      /**
       * @return fall animation
       */
      @Override
      public Animation getFallAnimation() {
            // Four cells on row 64, x 512 to 704, leaving 768 onward for hurt.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 512, 64, 64, 64),
                    new TextureRegion(spriteSheet, 576, 64, 64, 64),
                    new TextureRegion(spriteSheet, 640, 64, 64, 64),
                    new TextureRegion(spriteSheet, 704, 64, 64, 64));
      }

      /**
       * @return hurt animation
       */
      @Override
      public Animation getHurtAnimation() {
            // Twelve frames: the last four cells of row 64, then eight cells of row 128 ending at
            // x 448. Reset begins at 512.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 768, 64, 64, 64), //row 1
                    new TextureRegion(spriteSheet, 832, 64, 64, 64),
                    new TextureRegion(spriteSheet, 896, 64, 64, 64),
                    new TextureRegion(spriteSheet, 960, 64, 64, 64),
                    new TextureRegion(spriteSheet, 0, 128, 64, 64), //row 2
                    new TextureRegion(spriteSheet, 64, 128, 64, 64),
                    new TextureRegion(spriteSheet, 128, 128, 64, 64),
                    new TextureRegion(spriteSheet, 192, 128, 64, 64),
                    new TextureRegion(spriteSheet, 256, 128, 64, 64),
                    new TextureRegion(spriteSheet, 320, 128, 64, 64),
                    new TextureRegion(spriteSheet, 384, 128, 64, 64),
                    new TextureRegion(spriteSheet, 448, 128, 64, 64));
      }



      /**
       * @return reset
       */
      @Override
      public Animation reset() {
            // Completes row 128 with the eight cells from x 512 to 960, right after hurt's last
            // frame.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 512, 128, 64, 64),
                    new TextureRegion(spriteSheet, 576, 128, 64, 64),
                    new TextureRegion(spriteSheet, 640, 128, 64, 64),
                    new TextureRegion(spriteSheet, 704, 128, 64, 64),
                    new TextureRegion(spriteSheet, 768, 128, 64, 64),
                    new TextureRegion(spriteSheet, 832, 128, 64, 64),
                    new TextureRegion(spriteSheet, 896, 128, 64, 64),
                    new TextureRegion(spriteSheet, 960, 128, 64, 64)
                    );
      }

      /**
       * @return crouch
       */
      @Override
      public Animation getCrouchAnimation() {
            // Uses .1f instead of the .04f most animations here pass. Its four cells on row 192 (x
            // 704 to 896) are reused by pause.
            return new Animation(.1f,
                    new TextureRegion(spriteSheet, 704, 192, 64, 64),
                    new TextureRegion(spriteSheet, 768, 192, 64, 64),
                    new TextureRegion(spriteSheet, 832, 192, 64, 64),
                    new TextureRegion(spriteSheet, 896, 192, 64, 64));
      }

      /**
       * @return pause
       */
      @Override
      public Animation pause() {
            // Twenty-two frames. Five cells end row 320 (x 704 to 960), nine follow on row 384 (x
            // 384 to 896), and then crouch's four cells play twice. Because the numbers are
            // copied, editing crouch's coordinates does not update this sequence.
            return new Animation(.05f,
                    new TextureRegion(spriteSheet, 704, 320, 64, 64), //row 1
                    new TextureRegion(spriteSheet, 768, 320, 64, 64),
                    new TextureRegion(spriteSheet, 832, 320, 64, 64),
                    new TextureRegion(spriteSheet, 896, 320, 64, 64),
                    new TextureRegion(spriteSheet, 960, 320, 64, 64),
                    new TextureRegion(spriteSheet, 384, 384, 64, 64), //row 2
                    new TextureRegion(spriteSheet, 448, 384, 64, 64),
                    new TextureRegion(spriteSheet, 512, 384, 64, 64),
                    new TextureRegion(spriteSheet, 576, 384, 64, 64),
                    new TextureRegion(spriteSheet, 640, 384, 64, 64),
                    new TextureRegion(spriteSheet, 704, 384, 64, 64),
                    new TextureRegion(spriteSheet, 768, 384, 64, 64),
                    new TextureRegion(spriteSheet, 832, 384, 64, 64),
                    new TextureRegion(spriteSheet, 896, 384, 64, 64),
                    new TextureRegion(spriteSheet, 704, 192, 64, 64),
                    new TextureRegion(spriteSheet, 768, 192, 64, 64),
                    new TextureRegion(spriteSheet, 832, 192, 64, 64),
                    new TextureRegion(spriteSheet, 896, 192, 64, 64),
                    new TextureRegion(spriteSheet, 704, 192, 64, 64),
                    new TextureRegion(spriteSheet, 768, 192, 64, 64),
                    new TextureRegion(spriteSheet, 832, 192, 64, 64),
                    new TextureRegion(spriteSheet, 896, 192, 64, 64));
      }

      /**
       * @return resume
       */
      @Override
      public Animation resume() {
            // Two cells on row 192 at x 576 and 640, just before crouch's block at 704.
            return new Animation(.1f,
                    new TextureRegion(spriteSheet, 576, 192, 64, 64),
                    new TextureRegion(spriteSheet, 640, 192, 64, 64));
      }

      /**
       * @return cast frame
       */
      @Override
      public TextureRegion getCastFrame() {
            // Delegates to getPoisonFrame, so the cast frame always equals the poison cell at
            // (128, 192). Changing poison changes cast too.
            return getPoisonFrame();
      }

      /**
       * @return burn frame
       */
      @Override
      public TextureRegion getBurnFrame() {
            // Row 192 starts with single status cells: burn at x 0, freeze at 64, poison at 128,
            // blind at 192, sleep at 256 and silence at 320. Victory follows at 384.
            return new TextureRegion(spriteSheet, 0, 192, 64, 64);
      }

      /**
       * @return freeze frame
       */
      @Override
      public TextureRegion getFreezeFrame() {
            return new TextureRegion(spriteSheet, 64, 192, 64, 64);
      }

      /**
       * @return poison frame
       */
      @Override
      public TextureRegion getPoisonFrame() {
            // Also returned by getCastFrame and getShieldFrame, so one edit here affects all
            // three.
            return new TextureRegion(spriteSheet, 128, 192, 64, 64);
      }

      /**
       * @return shield frame
       */
      @Override
      public TextureRegion getShieldFrame() {
            // Same delegation as the cast frame, so the shield frame is the poison cell.
            return getPoisonFrame();
      }
      @Override
      public TextureRegion getShadowFrame() {
            // Returns null, so callers must not draw the result without checking it.
            return null;
      }
      /**
       * @return sleep frame
       */
      @Override
      public TextureRegion getSleepFrame() {
            // Sleep sits at x 256 and blind at x 192, so sleep comes after blind in the row even
            // though it is declared first.
            return new TextureRegion(spriteSheet, 256, 192, 64, 64);
      }

      /**
       * @return blind frame
       */
      @Override
      public TextureRegion getBlindFrame() {
            return new TextureRegion(spriteSheet, 192, 192, 64, 64);
      }

      /**
       * @return silence frame
       */
      @Override
      public TextureRegion getSilenceFrame() {
            return new TextureRegion(spriteSheet, 320, 192, 64, 64);
      }

      /**
       * @return slow animation
       */
      @Override
      public Animation getSlowAnimation() {
            // The first four cells of row 0, using .1f like crouch. Its first cell, (0, 0), is
            // also what getAuraFrame returns.
            return new Animation(.1f,
                    new TextureRegion(spriteSheet, 0, 0, 64, 64),
                    new TextureRegion(spriteSheet, 64, 0, 64, 64),
                    new TextureRegion(spriteSheet, 128, 0, 64, 64),
                    new TextureRegion(spriteSheet, 192, 0, 64, 64));
      }

      /**
       * @return frozen animation
       */
      @Override
      public Animation getFrozenAnimation() {
            // Eight cells on row 0, x 256 to 704, continuing from slow. Run starts at 768.
            return new Animation(.1f,
                    new TextureRegion(spriteSheet, 256, 0, 64, 64),
                    new TextureRegion(spriteSheet, 320, 0, 64, 64),
                    new TextureRegion(spriteSheet, 384, 0, 64, 64),
                    new TextureRegion(spriteSheet, 448, 0, 64, 64),
                    new TextureRegion(spriteSheet, 512, 0, 64, 64),
                    new TextureRegion(spriteSheet, 576, 0, 64, 64),
                    new TextureRegion(spriteSheet, 640, 0, 64, 64),
                    new TextureRegion(spriteSheet, 704, 0, 64, 64));
      }
      @Override
      public TextureRegion getAuraFrame()
      {
            // Same coordinates as the first frame of getSlowAnimation, so both show the cell at
            // (0, 0).
            return new TextureRegion(spriteSheet, 0, 0, 64, 64);
      }
      /**
       * @return defeat frame
       */
      @Override
      public TextureRegion getDefeatFrame() {
            // The cell at (640, 320), between clear at 576 and pause's first frame at 704.
            return new TextureRegion(spriteSheet, 640, 320, 64, 64);
      }

      /**
       * @return victory animation
       */
      @Override
      public Animation getVictoryAnimation() {
            // Three cells on row 192, x 384 to 512. It passes .12f, the largest first argument in
            // this class.
            return new Animation(.12f,
                    new TextureRegion(spriteSheet, 384, 192, 64, 64),
                    new TextureRegion(spriteSheet, 448, 192, 64, 64),
                    new TextureRegion(spriteSheet, 512, 192, 64, 64));
      }

      /**
       * @return swim animation
       */
      @Override
      public Animation getSwimAnimation() {
            // Twelve frames. It starts at the last cell of row 192 (x 960) and wraps to row 256
            // for x 0 through 320. It then alternates 256 and 320 twice more, so that pair appears
            // three times, and ends at 384. Special begins at 448 on the same row.
            return new Animation(.04f,
                    new TextureRegion(spriteSheet, 960, 192, 64, 64),
                    new TextureRegion(spriteSheet, 0, 256, 64, 64),
                    new TextureRegion(spriteSheet, 64, 256, 64, 64),
                    new TextureRegion(spriteSheet, 128, 256, 64, 64),
                    new TextureRegion(spriteSheet, 192, 256, 64, 64),
                    new TextureRegion(spriteSheet, 256, 256, 64, 64),
                    new TextureRegion(spriteSheet, 320, 256, 64, 64),
                    new TextureRegion(spriteSheet, 256, 256, 64, 64),
                    new TextureRegion(spriteSheet, 320, 256, 64, 64),
                    new TextureRegion(spriteSheet, 256, 256, 64, 64),
                    new TextureRegion(spriteSheet, 320, 256, 64, 64),
                    new TextureRegion(spriteSheet, 384, 256, 64, 64));
      }

      /**
       * @return push frame
       */
      @Override
      public TextureRegion getPushFrame() {
            // The cell at (384, 320), immediately right of walk's 160-wide cells, which end at x
            // 384.
            return new TextureRegion(spriteSheet,384, 320, 64, 64);
      }

      /**
       * @return clear
       */
      @Override
      public TextureRegion clear() {
            // The cell at (576, 320), after guard's two cells at 448 and 512.
            return new TextureRegion(spriteSheet, 576, 320, 64, 64);
      }
}
