/*
 * Supplies one character's animations and single frames, all cut from one sprite sheet image. The
 * constructor loads that image into the inherited spriteSheet field, and the getters that build
 * regions read it, so the constructor must run before they are used. Each Animation takes a
 * leading float and then its regions in play order. Several getters reuse another getter's regions
 * or return null, so callers must be ready for both.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static android.opengl.GLES10.GL_NEAREST;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Holds no fields of its own; all state is the texture inherited from AnimationSet.
 */
public class FeitanAnimations extends AnimationSet {

    public FeitanAnimations(GameActivity activity) {
        super(activity);
        // Passes the OpenGL GL_NEAREST constant along with the file name, and every region below
        // points into this one texture.
        spriteSheet = new Texture(activity, "feitan.png", GL_NEAREST);
    }

    /**
     * Fifteen regions: the 768 and 832 pair is listed three times in a row, so those two alternate
     * for six steps before the sequence goes on to 896, 960, then 0,320 and 64,320. Each call
     * creates a fresh Animation.
     */
    @Override
    public Animation getSpecialAnimation() {
        //feitan
        return new Animation(.08f,
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64),
                new TextureRegion(spriteSheet, 896, 256, 64, 64),
                new TextureRegion(spriteSheet, 960, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64)
        );
    }

    /**
     * The first three regions take 64, 64 as their last two arguments and the last three take 128,
     * 128, so the frames differ in size; the last two are also the regions getSkillAnimation uses.
     */
    @Override
    public Animation getWalkAnimation() {
        //feitan
        return new Animation(.08f,
                new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 128, 128),
                new TextureRegion(spriteSheet, 128, 384, 128, 128),
                new TextureRegion(spriteSheet, 256, 384, 128, 128)
        );
    }

    /**
     * The first argument steps by 96, from 96 to 480, and getFallAnimation carries on at 576 in
     * the same row.
     */
    @Override
    public Animation getJumpAnimation() {
        //feitan
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 96, 64, 96, 64),
                new TextureRegion(spriteSheet, 192, 64, 96, 64),
                new TextureRegion(spriteSheet, 288, 64, 96, 64),
                new TextureRegion(spriteSheet, 384, 64, 96, 64),
                new TextureRegion(spriteSheet, 480, 64, 96, 64)
        );
    }

    /**
     * Steps 576, 672, 768, 864 by 96, then the last region restarts at 0 with the second argument
     * raised from 64 to 128.
     */
    @Override
    public Animation getFallAnimation() {
        //feitan
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 576, 64, 96, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64),
                new TextureRegion(spriteSheet, 768, 64, 96, 64),
                new TextureRegion(spriteSheet, 864, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64)
        );
    }

    /**
     * Starts at 256, right where getSlowAnimation's four regions end, and uses the slower .1f like
     * it.
     */
    @Override
    public Animation getFrozenAnimation() {
        //feitan
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64)
        );
    }

    @Override
    public Animation getSlowAnimation() {
        //feitan
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    /**
     * Two regions; 576,192 is also where the first swim region starts, though that one takes 96 as
     * its third argument.
     */
    @Override
    public Animation resume() {
        //feitan
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64)
        );
    }

    /**
     * Third argument 96, stepping from 320 to 704; getBlockFrame continues at 800 and
     * getDefeatFrame at 928 in the same row.
     */
    @Override
    public Animation pause() {
        //feitan
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 320, 320, 96, 64),
                new TextureRegion(spriteSheet, 416, 320, 96, 64),
                new TextureRegion(spriteSheet, 512, 320, 96, 64),
                new TextureRegion(spriteSheet, 608, 320, 96, 64),
                new TextureRegion(spriteSheet, 704, 320, 96, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        //feitan
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64)
        );
    }

    /**
     * Returns one region rather than an Animation, so the defeated state is a single still image.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 928, 320, 64, 64);
    }

    /**
     * Returns a two-region Animation rather than a single frame.
     */
    @Override
    public Animation getBlockFrame() {
        //feitan
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 800, 320, 64, 64),
                new TextureRegion(spriteSheet, 864, 320, 64, 64)
        );
    }

    /**
     * Returns null, so there is no push image and a caller must check before drawing.
     */
    @Override
    public TextureRegion getPushFrame() {
        //feitan
        return null;
    }

    /**
     * Third argument 128, stepping from 96 to 608; the next region along, 736,128, is the one
     * getBurnFrame returns.
     */
    @Override
    public Animation getHurtAnimation() {
        //feitan
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 96, 128, 128, 64),
                new TextureRegion(spriteSheet, 224, 128, 128, 64),
                new TextureRegion(spriteSheet, 352, 128, 128, 64),
                new TextureRegion(spriteSheet, 480, 128, 128, 64),
                new TextureRegion(spriteSheet, 608, 128, 128, 64)
        );
    }

    /**
     * Delegates to getPoisonFrame, as getShieldFrame does, so casting shows the 864,128 region.
     */
    @Override
    public TextureRegion getCastFrame() {
        //feitan
        return getPoisonFrame();
    }

    /**
     * Last two arguments 96, 96, stepping from 384 to 864 in the row at 384, after the two
     * 128-wide regions that end at 384.
     */
    @Override
    public Animation reset() {
        //feitan
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 384, 384, 96, 96),
                new TextureRegion(spriteSheet, 480, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 672, 384, 96, 96),
                new TextureRegion(spriteSheet, 768, 384, 96, 96),
                new TextureRegion(spriteSheet, 864, 384, 96, 96)
        );
    }

    /**
     * Burn, freeze, poison and blind take 736, 800, 864 and 928 in the row at 128, one 64 step
     * apart.
     */
    @Override
    public TextureRegion getBurnFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 736, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 800, 128, 64, 64);
    }

    /**
     * Builds a new region on each call, so getCastFrame and getShieldFrame return equal areas but
     * separate instances.
     */
    @Override
    public TextureRegion getPoisonFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 864, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    /**
     * Sleep and silence sit at 0 and 64 in the row at 192, just before the victory regions
     * starting at 128.
     */
    @Override
    public TextureRegion getSleepFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 928, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 64, 192, 64, 64);
    }

    /**
     * Returns null, as getPushFrame and clear do.
     */
    @Override
    public TextureRegion getShadowFrame() {
        //feitan
        return null;
    }

    /**
     * Only returns null; it changes no state.
     */
    @Override
    public TextureRegion clear() {
        //feitan
        return null;
    }

    /**
     * Same area as the first frame of getSlowAnimation.
     */
    @Override
    public TextureRegion getAuraFrame() {
        //feitan
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

    /**
     * The first eight regions take 96 as the third argument, stepping 576 to 864 and then 0 to 288
     * in the next row; the last, 384,256, takes 64 and ends where getSpecialAnimation starts at
     * 448.
     */
    @Override
    public Animation getSwimAnimation() {
        //feitan
        return new Animation(.06f,
                new TextureRegion(spriteSheet, 576, 192, 96, 64),
                new TextureRegion(spriteSheet, 672, 192, 96, 64),
                new TextureRegion(spriteSheet, 768, 192, 96, 64),
                new TextureRegion(spriteSheet, 864, 192, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64),
                new TextureRegion(spriteSheet, 96, 256, 96, 64),
                new TextureRegion(spriteSheet, 192, 256, 96, 64),
                new TextureRegion(spriteSheet, 288, 256, 96, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        //feitan
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64)
        );
    }

    /**
     * Hands back the same texture every region refers to.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Four regions step from 640 to 928 in the row at 0, then 0,64; getJumpAnimation starts right
     * after, at 96.
     */
    @Override
    public Animation getRunAnimation() {
        //feitan
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 640, 0, 96, 64),
                new TextureRegion(spriteSheet, 736, 0, 96, 64),
                new TextureRegion(spriteSheet, 832, 0, 96, 64),
                new TextureRegion(spriteSheet, 928, 0, 96, 64),
                new TextureRegion(spriteSheet, 0, 64, 96, 64)
        );
    }
    /**
     * Reuses the last two regions of getWalkAnimation.
     */
    @Override
    public Animation getSkillAnimation() {
        //feitan
        return new Animation(.08f,
                new TextureRegion(spriteSheet, 128, 384, 128, 128),
                new TextureRegion(spriteSheet, 256, 384, 128, 128)
        );
    }

    /**
     * Returns null, as getGuardFrame does, so callers get no Animation for either state.
     */
    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    @Override
    public Animation getGuardFrame() {
        return null;
    }
}
