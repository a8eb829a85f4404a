/*
 * Draws a hero's sprite frames in response to the input callbacks inherited from InputListener,
 * drawing through a SpriteBatcher with the hero's idle animation set and its atlas. Most callbacks
 * pick a region, often from player.speedX, level.alpha or distanceTravelled, and draw it at the
 * given point with a width scaled by hitCount or pushStrength. reset begins a batch on the atlas
 * and resume ends it, so drawing callbacks belong between those two calls. hoverEnd advances the
 * hero's target body and item timer, and hoverBegin draws the state it leaves behind.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class UnitStateRenderer extends InputListener {

    /**
     * The enemy is chosen by reference comparison, so a hero that is neither level.startPos nor
     * level.endPos gets startPos as its opponent. Setting falling here makes setPosition and
     * setScale draw sleepAnim until other code clears the flag.
     */
    public UnitStateRenderer(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;

        // the opponent is whichever side of the level this hero is not
        this.enemy = (level.startPos == player) ? level.endPos : level.startPos;
        player.blocking = true;
        player.falling = true;
    }

    @Override
    public void pressDown(float x, float y){
        region = sprite.castAnim.getFrame(player.speedX,player);
        // The width scales with pushStrength and the height stays at 128, so pushStrength 2 draws
        // a 256 by 128 region.
        background.drawSprite(x, y, 128* player.pushStrength,128,region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX,player);
        // pressUp sets comboCount to 4, while tap, doubleTap and flingStart set 2, and flingEnd
        // and holdStart set 3.
        player.comboCount = 4;
        if (player.phase == 0) player.jumpHeight = 120;
        background.drawSprite(x, y, 128* player.hitCount,128,region);

        // Phases 4 through 9 map to climbAnim frames 0 through 5, drawn 105 times hitCount to the
        // right and 10 up; phase 6 with hitCount 1 draws frame 2 at x + 105.
        if (player.phase >= 4 && player.phase <= 9) {
            background.drawSprite(x+105 * player.hitCount, y+10, 128 * player.hitCount, 128, sprite.climbAnim.getFrame(player.phase-4));
        }
    }

    @Override
    public void dragBegin(float x, float y){
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, 128* player.pushStrength,128,region);
    }
    @Override
    public void dragUpdate(float x, float y){
        region = sprite.landFrame;
        background.drawSprite(x, y, 128* player.pushStrength,128,region);
    }
    @Override
    public void dragEnd(float x, float y){
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, 128* player.pushStrength,128,region);
    }
    @Override
    public void hoverBegin(float x, float y) {
        // In phase 0 the frame follows speedX. In later phases an active itemBag switches to
        // frameCount, which hoverEnd copies from player.phase.
        if (player.phase == 0) {
            region=sprite.grabAnim.getFrame(player.speedX,player);
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }
        else {
            if (player.itemBag.isActive()) {
                region=sprite.grabAnim.getFrame(frameCount);
                background.drawSprite(x, y, 128 * player.hitCount, 128, region);
            }
            else{
                region=sprite.grabAnim.getFrame(player.speedX,player);
                background.drawSprite(x, y, 128 * player.hitCount, 128, region);
            }
        }

        // The overlay sits at the target body's x but the player's y. Phase index 0 or 1 draws the
        // static bodyFrame, 2 or more draws wakeAnim by distanceTravelled, and a negative index
        // draws nothing.
        if (player.phase > 0 && player.targetBody != null) {
            int phaseIdx = player.targetBody.phaseIndex;

            if(phaseIdx >= 0) {
                if (phaseIdx == 0 || phaseIdx == 1) {
                    background.drawSprite(player.targetBody.position.x, player.position.y, 128 * player.hitCount, 128, sprite.bodyFrame);
                } else background.drawSprite(player.targetBody.position.x, player.position.y, 128 * player.hitCount, 128, sprite.wakeAnim.getKeyFrame(player.distanceTravelled));
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // All of hoverEnd's state changes happen only when actionId is 20.
        if(player.actionId==20) {
            // In phase 0 a new 84 by 32 target body is placed 100 times hitCount ahead of the
            // player's x, with a new item timer seeded from the body's phase index.
            if(player.phase==0){
                player.offsetX =player.position.x+100*player.hitCount;
                player.offsetY = player.position.y;
                player.hitboxWidth = 84;
                player.hitboxHeight = 32;
                player.jumpHeight=20;
                player.targetBody=new PhasedSprite(player.offsetX,player.offsetY,player.hitboxWidth,player.hitboxHeight);
                player.itemBag=new FrameTimer(player.targetBody.phaseIndex,1,1);
            }
            frameCount=player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {
                // While the timer is active, index 0 moves to 1 through updatePhase, and index 2
                // sets an x target of unitScale times hitCount over 5 unless already dodging.
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 0) player.targetBody.updatePhase(1, 0.03f);
                    else if (player.targetBody.phaseIndex == 2 && !player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                }
                else {
                    // phases 4 and 5 raise the target's phase index to at least 0 and 2
                    if (player.phase == 4 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex=0;
                    }
                    if (player.phase == 5 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex=2;
                    }
                }
            }

            // targetBody is checked for null here because phase can be above 0 without the phase 0
            // branch having created a body.
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);

                // Dodge State
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // Overlap counts as a dodge only in phase 5. dodging stops the x targeting
                    // above, the x target is zeroed, and the timer starts once, since a running
                    // timer is not restarted.
                    if (player.phase == 5) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        if (!player.timer.isRunning()) player.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region=sprite.attackAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawSprite(x, y, 128*player.hitCount,128,region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region=sprite.jumpAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawSprite(x, y, 128*player.hitCount,128,region);
    }
    @Override
    public void flingStart(float x, float y) {
        region=sprite.hurtAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawSprite(x, y, 128*player.hitCount,128,region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region=sprite.deathAnim.getFrame(player.speedX,player);
        player.comboCount = 3;
        background.drawSprite(x, y, 128*player.hitCount,128,region);
    }

    @Override
    public void holdStart(float x, float y) {
        region=sprite.blockAnim.getFrame(player.speedX,player);
        player.comboCount = 3;
        background.drawSprite(x, y, 128*player.hitCount,128,region);
    }


    @Override
    public void reset() {
        // reset opens the batch on the hero's atlas; resume closes it.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region=sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }

    @Override
    public void pause(){
        // pause reloads the atlas texture used by the batch.
        texture.reload();
    }

    @Override
    public void resume(){
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // The swing frame is drawn at 192 by 192 and raised by 32, larger than the 128 frames
        // elsewhere, and its frame depends on level.alpha rather than speedX.
        region = sprite.swingAnim.getFrame(level.alpha,player);
        background.drawSprite(x, y + 32, 192* player.hitCount,192,region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha,player);
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }

    @Override
    public void moveRight(float x, float y) {
        region=sprite.guardFrame;
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region=sprite.hitFrame;
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region=sprite.knockdownFrame;
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }


    @Override
    public void rotateLeft(float x, float y) {
        region=sprite.fallFrame;
        background.drawSprite(x, y, 128* player.hitCount,128,region);
    }
    @Override
    public void rotateRight(float x, float y) {
        region=sprite.turnFrame;
        // rotateRight, scrollUp and scrollDown scale by pushStrength, while rotateLeft and
        // scrollLeft scale by hitCount.
        background.drawSprite(x, y, 128* player.pushStrength,128,region);
    }
    @Override
    public void scrollUp(float x, float y) {
        region=sprite.flinchFrame;
        background.drawSprite(x, y, 128* player.pushStrength,128,region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the given width is multiplied by hitCount; the height is used as passed.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setPosition(float x, float y) {
        // falling selects sleepAnim, otherwise runAnim. setPosition passes width -128, while
        // setScale passes 128 for the same frame.
        region = ((player.falling) ? sprite.sleepAnim : sprite.runAnim).getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = ((player.falling) ? sprite.sleepAnim : sprite.runAnim).getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128, region);
    }

    @Override
    public void setColor(float x, float y, float z) {
        // z scales only the shadow's width, so z = 1.5 gives 96 by 64 here and 48 by 32 in
        // setTint.
        background.drawSprite(x, y, z*64, 64  , sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float z) {
        background.drawSprite(x, y, z*32, 32  , sprite.shadow);
    }
}
