/*
 * Draws one hero's sprite frames into a shared SpriteBatcher from input callbacks, and runs that
 * hero's projectile skill. Most callbacks pick a texture region from the hero's sprite set and
 * draw it at the given point, with the width scaled by the hero's hitCount or pushStrength. reset
 * begins a batch on the sprite atlas and resume ends it, so the draw callbacks belong between
 * those two calls. hoverEnd is the one callback that changes game state beyond a few player
 * fields. For actionId 20 it creates the projectile and timer at phase 0, then raises the
 * projectile's phaseIndex at phases 11 and 13, moves it by level.alpha, and reacts when it
 * overlaps the opposing hero.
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
import engine.graphics.TextureRegion;

/**
 * Each callback overwrites the shared region field before drawing, so region only ever holds the
 * frame drawn last.
 */
public class HeroRenderer7 extends InputListener{

    /**
     * player.idleAnim becomes the sprite set used by every later callback, and its atlas becomes
     * the texture bound in reset and disposed in pause.
     */
    public HeroRenderer7(SpriteBatcher background, GameActor level, HeroActor player) {

        this.background = background;

        this.level = level;
        this.player = player;
        this.texture = (sprite = player.idleAnim).atlas;

        // The opponent is whichever side of the level this hero is not
        enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        // Setting rolling here means scrollLeft takes its swing-frame branch until other code
        // clears the flag.
        this.player.stunned = true;
        this.player.rolling = true;

        player.facingRight = false;


    }

    @Override
    public void pressDown( float x, float y)  {

        // The cast frame is picked from the hero's speedX, and the width scales with pushStrength
        // rather than hitCount.
        region = sprite.castAnim.getFrame(player.speedX, player);

        background.draw(
                x,y ,
                128 * player.pushStrength, 128, region);

    }

    @Override
    public void pressUp( float x, float y)  {
        final Animation skill = sprite.chargeAnim;
        region = skill.getFrame(player.speedX, player);
        // Drawing the charge frame also sets comboCount to 2 as a side effect.
        player.comboCount = 2;
        // jumpHeight is raised to 160 only before the projectile phase has started.
        if (player.phase == 0) {
            player.jumpHeight = 160f;
        }

        background.draw(
                x,y,
                128 * player.hitCount, 128, region);

        // Once a phase is running, a second, double-width overlay is drawn 165 units per hitCount
        // to the side and 8 units up. Its frame index is phase - 1, so phase 1 shows climb frame
        // 0.
        if (player.phase > 0){
            background.draw(x + player.hitCount * 165,
                    y + 8, 256 * player.hitCount, 192, sprite.climbAnim.getFrame(player.phase - 1));

        }

    }

