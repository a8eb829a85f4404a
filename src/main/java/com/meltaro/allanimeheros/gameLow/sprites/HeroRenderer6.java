/*
 * Draws a hero's animation frames into a shared SpriteBatcher from input-listener callbacks, and
 * two callbacks also change the hero's state. Most callbacks pick a TextureRegion from the current
 * animation set (sprite), store it in region and draw it at the given point, 128 high and 128 wide
 * per hitCount or pushStrength. reset begins a batch on the atlas texture and resume ends it, so
 * draw callbacks go between those two calls. hoverEnd moves the hero, sets its combo count and
 * spawns and moves a target body, which hoverBegin then draws. clear changes which animation set
 * the hero and renderer use.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Keeps the batcher, level, hero and opponent it was built with, the current animation set and its
 * atlas texture, and the last region drawn.
 */
public class HeroRenderer6 extends InputListener {

    /**
     * The opponent is whichever of the level's start and end actors is not the hero; if the hero
     * is neither, the start actor is used.
     */
    public HeroRenderer6(SpriteBatcher bg, GameActor currentLevel, HeroActor p) {
        this.background = bg;
        this.level = currentLevel;
        this.player = p;
        sprite = p.idleAnim;
        texture = sprite.atlas;
        if (p == currentLevel.getStart())
            this.enemy = currentLevel.getEnd();
        else
            this.enemy = currentLevel.getStart();

        // With falling set to true, setPosition and setScale draw sleepAnim instead of runAnim
        // until the flag is cleared.
        p.blocking = true;
        p.falling = true;
        // Both counters start at 192; count is the grabAnim frame index in hoverBegin while the
        // item bag is active, and hoverEnd overwrites it with the phase.
        count = 192;
        index = 192;
    }

    @Override
    public void pressDown(float x, float y) {
        TextureRegion castRegion;
        region = castRegion = sprite.castAnim.getFrame(player.speedX, player);
        // The drawn width is 128 times pushStrength, unlike most callbacks, which scale by
        // hitCount.
        background.draw(x, y, player.pushStrength * 128, 128.0F, castRegion);
    }

    @Override
    public void pressUp(float x, float y) {
        TextureRegion chargeRegion;
        region = chargeRegion = sprite.chargeAnim.getFrame(player.speedX, player);
        // The charge frame is shifted left 32 per hitCount and down 4, and is 192 wide per
        // hitCount; with hitCount 1 and x 100 it is drawn at x 68 with width 192.
        background.draw(x - player.hitCount * 32, y - 4.0F, player.hitCount * 192, 128.0F, chargeRegion);
    }

