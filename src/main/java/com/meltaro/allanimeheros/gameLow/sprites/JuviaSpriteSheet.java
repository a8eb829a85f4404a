/*
 * Maps character states to fixed pixel rectangles of one texture, returning either a multi-frame
 * Animation or a single TextureRegion for each state. The constructor loads the texture into the
 * inherited spriteSheet field, and every getter slices that field. Each call builds new Animation
 * and TextureRegion objects, so a caller that wants one stable instance must keep the one it gets.
 * Frames are packed left to right in rows, and some sequences wrap from x 1024 to x 0 of the next
 * row.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class JuviaSpriteSheet extends AnimationSet {

    /**
     * Assigned after super(game), which Java requires to run first; every region below reads this
     * field.
     */
    public JuviaSpriteSheet(GameActivity game) {
        super(game);
        // 9728 = GL_NEAREST texture filtering
        spriteSheet = new Texture(game, "juvia.png", 9728);
    }

    @Override
    public Texture getSpriteSheet(){
        return spriteSheet;
    }

    /**
     * Starts at x 768 on row y 320, right after the special sequence's frame spanning x 640 to
     * 768.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64));
    }

    /**
     * Follows the frozen frames on row y 0, which end at x 640 (576 plus 64).
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64));
    }

    /**
     * Wraps rows: the frames at x 896 and 960 end at x 1024 on row y 0, and the third frame starts
     * at x 0 on row y 64.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64));
    }

    /**
     * Follows the jump sequence's last frame, taking x 64 to 256 on row y 64.
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64));
    }

    /**
     * Five slots, x 320 to 576, ending just before the reset sequence starts at x 640.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64));
    }

    /**
     * Nineteen 128 by 64 frames: four on row y 256 from x 480, where the swim frames end (384 plus
     * 96), then x 0 to 640 on row y 320; it repeats the 512 and 640 pair twice more, steps back
     * through 384, 256, 128 and 0, and ends on x 864 of row y 256.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 480, 256, 128, 64),
                new TextureRegion(spriteSheet, 608, 256, 128, 64),
                new TextureRegion(spriteSheet, 736, 256, 128, 64),
                new TextureRegion(spriteSheet, 864, 256, 128, 64),
                new TextureRegion(spriteSheet, 0, 320, 128, 64),
                new TextureRegion(spriteSheet, 128, 320, 128, 64),
                new TextureRegion(spriteSheet, 256, 320, 128, 64),
                new TextureRegion(spriteSheet, 384, 320, 128, 64),
                new TextureRegion(spriteSheet, 512, 320, 128, 64),
                new TextureRegion(spriteSheet, 640, 320, 128, 64),
                new TextureRegion(spriteSheet, 512, 320, 128, 64),
                new TextureRegion(spriteSheet, 640, 320, 128, 64),
                new TextureRegion(spriteSheet, 512, 320, 128, 64),
                new TextureRegion(spriteSheet, 640, 320, 128, 64),
                new TextureRegion(spriteSheet, 384, 320, 128, 64),
                new TextureRegion(spriteSheet, 256, 320, 128, 64),
                new TextureRegion(spriteSheet, 128, 320, 128, 64),
                new TextureRegion(spriteSheet, 0, 320, 128, 64),
                new TextureRegion(spriteSheet, 864, 256, 128, 64));
    }

    /**
     * Returns null rather than an Animation, so a caller must test the result before drawing it.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }
    /**
     * Uses 0.1f where the movement sequences pass 0.04f.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64));
    }
    /**
     * Last 64-pixel slot of row y 320, x 960 to 1024.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 960, 320, 64, 64);
    }
    /**
     * Six slots on row y 0, x 256 to 576, between the slow frames and the run frames.
     */
    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.10f, new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64));
    }

    /**
     * Status frames share row y 192 in 64-pixel slots: burn x 0, freeze 64, poison 128, blind 192,
     * sleep 256, silence 320.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 64, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 128, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    /**
     * Like getShieldFrame, reuses the poison rectangle through getPoisonFrame, so changing that
     * method changes all three frames.
     */
    @Override
    public TextureRegion getCastFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 320, 192, 64, 64);
    }

    /**
     * First four slots of row y 0; getAuraFrame reuses the x 0 slot as a single frame.
     */
    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    /**
     * Guard, knockback and block return null here, as do getPushFrame, getShadowFrame and clear
     * further down.
     */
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

    /**
     * Four slots on row y 192, x 512 to 704, after the victory frames at 384 and 448.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64));
    }

    /**
     * Eleven 128 by 64 frames: three on row y 64 from x 640, then, once 896 plus 128 reaches 1024,
     * eight on row y 128 from x 0 to 896.
     */
    @Override
    public Animation reset() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 640, 64, 128, 64),
                new TextureRegion(spriteSheet, 768, 64, 128, 64),
                new TextureRegion(spriteSheet, 896, 64, 128, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 256, 128, 128, 64),
                new TextureRegion(spriteSheet, 384, 128, 128, 64),
                new TextureRegion(spriteSheet, 512, 128, 128, 64),
                new TextureRegion(spriteSheet, 640, 128, 128, 64),
                new TextureRegion(spriteSheet, 768, 128, 128, 64),
                new TextureRegion(spriteSheet, 896, 128, 128, 64));
    }

    /**
     * Eight 96 by 96 frames on row y 384, x 0 to 672 in steps of 96.
     */
    @Override
    public Animation pause() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 0,384, 96, 96),
                new TextureRegion(spriteSheet, 96,384, 96, 96),
                new TextureRegion(spriteSheet, 192,384, 96, 96),
                new TextureRegion(spriteSheet, 288,384, 96, 96),
                new TextureRegion(spriteSheet, 384,384, 96, 96),
                new TextureRegion(spriteSheet, 480,384, 96, 96),
                new TextureRegion(spriteSheet, 576,384, 96, 96),
                new TextureRegion(spriteSheet, 672,384, 96, 96));
    }

    /**
     * Single-frame Animation at x 768, y 192, between crouch (ending at 768) and swim (starting at
     * 832).
     */
    @Override
    public Animation resume() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 768,192, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    /**
     * Same rectangle as the first slow frame, returned as a bare TextureRegion.
     */
    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 0,0, 64, 64);
    }
    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }
    @Override
    public TextureRegion clear() {
        return null;
    }
    /**
     * Seven 96 by 64 frames: x 832 and 928 on row y 192 (928 plus 96 is 1024), then x 0 to 384 on
     * row y 256.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 832,192, 96, 64),
                new TextureRegion(spriteSheet, 928,192, 96, 64),
                new TextureRegion(spriteSheet, 0,256, 96, 64),
                new TextureRegion(spriteSheet, 96,256, 96, 64),
                new TextureRegion(spriteSheet, 192,256, 96, 64),
                new TextureRegion(spriteSheet, 288,256, 96, 64),
                new TextureRegion(spriteSheet, 384,256, 96, 64));
    }
}
