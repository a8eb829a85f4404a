/*
 * Draws one fighter's frame for a given state through a shared SpriteBatcher, one handler per
 * state. The constructor stores the batcher, the actor and the hero, takes the hero's frame set
 * and its atlas, picks the opposing fighter and sets the hero's blocking flag. Most handlers
 * choose a region from that frame set, by getFrame with the hero's speedX or by getKeyFrame with
 * distanceTravelled, and draw it at the given point with width scaled by hitCount or pushStrength;
 * several also write comboCount and, in phase 0, jumpHeight. reset, pause and resume wrap
 * beginBatch, the atlas bind and endBatch.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class UnitRenderer9 extends InputListener {

    public UnitRenderer9(SpriteBatcher spriteBatcher, GameActor gameActivity, HeroActor hero) {
        this.background = spriteBatcher;
        this.level = gameActivity;
        this.player = hero;
        this.sprite = hero.idleAnim;
        // Reads the atlas from the frame set just assigned, so it must follow the sprite line;
        // reset and pause use it.
        this.texture = sprite.atlas;
        // the opponent is whichever fighter this one is not
        if (hero == gameActivity.getStart()) {
            this.enemy = gameActivity.getEnd();
        }
        else {
            this.enemy = gameActivity.getStart();
        }
        // Building a renderer changes the hero: its blocking flag is set true.
        hero.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // Width is 128 times pushStrength while height stays 128, so only the horizontal size
        // follows the hero's value; most other handlers use hitCount the same way.
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // jumpHeight is written only in phase 0, so later phases keep its earlier value, while
        // comboCount is overwritten on every call.
        if (player.phase == 0) {
            player.jumpHeight = 128;
        }
        player.comboCount = 3;
        background.draw(x, y, 128 * player.hitCount, 128, region);
        // overlay frame for the later phases
        if (player.phase >= 3) {
            // The overlay index is phase minus 3, so phase 3 draws wakeAnim frame 0; with hitCount
            // 1 it sits at x plus 104, y plus 8, and offset and width both change sign with
            // hitCount.
            background.draw(x + player.hitCount * 104, y + 8, 128 * player.hitCount, 128,
                    sprite.wakeAnim.getFrame(player.phase - 3));
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, 128 * player.pushStrength, 128, region);

    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);

        if (player.phase == 0) {
            player.jumpHeight = 192;
        }
        player.comboCount = 2;
        background.draw(x, y, 128 * player.hitCount, 128, region);
        // overlay frame for the later phases
        if (player.phase >= 2) {
            // Phase 2 gives sitAnim frame 0; this overlay is bigger than the base frame, 192 times
            // hitCount by 256, at x plus 160 times hitCount and y plus 40.
            background.draw(x + player.hitCount * 160, y + 40, 192 * player.hitCount, 256,
                    sprite.sitAnim.getFrame(player.phase - 2));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {

    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x , y , 128 * player.hitCount, 128, region);
        // overlay frame for the later phases
        if (player.phase >= 2) {
            // Phase 4 here draws climbAnim frame 2 at x plus 14 times hitCount, y plus 56.
            background.draw(x + player.hitCount * 14, y + 56, 128 * player.hitCount, 128,
                sprite.climbAnim.getFrame(player.phase - 2));
        }
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, this.player);
        if (player.phase == 0) {
            player.jumpHeight = 64;
        }
        player.comboCount = 3;
        background.draw(x, y, 128 * player.hitCount, 128, region);
        // overlay frame for the later phases
        if (player.phase >= 2) {
            // From phase 2 adds sleepAnim frame phase minus 2 at x plus 96 times hitCount, with no
            // vertical offset.
            background.draw(x + player.hitCount * 96, y, 128 * player.hitCount, 128,
                    sprite.sleepAnim.getFrame(player.phase - 2));
        }
    }

    @Override
    public void reset() {
        // reset, pause and resume are the only handlers that act on the batch or texture; every
        // other handler only calls draw.
        this.background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // With hitCount 1 the 192-wide frame is drawn at x minus 24, so it extends further than
        // the 128-wide frames of the other handlers.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x - (player.hitCount * 24), y, 192 * player.hitCount, 128, region);
    }

    @Override
    public void pause() {
        texture.bind();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // This and moveDown pick frames with level.alpha rather than the hero's speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // Fixed regions, not animations; moveLeft and zoomOut both draw knockdownFrame.
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // rotateRight and both vertical scroll handlers scale by pushStrength instead of hitCount.
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The only handler whose width and height come from the caller; width is still multiplied
        // by hitCount.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    // negative width draws the frame mirrored
    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Same runAnim frame as setPosition, drawn with positive width.
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float fade) {
        // Only the width follows fade: 64 times fade by 64 here, and 32 times fade by 32 in
        // setTint.
        background.draw(x, y, 64 * fade, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float fade) {
        background.draw(x, y, 32 * fade, 32, sprite.shadow);
    }
}
