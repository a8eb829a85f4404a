/*
 * Draws a hero's fighting states through a sprite batcher. Each overridden input callback picks a
 * frame from the hero's sprite set and draws it at the given point. Most widths are scaled by the
 * hero's hitCount or pushStrength. Several callbacks also write hero state such as comboCount and
 * jumpHeight. hoverEnd draws nothing: it creates, steers and moves the hero's target body and
 * reacts when that body overlaps the opponent. reset opens the batch on the hero's atlas texture
 * and resume closes it, so the draw callbacks belong between those two calls.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import com.meltaro.allanimeheros.gameLow.GameActor;

public class HeroStateRenderer5 extends InputListener {
    engine.graphics.SpriteBatcher batcher;
    com.meltaro.allanimeheros.gameLow.GameActor world;
    com.meltaro.allanimeheros.gameLow.HeroActor opponent;

    /**
     * The world is stored in both the level and world fields. The sprite set comes from the hero's
     * idleAnim and the batch texture from that set's atlas, so every later draw and reset uses
     * this one set. Construction also sets blocking on the hero.
     */
    public HeroStateRenderer5(SpriteBatcher spriteBatcher, GameActor world, HeroActor hero) {
        batcher = spriteBatcher;
        this.level = this.world = world;
        player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        // The opponent is whichever fighter of the world this hero is not
        opponent = hero == world.getStart() ? world.getEnd() : world.getStart();
        hero.blocking = true;
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // The walk frame is picked by distanceTravelled, so it advances as the hero moves; the
        // width is scaled by hitCount, e.g. width 100 with hitCount 2 draws 200 wide.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        batcher.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Draws the same run frame as setScale, but at width -128 instead of 128; the sign is the
        // only difference.
        batcher.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        batcher.draw(x, y, 128, 128, region);
    }

    @Override
    public void setColor(float x, float y, float alpha) {
        // alpha scales only the width of the 64-high shadow, e.g. alpha 0.5 draws it 32 by 64;
        // setTint does the same from a 32-square base.
        batcher.draw(x, y, alpha * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {
        batcher.draw(x, y, alpha * 32, 32, sprite.shadow);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        // The roll frame is drawn 192 wide rather than the usual 128, still scaled by hitCount.
        batcher.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // rotateRight and rotateLeft scale by pushStrength instead of hitCount.
        batcher.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        batcher.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        batcher.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        // Dash and swing frames are timed by world.alpha, while the cast, charge, hurt, death,
        // block, jump, grab and attack frames use player.speedX.
        region = sprite.dashAnim.getFrame(world.alpha, player);
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveUp(float x, float y) {
        region = sprite.swingAnim.getFrame(world.alpha, player);
        batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        batcher.draw(x, y, player.pushStrength * 192, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // In phase 0 the frame follows speedX; in later phases, while itemBag is active, it uses
        // frameCount, which hoverEnd sets to the current phase.
        if(player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
        } else {
            // Once the list is done the walk frame is held at the saved phase
            if(player.itemBag.isActive()) {
                region = sprite.chargeAnim.getFrame(frameCount);
            } else {
                region = sprite.chargeAnim.getFrame(player.speedX, player);
            }
        }
        // The charge frame is shifted 64 along hitCount and drawn 256 wide, e.g. hitCount 1 shifts
        // it right 64.
        batcher.draw(x + player.hitCount * 64, y, player.hitCount * 256, 128, region);
        // The body frame is drawn at the target body's own position, and only when a body exists
        // and has reached phaseIndex 1 or more.
        if(player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 1)
            batcher.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 128, 128, sprite.bodyFrame);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        // Each of these callbacks writes its own comboCount on every call: 3 here, 1 for flingEnd,
        // 4 for holdStart and 2 for tap.
        player.comboCount = 3;
        batcher.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        // In phases 2 and 3 the death frame is drawn 192 wide with rotation hitCount * 90; in all
        // other phases it is drawn plain at 128.
        if(player.phase > 1 && player.phase < 4)
            batcher.drawRotatedSprite(x, y, player.hitCount * 192, 128, player.hitCount * 90, region);
        else
            batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if(player.phase == 0) {
            // jumpHeight is set only in phase 0, so later phases keep whatever value is already
            // there.
            player.jumpHeight = 40;
        }
        player.comboCount = 4;
        batcher.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        if(player.phase == 0) player.jumpHeight = 35;
        player.comboCount = 3;
        batcher.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        if(player.phase == 0) player.jumpHeight = 160;
        player.comboCount = 3;
        // onTouchEnd(0.05f, 8) runs on every call. The grab frame is raised 14 and drawn 320 by
        // 192.
        player.onTouchEnd(0.05f, 8);
        batcher.draw(x, y + 14, player.hitCount * 320, 192, region);
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only actionId 19 is handled; any other action returns with no change.
        if(player.actionId != 19) return;
        // First phase spawns the target body in front of the hero
        if(player.phase == 0) {
            // The body is placed 120 units ahead along hitCount, e.g. x 300 with hitCount -1 gives
            // 180. Its 128 by 32 size is stored on the hero before being passed to PhasedSprite.
            player.offsetX = player.position.x + player.hitCount * 120;
            player.offsetY = player.position.y;
            player.width = 128;
            player.height = 32;
            player.jumpHeight = 20;
            player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.width, player.height);
            // Each phase-0 call replaces itemBag with a new FrameTimer seeded from the body's
            // phaseIndex.
            player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
        }
        // frameCount records the phase for pressUp to use.
        frameCount = player.phase;
        // This call and the lines after it use itemBag and targetBody, so they need the objects
        // the phase-0 branch creates.
        player.itemBag.setMode(player.targetBody.phaseIndex);
        if(player.phase > 0) {
            if(player.itemBag.isActive()) {
                // While the timer is active and the body is at phaseIndex 2, it is steered to
                // unitScale * hitCount / 5 unless the hero is dodging. In phase 9 with the timer
                // inactive, phaseIndex is raised to 2 instead.
                if(player.targetBody.phaseIndex == 2 && !player.dodging)
                    player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
            } else if (player.phase == 9 && player.targetBody.phaseIndex < 2) player.targetBody.phaseIndex = 2;
        }
        if(player.phase > 0 && player.targetBody != null) {
            player.targetBody.updatePosition(world.alpha);
            // An overlap counts only in phase 9. Setting dodging stops the branch above from
            // steering the body again, and the x target is zeroed.
            if(OverlapTester.overlaps(player.targetBody.bounds, opponent.bounds) && player.phase == 9 ) {
                player.dodging = true;
                player.targetBody.setXTarget(0);
                // The timer is started only while it is not running.
                if(!player.timer.isRunning()) player.timer.start();
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        // The attack frame is drawn 192 wide only in phases 2 and 3.
        if (player.phase >= 2 && player.phase <= 3) batcher.draw(x, y, player.hitCount * 192, 128, region);
        else batcher.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdEnd(float x, float y) {
        // The stun frame follows distanceTravelled and is scaled by pushStrength.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        batcher.draw(x, y, player.pushStrength * 192, 128, region);
    }

    @Override
    public void dragBegin(float x, float y) {
        // dragBegin and dragEnd draw shared GameAssets frames rather than frames from the hero's
        // sprite set.
        region = GameAssets.teleportStand;
        batcher.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        batcher.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        batcher.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void reset() {
        // Binds the batch to the hero's atlas texture; resume's endBatch closes it.
        batcher.beginBatch(texture);
    }

    @Override
    public void pause() {
        // Releases the atlas texture that reset binds the batch to.
        texture.dispose();
    }

    @Override
    public void resume() {
        batcher.endBatch();
    }
}
