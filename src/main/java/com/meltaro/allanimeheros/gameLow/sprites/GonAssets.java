/*
 * Maps one character's named animation states and single poses onto fixed 64-pixel cells of a
 * single sprite sheet image. The constructor loads the sheet once into the inherited spriteSheet
 * field, and every getter then cuts TextureRegion rectangles out of that texture. Cells are read
 * left to right across a 16-column grid (x from 0 to 960) and wrap to the next 64-pixel row, so
 * many sequences start at the end of one row and finish on the next. Each getter call builds fresh
 * Animation and TextureRegion objects, and several getters return null instead of a region.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implements the AnimationSet contract for one sheet; the getters depend only on spriteSheet, so
 * they must not be called before the constructor finishes.
 */
public class GonAssets extends AnimationSet{
    public GonAssets(GameActivity activity) {
        super(activity);
        // Assigned after super(activity) so the field holds this sheet once construction ends.
        // GL_NEAREST sampling keeps the 64-pixel cells sharp when scaled, without blending
        // neighbouring cells.
        spriteSheet = new Texture(activity, "gon.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getWalkAnimation() {
        return null;
    }

    @Override
    public Animation getGuardFrame() {
        return null;
    }

    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    @Override
    public Animation getBlockFrame() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    /**
     * Returns the same Texture instance loaded in the constructor, not a copy.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Row 0 is fully used: slow takes cells 0 to 192, frozen 256 to 704, run 768 to 896, and the
     * first jump frame sits at 960, giving 4 + 8 + 3 + 1 = 16 cells.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Starts in the last cell of row 0 (x 960) and wraps to x 0 of row 64, so its seven frames
        // span two rows.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // Its first cell (320, 64) is also the last jump frame, so a jump that hands over to a
        // fall repeats that pose across the change.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Nine frames: six from x 640 to 960 on row 64, then three from x 0 to 128 on row 128.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Continues row 128 straight after the hurt frames, from x 192 to 704.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64),
                new TextureRegion(spriteSheet, 512, 128, 64, 64),
                new TextureRegion(spriteSheet, 576, 128, 64, 64),
                new TextureRegion(spriteSheet, 640, 128, 64, 64),
                new TextureRegion(spriteSheet, 704, 128, 64, 64));
    }

    @Override
    public Animation pause() {
        // Two frames on row 256 at x 832 and 896, with a first argument of 0.15f, the largest
        // given to any Animation here.
        return new Animation(0.15f, new TextureRegion(spriteSheet, 832, 256, 64, 64),
                new TextureRegion(spriteSheet, 896, 256, 64, 64));
    }

    @Override
    public Animation resume() {
        // The pair at x 832 and 896 on row 320 appears twice before the sequence moves on to x 960
        // and then wraps to x 0 to 192 of row 384, giving nine frames in all.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64),
                new TextureRegion(spriteSheet, 64, 384, 64, 64),
                new TextureRegion(spriteSheet, 128, 384, 64, 64),
                new TextureRegion(spriteSheet, 192, 384, 64, 64));
    }

    @Override
    public Animation reset() {
        // Wraps a single cell (960, 256) in an Animation, so it shows one unchanging pose.
        return new Animation(0.05f,new TextureRegion(spriteSheet, 960, 256, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Row 320 holds the single-cell poses from x 0 upward: burn 0, freeze 64, poison 128,
        // blind 192, sleep 256, silence 320, aura 384, then victory, push and defeat further
        // along.
        return new TextureRegion(spriteSheet, 0, 320, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 64, 320, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 128, 320, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 256, 320, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 192, 320, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 320, 320, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses the first four cells of row 0, ahead of the frozen frames.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 768, 320, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Four cells on row 320 from x 448 to 640, placed between the aura cell at 384 and the
        // push cell at 704.
        return new Animation(0.05f, new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64),
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Twelve frames: x 768 to 960 on row 128, then x 0 to 448 on row 192.
        return new Animation(0.07f, new TextureRegion(spriteSheet, 768, 128, 64, 64),
                new TextureRegion(spriteSheet, 832, 128, 64, 64),
                new TextureRegion(spriteSheet, 896, 128, 64, 64),
                new TextureRegion(spriteSheet, 960, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 704, 320, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public Animation getSpecialAnimation() {
        // Nineteen frames over rows 192 and 256. From x 256 on row 256 four frames are 96 pixels
        // wide, so x advances by 96 (256, 352, 448, 544) and the 64-pixel frames resume at 640 =
        // 544 + 96. Drawing code that assumes every region is square will distort those four
        // frames.
        return new Animation(0.07f, new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 96, 64),
                new TextureRegion(spriteSheet, 352, 256, 96, 64),
                new TextureRegion(spriteSheet, 448, 256, 96, 64),
                new TextureRegion(spriteSheet, 544, 256, 96, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64));
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Takes the cell at x 384 on row 320, just before the victory frames start at 448.
        return new TextureRegion(spriteSheet, 384, 320, 64, 64);
    }
}
