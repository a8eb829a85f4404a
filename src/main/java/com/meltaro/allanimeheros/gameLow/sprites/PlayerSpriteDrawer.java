/*
 * Draws a hero's sprite frames in answer to input callbacks. Each handler picks a frame from the
 * hero's idle sprite set and draws it through a shared SpriteBatcher, sized from the hero's
 * hitCount or pushStrength. The lifecycle callbacks drive batching: reset begins a batch on the
 * sprite atlas and resume ends it, so draw callbacks must fall between them. pressUp also runs a
 * phase-driven projectile: it builds a PhasedSprite, moves it each call and checks it against the
 * opponent's bounds. Several handlers also write state back onto the hero, such as comboCount and
 * jumpHeight.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class PlayerSpriteDrawer extends InputListener {

    /**
     * The level supplies both fighters through getStart() and getEnd(), and its alpha value drives
     * several animations below.
     */
    public PlayerSpriteDrawer(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        // Every handler reads its frames from this sprite set, and texture is the atlas that
        // reset() binds to the batch.
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // the opponent is whichever fighter of the level is not this player
        this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        // Constructing the drawer changes the hero itself: blocking is switched on.
        player.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // The width scales with pushStrength, so a pushStrength of 2 draws a frame 256 wide by 128
        // high.
        background.drawSprite(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // Phase 0 builds the projectile. It starts hitCount*100 ahead of the hero, so position.x
        // 50 with hitCount 1 gives offsetX 150. It has a 192x32 body, and its FrameTimer is keyed
        // to the body's phase index.
        if(player.phase == 0) {
            player.offsetX = player.position.x + player.hitCount * 100;
            player.offsetY = player.position.y;
            player.hitboxWidth = 192;
            player.hitboxHeight = 32;
            player.jumpHeight = 20;
            player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,
                    player.hitboxWidth, player.hitboxHeight);
            player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
        }

        // The phase doubles as the frame index for the charge animation in the active-timer branch
        // below.
        frameCount = player.phase;

        // The timer's mode is resynced with the body's phase index on every call. This needs
        // itemBag and targetBody to exist already, normally from an earlier phase-0 call.
        player.itemBag.setMode(player.targetBody.phaseIndex);
        if (player.phase > 0) {
            if (player.itemBag.isActive()) {
                region = sprite.chargeAnim.getFrame(frameCount);
                // Once the body reaches phase index 2 and the hero isn't dodging, its x target
                // grows with hitCount. A hitCount of 5 gives exactly PhasedSprite.unitScale.
                if(player.targetBody.phaseIndex == 2 && !player.dodging) {
                    player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                }
                background.drawSprite(x, y, player.hitCount * 128, 128, region);
            } else {
                region = sprite.chargeAnim.getFrame(player.speedX, player);
                // Phase 8 raises the body to at least phase index 2 without lowering a higher
                // index. On a later active call that enables the x-target step above.
                if(player.phase == 8) {

                    if(player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
                // Phases 0 to 3 draw the frame rotated, with an angle argument of hitCount*90 (90
                // for hitCount 1). Later phases draw it upright at width 128.
                if(player.phase >= 0 && player.phase <= 3) {
                    background.drawRotatedSprite(x, y, player.hitCount * 192, 128, player.hitCount * 90, region);
                } else {
                    background.drawSprite(x, y, player.hitCount * 128, 128, region);
                }
            }
        }
        // Phase 0 skips both phase>0 blocks, so it only draws the rotated charge frame.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.drawRotatedSprite(x, y, player.hitCount * 192, 128, player.hitCount * 90, region);
        }
        if (player.phase > 0) {
            if (player.targetBody != null) {
                // The body is advanced by the level's alpha before drawing. Its climb frame shows
                // only from phase index 1 onward.
                player.targetBody.updatePosition(level.alpha);
                if (player.targetBody.phaseIndex >= 1) {
                    background.drawSprite(
                            player.targetBody.position.x, player.targetBody.position.y,
                            player.hitCount * 192, 128, sprite.climbAnim.getKeyFrame(level.alpha));
                }
                // a hit on the opponent in phase 8 stops the projectile
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 8) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        // The guard keeps a running timer from being restarted while the body
                        // overlaps the opponent on consecutive calls.
                        if(!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, player.pushStrength*128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, player.pushStrength*128, 128, region);
    }

    /**
     * Besides drawing, this handler sets jumpHeight to 140 (only in phase 0), calls
     * onTouchEnd(0.05f, 11) and sets comboCount to 6.
     */
    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 140;
        }
        player.onTouchEnd(0.05f, 11);
        player.comboCount = 6;
        if (player.phase >= 0 && player.phase <= 3) {
            background.drawRotatedSprite(x, y, player.hitCount * 192, 128, player.hitCount * 90, region);
        } else {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        }

        // Phases 6 to 11 add an overlay one sprite width to the right at double size. It uses
        // sleep frame phase-6, so phase 8 shows frame 2.
        if (player.phase >= 6 && player.phase <= 11) {
            background.drawSprite(x + player.hitCount * 128, y,
                    player.hitCount * 256, 256, sprite.sleepAnim.getFrame(player.phase - 6));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {

    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Each gesture handler writes its own comboCount: 2 here, 3 for double tap and fling
        // start, 1 for fling end, 4 for hold start and 6 for hover begin.
        player.comboCount = 2;
        background.drawSprite(x, y, player.hitCount*128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        player.comboCount = 3;
        // Phases 2 to 6 widen the jump frame to 192 instead of 128. In phase 0 jumpHeight is also
        // set to 35 first.
        if (player.phase >= 2 && player.phase <= 6) {
            background.drawSprite(x, y, player.hitCount * 192, 128, region);
        } else {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        // Only phases 2 and 3 draw the death frame rotated.
        if (player.phase == 2 || player.phase == 3) {
            background.drawRotatedSprite(x, y, player.hitCount * 192, 128, player.hitCount * 90, region);
        } else {
            background.drawSprite(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 40;
        }
        player.comboCount = 4;
        background.drawSprite(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void reset() {
        // Opens a batch on the sprite atlas, which must happen before any drawSprite call reaches
        // the batcher.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Reloads the atlas texture; resume() below only ends the batch and reloads nothing.
        texture.reload();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are chosen from the level's alpha rather than the hero's speed or
        // distance.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // Walk and run frames are keyed to distanceTravelled, so the animation advances with
        // movement rather than with time.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is scaled by hitCount. A 64x64 bounds with hitCount 2 draws 128 wide and
        // 64 high.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The only difference from setScale is the negative width, -128 here against 128 there.
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float x, float y, float r) {
        // Draws the shadow region 64 high with its width scaled by r, so r 0.5 gives a 32x64
        // shadow; setTint does the same at 32 high.
        background.drawSprite(x, y, r * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {
        background.drawSprite(x, y, alpha * 32, 32, sprite.shadow);
    }
}
