/*
 * Maps the character sheet josuke.png onto the named animations and single frames that
 * AnimationSet asks for, each cut as a pixel rectangle (x, y, width, height). The constructor
 * loads the texture once into the inherited spriteSheet field. Each other getter either builds a
 * new TextureRegion or Animation from that field on every call, directly or through another
 * getter, or returns null. No frame reaches past x 1024, and a run of frames that fills a row
 * carries on at x 0 of the next row, so neighbouring animations use adjoining cells.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES30;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

// Frame regions of josuke.png, given in pixels.
public class JosukeSheet extends AnimationSet {

    public JosukeSheet(GameActivity context) {
        super(context);
        // GL_NEAREST sampling keeps the 64-pixel cells hard-edged when scaled instead of blending
        // in texels from neighbouring cells. The field is assigned after super(context) returns,
        // so this texture is the one all getters read.
        spriteSheet = new Texture(context, "josuke.png", GLES30.GL_NEAREST);
    }
    @Override
    public Animation getRunAnimation() {
        // Run frames step 64 pixels right along row y 0 from x 768. The next cell, x 960, opens
        // the jump animation, so these frames share the top row with the slow and frozen frames to
        // their left.
        return new Animation(0.04f,
        new TextureRegion(spriteSheet, 768f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 0f, 64f, 64f)
        );
    }
    @Override
    public Animation getJumpAnimation() {
        // The first frame sits at x 960, and its right edge is 1024, so the sequence wraps to x 0
        // of the next row at y 64 and continues there.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 960f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 64f, 64f, 64f)
        );
    }
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 192f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 64f, 64f, 64f)
        );
    }
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 384f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 64f, 64f, 64f)
        );
    }
    @Override
    public Animation reset() {
        // These frames are 96 pixels wide. After x 896 the next cell would end at 1088, past 1024,
        // so the run wraps to x 0 on row y 128. The last frame ends at 480, where the burn frame
        // begins.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 800f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 896f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 0f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 192f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 288f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 384f, 128f, 96f, 64f)
        );
    }
    @Override
    public Animation getSkillAnimation() {
        // Returns null, as the knockback, block, shadow, clear and push getters do, so callers
        // must check the result before drawing or animating.
        return null;
    }
    @Override
    public Animation getCrouchAnimation() {
        // Takes 0.12f rather than the 0.04f of most sequences here. Crouch and then resume use the
        // cells from x 128 to 320 on row y 192, just ahead of the swim frames at 384.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 128f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 192f, 64f, 64f)
        );
    }
    @Override
    public Animation getWalkAnimation() {
        // Starts at x 576 on row y 320, directly after the last 96-wide special frame (480 + 96),
        // and runs six 64-pixel cells up to 896.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 576f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 768f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 320f, 64f, 64f)
        );
    }
    @Override
    public Animation getGuardFrame() {
        // Wraps from x 960 on row y 320 to x 0 on row y 384. The pause frames and then the defeat
        // frame follow on that row.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 960f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 384f, 64f, 64f)
        );
    }
    @Override
    public Animation getKnockbackFrame() {
        return null;
    }
    @Override
    public Animation getBlockFrame() {
        return null;
    }
    @Override
    public Animation getSpecialAnimation() {
        // Eleven 96-wide frames start at x 512 on row y 256, right after the last swim frame (384
        // + 128). After the frame at x 896 they wrap to row y 320.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 512f, 256f, 96f, 64f),
                new TextureRegion(spriteSheet, 608f, 256f, 96f, 64f),
                new TextureRegion(spriteSheet, 704f, 256f, 96f, 64f),
                new TextureRegion(spriteSheet, 800f, 256f, 96f, 64f),
                new TextureRegion(spriteSheet, 896f, 256f, 96f, 64f),
                new TextureRegion(spriteSheet, 0f, 320f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 320f, 96f, 64f),
                new TextureRegion(spriteSheet, 192f, 320f, 96f, 64f),
                new TextureRegion(spriteSheet, 288f, 320f, 96f, 64f),
                new TextureRegion(spriteSheet, 384f, 320f, 96f, 64f),
                new TextureRegion(spriteSheet, 480f, 320f, 96f, 64f)
        );
    }
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }
    @Override
    public TextureRegion getCastFrame() {
            // Delegates to getPoisonFrame, as getShieldFrame does, so cast, shield and poison all
            // show the same cell at x 608, y 128. Each call still gets its own region object.
            return getPoisonFrame();
    }
    @Override
    public TextureRegion getBurnFrame() {
        // The status frames sit side by side on row y 128 in 64-pixel steps: burn at 480, then
        // freeze, poison, blind, sleep, and silence at 800.
        return new TextureRegion(spriteSheet, 480f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 544f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 608f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 800f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }
    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 736f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 672f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getAuraFrame() {
        // Same cell as the first slow frame, the top-left 64-pixel square.
        return new TextureRegion(spriteSheet,0f, 0f,64f, 64f);
    }
    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 0f, 64f, 64f)
        );
    }
    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.12f,
               new TextureRegion(spriteSheet, 256f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 0f, 64f, 64f)
        );
    }
    @Override
    public Animation pause() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 384f, 64f, 64f)
        );
    }
    @Override
    public Animation resume() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 256f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 192f, 64f, 64f)
        );
    }
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 320f, 384f, 64f, 64f);
    }
    @Override
    public Animation getVictoryAnimation() {
        // Victory at x 864 and 928 picks up where silence ends (800 + 64). A further cell at 992
        // would end past 1024, so the third frame wraps to row y 192.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 864f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 928f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 192f, 64f, 64f)
        );
    }
    @Override
    public Animation getSwimAnimation() {
        // Nine frames 128 pixels wide. Five fill row y 192 from x 384 to exactly 1024, and the
        // other four restart at x 0 on row y 256.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 384f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 512f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 768f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 896f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 0f, 256f, 128f, 64f),
                new TextureRegion(spriteSheet, 128f, 256f, 128f, 64f),
                new TextureRegion(spriteSheet, 256f, 256f, 128f, 64f),
                new TextureRegion(spriteSheet, 384f, 256f, 128f, 64f)
        );
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }
    @Override
    public TextureRegion clear() {
        return null;
    }
    @Override
    public TextureRegion getPushFrame() {
        return null;
    }
}
