/*
 * Draws the hero's animation frames through a shared sprite batcher in response to input
 * callbacks. Each frame is picked from the hero's current texture set, then sized and offset
 * according to the hero's phase. Most callbacks store the chosen frame in region and pass it to
 * background.draw, with the width multiplied by hitCount or pushStrength so the sign of that value
 * carries into the width. Several callbacks also write comboCount and jumpHeight on the hero, and
 * hoverEnd moves the hero's position and bounds. reset begins a batch on the current texture and
 * resume ends it, while clear can change which texture set sprite and texture refer to.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class LuffyFighter extends InputListener {

    /**
     * The enemy is whichever of level.startPos and level.endPos is not this hero; when the hero is
     * neither, startPos is chosen because only an identity match selects endPos.
     */
    public LuffyFighter(SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        player = hero;
        // sprite starts as the idle set, and texture is its atlas, which reset later binds for the
        // batch.
        sprite = player.idleAnim;
        texture = sprite.atlas;
        HeroActor opponent = level.startPos;
        enemy = (hero == opponent) ? level.endPos : opponent;
        hero.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // Width here uses pushStrength rather than hitCount, e.g. pushStrength 2 gives a 200-wide
        // quad.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y - 12, player.pushStrength * 100, 100, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        player.comboCount = 12;
        // Branches are tested in order: phase up to 3, then 4 to 10 with double width shifted
        // left, then 11 or 14 and up, and finally only 12 and 13. For example, phase 7 with
        // hitCount 1 at x 50 draws at x 25 with width 200.
        if (player.phase <= 3) background.draw(x, y - 12, player.hitCount * 100, 100, region);
        else if (player.phase >= 4 && player.phase <= 10)
            background.draw(x - player.hitCount * 25, y - 12, player.hitCount * 200, 100, region);
        else if (player.phase < 12 || player.phase > 13) {
            player.jumpHeight = 15;
            background.draw(x, y - 14, player.hitCount * 100, 100, region);
        } else {
            player.jumpHeight = 50;
            background.draw(x + player.hitCount * 25, y - 12, player.hitCount * 200, 100, region);
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        // dragBegin and dragEnd negate pushStrength while dragUpdate does not, so the update
        // frame's width has the opposite sign to the begin and end frames.
        background.draw(x, y, player.pushStrength * - 1 * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * - 1 * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        player.comboCount = 14;
        // Phase 0 sets jumpHeight and also falls into the first draw branch below.
        if (player.phase == 0) player.jumpHeight = 200;
        // Order decides overlaps: phase 13 is caught with 5 before the up-to-16 branch, so that
        // branch covers 14 to 16. Phase 6 precedes the up-to-8 test, so that test covers 7 and 8.
        // Phase 12 uses a fixed 400 width that ignores hitCount, and the final else covers phase
        // 18 and above.
        if (player.phase <= 4) background.draw(x, y - 12, player.hitCount * 100, 100, region);
        else if (player.phase == 5 || player.phase == 13) background.draw(x, y - 12, player.hitCount * 200, 100, region);
        else if (player.phase == 17) background.draw(x + player.hitCount * 25, y - 12, player.hitCount * 200, 100, region);
        else if (player.phase == 6) background.draw(x, y - 6, player.hitCount * 200, 112, region);
        else if (player.phase <= 8) background.draw(x, y, player.hitCount * 400, 124, region);
        else if (player.phase <= 11) background.draw(x - player.hitCount * 100, y, player.hitCount * 400, 124, region);
        else if (player.phase == 12) background.draw(x - player.hitCount * 50, y, 400, 124, region);
        else if (player.phase <= 16) background.draw(x + player.hitCount * 100, y, player.hitCount * 400, 124, region);
        else background.draw(x, y - 14, player.hitCount * 100, 100, region);
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Push the hero forward during these frames of action 5 while the level is running
        if (player.actionId == 5 && player.phase >= 2 && player.phase <= 5 &&
                !level.dragging && !level.paused) {
            // Position and bounds shift by the same amount so they stay aligned; hitCount 1 adds 7
            // per call and hitCount -1 subtracts 7.
            player.position.x += player.hitCount * 7;
            player.bounds.lowerLeft.x += player.hitCount * 7;
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y - 8, player.hitCount * 108, 108, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 5;
        // Phases 3 to 6 double the width and shift right by half a base width (54), e.g. hitCount
        // 1 at x 10 draws at x 64, 216 wide.
        if (player.phase >= 3 && player.phase <= 6) {
            player.jumpHeight = 108;
            background.draw(x + player.hitCount * 54, y - 8, player.hitCount * 216, 108, region);
        } else {
            player.jumpHeight = 15;
            background.draw(x, y - 8, player.hitCount * 108, 108, region);
        }
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 6;
        // Phases 2 to 5 shift left by 54 and double the width; all other phases draw the base 108
        // quad unshifted.
        if (player.phase >= 2 && player.phase <= 5) background.draw(x - player.hitCount * 54, y - 8, player.hitCount * 216, 108, region);
        else background.draw(x, y - 8, player.hitCount * 108, 108, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 5;
        // Phases 1 to 4 shift left and rise 12, phases 5 to 8 shift right and are taller at 124,
        // and phase 0 or 9 and up use the base quad lowered by 14.
        if (player.phase >= 1 && player.phase <= 4) background.draw(x - player.hitCount * 25, y - 12, player.hitCount * 200, 100, region);
        else if (player.phase >= 5 && player.phase <= 8) background.draw(x + player.hitCount * 25, y, player.hitCount * 200, 124, region);
        else background.draw(x, y - 14, player.hitCount * 100, 100, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 11;
        // For example, phase 4 with hitCount 1 at x 200 draws at x 92 with width 432. Phase 0 and
        // phases 18 and up reach the last branch, which sets jumpHeight to 15.
        if (player.phase >= 1 && player.phase <= 2) background.draw(x - player.hitCount * 27, y - 8, player.hitCount * 216, 108, region);
        else if (player.phase >= 3 && player.phase <= 5) background.draw(x - player.hitCount * 108, y - 8, player.hitCount * 432, 108, region);
        else if (player.phase >= 6 && player.phase <= 9) background.draw(x - player.hitCount * 108, y, player.hitCount * 432, 124, region);
        else if (player.phase >= 10 && player.phase <= 11) {
            player.jumpHeight = 216;
            background.draw(x - player.hitCount * 54, y - 8, player.hitCount * 216, 108, region);
        } else if (player.phase >= 12 && player.phase <= 16) background.draw(x + player.hitCount * 108, y, player.hitCount * 432, 124, region);
        else if (player.phase == 17) background.draw(x + player.hitCount * 54, y - 8, player.hitCount * 300, 108, region);
        else {
            player.jumpHeight = 15;
            background.draw(x + player.hitCount * 27, y - 8, player.hitCount * 108, 108, region);
        }
    }

    @Override
    public void holdEnd(float x, float y) {
        // This frame is chosen by distance travelled through getKeyFrame rather than by speedX as
        // in the press and fling callbacks.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void reset() {
        // Opens a batch on the current atlas; the draw calls in the other callbacks are meant to
        // fall between this and resume.
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        texture.dispose();
    }

    @Override
    public void resume() {
        // Ends the batch begun in reset.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown pick their frame from level.alpha instead of the hero's speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // moveLeft, zoomOut and rotateLeft all draw the same knockdown frame.
        region = sprite.knockdownFrame;
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.flinchFrame;
        // rotateRight and the scroll callbacks scale by pushStrength, unlike the hitCount-scaled
        // frames around them.
        background.draw(x, y - 12, player.pushStrength * 100, 100, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y - 12, player.pushStrength * 100, 100, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y - 12, player.pushStrength * 100, 100, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y - 12, player.hitCount * 100, 100, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Uses the caller's width and height, scaling only the width by hitCount, and applies no
        // vertical offset.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Fixed negative width regardless of hero state, whereas setScale draws the same run frame
        // with a positive width.
        background.draw(x, y - 12, - 100, 100, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y - 12, 100, 100, region);
    }

    @Override
    public void clear() {
        // Only the tracking branch switches the textures this listener draws with
        HeroTextures next;
        // When tracking, the idle slot and this listener both move to the attack set.
        if (player.tracking) {
            next = player.attackAnim;
            sprite = next;
            texture = sprite.atlas;
        } else {
            // The old idle set must be copied into attackAnim before idleAnim is overwritten
            // below, or it would be lost.
            player.attackAnim = player.idleAnim;
            next = player.runAnim;
        }
        player.idleAnim = next;
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // setColor and setTint draw the shadow at base sizes 64 and 32; scale widens the quad but
        // leaves the height fixed.
        background.draw(x, y, scale * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.draw(x, y, scale * 32, 32, sprite.shadow);
    }
}
