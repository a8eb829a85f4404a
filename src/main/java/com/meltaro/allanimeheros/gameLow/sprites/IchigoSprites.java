/*
 * Supplies one hero's animations and single frames, all cut from one sprite sheet image that the
 * constructor loads into the spriteSheet field inherited from AnimationSet. Each overriding getter
 * builds a new Animation or TextureRegion on every call, so a caller that keeps the result avoids
 * repeated allocation. Regions sit in horizontal strips, and a sequence often continues where the
 * previous region ends, sometimes wrapping to x 0 of the next strip. Two getters return null
 * instead of a frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class IchigoSprites extends AnimationSet {
    public IchigoSprites(GameActivity activity) {
        super(activity);
        // GL_NEAREST samples the nearest texel, so scaled frames keep hard pixel edges instead of
        // being blended. The field must be set here, before any getter runs, because every getter
        // builds its regions from it.
        spriteSheet = new Texture(activity, "ichigo_2.png", GLES20.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Thirteen regions. The second through fourth (x 128, 256, 384 on the 384 strip) appear
        // twice. The last three are the same regions that end getSwimAnimation, at 64 or 96 wide
        // instead of the 128 by 96 frames before them.
        return new Animation(.06f,
                new TextureRegion(spriteSheet, 0, 384, 128, 96),
                new TextureRegion(spriteSheet, 128, 384, 128, 96),
                new TextureRegion(spriteSheet, 256, 384, 128, 96),
                new TextureRegion(spriteSheet, 384, 384, 128, 96),
                new TextureRegion(spriteSheet, 128, 384, 128, 96),
                new TextureRegion(spriteSheet, 256, 384, 128, 96),
                new TextureRegion(spriteSheet, 384, 384, 128, 96),
                new TextureRegion(spriteSheet, 512, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 768, 384, 128, 96),
                new TextureRegion(spriteSheet, 352, 320, 64, 64),
                new TextureRegion(spriteSheet, 416, 320, 64, 64),
                new TextureRegion(spriteSheet, 480, 320,96, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Only two 64-wide regions, at x 160 and 224. The first starts where the last region of
        // getHurtAnimation ends (96 + 64).
        return new Animation(.03f,
                new TextureRegion(spriteSheet,  160, 192, 64, 64),
                new TextureRegion(spriteSheet, 224, 192, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // Uses the same two 96 by 96 regions as getKnockbackFrame. The two differ only in the
        // leading float, .03f here against .06f there.
        return new Animation(.03f,
                new TextureRegion(spriteSheet, 896, 320, 96, 96),
                new TextureRegion(spriteSheet, 896, 416, 96, 96)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        return new Animation(.06f,
                new TextureRegion(spriteSheet, 896, 320, 96, 96),
                new TextureRegion(spriteSheet, 896, 416, 96, 96)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // These two regions are the first two of pause(), so changing that strip changes both.
        return new Animation(.08f,
                new TextureRegion(spriteSheet,  0, 480, 64, 64),
                new TextureRegion(spriteSheet,  64, 480, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null rather than an Animation, so any caller must check the result before using
        // it.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the field itself, and every region handed out by this class is built on it.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // The sequence wraps across strips. The third region starts at x 896 and is 96 wide,
        // reaching 992, so the fourth restarts at x 0 on the 64 strip.
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 96, 64),
                new TextureRegion(spriteSheet, 0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 64, 64),
                new TextureRegion(spriteSheet, 160, 64, 64, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Each x equals the previous x plus the previous width, e.g. 224 + 96 = 320, 320 + 64 =
        // 384 and 384 + 128 = 512. This way frames of mixed width sit back to back.
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 224, 64, 96, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 128, 64),
                new TextureRegion(spriteSheet, 512, 64, 96, 64),
                new TextureRegion(spriteSheet, 608, 64, 64, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Wraps from x 960 (ending at 1024) to x 0 on the 128 strip. After the region ending at
        // 256 it skips to 384, leaving 256 to 384 for the region that clear() returns.
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Eight regions with .08f, against .04f for run, jump and fall. It wraps from 928 + 96 =
        // 1024 to x 0 on the 192 strip.
        return new Animation(.08f,
                new TextureRegion(spriteSheet, 512, 128, 96, 64),
                new TextureRegion(spriteSheet, 608, 128, 96, 64),
                new TextureRegion(spriteSheet, 704, 128, 96, 64),
                new TextureRegion(spriteSheet, 800, 128, 64, 64),
                new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 96, 64),
                new TextureRegion(spriteSheet, 0, 192, 96, 64),
                new TextureRegion(spriteSheet, 96, 192, 64, 64)
                );
    }

    @Override
    public Animation reset() {
        // Widths grow from 64 to 128 partway through: 288 + 64 = 352 and 352 + 64 = 416, then 416
        // + 128 = 544 and 544 + 128 = 672.
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 288, 192, 64, 64),
                new TextureRegion(spriteSheet, 352, 192, 64, 64),
                new TextureRegion(spriteSheet, 416, 192, 128, 64),
                new TextureRegion(spriteSheet, 544, 192, 128, 64),
                new TextureRegion(spriteSheet, 672, 192, 128, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 448, 256, 96, 64),
                new TextureRegion(spriteSheet, 544, 256, 96, 64)
        );
    }

    @Override
    public Animation pause() {
        // Eight 64-wide regions stepping by 64 from x 0 to 448 on the 480 strip, the first two
        // shared with getBlockFrame.
        return new Animation(.08f,
                new TextureRegion(spriteSheet, 0, 480, 64, 64),
                new TextureRegion(spriteSheet, 64, 480, 64, 64),
                new TextureRegion(spriteSheet, 128, 480, 64, 64),
                new TextureRegion(spriteSheet, 192, 480, 64, 64),
                new TextureRegion(spriteSheet, 256, 480, 64, 64),
                new TextureRegion(spriteSheet, 320, 480, 64, 64),
                new TextureRegion(spriteSheet, 384, 480, 64, 64),
                new TextureRegion(spriteSheet, 448, 480, 64, 64)
        );
    }

    @Override
    public Animation resume() {
        return new Animation(.08f,
                new TextureRegion(spriteSheet,  640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64)
        );
    }

    /**
     * Single frames come back as a TextureRegion, not an Animation, and like the animations are
     * created anew on each call.
     */
    @Override
    public TextureRegion getCastFrame() {
        return new TextureRegion(spriteSheet, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 800, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 864, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 928, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Delegates to getPoisonFrame, so the shield and poison states show the same region at
        // 928, 192. Moving that region moves both.
        return getPoisonFrame();
    }

    /**
     * Sleep, blind and silence share the 256 strip at x 64, 0 and 128, ahead of the victory
     * regions that start at x 192.
     */
    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 64, 256, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 128, 256, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Four 64-wide frames from the top-left corner of the sheet, stepping by 64 from x 0 to
        // 192. getFrozenAnimation continues the same strip from x 256.
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(.06f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 640, 320, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(.12f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // The last three regions are the ones that end getSpecialAnimation. The fourth and fifth
        // are 128 wide, so 96 + 128 = 224 and 224 + 128 = 352 give the next x values.
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 768, 256, 96, 64),
                new TextureRegion(spriteSheet, 864, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96, 320, 128, 64),
                new TextureRegion(spriteSheet, 224, 320, 128, 64),
                new TextureRegion(spriteSheet, 352, 320, 64, 64),
                new TextureRegion(spriteSheet, 416, 320, 64, 64),
                new TextureRegion(spriteSheet, 480, 320,96, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        // 128 wide from x 768, ending at 896, where the first region of getFallAnimation begins.
        return new TextureRegion(spriteSheet, 768, 64, 128, 64);
    }

    @Override
    public TextureRegion clear() {
        // Fills the gap that getFallAnimation leaves between x 256 and 384 on the 128 strip.
        return new TextureRegion(spriteSheet, 256, 128, 128, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, so a caller drawing a shadow must skip it when null comes back.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Starts at x 576, directly after the last swim region (480 + 96), with getDefeatFrame
        // next at 640.
        return new TextureRegion(spriteSheet, 576, 320, 64, 64);
    }
}
