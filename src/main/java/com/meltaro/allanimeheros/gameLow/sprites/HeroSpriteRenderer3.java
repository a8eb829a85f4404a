/*
 * Draws the hero's sprite frames by turning each input-listener callback into a draw call on a
 * shared sprite batcher. The frame comes from the hero's animation set and the size and offset
 * come from the hero's phase. Most callbacks store the chosen frame in region, then draw it at the
 * given point with a 128-unit width multiplied by hitCount or pushStrength. reset begins a batch
 * on the atlas texture, resume ends it, and pause disposes that texture. hoverEnd is the one
 * callback that changes game state: action 19 picks combo count and jump height from distance to
 * the enemy, and action 20 spawns and steers a PhasedSprite target body that hoverBegin later
 * draws.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import engine.math.OverlapTester;

/**
 * Renders one hero against the opposing actor taken from the level, reading and sometimes writing
 * the hero's fields on every callback.
 */
public class HeroSpriteRenderer3 extends InputListener {

    /**
     * Caches the hero's idle animation set and its atlas, then sets the hero to stunned, rolling
     * and facing left before any callback runs.
     */
    public HeroSpriteRenderer3(SpriteBatcher spriteBatcher, GameActor level, HeroActor player) {
        this.background = spriteBatcher;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        // The comparison is by reference, so when the player is not the level's start actor,
        // including when it is neither actor, the enemy is the start actor.
        enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.stunned = true;
        player.rolling = true;
        player.facingRight = false;
    }

