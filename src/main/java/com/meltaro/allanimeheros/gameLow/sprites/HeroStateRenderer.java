/*
 * Draws hero animation frames through a shared SpriteBatcher, using the InputListener callbacks as
 * draw hooks. Each callback picks a texture region from the current HeroTextures set in sprite,
 * stores it in region, and draws it at the given screen point. Its width is scaled by the player's
 * hitCount or pushStrength. hoverEnd is the only callback with game logic: for action ids 19 and
 * 20 it creates, steers and moves a PhasedSprite target body and reacts when it overlaps the
 * opponent. It writes frameCount, which pressUp and hoverBegin later read. reset and resume
 * bracket the batch with beginBatch and endBatch on the current atlas, and clear swaps which
 * sprite set and atlas are in use.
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
 * The region field only keeps the last region chosen; each callback overwrites it before drawing,
 * so no callback depends on the value another left behind.
 */
public class HeroStateRenderer extends InputListener {

    /**
     * The three arguments are kept as the batcher to draw into, the level that supplies start and
     * end actors and alpha, and the player whose state picks frames and sizes. Because falling is
     * set true here, setPosition and setScale start on sitAnim until something else clears the
     * flag.
     */
    public HeroStateRenderer(SpriteBatcher theBackground, GameActor theLevel, HeroActor thePlayer) {
        background = theBackground;
        level = theLevel;
        player = thePlayer;
        sprite = thePlayer.idleAnim;
        texture = sprite.atlas;
        // The actors are compared by reference. A player that is the start actor faces the end
        // actor, and any other player, even one that is neither, faces the start actor.
        enemy = thePlayer == theLevel.getStart() ?
                theLevel.getEnd() : theLevel.getStart();

        // Default sprite starting animation settings
        player.blocking = true;
        player.falling = true;
        player.facingRight = false;
    }

    @Override
    public void pressDown(float screenX, float screenY) {
        // The width is pushStrength times 128, so a pushStrength of 1.5 draws a 192 by 128 frame.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void pressUp(float screenX, float screenY) {
        // The frame comes from player speed at phase 0, or when itemBag is inactive. It comes from
        // frameCount only while itemBag is active in a later phase.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            // The size is twice the region's own size with the width multiplied by hitCount, so a
            // 40 by 30 region at hitCount 1 draws 80 by 60.
            background.draw(screenX, screenY, region.width * 2 * player.hitCount,
                    region.height * 2, region);
        } else {
            if (player.itemBag.isActive()) {
                // frameCount is written only by hoverEnd for actions 19 and 20, so this frame
                // follows the phase seen on the last such call.
                region = sprite.chargeAnim.getFrame(frameCount);
                background.draw(screenX, screenY, region.width * 2 * player.hitCount,
                        region.height * 2, region);
            } else {
                region = sprite.chargeAnim.getFrame(player.speedX, player);
                background.draw(screenX, screenY, region.width * 2 * player.hitCount,
                        region.height * 2, region);
            }
        }

