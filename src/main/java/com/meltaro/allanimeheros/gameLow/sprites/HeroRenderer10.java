/*
 * Draws one hero's sprites into a shared sprite batch. Each input-listener callback is used as a
 * draw call that picks an animation frame or fixed region from the hero's texture set and draws it
 * at the given coordinates. reset opens a batch on the hero's atlas and resume closes it, so the
 * draw callbacks belong between those two calls; pause reloads the atlas. hoverEnd is the one
 * callback that draws nothing. It updates hero state instead, chiefly the target body and item
 * timer that hoverBegin later reads to choose and place frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class HeroRenderer10 extends InputListener {

    /**
     * Binds the batch, the level actor and the hero, takes the hero's texture set and atlas, and
     * sets the hero's rolling and stunned flags. With stunned set, scrollLeft and setBounds draw
     * swingAnim frame 0 instead of walk frames until the flag is cleared.
     */
    public HeroRenderer10(SpriteBatcher batch, GameActor starting, HeroActor emerging) {
        background = batch;
        level = starting;
        player = emerging;
        sprite = emerging.idleAnim;
        texture = sprite.atlas;
        // The opponent is the level's end when the hero is its start, and the start in every other
        // case, including a hero that is neither.
        enemy = emerging == level.getStart() ? level.getEnd() : level.getStart();
        emerging.rolling = true;
        emerging.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // Width is 128 scaled by pushStrength and height stays 128.
        background.drawSprite(x, y, 128 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // Phases 4 and 5 use the wider frame: with hitCount 1 the width is 192 instead of 128.
        // Both branches draw 32 units above y at height 192.
        if (player.phase >= 4 && player.phase <= 5) {
            background.drawSprite(x, y + 32, player.hitCount * 192, 192f, region);
        } else {
            background.drawSprite(x, y + 32, player.hitCount * 128, 192f, region);
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, 128 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, 128 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        // Phase 0 picks the frame from speed. In later phases an active item timer picks it by
        // frameCount instead, which hoverEnd sets to the hero's phase.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y + 32, player.hitCount * 128, 192f, region);
        } else {
            if (player.itemBag.isActive()) {
                region = sprite.grabAnim.getFrame(frameCount);
                background.drawSprite(x, y + 32, player.hitCount * 128, 192f, region);
            } else {
                region = sprite.grabAnim.getFrame(player.speedX, player);
                background.drawSprite(x, y + 32, player.hitCount * 128, 192f, region);
                // Phases 6 through 10 map to climbAnim frames 0 through 4, drawn beside the hero
                // at an offset of (width + 30) scaled by hitCount.
                if (player.phase >= 6 && player.phase <= 10) {
                    // the climb overlay does not replace the current region
                    background.drawSprite(x + (player.width + 30) * player.hitCount, y, player.hitCount * 128, 128f,
                            sprite.climbAnim.getFrame(player.phase - 6));
                }
            }
        }

        // The edge, body and tail pieces are drawn only once the target body exists and has
        // reached phaseIndex 1.
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 1) {

            // The edge is centred halfway between the hero's scaled half-width point and the
            // target's x. For example, x 100, width 40, hitCount 1 and target x 300 give (20 + 100
            // + 300) / 2 = 210.
            float columns = (player.width / 2 * player.hitCount + x + player.targetBody.position.x) / 2;
            // The edge width is the span from the hero's scaled far side to the target's x, so it
            // stretches as the target moves.
            background.drawSprite(columns, y, x + player.width * player.hitCount - player.targetBody.position.x, 128, sprite.edgeFrame);
            background.drawSprite(x + (player.width + 30) * player.hitCount, y, player.hitCount * 128, 128f, sprite.bodyFrame);
            background.drawSprite(player.targetBody.position.x, y, player.hitCount * 128, 128f, sprite.tailFrame);

        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only action ids 19 and 20 change state here; any other id leaves the hero untouched.
        if (player.actionId == 19) {
            player.comboCount = 6;
            if (player.phase == 0) {
                player.jumpHeight = 35f;
            }
            if (player.phase >= 4 && player.phase <= 5) {
                // In phases 4 and 5, a dragging or paused level moves the hero on to phase 6.
                // Otherwise the position and the bounds' lower-left corner shift by the same 20 ×
                // hitCount so the collision box stays aligned with the sprite.
                if (level.dragging || level.paused) {
                    player.phase = 6;
                } else {
                    player.position.x += player.hitCount * 20;
                    player.bounds.lowerLeft.x += player.hitCount * 20;
                }
            }

        } else if (player.actionId == 20) {
            // In phase 0 each call builds a fresh 84 × 32 target body 140 × hitCount ahead of the
            // hero, plus a new timer keyed on its phase index. Any earlier body and timer are
            // replaced.
            if (player.phase == 0) {
                player.offsetX = player.position.x + player.hitCount * 140;
                player.offsetY = player.position.y;
                player.hitboxWidth = 84f;
                player.hitboxHeight = 32f;
                player.jumpHeight = 20f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // Recording the phase here is what lets hoverBegin index grabAnim while the timer is
            // active.
            frameCount = player.phase;
            // The timer mode is refreshed from the target body's phase index on every call, not
            // only when the body is created.
            player.itemBag.setMode(player.targetBody.phaseIndex);

            // While the timer is active and the body is at phase index 2, the body is sent forward
            // by a fifth of the unit scale in the hero's facing direction, unless the hero is
            // already dodging.
            if (player.itemBag.isActive()) {
                if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                    player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0f);
                }
            } else if (player.phase == 6) {
                if (player.targetBody.phaseIndex < 0) {
                    player.targetBody.phaseIndex = 0;
                }
            } else if (player.phase == 11) {
                if (player.targetBody.phaseIndex < 2) {
                    player.targetBody.phaseIndex = 2;
                }
            }

            if (player.phase > 0 && player.targetBody != null) {
                // The body is advanced with the level's alpha before the overlap test, so the test
                // uses this step's position.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // Only in phase 11 does contact with the opponent stop the body. It sets
                    // dodging, which blocks the forward push above, zeroes the x target and starts
                    // the hero's timer at most once.
                    if (player.phase == 11) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        }
    }


    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 35f;
        }
        player.comboCount = 2;
        // The phase-0 frame is 128 wide per hitCount, and every later phase uses 192.
        background.drawSprite(x, y, player.phase == 0 ? player.hitCount * 128 : player.hitCount * 192, 128.0f, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 35f;
        }
        player.comboCount = 2;
        // Only phases 2 and 3 widen the jump frame to 192.
        background.drawSprite(x, y, player.phase == 2 || player.phase == 3 ? player.hitCount * 192 : player.hitCount * 128,
                128.0f, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);

    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 35f;
        }
        // Blocking sets comboCount 3, where tap, doubleTap and the fling callbacks set 2, and
        // phases 3 through 5 draw at 192 wide.
        player.comboCount = 3;
        background.drawSprite(x, y, player.phase >= 3 && player.phase <= 5 ? player.hitCount * 192 : player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void holdEnd(float x, float y) {
        // The stun frame is chosen by distance travelled, not by speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveUp(float x, float y) {
        // The swing and dash frames follow the level's alpha rather than the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        // Unlike its neighbours, this roll frame is 192 wide, scaled by pushStrength.
        background.drawSprite(x, y, 192 * player.pushStrength, 128.0f, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is scaled by hitCount while the height is used as given.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is a fixed -128 that ignores hitCount; setScale draws the same run frame at
        // +128.
        background.drawSprite(x, y, -128.0f, 128.0f, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128.0f, 128.0f, region);
    }



    @Override
    public void clear() {

    }

    @Override
    public void setColor(float x, float y, float scale) {
        // The scale multiplies only the width of the shadow, so the height stays 64 here and 32 in
        // setTint.
        background.drawSprite(x, y, scale * 64.0f, 64.0f, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.drawSprite(x, y, scale * 32.0f, 32.0f, sprite.shadow);
    }

    @Override
    public void reset() {
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        texture.reload();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

}
