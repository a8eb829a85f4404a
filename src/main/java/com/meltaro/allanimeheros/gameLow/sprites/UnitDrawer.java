/*
 * Draws the hero's poses through a shared SpriteBatcher, with one input callback per pose: each
 * callback picks a frame from the hero's idle animation set, keeps it in region and draws it at
 * the given point. Most widths are scaled by the hero's hitCount or pushStrength. The batch
 * lifecycle also goes through the callbacks: reset begins the batch with the atlas texture, resume
 * ends it and pause reloads the texture. Callers must therefore call reset before any drawing
 * callback and resume after the last one. hoverEnd drives a PhasedSprite body that the hero
 * spawns, and hoverBegin draws that body's frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class UnitDrawer  extends InputListener {

    /**
     * Takes the frame set from hero.idleAnim and its atlas as the texture to batch with, and
     * forces the hero to face left.
     */
    public UnitDrawer(SpriteBatcher batcher, GameActor level, HeroActor hero) {
        background = batcher;
        this.level = level;
        player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        // The opponent is chosen by reference: a hero that is the level's start faces the end
        // actor, and any other hero faces the start actor.
        enemy = hero == level.getStart() ? level.getEnd(): level.getStart();
        hero.facingRight = false;
    }

    @Override
    public void pressDown(float x, float y) {
        // Unlike most callbacks here, the width is scaled by pushStrength rather than hitCount.
        region = sprite.castAnim.getFrame(player.speedX,player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX,player);
        player.comboCount = 4;
        // The jump height is only changed while the hero is in phase 0.
        if(player.phase == 0)
            player.jumpHeight = 256;
        background.draw(x, y, player.hitCount * 128, 128, region);

        // Phases 4 to 8 inclusive add a climb overlay using frames 0 to 4. It is drawn 9 units
        // higher and shifted 150 units along x per hitCount unit, so hitCount 1 shifts it +150 and
        // hitCount -1 shifts it -150.
        if(player.phase >= 4 && player.phase <= 8){
            background.draw(x + player.hitCount * 150, y + 9, player.hitCount * 256, 128 * 1.5f
                    ,sprite.climbAnim.getFrame(player.phase - 4));
        }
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
        // In phase 0 the grab frame follows speedX. In later phases, while itemBag is active, it
        // follows frameCount, which hoverEnd copies from the phase.
        if(player.phase == 0){
            region = sprite.grabAnim.getFrame(player.speedX,player);
        background.draw(x, y, player.hitCount * 128, 128, region);
        } else {
            if(player.itemBag.isActive()){
                region = sprite.grabAnim.getFrame(frameCount);
                // From phase 4 on, a sleep frame 448 units tall (128 * 3.5) is drawn before the
                // grab frame, so the grab frame lands on top of it.
                if(player.phase >= 4)
                    background.draw(x, y, player.hitCount * 192, 128 * 3.5f,sprite.sleepAnim.getFrame(player.phase - 4));
                background.draw(x, y, player.hitCount * 128, 128, region);
            } else {
                region = sprite.grabAnim.getFrame(player.speedX,player);
                if(player.phase >= 4)
                    background.draw(x, y, player.hitCount * 192, 128 * 3.5f,sprite.sleepAnim.getFrame(player.phase - 4));
                background.draw(x, y, player.hitCount * 128, 128, region);
            }
        }
        // The edge frame uses the body's x with the hero's y, and appears only once the body's
        // phaseIndex reaches 1.
        if(player.phase > 0 && player.targetBody!= null) {
            if(player.targetBody.phaseIndex >= 1) {
                background.draw(player.targetBody.position.x, player.position.y, player.hitCount * 192, 144, sprite.edgeFrame);
            }

        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // The body logic runs only for actionId 20, and every other action leaves it untouched.
        if (player.actionId == 20) {
            // first phase: create the body in front of the hero
            if(player.phase == 0) {
                // The body spawns 140 units ahead per hitCount unit: a hero at x 100 with hitCount
                // 1 places it at 240, and with hitCount -1 at -40.
                player.offsetX = player.position.x + player.hitCount * 140;
                player.offsetY = player.position.y;
                player.hitboxWidth = 192;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX,player.offsetY,player.hitboxWidth,player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0,1);
            }
            frameCount = player.phase;
            // This runs on every call, so for phases above 0 it relies on an earlier phase-0 call
            // having created targetBody and itemBag.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if(player.phase > 0) {
                if(player.itemBag.isActive()) {
                    // The x target is a fifth of unitScale per hitCount unit, set only in body
                    // phase 2 and only until contact sets dodging.
                    if(player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget((player.hitCount * PhasedSprite.unitScale) / 5.0F);
                    }
                } else {
                    // These two steps only raise the body's phaseIndex and never lower it: phase 3
                    // lifts a negative index to 0, and phase 9 lifts anything below 2 to 2.
                    if(player.phase == 3 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex = 0;
                    }
                    if(player.phase == 9 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
                if(player.targetBody!= null) {
                    // The body is advanced by the level's alpha before the overlap test, so
                    // contact is checked against the updated bounds.
                    player.targetBody.updatePosition(level.alpha);
                    // on contact in the last phase the body stops and the cooldown starts
                    if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                        // Contact matters only in phase 9. There it zeroes the x target and sets
                        // dodging, which keeps the branch above from restarting the motion, and it
                        // starts the timer only if it is not already running.
                        if (player.phase == 9) {
                            player.dodging = true;
                            player.targetBody.setXTarget(0);
                            if(!player.timer.isRunning())
                                player.timer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX,player);
        // As in pressUp, the jump height changes only in phase 0, here to 30. The frame is drawn
        // 10 units below the point.
        if(player.phase == 0)
            player.jumpHeight = 30;
        player.comboCount = 2;
        background.draw(x, y - 10, player.hitCount * 256, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX,player);
        player.comboCount = 1;
        // The hurt frame is drawn 22 units below the point and twice as wide as the default 128.
        background.draw(x, y - 22, player.hitCount * 256, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        // The width widens from 128 to 192 per hitCount unit once the hero has left phase 0.
        background.draw(x, y, player.phase == 0 ? player.hitCount * 128 : player.hitCount * 192, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        // In phase 2 the body frame is drawn 64 units above the point, before the block frame.
        if(player.phase == 2)
            background.draw(x, y + 64, player.hitCount * 192, 128, sprite.bodyFrame);
        background.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void reset() {
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // The stun frame is picked by distance travelled rather than by speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        texture.reload();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // The swing and dash frames are picked by the level's alpha instead of the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 192, region);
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
        // The rotateRight and scroll callbacks scale by pushStrength, not hitCount.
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
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is multiplied by hitCount, so hitCount 1 with width 64 draws 64 wide
        // and hitCount -1 draws -64.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is fixed at -128 regardless of hitCount, unlike setScale, which uses +128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {}

    @Override
    public void setColor(float x, float y, float scale) {
        // The shadow is drawn 64 units tall, with the caller's scale setting its width, while
        // setTint draws the same shadow at 32.
        background.draw(x, y, scale * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.draw(x, y, scale * 32, 32, sprite.shadow);
    }
}
