/*
 * Draws the hero for each input-listener callback. Each drawing callback picks a texture region
 * from the hero's sprite set, stores it in the shared region field and hands it to the sprite
 * batcher at the given coordinates, with width usually scaled by the hero's hitCount or
 * pushStrength. reset opens a batch on the sprite set's atlas texture, resume ends it, and pause
 * disposes the texture. hoverEnd draws nothing: it advances the hero's spawned target body for
 * action ids 5, 19 and 20, and writes frameCount, which pressUp and hoverBegin read back once the
 * hero's item timer is active.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;

public class HeroFrameRenderer extends InputListener {

    /**
     * Caches the batcher, stage and hero, takes the sprite set from hero.idleAnim and its atlas as
     * the texture for reset and pause.
     */
    public HeroFrameRenderer(SpriteBatcher FrameRender, GameActor stage, HeroActor hero) {
        background  = FrameRender;
        level       = stage;
        player      = hero;
        sprite      = hero.idleAnim;
        texture     = sprite.atlas;
        // The enemy is whichever stage endpoint is not the hero: if the hero is startPos it is
        // endPos, otherwise startPos, even when the hero is neither endpoint.
        enemy       = stage.startPos == hero ? stage.endPos:stage.startPos;
    }

    @Override public void pressDown(float layer, float depth) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // Width is pushStrength times 128, so a pushStrength of 1 gives 128 and -1 gives -128.
        background.draw(layer, depth, player.pushStrength * 128, 128.0f, region);
    }

    @Override public void pressUp(float layer, float depth) {
        // Three cases: phase 0 and the normal case pick the charge frame from speedX, but an
        // active item timer picks it by frameCount, the phase last stored by hoverEnd.
        if (player.phase == 0) {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(layer, depth, player.hitCount * 128, 128.0f, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.chargeAnim.getFrame(frameCount);
            background.draw(layer, depth, player.hitCount * 128, 128.0f, region);
        } else {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            // Phases 4 and 5 double the width. Phases 6 and 7 also shift x by 24 per hitCount, so
            // with hitCount -1 the frame sits 24 units left and is -256 wide.
            if (player.phase >= 4 && player.phase <= 5) {
                background.draw(layer, depth, player.hitCount * 256, 128.0f, region);
            } else if (player.phase >= 6 && player.phase <= 7) {
                background.draw(layer + player.hitCount * 24, depth, player.hitCount * 256, 128.0f, region);
            } else {
                background.draw(layer, depth, player.hitCount * 128, 128.0f, region);
            }
        }
        // The overlay needs a positive phase and an existing target body. The null check comes
        // before any targetBody field is read.
        if (player.phase <= 0 || player.targetBody == null) return;
        if (player.targetBody.phaseIndex == 2) {
            // The climb frame is drawn at the target body's left edge and timed by the stage start
            // actor's distanceTravelled, not the hero's.
            background.draw(player.targetBody.bounds.lowerLeft.x, depth, player.hitCount * 128, 128.0f, sprite.climbAnim.getKeyFrame(level.startPos.distanceTravelled));
        }
    }

    @Override public void dragBegin(float sx, float sy) {
        region = GameAssets.teleportStand;
        background.draw(sx, sy, player.pushStrength * 128, 128.0f, region);
    }

    @Override public void dragUpdate(float sx, float sy) {
        region = sprite.landFrame;
        background.draw(sx, sy, player.pushStrength * 128, 128.0f, region);
    }

    @Override public void dragEnd(float sx, float sy) {
        region = GameAssets.teleportGround;
        background.draw(sx, sy, player.pushStrength * 128, 128.0f, region);
    }

    @Override public void hoverBegin(float depth, float layer) {
        // Uses the same three-way frame choice as pressUp, but with the grab animation.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
        } else {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
            // overlay frame drawn on top of the grab frame, chosen by phase
            int phase = player.phase;
            // Phases 3 to 8 map to sleep frames 0 to 5 (phase 5 shows frame 2). Phases 9 to 14
            // hold frame 6, and phase 15 shows frame 7, drawn 94 per hitCount forward and 192
            // tall.
            if (phase >= 3 && phase < 9) {
                background.draw(depth - player.hitCount * 22, layer - 12.0f, player.hitCount * 128, 128.0f, sprite.sleepAnim.getFrame(phase - 3));
            } else if (phase >= 9 && phase <= 14) {
                background.draw(depth - player.hitCount * 24, layer - 14.0f, player.hitCount * 128, 128.0f, sprite.sleepAnim.getFrame(6));
            } else if (phase == 15) {
                background.draw(depth + player.hitCount * 94, layer + 2.0f, player.hitCount * 128, 192.0f, sprite.sleepAnim.getFrame(7));
            }
        }
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex == 1 || player.targetBody.phaseIndex == 2) {
                // The edge frame is stretched between the hero's front and the target's left edge.
                // With width 40, hitCount 1, depth 100 and target x 300, it is centred at
                // (20+100+300)/2 = 210, and its width is 40+100-300 = -160.
                background.draw((player.width / 2.0f * player.hitCount + depth + player.targetBody.bounds.lowerLeft.x) / 2.0f, layer, player.width * player.hitCount + depth - player.targetBody.bounds.lowerLeft.x, 128.0f, sprite.edgeFrame);
                // The body frame sits 30 units past the hero's width, so with the numbers above it
                // lands at 100+70 = 170, and the tail frame sits at the target's left edge.
                background.draw(depth + (player.width + 30.0f) * player.hitCount, layer, player.hitCount * 128, 128.0f, sprite.bodyFrame);
                background.draw(player.targetBody.bounds.lowerLeft.x, layer, player.hitCount * 128, 128.0f, sprite.tailFrame);
            } else if (player.targetBody.phaseIndex == 3 && !sprite.wakeAnim.done) {
                background.draw((player.width / 2.0f * player.hitCount + depth + player.targetBody.bounds.lowerLeft.x) / 2.0f + player.hitCount * 10, layer, player.width * player.hitCount + depth - player.targetBody.bounds.lowerLeft.x, 128.0f, sprite.sitAnim.getFrame(sprite.wakeAnim.frameIndex));
                background.draw(depth + (player.width + 30.0f) * player.hitCount, layer, player.hitCount * 128, 128.0f, sprite.wakeAnim.getKeyFrame(level.alpha));
            }
        }
    }

    @Override public void hoverEnd(float depth, float layer) {
        // Dispatches on actionId. Ids other than 5, 19 and 20 do nothing.
        int tempID = player.actionId;
        if (tempID == 5) {
            player.comboCount = 2;
            // Sets comboCount to 2 before passing 3, 0.03 and 6 to onTouchStart.
            player.onTouchStart(3, 0.03f, 6);
        } else if (tempID == 19) {
            // first phase: spawn the target body 100 units ahead of the hero
            if (player.phase == 0) {
                player.offsetX = player.position.x + player.hitCount * 100;
                player.offsetY = player.position.y;
                // Before creating the target body, sets an 84 by 32 hitbox and a jumpHeight of 20.
                player.hitboxWidth = 84.0f;
                player.hitboxHeight = 32.0f;
                player.jumpHeight = 20.0f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // The timer is seeded from the new body's phaseIndex. Any later call relies on
                // targetBody and itemBag created by an earlier phase-0 call.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // Stores the phase as the frame index that pressUp and hoverBegin use while the timer
            // is active.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer runs and the body is at phase index 2, it moves by unitScale
                    // times hitCount over 5, so its direction follows the sign of hitCount.
                    // Dodging stops this push.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0f);
                    }
                } else if (player.phase == 8) {
                    // Once the timer is inactive at hero phase 8, the body's phase index is raised
                    // to at least 2 and never lowered.
                    if (player.targetBody.phaseIndex < 2) player.targetBody.phaseIndex = 2;
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                // On overlap with the enemy at phase 8, the hero starts dodging, the body's x
                // target drops to 0, and the hero's timer is started only if it is not already
                // running, so repeated overlaps do not restart it.
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 8) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0.0f);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        } else if (tempID == 20) {
            // first phase: spawn the target body 140 units ahead of the hero and start the wake animation
            if (player.phase == 0) {
                // Does the same as action 19, but the body spawns 140 units ahead and the wake
                // animation restarts, so hoverBegin's phase-3 overlay plays from its first frame.
                player.offsetX = player.position.x + player.hitCount * 140;
                player.offsetY = player.position.y;
                player.hitboxWidth = 84.0f;
                player.hitboxHeight = 32.0f;
                player.jumpHeight = 20.0f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                sprite.wakeAnim.restart();
            }
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0f);
                    }
                } else if (player.phase == 16) {
                    if (player.targetBody.phaseIndex < 2) player.targetBody.phaseIndex = 2;
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // This overlap test keys on the body's phaseIndex of 2 or more, not on the
                    // hero's phase.
                    if (player.targetBody.phaseIndex >= 2) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0.0f);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        }
    }

    @Override public void tap(float depth, float layer) {
    	region = sprite.attackAnim.getFrame(player.speedX, player);
    	player.comboCount = 3;
        // Sets comboCount to 3 and widens the attack frame to 192 per hitCount in phases 3 and 4.
        background.draw(depth, layer, player.phase == 3 || player.phase == 4? player.hitCount * 192: player.hitCount * 128, 128.0f, region);
    }

    @Override public void doubleTap(float depth, float layer) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void flingStart(float depth, float layer) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        
        if (player.phase == 0) {
        	// Only the first phase raises jumpHeight to 30. Every fling start then passes 3, 0.08
        	// and 8 to onTouchStart and sets comboCount to 5.
        	player.jumpHeight = 30;
        }
        player.onTouchStart(3, 0.08f, 8);
        player.comboCount = 5;
        // Phases 5 to 7 draw at 192 per hitCount, and other phases at 128.
        background.draw(depth, layer, player.phase == 5 || player.phase == 6 || player.phase == 7? player.hitCount * 192: player.hitCount * 128, 128.0f, region);
    }

    @Override public void flingEnd(float depth, float layer) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        
        player.comboCount = 4;
        // Phases 4, 9 and 10 give 192, phases 5 to 8 give 256, and anything else gives 128. For
        // example, phase 7 with hitCount -1 draws -256 wide.
        background.draw(depth, layer, (player.phase == 4 || player.phase == 9 || player.phase == 10? player.hitCount * 192: player.phase >= 5 && player.phase <= 8? player.hitCount * 256: player.hitCount * 128), 128.0f, region);
    }

    @Override public void holdStart(float depth, float layer) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        
		player.comboCount = 3;
        // Only phase 6 widens the block frame to 192.
        background.draw(depth, layer, player.phase == 6? player.hitCount * 192: player.hitCount * 128, 128.0f, region);
    }

    @Override public void reset() {
        // Opens a batch on the atlas texture for the draw calls that follow.
        background.beginBatch(texture);
    }
    
    @Override public void holdEnd(float depth, float layer) {
    	// The stun frame is timed by the hero's distanceTravelled rather than picked from speedX.
    	region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
    	background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void pause() {
        // Disposes the shared atlas texture, which reset later binds when it opens a batch.
        texture.dispose();
    }

    @Override public void resume() {
        // Ends the batch that reset opened.
        background.endBatch();
    }

    @Override public void moveUp(float depth, float layer) {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        // The swing frame is timed by level.alpha, raised 32 units and drawn at 256 by 192.
        background.draw(depth, layer + 32.0f, player.hitCount * 256, 192.0f, region);
    }

    @Override public void moveDown(float depth, float layer) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void moveLeft(float depth, float layer) {
        region = sprite.knockdownFrame;

        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void moveRight(float depth, float layer) {
        region = sprite.guardFrame;
        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void zoomIn(float depth, float layer) {
        region = sprite.hitFrame;
        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void zoomOut(float depth, float layer) {
        region = sprite.knockdownFrame;
        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void rotateLeft(float depth, float layer) {
        region = sprite.fallFrame;
        background.draw(depth, layer, player.hitCount * 128, 128.0f, region);
    }

    @Override public void rotateRight(float depth, float layer) {
        region = sprite.turnFrame;
        // Like rotateLeft, but scaled by pushStrength instead of hitCount.
        background.draw(depth, layer, player.pushStrength * 128, 128.0f, region);
    }

    @Override public void scrollUp(float depth, float layer) {
        region = sprite.flinchFrame;
        background.draw(depth, layer, player.pushStrength * 128, 128.0f, region);
    }

    @Override public void scrollDown(float depth, float layer) {
        region = sprite.rollFrame;
        // The roll frame is 192 wide per pushStrength.
        background.draw(depth, layer, player.pushStrength * 192, 128.0f, region);
    }

    @Override public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128.0f, region);
    }

    @Override public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is scaled by hitCount. The height is used as given.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Width is fixed at -128 whatever the hitCount, while setScale uses +128.
        background.draw(x, y, -128.0f, 128.0f, region);
    }

    @Override public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128.0f, 128.0f, region);
    }

    /**
     * Draws nothing.
     */
    @Override public void clear() {}

    @Override public void setColor(float x, float y, float scale) {
        // Draws the shadow 64 units square per scale, 3 units below y.
        background.draw(x, y - 3.0f, scale * 64.0f, 64.0f, sprite.shadow);
    }

    @Override public void setTint(float x, float y, float scale) {
        // Draws a smaller shadow, 32 units per scale and 2 units below y.
        background.draw(x, y - 2.0f, scale * 32.0f, 32.0f, sprite.shadow);
    }
}
