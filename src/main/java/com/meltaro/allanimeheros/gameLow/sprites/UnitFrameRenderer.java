/*
 * Draws one hero's sprite frames in response to input and lifecycle callbacks. Each handler picks
 * a texture region from the hero's idleAnim set and draws it through the shared sprite batcher at
 * the given point. Width is scaled by the hero's hitCount or pushStrength, and height stays 128.
 * Several handlers also write gameplay fields on the hero, such as comboCount and jumpHeight.
 * reset opens a batch on the atlas texture and resume ends it, so the draw handlers run between
 * those two calls.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class UnitFrameRenderer extends InputListener {

    /**
     * Second frame drawn beside the main region by pressUp, hoverBegin, flingStart, flingEnd and
     * holdStart; it keeps the last frame chosen until one of them runs again.
     */
    private TextureRegion overlayFrame;


    /**
     * The animation set and the atlas both come from player.idleAnim, so the hero must already
     * have it set.
     */
    public UnitFrameRenderer(SpriteBatcher b, GameActor actor,HeroActor player) {
        background = b;
        level = actor;

        this.player      = player;
        sprite           = player.idleAnim;
        texture          = sprite.atlas;
        // The opponent is whichever of the actor's start and end is not this hero: if player is
        // getStart(), enemy is getEnd(), otherwise getStart().
        enemy            = (player == actor.getStart()) ? actor.getEnd() : actor.getStart();

        // Both flags start true; while stunned stays set, setBounds and scrollLeft draw swingAnim
        // frame 0 instead of the walk cycle.
        player.rolling = player.stunned = true;


    }

    @Override
    public void pressDown(float x, float y) {
        // The frame is chosen from the hero's speedX; the width is pushStrength * 128, so
        // pushStrength 0.5 gives 64.
        region = sprite.castAnim.getFrame(player.speedX,player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX,player);
        // clamp the phase to the last available overlay frame
        int phase  = (player.phase > sprite.climbAnim.frames.length-1) ? sprite.climbAnim.frames.length-1 : player.phase;
        // With 6 climb frames, phase 9 clamps to index 5 while phase 3 stays 3, so getFrame never
        // indexes past the array.
        overlayFrame = sprite.climbAnim.getFrame(phase);

        // jumpHeight is only written on phase 0; later phases keep whatever value it already
        // holds.
        if (player.phase == 0)
            player.jumpHeight = 128;

        player.comboCount = 4;
        // The main frame is shifted 64 * hitCount along x and drawn 192 wide, 1.5 times the
        // 128-wide overlay drawn at x.
        background.draw(x + player.hitCount * 64, y, player.hitCount * 192, 128, region);
        background.draw(x, y, player.hitCount * 128, 128, overlayFrame);
    }

    @Override
    public void dragBegin(float x, float y) {

        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {

        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);

    }

    @Override
    public void dragEnd(float x, float y) {

        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {

        region = sprite.grabAnim.getFrame(player.speedX,player);
        int phase  = (player.phase >sprite.wakeAnim.frames.length-1) ? sprite.wakeAnim.frames.length-1 : player.phase;
        overlayFrame = sprite.wakeAnim.getFrame(phase);
        // The offset grows by 15 per phase: phase 0 gives 64 and phase 4 gives 124, so the main
        // frame moves further from the overlay as the phase advances.
        float barrier = 64 + (player.phase * 15);
        background.draw(x + barrier * player.hitCount, y, player.hitCount * 192, 128, region);
        background.draw(x, y, player.hitCount * 128, 128, overlayFrame);
    }

    @Override
    public void hoverEnd(float x, float y) {

        // Only action 20 reacts. Phases 0, 7 and 12 set jumpHeight to 128, 256 and 320, and other
        // phases leave it unchanged. onTouchEnd and the reset of comboCount to 1 then run for any
        // phase.
        if (player.actionId == 20) {
            if (player.phase == 0)
                player.jumpHeight = 128;
            else if (player.phase == 7)
                player.jumpHeight = 256;
            else if (player.phase == 12)
                player.jumpHeight = 320;
            player.onTouchEnd(0.05f, 16);
            player.comboCount = 1;
        }
    }

    @Override
    public void tap(float x, float y) {
                          
        region = sprite.attackAnim.getFrame(player.speedX,player);
        // Each gesture leaves its own combo value: tap 2, doubleTap 3, flingStart 3, flingEnd 1,
        // holdStart 4, pressUp 4.
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        
        region = sprite.jumpAnim.getFrame(player.speedX,player);
        player.comboCount = 3;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {

        region = sprite.hurtAnim.getFrame(player.speedX,player);
        int phase  = (player.phase >sprite.sleepAnim.frames.length-1) ? sprite.sleepAnim.frames.length-1 : player.phase;
        overlayFrame = sprite.sleepAnim.getFrame(phase);

        // At phase 0, flingStart sets 35 while flingEnd and holdStart set 40, all below pressUp's
        // 128.
        if (player.phase == 0)
            player.jumpHeight = 35;
        player.comboCount = 3;
        background.draw(x + player.hitCount * 64, y, player.hitCount * 192, 128, region);
        background.draw(x, y, player.hitCount * 128, 128, overlayFrame);

    }

    @Override
    public void flingEnd(float x, float y) {

        region = sprite.deathAnim.getFrame(player.speedX,player);
        int phase  = (player.phase >sprite.sleepAnim.frames.length-1) ? sprite.sleepAnim.frames.length-1 : player.phase;
        overlayFrame = sprite.sleepAnim.getFrame(phase);

        if (player.phase == 0)
            player.jumpHeight = 40;
        player.comboCount = 1;
        background.draw(x + player.hitCount * 64, y, player.hitCount * 192, 128, region);
        background.draw(x, y, player.hitCount * 128, 128, overlayFrame);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX,player);
        int phase  = (player.phase >sprite.sleepAnim.frames.length-1) ? sprite.sleepAnim.frames.length-1 : player.phase;
        overlayFrame = sprite.sleepAnim.getFrame(phase);

        if (player.phase == 0)
            player.jumpHeight = 40;
        player.comboCount = 4;
        background.draw(x + player.hitCount * 64, y, player.hitCount * 192, 128, region);
        background.draw(x, y, player.hitCount * 128, 128, overlayFrame);
    }

    @Override
    public void reset() {
        // Opens a batch bound to the atlas; resume ends it, so draws from the other handlers
        // belong between reset and resume.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {

        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Releases the atlas texture that reset binds to the batch.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float alpha) {
        // Shadow width follows alpha while height stays 64: alpha 0.5 gives a 32 by 64 shadow;
        // setTint draws the same shadow at half size.
        background.draw(x, y, 64 * alpha, 64, sprite.shadow);

    }

    @Override
    public void setTint(float x, float y, float alpha) {
        background.draw(x, y, 32 * alpha, 32, sprite.shadow);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // A stunned hero holds swingAnim frame 0; otherwise the walk frame is keyed by
        // distanceTravelled, so the cycle advances with movement.
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Same run frame as setScale, but drawn with width -128 instead of 128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are picked from level.alpha rather than the hero's speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        // Draws the same knockdownFrame as moveLeft.
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // rotateRight, scrollUp and scrollDown scale width by pushStrength instead of hitCount.
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // Same stunned/walk choice as setBounds, but with a fixed 128 width times hitCount instead
        // of the caller's size.
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

}
