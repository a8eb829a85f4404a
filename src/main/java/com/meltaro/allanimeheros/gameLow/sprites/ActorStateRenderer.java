/*
 * Draws the hero's animation frames through a shared SpriteBatcher, one InputListener callback per
 * pose, each picking a frame from the hero's idle sprite set and drawing it at the given world
 * point. Most widths are multiplied by the hero's hitCount, and a few by pushStrength instead.
 * reset opens a batch on the sprite atlas and resume closes it, so drawing callbacks belong
 * between those two calls. Several callbacks also write hero state such as comboCount and
 * jumpHeight. hoverEnd creates and steers a PhasedSprite target body and a FrameTimer, and pressUp
 * reads both to draw the charge and climb frames.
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
 * Holds one hero, the level, and the opponent resolved at construction; every drawing callback
 * also stores the frame it picked in region.
 */
public class ActorStateRenderer extends InputListener {

    /**
     * Sets stunned to true before any callback runs, so scrollLeft and setBounds start out drawing
     * stunAnim rather than walkAnim.
     */
    public ActorStateRenderer(SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        // The opponent is whichever of the level's start and end actors is not this hero, compared
        // by reference; if the hero is getStart(), enemy is getEnd(), otherwise getStart().
        enemy = hero == level.getStart() ? level.getEnd() : level.getStart();
        hero.rolling = true;
        hero.stunned = true;
        hero.facingRight = false;
    }


    @Override
    public void reset() {
        // Opens the batch on the atlas that owns the hero's frames; the draw calls in the other
        // callbacks go into this batch.
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        // Disposes the atlas texture that reset binds for drawing.
        texture.dispose();
    }

    @Override
    public void resume() {
        // Closes the batch opened in reset.
        background.endBatch();
    }

    @Override
    public void clear() {
    }

    @Override
    public void holdStart(float worldX, float worldY) {
        // Frame comes from blockAnim indexed by the hero's horizontal speed.
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        if (player.phase == 0)
            player.jumpHeight = 50;
        // Width is 128 for phases 0 and 1 and 256 otherwise; phase 4 also shifts the draw left by
        // 16 * hitCount, so with worldX 100 and hitCount 2 the frame is drawn at x 84, 512 wide.
        int width = 256;
        float leftMost;
        switch (player.phase) {
            case 0:
            case 1:
                width = 128;
                break;
            case 4:
                leftMost = worldX - 16 * player.hitCount;
                width = 256;
                worldX = leftMost;
                break;
        }
        background.draw(worldX, worldY, width * player.hitCount, 128, region);
    }


    @Override
    public void holdEnd(float worldX, float worldY) {
        // Unlike the press callbacks, the stun frame is keyed by distance travelled rather than by
        // speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(worldX, worldY, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float worldX, float worldY) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        if (player.phase == 0)
            player.jumpHeight = 50;

        int width = 128;
        // Phase 2 widens to 256; phase 3 draws the hurt frame and bodyFrame 64 units above it,
        // then returns so the default single draw is skipped; all other phases use 128.
        switch (player.phase) {
            case 2:
                width = 256;
                break;
            case 3:
                width = 256;
                background.draw(worldX, worldY, width * player.hitCount, 128, region);
                background.draw(worldX, worldY + 64, width * player.hitCount, 128, sprite.bodyFrame);
                return;
        }

        background.draw(worldX, worldY, width * player.hitCount, 128, region);
    }

