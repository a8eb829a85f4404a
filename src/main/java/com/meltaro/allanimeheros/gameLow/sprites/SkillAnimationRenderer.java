/*
 * Draws a hero's skill animation frames through a shared sprite batcher from input-listener
 * callbacks, updating the hero's combo and jump state as it goes. The constructor captures the
 * hero's idle animation set and its atlas, picks the opposing actor and marks the hero as
 * blocking. reset begins a batch on the atlas, resume ends it and pause disposes it. Gesture
 * callbacks store a frame in the shared region field and draw it at the event point. Several also
 * draw a large 384-unit overlay chosen by the hero's phase. hoverEnd draws nothing and instead
 * starts or ends touch actions according to actionId.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class SkillAnimationRenderer extends InputListener {

    /**
     * Constructing this renderer sets player.blocking to true immediately, so creating it changes
     * the hero's state. The enemy is whichever level actor is not this hero, or the start actor if
     * the hero is neither.
     */
    public SkillAnimationRenderer(SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        player = hero;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        // 对手为关卡中的另一名角色
        enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // comboCount is always set to 15, while jumpHeight changes only at phase 0, to 80.
        player.comboCount = 15;
        if(player.phase==0)
            player.jumpHeight = 80;
        // Phases 11 and 12 overlay sleep frame 0, and phases 13 to 16 map to frames 1 to 4 (phase
        // 14 gives frame 2). The overlay is 384 square, drawn before the charge frame at x minus
        // 32 times hitCount and y+84.
        if (player.phase >= 11 && player.phase <= 12)
            background.draw(x - player.hitCount * 32, y + 84, player.hitCount * 384, 384, sprite.sleepAnim.getFrame(0));
        else if (player.phase >= 13 && player.phase <= 16)
            background.draw(x - player.hitCount * 32, y + 84, player.hitCount * 384, 384, sprite.sleepAnim.getFrame(player.phase - 12));
        // The charge frame is drawn in every phase, including phases with no overlay.
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        // From phase 4 up, sit frame phase minus 4 is drawn first (phase 4 gives frame 0), shifted
        // by -16 times hitCount and y+128.
        if (player.phase >= 4) {
            background.draw(x - player.hitCount * 16, y + 128, player.hitCount * 384, 384, sprite.sitAnim.getFrame(player.phase - 4));
        }
        // The grab frame is raised by 10 at phase 0 and by 20 at any other phase.
        background.draw(x, player.phase==0?y+10:y+20, player.hitCount*128, 128, region);
    }

    @Override
    public void hoverEnd(float time, float duration) {
        // Only action ids 6 and 20 have an effect. Id 6 sets combo 3 and jump 50, then starts a
        // touch with (4, 0.08, 6). Id 20 sets combo 4, raises jump to 120 only at phase 0, and
        // ends the touch with (0.05, 12).
        if(player.actionId==6){
            player.comboCount = 3;
            player.jumpHeight = 50;
            player.onTouchStart(4, 0.08f, 6);
        }else if(player.actionId==20){
            player.comboCount = 4;
            if (player.phase==0)
                player.jumpHeight = 120;
            player.onTouchEnd(0.05f, 12);
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // tap, doubleTap and flingStart each set a different comboCount: 1, 4 and 3 respectively.
        player.comboCount = 1;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount*128, 128, region);
        // Phases 3 to 6 add climb frames 0 to 3 after the death frame, 192 wide and shifted right
        // by 15 times hitCount.
        if (player.phase >= 3 && player.phase <= 6) {
            background.draw(x+player.hitCount*15, y, player.hitCount*192, 128, sprite.climbAnim.getFrame(player.phase - 3));
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        // comboCount becomes 17. Because of the else-if chain, phase 0 only sets jumpHeight to 50
        // and draws no wake overlay. Phases 13–16 overlay wake frame 0, and phases 17–20 overlay
        // frames 1 to 4 (phase 18 gives frame 2).
        player.comboCount = 17;
        if (player.phase==0)
            player.jumpHeight = 50;
        else if (player.phase >= 13 && player.phase <= 16)
            background.draw(x - player.hitCount * 32, y + 84, player.hitCount * 384, 384, sprite.wakeAnim.getFrame(0));
        else if (player.phase >= 17 && player.phase <= 20)
            background.draw(x - player.hitCount * 32, y + 84, player.hitCount * 384, 384, sprite.wakeAnim.getFrame(player.phase - 16));
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    // 绑定当前角色精灵图集
    @Override
    public void reset() {
        // beginBatch here and endBatch in resume are the only batch bracket calls in this class.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y){
        // The stun frame here is timed by the level's alpha, whereas the attack renderer uses
        // distanceTravelled.
        region = sprite.stunAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the atlas captured in the constructor; nothing here loads it again.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are timed by the level's alpha rather than a value on the hero.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // This is the same knockdown frame that zoomOut draws.
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
       // Turn, flinch and roll frames scale with pushStrength, and the other fixed frames scale
       // with hitCount.
       background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The given width is scaled by hitCount and the height passes through unchanged. For
        // example, width 64 with hitCount 2 gives 128.
        background.draw(x, y, width*player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Draws the same run frame as setScale, but with width -128 instead of 128.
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
        // The shadow is 64 times alpha wide and 64 high, so alpha 0.25 gives 16 by 64. setTint
        // halves both values.
        background.draw(x, y, alpha*64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {
        background.draw(x, y, alpha*32, 32, sprite.shadow);
    }
}
