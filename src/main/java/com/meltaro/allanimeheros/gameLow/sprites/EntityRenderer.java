/*
 * Draws one hero's frames through a shared SpriteBatcher in response to input-listener callbacks,
 * and for two action ids it also steers a projectile body. Each drawing callback picks a
 * TextureRegion from the hero's sprite set and draws it at the given point. The region is either
 * an animation frame keyed by speed, world alpha or distance travelled, or a fixed frame. Its
 * width is REGION_BREADTH times the hero's hitCount or pushStrength, and its height is
 * REGION_BREADTH. reset opens a batch on the atlas texture captured at construction and resume
 * closes it, so drawing is expected between those two calls. hoverEnd changes the hero's state: it
 * creates a PhasedSprite target and timer at phase 0, moves the target in later phases, and stops
 * it on contact with the opponent.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class EntityRenderer extends InputListener {
    SpriteBatcher batch;
    GameActor world;
    HeroActor entity;
    /**
     * The atlas texture of the hero's sprite set: reset binds each batch to it and pause reloads
     * it.
     */
    engine.graphics.Texture pendingAction;
    HeroActor opponent;
    /**
     * Base frame edge in world units. Most widths multiply it by hitCount, so hitCount 2 gives a
     * 256 by 128 frame, and the 1.5x cases give 384.
     */
    private static final float REGION_BREADTH = 128.0f;

    public EntityRenderer(SpriteBatcher spriteBatcher, GameActor gameActor, HeroActor actor) {
        batch = spriteBatcher;
        world = gameActor;
        entity = actor;
        // Every animation and fixed frame drawn below is read from this one object, and its atlas
        // becomes pendingAction.
        sprite = actor.idleAnim;
        pendingAction = sprite.atlas;
        // The opponent is whichever of the world's two heroes this one is not: getEnd() when the
        // hero is getStart(), otherwise getStart().
        opponent = actor == gameActor.getStart() ? gameActor.getEnd() : gameActor.getStart();
        actor.blocking = true;
    }

    @Override
    public void pressDown(float f, float g) {
        Animation anim = sprite.castAnim;
        HeroActor actor = entity;
        // The cast frame is chosen from the hero's speedX and the hero itself, and its width is
        // scaled by pushStrength rather than hitCount.
        TextureRegion g2 = anim.getFrame(actor.speedX, actor);
        region = g2;
        batch.drawSprite(f, g, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, g2);
    }

    @Override
    public void pressUp(float f, float g) {
        // Phase 0 draws the charge frame 1.5 times wide, so hitCount 1 gives 192. In later phases
        // it is drawn 128 wide, indexed by frameCount while the hero's timer is active, otherwise
        // by speedX.
        if (entity.phase == 0) {
            Animation anim = sprite.chargeAnim;
            HeroActor actor = entity;
            TextureRegion g3 = anim.getFrame(actor.speedX, actor);
            region = g3;
            batch.drawSprite(f, g, entity.hitCount * 1.5F * REGION_BREADTH, REGION_BREADTH, g3);
        } else if (entity.itemBag.isActive()) {
            // frameCount holds the phase that hoverEnd copied, so the frame index follows the
            // projectile's phase while the timer runs.
            TextureRegion h = sprite.chargeAnim.getFrame(frameCount);
            region = h;
            batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, h);
        } else {
            Animation anim2 = sprite.chargeAnim;
            HeroActor actor2 = entity;
            TextureRegion g4 = anim2.getFrame(actor2.speedX, actor2);
            region = g4;
            batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, g4);
        }
        // Once the target body reaches phaseIndex 2, a second frame is drawn at the body's own
        // position, keyed by the start hero's distanceTravelled rather than this hero's.
        if (entity.phase > 0) {
            PhasedSprite targetSprite = entity.targetBody;
            if (targetSprite != null && targetSprite.phaseIndex == 2) {
                batch.drawSprite(targetSprite.position.x, targetSprite.position.y,
                        entity.hitCount * REGION_BREADTH, REGION_BREADTH,
                        sprite.climbAnim.getKeyFrame(world.getStart().distanceTravelled));
            }
        }
    }

    @Override
    public void dragBegin(float f, float g) {
        // The drag callbacks draw three fixed frames: the teleport frames come from GameAssets and
        // the middle one from the hero's sprite set, all scaled by pushStrength.
        TextureRegion region = GameAssets.teleportStand;
        this.region = region;
        batch.drawSprite(f, g, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, region);
    }

    @Override
    public void dragUpdate(float f, float g) {
        TextureRegion region = sprite.landFrame;
        this.region = region;
        batch.drawSprite(f, g, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, region);
    }

    @Override
    public void dragEnd(float f, float g) {
        TextureRegion region = GameAssets.teleportGround;
        this.region = region;
        batch.drawSprite(f, g, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, region);
    }

    @Override
    public void hoverBegin(float f, float g) {
        // Follows the same three-way phase choice as pressUp but uses the grab animation. Its
        // overlay is a fixed sleep frame drawn 1.5 times wide.
        if (entity.phase == 0) {
            Animation anim = sprite.grabAnim;
            HeroActor actor = entity;
            TextureRegion g3 = anim.getFrame(actor.speedX, actor);
            region = g3;
            batch.drawSprite(f, g, entity.hitCount * 1.5F * REGION_BREADTH, REGION_BREADTH, g3);
        } else if (entity.itemBag.isActive()) {
            TextureRegion h = sprite.grabAnim.getFrame(frameCount);
            region = h;
            batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, h);
        } else {
            Animation anim2 = sprite.grabAnim;
            HeroActor actor2 = entity;
            TextureRegion g4 = anim2.getFrame(actor2.speedX, actor2);
            region = g4;
            batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, g4);
        }
        if (entity.phase > 0) {
            PhasedSprite targetSprite = entity.targetBody;
            if (targetSprite != null && targetSprite.phaseIndex == 2) {
                batch.drawSprite(targetSprite.position.x, targetSprite.position.y,
                        entity.hitCount * 1.5F * REGION_BREADTH, REGION_BREADTH,
                        sprite.sleepAnim.getFrame(1));
            }
        }
    }

    // Actions 19 and 20 launch a projectile that stops once it overlaps the opponent.
    @Override
    public void hoverEnd(float f, float g) {
        // Only action ids 19 and 20 do anything; any other id returns with the hero unchanged.
        int actionNumber = entity.actionId;
        if (actionNumber == 19) {
            // At phase 0 the projectile spawns 100 units times hitCount ahead of the hero and 12
            // below it. For example, position x 200 and hitCount -1 give offsetX 100. A new target
            // and timer replace any earlier ones each time phase 0 is seen.
            if (entity.phase == 0) {
                entity.offsetX = entity.position.x + entity.hitCount * 100.0F;
                entity.offsetY = entity.position.y - 12.0F;
                entity.hitboxWidth = 48.0F;
                entity.hitboxHeight = 32.0F;
                entity.jumpHeight = 30.0F;
                entity.targetBody = new PhasedSprite(entity.offsetX, entity.offsetY,
                        entity.hitboxWidth, entity.hitboxHeight);
                entity.itemBag = new FrameTimer(entity.targetBody.phaseIndex, 0, 1);
            }
            // pressUp and hoverBegin read this copy of the phase when they pick frames.
            frameCount = entity.phase;
            // The timer's mode is synced to the target's current phaseIndex before isActive is
            // checked below.
            entity.itemBag.setMode(entity.targetBody.phaseIndex);
            if (entity.phase > 0) {
                if (entity.itemBag.isActive()) {
                    if (!entity.dodging) {
                        // Velocity is unitScale times hitCount divided by 5, so hitCount -1 sends
                        // the target left at a fifth of unitScale. It is applied only until
                        // dodging is set by a hit.
                        entity.targetBody.setXTarget(PhasedSprite.unitScale * entity.hitCount / 5.0F);
                    }
                } else if (entity.phase == 2) {
                    // In phase 2, with the timer inactive, the target is pushed up to phaseIndex 2
                    // but never lowered from a higher one. That also turns on the overlay drawn by
                    // pressUp and hoverBegin.
                    if (entity.targetBody.phaseIndex < 2) {
                        entity.targetBody.phaseIndex = 2;
                    }
                }
            }
            // No movement happens before the projectile exists. world.alpha is the step passed to
            // updatePosition.
            if (entity.phase <= 0 || entity.targetBody == null) return;
            entity.targetBody.updatePosition(world.alpha);
            // On overlap the target stops and dodging is set, which blocks the velocity above on
            // later calls. The isRunning check starts the timer only once while contact lasts.
            if (!OverlapTester.overlaps(entity.targetBody.bounds, opponent.bounds)) return;
            entity.dodging = true;
            entity.targetBody.setXTarget(0.0F);
            if (entity.timer.isRunning()) return;
            entity.timer.start();
        } else if (actionNumber == 20) {
            // Action 20 matches action 19 except for three things. Its hitbox is wider (112
            // instead of 48), it sets velocity only once phaseIndex is 2, and it forces phaseIndex
            // 2 at phase 4 instead of phase 2.
            if (entity.phase == 0) {
                entity.offsetX = entity.position.x + entity.hitCount * 100.0F;
                entity.offsetY = entity.position.y - 12.0F;
                entity.hitboxWidth = 112.0F;
                entity.hitboxHeight = 32.0F;
                entity.jumpHeight = 30.0F;
                entity.targetBody = new PhasedSprite(entity.offsetX, entity.offsetY,
                        entity.hitboxWidth, entity.hitboxHeight);
                entity.itemBag = new FrameTimer(entity.targetBody.phaseIndex, 0, 1);
            }
            frameCount = entity.phase;
            entity.itemBag.setMode(entity.targetBody.phaseIndex);
            if (entity.phase > 0) {
                if (entity.itemBag.isActive()) {
                    if (entity.targetBody.phaseIndex == 2 && !entity.dodging) {
                        entity.targetBody.setXTarget(PhasedSprite.unitScale * entity.hitCount / 5.0F);
                    }
                } else if (entity.phase == 4) {
                    if (entity.targetBody.phaseIndex < 2) {
                        entity.targetBody.phaseIndex = 2;
                    }
                }
            }
            if (entity.phase <= 0 || entity.targetBody == null) return;
            entity.targetBody.updatePosition(world.alpha);
            if (!OverlapTester.overlaps(entity.targetBody.bounds, opponent.bounds)) return;
            entity.dodging = true;
            entity.targetBody.setXTarget(0.0F);
            if (entity.timer.isRunning()) return;
            entity.timer.start();
        }
    }

    @Override
    public void tap(float f, float g) {
        // tap, doubleTap, flingStart, flingEnd and holdStart each set comboCount: 1, 2, 1, 1 and 4
        // respectively.
        TextureRegion g2 = sprite.attackAnim.getFrame(entity.speedX, entity);
        region = g2;
        entity.comboCount = 1;
        batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, g2);
    }

    @Override
    public void doubleTap(float f, float g) {
        TextureRegion g2 = sprite.jumpAnim.getFrame(entity.speedX, entity);
        region = g2;
        entity.comboCount = 2;
        batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, g2);
    }

    @Override
    public void flingStart(float f, float g) {
        Animation anim = sprite.hurtAnim;
        HeroActor actor = entity;
        TextureRegion g2 = anim.getFrame(actor.speedX, actor);
        region = g2;
        entity.comboCount = 1;
        float g3;
        // Phases 1 and 2 draw the hurt frame 1.5 times wide; every other phase uses the plain
        // width.
        if (entity.phase != 1 && entity.phase != 2) {
            g3 = entity.hitCount * REGION_BREADTH;
            batch.drawSprite(f, g, g3, REGION_BREADTH, g2);
            return;
        }
        g3 = entity.hitCount * 1.5F * REGION_BREADTH;
        batch.drawSprite(f, g, g3, REGION_BREADTH, g2);
    }

    @Override
    public void flingEnd(float f, float g) {
        Animation anim = sprite.deathAnim;
        HeroActor actor = entity;
        TextureRegion g2 = anim.getFrame(actor.speedX, actor);
        region = g2;
        entity.comboCount = 1;
        batch.drawSprite(f, g, REGION_BREADTH * entity.hitCount, REGION_BREADTH, g2);
    }

    @Override
    public void holdStart(float f, float g) {
        Animation anim = sprite.blockAnim;
        HeroActor actor = entity;
        TextureRegion g2 = anim.getFrame(actor.speedX, actor);
        region = g2;
        entity.comboCount = 4;
        float f2;
        // Both branches use the same width. Phases 5 and 6 only lift the frame 7 units.
        if (entity.phase != 5 && entity.phase != 6) {
            f2 = REGION_BREADTH * entity.hitCount;
            batch.drawSprite(f, g, f2, REGION_BREADTH, g2);
            return;
        }
        f2 = REGION_BREADTH * entity.hitCount;
        batch.drawSprite(f, g + 7.0F, f2, REGION_BREADTH, g2);
    }

    @Override
    public void holdEnd(float f, float g) {
        // The stun frame is keyed by this hero's own distanceTravelled.
        TextureRegion region = sprite.stunAnim.getKeyFrame(entity.distanceTravelled);
        this.region = region;
        batch.drawSprite(f, g, entity.hitCount * REGION_BREADTH, REGION_BREADTH, region);
    }

    @Override
    public void reset() {
        // Starts a batch on the atlas; the drawSprite calls that follow are queued against this
        // texture until resume ends the batch.
        batch.beginBatch(pendingAction);
    }

    @Override
    public void pause() {
        // Reloads the atlas texture without touching the batch.
        pendingAction.reload();
    }

    @Override
    public void resume() {
        batch.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown key their frames by the world's alpha instead of the hero's speedX.
        TextureRegion region = sprite.swingAnim.getFrame(world.alpha, entity);
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void moveDown(float x, float y) {
        TextureRegion region = sprite.dashAnim.getFrame(world.alpha, entity);
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        TextureRegion region = sprite.knockdownFrame;
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void moveRight(float x, float y) {
        TextureRegion region = sprite.guardFrame;
        region = region;
        // moveRight, zoomIn and zoomOut draw their fixed frames 5 units lower than the given
        // point.
        batch.drawSprite(x, y - 5.0F, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        TextureRegion region = sprite.hitFrame;
        region = region;
        batch.drawSprite(x, y - 5.0F, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        TextureRegion region = sprite.knockdownFrame;
        region = region;
        batch.drawSprite(x, y - 5.0F, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        TextureRegion region = sprite.fallFrame;
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        TextureRegion region = sprite.turnFrame;
        region = region;
        // rotateRight and the vertical scroll callbacks scale width by pushStrength, while the
        // other move and rotate callbacks use hitCount.
        batch.drawSprite(x, y, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        TextureRegion region = sprite.flinchFrame;
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        TextureRegion region = sprite.rollFrame;
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.pushStrength, REGION_BREADTH, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        TextureRegion region = sprite.walkAnim.getKeyFrame(entity.distanceTravelled);
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH * entity.hitCount, REGION_BREADTH, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // The caller supplies the size here: the width is multiplied by hitCount and the height is
        // used as given.
        TextureRegion region = sprite.walkAnim.getKeyFrame(entity.distanceTravelled);
        region = region;
        batch.drawSprite(x, y, width * entity.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        TextureRegion region = sprite.runAnim.getKeyFrame(entity.distanceTravelled);
        region = region;
        // The width is fixed at -128 whatever the hero's hitCount, while setScale below draws the
        // same run frame at +128.
        batch.drawSprite(x, y, -REGION_BREADTH, REGION_BREADTH, region);
    }

    @Override
    public void setScale(float x, float y) {
        TextureRegion region = sprite.runAnim.getKeyFrame(entity.distanceTravelled);
        region = region;
        batch.drawSprite(x, y, REGION_BREADTH, REGION_BREADTH, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // The shadow frame is 64 units tall, and the caller's scale multiplies only its width;
        // setTint does the same at 32.
        batch.drawSprite(x, y, scale * 64.0F, 64.0F, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        batch.drawSprite(x, y, scale * 32.0F, 32.0F, sprite.shadow);
    }
}
