/*
 * Draws a hero's sprites into a SpriteBatcher, with one InputListener callback per pose. Each
 * callback picks a texture region from the hero's animation set, keeps it in the shared region
 * field and draws it at the given point at 1.5 times its size, with the width multiplied by the
 * player's hitCount or pushStrength so the sign of that factor sets the drawn width's sign. Draw
 * calls belong between reset, which begins a batch on the cached atlas, and resume, which ends it.
 * hoverEnd runs the attack logic for action ids 19 and 20: it builds a target body and a
 * FrameTimer, advances the body's phase and starts the player's timer when the body overlaps the
 * opponent at the right phase. hoverEnd also sets frameCount, which pressUp and hoverBegin read
 * when choosing frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;

/**
 * Holds no game logic of its own except in hoverEnd; every other callback only selects a region
 * and draws it, writing comboCount or jumpHeight in a few of them.
 */
public class UnitRenderer8 extends InputListener {

    /**
     * Caches the player's idle animation set and its atlas, so every later frame lookup and the
     * batch texture come from that one set.
     */
    public UnitRenderer8(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        // If the player is the level's start actor, the opponent is the end actor; in every other
        // case, including a player that is neither, the opponent is the start actor.
        enemy = (player == level.getStart())
                ? level.getEnd()
                : level.getStart();
        player.rolling = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // The cast frame is chosen from the player's horizontal speed together with the player
        // itself.
        region = sprite.castAnim.getFrame(
                player.speedX, player
        );

        // 2 * 0.75f gives a scale of 1.5, so a 64-wide region with pushStrength -1 is drawn -96
        // wide and 96 tall for a 64-high region.
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void pressUp(float x, float y) {
        // Only a nonzero phase with an active item bag takes the frame from frameCount, which
        // hoverEnd last set; the other two branches make the same speed-based call.
        if (player.phase != 0) {
            if (player.itemBag.isActive()) {
                region = sprite.chargeAnim.getFrame(frameCount);
            } else {
                region = sprite.chargeAnim.getFrame(
                        player.speedX, player
                );
            }
        } else {
            region = sprite.chargeAnim.getFrame(
                    player.speedX, player
            );
        }

        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );

        // The overlay needs a positive phase and an existing target body. phaseIndex 0 draws the
        // static body frame, a positive index draws the sleep animation keyed by distance
        // travelled, and a negative index draws nothing. The overlay is 256 * hitCount wide and
        // 128 high.
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex == 0) {
                background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 2 * 128, 2 * 64, sprite.bodyFrame);
            } else if (player.targetBody.phaseIndex >= 0) {
                background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 2 * 128, 2 * 64, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;

        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;

        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;

        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void hoverBegin(float x, float y) {
        if (player.phase != 0) {
            if (player.itemBag.isActive()) {
                region = sprite.grabAnim.getFrame(frameCount);
            } else {
                region = sprite.grabAnim.getFrame(
                        player.speedX, player
                );
            }
        } else {
            region = sprite.grabAnim.getFrame(
                    player.speedX, player
            );
        }

        // Drawn 24 units above the touch point, the same rise that action 20 gives its hitbox.
        background.drawSprite(x, y + 24,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );

        if (player.phase > 0 && player.targetBody != null) {
            // Any non-negative phaseIndex draws this 320 * hitCount by 192 overlay.
            if (player.targetBody.phaseIndex >= 0) {
                // Play the wake animation once, then fall back to the sit animation
                background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 2 * 160, 2 * 96, (!sprite.wakeAnim.done) ? sprite.wakeAnim.getKeyFrame(player.speedX) : sprite.sitAnim.getKeyFrame(player.distanceTravelled));
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Action 19 keeps the hitbox at the player's height and moves the body's phase forward at
        // player phases 5 and 6.
        if (player.actionId == 19) {
            if (player.phase == 0) {
                // First phase of the action: create the hitbox in front of the player
                player.offsetX = player.position.x + 100 * player.hitCount;
                player.offsetY = player.position.y;
                // Gives a 160 by 32 hitbox.
                player.hitboxWidth = 80 * 2;
                player.hitboxHeight = 16 * 2;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(
                        player.offsetX,
                        player.offsetY,
                        player.hitboxWidth,
                        player.hitboxHeight
                );
                player.itemBag = new FrameTimer(
                        player.targetBody.phaseIndex,
                        0, 1
                );
            }
            // Keeps the current phase so that pressUp and hoverBegin can pick timer-driven frames
            // from it.
            frameCount = player.phase;

            // The timer mode is synced to the body's phase index on every call, not just when the
            // body is created.
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer is active, a body at phase index 2 is moved toward unitScale
                    // * hitCount / 5, which is in front of the player; this stops once dodging is
                    // set by a hit.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5);
                    }
                } else {
                    // These steps only raise phaseIndex, to 0 at phase 5 and to 2 at phase 6, and
                    // never lower it.
                    if (player.phase == 5 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex = 0;
                    }

                    if (player.phase == 6 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }

            // From here each step can return early: no positive phase, no body, no overlap, or the
            // wrong phase.
            if (player.phase <= 0) return;
            PhasedSprite weapon = player.targetBody;
            if (weapon == null) return;

            // The body's position is updated with the level's alpha before the overlap test, so
            // the test uses the current bounds.
            weapon.updatePosition(level.alpha);
            if (!OverlapTester.overlaps(weapon.bounds, enemy.bounds)) return;

            // Only an overlap at phase 6 counts as a hit; it sets dodging, which stops the forward
            // target step above, and sends the body's x target to 0.
            if (player.phase != 6) return;
            player.dodging = true;
            player.targetBody.setXTarget(0);

            // The timer is started only if it is not already running, so repeated overlaps do not
            // restart it.
            if (!player.timer.isRunning()) player.timer.start();
        } else if (player.actionId == 20) {
            // Action 20 differs from 19: the hitbox sits 24 units higher and is 240 wide, the wake
            // animation is restarted so hoverBegin plays it from the start, and the phase step and
            // the hit both happen at phase 20.
            if (player.phase == 0) {
                // First phase of the action: create the hitbox in front of the player
                player.offsetX = player.position.x + 100 * player.hitCount;
                player.offsetY = player.position.y + 24;
                player.hitboxWidth = 120 * 2;
                player.hitboxHeight = 16 * 2;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(
                        player.offsetX,
                        player.offsetY,
                        player.hitboxWidth,
                        player.hitboxHeight
                );
                player.itemBag = new FrameTimer(
                        player.targetBody.phaseIndex,
                        0, 1
                );
                sprite.wakeAnim.restart();
            }
            frameCount = player.phase;

            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5);
                    }
                } else {
                    // Phase 20 raises phaseIndex straight to 2, with no step through 0 as action
                    // 19 has.
                    if (player.phase == 20 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }

            if (player.phase <= 0) return;
            PhasedSprite weapon = player.targetBody;
            if (weapon == null) return;

            weapon.updatePosition(level.alpha);
            if (!OverlapTester.overlaps(weapon.bounds, enemy.bounds)) return;

            // A hit counts only at phase 20.
            if (player.phase != 20) return;
            player.dodging = true;
            player.targetBody.setXTarget(0);

            if (!player.timer.isRunning()) player.timer.start();
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(
                player.speedX, player
        );
        // Each of these gesture callbacks sets its own combo count: 2 here, 3 for doubleTap, 5 for
        // flingStart and 2 for flingEnd.
        player.comboCount = 2;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(
                player.speedX, player
        );
        player.comboCount = 3;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(
                player.speedX, player
        );
        player.comboCount = 5;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(
                player.speedX, player
        );
        player.comboCount = 2;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(
                player.speedX, player
        );

        // Offset of the climb overlay, for example phase 14 gives 30, which places the overlay at
        // x + (30 + 64) * hitCount = x + 94 * hitCount.
        float plusX = (player.phase - 10) * 7.5f;

        // jumpHeight is 128 at phase 0, 256 at phase 15 and 295 at phase 20; any other phase
        // leaves it unchanged.
        if (player.phase == 0) {
            player.jumpHeight = 64 * 2;
        } else if (player.phase == 15) {
            player.jumpHeight = 128 * 2;
        } else if (player.phase == 20) {
            player.jumpHeight = 295;
        }

        player.comboCount = 10;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );

        // Phases 10 through 19 map to climb frames 0 through 9.
        if (player.phase >= 10 && player.phase <= 19) {
            background.drawSprite(x + (plusX + 32 * 2) * player.hitCount, y, player.hitCount * 2 * 128, 2 * 64, sprite.climbAnim.getFrame(player.phase - 10));
        }
    }

    @Override
    public void reset() {
        // Begins the batch on the cached atlas; draws made before this call have no open batch.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y + 24,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void pause() {
        // Reloads the atlas texture, so the atlas can be used again after a pause.
        texture.reload();
    }

    @Override
    public void resume() {
        // Ends the batch that reset began.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // The swing frame here, and the dash frame in moveDown, are chosen from the level's alpha
        // and not from the player's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void moveLeft(float x, float y) {
        // Shares zoomOut's knockdown frame, as rotateLeft does.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void rotateLeft(float x, float y) {
        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y) {
        // The turn, flinch and roll frames take their width sign from pushStrength and not from
        // hitCount.
        region = sprite.turnFrame;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.pushStrength,
                2 * 0.75f * region.height,
                region
        );
    }


    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y,
                2 * 0.75f * region.width * player.hitCount,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void setBounds(float width, float height, float depth, float scale) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The parameters are used as drawing values, not bounds: width and height become the
        // position, depth times hitCount becomes the width and scale becomes the height.
        background.drawSprite(width, height,
                depth * player.hitCount,
                scale,
                region
        );
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is always negative here, whatever the player's facing, while setScale draws
        // the same run frame with a positive width.
        background.drawSprite(x, y,
                -2 * 0.75f * region.width,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void setScale(float width, float height) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(width, height,
                2 * 0.75f * region.width,
                2 * 0.75f * region.height,
                region
        );
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float width, float height, float scale) {
        // Draws the shadow 64 * scale wide and 64 high; setTint draws the same shadow at half that
        // size.
        background.drawSprite(width, height, scale * 2 * 32, 2 * 32, sprite.shadow);
    }

    @Override
    public void setTint(float width, float height, float scale) {
        background.drawSprite(width, height, scale * 2 * 16, 2 * 16, sprite.shadow);
    }
}
