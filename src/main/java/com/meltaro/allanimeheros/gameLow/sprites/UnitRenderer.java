/*
 * Draws the player's sprite frames at pointer coordinates in response to input callbacks, with
 * each callback choosing a frame from the animation set that the constructor takes from the
 * player. Each drawing callback stores its frame in region and passes it to the shared
 * SpriteBatcher at the given point. The drawn size is usually twice the frame size, with the width
 * further multiplied by the player's pushStrength or hitCount. Several callbacks also overwrite
 * player fields, so whichever callback ran last decides their values. reset calls beginBatch on
 * the sheet texture, pause binds that texture and resume calls endBatch.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class UnitRenderer extends InputListener {

    public UnitRenderer(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        // sprite has to be assigned before texture, because texture is read from sprite.atlas.
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;

        // The choice is made by reference: if player is the same object as level.startPos, the
        // enemy is level.endPos, and otherwise it is level.startPos, even when player is neither
        // of them.
        this.enemy = player == level.startPos ? level.endPos : level.startPos;
        player.rolling = true;
    }

    @Override
    public void pressDown(float mouseX, float mouseY) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // For example, a 32 by 48 frame with pushStrength 1.5 is drawn 32*2*1.5 = 96 wide and 48*2
        // = 96 tall.
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void pressUp(float mouseX, float mouseY) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // pressUp, hoverBegin, tap, doubleTap, flingStart, flingEnd and holdStart each overwrite
        // comboCount. pressUp and hoverBegin also overwrite jumpHeight, with 96 here and 128 in
        // hoverBegin.
        player.comboCount = 5;
        player.jumpHeight = 96.0f;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void dragBegin(float mouseX, float mouseY) {
        // Drag begin and drag end draw fixed frames from GameAssets instead of frames from the
        // player's sprite set, so the only player field they use is pushStrength.
        region = GameAssets.teleportStand;
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }
    @Override
    public void dragUpdate(float mouseX, float mouseY) {
        region = sprite.landFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }
    @Override
    public void dragEnd(float mouseX, float mouseY) {
        region = GameAssets.teleportGround;
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }


    @Override
    public void hoverBegin(float mouseX, float mouseY) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        player.jumpHeight = 128.0f;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void hoverEnd(float mouseX, float mouseY) {

    }

    @Override
    public void tap(float mouseX, float mouseY) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void doubleTap(float mouseX, float mouseY) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingStart(float mouseX, float mouseY) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingEnd(float mouseX, float mouseY) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void holdStart(float mouseX, float mouseY) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void reset() {
        // Opens the batch on the texture read in the constructor; resume closes it with endBatch.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float mouseX, float mouseY) {
       // Both comparisons must hold, so phase 5 becomes 2 while phase 3 or 4 is left alone. The
       // change is made before the stun frame is chosen.
       if (player.phase > 1 && player.phase > 4) {
           player.phase = 2;
       }
       // Unlike most callbacks, this one passes level.alpha instead of player.speedX as the first
       // argument of getFrame; moveUp and moveDown do the same.
       region = sprite.stunAnim.getFrame(level.alpha, player);
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void pause() {
        texture.bind();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float mouseX, float mouseY) {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveDown(float mouseX, float mouseY) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveLeft(float mouseX, float mouseY) {
        // Draws zoomOut's knockdown frame, as rotateLeft also does.
        zoomOut(mouseX, mouseY);
    }

    @Override
    public void moveRight(float mouseX, float mouseY) {
        region = sprite.guardFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomIn(float mouseX, float mouseY) {
        region = sprite.hitFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomOut(float mouseX, float mouseY) {
        region = sprite.knockdownFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void rotateLeft(float mouseX, float mouseY) {
            zoomOut(mouseX, mouseY);
    }

    @Override
    public void rotateRight(float mouseX, float mouseY) {
        region = sprite.turnFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollUp(float mouseX, float mouseY) {
        region = sprite.flinchFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollDown(float mouseX, float mouseY) {
        region = sprite.rollFrame;
        background.draw(mouseX, mouseY, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollLeft(float mouseX, float mouseY) {
        // Walk and run frames are chosen with getKeyFrame from distanceTravelled, not from speedX.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(mouseX, mouseY, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void setBounds(float mouseX, float mouseY, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width and height are used directly, with only the width scaled by hitCount;
        // for example, width 40 with hitCount 2 is drawn 80 wide.
        background.draw(mouseX, mouseY, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float mouseX, float mouseY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Passes the doubled width negated, which is the opposite sign from setScale; the two
        // methods are otherwise the same.
        background.draw(mouseX, mouseY, -region.width * 2, region.height * 2, region);
    }

    @Override
    public void setScale(float mouseX, float mouseY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(mouseX, mouseY, region.width * 2, region.height * 2, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float mouseX, float mouseY, float value) {
        // Draws the shadow region with its width scaled by value, so value 0.5 gives 32 by 64.
        // setTint uses a base of 32 instead, so the same value gives 16 by 32.
        background.draw(mouseX, mouseY, value * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float mouseX, float mouseY, float value) {
        background.draw(mouseX, mouseY, value * 32, 32, sprite.shadow);
    }
}
