/*
 * Builds each sprite animation and still frame for one character from a single sprite sheet, which
 * the constructor loads once into the inherited spriteSheet field. Each override cuts rectangles
 * from that sheet with TextureRegion. For animations, it passes them in list order to an Animation
 * along with a leading float. Nothing is cached: every call creates new Animation and
 * TextureRegion objects that share the one Texture. The four numbers after the texture step the
 * way x, y, width and height would, and no rectangle reaches past x = 1024.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Fills the spriteSheet field inherited from AnimationSet; no field of its own is declared here.
 */
public class GokuAnimations extends AnimationSet {

    /**
     * The GameActivity goes both to the superclass and to the Texture that loads the sheet.
     */
    public GokuAnimations(GameActivity gameActivity) {
        super(gameActivity);
        // GL_NEAREST is the OpenGL ES filter that samples the nearest texel rather than blending
        // neighbours. The sheet is loaded here because every getter below reads spriteSheet.
        spriteSheet = new Texture(gameActivity, "goku_3.png", GLES20.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Fifteen frames run along y = 256 from x = 512 to 960, then wrap to x = 0 on y = 320,
        // since 960 + 64 reaches 1024. The regions at x = 704 and 768 each appear twice in a row.
        return new Animation(.06f,
                new TextureRegion(spriteSheet, 512,256,64,64),
                new TextureRegion(spriteSheet,576,256,64,64),
                new TextureRegion(spriteSheet,640,256,64,64),
                new TextureRegion(spriteSheet,704,256,64,64),
                new TextureRegion(spriteSheet,704,256,64,64),
                new TextureRegion(spriteSheet,768,256,64,64),
                new TextureRegion(spriteSheet,768,256,64,64),
                new TextureRegion(spriteSheet,832,256,64,64),
                new TextureRegion(spriteSheet,896,256,64,64),
                new TextureRegion(spriteSheet,960,256,64,64),
                new TextureRegion(spriteSheet,0,320,64,64),
                new TextureRegion(spriteSheet,64,320,64,64),
                new TextureRegion(spriteSheet,128,320,64,64),
                new TextureRegion(spriteSheet,192,320,64,64),
                new TextureRegion(spriteSheet,256,320,64,64));
    }

    /**
     * Sits at x = 320 and 384 on y = 320, just after the last special frame at 256.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(.06f,
                new TextureRegion(spriteSheet,320,320,64,64),
                new TextureRegion(spriteSheet,384,320, 64,64));
    }

    @Override
    public Animation getGuardFrame() {
        // The final region starts at y = 576 and is 96 tall, so it ends at 672. That matches the
        // bottom edge of the 64-tall frames starting at 608.
        return new Animation(.06f,
                new TextureRegion(spriteSheet,0,608,64,64),
                new TextureRegion(spriteSheet,64,608, 64,64),
                new TextureRegion(spriteSheet,128,608, 64,64),
                new TextureRegion(spriteSheet,192,608, 64,64),
                new TextureRegion(spriteSheet,256,608, 64,64),
                new TextureRegion(spriteSheet,320,608, 64,64),
                new TextureRegion(spriteSheet,384,608, 64,64),
                new TextureRegion(spriteSheet,448,608, 64,64),
                new TextureRegion(spriteSheet,512,576, 64,96));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Knockback frames step by 96 (576, 672, 768) though each is only 64 wide, leaving 32-wide
        // gaps for the block frames.
        return new Animation(.04f,
                new TextureRegion(spriteSheet,576,576,64,64),
                new TextureRegion(spriteSheet,672,576, 64,64),
                new TextureRegion(spriteSheet,768,576, 64,64));
    }

    @Override
    public Animation getBlockFrame() {
        // Each 32-wide block frame starts where a knockback frame ends: 576 + 64 = 640 and 640 +
        // 32 = 672. The two animations therefore interleave across y = 576.
        return new Animation(.04f,
                new TextureRegion(spriteSheet,640,576,32,64),
                new TextureRegion(spriteSheet,736,576, 32,64),
                new TextureRegion(spriteSheet,832,576, 32,64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null instead of an Animation; no skill frames are cut from this sheet.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Two frames are 96 wide, so x advances 704, 800, 896 rather than by a fixed 64.
        return new Animation(.03f,
                new TextureRegion(spriteSheet,512,0,64,64),
                new TextureRegion(spriteSheet,576, 0,64, 64),
                new TextureRegion(spriteSheet,640, 0,64, 64),
                new TextureRegion(spriteSheet,704, 0,96, 64),
                new TextureRegion(spriteSheet,800, 0,96, 64),
                new TextureRegion(spriteSheet,896, 0,64, 64),
                new TextureRegion(spriteSheet,960, 0,64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Jump, fall and hurt share the y = 64 row in that order: jump takes x = 0 to 192, and
        // fall continues at 256.
        return new Animation(.03f,
                new TextureRegion(spriteSheet,0,64,64,64),
                new TextureRegion(spriteSheet,64,64, 64,64),
                new TextureRegion(spriteSheet,128,64, 64,64),
                new TextureRegion(spriteSheet,192,64, 64,64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(.03f,
                new TextureRegion(spriteSheet,256,64,64,64),
                new TextureRegion(spriteSheet,320,64, 64,64),
                new TextureRegion(spriteSheet,384,64, 64,64),
                new TextureRegion(spriteSheet,448,64, 64,64),
                new TextureRegion(spriteSheet,512,64, 64,64));
    }

    @Override
    public Animation getHurtAnimation() {
        // The two 96-wide frames at 832 and 928 end at 1024, so the last frame wraps to x = 0 on y
        // = 128.
        return new Animation(.03f,
                new TextureRegion(spriteSheet,576,64,64,64),
                new TextureRegion(spriteSheet,640,64, 64,64),
                new TextureRegion(spriteSheet,704,64, 64,64),
                new TextureRegion(spriteSheet,768,64, 64,64),
                new TextureRegion(spriteSheet,832,64, 96,64),
                new TextureRegion(spriteSheet,928,64, 96,64),
                new TextureRegion(spriteSheet,0,128, 64,64));
    }

    @Override
    public Animation reset() {
        // Runs from x = 64 to 576 on y = 128, just after the hurt animation's final frame. It ends
        // at 640, where the burn frame begins.
        return new Animation(.03f,
                new TextureRegion(spriteSheet,64,128,64,64),
                new TextureRegion(spriteSheet,128,128, 64,64),
                new TextureRegion(spriteSheet,192,128, 64,64),
                new TextureRegion(spriteSheet,256,128, 64,64),
                new TextureRegion(spriteSheet,320,128, 64,64),
                new TextureRegion(spriteSheet,384,128, 64,64),
                new TextureRegion(spriteSheet,448,128, 64,64),
                new TextureRegion(spriteSheet,512,128, 64,64),
                new TextureRegion(spriteSheet,576,128, 64,64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // The same four 96-square regions appear twice over in the middle of pause().
        return new Animation(.08f,
                new TextureRegion(spriteSheet,352,480,96,96),
                new TextureRegion(spriteSheet,448,480, 96,96),
                new TextureRegion(spriteSheet,544,480, 96,96),
                new TextureRegion(spriteSheet,640,480, 96,96));
    }

    @Override
    public Animation pause() {
        // The longest sequence here mixes frame sizes. It has 64-square frames on y = 320 and
        // 96-square frames on y = 384 and 480. Two 128-square frames at x = 96 and 224 end at 352,
        // where the crouch regions start. The 352 to 640 block on y = 480 is listed twice in
        // succession before the last four frames.
        return new Animation(.08f,
                new TextureRegion(spriteSheet,768,320,64,64),
                new TextureRegion(spriteSheet,832,320, 64,64),
                new TextureRegion(spriteSheet,896,320, 64,64),

                new TextureRegion(spriteSheet,960,320, 64,64),
                new TextureRegion(spriteSheet,0,384, 96,96),
                new TextureRegion(spriteSheet,96,384, 96,96),
                new TextureRegion(spriteSheet,192,384, 96,96),
                new TextureRegion(spriteSheet,288,384, 96,96),
                new TextureRegion(spriteSheet,384,384, 96,96),
                new TextureRegion(spriteSheet,480,384, 96,96),
                new TextureRegion(spriteSheet,576,384, 96,96),
                new TextureRegion(spriteSheet,672,384, 96,96),
                new TextureRegion(spriteSheet,768,384, 96,96),
                new TextureRegion(spriteSheet,864,384, 96,96),

                new TextureRegion(spriteSheet,0,480, 96,96),
                new TextureRegion(spriteSheet,96,480, 128,128),
                new TextureRegion(spriteSheet,224,480, 128,128),

                new TextureRegion(spriteSheet,352,480, 96,96),
                new TextureRegion(spriteSheet,448,480,96,96),
                new TextureRegion(spriteSheet,544,480,96,96),
                new TextureRegion(spriteSheet,640,480,96,96),

                new TextureRegion(spriteSheet,352,480, 96,96),
                new TextureRegion(spriteSheet,448,480,96,96),
                new TextureRegion(spriteSheet,544,480,96,96),
                new TextureRegion(spriteSheet,640,480,96,96),

                new TextureRegion(spriteSheet,736,480,96,96),
                new TextureRegion(spriteSheet,832,480,64,96),
                new TextureRegion(spriteSheet,896,480,64,96),
                new TextureRegion(spriteSheet,960,480,64,96));
    }

    @Override
    public Animation resume() {
        // Two frames at x = 512 and 576 on y = 192; its 0.2 is the largest float passed to any
        // Animation here.
        return new Animation(.2f,
                new TextureRegion(spriteSheet,512,192,64,64),
                new TextureRegion(spriteSheet,576,192,64,64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Returns null; no cast frame is cut from this sheet.
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The status stills fill y = 128 from x = 640 to 960 in 64-pixel steps: burn, freeze,
        // poison, blind, sleep and silence.
        return new TextureRegion(spriteSheet, 640,128,64,64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 704,128,64,64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return  new TextureRegion(spriteSheet, 768,128,64,64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Null, unlike the other status getters.
        return  null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        return  new TextureRegion(spriteSheet, 896,128,64,64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return  new TextureRegion(spriteSheet, 832,128,64,64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return  new TextureRegion(spriteSheet, 960,128,64,64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Slow takes x = 0 to 192 on y = 0, and frozen takes 256 to 448. That leaves 512 onward
        // for the run frames.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0,0,64,64),
                new TextureRegion(spriteSheet, 64,0, 64,64),
                new TextureRegion(spriteSheet, 128,0, 64,64),
                new TextureRegion(spriteSheet, 192,0, 64,64)
        );

    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 256,0,64,64),
                new TextureRegion(spriteSheet,  320,0, 64,64),
                new TextureRegion(spriteSheet, 384,0, 64,64),
                new TextureRegion(spriteSheet, 448,0, 64,64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Sits between the aura still at 640 and the first pause frame at 768 on y = 320.
        return new TextureRegion(spriteSheet,  704,320, 64,64);
    }

    @Override
    public Animation getVictoryAnimation() {

        return new Animation(.12f,
                new TextureRegion(spriteSheet, 0,192,64,64),
                new TextureRegion(spriteSheet,  64,192, 64,64),
                new TextureRegion(spriteSheet, 128,192, 64,64),
                new TextureRegion(spriteSheet,  192,192, 64,64),
                new TextureRegion(spriteSheet,  256,192, 64,64),
                new TextureRegion(spriteSheet,  320,192, 64,64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // Frames widen to 128 at x = 896, which ends at 1024, so the next wraps to x = 0 on y =
        // 256. The last two narrow back to 64 and end at 512, where the special frames start.
        return new Animation(.04f,
                new TextureRegion(spriteSheet, 640,192,64,64),
                new TextureRegion(spriteSheet,  704,192, 64,64),
                new TextureRegion(spriteSheet, 768,192, 64,64),
                new TextureRegion(spriteSheet,  832,192, 64,64),
                new TextureRegion(spriteSheet,  896,192, 128,64),
                new TextureRegion(spriteSheet, 0,256, 128,64),
                new TextureRegion(spriteSheet,  128,256, 128,64),
                new TextureRegion(spriteSheet,  256,256, 128,64),
                new TextureRegion(spriteSheet, 384,256, 64,64),
                new TextureRegion(spriteSheet,  448,256, 64,64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Push, clear, shadow and aura are single stills at x = 448, 512, 576 and 640 on y = 320,
        // between the walk and defeat frames.
        return new TextureRegion(spriteSheet, 448,320,64,64);
    }

    @Override
    public TextureRegion clear() {
        return new TextureRegion(spriteSheet, 512,320,64,64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return new TextureRegion(spriteSheet, 576,320,64,64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 640,320,64,64);
    }
}
