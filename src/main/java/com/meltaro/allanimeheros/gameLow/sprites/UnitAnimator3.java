/*
 * Draws frames of one hero's sprite set into a shared SpriteBatcher, using input-listener
 * callbacks as drawing hooks. Each draw callback picks a frame, either a fixed frame or one chosen
 * from an animation, and draws it at the given x, y; the width is scaled by the hero's hitCount or
 * pushStrength. reset begins a batch on the set's atlas, resume ends it, and pause disposes that
 * atlas, so draw callbacks belong between reset and resume. Several callbacks also write
 * comboCount or jumpHeight on the hero according to its phase.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class UnitAnimator3 extends InputListener {

    /**
     * The enemy choice compares by reference, so a hero that is neither the level's start nor its
     * end is paired with the start.
     */
    public UnitAnimator3(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;

        this.level = level;
        this.player = player;

        // All frames come from the idle animation set, and texture holds that set's atlas, which
        // reset binds and pause disposes.
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;

        // the opponent is whichever side this hero is not
        this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();
    }

    @Override
    public void pressDown(float x, float y) {
        // The frame is picked from the hero's speedX. The width scales with pushStrength, while
        // the height stays at 128.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);

        // comboCount is set before any phase check, so every phase gets 4. jumpHeight changes only
        // in phase 0.
        player.comboCount = 4;
        if(player.phase == 0)
            player.jumpHeight = 160;

        // Phases 3 and 4 widen the frame to 192 per hitCount unit and the other phases use 128.
        // For example, hitCount 1 in phase 3 gives a 192 by 128 frame.
        if(player.phase == 3 || player.phase == 4)
            background.drawSprite(x, y, player.hitCount * 192, 128, region);
        else
            background.drawSprite(x, y, player.hitCount * 128, 128, region);

        // Phases 4 through 8 add a climb overlay whose frame index is phase minus 4, which runs 0
        // to 4. For example, phase 6 draws frame 2 at x plus hitCount times 32, sized hitCount
        // times 640 by 256.
        if(player.phase >= 4 && player.phase <= 8)
        {
            TextureRegion hit = sprite.climbAnim.getFrame(player.phase - 4);
            background.drawSprite(x + player.hitCount * 32, y, player.hitCount * 640, 256, hit);
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);

        player.comboCount = 4;
        if(player.phase == 0)
            player.jumpHeight = 45;

        // Phase 1 draws 192 wide per hitCount unit, phase 2 draws 256, and every other phase draws
        // 128.
        if(player.phase == 1)
            background.drawSprite(x, y, player.hitCount * 192, 128, region);
        else if(player.phase == 2)
            background.drawSprite(x, y, player.hitCount * 256, 128, region);
        else
            background.drawSprite(x, y, player.hitCount * 128, 128, region);

        // Phases 3 through 7 overlay sleepAnim frame phase minus 3. Phase 5, for instance, selects
        // frame 2, shifted right by hitCount times 80.
        if(player.phase >= 3 && player.phase <= 7)
        {
            TextureRegion hit = sprite.sleepAnim.getFrame(player.phase - 3);
            background.drawSprite(x + player.hitCount * 80, y, player.hitCount * 128, 256, hit);
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Nothing happens unless actionId is 7. In phase 0 the combo and jump values are set
        // before onTouchStart is called.
        if(player.actionId == 7)
        {
            if(player.phase == 0)
            {
                player.jumpHeight = 35;
                player.comboCount = 3;
            }

            player.onTouchStart(5, 0.06f, 6);
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);

        // Each draw callback sets its own comboCount: tap sets 3, doubleTap 2, flingStart 1 and
        // flingEnd 3.
        player.comboCount = 3;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);

        player.comboCount = 2;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);

        player.comboCount = 1;
        // In phase 1 the frame is rotated by hitCount times 90, drawn 32 units higher and widened
        // to 192.
        if(player.phase == 1)
            background.drawRotatedSprite(x, y + 32, player.hitCount * 192, 128, player.hitCount * 90, region);
        else
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);

        player.comboCount = 3;
        if(player.phase == 1)
            background.drawSprite(x, y, player.hitCount * 192, 128, region);
        else
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);

        // Phase 2 draws 256 wide, phases 3 to 5 draw 192, and any other phase draws 128, each
        // times hitCount.
        if(player.phase == 2)
            background.drawSprite(x, y, player.hitCount * 256, 128, region);
        else if(player.phase == 3 || player.phase == 4 || player.phase == 5)
            background.drawSprite(x, y, player.hitCount * 192, 128, region);
        else
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdEnd(float x, float y) {
        // This frame is taken by key frame from distanceTravelled rather than from speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void reset() {
        // reset starts the batch with the atlas texture, and resume closes it.
        background.beginBatch(texture);
    }

    @Override
    public void clear() {

    }

    @Override
    public void pause() {
        // pause disposes the atlas, so the atlas is gone after pause.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown choose their frame from the level's alpha rather than from the
        // hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        // rotateRight and the scrollUp and scrollDown callbacks size their width by pushStrength
        // instead of hitCount.
        region = sprite.turnFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is multiplied by hitCount, and the height is used as given.
        background.drawSprite(x, y, player.hitCount * width, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width here is fixed at -128 and does not depend on hitCount, unlike setScale, which
        // uses +128.
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128, region);
    }

    @Override
    public void setColor(float x, float y, float alpha) {
        // Draws the shadow 64 units tall, lowered by 4, with its width scaled by alpha.
        background.drawSprite(x, y - 4, alpha * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {
        // Draws the shadow 32 units tall at the given y, with its width scaled by alpha.
        background.drawSprite(x, y, alpha * 32, 32, sprite.shadow);
    }

}
