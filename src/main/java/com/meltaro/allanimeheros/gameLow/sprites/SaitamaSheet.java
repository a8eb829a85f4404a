/*
 * Supplies one character's frames for the AnimationSet hooks as rectangles cut from a single
 * texture, saitama.png, which the constructor loads once into the inherited spriteSheet field.
 * Every getter builds a new Animation or TextureRegion on each call rather than caching one, so
 * all results share that texture but no frame objects. Each region takes four numbers after the
 * texture; within a row the first number advances by the previous frame's width, and a sequence
 * that reaches the row's last offset continues at 0 with the second number raised by the row
 * height. Several hooks return null, so their callers receive no frames from this sheet.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class SaitamaSheet extends AnimationSet {

    public SaitamaSheet(GameActivity game) {
        super(game);
        // GL_NEAREST samples the nearest texel when the sheet is scaled, so pixel edges stay hard
        // instead of being blended with neighbouring frames.
        spriteSheet = new Texture(game, "saitama.png", GLES20.GL_NEAREST);
    }

    /**
     * The sequence runs 832, 896, 960 on the top row and then wraps to offset 0 with the second
     * number raised from 0 to 64, continuing to 128.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.06f, new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64));
    }

    /**
     * These regions are 320 by 128 rather than 64 by 64; the second row starts at 448, which is
     * 320 plus the 128 height, so the two rows abut.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.08f, new TextureRegion(spriteSheet, 0, 320, 320, 128),
                new TextureRegion(spriteSheet, 320, 320, 320, 128),
                new TextureRegion(spriteSheet, 640, 320, 320, 128),
                new TextureRegion(spriteSheet, 0, 448, 320, 128),
                new TextureRegion(spriteSheet, 320, 448, 320, 128));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.06f, new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64));
    }

    /**
     * The middle frame is 96 wide, so the third starts at 800, which is 704 plus 96 rather than
     * the usual 64 step.
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f, new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 96, 64),
                new TextureRegion(spriteSheet, 800, 64, 64, 64));
    }

    /**
     * Widths 96 and 128 put the later frames at 0, 96 and 224 (96 plus 128). The 224,256 region
     * appears five times in a row, so it fills five consecutive entries before the closing 288
     * frame.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.08f, new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64),
                new TextureRegion(spriteSheet, 96, 256, 128, 64),
                new TextureRegion(spriteSheet, 224, 256, 64, 64),
                new TextureRegion(spriteSheet, 224, 256, 64, 64),
                new TextureRegion(spriteSheet, 224, 256, 64, 64),
                new TextureRegion(spriteSheet, 224, 256, 64, 64),
                new TextureRegion(spriteSheet, 224, 256, 64, 64),
                new TextureRegion(spriteSheet, 288, 256, 64, 64));
    }

    /**
     * The second frame is 96 wide, starting at 928 directly after the first.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.06f, new TextureRegion(spriteSheet, 864, 64, 64, 64),
                new TextureRegion(spriteSheet, 928, 64, 96, 64));
    }

    /**
     * Returns null, so this sheet has no knockback sequence.
     */
    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    /**
     * Returns null, so this sheet has no block sequence.
     */
    @Override
    public Animation getBlockFrame() {
        return null;
    }

    /**
     * Regions are 64 by 128 and start at 640 on the 448 row, immediately right of the second walk
     * row, which covers 0 to 640.
     */
    @Override
    public Animation getGuardFrame() {
        return new Animation(0.08f, new TextureRegion(spriteSheet, 640, 448, 64, 128),
                new TextureRegion(spriteSheet, 704, 448, 64, 128),
                new TextureRegion(spriteSheet, 768, 448, 64, 128),
                new TextureRegion(spriteSheet, 832, 448, 64, 128),
                new TextureRegion(spriteSheet, 896, 448, 64, 128));
    }

    /**
     * Widths 64, 64, 128, 96, 96, 96 and 64 give offsets 0, 64, 128, 256, 352, 448 and 544; the
     * status frames then begin at 608, which is 544 plus 64.
     */
    @Override
    public Animation reset() {
        return new Animation(0.06f, new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 256, 128, 96, 64),
                new TextureRegion(spriteSheet, 352, 128, 96, 64),
                new TextureRegion(spriteSheet, 448, 128, 96, 64),
                new TextureRegion(spriteSheet, 544, 128, 64, 64));
    }

    /**
     * Two frames taken from the 192 row.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64));
    }

    /**
     * The only frames on the 576 row, below the 128-high walk and guard rows that end there.
     */
    @Override
    public Animation pause() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 576, 64, 64),
                new TextureRegion(spriteSheet, 64, 576, 64, 64),
                new TextureRegion(spriteSheet, 128, 576, 64, 64));
    }

    @Override
    public Animation resume() {
        return new Animation(0.08f, new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64));
    }

    /**
     * Returns null, so this sheet has no cast frame.
     */
    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    /**
     * Status frames sit in one row at 128: burn 608, freeze 672, poison 736, blind 800, sleep 864
     * and silence 928, so blind precedes sleep on the sheet although it is declared after it.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 608, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 736, 128, 64, 64);
    }

    /**
     * Returns null, so this sheet has no shield frame.
     */
    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 864, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 800, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 928, 128, 64, 64);
    }

    /**
     * The top row holds slow at 0 to 256, frozen at 320 to 768 and run from 832, one directly
     * after another.
     */
    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64));
    }

    /**
     * Sits at 416, directly after the aura frame at 352.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 416,256, 64, 64);
    }

    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    /**
     * Starts the 192 row; resume follows at 128.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f, new TextureRegion(spriteSheet, 0,192, 64, 64),
                new TextureRegion(spriteSheet, 64,192, 64, 64));
    }

    /**
     * The 640 and 736 frames are 96 wide; the 736 region repeats five times, and the last frame
     * starts at 832, which is 736 plus 96.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.08f, new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 96, 64),
                new TextureRegion(spriteSheet, 736, 192, 96, 64),
                new TextureRegion(spriteSheet, 736, 192, 96, 64),
                new TextureRegion(spriteSheet, 736, 192, 96, 64),
                new TextureRegion(spriteSheet, 736, 192, 96, 64),
                new TextureRegion(spriteSheet, 736, 192, 96, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64));
    }

    /**
     * Returns null, so this sheet gives no region for clear.
     */
    @Override
    public TextureRegion clear() {
        return null;
    }

    /**
     * Returns null, so this sheet has no shadow frame.
     */
    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    /**
     * Starts at 352 on the 256 row, right after the last special frame at 288.
     */
    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 352, 256, 64,64);
    }
    /**
     * Returns null, so this sheet has no skill sequence.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }
    /**
     * Returns the texture loaded by the constructor, the same one every region above is cut from.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }
}
