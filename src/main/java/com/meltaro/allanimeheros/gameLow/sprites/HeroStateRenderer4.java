/*
 * Draws a hero's sprite frames in response to input callbacks, and in hoverEnd advances a
 * secondary PhasedSprite that the hero launches. The constructor caches the batch, world and hero
 * along with the hero's idleAnim sprite set, and takes as opponent whichever of the world's start
 * and end actors is not this hero. Most handlers pick a frame from that sprite set and draw it at
 * the given point, sized from hero.hitCount or hero.pushStrength, often also setting comboCount
 * and, at phase 0, jumpHeight. hoverEnd writes frameCount and the hero's targetBody, itemBag,
 * dodging and timer, which hoverBegin reads to choose and place overlay frames. reset() calls
 * beginBatch on the atlas texture, resume() calls endBatch, and pause() disposes that texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HeroStateRenderer4 extends InputListener {
    engine.graphics.SpriteBatcher batch;
    com.meltaro.allanimeheros.gameLow.GameActor world;
    com.meltaro.allanimeheros.gameLow.HeroActor hero;
    /**
     * Atlas texture of the hero's sprite set; reset() begins the batch on it and pause() disposes
     * it.
     */
    engine.graphics.Texture frameRegion;
    /**
     * The other actor of the world's start/end pair; hoverEnd tests the launched body against its
     * bounds.
     */
    com.meltaro.allanimeheros.gameLow.HeroActor opponent;

    public HeroStateRenderer4(SpriteBatcher batch, GameActor world, HeroActor Destination) {
        // Each chained assignment fills both the inherited field and this class's own copy with
        // the same reference.
        this.background = this.batch = batch;
        this.level = this.world = world;
        this.player = this.hero = Destination;

        this.sprite = hero.idleAnim;
        this.texture = frameRegion = sprite.atlas;
        // Example: if the given hero is world.getStart(), the opponent is world.getEnd(), and
        // otherwise it is world.getStart().
        this.enemy = opponent = (Destination == world.getStart()) ? world.getEnd() : world.getStart();
        this.player.blocking = true;
    }

    @Override
    public void pressDown(float x, float y) {
        TextureRegion region = this.region = sprite.castAnim.getFrame(hero.speedX, hero);
        // Width scales with pushStrength, so a value of 2 gives a 256-wide, 128-high frame.
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        TextureRegion region = this.region = sprite.chargeAnim.getFrame(hero.speedX, hero);
        // comboCount 11 here, against 3 or 7 in the other attack handlers; jumpHeight is only set
        // when the hero is at phase 0.
        hero.comboCount = 11;
        if (hero.phase == 0)
            hero.jumpHeight = 100.0F;
        // Drawn 32 units higher and at the larger 192 size, so hitCount 1 gives a 192 by 192
        // frame.
        batch.draw(x, y + 32, hero.hitCount * 192, 192, region);
    }

    @Override
    public void dragBegin(float x, float y) {
        TextureRegion region = this.region = GameAssets.teleportStand;
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        TextureRegion region = this.region = sprite.landFrame;
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        TextureRegion region = this.region = GameAssets.teleportGround;
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        TextureRegion region;
        // At phase 0 nothing has been launched yet, so only the grab frame picked by the hero's
        // speed is drawn.
        if (hero.phase == 0) {
            region = this.region = sprite.grabAnim.getFrame(hero.speedX, hero);
            batch.draw(x, y, hero.hitCount * 128, 128, region);
        } else {
            if (hero.itemBag.isActive()) {
                // While the item timer is active the frame is fixed by frameCount, the phase that
                // hoverEnd last stored, instead of following speed.
                region = this.region = sprite.grabAnim.getFrame(frameCount);
                batch.draw(x, y, hero.hitCount * 128, 128, region);
            } else {
                region = this.region = sprite.grabAnim.getFrame(hero.speedX, hero);
                batch.draw(x, y, hero.hitCount * 128, 128, region);
            }
            if (hero.phase >= 6) {
                // Offset by hitCount * 64, half of the 128 width, so with hitCount 1 the body
                // frame starts 64 units to the right.
                float spritePosX = x + (hero.hitCount * 64);
                region = sprite.bodyFrame;
                batch.draw(spritePosX, y, hero.hitCount * 128, 128, region);
            }
        }

        // Overlay for the launched body, drawn at its own x and 30 units below y; phaseIndex
        // values other than 2 and 3 draw nothing.
        if (hero.phase > 0 && hero.targetBody != null) {
            float spritePosX;
            switch (hero.targetBody.phaseIndex) {
                case 2:
                    spritePosX = hero.targetBody.position.x;
                    region = sprite.edgeFrame;
                    batch.draw(spritePosX, y - 30, hero.hitCount * 128, 128, region);
                    break;
                case 3:
                    if (hero.phase >= 8 && hero.phase <= 13) {
                        spritePosX = hero.targetBody.position.x;
                        // Phases 8 to 13 map to wake frames 0 to 5; for example, phase 10 shows
                        // frame 2.
                        region = sprite.wakeAnim.getFrame(hero.phase - 8);
                        batch.draw(spritePosX, y - 30, hero.hitCount * 128, 128, region);
                    }
                    break;
            }
        }
    }


    @Override
    public void hoverEnd(float x, float y) {
        // All launch and update logic runs only for actionId 20; any other action leaves the state
        // untouched.
        if (hero.actionId == 20) {
            if (hero.phase == 0) {
                // The body spawns 100 units ahead of the hero in the hitCount direction, so
                // hitCount -1 puts it at position.x - 100.
                hero.offsetX = hero.position.x + (hero.hitCount * 100);
                hero.offsetY = hero.position.y;
                hero.hitboxWidth = 32;
                hero.hitboxHeight = 32;
                hero.jumpHeight = 20.0F;
                hero.targetBody = new PhasedSprite(
                        hero.offsetX,
                        hero.offsetY,
                        hero.hitboxWidth,
                        hero.hitboxHeight);

                // A fresh timer is built from the new body's phaseIndex, so each phase-0 pass
                // replaces both the body and its timer.
                hero.itemBag = new FrameTimer(hero.targetBody.phaseIndex, 0, 1);
            }
            // Phase shown while the timer holds the frame
            frameCount = hero.phase;

            //----------------------------------------------------
            // Update Animation State each frame
            //----------------------------------------------------

            hero.itemBag.setMode(hero.targetBody.phaseIndex);         // Switch Modes
            // Once launched, an active timer at phaseIndex 2 drives the body sideways at unitScale
            // * hitCount / 5, unless a hit has already set dodging.
            if (hero.phase > 0) {
                if (hero.itemBag.isActive()) {
                    if (hero.targetBody.phaseIndex == 2) {
                        if (!hero.dodging) {
                            hero.targetBody.setXTarget(PhasedSprite.unitScale * hero.hitCount / 5.0F);
                        }
                    }
                } else {
                   // With the timer idle at phase 7, any phaseIndex below 2 is raised to 2, which
                   // hoverBegin draws with edgeFrame.
                   if (hero.phase == 7 &&
                           hero.targetBody.phaseIndex < 2) {
                       hero.targetBody.phaseIndex = 2;
                   }
                }
            }

            //----------------------------------------------------
            // Update Collision State
            //----------------------------------------------------

            if (hero.phase > 0 && hero.targetBody != null) {
                // Position is advanced by world.alpha before the overlap test, so the test sees
                // this frame's place.
                hero.targetBody.updatePosition(world.alpha);
                if (OverlapTester.overlaps(hero.targetBody.bounds, opponent.bounds)) {
                    // Only a phase-7 overlap counts: it sets dodging, which stops later sideways
                    // targeting, zeroes the x target and starts the hero timer if it is not
                    // already running.
                    if (hero.phase == 7) {
                        hero.dodging = true;
                        hero.targetBody.setXTarget(0);
                        if (!hero.timer.isRunning())
                            hero.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        TextureRegion region = this.region = sprite.attackAnim.getFrame(hero.speedX, hero);
        // Sets comboCount to 3 and leaves jumpHeight unchanged, unlike the jump and fling
        // handlers.
        hero.comboCount = 3;
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        TextureRegion region = this.region = sprite.jumpAnim.getFrame(hero.speedX, hero);
        if (hero.phase == 0)
            hero.jumpHeight = 35.0F;
        hero.comboCount = 3;
        // Uses a 192 width with a 128 height, so the frame is stretched sideways rather than
        // scaled up.
        batch.draw(x, y, hero.hitCount * 192, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        TextureRegion region = this.region = sprite.hurtAnim.getFrame(hero.speedX, hero);
        if (hero.phase == 0)
            hero.jumpHeight = 35.0F;
        hero.comboCount = 3;
        batch.draw(x, y, hero.hitCount * 192, 128, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        TextureRegion region = this.region = sprite.deathAnim.getFrame(hero.speedX, hero);
        if (hero.phase == 0)
            hero.jumpHeight = 110.0F;
        // Gives the highest jumpHeight, 110 at phase 0, with comboCount 7.
        hero.comboCount = 7;
        batch.draw(x, y, hero.hitCount * 128, 128, region);

        // Phases 6 to 8 map to climb frames 0 to 2, drawn one frame width to the side and 32 units
        // up at size 192.
        if (hero.phase >= 6 && hero.phase <= 8) {
            region = sprite.climbAnim.getFrame(hero.phase - 6);
            batch.draw(x + hero.hitCount * 128, y + 32, hero.hitCount * 192, 192, region);
        }
    }

    @Override
    public void holdStart(float x, float y) {
        TextureRegion region = this.region = sprite.blockAnim.getFrame(hero.speedX, hero);
        if(hero.phase == 0)
            hero.jumpHeight = 100.0F;
        hero.comboCount = 3;
        batch.draw(x, y, hero.hitCount * 128, 128, region);

        // Phases 3 to 5 map to sleep frames 0 to 2, drawn one 128 width beside the block frame.
        if (hero.phase >= 3 && hero.phase <= 5) {
            region = sprite.sleepAnim.getFrame(hero.phase - 3);
            batch.draw(x + hero.hitCount * 128, y, hero.hitCount * 128, 128, region);
        }
    }

    @Override
    public void reset() {
        batch.beginBatch(frameRegion);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Stun, swing and dash frames are chosen by world.alpha instead of the hero's speedX.
        TextureRegion region = this.region = sprite.stunAnim.getFrame(world.alpha, hero);
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        frameRegion.dispose();
    }

    @Override
    public void resume() {
        batch.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        TextureRegion region = this.region = sprite.swingAnim.getFrame(world.alpha, hero);
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        TextureRegion region = this.region = sprite.dashAnim.getFrame(world.alpha, hero);
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        TextureRegion region = this.region = sprite.knockdownFrame;
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        TextureRegion region = this.region = sprite.guardFrame;
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        TextureRegion region = this.region = sprite.hitFrame;
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        TextureRegion region = this.region = sprite.knockdownFrame;
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        TextureRegion region = this.region = sprite.fallFrame;
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        TextureRegion region = this.region = sprite.turnFrame;
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        TextureRegion region = this.region = sprite.flinchFrame;
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        TextureRegion region = this.region = sprite.rollFrame;
        batch.draw(x, y, hero.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // Walk and run frames are picked by distance travelled, so they advance with movement
        // rather than time.
        TextureRegion region = this.region = sprite.walkAnim.getKeyFrame(hero.distanceTravelled);
        batch.draw(x, y, hero.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        TextureRegion region = this.region = sprite.walkAnim.getKeyFrame(hero.distanceTravelled);
        // The given width is multiplied by hitCount, so width 64 with hitCount -1 gives -64.
        batch.draw(x, y, width * hero.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        TextureRegion region = this.region = sprite.runAnim.getKeyFrame(hero.distanceTravelled);
        // Same run frame as setScale but with width -128 instead of 128.
        batch.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        TextureRegion region = this.region = sprite.runAnim.getKeyFrame(hero.distanceTravelled);
        batch.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float r, float g, float b) {
        // The r and g arguments serve as the draw position and b scales the width, so b = 1 draws
        // the shadow 64 by 64.
        batch.draw(r, g, b * 64, 64, sprite.shadow);

    }

    @Override
    public void setTint(float r, float g, float b) {
        // Same shadow draw at half size: b = 1 gives 32 by 32.
        batch.draw(r, g, b * 32, 32, sprite.shadow);
    }
}
