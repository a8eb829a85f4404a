/*
 * Draws a hero's animation frames into a shared sprite batch whenever an input-listener callback
 * fires. Each callback picks a frame from the hero's idle-animation sprite set and draws it at the
 * given point, at twice the region's size, with the width multiplied by a per-hero factor. The
 * constructor finds the opponent and caches the sprite set and its atlas. reset begins a batch on
 * that atlas, resume ends it, and pause disposes it. hoverEnd is the only callback that changes
 * hero state beyond comboCount: for action 20 it spawns a phased body, moves it through its
 * phases, and starts the hero's timer when the body touches the opponent.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class ActorSpriteRenderer extends InputListener {

    /**
     * The opponent is found by reference comparison: if the hero is the level's start actor, the
     * end actor is used, and otherwise the start actor is used. A hero that is neither is paired
     * with the start actor. The constructor also sets rolling and stunned on the hero, and because
     * stunned is set, scrollLeft draws swing frame 0 until something clears it.
     */
    public ActorSpriteRenderer(SpriteBatcher batch, GameActor level, HeroActor hero) {
        background = batch;
        this.level = level;
        player = hero;
        enemy = (hero == level.getStart()) ? level.getEnd() : level.getStart();
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        hero.rolling = true;
        hero.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // Here and in the other drag callbacks the width factor is pushStrength, while most other
        // callbacks use hitCount.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        background.draw(x, y, region.width * 2 * player.pushStrength,
                region.height * 2, region);
    }
    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // The x offset follows hitCount. With hitCount 1 the frame is drawn 32 units right of x;
        // with hitCount -1 it is drawn 32 units left and its width turns negative.
        background.draw(x + (32 * player.hitCount) ,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, region.width * 2 * player.pushStrength,
                region.height * 2, region);
    }
    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength,
                region.height * 2, region);
    }
    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, region.width * 2 * player.pushStrength,
                region.height * 2, region);
    }
    @Override
    public void hoverBegin(float x, float y) {
        // The frame is indexed by frameCount only when phase is above zero and the item bag's
        // timer is active. frameCount holds the phase that hoverEnd last recorded.
        if (player.phase == 0)
            region = sprite.grabAnim.getFrame(player.speedX, player);
        else if (player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
        } else {
            region = sprite.grabAnim.getFrame(player.speedX, player);
        }
        // This offset is 48 units per hitCount, against 32 in pressUp.
        background.draw(x + (48 * player.hitCount),
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
        // The body overlay is drawn only when all three hold: phase is above zero, a body exists,
        // and its phaseIndex is not negative. It is drawn as a 128-unit square whose width sign
        // follows hitCount.
        if (player.phase > 0 && player.targetBody != null &&
                player.targetBody.phaseIndex >= 0) {

            background.draw(player.targetBody.position.x, player.targetBody.position.y,
                    128 * player.hitCount,
                    128,
                    sprite.bodyFrame);
        }
    }
    @Override
    public void hoverEnd(float x, float y) {
        // Action 19 sets comboCount to 3 and calls onTouchEnd with fixed arguments. It raises
        // jumpHeight to 128 only while the phase is still 0.
        if (player.actionId == 19) {
            player.comboCount = 3;
            player.onTouchEnd(0.02f, 6);
            if (player.phase == 0) {
                player.jumpHeight = 128;
            }
        } else if (player.actionId == 20) {


            // In phase 0 a new 32 by 32 body is spawned 100 units per hitCount ahead and 10 units
            // up. For example, x 200 with hitCount -1 gives offsetX 100. The item bag is rebuilt
            // from the new body's phaseIndex.
            if (player.phase == 0) {
                player.offsetX = player.position.x + (player.hitCount * 100);
                player.offsetY = player.position.y + 10;
                player.hitboxWidth = 32;
                player.hitboxHeight = 32;
                player.jumpHeight = 50;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // This value is stored so that hoverBegin can pick frames by phase.
            frameCount = player.phase;

            // On every call the item bag's mode is set to the body's current phaseIndex, so the
            // two stay in step.
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer is active, a body in phaseIndex 2 is steered to a fifth of
                    // unitScale in the facing direction. Once dodging is set, this steering stops
                    // so that it cannot undo the stop applied on overlap.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget((PhasedSprite.unitScale
                                * player.hitCount) / 5.0f);
                    }
                } else if (player.phase == 5 && player.targetBody.phaseIndex < 2) {
                    // In phase 5 with the timer inactive, a body still below phaseIndex 2 is
                    // pushed straight to phaseIndex 2.
                    player.targetBody.phaseIndex = 2;
                }
            }

            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);

                // Only an overlap during phase 5 has an effect. It marks the hero as dodging and
                // zeroes the body's x target. The isRunning guard starts the timer once instead of
                // restarting it on every later overlapping call.
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 5) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0.0f);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        }
    }
    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Each gesture callback sets its own comboCount: 2 for tap, doubleTap and holdStart, 3 for
        // flingStart, and 5 for flingEnd.
        player.comboCount = 2;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 5;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void reset() {
        // Draw calls are meant to fall between this beginBatch on the cached atlas and the
        // endBatch in resume.
        background.beginBatch(texture);
    }
    @Override
    public void holdEnd(float x, float y) {
        // Here the frame is chosen by distance travelled through getKeyFrame, not by speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void pause() {
        // This disposes the atlas cached in the constructor. Nothing in this class loads the atlas
        // again.
        texture.dispose();
    }
    @Override
    public void resume() {
        background.endBatch();
    }
    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown choose their frames by the level's alpha value instead of the hero's
        // speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void moveLeft(float x, float y) {
        // moveLeft and rotateLeft both delegate here, so all three draw the knockdown frame.
        zoomOut(x, y);
    }
    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void rotateLeft(float x, float y) {
        zoomOut(x, y);
    }
    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // rotateRight and both vertical scroll callbacks scale the width by pushStrength.
        background.draw(x,
                y,
                region.width * 2 * player.pushStrength,
                region.height * 2,
                region);
    }
    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x,
                y,
                region.width * 2 * player.pushStrength,
                region.height * 2,
                region);
    }
    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x,
                y,
                region.width * 2 * player.pushStrength,
                region.height * 2,
                region);
    }
    @Override
    public void scrollLeft(float x, float y) {
        // The stunned flag, set in the constructor, freezes the pose on the first swing frame.
        // Otherwise the walk frame follows distance travelled.
        if (player.stunned) {
            region = sprite.swingAnim.getFrame(0);
        } else {
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        }
        background.draw(x,
                y,
                region.width * 2 * player.hitCount,
                region.height * 2,
                region);
    }
    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width and height are used as given, without doubling. Only the width is
        // multiplied by hitCount.
        background.draw(x, y, width * player.hitCount, height, region);
    }
    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is always negated here, whatever hitCount is, while setScale draws the same
        // run frame with a positive width.
        background.draw(x,
                y,
                -(region.width * 2),
                region.height * 2,
                region);
    }
    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x,
                y,
                region.width * 2,
                region.height * 2,
                region);
    }
    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float timescale) {
        // The shadow's width is 64 times timescale; setTint draws the same shadow at half that
        // base size.
        background.draw(x, y, 64 * timescale, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float timescale) {
        background.draw(x, y, 32 * timescale, 32, sprite.shadow);
    }
}
