/*
 * Handles the same hero callbacks as a fixed-size variant: frames come from the hero's idleAnim
 * set but are drawn at set pixel sizes, mostly 128 square, widened in certain phases. hoverEnd
 * runs a phased skill for actionId 20: at phase 0 it creates a PhasedSprite target body beside the
 * hero and a FrameTimer in itemBag, and later phases steer that body, move it with level.alpha and
 * test it against the enemy's bounds. hoverBegin draws the grab frame and, once a target body
 * exists, the body's effect, using frameCount that hoverEnd stores. Because of this, hoverEnd at
 * phase 0 must run before later-phase calls.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HeroSkillRenderer extends InputListener
{
    public HeroSkillRenderer(SpriteBatcher background, GameActor level, HeroActor player)
    {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;

        this.texture = sprite.atlas;

        // The enemy is the level's start or end actor that is not the player, fetched through
        // getStart and getEnd and compared by reference.
        this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.rolling = true;
    }

    @Override
    public void pressDown(float x, float y)
    {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // The width is pushStrength * 128 and the height is fixed at 128, ignoring the region's
        // own size.
        background.drawSprite(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        region = sprite.chargeAnim.getFrame(player.speedX, player);

        // Phase 0 primes jumpHeight 300 and comboCount 6. Phases 5 to 11 draw the charge frame 448
        // wide, shifted 160 * hitCount (x + 160 at hitCount 1), and other phases draw it 128 wide
        // at x.
        if(player.phase == 0) {player.jumpHeight = 300;  player.comboCount = 6;}
        if(player.phase >= 5 && player.phase <=11)
        {
            background.drawSprite(x + 160 * player.hitCount, y, 448 * player.hitCount, 128, region);
        }
        else
        {
            background.drawSprite(x , y, 128 * player.hitCount, 128, region);
        }
    }

    @Override
    public void dragBegin(float x, float y)
    {
        // The drag callbacks draw the shared teleport stills at begin and end and landFrame in
        // between, 128 high and 128 * pushStrength wide.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y)
    {
        region = sprite.landFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragEnd(float x, float y)
    {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        // Phase 0 always uses the speed-driven grab frame. Later phases use the frameCount index
        // while itemBag is active and the speed-driven frame otherwise. All three branches draw
        // 256 * hitCount by 192 at y + 32.
        if(player.phase == 0)
        {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y + 32, 256 * player.hitCount, 192, region);
        }
        else
        {
            if(player.itemBag.isActive())
            {
                // frameCount holds the phase number hoverEnd last stored, so this grab frame
                // follows the skill phase rather than speed.
                region = sprite.grabAnim.getFrame(frameCount);
                background.drawSprite(x, y + 32, 256 * player.hitCount, 192, region);
            }
            else
            {
                region = sprite.grabAnim.getFrame(player.speedX, player);
                background.drawSprite(x, y + 32, 256 * player.hitCount, 192, region);
            }
        }
        // The effect is drawn at the target body's own position, not at x, y, and only while its
        // phaseIndex is 0 or more.
        if(player.phase > 0)
        {

            if(player.targetBody != null)
            {
                if(player.targetBody.phaseIndex >= 0)
                {
                    background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, 192 * player.hitCount, 128, sprite.climbAnim.getKeyFrame(player.distanceTravelled));
                }
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // Only actionId 20 runs the skill; any other id returns with no change.
        if (player.actionId == 20)
        {
            // first phase: create the target body in front of the hero
            if (player.phase == 0) 
            { 
                // The body is placed 100 * hitCount from the hero horizontally at the same y: a
                // hero at x 200 gives offsetX 300 with hitCount 1, or 100 with hitCount -1.
                player.offsetX = player.position.x + (100 * player.hitCount);
                player.offsetY = player.position.y;
                player.hitboxWidth = 192;
                player.hitboxHeight = 64;
                player.jumpHeight = 40;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,  player.hitboxWidth, player.hitboxHeight);
                // Each phase-0 call replaces itemBag with a fresh FrameTimer seeded from the new
                // body's phaseIndex, so restarting the skill drops the earlier timer.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex,0, 1);
            }
            // frameCount is refreshed on every call, and the timer's mode then follows the body's
            // current phaseIndex; hoverBegin and later phases read both.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if(player.phase > 0)
            {           
                // While the timer is active and the body is at phaseIndex 2, each call sets an x
                // target of hitCount * unitScale / 5 unless dodging is set, so once dodging turns
                // true this push stops.
                if(player.itemBag.isActive())
                {
                    if(player.targetBody.phaseIndex == 2)
                    {
                        if(!player.dodging)
                        {
                            player.targetBody.setXTarget((player.hitCount * PhasedSprite.unitScale) / 5f);
                        }
                    }
                }
                else
                {
                    // When the timer is inactive, phase 7 raises phaseIndex to 2 if it is lower; a
                    // higher index is kept.
                    if(player.phase == 7)
                    {
                        if(player.targetBody.phaseIndex < 2)
                        {
                            player.targetBody.phaseIndex = 2;
                        }
                    }
                }
            }
            if(player.phase > 0)
            {
                if(player.targetBody != null)
                {                
                    // The position is advanced with level.alpha before the overlap test, so the
                    // test sees this call's position.
                    player.targetBody.updatePosition(level.alpha);
                    if(OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds))
                    {
                        // A hit counts only at phase 7: it sets dodging, zeroes the x target and
                        // starts player.timer if it is not already running. dodging is not cleared
                        // anywhere in this method.
                        if(player.phase == 7)
                        {    
                            player.dodging = true;
                            player.targetBody.setXTarget(0);
                            if(!player.timer.isRunning())
                            {
                                player.timer.start();
                            }
                        }
                    }
                }    
            }
        }    
    }

    @Override
    public void tap(float x, float y)
    {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        // tap draws 192 wide at phases 1 to 3 and 128 otherwise; comboCount resets to 1 in either
        // case.
        if(player.phase >= 1 && player.phase <= 3)
        {
            background.drawSprite(x, y, 192 * player.hitCount, 128, region);
        }
        else
        {
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }
    }

    @Override
    public void doubleTap(float x, float y)
    {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        // Only phase 1 widens the jump frame to 192.
        background.drawSprite(x, y, player.phase == 1 ? 192 * player.hitCount : 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        // comboCount is set to 4 on every call, not only at phase 0, and the frame is always drawn
        // 192 wide.
        player.comboCount = 4;
        background.drawSprite(x, y, 192 * player.hitCount, 128, region);
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, player);

        if(player.phase == 0) {player.jumpHeight = 35;}
        // Phase 0 sets jumpHeight 35. Phases 4 to 7 add a sleepAnim frame at phase - 4, so phase 4
        // shows frame 0 and phase 7 frame 3, offset by 42 * hitCount and drawn at y + 32.
        if(player.phase >= 4 && player.phase <= 7)
        {
            background.drawSprite(x, y, 192 * player.hitCount, 128, region);
            background.drawSprite(x + 42 * player.hitCount, y + 32, 192 * player.hitCount, 128, sprite.sleepAnim.getFrame(player.phase - 4));
        }
        else
        {
            background.drawSprite(x, y, 128 * player.hitCount, 128, region);
        }
    }

    @Override
    public void reset()
    {
        // beginBatch here pairs with endBatch in resume, and pause reloads this same atlas
        // texture.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y)
    {
        // The stun frame follows distanceTravelled through getKeyFrame rather than speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void pause()
    {
        texture.reload();
    }

    @Override
    public void resume()
    {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y)
    {
        // The swing and dash frames are driven by level.alpha, not by the hero's speed.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveDown(float x, float y)
    {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float x, float y)
    {
        // moveLeft, rotateLeft and zoomOut each draw knockdownFrame with identical code, so a
        // change to one usually belongs in all three.
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateRight(float x, float y)
    {
        // rotateRight and the scroll up and down stills scale width by pushStrength rather than
        // hitCount.
        region = sprite.turnFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float x, float y)
    {
        region = sprite.rollFrame;
        background.drawSprite(x, y, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128 * player.hitCount, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width and height are used, with only the width multiplied by hitCount.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is -128, while setScale draws the same runAnim frame at +128; neither applies
        // hitCount.
        background.drawSprite(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, 128, 128, region);
    }

    @Override
    public void clear()
    {

    }

    @Override
    public void setColor(float x, float y, float alpha)
    {
        // The shadow width follows alpha, e.g. 0.5 gives 32 by 64, while setTint uses scale * 32
        // by 32.
        background.drawSprite(x, y, 64 * alpha, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale)
    {
        background.drawSprite(x, y, scale * 32, 32, sprite.shadow);
    }
}
