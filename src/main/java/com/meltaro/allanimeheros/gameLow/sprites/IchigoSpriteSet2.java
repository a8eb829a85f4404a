/*
 * Builds one character's animations and single frames from one sprite-sheet texture that the
 * constructor loads. Each AnimationSet override cuts fixed regions out of that texture, either
 * bundling several into an Animation behind a leading float or returning a lone TextureRegion.
 * Every method reads the same spriteSheet field, so none of them is usable until the constructor
 * has set it. Apart from getSpriteSheet and getSkillAnimation, each call builds new Animation and
 * TextureRegion objects instead of reusing earlier ones.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Every region names its place on the sheet with literal numbers, so a change to the image layout
 * means editing each method below by hand.
 */
public class IchigoSpriteSet2 extends AnimationSet {

    public IchigoSpriteSet2(GameActivity activity) {
        super(activity);
        // Assigns the inherited spriteSheet field after super(activity), as Java requires. Every
        // method below cuts its regions from this one instance.
        spriteSheet = new Texture(activity, "ichigo_3.png", 9728);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Fifteen 64-square regions. After the run along row 320 from 576 to 896, the 704–896
        // stretch repeats and then 704–832 repeats again, so those three frames play three times.
        // The animation ends on 960,320 and then 0,384.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Two 96 by 160 regions side by side at 384 and 480 on row 576; 160 is taller than any
        // other region in this set.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 384, 576, 96, 160),
                new TextureRegion(spriteSheet, 480, 576, 96, 160));
    }

    @Override
    public Animation getGuardFrame() {
        // Thirteen 96-square regions: six along row 384 from 448 to 928, then five on row 480 from
        // 64 to 448. The 352 and 448 frames repeat at the end, so that closing pair plays twice.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 448f, 384f, 96f, 96f),
                new TextureRegion(spriteSheet, 544f, 384f, 96f, 96f),
                new TextureRegion(spriteSheet, 640f, 384f, 96f, 96f),
                new TextureRegion(spriteSheet, 736f, 384f, 96f, 96f),
                new TextureRegion(spriteSheet, 832f, 384f, 96f, 96f),
                new TextureRegion(spriteSheet, 928f, 384f, 96f, 96f),
                new TextureRegion(spriteSheet, 64f, 480f, 96f, 96f),
                new TextureRegion(spriteSheet, 160f, 480f, 96f, 96f),
                new TextureRegion(spriteSheet, 256f, 480f, 96f, 96f),
                new TextureRegion(spriteSheet, 352f, 480f, 96f, 96f),
                new TextureRegion(spriteSheet, 448f, 480f, 96f, 96f),
                new TextureRegion(spriteSheet, 352f, 480f, 96f, 96f),
                new TextureRegion(spriteSheet, 448f, 480f, 96f, 96f));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Wraps one 96 by 32 region in an Animation, so callers get the Animation type with a
        // single frame. Its second number is 32 below the region getShadowFrame uses.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 480, 352, 96, 32));
    }

    @Override
    public Animation getBlockFrame() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 160, 192, 64, 64),
                new TextureRegion(spriteSheet, 224, 192, 64, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Builds nothing: any caller of this override receives null.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Unlike the other getters, this returns the same texture instance on every call.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Widths are mixed, so each x equals the previous x plus the previous width: 832+64 gives
        // 896. The 96-wide frame there ends the row part, and the sequence resumes at 0 on row 64;
        // widening one frame means shifting every later x.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 96, 64),
                new TextureRegion(spriteSheet, 0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 64, 64),
                new TextureRegion(spriteSheet, 160, 64, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // The same packing continues along row 64: 224+96=320, 320+64=384, 384+128=512,
        // 512+96=608, 608+64=672.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 224, 64, 96, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 128, 64),
                new TextureRegion(spriteSheet, 512, 64, 96, 64),
                new TextureRegion(spriteSheet, 608, 64, 64, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // After 0+128 and 128+128 on row 128, the next frame starts at 384, not 256. The 256–384
        // stretch it skips is the region clear() returns.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Eight regions packed the same way: 512, 608, 704, then 704+96=800, 864 and 928, then 0
        // and 96 on row 192.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 512, 128, 96, 64),
                new TextureRegion(spriteSheet, 608, 128, 96, 64),
                new TextureRegion(spriteSheet, 704, 128, 96, 64),
                new TextureRegion(spriteSheet, 800, 128, 64, 64),
                new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 96, 64),
                new TextureRegion(spriteSheet, 0, 192, 96, 64),
                new TextureRegion(spriteSheet, 96, 192, 64, 64));
    }

    @Override
    public Animation reset() {
        // Two 64-wide regions, then three 128-wide ones: 416+128=544, 544+128=672.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 288, 192, 64, 64),
                new TextureRegion(spriteSheet, 352, 192, 64, 64),
                new TextureRegion(spriteSheet, 416, 192, 128, 64),
                new TextureRegion(spriteSheet, 544, 192, 128, 64),
                new TextureRegion(spriteSheet, 672, 192, 128, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Four 64-square regions on row 256 from 448 to 640; resume() picks up at 704 on the same
        // row.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64));
    }

    @Override
    public Animation pause() {
        // Thirteen 96 by 64 regions. The span from 928,512 through 192,576 appears twice before
        // the final frame at 288,576, so those four frames play twice.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 544, 512, 96, 64),
                new TextureRegion(spriteSheet, 640, 512, 96, 64),
                new TextureRegion(spriteSheet, 736, 512, 96, 64),
                new TextureRegion(spriteSheet, 832, 512, 96, 64),
                new TextureRegion(spriteSheet, 928, 512, 96, 64),
                new TextureRegion(spriteSheet, 0, 576, 96, 64),
                new TextureRegion(spriteSheet, 96, 576, 96, 64),
                new TextureRegion(spriteSheet, 192, 576, 96, 64),
                new TextureRegion(spriteSheet, 928, 512, 96, 64),
                new TextureRegion(spriteSheet, 0, 576, 96, 64),
                new TextureRegion(spriteSheet, 96, 576, 96, 64),
                new TextureRegion(spriteSheet, 192, 576, 96, 64),
                new TextureRegion(spriteSheet, 288, 576, 96, 64));
    }

    @Override
    public Animation resume() {
        // Two regions continuing row 256 after crouch's last frame at 640.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Returned as a bare TextureRegion, not an Animation, as are the other Frame getters
        // below.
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
        // Delegates to getPoisonFrame, so both return the same coordinates; changing the poison
        // region also changes the shield region.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 64, 256, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        // Blind, sleep and silence sit at 0, 64 and 128 on row 256, in that order on the sheet.
        return new TextureRegion(spriteSheet, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 128, 256, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Four regions along row 0 from 0 to 192; getFrozenAnimation continues the row at 256.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight regions on row 0 from 256 to 704; the run animation starts right after, at 768.
        return new Animation(0.06f,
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
    public TextureRegion getDefeatFrame() {
        // Same coordinates as getAuraFrame, though each call builds its own TextureRegion.
        return new TextureRegion(spriteSheet, 0, 448, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // The three 128 by 96 regions at 64, 192 and 320 on row 384 play twice. Seven 96 by 64
        // regions follow, starting at 832,256, moving on to row 320 and ending at 384. 384+96=480
        // is where the shadow region begins.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64, 384, 128, 96),
                new TextureRegion(spriteSheet, 192, 384, 128, 96),
                new TextureRegion(spriteSheet, 320, 384, 128, 96),
                new TextureRegion(spriteSheet, 64, 384, 128, 96),
                new TextureRegion(spriteSheet, 192, 384, 128, 96),
                new TextureRegion(spriteSheet, 320, 384, 128, 96),
                new TextureRegion(spriteSheet, 832, 256, 96, 64),
                new TextureRegion(spriteSheet, 928, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96, 320, 96, 64),
                new TextureRegion(spriteSheet, 192, 320, 96, 64),
                new TextureRegion(spriteSheet, 288, 320, 96, 64),
                new TextureRegion(spriteSheet, 384, 320, 96, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Starts at 768 on row 64, where the jump animation's last frame ends: 672+96.
        return new TextureRegion(spriteSheet, 768, 64, 128, 64);
    }

    @Override
    public TextureRegion clear() {
        // Fills the 256–384 gap that the fall animation skips on row 128.
        return new TextureRegion(spriteSheet, 256, 128, 128, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Sits between the last swim frame, which ends at 480, and the special animation, which
        // starts at 576, on row 320.
        return new TextureRegion(spriteSheet, 480, 320, 96, 32);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Returns the same coordinates as getDefeatFrame.
        return new TextureRegion(spriteSheet, 0, 448, 64, 64);
    }
}
