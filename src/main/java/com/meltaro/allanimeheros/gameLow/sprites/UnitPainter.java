/*
 * Draws one hero's sprites through a SpriteBatcher, turning each input callback into a frame from
 * the hero's sprite set and a draw call at the given coordinates. The frame is chosen from the
 * hero's state (phase, speedX, distanceTravelled, stunned, itemBag) or from the level's alpha.
 * Several callbacks also write hero fields such as comboCount and jumpHeight. Draw calls belong
 * between reset, which begins a batch on the atlas texture, and resume, which ends it. hoverEnd
 * moves a spawned target body through its phases, and hoverBegin draws it from the same hero
 * fields and the shared frameCount.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Most frames are drawn at twice the region size, with the width multiplied by player.hitCount or
 * player.pushStrength; a 30x40 region with a factor of 1 is drawn 60x80.
 */
public class UnitPainter extends InputListener {
    /**
     * The constructor assigns this same batcher to background as well.
     */
    engine.graphics.SpriteBatcher batcher;

    /**
     * The enemy is whichever end of the level the hero is not: if the hero is level.getStart(),
     * the enemy is level.getEnd(), otherwise level.getStart().
     */
    public UnitPainter(SpriteBatcher batcher, GameActor level, HeroActor loc) {
        this.background = this.batcher = batcher;
        this.level = level;
        this.player = loc;
        this.sprite = loc.idleAnim;
        // Every batch begun in reset uses this atlas.
        this.texture = sprite.atlas;
// Target the enemy
        enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();
        // stunned starts true, so scrollLeft shows the first swing frame until something else clears it.
        player.rolling = true;
        player.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // The width here uses pushStrength rather than hitCount, as in the drag, rotate and scroll
        // handlers.
        region = sprite.castAnim.getFrame(player.speedX,player);
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX,player);
        // Each action handler stamps its own comboCount: 4 here, 2 for tap, flingEnd and
        // holdStart, 1 for doubleTap, 3 for flingStart.
        player.comboCount = 4;
        // jumpHeight is written only at phase 0; later phases leave it unchanged.
        if (player.phase == 0) {
            player.jumpHeight = 100;
        }
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
        // Phases 3 to 8 map to lie frames 0 to 5, so phase 5 draws frame 2, offset 98 times
        // hitCount in x and 6 in y.
        if (player.phase >= 3 && player.phase <= 8) {
            batcher.drawSprite(player.hitCount * 98 + x, 6 + y, region.width * 2 * player.hitCount, region.height * 2, sprite.lieAnim.getFrame(player.phase - 3));
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // The two teleport frames come from GameAssets instead of the hero's sprite set;
        // dragUpdate draws the set's landFrame in between.
        region = GameAssets.teleportStand;
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
       }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        // Phase 0 picks the grab frame by speedX. When itemBag is active, the frame comes from
        // frameCount, which hoverEnd copies from phase.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX,player);
            batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
            // Drawn before the hero, so the hero frame lands over it.
            if (player.phase >= 10) {
                batcher.drawSprite(player.hitCount * 18 + x, 32 + y, player.hitCount * 256, 192, sprite.wakeAnim.getFrame(2));
            }
            batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
        } else {
            region = sprite.grabAnim.getFrame(player.speedX,player);
            // Phases 8 and 9 give wake frames 0 and 1; from phase 10 on, wake frame 2 is held.
            if (player.phase >= 8 && player.phase <= 9) {
                batcher.drawSprite(player.hitCount * 18 + x, 32 + y, player.hitCount * 256, 192, sprite.wakeAnim.getFrame(player.phase - 8));
            }
            if (player.phase >= 10 && player.phase <= 15) {
                batcher.drawSprite(player.hitCount * 18 + x, 32 + y, player.hitCount * 256, 192, sprite.wakeAnim.getFrame(2));
                // The sit frame is placed at the target body's position, not at x and y; phases 10
                // to 15 give sit frames 0 to 5.
                batcher.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 128, 128, sprite.sitAnim.getFrame(player.phase - 10));
            }
            batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
            // Climb frames are drawn after the hero and 64 units lower; phase 6 also draws sleep
            // frame 0 below.
            if (player.phase >= 5 && player.phase <= 6) {
                batcher.drawSprite(player.hitCount * 18 + x, y - 64, player.hitCount * 192, 128, sprite.climbAnim.getFrame(player.phase - 5));
            }
            if (player.phase >= 6 && player.phase <= 9) {
                batcher.drawSprite(player.hitCount * 18 + x, y, player.hitCount * 256, 128, sprite.sleepAnim.getFrame(player.phase - 6));
            }
        }
        // Runs after every branch above, so sit frame 5 marks the target body while its phaseIndex
        // is 0, 1 or 2.
        if (player.phase > 0 && player.targetBody != null) {
// Draw the target effect while the target body is in its first phases
            if((player.targetBody.phaseIndex) >= 0 && (player.targetBody.phaseIndex) < 3)
                batcher.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 128, 128, sprite.sitAnim.getFrame(5));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only action 20 drives the target body; any other actionId leaves it untouched.
        if (player.actionId == 20) {
            // Spawn the target body in front of the player when the action starts
            if (player.phase == 0) {
                // With hitCount 1 and position.x 200, the body spawns at x = 328, 64x64 in size.
                player.offsetX = player.hitCount * 128 + player.position.x;
                player.offsetY = player.position.y;
                player.hitboxWidth = 64;
                player.hitboxHeight = 64;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // The timer is started from the body's current phaseIndex and stored in itemBag,
                // which hoverBegin checks with isActive.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            this.frameCount = player.phase;
            // The timer's mode follows phaseIndex on every call, not just at spawn.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer is active, a body at phaseIndex 2 is pushed along x by
                    // unitScale times hitCount over 5, unless the hero is already dodging.
                    if (!player.dodging && player.targetBody.phaseIndex == 2) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                    }
                } else {
                    // Once the timer is inactive, reaching phase 15 forces a lagging body to
                    // phaseIndex 2.
                    if (player.phase == 15 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                // level.alpha is the step passed to the body's position update.
                player.targetBody.updatePosition(level.alpha);
                // Stop the target body once it reaches the enemy
                if (OverlapTester.overlaps(player.targetBody.bounds,enemy.bounds)) {
                    // A hit counts only at phase 15; there the hero starts dodging and the body's
                    // x target drops to 0.
                    if (player.phase == 15) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        // The isRunning check keeps later overlapping frames from restarting the
                        // timer.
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
        region = sprite.attackAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX,player);
        player.comboCount = 1;
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX,player);
        player.comboCount = 3;
        if (player.phase == 0) {
            player.jumpHeight = 100;
        }
        // The hurt frame is shifted 120 times hitCount along x.
        batcher.drawSprite(x + 120 * player.hitCount, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        // At phase 2 the death frame is rotated by hitCount times 90 degrees and nudged left by 8
        // times hitCount and up by 32.
        if (player.phase == 2) {
            batcher.drawRotatedSprite(x - 8 * player.hitCount, 32 + y, region.width * 2 * player.hitCount, region.height * 2, player.hitCount * 90f, region);
        } else {
            batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        if (player.phase == 0) {
            player.jumpHeight = 60;
        }
        // From phase 2 on, the block frame shifts 16 times hitCount along x.
        if (player.phase >= 2) {
            batcher.drawSprite(x + 16 * player.hitCount, y, region.width * 2 * player.hitCount, region.height * 2, region);
        } else {
            batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
        }
    }

    @Override
    public void reset() {
        // Begins a batch on the atlas texture; the draw calls of the other handlers go into it.
        batcher.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getFrame(level.alpha, player);
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void pause() {
        // Releases the atlas texture the batches are begun with.
        texture.dispose();
    }

    @Override
    public void resume() {
        // Ends the batch opened by reset.
        batcher.endBatch();
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float health) {
        // The shadow width scales with health: health 0.5 gives 32 out of 64.
        batcher.drawSprite(x, y, health * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float z) {
        // Same shadow region at half the size, with z as the width factor: z 2 gives 64 wide, 32
        // high.
        batcher.drawSprite(x, y, z * 32, 32, sprite.shadow);
    }

    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown, like holdEnd, pick frames by level.alpha rather than speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // moveLeft, rotateLeft and zoomOut all draw knockdownFrame.
        this.zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        this.zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        batcher.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // stunned selects swing frame 0; otherwise the walk frame follows distanceTravelled.
        if (player.stunned) {
            region = sprite.swingAnim.getFrame(0);
        } else {
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        }
        batcher.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // Uses the caller's width and height instead of the region size, with the width scaled by
        // hitCount.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        batcher.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Same run frame as setScale, but with a negated width.
        batcher.drawSprite(x, y, -(region.width * 2), region.height * 2, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        batcher.drawSprite(x, y, region.width * 2, region.height * 2, region);
    }

}
