/*
 * Draws the hero's sprite frames into a shared sprite batch from input-listener callbacks, and in
 * hoverEnd moves a secondary target body toward the opponent. Each drawing callback takes a region
 * from the current sprite set in sprite, stores it in region, and draws it at the given point with
 * a width scaled by player.hitCount or player.pushStrength. reset opens a batch on texture and
 * resume closes it, so the drawing callbacks belong between those two calls. hoverEnd writes
 * player.targetBody, itemBag, dodging and timer, and pressUp and hoverBegin read them to draw that
 * body. clear changes which sprite set later callbacks draw from.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Keeps the batcher, level and player it draws for, plus the current sprite set, its texture, the
 * opponent actor, the last drawn region and frameCount, which hoverEnd copies from player.phase.
 */
public class HeroRenderer9 extends InputListener {

    /**
     * Starts from the player's idle sprite set and uses its atlas as texture. Any player that is
     * not level.startPos gets level.startPos as enemy, so player should be one of level's two
     * actors.
     */
    public HeroRenderer9(
            SpriteBatcher background,
            GameActor level,
            HeroActor player
    ) {
        this.background = background;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        /* the opponent is whichever of the two actors this one is not */
        enemy = (player == level.startPos) ? level.endPos : level.startPos;
    }

    /**
     * Width here and in the drag, rotateRight and scrollUp/Down callbacks is pushStrength * 128,
     * while most other callbacks use hitCount * 128; with hitCount 1 the width is 128, with -1 it
     * is -128.
     */
    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        // Phase 0 and an inactive itemBag both pick the charge frame from speedX and player; only
        // an active itemBag in a later phase indexes the frame by frameCount, the phase stored by
        // the last hoverEnd.
        region = (player.phase == 0)
                ? sprite.chargeAnim.getFrame(player.speedX, player)
                : (player.itemBag.isActive())
                ? sprite.chargeAnim.getFrame(frameCount)
                : sprite.chargeAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);

        // The extra body frames are drawn at the target body's x but at the hero's y, so the body
        // is drawn level with the hero.
        if ((player.phase > 0) &&
            (player.targetBody != null)) {
            // The climb frame is drawn for any phaseIndex of 0 or more until climbAnim reports
            // done, so it overlaps the sleep frame below when phaseIndex is 2.
            if (player.targetBody.phaseIndex >= 0 &&
               !sprite.climbAnim.done) {
                background.draw(player.targetBody.position.x, y, player.hitCount * 128, 128, sprite.climbAnim.getKeyFrame(player.speedX));
            }
            if (player.targetBody.phaseIndex == 2) {
                background.draw(player.targetBody.position.x, y, player.hitCount * 128, 128, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
            }
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        // The three drag callbacks draw one fixed frame each, with no animation timing.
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

    /**
     * Phase 0 draws the grab frame 96 wide per hitCount, narrower than the 128 used in later
     * phases.
     */
    @Override
    public void hoverBegin(float x, float y) {
        if (player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 96, 128, region);
        }
        else if (!player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128, region);

            // wakeAnim frame is phase - 3, so phases 3 to 8 give frames 0 to 5 at offset (-22,
            // -12); phase 9 gives frame 6 at (-24, -14).
            if (player.phase < 9 &&
                player.phase >=3) {
                background.draw(x - 22 * player.hitCount, y - 12, player.hitCount * 128, 128, sprite.wakeAnim.getFrame(player.phase - 3));
            }
            else if (player.phase == 9) {
                background.draw(x - 24 * player.hitCount, y - 14, player.hitCount * 128, 128, sprite.wakeAnim.getFrame(player.phase - 3));
            }
        }
        else {
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(x, y, player.hitCount * 128, 128, region);
        }

        // Draws a three-part link from the hero to the target body: a stretched middle piece, a
        // piece at the hero's front edge and, for phaseIndex 1 or 2, a tail at the body.
        if ((player.phase > 0) &&
            (player.targetBody != null)) {
            if (player.targetBody.phaseIndex == 3 &&
               !sprite.sitAnim.done) {
                // Example: x 100, hitCount 1, width 40, body x 300 gives a middle piece centred at
                // (100 + 20 + 300) / 2 = 210 with width 100 + 40 - 300 = -160; the front piece is
                // drawn at 140.
                background.draw(
                        (x + 0.5f * player.hitCount * player.width + player.targetBody.position.x) / 2,
                        y + 5,
                        x + player.hitCount * player.width - player.targetBody.position.x,
                        128,
                        sprite.lieAnim.getFrame(sprite.sitAnim.frameIndex)
                        );
                // This piece advances with level.alpha, while the lie frame above follows
                // sitAnim's current frameIndex, so the two pieces stay in step.
                background.draw(
                        x + player.hitCount * player.width,
                        y + 5,
                        player.hitCount * 128,
                        128,
                        sprite.sitAnim.getKeyFrame(level.alpha)
                        );
            }
            // Here fixed edge, body and tail frames stand in for the animated ones; the tail sits
            // at the target body's own x.
            if ((player.targetBody.phaseIndex == 1) ||
                (player.targetBody.phaseIndex == 2)) {
                background.draw(
                        (x + 0.5f * player.hitCount * player.width + player.targetBody.position.x) / 2,
                        y + 5,
                        x + player.hitCount * player.width - player.targetBody.position.x,
                        128,
                        sprite.edgeFrame
                        );
                background.draw(
                        x + player.hitCount * player.width,
                        y + 5,
                        player.hitCount * 128,
                        128,
                        sprite.bodyFrame
                        );
                background.draw(
                        player.targetBody.position.x,
                        y + 5,
                        player.hitCount * 128,
                        128,
                        sprite.tailFrame
                        );
            }
        }
    }

    /**
     * actionId 4 only sets comboCount and calls onTouchStart. Actions 19 and 20 share one sequence
     * with different constants: build the body in phase 0, sync itemBag with its phaseIndex,
     * advance phaseIndex, move it, then stop it on contact with enemy.
     */
    @Override
    public void hoverEnd(float x, float y) {
        if (player.actionId == 4) {
            player.comboCount = 2;
            player.onTouchStart(2, 0.04f, 6);
        }
        else if (player.actionId == 19) {
            /* on the first phase the target body is created in front of the player */
            if (player.phase == 0) {
                // Example: position.x 200 and hitCount 1 place the body at x 301, so its side
                // follows the sign of hitCount.
                player.offsetX = player.position.x + 101 * player.hitCount;
                player.offsetY = player.position.y;
                player.hitboxWidth = 68;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // The body must exist before itemBag is built, because itemBag is seeded from the
                // body's phaseIndex and later steps read both.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 1, 1);
                sprite.climbAnim.restart();
            }
            // Stored for pressUp and hoverBegin, which draw by this phase while itemBag is active.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                // While itemBag is active the body drives itself: phaseIndex 0 gets updatePhase(3,
                // 0.03f), and phaseIndex 2 is pushed sideways unless dodging is already set.
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 0) {
                        player.targetBody.updatePhase(3, 0.03f);
                    }
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(player.hitCount * PhasedSprite.unitScale / 5);
                    }
                }
                else {
                    // When itemBag is inactive, phaseIndex is raised by player phase instead:
                    // phase 2 lifts it to at least 0 and phase 3 lifts it to at least 2; it is
                    // never lowered here.
                    if (player.phase == 2 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex = 0;
                    }
                    if (player.phase == 3 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }
            /* stop the target body once it reaches the opponent */
            if (player.phase > 0 &&
                player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                // Contact counts only from phaseIndex 2 onward; before that, or without overlap,
                // the method returns after moving the body.
                if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds) ||
                    player.targetBody.phaseIndex < 2) {
                    return;
                }
                // On contact dodging is set, which blocks the sideways push above in later calls,
                // and the x target drops to 0.
                player.dodging = true;
                player.targetBody.setXTarget(0);
                // The timer is started once; later contacts find it running and return.
                if (player.timer.isRunning()) {
                    return;
                }
                player.timer.start();
            }
        }
        else if (player.actionId == 20) {
            if (player.phase == 0) {
                player.offsetX = player.position.x + 101 * player.hitCount;
                player.offsetY = player.position.y;
                player.hitboxWidth = 64;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // Unlike action 19, itemBag's second argument is 0 and sitAnim, not climbAnim, is
                // restarted, which hoverBegin uses for its phaseIndex 3 link.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                sprite.sitAnim.restart();
            }
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(player.hitCount * PhasedSprite.unitScale / 5);
                    }
                }
                else {
                    // Action 20 moves phaseIndex by player phase 1, 10 and 11 to at least 0, 1 and
                    // 2, and has no updatePhase step.
                    if (player.phase == 1 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex = 0;
                    }
                    if (player.phase == 10 && player.targetBody.phaseIndex < 1) {
                        player.targetBody.phaseIndex = 1;
                    }
                    if (player.phase == 11 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }
            if (player.phase > 0 &&
                player.targetBody != null) {
                player.targetBody.updatePosition(level.alpha);
                if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds) ||
                    player.targetBody.phaseIndex < 2) {
                    return;
                }
                player.dodging = true;
                player.targetBody.setXTarget(0);
                if (player.timer.isRunning()) {
                    return;
                }
                player.timer.start();
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        // flingEnd and holdStart set comboCount to 4 as well as drawing; actionId 4 in hoverEnd
        // sets it to 2.
        player.comboCount = 4;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    /**
     * Opens the batch on the current texture; a texture change made by clear takes effect at the
     * next reset.
     */
    @Override
    public void reset() {
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    /**
     * Releases the atlas held in texture; the field keeps its reference.
     */
    @Override
    public void pause() {
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    /**
     * moveUp and moveDown time their frames by level.alpha rather than player.speedX.
     */
    @Override
    public void moveUp(float x, float y) {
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
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    /**
     * Width comes from the caller, signed by hitCount, so a width of 64 with hitCount -1 draws -64
     * wide.
     */
    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, width * player.hitCount, height, region);
    }

    /**
     * Fixed width of -128 here and 128 in setScale, whatever hitCount holds.
     */
    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    /* swaps between the player's texture sets */
    @Override
    public void clear() {
        // When tracking, the attack set becomes the current set and is written back as the idle
        // set. Otherwise the sets rotate and phase is set to 3, but sprite and texture stay as
        // they were.
        if (player.tracking) {
            sprite = player.attackAnim;
            texture = sprite.atlas;
            player.idleAnim = sprite;
        }
        else {
            player.attackAnim = player.idleAnim;
            player.idleAnim = player.runAnim;
            player.phase = 3;
        }
    }

    /**
     * Draws the shadow offset by 3 * scale, 64 wide per scale and 64 high; setTint uses offset 2
     * and a 32 size.
     */
    @Override
    public void setColor(float x, float y, float scale) {
        background.draw(x + 3 * scale, y, 64 * scale, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.draw(x + 2 * scale, y, 32 * scale, 32, sprite.shadow);
    }
}
