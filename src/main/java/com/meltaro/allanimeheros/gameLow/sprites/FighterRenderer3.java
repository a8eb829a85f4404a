/*
 * Draws a fighter's animation frames through a shared sprite batcher in response to input-listener
 * callbacks, and drives a spawned target body for one action. The constructor takes the batcher,
 * the level actor and the hero. It picks the opponent as whichever of the level's start or end
 * positions is not the hero, and takes the texture atlas from the hero's idle animation. Most
 * callbacks store a frame in the inherited region field and draw it at the given point, with width
 * scaled by the hero's hitCount or pushStrength. reset begins a batch with the atlas and resume
 * ends it, so draws belong between those calls. hoverEnd writes hero state (targetBody, itemBag,
 * frameCount, timer) that hoverBegin later reads to draw overlays.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

/**
 * Each draw callback reuses the inherited background, level, player, sprite and region fields, so
 * every one depends on the constructor having set them first.
 */
public class FighterRenderer3 extends InputListener {
    /**
     * Texture handed to beginBatch in reset and reloaded in pause; clear replaces it with the
     * attack animation's atlas, so batches begun after that bind the attack atlas.
     */
    engine.graphics.Texture atlas;
    	/**
    	 * Base frame size in pixels. Widths are multiplied by hitCount or pushStrength, so that
    	 * factor sets both the scale and the sign of each drawn width.
    	 */
    	final float baseWidth = 128;
    	final float baseHeight = 128;
    	/**
    	 * Used only together with dblWidth, in holdEnd and moveUp, for the frames drawn taller and
    	 * wider than the base size.
    	 */
    	final float tallHeight = 192;
    	final float dblWidth = 192;
  

        /**
         * sprite must be assigned before atlas, because the atlas is read from it; player must be
         * set before either.
         */
        public FighterRenderer3(SpriteBatcher batch, GameActor l,
                                   HeroActor p) {
                background = batch;
                level = l;

                player = p;
                sprite = player.idleAnim;
                atlas = sprite.atlas;
                // Compares references: if the hero is the level's start actor the enemy is the end
                // actor, otherwise the start actor, including when the hero is neither.
                enemy = (player == level.startPos) ? level.endPos
                                : level.startPos;

                player.rolling = true;
        }

        @Override
        public void clear() {
                if (player.tracking) {
                        sprite = player.attackAnim;
                        atlas = sprite.atlas;
                        player.idleAnim = player.attackAnim;
                } else {
                        player.attackAnim = player.idleAnim;
                        player.idleAnim = player.runAnim;
                }
        }

        @Override
        public void holdStart(float x, float y) {
                // Frame chosen from the block animation by horizontal speed; comboCount is set to
                // 3 before drawing at base size scaled by hitCount.
                region = sprite.blockAnim
                                .getFrame(player.speedX, player);
                player.comboCount = 3;
                background.drawSprite(x, y, baseWidth * player.hitCount,
                                baseHeight, region);
        }

        @Override
        public void flingStart(float x, float y) {
                // Same draw as holdStart but from the hurt animation, and comboCount is left
                // unchanged.
                region = sprite.hurtAnim
                                .getFrame(player.speedX, player);
                background.drawSprite(x, y, baseWidth * player.hitCount,
                                baseHeight, region);
        }

        @Override
        public void flingEnd(float x, float y) {
                region = sprite.deathAnim
                                .getFrame(player.speedX, player);
                player.comboCount = 4;
                // Only phases 4 and 5 get the 192-wide frame; tap uses phases 3 and 4 instead, so
                // phase 5 is wide here but not there.
                if (player.phase == 4 || player.phase == 5) {
                        background.drawSprite(x, y, dblWidth
                                        * player.hitCount, baseHeight, region);
                } else {
                        background.drawSprite(x, y, baseWidth * player.hitCount,
                                        baseHeight, region);
                }
        }

        @Override
        public void tap(float x, float y) {
                region = sprite.attackAnim
                                .getFrame(player.speedX, player);
                player.comboCount = 3;
                // Phases 3 and 4 draw at double width; every other phase draws at base width, both
                // scaled by hitCount.
                if (player.phase == 3 || player.phase == 4) {
                        background.drawSprite(x, y, dblWidth
                                        * player.hitCount, baseHeight, region);
                } else {
                        background.drawSprite(x, y, baseWidth * player.hitCount,
                                        baseHeight, region);
                }
        }

        @Override
        public void doubleTap(float x, float y) {
                region = sprite.jumpAnim
                                .getFrame(player.speedX, player);
                // The jump frame sets comboCount to 2, lower than the 3 or 4 set by the hold, tap
                // and fling handlers.
                player.comboCount = 2;
                background.drawSprite(x, y, baseWidth * player.hitCount,
                                baseHeight, region);
        }

