/*
 * Turns each input-listener callback into drawing one of the player's sprite frames at the given
 * coordinates through the shared sprite batcher. Most callbacks take a frame from the animation
 * set held in sprite (the player's idleAnim) and draw it at twice its size, with the width
 * multiplied by player.hitCount or player.pushStrength. Many callbacks read player.phase to pick
 * frames, and at phase 0 they reset player fields such as comboCount and jumpHeight. hoverEnd runs
 * game logic instead of drawing: it creates a target body, moves it, and checks whether it
 * overlaps the enemy. Drawing relies on reset beginning a batch with the atlas texture and resume
 * ending it.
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
 THIS CLASS handles the Responsibility
 of drawing each State of the character,
 when in different actions
 */
public class KingFighter extends InputListener
{
    /**
     * The enemy is found by comparing references: if the player is level.startPos the enemy is
     * endPos, and otherwise it is startPos. stunned starts as true, so scrollLeft draws swing
     * frame 0 until something clears it.
     */
    public KingFighter(SpriteBatcher background, GameActor game, HeroActor player)
    {
        this.background = background; this.level = game;
        this.player = player;
        this.sprite = player.idleAnim; texture = sprite.atlas;
        enemy = (player == level.startPos) ? level.endPos : level.startPos;

        this.player.stunned = this.player.rolling = true;
    }
    // ==========================
    //            (+_+)
    // DRAWS THE PLAYER CHARACTER HERE
    //           |---|

    @Override
    public void pressDown(float x, float y)
    {
        // The frame is chosen from the player's speed. The width is scaled by pushStrength rather
        // than hitCount, so a 32x48 frame with pushStrength 1 is drawn at 64x96.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        // At phase 0, and when the item bag is inactive, the frame follows speedX. While the bag
        // is active, the frame is frameCount, the phase that hoverEnd last stored.
        if (player.phase == 0)
        {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
        }

        else if (player.itemBag.isActive())
        {
            // special move animates on the stored frame
            region = sprite.chargeAnim.getFrame(frameCount);
            background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
        }

        else
        {
            region = sprite.chargeAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
        }

        // Destination Point (Target)
        if ( (player.phase > 0) && ((player.targetBody != null) && ((player.targetBody.phaseIndex == 0) || (player.targetBody.phaseIndex == 2))) )
        {
            // The target is drawn only after phase 0, and only while it is in phaseIndex 0 or 2.
            // It uses sitAnim frame phase-1, so phase 1 shows frame 0, at 192 by 128 with the
            // width scaled by hitCount.
            background.drawSprite(player.targetBody.position.x, player.targetBody.position.y,
                    player.hitCount * 192, 128, sprite.sitAnim.getFrame(player.phase - 1));
        }
    }

    @Override
    public void dragBegin(float x, float y)
    {
        // The teleport frames come from the shared GameAssets rather than the player's animation
        // set.
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void dragUpdate(float x, float y)
    {
        region = sprite.landFrame;
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void dragEnd(float x, float y)
    {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        // The body here is drawn 64 units above y at three times the frame size, with the same
        // three-way frame choice as pressUp.
        if (player.phase == 0)
        {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y + 64, region.width * 3 * player.hitCount, region.height * 3, region);
        }
        else if (player.itemBag.isActive())
        {
            region = sprite.grabAnim.getFrame(frameCount);
            background.drawSprite(x, y + 64, region.width * 3 * player.hitCount, region.height * 3, region);
        }
        else
        {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.drawSprite(x, y + 64, region.width * 3 * player.hitCount, region.height * 3, region);
        }

        // The charge overlay follows the phase but is capped at frame 8, so phase 10 still shows
        // frame 8.
        if (player.phase < 8)
            background.drawSprite(x, y, player.hitCount * 128, 128, sprite.chargeAnim.getFrame(player.phase));
        else
            background.drawSprite(x, y, player.hitCount * 128, 128, sprite.chargeAnim.getFrame(8));

        // From phase 6 on, the target shows lieAnim frame phase-6: phase 6 gives frame 0 and phase
        // 9 gives frame 3.
        if ( (player.phase >= 6) && ((player.targetBody != null) && (player.targetBody.phaseIndex >= 0)) )
            background.drawSprite(player.targetBody.position.x, player.targetBody.position.y,
                player.hitCount * 128, 256, sprite.lieAnim.getFrame(player.phase - 6));
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // activate the action item while its phases run
        if (player.actionId == 19)
        {
            // Every call at phase 0 builds a new target body 100 units ahead of the player.
            // hitCount sets which side it lands on. The body gets a 120x32 hitbox, and a new
            // FrameTimer is seeded from the body's phaseIndex.
            if (player.phase == 0)
            {
                // special item created here
                player.offsetX = player.position.x + (100 * player.hitCount);
                player.offsetY = player.position.y;
                player.hitboxWidth = 120.0f;
                player.hitboxHeight = 32.0f;
                player.jumpHeight = 20.0f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,
                        player.hitboxWidth, player.hitboxHeight);

                //references the only target
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }

            // frameCount stores the phase so that pressUp and hoverBegin can show the matching
            // frame while the item bag is active.
            frameCount = player.phase;
            // The item bag's mode is synced to the target's phaseIndex on every call, before the
            // bag's isActive state is read below.
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0)
            {
                // While the bag is active and the target is in phaseIndex 2, the target is pushed
                // toward unitScale*hitCount/5 until dodging is set. While the bag is inactive,
                // phase 1 raises phaseIndex to at least 0 and phase 7 raises it to at least 2;
                // neither step ever lowers it.
                if (player.itemBag.isActive())
                {
                    if ((player.targetBody.phaseIndex == 2) && !player.dodging)
                        player.targetBody.setXTarget(((PhasedSprite.unitScale * player.hitCount) / 5.0f));
                }
                else
                {
                    if (player.phase == 1)
                    {
                        if (player.targetBody.phaseIndex < 0)
                            player.targetBody.phaseIndex = 0;
                    }

                    else if (player.phase == 7)
                    {
                        if (player.targetBody.phaseIndex < 2)
                            player.targetBody.phaseIndex = 2;
                    }
                }
            }

            // Movement and the hit check happen only after phase 0 and only while a target body
            // exists.
            if (player.phase <= 0) return;
            if (player.targetBody == null) return;

            // The target is advanced by level.alpha first, so the overlap test uses its new
            // bounds. Without an overlap with the enemy, nothing more happens.
            player.targetBody.updatePosition(level.alpha);
            if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) return;

