/*
 * Supplies one character's frame sets, all cut from a single sheet that the constructor loads into
 * the inherited spriteSheet field and every getter reads. Each call builds a new Animation or
 * TextureRegion from fixed coordinates rather than returning a cached one. Coordinates sit on a
 * 64-step grid with sixteen cells per row (first value 0 to 960), and most sequences step right
 * along a row and wrap to the start of the next. Four getters return null, and several states
 * share coordinates with another getter.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import javax.microedition.khronos.opengles.GL10;

public class FriezaSprites2 extends AnimationSet {

    public FriezaSprites2(GameActivity gameActivity) {
        super(gameActivity);
        // Passes GL10.GL_NEAREST, the OpenGL nearest-neighbour filter constant; this one Texture
        // backs every region the getters create.
        spriteSheet = new Texture(gameActivity, "frieza.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Eleven regions: 960,192 from the end of row 192, then row 256 from 0 to 384, with
        // 256,256 listed four times in a row so it fills four consecutive slots before 320 and 384
        // finish the sequence.
        return new Animation(0.05f,
            new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Five regions on row 256 from 448 to 704; 704,256 is also what getPushFrame returns.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // Mixes sizes: two regions ending 128,128 on row 320, then two ending 128,32 at 256,320
        // and 256,352; the last matches the region clear returns.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 320, 128, 128),
                new TextureRegion(spriteSheet, 128, 320, 128, 128),
                new TextureRegion(spriteSheet, 256, 320, 128, 32),
                new TextureRegion(spriteSheet, 256, 352, 128, 32)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Returns null, so a caller must check the result before using it; getBlockFrame,
        // getSkillAnimation and getShadowFrame do the same.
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

    @Override
    public Animation getRunAnimation() {
        // Crosses a row boundary: 640 to 960 on row 0, then 0 and 64 on row 64, where
        // getJumpAnimation picks up at 128.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Seven regions continuing row 64 from 128 to 512; getFallAnimation carries on from 576 to
        // 768.
        return new Animation(0.03f,
            new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f,
            new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Wraps mid-sequence: 832, 896 and 960 on row 64, then 0 to 192 on row 128.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64)
        );
    }

    @Override
    public Animation reset() {
        // Six regions on row 128 from 256 to 576; the single status regions follow on that row
        // from 640.
        return new Animation(0.035f,
                new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64),
                new TextureRegion(spriteSheet, 512, 128, 64, 64),
                new TextureRegion(spriteSheet, 576, 128, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // Only two regions, and the largest first argument of any set here, 0.2 against 0.03 to
        // 0.12 elsewhere.
        return new Animation(0.2f,
            new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        return new Animation(0.1f,
            new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64),
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64)
        );
    }

    @Override
    public Animation resume() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 384, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so cast, shield and poison all give 768,128, each call as a
        // new object.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Row 128 from 640 holds the single status regions: burn 640, freeze 704, poison 768,
        // blind 832, sleep 896, silence 960.
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 960, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Starts the sheet at 0,0 and runs to 320; getFrozenAnimation continues on row 0 from 384
        // to 576.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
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
        return new TextureRegion(spriteSheet, 832, 256, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // Eight regions on row 192 from 448 to 896; the next cell, 960,192, opens
        // getSpecialAnimation.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 704, 256, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        // Same coordinates as the last guard region, 256,352 ending 128,32, built as a separate
        // object.
        return new TextureRegion(spriteSheet, 256, 352, 128, 32);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 768, 256, 64, 64);
    }
}
