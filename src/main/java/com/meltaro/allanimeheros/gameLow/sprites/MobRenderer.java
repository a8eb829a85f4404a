/*
 * Draws one of the player's sprite frames at the given point for each input callback, through a
 * shared SpriteBatcher. Each handler picks a region from the player's idleAnim set, keyed by
 * speedX, distanceTravelled or the level's alpha, and scales the width by hitCount or
 * pushStrength. reset begins a batch on the atlas texture and resume ends it, so the drawing
 * handlers run between those two calls. Several handlers also write comboCount, and in phase 0
 * jumpHeight, back to the player.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class MobRenderer extends InputListener {
    /*Constructor;*/
    public MobRenderer(SpriteBatcher batcher,GameActor level,HeroActor player){
        this.background=batcher;
        this.level=level;
        this.player=player;
        // Every frame this renderer draws comes from idleAnim's set, and texture is that set's
        // atlas, the one reset binds.
        this.sprite=player.idleAnim;
        this.texture=sprite.atlas;
        // the opponent is whichever side of the level this player is not
        this.enemy=player==level.getStart() ? level.getEnd() : level.getStart();

        // Building the renderer changes the player itself: rolling turns on and facingRight turns
        // off.
        player.rolling = true;
        player.facingRight=false;
    }
    /**
     * Width is pushStrength*128, so pushStrength 2 draws the cast frame 256 by 128.
     */
    @Override
    public void pressDown(float x,float y) {
        region=sprite.castAnim.getFrame(player.speedX,player);
        background.drawRegion(x, y, player.pushStrength*128, 128, region);
    }
    /**
     * In phases 8 to 13 a climb frame indexed phase-8 is drawn over the charge frame. For example,
     * phase 10 with hitCount 1 draws frame 2 at x+165, y+32, 192 by 192.
     */
    @Override
    public void pressUp(float x,float y) {
        region=sprite.chargeAnim.getFrame(player.speedX,player);
        player.comboCount = 10;
        if (player.phase == 0) {
            player.jumpHeight = 200;
        }
        background.drawRegion(x, y, player.hitCount*192, 128, region);
        if (player.phase >= 8 && player.phase <= 13) {
            background.drawRegion(
                    x + player.hitCount * 165,
                    y + 32f,
                    player.hitCount * 192,
                    192f,
                    sprite.climbAnim.getFrame(player.phase - 8)
            );
        }
    }
    /**
     * teleportStand and teleportGround come from GameAssets rather than the player's set, but they
     * are still drawn at a pushStrength-scaled width.
     */
    @Override
    public void dragBegin(float x,float y) {
        region=GameAssets.teleportStand;
        background.drawRegion(x, y,  player.pushStrength*128, 128, region);
    }
    @Override
    public void dragUpdate(float x,float y) {
        region=sprite.landFrame;
        background.drawRegion(x, y, player.pushStrength*128, 128, region);
    }
    @Override
    public void dragEnd(float x,float y) {
        region=GameAssets.teleportGround;
        background.drawRegion(x, y,player.pushStrength*128, 128, region);
    }
    /**
     * Up to phase 6 the grab frame is hitCount*128 by 128. From phase 7 on it is hitCount*576 by
     * 256 and offset hitCount*188 in x and 42 in y, so hitCount 1 puts it at x+188, y+42.
     */
    @Override
    public void hoverBegin(float x, float y) {
        region=sprite.grabAnim.getFrame(player.speedX,player);
        player.comboCount = 10;
        if (player.phase == 0) {
            player.jumpHeight = 500;
        }
        if (player.phase <= 6) {
            background.drawRegion(
                    x, y,
                    player.hitCount * 128,
                    128,
                    region
            );
        } else {
            background.drawRegion(
                    x + player.hitCount * 188, y + 42,
                    player.hitCount * 576,
                    256,
                    region
            );
        }
    }
    @Override
    public void hoverEnd(float x, float y) {}
    /**
     * tap, doubleTap, flingStart and holdStart each set comboCount to 2, where pressUp and
     * hoverBegin set 10.
     */
    @Override
    public void tap(float x, float y) {
        region=sprite.attackAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawRegion(x, y, player.hitCount*192, 128, region);
    }
    @Override
    public void doubleTap(float x,float y) {
        region=sprite.jumpAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawRegion(x, y, player.hitCount*192, 128, region);
    }
    @Override
    public void flingStart(float x,float y) {
        region=sprite.hurtAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawRegion(x, y, player.hitCount*192, 128, region);
    }
    /**
     * In phase 2 the body frame is drawn at y+64 before the death frame, so the death frame is
     * drawn after it.
     */
    @Override
    public void flingEnd(float x,float y) {
        region=sprite.deathAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        if (player.phase == 2) {
            background.drawRegion(x, y + 64, player.hitCount*192, 128, sprite.bodyFrame);
        }
        background.drawRegion(x, y, player.hitCount*192, 128, region);
    }
    /**
     * The rotation is hitCount*90, so hitCount 1 gives 90. The y offset -26+32 works out to y+6.
     */
    @Override
    public void holdStart(float x,float y) {
        region=sprite.blockAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.drawRotatedSprite(x, y - 26 + 32, player.hitCount*192, 128, player.hitCount*90f, region);
    }
    /**
     * Begins the batch on the atlas; resume ends it.
     */
    @Override
    public void reset() {
        background.beginBatch(texture);
    }
    /**
     * The stun frame is chosen by distanceTravelled through getKeyFrame, not by speedX.
     */
    @Override
    public void holdEnd(float x,float y) {
        region=sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    /**
     * Releases the atlas texture that reset passes to beginBatch.
     */
    @Override
    public void pause() {
        texture.dispose();
    }
    @Override
    public void resume() {
        background.endBatch();
    }
    /**
     * Swing and dash frames are chosen by the level's alpha. Swing is drawn hitCount*256 by 192,
     * offset hitCount*64 in x and 16 in y.
     */
    @Override
    public void moveUp(float x,float y) {
        region=sprite.swingAnim.getFrame(level.alpha,player);
        background.drawRegion(x + player.hitCount * 64, y + 16, player.hitCount*256, 192, region);
    }
    @Override
    public void moveDown(float x,float y) {
        region=sprite.dashAnim.getFrame(level.alpha,player);
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    /**
     * knockdownFrame serves both moveLeft and zoomOut. rotateRight, scrollUp and scrollDown scale
     * by pushStrength, while the others scale by hitCount.
     */
    @Override
    public void moveLeft(float x,float y) {
        region=sprite.knockdownFrame;
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    @Override
    public void moveRight(float x,float y) {
        region=sprite.guardFrame;
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    @Override
    public void zoomIn(float x,float y) {
        region=sprite.hitFrame;
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    @Override
    public void zoomOut(float x, float y) {
        region=sprite.knockdownFrame;
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    @Override
    public void rotateLeft(float x, float y) {
        region=sprite.fallFrame;
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    @Override
    public void rotateRight(float x, float y) {
        region=sprite.turnFrame;
        background.drawRegion(x, y, player.pushStrength*128, 128, region);
    }
    @Override
    public void scrollUp(float x,float y) {
        region=sprite.flinchFrame;
        background.drawRegion(x, y, player.pushStrength*128, 128, region);
    }
    @Override
    public void scrollDown(float x,float y) {
        region=sprite.rollFrame;
        background.drawRegion(x, y, player.pushStrength*128, 128, region);
    }
    @Override
    public void scrollLeft(float x,float y) {
        region=sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawRegion(x, y, player.hitCount*128, 128, region);
    }
    /**
     * bound and focus are the position and x, y the size, with x scaled by hitCount: x=100, y=128,
     * hitCount 2 draws 200 by 128.
     */
    @Override
    public void setBounds(float bound,float focus,float x,float y) {
        region=sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawRegion(bound, focus, x*player.hitCount, y, region);
    }
    /**
     * Same run frame as setScale but with width -128 instead of 128; neither scales by hitCount.
     */
    @Override
    public void setPosition(float bound,float focus) {
        region=sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawRegion(bound, focus, -128, 128, region);
    }
    @Override
    public void setScale(float bound,float focus) {
        region=sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawRegion(bound, focus,  128, 128, region);
    }
    @Override
    public void clear() {}
    /**
     * The shadow is scale*64 by 64, so scale 1.5 gives 96 by 64. setTint draws it at half that
     * size, scale*32 by 32.
     */
    @Override
    public void setColor(float x, float y, float scale) {
        background.drawRegion(x, y, scale * 64, 64, sprite.shadow);
    }
    @Override
    public void setTint(float x, float y, float scale) {
        background.drawRegion(x, y, scale * 32, 32, sprite.shadow);
    }
}
