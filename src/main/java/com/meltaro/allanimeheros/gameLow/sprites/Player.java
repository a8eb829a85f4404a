/*
 * Draws a hero's poses into a shared SpriteBatcher in response to input callbacks. Most callbacks
 * pick a frame from the hero's animation set and draw it at the given point at twice its size,
 * with the width scaled by the hero's hitCount or pushStrength. reset begins a batch on the
 * animation atlas and resume ends it, so draws belong between those two calls. hoverEnd is the one
 * callback that drives game state: for action ids 19 and 20 it creates and steers a PhasedSprite
 * target body, tests it against the enemy, and can start the hero's timer. tap, doubleTap,
 * flingStart, flingEnd and holdStart also set the hero's comboCount.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.math.TouchPoint;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;

/**
 * The shared fields region and frameCount are overwritten by many callbacks; frameCount is set by
 * hoverEnd from the hero's phase and read by pressUp and hoverBegin.
 */
public class Player extends InputListener
{

    /**
     * The enemy is whichever of the level's start and end actors this hero is not; a hero that is
     * neither gets the start actor as enemy. The hero starts rolling, stunned and facing left, so
     * scrollLeft draws the fixed swing frame until stunned is cleared.
     */
    public Player(SpriteBatcher background, GameActor level, HeroActor player)
    {
        this.background = background;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        // The atlas of the idle animation is the texture bound by reset and disposed by pause.
        texture =  sprite.atlas;
        enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.rolling = true;
        player.stunned = true;
        player.facingRight = false;
    }

    @Override
    public void reset()
    {
        background.beginBatch(texture);
    }

    @Override
    public void pressDown(float x, float y)
    {
        region =  sprite.castAnim.getFrame(player.speedX, player);
        // Width is region width × 2 × pushStrength, so a 32×48 frame with pushStrength 1.5 draws
        // 96 wide and 96 high.
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        // Phase 0 picks the frame from speedX. A later phase with an active itemBag indexes the
        // frame by frameCount, which hoverEnd copies from the phase. Otherwise it falls back to
        // speedX.
        if (this.player.phase == 0)
        {
            region = sprite.chargeAnim.getFrame(this.player.speedX, this.player);
            background.draw(x, y, region.width * 2 * this.player.hitCount, region.height * 2, region);
        }
        else if (this.player.itemBag.isActive())
        {
            region = sprite.chargeAnim.getFrame(frameCount);
            SpriteBatcher spriteBatcher;
            // In phases 4 to 7 the frame moves right by 32 per hitCount unit; with hitCount 2 it
            // is drawn 64 to the right and four times the region width.
            if (this.player.phase >= 4 && this.player.phase <= 7)
            {
                spriteBatcher = this.background;
                int n = this.player.hitCount;
                float x1 = x + n * 32;
                float width1 = region.width * 2 * n;
                float height1 = region.height * 2;
                TextureRegion textureRegion = region;
                spriteBatcher.draw(x1, y, width1, height1, textureRegion);
            }
            else
            {
                spriteBatcher = this.background;
                float width1 = region.width * 2 * this.player.hitCount;
                float height1 = region.height * 2;
                TextureRegion textureRegion = region;
                spriteBatcher.draw(x, y, width1, height1, textureRegion);
            }
        }
        else
        {
            region = sprite.chargeAnim.getFrame(this.player.speedX, this.player);
            SpriteBatcher spriteBatcher;
            float width1, height1;
            // Same offset rule as the active branch, but the frame comes from speedX instead of
            // frameCount.
            if (this.player.phase >= 4 && this.player.phase <= 7)
            {
                spriteBatcher = this.background;
                int n = this.player.hitCount;
                float x1 = x + n * 32;
                width1 = region.width * 2 * n;
                height1 = region.height * 2;
                TextureRegion textureRegion = region;
                spriteBatcher.draw(x1, y, width1, height1, textureRegion);
            }
            else
            {
                spriteBatcher = this.background;
                width1 = region.width * 2 * this.player.hitCount;
                height1 = region.height * 2;
                TextureRegion textureRegion = region;
                spriteBatcher.draw(x, y, width1, height1, textureRegion);
            }
        }
        if (this.player.phase > 0)
        {
            PhasedSprite phasedSprite = this.player.targetBody;
            // Once past phase 0, a climb frame is drawn on the target body at 128 × hitCount wide
            // and 128 high, but only while its phaseIndex is zero or more.
            if (phasedSprite != null && phasedSprite.phaseIndex >= 0)
            {
                this.background.draw(phasedSprite.position.x, phasedSprite.position.y, 128 * this.player.hitCount, 128, sprite.climbAnim.getKeyFrame(this.player.distanceTravelled));
            }
        }
    }

