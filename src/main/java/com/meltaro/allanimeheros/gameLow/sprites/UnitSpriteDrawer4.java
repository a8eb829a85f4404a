/*
 * Draws a hero's animation frames through a shared sprite batcher. Each input callback picks one
 * frame from the hero's current texture set and draws it at the given point, mostly 128 tall with
 * a width scaled by hitCount or pushStrength. reset() opens the batch on the stored atlas and
 * resume() closes it, so the draw callbacks belong between those two calls, and pause() disposes
 * the atlas. hoverEnd() is the only callback that advances game state: for action 19 it spawns and
 * steps the thrown body that pressUp() later draws, and it records the phase in frameCount for
 * pressUp()'s frame choice.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class UnitSpriteDrawer4 extends InputListener {

    /**
     * Caches the hero's idle texture set and its atlas. It takes as the opponent whichever of
     * level.startPos and level.endPos is not this hero, compared by reference, and marks the hero
     * as blocking.
     */
    public UnitSpriteDrawer4(SpriteBatcher resources, GameActor world, HeroActor actor) {

        background = resources;
        level = world;
        player = actor;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        enemy = player == level.startPos ? level.endPos : level.startPos;
        actor.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {

        // Width comes from pushStrength rather than hitCount, so pushStrength 2 gives a frame 256
        // wide.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void pressUp(float x, float y) {

        // With phase 0, or with a positive phase whose item timer is inactive, the frame follows
        // the hero's speed. Only an active timer switches to the frame indexed by frameCount,
        // which is the phase recorded by the last hoverEnd().
        region = player.phase == 0 ? sprite.chargeAnim.getFrame(player.speedX, player) : ((player.itemBag.isActive()) ? sprite.chargeAnim.getFrame(frameCount) : sprite.chargeAnim.getFrame(player.speedX, player));
        background.draw(x, y, player.hitCount * 128, 128.0f, region);

        if (player.phase > 0) {

            TextureRegion frame;
            // The thrown body is drawn at its own position, not at (x, y), and only once its
            // phaseIndex is non-negative. Indices 0 and 1 animate by currentPhase, while any
            // higher index shows the static body frame.
            if (player.targetBody != null && player.targetBody.phaseIndex >= 0) {

                TouchPoint point = player.targetBody.position;
                switch (player.targetBody.phaseIndex) {

                    case 0:
                    case 1:
                        frame = sprite.climbAnim.getFrame(player.targetBody.currentPhase);
                        break;
                    default:
                        frame = sprite.bodyFrame;
                        break;
                }

                background.draw(point.x, point.y, player.hitCount * 128, 128.0f, frame);
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {

        // The drag callbacks use shared GameAssets frames for begin and end, and the hero's own
        // set only while dragging.
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void dragUpdate(float x, float y) {

        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void dragEnd(float x, float y) {

        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void hoverBegin(float x, float y) {

        region = sprite.grabAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128.0f, region);

        // Phases 5 to 8 map to sleepAnim frames 0 to 3 through phase - 5, drawn 140 ahead per
        // hitCount and 15 higher. Phases 5 and 6 are drawn 192 tall, while 7 and 8 are only 64.
        if (player.phase >= 5 && player.phase <= 8) {

            switch (player.phase) {

                case 5:
                case 6:
                    background.draw(x + (player.hitCount * 140), y + 15.0f, player.hitCount * 192, 192.0f, sprite.sleepAnim.getFrame(player.phase - 5));
                    break;
                default:
                    background.draw(x + (player.hitCount * 140), y + 15.0f, player.hitCount * 192, 64.0f, sprite.sleepAnim.getFrame(player.phase - 5));
                    break;
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y) {

        // Action 19 drives the thrown body, action 20 only sets the combo and jump height
        switch (player.actionId) {

            case 19:

                // On phase 0 the thrown body is rebuilt 100 ahead of the hero per hitCount and 3
                // higher, so position.x 50 with hitCount 1 gives offsetX 150. It gets a 48 by 32
                // hitbox and a new timer built from the body's phaseIndex.
                if (player.phase == 0) {

                    player.offsetX = player.position.x + (player.hitCount * 100);
                    player.offsetY = player.position.y + 3.0f;
                    player.hitboxWidth = 48.0f;
                    player.hitboxHeight = 32.0f;
                    player.jumpHeight = 20.0f;
                    player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 1, 1);
                }

                // frameCount keeps this phase for pressUp(), and the timer mode is resynced to the
                // body's phaseIndex on every call, not only on phase 0.
                frameCount = player.phase;
                player.itemBag.setMode(player.targetBody.phaseIndex);

                if (player.phase > 0) {

                    if (player.itemBag.isActive()) {

                        // While the timer is active, index 2 pushes the body along x by unitScale
                        // * hitCount / 5 unless the hero is already dodging, and index 0 steps the
                        // body's phase with 4 and 0.04.
                        switch (player.targetBody.phaseIndex) {

                            case 2:
                                if(!player.dodging) {

                                    player.targetBody.setXTarget((PhasedSprite.unitScale * player.hitCount) / 5.0f);
                                }
                                break;
                            case 0:
                                player.targetBody.updatePhase(4, 0.04f);
                                break;
                            default:
                                break;
                        }

                    } else {

                        // With the timer inactive, phase 5 lifts phaseIndex to at least 0 and
                        // phase 6 to at least 2, never lowering it. For example, phase 6 turns
                        // index 1 into 2 but leaves index 3 as it is.
                        switch (player.phase) {

                            case 5:

                                if (player.targetBody.phaseIndex < 0) {

                                    player.targetBody.phaseIndex = 0;
                                }
                                break;
                            case 6:

                                if (player.targetBody.phaseIndex < 2) {

                                    player.targetBody.phaseIndex = 2;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                if (player.phase > 0 && player.targetBody != null) {

                    // The body moves by the world's alpha before the overlap test, so the hit
                    // check uses the updated bounds.
                    player.targetBody.updatePosition(level.alpha);
                    if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {

                        // Only phase 6 reacts to touching the opponent. It sets dodging, which
                        // also blocks the index-2 push on later calls, drops the x target to 0,
                        // and starts the timer only if it is not already running.
                        if (player.phase == 6) {

                            player.dodging = true;
                            player.targetBody.setXTarget(0.0f);

                            if (!player.timer.isRunning()) {

                                player.timer.start();
                            }
                        }
                    }

                }
                break;
            case 20:

                // comboCount is set on every call for this action, but the jump height only at
                // phase 0.
                player.comboCount = 5;

                if (player.phase == 0) {

                    player.jumpHeight = 120.0f;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void tap(float x, float y) {

        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Each gesture callback from here through holdStart writes a fixed comboCount (3, 4, 3, 2,
        // 3) before drawing.
        player.comboCount = 3;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void doubleTap(float x, float y) {

        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void flingStart(float x, float y) {

        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void flingEnd(float x, float y) {

        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void holdStart(float x, float y) {

        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void reset() {

        // The batch opens on whichever atlas is held at this moment, so an atlas swapped by
        // clear() takes effect at the next reset().
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {

        // holdEnd and the scroll, bounds and position callbacks pick key frames by
        // distanceTravelled rather than by speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void pause() {

        texture.dispose();
    }

    @Override
    public void resume() {

        // Closes the batch that reset() opened.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {

        // moveUp and moveDown time their animations by the world's alpha instead of the hero's
        // speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveDown(float x, float y) {

        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveLeft(float x, float y) {

        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void moveRight(float x, float y) {

        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void zoomIn(float x, float y) {

        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void zoomOut(float x, float y) {

        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void rotateLeft(float x, float y) {

        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void rotateRight(float x, float y) {

        region = sprite.turnFrame;
        // rotateRight and the vertical scroll callbacks size by pushStrength, as pressDown and the
        // drag callbacks do.
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void scrollUp(float x, float y) {

        region = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void scrollDown(float x, float y) {

        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 128, 128.0f, region);
    }

    @Override
    public void scrollLeft(float x, float y) {

        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {

        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Uses the caller's size, with the width scaled by hitCount, so width 64 with hitCount 1
        // gives 64. The height is used unchanged.
        background.draw(x, y, player.hitCount * width, height, region);
    }

    @Override
    public void setPosition(float x, float y) {

        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Ignores hitCount and always passes width -128, whereas setScale passes +128.
        background.draw(x, y, -128.0f, 128.0f, region);
    }

    @Override
    public void setScale(float x, float y) {

        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128.0f, 128.0f, region);
    }

    @Override
    public void clear() {

        // Switches the player's active texture set; only the tracking set is also drawn from here
        HeroTextures textures;
        // In the tracking branch, idleAnim ends up equal to attackAnim, and this drawer's sprite
        // and atlas follow it. Otherwise the old idle set moves into attackAnim, idleAnim becomes
        // runAnim, and this drawer keeps drawing from its previous set.
        if (player.tracking) {

            textures = player.attackAnim;
            sprite = textures;
            texture = textures.atlas;
        } else {

            player.attackAnim = player.idleAnim;
            textures = player.runAnim;
        }
        player.idleAnim = textures;
    }

    @Override
    public void setColor(float x, float y, float scale) {

        // Draws the shadow 6 below the point and 64 wide per scale. setTint draws a smaller
        // 32-unit shadow only 2 below.
        background.draw(x, y - 6.0f, 64.0f * scale, 64.0f, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {

        background.draw(x, y - 2.0f, 32.0f * scale, 32.0f, sprite.shadow);
    }
}
