/*
 * Supplies one character's animations and single status frames, all cut from one sprite sheet
 * texture that the constructor loads. Each getter builds new Animation or TextureRegion objects
 * over that shared texture on every call, so nothing is cached between calls. The sheet is packed
 * in rows 64 pixels tall, and one sequence runs from row 0 down through row 576. When a sequence
 * reaches the 1024-pixel right edge it wraps to x = 0 on the next row. Several methods return null
 * or reuse another method's frame, so callers must allow for both.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class CharacterSheet extends AnimationSet {
    /**
     * Every region handed out by this class points into this texture, and getSpriteSheet returns
     * the same object, so all of them depend on it staying loaded.
     */
    Texture texture;

    public CharacterSheet(GameActivity context) {
        super(context);
        // 9728 is GL_NEAREST filtering
        texture = new Texture(context, "luffy_1.png", 9728);
    }

    /**
     * Twenty-two 128-wide frames. The first starts at x = 96, right after the swim animation's
     * last cell, and runs to 864. Since 864 + 128 = 992 and the next step would pass 1024, the
     * sequence wraps to (0, 448). It wraps again to (0, 512) and ends at 768, which leaves x = 896
     * free for the defeat frame.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 96, 384, 128, 64),
                new TextureRegion(texture, 224, 384, 128, 64),
                new TextureRegion(texture, 352, 384, 128, 64),
                new TextureRegion(texture, 480, 384, 128, 64),
                new TextureRegion(texture, 608, 384, 128, 64),
                new TextureRegion(texture, 736, 384, 128, 64),
                new TextureRegion(texture, 864, 384, 128, 64),
                new TextureRegion(texture, 0, 448, 128, 64),
                new TextureRegion(texture, 128, 448, 128, 64),
                new TextureRegion(texture, 256, 448, 128, 64),
                new TextureRegion(texture, 384, 448, 128, 64),
                new TextureRegion(texture, 512, 448, 128, 64),
                new TextureRegion(texture, 640, 448, 128, 64),
                new TextureRegion(texture, 768, 448, 128, 64),
                new TextureRegion(texture, 896, 448, 128, 64),
                new TextureRegion(texture, 0, 512, 128, 64),
                new TextureRegion(texture, 128, 512, 128, 64),
                new TextureRegion(texture, 256, 512, 128, 64),
                new TextureRegion(texture, 384, 512, 128, 64),
                new TextureRegion(texture, 512, 512, 128, 64),
                new TextureRegion(texture, 640, 512, 128, 64),
                new TextureRegion(texture, 768, 512, 128, 64));
    }

    /**
     * Walk frames are 32 wide, half the usual cell. Stepping by 32 from 896 fills the last 128
     * pixels of row 576 exactly (896 + 4 × 32 = 1024).
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 896, 576, 32, 64),
                new TextureRegion(texture, 928, 576, 32, 64),
                new TextureRegion(texture, 960, 576, 32, 64),
                new TextureRegion(texture, 992, 576, 32, 64));
    }

    @Override
    public Animation getGuardFrame() {
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 640, 32, 64),
                new TextureRegion(texture, 32, 640, 32, 64));
    }

    /**
     * Knockback and block share row 640 after the two 32-wide guard frames. They continue it at
     * 64, 160, 256 and 352, each 96 wide.
     */
    @Override
    public Animation getKnockbackFrame() {
        return new Animation(0.1f,
                new TextureRegion(texture, 64, 640, 96, 64),
                new TextureRegion(texture, 160, 640, 96, 64));
    }

    /**
     * The two block cells play in reverse sheet order, 352 before 256.
     */
    @Override
    public Animation getBlockFrame() {
        return new Animation(0.1f,
                new TextureRegion(texture, 352, 640, 96, 64),
                new TextureRegion(texture, 256, 640, 96, 64));
    }

    /**
     * No skill animation exists for this sheet, so callers get null here.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return texture;
    }

    /**
     * Run shares row 0 with the slow cells (0 to 192) and the frozen cells (256 to 640). It takes
     * the rest of the row from 704 and wraps its sixth frame to (0, 64).
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 704, 0, 64, 64),
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64),
                new TextureRegion(texture, 0, 64, 64, 64));
    }

    /**
     * Jump and fall together fill row 64: jump covers 64 to 544 and fall starts at 640. Each frame
     * is 96 wide.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 64, 64, 96, 64),
                new TextureRegion(texture, 160, 64, 96, 64),
                new TextureRegion(texture, 256, 64, 96, 64),
                new TextureRegion(texture, 352, 64, 96, 64),
                new TextureRegion(texture, 448, 64, 96, 64),
                new TextureRegion(texture, 544, 64, 96, 64));
    }

    /**
     * The fourth frame ends exactly at the edge (928 + 96 = 1024), so the fifth wraps to (0, 128).
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 640, 64, 96, 64),
                new TextureRegion(texture, 736, 64, 96, 64),
                new TextureRegion(texture, 832, 64, 96, 64),
                new TextureRegion(texture, 928, 64, 96, 64),
                new TextureRegion(texture, 0, 128, 96, 64),
                new TextureRegion(texture, 96, 128, 96, 64),
                new TextureRegion(texture, 192, 128, 96, 64));
    }

    /**
     * Hurt frames are 160 wide, starting after fall's last cell at 192 + 96 = 288. After 768, the
     * next frame would end at 1088, so the sequence wraps to row 192 and stops at 640. That leaves
     * 640 + 160 = 800 as the start of the reset cells.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 288, 128, 160, 64),
                new TextureRegion(texture, 448, 128, 160, 64),
                new TextureRegion(texture, 608, 128, 160, 64),
                new TextureRegion(texture, 768, 128, 160, 64),
                new TextureRegion(texture, 0, 192, 160, 64),
                new TextureRegion(texture, 160, 192, 160, 64),
                new TextureRegion(texture, 320, 192, 160, 64),
                new TextureRegion(texture, 480, 192, 160, 64),
                new TextureRegion(texture, 640, 192, 160, 64));
    }

    /**
     * After the opening frame at (800, 192) and the pass over row 256, the cells at 128, 256 and
     * 384 are played a second time. The cell at (0, 256) appears only once.
     */
    @Override
    public Animation reset() {
        return new Animation(0.05f,
                new TextureRegion(texture, 800, 192, 128, 64),
                new TextureRegion(texture, 0, 256, 128, 64),
                new TextureRegion(texture, 128, 256, 128, 64),
                new TextureRegion(texture, 256, 256, 128, 64),
                new TextureRegion(texture, 384, 256, 128, 64),
                new TextureRegion(texture, 128, 256, 128, 64),
                new TextureRegion(texture, 256, 256, 128, 64),
                new TextureRegion(texture, 384, 256, 128, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.06f,
                new TextureRegion(texture, 256, 576, 64, 64),
                new TextureRegion(texture, 320, 576, 64, 64),
                new TextureRegion(texture, 384, 576, 64, 64),
                new TextureRegion(texture, 448, 576, 64, 64));
    }

    /**
     * Plays the six cells from 512 to 832 on row 576, then repeats the four crouch cells at 256 to
     * 448 as its tail.
     */
    @Override
    public Animation pause() {
        return new Animation(0.1f,
                new TextureRegion(texture, 512, 576, 64, 64),
                new TextureRegion(texture, 576, 576, 64, 64),
                new TextureRegion(texture, 640, 576, 64, 64),
                new TextureRegion(texture, 704, 576, 64, 64),
                new TextureRegion(texture, 768, 576, 64, 64),
                new TextureRegion(texture, 832, 576, 64, 64),
                new TextureRegion(texture, 256, 576, 64, 64),
                new TextureRegion(texture, 320, 576, 64, 64),
                new TextureRegion(texture, 384, 576, 64, 64),
                new TextureRegion(texture, 448, 576, 64, 64));
    }

    /**
     * Uses the first four cells of row 576, just left of the crouch cells at 256.
     */
    @Override
    public Animation resume() {
        return new Animation(0.06f,
                new TextureRegion(texture, 0, 576, 64, 64),
                new TextureRegion(texture, 64, 576, 64, 64),
                new TextureRegion(texture, 128, 576, 64, 64),
                new TextureRegion(texture, 192, 576, 64, 64));
    }

    /**
     * Returns the same region as the poison frame, so the cast and poison states draw identically.
     */
    @Override
    public TextureRegion getCastFrame() {
        return getPoisonFrame();
    }

    /**
     * The six status frames sit side by side on row 256 from 512 to 832. They start where the
     * reset frames end (384 + 128 = 512). In sheet order, blind (704) comes before sleep (768).
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(texture, 512, 256, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(texture, 576, 256, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(texture, 640, 256, 64, 64);
    }

    /**
     * Like getCastFrame, this reuses the poison cell.
     */
    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(texture, 768, 256, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(texture, 704, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(texture, 832, 256, 64, 64);
    }

    /**
     * Four 64-wide cells at the left of row 0.
     */
    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.08f, new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64));
    }

    /**
     * The last cell of row 512, just after the special animation's final frame.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(texture, 896, 512, 64, 64);
    }

    /**
     * Starts after the silence cell at 896 on row 256 and wraps after 960. It then uses row 320
     * from 0 to 384.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.06f,
                new TextureRegion(texture, 896, 256, 64, 64),
                new TextureRegion(texture, 960, 256, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 64, 320, 64, 64),
                new TextureRegion(texture, 128, 320, 64, 64),
                new TextureRegion(texture, 192, 320, 64, 64),
                new TextureRegion(texture, 256, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64),
                new TextureRegion(texture, 384, 320, 64, 64));
    }

    /**
     * Continues row 320 at 448 and wraps its last frame to (0, 384). That 96-wide cell is why the
     * special animation starts at x = 96.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 448, 320, 96, 64),
                new TextureRegion(texture, 544, 320, 96, 64),
                new TextureRegion(texture, 640, 320, 96, 64),
                new TextureRegion(texture, 736, 320, 96, 64),
                new TextureRegion(texture, 832, 320, 96, 64),
                new TextureRegion(texture, 928, 320, 96, 64),
                new TextureRegion(texture, 0, 384, 96, 64));
    }

    /**
     * Push, clear and shadow have no region on this sheet and return null, so callers must check
     * for null before drawing.
     */
    @Override
    public TextureRegion getPushFrame() {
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

    /**
     * Shares its origin with the first victory frame but is 96 tall, not 64. It therefore reaches
     * 32 pixels into the row that starts at y = 320.
     */
    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(texture, 896, 256, 64, 96);
    }
}