    @Override
    public void flingEnd(float worldX, float worldY) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        if (player.phase == 0)
            player.jumpHeight = 50;
        // Default width is 192, narrowed to 128 for phase 7.
        int width = 192;
        switch (player.phase) {
            case 7:
                width = 128;
                break;
            case 3:
            case 4:
                // shield overlay on top of the actor frame
                width = 128;
                background.draw(worldX, worldY, width * player.hitCount, 128, region);
                // For phases 3 and 4, phase - 3 selects sitAnim frame 0 or 1, drawn over the death
                // frame at the same position and size.
                background.draw(worldX, worldY, width * player.hitCount, 128, sprite.sitAnim.getFrame(player.phase - 3));
                return;
        }
        background.draw(worldX, worldY, width * player.hitCount, 128, region);
    }

    @Override
    public void doubleTap(float worldX, float worldY) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0)
            player.jumpHeight = 50;
        // Phase 0 draws the jump frame rotated with angle 90 * hitCount and raised 32 units, so
        // the angle follows the hero's scale.
        if (player.phase == 0) {
            background.drawRotatedSprite(worldX, worldY + 32f, 192 * player.hitCount, 128, 90 * player.hitCount, region);
        } else if (player.phase == 2) {
            background.draw(worldX, worldY, 256 * player.hitCount, 128, region);
            // Phase 2 adds edgeFrame offset 20 * hitCount to the side and 16 units up, so the
            // offset also follows the hero's scale.
            background.draw(worldX + 20 * player.hitCount, worldY + 16, 256 * player.hitCount, 128, sprite.edgeFrame);
        } else {
            // Remaining phases use 128, widened to 192 for phases 3 and 5.
            int width = 128;
            switch (player.phase) {
                case 3:
                case 5:
                    width = 192;
            }
            background.draw(worldX, worldY, width * player.hitCount, 128, region);
        }
    }

    @Override
    public void tap(float worldX, float worldY) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0)
            player.jumpHeight = 50;
        // Attack frame is 128 wide, or 192 in phases 2 and 3.
        int width = 128;
        switch (player.phase) {
            case 2:
            case 3:
                width = 192;
        }
        background.draw(worldX, worldY, width * player.hitCount, 128, region);
    }

    @Override
    public void moveUp(float worldX, float worldY) {
        // swingAnim and dashAnim are indexed by the level's alpha instead of the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(worldX, worldY, 192 * player.hitCount, 128, region);
    }

    @Override
    public void moveDown(float worldX, float worldY) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float worldX, float worldY) {
        region = sprite.knockdownFrame;
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveRight(float worldX, float worldY) {
        region = sprite.guardFrame;
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomIn(float worldX, float worldY) {
        region = sprite.hitFrame;
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomOut(float worldX, float worldY) {
        region = sprite.knockdownFrame;
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateLeft(float worldX, float worldY) {
        region = sprite.fallFrame;
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateRight(float worldX, float worldY) {
        region = sprite.turnFrame;
        // rotateRight, scrollUp, scrollDown, pressDown and the drag callbacks scale width by
        // pushStrength rather than hitCount.
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollUp(float worldX, float worldY) {
        region = sprite.flinchFrame;
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float worldX, float worldY) {
        region = sprite.rollFrame;
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float worldX, float worldY) {
        // Same walk or stun choice as setBounds, driven by the stunned flag.
        region = (player.stunned ? sprite.stunAnim : sprite.walkAnim).getKeyFrame(player.distanceTravelled);
        background.draw(worldX, worldY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void setBounds(float worldX, float worldY, float width, float height) { //x,y,WIDTH, height
        region = (player.stunned ? sprite.stunAnim : sprite.walkAnim).getKeyFrame(player.distanceTravelled);
        // Only the width argument is scaled by hitCount; height is used as passed.
        background.draw(worldX, worldY, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float worldX, float worldY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Same runAnim frame as setScale but drawn with width -128 instead of 128.
        background.draw(worldX, worldY, -128, 128, region);
    }

    @Override
    public void setScale(float worldX, float worldY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(worldX, worldY, 128, 128, region);
    }

    @Override
    public void setTint(float worldX, float worldY, float width) {
        // Shadow width scales with the third argument: with 1.5 this draws 48 by 32; setColor uses
        // a 64 base for both sides.
        background.draw(worldX, worldY, 32 * width, 32, sprite.shadow);
    }

    @Override
    public void setColor(float worldX, float worldY, float width) {
        background.draw(worldX, worldY, 64 * width, 64, sprite.shadow);
    }

    @Override
    public void pressDown(float worldX, float worldY) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragBegin(float worldX, float worldY) {
        // dragBegin and dragEnd draw shared GameAssets frames instead of frames from the hero's
        // sprite set.
        region = GameAssets.teleportStand;
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragUpdate(float worldX, float worldY) {
        region = sprite.landFrame;
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragEnd(float worldX, float worldY) {
        region = GameAssets.teleportGround;
        background.draw(worldX, worldY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void pressUp(float worldX, float worldY) {
        // Phase 0 draws the speed-indexed charge frame at twice its region size, raised 32; for a
        // 64 by 48 region and hitCount 1 that is 128 by 96.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(worldX, worldY + 32, region.width * 2 * player.hitCount, region.height * 2, region);
        } else if (!player.itemBag.isActive()) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            if (player.phase >= 0 && player.phase <= 5)
                background.draw(worldX, worldY + 32, region.width * 2 * player.hitCount, region.height * 2, region);
            else
                background.draw(worldX, worldY, region.width * 2 * player.hitCount, region.height * 2, region);

            if (player.phase == 9) {
                background.draw(worldX, worldY + 96, 192 * player.hitCount, 64, sprite.tailFrame);
            } else if (player.phase == 10)
                background.draw(worldX, worldY + 96, 192 * player.hitCount, 64, sprite.wakeAnim.getFrame(0));
        } else {
            // timer active: hold the frame recorded in hoverEnd
            region = sprite.chargeAnim.getFrame(frameCount);
            if (player.phase >= 0 && player.phase <= 5)
                background.draw(worldX, worldY + 32, region.width * 2 * player.hitCount, region.height * 2, region);
            else
                background.draw(worldX, worldY, region.width * 2 * player.hitCount, region.height * 2, region);
        }
        // After any branch, when the hero is past phase 0 and the target body exists with a
        // non-negative phaseIndex, the climb frame is drawn at the body's own position at its 192
        // by 320 size, keyed by the start actor's distance rather than this hero's.
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0)
            background.draw(player.targetBody.position.x, player.targetBody.position.y, 192 * player.hitCount, 320, sprite.climbAnim.getKeyFrame(level.getStart().distanceTravelled));
    }

    @Override
    public void hoverBegin(float worldX, float worldY) {
        // Grab height comes from the region's own height doubled, while width stays 128 *
        // hitCount.
        region = sprite.grabAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0)
            player.jumpHeight = 160;
        background.draw(worldX, worldY, 128 * player.hitCount, region.height * 2, region);
        // Phases 2 to 12 map to sleepAnim frames 0 to 10, drawn 320 square and 64 units above.
        if (player.phase >= 2 && player.phase <= 12)
            background.draw(worldX, worldY + 64, 320 * player.hitCount, 320, sprite.sleepAnim.getFrame(player.phase - 2));

    }

    @Override
    public void hoverEnd(float worldX, float worldY) {
        // Action 6 only resets the combo and forwards to onTouchStart, with 3 / 100f evaluating to
        // 0.03.
        if (player.actionId == 6) {
            player.comboCount = 3;
            player.onTouchStart(4, 3 / 100f, 4);
        } else if (player.actionId == 19) {
            // spawn the phase body in front of the actor on the first phase
            if (player.phase == 0) {
                // The body is placed 100 * hitCount ahead of the hero on x at the same y, with a
                // 192 by 320 hitbox matching the climb frame size in pressUp.
                player.offsetX = player.position.x + 100 * player.hitCount;
                player.offsetY = player.position.y;
                player.hitboxWidth = 192;
                player.hitboxHeight = 320;
                player.jumpHeight = 40;

                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // The timer is built from the new body's phaseIndex; later calls with phase above
                // 0 rely on this phase-0 call having set targetBody and itemBag.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // Records the phase so pressUp can keep showing the matching charge frame while the
            // timer is active.
            frameCount = player.phase;
            // The timer mode is refreshed from phaseIndex before the raises below, so a raised
            // index reaches the timer on the next call.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    PhasedSprite phaseBody = player.targetBody;
                    // While the timer runs and the body is in phaseIndex 2, it is pushed toward
                    // hitCount * unitScale / 5 until dodging is set.
                    if (phaseBody.phaseIndex == 2 && !player.dodging) {
                        phaseBody.setXTarget(player.hitCount * PhasedSprite.unitScale / 5f);

                    }
                } else if (player.phase == 10 && player.targetBody.phaseIndex < 1) {
                    player.targetBody.phaseIndex = 1;
                } else if (player.phase == 11 && player.targetBody.phaseIndex < 2) {
                    player.targetBody.phaseIndex = 2;
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                PhasedSprite phaseBody = player.targetBody;
                // Advances the body by the level's alpha before testing it against the opponent's
                // bounds.
                phaseBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(phaseBody.bounds, enemy.bounds)) {
                    // On overlap in phase 11, dodging stops further x targeting above, the body's
                    // target is set to 0, and the hero timer starts only if not already running.
                    if (player.phase == 11) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        if (!player.timer.isRunning())
                            player.timer.start();
                    }
                }
            }
        }
    }

}
