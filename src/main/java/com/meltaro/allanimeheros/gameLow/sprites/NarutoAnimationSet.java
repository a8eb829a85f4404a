/*
 * Maps one character's poses onto rectangles of a single sprite sheet that the constructor loads,
 * returning either multi-frame Animation objects or single TextureRegion frames. Every getter that
 * returns frames builds new region objects from the inherited spriteSheet on each call, so all
 * results share one texture but not their frame lists. Most poses use 64 by 64 cells on a grid,
 * read left to right, and a sequence that reaches x 960 continues at x 0 of the next 64-pixel row.
 * Some poses use wider 96- or 128-pixel cells or one larger block. Three getters return null, and
 * two reuse another getter's frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * All coordinates below read as x, y, width, height within the sheet: in each sequence x advances
 * by exactly the width argument, so neighbouring frames touch without overlapping.
 */
public class NarutoAnimationSet extends AnimationSet {

    /**
     * The getters read spriteSheet, so this assignment must run before any frame is requested.
     */
    public NarutoAnimationSet(GameActivity gameActivity) {
        super(gameActivity);
        // GL_NEAREST gives nearest-neighbour sampling, which keeps cell edges crisp when scaled
        // and avoids blending in pixels from neighbouring cells.
        spriteSheet = new Texture(gameActivity, "naruto_3.png", GLES20.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Uses 96-pixel-wide cells on row 320 from x 64 to x 736. Repeated entries give a cell
        // several consecutive slots: 64 and 160 appear twice, 448 and 544 alternate three times,
        // and 640 closes the list with four entries, making eighteen entries from seven distinct
        // cells.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,  64, 320,96,  64),
                new TextureRegion(spriteSheet,  64, 320,96,  64),
                new TextureRegion(spriteSheet,   160, 320,96,  64),
                new TextureRegion(spriteSheet, 160, 320,96,  64),
                new TextureRegion(spriteSheet, 256, 320,96,  64),
                new TextureRegion(spriteSheet, 352, 320,96,  64),
                new TextureRegion(spriteSheet, 448, 320,96,  64),
                new TextureRegion(spriteSheet, 544, 320,96,  64),
                new TextureRegion(spriteSheet, 448, 320,96,  64),
                new TextureRegion(spriteSheet, 544, 320,96,  64),
                new TextureRegion(spriteSheet, 448, 320,96,  64),
                new TextureRegion(spriteSheet, 544, 320,96,  64),
                new TextureRegion(spriteSheet, 448, 320,96,  64),
                new TextureRegion(spriteSheet, 544, 320,96,  64),
                new TextureRegion(spriteSheet, 640, 320,96,  64),
                new TextureRegion(spriteSheet, 640, 320,96,  64),
                new TextureRegion(spriteSheet, 640, 320,96,  64),
                new TextureRegion(spriteSheet, 640, 320,96,  64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Starts at x 736, exactly where the last 96-wide special cell ends (640 + 96), and
        // continues in 64-pixel steps to 928 on the same row.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,  736, 320, 64,64),
                new TextureRegion(spriteSheet,  800, 320,64, 64),
                new TextureRegion(spriteSheet,  864, 320,64, 64),
                new TextureRegion(spriteSheet,  928, 320,64, 64));

    }

    @Override
    public Animation getGuardFrame() {
        // Eight consecutive cells on row 384, from x 192 to 640; the block returned by
        // getPushFrame fills x 0 to 192 on this row to the left.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,  192, 384,64, 64),
                new TextureRegion(spriteSheet,  256, 384,64, 64),
                new TextureRegion(spriteSheet,  320, 384,64, 64),
                new TextureRegion(spriteSheet,  384, 384,64, 64),
                new TextureRegion(spriteSheet,  448, 384,64, 64),
                new TextureRegion(spriteSheet,  512, 384,64, 64),
                new TextureRegion(spriteSheet,  576, 384,64, 64),
                new TextureRegion(spriteSheet,  640, 384,64, 64));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Four cells on row 448, x 640 to 832, just right of the defeat frame at x 576.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,  640, 448,64, 64),
                new TextureRegion(spriteSheet,  704, 448,64, 64),
                new TextureRegion(spriteSheet,  768, 448,64, 64),
                new TextureRegion(spriteSheet,  832, 448,64, 64));
    }

    @Override
    public Animation getBlockFrame() {
        // Not one run: the first cell comes from row 384 at x 704, the next three from row 448
        // (384 to 512), and the last two skip ahead to x 896 and 960 on that row.
        return new Animation(0.02f,
                new TextureRegion(spriteSheet,  704, 384,64, 64),
                new TextureRegion(spriteSheet,  384, 448,64, 64),
                new TextureRegion(spriteSheet,  448, 448,64, 64),
                new TextureRegion(spriteSheet,  512, 448,64, 64),

                new TextureRegion(spriteSheet,  896, 448,64, 64),
                new TextureRegion(spriteSheet,  960, 448,64, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null, so code that uses this result must check for it before drawing.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the shared texture rather than a copy, so every region handed out by this set
        // points into this object.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Continues row 0 after the frozen animation's cells, x 640 to 832.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 640,   0,64,   64),
                new TextureRegion(spriteSheet, 704,   0,64,   64),
                new TextureRegion(spriteSheet,  768,   0,64,   64),
                new TextureRegion(spriteSheet, 832,   0,64,   64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Wraps across rows: x 896 and 960 on row 0, then x 0, 64 and 128 on row 64.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 896,   0,64,   64),
                new TextureRegion(spriteSheet,960,   0,64,   64),
                new TextureRegion(spriteSheet, 0,   64,64,   64),
                new TextureRegion(spriteSheet, 64,  64,64,   64),
                new TextureRegion(spriteSheet,  128,64,64,   64));
    }

    @Override
    public Animation getFallAnimation() {
        // Picks up on row 64 where the jump frames stop, x 192 through 576.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 192, 64,64,   64),
                new TextureRegion(spriteSheet, 256, 64,64,   64),
                new TextureRegion(spriteSheet,  320,64,64,   64),
                new TextureRegion(spriteSheet, 384, 64,64,   64),
                new TextureRegion(spriteSheet, 448, 64,64,   64),
                new TextureRegion(spriteSheet,   512,64,64,  64),
                new TextureRegion(spriteSheet,  576, 64,64,  64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Runs x 640 to 960 on row 64 and wraps to x 0 of row 128 for its seventh frame.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 640,   64,64,   64),
                new TextureRegion(spriteSheet,  704,64,64,  64),
                new TextureRegion(spriteSheet,  768,  64,64,  64),
                new TextureRegion(spriteSheet, 832,   64,64,   64),
                new TextureRegion(spriteSheet,   896, 64,64, 64),
                new TextureRegion(spriteSheet,   960, 64,64, 64),
                new TextureRegion(spriteSheet,  0, 128,64,   64));
    }

    @Override
    public Animation reset() {
        // Uses 128-pixel-wide, 64-high cells stepping by 128 (64, 192, 320) on row 128, so each
        // frame spans two grid columns.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet,  64, 128,128,   64),
                new TextureRegion(spriteSheet,  192, 128,128,   64),
                new TextureRegion(spriteSheet,  320, 128,128,   64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Ten entries on row 192 from x 256 to 768; 768 is listed twice, so the final cell gets
        // two slots.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 256,192,64,   64),
                new TextureRegion(spriteSheet, 320, 192,64,   64),
                new TextureRegion(spriteSheet, 384, 192,64,   64),

        new TextureRegion(spriteSheet, 448,192,64,   64),
                new TextureRegion(spriteSheet, 512, 192,64,   64),
                new TextureRegion(spriteSheet, 576, 192,64,   64),
                new TextureRegion(spriteSheet, 640,192,64,   64),

        new TextureRegion(spriteSheet, 704,192,64,   64),
        new TextureRegion(spriteSheet, 768,192,64,   64),
        new TextureRegion(spriteSheet, 768,192,64,   64));
    }

    @Override
    public Animation pause() {
        // Four cells at x 768 to 960 on row 384, then wraps to x 192 to 320 on row 448, ending
        // next to the block sequence's cell at 384.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 768,384,64,   64),
                new TextureRegion(spriteSheet, 832, 384,64,   64),
                new TextureRegion(spriteSheet, 896, 384,64,   64),
                new TextureRegion(spriteSheet, 960, 384,64,   64),
                new TextureRegion(spriteSheet, 192, 448,64,   64),
                new TextureRegion(spriteSheet, 256, 448,64,   64),
                new TextureRegion(spriteSheet, 320, 448,64,   64));
    }

    @Override
    public Animation resume() {
        // Three cells on row 192 (64 to 192), just before the crouch sequence begins at 256.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 64, 192,64,   64),
                new TextureRegion(spriteSheet, 128, 192,64,   64),
                new TextureRegion(spriteSheet, 192, 192,64,   64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so cast, shield and poison all show the cell at (576, 128);
        // each call still builds its own region.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Status frames occupy row 128 after the reset cells end at x 448 (320 + 128): burn 448,
        // freeze 512, poison 576, blind 640, sleep 704, silence 768.
        return new TextureRegion(spriteSheet, 448, 128,64,   64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 512,128,64,   64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 576,128,64,   64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Same cell as getCastFrame, via getPoisonFrame.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 704,128,64,   64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 640,128,64,   64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 768,128,64,   64);
    }

    @Override
    public Animation getSlowAnimation() {
        // The first four cells of the sheet, x 0 to 192 on row 0.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0,   0,64,   64),
                new TextureRegion(spriteSheet, 64,  0,64,   64),
                new TextureRegion(spriteSheet, 128,0,64,   64),
        new TextureRegion(spriteSheet, 192,0,64,   64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Continues row 0 from x 256 to 576, stopping one cell before the run sequence at 640.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 256,   0,64,   64),
                new TextureRegion(spriteSheet, 320,  0,64,   64),
                new TextureRegion(spriteSheet, 384,0,64,   64),
                new TextureRegion(spriteSheet, 448,0,64,   64),
                new TextureRegion(spriteSheet, 512,0,64,   64),
                new TextureRegion(spriteSheet, 576,0,64,   64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Single cell at (576, 448), left of the knockback cells.
        return new TextureRegion(spriteSheet, 576, 448,64,   64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Runs x 832 to 960 on row 128 and wraps to (0, 192).
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 832,128,64,   64),
                new TextureRegion(spriteSheet, 896, 128,64,   64),
                new TextureRegion(spriteSheet, 960, 128,64,   64),
                new TextureRegion(spriteSheet, 0, 192,64,   64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Twenty-two entries that mix widths: 64-wide cells wrap from row 192 to x 0 to 192 of row
        // 256, then four 96-wide cells run from 256 to 640 (544 + 96), then 64-wide cells resume
        // at 640. The cell at 832 is listed five times, and the sequence ends by wrapping to (0,
        // 320), just left of the special cells at x 64.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 832,192,64,   64),
                new TextureRegion(spriteSheet, 896,192,64,   64),
                new TextureRegion(spriteSheet, 960,192,64,   64),

                new TextureRegion(spriteSheet, 0,    256,64,   64),
                new TextureRegion(spriteSheet,  64,  256,64,   64),
                new TextureRegion(spriteSheet,  128, 256,64,   64),
                new TextureRegion(spriteSheet, 192,256,64,   64),

                new TextureRegion(spriteSheet, 256,  256, 96,   64),
                new TextureRegion(spriteSheet, 352,  256, 96,   64),
                new TextureRegion(spriteSheet,  448, 256, 96,   64),
                new TextureRegion(spriteSheet,   544,256, 96,   64),

                new TextureRegion(spriteSheet,  640, 256, 64,   64),
                new TextureRegion(spriteSheet, 704,256, 64,   64),
                new TextureRegion(spriteSheet, 768,256, 64,   64),
                new TextureRegion(spriteSheet, 832,256, 64,   64),
                new TextureRegion(spriteSheet, 832,256, 64,   64),
                new TextureRegion(spriteSheet, 832,256, 64,   64),
                new TextureRegion(spriteSheet, 832,256, 64,   64),
                new TextureRegion(spriteSheet, 832,256, 64,   64),

                new TextureRegion(spriteSheet, 896,256, 64,   64),
                new TextureRegion(spriteSheet, 960,256, 64,   64),
                new TextureRegion(spriteSheet, 0,  320, 64,   64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // One 192 by 128 block covering three columns and two rows (x 0 to 192, y 384 to 512),
        // bordering the guard cells at x 192 on row 384 and the pause cells at x 192 on row 448.
        return new TextureRegion(spriteSheet,0,  384, 192,   128);
    }

    @Override
    public TextureRegion clear() {
        // Returns null, like getShadowFrame; callers must handle the missing frame.
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, so no shadow frame comes from this set.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // 96 pixels tall from the sheet origin, so it covers the first slow-animation cell and
        // extends 32 pixels into row 64, where the first jump cell sits.
        return new TextureRegion(spriteSheet, 0, 0,64,   96);
    }
}
