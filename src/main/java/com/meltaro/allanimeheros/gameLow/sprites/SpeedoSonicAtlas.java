/*
 * Maps one character's poses onto fixed rectangles of a single sprite sheet, speedosonic.png,
 * which the constructor loads into the inherited spriteSheet field. Each animation getter builds a
 * new Animation from a fixed list of TextureRegion rectangles cut from that texture, and each
 * single-frame getter builds one TextureRegion. No getter caches its result, so every call
 * allocates fresh objects. Several getters return null, so callers get no frame for those poses.
 * The constructor must finish before any getter runs, because every region reads spriteSheet.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class SpeedoSonicAtlas extends AnimationSet {

    /**
     * The superclass constructor runs first with the same activity, then the texture is assigned,
     * so spriteSheet is only set once this constructor returns.
     */
    public SpeedoSonicAtlas(GameActivity activity) {
        super(activity);
        // GL10.GL_NEAREST is the OpenGL nearest-neighbour constant, passed here along with the
        // asset name for this one texture.
        spriteSheet = new Texture(activity, "speedosonic.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // The first two regions alternate twice before the sequence moves on. The x value steps by
        // 128, the third argument, and wraps from 896 to 0 while y moves from 256 to 320, a step
        // of 64, the fourth argument.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 896, 256, 128, 64),
                new TextureRegion(spriteSheet, 0, 320, 128, 64),
                new TextureRegion(spriteSheet, 896, 256, 128, 64),
                new TextureRegion(spriteSheet, 0, 320, 128, 64),
                new TextureRegion(spriteSheet, 128, 320, 128, 64),
                new TextureRegion(spriteSheet, 256, 320, 128, 64),
                new TextureRegion(spriteSheet, 384, 320, 128, 64),
                new TextureRegion(spriteSheet, 512, 320, 128, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // These frames are 96 by 96, so x steps 0, 96, 192, 288 along the row at y=384.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 384, 96, 96),
                new TextureRegion(spriteSheet, 96, 384, 96, 96),
                new TextureRegion(spriteSheet, 192, 384, 96, 96),
                new TextureRegion(spriteSheet, 288, 384, 96, 96)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // Narrow 32-wide frames step x by 32 from 384 to 480, filling the space just before the
        // knockback frames at x=512.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 384, 384, 32, 64),
                new TextureRegion(spriteSheet, 416, 384, 32, 64),
                new TextureRegion(spriteSheet, 448, 384, 32, 64),
                new TextureRegion(spriteSheet, 480, 384, 32, 64)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Five 64-wide frames run from x=512 to x=768 on the same y=384 row as walk and guard.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 512, 384, 64, 64),
                new TextureRegion(spriteSheet, 576, 384, 64, 64),
                new TextureRegion(spriteSheet, 640, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 384, 64, 64),
                new TextureRegion(spriteSheet, 768, 384, 64, 64)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // Returns null rather than an empty Animation, so there is no block pose to draw.
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the same Texture instance the constructor created, not a new one.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // After x=960 the next 64-wide frame would pass 1024, so the sequence wraps to x=0 on the
        // row below, y=64.
        return new Animation(0.06f,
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
        // Jump frames are 128 wide and end at x=768, and 768+128=896 is where the fall frames
        // begin.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 128, 64, 128, 64),
                new TextureRegion(spriteSheet, 256, 64, 128, 64),
                new TextureRegion(spriteSheet, 384, 64, 128, 64),
                new TextureRegion(spriteSheet, 512, 64, 128, 64),
                new TextureRegion(spriteSheet, 640, 64, 128, 64),
                new TextureRegion(spriteSheet, 768, 64, 128, 64)

        );

    }

    @Override
    public Animation getFallAnimation() {
        // Continues the jump layout: it starts at x=896, then wraps to x=0 at y=128 because
        // 896+128 reaches 1024.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 896, 64, 128, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 256, 128, 128, 64),
                new TextureRegion(spriteSheet, 384, 128, 128, 64)

        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Six 64-wide frames step x from 512 to 832 on the same y=128 row that the fall frames
        // start.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 512, 128, 64, 64),
                new TextureRegion(spriteSheet, 576, 128, 64, 64),
                new TextureRegion(spriteSheet, 640, 128, 64, 64),
                new TextureRegion(spriteSheet, 704, 128, 64, 64),
                new TextureRegion(spriteSheet, 768, 128, 64, 64),
                new TextureRegion(spriteSheet, 832, 128, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // Frames are 96 wide. The first sits at 896,128, and 896+96=992, so the remaining six wrap
        // to y=192 and step 0, 96 … 480.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 896, 128, 96, 64),
                new TextureRegion(spriteSheet, 0, 192, 96, 64),
                new TextureRegion(spriteSheet, 96, 192, 96, 64),
                new TextureRegion(spriteSheet, 192, 192, 96, 64),
                new TextureRegion(spriteSheet, 288, 192, 96, 64),
                new TextureRegion(spriteSheet, 384, 192, 96, 64),
                new TextureRegion(spriteSheet, 480, 192, 96, 64)
        );
    }

    @Override
    public Animation reset() {
        // Two frames at y=256 share the 0.12f value also used by pause and resume.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // Four 64-wide frames fill x=768 to x=960 at y=320, after the special animation's last
        // frame at x=512, which is 128 wide.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        // The two regions at x=192 and x=256 sit directly left of the reset pair at x=320 and
        // x=384.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 704, 192, 64, 64);
    }

    /**
     * Delegates instead of building its own region, so it yields 704,192 and any change to
     * getPoisonFrame moves this frame too.
     */
    @Override
    public TextureRegion getShieldFrame() {
        // Shares the air punch region
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 832, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        // The y=192 status row runs burn 576, freeze 640, poison 704, this region at 768, sleep
        // 832 and silence 896.
        return new TextureRegion(spriteSheet, 768, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 896, 192, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses the first four 64-wide cells of the top row, x=0 to 192, at y=0.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells continue the top row from x=256 to 704, and run picks up at x=768.
        return new Animation(0.1f,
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
    public Animation resume() {
        // Starts at the last cell of the y=192 row, x=960, then wraps to x=0 at y=256 for the
        // other three frames.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // The 768,256 region appears in four consecutive entries, so that pose is shown for four
        // frame steps before the final cell at x=832.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns null, like clear and getShadowFrame below, so no region exists for these.
        return null;
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // A single 64-wide cell at 704,320, between the defeat frame at x=640 and the victory
        // frames from x=768.
        return new TextureRegion(spriteSheet, 704, 320, 64, 64);
    }
}
