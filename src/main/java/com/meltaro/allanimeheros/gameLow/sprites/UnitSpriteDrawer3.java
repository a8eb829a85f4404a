/*
 * Draws a hero's animation frames into a shared sprite batch, one frame per input callback, and
 * runs a two-action projectile routine in hoverEnd. Each drawing callback picks a frame from the
 * hero's idle animation set (or from GameAssets), stores it in region, and draws it at the given
 * point with a width scaled by hitCount or pushStrength. reset() opens the batch on the set's
 * atlas and resume() closes it, so the drawing callbacks belong between those two calls. hoverEnd
 * builds and moves player.targetBody phase by phase and checks it against the opposing actor.
 * pressUp and hoverBegin read the state that hoverEnd leaves behind.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * The region field is overwritten by every drawing callback, so it only ever holds the latest
 * frame. frameCount is written only by hoverEnd and read by pressUp and hoverBegin while the item
 * bag is active.
 */
public class UnitSpriteDrawer3 extends InputListener {

    /**
     * Caches the idle animation set and its atlas, and resolves the opponent once, so later
     * callbacks never look them up again.
     */
    public UnitSpriteDrawer3(SpriteBatcher background, GameActor level, HeroActor player){
        this.background = background;
        this.level = level;
        this.player = player;

        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // The player is compared by reference: if it is the level's start actor, the end actor
        // becomes the opponent, otherwise the start actor does. hoverEnd tests its bounds for
        // overlap.
        enemy = (player == level.getStart()) ? level.getEnd(): level.getStart();

        // Setting stunned here makes scrollLeft draw the fixed swing frame rather than a walk
        // frame for as long as the flag stays set.
        player.rolling = true;
        player.stunned = true;
    }

