/*
 * Maps the states of an AnimationSet to frames cut from one sheet, meliodas.png, which the
 * constructor loads into the inherited spriteSheet field. Every getter that returns frames, except
 * getSpriteSheet, builds new Animation or TextureRegion objects from fixed pixel rectangles on
 * each call, so nothing is cached. Several states return null here, and getCastFrame and
 * getShieldFrame reuse getPoisonFrame. The rectangles below reach x 1024 (960 + 64, or 928 + 96)
 * and y 512 (384 + 128).
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class MeliodasSprites extends AnimationSet {

    public MeliodasSprites(GameActivity game) {
        super(game);
        // 9728 = GL_NEAREST texture filtering
        spriteSheet = new Texture(game, "meliodas.png", 9728);
    }

    /**
     * This getter and the next four (guard, knockback, block and skill) return null, so callers
     * get no frames for these states.
     */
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

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Uses four 64-pixel cells at the right end of the top row, x 768 to 960. The cells to their
     * left belong to the slow and frozen frames.
     */
    @Override
    public Animation getRunAnimation() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64));
    }

    /**
     * Takes the first five 64-pixel cells of the row at y 64. getFallAnimation continues on the
     * same row from x 320, and the single status frames fill x 640 to 960.
     */
    @Override
    public Animation getJumpAnimation() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64));
    }

    /**
     * Frames are 96 by 96, so x advances by 96. Six frames cover x 0 to 575 at y 128 and stop
     * where the frames of reset begin, at 576.
     */
    @Override
    public Animation getHurtAnimation() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 0, 128, 96, 96),
                new TextureRegion(spriteSheet, 96, 128, 96, 96),
                new TextureRegion(spriteSheet, 192, 128, 96, 96),
                new TextureRegion(spriteSheet, 288, 128, 96, 96),
                new TextureRegion(spriteSheet, 384, 128, 96, 96),
                new TextureRegion(spriteSheet, 480, 128, 96, 96));
    }

    /**
     * Widths change partway through the sequence: five frames are 64 wide, one is 96 and four are
     * 128. Each x is therefore the previous x plus the previous width, for example 320 + 96 = 416
     * and 416 + 128 = 544, up to 800. This sequence passes 0.06 as its rate instead of the 0.04
     * used by most others.
     */
    @Override
    public Animation getSpecialAnimation() {
        float rate = 0.06f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 0, 384, 64, 128),
                new TextureRegion(spriteSheet, 64, 384, 64, 128),
                new TextureRegion(spriteSheet, 128, 384, 64, 128),
                new TextureRegion(spriteSheet, 192, 384, 64, 128),
                new TextureRegion(spriteSheet, 256, 384, 64, 128),
                new TextureRegion(spriteSheet, 320, 384, 96, 128),
                new TextureRegion(spriteSheet, 416, 384, 128, 128),
                new TextureRegion(spriteSheet, 544, 384, 128, 128),
                new TextureRegion(spriteSheet, 672, 384, 128, 128),
                new TextureRegion(spriteSheet, 800, 384, 128, 128));
    }

    /**
     * Four 96-pixel cells fill row 128 from x 576 to 864, ending at 864 + 96 = 960. The sequence
     * then wraps to x 0 and 96 on row 224, directly below the hurt frames.
     */
    @Override
    public Animation reset() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 576, 128, 96, 96),
                new TextureRegion(spriteSheet, 672, 128, 96, 96),
                new TextureRegion(spriteSheet, 768, 128, 96, 96),
                new TextureRegion(spriteSheet, 864, 128, 96, 96),
                new TextureRegion(spriteSheet, 0, 224, 96, 96),
                new TextureRegion(spriteSheet, 96, 224, 96, 96));
    }

    /**
     * Seven cells on row 320 from x 256 to 640, between the frames of pause (x 0 to 192) and
     * resume (x 704 to 896).
     */
    @Override
    public Animation getCrouchAnimation() {
        float rate = 0.1f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64),
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64));
    }

    @Override
    public Animation pause() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 0, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64));
    }

    @Override
    public Animation resume() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64));
    }

    /**
     * getPushFrame, clear and getShadowFrame all return null for this set.
     */
    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    /**
     * Yields a new region over the same rectangle as getPoisonFrame (x 768, y 64). getShieldFrame
     * does the same, so changing getPoisonFrame changes all three.
     */
    @Override
    public TextureRegion getCastFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    /**
     * Single status frames sit side by side at y 64 in 64-pixel steps: burn 640, freeze 704,
     * poison 768, blind 832, sleep 896 and silence 960.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 640, 64, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 704, 64, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 768, 64, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 896, 64, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 832, 64, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 960, 64, 64, 64);
    }

    /**
     * Uses the first four cells of the top row. getAuraFrame returns a new region over the first
     * of these cells.
     */
    @Override
    public Animation getSlowAnimation() {
        float rate = 0.1f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

    /**
     * Eight cells on the top row from x 256 to 704, between the slow frames and the run frames.
     */
    @Override
    public Animation getFrozenAnimation() {
        float rate = 0.1f;
        return new Animation(rate,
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
    public TextureRegion getShadowFrame() {
        return null;
    }

    /**
     * The last 64-pixel cell of row 320, to the right of the resume frames.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 960, 320, 64, 64);
    }

    /**
     * Starts at x 192 on row 224, just right of the two reset frames that wrapped onto this row.
     */
    @Override
    public Animation getVictoryAnimation() {
        float rate = 0.1f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 192, 224, 64, 64),
                new TextureRegion(spriteSheet, 256, 224, 64, 64),
                new TextureRegion(spriteSheet, 320, 224, 64, 64),
                new TextureRegion(spriteSheet, 384, 224, 64, 64));
    }

    /**
     * Frames are 96 wide and 64 tall. Six distinct cells run from x 448 to 928, and the last two
     * then alternate four more times. This gives fourteen frames in all, with the 832/928 pair
     * appearing five times.
     */
    @Override
    public Animation getSwimAnimation() {
        float rate = 0.04f;
        return new Animation(rate,
                new TextureRegion(spriteSheet, 448, 224, 96, 64),
                new TextureRegion(spriteSheet, 544, 224, 96, 64),
                new TextureRegion(spriteSheet, 640, 224, 96, 64),
                new TextureRegion(spriteSheet, 736, 224, 96, 64),
                new TextureRegion(spriteSheet, 832, 224, 96, 64),
                new TextureRegion(spriteSheet, 928, 224, 96, 64),
                new TextureRegion(spriteSheet, 832, 224, 96, 64),
                new TextureRegion(spriteSheet, 928, 224, 96, 64),
                new TextureRegion(spriteSheet, 832, 224, 96, 64),
                new TextureRegion(spriteSheet, 928, 224, 96, 64),
                new TextureRegion(spriteSheet, 832, 224, 96, 64),
                new TextureRegion(spriteSheet, 928, 224, 96, 64),
                new TextureRegion(spriteSheet, 832, 224, 96, 64),
                new TextureRegion(spriteSheet, 928, 224, 96, 64));
    }
}