        // Draw the target body while it is active
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0)
            background.draw(player.targetBody.position.x, player.targetBody.position.y,
                    player.hitCount * 192, 192,
                    sprite.sleepAnim.getKeyFrame(level.getStart().distanceTravelled));
    }

    @Override
    public void dragBegin(float screenX, float screenY) {
        // All three drag callbacks draw a single static region at pushStrength times 128 wide.
        // dragBegin and dragEnd take theirs from GameAssets rather than the sprite set.
        region = GameAssets.teleportStand;
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void dragUpdate(float screenX, float screenY) {
        region = sprite.landFrame;
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void dragEnd(float screenX, float screenY) {
        region = GameAssets.teleportGround;
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void hoverBegin(float screenX, float screenY) {
        // This has the same three-way choice as pressUp but uses grabAnim.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(screenX, screenY, region.width * 2 * player.hitCount,
                    region.height * 2, region);
        } else {
            if (player.itemBag.isActive()) {
                region = sprite.grabAnim.getFrame(frameCount);
                background.draw(screenX, screenY, region.width * 2 * player.hitCount,
                        region.height * 2, region);
            } else {
                region = sprite.grabAnim.getFrame(player.speedX, player);
                background.draw(screenX, screenY, region.width * 2 * player.hitCount,
                        region.height * 2, region);
            }
        }

        // Draw the target body while it is active
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0)
            background.draw(player.targetBody.position.x, player.targetBody.position.y,
                    player.hitCount * 192, 256,
                    sprite.wakeAnim.getKeyFrame(player.distanceTravelled));
    }

    @Override
    public void hoverEnd(float screenX, float screenY) {
        // Only action ids 19 and 20 do anything. They differ in hitbox size (120 by 32 against 140
        // by 64), jumpHeight (20 against 40), and the phase (5 against 10) at which the body is
        // forced into phaseIndex 2 and at which an overlap stops it.
        switch (player.actionId) {
            case 19:
                if (player.phase == 0) {
                    // Place the target body in front of the player
                    player.offsetX = player.position.x + 100 * player.hitCount;
                    player.offsetY = player.position.y;
                    player.hitboxWidth = 120.0F;
                    player.hitboxHeight = 32.0F;
                    player.jumpHeight = 20.0F;

                    // Every call made at phase 0 replaces both the target body and itemBag, so any
                    // earlier body and timer state is dropped.
                    player.targetBody = new PhasedSprite(
                            player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                }

                // This is the value pressUp and hoverBegin pass to getFrame while itemBag is
                // active.
                frameCount = player.phase;
                // setMode runs before the phaseIndex raise below. A raise made on this call
                // reaches the timer on the next call.
                player.itemBag.setMode(player.targetBody.phaseIndex);

                if (player.phase > 0) {
                    if (player.itemBag.isActive()) {
                        // While the timer is active and the body sits in phaseIndex 2, its x
                        // target is set to one fifth of unitScale times hitCount. Once an overlap
                        // sets dodging, this steering stops.
                        if (player.targetBody.phaseIndex == 2
                                && !player.dodging) {
                            player.targetBody.setXTarget(PhasedSprite.unitScale
                                    * player.hitCount / 5.0F);
                        }
                    } else {
                        if (player.phase == 5) {
                            // A phaseIndex below 2 is raised to exactly 2, and a value of 2 or
                            // more is left alone.
                            if (player.targetBody.phaseIndex <
                                    2) {
                                player.targetBody.phaseIndex =
                                        2;
                            }
                        }
                    }
                }

                // At phase 0 or below, or with no body, there is no movement and no overlap test.
                if (player.phase <= 0) break;
                if (player.targetBody == null) break;
                // The body is advanced by the level's alpha before the overlap test, so the test
                // sees its new bounds.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // An overlap at any other phase has no effect. At phase 5 the player is marked
                    // as dodging and the body's x target is zeroed.
                    if (player.phase == 5) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0.0F);
                        // Starts only a timer that is not running. A running timer is left
                        // running.
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
                break;
            case 20:
                if (player.phase == 0) {
                    // Place the target body in front of the player
                    player.offsetX = player.position.x + 100 * player.hitCount;
                    player.offsetY = player.position.y;
                    player.hitboxWidth = 140.0F;
                    player.hitboxHeight = 64.0F;
                    player.jumpHeight = 40.0F;

                    player.targetBody = new PhasedSprite(
                            player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                }

                frameCount = player.phase;
                player.itemBag.setMode(player.targetBody.phaseIndex);

                if (player.phase > 0) {
                    if (player.itemBag.isActive()) {
                        if (player.targetBody.phaseIndex == 2
                                && !player.dodging) {
                            player.targetBody.setXTarget(PhasedSprite.unitScale
                                    * player.hitCount / 5.0F);
                        }
                    } else {
                        // Case 20 uses phase 10 where case 19 uses phase 5, both here and in the
                        // overlap check below.
                        if (player.phase == 10) {
                            if (player.targetBody.phaseIndex <
                                    2) {
                                player.targetBody.phaseIndex =
                                        2;
                            }
                        }
                    }
                }

                if (player.phase <= 0) break;
                if (player.targetBody == null) break;
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 10) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0.0F);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void tap(float screenX, float screenY) {
        // tap sets comboCount to 2, and phase 0 also sets jumpHeight to 50. Phases 2 and 3 draw
        // 192 wide and all others 128, so hitCount 1 in phase 3 gives 192 by 128.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        switch (player.phase) {
            case 0:
                player.jumpHeight = 50.0F;
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
            case 2:
            case 3:
                background.draw(screenX, screenY, player.hitCount * 192,
                        128, region);
                break;
            default:
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
        }
    }

    @Override
    public void doubleTap(float screenX, float screenY) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        switch (player.phase) {
            case 0:
                player.jumpHeight = 50.0F;
                // In phase 0 the jump frame is drawn rotated by 90 times hitCount degrees, 32
                // above the given y.
                background.drawRotatedSprite(screenX, screenY + 32,
                        player.hitCount * 192,
                        128, 90 * player.hitCount, region);
                break;
            case 2:
                background.draw(screenX, screenY, player.hitCount * 256,
                        128, region);
                // The body overlay is shifted by 20 times hitCount in x and 16 in y. At (100, 50)
                // with hitCount 1, the jump frame goes at (100, 50) and bodyFrame at (120, 66).
                background.draw(screenX + 20 * player.hitCount, screenY + 16,
                        player.hitCount * 256,
                        128, sprite.bodyFrame);
                break;
            case 3:
            case 5:
                background.draw(screenX, screenY, player.hitCount * 192,
                        128, region);
                break;
            default:
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
        }
    }

    @Override
    public void flingStart(float screenX, float screenY) {
        // flingStart sets comboCount to 3. Phase 3 adds edgeFrame 64 above the hurt frame.
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        switch (player.phase) {
            case 0:
                player.jumpHeight = 50.0F;
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
            case 2:
                background.draw(screenX, screenY, player.hitCount * 256,
                        128, region);
                break;
            case 3:
                background.draw(screenX, screenY, player.hitCount * 256,
                        128, region);
                background.draw(screenX, screenY + 64,
                        player.hitCount * 256,
                        128, sprite.edgeFrame);
                break;
            default:
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
        }
    }

    @Override
    public void flingEnd(float screenX, float screenY) {
        // Phase 0 and the default draw 192 wide, and phases 3, 4 and 7 draw 128 wide.
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        switch (player.phase) {
            case 0:
                player.jumpHeight = 50.0F;
                background.draw(screenX, screenY, player.hitCount * 192,
                        128, region);
                break;
            case 3:
            case 4:
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, sprite.climbAnim.getFrame(player.phase - 3));
                break;
            case 7:
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
            default:
                background.draw(screenX, screenY, player.hitCount * 192,
                        128, region);
                break;
        }
    }

    @Override
    public void holdStart(float screenX, float screenY) {
        // Phases 0 and 1 draw the same 128 wide frame, but only phase 0 changes jumpHeight. Phase
        // 4 draws 256 wide, shifted left by 16 times hitCount.
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        switch (player.phase) {
            case 0:
                player.jumpHeight = 50.0F;
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
            case 1:
                background.draw(screenX, screenY, player.hitCount * 128,
                        128, region);
                break;
            case 4:
                background.draw(screenX - player.hitCount * 16, screenY, player.hitCount * 256,
                        128, region);
                break;
            default:
                background.draw(screenX, screenY, player.hitCount * 256,
                        128, region);
                break;
        }
    }

    @Override
    public void holdEnd(float screenX, float screenY) {
        // The stun frame is keyed on distanceTravelled alone, not on speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(screenX, screenY, player.hitCount * 192,
                128, region);
    }

    @Override
    public void reset() {
        // The batch is opened on whatever atlas texture holds now, which clear may have changed
        // since construction.
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        // pause disposes whichever atlas texture currently refers to.
        texture.dispose();
    }

    @Override
    public void resume() {
        // resume closes the batch that reset opened.
        background.endBatch();
    }

    @Override
    public void moveUp(float screenX, float screenY) {
        // Both vertical moves pick frames from the level's alpha rather than the player's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(screenX, screenY, player.hitCount * 256,
                128, region);
    }

    @Override
    public void moveDown(float screenX, float screenY) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(screenX, screenY, player.hitCount * 128,
                128, region);
    }

    @Override
    public void moveLeft(float screenX, float screenY) {
        // moveLeft delegates to zoomOut, so both draw knockdownFrame.
        zoomOut(screenX, screenY);
    }

    @Override
    public void moveRight(float screenX, float screenY) {
        region = sprite.guardFrame;
        background.draw(screenX, screenY, player.hitCount * 128,
                128, region);
    }

    @Override
    public void zoomIn(float screenX, float screenY) {
        region = sprite.hitFrame;
        background.draw(screenX, screenY, player.hitCount * 128,
                128, region);
    }

    @Override
    public void zoomOut(float screenX, float screenY) {
        region = sprite.knockdownFrame;
        background.draw(screenX, screenY, player.hitCount * 128,
                128, region);
    }

    @Override
    public void rotateLeft(float screenX, float screenY) {
        region = sprite.fallFrame;
        background.draw(screenX, screenY, player.hitCount * 128,
                128, region);
    }

    @Override
    public void rotateRight(float screenX, float screenY) {
        region = sprite.turnFrame;
        // rotateRight and both scroll variants size by pushStrength, while the other single-frame
        // callbacks use hitCount.
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void scrollUp(float screenX, float screenY) {
        region = sprite.flinchFrame;
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void scrollDown(float screenX, float screenY) {
        region = sprite.rollFrame;
        background.draw(screenX, screenY, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void scrollLeft(float screenX, float screenY) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(screenX, screenY, player.hitCount * 128,
                128, region);
    }

    @Override
    public void setBounds(float screenX, float screenY, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is scaled by hitCount; the height is passed through unchanged.
        background.draw(screenX, screenY, width * player.hitCount,
                height, region);
    }

    @Override
    public void setPosition(float screenX, float screenY) {
        // falling chooses sitAnim and otherwise runAnim. This call passes a width of -128 where
        // setScale passes 128, and the two methods otherwise match.
        region = (player.falling ? sprite.sitAnim : sprite.runAnim).getKeyFrame(player.distanceTravelled);
        background.draw(screenX, screenY, -128,
                128, region);
    }

    @Override
    public void setScale(float screenX, float screenY) {
        region = (player.falling ? sprite.sitAnim : sprite.runAnim).getKeyFrame(player.distanceTravelled);
        background.draw(screenX, screenY, 128,
                128, region);
    }

    @Override
    public void clear() {
        // With idleAnim A, attackAnim B and runAnim C, a tracking player makes B the renderer's
        // sprite and atlas and also sets idleAnim to B. A non-tracking player moves A into
        // attackAnim and C into idleAnim, and the renderer keeps its current sprite and texture.
        HeroTextures next;
        if (player.tracking) {
            next = player.attackAnim;
            sprite = next;
            texture = next.atlas;
        } else {
            player.attackAnim = player.idleAnim;
            next = player.runAnim;
        }
        player.idleAnim = next;
    }

    @Override
    public void setColor(float screenX, float screenY, float width) {
        // The shadow is drawn 4 below the given y and 64 high, with its width as 64 times the
        // argument. setTint draws it at the given y and 32 high.
        background.draw(screenX, screenY - 4, width * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float screenX, float screenY, float width) {
        background.draw(screenX, screenY, width * 32, 32, sprite.shadow);
    }
}