            // A hit at phase 7 sets dodging, which stops the push above on later calls, and zeroes
            // the target's x goal. The timer starts only if it is not already running.
            if (player.phase == 7)
            {
                player.dodging = true;
                player.targetBody.setXTarget(0.0f);

                if (!player.timer.isRunning())
                    player.timer.start();
            }
        }

        else if (player.actionId == 20)
        {
            // Action 20 follows the same flow as action 19, with a 144-unit spawn offset,
            // jumpHeight 40, and phases 6 and 10 in place of 1 and 7.
            if (player.phase == 0)
            {
                // special item created here
                player.offsetX = player.position.x + (144 * player.hitCount);
                player.offsetY = player.position.y;
                player.hitboxWidth = 120.0f;
                player.hitboxHeight = 32.0f;
                player.jumpHeight = 40.0f;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,
                        player.hitboxWidth, player.hitboxHeight);

                //references the only target
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }

            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0)
            {
                if (player.itemBag.isActive())
                {
                    if ((player.targetBody.phaseIndex == 2) && !player.dodging)
                        player.targetBody.setXTarget(((PhasedSprite.unitScale * player.hitCount) / 5.0f));
                }
                else
                {
                    if (player.phase == 6)
                    {
                        if (player.targetBody.phaseIndex < 0)
                            player.targetBody.phaseIndex = 0;
                    }

                    else if (player.phase == 10)
                    {
                        if (player.targetBody.phaseIndex < 2)
                            player.targetBody.phaseIndex = 2;
                    }
                }
            }

            if (player.phase <= 0) return;
            if (player.targetBody == null) return;

            player.targetBody.updatePosition(level.alpha);
            if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) return;

            if (player.phase == 10)
            {
                player.dodging = true;
                player.targetBody.setXTarget(0.0f);

                if (!player.timer.isRunning())
                    player.timer.start();
            }
        }
    }

    @Override
    public void tap(float x, float y)
    {
        // At phase 0 the combo count is set to 6 and jumpHeight to 64. From phase 3 on, a
        // climbAnim frame (phase-3) is drawn 64*hitCount ahead, before the body frame.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        if (player.phase == 0)
        {
            player.comboCount = 6; player.jumpHeight = 64;
        }

        if (player.phase >= 3)
        {
            background.drawSprite(x + (64 * player.hitCount), y,
                    region.width * 2 * player.hitCount, region.height * 2,
                    sprite.climbAnim.getFrame(player.phase - 3));
        }

        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        // Same pattern as tap, with jumpAnim for the body and sleepAnim for the extra frame.
        region = sprite.jumpAnim.getFrame(player.speedX, player);

        if (player.phase == 0)
        {
            player.comboCount = 6; player.jumpHeight = 64;
        }

        if (player.phase >= 3)
        {
            background.drawSprite(x + (64 * player.hitCount), y,
                    region.width * 2 * player.hitCount, region.height * 2,
                    sprite.sleepAnim.getFrame(player.phase - 3));
        }

        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        // Same pattern as tap, with hurtAnim for the body and wakeAnim for the extra frame.
        region = sprite.hurtAnim.getFrame(player.speedX, player);

        if (player.phase == 0)
        {
            player.comboCount = 6; player.jumpHeight = 64;
        }

        if (player.phase >= 3)
        {
            background.drawSprite(x + (64 * player.hitCount), y,
                    region.width * 2 * player.hitCount, region.height * 2,
                    sprite.wakeAnim.getFrame(player.phase - 3));
        }

        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        // At phase 0 the combo count is set to 5 and jumpHeight to 96, which is the start distance
        // of the sliding frame below.
        region = sprite.deathAnim.getFrame(player.speedX, player);

        if (player.phase == 0)
        {
            player.comboCount = 5; player.jumpHeight = 96;
        }

        // Below phase 3, attackAnim follows the phase. From phase 3 it holds frame 3 while the
        // death frame travels.
        if (player.phase < 3)
            background.drawSprite(x, y, player.hitCount * 128, 128, sprite.attackAnim.getFrame(player.phase));
        else
        {
            // jumpHeight grows on every call, so the frame slides forward. For example, jumpHeight
            // 96 and speedX 0.5 give 192, and the frame is drawn at x+144*hitCount.
            player.jumpHeight += (player.speedX * 192);
            background.drawSprite(x, y, player.hitCount * 128, 128, sprite.attackAnim.getFrame(3));
            background.drawSprite(x + ((player.jumpHeight - 48) * player.hitCount),
                    y, region.width * 2 * player.hitCount, region.height * 2, region);
        }
    }

    @Override
    public void holdStart(float x, float y)
    {
        // Same as flingEnd, but starting from jumpHeight 64 and growing by speedX*256 each call.
        // For example, speedX 0.25 gives 128, and the frame is drawn at x+80*hitCount.
        region = sprite.blockAnim.getFrame(player.speedX, player);

        if (player.phase == 0)
        {
            player.comboCount = 5; player.jumpHeight = 64;
        }

        if (player.phase < 3)
            background.drawSprite(x, y, player.hitCount * 128, 128, sprite.jumpAnim.getFrame(player.phase));
        else
        {
            player.jumpHeight += (player.speedX * 256);
            background.drawSprite(x, y, player.hitCount * 128, 128, sprite.jumpAnim.getFrame(3));
            background.drawSprite(x + ((player.jumpHeight - 48) * player.hitCount),
                    y, region.width * 2 * player.hitCount, region.height * 2, region);
        }
    }

    @Override
    public void holdEnd(float x, float y)
    {
        // The stun frame is chosen by distance travelled rather than by speed.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveDown(float x, float y)
    {
        // Unlike most frames here, this one is chosen from level.alpha rather than speedX.
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveLeft(float x, float y)
    {
        // Delegates to zoomOut, which draws the knockdown frame.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveUp(float x, float y)
    {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void clear() {}

    @Override
    public void pause()
    {
        // Pausing reloads the atlas texture that reset binds for the batch.
        texture.reload();
    }

    @Override
    public void resume()
    {
        // Ends the batch that reset began, so draw calls must fall between reset and resume.
        background.endBatch();
    }

    @Override
    public void reset()
    {
        background.beginBatch(texture);
    }

    @Override
    public void rotateLeft(float x, float y)
    {
        // Delegates to zoomOut, so it draws the same knockdown frame as moveLeft.
        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y)
    {
        region = sprite.turnFrame;
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollDown(float x, float y)
    {
        region = sprite.rollFrame;
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollLeft(float x, float y)
    {
        // stunned is set by the constructor. While it holds, the first swing frame is drawn;
        // otherwise a walk frame chosen by distance travelled.
        if (player.stunned)
            region = sprite.swingAnim.getFrame(0);
        else
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

        background.drawSprite(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller supplies the size, and only the width is scaled by hitCount.
        background.drawSprite(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setColor(float x, float y, float alpha)
    {
        // alpha scales only the width of the 64-unit shadow, so 0.5 draws it at 32 by 64.
        background.drawSprite(x, y, alpha * 64, 64, sprite.shadow);
    }

    @Override
    public void setPosition(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width is negated, unlike setScale, which draws the same run frame at a positive
        // width.
        background.drawSprite(x, y, -1 * (region.width * 2), region.height * 2, region);
    }

    @Override
    public void setScale(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.drawSprite(x, y, region.width * 2, region.height * 2, region);
    }

    @Override
    public void setTint(float x, float y, float alpha)
    {
        // Same as setColor, but on a 32-unit shadow.
        background.drawSprite(x, y, alpha * 32, 32, sprite.shadow);
    }
}
