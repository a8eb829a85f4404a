/*
 * Draws the player hero through a shared sprite batcher in response to each input callback. It
 * picks an animation frame or a fixed frame from the player's sprite set and scales the drawn
 * width by player.hitCount or player.pushStrength. The constructor captures the batcher, the level
 * actor and the player, takes the atlas from the idle animation, and picks the opposing actor as
 * enemy. Most callbacks store the chosen frame in region and then draw it. hoverEnd draws nothing;
 * it advances the player's move state, spawning and steering the target body that hoverBegin later
 * draws. reset begins a batch on the stored atlas and resume ends it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class HeroRenderer2 extends InputListener {

    public HeroRenderer2(SpriteBatcher background, GameActor level,
                        HeroActor player) {

        // player and level must be non-null, because player.idleAnim and level.getStart are
        // dereferenced below. If player is neither the start nor the end actor by reference, the
        // comparison makes the start actor the enemy.
        this.background = background;
        this.level = level;
        this.player = player;

        // The whole sprite set comes from the idle animation object, and its atlas is kept as
        // texture for reset and pause.
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;

        // The enemy is whichever of the two actors the player is not
        enemy = player == level.getStart() ?
                level.getEnd() : level.getStart();

        // falling starts true, so setPosition and setScale draw the sleep animation until other
        // code clears the flag.
        player.blocking = true;
        player.falling = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);

        // The height is fixed at 128 and the width is pushStrength times 128; for example,
        // pushStrength 1 gives 128 and pushStrength -1 gives -128.
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);

        int phase = player.phase;

        // Phases 5 to 10 first draw an overlay offset by hitCount. Phases 5 and 6 use climbAnim
        // frames 0 and 1 (phase minus 5), 192 and 256 wide. Phases 7 to 10 use the sleep animation
        // keyed by distance, 512 wide. For example, hitCount 1 in phase 6 draws at x+106, y+10,
        // 256 wide. Any other phase draws only the main frame.
        if (phase == 5) {
            background.drawSprite(x + player.hitCount * 106,
                    y + 10, player.hitCount * 192, 192,
                    sprite.climbAnim.getFrame(phase - 5));
        } else if (phase == 6) {
            background.drawSprite(x + player.hitCount * 106,
                    y + 10, player.hitCount * 256, 192,
                    sprite.climbAnim.getFrame(phase - 5));
        } else if (phase >= 7 && phase <= 10) {
            background.drawSprite(x + player.hitCount * 268,
                    y + 10, player.hitCount * 512, 192,
                    sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
        }

        // The main frame is issued after any overlay, at the bare x and y.
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;

        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;

        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;

        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        PhasedSprite targetBody;
        // The target body is drawn only when the phase is past 0, targetBody exists and its
        // phaseIndex is at least 1.
        if (player.phase > 0) {
            targetBody = player.targetBody;

            if (targetBody != null) {
                if (targetBody.phaseIndex >= 1) {
                    // Worked case: x 0, hitCount 1 and target x 300 give xTarget 560, drawn at
                    // 280. xDistance is 130-300 = -170, which becomes the edge frame's width.
                    float xTarget = x + player.hitCount * 260 +
                            targetBody.position.x;
                    float xDistance = x + player.hitCount * 130 -
                            targetBody.position.x;

                    background.drawSprite(xTarget / 2, y - 1, xDistance,
                            128, sprite.edgeFrame);

                    // The body frame sits 130*hitCount ahead of the player and is 192*hitCount
                    // wide.
                    background.drawSprite(x + player.hitCount * 130,
                            y - 1, player.hitCount * 192, 128,
                            sprite.bodyFrame);
                }
            }
        }

        // In phase 0, or while itemBag is inactive, the frame follows player speed. While itemBag
        // is active, it uses frameCount, which hoverEnd sets to player.phase. itemBag must be
        // non-null whenever the phase is non-zero.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
        } else {
            if (player.itemBag.isActive()) {
                region = sprite.grabAnim.getFrame(frameCount);
            } else {
                region = sprite.grabAnim.getFrame(player.speedX, player);
            }
        }

        background.drawSprite(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only actionIds 6, 19 and 20 change state here; any other action does nothing.
        if (player.actionId == 6) {
            player.comboCount = 1;

            // In phase 3 or 4, a dragging or paused level moves the player to phase 5. Otherwise
            // position and bounds.lowerLeft shift by the same 15*hitCount, so the two stay
            // aligned.
            if (player.phase == 3 || player.phase == 4) {
                if (level.dragging || level.paused) {
                    player.phase = 5;
                } else {
                    player.position.x += player.hitCount * 15;
                    player.bounds.lowerLeft.x += player.hitCount * 15;
                }
            } else if (player.phase == 0) {
                player.jumpHeight = 50.0f;
            }
        } else if (player.actionId == 19) {
            player.comboCount = 5;

            // Phases 5, 6 and 7 set jumpHeight to 128, 256 and 500. Any other phase keeps its
            // jumpHeight, and onTouchEnd(0.15f, 10) is called in every case.
            if (player.phase == 5) {
                player.jumpHeight = 128.0f;
            } else if (player.phase == 6) {
                player.jumpHeight = 256.0f;
            } else if (player.phase == 7) {
                player.jumpHeight = 500.0f;
            }

            player.onTouchEnd(0.15f, 10);
        } else if (player.actionId == 20) {
            // Spawn the target body in front of the player at the start of the move
            if (player.phase == 0) {
                // The body starts 100*hitCount along x and 3 above the player; for example,
                // position x 40 with hitCount -1 gives offsetX -60.
                player.offsetX = player.position.x + (player.hitCount * 100);
                player.offsetY = player.position.y + 3;

                player.hitboxWidth = 64;
                player.hitboxHeight = 32;

                player.jumpHeight = 20;

                player.targetBody =
                        new PhasedSprite(player.offsetX, player.offsetY,
                                player.hitboxWidth, player.hitboxHeight);

                // The timer is seeded from the new body's phaseIndex and replaces any previous
                // itemBag.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0,
                        1);
            }

            // Overlap with the enemy is tested only after phase 0. Dodging is set only on overlap
            // in phase 5; this zeroes the body's x target and starts the timer if it is not
            // already running.
            if (player.phase > 0) {
                if (player.targetBody != null) {
                    player.targetBody.updatePosition(level.alpha);

                    if (OverlapTester.overlaps(player.targetBody.bounds,
                            enemy.bounds)) {
                        if (player.phase == 5) {
                            player.dodging = true;

                            player.targetBody.setXTarget(0);

                            if (!player.timer.isRunning()) {
                                player.timer.start();
                            }
                        }
                    }
                }
            }

            // Both lines run in every phase of action 20, so targetBody must already exist; it is
            // created when the action passes through phase 0.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {
                if (player.itemBag.isActive()) {

                    // While the timer is active, a body at phaseIndex 2 is steered to
                    // hitCount*unitScale/5 unless the player is dodging.
                    if (player.targetBody.phaseIndex == 2) {
                        if (!player.dodging) {
                            player.targetBody.setXTarget((player.hitCount *
                                    PhasedSprite.unitScale) / 5.0f);
                        }
                    }

                } else if (player.phase == 5) {
                    // In phase 5 with the timer inactive, phaseIndex is raised to at least 2 and
                    // never lowered here.
                    if (player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);

        // tap and doubleTap also set comboCount, to 3 and 1, before drawing.
        player.comboCount = 3;

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);

        player.comboCount = 1;

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);

        player.comboCount = 2;

        // In phases 1 and 2 the hurt frame is nudged 12*hitCount along x.
        if (player.phase == 1 || player.phase == 2) {
            background.drawSprite(x + (player.hitCount * 12), y, player.hitCount * 128,
                    128, region);
        } else {
            background.drawSprite(x, y, player.hitCount * 128,
                    128, region);
        }
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);

        player.comboCount = 3;

        // Besides drawing the block frame, holdStart sets comboCount to 3 and calls
        // onTouchStart(5, 0.06f, 8).
        player.onTouchStart(5, 0.06f, 8);

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void reset() {
        // Begins a batch on the atlas captured in the constructor; drawSprite calls made after
        // this are closed by resume.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void pause() {
        // Releases the atlas that reset passes to beginBatch.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        region = sprite.swingAnim.getKeyFrame(player.distanceTravelled);

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);

        // The jumping flag is set after the swing frame is drawn.
        player.jumping = true;
    }

    @Override
    public void moveDown(float x, float y) {
        // The dash frame is keyed by level.alpha rather than by player speed.
        region = sprite.dashAnim.getFrame(level.alpha, player);

        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.drawSprite(x, y, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, player.pushStrength * 128,
                128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.swingAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, player.hitCount * 128,
                128, region);
    }

    @Override
    public void setBounds(float x, float y,
                          float width, float height) {
        region = sprite.swingAnim.getKeyFrame(player.distanceTravelled);

        // The supplied width is multiplied by hitCount; the height is used unchanged.
        background.drawSprite(x, y, width * player.hitCount,
                height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        // A falling player gets the sleep animation, otherwise the run animation, both keyed by
        // distance travelled.
        region = player.falling ?
                sprite.sleepAnim.getKeyFrame(player.distanceTravelled)
                : sprite.runAnim.getKeyFrame(player.distanceTravelled);

        // The width is fixed at -128, regardless of hitCount; setScale draws the same choice at
        // +128.
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = player.falling ?
                sprite.sleepAnim.getKeyFrame(player.distanceTravelled)
                : sprite.runAnim.getKeyFrame(player.distanceTravelled);

        background.drawSprite(x, y, 128, 128, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float x, float y, float value) {
        // The shadow scales with value: 64*value wide and 4 below y. For example, value 0.5 gives
        // width 32.
        background.drawSprite(x, y - 4, value * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float value) {
        // This uses the same shadow at half size: 32*value wide, at the unshifted y.
        background.drawSprite(x, y, value * 32, 32, sprite.shadow);
    }
}
