/*
 * Draws one hero's animation frames in response to input callbacks, and runs a spawned body for
 * one of the hero's actions. The constructor stores the hero, its animation set and its atlas
 * texture. It also picks as enemy whichever of the level's start and end actors is not the hero.
 * Each gesture callback stores a frame in the shared region field and draws it at the given point.
 * Widths are scaled by the hero's hitCount or pushStrength, and the phase can shift the y offset.
 * hoverEnd advances the per-action state: it creates and moves targetBody and its FrameTimer, and
 * writes frameCount, which hoverBegin reads when choosing a grab frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class FighterRenderer4 extends InputListener {

    /**
     * The enemy is found by reference: if hero is the same object as level.getStart(), the end
     * actor becomes enemy, otherwise the start actor does. The constructor also sets rolling and
     * stunned on the hero, and stunned decides which frame scrollLeft draws.
     */
    public FighterRenderer4(SpriteBatcher background, GameActor level,
                            HeroActor hero) {
        this.background = background;
        this.level = level;
        player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        enemy = hero == level.getStart() ? level.getEnd() : level.getStart();
        hero.rolling = true;
        hero.stunned = true;
    }

    /**
     * Width comes from pushStrength rather than hitCount, as in the drag callbacks, rotateRight,
     * scrollUp and scrollDown.
     */
    @Override public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // Phases 3 to 5 draw the charge frame 4 units lower, plus a climb frame placed just past
        // its width; phase - 3 maps them to climb frames 0 to 2. For example, phase 4 with
        // hitCount 1 draws climb frame 1 at x + 192, 256 wide.
        if(player.phase >= 3 && player.phase <= 5){
            background.draw(x, y - 4, player.hitCount * 192, 128, region);
            background.draw(x + player.hitCount * 192, y,
                player.hitCount * 256, 128, sprite.climbAnim.getFrame(
                player.phase - 3));
        }else if(player.phase == 6) {
            background.draw(x, y - 4, player.hitCount * 192, 128,
                region);
        }else
            background.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void hoverBegin(float x, float y) {
        if(player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 192, 128, region);
        }else {
            // Past phase 0 this reads player.itemBag, which hoverEnd creates only on phase 0 of
            // action 20, so that call must have run first.
            if (player.itemBag.isActive()) {
                // frameCount is the phase copied in hoverEnd, so while the timer is active the
                // grab frame follows the phase instead of speedX.
                region = sprite.grabAnim.getFrame(frameCount);
                background.draw(x, y, player.hitCount * 192, 128, region);
            } else {
                region = sprite.grabAnim.getFrame(player.speedX, player);
                background.draw(x, y, player.hitCount * 192, 128, region);
            }
        }
        // The body frame is drawn at the body's own position rather than at (x, y), and only once
        // its phaseIndex reaches 1.
        if(player.phase > 0) {
            if (player.targetBody != null) {
                if (player.targetBody.phaseIndex >= 1) {
                    background.draw(player.targetBody.position.x,
                        player.targetBody.position.y,
                        128 * player.hitCount, 192, sprite.bodyFrame);
                }
            }
        }
    }

    /**
     * Updates hero state for action ids 19 and 20 and draws nothing; any other actionId leaves the
     * state unchanged.
     */
    @Override public void hoverEnd(float x, float y) {
        if(player.actionId == 19) {
            if(player.phase == 0)
                player.jumpHeight = 264;
            player.comboCount = 3;
        }else if(player.actionId == 20) {
            // First phase: create the body and its step tracker.
            if (player.phase == 0) {
                // The body spawns 100 units times hitCount from the hero in x, at the hero's y.
                // For example, position.x 300 gives offsetX 400 with hitCount 1 and 200 with
                // hitCount -1.
                player.offsetX = player.position.x + (player.hitCount * 100);
                player.offsetY = player.position.y;
                player.hitboxWidth = 128;
                player.hitboxHeight = 64;
                player.jumpHeight = 40;
                player.targetBody = new PhasedSprite(player.offsetX,
                    player.offsetY, player.hitboxWidth,
                    player.hitboxHeight);
                // The timer is built from the body's current phaseIndex, so targetBody has to be
                // assigned first.
                player.itemBag = new FrameTimer(
                    player.targetBody.phaseIndex, 0, 1);
            }
            frameCount = player.phase;
            // targetBody and itemBag must already be non-null here, which holds once phase 0 of
            // this action has run.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if(player.phase > 0){
                // While the timer is active and the body is at phaseIndex 2, the x target is one
                // fifth of unitScale times hitCount. Once dodging is set after a hit, this step is
                // skipped, so the zero target set on overlap stays in place.
                if(player.itemBag.isActive()){
                    if(player.targetBody.phaseIndex == 2 &&
                        !player.dodging){
                        player.targetBody.setXTarget((PhasedSprite.unitScale *
                           player.hitCount) / 5.0f);
                    }
                }else if(player.phase == 4){
                    // With the timer inactive at phase 4, phaseIndex is raised to at least 2, and
                    // any higher index is kept.
                    if(player.targetBody.phaseIndex < 2)
                        player.targetBody.phaseIndex = 2;
                }
            }
            if(player.phase > 0){
                if(player.targetBody != null){
                    // The body is moved by the level's alpha before the overlap test, so the test
                    // sees the updated bounds.
                    player.targetBody.updatePosition(level.alpha);
                    // Hitting the opponent on phase 4 stops the body and starts the cooldown.
                    if(OverlapTester.overlaps(player.targetBody.bounds,
                        enemy.bounds)){
                        if(player.phase == 4){
                            player.dodging = true;
                            player.targetBody.setXTarget(0);
                            // The check means later overlapping calls leave a timer that is
                            // already running as it is.
                            if(!player.timer.isRunning())
                                player.timer.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * tap and doubleTap differ only in their animation and in the comboCount they set, 2 and 1.
     */
    @Override public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        if(player.phase == 0)
            player.jumpHeight = 35;
        player.comboCount = 2;
        // Phase 2 draws 20 units lower and phase 3 draws 4 lower; every other phase uses y.
        if(player.phase == 2)
            background.draw(x, y - 20, player.hitCount * 196, 128, region);
        else if(player.phase == 3)
            background.draw(x, y - 4, player.hitCount * 196, 128, region);
        else
            background.draw(x, y, player.hitCount * 196, 128, region);
    }

    @Override public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        if(player.phase == 0)
            player.jumpHeight = 35;
        player.comboCount = 1;
        // Every branch starts from y - 14, and phase 1 subtracts 6 more. Phases 2 and 3 draw
        // rotated by hitCount * 90 and shifted in x and y. For example, phase 2 with hitCount 1
        // draws at (x - 12, y + 16), turned 90.
        if(player.phase == 1)
            background.draw(x, y - 14 - 6, player.hitCount * 192, 128, region);
        else if(player.phase == 2)
            background.drawRotatedSprite(x - player.hitCount * 12, y - 14 + 30,
                player.hitCount * 192, 128, player.hitCount * 90, region);
        else if(player.phase == 3)
            background.drawRotatedSprite(x - player.hitCount * 14, y - 14 + 34,
                player.hitCount * 192, 128, player.hitCount * 90, region);
        else
            background.draw(x, y - 14, player.hitCount * 192, 128, region);
    }

    @Override public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if(player.phase == 0)
            player.jumpHeight = 40;
        player.comboCount = 1;
        background.draw(x, y - 6, player.hitCount * 192, 128, region);
    }

    /**
     * Opens a batch on the hero's atlas texture; resume ends the batch.
     */
    @Override public void reset() {
        background.beginBatch(texture);
    }

    @Override public void holdEnd(float x, float y) {
        // The stun frame is chosen by distanceTravelled rather than speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the same atlas texture that reset passes to beginBatch.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override public void moveUp(float x, float y) {
        // The swing and dash frames are picked by the level's alpha, not by the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 192, 128, region);
    }

    @Override public void scrollLeft(float x, float y) {
        // The constructor sets stunned, so swing frame 0 is shown until stunned becomes false.
        // After that the walk frame follows distanceTravelled.
        if(player.stunned)
            region = sprite.swingAnim.getFrame(0);
        else
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float startX, float endX, float width,
                          float height) {
        // startX and endX are passed to draw as its x and y, and only width is scaled by hitCount.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(startX, endX, player.hitCount * width, height, region);
    }

    @Override
    public void setPosition(float x1, float x2) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Draws the same run frame as setScale, but with width -128 instead of 128.
        background.draw(x1, x2, -128, 128, region);
    }

    @Override
    public void setScale(float x1, float x2) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x1, x2, 128, 128, region);
    }

    @Override public void clear() {
    }

    @Override public void setColor(float x, float y, float alpha) {
        // The shadow's width scales with alpha while its height stays 64, and it is drawn 4 units
        // below y. setTint draws a 32-unit version at y.
        background.draw(x, y - 4, alpha * 64, 64, sprite.shadow);
    }

    @Override public void setTint(float x, float y, float alpha) {
        background.draw(x, y, alpha * 32, 32, sprite.shadow);
    }
}
