/*
 * Builds one character's animations and single frames from a sprite sheet that the constructor
 * loads. Every getter cuts fixed pixel rectangles from that one texture. Within a strip, the first
 * two numbers of each region advance by its width and then wrap to the next row. Each call
 * allocates new Animation and TextureRegion objects, and nothing is cached. Several getters reuse
 * another getter's regions, and three of them return null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animations and single frames cut from the Gokudera sprite sheet.
 */
public class GokuderaSprites extends AnimationSet {
    /**
     * Loads the sheet into the inherited spriteSheet field after the superclass constructor has
     * run. GL_NEAREST sampling keeps pixel art from being blurred when scaled.
     */
    public GokuderaSprites(GameActivity activity) {
        super(activity);
        // Every getter reads spriteSheet. It must be assigned here before any getter is called, or
        // each region would be built on a null texture.
        spriteSheet = new Texture(activity, "gokudera.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Uses 22 frames of 96 by 128, ten to a row. The x values run 0 to 864 on rows 480 and
        // 608, then 0 and 96 on row 736. The last frame ends at x 192, where the walk strip begins
        // on that row.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 0, 480, 96, 128), new TextureRegion(spriteSheet, 96, 480, 96, 128),
                new TextureRegion(spriteSheet, 192, 480, 96, 128), new TextureRegion(spriteSheet, 288, 480, 96, 128), new TextureRegion(spriteSheet, 384, 480, 96, 128),
                new TextureRegion(spriteSheet, 480, 480, 96, 128), new TextureRegion(spriteSheet, 576, 480, 96, 128), new TextureRegion(spriteSheet, 672, 480, 96, 128),
                new TextureRegion(spriteSheet, 768, 480, 96, 128), new TextureRegion(spriteSheet, 864, 480, 96, 128), new TextureRegion(spriteSheet, 0, 608, 96, 128),
                new TextureRegion(spriteSheet, 96, 608, 96, 128), new TextureRegion(spriteSheet, 192, 608, 96, 128), new TextureRegion(spriteSheet, 288, 608, 96, 128),
                new TextureRegion(spriteSheet, 384, 608, 96, 128), new TextureRegion(spriteSheet, 480, 608, 96, 128), new TextureRegion(spriteSheet, 576, 608, 96, 128),
                new TextureRegion(spriteSheet, 672, 608, 96, 128), new TextureRegion(spriteSheet, 768, 608, 96, 128), new TextureRegion(spriteSheet, 864, 608, 96, 128),
                new TextureRegion(spriteSheet, 0, 736, 96, 128), new TextureRegion(spriteSheet, 96, 736, 96, 128)
        );
    }

    @Override
    public Animation getWalkAnimation() {

        // Uses 10 frames of 128 by 64: x 192 to 832 on row 736 (six frames), then x 192 to 576 on
        // row 800 (four frames).
        return new Animation(0.04f, new TextureRegion(spriteSheet, 192, 736, 128, 64),
                new TextureRegion(spriteSheet, 320, 736, 128, 64), new TextureRegion(spriteSheet, 448, 736, 128, 64),
                new TextureRegion(spriteSheet, 576, 736, 128, 64), new TextureRegion(spriteSheet, 704, 736, 128, 64),
                new TextureRegion(spriteSheet, 832, 736, 128, 64), new TextureRegion(spriteSheet, 192, 800, 128, 64),
                new TextureRegion(spriteSheet, 320, 800, 128, 64), new TextureRegion(spriteSheet, 448, 800, 128, 64),
                new TextureRegion(spriteSheet, 576, 800, 128, 64));
    }

