/*
 * Maps named character poses to rectangles cut from one sprite-sheet texture, for the AnimationSet
 * contract. The constructor loads the texture once into the inherited spriteSheet field. Every
 * getter then reads that field. Each non-null getter other than getSpriteSheet builds new
 * Animation or TextureRegion objects on every call, so callers that keep frame state should hold
 * on to the returned object. Several getters return null or reuse another getter's cell, and
 * callers have to allow for both.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL11;

// Animations and single frames cut from the "edward.png" sprite sheet (x, y, width, height in pixels).
public class EdwardSprites extends AnimationSet {
    /**
     * Calls super first, then loads the texture, so every getter depends on the constructor having
     * finished.
     */
    public EdwardSprites(GameActivity activity) {
        super(activity);
        // Nearest filtering keeps the pixel-art edges hard instead of blending neighbouring texels
        // when the sprite is scaled.
        spriteSheet = new Texture(activity, "edward.png", GL11.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Thirteen frames of 0.04 each, 0.52 in total: seven cells stepping 64 px along row y=128
        // (x 480 to 864), then the last cell six more times to hold the final pose.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 480, 128, 64, 64), new TextureRegion(spriteSheet, 544, 128, 64, 64), new TextureRegion(spriteSheet, 608, 128, 64, 64), new TextureRegion(spriteSheet, 672, 128, 64, 64), new TextureRegion(spriteSheet, 736, 128, 64, 64), new TextureRegion(spriteSheet, 800, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Three 96x96 cells on row y=416 at x 384, 480 and 576, just after the four swim cells
        // that end at x=384.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 384, 416, 96, 96), new TextureRegion(spriteSheet, 480, 416, 96, 96), new TextureRegion(spriteSheet, 576, 416, 96, 96));
    }

    @Override
    public Animation getGuardFrame() {
        // Three 64 px cells on row y=256, starting at x=448 right after the defeat frame.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 448, 256, 64, 64), new TextureRegion(spriteSheet, 512, 256, 64, 64), new TextureRegion(spriteSheet, 576, 256, 64, 64));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Runs along row y=256 to x=960, then turns down column x=960 to rows 320 and 384, beside
        // the 96 px swim strip that ends at x=960.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 256, 64, 64), new TextureRegion(spriteSheet, 832, 256, 64, 64), new TextureRegion(spriteSheet, 896, 256, 64, 64), new TextureRegion(spriteSheet, 960, 256, 64, 64), new TextureRegion(spriteSheet, 960, 320, 64, 64), new TextureRegion(spriteSheet, 960, 384, 64, 64));
    }

    @Override
    public Animation getBlockFrame() {
        // Returns null, so callers must check before drawing.
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        // Also null, like getBlockFrame.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Steps 64 px along row 0 from x=768 to 960, then wraps to row 64 at x=0 and 64.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 0, 64, 64), new TextureRegion(spriteSheet, 832, 0, 64, 64), new TextureRegion(spriteSheet, 896, 0, 64, 64), new TextureRegion(spriteSheet, 960, 0, 64, 64), new TextureRegion(spriteSheet, 0, 64, 64, 64), new TextureRegion(spriteSheet, 64, 64, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Seven 96x64 cells on row 64, starting at x=128 where the run strip ends and stepping 96
        // to x=704.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 128, 64, 96, 64), new TextureRegion(spriteSheet, 224, 64, 96, 64), new TextureRegion(spriteSheet, 320, 64, 96, 64), new TextureRegion(spriteSheet, 416, 64, 96, 64), new TextureRegion(spriteSheet, 512, 64, 96, 64), new TextureRegion(spriteSheet, 608, 64, 96, 64), new TextureRegion(spriteSheet, 704, 64, 96, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // Continues the jump strip at x=800 and 896, then wraps to row 128 from x=0 to 384. That
        // leaves x=480 free for the special and hurt strip.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 800, 64, 96, 64), new TextureRegion(spriteSheet, 896, 64, 96, 64), new TextureRegion(spriteSheet, 0, 128, 96, 64), new TextureRegion(spriteSheet, 96, 128, 96, 64), new TextureRegion(spriteSheet, 192, 128, 96, 64), new TextureRegion(spriteSheet, 288, 128, 96, 64), new TextureRegion(spriteSheet, 384, 128, 96, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Uses the same first seven cells as getSpecialAnimation but holds the last one for only
        // two extra frames: nine frames, 0.36 in total.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 480, 128, 64, 64), new TextureRegion(spriteSheet, 544, 128, 64, 64), new TextureRegion(spriteSheet, 608, 128, 64, 64), new TextureRegion(spriteSheet, 672, 128, 64, 64), new TextureRegion(spriteSheet, 736, 128, 64, 64), new TextureRegion(spriteSheet, 800, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64), new TextureRegion(spriteSheet, 864, 128, 64, 64));
    }

    @Override
    public Animation reset() {
        // Starts at x=928 on row 128, right after the x=864 cell, then wraps to row 192 at x=0 to
        // 256.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 928, 128, 64, 64), new TextureRegion(spriteSheet, 0, 192, 64, 64), new TextureRegion(spriteSheet, 64, 192, 64, 64), new TextureRegion(spriteSheet, 128, 192, 64, 64), new TextureRegion(spriteSheet, 192, 192, 64, 64), new TextureRegion(spriteSheet, 256, 192, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Frame time 0.1, so the four cells last 0.4, slower than the 0.04 movement strips.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 128, 256, 64, 64), new TextureRegion(spriteSheet, 192, 256, 64, 64), new TextureRegion(spriteSheet, 256, 256, 64, 64), new TextureRegion(spriteSheet, 320, 256, 64, 64));
    }

    @Override
    public Animation pause() {
        // Reuses the crouch strip. Each call still gets a fresh Animation because
        // getCrouchAnimation builds a new one.
        return getCrouchAnimation();
    }

    @Override
    public Animation resume() {
        // Cell x=960 on row 192, then wraps to row 256 at x=0 and 64.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 960, 192, 64, 64), new TextureRegion(spriteSheet, 0, 256, 64, 64), new TextureRegion(spriteSheet, 64, 256, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Same cell as the poison frame, (448, 192).
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Shares the poison cell too, so cast, shield and poison all draw the same image.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 512, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 640, 192, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // First four 64 px cells of row 0. Frozen continues from x=256.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(spriteSheet, 64, 0, 64, 64), new TextureRegion(spriteSheet, 128, 0, 64, 64), new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells from x=256 to 704 on row 0, ending where the run strip begins at x=768.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(spriteSheet, 320, 0, 64, 64), new TextureRegion(spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64), new TextureRegion(spriteSheet, 512, 0, 64, 64), new TextureRegion(spriteSheet, 576, 0, 64, 64), new TextureRegion(spriteSheet, 640, 0, 64, 64), new TextureRegion(spriteSheet, 704, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 384, 256, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Frame time 0.12 over four cells, 0.48 in total, on row 192 from x=704 to 896.
        return new Animation(0.12f, new TextureRegion(spriteSheet, 704, 192, 64, 64), new TextureRegion(spriteSheet, 768, 192, 64, 64), new TextureRegion(spriteSheet, 832, 192, 64, 64), new TextureRegion(spriteSheet, 896, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Fourteen 96x96 frames, 0.56 in total: ten cells across row 320 (x 0 to 864), then four
        // on row 416 (x 0 to 288).
        return new Animation(0.04f, new TextureRegion(spriteSheet, 0, 320, 96, 96), new TextureRegion(spriteSheet, 96, 320, 96, 96), new TextureRegion(spriteSheet, 192, 320, 96, 96), new TextureRegion(spriteSheet, 288, 320, 96, 96), new TextureRegion(spriteSheet, 384, 320, 96, 96), new TextureRegion(spriteSheet, 480, 320, 96, 96), new TextureRegion(spriteSheet, 576, 320, 96, 96), new TextureRegion(spriteSheet, 672, 320, 96, 96), new TextureRegion(spriteSheet, 768, 320, 96, 96), new TextureRegion(spriteSheet, 864, 320, 96, 96), new TextureRegion(spriteSheet, 0, 416, 96, 96), new TextureRegion(spriteSheet, 96, 416, 96, 96), new TextureRegion(spriteSheet, 192, 416, 96, 96), new TextureRegion(spriteSheet, 288, 416, 96, 96));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 640, 256, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        // Cell (704, 256) sits between the push frame and the first knockback cell at x=768.
        return new TextureRegion(spriteSheet, 704, 256, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Null like the block and skill getters, so callers must check it.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Same cell as the first slow frame at the sheet origin.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

}
