/*
 * Draws one hero's sprite frames into a SpriteBatcher in answer to each input callback, and in
 * hoverEnd also moves the hero and a projectile body for actions 4, 19 and 20. The constructor
 * fixes the sprite set, its atlas texture and the opponent. reset opens a batch on that texture,
 * the draw callbacks add to it, and resume closes it. Most draws take their width from 128 times
 * the player's hitCount or pushStrength, so those factors set the frame's width and its sign.
 * hoverEnd and pressUp share frameCount and the player's targetBody and itemBag: hoverEnd creates
 * and moves the body, and pressUp draws it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.GameActor;

public class CharacterRenderer2 extends InputListener {

    public CharacterRenderer2(SpriteBatcher background, GameActor level,
                              HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        // Every frame drawn later comes from this sprite set, and the batch in reset is opened on
        // its atlas.
        sprite = player.idleAnim;
        texture = sprite.atlas;
        // The opponent is whichever of the level's start and end actors this player is not; if the
        // player is neither, the start is used.
        enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();
        player.facingRight = false;
    }

    @Override
    public void pressDown(float x, float y) {
        // Width comes from pushStrength here, not hitCount: a pushStrength of 1.5 gives a frame
        // 192 wide and 128 high.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, 128 * player.pushStrength, 128.0F, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // All three branches draw the same size; they differ only in which charge frame is chosen.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, 128 * player.hitCount, 128.0F, region);
        } else if (player.itemBag.isActive()){
            // While the item timer runs, the frame is picked by frameCount, the phase recorded by
            // the last action-19 hoverEnd, instead of by the player's speed.
            region = sprite.chargeAnim.getFrame(frameCount);
            background.draw(x, y, 128 * player.hitCount, 128.0F, region);
        } else {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, 128 * player.hitCount, 128.0F, region);
        }
        // A second frame is drawn at the target body's x but at the touch y, only once a phase has
        // begun and a body exists.
        int phase = player.phase;
        if(phase>0) {
            if (player.targetBody != null) {
                // Body phases 0 to 2 share a half-width sleep frame: with hitCount 1 it is 64 wide
                // against the usual 128.
                if (player.targetBody.phaseIndex >= 0 && player.targetBody.phaseIndex <= 2) {
                    background.draw(player.targetBody.position.x, y, 64 * player.hitCount, 128.0F,
                            sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
                } else if (player.targetBody.phaseIndex == 3) {
                    // The wake frame index is phase minus 5, so phase 5 shows frame 0 and phase 7
                    // shows frame 2; body phases above 3 draw nothing.
                    background.draw(player.targetBody.position.x, y, 128 * player.hitCount, 128.0F,
                            sprite.wakeAnim.getFrame(phase - 5));
                }
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // Both drag ends use regions shared through GameAssets rather than this character's sprite
        // set.
        region = GameAssets.teleportStand;
        background.draw(x, y, 128 * player.pushStrength, 128.0F, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, 128 * player.pushStrength, 128.0F, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, 128 * player.pushStrength, 128.0F, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        background.draw(x, y, 256 * player.hitCount, 128.0F, region);
    }

    @Override
    public void hoverEnd(float x, float y) {
        if (player.actionId == 4) {
            // Only phases 3 and 4 act; during them a dragging or paused level ends the move by
            // jumping to phase 5.
            if (player.phase >= 3 && player.phase <= 4) {
                if (level.dragging || level.paused) {
                    player.phase = 5;
                } else {
                    // Position and bounds move together so the hitbox stays under the sprite:
                    // hitCount 1 adds 5 per call, and -1 subtracts 5.
                    player.position.x += player.hitCount * 5;
                    player.bounds.lowerLeft.x += player.hitCount * 5;
                }
            }
        } else if (player.actionId == 19) {
            // first phase: create the target body in front of the player
            if (player.phase == 0) {
                // The body spawns 48 units ahead along hitCount: with x at 100 it lands at 148 for
                // hitCount 1 and at 52 for -1.
                player.offsetX = (player.position.x + player.hitCount * 48);
                player.offsetY = (player.position.y);
                player.hitboxWidth = 32f;
                player.hitboxHeight = 32f;
                player.jumpHeight = 20f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,
                        player.hitboxWidth, player.hitboxHeight);
                // The timer starts in the body's current phase; later calls rely on this phase-0
                // call having created both the body and the timer.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // Records the phase so pressUp can draw the matching charge frame while the timer is
            // active.
            frameCount = player.phase;
            // The timer's mode follows the body's phase on every call, so a phase change made
            // below takes effect on the next call.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // The body is pushed only in its phase 2 and only before the dodge below,
                    // which is what keeps it stopped after it hits.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        // The x target is one fifth of unitScale, scaled by hitCount, so
                        // hitCount's sign sets the direction.
                        player.targetBody.setXTarget((PhasedSprite.unitScale*player.hitCount) / (float) (5));
                    }
                } else {
                    if (player.phase == 5) {
                        // Once the timer stops at phase 5, a body still below phase 2 is raised to
                        // 2; a higher phase is never lowered here.
                        if (player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                }
            }
            // stop the body once it reaches the opponent
            if (player.phase > 0 && player.targetBody != null) {
                // The position is advanced first so the overlap test below sees this step's
                // bounds.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, (enemy.bounds))){
                    if(player.phase >= 5){
                        // A hit counts only from phase 5; dodging is set, the body's x target is
                        // zeroed, and the timer starts once and is not restarted while running.
                        player.dodging = true;
                        player.targetBody.setXTarget(0f);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        } else if (player.actionId == 20) {
            // Action 20 sets comboCount to 6 on every call, whatever the phase.
            player.comboCount = 6;
            if (player.phase == 0) {
                player.jumpHeight = 35f;
            }
            // Phases 4 and 5 are the moving span; a dragging or paused level ends it by jumping to
            // phase 6.
            if (player.phase >= 4 && player.phase <= 5) {
                if (level.dragging || level.paused) {
                    player.phase = 6;
                } else {
                    player.position.x += player.hitCount * 7;
                    player.bounds.lowerLeft.x += player.hitCount * 7;
                    // Stepping phase 5 back to 4 keeps the player moving 7 units a call until the
                    // level is dragged or paused.
                    if(player.phase==5){
                        player.phase = 4;
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Each gesture handler sets its own comboCount: 3 for taps and the fling end, 4 for the
        // fling start and hold.
        player.comboCount = 3;
        background.draw(x, y, 128 * player.hitCount, 128.0F, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, 256 * player.hitCount, 128.0F, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        // jumpHeight is reset to 20 only before any phase has begun, so it does not change
        // mid-move.
        if (player.phase == 0) {
            player.jumpHeight = 20f;
        }
        player.comboCount = 4;
        background.draw(x, y, 256 * player.hitCount, 128.0F, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 20f;
        }
        player.comboCount = 3;
        // In phases 3 and 4 a 192 by 192 climb frame is drawn first, so the main frame is batched
        // after it.
        if (player.phase >= 3 && player.phase <= 4) {
            background.draw(x, y, 192 * player.hitCount, 192,
                    sprite.climbAnim.getKeyFrame(player.distanceTravelled));
        }
        background.draw(x, y, 128 * player.hitCount, 128.0F, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 20f;
        }
        player.comboCount = 4;
        background.draw(x, y, 192 * player.hitCount, 128.0F, region);
    }

    @Override
    public void reset() {
        // The draws in the other callbacks go into the batch opened here, so reset must come
        // before them and resume after.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount, 128.0F, region);
    }

    @Override
    public void pause() {
        texture.dispose();
    }

    @Override
    public void resume() {
        // Closes the batch opened in reset; draws after this need another reset.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Frame selection uses the level's alpha instead of the player's speed.
        region =
        sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region =
                sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region =
                sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region =
                sprite.guardFrame;
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region =
                sprite.hitFrame;
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region =
                sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region =
                sprite.fallFrame;
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region =
                sprite.turnFrame;
        // This draw and the two scroll draws below size by pushStrength instead of hitCount.
        background.draw(x, y, 128 * player.pushStrength,
                128.0F, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region =
                sprite.flinchFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128.0F, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region =
                sprite.rollFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128.0F, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region =
                sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount,
                128.0F, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region =
                sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is scaled by hitCount; the given height is used as is.
        background.draw(x, y, width * player.hitCount,
                height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region =
                sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is fixed at -128 whatever hitCount is, unlike setScale's fixed 128.
        background.draw(x, y, -128.0F,
                128.0F, region);
    }

    @Override
    public void setScale(float x, float y) {
        region =
                sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128.0F,
                128.0F, region);
    }

    @Override
    public void setColor(float x, float y, float mag) {
        // The shadow shifts left as mag grows: mag 2 draws it 6 units left of x, 128 wide and 64
        // high.
        background.draw(x-3*mag, y, mag * 64.0F,
                64.0F, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float mag) {
        // Only the width scales with mag; the height stays 32, so mag 3 gives a 96 by 32 shadow.
        background.draw(x, y, mag * 32.0F,
                32.0F, sprite.shadow);
    }

    /**
     * Draws nothing and changes no state.
     */
    @Override
    public void clear() {
    }
}
