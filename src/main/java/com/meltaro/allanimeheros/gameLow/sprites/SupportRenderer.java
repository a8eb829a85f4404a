/*
 * Draws a supporting hero's frames in response to input callbacks, and moves the hero forward
 * during one action. The constructor stores the hero, its animation set and its atlas. It picks as
 * enemy whichever of the level's start and end actors is not the hero, and sets blocking to true
 * and facingRight to false. Each gesture callback stores a frame in region and draws it at the
 * given point, with the width scaled by hitCount or pushStrength. hoverEnd changes hero state for
 * action ids 19 and 20 without drawing. reset and resume begin and end the batch on the atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class SupportRenderer extends InputListener {

    public SupportRenderer(SpriteBatcher background, GameActor level,
                           HeroActor hero) {
        this.background = background;
        this.level = level;
        player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        // The enemy is found by reference comparison, so only the exact start actor object makes
        // the end actor the enemy.
        enemy = hero == level.getStart() ? level.getEnd() : level.getStart();
        hero.blocking = true;
        hero.facingRight = false;
    }

    @Override public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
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
        region = sprite.grabAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 192, 128, region);
        // Phases 2 to 5 add climb frames 0 to 3, placed hitCount * 96 past x, which is halfway
        // across the 192-wide grab frame. For example, phase 4 with hitCount 1 draws climb frame 2
        // at x + 96.
        if(player.phase >= 2 && player.phase <= 5)
            background.draw(x + player.hitCount * 96, y,
                player.hitCount * 128, 128,
                sprite.climbAnim.getFrame(player.phase - 2));
    }

    /**
     * Draws nothing; any other actionId leaves the hero unchanged.
     */
    @Override public void hoverEnd(float x, float y) {
        if(player.actionId == 19) {
            // comboCount is set to 9 on every call for action 19, while jumpHeight changes only on
            // phase 0.
            player.comboCount = 9;
            if(player.phase == 0)
                player.jumpHeight = 35;
            // Each call in phases 2 to 8 moves the hero 8 units times hitCount. position and
            // bounds.lowerLeft move together so the bounds stay with the hero; for example,
            // hitCount -1 takes x from 200 to 192.
            if(player.phase >= 2 && player.phase <= 8){
                // While the level is dragging or in debug, the hero is not moved. phase is set to
                // 9 instead, outside the 2 to 8 range.
                if(!level.dragging && !level.debug){
                    player.position.x += player.hitCount * 8;
                    player.bounds.lowerLeft.x += player.hitCount * 8;
                }else
                    player.phase = 9;
            }
        }else if(player.actionId == 20) {
            player.comboCount = 2;
            if(player.phase == 0)
                player.jumpHeight = 100;
            // onTouchEnd is called with 0.05 and 5 on every call for action 20, after the phase 0
            // jump height is set.
            player.onTouchEnd(0.05f, 5);
        }
    }

    @Override public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // tap sets comboCount 1 and doubleTap sets 2.
        player.comboCount = 1;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    /**
     * Opens the sprite batch on the hero's atlas texture; resume closes it.
     */
    @Override public void reset() {
        background.beginBatch(texture);
    }

    @Override public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the atlas texture that reset passes to beginBatch.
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
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override public void scrollLeft(float x, float y) {
        // There is no stunned check here, so the walk frame always follows distanceTravelled.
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
        // Draws the same run frame as setScale, with width -128 instead of 128.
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
        // The shadow's width scales with alpha while its height stays 64; setTint draws a 32-unit
        // version.
        background.draw(x, y, alpha * 64, 64, sprite.shadow);
    }

    @Override public void setTint(float x, float y, float alpha) {
        background.draw(x, y, alpha * 32, 32, sprite.shadow);
    }
}
