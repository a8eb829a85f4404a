/*
 * Supplies every animation and still frame for one character from a single sprite sheet texture
 * loaded once in the constructor. Each override except getSpriteSheet builds a new Animation or
 * TextureRegion on every call, cutting regions from the spriteSheet field inherited from
 * AnimationSet, so the constructor must have run before any getter is used. Most regions are 64 by
 * 64 cells in rows at y = 0, 64, 128, 192, 256, 320 and 384, and several sequences continue onto
 * the next row once they reach its right end.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class GokuAnimationSet extends AnimationSet {

    public GokuAnimationSet(GameActivity game) {
        super(game);
        // GL_NEAREST is the OpenGL nearest-neighbour filter constant. The field is assigned only
        // after super(game) returns, so the superclass constructor still sees it unset.
        spriteSheet = new Texture(game, "goku.png", GL10.GL_NEAREST);
    }


    @Override
    public Animation getSpecialAnimation() {
        // Fifteen slots sweep row 192 from x = 448 to 960. The cell at x = 640 fills six
        // consecutive slots and x = 896 fills two, so those poses take up proportionally more of
        // the sequence than the others.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Four cells step by 64 along row 256 from x = 512. The next two cells, 768 and 832,
        // belong to getGuardFrame.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Runs along row 320 from x = 608 to 928, then ends on the first cell of row 384, giving
        // seven regions. These x values sit 32 pixels off the 64-pixel grid used on rows 0 to 256.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 608, 320, 64, 64),
                new TextureRegion(spriteSheet, 672, 320, 64, 64),
                new TextureRegion(spriteSheet, 736, 320, 64, 64),
                new TextureRegion(spriteSheet, 800, 320, 64, 64),
                new TextureRegion(spriteSheet, 864, 320, 64, 64),
                new TextureRegion(spriteSheet, 928, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // Frames start 96 apart (224, 320, 416, 512) and are 64 wide. This leaves 32-pixel strips
        // at 288, 384, 480 and 576 that getSkillAnimation uses.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 224, 384, 64, 64),
                new TextureRegion(spriteSheet, 320, 384, 64, 64),
                new TextureRegion(spriteSheet, 416, 384, 64, 64),
                new TextureRegion(spriteSheet, 512, 384, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Regions are 32 by 64, half the usual width, taken from the strips between block frames
        // on row 384. For example, the block frame at 224 ends at 288, where the first skill strip
        // begins.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 288, 384, 32, 64),
                new TextureRegion(spriteSheet, 384, 384, 32, 64),
                new TextureRegion(spriteSheet, 480, 384, 32, 64),
                new TextureRegion(spriteSheet, 576, 384, 32, 64)
        );
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the field itself, so callers and every region built here refer to the same
        // texture object.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Row 0 is shared: getSlowAnimation uses x 128 to 320, getFrozenAnimation 384 to 576, this
        // sequence 640 to 896, and getJumpAnimation starts at 960.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640,0,64,64),
                new TextureRegion(spriteSheet, 704,0,64,64),
                new TextureRegion(spriteSheet, 768,0,64,64),
                new TextureRegion(spriteSheet, 832,0,64,64),
                new TextureRegion(spriteSheet, 896,0,64,64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Starts on the last cell of row 0, x = 960, then wraps to row 64 and runs from x = 0 to
        // 320, giving seven frames. Its 0.03f is the smallest first argument passed to Animation
        // in this class, shared only with getHurtAnimation.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 960,0,64,64),
                new TextureRegion(spriteSheet, 0,64,64,64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Continues row 64 right after the jump frames, from x = 384 to 576; getHurtAnimation then
        // takes 640 to 960.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64)
        );
    }

    @Override
    public Animation reset() {
        // Eight cells cover row 128 from x = 0 to 448. The single-frame status getters take the
        // cells after it, from 512 onward.
        return new Animation(0.035f,
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // 0.2f is the largest first argument passed to Animation here, and only two cells are
        // used.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        // Like getKnockbackFrame, these six cells on row 320 are 32 pixels off the 64 grid,
        // running from 224 to 544 directly before the knockback cells at 608.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 224, 320, 64, 64),
                new TextureRegion(spriteSheet, 288, 320, 64, 64),
                new TextureRegion(spriteSheet, 352, 320, 64, 64),
                new TextureRegion(spriteSheet, 416, 320, 64, 64),
                new TextureRegion(spriteSheet, 480, 320, 64, 64),
                new TextureRegion(spriteSheet, 544, 320, 64, 64)
        );
    }

    @Override
    public Animation resume() {
        // Takes the two cells on row 192 between getCrouchAnimation (192, 256) and the start of
        // getSpecialAnimation at 448.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        // Cuts the same cell as getPoisonFrame, so each call returns a separate object covering
        // identical pixels.
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // The last cell of row 256, right after the guard cells at 768 and 832 with one cell
        // between.
        return new TextureRegion(spriteSheet, 960, 256, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Begins at the last cell of row 128 and wraps to x = 0 to 128 on row 192, just before the
        // crouch cells.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 960, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // Fills the start of row 256 from x = 0 to 256; the walk frames on that row start at 512.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 64, 384, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        // A 32-wide strip at x = 128 on row 384. It ends at 160, exactly where getShadowFrame
        // begins, so the two do not overlap.
        return new TextureRegion(spriteSheet, 128, 384, 32, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return new TextureRegion(spriteSheet, 160, 384, 64, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Unlike the other row-320 regions, this one sits on the 64 grid at x = 0.
        return new TextureRegion(spriteSheet, 0, 320, 64, 64);
    }

}
