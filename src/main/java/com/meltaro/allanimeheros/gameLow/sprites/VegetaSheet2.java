/*
 * Supplies the AnimationSet hooks for a second character from vegeta.png, which the constructor
 * loads once into the inherited spriteSheet field with nearest-neighbour filtering. Every region
 * here is 64 by 64, and each getter builds new Animation or TextureRegion objects per call over
 * that one shared texture. The cast and shield hooks call getPoisonFrame, so changing the poison
 * rectangle moves all three. Knockback, block, skill and shadow return null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class VegetaSheet2 extends AnimationSet {

    public VegetaSheet2(GameActivity game) {
        super(game);
        spriteSheet = new Texture(game, "vegeta.png", GLES20.GL_NEAREST);
    }

    /**
     * The top row holds slow at 0 to 192, frozen at 256 to 448 and this run sequence at 512 to
     * 768, with jump continuing at 832.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.05f, new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64));
    }

    /**
     * The sequence runs 832, 896, 960 on the top row, then wraps to 0 with the second number
     * raised to 64 and continues to 192.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64));
    }

    /**
     * Continues the 64 row from 256, right after the last jump frame at 192.
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f, new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64));
    }

    /**
     * Runs 768 to 960 on the 192 row, then wraps to 0 and 64 on the 256 row.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.07f, new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64));
    }

    /**
     * Runs 704 to 960 on the 64 row and ends at 0,128; the reset frames start at 64,128.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.05f, new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64));
    }

    /**
     * Returns null, so this sheet has no knockback sequence.
     */
    @Override
    public Animation getKnockbackFrame() { return null; }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }
    @Override
    public Animation getBlockFrame() { return null; }

    /**
     * Six frames from 448 to 768 on the 256 row; the 704 frame is the same rectangle that clear
     * returns.
     */
    @Override
    public Animation getGuardFrame() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64));
    }

    @Override
    public Animation reset() {
        return new Animation(0.05f, new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64));
    }

    /**
     * A single region wrapped in an Animation, so the sequence has one frame whatever the timing
     * value.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.2f, new TextureRegion(spriteSheet, 64, 192, 64, 64));
    }

    /**
     * Four frames making up the 320 row.
     */
    @Override
    public Animation pause() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64));
    }

    /**
     * Uses the same rectangles as the Saitama resume sequence, but they are read from this sheet's
     * texture.
     */
    @Override
    public Animation resume() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64));
    }

    /**
     * Delegates to getPoisonFrame, so it returns a fresh region at 576,128 on each call.
     */
    @Override
    public TextureRegion getCastFrame() {
        return getPoisonFrame();
    }

    /**
     * Status frames share the 128 row: burn 448, freeze 512, poison 576, blind 640, sleep 704 and
     * silence 768, so blind precedes sleep on the sheet although it is declared after it.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 576, 128, 64, 64);
    }

    /**
     * Delegates to getPoisonFrame as well, so the shield, cast and poison hooks all show the same
     * rectangle.
     */
    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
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
                new TextureRegion(spriteSheet, 448, 0, 64, 64));
    }

    /**
     * Sits at 896, after the aura at 832, which follows the last guard frame at 768.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 896, 256, 64, 64);
    }

    /**
     * The same rectangle as the last walk frame, 384,256.
     */
    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 384, 256, 64, 64);
    }

    /**
     * The same rectangle as the fifth guard frame, 704,256.
     */
    @Override
    public TextureRegion clear() {
        return new TextureRegion(spriteSheet, 704, 256, 64, 64);
    }

    /**
     * Three frames after silence on the 128 row, then a wrap to 0,192; the crouch frame follows at
     * 64,192.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f, new TextureRegion(spriteSheet, 832,128, 64, 64),
                new TextureRegion(spriteSheet, 896,128, 64, 64),
                new TextureRegion(spriteSheet, 960,128, 64, 64),
                new TextureRegion(spriteSheet, 0,192, 64, 64));
    }

    /**
     * Seven frames from 320 to 704 on the 192 row, between resume, which ends at 256, and special,
     * which starts at 768.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64));
    }

    /**
     * Returns null, so this sheet has no shadow frame.
     */
    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 832, 256, 64,64);
    }

    /**
     * Returns the texture loaded by the constructor, the same one every region here is cut from.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }
}
