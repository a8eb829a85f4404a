package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * İçigo savaş animasyonları - ichigo.png sprite sheet'inden.
 */
public class IchigoSprites2 extends AnimationSet {

    /**
     * Every region in this class points into ichigo.png, reaching x 1024 (960 + 64) and y 480 (384
     * + 96). The sheet must be at least that large. Every getter builds new Animation and
     * TextureRegion objects on each call.
     */
    public IchigoSprites2(GameActivity activity) {
        super(activity);
        // GL_NEAREST samples single texels with no blending, so the hard pixel edges stay sharp
        // when scaled.
        spriteSheet = new Texture(activity, "ichigo.png", GLES20.GL_NEAREST);
    }

    @Override
    public Animation getSlowAnimation() {
        // 4 frames - X:0, Y:0, Width:256, Height:64
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    /**
     * One loop is 8 x 0.1 = 0.8, twice the length of the idle loop.
     */
    @Override
    public Animation getFrozenAnimation() {
        // 8 frames - X:256, Y:0, Width:512, Height:64
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),  // Frame 1
                new TextureRegion(spriteSheet, 320, 0, 64, 64),  // Frame 2
                new TextureRegion(spriteSheet, 384, 0, 64, 64),  // Frame 3
                new TextureRegion(spriteSheet, 448, 0, 64, 64),  // Frame 4
                new TextureRegion(spriteSheet, 512, 0, 64, 64),  // Frame 5
                new TextureRegion(spriteSheet, 576, 0, 64, 64),  // Frame 6
                new TextureRegion(spriteSheet, 640, 0, 64, 64),  // Frame 7
                new TextureRegion(spriteSheet, 704, 0, 64, 64)   // Frame 8
        );
    }

    /**
     * The status frames sit side by side on row 128 from x 640 to 960, each 64 apart. Adding a new
     * one past x 960 would reach beyond the 1024-wide area the other regions use.
     */
    @Override
    public TextureRegion getBurnFrame() {
        // Burned durumu - X:640, Y:128, Width:64, Height:64
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        // Freeze durumu - X:704, Y:128, Width:64, Height:64
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        // Poison durumu - X:768, Y:128, Width:64, Height:64
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    /**
     * Shares the poison cell, so moving the poison frame on the sheet also changes the shield.
     */
    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBlindFrame() {
        // Blind durumu - X:832, Y:128, Width:64, Height:64
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        // Sleep durumu - X:896, Y:128, Width:64, Height:64 (uyku efekti)
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        // Silence durumu - X:960, Y:128, Width:64, Height:64 (sessizlik)
        return new TextureRegion(spriteSheet, 960, 128, 64, 64);
    }

    /**
     * Both frames are the same 128-wide cells as swim frames 10 and 11. Frame 2 wraps to the start
     * of row 256, since x 832 + 128 already reaches the 960 edge of row 192.
     */
    @Override
    public Animation pause() {
        // X:832, Y:192, Width:128, Height:64 (2 frame)
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 832, 192, 128, 64),  // Frame 1
                new TextureRegion(spriteSheet, 0, 256, 128, 64)     // Frame 2
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // X:512, Y:320, Width:64, Height:64 (2 frame)
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 512, 320, 64, 64),  // Frame 1
                new TextureRegion(spriteSheet, 576, 320, 64, 64)   // Frame 2
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Victory2 animasyonu - X:0, Y:192, Width:256, Height:64 (4 frames)
        return new Animation(0.12f, // Orta hız victory
                new TextureRegion(spriteSheet, 0, 192, 64, 64),    // Frame 1
                new TextureRegion(spriteSheet, 64, 192, 64, 64),   // Frame 2
                new TextureRegion(spriteSheet, 128, 192, 64, 64),  // Frame 3
                new TextureRegion(spriteSheet, 192, 192, 64, 64)   // Frame 4
        );
    }

    /**
     * The frames do not run left to right. Frames 1 to 3 and 5 come from row 0, while the 128-wide
     * frame 4 and frame 6 come from row 64, so the strip cannot be cut as one run. One cycle is 6
     * x 0.04 = 0.24.
     */
    @Override
    public Animation getRunAnimation() {
        // 6 frames - Run durum
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),   // Frame 1
                new TextureRegion(spriteSheet, 832, 0, 64, 64),   // Frame 2
                new TextureRegion(spriteSheet, 896, 0, 64, 64),   // Frame 3
                new TextureRegion(spriteSheet, 0, 64, 128, 64),   // Frame 4 (geniş)
                new TextureRegion(spriteSheet, 960, 0, 64, 64),   // Frame 5
                new TextureRegion(spriteSheet, 128, 64, 64, 64)   // Frame 6
        );
    }

    /**
     * This set has no attack-3 animation and returns null, so callers must check for null before
     * using it.
     */
    @Override
    public Animation reset() {
        return null;
    }

    /**
     * The first three and last three frames are 0x0 regions at the origin and cover no part of the
     * sheet. At 0.04 per frame they add 0.12 of blank time before and after the 12 drawn frames,
     * for 0.72 over all 18.
     */
    @Override
    public Animation getSpecialAnimation() {
        // 18 frames - baştaki ve sondaki üçer frame boş
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 0, 0, 0),        // Frame 1 (boş)
                new TextureRegion(spriteSheet, 0, 0, 0, 0),        // Frame 2 (boş)
                new TextureRegion(spriteSheet, 0, 0, 0, 0),        // Frame 3 (boş)
                new TextureRegion(spriteSheet, 704, 256, 64, 64),  // Frame 4
                new TextureRegion(spriteSheet, 768, 256, 64, 64),  // Frame 5
                new TextureRegion(spriteSheet, 832, 256, 64, 64),  // Frame 6
                new TextureRegion(spriteSheet, 896, 256, 64, 64),  // Frame 7
                new TextureRegion(spriteSheet, 960, 256, 64, 64),  // Frame 8
                new TextureRegion(spriteSheet, 0, 320, 64, 64),    // Frame 9
                new TextureRegion(spriteSheet, 64, 320, 64, 64),   // Frame 10
                new TextureRegion(spriteSheet, 128, 320, 64, 64),  // Frame 11
                new TextureRegion(spriteSheet, 192, 320, 64, 64),  // Frame 12
                new TextureRegion(spriteSheet, 256, 320, 64, 64),  // Frame 13
                new TextureRegion(spriteSheet, 320, 320, 64, 64),  // Frame 14
                new TextureRegion(spriteSheet, 384, 320, 64, 64),  // Frame 15
                new TextureRegion(spriteSheet, 0, 0, 0, 0),        // Frame 16 (boş)
                new TextureRegion(spriteSheet, 0, 0, 0, 0),        // Frame 17 (boş)
                new TextureRegion(spriteSheet, 0, 0, 0, 0)         // Frame 18 (boş)
        );
    }

    /**
     * These 32-wide cells are the right halves of the swim frames 3 to 6 cells, for example 384 +
     * 32 = 416. Moving either set on the sheet moves the other's pixels too.
     */
    @Override
    public Animation resume() {
        // 4 dar frame - X:416, Y:192, Width:32, Height:64
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 416, 192, 32, 64),  // Frame 1
                new TextureRegion(spriteSheet, 480, 192, 32, 64),  // Frame 2
                new TextureRegion(spriteSheet, 544, 192, 32, 64),  // Frame 3
                new TextureRegion(spriteSheet, 608, 192, 32, 64)   // Frame 4
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Defeated durumu - X:640, Y:320, Width:64, Height:64
        return new TextureRegion(spriteSheet, 640, 320, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        // Clear durumu - X:256, Y:256, Width:64, Height:64
        return new TextureRegion(spriteSheet, 256, 256, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Shadow durumu - X:320, Y:256, Width:64, Height:64
        return new TextureRegion(spriteSheet, 320, 256, 64, 64);
    }

    @Override
    public TextureRegion getPushFrame() {
        // Push durumu - X:384, Y:256, Width:64, Height:64
        return new TextureRegion(spriteSheet, 384, 256, 64, 64);
    }

    /**
     * No cast frame exists for this set, so null comes back.
     */
    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // X:448, Y:320, Width:64, Height:64
        return new TextureRegion(spriteSheet, 448, 320, 64, 64);
    }

    @Override
    public Animation getSwimAnimation() {
        // 13 frames - Swim animasyonu
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 192, 64, 64),    // Frame 1
                new TextureRegion(spriteSheet, 320, 192, 64, 64),    // Frame 2
                new TextureRegion(spriteSheet, 384, 192, 32, 64),    // Frame 3 (dar)
                new TextureRegion(spriteSheet, 448, 192, 32, 64),    // Frame 4 (dar)
                new TextureRegion(spriteSheet, 512, 192, 32, 64),    // Frame 5 (dar)
                new TextureRegion(spriteSheet, 576, 192, 32, 64),    // Frame 6 (dar)
                new TextureRegion(spriteSheet, 640, 192, 64, 64),    // Frame 7
                new TextureRegion(spriteSheet, 704, 192, 64, 64),    // Frame 8
                new TextureRegion(spriteSheet, 768, 192, 64, 64),    // Frame 9
                new TextureRegion(spriteSheet, 832, 192, 128, 64),   // Frame 10 (geniş)
                new TextureRegion(spriteSheet, 0, 256, 128, 64),     // Frame 11 (geniş)
                new TextureRegion(spriteSheet, 128, 256, 64, 64),    // Frame 12
                new TextureRegion(spriteSheet, 192, 256, 64, 64)     // Frame 13
        );
    }

    /**
     * No skill animation exists for this set, so null comes back.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    /**
     * Returns a fresh copy of the run animation, so any change to the run frames or timing also
     * changes falling.
     */
    @Override
    public Animation getFallAnimation() {
        // AYNI run
        return getRunAnimation();
    }

    /**
     * The total width of the five frames is 64 + 128 + 64 + 64 + 64 = 384.
     */
    @Override
    public Animation getJumpAnimation() {
        // Jump ve uçan - X:256, Y:64, Width:384, Height:64 (5 frame)
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 64, 64, 64),   // Frame 1
                new TextureRegion(spriteSheet, 320, 64, 128, 64),  // Frame 2 (geniş)
                new TextureRegion(spriteSheet, 448, 64, 64, 64),   // Frame 3
                new TextureRegion(spriteSheet, 512, 64, 64, 64),   // Frame 4
                new TextureRegion(spriteSheet, 576, 64, 64, 64)    // Frame 5
        );
    }

    /**
     * Starts on the last cell of row 64 and continues on row 128. Frames 3 and 4 are 128 wide, so
     * after them x jumps from 64 to 320.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 960, 64, 64, 64),   // Frame 1
                new TextureRegion(spriteSheet, 0, 128, 64, 64),    // Frame 2
                new TextureRegion(spriteSheet, 64, 128, 128, 64),   // Frame 3 (geniş)
                new TextureRegion(spriteSheet, 192, 128, 128, 64),  // Frame 4 (geniş)
                new TextureRegion(spriteSheet, 320, 128, 64, 64),   // Frame 5
                new TextureRegion(spriteSheet, 384, 128, 64, 64),   // Frame 6
                new TextureRegion(spriteSheet, 448, 128, 64, 64),   // Frame 7
                new TextureRegion(spriteSheet, 512, 128, 64, 64),   // Frame 8
                new TextureRegion(spriteSheet, 576, 128, 64, 64)    // Frame 9
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // 6 frames - Hurt animasyonu - X:640, Y:64, Width:384, Height:64
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 640, 64, 64, 64),   // Frame 1
                new TextureRegion(spriteSheet, 704, 64, 64, 64),  // Frame 2
                new TextureRegion(spriteSheet, 768, 64, 64, 64),  // Frame 3
                new TextureRegion(spriteSheet, 832, 64, 64, 64),  // Frame 4
                new TextureRegion(spriteSheet, 896, 64, 64, 64),  // Frame 5
                new TextureRegion(spriteSheet, 960, 64, 64, 64)  // Frame 6
        );
    }

    @Override
    public Animation getGuardFrame() {
        // Guard animasyonu - X:448, Y:256, Width:256, Height:64 (2 frame)
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 448, 256, 128, 64),  // Frame 1 (geniş)
                new TextureRegion(spriteSheet, 576, 256, 128, 64)   // Frame 2 (geniş)
        );
    }

    /**
     * The same cell as frame 1 of the defeat animation, wrapped as a single-frame animation.
     */
    @Override
    public Animation getKnockbackFrame() {
        // Knockback - X:0, Y:384, Width:96, Height:96
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 0, 384, 96, 96)  // Büyük frame
        );
    }

    /**
     * Frames are 96 x 96, larger than the 64 x 64 cells elsewhere. The strip is 7 x 96 = 672 wide.
     */
    @Override
    public Animation getBlockFrame() {
        // Defeat death - X:0, Y:384, Width:672, Height:96 (7 frame)
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 0, 384, 96, 96),   // Frame 1
                new TextureRegion(spriteSheet, 96, 384, 96, 96),   // Frame 2
                new TextureRegion(spriteSheet, 192, 384, 96, 96),  // Frame 3
                new TextureRegion(spriteSheet, 288, 384, 96, 96),  // Frame 4
                new TextureRegion(spriteSheet, 384, 384, 96, 96),  // Frame 5
                new TextureRegion(spriteSheet, 480, 384, 96, 96),  // Frame 6
                new TextureRegion(spriteSheet, 576, 384, 96, 96)   // Frame 7
        );
    }

    /**
     * Returns the one texture that every region here was cut from.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }
}
