/*
 * Draws a hero's poses through a SpriteBatcher, using each InputListener callback as the hook for
 * one pose. Each drawing callback picks a region from the hero's current sprite set, keeps it in
 * region, and draws it at the given point. Widths and horizontal offsets are multiplied by
 * player.hitCount, so they follow its sign. The hero, the level, the opposing actor and the sprite
 * set with its atlas are shared state: the constructor fixes them, clear can swap the sprite set,
 * and reset and resume begin and end a batch on the current atlas. hoverEnd holds the game logic,
 * which spawns and advances a phased target body for action ids 19 and 20 and tests it against the
 * enemy.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class UnitSpriteDrawer2 extends InputListener {

    /**
     * Counts how often hoverEnd has sent action 20 from phase 5 back to phase 3. It is zeroed
     * whenever a new target is spawned in phase 0 and stops that loop once it reaches 3.
     */
    int advanceCount = 0;

    /**
     * Binds the batcher, level and hero, and takes the hero's idle animation set as the sprite set
     * whose atlas later batches use. The enemy is whichever of the level's start and end actors is
     * not this hero. The constructor also sets the hero's rolling and stunned flags and clears
     * facingRight.
     */
    public UnitSpriteDrawer2(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = this.sprite.atlas;
        this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.rolling = true;
        player.stunned = true;
        player.facingRight = false;
    }

    @Override
    public void pressUp(float px, float py) {
        // In phase 0 the charge frame is drawn at the point with no offset, before any target
        // exists.
        if (player.phase == 0) {
            this.region = this.sprite.chargeAnim.getFrame(this.player.speedX, this.player);
            this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
        } else if (!player.itemBag.isActive()) {
            this.region = this.sprite.chargeAnim.getFrame(this.player.speedX, this.player);
            switch (player.phase) {
                case 0:
                case 1:
                    this.background.draw(px + this.player.hitCount * 21, py, this.player.hitCount * 128, 128, this.region);
                    break;
                case 2:
                    // The climb frame index is phase - 2, so phase 2 shows climb frame 0 and
                    // phases 3 to 5 show frames 1 to 3.
                    this.background.draw(px + this.player.hitCount * 64, py + 80, this.player.hitCount * 64, 128, this.sprite.climbAnim.getFrame(this.player.phase - 2));
                    this.background.draw(px, py, this.player.hitCount * 64, 128, this.region);
                    break;
                case 3:
                case 4:
                case 5:
                    this.background.draw(px, py + 128, this.player.hitCount * 64, 128, this.sprite.climbAnim.getFrame(this.player.phase - 2));
                    this.background.draw(px, py, this.player.hitCount * 64, 128, this.region);
                    break;
                case 6:
                    this.background.draw(px + this.player.hitCount * 42, py + 52, this.player.hitCount * 128, 128, this.sprite.bodyFrame);
                    this.background.draw(px + this.player.hitCount * 16, py, this.player.hitCount * 128, 128, this.region);
                    break;
                case 7:
                    this.background.draw(px + this.player.hitCount * 48, py + 20, this.player.hitCount * 128, 128, this.sprite.edgeFrame);
                    this.background.draw(px + this.player.hitCount * 12, py, this.player.hitCount * 128, 128, this.region);
                    break;
                case 8:
                    // In phase 8 the charge frame is drawn before the tail frame, so the tail is
                    // drawn over it, 152 units wide and 52 units lower.
                    this.background.draw(px - this.player.hitCount * 5, py, this.player.hitCount * 128, 128, this.region);
                    this.background.draw(px + this.player.hitCount * 14, py - 52, this.player.hitCount * 152, 128, this.sprite.tailFrame);
                    break;
                case 9:
                case 10:
                    this.background.draw(px, py, this.player.hitCount * 256, 128, this.region);
                    break;
                case 11:
                    this.background.draw(px + this.player.hitCount * 10, py, this.player.hitCount * 128, 128, this.region);
                    break;
                default:
                    this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
                    break;
            }
        } else {
            // While the item timer is active, the stun animation is shown at double width, keyed
            // by distance travelled instead of by speed.
            this.region = this.sprite.stunAnim.getKeyFrame(this.player.distanceTravelled);
            this.background.draw(px, py, this.player.hitCount * 256, 128, this.region);
        }
        // Once a target body has passed phaseIndex 0, the sleep animation is drawn rotated by
        // hitCount * 90 degrees at the target's x, not at px. Action 20 uses a 512 by 256 size,
        // twice the 256 by 128 used otherwise.
        if (this.player.phase > 0 && this.player.targetBody != null && this.player.targetBody.phaseIndex > 0) {
            if (this.player.actionId == 20) {
                this.background.drawRotatedSprite(this.player.targetBody.position.x, py, 512, 256, this.player.hitCount * 90f, this.sprite.sleepAnim.getKeyFrame(this.player.distanceTravelled));
            } else {
                this.background.drawRotatedSprite(this.player.targetBody.position.x, py, 256, 128, this.player.hitCount * 90f, this.sprite.sleepAnim.getKeyFrame(this.player.distanceTravelled));
            }
        }
    }

    @Override
    public void dragBegin(float px, float py) {
        this.region = GameAssets.teleportStand;
        // The width is pushStrength * -128, the opposite sign of dragUpdate's width for the same
        // pushStrength.
        this.background.draw(px, py, this.player.pushStrength * -1 * 128, 128, this.region);
    }

    @Override
    public void dragUpdate(float px, float py) {
        this.region = this.sprite.landFrame;
        this.background.draw(px, py, this.player.pushStrength * 128, 128, this.region);
    }

    @Override
    public void hoverBegin(float px, float py) {
        // The grab frame is chosen by phase and drawn first. pressUp then draws the charge or stun
        // layers on top at the same point.
        this.region = this.sprite.grabAnim.getFrame(this.player.phase);
        this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
        this.pressUp(px, py);
    }

    @Override
    public void hoverEnd(float px, float py) {
        // Only action ids 19 and 20 drive the target body. Any other action leaves the hero
        // untouched.
        if (player.actionId == 19 || player.actionId == 20) {
            if (player.phase == 0) {
                // Spawn a target in front of character
                player.offsetX = player.position.x + player.hitCount * 101;
                player.offsetY = player.position.y;
                if (player.actionId == 20) {
                    player.hitboxWidth = 180f;
                } else {
                    player.hitboxWidth = 64f;
                }
                player.hitboxHeight = 64f;

                advanceCount = 0;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // A fresh item timer is built from the new target's phaseIndex. Later calls in
                // other phases use both objects without creating them, so phase 0 must come first.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // The current phase is recorded, and the timer's mode is resynced to the target's
            // phaseIndex on every call.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // While the timer runs, a target in phaseIndex 2 is pushed along x by
                    // unitScale * hitCount / 5, unless the hero is already dodging after a hit.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                    }
                } else {
                    // While the timer is idle, the phase sets a floor on the target's phaseIndex:
                    // at least 0 in phases 0 to 1, at least 1 in phase 7, and at least 2 in phases
                    // 9 to 10. The index is only raised here, never lowered.
                    if (player.phase >= 0 && player.phase <= 1) {
                        if (player.targetBody.phaseIndex < 0) {
                            player.targetBody.phaseIndex = 0;
                        }
                    } else if (player.phase >= 2 && player.phase <= 5) {
                        if (player.phase == 5) {
                            // For action 20, reaching phase 5 jumps back to phase 3 while
                            // advanceCount is below 3. Phases 3 to 5 therefore play up to three
                            // extra times before the phase can move past 5.
                            if (advanceCount < 3 && player.actionId == 20) {
                                player.phase = 3;
                                advanceCount++;
                            }
                        }
                    } else if (player.phase == 7) {
                        if (player.targetBody.phaseIndex < 1) {
                            player.targetBody.phaseIndex = 1;
                        }
                    } else if (player.phase >= 9 && player.phase <= 10) {
                        if (player.targetBody.phaseIndex < 2) {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                // The target is moved with the level's alpha before the overlap test, so the test
                // sees its updated bounds.
                player.targetBody.updatePosition(level.alpha);
                // Check if target hits enemy
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds) && player.phase >= 9) {
                    player.dodging = true;
                    player.targetBody.setXTarget(0);
                    // Start the cooldown if it is not running yet
                    if (!player.timer.isRunning()) {
                        player.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void tap(float px, float py) {
        this.region = this.sprite.attackAnim.getFrame(this.player.speedX, this.player);
        // tap, flingEnd and holdStart set comboCount to 2, and doubleTap sets it to 1. Each one
        // then offsets its frame by a phase-specific amount scaled by hitCount.
        this.player.comboCount = 2;
        switch (player.phase) {
            case 0:
                this.background.draw(px + this.player.hitCount * 6, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 1:
                this.background.draw(px + this.player.hitCount * 3, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 2:
                this.background.draw(px + this.player.hitCount * 10, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 3:
                // Phase 3 draws the attack frame at double width, shifted 16 units back.
                this.background.draw(px - this.player.hitCount * 16, py, this.player.hitCount * 256, 128, this.region);
                break;
            default:
                this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
                break;
        }
    }

    @Override
    public void doubleTap(float px, float py) {
        this.region = this.sprite.jumpAnim.getFrame(this.player.speedX, this.player);
        this.player.comboCount = 1;
        switch (player.phase) {
            case 0:
                this.background.draw(px - this.player.hitCount * 6, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 1:
                this.background.draw(px + this.player.hitCount * 20, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 2:
                this.background.draw(px - this.player.hitCount * 14, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 3:
                this.background.draw(px + this.player.hitCount * 5, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 4:
                this.background.draw(px + this.player.hitCount * 22, py, this.player.hitCount * 128, 128, this.region);
                break;
            default:
                this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
                break;
        }
    }

    @Override
    public void flingStart(float px, float py) {
        // A fling start draws exactly what tap draws and also sets comboCount to 2.
        this.tap(px, py);
    }

    @Override
    public void flingEnd(float px, float py) {
        this.region = this.sprite.deathAnim.getFrame(this.player.speedX, this.player);
        this.player.comboCount = 2;
        switch (player.phase) {
            case 0:
                this.background.draw(px - this.player.hitCount * 7, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 1:
                this.background.draw(px + this.player.hitCount * 17, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 2:
                this.background.draw(px + this.player.hitCount * 16, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 3:
                this.background.draw(px - this.player.hitCount * 14, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 4:
                this.background.draw(px + this.player.hitCount * 2, py, this.player.hitCount * 128, 128, this.region);
                break;
            default:
                this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
                break;
        }
    }

    @Override
    public void holdStart(float px, float py) {
        this.region = this.sprite.blockAnim.getFrame(this.player.speedX, this.player);
        this.player.comboCount = 2;
        switch (player.phase) {
            case 0:
                this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 1:
                this.background.draw(px - this.player.hitCount * 4, py, this.player.hitCount * 128, 128, this.region);
                break;
            case 2:
                // Phases 2 and 3 draw the block frame at double width. Phases 4 to 8 share one
                // offset of -13 * hitCount.
                this.background.draw(px + this.player.hitCount * 18, py, this.player.hitCount * 256, 128, this.region);
                break;
            case 3:
                this.background.draw(px + this.player.hitCount * 16, py, this.player.hitCount * 256, 128, this.region);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.background.draw(px - this.player.hitCount * 13, py, this.player.hitCount * 128, 128, this.region);
                break;
            default:
                this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
                break;
        }
    }

    @Override
    public void holdEnd(float px, float py) {
        // Draws the same frame and size as pressUp's timer-active branch.
        this.region = this.sprite.stunAnim.getKeyFrame(this.player.distanceTravelled);
        this.background.draw(px, py, this.player.hitCount * 256, 128, this.region);
    }

    @Override
    public void scrollUp(float px, float py) {
        this.region = this.sprite.flinchFrame;
        // scrollUp, scrollDown, rotateRight, pressDown and the drag callbacks size by pushStrength
        // instead of hitCount, and their x is not offset.
        this.background.draw(px, py, this.player.pushStrength * 128, 128, this.region);
    }

    @Override
    public void scrollDown(float px, float py) {
        this.region = this.sprite.rollFrame;
        this.background.draw(px, py, this.player.pushStrength * 128, 128, this.region);
    }

    @Override
    public void scrollLeft(float px, float py) {
        // The stunned flag, which the constructor sets, selects the wake animation at 192 by 192,
        // raised 32 units. Otherwise the walk animation is drawn at 128 and shifted 15 units.
        if (this.player.stunned) {
            this.region = this.sprite.wakeAnim.getKeyFrame(this.player.distanceTravelled);
            this.background.draw(px, py + 32, this.player.hitCount * 192, 192, this.region);
        } else {
            this.region = this.sprite.walkAnim.getKeyFrame(this.player.distanceTravelled);
            this.background.draw(px + this.player.hitCount * 15, py, this.player.hitCount * 128, 128, this.region);
        }
    }

    @Override
    public void moveUp(float px, float py) {
        // The swing and dash frames are chosen by the level's alpha, not by the hero's speed.
        this.region = this.sprite.swingAnim.getFrame(level.alpha, this.player);
        this.background.draw(px, py + 32, this.player.hitCount * 192, 192, this.region);
    }

    @Override
    public void moveDown(float px, float py) {
        this.region = this.sprite.dashAnim.getFrame(level.alpha, this.player);
        this.background.draw(px - this.player.hitCount * 14, py, this.player.hitCount * 128, 128, this.region);
    }

    @Override
    public void moveLeft(float px, float py) {
        this.region = this.sprite.knockdownFrame;
        this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
    }

    @Override
    public void moveRight(float px, float py) {
        this.region = this.sprite.hitFrame;
        this.background.draw(this.player.hitCount * 11 + px, py, this.player.hitCount * 128, 128, this.region);
    }

    @Override
    public void zoomIn(float px, float py) {
        this.region = this.sprite.guardFrame;
        this.background.draw(this.player.hitCount * 11 + px, py, this.player.hitCount * 128, 128, this.region);
    }

    @Override
    public void zoomOut(float px, float py) {
        this.region = this.sprite.knockdownFrame;
        this.background.draw(px, py, this.player.hitCount * 128, 128, this.region);
    }

    @Override
    public void rotateLeft(float px, float py) {
        this.region = this.sprite.knockdownFrame;
        this.background.draw(this.player.hitCount * 11 + px, py, this.player.hitCount * 128, 128, this.region);
    }

    @Override
    public void rotateRight(float px, float py) {
        this.region = this.sprite.flinchFrame;
        this.background.draw(px, py, this.player.pushStrength * 128, 128, this.region);
    }

    @Override
    public void pause() {
        // Disposes the atlas of the current sprite set, which reset would otherwise bind for the
        // next batch.
        this.texture.dispose();
    }

    @Override
    public void resume() {
        // Ends the batch that reset began.
        this.background.endBatch();
    }

    @Override
    public void pressDown(float px, float py) {
        this.region = this.sprite.castAnim.getFrame(this.player.speedX, this.player);
        this.background.draw(px, py, this.player.pushStrength * 128, 128, this.region);
    }

    @Override
    public void dragEnd(float px, float py) {
        this.region = GameAssets.teleportGround;
        this.background.draw(px, py, this.player.pushStrength * -1 * 128, 128, this.region);
    }

    @Override
    public void reset() {
        // Begins a batch on the current atlas. After clear swaps the sprite set, this binds the
        // new atlas.
        this.background.beginBatch(this.texture);
    }

    @Override
    public void setBounds(float px, float py, float hitBounds, float height) {
        this.region = this.sprite.walkAnim.getKeyFrame(this.player.distanceTravelled);
        // The caller supplies the base width and height, and the width is multiplied by hitCount.
        this.background.draw(px, py, hitBounds * this.player.hitCount, height, this.region);
    }

    @Override
    public void setPosition(float px, float py) {
        this.region = this.sprite.runAnim.getKeyFrame(this.player.distanceTravelled);
        // The run frame is drawn at a fixed width of -128, while setScale uses +128 at the same
        // point. The two callbacks show the same frame with opposite-signed widths.
        this.background.draw(px + this.player.hitCount * 12, py, -128, 128, this.region);
    }

    @Override
    public void setScale(float px, float py) {
        this.region = this.sprite.runAnim.getKeyFrame(this.player.distanceTravelled);
        this.background.draw(px + this.player.hitCount * 12, py, 128, 128, this.region);
    }

    @Override
    public void clear() {
        // While tracking, the drawer and the hero's idle set both switch to the attack set, and
        // the texture follows its atlas. Otherwise the hero's attack set becomes its idle set and
        // idle becomes run, but this drawer keeps its current sprite set and texture.
        if (this.player.tracking) {
            this.sprite = this.player.attackAnim;
            this.texture = this.sprite.atlas;
            this.player.idleAnim = this.player.attackAnim;
        } else {
            this.player.attackAnim = this.player.idleAnim;
            this.player.idleAnim = this.player.runAnim;
        }
    }

    @Override
    public void setTint(float px, float py, float shadowSize) {
        // setTint draws the shadow at 64 units and setColor at 32 units, each as a square whose
        // width is also multiplied by shadowSize.
        this.background.draw(px, py, shadowSize * 64f, 64f, sprite.shadow);
    }

    @Override
    public void setColor(float px, float py, float shadowSize) {
        this.background.draw(px, py, shadowSize * 32f, 32f, sprite.shadow);
    }
}
