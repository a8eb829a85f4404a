/*
 * Draws a hero actor's sprite frames through a shared SpriteBatcher in response to each
 * InputListener callback. Each callback picks a frame from the hero's animation set, timed by
 * speedX, distanceTravelled or the level's alpha. Most callbacks scale the drawn width by the
 * hero's hitCount or pushStrength. Many callbacks also write hero state: comboCount, jumpHeight
 * when phase is 0, and in some phases the hero's x position. reset begins a batch on the atlas
 * texture, resume ends it, and pause disposes that texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class ActorAnimator extends InputListener {

    /**
     * Caches the hero's idleAnim set and its atlas, then sets rolling and stunned on the hero, so
     * scrollLeft draws swingAnim frame 0 while rolling stays true.
     */
    public ActorAnimator(SpriteBatcher background, GameActor level,
                         final HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // Compared by reference: the enemy is whichever of the level's start and end actors is not
        // this hero, and it falls back to the start actor when the hero is neither.
        this.enemy = player == level.getStart() ? level.getEnd() : level
                .getStart();
        player.rolling = true;
        player.stunned = true;

    }

    @Override
    public void pressDown(float x, float y) {
        // The castAnim frame is chosen by the hero's speedX, and the width grows with pushStrength
        // rather than hitCount.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
        // jumpHeight is set only in phase 0. The value differs by callback: 160 here, 70 for
        // hover, and 35 for tap, double tap, fling and hold.
        if (player.phase == 0) {
            player.jumpHeight = 160;
        }
        player.comboCount = 3;
        // Draws the same charge frame a second time at twice its own size. For example, a 64x48
        // region with hitCount 1 is drawn 128 wide and 96 tall.
        background.draw(x, y, region.width * 2 * player.hitCount,
                region.height * 2, region);
        TextureRegion effect;
        // Phases 5 to 7 pick sleepAnim frames 0 to 2 and reach the shared draw below. Phase 8
        // picks frame 3, and phases 9 and 10 pick frame 4; both draw and return early. Any other
        // phase draws no effect.
        if (player.phase == 5)
            effect = sprite.sleepAnim.getFrame(0);
        else if (player.phase == 6)
            effect = sprite.sleepAnim.getFrame(1);
        else if (player.phase == 7)
            effect = sprite.sleepAnim.getFrame(2);
        else if (player.phase == 8) {
            effect = sprite.sleepAnim.getFrame(3);
            background.draw(x + 128 * player.hitCount, y + 32,
                    192 * player.hitCount, 192, effect);
            return;
        } else if (player.phase == 9 || player.phase == 10) {
            effect = sprite.sleepAnim.getFrame(4);
            background.draw(x + 128 * player.hitCount, y + 32,
                    192 * player.hitCount, 192, effect);
            return;
        } else {
            return;
        }
        // The effect sits 128*hitCount to the right and 32 above the touch point at 192*hitCount
        // by 192. With x=10 and hitCount 1, it is drawn at x=138, 192 wide.
        background.draw(x + 128 * player.hitCount, y + 32,
                192 * player.hitCount, 192, effect);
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
        region = sprite.grabAnim.getFrame(player.speedX, player);
        player.comboCount = 5;
        if (player.phase == 0) {
            player.jumpHeight = 70;
        }
        // Phases 2 to 9 draw the grab frame twice as wide (256 per hitCount), phase 1 draws it
        // rotated by -90 degrees, and other phases use the plain 128 width.
        if (player.phase >= 2 && player.phase <= 4) {
            background.draw(x, y, player.hitCount * 256, 128, region);
        } else if (player.phase >= 5 && player.phase <= 9) {
            // nudge the actor forward unless the level is dragging or paused
            if (!level.dragging && !level.paused) {
                // Position and bounds are shifted by the same amount so the collision box stays
                // aligned with the drawn actor. Each call moves them by 5*hitCount, for example 5
                // units with hitCount 1.
                player.position.x += player.hitCount * 5;
                player.bounds.lowerLeft.x += player.hitCount * 5;
            }
            background.draw(x, y, player.hitCount * 256, 128, region);
        } else if (player.phase == 1) {
            background.drawRotatedSprite(x, y, player.hitCount * 192,
                    128, -90, region);
        } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only for actionId 20, this repeats hoverBegin's combo, jump and nudge updates without
        // drawing anything.
        if (player.actionId == 20) {
            player.comboCount = 5;
            if (player.phase == 0) {
                player.jumpHeight = 70;
            }
            if (player.phase >= 5 && player.phase <= 9) {
                if (!level.dragging && !level.paused) {
                    player.position.x += player.hitCount * 5;
                    player.bounds.lowerLeft.x += player.hitCount * 5;
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        background.draw(x, y, region.width * 2 * player.hitCount, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        // In phase 2 the edgeFrame is drawn 64 units above the jump frame. Phases 3 to 5 shift the
        // jump frame left by 2*hitCount.
        if (player.phase == 2) {
            background.draw(x, y + 64, region.width * 2 * player.hitCount,
                    128, sprite.edgeFrame);
            background.draw(x, y, region.width * 2 * player.hitCount, 128,
                    region);
        } else {
            if (player.phase >= 3 && player.phase <= 5) {
                background.draw(x - 2 * player.hitCount, y, region.width * 2
                        * player.hitCount, 128, region);
            } else {
                background.draw(x, y, region.width * 2 * player.hitCount, 128,
                        region);
            }
        }
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        background.draw(x, y, region.width * 2 * player.hitCount, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        background.draw(x, y, region.width * 2 * player.hitCount, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        if (player.phase == 0) {
            player.jumpHeight = 35;
        }
        background.draw(x, y, region.width * 2 * player.hitCount, 128, region);
    }

    @Override
    public void reset() {
        // Opens a batch on the atlas texture cached from the idle animation set.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Unlike the other animated callbacks, the stun frame is timed by distanceTravelled rather
        // than speedX.
        region = sprite.stunAnim.getFrame(player.distanceTravelled, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // Disposes the shared atlas texture, which reset later passes to beginBatch again.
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
    public void moveUp(float x, float y) {
        // moveUp and moveDown time their frames by the level's alpha, not by hero fields.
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
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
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
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // The walk frame is keyed by distanceTravelled, and only when rolling is false.
        region = player.rolling ? sprite.swingAnim.getFrame(0) : sprite.walkAnim
                .getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // Only the width is scaled by hitCount. The caller's height is used as given.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background
                .draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Identical to setScale except that the width passed is -128 instead of 128, with no
        // hitCount scaling.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void setColor(float x, float y, float alpha) {
        // alpha is used as a width factor for the shadow. With alpha 0.5 the shadow is drawn 32
        // wide and 64 tall, while setTint draws it at half these sizes.
        background.draw(x, y, alpha * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {
        background.draw(x, y, alpha * 32, 32, sprite.shadow);
    }
}
