/*
 * Maps each input callback to one pose of a hero and draws that pose's frame through a shared
 * sprite batch. Frames come from the hero's animation set and are picked by speed, distance
 * travelled, level alpha or the hero's phase. Most widths are 128 times hitCount or pushStrength.
 * reset opens a batch on the hero's atlas, the draw handlers add to it, resume closes it, and
 * pause disposes that atlas. hoverEnd and hoverBegin share state: hoverEnd moves the projectile
 * held in targetBody and tests it against the opposing actor, and hoverBegin draws it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/** Draws a hero's sprites for each pose and drives its projectile. */
public class HeroPoseRenderer extends InputListener {

    /**
     * The opponent is whichever end of the level the hero is not: if the hero is the level's start
     * actor, the enemy is its end actor, and otherwise the enemy is the start actor. The texture
     * is taken from the idle animation's atlas, so reset and pause act on that one atlas.
     */
    public HeroPoseRenderer(SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        this.player = hero;
        this.sprite = hero.idleAnim;
        this.texture = sprite.atlas;
        this.enemy = (hero == level.getStart()) ? level.getEnd() : level.getStart();

        hero.rolling = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // Draw widths here are scaled by pushStrength, not hitCount. drag*, rotateRight and the
        // scrollUp and scrollDown handlers do the same.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(
                x, y,
                128 * player.pushStrength,
                128.0F,
                region
        );
    }

    @Override
    public void pressUp(float x, float y) {
        // region is overwritten by every handler before it is read, so it only ever holds the
        // frame picked in the current call.
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        player.comboCount = 12;

        if (player.phase == 0) {
            player.jumpHeight = 200;
        }
        // Phases 0 to 7 show the sleep frame whose index is the phase number. Later phases show
        // the charge frame picked above.
        if (player.phase <= 7) {
            background.draw(x, y,
                    128 * player.hitCount,
                    128.0F,
                    sprite.sleepAnim.getFrame(player.phase)
            );
        } else {
            background.draw(x, y,
                    128 * player.hitCount,
                    128.0F,
                    region
            );
        }

        // effect overlay for the late phases
        if (player.phase > 11) {
            // The overlay starts one body width (128 times hitCount) along x and 32 above. It uses
            // wake frames counted from phase 12, so phase 14 draws wake frame 2.
            background.draw(x + player.hitCount * 128, y + 32.0F,
                    player.hitCount * 192,
                    192.0F,
                    sprite.wakeAnim.getFrame(player.phase - 12)
            );
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, 128 * player.pushStrength,
                128.0F, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128.0F, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, 128 * player.pushStrength,
                128.0F, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        // There are three cases. Phase 0 picks the grab frame from speed. Otherwise an active
        // itemBag picks the grab frame by frameCount, which hoverEnd last set to the phase. If
        // neither holds, the sleep or grab frame is shown, as in pressUp.
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(
                    x, y,
                    128 * player.hitCount,
                    128.0F,
                    region
            );
        } else if (player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(
                    x, y,
                    128 * player.hitCount,
                    128.0F,
                    region
            );
        } else {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            if (player.phase <= 7) {
                background.draw(
                        x, y,
                        128 * player.hitCount,
                        128.0F,
                        sprite.sleepAnim.getFrame(player.phase)
                );
            } else {
                background.draw(x, y,
                        128 * player.hitCount,
                        128.0F,
                        region
                );
            }
        }

        // The projectile is drawn at its own position, not at x and y, and only once hoverEnd has
        // raised its phaseIndex to 2.
        if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex == 2) {
            background.draw(
                    player.targetBody.position.x,
                    player.targetBody.position.y,
                    192 * player.hitCount,
                    64.0F,
                    sprite.sitAnim.getKeyFrame(player.distanceTravelled)
            );
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Projectile logic runs only for action 20. Other action ids leave targetBody untouched.
        if (player.actionId == 20) {
            if (player.phase == 0) {
                // At phase 0 a new projectile is spawned half a body width (64 times hitCount)
                // ahead of the hero. It is 128 by 32, and its timer starts in the projectile's
                // current phaseIndex.
                player.offsetX = player.position.x + player.hitCount * 64;
                player.offsetY = player.position.y;
                player.hitboxWidth = 128.0F;
                player.hitboxHeight = 32.0F;
                player.jumpHeight = 30;
                player.targetBody = new PhasedSprite(
                        player.offsetX,
                        player.offsetY,
                        player.hitboxWidth,
                        player.hitboxHeight
                );
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }

            // Saves the phase so that hoverBegin can index grab frames while the itemBag is
            // active.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    // Once a hit has set dodging, the projectile's x target is no longer pushed
                    // forward. This keeps the zero target set on overlap.
                    if (!player.dodging) {
                        // The forward target is hitCount times one fifth of
                        // PhasedSprite.unitScale.
                        player.targetBody.setXTarget(player.hitCount * PhasedSprite.unitScale / 5f);
                    }
                } else {
                    // When the phase reaches 10 and itemBag is inactive, a phaseIndex below 2 is
                    // raised to 2, which is the state hoverBegin draws.
                    if (player.phase == 10 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                // On contact with the enemy's bounds, the projectile is stopped by setting its x
                // target to 0, and the hero's timer is started. The isRunning check keeps repeated
                // overlaps from restarting a timer that is already running.
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    player.dodging = true;
                    player.targetBody.setXTarget(0);
                    if (!player.timer.isRunning()) {
                        player.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);

        switch (player.phase) {
            // Case 0 falls through into default. Phase 0 sets jumpHeight to 60 and then also gets
            // comboCount 2 and the draw. Any other phase only gets the latter two.
            case 0:
                player.jumpHeight = 60;
            default:
                player.comboCount = 2;
                // The attack frame is drawn twice the normal width (256 times hitCount), shifted
                // 32 times hitCount along x and raised 32.
                background.draw(
                        x + 32 * player.hitCount,
                        y + 32.0F,
                        256 * player.hitCount,
                        192.0F,
                        region
                );
                break;
        }
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);

        switch (player.phase) {
            // This is the same fallthrough as tap: phase 0 also sets jumpHeight 60 before the
            // shared draw.
            case 0:
                player.jumpHeight = 60;
            default:
                player.comboCount = 2;
                background.draw(
                        x + 32 * player.hitCount,
                        y + 32.0F,
                        256 * player.hitCount,
                        192.0F,
                        region
                );
                break;
        }
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 7;

        if (player.phase == 0) {
            player.jumpHeight = 40;
        }
        // Phases 0 to 5 show the climb frame indexed by phase. Later phases draw the hurt frame
        // raised 32 and 192 tall.
        if (player.phase <= 5) {
            background.draw(
                    x, y,
                    128 * player.hitCount,
                    128.0F,
                    sprite.climbAnim.getFrame(player.phase)
            );
        } else {
            background.draw(
                    x, y + 32.0F,
                    128 * player.hitCount,
                    192.0F,
                    region
            );
        }
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 7;

        if (player.phase == 0) {
            player.jumpHeight = 60;
        }
        // This is the same phase split as flingStart, but the death frame is drawn at double
        // width.
        if (player.phase <= 5) {
            background.draw(
                    x, y,
                    128 * player.hitCount,
                    128.0F,
                    sprite.climbAnim.getFrame(player.phase)
            );
        } else {
            background.draw(
                    x, y + 32.0F,
                    256 * player.hitCount,
                    192.0F,
                    region
            );
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 7;

        if (player.phase == 0) {
            player.jumpHeight = 40;
        }
        // This is the same phase split as flingEnd, with the block frame. jumpHeight here is 40
        // instead of 60.
        if (player.phase <= 5) {
            background.draw(
                    x, y,
                    128 * player.hitCount,
                    128.0F,
                    sprite.climbAnim.getFrame(player.phase)
            );
        } else {
            background.draw(
                    x, y + 32.0F,
                    256 * player.hitCount,
                    192.0F,
                    region
            );
        }
    }

    @Override
    public void reset() {
        // This opens the batch that every draw handler adds to, so it has to run before them.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                x, y,
                128 * player.hitCount,
                128.0F,
                region
        );
    }

    @Override
    public void pause() {
        // This disposes the atlas shared by every frame of this hero's sprite set.
        texture.dispose();
    }

    @Override
    public void resume() {
        // This closes the batch opened in reset.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // Unlike the other animations, the swing frame is picked by the level's alpha, not by the
        // hero's speed or distance.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.draw(x, y, 128 * player.pushStrength, 128.0F,
                region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.draw(x, y, 128 * player.pushStrength, 128.0F,
                region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        // The roll frame is drawn 12 units below y.
        background.draw(x, y - 12, 128 * player.pushStrength, 128.0F,
                region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount, 128.0F,
                region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller supplies the size. Only the width is scaled by hitCount, so width 64 with
        // hitCount 2 draws 128 wide.
        background.draw(x, y, width * player.hitCount, height,
                region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The run frame is drawn with a fixed width of -128. setScale draws the same frame at
        // +128.
        background.draw(x, y, -128.0F, 128.0F, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128.0F, 128.0F, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // The shadow is 64 tall, and its width is 64 times scale. setTint draws the same shadow at
        // half that size.
        background.draw(x, y, scale * 64.0F, 64.0F,
                sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.draw(x, y, scale * 32.0F, 32.0F,
                sprite.shadow);
    }
}