        @Override
        public void pressDown(float x, float y) {
                region = sprite.castAnim
                                .getFrame(player.speedX, player);
                // Scales width by pushStrength rather than hitCount, unlike the hold, tap and
                // fling handlers.
                background.drawSprite(x, y, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void pressUp(float x, float y) {
                region = sprite.chargeAnim
                                .getFrame(player.speedX, player);
                // The charge frame is shifted 30 units per hitCount. For phases 2 through 7 a
                // climb frame with index phase minus 2 (0 to 5) is drawn 100 units per hitCount
                // further on and 5 units higher. For example, phase 4 with hitCount 1 draws climb
                // frame 2 at x + 100, y + 5.
                background.drawSprite(x + player.hitCount * 30, y, baseWidth * player.hitCount,
                                baseHeight, region);
                if ((player.phase >= 2) && (player.phase <= 7)) {
                        background.drawSprite(x + player.hitCount
                                        * 100,
                                        y + 5, baseWidth
                                                        * player.hitCount, baseHeight,
                                        sprite.climbAnim.getFrame(player.phase - 2));
                }
        }

        @Override
        public void dragBegin(float x, float y) {
                // The three drag handlers draw fixed frames: two come from GameAssets and are not
                // tied to this fighter's sprite set, while dragUpdate uses the sprite's land
                // frame.
                region = GameAssets.teleportStand;
                background.drawSprite(x, y, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void dragUpdate(float x, float y) {
                region = sprite.landFrame;
                background.drawSprite(x, y, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void dragEnd(float x, float y) {
                region = GameAssets.teleportGround;
                background.drawSprite(x, y, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void hoverBegin(float x, float y) {
                // Three cases. Phase 0 draws only the grab frame. A later phase with an inactive
                // itemBag adds a sleep overlay. An active itemBag draws the grab frame indexed by
                // frameCount, which hoverEnd sets to the phase.
                if (player.phase == 0) {
                        region = sprite.grabAnim
                                        .getFrame(player.speedX, player);
                        background.drawSprite(x, y, player.hitCount
                                        * baseWidth, baseHeight, region);
                } else if (!player.itemBag.isActive()) {
                        region = sprite.grabAnim
                                        .getFrame(player.speedX, player);
                        background.drawSprite(x, y, player.hitCount
                                        * baseWidth, baseHeight, region);
                        // overlay offset depends on the current phase
                        if ((player.phase >= 3) && (player.phase <= 4)) {
                                background.drawSprite(x - 22
                                                * player.hitCount, y - 12,
                                                player.hitCount
                                                                * baseWidth, baseHeight,
                                                sprite.sleepAnim.getFrame(player.phase - 3));
                        } else if ((player.phase >= 5)
                                        && (player.phase <= 6)) {
                                background.drawSprite(x - 24
                                                * player.hitCount, y - 14,
                                                player.hitCount
                                                                * baseWidth, baseHeight,
                                                sprite.sleepAnim.getFrame(player.phase - 3));
                        } else if ((player.phase == 7)
                                        || (player.phase == 9)) {
                                background.drawSprite(x - 22
                                                * player.hitCount, y - 14,
                                                player.hitCount
                                                                * baseWidth, baseHeight,
                                                sprite.sleepAnim.getFrame(player.phase - 3));
                        } else if (player.phase == 8) {
                                background.drawSprite(x - 28
                                                * player.hitCount, y - 22,
                                                player.hitCount
                                                                * baseWidth, baseHeight,
                                                sprite.sleepAnim.getFrame(player.phase - 3));
                        } else if (player.phase == 10) {
                                // Phase 10 alone places its overlay ahead of the fighter, 128
                                // units per hitCount, instead of slightly behind.
                                background.drawSprite(x + 128
                                                * player.hitCount, y - 10,
                                                player.hitCount
                                                                * baseWidth, baseHeight,
                                                sprite.sleepAnim.getFrame(player.phase - 3));
                        }
                } else {
                        region = sprite.grabAnim
                                        .getFrame(frameCount);
                        background.drawSprite(x, y, player.hitCount
                                        * baseWidth, baseHeight, region);
                }

                // Draws a three-piece link between the fighter and its target body. An edge frame
                // is centred halfway between the fighter's mid-point and the target's x and is
                // sized by the gap. A body frame sits 30 units per hitCount past the fighter's
                // width, and a double-width tail frame sits at the target. For example, x 100,
                // width 64, hitCount 1 and target x 300 give centre (100 + 32 + 300) / 2 + 15 =
                // 231 and edge width 100 + 64 - 300 = -136.
                if ((player.phase > 0)
                                && (player.targetBody != null)) {
                        if ((player.targetBody.phaseIndex == 1)
                                        || (player.targetBody.phaseIndex == 2)) {
                                background.drawSprite((x
                                                + (player.width / 2 * player.hitCount)
                                                + player.targetBody.position.x) / 2
                                                + 15 * player.hitCount, y - 12,
                                                x + (player.width * player.hitCount)
                                                                - player.targetBody.position.x,
                                                baseHeight, sprite.edgeFrame);
                                background.drawSprite(
                                                x + (player.width + 30) * player.hitCount,
                                                y - 12,
                                                player.hitCount * baseWidth,
                                                baseHeight, sprite.bodyFrame);
                                background.drawSprite(
                                                player.targetBody.position.x + 20
                                                                * player.hitCount,
                                                y - 12,
                                                player.hitCount * dblWidth,
                                                baseHeight, sprite.tailFrame);
                        } else if (player.targetBody.phaseIndex == 3) {
                                // At phase index 3 the link is drawn only until the wake animation
                                // finishes. The edge uses the sit frame at the wake animation's
                                // current index so both pieces advance in step.
                                if (!sprite.wakeAnim.done) {
                                        background.drawSprite((x
                                                        + (player.width / 2 * player.hitCount)
                                                        + player.targetBody.position.x) / 2
                                                        + 15 * player.hitCount, y - 12,
                                                        x + (player.width * player.hitCount)
                                                                        - player.targetBody.position.x,
                                                        baseHeight, sprite.sitAnim
                                                                        .getFrame(sprite.wakeAnim.frameIndex));

                                        background.drawSprite(
                                                        x + (player.width + 30)
                                                                        * player.hitCount,
                                                        y - 12,
                                                        player.hitCount * baseWidth,
                                                        baseHeight, sprite.wakeAnim
                                                                        .getKeyFrame(level.alpha));
                                }
                        }
                }
        }

        @Override
        public void hoverEnd(float x, float y) {
                // Action 19 only sets comboCount to 4, and at phase 0 also sets a jump height of
                // 120.
                if (player.actionId == 19) {
                        player.comboCount = 4;
                        if (player.phase == 0) {
                                player.jumpHeight = 120;
                        }
                } else if (player.actionId == 20) {
                        // At phase 0 of action 20 a fresh target body is spawned 140 units per
                        // hitCount ahead of the fighter with an 84 by 32 hitbox. Its item timer is
                        // built from the body's phase index and the wake animation restarts, so
                        // hoverBegin's link drawing starts from its first frame.
                        if (player.phase == 0) {
                                player.offsetX = player.position.x
                                                + player.hitCount * 140;
                                player.offsetY = player.position.y;
                                player.hitboxWidth = 84;
                                player.hitboxHeight = 32;
                                player.jumpHeight = 20;
                                player.targetBody = new PhasedSprite(player.offsetX,
                                                player.offsetY, player.hitboxWidth,
                                                player.hitboxHeight);
                                player.itemBag = new FrameTimer(
                                                player.targetBody.phaseIndex, 0, 1);
                                sprite.wakeAnim.restart();
                        }
                        // Stores the phase for hoverBegin, which indexes the grab animation with
                        // it while the itemBag is active.
                        frameCount = player.phase;
                        player.itemBag.setMode(player.targetBody.phaseIndex);
                        if (player.phase > 0) {
                                if (player.itemBag.isActive()) {
                                        // While the timer is active, a phase-index-2 body that has
                                        // not yet hit the enemy is pushed by one fifth of
                                        // unitScale per hitCount. Once dodging is set this stops
                                        // being reapplied.
                                        if (player.targetBody.phaseIndex == 2
                                                        && !player.dodging)
                                                player.targetBody.setXTarget(
                                                                PhasedSprite.unitScale * player.hitCount / 5.0F);

                                } else if (player.phase == 11) {
                                        // At phase 11 with an inactive timer, the phase index is
                                        // raised to at least 2, which makes the overlap check
                                        // below able to fire.
                                        if (player.targetBody.phaseIndex < 2)
                                                player.targetBody.phaseIndex = 2;
                                }
                        }
                        if (player.phase > 0 && player.targetBody != null) {
                                // The body moves by level.alpha before the overlap test, so the
                                // test uses this step's position.
                                player.targetBody.updatePosition(level.alpha);
                                if (OverlapTester.overlaps(
                                                player.targetBody.bounds, enemy.bounds)
                                                && player.targetBody.phaseIndex >= 2) {
                                        // On hitting the enemy at phase index 2 or more, dodging
                                        // is set and the x target is zeroed. The timer starts only
                                        // if it is not already running, so repeated overlaps do
                                        // not restart it.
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
        public void scrollUp(float f, float f2) {
                // Scroll up and down draw single fixed frames scaled by pushStrength, while scroll
                // left animates the walk cycle by distance travelled.
                region = sprite.flinchFrame;
                background.drawSprite(f, f2, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void scrollDown(float f, float f2) {
                region = sprite.rollFrame;
                background.drawSprite(f, f2, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void scrollLeft(float f, float f2) {
                region = sprite.walkAnim
                                .getKeyFrame(player.distanceTravelled);
                background.drawSprite(f, f2, player.hitCount * baseWidth,
                                baseHeight, region);
        }

        @Override
        public void holdEnd(float f, float f2) {
                // The stun frame is keyed by distance travelled and drawn 192 by 192, shifted 4
                // units back per hitCount and 28 up; moveUp uses the same placement.
                region = sprite.stunAnim
                                .getKeyFrame(player.distanceTravelled);
                background.drawSprite(f - 4
                                * player.hitCount, f2 + 28,
                                dblWidth * player.hitCount, tallHeight,
                                region);
        }

        @Override
        public void zoomIn(float f, float f2) {
                // The zoom and rotate handlers draw single fixed frames, with width scaled by
                // hitCount except rotateRight, which uses pushStrength.
                region = sprite.hitFrame;
                background.drawSprite(f, f2, player.hitCount * baseWidth,
                                baseHeight, region);
        }

        @Override
        public void zoomOut(float f, float f2) {
                region = sprite.knockdownFrame;
                background.drawSprite(f, f2, player.hitCount * baseWidth,
                                baseHeight, region);
        }

        @Override
        public void rotateLeft(float f, float f2) {
                region = sprite.fallFrame;
                background.drawSprite(f, f2, baseWidth * player.hitCount,
                                baseHeight, region);
        }

        @Override
        public void rotateRight(float f, float f2) {
                region = sprite.turnFrame;
                background.drawSprite(f, f2, player.pushStrength
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void pause() {
                // Reloads the atlas texture; the batch is not ended or restarted here.
                atlas.reload();
        }

        @Override
        public void resume() {
                // Ends the batch begun in reset, so the two must pair up around the draw
                // callbacks.
                background.endBatch();
        }

        @Override
        public void reset() {
                // Begins a batch bound to the current atlas; after clear swaps atlases, this must
                // run again for the new texture to take effect.
                background.beginBatch(atlas);
        }

        @Override
        public void moveUp(float x, float y) {
                // Placed and sized like holdEnd, but the swing frame is chosen by level.alpha and
                // the player rather than by distance travelled.
                region = sprite.swingAnim.getFrame(level.alpha,
                                player);
                background.drawSprite(x - 4
                                * player.hitCount, y + 28,
                                dblWidth * player.hitCount, tallHeight,
                                region);
        }

        @Override
        public void moveDown(float x, float y) {
                // The dash frame is keyed by level.alpha and the player, and drawn at base size
                // scaled by hitCount.
                region = sprite.dashAnim.getFrame(level.alpha,
                                player);
                background.drawSprite(x, y, baseWidth
                                * player.hitCount, baseHeight, region);
        }

        @Override
        public void moveLeft(float x, float y) {
                region = sprite.knockdownFrame;
                background.drawSprite(x, y, player.hitCount
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void moveRight(float x, float y) {
                region = sprite.guardFrame;
                background.drawSprite(x, y, player.hitCount
                                * baseWidth, baseHeight, region);
        }

        @Override
        public void setBounds(float x, float y, float printWidth,
                        float printHeight) {
                // Takes its width and height from the caller instead of the fixed sizes; only the
                // width is multiplied by hitCount.
                region = sprite.walkAnim
                                .getKeyFrame(player.distanceTravelled);
                background.drawSprite(x, y, player.hitCount
                                * printWidth, printHeight, region);
        }

        @Override
        public void setPosition(float x, float y) {
                region = sprite.runAnim
                                .getKeyFrame(player.distanceTravelled);
                // Same run frame as setScale, but with width -baseWidth; the two differ only in
                // the sign of the width.
                background.drawSprite(x, y, -baseWidth,
                                baseHeight, region);
        }

        @Override
        public void setScale(float x, float y) {
                region = sprite.runAnim
                                .getKeyFrame(player.distanceTravelled);
                background.drawSprite(x, y, baseWidth,
                                baseHeight, region);
        }

        @Override
        public void setTint(float xVel, float y, float zoom) {
                // Draws the shadow 64 units square scaled in width by zoom and raised 4 units;
                // setColor draws the same shadow at half that size, raised 2 units.
                background.drawSprite(xVel, y + 4, 64 * zoom,
                                64, sprite.shadow);
        }

        @Override
        public void setColor(float x, float y, float zoom) {
                background.drawSprite(x, y + 2, 32 * zoom,
                                32, sprite.shadow);
        }
}