    @Override
    public void dragBegin(float x, float y) {

        region = GameAssets.teleportStand;
        background.draw(
                x, y ,
                128 * player.pushStrength, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {

        region = sprite.landFrame;
        background.draw(
                x, y ,
                128 * player.pushStrength, 128, region);

    }

    @Override
    public void dragEnd(float x, float y) {

        region = GameAssets.teleportGround;
        background.draw(
                x, y,
                128 * player.pushStrength, 128, region);

    }

    @Override
    public void hoverBegin(float x, float y) {
        // Every branch draws a grabAnim frame. Phase 0 and the inactive-timer case pick the frame
        // from speedX, while an active itemBag picks it from frameCount.
        if (player.phase == 0) {

            region = sprite.grabAnim.getFrame(player.speedX, player);
            background.draw(
                    x,y,
                    128 * player.hitCount, 128, region);

        }
        else if (player.itemBag.isActive()) {
            // frameCount is copied from player.phase in hoverEnd, so this frame follows the phase
            // seen at the last hoverEnd call.
            region = sprite.grabAnim.getFrame(frameCount);
            background.draw(
                    x,y,
                    128 * player.hitCount, 128,
                    region);
        } else {
            final Animation skill = sprite.grabAnim;
            region = skill.getFrame(player.speedX, player);

            background.draw(
                    x,y,
                    128 * player.hitCount, 128, region);
        }

        // The projectile overlay is drawn at the target body's own x rather than the callback's x.
        // At phaseIndex 0 it uses sleepAnim frame phase - 11, so phase 11 shows frame 0.
        if (player.phase > 0 && player.targetBody != null) {
            if (player.targetBody.phaseIndex == 0) {
                Animation animation = sprite.sleepAnim;
                TextureRegion skillFrame = animation.getFrame(player.phase - 11);

                background.draw(
                        player.targetBody.position.x ,y - 10, 128 * player.hitCount, 128, skillFrame);

            } else {
                // Reached only when phaseIndex is not 0; a negative phaseIndex returns without
                // drawing.
                if(player.targetBody.phaseIndex < 1)
                    return;
                // From phaseIndex 1 on, a 256-tall wake frame timed by distanceTravelled is drawn
                // 54 units above y.
                Animation animation = sprite.wakeAnim;
                TextureRegion hitFrame = animation.getKeyFrame(player.distanceTravelled);

                background.draw(
                        player.targetBody.position.x,y + 54, 128 * player.hitCount, 256, hitFrame);
            }
        }


    }

    @Override
    public void hoverEnd(float x, float y) {

        // actionId 7 forwards to onTouchStart, actionId 20 runs the projectile logic, and any
        // other id does nothing.
        if (player.actionId == 7) {
            player.onTouchStart(5, 0.05f, 5);
        } else if ( player.actionId == 20) {

            // On the first phase, spawn the projectile in front of the hero
            if (player.phase == 0) {
                // Example: with position.x 300 and hitCount 1, offsetX becomes 400; with hitCount
                // -1 it becomes 200.
                player.offsetX = player.position.x + player.hitCount * 100;
                player.offsetY = player.position.y ;
                player.hitboxWidth = 50f;
                player.hitboxHeight = 128f ;
                player.jumpHeight = 40f;

                player.targetBody =
                        new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);

                // itemBag is replaced whenever phase 0 is seen, so each cast starts with a fresh
                // timer built from the new body's phaseIndex.
                player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);

            }

            frameCount = player.phase;

            // This must follow the phase-0 block, because that block is where targetBody and
            // itemBag are created. Later phases rely on both having been made by an earlier
            // phase-0 call.
            player.itemBag.setMode(player.targetBody.phaseIndex);

            if (player.phase > 0) {

                if (player.itemBag.isActive()) {

                    // While the timer is active, a phaseIndex of 2 sets an x target of unitScale *
                    // hitCount / 5, as long as the hero is not dodging.
                    if (player.targetBody.phaseIndex == 2 && !player.dodging) {
                        player.targetBody.setXTarget(PhasedSprite.unitScale
                                                * player.hitCount
                                                / 5f);
                    }
                }
                    else {
                    // With the timer inactive, phases 11 and 13 raise phaseIndex to at least 0 and
                    // 2. Neither step ever lowers a higher index.
                    if (player.phase == 11 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex = 0;
                    }

                    if (player.phase == 13 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }



                }


            }

            if (player.phase > 0) {
                if (player.targetBody != null) {
                   // The body is moved by level.alpha before the overlap test, so the test uses
                   // the updated bounds.
                   player.targetBody.updatePosition(level.alpha);
                    if (OverlapTester.overlaps(player.targetBody.bounds,
                            enemy.bounds)) {
                        // Overlaps before phase 11 return early, leaving dodging, the x target and
                        // the timer unchanged.
                        if(player.phase < 11)
                            return;
                        // Setting dodging also stops the active-timer branch above from setting a
                        // nonzero x target on later calls.
                        player.dodging = true;
                        player.targetBody.setXTarget(0f);

                        // The timer starts only while it is not running. A running cooldown is left
                        // untouched.
                        if (!player.timer.isRunning()) {
                            player.timer.start();
                        }
                    }
                }
            }
        }


    }

