/*
 * Draws a hero's animation frames through a shared sprite batcher and drives the hero's spawned
 * target body, with each input callback reused as a drawing or update hook. Most callbacks pick a
 * frame from the current texture set in `sprite` and draw it at the given offset, 128 units tall,
 * with the width scaled by `player.hitCount` or `player.pushStrength`. `reset` opens a batch on
 * `texture` and `resume` closes it, so the draw callbacks belong between those two calls.
 * `hoverEnd` creates and advances the target body and its `FrameTimer` for actions 19 and 20, and
 * `pressUp` and `hoverBegin` draw that body from the state it leaves behind. `clear` swaps the
 * hero's texture sets and can retarget `sprite` and `texture`.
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
 * Draws a hero's animation frames and drives the target body of its special actions.
 */
public class SpriteRenderer extends InputListener {

    /**
     * Instantiates a new animation plotter.
     *
     * @param animator the sprite batcher used for drawing.
     * @param context the current level.
     * @param actor   the hero to render.
     */
    public SpriteRenderer(SpriteBatcher animator, GameActor context, HeroActor actor) {
        // The batcher, level and hero are kept for every later callback; `sprite` and `texture`
        // start from the hero's idle set and change only in `clear`.
        background = animator;
        level = context;
        player = actor;
        sprite = actor.idleAnim;
        texture = sprite.atlas;
        // The opponent is whichever of the level's two actors is not this hero: if `actor` is
        // `startPos` the opponent is `endPos`, otherwise `startPos`. `hoverEnd` tests overlap
        // against its bounds.
        enemy = actor == context.startPos ? context.endPos : context.startPos;

        actor.blocking = true;
    }