    @Override
    public Animation getGuardFrame() {
        // Uses five 160-wide frames on row 864, starting at x 160. The x 0 cell of the same row is
        // the single push frame.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 160, 864, 160, 64),
                new TextureRegion(spriteSheet, 320, 864, 160, 64), new TextureRegion(spriteSheet, 480, 864, 160, 64),
                new TextureRegion(spriteSheet, 640, 864, 160, 64), new TextureRegion(spriteSheet, 800, 864, 160, 64));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Uses three 160 by 96 frames at x 0, 160 and 320 on row 928. The block strip takes x 480
        // to 800 of the same row.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 0, 928, 160, 96),
                new TextureRegion(spriteSheet, 160, 928, 160, 96), new TextureRegion(spriteSheet, 320, 928, 160, 96));
    }

    @Override
    public Animation getBlockFrame() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 480, 928, 160, 96),
                new TextureRegion(spriteSheet, 640, 928, 160, 96), new TextureRegion(spriteSheet, 800, 928, 160, 96));
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null, so callers get no skill animation from this set.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the texture loaded in the constructor, which backs every region this class
        // builds.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Uses five 64 by 96 frames at the right end of row 0 (x 704 to 960). The slow and frozen
        // strips fill x 0 to 640 of that row.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 704, 0, 64, 96),
                new TextureRegion(spriteSheet, 768, 0, 64, 96), new TextureRegion(spriteSheet, 832, 0, 64, 96),
                new TextureRegion(spriteSheet, 896, 0, 64, 96), new TextureRegion(spriteSheet, 960, 0, 64, 96));
    }

    @Override
    public Animation getJumpAnimation() {
        // Uses seven 64 by 96 frames at x 0 to 384 on row 96.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 0, 96, 64, 96), new TextureRegion(spriteSheet, 64, 96, 64, 96),
                new TextureRegion(spriteSheet, 128, 96, 64, 96), new TextureRegion(spriteSheet, 192, 96, 64, 96),
                new TextureRegion(spriteSheet, 256, 96, 64, 96), new TextureRegion(spriteSheet, 320, 96, 64, 96),
                new TextureRegion(spriteSheet, 384, 96, 64, 96));
    }

    @Override
    public Animation getFallAnimation() {
        // Uses 96-wide frames: five on row 96 from x 448 to 832, then four on row 192 from x 0 to
        // 288, nine in all.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 448, 96, 96, 96), new TextureRegion(spriteSheet, 544, 96, 96, 96),
                new TextureRegion(spriteSheet, 640, 96, 96, 96), new TextureRegion(spriteSheet, 736, 96, 96, 96),
                new TextureRegion(spriteSheet, 832, 96, 96, 96), new TextureRegion(spriteSheet, 0, 192, 96, 96),
                new TextureRegion(spriteSheet, 96, 192, 96, 96), new TextureRegion(spriteSheet, 192, 192, 96, 96),
                new TextureRegion(spriteSheet, 288, 192, 96, 96));
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet, 384, 192, 64, 96),
                new TextureRegion(spriteSheet, 448, 192, 64, 96), new TextureRegion(spriteSheet, 512, 192, 64, 96),
                new TextureRegion(spriteSheet, 576, 192, 64, 96), new TextureRegion(spriteSheet, 640, 192, 64, 96),
                new TextureRegion(spriteSheet, 704, 192, 64, 96));
    }

    @Override
    public Animation reset() {
        // Lists each of the ten swim regions twice at half the swim duration. That gives 20
        // entries × 0.02 = 0.4, the same total as 10 × 0.04 = 0.4 in getSwimAnimation.
        return new Animation(0.02f, new TextureRegion(spriteSheet, 768, 192, 64, 96), new TextureRegion(spriteSheet, 768, 192, 64, 96),
                new TextureRegion(spriteSheet, 832, 192, 64, 96), new TextureRegion(spriteSheet, 832, 192, 64, 96),
                new TextureRegion(spriteSheet, 896, 192, 64, 96), new TextureRegion(spriteSheet, 896, 192, 64, 96),
                new TextureRegion(spriteSheet, 960, 192, 64, 96), new TextureRegion(spriteSheet, 960, 192, 64, 96),
                new TextureRegion(spriteSheet, 0, 288, 64, 96), new TextureRegion(spriteSheet, 0, 288, 64, 96),
                new TextureRegion(spriteSheet, 64, 288, 64, 96), new TextureRegion(spriteSheet, 64, 288, 64, 96),
                new TextureRegion(spriteSheet, 128, 288, 64, 96), new TextureRegion(spriteSheet, 128, 288, 64, 96),
                new TextureRegion(spriteSheet, 192, 288, 64, 96), new TextureRegion(spriteSheet, 192, 288, 64, 96),
                new TextureRegion(spriteSheet, 256, 288, 64, 96), new TextureRegion(spriteSheet, 256, 288, 64, 96),
                new TextureRegion(spriteSheet, 320, 288, 64, 96), new TextureRegion(spriteSheet, 320, 288, 64, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Reuses the first six regions of getSpecialAnimation (row 480, x 0 to 480), but at the
        // slower 0.1 duration.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 480, 96, 128), new TextureRegion(spriteSheet, 96, 480, 96, 128),
                new TextureRegion(spriteSheet, 192, 480, 96, 128), new TextureRegion(spriteSheet, 288, 480, 96, 128),
                new TextureRegion(spriteSheet, 384, 480, 96, 128), new TextureRegion(spriteSheet, 480, 480, 96, 128));
    }

    @Override
    public Animation pause() {
        // Uses seven frames on row 384 from x 128 to 512. This strip follows the single resume
        // frame at x 64 and the last victory frame at x 0.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 128, 384, 64, 96), new TextureRegion(spriteSheet, 192, 384, 64, 96),
                new TextureRegion(spriteSheet, 256, 384, 64, 96), new TextureRegion(spriteSheet, 320, 384, 64, 96),
                new TextureRegion(spriteSheet, 384, 384, 64, 96), new TextureRegion(spriteSheet, 448, 384, 64, 96),
                new TextureRegion(spriteSheet, 512, 384, 64, 96));
    }

    @Override
    public Animation resume() {
        // Builds a one-frame animation at x 64 on row 384.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 64, 384, 64, 96));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so moving the poison region also moves the cast frame.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The status frames share row 288, 64 wide each: burn at 384, freeze at 448, poison at
        // 512, blind at 576, sleep at 640. Silence at 704 is 96 wide.
        return new TextureRegion(spriteSheet, 384, 288, 64, 96);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 448, 288, 64, 96);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 512, 288, 64, 96);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Delegates to getPoisonFrame, like getCastFrame, so all three return the same rectangle.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 640, 288, 64, 96);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 576, 288, 64, 96);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 704, 288, 96, 96);
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses five frames at x 0 to 256 on row 0. The first of them overlaps the 64 by 64 aura
        // region at the origin.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 96), new TextureRegion(spriteSheet, 64, 0, 64, 96),
                new TextureRegion(spriteSheet, 128, 0, 64, 96), new TextureRegion(spriteSheet, 192, 0, 64, 96),
                new TextureRegion(spriteSheet, 256, 0, 64, 96));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Uses six frames at x 320 to 640 on row 0, just before the run strip.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 320, 0, 64, 96), new TextureRegion(spriteSheet, 384, 0, 64, 96),
                new TextureRegion(spriteSheet, 448, 0, 64, 96), new TextureRegion(spriteSheet, 512, 0, 64, 96),
                new TextureRegion(spriteSheet, 576, 0, 64, 96), new TextureRegion(spriteSheet, 640, 0, 64, 96));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Returns a 64 by 64 cell at x 960 on row 96, to the right of the fall frames on that row.
        return new TextureRegion(spriteSheet, 960, 96, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Uses three frames at x 800, 864 and 928 on row 288, then wraps to x 0 on row 384.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 800, 288, 64, 96), new TextureRegion(spriteSheet, 864, 288, 64, 96),
                new TextureRegion(spriteSheet, 928, 288, 64, 96), new TextureRegion(spriteSheet, 0, 384, 64, 96));
    }

    @Override
    public Animation getSwimAnimation() {
        // Uses the same ten regions that reset lists in pairs: row 192 from x 768 to 960, then row
        // 288 from x 0 to 320.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 192, 64, 96), new TextureRegion(spriteSheet, 832, 192, 64, 96),
                new TextureRegion(spriteSheet, 896, 192, 64, 96), new TextureRegion(spriteSheet, 960, 192, 64, 96),
                new TextureRegion(spriteSheet, 0, 288, 64, 96), new TextureRegion(spriteSheet, 64, 288, 64, 96),
                new TextureRegion(spriteSheet, 128, 288, 64, 96), new TextureRegion(spriteSheet, 192, 288, 64, 96),
                new TextureRegion(spriteSheet, 256, 288, 64, 96), new TextureRegion(spriteSheet, 320, 288, 64, 96));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns the x 0 cell of the guard row, 160 by 64.
        return new TextureRegion(spriteSheet, 0, 864, 160, 64);
    }

    @Override
    public TextureRegion clear() {
        // Returns null, as getShadowFrame does, so callers get no region from either.
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Returns a 64 by 64 square at the sheet origin, which covers the top of the first
        // slow-animation frame.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

}
