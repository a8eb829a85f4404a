/*
 * Renders one hero by turning each input callback into a sprite draw. Each callback picks a frame
 * from the hero's animation set or from a shared asset, stores it in region, and draws it through
 * the batcher at the given point, with the width usually scaled by hitCount or pushStrength. A few
 * callbacks also change hero state, chiefly hoverBegin and hoverEnd, which move the hero, set
 * phase, comboCount and jumpHeight, and drive the target body against the opposing actor. reset
 * opens a batch on the hero's atlas texture, resume ends it, and pause disposes that texture. The
 * callbacks share region, frameCount, and the hero, level and enemy references set in the
 * constructor.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HeroRenderer8 extends InputListener {

    /**
     * The animation set and its atlas come from the hero's idle animation. enemy is whichever of
     * the level's start and end actors is not this hero, compared by reference, so a hero that is
     * neither gets the start actor. rolling and stunned both start true, so scrollLeft draws the
     * still swing frame until stunned is cleared.
     */
    public HeroRenderer8(SpriteBatcher batch, GameActor gameLevel, HeroActor hero) {
        background = batch;
        level = gameLevel;
        this.player = hero;
        sprite = hero.idleAnim;
        texture = hero.idleAnim.atlas;
        enemy = this.player == gameLevel.getStart() ? gameLevel.getEnd() : gameLevel.getStart();
        hero.rolling = true;
        hero.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        if (player.phase == 1 || player.phase == 2) {
            // In phases 1 and 2 the frame is rotated by hitCount times 90, and pushStrength scales
            // the 128 argument instead of the 96; other phases draw it unrotated, with
            // pushStrength scaling the 96.
            background.drawRotatedSprite(x, y, 96,
                    player.pushStrength * 128, player.hitCount * 90, region);
        } else
            background.drawSprite(x, y, player.pushStrength * 96, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // The climb frame is fetched up front, keyed on distanceTravelled, and it is used only for
        // the target body below.
        TextureRegion targetRegion = sprite.climbAnim.getKeyFrame(player.distanceTravelled);
        // Phase 0 takes the charge frame from speedX without consulting itemBag. When itemBag is
        // active, the frame index comes from frameCount, which hoverEnd last copied from phase.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
        } else if (player.itemBag.isActive()) {
            region = sprite.chargeAnim.getFrame(frameCount);
        } else {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
        }
        background.drawSprite(x, y, player.hitCount * 96, 128, region);
        // the target body is drawn at its own position
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0) {
            // A negative phaseIndex keeps the body hidden; when shown, it uses the climb frame and
            // the hero's hitCount width, independent of x and y.
            background.drawSprite(player.targetBody.position.x, player.targetBody.position.y,
                    player.hitCount * 96, 128, targetRegion);
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // dragBegin and dragEnd draw the shared teleport frames at width 128, while dragUpdate
        // draws the hero's own landFrame at 96.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, player.pushStrength * 96, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        // The value 11 is what hoverEnd's action 20 copies back into phase while the level is
        // dragging or paused.
        player.comboCount = 11;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        // In phases 5 to 11, a dragging or paused level pins phase at 11. Otherwise position and
        // the bounds' lower-left corner advance together by hitCount*5, for example +5 per call
        // for hitCount 1 or -5 for -1, so the hitbox stays in step with the drawn hero.
        if (player.phase >= 5 && player.phase <= 11) {
            if (level.dragging || level.paused) {
                player.phase = 11;
            } else {                                        // hero moves forward while the level runs
                player.position.x += player.hitCount * 5;
                player.bounds.lowerLeft.x += player.hitCount * 5;
            }
            // In this phase range the frame is lifted 16 units and rotated by hitCount times 90.
            background.drawRotatedSprite(x, y - 16, player.hitCount * 96,
                    128, player.hitCount * 90, region);
        } else {
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // hoverEnd draws nothing; it only advances state, with actionId 19 driving the target body
        // and 20 stepping the hero.
        int buttonId = player.actionId;
        if (buttonId == 19) {
            if (player.phase == 0) {                        // spawns the target body in front of the hero
                // The body is placed 128 units ahead along hitCount. For example, position.x 200
                // and hitCount -1 give offsetX 72. The body is 64 by 64, and a new FrameTimer is
                // built from the body's initial phaseIndex.
                player.offsetX = player.position.x + player.hitCount * 128;
                player.offsetY = player.position.y;
                player.hitboxWidth = 64;
                player.hitboxHeight = 64;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // frameCount records the phase for pressUp's charge frame, and on every call the timer
            // mode is resynced to the body's current phaseIndex.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                // While itemBag is active, a body at phaseIndex 2 gets an x target of
                // hitCount*unitScale/5 unless the hero is dodging. While it is inactive, phase 4
                // raises a body still below phaseIndex 2 to 2.
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget((player.hitCount) * PhasedSprite.unitScale / 5.0f);
                    }
                } else if (player.phase == 4 && player.targetBody.phaseIndex < 2) {
                    player.targetBody.phaseIndex = 2;
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                // The body advances by the level's alpha before the overlap test, so the test sees
                // this step's position.
                player.targetBody.updatePosition(level.alpha);
                // stops the target body when it hits the opponent
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // Only phase 4 reacts to a hit. It sets dodging, which also blocks the x
                    // target above on later calls, zeroes both targets, and starts the hero's
                    // timer only if it is not already running.
                    if (player.phase == 4) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        player.targetBody.setYTarget(0);
                        if (!player.timer.isRunning())
                            player.timer.start();
                    }
                }
            }
        } else if (buttonId == 20) {
            if (player.phase >= 5 && player.phase <= 11) {
                if (level.dragging || level.paused) {
                    // comboCount holds the last value the other callbacks wrote: 3 from tap, fling
                    // and holdStart, 4 from doubleTap, and 11 from hoverBegin.
                    player.phase = player.comboCount;
                } else {                                        // hero moves forward while the level runs
                    player.position.x += player.hitCount * 5;
                    player.bounds.lowerLeft.x += player.hitCount * 5;
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Here phase only chooses the width: 128 in phase 3 and 96 otherwise.
        player.comboCount = 3;
        if (player.phase == 3) {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        } else
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        // The width is 128 in phases 3, 5 and 6, 160 in phase 4, and 96 in every other phase.
        if (player.phase == 3 || player.phase == 5 || player.phase == 6) {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        } else if (player.phase == 4) {
            background.drawSprite(x, y, player.hitCount * 160, 128, region);
        } else
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        if (player.phase == 3 || player.phase == 4) {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        } else
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        // Phase 2 lowers the frame by 7. Phase 3 queues edgeFrame 32 units higher before the death
        // frame, so the batch receives the edge first.
        if (player.phase == 1) {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        } else if (player.phase == 2) {
            background.drawSprite(x, y - 7, player.hitCount * 96, 128, region);
        } else if (player.phase == 3) {
            background.drawSprite(x, y + 32, player.hitCount * 128, 128, sprite.edgeFrame);
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        } else
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        // The width is 128 in phases 1 and 2, 160 in phases 3 and 4, and 96 otherwise.
        if (player.phase == 1 || player.phase == 2) {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        } else if (player.phase == 3 || player.phase == 4) {
            background.drawSprite(x, y, player.hitCount * 160, 128, region);
        } else
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void reset() {
        // Begins a batch bound to the hero's atlas texture; resume ends it, and the drawSprite
        // calls from the other callbacks go into that batch.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Unlike most callbacks here, the stun frame is keyed on distanceTravelled rather than
        // speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the same atlas texture that reset binds to the batch.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // The swing and dash frames are keyed on the level's alpha, and the swing frame is shifted
        // 10 units along hitCount.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x + player.hitCount * 10, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // moveLeft and rotateLeft both delegate to zoomOut, so all three draw the knockdown frame.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 96, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // pushStrength scales the width, and hitCount sets the angle in 90-degree steps.
        background.drawRotatedSprite(x, y, player.pushStrength * 96,
                128, player.hitCount * 90, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawRotatedSprite(x, y, player.pushStrength * 96,
                128, player.hitCount * 90, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        // The roll frame is drawn 32 units lower and at pushStrength*67.2, narrower than the 96 of
        // the other rotated frames.
        background.drawRotatedSprite(x, y - 32, player.pushStrength * 67.2f,
                128, player.hitCount * 90, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // stunned, set true by the constructor, selects the first swing frame shifted by
        // hitCount*10 as in moveUp; otherwise the walk frame is keyed on distance.
        if (player.stunned) {
            region = sprite.swingAnim.getFrame(0);
            background.drawSprite(x + player.hitCount * 10, y, player.hitCount * 96, 128, region);
        } else {
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
            background.drawSprite(x, y, player.hitCount * 96, 128, region);
        }
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width is multiplied by hitCount, while the height is passed through
        // unchanged.
        background.drawSprite(x, y, player.hitCount * width, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // setPosition and setScale draw the same run frame with widths -96 and 96, ignoring
        // hitCount.
        background.drawSprite(x, y, -96, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 96, 128, region);
    }

    @Override
    public void clear() {

    }


    @Override
    public void setColor(float x, float y, float color) {
        // The shadow is 64 high with its width scaled by color; setTint draws it at 32, half this
        // size.
        background.drawSprite(x, y, 64 * color, 64 , sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float color) {
        background.drawSprite(x, y, 32 * color, 32 , sprite.shadow);
    }

}