    @Override
    public void tap( float x, float y)  {

        // Tap, double tap and both fling callbacks draw 192 units wide, compared with 128 for most
        // other frames.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(
                x ,y,
                192 * player.hitCount, 128, region);

    }

    @Override
    public void doubleTap( float x, float y)  {
        final Animation skill = sprite.jumpAnim;

        region = skill.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(
                x,y,
                192 * player.hitCount, 128, region);

    }

    @Override
    public void flingStart(float x, float y)  {

        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;

        background.draw(x ,y,
                192 * player.hitCount, 128, region);

    }

    @Override
    public void flingEnd( float x, float y)  {
        final Animation skill = sprite.deathAnim;
        region = skill.getFrame(player.speedX, player);

        // flingEnd sets comboCount to 5, where the other attack-style callbacks set 2.
        player.comboCount = 5;

        background.draw(
                x,y,
                192 * player.hitCount, 128, region);

    }

    @Override
    public void holdStart(  float x,float y)  {
        final Animation skill = sprite.blockAnim;

        region = skill.getFrame(player.speedX, player);

        // holdStart sets comboCount to 1 and draws the block frame rotated by 90 * hitCount. The
        // frame sits at y + 6, since -26 + 32 = 6.
        player.comboCount = 1;
        background
                .drawRotatedSprite(x, y - 26 + 32, 192 * player.hitCount, 128, 90 * player.hitCount,region);



    }

    @Override
    public void reset() {

        // Binding the atlas here lets every later draw call share one batch until resume ends it.
        background.beginBatch(texture);

    }

    @Override
    public void clear() {

    }

    @Override
    public void holdEnd(  float x, float y)  {

        final Animation skill = sprite.stunAnim;

        region = skill.getKeyFrame(player.distanceTravelled);
        background.draw(
                x,y,
                128 * player.hitCount, 128, region);
    }

    @Override
    public void pause() {
        texture.dispose();
    }

    @Override
    public void resume() {
        background.endBatch();

    }

    @Override
    public void setBounds(  float startBound, float amount, float endBound, float modifier) {
        // Here the parameters act as x, y, a width multiplier and a height, so the width is
        // endBound * hitCount.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                startBound,amount,
                endBound * player.hitCount, modifier, region);

    }

    @Override
    public void setPosition(  float x, float y)  {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The width here is fixed at -128 whatever hitCount is, while setScale draws the same run
        // frame at +128.
        background.draw(
                x,y,
                -128, 128, region);

    }

    @Override
    public void setScale(float x, float y)  {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(
                x,y,
                128, 128, region);

    }

    @Override
    public void setColor(float x, float y, float amount)  {
        // The shadow width scales with amount: amount 0.5 gives a width of 32 at a height of 64.
        background.draw(x, y, amount * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float startBound, float amount, float endBound) {
        // A smaller shadow variant: endBound 2 gives a width of 64 at a height of 32.
        background.draw(startBound,amount, endBound * 32  , 32 , sprite.shadow);

    }


    @Override
    public void moveUp(float startBound, float amount) {

        // The swing frame is chosen from level.alpha rather than speedX and drawn 10 units below
        // the given y.
        region = sprite.swingAnim.getFrame(level.alpha, player);

        background.draw(
                startBound,amount - 10,
                128 * player.hitCount, 128, region);

    }

    @Override
    public void moveDown(float startBound, float amount) {

        // The dash frame is also timed by level.alpha, drawn without the vertical offset used by
        // moveUp.
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(
                startBound,amount,
                128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float startBound, float amount) {
        region = sprite.knockdownFrame;
        background.draw(
                startBound,amount,
                128 * player.hitCount, 128, region );

    }

    @Override
    public void moveRight(float startBound, float amount) {
        region = sprite.guardFrame;
        background.draw(
                startBound,amount,
                128 * player.hitCount, 128, region );

    }

    @Override
    public void zoomIn( float x, float y)  {

        region = sprite.hitFrame;
        background.draw(
                x,y,
                128 * player.hitCount, 128, region );


    }

    @Override
    public void zoomOut( float x, float y) {

        region = sprite.knockdownFrame;

        background.draw(
                x,y,
                128 * player.hitCount, 128, region );


    }

    @Override
    public void rotateLeft(float x, float y)  {

        region = sprite.fallFrame;


        background.draw(
                x,y,
                128 * player.hitCount, 128 , region );

    }

    @Override
    public void rotateRight(float x, float y)  {

        region = sprite.turnFrame;


        // Like scrollUp and scrollDown, the turn frame's width scales with pushStrength instead of
        // hitCount.
        background.draw(
                x,y,
                 128 * player.pushStrength, 128 , region );

    }

    @Override
    public void scrollUp(float x, float y) {

        region = sprite.flinchFrame;

        background.draw(
                x ,y,
                128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {

        region = sprite.rollFrame;

        background
                .draw(x, y,
                        128 * player.pushStrength, 128, region);

    }

    @Override
    public void scrollLeft(float x, float y) {

        // rolling is set true in the constructor, so this branch shows swing frame 0 at y - 10.
        // The walk frame is shown once rolling is cleared.
        if (player.rolling) {
            region = sprite.swingAnim.getFrame(0 );
            background.draw(x, y - 10,
                    128 * player.hitCount, 128, region);
        } else {
            region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
            background.draw(x, y,
                    128 * player.hitCount, 128, region);
        }
    }
}
