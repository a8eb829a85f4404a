/*
 * Draws a hero's sprites for input callbacks and also drives a secondary body and close-range
 * moves from hoverEnd. Per player.actionId, hoverEnd sets combo and jump values, creates and
 * steers the player's targetBody with its itemBag timer, checks overlap with the enemy, or pushes
 * the enemy back. pressUp then reads that shared state (frameCount, itemBag, targetBody, dodging)
 * to pick the charge frame and draw the body. Other handlers scale width by hitCount or
 * pushStrength and choose wider frames in certain phases. reset, the handlers and resume form one
 * sprite batch on the hero's atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HeroRendererAlt extends InputListener {

    /**
     * Takes the sprite set from idleAnim, and its atlas as the texture for reset and pause. The
     * player's flags are left unchanged.
     */
    public HeroRendererAlt(SpriteBatcher background, GameActor level, HeroActor player){
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // the opponent is whichever of the level's two heroes this one is not
        this.enemy = (player == level.getStart())?level.getEnd():level.getStart();
    }

    @Override
    public void pressDown(float x, float y){
        this.region = sprite.castAnim.getFrame(player.speedX, player);
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void pressUp(float x, float y){
        // Phase 0 draws the charge frame chosen by speed. In later phases the branch reads the
        // itemBag timer, which hoverEnd creates for action 19, so itemBag and targetBody must
        // already exist once phase is above zero.
        if(player.phase == 0) {
            this.region = sprite.chargeAnim.getFrame(player.speedX, player);
            this.background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }
        else{
            if(player.itemBag.isActive()){
                // While the timer is active, the frame index is frameCount, which hoverEnd copies
                // from player.phase. The body is pulled toward unitScale times hitCount divided by
                // 5, unless dodging has been set by an enemy overlap.
                this.region = sprite.chargeAnim.getFrame(frameCount);
                if(!player.dodging)
                    player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                this.background.drawSprite(x, y, 128 * player.hitCount, 128, region);
            }
            else{
                this.region = sprite.chargeAnim.getFrame(player.speedX, player);
                // With the timer inactive, phase 3 lifts the body's phaseIndex to at least 2, so 0
                // or 1 becomes 2 while 2 and above stay.
                if(player.phase == 3 && player.targetBody.phaseIndex < 2)
                    player.targetBody.phaseIndex = 2;
                this.background.drawSprite(x, y, 128 * player.hitCount, 128, region);
            }
        }
        // draws the target body's effect while it is active
        if(player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0){
            // The body frame uses the body's x but the player's y, and is 64 times hitCount wide.
            this.background.drawSprite(player.targetBody.position.x,player.position.y, 64*player.hitCount, 128, sprite.bodyFrame);
        }
    }
    @Override
    public void dragBegin(float x, float y){
        this.region = GameAssets.teleportStand;
        // The stand and ground teleport frames are drawn with the width negated, while the land
        // frame in dragUpdate keeps a positive width.
        this.background.drawSprite(x,y,-1*128*player.pushStrength,128,region);
    }
    @Override
    public void dragUpdate(float x, float y){
        region = sprite.landFrame;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void dragEnd(float x, float y){
        region = GameAssets.teleportGround;
        this.background.drawSprite(x,y,-1*128*player.pushStrength,128,region);
    }
    @Override
    public void hoverBegin(float x, float y){
        this.region = sprite.grabAnim.getFrame(player.speedX, player);

        // Each phase picks a width and x shift. Phase 4 gives 192 with no shift; 5, 6 and 11 give
        // 256 shifted 16 times hitCount; 7 to 10 and 12 give 192 unshifted; any other phase gives
        // the plain 128. For example, phase 6 with hitCount 1 at x 40 draws 256 wide at x 56.
        switch(player.phase){
            case 4:
                this.background.drawSprite(x+(0*16), y, 192 * player.hitCount, 128, region);
                break;
            case 5:
            case 6:
                this.background.drawSprite(x+(player.hitCount*16), y, 256 * player.hitCount, 128, region);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                this.background.drawSprite(x, y, 192 * player.hitCount, 128, region);
                break;
            case 11:
                this.background.drawSprite(x+(player.hitCount*16), y, 256 * player.hitCount, 128, region);
                break;
            case 12:
                this.background.drawSprite(x, y, 192 * player.hitCount, 128, region);
                break;
            default:
                this.background.drawSprite(x,y,128*player.hitCount,128,region);
                break;
        }
    }
    @Override
    public void hoverEnd(float x, float y){
        // Action 7 sets comboCount to 3 while the level is dragging. Otherwise it sets 4 and a
        // jump height of 160.
        if(player.actionId == 7){
            if(level.dragging){
                player.comboCount = 3;
            }
            else{
                player.comboCount = 4;
                player.jumpHeight = 160;
            }
        }
        else if(player.actionId == 19){
            // At phase 0, action 19 places a 28 by 32 body 64 times hitCount from the player's x
            // at the player's y, so x 200 with hitCount -1 gives 136. It then creates the itemBag
            // timer from the body's phaseIndex, replacing any earlier body and timer.
            if(player.phase == 0){
                player.offsetX = (player.position.x + (player.hitCount*64));
                player.offsetY = player.position.y;
                player.hitboxWidth = 28;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // frameCount keeps the phase so pressUp can index the charge animation with it. The
            // timer mode is resynced to the body's phaseIndex on every call, before the same
            // steering rules that pressUp applies.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if(player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (!player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                } else if (player.phase == 3 && player.targetBody.phaseIndex < 2)
                    player.targetBody.phaseIndex = 2;
            }

            if(player.phase > 0 && player.targetBody != null) {
                // The body is advanced with the level's alpha, then tested against the enemy's
                // bounds. An overlap only matters at phase 3, where dodging is set, the x target
                // drops to 0 and the player's timer is started if not already running. With
                // dodging true, later calls no longer set a new x target.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 3) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        if (!player.timer.isRunning())
                            player.timer.start();
                    }
                }
            }
        }
        else if(player.actionId == 20){
            // Action 20 acts only when the enemy is within 128 units on either side. Player x 300
            // and enemy x 400 give -100, which passes; enemy x 450 gives -150, which skips
            // everything.
            if(player.position.x - enemy.position.x >= -128 && player.position.x - enemy.position.x <= 128) {
                player.comboCount = 10;
                if(player.phase == 0)
                    player.jumpHeight = 96;
                // Phase 5 moves the player to mode 6 and sets the enemy's animation state to 13.
                // Phases 7 and 8 subtract 2 times hitCount from the enemy's x, and phase 9
                // subtracts 3 times. With hitCount 1, an enemy at 400 goes to 397 at phase 9, and
                // a negative hitCount moves it the other way.
                if (player.phase == 5) {
                    player.setMode(6);
                    enemy.setAnimState(13);
                }
                else if (player.phase == 7 || player.phase == 8) {
                    enemy.position.x -= (player.hitCount * 2);
                }
                else if(player.phase == 9){
                    enemy.position.x -= (player.hitCount * 3);
                }
            }
        }
    }
    @Override
    public void tap(float x, float y){
        this.region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void doubleTap(float x, float y){
        this.region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void flingStart(float x, float y){
        this.region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);

    }
    @Override
    public void flingEnd(float x, float y){
        this.region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        // Any phase of zero or more sets a jump height of 50. Phases 1 to 3 draw the death frame
        // at double width 256.
        if(player.phase >= 0)
            player.jumpHeight = 50;
        if(player.phase >= 1 && player.phase <= 3)
            this.background.drawSprite(x, y, 256*player.hitCount, 128, region);
        else
            this.background.drawSprite(x, y, 128*player.hitCount, 128, region);
    }
    @Override
    public void holdStart(float x, float y){
        this.region = sprite.blockAnim.getFrame(player.speedX, player);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
        // After the block frame, phases 2 to 9 add an edge frame that moves 14 times hitCount
        // further with each phase. With hitCount 1 and phase 5 at x 100, it is placed at 100 + 64
        // + 70 = 234.
        if(player.phase >= 2 && player.phase <= 9)
            this.background.drawSprite(x+(player.hitCount*64)+(player.phase*14*player.hitCount), y, player.hitCount*64, 128, sprite.edgeFrame);
    }
    @Override
    public void holdEnd(float x, float y){
        // The stun frame is picked by distance travelled rather than by speed.
        this.region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void moveUp(float x, float y){
        // Moving up and down take their frames from the level's alpha rather than from the
        // player's own values.
        this.region = sprite.swingAnim.getFrame(level.alpha, player);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void moveDown(float x, float y){
        this.region = sprite.dashAnim.getFrame(level.alpha, player);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void moveLeft(float x, float y){
        this.region = sprite.knockdownFrame;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void moveRight(float x, float y){
        this.region = sprite.guardFrame;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void zoomIn(float x, float y){
        this.region = sprite.hitFrame;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void zoomOut(float x, float y){
        this.region = sprite.knockdownFrame;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void rotateLeft(float x, float y){
        // Rotate left shows the knockdown frame, like moveLeft and zoomOut, and rotate right
        // shares the flinch frame with scrollUp.
        this.region = sprite.knockdownFrame;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void rotateRight(float x, float y){
        this.region = sprite.flinchFrame;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void scrollUp(float x, float y){
        this.region = sprite.flinchFrame;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void scrollDown(float x, float y){
        this.region = sprite.rollFrame;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void scrollLeft(float x, float y){
        // The walk frame follows distance travelled. setBounds shows the same frame but uses the
        // caller's width times hitCount and the caller's height.
        this.region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void setBounds(float x, float y, float width, float height){
        this.region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        this.background.drawSprite(x,y,width*player.hitCount,height,region);
    }
    @Override
    public void setPosition(float x, float y){
        this.region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // setPosition draws the run frame at a fixed width of -128 and setScale at +128, ignoring
        // hitCount and pushStrength.
        this.background.drawSprite(x,y,-128,128,region);
    }
    @Override
    public void setScale(float x, float y){
        this.region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        this.background.drawSprite(x,y,128,128,region);
    }
    @Override
    public void clear(){}
    @Override
    public void setColor(float x, float y, float value){
        this.region = sprite.shadow;
        // The shadow sits 4 units below y and is scaled horizontally by value, so 0.5 gives 32.
        // setTint draws it on a 32 base at the exact y.
        this.background.drawSprite(x,y-4,64*value,64,region);
    }
    @Override
    public void setTint(float x, float y, float value){
        this.background.drawSprite(x,y,32*value,32, sprite.shadow);
    }
    @Override
    public void reset(){
        // Opens a batch on the hero's atlas, and handler draws go into it until resume ends it.
        // pause disposes this same atlas.
        this.background.beginBatch(texture);
    }
    @Override
    public void pause(){
        texture.dispose();
    }
    @Override
    public void resume(){
        background.endBatch();
    }
}
