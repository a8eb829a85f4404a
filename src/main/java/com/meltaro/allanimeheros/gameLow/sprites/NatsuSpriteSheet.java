/*
 * Builds a hero's animation set from one sheet texture, "natsu.png", loaded with nearest-neighbour
 * filtering. Each getter returns a newly constructed Animation or TextureRegion cut from that
 * sheet, so repeated calls allocate new objects and nothing is cached. Frames are 64 high on rows
 * that step by 64 in y. Within one animation each frame starts where the previous one ends, and a
 * sequence that reaches the end of a row continues at x 0 of the next. Several getters return
 * null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES10;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class NatsuSpriteSheet extends AnimationSet {
    Texture sheet;
    public NatsuSpriteSheet(GameActivity game) {
        super(game);
        // GL_NEAREST keeps pixel edges hard when the 64-pixel frames are scaled up.
        this.sheet = new Texture(game, "natsu.png", GLES10.GL_NEAREST);
    }

    @Override
    public Texture getSpriteSheet() {
        return sheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Row 0 holds slow (x 0 to 256), frozen (256 to 704) and run (704 to 896); jump takes 896
        // and 960, then continues at 0 and 64 on row 64.
        return new Animation(0.06f,
                new TextureRegion(sheet, 704, 0, 64, 64),
                new TextureRegion(sheet, 768, 0, 64, 64),
                new TextureRegion(sheet, 832, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.06f,
                new TextureRegion(sheet, 896, 0, 64, 64),
                new TextureRegion(sheet, 960, 0, 64, 64),
                new TextureRegion(sheet, 0, 64, 64, 64),
                new TextureRegion(sheet, 64, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f,
                new TextureRegion(sheet, 128, 64, 64, 64),
                new TextureRegion(sheet, 192, 64, 64, 64),
                new TextureRegion(sheet, 256, 64, 64, 64),
                new TextureRegion(sheet, 320, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Widths vary, so each x is the previous x plus the previous width: 640+64 gives 704,
        // 704+96 gives 800, 800+96 gives 896, and the 128-wide frame at 896 ends at 1024 before
        // the sequence resumes at x 0 on row 128, twelve frames in all.
        return new Animation(0.06f,
                new TextureRegion(sheet, 384, 64, 64, 64),
                new TextureRegion(sheet, 448, 64, 64, 64),
                new TextureRegion(sheet, 512, 64, 64, 64),
                new TextureRegion(sheet, 576, 64, 64, 64),
                new TextureRegion(sheet, 640, 64, 64, 64),
                new TextureRegion(sheet, 704, 64, 96, 64),
                new TextureRegion(sheet, 800, 64, 96, 64),
                new TextureRegion(sheet, 896, 64, 128, 64),
                new TextureRegion(sheet, 0, 128, 128, 64),
                new TextureRegion(sheet, 128, 128, 96, 64),
                new TextureRegion(sheet, 224, 128, 64, 64),
                new TextureRegion(sheet, 288, 128, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Crouch follows hurt on row 128 from x 352; its 128-wide frame at 864 ends at 992, and it
        // continues at x 0 of row 192 with three more frames that end at 352.
        return new Animation(0.06f,
                new TextureRegion(sheet, 352, 128, 64, 64),
                new TextureRegion(sheet, 416, 128, 64, 64),
                new TextureRegion(sheet, 480, 128, 64, 64),
                new TextureRegion(sheet, 544, 128, 64, 64),
                new TextureRegion(sheet, 608, 128, 64, 64),
                new TextureRegion(sheet, 672, 128, 96, 64),
                new TextureRegion(sheet, 768, 128, 96, 64),
                new TextureRegion(sheet, 864, 128, 128, 64),
                new TextureRegion(sheet, 0, 192, 128, 64),
                new TextureRegion(sheet, 128, 192, 128, 64),
                new TextureRegion(sheet, 256, 192, 96, 64));
    }

    @Override
    public Animation pause() {
        // pause and resume return Animation objects rather than acting on any state; pause's
        // frames sit at 64 to 192 on row 256, right after reset's second frame at 0, and its
        // leading 0.20 is the largest first argument in this class.
        return new Animation(0.20f,
                new TextureRegion(sheet, 64, 256, 64, 64),
                new TextureRegion(sheet, 128, 256, 64, 64),
                new TextureRegion(sheet, 192, 256, 64, 64));
    }

    @Override
    public Animation resume() {
        return new Animation(0.08f,
                new TextureRegion(sheet, 384, 384, 64, 64),
                new TextureRegion(sheet, 448, 384, 64, 64),
                new TextureRegion(sheet, 512, 384, 64, 64),
                new TextureRegion(sheet, 576, 384, 64, 64),
                new TextureRegion(sheet, 640, 384, 64, 64),
                new TextureRegion(sheet, 704, 384, 64, 64),
                new TextureRegion(sheet, 768, 384, 64, 64),
                new TextureRegion(sheet, 832, 384, 64, 64));
    }

    @Override
    public Animation reset() {
        // reset uses the last slot of row 192 at x 928 and the first slot of row 256.
        return new Animation(0.08f,
                new TextureRegion(sheet, 928, 192, 64, 64),
                new TextureRegion(sheet, 0, 256, 64, 64));
    }

    /**
     * Guard, block, knockback and walk all return null, so a caller gets no animation for them
     * from this sheet.
     */
    @Override
    public Animation getGuardFrame() {
        return null;
    }

    @Override
    public Animation getBlockFrame() {
        return null;
    }

    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    @Override
    public Animation getWalkAnimation() {
        return null;
    }

    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.10f,
                new TextureRegion(sheet, 0, 0, 64, 64),
                new TextureRegion(sheet, 64, 0, 64, 64),
                new TextureRegion(sheet, 128, 0, 64, 64),
                new TextureRegion(sheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.10f,
                new TextureRegion(sheet, 256, 0, 64, 64),
                new TextureRegion(sheet, 320, 0, 64, 64),
                new TextureRegion(sheet, 384, 0, 64, 64),
                new TextureRegion(sheet, 448, 0, 64, 64),
                new TextureRegion(sheet, 512, 0, 64, 64),
                new TextureRegion(sheet, 576, 0, 64, 64),
                new TextureRegion(sheet, 640, 0, 64, 64));

    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // The single status frames share row 192 after crouch: burn 352, freeze 416, poison 480,
        // blind 544, sleep 608 and silence 672, with victory's three frames from 736. Defeat sits
        // on row 384.
        return new TextureRegion(sheet, 320, 384, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(sheet, 352, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(sheet, 416, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(sheet, 480, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(sheet, 672, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(sheet, 544, 192, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(sheet, 608, 192, 64, 64);
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Animation getSpecialAnimation() {
        // Two 64-wide frames are followed by seven 128-wide ones from 128 to 1024, then two more
        // at row 384 that end at 256; aura at 256 and defeat at 320 come next on that row, and
        // resume's eight frames fill 384 to 896.
        return new Animation(0.08f,
                new TextureRegion(sheet, 0, 320, 64, 64),
                new TextureRegion(sheet, 64, 320, 64, 64),
                new TextureRegion(sheet, 128, 320, 128, 64),
                new TextureRegion(sheet, 256, 320, 128, 64),
                new TextureRegion(sheet, 384, 320, 128, 64),
                new TextureRegion(sheet, 512, 320, 128, 64),
                new TextureRegion(sheet, 640, 320, 128, 64),
                new TextureRegion(sheet, 768, 320, 128, 64),
                new TextureRegion(sheet, 896, 320, 128, 64),
                new TextureRegion(sheet, 0, 384, 128, 64),
                new TextureRegion(sheet, 128, 384, 128, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(sheet, 736, 192, 64, 64),
                new TextureRegion(sheet, 800, 192, 64, 64),
                new TextureRegion(sheet, 864, 192, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    @Override
    public Animation getSwimAnimation() {
        // Swim follows pause on row 256, running from 256 to 992 with widths of 64, 128 and 96.
        return new Animation(0.08f,
                new TextureRegion(sheet, 256, 256, 64, 64),
                new TextureRegion(sheet, 320, 256, 64, 64),
                new TextureRegion(sheet, 384, 256, 64, 64),
                new TextureRegion(sheet, 448, 256, 128, 64),
                new TextureRegion(sheet, 576, 256, 128, 64),
                new TextureRegion(sheet, 704, 256, 128, 64),
                new TextureRegion(sheet, 832, 256, 96, 64),
                new TextureRegion(sheet, 928, 256, 64, 64));
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(sheet, 256, 384, 64, 64);
    }

    /**
     * clear returns null, like the other empty getters.
     */
    @Override
    public TextureRegion clear() {
        return null;
    }

}