    @Override
    public void pressDown(float x, float y){
        // pressDown scales its width by pushStrength, not hitCount, as do the drag callbacks,
        // rotateRight, scrollUp and scrollDown.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, player.pushStrength*128, 128,
                region);
    }

    @Override
    public void pressUp(float x, float y){
       // At phase 0 the charge frame is picked by speed. While the item bag is active it is picked
       // by frameCount, which is the phase copied in by hoverEnd. Otherwise it falls back to
       // speed.
       if(player.phase==0){
           region = sprite.chargeAnim.getFrame(player.speedX, player);
           background.drawSprite(x, y, player.hitCount*128, 128,
                   region);
       }else if(this.player.itemBag.isActive()){
           region = sprite.chargeAnim.getFrame(frameCount);
           background.drawSprite(x, y, player.hitCount*128, 128,
                   region);
       }else{
           region = sprite.chargeAnim.getFrame(player.speedX, player);
           background.drawSprite(x, y, player.hitCount*128, 128,
              region);

       }
        // Overlays the body frame at the target body's x but the player's y, so it stays level
        // with the player. It is drawn from phaseIndex 0 upward.
        if(player.phase > 0 && player.targetBody!=null) {
            if (player.targetBody.phaseIndex >= 0) {
                background.drawSprite(player.targetBody.position.x, this.player.position.y, player.hitCount * 128, 128,
                        sprite.bodyFrame);
            }
        }
    }


    @Override
    public void dragBegin(float x, float y){
        // The drag sequence uses fixed frames with no animation lookup: teleport stand on begin,
        // the land frame while dragging, teleport ground on end.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, player.pushStrength * 128, 128,
                region);
    }

    @Override
    public void dragUpdate(float x, float y){
        region = sprite.landFrame;
        background.drawSprite(x, y, player.pushStrength*128, 128,
                region);
    }

    @Override
    public void dragEnd(float x, float y){
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, player.pushStrength*128, 128,
                region);
    }

    @Override
    public void hoverBegin(float x, float y){
        // Same three-way frame choice as pressUp, using the grab animation. In the item-bag branch
        // the frame is widened to 192 and shifted by 16 per hitCount.
        if(player.phase==0){
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y, player.hitCount*128, 128,
                    region);
        }else if(this.player.itemBag.isActive()){
            region = sprite.grabAnim.getFrame(frameCount);
             background.drawSprite(x+(16*player.hitCount), y, player.hitCount*192, 128,
                    region);
        }else{
            region = sprite.grabAnim.getFrame(player.speedX, player);
            // The phase only adjusts placement. For example, with hitCount 1, phases 12 to 14 draw
            // at x+16, y-16 with width 192, and phase 15 draws at x+16, y with width 192. Phases 3
            // to 7 drop 2 units, and every other phase draws unshifted at width 128.
            switch(player.phase){
                case 1:case 2:background.drawSprite(x, y , player.hitCount*128, 128,
                        region);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: background.drawSprite(x, y - 2, player.hitCount*128, 128,
                        region);
                    break;
                case 8:
                case 9:
                case 10:
                case 11: background.drawSprite(x, y, player.hitCount*128, 128,
                        region);
                    break;
                case 12:
                case 13:
                case 14:background.drawSprite(x + (16 * player.hitCount), y - 16, player.hitCount*192, 128,
                        region);
                    break;
                case 15: background.drawSprite(x +(16*player.hitCount), y, player.hitCount*192, 128,
                        region);
                    break;
                    default: background.drawSprite(x, y, player.hitCount*128, 128,
                            region);
                        break;

            }
        }
        // Unlike pressUp, the body overlay here starts at phaseIndex 1 and is drawn at 192 by 192.
        if(player.phase> 0 && player.targetBody!=null) {
            if (player.targetBody.phaseIndex >= 1) {
                background.drawSprite(player.targetBody.position.x, this.player.position.y, player.hitCount * 192, 192,
                        sprite.bodyFrame);
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y){
        // Only actionId 19 and 20 are handled, and any other id falls through without effect. Both
        // cases follow the same order: set up at phase 0, sync the item bag, adjust the target,
        // then run a chain of early returns before any dodge is triggered.
        switch(player.actionId){
            case 19:if(player.phase==0){
                    // first phase: create the target body in front of the player
                    player.offsetX = this.player.position.x + (player.hitCount * 101);
                    player.offsetY = this.player.position.y ;
                    player.hitboxWidth = 32;
                    player.hitboxHeight = 32;
                    player.jumpHeight = 20;
                    player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    // A fresh FrameTimer replaces the item bag on every phase-0 call. It is seeded
                    // with the new body's phaseIndex.
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                }

                // Copies the phase so pressUp and hoverBegin can pick item-bag frames by it.
                frameCount = player.phase;

                this.player.itemBag.setMode(player.targetBody.phaseIndex);

                if(player.phase > 0){
                    if(!player.itemBag.isActive()){
                        // When the bag is inactive, reaching phase 7 forces the body's phaseIndex
                        // up to at least 2, and never lowers it.
                        if (player.phase == 7 && player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }else{

                        if (!player.dodging) {
                            // While the bag is active and no dodge has begun, the body is steered
                            // toward unitScale times hitCount over 5. For example, hitCount 1
                            // gives unitScale * 0.2.
                            player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                        }

                    }
                }

                // The dodge is reached only when all of these hold in order: the phase is
                // positive, the body exists, the body overlaps the opponent, and the phase is
                // exactly 7.
                if(player.phase <= 0){
                    return;
                }

                if(player.targetBody == null){
                    return;
                }

                player.targetBody.updatePosition(this.level.alpha);

                // The position is advanced by level.alpha before the overlap test, so the test
                // uses the body's updated bounds.
                if(!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    return;
                }

                if(player.phase !=7){
                    return;
                }

                // Setting dodging stops the steering at the top of this case on later calls, so
                // the zero target set below is not overridden.
                player.dodging = true;

                player.targetBody.setXTarget(0f);

                // The timer is only started if it is not already running, so repeated overlapping
                // calls do not restart it.
                if(player.timer.isRunning()){
                    return;
                }

                player.timer.start();
                return;
            // Action 20 mirrors action 19 with a 92 by 92 hitbox, a steering target twice as large
            // (divided by 2.5 rather than 5), and phase 15 as the dodge trigger.
            case 20:  if(player.phase == 0){
                    // first phase: create the target body in front of the player
                    player.offsetX = this.player.position.x + (player.hitCount * 101);
                    player.offsetY = this.player.position.y ;
                    player.hitboxWidth = 92;
                    player.hitboxHeight = 92;
                    player.jumpHeight = 20;
                    player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                }

                frameCount = player.phase;

                this.player.itemBag.setMode(player.targetBody.phaseIndex);


                if(player.phase > 0){
                    if(player.itemBag.isActive()) {
                        if (!player.dodging) {
                            player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 2.5f);
                        }
                    }else{
                        // With the bag inactive, phases 1 to 7 clamp a negative phaseIndex to 0,
                        // and phase 15 raises it to at least 2. Other phases leave it alone.
                        switch (player.phase) {

                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                if (player.targetBody.phaseIndex < 0) {
                                    player.targetBody.phaseIndex = 0;
                                }
                                break;

                            case 15:
                                if (player.targetBody.phaseIndex < 2) {
                                    player.targetBody.phaseIndex = 2;
                                }
                                break;

                        }
                    }
                }

                if(player.phase <= 0){
                    return;
                }

                if(player.targetBody == null){
                    return;
                }

                player.targetBody.updatePosition(this.level.alpha);

                if(!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    return;
                }

                if(player.phase !=15){
                    return;
                }

                player.dodging = true;

                player.targetBody.setXTarget(0f);

                if(player.timer.isRunning()){
                    return;
                }

                player.timer.start();
                return;
        }
    }

    @Override
    public void tap(float x, float y){
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // tap and flingStart set comboCount to 1, while doubleTap, flingEnd and holdStart set it
        // to 4.
        player.comboCount = 1;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void doubleTap(float x, float y){
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void flingStart(float x, float y){
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.drawSprite(x, y, player.hitCount*128, 128,
              region);
    }

    @Override
    public void flingEnd(float x, float y){
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        // jumpHeight becomes 35 here and in holdStart, replacing the 20 set by hoverEnd's phase-0
        // setup.
        player.jumpHeight = 7*5;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void holdStart(float x, float y){
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        player.jumpHeight = 7*5;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void reset(){
        // Opens the batch on the atlas cached in the constructor. Drawing callbacks before this
        // call have no open batch to draw into.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y){
        // The stun frame is keyed by distanceTravelled rather than speed, so it advances with
        // movement, not time.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void pause(){
        // Reloads the cached atlas, the same texture that reset() binds to the batch.
        texture.reload();
    }

    @Override
    public void resume(){
        // Closes the batch opened by reset().
        this.background.endBatch();
    }

    @Override
    public void moveUp(float x, float y){
        // The swing and dash frames are chosen by the level's alpha instead of the player's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void moveDown(float x, float y){
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void moveLeft(float x, float y){
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void moveRight(float x, float y){
        region = sprite.guardFrame;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void zoomIn(float x, float y){
        region = sprite.hitFrame;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void zoomOut(float x, float y){
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128,
                region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128,
                region);
    }

    @Override
    public void scrollUp(float x, float y){
        region = sprite.flinchFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128,
                region);
    }

    @Override
    public void scrollDown(float x, float y){
        region = sprite.rollFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128,
                region);
    }

    @Override
    public void scrollLeft(float x, float y){
        // The fixed swing frame 7 is shown while the player is stunned; otherwise the walk frame
        // for the distance travelled is shown.
        region = (player.stunned) ? sprite.swingAnim.getFrame(7) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount*128, 128,
                region);
    }

    @Override
    public void setBounds(float x, float y, float w, float h){
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is multiplied by hitCount; the caller's height is used unchanged.
        background.drawSprite(x, y, w*player.hitCount, h,
                region);
    }

    @Override
    public void setPosition(float x, float y){
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is a constant -128, unlike setScale's +128, and hitCount plays no part in
        // either.
        background.drawSprite(x, y, -128, 128,
                region);
    }

    @Override
    public void setScale(float x, float y){
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128,
                region);
    }

    @Override
    public void clear(){

    }

    @Override
    public void setColor(float x, float y, float index){
        // Draws the shadow offset 3 units per hitCount and sized by index. For example, hitCount 2
        // and index 1.5 give x+6 and a 96 by 64 shadow.
        background.drawSprite(x+(player.hitCount*3), y, 64*index, 64,
                sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float index){
        // Draws the shadow at the exact point with width index*32 and a fixed height of 32,
        // ignoring hitCount.
        background.drawSprite(x, y, index * 32, 32,
                sprite.shadow);
    }

}
