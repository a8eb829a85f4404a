/*
 * Draws one hero's frames through a SpriteBatcher: each overridden InputListener callback picks a
 * frame from the hero's idleAnim sprite set (or from GameAssets), keeps it in region and draws it
 * at the given x, y. Drawn width is a base size times the hero's hitCount or pushStrength, and
 * height stays 128 in most calls. A few callbacks also write combo, jump and movement values back
 * onto the hero instead of only drawing. reset begins a batch on the atlas texture, resume ends it
 * and pause disposes that texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

/**
 * HeroStateListener class draws the animation frames of a hero
 */
public class KatsukiFighter extends InputListener {

    /**
     * Constructor
     * @param background used to render sprites
     * @param level level holding both heroes
     * @param hero hero to draw
     */
    public KatsukiFighter(SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        this.player = hero;
        // The atlas comes from the idle animation's set, and that same set is the frame source for
        // every later callback.
        texture = (sprite = hero.idleAnim).atlas;
        // The opponent is whichever of the level's start and end heroes this one is not; if the
        // hero is neither, enemy falls back to the start hero.
        enemy = hero == level.getStart() ? level.getEnd() : level.getStart();

        // The hero is marked as blocking as soon as this drawer is built for it.
        hero.blocking = true;
    }

    @Override public void moveUp(float x, float y) {
        // Swing and dash frames are chosen from level.alpha plus the hero, while later walk, run
        // and stun frames are keyed by distanceTravelled and combat frames by speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        // Width is 128 times hitCount, e.g. hitCount 2 gives 256; height is fixed at 128.
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // From here through scrollDown, and in the drag callbacks and pressDown, width is scaled
        // by pushStrength instead of hitCount.
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is scaled by hitCount, but the caller's height is used unchanged.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Width is a fixed -128 regardless of hero fields, unlike setScale, which draws the same
        // run frame at +128.
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128, region);
    }

    @Override public void setColor(float x, float y, float alpha) {
        // The shadow sits 4 units below y and its width scales with alpha, e.g. alpha 0.5 gives 32
        // against a height of 64.
        background.drawSprite(x, y - 4f, 64 * alpha, 64, sprite.shadow);
    }

    @Override public void setTint(float x, float y, float hue) {
        background.drawSprite(x, y, 32 * hue, 32, sprite.shadow);
    }

    @Override public void dragBegin(float x, float y) {
        // Teleport frames come from the shared GameAssets, not from this hero's sprite set.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);

        //Overlay frame drawn during phases 2 to 8
        if(player.phase >= 2 && player.phase <= 8) {
            // Maps phases 2..8 onto climb frames 0..6.
            int idx = player.phase - 2;
            // The overlay starts 160*hitCount to the side and is 192*hitCount wide, e.g. hitCount
            // 1 draws it at x+160 with width 192.
            background.drawSprite(x + 160 * player.hitCount, y, 192 * player.hitCount, 128, sprite.climbAnim.getFrame(idx));
        }
    }

    @Override public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void hoverEnd(float x, float y) {
        // Draws nothing; it only updates hero state for actionId 19 or 20, and any other id leaves
        // the hero untouched.
        if(player.actionId == 19) {
            player.comboCount = 2;
            // jumpHeight is set only in phase 0, so later phases keep whatever value it already
            // holds.
            if(player.phase == 0) player.jumpHeight = 200f;
        }
        else if(player.actionId == 20) {
            player.comboCount = 5;
            if(player.phase == 0) player.jumpHeight = 50f;

            if(player.phase >= 3 && player.phase <= 8) {
                // While the level is neither dragging nor paused, each call in phases 3..8 moves
                // the hero 5*hitCount; otherwise the phase jumps straight to 9.
                if(!level.dragging && !level.paused) {
                    // Shift the hero and its bounds horizontally
                    player.position.x += player.hitCount * 5;
                    // Bounds shift by the same amount so they stay aligned with the hero's
                    // position.
                    player.bounds.lowerLeft.x += player.hitCount * 5;
                }
                else player.phase = 9;
            }
        }
    }

    @Override public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // comboCount is 1 after tap, 2 after doubleTap and flingStart, and 3 after flingEnd and
        // holdStart.
        player.comboCount = 1;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 3;

        // Phases 3 to 5 widen the death frame to 192*hitCount; other phases keep 128*hitCount.
        if(player.phase == 3 || player.phase == 4 || player.phase == 5) {
            background.drawSprite(x, y, 192 * player.hitCount, 128, region);
        }
        else background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;

        // Width depends on phase: phase 3 gives 256, phases 4 to 6 give 192 and any other phase
        // gives 128, each times hitCount, e.g. hitCount 1 in phase 5 gives 192.
        if(player.phase == 3) background.drawSprite(x, y, 256 * player.hitCount, 128, region);
        else if(player.phase == 4 || player.phase == 5 || player.phase == 6) {
            background.drawSprite(x, y, 192 * player.hitCount, 128, region);
        }
        else background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override public void reset() {
        // Begins a batch bound to the atlas texture taken from the idle animation.
        background.beginBatch(texture);
    }

    @Override public void clear() {}

    @Override public void pause() {
        // Disposes the atlas texture captured in the constructor.
        texture.dispose();
    }

    @Override public void resume() {
        // Ends the batch begun in reset.
        background.endBatch();
    }
}
