/*
 * Draws one hero's sprite frames into a shared SpriteBatcher by turning each InputListener
 * callback into a draw at the point it receives. Most handlers choose a frame from the hero's
 * animation set, double the region's width and height, and then multiply the width by either
 * pushStrength or hitCount. Several handlers also write comboCount and jumpHeight on the hero, so
 * a call changes hero state as well as drawing. reset calls beginBatch with the atlas texture and
 * resume calls endBatch, while pause disposes that texture; nothing in this class loads it again.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class HeroDrawer2 extends InputListener {

    /**
     * Caches the hero's idleAnim as the source of every later frame lookup and its atlas as the
     * batch texture, so idleAnim must be set on the hero before construction; it also switches the
     * hero's rolling flag on.
     */
    public HeroDrawer2(final SpriteBatcher background, GameActor level,
                       HeroActor hero) {
        this.background = background;
        this.level = level;
        this.player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        // the opponent is whichever side of the level this hero is not
        enemy = level.startPos == hero ? level.endPos : level.startPos;
        hero.rolling = true;
    }

    @Override
    public void pressDown(float px, float py) {
        Animation ani = sprite.castAnim;
        // The frame is picked from the hero's current speedX, and it stays in region after the
        // draw.
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        // For a 16x24 region and pushStrength 1, the frame is drawn 32 wide and 48 tall.
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void pressUp(float px, float py) {
        Animation ani = sprite.chargeAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        // Besides drawing, this sets comboCount to 9 and jumpHeight to 96 on every call.
        player.comboCount = 9;
        player.jumpHeight = 96.0F;
        background.draw(px, py, width, height, region);
        // The climb overlay is drawn only for phases 8 to 10; any other phase ends after the
        // charge frame.
        if (player.phase < 8 || player.phase > 10)
            return;
        width = 256 * player.hitCount;
        height = 128;
        px += 128 * player.hitCount;
        // Subtracting 8 maps phases 8..10 onto climbAnim frames 0..2. For phase 9 with hitCount 1,
        // frame 1 is drawn 256x128, shifted 128 to the right.
        TextureRegion tex = sprite.climbAnim.getFrame(player.phase - 8);
        background.draw(px, py, width, height, tex);
    }

    @Override
    public void dragBegin(float px, float py) {
        // Uses a shared asset from GameAssets rather than a frame from the hero's own set.
        region = GameAssets.teleportStand;
        float height = region.height * 2;
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void dragUpdate(float px, float py) {
        region = sprite.landFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void dragEnd(float px, float py) {
        region = GameAssets.teleportGround;
        float height = region.height * 2;
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void hoverBegin(float px, float py) {
        Animation ani = sprite.grabAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        // comboCount 7 and jumpHeight 96 are written before the phase check, so they apply even
        // when no overlay is drawn.
        player.comboCount = 7;
        player.jumpHeight = 96.0F;
        background.draw(px, py, width, height, region);
        // Phases 6 to 15 map onto sleepAnim frames 0 to 9. The overlay is drawn 256*hitCount wide
        // and 256 tall, 64 above py.
        if (player.phase < 6 || player.phase > 15)
            return;
        width = 256 * player.hitCount;
        height = 256;
        py += 64;
        TextureRegion tex = sprite.sleepAnim.getFrame(player.phase - 6);
        background.draw(px, py, width, height, tex);
    }

    @Override
    public void hoverEnd(float px, float py) {
    }

    @Override
    public void tap(float px, float py) {
        Animation ani = sprite.attackAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        player.comboCount = 3;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void doubleTap(float px, float py) {
        Animation ani = sprite.jumpAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        player.comboCount = 2;
        // The jump frame shifts right by 48*hitCount. With hitCount 2 that is 96 units, and the
        // width doubles as well.
        px += 48 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void flingStart(float px, float py) {
        Animation ani = sprite.chargeAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        player.comboCount = 5;
        // The charge frame is drawn 8 units below the given point.
        background.draw(px, py - 8, width, height, region);
    }

    @Override
    public void flingEnd(float px, float py) {
        Animation ani = sprite.dashAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        player.comboCount = 5;
        player.jumpHeight = 40.0F;
        // The dash frame shifts 64*hitCount to the right, and jumpHeight drops to 40 instead of
        // the 96 used elsewhere.
        px += 64 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void holdStart(float px, float py) {
        Animation ani = sprite.castAnim;
        region = ani.getFrame(player.speedX, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        player.comboCount = 3;
        // Outside phases 3 to 5 the cast frame is drawn plainly.
        if (player.phase < 3 || player.phase > 5) {
            background.draw(px, py, width, height, region);
        } else {
            // Rotation grows with hitCount: 1 gives 90 degrees, 2 gives 180.
            float angle = player.hitCount * 90.0F;
            background.drawRotatedSprite(px, py, width, height, angle, region);
        }
    }

    @Override
    public void holdEnd(float px, float py) {
        // Unlike the speed-based getFrame calls, this picks the stun frame by distanceTravelled.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void moveUp(float px, float py) {
        Animation ani = sprite.swingAnim;
        // The frame index comes from the level's alpha, not from the hero's speed.
        region = ani.getFrame(level.alpha, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void moveDown(float px, float py) {
        Animation ani = sprite.dashAnim;
        region = ani.getFrame(level.alpha, player);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void moveLeft(float px, float py) {
        // Draws the knockdown frame through zoomOut; rotateLeft does the same.
        zoomOut(px, py);
    }

    @Override
    public void moveRight(float px, float py) {
        region = sprite.guardFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void zoomIn(float px, float py) {
        region = sprite.hitFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void zoomOut(float px, float py) {
        region = sprite.knockdownFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void rotateLeft(float px, float py) {
        zoomOut(px, py);
    }

    @Override
    public void rotateRight(float px, float py) {
        region = sprite.turnFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void scrollUp(float px, float py) {
        region = sprite.flinchFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void scrollDown(float px, float py) {
        region = sprite.rollFrame;
        float height = region.height * 2;
        float width = region.width * 2 * player.pushStrength;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void scrollLeft(float px, float py) {
        Animation ani = sprite.runAnim;
        region = ani.getKeyFrame(player.distanceTravelled);
        float height = region.height * 2;
        float width = region.width * 2 * player.hitCount;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void setBounds(float px, float py, float width, float height) {
        // Width and height come from the caller, not from the region, and only the width is scaled
        // by hitCount.
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(px, py, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float px, float py) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        float height = region.height * 2;
        // Same frame and size as setScale, except the width is negated.
        float width = -(region.width * 2);
        background.draw(px, py, width, height, region);
    }

    @Override
    public void setScale(float px, float py) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        float height = region.height * 2;
        float width = region.width * 2;
        background.draw(px, py, width, height, region);
    }

    @Override
    public void setColor(float px, float py, float alpha) {
        float height = 64;
        // Only the width follows alpha. alpha 0.5 draws the shadow 32 wide and 64 tall, and alpha
        // 0 gives zero width.
        float width = 64 * alpha;
        background.draw(px, py, width, height, sprite.shadow);
    }

    @Override
    public void setTint(float px, float py, float alpha) {
        // Half-size version of setColor: alpha 1 draws the shadow 32x32.
        float height = 32;
        float width = 32 * alpha;
        background.draw(px, py, width, height, sprite.shadow);
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        // Opens the batch on the atlas texture cached in the constructor.
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        // Releases the atlas texture; later batches and draws still refer to this same object.
        texture.dispose();
    }

    @Override
    public void resume() {
        // Closes the batch opened by reset.
        background.endBatch();
    }
}
