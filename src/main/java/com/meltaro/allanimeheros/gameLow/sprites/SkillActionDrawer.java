/*
 * Turns each input callback into a draw of one hero animation frame into the shared SpriteBatcher
 * at the callback's x and y. Most draws are 128 high and 128 wide times hitCount or pushStrength,
 * so a factor of 2 gives a 256 by 128 quad. Several handlers also write hero state such as
 * comboCount and jumpHeight. For action 20, hoverEnd creates and moves a PhasedSprite target,
 * tests it against the enemy's bounds and starts a cooldown timer. hoverBegin reads that same
 * target, itemBag, dodging and phase state to pick the guard, explosion or slash frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class SkillActionDrawer extends InputListener
{
    /**
     * Frames come from the hero's idleAnim set and its atlas. The enemy is whichever of the
     * level's start and end actors is not the hero, and its bounds serve for the overlap test in
     * hoverEnd. The hero is marked blocking as soon as the drawer is built.
     */
    public SkillActionDrawer(SpriteBatcher background, GameActor level, HeroActor player)
    {
        this.background = background;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.blocking = true;
    }

    @Override
    public void pressDown(float x, float y)
    {
        Animation pressAnim = sprite.castAnim;
        // The frame is picked from the cast animation by the hero's speedX and the hero itself,
        // then drawn 128 high with width scaled by pushStrength.
        region =  pressAnim.getFrame(player.speedX, player);

        background.draw(x, y, 128 * player.pushStrength,
                128, region);
    }


    @Override
    public void pressUp(float x, float y)
    {
        Animation releaseAnim = sprite.chargeAnim;
        region = releaseAnim.getFrame(player.speedX, player);
        // Every release sets comboCount to 7, and jumpHeight is set to 80 only at phase 0.
        player.comboCount = 7;

        if (player.phase == 0) {
            player.jumpHeight = 10 * 8;
        }

        // Phases 7 to 10 add a 320 by 320 climb frame, indexed from zero and drawn before the
        // charge frame, so phase 9 shows climb frame 2.
        if (player.phase >= 7 && player.phase <= 10) {
            Animation landingAnim = sprite.climbAnim;
            background.draw(x, y, 320 * player.hitCount,
                    320, landingAnim.getFrame(player.phase - 7));
        }

        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void dragBegin(float x, float y)
    {
        // Drag start, update and end draw fixed frames with no animation timing, with width scaled
        // by pushStrength.
        region = GameAssets.teleportStand;
        background.draw(x, y, 128 * player.pushStrength,
                128, region);
    }

    @Override
    public void dragUpdate(float x, float y)
    {
        region = sprite.landFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128, region);

    }

    @Override
    public void dragEnd(float x, float y)
    {
        region = GameAssets.teleportGround;
        background.draw(x, y, 128 * player.pushStrength,
                128, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        // Phase 0 takes the grab frame from speedX. A later phase with an active itemBag takes the
        // grab frame at frameCount, which hoverEnd sets to the phase. Otherwise the speedX frame
        // is drawn, and at phase 8 bodyFrame is added at the target's x. The non-zero branches
        // read itemBag and targetBody, which hoverEnd creates for action 20 at phase 0.
        if (player.phase == 0) {
            // get region which define the animation
            Animation skillAnim = sprite.grabAnim;
            region = skillAnim.getFrame(player.speedX, player);
            // draw the animation based on the region which defined
            // on preceding code block
            background.draw(x, y, 128 * player.hitCount,
                    128, region);
        } else if (player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(x, y, 128 * player.hitCount,
                    128, region);
        } else {
            // get region which define the animation
            Animation skillAnim = sprite.grabAnim;
            region = skillAnim.getFrame(player.speedX, player);
            // draw the animation based on the region which defined
            // on preceding code block
            background.draw(x, y, 128 * player.hitCount,
                    128, region);
            // draw explosion animation
            if (player.phase == 8) {
                background.draw(player.targetBody.position.x, y,
                        128 * player.hitCount,
                        128, sprite.bodyFrame);
            }
        }

        // The extra draw is keyed on the target's phaseIndex. At 2 it either advances the cooldown
        // timer by 1.0 when dodging or draws the sleep key frame at the target. At 3 it draws
        // slash frames, and other values draw nothing more.
        if (player.phase > 0 && player.targetBody != null) {
            switch (player.targetBody.phaseIndex) {
                case 2 : {
                    if (player.dodging) {
                        player.timer.update(1.0f);
                    } else {
                        Animation guardAnim = sprite.sleepAnim;
                        background.draw(player.targetBody.position.x, y,
                                128 * player.hitCount,
                                128, guardAnim.getKeyFrame(player.distanceTravelled));
                    }
                    break;
                }
                case 3 : {
                    // Phases 10 to 17 map to slash frames 0 to 7, drawn 384 by 320 and raised 48
                    // above y, so phase 12 shows frame 2.
                    if (player.phase >= 10 && player.phase <= 17) {
                        Animation slashAnim = sprite.wakeAnim;
                        background.draw(player.targetBody.position.x, y + 48,
                                384 * player.hitCount, 320, slashAnim.getFrame(player.phase - 10));
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // Action 6 sets jumpHeight to 35 at phase 0 only, then on every call sets comboCount to 2
        // and calls onTouchStart with 4, 0.05 and 6.
        if (player.actionId == 6) {
            if (player.phase == 0) {
                player.jumpHeight = 7 * 5;
            }
            player.comboCount = 2;
            player.onTouchStart(4, 0.05f, 6);
        }
        else if (player.actionId == 20) {
            // On phase 0 the target is spawned 32 by 32, 100 × hitCount along x from the hero;
            // a hero at x 200 with hitCount 1 gives x 300. The target and its timer
            // are created here because the lines below use targetBody and itemBag on every call.
            if (player.phase == 0) {
                player.offsetX = player.position.x + player.hitCount * 100;
                player.offsetY = player.position.y;
                player.hitboxWidth = 32;
                player.hitboxHeight = 32;
                player.jumpHeight = 4 * 5;
                player.targetBody = new PhasedSprite(player.offsetX,
                        player.offsetY,
                        player.hitboxWidth,
                        player.hitboxHeight);
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
            }
            // frameCount mirrors the phase so that hoverBegin's itemBag branch draws the matching
            // grab frame. The bag's mode is resynced to the target's phaseIndex on each call
            // before isActive is read.
            frameCount = player.phase;
            player.itemBag.setMode(player.targetBody.phaseIndex);
            if (player.phase > 0) {
                if (player.itemBag.isActive()) {
                    if (player.targetBody.phaseIndex == 2 &&
                            !player.dodging) {
                        // While the bag is active and the target is at phaseIndex 2 without
                        // dodging, its x target is unitScale times hitCount over 5; hitCount -1
                        // gives a negative target.
                        player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0f);
                    }
                } else if (player.phase == 9) {
                    // At phase 9 with the bag inactive, phaseIndex 0 or 1 is lifted to 2 and
                    // higher values are kept, which switches hoverBegin to the guard or cooldown
                    // draw.
                    if (player.targetBody.phaseIndex < 2)  {
                        player.targetBody.phaseIndex = 2;
                    }
                }
            }
            if (player.phase > 0 && player.targetBody != null) {
                // The target is advanced by the level's alpha before the overlap test, so the test
                // uses its updated bounds.
                player.targetBody.updatePosition(level.alpha);
                if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                    // A phase-9 overlap with the enemy frame sets dodging, which makes hoverBegin
                    // advance the cooldown instead of drawing the guard. It also stops the
                    // target's x movement and starts the cooldown timer unless it is running.
                    if (player.phase == 9) {
                        player.dodging = true;
                        player.targetBody.setXTarget(0);
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void tap(float x, float y)
    {
        // Tap, double tap and fling start each draw their animation's speedX frame and set
        // comboCount to 3, 4 and 2; fling end draws without touching comboCount.
        Animation tapAnim = sprite.attackAnim;
        region = tapAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        Animation doubleTapAnim = sprite.jumpAnim;
        region = doubleTapAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        Animation flingAnim = sprite.hurtAnim;
        region = flingAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        Animation flingEndAnim = sprite.deathAnim;
        region = flingEndAnim.getFrame(player.speedX, player);
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void holdStart(float x, float y)
    {
        // jumpHeight is set to 35 only at phase 0, while comboCount is set to 4 on every hold
        // start.
        Animation holdAnim = sprite.blockAnim;
        region = holdAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 7 * 5;
        }
        player.comboCount = 4;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void reset()
    {
        // Opens a batch on the atlas texture; resume closes it with endBatch, and pause disposes
        // the atlas texture itself.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y)
    {
        Animation holdEndAnim = sprite.stunAnim;
        // Hold end picks its frame by distanceTravelled through getKeyFrame, not by speedX.
        region = holdEndAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void pause()
    {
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
        Animation jumpAnim = sprite.swingAnim;
        // Move up and down take frames from the level's alpha instead of the hero's speedX.
        region = jumpAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void moveDown(float x, float y)
    {
        Animation jumpAnim = sprite.dashAnim;
        region = jumpAnim.getFrame(level.alpha, player);
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void moveLeft(float x, float y)
    {
        // Move left and zoom out both show knockdownFrame.
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void rotateLeft(float x, float y)
    {
        region = sprite.fallFrame;
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }

    @Override
    public void rotateRight(float x, float y)
    {
        // From rotateRight through scrollDown, the width factor is pushStrength rather than
        // hitCount.
        region = sprite.turnFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128, region);
    }

    @Override
    public void scrollDown(float x, float y)
    {
        region = sprite.rollFrame;
        background.draw(x, y, 128 * player.pushStrength,
                128, region);
    }

    @Override
    public void scrollLeft(float x, float y)
    {
        Animation walkAnim = sprite.walkAnim;
        // scrollLeft and setBounds both draw the walk key frame by distanceTravelled. setBounds
        // uses the caller's width times hitCount and the height as given, so width 64 with
        // hitCount 2 draws 128 wide.
        region = walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128 * player.hitCount,
                128, region);
    }


    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        Animation walkAnim = sprite.walkAnim;
        region = walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void clear()
    {
    }

    @Override
    public void setPosition(float x, float y)
    {
        Animation flyAnim = sprite.runAnim;
        region = flyAnim.getKeyFrame(player.distanceTravelled);
        // setPosition and setScale draw the same run key frame at a fixed 128 size, with
        // setPosition negating the width.
        background.draw(x, y, -128.0f, 128.0f, region);
    }

    @Override
    public void setScale(float x, float y)
    {
        Animation flyAnim = sprite.runAnim;
        region = flyAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, 128.0f, 128.0f, region);
    }

    @Override
    public void setColor(float x, float y, float r)
    {
        // The shadow width scales with r: r 0.5 gives 32 by 64 here and 16 by 32 in setTint.
        background.draw(x, y, r * 64.0f, 64.0f,
                sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float r)
    {
        background.draw(x, y, r * 32.0f, 32.0f,
                sprite.shadow);
    }


}