    @Override
    public void pressDown(float offsetX, float offsetY) {
        // The cast frame is chosen from the hero's horizontal speed, and the width is scaled by
        // `pushStrength` rather than `hitCount`.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(
                offsetX,
                offsetY,
                128 * player.pushStrength,
                128,
                region);

    }

    @Override
    public void pressUp(float offsetX, float offsetY) {
        // All three branches draw a `chargeAnim` frame. Only the timer-active branch selects by
        // `frameCount`, the phase copied in `hoverEnd`, instead of by speed. In this class
        // `itemBag` is assigned only by `hoverEnd`, so any non-zero phase relies on that call
        // having run in phase 0 first.
        if ( player. phase ==0){
            region = sprite.chargeAnim.getFrame(player.speedX, player) ;
            background.draw(
                    offsetX,
                    offsetY,
                    128*player.hitCount,
                    128,
                    region);
        }else if (player.itemBag.isActive()){
            region = sprite.chargeAnim.getFrame(frameCount);
            background.draw(
                    offsetX,
                    offsetY,
                    128*player.hitCount,
                    128,
                    region);
        }else {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.draw(
                    offsetX,
                    offsetY,
                    128 * player.hitCount,
                    128,
                    region);
        }

        // The target body is drawn at its own x but at the hero's y. A negative `phaseIndex` means
        // no stage is reached yet, so nothing is drawn.
        if (player.phase > 0 && player.targetBody != null
                && player.targetBody.phaseIndex >= 0) {
            // Stages 0 and 1 animate `climbAnim` by the body's `currentPhase`; stage 2 and above
            // show the fixed `bodyFrame`.
            switch (player.targetBody.phaseIndex) {
                case 0:
                case 1:
                    background.draw(
                            player.targetBody.position.x,
                            player.position.y,
                            128 * player.hitCount,
                            128,
                            sprite.climbAnim.getFrame(player.targetBody.currentPhase)
                    );
                    break;
                default:
                    background.draw(
                            player.targetBody.position.x,
                            player.position.y,
                            128 * player.hitCount,
                            128,
                            sprite.bodyFrame
                    );
                    break;
            }
        }
    }

    @Override
    public void dragBegin(float offsetX, float offsetY) {
        // The three drag callbacks draw still teleport frames: shared ground-stand art on begin,
        // the hero's landing frame on update and shared ground art on end, all scaled by
        // `pushStrength`.
        region = GameAssets.teleportStand ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.pushStrength ,
                128,
                region);
    }

    @Override
    public void dragUpdate(float offsetX, float offsetY) {
        region = sprite.landFrame ;
        background.draw(
                offsetX,
                offsetY,
                128*player.pushStrength,
                128,
                region);

    }

    @Override
    public void dragEnd(float offsetX, float offsetY) {
        region = GameAssets.teleportGround ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.pushStrength,
                128,
                region);
    }

    @Override
    public void hoverBegin(float offsetX, float offsetY) {
        // Same branch layout as `pressUp`, but with `grabAnim` for the hero.
        if ( player. phase ==0){
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(
                    offsetX,
                    offsetY,
                    128 * player.hitCount,
                    128,
                    region);
        }else if (player.itemBag.isActive()){
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(
                    offsetX,
                    offsetY,
                    128*player.hitCount,
                    128,
                    region);
        }
        else {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(
                    offsetX,
                    offsetY,
                    128 * player.hitCount,
                    128,
                    region);
        }

        if (player.phase > 0 && player.targetBody != null
                && player.targetBody.phaseIndex >= 0) {
            // Same stage split as `pressUp`, with `sleepAnim` for stages 0 and 1 and `edgeFrame`
            // for stage 2 and above.
            switch (player.targetBody.phaseIndex) {
                case 0:
                case 1:
                    background.draw(
                            player.targetBody.position.x,
                            player.position.y,
                            128 * player.hitCount,
                            128,
                            sprite.sleepAnim.getFrame(player.targetBody.currentPhase)
                    );
                    break;
                default:
                    background.draw(
                            player.targetBody.position.x,
                            player.position.y,
                            128 * player.hitCount,
                            128, sprite.edgeFrame
                    );
                    break;
            }
        }
    }

    @Override
    public void hoverEnd(float touchX, float touchY) {
        // Only action ids 19 and 20 change anything; any other id leaves the hero untouched. The
        // two cases differ only in hitbox size, jump height and the phases that trigger each
        // stage.
        switch (player.actionId) {
            case 19: {
                // First frame of the action: create the target body and its timer
                if (player.phase == 0) {
                    // The body spawns 100 units ahead in the `hitCount` direction and 30 below the
                    // hero. For example, position (200, 50) with `hitCount` 1 gives (300, 20).
                    player.offsetX = player.position.x + 100 * player.hitCount;
                    player.offsetY = player.position.y - 30.0f;
                    player.hitboxWidth = 32.0f;
                    player.hitboxHeight = 32.0f;
                    player.jumpHeight = 20.0f;
                    player.targetBody = new PhasedSprite(
                            player.offsetX,
                            player.offsetY,
                            player.hitboxWidth,
                            player.hitboxHeight
                    );
                    // The timer is keyed on the new body's starting `phaseIndex`.
                    player.itemBag = new FrameTimer(
                            player.targetBody.phaseIndex, 1, 1
                    );
                }

                // The phase is copied so that the timer-active branches of `pressUp` and
                // `hoverBegin` can pick their frame from it.
                frameCount = player.phase;

                // The timer mode is refreshed on every call, so it follows any stage change made
                // further down on the previous call.
                player.itemBag.setMode(
                        player.targetBody.phaseIndex
                );

                if ( player.phase > 0) {
                    // While the timer is running, animate the current stage
                    if ( player.itemBag.isActive()) {
                        // Stage 0 advances the body's phase animation with arguments 4 and 0.04.
                        // Stage 2 sets its x target to `unitScale * hitCount / 5` unless a hit has
                        // already set `dodging`.
                        switch ( player.targetBody.phaseIndex) {
                            case 0:
                                 player.targetBody.updatePhase(4, 0.04f);
                                break;
                            case 2:
                                if (! player.dodging) {
                                     player.targetBody.setXTarget(
                                            PhasedSprite.unitScale * player.hitCount / 5.0f
                                    );
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Otherwise move the target body on to the stage of the current phase
                    else {
                        // Phase 5 lifts the stage to at least 0 and phase 6 to at least 2. Both
                        // only raise the index, so a body already further on keeps its stage.
                        switch ( player.phase) {
                            case 5:
                                if (player.targetBody.phaseIndex < 0) {
                                     player.targetBody.phaseIndex = 0;
                                }
                                break;
                            case 6:
                                if (player.targetBody.phaseIndex < 2) {
                                     player.targetBody.phaseIndex = 2;
                                }
                                break;
                        }
                    }

                    if ( player.phase > 0 && player.targetBody != null) {
                        // The body moves by the level's `alpha` each call, whether or not the
                        // timer is active.
                        player.targetBody.updatePosition(level.alpha);

                        // On contact with the opponent in phase 6, halt the target body
                        if (OverlapTester.overlaps(
                                player. targetBody.bounds,
                                enemy.bounds
                        ) && player.phase == 6 ) {
                            // Once overlapping in phase 6, `dodging` stays set, which keeps the
                            // stage-2 branch above from restoring the x target. The hero's timer
                            // starts only if it is not already running, so repeated overlaps do
                            // not restart it.
                            player.dodging = true;
                            player.targetBody.setXTarget(0);

                            if (! player. timer.isRunning()) {
                                player. timer.start();
                            }
                        }
                    }
                }
                break;
            }

            case 20: {
                // First frame of the action: create the target body and its timer
                if ( player.phase == 0) {
                     // Same spawn offset as action 19, with a 64×64 hitbox and jump height 40.
                     player.offsetX = player.position.x + 100*player.hitCount;
                     player.offsetY = player.position.y - 30.0f;
                     player.hitboxWidth = 64.0f;
                     player.hitboxHeight = 64.0f;
                     player.jumpHeight = 40.0f;
                     player.targetBody = new PhasedSprite(
                            player.offsetX,
                            player.offsetY,
                            player.hitboxWidth,
                            player.hitboxHeight
                    );

                     player.itemBag = new FrameTimer(
                            player.targetBody.phaseIndex, 1, 1
                    );
                }

                frameCount = player.phase;

                player.itemBag.setMode(
                        player.targetBody.phaseIndex
                );

                if ( player.phase > 0) {
                    // While the timer is running, animate the current stage
                    if ( player.itemBag.isActive()) {
                        switch ( player.targetBody.phaseIndex) {
                            case 0:
                                 player.targetBody.updatePhase(4, 0.04f);
                                break;
                            case 2:
                                if (! player.dodging) {
                                     player.targetBody.setXTarget(
                                            PhasedSprite.unitScale * player.hitCount / 5.0f
                                    );
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Otherwise move the target body on to the stage of the current phase
                    else {
                        // Action 20 uses phases 3 and 4 where action 19 uses 5 and 6.
                        switch ( player.phase) {
                            case 3:
                                if (player.targetBody.phaseIndex < 0) {
                                     player.targetBody.phaseIndex = 0;
                                }
                                break;
                            case 4:
                                if (player.targetBody.phaseIndex < 2) {
                                     player.targetBody.phaseIndex = 2;
                                }
                                break;
                        }
                    }

                    if ( player.phase > 0 && player.targetBody != null) {
                        player.targetBody.updatePosition(level.alpha);

                        // On contact with the opponent in phase 4, halt the target body
                        if (OverlapTester.overlaps(
                                player. targetBody.bounds,
                                enemy.bounds
                        ) && player.phase == 4 ) {
                            // Same halt on contact as action 19, but only in phase 4.
                            player.dodging = true;
                            player.targetBody.setXTarget(0);

                            if (! player. timer.isRunning()) {
                                player. timer.start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void tap(float offsetX, float offsetY) {
        // Each of the five gesture callbacks that follow draws a speed-selected frame and sets
        // `comboCount`: 3 for attack and jump, 4 for hurt, and 2 for death and block.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 3;

        background.draw(
                offsetX,
                offsetY,
                128*player.hitCount,
                128,
                region);
    }

    @Override
    public void doubleTap(float offsetX, float offsetY) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;

        background.draw(
                offsetX,
                offsetY,
                128 * player. hitCount,
                128,
                region);
    }

    @Override
    public void flingStart(float offsetX, float offsetY) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 4;

        background.draw(
                offsetX,
                offsetY,
                128 * player.hitCount,
                128,
                region);
    }

    @Override
    public void flingEnd(float offsetX, float offsetY) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;

        background.draw(
                offsetX,
                offsetY,
                128* player.hitCount,
                128,
                region);
    }

    @Override
    public void holdStart(float offsetX, float offsetY) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;

        background.draw(
                offsetX,
                offsetY,
                128*player.hitCount,
                128,
                region);
    }

    @Override
    public void reset() {
        // This opens a batch on the current `texture`. A texture changed by `clear` is used only
        // from the next `reset`.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float offsetX, float offsetY) {
        // The stun frame is looked up by distance travelled, not by speed like most other
        // animations here.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                offsetX,
                offsetY,
                128*player.hitCount,
                128,
                region
        );
    }

    @Override
    public void pause() {
        // This disposes the current atlas, which `reset` binds for the next batch.
        texture.dispose();
    }

    @Override
    public void resume() {
        // This closes the batch opened in `reset` and submits every frame drawn since then.
        background.endBatch();
    }

    @Override
    public void moveUp(float offsetX, float offsetY) {
        // The swing and dash frames are chosen from the level's `alpha` instead of the hero's
        // speed.
        region = sprite.swingAnim.getFrame(level.alpha, (player));
        background.draw(
                offsetX,
                offsetY,
                128* player.hitCount,
                128,
                region);
    }

    @Override
    public void moveDown(float offsetX, float offsetY) {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(
                offsetX,
                offsetY,
                128* player.hitCount,
                128,
                region);
    }

    @Override
    public void moveLeft(float offsetX, float offsetY) {
        // `zoomOut` draws this same knockdown frame.
        region = sprite.knockdownFrame ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.hitCount ,
                128,
                region);
    }

    @Override
    public void moveRight(float offsetX, float offsetY) {
        region = sprite.guardFrame ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.hitCount ,
                128,
                region);
    }

    @Override
    public void zoomIn(float offsetX, float offsetY) {
        region = sprite.hitFrame ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.hitCount ,
                128,
                region);
    }

    @Override
    public void zoomOut(float offsetX, float offsetY) {
        region = sprite.knockdownFrame ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.hitCount ,
                128,
                region);
    }

    @Override
    public void rotateLeft(float offsetX, float offsetY) {
        region = sprite.fallFrame ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.hitCount ,
                128,
                region);

    }

    @Override
    public void rotateRight(float offsetX, float offsetY) {
        // Turn, flinch and roll frames are scaled by `pushStrength`, while the neighbouring
        // single-frame callbacks use `hitCount`.
        region = sprite.turnFrame ;
        background.draw(
                offsetX,
                offsetY,
                128 * player.pushStrength ,
                128,
                region);
    }

    @Override
    public void scrollUp(float offsetX, float offsetY) {
        region = sprite.flinchFrame ;
        background.draw(
                offsetX,
                offsetY,
                128  * player.pushStrength ,
                128,
                region);
    }

    @Override
    public void scrollDown(float offsetX, float offsetY) {
        region = sprite.rollFrame ;
        background.draw(
                offsetX,
                offsetY,
                128  * player.pushStrength ,
                128,
                region);
    }

    @Override
    public void scrollLeft(float offsetX, float offsetY) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                offsetX,
                offsetY,
                128* player.hitCount ,
                128,
                region);
    }

    @Override
    public void setBounds(float startX, float startY, float width, float height) {
        // The caller supplies the full size, and only the width is scaled by `hitCount`.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                startX,
                startY,
                width * player.hitCount,
                height,
                region);
    }

    @Override
    public void setPosition(float startX, float startY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is fixed at -128 instead of being scaled by the hero, and `setScale` draws the
        // same run frame at a fixed 128.
        background.draw(
                startX,
                startY,
                -128,
                128,
                region);
    }

    @Override
    public void setScale(float offsetX, float offsetY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                offsetX,
                offsetY,
                128,
                128,
                region);
    }

    @Override
    public void clear() {
        // Swap the hero's active texture set
        HeroTextures next;
        // When tracking, the hero's attack set becomes both its idle set and this renderer's
        // drawing set and atlas. Otherwise the old idle set moves into `attackAnim` and the run
        // set becomes idle, while this renderer keeps drawing from its previous `sprite`.
        if (player.tracking) {
            next = player.attackAnim;
            sprite = next;
            texture = next.atlas;
        } else {
            player.attackAnim = player.idleAnim;
            next = player.runAnim;
        }
        player.idleAnim = next;
    }

    @Override
    public void setColor(float offsetX, float offsetY, float life) {
        // The shadow is 64 tall and its width scales with `life`, so `life` 0.5 gives a 32-wide
        // shadow; `setTint` draws the same shadow on a 32 base scaled by `scale`.
        background.draw(
                offsetX,
                offsetY,
                life * 64,
                64,
                sprite.shadow);

    }

    @Override
    public void setTint(float offsetX, float offsetY, float scale) {
        background.draw(
                offsetX,
                offsetY,
                scale * 32,
                32,
                sprite.shadow);
    }
}
