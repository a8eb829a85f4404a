/*
 * Draws the hero's animation frames and effects through a shared SpriteBatcher in response to
 * input callbacks. Most callbacks pick a TextureRegion from the hero's sprite set, store it in
 * region and draw it at the given point; the width is 128 scaled by hitCount or pushStrength.
 * reset begins a batch on the atlas texture and resume ends it, so the draw callbacks belong
 * between those two calls. hoverEnd is the one callback that moves game state: for action 20 it
 * builds a PhasedSprite effect with a FrameTimer, steps its phaseIndex up as the hero's phase
 * advances, moves it and tests it against the enemy's bounds. hoverBegin then reads phase and
 * phaseIndex to choose which effect frames to draw.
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

public class UnitRenderer5 extends InputListener
{

    /**
     * The enemy is whichever of the level's start and end actors is not this hero; if the hero is
     * neither, the start actor is used. Setting stunned here makes scrollLeft use swingAnim
     * instead of walkAnim until stunned is cleared.
     */
    public UnitRenderer5(final SpriteBatcher background, final GameActor level, final HeroActor hero)
    {
        this.background = background;
        this.level = level;
        player = hero;
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        enemy = hero == level.getStart() ? level.getEnd() : level.getStart();
        hero.rolling = true;
        hero.stunned = true;
    }

    @Override
    public void pressDown(float x, float y)
    {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // The width is pushStrength times 128, so a pushStrength of 2 draws the frame 256 wide.
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 256, 128, region);
    }

    @Override
    public void dragBegin(float x, float y)
    {
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y)
    {
        region = sprite.landFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y)
    {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        // At phase 0 only the hero's grab frame is drawn; the effect branches below need a later
        // phase.
        if (player.phase == 0)
        {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128, region);

        } else
        {
            if (player.itemBag.isActive())
            {
                // keep showing the frame stored when the phase was last advanced
                region = sprite.grabAnim.getFrame(frameCount);
                background.draw(x, y, player.hitCount * 128, 128, region);

            } else
            {
                region = sprite.grabAnim.getFrame(player.speedX, player);
                background.draw(x, y, player.hitCount * 128, 128, region);
                // Phases 2 to 8 map to climbAnim frames 0 to 6, drawn at the effect's position;
                // phase 5, for example, shows frame 3.
                if (player.phase >= 2 && player.phase <= 8)
                {
                    background.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 128, 128, sprite.climbAnim.getFrame(player.phase - 2));
                }
                if (player.phase >= 9 && player.phase <= 11)
                {
                    background.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 256, 128, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
                }
            }
        }
        // This check does not depend on the itemBag branch above, so at phaseIndex 2 the sleep
        // frame can be drawn a second time in the same call.
        if (player.phase > 0 && player.targetBody != null)
        {
            if (player.targetBody.phaseIndex == 2)
            {
                background.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 256, 128, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));

            } else if (player.targetBody.phaseIndex == 3)
            {
                // charge effect drawn at double its own size
                TextureRegion chargeFrame = sprite.sitAnim.getKeyFrame(level.alpha);
                if (!sprite.sitAnim.done)
                {
                    // The frame is drawn at twice its own size, so a 64 by 32 frame becomes 128
                    // times hitCount wide and 64 tall; nothing is drawn once sitAnim reports done.
                    background.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * chargeFrame.width * 2, chargeFrame.height * 2, chargeFrame);
                }
            }

        }


    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // Only action ids 19, 20 and 7 do anything here; any other id leaves the hero unchanged.
        switch (player.actionId)
        {
            case 19:
                player.comboCount = 5;
                player.onTouchEnd(0.02f, 7);
                // jumpHeight is only overwritten while the hero is still at phase 0.
                if (player.phase == 0) player.jumpHeight = 96;
                return;
            case 20:
                // Phase 0 builds a fresh effect: it sits 17 units per hitCount back on the x axis
                // and 70 above the hero, with a 192 by 128 hitbox. sitAnim is restarted so the
                // phaseIndex 3 branch in hoverBegin plays from its first frame.
                if (player.phase == 0)
                {
                    player.offsetX = player.position.x - 17 * player.hitCount;
                    player.offsetY = player.position.y + 70;
                    player.hitboxWidth = 128f * 1.5f;
                    player.hitboxHeight = 128;
                    player.jumpHeight = 40;
                    player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                    sprite.sitAnim.restart();
                }

                // The phase is stored before any other step so that hoverBegin can keep showing
                // this frame while itemBag stays active.
                frameCount = player.phase;
                // targetBody and itemBag are only created in the phase 0 branch, so for action 20
                // a call at phase 0 has to come before any call at a later phase.
                player.itemBag.setMode(player.targetBody.phaseIndex);
                if (player.phase > 0)
                {

                    if (player.itemBag.isActive())
                    {
                        if (player.targetBody.phaseIndex == 2 && !player.dodging)
                            player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                    } else
                    {
                        // phaseIndex only ratchets up here: phase 2 raises it to at least 0, phase
                        // 8 to at least 1 and phase 12 to at least 2; it is never lowered.
                        if (player.phase == 2 && player.targetBody.phaseIndex < 0) player.targetBody.phaseIndex = 0;
                        if (player.phase == 8 && player.targetBody.phaseIndex < 1) player.targetBody.phaseIndex = 1;
                        if (player.phase == 12 && player.targetBody.phaseIndex < 2) player.targetBody.phaseIndex = 2;
                        //scale effect position
                        if (player.phase >= 9 && player.phase <= 11)
                        {

                            // The shift scales with alpha relative to 0.04; at alpha 0.02 the
                            // effect moves 13.5 units times hitCount on x and 12 units down.
                            float change = 27 * level.alpha / 0.04f;
                            player.targetBody.position.x += change * player.hitCount;
                            float change2 = 24 * level.alpha / 0.04f;
                            player.targetBody.position.y -= change2;
                            // The bounds' lower-left corner is rebuilt as position minus half the
                            // bounds size, which keeps the overlap box centred on the moved
                            // position.
                            player.targetBody.bounds.lowerLeft.set(player.targetBody.position);
                            player.targetBody.bounds.lowerLeft.sub(player.targetBody.bounds.width / 2f, player.targetBody.bounds.height / 2f);

                        }

                    }

                }

                if (player.phase > 0 && player.targetBody != null)
                {
                    // The effect is advanced by alpha before the overlap test, so the test uses
                    // this step's position.
                    player.targetBody.updatePosition(level.alpha);
                    if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds))
                    {

                        // Only overlaps from phase 12 on count. dodging stops the setXTarget call
                        // in the active branch above, the x target is zeroed, and the timer is
                        // started only if it is not already running.
                        if (player.phase >= 12)
                        {
                            player.dodging = true;
                            player.targetBody.setXTarget(0);
                            if (!player.timer.isRunning()) player.timer.start();
                        }
                    }

                }

                return;
            case 7:
                // Action 7 mirrors action 19 but with a combo count of 1 and onTouchStart in place
                // of onTouchEnd.
                player.comboCount = 1;
                player.onTouchStart(5, 0.02f, 4);
                if (player.phase == 0) player.jumpHeight = 96;
        }
    }

    @Override
    public void tap(float x, float y)
    {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Apart from drawing, tap sets the combo count to 2 and doubleTap sets it to 1.
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        if (player.phase == 0) player.jumpHeight = 35;
        player.comboCount = 3;
        // The fling frames are widened: 1.5 times 128 gives 192 here, and flingEnd's 3.5 factor
        // gives 448, both times hitCount.
        background.draw(x, y, player.hitCount * 128 * 1.5f, 128, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 0) player.jumpHeight = 128;

        background.draw(x, y, player.hitCount * 128 * 3.5f, 128, region);
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, player);

        // Phases 1 to 4 map to wakeAnim frames 0 to 3, drawn 192 wide and offset 64 units times
        // hitCount on x, before the hero's block frame.
        if (player.phase >= 1 && player.phase <= 4)
        {
            background.draw(x + 64 * player.hitCount, y, 192 * player.hitCount, 128, sprite.wakeAnim.getFrame(player.phase - 1));
        }
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void reset()
    {
        // The batch is bound to the atlas texture taken from the hero's idle animation in the
        // constructor.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y)
    {

        if (player.phase > 1)
        {
            // Phases above 3 drop back to 2; phases 0 to 3 are left as they are, so phase 5, for
            // example, becomes 2.
            if (player.phase > 3) player.phase = 2;
        }

        region = sprite.stunAnim.getFrame(level.alpha, player);

        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause()
    {
        // The atlas texture is disposed here, so it has to be valid again before reset begins
        // another batch on it.
        texture.dispose();
    }

    @Override
    public void resume()
    {
        background.endBatch();
    }

    @Override
    public void clear()
    {

    }

    @Override
    public void setColor(float x, float y, float scale)
    {
        // The shadow is drawn 96 wide times scale and 4 units below the point; setTint draws the
        // same shadow at 32.
        background.draw(x, y - 4, 96 * scale, 96, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale)
    {
        background.draw(x, y, 32 * scale, 32, sprite.shadow);
    }

    @Override
    public void moveUp(float x, float y)
    {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);


    }


    @Override
    public void moveDown(float x, float y)
    {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);

    }

    @Override
    public void moveLeft(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);

    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y)
    {
        region = sprite.fallFrame;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y)
    {
        region = sprite.turnFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y)
    {
        region = sprite.rollFrame;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y)
    {
        // The key frame is chosen by distanceTravelled instead of time, so the frame only changes
        // as the hero moves.
        region = (player.stunned ? sprite.swingAnim : sprite.walkAnim).getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float w, float h)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Only the width is scaled by hitCount; the height is used as passed in.
        background.draw(x, y, w * player.hitCount, h, region);
    }

    @Override
    public void setPosition(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // setPosition always passes a width of -128 and setScale a width of 128, whatever hitCount
        // is.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }
}
