/*
 * Supplies the frames for a second character from kirito_1.png in the same way: the constructor
 * stores the texture in spriteSheet, and each getter cuts fresh TextureRegions from it, alone or
 * inside an Animation. Several sequences repeat cells to lengthen a pose instead of using new
 * ones. Seven getters return null, including getPushFrame, which InuyashaSprites fills.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static javax.microedition.khronos.opengles.GL10.GL_NEAREST;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class KiritoSprites extends AnimationSet {

    public KiritoSprites(GameActivity game) {
        super(game);

        // Must run before any getter, since every region is cut from this texture. GL_NEAREST
        // again selects nearest-neighbour sampling.
        spriteSheet = new Texture(game, "kirito_1.png", GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Six frames built from four cells: after the first pass, the 704 and 800 cells play a
        // second time, so the last two poses repeat. The cells start at 512,192, directly after
        // the swim cells end (416 + 96).
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 512, 192, 96, 64),
                new TextureRegion(spriteSheet, 608, 192, 96, 64),
                new TextureRegion(spriteSheet, 704, 192, 96, 64),
                new TextureRegion(spriteSheet, 800, 192, 96, 64),

                new TextureRegion(spriteSheet, 704, 192, 96, 64),
                new TextureRegion(spriteSheet, 800, 192, 96, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Frames 896 and 960 end row 192 at x=1024. The sequence then wraps to x=0 and 64 on row
        // 256.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64));
    }

    @Override
    public Animation getGuardFrame() {
        return null;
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
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Row 64 holds run (0 to 128), jump (192 to 320) and fall (384 to 576) back to back in
        // 64-pixel steps, followed by the 96-wide hurt cells from 640.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // The last cell starts at 928 and ends at 1024, closing row 64.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 640, 64, 96, 64),
                new TextureRegion(spriteSheet, 736, 64, 96, 64),
                new TextureRegion(spriteSheet, 832, 64, 96, 64),
                new TextureRegion(spriteSheet, 928, 64, 96, 64));
    }

    @Override
    public Animation reset() {
        // Five 64-wide cells at the start of row 128; the status frames follow from x=320 onward.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Only two cells, at 0 and 64 on row 192. The swim cells start at 128, immediately after
        // them.
        return new Animation(0.20f,
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64));
    }

    @Override
    public Animation pause() {
        // Eleven frames. The first seven are on row 256 at 192 + 64 * k for k = 0 to 6 (192 to
        // 576). The last four are the first four cells of row 0 (0 to 192), which are also the
        // opening frames of getSlowAnimation.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 192 * 1, 256, 64, 64),
                new TextureRegion(spriteSheet, 192 * 1 + 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 192 * 1 + 64 * 2, 256, 64, 64),
                new TextureRegion(spriteSheet, 192 * 1 + 64 * 3, 256, 64, 64),
                new TextureRegion(spriteSheet, 192 * 1 + 64 * 4, 256, 64, 64),
                new TextureRegion(spriteSheet, 192 * 1 + 64 * 5, 256, 64, 64),
                new TextureRegion(spriteSheet, 192 * 1 + 64 * 6, 256, 64, 64),

                new TextureRegion(spriteSheet, 0 + 64 * 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 0 + 64 * 1, 0, 64, 64),
                new TextureRegion(spriteSheet, 0 + 64 * 2, 0, 64, 64),
                new TextureRegion(spriteSheet, 0 + 64 * 3, 0, 64, 64));
    }

    @Override
    public Animation resume() {
        // One frame at 960,128, the last cell of row 128, placed after the victory frames.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 960, 128, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Cast and shield both return the poison cell, so they change whenever it does.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Burn, freeze, poison, blind, sleep and silence occupy x=320 to 640 on row 128, between
        // the reset and victory frames. Blind (512) comes before sleep (576) on the sheet.
        return new TextureRegion(spriteSheet, 320, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 384, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Returns the same 0,0 cell that opens the slow animation and that also appears in the
        // pause animation.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Slow takes the first eight cells of row 0 (0 to 448) and frozen takes the next eight
        // (512 to 960), so together they fill the row.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Sits at 128,256, between the wrapped walk frames (0, 64) and the pause frames that start
        // at 192.
        return new TextureRegion(spriteSheet, 128, 256, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 704, 128, 64, 64),
                new TextureRegion(spriteSheet, 768, 128, 64, 64),
                new TextureRegion(spriteSheet, 832, 128, 64, 64),
                new TextureRegion(spriteSheet, 896, 128, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Eleven frames from four 96-wide cells. The 128 and 224 cells play once, then 320 and 416
        // alternate four times, and a second 416 at the end holds the last pose for two slots.
        // Each x is written as offset + 128 because the cells begin where the crouch frames end.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0 + 128, 192, 96, 64),
                new TextureRegion(spriteSheet, 96 + 128, 192, 96, 64),

                new TextureRegion(spriteSheet, 192 + 128, 192, 96, 64),
                new TextureRegion(spriteSheet, 288 + 128, 192, 96, 64),

                new TextureRegion(spriteSheet, 192 + 128, 192, 96, 64),
                new TextureRegion(spriteSheet, 288 + 128, 192, 96, 64),

                new TextureRegion(spriteSheet, 192 + 128, 192, 96, 64),
                new TextureRegion(spriteSheet, 288 + 128, 192, 96, 64),

                new TextureRegion(spriteSheet, 192 + 128, 192, 96, 64),
                new TextureRegion(spriteSheet, 288 + 128, 192, 96, 64),

                new TextureRegion(spriteSheet, 288 + 128, 192, 96, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns null, unlike the InuyashaSprites version, so a caller drawing a push pose for
        // this character must handle the missing frame.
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
}