    @Override
    public void dragBegin(float x, float y)
    {
        // dragBegin and dragEnd draw shared GameAssets frames rather than the hero's own, scaled
        // by pushStrength like pressDown.
        region = GameAssets.teleportStand;
        SpriteBatcher spriteBatcher = background;
        float width = region.width * 2;
        float height = region.height * 2;
        spriteBatcher.draw(x, y, width * player.pushStrength, height, region);
    }

    @Override
    public void dragUpdate(float x, float y)
    {
        region = sprite.landFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void dragEnd(float x, float y)
    {
        region = GameAssets.teleportGround;
        SpriteBatcher spriteBatcher = background;
        float width = region.width * 2;
        float height = region.height * 2;
        spriteBatcher.draw(x, y, width * player.pushStrength, height, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        // These locals hide the fields of the same names, so the hero and the batcher are reached
        // through this. in this method.
        TextureRegion player;
        SpriteBatcher background;
        float width, height;
        if (this.player.phase == 0)
        {
            region = sprite.grabAnim.getFrame(this.player.speedX, this.player);
            background = this.background;
            background.draw(x, y, region.width * 2 * this.player.hitCount, region.height * 2, region);
        }
        else
        {
            if (this.player.itemBag.isActive())
            {
                region = sprite.grabAnim.getFrame(frameCount);
                background = this.background;
                width = region.width * 2 * this.player.hitCount;
                height = region.height * 2;
                TextureRegion textureRegion = region;
                background.draw(x, y, width, height, textureRegion);
            }
            else
            {
                region = sprite.grabAnim.getFrame(this.player.speedX, this.player);
                SpriteBatcher bg = this.background;
                bg.draw(x, y, region.width * 2 * this.player.hitCount, region.height * 2, region);
                // In phases 6 to 10 a sleep frame is also drawn at the target body, indexed by
                // phase − 6 (phase 8 gives frame 2) and sized from the grab frame.
                if (this.player.phase >= 6 && this.player.phase <= 10)
                {
                    background = this.background;
                    TouchPoint location = this.player.targetBody.position;
                    x = location.x;
                    y = location.y;
                    width = region.width * 2 * this.player.hitCount;
                    height = region.height * 2;
                    player = sprite.sleepAnim.getFrame(this.player.phase - 6);
                    background.draw(x, y, width, height, player);
                }
            }
        }
        if (this.player.phase > 0)
        {
            PhasedSprite spell = this.player.targetBody;
            // The wake frame is drawn at 256 × hitCount by 256, only while the body is in
            // phaseIndex 1 or 2.
            if (spell != null && (spell.phaseIndex == 1 || spell.phaseIndex == 2))
            {
                this.background.draw(spell.position.x, spell.position.y, 256 * this.player.hitCount, 256, sprite.wakeAnim.getKeyFrame(this.player.distanceTravelled));
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        int characterId = player.actionId;
        // Only action ids 19 and 20 do anything here; any other id returns at once without
        // touching state.
        if (characterId == 19)
        {
            // set up the target body on the first phase
            if (player.phase == 0)
            {
                // On phase 0 the body is placed 100 × hitCount ahead of the hero and 4 below, with
                // a 32×32 box. With hitCount 1 and the hero at (50, 80) it starts at (150, 76).
                TouchPoint position = player.position;
                player.offsetX = position.x + player.hitCount * 100;
                player.offsetY = position.y - 4.0F;
                player.hitboxWidth = 32.0F;
                player.hitboxHeight = 32.0F;
                player.jumpHeight = 20.0F;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                // The FrameTimer is seeded with the body's starting phaseIndex, and each later
                // call feeds it the current phaseIndex through setMode.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // frameCount follows the phase so pressUp and hoverBegin draw the matching frame while
            // itemBag is active.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0)
            {
                if (player.itemBag.isActive())
                {
                    PhasedSprite body = player.targetBody;
                    // The body is pushed along x at unitScale × hitCount / 5 only in phaseIndex 2
                    // and only until dodging is set; hitCount 1 gives a fifth of unitScale.
                    if (body.phaseIndex == 2 && !player.dodging)
                    {
                        body.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                    }
                }
                else if (player.phase == 6)
                {
                    PhasedSprite body = player.targetBody;
                    if (body.phaseIndex < 2)
                    {
                        body.phaseIndex = 2;
                    }
                }
            }
            if (player.phase <= 0)
            {
                return;
            }
            PhasedSprite body = player.targetBody;
            if (body == null)
            {
                return;
            }
            // The body is advanced by the level's alpha before the overlap test, so the hit is
            // checked against its new position.
            body.updatePosition(level.alpha);
            if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds))
            {
                return;
            }
            // A hit counts only at phase 6. It sets dodging, which stops the x push above, and
            // zeroes the x target.
            if (player.phase != 6)
            {
                return;
            }
            player.dodging = true;
            player.targetBody.setXTarget(0.0F);
            // A timer that is already running is left alone; otherwise control falls through to
            // start it after the branches.
            if (player.timer.isRunning())
            {
                return;
            }
        }
        else
        {
            // Id 20 places a larger body: straight above the hero by 160, with a 160×160 box and
            // jumpHeight 40.
            if (characterId != 20)
            {
                return;
            }
            // set up the target body on the first phase
            if (player.phase == 0)
            {
                TouchPoint position = player.position;
                player.offsetX = position.x;
                player.offsetY = position.y + 160.0F;
                player.hitboxWidth = 160.0F;
                player.hitboxHeight = 160.0F;
                player.jumpHeight = 40.0F;
                player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0)
            {
                if (player.itemBag.isActive())
                {
                    PhasedSprite body = player.targetBody;
                    if (body.phaseIndex == 2 && !player.dodging)
                    {
                        body.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
                        PhasedSprite target = player.targetBody;
                        // While the body is above the hero its y target is −10; once it is at or
                        // below the hero's y the target becomes 0.
                        if (target.position.y <= player.position.y)
                        {
                            target.setYTarget(0.0F);
                        }
                        else
                        {
                            target.setYTarget(-10.0F);
                        }
                    }
                }
                else
                {
                    // Without an active itemBag, phase 6 raises phaseIndex to at least 0 and phase
                    // 10 raises it to at least 2.
                    int animation = player.phase;
                    if (animation == 6)
                    {
                        PhasedSprite body = player.targetBody;
                        if (body.phaseIndex < 0)
                        {
                            body.phaseIndex = 0;
                        }
                    }
                    if (animation == 10)
                    {
                        PhasedSprite body = player.targetBody;
                        if (body.phaseIndex < 2)
                        {
                            body.phaseIndex = 2;
                        }
                    }
                }
            }
            if (player.phase <= 0)
            {
                return;
            }
            PhasedSprite body = player.targetBody;
            if (body == null)
            {
                return;
            }
            body.updatePosition(level.alpha);
            if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds))
            {
                return;
            }
            // For id 20 the hit triggers at phase 10 and zeroes both the x and y targets.
            if (player.phase != 10)
            {
                return;
            }
            player.dodging = true;
            player.targetBody.setXTarget(0.0F);
            player.targetBody.setYTarget(0.0F);
            if (player.timer.isRunning())
            {
                return;
            }
        }
        // Reached only from the id 19 or 20 branch, after an overlap at its trigger phase while
        // the timer was idle.
        player.timer.start();
    }

    @Override
    public void tap(float x, float y)
    {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        // tap sets comboCount to 3; doubleTap, flingStart and flingEnd set 2; holdStart sets 1.
        player.comboCount = 3;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        // The block frame is drawn 24 units below the given point.
        background.draw(x, y - 24, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void holdEnd(float x, float y)
    {
        // Key frames chosen by distanceTravelled advance with movement rather than with speedX.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void pause()
    {
        // pause disposes the atlas texture that reset binds, and resume ends the batch.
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
        // moveUp and moveDown choose frames by the level's alpha instead of speedX; moveDown draws
        // 10 units lower.
        region =  sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveDown(float x, float y)
    {
        region =  sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y - 10, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void moveLeft(float x, float y)
    {
        // moveLeft and rotateLeft both reuse zoomOut and draw the knockdown frame.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void rotateLeft(float x, float y)
    {
        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y)
    {
        region = sprite.turnFrame;
        // rotateRight and the scrollUp and scrollDown draws scale width by pushStrength, not
        // hitCount.
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollDown(float x, float y)
    {
        region = sprite.rollFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void scrollLeft(float x, float y)
    {
        // A stunned hero, which the constructor sets, shows swing frame 0 instead of the walk key
        // frame.
        if (player.stunned)
        {
            region = sprite.swingAnim.getFrame(0);
        }
        else
        {
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        }
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The given width, not the region's, is scaled by hitCount; the height is used as given.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // setPosition passes a negative width, −(region width × 2), while setScale draws the same
        // run frame with a positive width.
        background.draw(x, y, -(region.width * 2), region.height * 2, region);
    }

    @Override
    public void setScale(float x, float y)
    {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, region.width * 2, region.height * 2, region);
    }

    @Override
    public void setTint(float x, float y, float size)
    {
        // The shadow is 32 high and size × 32 wide; size 2 gives 64. setColor doubles both to 64
        // high and size × 64 wide.
        background.draw(x, y, size * 32, 32, sprite.shadow);
    }

    @Override
    public void setColor(float x, float y, float size)
    {
        background.draw(x, y, size * 64, 64, sprite.shadow);
    }

    /**
     * Has no effect.
     */
    @Override
    public void clear()
    {
    }
}
