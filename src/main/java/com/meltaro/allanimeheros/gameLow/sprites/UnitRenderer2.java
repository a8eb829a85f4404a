/*
 * Turns each InputListener callback into one sprite draw on a shared SpriteBatcher, with the
 * callback's x and y as the draw position and the frame taken from the player's current texture
 * set. reset opens a batch on the current atlas and resume closes it, so the draw callbacks only
 * reach the screen when called between those two. hoverEnd moves the special-move projectile
 * forward: it creates and updates player.targetBody, player.itemBag and player.timer. pressUp and
 * hoverBegin read that same state to draw the projectile's body, edge and tail pieces. clear swaps
 * which texture set the player and this renderer use.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;

/**
    Draws a hero's animation frames and the projectiles
    of its special moves.
*/
public class UnitRenderer2 extends InputListener {

    /**
     * Keeps the batcher, level and player, and starts from the player's idle texture set. The
     * enemy is whichever of the level's start and end actors the player is not: if the player is
     * getStart() the enemy is getEnd(), and in every other case it is getStart().
     */
    public UnitRenderer2(SpriteBatcher batcher , GameActor level , HeroActor player)
    {
        background = batcher;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        // texture is the atlas that reset binds. clear and pause are the only other places that
        // touch it.
        texture = sprite.atlas;
        enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();
        player.rolling = true;
    }

