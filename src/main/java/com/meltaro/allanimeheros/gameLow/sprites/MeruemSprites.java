/*
 * Maps one character's sprite sheet to the animations and single frames a fighter needs, by
 * cutting fixed rectangles out of one texture loaded once in the constructor. Every getter reads
 * the inherited spriteSheet field, builds fresh Animation or TextureRegion objects on each call,
 * and shares no other state. Frames sit on rows at 0, 64, 128, 192, 256 and 352, with cells mostly
 * 64 wide and some 96 wide.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class MeruemSprites extends AnimationSet {

    /**
     * The superclass is built first, then spriteSheet is assigned, so the texture exists before
     * any getter can cut regions from it.
     */
    public MeruemSprites(GameActivity gameActivity) {
        super(gameActivity);
        // 9728 = GL_NEAREST texture filter
        spriteSheet = new Texture(gameActivity, "meruem.png", 9728);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Six distinct 64x96 frames run along row 256 from 512 to 832, then the 832 frame repeats
        // six more times, so the last pose fills seven of the twelve slots.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,512, 256, 64,96),
                new TextureRegion(spriteSheet,576, 256, 64,96),
                new TextureRegion(spriteSheet,640, 256, 64,96),
                new TextureRegion(spriteSheet,704, 256, 64,96),
                new TextureRegion(spriteSheet,768, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96),
                new TextureRegion(spriteSheet,832, 256, 64,96));
    }

    @Override
    public Animation getWalkAnimation() {
        // Five 64x64 frames step by 64 along row 192, from 512 to 768.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,512, 192, 64,64),
                new TextureRegion(spriteSheet,576, 192, 64,64),
                new TextureRegion(spriteSheet,640, 192, 64,64),
                new TextureRegion(spriteSheet,704, 192, 64,64),
                new TextureRegion(spriteSheet,768, 192, 64,64));
    }

    @Override
    public Animation getGuardFrame() {
        // The guard, knockback, block and skill getters all return null, so any caller must check
        // for null before drawing them.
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
        // Returns the same texture that every region in this class points into.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Five 96-wide frames run from 512 to 896 on row 0, ending at 992; the sixth frame
        // continues at the start of row 64 and is only 64 wide.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 512, 0, 96,64),
                new TextureRegion(spriteSheet, 608, 0, 96,64),
                new TextureRegion(spriteSheet, 704, 0, 96,64),
                new TextureRegion(spriteSheet, 800, 0, 96,64),
                new TextureRegion(spriteSheet, 896, 0, 96,64),
                new TextureRegion(spriteSheet, 0, 64, 64,64));
    }

    @Override
    public Animation getJumpAnimation()
    {
        // The x offsets follow the mixed widths: 64 and 128 for 64-wide cells, then 192 and 288
        // for 96-wide cells, then 384 and 448.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,64, 64, 64,64),
                new TextureRegion(spriteSheet,128, 64, 64,64),
                new TextureRegion(spriteSheet,192,64, 96,64),
                new TextureRegion(spriteSheet,288,64, 96,64),
                new TextureRegion(spriteSheet,384, 64, 64,64),
                new TextureRegion(spriteSheet,448, 64, 64,64));
    }

    @Override
    public Animation getFallAnimation()
    {
        // Continues row 64 right after the jump frames, in 64-wide steps from 512 to 704.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,512, 64, 64,64),
                new TextureRegion(spriteSheet,576, 64, 64,64),
                new TextureRegion(spriteSheet,640, 64, 64,64),
                new TextureRegion(spriteSheet,704, 64, 64,64));
    }

    @Override
    public Animation getHurtAnimation()
    {
        // Takes the last four 64-wide cells of row 64, 768 to 960.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,768, 64, 64,64),
                new TextureRegion(spriteSheet,832, 64, 64,64),
                new TextureRegion(spriteSheet,896, 64, 64,64),
                new TextureRegion(spriteSheet,960, 64, 64,64));
    }

    @Override
    public Animation getCrouchAnimation()
    {
        // Row 128 holds three 64-wide, three 96-wide and two 64-wide cells, so x runs 0, 64, 128,
        // 192, 288, 384, 480, 544.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,0, 128, 64,64),
                new TextureRegion(spriteSheet, 64, 128,64,64),
                new TextureRegion(spriteSheet,128, 128, 64,64),
                new TextureRegion(spriteSheet,192,128, 96,64),
                new TextureRegion(spriteSheet,288, 128, 96,64),
                new TextureRegion(spriteSheet,384,128,96,64),
                new TextureRegion(spriteSheet,480,128,64,64),
                new TextureRegion(spriteSheet,544,128,64,64));
    }

    @Override
    public Animation pause()
    {
        // Uses the two row-192 cells at 256 and 320, between the victory frames and the resume
        // frames.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,256, 192, 64,64),
                new TextureRegion(spriteSheet, 320, 192,64,64));
    }

    @Override
    public Animation reset()
    {
        // Row 352 cells from 64 to 256; the cell at 0 is the defeat frame.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,64, 352, 64,64),
                new TextureRegion(spriteSheet, 128, 352,64,64),
                new TextureRegion(spriteSheet,192, 352, 64,64),
                new TextureRegion(spriteSheet,256,352, 64,64));
    }

    @Override
    public Animation resume()
    {
        // Row-192 cells at 384 and 448, just before the walk frames that start at 512.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,384, 192, 64,64),
                new TextureRegion(spriteSheet,448, 192,64,64));
    }

    @Override
    public TextureRegion getCastFrame()
    {
        // Returns the poison region at (736, 128) rather than a frame of its own.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame()
    {
        // The status frames share row 128 after the crouch frames: burn 608, freeze 672, poison
        // 736, blind 800, sleep 864, silence 928.
        return new TextureRegion(spriteSheet,608, 128, 64,64);
    }

    @Override
    public TextureRegion getFreezeFrame()
    {
        return new TextureRegion(spriteSheet,672, 128, 64,64);
    }

    @Override
    public TextureRegion getPoisonFrame()
    {
        return new TextureRegion(spriteSheet,736, 128, 64,64);
    }

    @Override
    public TextureRegion getShieldFrame()
    {
        // Like the cast frame, this returns the poison region.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet,864, 128, 64,64);
    }

    @Override
    public TextureRegion getBlindFrame()
    {
        return new TextureRegion(spriteSheet,800, 128, 64,64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        // The only 96-wide status frame; 928 + 96 reaches the 1024 edge of the row.
        return new TextureRegion(spriteSheet,928, 128, 96,64);
    }

    @Override
    public Animation getSlowAnimation()
    {
        // The first four 64-wide cells of row 0, ahead of the frozen frames at 256 to 448 and the
        // run frames at 512.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,0, 0, 64,64),
                new TextureRegion(spriteSheet,64, 0, 64,64),
                new TextureRegion(spriteSheet,128, 0, 64,64),
                new TextureRegion(spriteSheet,192, 0, 64,64));
    }

    @Override
    public Animation getFrozenAnimation()
    {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,256, 0, 64,64),
                new TextureRegion(spriteSheet,320, 0, 64,64),
                new TextureRegion(spriteSheet,384, 0, 64,64),
                new TextureRegion(spriteSheet,448, 0, 64,64));
    }

    @Override
    public TextureRegion getDefeatFrame()
    {
        // Shares row 352 with the reset frames and sits in its leftmost cell.
        return new TextureRegion(spriteSheet,0, 352, 64,64);
    }

    @Override
    public Animation getVictoryAnimation()
    {
        // Row 192 cells 0 to 192, with a slower 0.12f value than the other animations.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,0, 192, 64,64),
                new TextureRegion(spriteSheet,64, 192,64,64),
                new TextureRegion(spriteSheet, 128, 192, 64,64),
                new TextureRegion(spriteSheet,192, 192, 64,64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Eleven 64x96 slots on row 256: the frame at 256 appears twice in a row, and the 384/448
        // pair plays twice at the end.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,0, 256, 64,96),
                new TextureRegion(spriteSheet,64, 256, 64,96),
                new TextureRegion(spriteSheet,128, 256, 64,96),
                new TextureRegion(spriteSheet,192, 256, 64,96),
                new TextureRegion(spriteSheet,256, 256, 64,96),
                new TextureRegion(spriteSheet,256, 256, 64,96),
                new TextureRegion(spriteSheet,320, 256, 64,96),
                new TextureRegion(spriteSheet,384, 256, 64,96),
                new TextureRegion(spriteSheet,448, 256, 64,96),
                new TextureRegion(spriteSheet,384, 256, 64,96),
                new TextureRegion(spriteSheet,448, 256, 64,96));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Push, clear and shadow fill the end of row 192 at 832, 896 and 960.
        return new TextureRegion(spriteSheet,832, 192, 64,64);
    }

    @Override
    public TextureRegion clear()
    {
        return new TextureRegion(spriteSheet,896, 192, 64,64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return new TextureRegion(spriteSheet,960, 192, 64,64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // A 64x96 cell on row 256, right after the 832 frame that ends the special animation.
        return new TextureRegion(spriteSheet,896, 256, 64,96);
    }
}
