/*
 * Draws a hero's sprites in response to input-listener callbacks, picking an animated or fixed
 * frame for each gesture and drawing it through the shared sprite batcher at the given point.
 * Animated frames are looked up from the player's speedX, distanceTravelled or phase, or from the
 * level's alpha. Several handlers also write comboCount and jumpHeight back onto the player,
 * depending on its phase. Many draw widths are a multiple of player.pushStrength or
 * player.hitCount, with a height of 128. reset opens a batch on the hero's atlas, the handlers add
 * draws to it, resume ends it, and pause disposes the atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class HeroRenderer extends InputListener {

    /**
     * Takes the sprite set from the player's idleAnim, and its atlas as the texture that reset
     * binds and pause disposes. It also sets rolling and stunned on the player, so scrollLeft and
     * setBounds draw swingAnim frame 0 instead of a walk frame unless something clears stunned.
     */
    public HeroRenderer(SpriteBatcher background, GameActor level, HeroActor player){
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // the opponent is whichever of the level's two heroes this one is not
        this.enemy = (player == level.getStart())?level.getEnd():level.getStart();
        this.player.rolling = true;
        this.player.stunned = true;
    }

    @Override
    public void pressDown(float x, float y){
        // The cast frame is chosen from the player's horizontal speed, and the width scales with
        // pushStrength rather than hitCount, as in the drag, rotateRight and scrollUp/Down
        // handlers.
        this.region = sprite.castAnim.getFrame(player.speedX, player);
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void pressUp(float x, float y){
        this.region = sprite.chargeAnim.getFrame(player.speedX, player);
        // The jump height of 80 is set only at phase 0, while comboCount is reset to 5 on every
        // call.
        if(player.phase == 0)
             player.jumpHeight = 80;
        player.comboCount = 5;
        // For phases 4 to 12 an extra climb frame is drawn one width to the side, with index phase
        // minus 4, so frames 0 through 8. For example, phase 7 with hitCount 1 at x 100 draws
        // climb frame 3 at x 228. The charge frame below is drawn in every phase, so in this range
        // two sprites appear.
        if(player.phase >= 4 && player.phase <= 12) {
            this.background.drawSprite(x+(player.hitCount*128), y, 128 * player.hitCount, 128, sprite.climbAnim.getFrame(player.phase-4));
        }
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void dragBegin(float x, float y){
        // Each of the three drag callbacks draws one fixed frame (teleport stand, land or teleport
        // ground) and writes nothing back to the player.
        this.region = GameAssets.teleportStand;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void dragUpdate(float x, float y){
        region = sprite.landFrame;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void dragEnd(float x, float y){
        region = GameAssets.teleportGround;
        this.background.drawSprite(x,y,128*player.pushStrength,128,region);
    }
    @Override
    public void hoverBegin(float x, float y){
        this.region = sprite.grabAnim.getFrame(player.speedX, player);
        if(player.phase == 0)
            player.jumpHeight = 180;
        player.comboCount = 4;
        // Phase 0 sets a jump height of 180 and comboCount becomes 4. In phases 4 to 9 the grab
        // frame is drawn 320 by 320 and shifted by 96 times hitCount, so with hitCount 1 at x 50
        // it lands at x 146. Other phases use the normal 128 square.
        if(player.phase >= 4 && player.phase <= 9) {
            this.background.drawSprite(x+(player.hitCount*96), y, 320 * player.hitCount, 320, region);
        }
        else
            this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void hoverEnd(float x, float y){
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
        player.comboCount = 1;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void flingStart(float x, float y){
        this.region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        // Only phase 4 widens the hurt frame, to 192, one and a half times the usual width.
        if(player.phase == 4)
            this.background.drawSprite(x,y,192*player.hitCount,128,region);
        else
            this.background.drawSprite(x,y,128*player.hitCount,128,region);

    }
    @Override
    public void flingEnd(float x, float y){
        this.region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void holdStart(float x, float y){
        this.region = sprite.blockAnim.getFrame(player.speedX, player);
        if(player.phase == 0)
            player.jumpHeight = 70;
        player.comboCount = 5;
        // Phase 0 sets jump height 70. Phases 4 to 8 draw the block frame at double width 256,
        // moved 90 times hitCount along x.
        if(player.phase >= 4 && player.phase <= 8)
            this.background.drawSprite(x+(player.hitCount*90), y, 256*player.hitCount, 128, region);
        else
            this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void holdEnd(float x, float y){
        // The stun frame is picked by distance travelled rather than by speed.
        this.region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void moveUp(float x, float y){
        // Moving up and down take their frames from the level's alpha, not from the player's
        // values.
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
        this.region = sprite.fallFrame;
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void rotateRight(float x, float y){
        this.region = sprite.turnFrame;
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
        // While stunned is true, which the constructor sets, this shows swing frame 0. Otherwise
        // the walk frame follows distance travelled.
        if(player.stunned)
            this.region = sprite.swingAnim.getFrame(0);
        else
            this.region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        this.background.drawSprite(x,y,128*player.hitCount,128,region);
    }
    @Override
    public void setBounds(float x, float y, float width, float height){
        if(player.stunned)
            this.region = sprite.swingAnim.getFrame(0);
        else
            this.region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width and height are used here, with only the width multiplied by hitCount.
        this.background.drawSprite(x,y,width*player.hitCount,height,region);
    }
    @Override
    public void setPosition(float x, float y){
        this.region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is a constant -128 here and +128 in setScale, independent of hitCount and
        // pushStrength.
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
        // The shadow is scaled horizontally by value: value 1 gives 64 wide and 0.5 gives 32.
        // setTint uses a 32 base.
        this.background.drawSprite(x,y,64 * value,64, sprite.shadow);
    }
    @Override
    public void setTint(float x, float y, float value){
        this.background.drawSprite(x,y,32 * value,32, sprite.shadow);
    }
    @Override
    public void reset(){
        // Begins a batch on the hero's atlas, and the handlers' draw calls are added to it until
        // resume ends it.
        this.background.beginBatch(texture);
    }
    @Override
    public void pause(){
        // Disposes the same atlas that reset binds for batching.
        texture.dispose();
    }
    @Override
    public void resume(){
        background.endBatch();
    }
}
