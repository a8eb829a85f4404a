/*
 * Maps each pose and status effect of one character onto rectangles of a single sprite sheet
 * loaded from inuyasha.png. The constructor stores the texture in spriteSheet. Every getter then
 * cuts TextureRegions out of that one texture, either singly or wrapped in an Animation with a
 * leading float. Each call builds new objects, so nothing is cached between calls. Six getters
 * return null instead of frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static javax.microedition.khronos.opengles.GL10.GL_NEAREST;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class InuyashaSprites extends AnimationSet {

    public InuyashaSprites(GameActivity game) {
        super(game);

        // This must be assigned before any getter runs, because every region below reads
        // spriteSheet. GL_NEAREST selects nearest-neighbour sampling, which keeps a cell's edge
        // pixels from blending with the neighbouring cells.
        spriteSheet = new Texture(game, "inuyasha.png", GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Five 96x64 cells along the y=256 row, with x stepping by 96 from 384 to 768. The last
        // cell ends at 864, exactly where the getDefeatFrame cell begins.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 384, 256, 96, 64),
                new TextureRegion(spriteSheet, 480, 256, 96, 64),
                new TextureRegion(spriteSheet, 576, 256, 96, 64),
                new TextureRegion(spriteSheet, 672, 256, 96, 64),
                new TextureRegion(spriteSheet, 768, 256, 96, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Each frame is 96 * 3 = 288 pixels wide, starting at x=0. The sequence steps down one
        // 64-pixel row per frame (320, 384, 448), so each frame spans three 96-wide columns at
        // once.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 0, 320, 96 * 3, 64),
                new TextureRegion(spriteSheet, 0, 384, 96 * 3, 64),
                new TextureRegion(spriteSheet, 0, 448, 96 * 3, 64));
    }

    @Override
    public Animation getGuardFrame() {
        // Returns null, as do the other empty getters below, so callers must check the result
        // before drawing.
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
        // Frames step 64 pixels along row 0 from x=768 to 960. The cell at 960 ends at 1024, so
        // the sequence then wraps to x=0 of the next row at y=64.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Continues row 64 where the run animation stopped, using four 64-wide cells from x=64 to
        // 256.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // Switches to 96-wide cells on row 64. The first cell starts at 320, right where the last
        // jump frame ends (256 + 64).
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 320, 64, 96, 64),
                new TextureRegion(spriteSheet, 416, 64, 96, 64),
                new TextureRegion(spriteSheet, 512, 64, 96, 64),
                new TextureRegion(spriteSheet, 608, 64, 96, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Three cells finish the row at 896 + 96 = 992, and the fourth wraps to x=0 on row 128.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 64, 96, 64),
                new TextureRegion(spriteSheet, 800, 64, 96, 64),
                new TextureRegion(spriteSheet, 896, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64));
    }

    @Override
    public Animation reset() {
        // Seven 96-wide cells from x=96 to 672 on row 128, starting just after the last hurt
        // frame, which covers 0 to 96.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64),
                new TextureRegion(spriteSheet, 288, 128, 96, 64),
                new TextureRegion(spriteSheet, 384, 128, 96, 64),
                new TextureRegion(spriteSheet, 480, 128, 96, 64),
                new TextureRegion(spriteSheet, 576, 128, 96, 64),
                new TextureRegion(spriteSheet, 672, 128, 96, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Uses 64-wide cells on row 192 from 544 to 736. The row is shared with the victory frames
        // (160 to 416) and the swim frames, which start at 800.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 544, 192, 64, 64),
                new TextureRegion(spriteSheet, 608, 192, 64, 64),
                new TextureRegion(spriteSheet, 672, 192, 64, 64),
                new TextureRegion(spriteSheet, 736, 192, 64, 64));
    }

    @Override
    public Animation pause() {
        // Three 64-wide cells on row 320 from x=352 to 480. They begin where the 64-wide push cell
        // at 288 ends.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 352, 320, 64, 64),
                new TextureRegion(spriteSheet, 416, 320, 64, 64),
                new TextureRegion(spriteSheet, 480, 320, 64, 64));
    }

    @Override
    public Animation resume() {
        // A one-frame Animation, so the 480,192 cell is shown for as long as it plays. That cell
        // sits between the end of the victory frames (416 + 64) and the start of the crouch frames
        // at 544.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 480, 192, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Reuses the poison cell, so changing getPoisonFrame also changes what getCastFrame and
        // getShieldFrame return.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Burn, freeze, poison and blind take the four 64-wide cells from x=768 to 960 on row 128.
        // They start right where the reset frames end at 768.
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 960, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        // This status cell is 96 wide, unlike the other 64-wide status frames.
        return new TextureRegion(spriteSheet, 64, 192, 96, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Takes a 64-wide slice starting at 576,256, which is the left part of the third
        // special-animation frame.
        return new TextureRegion(spriteSheet, 576, 256, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Slow and frozen together use row 0 from x=0 through the cell at 704. The run animation
        // continues the same row from 768.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.10f,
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
        return new TextureRegion(spriteSheet, 864, 256, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 160, 192, 64, 64),
                new TextureRegion(spriteSheet, 224, 192, 64, 64),
                new TextureRegion(spriteSheet, 288, 192, 64, 64),
                new TextureRegion(spriteSheet, 352, 192, 64, 64),
                new TextureRegion(spriteSheet, 416, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Eight frames. The 192,256 cell is listed three times in a row, so it holds for three
        // frame slots. The sequence wraps from row 192 (800, 896) to row 256 (0 to 288).
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 800, 192, 96, 64),
                new TextureRegion(spriteSheet, 896, 192, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64),
                new TextureRegion(spriteSheet, 96, 256, 96, 64),
                new TextureRegion(spriteSheet, 0 + 192, 256, 96, 64),
                new TextureRegion(spriteSheet, 0 + 192, 256, 96, 64),
                new TextureRegion(spriteSheet, 0 + 192, 256, 96, 64),
                new TextureRegion(spriteSheet, 288, 256, 96, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // This cell is 64 wide but 96 tall, so it reaches from y=320 down to 416.
        return new TextureRegion(spriteSheet, 288, 320, 64, 96);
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
