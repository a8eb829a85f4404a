/*
 * Draws one hero's animation frames through a shared sprite batcher in response to input-listener
 * callbacks. The constructor takes the hero's idle animation set as the frame source and its atlas
 * as the texture. reset begins a batch on that texture, resume ends it and pause disposes it. Most
 * gesture callbacks pick a frame, store it in the shared region field and draw it at the event
 * position. Width is scaled by the hero's hitCount or pushStrength, and height is fixed. A few
 * callbacks also write the hero's comboCount and jumpHeight depending on its phase.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class AttackAnimationRenderer extends InputListener {

    /**
     * The sprite set and atlas are read once here, so later frame lookups keep using this idle
     * animation set even if player.idleAnim is replaced. If the hero is neither the level's start
     * nor its end actor, the start actor becomes the enemy.
     */
    public AttackAnimationRenderer(SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        player = hero;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        // 对手为关卡中的另一名角色
        enemy = player == level.getStart() ? level.getEnd() : level.getStart();
    }

    @Override
    public void pressDown(float x, float y) {
        // The attack frame is chosen by the hero's horizontal speed. Width follows pushStrength,
        // so a pushStrength of 1 gives a 128-wide frame.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // After the charge frame, phases 2, 3 and 4–5 add climb frames 0, 1 and 2, placed one
        // frame-width to the right. Phase 2 also sets jumpHeight to 160, and other phases draw
        // only the charge frame. Example: hitCount 1 at phase 4 puts a 160-wide climb frame at
        // x+128.
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
        player.comboCount = 2;
        if (player.phase == 2) {
            background.draw(x + player.hitCount * 128, y, player.hitCount * 128, 128, sprite.climbAnim.getFrame(0));
            player.jumpHeight = 160;
        } else if (player.phase == 3) {
            background.draw(x + player.hitCount * 128, y, player.hitCount * 128, 128, sprite.climbAnim.getFrame(1));
        } else if (player.phase == 4 || player.phase == 5) {
            background.draw(x + player.hitCount * 128, y, player.hitCount * 160, 128, sprite.climbAnim.getFrame(2));
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // Drag start and drag end use static teleport frames from GameAssets rather than the
        // hero's own set, so every instance draws the same teleport sprites.
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        // The landing frame is narrower than the teleport frames: 96 times pushStrength instead of
        // 128.
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 96, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        // comboCount is set to 4 on every hover start. Only from phase 4 up is a 256 by 192 sleep
        // frame, keyed by distanceTravelled, drawn 192 times hitCount to the right, with
        // jumpHeight raised to 280.
        region = sprite.grabAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 96, 128, region);
        player.comboCount = 4;
        if (player.phase >= 4) {
            background.draw(x + player.hitCount * 192, y, player.hitCount * 256, 192, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
            player.jumpHeight = 280;
        }
    }

    /**
     * Does nothing here, whereas the skill renderer uses this callback to start touch actions.
     */
    @Override
    public void hoverEnd(float time, float duration) {

    }

    @Override
    public void tap(float x, float y) {
        // Width depends on phase. With hitCount 1 the frame is 96 wide at phase 0 and 128 at any
        // other phase.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.phase == 0 ? player.hitCount * 96 : player.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        // Uses the same phase-0 narrowing as tap, but leaves comboCount unchanged.
        background.draw(x, y, player.phase == 0 ? player.hitCount * 96 : player.hitCount * 128, 128, region);
    }

    // 绑定当前角色精灵图集
    @Override
    public void reset() {
        // beginBatch here and endBatch in resume are the only batch bracket calls in this class.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // The stun frame is keyed by distanceTravelled rather than speedX, unlike the other
        // getFrame calls on the hero.
        region = sprite.stunAnim.getFrame(player.distanceTravelled, player);
        background.draw(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the atlas captured in the constructor; nothing in this class loads it again.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are timed by the level's alpha instead of a value on the hero.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // This is the same knockdown frame that zoomOut draws.
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // Turn, flinch and roll frames scale with pushStrength, while the move, zoom and
        // rotateLeft frames scale with hitCount.
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // The caller's width is multiplied by hitCount and the height is used as given. For
        // example, hitCount 2 with width 50 gives a 100-wide frame.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * width, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Draws the same run frame as setScale, but passes width -128 instead of 128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float x, float y, float alpha) {
        // Shadow width is 64 times alpha with a fixed height of 64, so alpha 0.5 gives 32 by 64.
        // setTint does the same at half size.
        background.draw(x, y, alpha * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {
        background.draw(x, y, alpha * 32, 32, sprite.shadow);
    }
}
