/*
 * Draws one hero's animation frames into a shared sprite batch, with one drawing per overridden
 * input callback, at the x and y that callback receives. Most callbacks pick a frame from the
 * hero's idle animation set, keep it in region, and draw it with a width of pushStrength times a
 * base size, so pushStrength scales every width and sets its sign. reset begins the batch with the
 * hero's atlas and must come before any draw. resume ends that batch, and pause disposes the
 * atlas. Only hoverEnd changes game state beyond jump and combo values: for action 19 it creates,
 * steers and stops a projectile and can start the hero's timer when the projectile overlaps the
 * enemy.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Receives input callbacks, but each one draws a frame rather than handling input.
 */
public class HeroRenderer3 extends InputListener {

    /**
     * The sprite set and its atlas come from the hero's idle animation, so every frame drawn here
     * must live in that atlas.
     */
    public HeroRenderer3(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // the opponent is whichever side of the level the player is not
        this.enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();
        // Construction itself switches the hero's rolling flag on.
        this.player.rolling = true;
    }

    @Override
    public void pause() {
        // Releases the atlas that reset passes to beginBatch.
        texture.dispose();
    }

    @Override
    public void resume() {
        // Closes the batch opened by reset, which flushes the draws queued between the two calls.
        background.endBatch();
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // Phase 0 chooses the charge frame by speedX. Later phases use frameCount, which hoverEnd
        // copies from phase, while itemBag is active.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.pushStrength * 128, 128, region);
        } else {
            if (player.itemBag.isActive()) {
                region = sprite.chargeAnim.getFrame(frameCount);
                background.draw(x, y, player.pushStrength * 128, 128, region);
            } else {
                region = sprite.chargeAnim.getFrame(player.speedX, player);
                background.draw(x, y, player.pushStrength * 128, 128, region);
            }
        }
        // Once the projectile reaches phaseIndex 1, a second frame is drawn at double width, at
        // the projectile's own x and the input y.
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex >= 1) {
                background.draw(player.targetBody.position.x, y, player.pushStrength * 256, 128,
                        sprite.sitAnim.getKeyFrame(player.distanceTravelled));
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // The three drag frames come from GameAssets, not from the hero's sprite set.
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        // The jump height is set only in phase 0, so later phases keep whatever value was already
        // there.
        if (player.phase == 0) {
            player.jumpHeight = 200;
        }
        player.comboCount = 2;
        background.draw(x, y, player.pushStrength * 128, 128, region);
        // Phases 2 to 5 map to sleep frames 0 to 3; for example, phase 4 draws frame 2, 160 units
        // toward the pushStrength side.
        if (player.phase >= 2 && player.phase <= 5) {
            background.draw(x + player.pushStrength * 160, y + 96, player.pushStrength * 192, 320,
                    sprite.sleepAnim.getFrame(player.phase - 2));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // All projectile logic runs only for action 19. Other actions leave this callback with
        // nothing to do.
        if (player.actionId == 19) {

            // first phase: spawn the projectile in front of the hero
            if (player.phase == 0) {
                // For example, x 300 with pushStrength -1 places the projectile at 200.
                player.offsetX = player.position.x + (player.pushStrength * 100);
                player.offsetY = player.position.y;
                // This 200 by 32 hitbox sizes the projectile built just below.
                player.hitboxWidth = 200;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // The timer is seeded from the new projectile's phaseIndex.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // pressUp reads this copy of phase to pick a charge frame.
            frameCount = player.phase;
            // The timer's mode follows the projectile's phaseIndex again on every call.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // The projectile is steered only in phaseIndex 2 and before any hit, and the
                    // sign of its x target follows pushStrength.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget((PhasedSprite.unitScale * player.pushStrength) / 5f);
                    }
                } else {
                    // In phase 6 with an inactive timer, phaseIndex is raised to at least 2 and
                    // never lowered.
                    if (player.phase == 6) {
                        if (player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                // The projectile moves by level.alpha before the overlap check, so the hit test
                // uses the new position.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // on hit in the last phase stop the projectile and start the cooldown
                    if (player.phase == 6) {
                        // Setting dodging blocks the steering branch above on later calls, so the
                        // zeroed x target stays in place.
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        // The timer starts only if it is idle, so repeated overlaps do not restart
                        // it.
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
            player.jumpHeight = 50;
        }
        player.comboCount = 3;
        background.draw(x, y, player.pushStrength * 128, 128, region);
        // Phases 3 to 5 map to climb frames 0 to 2. This frame's width is a fixed 128 and ignores
        // pushStrength.
        if (player.phase >= 3 && player.phase <= 5) {
            background.draw(x + player.pushStrength * 50, y, 128, 128,
                    sprite.climbAnim.getFrame(player.phase - 3));
        }
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        player.comboCount = 2;
        // The jump frame shifts 36 units toward the pushStrength side and 26 units down.
        background.draw(x + player.pushStrength * 36, y - 26, player.pushStrength * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 50;
        }
        player.comboCount = 6;
        // The hurt frame is 192 wide, and this is the only callback that sets comboCount to 6.
        background.draw(x + player.pushStrength * 32, y, player.pushStrength * 192, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        // Unlike most callbacks, this one leaves jumpHeight alone and draws 8 units lower.
        background.draw(x, y - 8, player.pushStrength * 128, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 100;
        }
        player.comboCount = 2;
        background.draw(x, y, player.pushStrength * 128, 128, region);
        // Phases 2 to 5 map to wake frames 0 to 3, drawn 192 tall and raised 32 units.
        if (player.phase >= 2 && player.phase <= 5) {
            background.draw(x + player.pushStrength * 80, y + 32, player.pushStrength * 128, 192,
                    sprite.wakeAnim.getFrame(player.phase - 2));
        }
    }

    @Override
    public void reset() {
        // Every draw callback depends on this beginBatch having run first.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // The stun frame is keyed by distanceTravelled rather than speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are chosen by level.alpha instead of the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // zoomOut draws this same knockdown frame.
        region = sprite.knockdownFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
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
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float bottomX, float bottomY) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller supplies the size here, and only the width is signed by pushStrength.
        background.draw(x, y, bottomX * player.pushStrength, bottomY, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is a fixed -128 regardless of pushStrength. setScale draws the same run frame
        // at +128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void setColor(float x, float y, float a) {
        // The shadow width scales with a; for example, a = 0.5 gives 32 by 64. setTint below draws
        // it at half this size.
        background.draw(x, y, a * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float a) {
        background.draw(x, y, a * 32, 32, sprite.shadow);
    }

    /**
     * Left empty, so clear draws nothing and leaves the batch open.
     */
    @Override
    public void clear() {
    }
}
