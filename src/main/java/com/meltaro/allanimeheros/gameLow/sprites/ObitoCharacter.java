/*
 * Supplies the Obito character's animations and single frames as regions of one sprite sheet, for
 * the contract declared by AnimationSet. The constructor loads the sheet into the inherited
 * spriteSheet field, and every getter builds its regions from that field. Each Animation or
 * TextureRegion is created anew on every call, so callers get separate objects per call. Several
 * getters share regions or return null, so changing one rectangle can affect other states.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

// Frames and animations for the Obito character, all cut from "obito.png".
public class ObitoCharacter extends AnimationSet {
    public ObitoCharacter(GameActivity gameActivity) {
        super(gameActivity);
        // GLES20.GL_NEAREST is the OpenGL nearest-neighbour filter constant. The sheet must be
        // assigned here before any getter runs, because every region below reads spriteSheet.
        spriteSheet = new Texture(gameActivity, "obito.png", GLES20.GL_NEAREST);
    }

    /**
     * Returns the same texture instance that all regions built by this class point into.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Four 128-wide, 64-tall cells on the row at 128, starting at 192 and stepping by 128, so each
     * frame starts where the previous one ends (192, 320, 448, 576).
     */
    @Override
    public Animation reset() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 192, 128, 128, 64),
                new TextureRegion(spriteSheet, 320, 128, 128, 64),
                new TextureRegion(spriteSheet, 448, 128, 128, 64),
                new TextureRegion(spriteSheet, 576, 128, 128, 64)
        );
    }

    /**
     * Row 0 is shared by several states: slow (0–192), frozen (256–448), run (512–768), jump
     * (832–896) and the defeat frame (960). Moving any of them means checking its neighbours.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64));
    }

    /**
     * Uses the slower 0.1f value, like victory, resume, slow and frozen, rather than the 0.06f
     * used by run and jump.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64));
    }

    /**
     * Five 160-wide cells from 0 to 640 fill row 64 up to 800, which is exactly where the hurt
     * frames begin.
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 64, 160, 64),
                new TextureRegion(spriteSheet, 160, 64, 160, 64),
                new TextureRegion(spriteSheet, 320, 64, 160, 64),
                new TextureRegion(spriteSheet, 480, 64, 160, 64),
                new TextureRegion(spriteSheet, 640, 64, 160, 64)
        );
    }

    /**
     * The 96-wide frames start at 800 and 896 on row 64, then wrap to 0 and 96 on row 128. The
     * sequence therefore spans two rows.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 800, 64, 96, 64),
                new TextureRegion(spriteSheet, 896, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64));
    }

    /**
     * Fourteen 64-wide frames: twelve on row 384 from 256 to 960, then two more wrapping to 256
     * and 320 on row 448.
     */
    @Override
    public Animation pause() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 384, 64, 64),
                new TextureRegion(spriteSheet, 320, 384, 64, 64),
                new TextureRegion(spriteSheet, 384, 384, 64, 64),
                new TextureRegion(spriteSheet, 448, 384, 64, 64),
                new TextureRegion(spriteSheet, 512, 384, 64, 64),
                new TextureRegion(spriteSheet, 576, 384, 64, 64),
                new TextureRegion(spriteSheet, 640, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 384, 64, 64),
                new TextureRegion(spriteSheet, 768, 384, 64, 64),
                new TextureRegion(spriteSheet, 832, 384, 64, 64),
                new TextureRegion(spriteSheet, 896, 384, 64, 64),
                new TextureRegion(spriteSheet, 960, 384, 64, 64),
                new TextureRegion(spriteSheet, 256, 448, 64, 64),
                new TextureRegion(spriteSheet, 320, 448, 64, 64));
    }

    /**
     * An Animation with a single region, so it shows the same cell however long it plays.
     */
    @Override
    public Animation resume() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 320, 192, 64, 64)
        );
    }

    /**
     * The last 64-wide cell on row 0, after the jump frames.
     */
    @Override
    public TextureRegion getDefeatFrame(){
        return new TextureRegion(spriteSheet, 960, 0, 64, 64);
    }
    /**
     * Delegates to getPoisonFrame, so cast, shield and poison all show the same cell, and changing
     * the poison region changes all three.
     */
    @Override
    public TextureRegion getCastFrame(){
        return getPoisonFrame();
    }

    /**
     * Returns null instead of a region, so callers must handle null; getPushFrame and
     * getShadowFrame do the same.
     */
    @Override
    public TextureRegion clear(){
        return null;
    }

    @Override
    public TextureRegion getBurnFrame(){
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame(){
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    /**
     * The source region for getCastFrame and getShieldFrame as well as the poison state.
     */
    @Override
    public TextureRegion getPoisonFrame(){
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame(){
        return getPoisonFrame();
    }

    /**
     * Same rectangle as getBlindFrame, so sleep and blind look identical until one of them is
     * changed.
     */
    @Override
    public TextureRegion getSleepFrame(){
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame(){
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame(){
        return new TextureRegion(spriteSheet, 960, 128, 64, 64);
    }

    /**
     * The first cell here (0, 0) is also the region returned by getAuraFrame.
     */
    @Override
    public Animation getSlowAnimation(){
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation(){
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64));
    }

    /**
     * After the run from 384 to 640, the cells at 576 and 640 alternate three more times before
     * ending on 704. This gives a back-and-forth stroke in a ten-entry sequence built from six
     * distinct cells.
     */
    @Override
    public Animation getSwimAnimation(){
        return new Animation(.05f,
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame(){
        return null;
    }

    @Override
    public TextureRegion getShadowFrame(){
        return null;
    }

    /**
     * Reuses the first cell of the slow animation rather than a cell of its own.
     */
    @Override
    public TextureRegion getAuraFrame(){
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

    /**
     * Four 128-wide cells arranged as a 2×2 block: 0 and 128 on row 384, then 0 and 128 on row
     * 448. This sits just left of where the pause frames start at 256.
     */
    @Override
    public Animation getGuardFrame(){
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 384, 128, 64),
                new TextureRegion(spriteSheet, 128, 384, 128, 64),
                new TextureRegion(spriteSheet, 0, 448, 128, 64),
                new TextureRegion(spriteSheet, 128, 448, 128, 64)
        );
    }


    /**
     * Six 96-wide cells on row 320 stepping by 96, from 0 up to 480, so the strip ends at 576.
     */
    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96, 320, 96, 64),
                new TextureRegion(spriteSheet, 192, 320, 96, 64),
                new TextureRegion(spriteSheet, 288, 320, 96, 64),
                new TextureRegion(spriteSheet, 384, 320, 96, 64),
                new TextureRegion(spriteSheet, 480, 320, 96, 64)
        );
    }

    /**
     * Uses 96-tall cells, unlike the 64-tall ones elsewhere. The three 128-wide cells at 576, 704
     * and 832 on row 256 therefore reach down to row 352.
     */
    @Override
    public Animation getKnockbackFrame(){
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 576, 256, 128, 96),
                new TextureRegion(spriteSheet, 704, 256, 128, 96),
                new TextureRegion(spriteSheet, 832, 256, 128, 96)
        );
    }

    /**
     * Runs right along row 192 from 768 to 960, then down the column at 960 through rows 256 and
     * 320. The sequence turns a corner of the sheet.
     */
    @Override
    public Animation getBlockFrame(){
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 256, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64)
        );
    }

    /**
     * Two 96-wide cells on row 256 at 384 and 480, directly after the special-animation cells.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 384, 256, 96, 64),
                new TextureRegion(spriteSheet, 480, 256, 96, 64)
        );
    }

    /**
     * Steps through six cells from 0 to 320 on row 256, then repeats the 320 cell eleven more
     * times to hold that pose, then plays 192 and 128 to step partway back. The number of repeats
     * sets how long the hold lasts.
     */
    @Override
    public Animation getSpecialAnimation(){
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64));
    }
}
