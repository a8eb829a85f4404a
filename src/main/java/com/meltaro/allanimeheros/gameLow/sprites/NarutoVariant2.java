/*
 * Supplies one character's sprite frames as AnimationSet overrides, all cut from the single
 * texture loaded in the constructor. Each getter builds new TextureRegion and Animation objects on
 * every call from fixed pixel rectangles (x, y, width, height), so a caller that wants to reuse
 * frames must keep what it gets back. Most cells are 64x64 on a grid whose x runs from 0 to 960
 * and then wraps to x 0 on the next 64-pixel row; a few states use wider, taller or smaller cells.
 * Every rectangle refers to spriteSheet, so the constructor must have run before any getter.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static android.opengl.GLES20.GL_NEAREST;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class NarutoVariant2 extends AnimationSet{
    /**
     * Loads naruto_2.png into the inherited spriteSheet field with GL_NEAREST, OpenGL's
     * nearest-neighbour filter, so scaled pixels are copied rather than blended.
     */
    public NarutoVariant2(GameActivity context) {
        super(context);
        this.spriteSheet = new Texture(context, "naruto_2.png", GL_NEAREST);
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Four cells on row y=0 at x 640, 704, 768 and 832; the row's next cells, 896 and 960, start
     * the jump sequence.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.04f, new TextureRegion(spriteSheet,640,0,64,64), new TextureRegion(spriteSheet,704,0,64,64), new TextureRegion(spriteSheet,768,0,64,64), new TextureRegion(spriteSheet,832,0,64,64));
    }

    /**
     * Shows the grid wrap: after x=960 on row 0, the sequence continues at x=0 on row 64 and runs
     * to x=128.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,896,0,64,64),
                new TextureRegion(spriteSheet,960,0,64,64),
                new TextureRegion(spriteSheet,0,64,64,64),
                new TextureRegion(spriteSheet,64,64,64,64),
                new TextureRegion(spriteSheet,128,64,64,64));
    }

    /**
     * Picks up on row 64 where the jump ends, with seven cells from x=192 to x=576.
     */
    @Override
    public Animation getFallAnimation(){
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,192,64,64,64),
                new TextureRegion(spriteSheet,256,64,64,64),
                new TextureRegion(spriteSheet,320,64,64,64),
                new TextureRegion(spriteSheet,384,64,64,64),
                new TextureRegion(spriteSheet,448,64,64,64),
                new TextureRegion(spriteSheet,512,64,64,64),
                new TextureRegion(spriteSheet,576,64,64,64));
    }

    /**
     * Continues row 64 from x=640, wraps to row 128, then lists the cell at (64,128) four times in
     * a row, so that pose fills four of the twelve slots before the last cell at x=128.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,640,64,64,64),
                new TextureRegion(spriteSheet,704,64,64,64),
                new TextureRegion(spriteSheet,768,64,64,64),
                new TextureRegion(spriteSheet,832,64,64,64),
                new TextureRegion(spriteSheet,896,64,64,64),
                new TextureRegion(spriteSheet,960,64,64,64),
                new TextureRegion(spriteSheet,0,128,64,64),
                new TextureRegion(spriteSheet,64,128,64,64),
                new TextureRegion(spriteSheet,64,128,64,64),
                new TextureRegion(spriteSheet,64,128,64,64),
                new TextureRegion(spriteSheet,64,128,64,64),
                new TextureRegion(spriteSheet,128,128,64,64));
    }

    /**
     * Returns null, so any caller must check before drawing the result.
     */
    @Override
    public TextureRegion clear(){return null;}

    /**
     * The last cell (768,192) is listed twice, so the final pose takes two of the five slots.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,576,192,64,64),
                new TextureRegion(spriteSheet,640,192,64,64),
                new TextureRegion(spriteSheet,704,192,64,64),
                new TextureRegion(spriteSheet,768,192,64,64),
                new TextureRegion(spriteSheet,768,192,64,64));
    }

    /**
     * Two cells on row 384, to the right of the block frames.
     */
    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,704,384,64,64),
                new TextureRegion(spriteSheet,768,384,64,64));
    }

    /**
     * Returns null; callers must handle a missing push frame.
     */
    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    /**
     * The first four cells of row 0, from x=0 to x=192.
     */
    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.10f,
                new TextureRegion(spriteSheet,0,0,64,64),
                new TextureRegion(spriteSheet,64,0,64,64),
                new TextureRegion(spriteSheet,128,0,64,64),
                new TextureRegion(spriteSheet,192,0,64,64));
    }

    /**
     * Six cells on row 0 from x=256 to x=576, between the slow and run sequences.
     */
    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet,256,0,64,64),
                new TextureRegion(spriteSheet,320,0,64,64),
                new TextureRegion(spriteSheet,384,0,64,64),
                new TextureRegion(spriteSheet,448,0,64,64),
                new TextureRegion(spriteSheet,512,0,64,64),
                new TextureRegion(spriteSheet,576,0,64,64));
    }

    /**
     * Row 128 is packed without gaps after the reset frames: freeze at 672, then this cell at 736
     * (672+64), poison at 800, blind at 864 and sleep at 928, so this x is off the 64-pixel grid.
     */
    @Override
    public TextureRegion getCastFrame() {
        return new TextureRegion(spriteSheet,736,128,64,64);
    }

    /**
     * Two 96x96 cells at y=384; their 96-pixel height ends at y=480, where the knockback strip
     * begins.
     */
    @Override
    public Animation getGuardFrame() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,0,384,96,96),
                new TextureRegion(spriteSheet,96,384,96,96));
    }

    /**
     * Three 128x96 cells side by side, x 192, 320 and 448, directly right of the guard cells.
     */
    @Override
    public Animation getBlockFrame() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,192,384,128,96),
                new TextureRegion(spriteSheet,320,384,128,96),
                new TextureRegion(spriteSheet,448,384,128,96));
    }

    /**
     * Frames of mixed width laid end to end on row 128: 192+64=256, 256+96=352, 352+64=416,
     * 416+128=544, 544+128=672, where the freeze cell starts.
     */
    @Override
    public Animation reset() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet,192,128,64,64),
                new TextureRegion(spriteSheet,256,128,96,64),
                new TextureRegion(spriteSheet,352,128,64,64),
                new TextureRegion(spriteSheet,416,128,128,64),
                new TextureRegion(spriteSheet,544,128,128,64));
    }

    /**
     * Four cells on row 192 from x=320 to x=512, just before the crouch cells.
     */
    @Override
    public Animation resume() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet,320,192,64,64),
                new TextureRegion(spriteSheet,384,192,64,64),
                new TextureRegion(spriteSheet,448,192,64,64),
                new TextureRegion(spriteSheet,512,192,64,64));
    }

    /**
     * Three 64x32 half-height cells on y=480, below the guard cells.
     */
    @Override
    public Animation getKnockbackFrame() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,0,480,64,32),
                new TextureRegion(spriteSheet,64,480,64,32),
                new TextureRegion(spriteSheet,128,480,64,32));
    }

    /**
     * 96x64 cells: 832 and 928 fill the end of row 192 (928+96=1024), then x restarts at 0 on row
     * 256; the runs 288–480 and 576–672 appear twice, repeating those poses mid-sequence.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,832,192,96,64),
                new TextureRegion(spriteSheet,928,192,96,64),
                new TextureRegion(spriteSheet,0,256,96,64),
                new TextureRegion(spriteSheet,96,256,96,64),
                new TextureRegion(spriteSheet,192,256,96,64),
                new TextureRegion(spriteSheet,288,256,96,64),
                new TextureRegion(spriteSheet,384,256,96,64),
                new TextureRegion(spriteSheet,480,256,96,64),
                new TextureRegion(spriteSheet,288,256,96,64),
                new TextureRegion(spriteSheet,384,256,96,64),
                new TextureRegion(spriteSheet,480,256,96,64),
                new TextureRegion(spriteSheet,576,256,96,64),
                new TextureRegion(spriteSheet,672,256,96,64),
                new TextureRegion(spriteSheet,576,256,96,64),
                new TextureRegion(spriteSheet,672,256,96,64),
                new TextureRegion(spriteSheet,768,256,96,64),
                new TextureRegion(spriteSheet,864,256,96,64));
    }

    /**
     * A 64x96 rectangle at the origin, so it covers the first slow cell and the top half of the
     * cell below it on row 64.
     */
    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet,0,0,64,96);
    }

    /**
     * Eight cells across rows 384 and 448, then closes on the crouch cells (640,192) and (576,192)
     * in reverse order.
     */
    @Override
    public Animation pause() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 832, 384, 64, 64),
                new TextureRegion(spriteSheet, 896, 384, 64, 64),
                new TextureRegion(spriteSheet, 960, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 448, 64, 64),
                new TextureRegion(spriteSheet, 768, 448, 64, 64),
                new TextureRegion(spriteSheet, 832, 448, 64, 64),
                new TextureRegion(spriteSheet, 896, 448, 64, 64),
                new TextureRegion(spriteSheet, 960, 448, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64)
        );
    }

    /**
     * Four cells on row 192 from x=64 to x=256, right after the silence cell at x=0.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,64,192,64,64),
                new TextureRegion(spriteSheet,128,192,64,64),
                new TextureRegion(spriteSheet,192,192,64,64),
                new TextureRegion(spriteSheet,256,192,64,64));
    }

    /**
     * Fifteen consecutive cells across row 320, from x=0 to x=896.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,0,320,64,64),
                new TextureRegion(spriteSheet,64,320,64,64),
                new TextureRegion(spriteSheet,128,320,64,64),
                new TextureRegion(spriteSheet,192,320,64,64),
                new TextureRegion(spriteSheet,256,320,64,64),
                new TextureRegion(spriteSheet,320,320,64,64),
                new TextureRegion(spriteSheet,384,320,64,64),
                new TextureRegion(spriteSheet,448,320,64,64),
                new TextureRegion(spriteSheet,512,320,64,64),
                new TextureRegion(spriteSheet,576,320,64,64),
                new TextureRegion(spriteSheet,640,320,64,64),
                new TextureRegion(spriteSheet,704,320,64,64),
                new TextureRegion(spriteSheet,768,320,64,64),
                new TextureRegion(spriteSheet,832,320,64,64),
                new TextureRegion(spriteSheet,896,320,64,64));
    }

    /**
     * The cell right after the special sequence, at the end of row 320.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet,960, 320, 64, 64);
    }

    /**
     * Four 32x32 quarter cells filling the single 64x64 slot at (960,256): top-left, top-right,
     * bottom-left, bottom-right.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,960, 256, 32, 32),
                new TextureRegion(spriteSheet,992, 256, 32, 32),
                new TextureRegion(spriteSheet,960, 288, 32, 32),
                new TextureRegion(spriteSheet,992, 288, 32, 32));
    }

    /**
     * Returns null; callers must handle a missing shadow frame.
     */
    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    /**
     * Delegates to getPoisonFrame, so burn, poison and shield share the cell at (800,128); moving
     * that cell changes all three.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 800, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 928, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 864, 128, 64, 64);
    }

    /**
     * First cell of row 192, ahead of the victory frames.
     */
    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 0, 192, 64, 64);
    }
}
