/*
 * Draws a hero's animation frames into a sprite batcher in response to input-style callbacks, each
 * of which picks a frame from the hero's sprite set and draws it at the given point. Frame widths
 * are multiplied by the hero's hitCount or pushStrength, so their sign and size follow those
 * values. reset begins a batch on the atlas texture and resume ends it, so drawing callbacks
 * belong between those two calls. hoverEnd is the only callback that changes game state much: it
 * builds the targeted PhasedSprite and its FrameTimer, moves them along, and starts a dodge when
 * the target touches the enemy. pressUp and hoverBegin then read the phase state that hoverEnd
 * leaves behind.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * A callback object that draws a hero's sprites to a batcher.
 * Each action draws the sprite animation frame that fits the hero's current state.
 */
public class HeroSpriteDrawer extends InputListener {

    /**
     * Keeps the batcher, level and hero, takes the sprite set from the hero's idleAnim and its
     * atlas as the batch texture, and marks the hero as blocking.
     */
    public HeroSpriteDrawer(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // The enemy is whichever end of the level the hero is not, compared by reference. If
        // player is level.getStart(), enemy is getEnd(). In every other case it is getStart(),
        // even when the hero is neither end.
        this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // The cast frame is chosen by the hero's horizontal speed, and its width is scaled by
        // pushStrength rather than hitCount.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void pressUp(float x, float y) {
        //body frame
        if (player.phase == 0) {
            // In phase 0 the charge frame follows the hero's speed. Once phases begin, an active
            // itemBag switches to the frame numbered by frameCount.
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, 128f * player.hitCount, 128f, region);
        } else if (player.itemBag.isActive()) {
            // frameCount holds the phase copied by the last hoverEnd call, so this frame lags the
            // live phase until hoverEnd runs again.
            region = sprite.chargeAnim.getFrame(frameCount);
            // Phases 3 and 4 draw a wider frame rotated by 90 times hitCount. For example,
            // hitCount -1 in phase 3 gives width -192 and rotation -90. Phase 5 is wide but not
            // rotated.
            if (player.phase >= 3 && player.phase <= 4) {
                background.drawRotatedSprite(x, y, 192f * player.hitCount, 128f, 90f * player.hitCount, region);
            } else if (player.phase == 5) {
                background.draw(x, y, 192f * player.hitCount, 128f, region);
            } else
                background.draw(x, y, 128f * player.hitCount, 128f, region);
        } else {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            if (player.phase >= 3 && player.phase <= 4) {
                background.drawRotatedSprite(x, y, 192f * player.hitCount, 128f, 90f * player.hitCount, region);
            } else
                background.draw(x, y, player.phase == 5 ? 192f * player.hitCount : 128f * player.hitCount, 128f, region);
        }
        //phase sprite overlay
        if (player.phase > 0 && player.targetBody != null) {
            // The overlay is drawn at the target sprite's own position, not at x,y, and only after
            // its phaseIndex reaches 1. The climb animation sits one frame width beside the hero
            // until it is done; hoverEnd restarts it whenever action 19 starts a new target.
            if (player.targetBody.phaseIndex >= 1) {
                background.draw(player.targetBody.position.x, player.targetBody.position.y, 128f * player.hitCount, 192f, sprite.sitAnim.getKeyFrame(player.distanceTravelled));
                if (!sprite.climbAnim.done)
                    background.draw(x + 128f * player.hitCount, y, 256f * player.hitCount, 128f, sprite.climbAnim.getKeyFrame(level.alpha));
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        //phase sprite overlay
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex >= 1) {
                // Before the body is drawn, hoverBegin puts the last wake frame at the target
                // sprite once its phaseIndex is at least 1.
                background.draw(player.targetBody.position.x, player.targetBody.position.y, 256f * player.hitCount, 64f, sprite.wakeAnim.getFrame(3));
            }
        }
        //body frame
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, 128f * player.hitCount, 128f, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(x, y, 128f * player.hitCount, 128f, region);
        } else {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            // Phases 2 to 5 map to wake frames 0 to 3. This branch reads targetBody without a null
            // check, so it relies on hoverEnd having created the target.
            if (player.phase >= 2 && player.phase <= 5) {
                background.draw(player.targetBody.position.x, player.targetBody.position.y, 256f * player.hitCount, 64f, sprite.wakeAnim.getFrame(player.phase - 2));
            } else if (player.phase >= 6 && player.phase <= 8) {
                // Phases 6 to 8 hold wake frame 3 and shift it right by phase*15-5: 85 for phase
                // 6, 100 for phase 7 and 115 for phase 8.
                background.draw(player.phase * 15 - 5 + player.targetBody.position.x, player.targetBody.position.y, 256f * player.hitCount, 64f, sprite.wakeAnim.getFrame(3));
                if (player.phase == 7)
                    background.draw(x + 128f * player.hitCount, y + 16f, 128f * player.hitCount, 128f, sprite.bodyFrame);
                if (player.phase == 8)
                    background.draw(x + 128f * player.hitCount, y + 16f, 128f * player.hitCount, 128f, sprite.edgeFrame);
            }
            // Here the body is drawn after the wake and extra frames, whereas the earlier branches
            // draw the overlay first.
            background.draw(x, y, 128f * player.hitCount, 128f, region);
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Action 19 builds a tall target 128 by 192, ahead of the hero by 100 times hitCount and
        // 32 units up. For example, position.x 300 and hitCount -1 give offsetX 200.
        if (player.actionId == 19) {
            if (player.phase == 0) {
                //create targeted phase sprite
                player.offsetX = player.position.x + player.hitCount*100;
                player.offsetY = player.position.y + 32;
                player.hitboxWidth = 128f;
                player.hitboxHeight = 192f;
                player.jumpHeight = 20f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                sprite.climbAnim.restart();
            }
            // frameCount is copied here for pressUp and hoverBegin, and the timer's mode follows
            // the target's phaseIndex on every call.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            //update phase sprite
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer is active at phaseIndex 2 and no dodge has started, the
                    // target keeps drifting toward a fifth of unitScale, signed by hitCount.
                    if (player.targetBody.phaseIndex == 2 && ! player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale*player.hitCount/5f);
                } else {
                    // Once the timer has stopped, phase 4 lifts the target to at least phaseIndex
                    // 2.
                    if (player.phase == 4) {
                        if (player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                }
            }
            //check input overlap for dodge
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                //check for overlap
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 4) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0f);
                        if (!player.timer.isRunning())
                            player.timer.start();
                    }
                }
            }
        } else if (player.actionId == 20) {
            // Action 20 builds a flat target 242 by 32 at the hero's x and 16 units up. Its dodge
            // phase is 9, and the overlap check runs before the drift update, so a dodge started
            // here stops the drift in the same call.
            if (player.phase == 0) {
                //create targeted phase sprite
                player.offsetX = player.position.x;
                player.offsetY = player.position.y + 16;
                player.hitboxWidth = 242f;
                player.hitboxHeight = 32f;
                player.jumpHeight = 20f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            //check input overlap for dodge
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 9) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0f);
                        if (!player.timer.isRunning())
                            player.timer.start();
                    }
                }
            }
            //update phase sprite
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 && ! player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale*player.hitCount/5f);
                } else {
                    if (player.phase == 9) {
                        if (player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                            // Raising phaseIndex to 2 also pushes the target 45 units right.
                            // Because phaseIndex is no longer below 2 after that, the shift
                            // happens once.
                            player.targetBody.position.x += 45f;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        // Gestures also set an animation state: tap gives 1, flingStart 2, doubleTap and flingEnd
        // 3, and holdStart 5.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.setAnimState(1);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.setAnimState(3);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.setAnimState(2);
        background.draw(x, y, 192f * player.hitCount, 128f, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.setAnimState(3);
        background.draw(x, y, 192f * player.hitCount, 128f, region);
        // Phases 3 to 6 add sit frames 0 to 3, drawn offset 48 units along the facing.
        if (player.phase >= 3 && player.phase <= 6) {
            background.draw(x + 48f * player.hitCount, y + 16f, 128f * player.hitCount, 192f, sprite.sitAnim.getFrame(player.phase - 3));
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.setAnimState(5);
        // Starts the hero's touch handling with fixed arguments alongside the block frame.
        player.onTouchStart(5, .05f, 10);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
        // Phases 5 to 10 add sleep frames 0 to 5 just above the body.
        if (player.phase >= 5 && player.phase <= 10) {
            background.draw(x, y + 4f, 192f * player.hitCount, 128f, sprite.sleepAnim.getFrame(player.phase - 5));
        }
    }

    @Override
    public void reset() {
        // Opens the batch on the atlas taken in the constructor; resume closes it.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Stun, swing and dash frames are chosen by the level's alpha rather than by the hero's
        // speed.
        region = sprite.stunAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void pause() {
        // Disposes the same texture object that reset passes to beginBatch.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // Turn, flinch and roll frames scale width by pushStrength, like the press and drag
        // frames.
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, 128f * player.pushStrength, 128f, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // Walk and run frames advance with the hero's distanceTravelled, so they only move as the
        // hero covers ground.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128f * player.hitCount, 128f, region);
    }

    @Override
    public void setBounds(float x, float y, float w, float h) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Uses the caller's size, with width scaled by hitCount.
        background.draw(x, y, w * player.hitCount, h, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Width is fixed at -128 whatever hitCount is, while setScale uses +128.
        background.draw(x, y, -128f, 128f, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128f, 128f, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float x, float y, float scale) {
        // The shadow is drawn square, 64 units for setColor and 32 for setTint, with width scaled
        // by the given factor.
        background.draw(x, y, 64f * scale, 64f, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.draw(x, y, 32f * scale, 32f, sprite.shadow);
    }

}
