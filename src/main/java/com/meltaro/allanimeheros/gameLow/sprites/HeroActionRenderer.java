/*
 * Draws the hero's animation frames into a shared SpriteBatcher, using each InputListener callback
 * to pick one frame and place it at an offset from the given (x, y). Widths are multiplied by the
 * hero's hitCount or pushStrength, so a negative factor turns into a negative width. reset()
 * begins a batch on the hero's atlas texture and resume() ends it, so the drawing callbacks must
 * run between those two calls. A few callbacks, hoverEnd above all, also write the hero's
 * comboCount, jumpHeight and position, so they change game state as well as drawing it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

/**
 * Draws the hero's frames for each animation state.
 */

public class HeroActionRenderer
        extends InputListener {

    /**
     * Takes the hero's idle animation as the source for every sprite-owned frame, and its atlas as
     * the texture that reset() and pause() use later. It also fixes the hero at 128 by 128 and
     * sets blocking; callers get these side effects on the HeroActor just by building the
     * renderer.
     */
    public HeroActionRenderer(SpriteBatcher background,
                       GameActor level,
                       HeroActor player) {
        this.background = background;
        this.level      = level;
        this.player     = player;
        this.sprite     = player.idleAnim;
        this.texture    = sprite.atlas;
        this.enemy      = player == level.startPos ?
                          level.endPos : level.startPos;

        player.width    = 128;
        player.height   = 128;
        player.blocking = true;
    }

    /**
     * At phase 0 the cast frame is drawn at x with width 192*pushStrength. At any other phase it
     * is drawn 128*pushStrength wide and shifted by 48*hitCount; for example, hitCount -1 puts it
     * at x-48.
     */
    @Override
    public void                     pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(
                player.speedX, player);

        if(player.phase == 0)
            background.draw(x + 0, y + 32, 192 * player.pushStrength, 192,
                                 region);
        else
            background.draw(x + 48 * player.hitCount, y + 32,
                                128 * player.pushStrength, 192,
                                 region);
    }

    /**
     * Draws the charge frame, then for phases 2 through 10 adds a wake frame on top. The wake
     * frames come in groups of three, and each group restarts the frame index at 0. For example,
     * phase 3 gives wakeAnim frame 1 at x+180*hitCount, and phase 9 gives frame 1 at
     * x+190*hitCount, y-10. Phases outside 2 to 10 draw only the charge frame.
     */
    @Override
    public void                       pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(
                player.speedX, player);

        background.draw(x + 0, y + 0, 192 * player.hitCount, 128,
                             region);

        switch (player.phase) {
            case 02: case 03: case 04:
                background.draw(x + 180*player.hitCount, y + 10,
                            192 * player.hitCount, 128,
                            sprite.wakeAnim.getFrame(player.phase - 2));
                break;
            case 05: case 06: case 07:
                background.draw(x + 200*player.hitCount, y + 00,
                192 * player.hitCount, 128,
                sprite.wakeAnim.getFrame(player.phase - 5));
                break;
            case 8: case 9: case 10:
                background.draw(x + 190*player.hitCount, y - 10,
                192 * player.hitCount, 128,
                sprite.wakeAnim.getFrame(player.phase - 8));
                break;
        }
    }

    /**
     * The teleport frames come from GameAssets rather than the hero's animation. The extra factor
     * of -1 makes their width the opposite sign of the land frame drawn in dragUpdate.
     */
    @Override
    public void                    dragBegin(float x, float y) {
        region = GameAssets.teleportStand;

        background.draw(x + 0, y + 0, 128 * player.pushStrength * -1, 128,
                             region);
    }

    @Override
    public void                   dragUpdate(float x, float y) {
        region = sprite.landFrame;

        background.draw(x + 0, y + 32, 192 * player.pushStrength, 192,
                             region);
    }

    @Override
    public void                      dragEnd(float x, float y) {
        region = GameAssets.teleportGround;

        background.draw(x + 0, y + 0, 128 * player.pushStrength * -1, 128,
                             region);
    }

    /**
     * For phases 14 through 25, a 256-pixel sit frame is added after the grab frame. The groups
     * hold four phases each, so the sit frame index is always 0 to 3; phase 19, for example, gives
     * frame 1 at x+240*hitCount.
     */
    @Override
    public void                   hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(
                player.speedX, player);

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);

        switch (player.phase) {
        case 14: case 15: case 16: case 17:
            background.draw(x + 220*player.hitCount, y + 32, 256 * player.hitCount, 256,
                                 sprite.sitAnim.getFrame(player.phase - 14));
            break;
        case 18: case 19: case 20: case 21:
            background.draw(x + 240*player.hitCount, y + 32, 256 * player.hitCount, 256,
                                 sprite.sitAnim.getFrame(player.phase - 18));
            break;
        case 22: case 23: case 24: case 25:
            background.draw(x + 230*player.hitCount, y + 32, 256 * player.hitCount, 256,
                                 sprite.sitAnim.getFrame(player.phase - 22));
            break;
        }
    }

    /**
     * Draws nothing and only updates hero state. Which branch runs depends on actionId, and ids
     * other than 5, 6, 19 and 20 leave the hero unchanged.
     */
    @Override
    public void                     hoverEnd(float x, float y) {
        if(player.actionId == 5) {
            if(player.phase == 0) {
                // Phase 0 starts the action by setting its combo count and base jump height.
                player.comboCount   = 8;
                player.jumpHeight   = 128f;
            }

            // During phases 7 to 11 the jump height grows by 15 per phase; phase 9, for example,
            // gives 128 + 135 = 263.
            if(player.phase >= 7 && player.phase <= 11)
                player.jumpHeight   = 128 + (player.phase * 15);
        }
        else if(player.actionId == 6) {
            // Action 6 moves the hero only during phases 6 to 8.
            if(player.phase < 6 || player.phase > 8)    return;

            if(!level.dragging && !level.paused) {
                // position and bounds.lowerLeft are shifted by the same 7*hitCount so the hitbox
                // stays aligned with the drawn hero.
                player.position.x                  += 7*player.hitCount;
                player.bounds.lowerLeft.x         += 7*player.hitCount;
            } else {
                // While the level is dragging or paused, the phase is forced to 8 and the hero
                // does not move.
                player.phase                    = 8;
            }
        }
        else if(player.actionId == 19) {
            if(player.phase == 0) {
                player.jumpHeight = 200;
                player.comboCount = 2;
            }
            
            // onTouchEnd runs on every call for actions 19 and 20, not only at phase 0. The two
            // actions pass different arguments (0.08/10 against 0.05/25).
            player.onTouchEnd(0.08f, 10);
        }
        else if(player.actionId == 20) {
            if(player.phase == 0) {
                player.jumpHeight = 300;
                player.comboCount = 14;
            }
            
            player.onTouchEnd(0.05f, 25);
        }
    }

    @Override
    public void                         tap(float x, float y) {
        region = sprite.attackAnim.getFrame(
                player.speedX, player);

        // Only phase 0 writes comboCount 4 and jumpHeight 64, so later phases keep whatever values
        // are already set.
        if(player.phase == 0) {
            player.comboCount   = 4;
            player.jumpHeight   = 64;
        }

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                   doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(
                player.speedX, player);

        if(player.phase == 0) {
            player.comboCount   = 5;
            player.jumpHeight   = 128;
        }

        // Phases 0 to 4 draw a tall 128x256 frame raised to y+64. Later phases draw a 256x192
        // frame at y+32, each shifted by 38*hitCount.
        if(player.phase >= 0 && player.phase <= 4)
            background.draw(x + 38 * player.hitCount, y + 64,
                                128 * player.hitCount, 256,
                                 region);
        else
            background.draw(x + 38 * player.hitCount, y + 32,
                                256 * player.hitCount, 192,
                                 region);
    }

    @Override
    public void                   flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(
                player.speedX, player);

        // During phases 7 to 11, a body frame is drawn before the hurt frame, at an x offset that
        // grows with phase. For example, phase 10 with hitCount 1 puts it at x+200.
        if(player.phase >= 7 && player.phase <= 11)
            background.draw(x + 20*player.phase * player.hitCount, y + 32,
                    128 * player.hitCount, 128, sprite.bodyFrame);

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                     flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(
                player.speedX, player);

        // Unlike tap and doubleTap, the combo count is set on every call, whatever the phase.
        player.comboCount = 6;

        // Phases 0 to 3 share one tall placement. Phase 4 drops to y+32, phase 5 moves left by
        // 56*hitCount, and every phase after 5 moves right by 114*hitCount.
        if(player.phase >= 0 && player.phase <= 3)
            background.draw(x + 0, y + 64, 256 * player.hitCount, 256,
                                 region);
        else if(player.phase == 4)
            background.draw(x + 0, y + 32, 256 * player.hitCount, 192,
                                 region);
        else if(player.phase == 5)
            background.draw(x - 56 * player.hitCount, y + 32,
                                256 * player.hitCount, 192,
                                 region);
        else
            background.draw(x + 114 * player.hitCount, y + 32,
                                256 * player.hitCount, 192,
                                 region);
    }

    @Override
    public void                   holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(
                player.speedX, player);

        // Sets combo count and jump height on every call, not only at phase 0.
        player.comboCount   = 5;
        player.jumpHeight   = 64;

        // After phase 4, the block frame narrows to 192 and shifts right by 98*hitCount instead of
        // 66*hitCount.
        if(player.phase >= 0 && player.phase <= 3)
            background.draw(x + 0, y + 64, 256 * player.hitCount, 256,
                                 region);
        else if(player.phase == 4)
            background.draw(x + 66 * player.hitCount, y + 64,
                                192 * player.hitCount, 256,
                                 region);
        else
            background.draw(x + 98 * player.hitCount, y + 64,
                                192 * player.hitCount, 256,
                                 region);
    }

    /**
     * Opens the batch on the atlas captured in the constructor. Any draw that happens before this
     * call, or after resume(), is not part of that batch.
     */
    @Override
    public void                           reset() {
        background.beginBatch(texture);
    }

    @Override
    public void                         holdEnd(float x, float y) {
        // The stun frame is chosen from distanceTravelled through getKeyFrame, not from speedX as
        // in the getFrame callbacks.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x - 11 * player.hitCount, y + 32,
                             256 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                           pause() {
        texture.bind();
    }

    @Override
    public void                          resume() {
        background.endBatch();
    }

    @Override
    public void                          moveUp(float x, float y) {
        // Here the frame is timed from level.alpha instead of the hero's speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);

        background.draw(x - 11 * player.hitCount, y + 32,
                             256 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                        moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);

        background.draw(x + 0, y + 32, 128 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                        moveLeft(float x, float y) {
        region = sprite.knockdownFrame;

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                       moveRight(float x, float y) {
        region = sprite.guardFrame;

        background.draw(x + 0, y + 32, 128 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                          zoomIn(float x, float y) {
        region = sprite.hitFrame;

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                         zoomOut(float x, float y) {
        region = sprite.knockdownFrame;

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                      rotateLeft(float x, float y) {
        region = sprite.knockdownFrame;

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                     rotateRight(float x, float y) {
        // The sleep and climb frames are picked by distanceTravelled and sized by pushStrength
        // rather than hitCount.
        region = sprite.sleepAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 64, 192 * player.pushStrength, 256,
                             region);
    }

    @Override
    public void                        scrollUp(float x, float y) {
        region = sprite.climbAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 64, 192 * player.pushStrength, 256,
                             region);
    }

    @Override
    public void                      scrollDown(float x, float y) {
        region = sprite.rollFrame;

        background.draw(x + 0, y + 32, 192 * player.pushStrength, 192,
                             region);
    }

    @Override
    public void                      scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 32, 192 * player.hitCount, 192,
                             region);
    }

    @Override
    public void                       setBounds(float x, float y, float width, float height) {
        // The width argument is scaled by hitCount, and height is used as given.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 0, width * player.hitCount, height,
                             region);
    }

    @Override
    public void                      setPosition(float x, float y) {
        // Uses a fixed width of -128 that ignores hitCount, whereas setScale draws the same run
        // frame at +128.
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 32, -128, 192,
                             region);
    }

    @Override
    public void                         setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 32, 128, 192,
                             region);
    }

    @Override
    public void                             clear() {}

    @Override
    public void                          setColor(float x, float y, float opacity) {
        // The shadow's width is scaled by the third argument while its height stays 64; setTint
        // does the same at a base of 32.
        background.draw(x, y, 64*opacity, 64, sprite.shadow);
    }

    @Override
    public void                           setTint(float x, float y, float scale) {
        background.draw(x, y, 32*scale, 32, sprite.shadow);
    }

}