    @Override
    public void dragBegin(float x, float y) {
        TextureRegion teleportRegion;
        region = teleportRegion = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128.0F, teleportRegion);

    }

    @Override
    public void dragUpdate(float x, float y) {
        TextureRegion landRegion;
        region = landRegion = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0F, landRegion);

    }

    @Override
    public void dragEnd(float x, float y) {
        TextureRegion teleportRegion;
        region = teleportRegion = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128.0F, teleportRegion);

    }

    @Override
    public void hoverBegin(float x, float y) {
        TextureRegion grabRegion;
        // Phase 0 draws the grab frame chosen by speed; later phases do the same while the item
        // bag is inactive, and while it is active they draw the frame chosen by count.
        if (player.phase == 0) {
            region = grabRegion = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128.0F, grabRegion);
        } else if (!(player.itemBag.isActive())) {
            region = grabRegion = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128.0F, grabRegion);
            // Phases 2 through 7 map to wake frames 0 through 5, drawn 32 per hitCount to the left
            // and 28 lower than the hero.
            if (player.phase >= 2 && player.phase < 8) {
                background.draw(x - player.hitCount * 32, y - 28.0F, player.hitCount * 128, 128.0F, sprite.wakeAnim.getFrame(player.phase - 2));
            }
        } else {
            region = grabRegion = sprite.grabAnim.getFrame(count);
            background.draw(x, y, player.hitCount * 128, 128.0F, grabRegion);
        }

        // Target phase index 1 or 2 draws an edge stretched between hero and target, a body piece
        // near the hero and a tail at the target's x; phase index 3 draws lie and sit frames until
        // sitAnim is done.
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex == 1 || player.targetBody.phaseIndex == 2) {
                // The edge is centred between the hero's midpoint and the target's x, and its
                // width is the gap from the target to the hero's far side; with x 100, width 40,
                // hitCount 1 and target x 300, the centre is (100 + 20 + 300) / 2 = 210 and the
                // width is 100 + 40 - 300 = -160.
                background.draw((x + player.width / 2.0F * player.hitCount + player.targetBody.position.x) / 2.0F, y - 20.0F, x + player.width * player.hitCount - player.targetBody.position.x, 128.0F, sprite.edgeFrame);
                background.draw(x + (player.width - 15.0F) * player.hitCount, y - 20.0F, player.hitCount * 128, 128.0F, sprite.bodyFrame);
                background.draw(player.targetBody.position.x, y - 20.0F, player.hitCount * 64, 128.0F, sprite.tailFrame);

            } else if (player.targetBody.phaseIndex == 3 && !sprite.sitAnim.done) {
                // The lie frame follows the sit animation's own frame index, so both pieces stay
                // in step.
                background.draw((x + player.width / 2.0F * player.hitCount + player.targetBody.position.x) / 2.0F, y - 20.0F, x + player.width * player.hitCount - player.targetBody.position.x, 128.0F, sprite.lieAnim.getFrame(sprite.sitAnim.frameIndex));
                background.draw(x + (player.width - 15.0F) * player.hitCount, y - 20.0F, player.hitCount * 128, 128.0F, sprite.sitAnim.getKeyFrame(level.alpha));
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y) {

        // Action 19 sets comboCount 14, sets jumpHeight 35 in phase 0, and in phases 8 through 13
        // either moves to phase 14 while the level is dragging or paused or moves the hero forward
        // 10 per hitCount.
        if (player.actionId == 19) {

            player.comboCount = 14;
            if (player.phase == 0) {
                player.jumpHeight = 35.0F;
            }
            if (player.phase >= 8 && player.phase <= 13) {

                if (level.dragging || level.paused) {
                    player.phase = 14;
                } else {
                    player.position.x += player.hitCount * 10;
                    // Position and bounds move by the same amount so the collision box stays on
                    // the drawn hero.
                    player.bounds.lowerLeft.x += (float) (player.hitCount * 10);
                }
            }
        } else if (player.actionId == 20) {
            // In phase 0 action 20 spawns a 64 by 32 target 100 per hitCount ahead at the hero's
            // height, creates the item bag's timer from the target's phase index and restarts
            // sitAnim, so hoverBegin's phase-3 drawing starts at its first frame.
            if (player.phase == 0) {
                player.offsetX = player.position.x + player.hitCount * 100;
                player.offsetY = player.position.y;
                player.hitboxWidth = 64.0F;
                player.hitboxHeight = 32.0F;
                player.jumpHeight = 20.0F;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                sprite.sitAnim.restart();
            }
            // count follows the phase so hoverBegin's active-bag grab frame moves with it.
            count = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the bag has items, a target in phase index 2 moves at a fifth of
                    // PhasedSprite.unitScale per hitCount unless the player is dodging.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                    }
                } else if (player.phase == 9) {
                    if (player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }

            if (player.phase > 0 && player.targetBody != null) {
                // The target is moved by level.alpha before the overlap test, so the test uses
                // this step's position.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // Overlap counts only in phase 9: the hero starts dodging, the target's x
                    // target becomes 0, and the timer is started only if it is not already
                    // running.
                    if (player.phase == 9) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0.0F);
                        if (!player.timer.isRunning())
                            player.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        TextureRegion attackRegion;
        region = attackRegion = sprite.attackAnim.getFrame(player.speedX, player);
        // Each gesture sets its own combo count before drawing: 2 for tap and hold, 4 for double
        // tap and fling start, 3 for fling end.
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128.0F, attackRegion);
    }

    @Override
    public void doubleTap(float x, float y) {
        TextureRegion jumpRegion;
        region = jumpRegion = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, player.hitCount * 128, 128.0F, jumpRegion);
    }

    @Override
    public void flingStart(float x, float y) {
        TextureRegion hurtRegion;
        region = hurtRegion = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, player.hitCount * 128, 128.0F, hurtRegion);
    }

    @Override
    public void flingEnd(float x, float y) {
        // The death frame is picked first but drawn last, after the climb overlay that phases 3
        // through 6 add as frames 0 through 3, shifted 64 per hitCount right.
        region = sprite.deathAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 64.0F;
        }
        player.comboCount = 3;
        if (player.phase >= 3 && player.phase <= 6) {
            TextureRegion climbRegion;
            climbRegion = sprite.climbAnim.getFrame(player.phase - 3);
            background.draw(x + player.hitCount * 64, y, player.hitCount * 128, 128.0F, climbRegion);
        }
        background.draw(x, y, player.hitCount * 128, 128.0F, region);
    }

    @Override
    public void holdStart(float x, float y) {
        TextureRegion grabRegion;
        region = grabRegion = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128.0F, grabRegion);
    }

    @Override
    public void reset() {
        // Starts a batch on the current atlas; every draw call here goes into this batch until
        // resume ends it.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        TextureRegion stunRegion;
        region = stunRegion = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128.0F, stunRegion);
    }

    @Override
    public void pause() {
        // Disposes whichever atlas is current, which clear may have switched to the attack set's
        // atlas.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        TextureRegion swingRegion;
        region = swingRegion = sprite.swingAnim.getFrame(level.alpha, player);
        // The swing frame is chosen by level.alpha and drawn 192 square, 32 above the given point.
        background.draw(x, y + 32.0F, player.hitCount * 192, 192.0F, swingRegion);
    }

    @Override
    public void moveDown(float x, float y) {
        TextureRegion dashRegion;
        region = dashRegion = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128.0F, dashRegion);
    }

    @Override
    public void moveLeft(float x, float y) {
        TextureRegion knockdownRegion;
        region = knockdownRegion = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128.0F, knockdownRegion);
    }

    @Override
    public void moveRight(float x, float y) {
        TextureRegion guardRegion;
        region = guardRegion = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128.0F, guardRegion);
    }

    @Override
    public void zoomIn(float x, float y) {
        TextureRegion hitRegion;
        region = hitRegion = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128.0F, hitRegion);
    }

    @Override
    public void zoomOut(float x, float y) {
        TextureRegion knockdownRegion;
        region = knockdownRegion = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128.0F, knockdownRegion);
    }

    @Override
    public void rotateLeft(float x, float y) {
        TextureRegion fallRegion;
        region = fallRegion = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128.0F, fallRegion);
    }

    @Override
    public void rotateRight(float x, float y) {
        TextureRegion turnRegion;
        region = turnRegion = sprite.turnFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0F, turnRegion);
    }

    @Override
    public void scrollUp(float x, float y) {
        TextureRegion flinchRegion;
        region = flinchRegion = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0F, flinchRegion);
    }

    @Override
    public void scrollDown(float x, float y) {
        TextureRegion rollRegion;
        region = rollRegion = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0F, rollRegion);
    }

    @Override
    public void scrollLeft(float x, float y) {
        TextureRegion walkRegion;
        // Walk frames advance with distance travelled, not with time.
        region = walkRegion = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128.0F, walkRegion);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        TextureRegion walkRegion;
        region = walkRegion = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is scaled by hitCount, while its height is used as given.
        background.draw(x, y, width * player.hitCount, height, walkRegion);
    }

    @Override
    public void setPosition(float x, float y) {
        TextureRegion animRegion;
        // Only the width differs from setScale: -128 here, 128 there.
        region = animRegion = player.falling ? sprite.sleepAnim.getKeyFrame(player.distanceTravelled) : sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, -128.0F, 128.0F, animRegion);
    }

    @Override
    public void setScale(float x, float y) {
        TextureRegion animRegion;
        region = animRegion = player.falling ? sprite.sleepAnim.getKeyFrame(player.distanceTravelled) : sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128.0F, 128.0F, animRegion);
    }

    // Switches the hero between its alternate texture sets.
    @Override
    public void clear() {
        // When tracking, the renderer and hero switch to the attack set; otherwise the hero's sets
        // rotate while sprite and texture stay as they were until a later tracking call.
        if (player.tracking) {
            sprite = player.attackAnim;
            texture = sprite.atlas;
            player.idleAnim = player.attackAnim;
        } else {
            player.attackAnim = player.idleAnim;
            player.idleAnim = player.runAnim;
        }
    }

    @Override
    public void setColor(float x, float y, float tint) {
        // The shadow is 64 high and 64 times tint wide; setTint draws the same shadow at 32.
        background.draw(x, y, tint * 64.0F, 64.0F, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float tint) {
        background.draw(x, y, tint * 32.0F, 32.0F, sprite.shadow);
    }


}
