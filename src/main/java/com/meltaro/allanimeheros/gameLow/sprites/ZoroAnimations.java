/*
 * Supplies one hero's drawable frames by cutting fixed pixel rectangles out of a single sprite
 * sheet texture, which the constructor loads once into the inherited spriteSheet field. Each
 * override of AnimationSet wraps its rectangles in new TextureRegion objects, and the multi-frame
 * states group them into an Animation with a per-state float timing value. Each rectangle reads as
 * x, y, width and height on the sheet, so frames 64, 128, 192 or 256 pixels wide sit side by side
 * in rows whose y is a multiple of 64. No state changes after construction, so the getters can be
 * called in any order once the object exists.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class ZoroAnimations extends AnimationSet {

    /**
     * The superclass constructor runs first, then the sheet is loaded with GL_NEAREST so scaled
     * pixel art samples the nearest texel instead of blurring; every getter below reads this
     * texture.
     */
    public ZoroAnimations(GameActivity gameActivity) {
        super(gameActivity);
        spriteSheet = new Texture(gameActivity, "zoro.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Opens on (640,384) and closes on (640,384) then (704,384), the same two cells that end
        // getSwimAnimation, so editing those cells changes both. The wide frames on row 448 are
        // packed left to right, each x being the previous x plus its width.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 640, 384, 64, 64), new TextureRegion(spriteSheet, 768, 384, 64, 64),
                new TextureRegion(spriteSheet, 832, 384, 64, 64), new TextureRegion(spriteSheet, 896, 384, 64, 64),
                new TextureRegion(spriteSheet, 0, 448, 128, 64), new TextureRegion(spriteSheet, 128, 448, 128, 64),
                new TextureRegion(spriteSheet, 256, 448, 64, 64), new TextureRegion(spriteSheet, 320, 448, 128, 64),
                new TextureRegion(spriteSheet, 448, 448, 128, 64), new TextureRegion(spriteSheet, 576, 448, 128, 64),
                new TextureRegion(spriteSheet, 704, 448, 64, 64), new TextureRegion(spriteSheet, 640, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 384, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Three 64-pixel cells at x 768, 832 and 896 finish row 448 after the special frames.
        return new Animation(0.05f, new TextureRegion(spriteSheet, 768, 448, 64, 64), new TextureRegion(spriteSheet, 832, 448, 64, 64),
                new TextureRegion(spriteSheet, 896, 448, 64, 64));
    }

    @Override
    public Animation getGuardFrame() {
        // Widths grow 64, 128, 256, 256, 256, and each x is the previous x plus width: 0+64=64,
        // 64+128=192, 192+256=448, 448+256=704.
        return new Animation(0.05f, new TextureRegion(spriteSheet, 0, 576, 64, 64), new TextureRegion(spriteSheet, 64, 576, 128, 64),
                new TextureRegion(spriteSheet, 192, 576, 256, 64), new TextureRegion(spriteSheet, 448, 576, 256, 64),
                new TextureRegion(spriteSheet, 704, 576, 256, 64));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Mixes 128-pixel squares with one 64-pixel and one 192-pixel cell; the 192 square at x
        // 576 ends at 768, where the next frame starts. The sequence returns through (128,640) to
        // (0,640), so it ends on the frame it began with.
        return new Animation(0.05f, new TextureRegion(spriteSheet, 0, 640, 128, 128), new TextureRegion(spriteSheet, 128, 640, 64, 64),
                new TextureRegion(spriteSheet, 192, 640, 128, 128), new TextureRegion(spriteSheet, 320, 640, 128, 128),
                new TextureRegion(spriteSheet, 448, 640, 128, 128), new TextureRegion(spriteSheet, 576, 640, 192, 192),
                new TextureRegion(spriteSheet, 768, 640, 128, 128), new TextureRegion(spriteSheet, 896, 640, 128, 128),
                new TextureRegion(spriteSheet, 0, 768, 128, 128), new TextureRegion(spriteSheet, 128, 640, 64, 64),
                new TextureRegion(spriteSheet, 0, 640, 128, 128));
    }

    @Override
    public Animation getBlockFrame() {
        // Four 256-by-64 strips fill row 512 exactly, from x 0 to 1024.
        return new Animation(0.05f, new TextureRegion(spriteSheet, 0, 512, 256, 64), new TextureRegion(spriteSheet, 256, 512, 256, 64),
                new TextureRegion(spriteSheet, 512, 512, 256, 64), new TextureRegion(spriteSheet, 768, 512, 256, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Reuses the last two frames of getGuardFrame at (448,576) and (704,576), so changing
        // those guard cells changes this animation too.
        return new Animation(0.05f, new TextureRegion(spriteSheet, 448, 576, 256, 64), new TextureRegion(spriteSheet, 704, 576, 256, 64));
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the same Texture field loaded in the constructor; every region built by this
        // class points at it.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Starts on row 0 right after the frozen frames and wraps onto row 64; the 128-pixel frame
        // at x 896 ends exactly at x 1024.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 0, 64, 64), new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 128, 64), new TextureRegion(spriteSheet, 0, 64, 128, 64),
                new TextureRegion(spriteSheet, 128, 64, 128, 64), new TextureRegion(spriteSheet, 256, 64, 128, 64),
                new TextureRegion(spriteSheet, 384, 64, 128, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Continues row 64 where the run frames stop at x 512 and spills into row 128 at x 0.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 512, 64, 128, 64), new TextureRegion(spriteSheet, 640, 64, 128, 64),
                new TextureRegion(spriteSheet, 768, 64, 128, 64), new TextureRegion(spriteSheet, 896, 64, 128, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // Picks up row 128 at x 128, right after the last jump frame, and ends with a 64-pixel
        // cell at the start of row 192.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 128, 128, 64, 64), new TextureRegion(spriteSheet, 192, 128, 128, 64),
                new TextureRegion(spriteSheet, 320, 128, 128, 64), new TextureRegion(spriteSheet, 448, 128, 128, 64),
                new TextureRegion(spriteSheet, 576, 128, 128, 64), new TextureRegion(spriteSheet, 704, 128, 128, 64),
                new TextureRegion(spriteSheet, 832, 128, 128, 64), new TextureRegion(spriteSheet, 960, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Skips x 384 to 512 on row 192, the 128-pixel cell that getPushFrame returns on its own.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 64, 192, 64, 64), new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64), new TextureRegion(spriteSheet, 256, 192, 128, 64),
                new TextureRegion(spriteSheet, 512, 192, 128, 64), new TextureRegion(spriteSheet, 640, 192, 128, 64),
                new TextureRegion(spriteSheet, 768, 192, 128, 64), new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64));
    }

    @Override
    public Animation reset() {
        // After four rising frames, the two 128-pixel cells at x 448 and 576 alternate five times
        // before the last two 64-pixel cells, lengthening the animation without using more sheet
        // space.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 128, 256, 64, 64), new TextureRegion(spriteSheet, 192, 256, 128, 64),
                new TextureRegion(spriteSheet, 320, 256, 128, 64), new TextureRegion(spriteSheet, 448, 256, 128, 64),
                new TextureRegion(spriteSheet, 576, 256, 128, 64), new TextureRegion(spriteSheet, 448, 256, 128, 64),
                new TextureRegion(spriteSheet, 576, 256, 128, 64), new TextureRegion(spriteSheet, 448, 256, 128, 64),
                new TextureRegion(spriteSheet, 576, 256, 128, 64), new TextureRegion(spriteSheet, 448, 256, 128, 64),
                new TextureRegion(spriteSheet, 576, 256, 128, 64), new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Shares the 0.09f timing of resume() and takes the last two cells of row 256.
        return new Animation(0.09f, new TextureRegion(spriteSheet, 896, 256, 64, 64), new TextureRegion(spriteSheet, 960, 256, 64, 64));
    }

    @Override
    public Animation pause() {
        // Has no frames and returns null, so any caller must check before using the result.
        return null;
    }

    @Override
    public Animation resume() {
        return new Animation(0.09f, new TextureRegion(spriteSheet, 0, 256, 64, 64), new TextureRegion(spriteSheet, 64, 256, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Returns null like pause(), so callers must handle a missing cast frame.
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Status frames are single 64-pixel cells on row 320: poison at x 0, freeze 64, burn 128,
        // blind 192, sleep 256, silence 320.
        return new TextureRegion(spriteSheet, 128, 320, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 64, 320, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 0, 320, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Delegates to getPoisonFrame, so shield and poison draw the identical cell at (0,320),
        // each call getting its own region object.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 256, 320, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 192, 320, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 320, 320, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // The slowest timing in the class, 0.15f, spread over the first four cells of row 0.
        return new Animation(0.15f, new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64), new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight 64-pixel cells continue row 0 from x 256 to 704, stopping where the run frames
        // begin at 768.
        return new Animation(0.12f, new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64), new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64), new TextureRegion(spriteSheet, 704, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 960, 384, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Three cells follow the silence frame on row 320, from x 384 to 512.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 384, 320, 64, 64), new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Runs from x 576 on row 320 into row 384 and ends on the two cells that
        // getSpecialAnimation opens and closes with.
        return new Animation(0.04f, new TextureRegion(spriteSheet, 576, 320, 64, 64), new TextureRegion(spriteSheet, 640, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 128, 64), new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64), new TextureRegion(spriteSheet, 960, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 128, 64), new TextureRegion(spriteSheet, 128, 384, 128, 64),
                new TextureRegion(spriteSheet, 256, 384, 128, 64), new TextureRegion(spriteSheet, 384, 384, 128, 64),
                new TextureRegion(spriteSheet, 512, 384, 128, 64), new TextureRegion(spriteSheet, 640, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 384, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 384, 192, 128, 64);
    }

    @Override
    public TextureRegion clear() {
        // Returns the 64-pixel cell at (832,256), between the reset frames and the crouch frames
        // on row 256.
        return new TextureRegion(spriteSheet, 832, 256, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, so callers must check before drawing a shadow.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
       // Taken from row 768 beside the 128-pixel knockback frame at (0,768).
       return new TextureRegion(spriteSheet, 128, 768, 64, 64);
    }


}
