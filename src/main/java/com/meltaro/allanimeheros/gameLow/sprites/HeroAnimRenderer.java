/*
 * Draws a hero's sprite frames through a shared SpriteBatcher, with each drawing callback picking
 * one animation or still frame from the hero's idleAnim sprite set and drawing it at the given
 * point. The constructor binds the batcher, level and hero, takes the atlas texture from the
 * sprite set and picks the opposing position as enemy. Most sizes are twice the region's pixel
 * size, with the width scaled by either player.hitCount or player.pushStrength. Several callbacks
 * also write hero state such as comboCount and jumpHeight, and reset and resume open and close the
 * batch on the atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class HeroAnimRenderer extends InputListener
{
    /**
     * Second layer drawn by the layered callbacks: an effect frame chosen by player.phase rather
     * than by speed, drawn at x while the main region is shifted by 64 * hitCount.
     */
    private TextureRegion frame;

    /**
     * The enemy is whichever of level.startPos and level.endPos is not the player, compared by
     * reference: if player is startPos the enemy is endPos, otherwise startPos, even when player
     * is neither.
     */
    public HeroAnimRenderer(SpriteBatcher background, GameActor level, HeroActor player)
    {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;

        this.texture = sprite.atlas;
        this.enemy = player == level.startPos ? level.endPos : level.startPos;
        player.rolling = true;
    }

    @Override
    public void pressDown(float x, float y)
    {
        // The frame comes from castAnim by speedX, and the width uses pushStrength instead of
        // hitCount, e.g. a 32x48 region with pushStrength 1 draws 64 by 96.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // the phase is clamped to the last effect frame
        frame = sprite.climbAnim.getFrame(player.phase > sprite.climbAnim.frames.length - 1 ? sprite.climbAnim.frames.length - 1 : player.phase);
        // The main region is offset 64 * hitCount from x, e.g. x + 64 at hitCount 1 and x - 64 at
        // -1, while the effect frame stays at x.
        background.drawSprite(x + player.hitCount * 64, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        background.drawSprite(x, y, 2 * frame.width * player.hitCount, 2 * frame.height, frame);
    }

    @Override
    public void dragBegin(float x, float y)
    {
        // The drag callbacks draw fixed stills: the shared teleport frames from GameAssets at
        // begin and end and the hero's landFrame in between, all with width scaled by
        // pushStrength.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void dragUpdate(float x, float y)
    {
        region = sprite.landFrame;
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void dragEnd(float x, float y)
    {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        // the phase is clamped to the last effect frame
        frame = sprite.climbAnim.getFrame(player.phase > sprite.climbAnim.frames.length - 1 ? sprite.climbAnim.frames.length - 1 : player.phase);

        // The offset grows by 15 per phase: at phase 4 and hitCount 1 the region is drawn at x +
        // (64 + 60) = x + 124.
        float mult = player.phase * 15;
        background.drawSprite(x + (64 + mult) * player.hitCount, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        background.drawSprite(x, y, 2 * frame.width * player.hitCount, 2 * frame.height, frame);
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // Only actionId 19 and 20 change state; any other id does nothing. Both set comboCount to
        // 2 before calling onTouchEnd with 0.05f.
        if (player.actionId == 19)
        {
            player.comboCount = 2;
            player.onTouchEnd(0.05f, 5);
            // Here jumpHeight is set after onTouchEnd, while the actionId 20 branch sets it before
            // the call.
            if(player.phase == 0) { player.jumpHeight = 128; }
        }
        else if (player.actionId == 20)
        {
            // Only phases 0, 7 and 12 set jumpHeight (128, 256, 320); every other phase leaves the
            // previous value in place.
            if (player.phase == 0) { player.jumpHeight = 128; }
            else if (player.phase == 7) { player.jumpHeight = 256; }
            else if (player.phase == 12) { player.jumpHeight = 320; }

            player.comboCount = 2;
            player.onTouchEnd(0.05f, 9);
        }
    }

    @Override
    public void tap(float x, float y)
    {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // tap, doubleTap and flingStart share one pattern: pick a speed-driven frame, reset
        // comboCount to 1 and draw at x, y.
        player.comboCount = 1;
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        // the phase is clamped to the last effect frame
        frame = sprite.sleepAnim.getFrame(player.phase > sprite.sleepAnim.frames.length - 1 ? sprite.sleepAnim.frames.length - 1 : player.phase);

        // At phase 0 only, jumpHeight becomes 40 and comboCount 2; the effect frame here is taken
        // from sleepAnim rather than climbAnim.
        if(player.phase == 0) {player.jumpHeight = 40; player.comboCount = 2;}


        background.drawSprite(x + 64 * player.hitCount, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        background.drawSprite(x, y, 2 * frame.width * player.hitCount, 2 * frame.height, frame);
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        // the phase is clamped to the last effect frame
        frame = sprite.climbAnim.getFrame(player.phase > sprite.climbAnim.frames.length - 1 ? sprite.climbAnim.frames.length - 1 : player.phase);

        // Matches flingEnd at phase 0 except that comboCount becomes 4 and the effect frame comes
        // from climbAnim.
        if(player.phase == 0) {player.jumpHeight = 40;  player.comboCount = 4;}


        background.drawSprite(x + 64 * player.hitCount, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        background.drawSprite(x, y, 2 * frame.width * player.hitCount, 2 * frame.height, frame);
    }

    @Override
    public void holdEnd(float x, float y)
    {
        // The stun frame is chosen by distanceTravelled through getKeyFrame, not by speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);

        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void moveUp(float x, float y)
    {
        // The swing and dash frames are driven by level.alpha instead of the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void moveDown(float x, float y)
    {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void moveLeft(float x, float y)
    {
        guardLeft(x,y);
    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        guardLeft(x,y);
    }

    @Override
    public void rotateLeft(float x, float y)
    {
        guardLeft(x,y);
    }

    @Override
    public void rotateRight(float x, float y)
    {
        // rotateRight and the scroll up and down stills scale width by pushStrength, unlike the
        // other still frames, which use hitCount.
        region = sprite.turnFrame;
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void scrollDown(float x, float y)
    {
        region = sprite.rollFrame;
        background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void scrollLeft(float x, float y)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's size is used as given, with only the width multiplied by hitCount; no
        // factor of 2 applies here.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }
    @Override
    public void pause()
    {
        // pause reloads the atlas; reset begins a batch on that same texture and resume ends it,
        // so draws made by the other callbacks belong between reset and resume.
        texture.reload();
    }


    @Override
    public void resume()
    {
        background.endBatch();
    }


    @Override
    public void reset()
    {
        background.beginBatch(texture);
    }

    @Override
    public void clear()
    {

    }

    /**
     * Shared knockdown still used by moveLeft, zoomOut and rotateLeft, so changing it changes all
     * three.
     */
    public void guardLeft(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void setPosition(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is negated and not scaled by hitCount, unlike setScale, which draws the same
        // runAnim frame with a positive width.
        background.drawSprite(x, y, -2 * region.width, 2 * region.height, region);
    }

    @Override
    public void setColor(float x, float y, float alpha)
    {
        // The shadow width scales with alpha: alpha 0.5 gives 32 by 64.
        background.drawSprite(x, y, 64 * alpha, 64, sprite.shadow);
    }

    @Override
    public void setScale(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void setTint(float x, float y, float scale)
    {
        // scale 2 gives a 64 by 32 shadow, half the height setColor uses.
        background.drawSprite(x, y, scale * 32, 32, sprite.shadow);
    }
}
