/*
 * Draws one hero's frames through a shared SpriteBatcher, where each overridden callback picks a
 * region and draws it at the given point. A region comes from a time-indexed animation, a
 * phase-indexed animation or a fixed frame. reset begins a batch on the hero's atlas texture and
 * resume ends it, so the draw callbacks belong between those two calls. Several callbacks also
 * write hero state such as comboCount, jumpHeight and phase. hoverEnd creates and moves a grabbed
 * target body, which hoverBegin then draws, and starts the hero's timer when that body touches the
 * opponent.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Keeps the level, hero and opponent it was built with; region is overwritten by each drawing
 * callback, so only the frame from the latest call is kept.
 */
public class UnitRenderer3 extends InputListener {

    /**
     * The hero starts rolling and stunned, so scrollLeft draws the swing animation until that
     * flag is cleared. If the hero is neither start nor end, the enemy is the start.
     */
    public UnitRenderer3(SpriteBatcher bg, GameActor level, HeroActor player) {
        background = bg;

        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        // The batch in reset is begun with this atlas, so the sprite frames drawn below are taken
        // from the same texture object.
        texture = sprite.atlas;

        // The opponent is whichever side of the level this hero is not on
        enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();

        player.rolling = true;
        player.stunned = true;
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        // Disposes the idle animation's atlas object itself, so every holder of that reference
        // sees it disposed.
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void setTint(float x, float y, float size) {
        // Shadow height stays 32 while width scales with size, e.g. size 2 gives a 64 by 32
        // shadow.
        background.draw(x, y, 32 * size, 32, sprite.shadow);
    }

    @Override
    public void setColor(float x, float y, float size) {
        background.draw(x, y, 96 * size, 96, sprite.shadow);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // The walk frame is chosen by distance travelled rather than elapsed time, and the width
        // is multiplied by hitCount, so a hitCount of 0 gives zero width.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Same run frame as setScale but with a fixed width of -128 instead of 128.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void moveUp(float x, float y) {
        // Swing and dash frames are picked from level.alpha together with the hero object, not
        // from distance.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        // From here to scrollDown the width scales by pushStrength instead of hitCount.
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        Animation anim = player.stunned ? sprite.swingAnim : sprite.walkAnim;
        region = anim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // Every call forces comboCount to 18, which hoverEnd later copies into phase when the
        // level is dragging or paused.
        player.comboCount = 18;
        if (player.phase == 0) {
            player.jumpHeight = 96;
        }
        // Phases 7 to 10 draw a wider rotated frame raised 32 units, with the angle argument
        // following hitCount, e.g. 90 for hitCount 1 and -90 for -1.
        if (player.phase >= 7 && player.phase <= 10) {
            background.drawRotatedSprite(x, y + 32, 192 * player.hitCount, 128, 90
                    * player.hitCount, region);
        } else {
            background.draw(x, y, 128 * player.hitCount, 128, region);
        }
        // Phases 11 to 13 overlay fixed climb frames 0, 1 and 2 at hand-set offsets, and phases 14
        // to 18 animate the climb by distance 96 times hitCount ahead; other phases draw only the
        // charge frame.
        if (player.phase == 11) {
            background.draw(x - 10 * player.hitCount, y + 42, 128 * player.hitCount, 128, sprite.climbAnim.getFrame(0));
        } else if (player.phase == 12) {
            background.draw(x - 20 * player.hitCount, y + 16, 128 * player.hitCount, 128, sprite.climbAnim.getFrame(1));
        } else if (player.phase == 13) {
            background.draw(x + 50 * player.hitCount, y - 8, 128 * player.hitCount, 128, sprite.climbAnim.getFrame(2));
        } else if (player.phase >= 14 && player.phase <= 18) {
            background.draw(x + (96 * player.hitCount), y - 10, 128 * player.hitCount, 128, sprite.climbAnim.getKeyFrame(player.distanceTravelled));
        }
    }

    @Override
    public void hoverBegin(float x, float y) {
        // Phase 0 draws the grab frame alone, with no shadow or target overlay.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, 192 * player.hitCount, 128, region);
        } else if (!player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            // From phase 3 on, a 384 by 256 shadow is drawn first, shifted back by 52 times
            // hitCount, so the hero frame lands on top of it.
            if (player.phase >= 3) {
                background.draw(x - 52 * player.hitCount, y + 40, 384 * player.hitCount, 256, sprite.shadow);
            }
            background.draw(x, y, 192 * player.hitCount, 128, region);
            // Phases 6 to 13 map to sleep frames 0 to 7 at the target body's position, e.g. phase
            // 9 shows frame 3.
            if (player.phase >= 6 && player.phase <= 13) {
                background.draw(player.targetBody.position.x, player.targetBody.position.y, 128 * player.hitCount, 128,
                        sprite.sleepAnim.getFrame(player.phase - 6));
            }
        } else {
            // While the item bag is active the frame index is frameCount, which hoverEnd copies
            // from phase on each call.
            region = sprite.grabAnim.getFrame(frameCount);
            if (player.phase >= 3) {
                background.draw(x - 52 * player.hitCount, y + 40, 384 * player.hitCount, 256, sprite.shadow);
            }
            background.draw(x, y, 192 * player.hitCount, 128, region);
        }
        // A target at phaseIndex 2 holds the last sleep frame, and at phaseIndex 3 the wake
        // animation plays until it reports done.
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex == 2) {
                background.draw(player.targetBody.position.x, player.targetBody.position.y, 128 * player.hitCount, 128,
                        sprite.sleepAnim.getFrame(7));
            } else if (player.targetBody.phaseIndex == 3) {
                if (!sprite.wakeAnim.done) {
                    background.draw(player.targetBody.position.x, player.targetBody.position.y, 128 * player.hitCount, 128,
                            sprite.wakeAnim.getKeyFrame(level.alpha));
                }
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        if (player.actionId == 19) {
            // Phases 14 to 18 shift position and bounds by the same 7 times hitCount per call, so
            // the hitbox stays aligned with the drawn hero.
            if (player.phase >= 14 && player.phase <= 18) {
                if (!level.dragging && !level.paused) {
                    player.position.x += 7 * player.hitCount;
                    player.bounds.lowerLeft.x += 7 * player.hitCount;
                } else {
                    player.phase = player.comboCount;
                }
            }
        } else if (player.actionId == 20) {
            if (player.phase == 0) {
                // Spawns the target 160 times hitCount ahead of the hero, e.g. position.x 100 with
                // hitCount 1 gives offsetX 260.
                player.offsetX = player.position.x + (180 - 20) * player.hitCount;
                player.offsetY = player.position.y;
                player.hitboxWidth = 128;
                player.hitboxHeight = 128;
                player.jumpHeight = 128;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                // The wake animation is restarted with each new target so hoverBegin plays it from
                // its start.
                sprite.wakeAnim.restart();
            }
            frameCount = player.phase;
            // The bag's mode is refreshed from the target's phaseIndex on every call, including
            // the first one, where phaseIndex was just read at creation.
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (!player.itemBag.isActive()) {
                    // Phase 12 raises phaseIndex to at least 1 and phase 13 to at least 2; neither
                    // lowers a higher value.
                    if (player.phase == 12) {
                        if (player.targetBody.phaseIndex < 1) {
                            player.targetBody.phaseIndex = 1;
                        }
                    } else if (player.phase == 13) {
                        if (player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                } else {
                    // The x target is set only until dodging is set, which happens on the first
                    // overlap with the opponent.
                    if ((player.targetBody.phaseIndex == 2) && (!player.dodging)) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                    }
                }
            }
            if ((player.phase > 0) && (player.targetBody != null)) {
                player.targetBody.updatePosition(level.alpha);
                // Contact counts only at phase 13; the target's x target drops to 0, and the timer
                // is started only if it is not already running, so repeated overlaps do not
                // restart it.
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    if (player.phase == 13) {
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
        // Tap and double tap set comboCount to 2 and the fling callbacks to 4; double tap and
        // fling end also set jumpHeight 35, only at phase 0.
        player.comboCount = 2;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        player.comboCount = 2;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void dragBegin(float x, float y) {
        // Drag start and end draw shared GameAssets teleport frames rather than frames from this
        // hero's sprite set.
        region = GameAssets.teleportStand;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 64;
        }
        player.comboCount = 1;
        // The hold frame is 256 wide and shifted 64 times hitCount forward, with comboCount 1 and,
        // at phase 0, jumpHeight 64.
        background.draw(x + (64 * player.hitCount), y, 256 * player.hitCount, 128, region);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Phases above 8 fall back to 2 while phases 0 to 8 are untouched, e.g. 9 becomes 2 and 5
        // stays 5.
        if (player.phase > 1) {
            if (player.phase > 8) {
                player.phase = 2;
            }
        }
        region = sprite.stunAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount, 128, region);
    }
}
