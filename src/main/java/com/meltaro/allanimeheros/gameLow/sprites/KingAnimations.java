/*
 * Cuts the king's sprite sheet into frames and animations for the AnimationSet it extends. The
 * constructor loads one texture into the inherited spriteSheet field, and each override then
 * builds its result from fixed rectangles of that texture, so every getter depends on the
 * constructor having run first. The getters that return a frame or animation build new objects on
 * each call rather than caching them. Three of them return null instead of a frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Holds all of the sprite animations for the king.
 */
public class KingAnimations extends AnimationSet
{
    /**
     * Loads the king sprite sheet.
     */
    public KingAnimations(GameActivity main)
    {
        super(main);
        // GL_NEAREST is the OpenGL nearest-neighbour filter constant, so the small pixel cells are
        // sampled without smoothing between texels.
        spriteSheet = new Texture(main, "king.png", GLES20.GL_NEAREST);
    }

    /*
     * These methods create and return the frames and animations
     * cut from the king sprite sheet.
     */
    @Override
    public Animation getSpecialAnimation()
    {
        // Uses 96-pixel cells on the row at 384 rather than the 64-pixel cells used elsewhere; the
        // first coordinate steps by 96 from 0 to 576, and the cell at 576 is listed five times, so
        // the last pose fills five of the eleven slots.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 384, 96, 96),
                new TextureRegion(spriteSheet, 96, 384, 96, 96),
                new TextureRegion(spriteSheet, 192, 384, 96, 96),
                new TextureRegion(spriteSheet, 288, 384, 96, 96),
                new TextureRegion(spriteSheet, 384, 384, 96, 96),
                new TextureRegion(spriteSheet, 480, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96));
    }

    @Override
    public Animation getWalkAnimation()
    {
        // Walk frames sit on the row at 192, from 640 to 896 in steps of 64, and the row continues
        // into getGuardFrame.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64));
    }

    @Override
    public Animation getGuardFrame()
    {
        // The first guard frame is the last cell of row 192 at 960; since 960 plus 64 reaches
        // 1024, the next frame wraps to x 0 on the next row down, 256, and the remaining three
        // follow at 64, 128 and 192.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64));
    }

    @Override public Animation getKnockbackFrame()
    {
        // Seven cells continue the 256 row right where getGuardFrame stopped, running from 256 to
        // 640.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64),
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64));
    }

    @Override
    public Animation getBlockFrame()
    {
        // Block frames are 96 wide on the row at 320, so seven of them span 0 to 672, which is
        // where getSkillAnimation starts on the same row.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96, 320, 96, 64),
                new TextureRegion(spriteSheet, 192, 320, 96, 64),
                new TextureRegion(spriteSheet, 288, 320, 96, 64),
                new TextureRegion(spriteSheet, 384, 320, 96, 64),
                new TextureRegion(spriteSheet, 480, 320, 96, 64),
                new TextureRegion(spriteSheet, 576, 320, 96, 64));
    }
    @Override
    public Animation getSkillAnimation()
    {
        // Five 64-wide cells from 672 to 928 finish row 320, the last one ending at 992.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 672, 320, 64, 64),
                new TextureRegion(spriteSheet, 736, 320, 64, 64),
                new TextureRegion(spriteSheet, 800, 320, 64, 64),
                new TextureRegion(spriteSheet, 864, 320, 64, 64),
                new TextureRegion(spriteSheet, 928, 320, 64, 64));
    }

    @Override
    public Texture getSpriteSheet() {
        // Hands back the texture assigned in the constructor rather than building anything new.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation()
    {
        // Row 0 is shared by getSlowAnimation, getFrozenAnimation, this method and
        // getJumpAnimation; here the cell at 704 appears five times, so after three moving frames
        // the last pose holds for the remaining five of eight slots.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation()
    {
        // Same layout as getRunAnimation: four distinct cells from 768 to 960, with the last one
        // repeated so it fills five of eight slots.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64));
    }

    @Override
    public Animation getFallAnimation()
    {
        // The cell at 192 on row 64 is listed seven times, so the last pose takes seven of the ten
        // slots.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation()
    {
        // The opening cell at 256 is held for five slots before six 96-wide cells run from 352 to
        // 928, which ends exactly at 1024.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 352, 64, 96, 64),
                new TextureRegion(spriteSheet, 448, 64, 96, 64),
                new TextureRegion(spriteSheet, 544, 64, 96, 64),
                new TextureRegion(spriteSheet, 640, 64, 96, 64),
                new TextureRegion(spriteSheet, 736, 64, 96, 64),
                new TextureRegion(spriteSheet, 832, 64, 96, 64),
                new TextureRegion(spriteSheet, 928, 64, 96, 64));
    }

    @Override
    public Animation reset()
    {
        // Starts with four copies of the cell that getHurtAnimation opens with, then alternates
        // between the cells at 96 and 192 on row 128; the three 96-wide cells there cover 0 to
        // 288, where getBurnFrame's cell begins.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 256, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64));
    }

    @Override
    public Animation getCrouchAnimation()
    {
        // Two cells at 864 and 928 on row 128, with the larger 0.12f value shared by the slow,
        // frozen and victory animations.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 64, 64));
    }

    @Override
    public Animation pause()
    {
        // Five cells on row 384 beginning at 672, just past the last 96-wide cell of
        // getSpecialAnimation.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 672, 384, 64, 64),
                new TextureRegion(spriteSheet, 736, 384, 64, 64),
                new TextureRegion(spriteSheet, 800, 384, 64, 64),
                new TextureRegion(spriteSheet, 864, 384, 64, 64),
                new TextureRegion(spriteSheet, 928, 384, 64, 64));
    }

    @Override
    public Animation resume()
    {
        // A single-cell Animation built from x 0 on row 192; getSwimAnimation takes the cells that
        // follow it.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 192, 64, 64));
    }
    @Override
    public TextureRegion getCastFrame()
    {
        // Returns a new region with the same rectangle as getPoisonFrame, so moving the poison
        // cell also moves this one.
        return getPoisonFrame();
    }
    @Override
    public TextureRegion getBurnFrame()
    {
        // Status frames share row 128 in 64-wide cells from 288 to 608: burn, freeze, poison,
        // blind, sleep and silence, in that order along the row.
        return new TextureRegion(spriteSheet, 288, 128, 64, 64);
    }
    @Override
    public TextureRegion getFreezeFrame()
    {
        return new TextureRegion(spriteSheet, 352, 128, 64, 64);
    }
    @Override
    public TextureRegion getPoisonFrame()
    {
        return new TextureRegion(spriteSheet, 416, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Also shares the poison cell, like getCastFrame.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame()
    {
        return new TextureRegion(spriteSheet, 544, 128, 64, 64);
    }
    @Override
    public TextureRegion getBlindFrame()
    {
        return new TextureRegion(spriteSheet, 480, 128, 64, 64);
    }

    @Override public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 608, 128, 64, 64);
    }

    /**
     * Creates the slow animation.
     * @return the animation
     */
    @Override
    public Animation getSlowAnimation()
    {
        // Takes the first four cells of row 0; the first one is the same rectangle that
        // getAuraFrame returns.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    /**
     * Creates the frozen animation.
     * @return the animation
     */
    @Override
    public Animation getFrozenAnimation()
    {
        // The next four cells of row 0, from 256 to 448, ending just before getRunAnimation's
        // first cell at 512.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64));
    }

    @Override public TextureRegion getDefeatFrame() {
        // Sits on the row at 448, which is 384 plus 64, directly beneath the first cell used by
        // pause at 672.
        return new TextureRegion(spriteSheet, 672, 448, 64, 64);
    }
    @Override
    public Animation getVictoryAnimation()
    {
        // Three cells at 672, 736 and 800 on row 128, directly after the silence cell, which ends
        // at 672.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 672, 128, 64, 64),
                new TextureRegion(spriteSheet, 736, 128, 64, 64),
                new TextureRegion(spriteSheet, 800, 128, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Nine cells from 64 to 576 on row 192, between the resume cell at 0 and the walk cells at
        // 640.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64));
    }

    /**
     * The king has no push frame.
     * @return null
     */
    @Override
    public TextureRegion getPushFrame()
    {
        // Returns null rather than a region, so any caller has to handle a missing frame.
        return null;
    }

    @Override
    public TextureRegion clear() {
        // Also returns null, and nothing on the sheet is read.
        return null;
    }

    /**
     * Creates the aura frame.
     * @return the frame
     */
    @Override
    public TextureRegion getAuraFrame()
    {
        // Reuses the top-left cell, the same rectangle as the first frame of getSlowAnimation.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

    /**
     * The king has no shadow frame.
     * @return null
     */
    @Override
    public TextureRegion getShadowFrame() {
        // Returns null like getPushFrame, so drawing code has to allow for there being no shadow
        // region.
        return null;
    }
}