    @Override
    public void pressDown(float x, float y) {
        // The width follows pushStrength, so a pushStrength of -1 gives a width of -128 rather
        // than 128.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // Each phase band has its own width and x shift, all scaled by hitCount; for example phase
        // 4 with hitCount 1 draws at x + 136 with width 384.
        if (player.phase >= 2 && player.phase <= 3) {
            background.draw(x + player.hitCount * 64, y, player.hitCount * 256, 128, region);
        } else if (player.phase == 4) {
            background.draw(x + player.hitCount * 136, y, player.hitCount * 384, 128, region);
        } else if (player.phase == 5) {
            background.draw(x + player.hitCount * 32, y, player.hitCount * 256, 128, region);
        } else if (player.phase == 6) {
            // Phase 6 draws the frame rotated by 90 times hitCount degrees and 32 units higher in
            // y.
            background.drawRotatedSprite(x, y + 32, player.hitCount * 192, 128, 90 * player.hitCount, region);
        } else if (player.phase == 7) {
            background.draw(x - player.hitCount * 2, y, player.hitCount * 192, 128, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        // The width here is the negative of the one dragUpdate uses for the same pushStrength.
        background.draw(x, y, player.pushStrength * -1 * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * -1 * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        // The trail appears only once the target body exists and has reached phaseIndex 2, which
        // hoverEnd forces during phase 11.
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex == 2) {
            TextureRegion dodgeFrame = sprite.climbAnim.getKeyFrame(player.distanceTravelled);
            // trail of copies behind the target body
            for (int i = 1; i < 6; i++) {
                background.draw(player.targetBody.position.x - (48 * i * player.hitCount), player.targetBody.position.y, player.hitCount * 128, 128, sprite.bodyFrame);
            }
            // Drawn after the copies so the dodge frame sits on top of the trail.
            background.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 128, 128, dodgeFrame);
        }
        // Phase 0 always uses the grab frame, even if an item timer from an earlier spawn is still
        // active.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.sleepAnim.getKeyFrame(player.distanceTravelled);
            background.draw(x, y, player.hitCount * 384, 256, region);
        } else {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            // The trailing check for phase 13 widens the range, so the large 384 by 256 frame
            // covers phases 5 through 13.
            if (player.phase >= 5 && player.phase <= 12 || player.phase == 13) {
                background.draw(x, y, player.hitCount * 384, 256, region);
            } else {
                background.draw(x, y, player.hitCount * 128, 128, region);
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // action 19 picks the combo by distance to the enemy, action 20 launches the target body
        if (player.actionId == 19) {
            // For example, a player at x 100 and an enemy at x 250 differ by -150, which is
            // outside 96 but within 290, giving combo 5 and jump height 290; outside 290 only the
            // combo changes and jumpHeight keeps its old value.
            if (player.position.x - enemy.position.x >= -96 && player.position.x - enemy.position.x <= 96) {
                player.comboCount = 3;
                player.jumpHeight = 160;
            } else if (player.position.x - enemy.position.x >= -290 && player.position.x - enemy.position.x <= 290) {
                player.comboCount = 5;
                player.jumpHeight = 290;
            } else {
                player.comboCount = 2;
            }
        } else if (player.actionId == 20) {
            // In phase 0 a new 64 by 32 body is placed 192 units ahead (scaled by hitCount) and 32
            // below the player, and a fresh FrameTimer replaces the item bag, keyed to the body's
            // phase index.
            if (player.phase == 0) {
                player.offsetX = player.position.x + player.hitCount * 192;
                player.offsetY = player.position.y - 32;
                player.hitboxWidth = 64;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // From phase 1 on, the body advances by the level's alpha each call before the overlap
            // test.
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.hitsBounds(player.targetBody.bounds, enemy.position)) {
                    // An overlap only matters in phase 11, where it marks the player as dodging,
                    // sets the body's x target to 0 and starts the timer if it is not already
                    // running.
                    if (player.phase == 11) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
            // Records the phase handled by this call.
            frameCount = player.phase;
            if (player.targetBody != null) {
                // Keeps the timer's mode in step with the body's phase index on every call while a
                // body exists.
                player.itemBag.setMode(player.targetBody.phaseIndex);
            }
            if (player.phase > 0) {
                if (!player.itemBag.isActive()) {
                    if (player.phase >= 5 && player.phase <= 12) {
                        // With the timer inactive in phase 11, the body is raised to phaseIndex 2,
                        // the value hoverBegin checks before drawing the trail.
                        if (player.phase == 11 && player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                } else {
                    if (!player.dodging) {
                        // While the timer runs and no dodge has happened, the body's x target is a
                        // fifth of unitScale in the direction of hitCount.
                        player.targetBody.setXTarget(player.hitCount * PhasedSprite.unitScale / 5.0F);
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Every tap resets comboCount to 2 before drawing.
        player.comboCount = 2;
        if (player.phase == 0) {
            background.draw(x - player.hitCount * 4, y, player.hitCount * 128, 128, region);
        } else if (player.phase >= 1 && player.phase <= 3) {
            background.draw(x, y, player.hitCount * 192, 128, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        // Only phase 2 shifts the frame forward, by 32 times hitCount, and widens it to 256.
        if (player.phase == 2) {
            background.draw(x + player.hitCount * 32, y, player.hitCount * 256, 128, region);
        } else if (player.phase >= 3 && player.phase <= 4) {
            background.draw(x, y, player.hitCount * 192, 128, region);
        } else if (player.phase >= 5 && player.phase <= 6) {
            background.draw(x + player.hitCount * 16, y, player.hitCount * 128, 128, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        // Phases 0 to 3 get the wider 192 frame.
        if (player.phase >= 0 && player.phase <= 3) {
            background.draw(x, y, player.hitCount * 192, 128, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        // Phases 3 to 8 draw 6 units lower, with width 256 for phases 3 to 6 and 192 for phases 7
        // and 8.
        if (player.phase >= 3 && player.phase <= 6) {
            background.draw(x, y - 6, player.hitCount * 256, 128, region);
        } else if (player.phase >= 7 && player.phase <= 8) {
            background.draw(x, y - 6, player.hitCount * 192, 128, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        // Phase 2 draws the block frame and then a charge frame 64 units higher on top of it.
        if (player.phase == 2) {
            background.draw(x, y, player.hitCount * 192, 128, region);
            background.draw(x, y + 64, player.hitCount * 192, 128, sprite.chargeAnim.getKeyFrame(player.distanceTravelled));
        } else if (player.phase >= 3 && player.phase <= 5) {
            background.draw(x, y, player.hitCount * 256, 128, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void reset() {
        // Opens a batch on the atlas texture captured in the constructor.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the atlas texture that reset binds the batch to.
        texture.dispose();
    }

    @Override
    public void resume() {
        // Closes the batch that reset opened.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Here the frame is chosen from the level's alpha rather than the player's speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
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
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.turnFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // Because the constructor sets rolling to true, this draws the first swing frame until
        // something clears that flag.
        region = player.rolling ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float w, float h) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is scaled by hitCount; the given height is used as it stands.
        background.draw(x, y, w * player.hitCount, h, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // A fixed width of -128 that ignores hitCount and pushStrength; setScale draws the same
        // frame with +128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float x, float y, float s) {
        region = sprite.shadow;
        // The shadow is 64 units tall and 64 times s wide, drawn 3 units higher in y than the
        // given point.
        background.draw(x, y + 3, 64 * s, 64, region);
    }

    @Override
    public void setTint(float x, float y, float a) {
        // Draws the shadow directly without storing it in region, with width 32 times a and height
        // 32.
        background.draw(x, y, 32 * a, 32, sprite.shadow);
    }
}