    @Override
    public void pressDown(float x, float y)
    {
        // Unlike most callbacks, this one scales the width by pushStrength rather than hitCount.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        // When phase is 0, or phase is above 0 with itemBag inactive, the charge frame comes from
        // speedX. When phase is above 0 and itemBag is active, it comes from frameCount, which
        // hoverEnd sets to player.phase. At phase 0 itemBag is never read, so it may still be
        // unset before the first special move.
        region = (player.phase == 0) ?  sprite.chargeAnim.getFrame(player.speedX,  player) :
                (player.itemBag.isActive()) ? sprite.chargeAnim.getFrame(frameCount ): sprite.chargeAnim.getFrame(player.speedX, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
        // The projectile is drawn only after a move has begun and hoverEnd has created targetBody.
        if(player.phase > 0 && player.targetBody != null)
        {
            PhasedSprite target  = player.targetBody;
            switch(target.phaseIndex)
            {
                case 1:
                case 2:
                    // The body piece is centred halfway between the player's middle and the
                    // target, shifted by 5 per hitCount. Its width is the gap from the player's
                    // front to target.x. Example: x=100, width=64, hitCount=1 and target.x=300
                    // give a centre of (100+32+300)/2+5 = 221.
                    background.draw((x + (player.width * player.hitCount / 2f) + target.position.x) / 2f
                            + (player.hitCount * 5), y-16, (x + player.width * player.hitCount) - target.position.x, 128, sprite.bodyFrame);
                    // The edge sits at the player's front, pulled back by 30 per hitCount. The
                    // tail sits at the target's x and is half as wide.
                    background.draw(x + (player.width - 30) * player.hitCount ,
                            y - 16, player.hitCount * 128,128 , sprite.edgeFrame);

                    background.draw(player.targetBody.position.x, y-16, player.hitCount * 64, 128, sprite.tailFrame);
                    break;
                case 3:
                    // In phase 3 the lie animation is drawn, timed by level.alpha, only until it
                    // reports done.
                    if(!sprite.lieAnim.done)
                        background.draw(x + (player.width - 30) * player.hitCount, y - 16, player.hitCount * 192, 128, sprite.lieAnim.getKeyFrame(level.alpha));
                    break;
            }
        }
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
        // These three branches follow pressUp: speedX frames at phase 0 or while itemBag is
        // inactive, and frameCount frames while it is active.
        if (player.phase == 0)
        {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
        else if(!player.itemBag.isActive())
        {
            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(x, y, player.hitCount * 128, 128, region);
            int phase = player.phase;
            // The sleep overlay covers phases 1 to 6 and uses frames 0 to 5. It is drawn 32 per
            // hitCount behind the player and 28 lower.
            if(phase >= 1 && phase < 7)
                background.draw(x - (player.hitCount * 32), y - 28, player.hitCount * 128, 128, sprite.sleepAnim.getFrame(phase - 1));
        }
        else
        {
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(x, y, player.hitCount * 128, 128, region);
        }
        if(player.phase > 0 && player.targetBody != null)
        {
            PhasedSprite target  = player.targetBody;
            switch(target.phaseIndex)
            {
                case 1:
                case 2:
                    // The geometry matches pressUp, but climb frames are used: 1 for the body, 0
                    // for the edge and 2 for the tail. The edge is pulled back by only 15 per
                    // hitCount.
                    background.draw((x + (player.width * player.hitCount / 2f)
                            + target.position.x) / 2f + (player.hitCount * 5),
                            y - 16, (x + player.width
                            * player.hitCount) - target.position.x, 128, sprite.climbAnim.getFrame(1));
                    background.draw(x + (player.width - 15) * player.hitCount, y - 16, player.hitCount * 128,
                            128,
                            sprite.climbAnim.getFrame(0));
                    background.draw(player.targetBody.position.x, y - 16, player.hitCount * 64,
                            128,
                            sprite.climbAnim.getFrame(2));
                    break;
                case 3:
                    HeroTextures atlas = sprite;
                    Animation wake = atlas.wakeAnim;
                    if(!wake.done)
                    {
                        // The body uses the sit frame at wake's current frameIndex, so both pieces
                        // advance together. This centre has no 5 per hitCount shift.
                        background.draw((x + (player.width * player.hitCount / 2f) +
                                target.position.x)
                                / 2f, y - 16, (x + player.width * player.hitCount) - target.position.x, 128, atlas.sitAnim.getFrame(wake.frameIndex));
                        background.draw(x + ((player.width - 15) * player.hitCount), y - 16, player.hitCount * 128, 128,
                                sprite.wakeAnim.getKeyFrame(level.alpha));
                    }
                    break;
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // Action ids 19 and 20 run the same steps. They differ only in which animation is
        // restarted (lie or wake) and in the trigger phase (5 or 8). Any other actionId does
        // nothing.
        switch(player.actionId)
        {
            case 19 :
                if (player.phase == 0)
                {
                    // At phase 0 the projectile is spawned 100 per hitCount ahead of the player at
                    // the same y, with an 84 by 32 hitbox. It gets a new FrameTimer seeded from
                    // the projectile's phaseIndex. lieAnim is restarted so that pressUp's phase-3
                    // branch plays again from the start.
                    player.offsetX = player.position.x + (100 * player.hitCount);
                    player.offsetY = player.position.y; player.hitboxWidth = 84; player.hitboxHeight = 32; player.jumpHeight = 20;
                    player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                    sprite.lieAnim.restart();
                }
                // frameCount copies phase for the active-itemBag frame choice in pressUp and
                // hoverBegin. setMode keeps itemBag's mode in step with the projectile's
                // phaseIndex on every call.
                frameCount = player.phase;
                player.itemBag.setMode(player.targetBody.phaseIndex);
                if (player.phase > 0)
                {
                    if (!player.itemBag.isActive())
                    {
                        if(player.phase == 5)
                        {
                            PhasedSprite target = player.targetBody;
                            // This only raises phaseIndex, never lowers it: 0 or 1 becomes 2,
                            // while 3 stays 3.
                            if(target.phaseIndex < 2)
                                target.phaseIndex = 2;
                        }
                    }
                    else
                    {
                        // While itemBag runs, a phase-2 projectile is aimed at unitScale ×
                        // hitCount / 5. Once dodging is set, this aim is no longer applied.
                        if (player.targetBody.phaseIndex == 2 && !player.dodging)
                            player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                    }
                }
                if (player.phase <= 0)
                    break;
                if (player.targetBody == null)
                    break;
                // The projectile advances by level.alpha before the overlap test, so the test sees
                // its new bounds.
                player.targetBody.updatePosition(level.alpha);
                if(OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds) && player.phase == 5)
                {
                    // On the first hit with the enemy in the trigger phase, dodging is set and the
                    // x target drops to 0. The timer is started only if it is not already running,
                    // so repeated overlaps do not restart it.
                    player.dodging = true;
                    player.targetBody.setXTarget(0);
                    if(!player.timer.isRunning())
                        player.timer.start();
                    return;
                }
                return;
            case 20 :
                if (player.phase == 0)
                {
                    // This is the same spawn as action 19, but it restarts wakeAnim, which
                    // hoverBegin's phase-3 branch reads.
                    player.offsetX = player.position.x + (100 * player.hitCount);
                    player.offsetY = player.position.y; player.hitboxWidth = 84; player.hitboxHeight = 32; player.jumpHeight = 20;
                    player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                    player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
                    sprite.wakeAnim.restart();
                }
                frameCount = player.phase;
                player.itemBag.setMode(player.targetBody.phaseIndex);
                if (player.phase > 0)
                {
                    if (!player.itemBag.isActive())
                    {
                        // Action 20 raises phaseIndex to 2 at phase 8 rather than phase 5.
                        if(player.phase == 8)
                        {
                            PhasedSprite target = player.targetBody;
                            if(target.phaseIndex < 2)
                                target.phaseIndex = 2;
                        }
                    }
                    else
                    {
                        if (player.targetBody.phaseIndex == 2 && !player.dodging)
                            player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
                    }
                }
                if (player.phase <= 0)
                    break;
                if (player.targetBody == null)
                    break;
                player.targetBody.updatePosition(level.alpha);
                // The overlap stops this projectile only while phase is 8.
                if(OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds) && player.phase == 8)
                {
                    player.dodging = true;
                    player.targetBody.setXTarget(0);
                    if(!player.timer.isRunning())
                        player.timer.start();
                    return;
                }
                return;
        }
    }

    @Override
    public void tap(float x, float y)
    {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // tap, flingStart, flingEnd and holdStart set comboCount to 2. doubleTap sets it to 3.
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void reset()
    {
        // This binds the current atlas. Every draw meant for this batch must come after it and
        // before resume ends the batch.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y)
    {
        // The stun key frame is picked by distanceTravelled rather than by speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void pause()
    {
        // This disposes the atlas held in texture. The same field is passed to beginBatch on the
        // next reset, unless clear has replaced it first.
        texture.dispose();
    }

    @Override
    public void resume()
    {
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y)
    {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        // The swing frame is drawn larger than the others, 192 square, and raised by 32.
        background.draw(x, y + 32, player.hitCount * 192, 192, region);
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
        // rotateRight, scrollUp and scrollDown scale the width by pushStrength rather than
        // hitCount.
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
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The width and height come from the caller. Only the width is multiplied by hitCount.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The run frame is drawn at a fixed width of -128, while setScale below uses +128. Neither
        // one reads hitCount.
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear()
    {
        // When tracking is set, this renderer and player.idleAnim both switch to
        // player.attackAnim, along with its atlas. Otherwise attackAnim takes the old idle set and
        // idleAnim becomes runAnim. In that case sprite and texture stay unchanged until a later
        // call with tracking set.
        HeroTextures resource = player.tracking ? player.attackAnim : player.idleAnim;
        if(player.tracking)
        {
            sprite = resource;
            texture = resource.atlas;
        }
        else
        {
            player.attackAnim = player.idleAnim;
            resource = player.runAnim;
        }
        player.idleAnim = resource;
    }

    @Override
    public void setColor(float x, float y, float width)
    {
        // The shadow is 64 high, with its width scaled by the width argument, and is drawn 2 below
        // y. setTint draws the same shadow at half that size.
        background.draw(x, y - 2, width * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float width)
    {
        background.draw(x, y, width * 32, 32, sprite.shadow);
    }
}
