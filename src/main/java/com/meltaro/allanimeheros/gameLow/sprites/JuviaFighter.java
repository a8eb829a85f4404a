/*
 * Draws one hero's current animation frame through a shared sprite batcher, choosing the frame and
 * the drawn size in each callback. For action 19 it also spawns and moves a second body that is
 * tested for contact with the opposing actor. The constructor picks that opponent as whichever of
 * the level's start and end actors is not the hero. Most callbacks read the hero's speed, phase,
 * distance and scale fields and write only region, plus comboCount or jumpHeight in several cases.
 * hoverEnd creates the target body and timer that pressUp later draws from, so a phase-0 call of
 * hoverEnd must come before later phases use them.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Draws the hero's frame for each action and drives its target body.
 */
public class JuviaFighter extends InputListener {
    /**
     * The actor the target body is tested against for contact; it is set once, in the constructor.
     */
    com.meltaro.allanimeheros.gameLow.HeroActor nonPlayer;

    /**
     * Takes its atlas from the hero's idle animation set, and reset() begins each batch on that
     * atlas.
     */
    public JuviaFighter(SpriteBatcher imageBatch,GameActor gameLevel, HeroActor sp) {
        background = imageBatch;
        level = gameLevel;
        player = sp;
        sprite = sp.idleAnim;
        texture = sprite.atlas;

        // Example: if sp is level.getStart(), the opponent is level.getEnd(); otherwise it is
        // getStart(), so this also works when the hero is the end actor.
        nonPlayer = player == gameLevel.getStart() ? gameLevel.getEnd() : gameLevel.getStart();
        // Both flags are set once here, and scrollLeft reads stunned to choose between a fixed
        // swing frame and the walk cycle.
        player.rolling = true;
        player.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // Width is twice the frame width times pushStrength, while height ignores pushStrength;
        // e.g. a 48-unit frame with pushStrength 1 is drawn 96 wide.
        background.draw(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // Phase 0 and an inactive item timer both pick the charge frame from speed; only an active
        // timer switches to the frame indexed by frameCount, the phase last recorded by hoverEnd.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.chargeAnim.getFrame(frameCount);
            background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        } else {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
        }
        // The overlay is drawn at the target body's own position rather than at (x, y), in a
        // 128-unit square whose width follows hitCount; the null check covers phases reached
        // before hoverEnd created the body.
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0) {
            TouchPoint position = player.targetBody.position;
            background.draw(position.x, position.y, player.hitCount * 128, 128, sprite.climbAnim.getKeyFrame(player.distanceTravelled));

        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // Drag begin and end draw static teleport frames from the shared asset holder, with the
        // hero's landing frame drawn in between by dragUpdate.
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void hoverBegin(float x, float y) {

        region = sprite.grabAnim.getFrame(player.speedX, player);

        // comboCount is set on every call, before any phase test.
        player.comboCount = 14;

        if (player.phase == 0) {
            player.jumpHeight = 96;
        }

        // Phases 4 to 7 move the hero 2 units times hitCount per call, and phases 8 to 13 move it
        // 7; with hitCount 1, a hero at x 100 reaches 107 in phase 9. Position and bounds move by
        // the same amount so the collision box stays aligned with the sprite.
        if (player.phase >= 4 && player.phase <= 7) {
            if (!level.dragging && !level.paused) {
                player.position.x += player.hitCount * 2;
                player.bounds.lowerLeft.x += player.hitCount * 2;
            }
        } else if (player.phase >= 8 && player.phase <= 13) {
            // A drag or pause during phases 8 to 13 jumps straight to phase 14 instead of moving
            // the hero.
            if (level.dragging || level.paused) {
                player.phase = 14;
            } else {
                player.position.x += player.hitCount * 7;
                player.bounds.lowerLeft.x += player.hitCount * 7;
            }
        }

        // The frame is drawn after the move, at the caller's (x, y) rather than the updated
        // position.
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void hoverEnd(float x, float y) {
        // All work here is limited to actionId 19; any other action leaves the hero untouched.
        if (player.actionId == 19) {
            if (player.phase == 0) {
                // At phase 0 a 32-by-32 body is spawned 64 units ahead times hitCount; e.g.
                // position.x 200 and hitCount 1 give offsetX 264. This is the only place
                // targetBody and itemBag are created, so later phases depend on a phase-0 call
                // having run first.
                player.offsetX = player.position.x + player.hitCount * 64;
                player.offsetY = player.position.y;
                player.hitboxWidth = 32;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);

            }
            // Recorded for pressUp, which draws the charge frame at this index while the item
            // timer is active.
            frameCount = player.phase;

            // setMode receives the body's phase index on every call, before the phase checks.
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer is active and the body is at phase index 2, it is aimed a
                    // fifth of unitScale ahead, times hitCount, until contact sets dodging.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                    }
                } else {
                    // With the timer inactive, reaching hero phase 4 raises the body to phase
                    // index 2; indices already at 2 or above are left as they are.
                    if(player.phase==4 && player.targetBody.phaseIndex<2){
                        player.targetBody.phaseIndex=2;
                    }
                }
            }

            // target body hitting the opponent
            if (player.phase > 0 && player.targetBody != null) {
                // Position is advanced with the level's alpha before the overlap test, so contact
                // is checked at the current step.
                player.targetBody.updatePosition(level.alpha);
                boolean collision = OverlapTester.overlaps(player.targetBody.bounds, nonPlayer.bounds);
                if (collision) {
                    // Only phase 4 reacts to contact. Setting dodging stops the re-aim above, the
                    // x target drops to 0, and the isRunning check starts the timer once instead
                    // of restarting it on every overlapping call.
                    if (player.phase == 4) {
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

        // tap and doubleTap set comboCount to 1, the fling callbacks to 2, holdStart to 7 and
        // hoverBegin to 14.
        player.comboCount = 1;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void doubleTap(float x, float y) {

        region = sprite.jumpAnim.getFrame(player.speedX, player);

        player.comboCount = 1;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);

        player.comboCount = 2;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void flingEnd(float x, float y) {

        region = sprite.deathAnim.getFrame(player.speedX, player);

        player.comboCount = 2;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);

        player.comboCount = 7;
        // The block frame is shifted 32 units along x times hitCount; e.g. hitCount -1 draws it 32
        // units left of x.
        background.draw(x + player.hitCount * 32, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void clear(){

    }

    @Override
    public void reset() {
        // Opens a batch on the hero's atlas, and resume() closes it with endBatch, so the draws
        // from the other callbacks belong between these two calls.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // The stun frame is chosen by distance travelled instead of speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void pause() {
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are chosen from the level's alpha rather than the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // moveLeft and rotateLeft both reuse zoomOut, so all three draw the knockdown frame at the
        // same size.
        zoomOut(x,y);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // The turn frame's width scales with pushStrength, not hitCount.
        background.draw(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void setColor(float x, float y, float proportion) {
        // The shadow box is 64 high and 64 times proportion wide, so proportion 0.5 gives 32 by
        // 64; setTint draws the same shadow at half this size.
        background.draw(x, y, proportion * 4 * 16, 4 * 16, sprite.shadow);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is only multiplied by hitCount, and the height is used unchanged.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // This is the same run frame as setScale, but with the width negated.
        background.draw(x, y, -2 * region.width, 2 * region.height, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 2 * region.width, 2 * region.height, region);
    }

    @Override
    public void setTint(float x, float y, float proportion) {
        background.draw(x, y, proportion * 2 * 16, 2 * 16, sprite.shadow);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // While stunned, a fixed frame 0 of the swing animation replaces the distance-driven walk
        // frame; the constructor starts the hero stunned.
        if(player.stunned){
            region = sprite.swingAnim.getFrame(0);
        }else {
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        }
        background.draw(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
    }
}
