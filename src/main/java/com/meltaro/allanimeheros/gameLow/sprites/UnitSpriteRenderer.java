/*
 * Turns each input-listener callback into drawing one hero sprite frame through a shared
 * SpriteBatcher at the given point, usually 128 units tall, with the width scaled by the hero's
 * hitCount or pushStrength. The constructor takes the hero's idle animation set and its atlas, and
 * picks as enemy whichever level end actor the hero is not. reset begins a batch on that atlas and
 * resume ends it, so draw callbacks belong between those two calls, while pause disposes the
 * atlas. hoverEnd is the one callback that changes game state: for action ids 6, 7, 19 and 20 it
 * sets combo and jump values, and for 19 and 20 it spawns and moves a PhasedSprite and tests it
 * against the enemy's bounds.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class UnitSpriteRenderer extends InputListener {

    /**
     * The enemy is level.getEnd() only when the hero is the same object as level.getStart(); in
     * every other case, including a hero that is neither, it is level.getStart(). Setting stunned
     * here makes scrollLeft show swing frame 0 instead of walk frames until something clears the
     * flag.
     */
    public UnitSpriteRenderer(SpriteBatcher batcher, GameActor level, HeroActor hero) {
        this.background = batcher;
        this.level = level;
        this.player = hero;
        this.sprite = hero.idleAnim;
        this.texture = sprite.atlas;
        enemy = hero == level.getStart() ? level.getEnd() : level.getStart();
        hero.rolling = true;
        hero.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // Unlike most callbacks, this one scales the width by pushStrength rather than hitCount.
        region = sprite.castAnim.getFrame(player.speedX,player);
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // The phase-0 branch and the final else branch draw the same thing. Only an active itemBag
        // changes the result, picking the frame by frameCount (set by hoverEnd to the hero's
        // phase) instead of by speed.
        if(player.phase == 0){
            region = sprite.chargeAnim.getFrame(player.speedX,player);
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        } else if(player.itemBag.isActive()){
            region = sprite.chargeAnim.getFrame(frameCount);
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }else {
            region = sprite.chargeAnim.getFrame(player.speedX,player);
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }
        // The wake frame is drawn at the target body's x but at the touch y, and is keyed by the
        // level start actor's distance travelled; the null check keeps targetBody from being read
        // before hoverEnd creates it.
        if(player.phase> 0 && player.targetBody != null && player.targetBody.phaseIndex == 2) {
            background.drawSprite(player.targetBody.position.x, y, 128 * player.hitCount, 128, sprite.wakeAnim.getKeyFrame(level.getStart().distanceTravelled));
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // The three drag callbacks draw fixed regions: the teleport ones come from shared
        // GameAssets, not from the hero's animation set.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        if(player.phase == 0){
            region = sprite.grabAnim.getFrame(player.speedX,player);
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        } else if(player.itemBag.isActive()){
            region = sprite.grabAnim.getFrame(frameCount);
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        } else {
            region = sprite.grabAnim.getFrame(player.speedX,player);
            int phase = player.phase;
            // Phases 1 to 5 map to sit frames 0 to 4 (for example, phase 3 gives frame 2), and
            // phases 6 to 8 hold frame 4. Neither block checks for null, so targetBody must exist
            // whenever phase is 1 to 8 and the itemBag is inactive.
            if(phase >= 1 && phase <= 5){
                background.drawSprite(player.targetBody.position.x,  player.targetBody.position.y, 128 * player.hitCount, 128, sprite.sitAnim.getFrame(phase - 1));
            }
            phase = player.phase;
            if(phase >= 6 && phase <= 8){
                background.drawSprite(player.targetBody.position.x,  player.targetBody.position.y, 128 * player.hitCount, 128,  sprite.sitAnim.getFrame(4));
            }
            // The hero is drawn after the target-body frame, so it lands later in the batch.
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }
        // This runs after whichever branch was taken, so a body at phaseIndex 1 or 2 can get an
        // extra sit frame 4 on top of the one drawn above.
        if(player.phase> 0 && player.targetBody != null){
            int index = player.targetBody.phaseIndex;
            if(index == 1|| index == 2)
                background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, 128 * player.hitCount, 128, sprite.sitAnim.getFrame(4));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only the first call, at phase 0, sets the jump height; the combo count and the
        // onTouchStart arguments are applied on every call for this action.
        if(player.actionId == 6) {
            if(player.phase == 0)
                player.jumpHeight = 64;
            player.comboCount = 3;
            player.onTouchStart(4,0.1f, 8);
        } else if(player.actionId == 7) {
            if(player.phase == 0)
                player.jumpHeight = 64;
            player.comboCount = 2;
            player.onTouchStart(5,0.1f, 5);
        } else if(player.actionId == 19) {
            // At phase 0 a fresh 128 by 128 body is spawned 100 * hitCount along x from the hero,
            // so a hitCount of -1 puts it 100 units to the left. A FrameTimer is built from the
            // body's starting phaseIndex.
            if (player.phase == 0) {
                player.offsetX = player.position.x + 100 * player.hitCount;
                player.offsetY = player.position.y;
                player.hitboxWidth = 128;
                player.hitboxHeight = 128;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // frameCount copies the phase so that pressUp and hoverBegin can pick frames from it
            // while the itemBag is active.
            frameCount = player.phase;
            // Setting the mode on every call keeps the timer in step with any change this method
            // makes to phaseIndex.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer is active and the body is at phaseIndex 2, its x target is
                    // unitScale * hitCount / 5. Once dodging is set on contact below, this target
                    // is no longer reapplied.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                } else {
                    // phaseIndex is only ever raised here, never lowered: phase 10 lifts anything
                    // below 2 up to 2.
                    if (player.phase == 10) {
                        if (player.targetBody.phaseIndex < 2)
                            player.targetBody.phaseIndex = 2;
                    }
                }
            }
            // Movement and the collision test happen only after the body exists and the phase has
            // started.
            if (player.phase <= 0)
                return;
            if (player.targetBody == null)
                return;
            player.targetBody.updatePosition(level.alpha);
            // On contact during phase 10 the body is marked as dodging and its x target is zeroed.
            // The timer is started only if it is not already running, so repeated overlaps do not
            // restart it.
            if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                if (player.phase == 10) {
                    player.dodging = true;
                    player.targetBody.setXTarget(0f);
                    if(player.timer.isRunning())
                        return;
                    player.timer.start();
                }
            }
        } else if(player.actionId == 20) {
            // Action 20 spawns its body 128 units straight above the hero with a jump height of
            // 40, instead of ahead of it.
            if (player.phase == 0) {
                player.offsetX = player.position.x;
                player.offsetY = player.position.y + 128;
                player.hitboxWidth = 128;
                player.hitboxHeight = 128;
                player.jumpHeight = 40;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 && !player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                } else {
                    // Phases 1, 9 and 10 set floors of 0, 1 and 2 on phaseIndex; each check only
                    // raises the value.
                    if (player.phase == 1) {
                        if (player.targetBody.phaseIndex < 0)
                            player.targetBody.phaseIndex = 0;
                    }
                    if (player.phase == 9) {
                        if (player.targetBody.phaseIndex < 1)
                            player.targetBody.phaseIndex = 1;
                    }
                    if (player.phase == 10) {
                        if (player.targetBody.phaseIndex < 2)
                            player.targetBody.phaseIndex = 2;
                    }
                    if (player.phase >= 6 && player.phase <= 8) {
                        // move the body forward and down, then re-centre its bounds on the new position
                        float alpha = level.alpha;
                        // Per unit of alpha the body moves 850 * hitCount along x and falls 700;
                        // for example, alpha 0.04 gives 34 units forward and 28 units down.
                        player.targetBody.position.x += alpha * 34f / 0.04f * player.hitCount;
                        player.targetBody.position.y -= 28f * alpha / 0.04f;
                        player.targetBody.bounds.lowerLeft.set(player.targetBody.position);
                        player.targetBody.bounds.lowerLeft.sub(player.targetBody.bounds.width / 2, player.targetBody.bounds.height / 2);
                    }
                }
            }
            if (player.phase <= 0)
                return;
            if (player.targetBody == null)
                return;
            player.targetBody.updatePosition(level.alpha);
            if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                // Unlike action 19, contact counts from phase 9 onward, not only at phase 10.
                if (player.phase >= 9) {
                    player.dodging = true;
                    player.targetBody.setXTarget(0f);
                    if(player.timer.isRunning())
                        return;
                    player.timer.start();
                }
            }
        }
    }

    @Override
    public void tap(float x, float y){
        region = sprite.attackAnim.getFrame(player.speedX,player);
        // tap, doubleTap and flingStart also reset comboCount to 3 each time they draw.
        player.comboCount = 3;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void doubleTap(float x, float y){
        region = sprite.jumpAnim.getFrame(player.speedX,player);
        player.comboCount = 3;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingStart(float x, float y){
        region = sprite.hurtAnim.getFrame(player.speedX,player);
        player.comboCount = 3;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingEnd(float x, float y){
        region = sprite.deathAnim.getFrame(player.speedX,player);
        // Phases 5 to 8 add lie frames 0 to 3, offset 48 * hitCount along x. They are drawn before
        // the death frame, which is added to the batch last.
        if(player.phase >= 5 && player.phase <= 8){
            background.drawSprite(x + 48 * player.hitCount, y, 128 * player.hitCount, 128, sprite.lieAnim.getFrame(player.phase - 5));
        }
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX,player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void reset() {
        // Begins the batch that every draw call in this listener feeds; resume ends it.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Phases 0 and 1 draw at normal size. Phases 2 and 3 double the size and lift it 64, so
        // phase 2 draws 256 * hitCount by 256 at y + 64. Higher phases switch to the sleep
        // animation at that same doubled size.
        if(player.phase <= 3) {
            region = sprite.stunAnim.getFrame(level.alpha,player);
            background.drawSprite(x, y + (player.phase <= 1 ? 0 : 64), 128 * (player.phase <= 1 ? 1 : 2) * player.hitCount, 128 * (player.phase <= 1 ? 1 : 2), region);
        } else {
            region = sprite.sleepAnim.getKeyFrame(player.distanceTravelled);
            background.drawSprite(x, y + 64, 256 * player.hitCount, 256, region);
        }
    }

    @Override
    public void pause() {
        // Releases the atlas shared with every animation taken from the hero's idle set.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown key their frames by level.alpha instead of the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // rotateRight, scrollUp and scrollDown scale the width by pushStrength, like pressDown and
        // the drag callbacks.
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width takes the hero's hitCount; the height is used as given.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is a fixed -128, the opposite sign to setScale's 128, and does not depend on
        // hitCount.
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // setColor and setTint both draw the shadow region, at 64 and 32 units, scaling the width
        // by the scale they are passed rather than by any hero value.
        background.drawSprite(x, y, 64 * scale, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.drawSprite(x, y, 32 * scale, 32, sprite.shadow);
    }
}
