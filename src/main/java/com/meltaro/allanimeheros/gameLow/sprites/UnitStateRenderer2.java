/*
 * Draws a hero's frames for input and lifecycle callbacks, and several handlers branch on
 * player.phase to choose offsets, widths, rotation and overlay frames. hoverEnd with action 19
 * drives a projectile. At phase 0 it spawns a PhasedSprite and a FrameTimer on the hero. On later
 * calls it pushes the projectile forward or raises its phaseIndex, and it stops the push once the
 * projectile overlaps the enemy. pressUp reads the same hero fields to draw the projectile by its
 * phaseIndex, so the two handlers share that state.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class UnitStateRenderer2 extends InputListener {

    /**
     * The animation set and atlas come from player.idleAnim. enemy is whichever side of actor is
     * not player. stunned starts true, so setBounds and scrollLeft show swingAnim frame 0.
     */
    public UnitStateRenderer2(SpriteBatcher b, GameActor actor,HeroActor player) {
        background = b;
        level = actor;

        this.player      = player;
        sprite           = player.idleAnim;
        texture          = sprite.atlas;
        enemy            = (player == actor.getStart()) ? actor.getEnd() : actor.getStart();

        player.rolling = player.stunned = true;


    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX,player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // Phase 0 draws the speedX-driven charge frame 192 wide and skips the projectile entirely.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 192, 128, region);
        } else {
            // itemBag is dereferenced for every nonzero phase, so hoverEnd must already have
            // created it at phase 0 of action 19.
            if (player.itemBag.isActive()) {
                // While the timer is active, the frame comes from frameCount, which hoverEnd sets
                // to the current phase, rather than from speedX.
                region = sprite.chargeAnim.getFrame(frameCount);
                // Once the overlap check in hoverEnd sets dodging, the projectile's target is no
                // longer pushed from here.
                if (!player.dodging)
                    player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                background.draw(x, y, player.hitCount * 192, 128, region);

            } else {
                region = sprite.chargeAnim.getFrame(player.speedX, player);
                // Phase 0 is handled above, so only phases 1 and 2 get the 128-wide frame; phase 3
                // and higher, and any negative phase, draw 192 wide.
                if (player.phase >= 0 && player.phase <= 2)
                    background.draw(x, y, player.hitCount * 128, 128, region);
                else
                    background.draw(x, y, player.hitCount * 192, 128, region);
            }
            if (player.phase > 0 && player.targetBody != null) {
                // phaseIndex 1 or 2 draws the body frame at the projectile's position, 3 draws the
                // climb frame keyed by distanceTravelled, and any other value draws nothing.
                switch (player.targetBody.phaseIndex) {
                    case 1:
                    case 2:
                        background.draw(player.targetBody.position.x, player.targetBody.position.y,
                                player.hitCount * 128, 128, sprite.bodyFrame);
                        break;
                    case 3:
                        background.draw(player.targetBody.position.x, player.targetBody.position.y,
                                player.hitCount * 128, 128, sprite.climbAnim.getKeyFrame(player.distanceTravelled));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {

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

        region = sprite.grabAnim.getFrame(player.speedX,player);
        // The overlay rises with the phase: y + 100 - phase * 20 gives y+60 at phase 2 and y+20 at
        // phase 4. The sleepAnim frame is phase - 2, so phases 2 to 4 use frames 0 to 2.
        if (player.phase >= 2 && player.phase <= 4) {
            background.draw(x, y, player.hitCount * 128, 128, region);
            background.draw(x + player.hitCount * 90, y + 100 - player.phase * 20,
                    player.hitCount * 128, 128, sprite.sleepAnim.getFrame(player.phase - 2));

        } else if (player.phase >= 5 && player.phase <= 8) {
            // Phases 5 to 8 keep the overlay at the base y and use sleepAnim frames 3 to 6.
            background.draw(x, y, player.hitCount * 128, 128, region);
            background.draw(x + player.hitCount * 90, y,
                    player.hitCount * 128, 128, sprite.sleepAnim.getFrame(player.phase - 2));
        } else {
            // Any other phase draws only the grab frame, with no overlay.
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void hoverEnd(float x, float y) {

        // Action 19 runs the projectile: phase 0 creates it, and each call at any phase updates
        // it.
        if (player.actionId == 19) {
            if (player.phase == 0) {
                // The projectile starts 136 * hitCount along x and 24 up from the hero; a hero at
                // (100, 50) with hitCount 1 gives (236, 74), with a 32 by 32 hitbox.
                player.offsetX = player.position.x + player.hitCount * 136;
                player.offsetY = player.position.y + 24;
                player.hitboxWidth = 32;
                player.hitboxHeight = 32;
                player.jumpHeight = 25;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,
                        player.hitboxWidth, player.hitboxHeight);

                // The timer is seeded with the new projectile's phaseIndex.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex,0, 1);
            }

            // Saved so that pressUp can choose the charge frame for this phase while the timer is
            // active.
            frameCount = player.phase;
            // The mode is re-synced with phaseIndex before the raises below, so a raise made there
            // reaches the timer only on the following call.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {

                // An active timer pushes the projectile by unitScale * hitCount / 5 unless
                // dodging. Otherwise phase 4 raises phaseIndex to at least 1 and phase 5 to at
                // least 2, and neither ever lowers it.
                if (player.itemBag.isActive()) {
                    if (!player.dodging)
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);

                }else {
                    if (player.phase == 4) {
                        if (player.targetBody.phaseIndex < 1)
                            player.targetBody.phaseIndex =  1;
                    }else if (player.phase == 5) {
                        if (player.targetBody.phaseIndex < 2)
                            player.targetBody.phaseIndex = 2;
                    }

                }
            }

            // Position is advanced with level.alpha before the overlap test, so the hit is checked
            // against this call's position.
            if (player.phase > 0 && player.targetBody != null) {

                player.targetBody.updatePosition(level.alpha);
                // stop the projectile once it reaches the opponent
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // dodging blocks further setXTarget pushes here and in pressUp, and the target
                    // is set to 0.
                    player.dodging = true;
                    player.targetBody.setXTarget(0);

                    // The running check keeps overlaps on later calls from restarting the timer.
                    if (!player.timer.isRunning()) {
                        player.timer.start();
                    }
                }

            }
        } else if (player.actionId == 20) {
            // Action 20 only sets comboCount to 3, plus jumpHeight 160 at phase 0.
            player.comboCount = 3;

            if (player.phase == 0) {
                player.jumpHeight = 160;
            }
        }
    }

    @Override
    public void tap(float x, float y) {
                          
        region = sprite.attackAnim.getFrame(player.speedX,player);
        player.comboCount = 1;
        background.draw(x, y, player.hitCount * 128, 128, region); 
    }

    @Override
    public void doubleTap(float x, float y) {
        
        region = sprite.jumpAnim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {

        region = sprite.hurtAnim.getFrame(player.speedX,player);
        player.comboCount = 1;
        background.draw(x, y, player.hitCount * 128, 128, region);

    }

    @Override
    public void flingEnd(float x, float y) {

        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 6;

        // Phases 5 to 9 draw 256 wide, shifted 36 * hitCount; phases 3 and 4 draw 256 wide
        // unshifted; all others draw 128 wide.
        if (player.phase >= 5 && player.phase <= 9)
            background.draw(x + player.hitCount * 36, y, player.hitCount * 256, 128, region);
        else if (player.phase == 3 || player.phase == 4)
            background.draw(x, y, player.hitCount * 256, 128, region);
        else
            background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;


        // Phases 3 to 6 draw the block frame rotated by 90 * hitCount, 32 higher and 192 wide;
        // with hitCount 1 the angle is 90.
        if (player.phase >= 3 && player.phase <= 6)
            background.drawRotatedSprite(x, y + 32, player.hitCount * 192, 128, 90 * player.hitCount, region);
        else
            background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void reset() {
        // Opens a batch on the atlas; resume ends it, so the draw handlers belong between reset
        // and resume.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {

        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Releases the atlas texture that reset binds to the batch.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float alpha) {
        // The shadow sits 4 below y and is 64 * alpha wide, so alpha 0.75 gives 48.
        background.draw(x, y - 4, 64 * alpha, 64, sprite.shadow);

    }

    @Override
    public void setTint(float x, float y, float alpha) {
        background.draw(x, y, 32 * alpha, 32, sprite.shadow);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // A stunned hero holds swingAnim frame 0; otherwise the walk frame is keyed by
        // distanceTravelled.
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Same run frame as setScale, but drawn with width -128 instead of 128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are picked from level.alpha rather than speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        // The dash frame is drawn 6 below y.
        background.draw(x, y - 6, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        // Draws the same knockdownFrame as moveLeft.
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // rotateRight, scrollUp and scrollDown scale width by pushStrength instead of hitCount.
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
        // The roll frame is drawn 12 below y.
        background.draw(x, y - 12, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // Same stunned/walk choice as setBounds, but with a fixed 128 width times hitCount.
        region = player.stunned ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

}
