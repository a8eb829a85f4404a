/*
 * Builds every animation and single frame for one fighter by cutting fixed pixel rectangles out of
 * one texture loaded from naruto.png. The sheet is a grid of 64-pixel cells read left to right and
 * top to bottom. x steps by 64, or by 128 for wide frames, and after x=960 it wraps to the next
 * 64-pixel row. Each getter builds fresh Animation and TextureRegion objects on every call from
 * the spriteSheet set in the constructor. Eight getters return null instead of a frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class NarutoSprites2 extends AnimationSet {

    /**
     * Loads the texture once. Every getter below reads spriteSheet, so all regions index into this
     * one image.
     */
    public NarutoSprites2(GameActivity glGame) {
        super(glGame);
        // GL_NEAREST filtering takes the nearest texel without blending, so scaled frames stay
        // blocky and no colour bleeds in from a neighbouring cell.
        spriteSheet = new Texture(glGame, "naruto.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getRunAnimation() {
        // Uses columns 12 to 15 of the top row, since 768/64 = 12. The last frame ends at 960+64 =
        // 1024, the right edge of the area every getter here addresses.
        return new Animation(0.04f,
                            new TextureRegion(spriteSheet, 768, 0, 64, 64),
                            new TextureRegion(spriteSheet, 832, 0, 64, 64),
                            new TextureRegion(spriteSheet, 896, 0, 64, 64),
                            new TextureRegion(spriteSheet, 960, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Uses columns 0 to 4 of the second row (y=64). getFallAnimation picks up at column 5 on
        // the same row.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Runs off the end of row y=64 after column 15 (x=960) and wraps to columns 0 and 1 of row
        // y=128, seven frames in all.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Starts with two 64-wide cells also used by getSwimAnimation, then switches to 128-wide
        // frames that step x by 128, so 896 is the last x on a row before wrapping to x=0. The
        // final two entries, (512,320) and (640,320), are also the last two frames of
        // getSwimAnimation. That gives 18 frames in all.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 128, 64),
                new TextureRegion(spriteSheet, 896, 320, 128, 64),
                new TextureRegion(spriteSheet, 0, 384, 128, 64),
                new TextureRegion(spriteSheet, 128, 384, 128, 64),
                new TextureRegion(spriteSheet, 256, 384, 128, 64),
                new TextureRegion(spriteSheet, 384, 384, 128, 64),
                new TextureRegion(spriteSheet, 512, 384, 128, 64),
                new TextureRegion(spriteSheet, 640, 384, 128, 64),
                new TextureRegion(spriteSheet, 768, 384, 128, 64),
                new TextureRegion(spriteSheet, 896, 384, 128, 64),
                new TextureRegion(spriteSheet, 0, 448, 128, 64),
                new TextureRegion(spriteSheet, 128, 448, 128, 64),
                new TextureRegion(spriteSheet, 256, 448, 128, 64),
                new TextureRegion(spriteSheet, 384, 448, 128, 64),
                new TextureRegion(spriteSheet, 512, 320, 128, 64),
                new TextureRegion(spriteSheet, 640, 320, 128, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null, like the other seven stubs in this class, so a caller must check for null
        // before drawing.
        return null;
    }

    @Override
    public Animation getWalkAnimation() {
        return null;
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
    public Texture getSpriteSheet() {
        // Returns the same texture that every region in this class points into.
        return spriteSheet;
    }

    @Override
    public Animation reset() {
        // Uses eight cells, columns 2 to 9 of row y=128, directly after the two hurt frames on
        // that row.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64),
                new TextureRegion(spriteSheet, 512, 128, 64, 64),
                new TextureRegion(spriteSheet, 576, 128, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Uses columns 4 and 5 of row y=192, between the victory cells and the resume cells.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64));
    }

    @Override
    public Animation pause() {
        // Repeats the two crouch cells three times, giving six frames with the same 0.2f value as
        // getCrouchAnimation.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    @Override
    public Animation resume() {
        // Uses columns 6 and 7 of row y=192. The swim and special frames start at column 8.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64));
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so cast, shield and poison all show the cell at (768,128).
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Burn, freeze, poison, blind, sleep and silence each take one cell from columns 10 to 15
        // of row y=128; x=640 is 640/64 = column 10. Blind at x=832 sits before sleep at x=896.
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Uses the same delegation as getCastFrame, so changing getPoisonFrame changes this frame
        // too.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 960, 128, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses columns 0 to 3 of the top row, with the same 0.1f value as getFrozenAnimation,
        // which follows on that row.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Uses columns 4 to 11 of the top row (x from 256 to 704), ending just before the run
        // frames at x=768.
        return new Animation(0.1f,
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
        // Takes column 9 of row y=448. That is next to the aura cell at column 8 and after the
        // last wide special frame, which covers x from 384 to 512.
        return new TextureRegion(spriteSheet, 576, 448, 64, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 512, 448, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Uses columns 0 to 3 of row y=192, the row that crouch, resume and swim continue.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Holds 19 frames. Two 64-wide cells at columns 8 and 9 of row y=192 come first. Then come
        // 128-wide frames from x=640, wrapping after x=896 through rows y=256 and y=320; a wide
        // frame at x=896 ends exactly at 1024.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 128, 64),
                new TextureRegion(spriteSheet, 768, 192, 128, 64),
                new TextureRegion(spriteSheet, 896, 192, 128, 64),
                new TextureRegion(spriteSheet, 0, 256, 128, 64),
                new TextureRegion(spriteSheet, 128, 256, 128, 64),
                new TextureRegion(spriteSheet, 256, 256, 128, 64),
                new TextureRegion(spriteSheet, 384, 256, 128, 64),
                new TextureRegion(spriteSheet, 512, 256, 128, 64),
                new TextureRegion(spriteSheet, 640, 256, 128, 64),
                new TextureRegion(spriteSheet, 768, 256, 128, 64),
                new TextureRegion(spriteSheet, 896, 256, 128, 64),
                new TextureRegion(spriteSheet, 0, 320, 128, 64),
                new TextureRegion(spriteSheet, 128, 320, 128, 64),
                new TextureRegion(spriteSheet, 256, 320, 128, 64),
                new TextureRegion(spriteSheet, 384, 320, 128, 64),
                new TextureRegion(spriteSheet, 512, 320, 128, 64),
                new TextureRegion(spriteSheet, 640, 320, 128, 64));
    }
}
