/*
 * Supplies another character's frames from one texture loaded in the constructor, cutting fixed
 * pixel rectangles (x, y, width, height) out of it and building a new Animation or TextureRegion
 * on each getter call. Ten getters return null instead of frames, among them walk, guard, cast,
 * push and shadow, so a caller must check the result before drawing. Frame sizes go beyond the 64
 * cell, with 96 by 128 jump frames and 160 by 96 special frames, and each sequence picks up where
 * a neighbouring one ends on the sheet.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class KanekiSpriteSet extends AnimationSet{

    public KanekiSpriteSet(GameActivity context){
        super(context);
        // Assigned right after super so the field is set before any getter reads it; nearest
        // filtering keeps the packed cells from blending at their edges.
        this.spriteSheet = new Texture(context, "kaneki.png", GLES20.GL_NEAREST);
    }


    @Override
    public Animation getSpecialAnimation() {
        // Four frames, each 160 wide and 96 tall, laid side by side on row 320 and covering x=0 to
        // 640.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 320, 160, 96),
                new TextureRegion(spriteSheet, 160, 320, 160, 96),
                new TextureRegion(spriteSheet, 320, 320, 160, 96),
                new TextureRegion(spriteSheet, 480, 320, 160, 96));
    }

    @Override
    public Animation getWalkAnimation() {
        // Walk, guard, knockback, block and skill all return null for this character, so the
        // caller gets nothing to play in those states.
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
    public Animation getSkillAnimation() {
        return null;
    }


    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation(){
        // Two cells at x=640 and 704 of row 0, right after the frozen frames end at 640.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64));
    }



    @Override
    public Animation getJumpAnimation(){
        // Three frames 96 wide and 128 tall from row 64, so they reach down to y=192; x runs 0,
        // 96, 192.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 64, 96, 128),
                new TextureRegion(spriteSheet, 96, 64, 96, 128),
                new TextureRegion(spriteSheet, 192, 64, 96, 128));

    }

    @Override
    public Animation getFallAnimation(){
        // Continues the same 128-tall strip at x=288, where jump ends, through 480 + 96 = 576.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 288, 64, 96, 128),
                new TextureRegion(spriteSheet, 384, 64, 96, 128),
                new TextureRegion(spriteSheet, 480, 64, 96, 128));
    }




    @Override
    public Animation getHurtAnimation(){
        // Starts at x=576 of row 128, beside the lower half of the tall fall frames that end at
        // 576, runs four 96-wide frames to 960, then wraps to row 256 at x=0 and 96.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 576, 128, 96, 64),
                new TextureRegion(spriteSheet, 672, 128, 96, 64),
                new TextureRegion(spriteSheet, 768, 128, 96, 64),
                new TextureRegion(spriteSheet, 864, 128, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64),
                new TextureRegion(spriteSheet, 96, 256, 96, 64));
    }


    @Override
    public Animation reset(){
        // Five 128-wide frames on row 416 from x=192, right after the defeat cell at 128, which
        // ends at 192.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 192, 416, 128, 64),
                new TextureRegion(spriteSheet, 320, 416, 128, 64),
                new TextureRegion(spriteSheet, 448, 416, 128, 64),
                new TextureRegion(spriteSheet, 576, 416, 128, 64),
                new TextureRegion(spriteSheet, 704, 416, 128, 64));
    }


    @Override
    public Animation getCrouchAnimation(){
        // A single-frame Animation, so it shows one still pose whatever its timing.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 768, 192, 64, 64));
    }

    @Override
    public Animation pause(){
        // The cell at x=64 on row 416 is listed three times, so after the first frame the sequence
        // holds that pose for its remaining three steps.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64));
    }

    @Override
    public Animation resume(){
        // Two cells at x=832 and 896 of row 192, after the crouch cell at 768.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame(){
        // No cast frame exists here; null is returned.
        return null;
    }

    @Override
    public TextureRegion getBurnFrame(){
        // Burn, freeze and poison take consecutive cells from x=192 on row 192, followed by blind
        // at 384, sleep at 448 and silence at 512.
        return new TextureRegion(spriteSheet, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame(){
        return new TextureRegion(spriteSheet, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame(){
        return new TextureRegion(spriteSheet, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Returns null, so a shield state has no frame to draw from this set.
        return null;
    }

    @Override
    public TextureRegion getSleepFrame(){
        return new TextureRegion(spriteSheet, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame(){
        return new TextureRegion(spriteSheet, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame(){
        return new TextureRegion(spriteSheet, 512, 192, 64, 64);
    }

    @Override
    public Animation getSlowAnimation(){
        // Uses the same four cells at the start of row 0 as IchigoSpriteSet's slow animation.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Six cells from x=256 to 576 on row 0, at the 0.1 timing.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Defeat sits at x=128 of row 416, after the two pause cells.
        return new TextureRegion(spriteSheet, 128, 416, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation(){
        // Three cells at x=576 to 704 of row 192, after silence at 512.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation(){
        // Six 128-wide frames on row 256 from x=192 end at 960; the sequence then moves to row 320
        // at x=640, just right of the special frames, and runs to 1024.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 192, 256, 128, 64),
                new TextureRegion(spriteSheet, 320, 256, 128, 64),
                new TextureRegion(spriteSheet, 448, 256, 128, 64),
                new TextureRegion(spriteSheet, 576, 256, 128, 64),
                new TextureRegion(spriteSheet, 704, 256, 128, 64),
                new TextureRegion(spriteSheet, 832, 256, 128, 64),
                new TextureRegion(spriteSheet, 640, 320, 128, 64),
                new TextureRegion(spriteSheet, 768, 320, 128, 64),
                new TextureRegion(spriteSheet, 896, 320, 128, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Push, clear and shadow below all return null for this character.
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

    @Override
    public TextureRegion getAuraFrame() {
        // Reuses the rectangle at (0, 0), the first slow-animation cell, as the aura frame.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }
}
