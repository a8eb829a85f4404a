/*
 * Supplies the animations and single frames for one character, all cut from one sprite sheet that
 * is loaded once in the constructor. Each getter builds new TextureRegion and Animation objects
 * over that shared texture on every call, so nothing is cached and callers get independent
 * instances. Regions are given as x, y, width and height in pixels, and each Animation takes a
 * per-frame duration followed by its frames. A few getters reuse another getter's result instead
 * of defining their own frames, and one returns null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class CellSprites extends AnimationSet {

    /**
     * Java requires the super(activity) call first; only after it is the inherited spriteSheet
     * field set, which every getter below reads.
     */
    public CellSprites(GameActivity activity) {
        super(activity);
        // 9728 == GL_NEAREST
        spriteSheet = new Texture(activity, "cell.png", 9728);
    }

    /**
     * Holds 14 frames at 0.04 each. The region at x = 448 appears six times in a row, so that pose
     * stays on screen for 6 × 0.04 = 0.24 in the Animation's time unit before x steps on by 64 to
     * 768.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 224, 64, 64),
                new TextureRegion(spriteSheet, 320, 224, 64, 64),
                new TextureRegion(spriteSheet, 384, 224, 64, 64),
                new TextureRegion(spriteSheet, 448, 224, 64, 64),
                new TextureRegion(spriteSheet, 448, 224, 64, 64),
                new TextureRegion(spriteSheet, 448, 224, 64, 64),
                new TextureRegion(spriteSheet, 448, 224, 64, 64),
                new TextureRegion(spriteSheet, 448, 224, 64, 64),
                new TextureRegion(spriteSheet, 448, 224, 64, 64),
                new TextureRegion(spriteSheet, 512, 224, 64, 64),
                new TextureRegion(spriteSheet, 576, 224, 64, 64),
                new TextureRegion(spriteSheet, 640, 224, 64, 64),
                new TextureRegion(spriteSheet, 704, 224, 64, 64),
                new TextureRegion(spriteSheet, 768, 224, 64, 64)
        );
    }

    /**
     * Uses small 32 × 32 cells: x steps 0, 32, 64, 96 along row y = 288, unlike the 64-pixel steps
     * used elsewhere.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 288, 32, 32),
                new TextureRegion(spriteSheet, 32, 288, 32, 32),
                new TextureRegion(spriteSheet, 64, 288, 32, 32),
                new TextureRegion(spriteSheet, 96, 288, 32, 32));
    }

    @Override
    public Animation getGuardFrame() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 320, 288, 64, 64),
                new TextureRegion(spriteSheet, 384, 288, 64, 64),
                new TextureRegion(spriteSheet, 448, 288, 64, 64),
                new TextureRegion(spriteSheet, 512, 288, 64, 64),
                new TextureRegion(spriteSheet, 576, 288, 64, 64),
                new TextureRegion(spriteSheet, 640, 288, 64, 64));
    }

    /**
     * Steps x by 96 (704, 800, 896) on row 288 with 64-wide cells, so each cell is followed by a
     * 32-pixel gap.
     */
    @Override
    public Animation getKnockbackFrame() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 288, 64, 64),
                new TextureRegion(spriteSheet, 800, 288, 64, 64),
                new TextureRegion(spriteSheet, 896, 288, 64, 64));
    }

    /**
     * Takes 32-wide strips at x = 768, 864 and 960, which sit in the 32-pixel gaps between the
     * knockback cells of the same row.
     */
    @Override
    public Animation getBlockFrame() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 288, 32, 64),
                new TextureRegion(spriteSheet, 864, 288, 32, 64),
                new TextureRegion(spriteSheet, 960, 288, 32, 64));
    }

    /**
     * Returns null, so any caller must check for null before drawing or updating the result.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Shares row 0 and the 64 × 96 cell size with reset(), picking up at x = 448 after reset()'s
     * last cell at x = 192.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 448, 0, 64, 96),
                new TextureRegion(spriteSheet, 512, 0, 64, 96),
                new TextureRegion(spriteSheet, 576, 0, 64, 96));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 640, 32, 64, 64),
                new TextureRegion(spriteSheet, 704, 32, 64, 64),
                new TextureRegion(spriteSheet, 768, 32, 64, 64),
                new TextureRegion(spriteSheet, 832, 32, 64, 64));
    }

    /**
     * Seven frames that wrap rows. After x = 960 on row 32 (right edge 960 + 64 = 1024), the next
     * frame starts at x = 0 on row 96. The swim animation wraps the same way from row 160 to row
     * 224.
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 896, 32, 64, 64),
                new TextureRegion(spriteSheet, 960, 32, 64, 64),
                new TextureRegion(spriteSheet, 0, 96, 64, 64),
                new TextureRegion(spriteSheet, 64, 96, 64, 64),
                new TextureRegion(spriteSheet, 128, 96, 64, 64),
                new TextureRegion(spriteSheet, 192, 96, 64, 64),
                new TextureRegion(spriteSheet, 256, 96, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 320, 96, 64, 64),
                new TextureRegion(spriteSheet, 384, 96, 64, 64),
                new TextureRegion(spriteSheet, 448, 96, 64, 64),
                new TextureRegion(spriteSheet, 512, 96, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 576, 96, 64, 64),
                new TextureRegion(spriteSheet, 640, 96, 64, 64),
                new TextureRegion(spriteSheet, 704, 96, 64, 64),
                new TextureRegion(spriteSheet, 768, 96, 64, 64),
                new TextureRegion(spriteSheet, 832, 96, 64, 64),
                new TextureRegion(spriteSheet, 896, 96, 64, 64));
    }

    /**
     * Delegates to reset(), so it plays the same four-frame, 0.1-duration sequence from row 0,
     * built as a new Animation.
     */
    @Override
    public Animation getSlowAnimation() {
        return reset();
    }

    /**
     * Uses the largest cells in the class, 96 × 96, stepping x by 96 from 0 to 384 on row 352.
     */
    @Override
    public Animation pause() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 352, 96, 96),
                new TextureRegion(spriteSheet, 96, 352, 96, 96),
                new TextureRegion(spriteSheet, 192, 352, 96, 96),
                new TextureRegion(spriteSheet, 288, 352, 96, 96),
                new TextureRegion(spriteSheet, 384, 352, 96, 96));
    }

    @Override
    public Animation resume() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 576, 160, 64, 64),
                new TextureRegion(spriteSheet, 640, 160, 64, 64));
    }

    /**
     * Returns the same sheet region as getPoisonFrame(), as a separate TextureRegion instance each
     * call.
     */
    @Override
    public TextureRegion getCastFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 960, 96, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 0, 160, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 64, 160, 64, 64);
    }

    /**
     * Like getCastFrame(), reuses the poison region at (64, 160).
     */
    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 192, 160, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 128, 160, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 256, 160, 64, 64);
    }

    /**
     * Four 64 × 96 frames at x = 0 to 192 on row 0. getSlowAnimation() returns this, so changing
     * these frames changes both.
     */
    @Override
    public Animation reset() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 96),
                new TextureRegion(spriteSheet, 64, 0, 64, 96),
                new TextureRegion(spriteSheet, 128, 0, 64, 96),
                new TextureRegion(spriteSheet, 192, 0, 64, 96));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256, 32, 64, 64),
                new TextureRegion(spriteSheet, 320, 32, 64, 64),
                new TextureRegion(spriteSheet, 384, 32, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 832, 224, 64, 64);
    }

    /**
     * Runs at 0.12 per frame, the slowest duration in the class, over four cells on row 160 from x
     * = 320.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 320, 160, 64, 64),
                new TextureRegion(spriteSheet, 384, 160, 64, 64),
                new TextureRegion(spriteSheet, 448, 160, 64, 64),
                new TextureRegion(spriteSheet, 512, 160, 64, 64));
    }

    /**
     * Nine frames: five on row 160 (x = 704 to 960), then four on row 224 (x = 0 to 192). The
     * special animation continues on row 224 from x = 256.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 160, 64, 64),
                new TextureRegion(spriteSheet, 768, 160, 64, 64),
                new TextureRegion(spriteSheet, 832, 160, 64, 64),
                new TextureRegion(spriteSheet, 896, 160, 64, 64),
                new TextureRegion(spriteSheet, 960, 160, 64, 64),
                new TextureRegion(spriteSheet, 0, 224, 64, 64),
                new TextureRegion(spriteSheet, 64, 224, 64, 64),
                new TextureRegion(spriteSheet, 128, 224, 64, 64),
                new TextureRegion(spriteSheet, 192, 224, 64, 64));
    }

    /**
     * Returns one fixed cell at (128, 288) rather than resetting any state, despite its name.
     */
    @Override
    public TextureRegion clear() {
        return new TextureRegion(spriteSheet, 128, 288, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return new TextureRegion(spriteSheet, 192, 288, 64, 64);
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 256, 288, 64, 64);
    }

    /**
     * A 64 × 96 region whose top is at y = 256, so it covers y = 256 to 352 instead of lining up
     * with the 64-pixel rows used by the neighboring single frames.
     */
    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 896, 256, 64, 96);
    }
}
