/*
 * Draws the hero's animation frames into a shared SpriteBatcher. Each InputListener callback picks
 * one frame and places it exactly at (x, y), 128 pixels high and 128 or 256 wide, scaled by
 * hitCount or pushStrength. reset() begins a batch on the current atlas texture and resume() ends
 * it, so the drawing callbacks belong between the two. Several callbacks also write the hero's
 * comboCount, jumpHeight or position. clear() can swap the hero's animation references and, while
 * the hero is tracking, move this renderer onto a new animation and atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

/**
 * Draws the hero's frames for each animation state at the smaller
 * 128-pixel size.
 */

public class HeroAltActionRenderer
        extends InputListener {

    /**
     * Takes the hero's idle animation and its atlas as the frame source and batch texture. Only
     * blocking is changed on the hero; its size is left as it is.
     */
    public HeroAltActionRenderer(SpriteBatcher background,
                          GameActor level,
                          HeroActor player) {
        this.background = background;
        this.level      = level;
        this.player     = player;
        this.sprite     = player.idleAnim;
        this.texture    = sprite.atlas;
        this.enemy      = player == level.getStart() ?
                          level.getEnd() : level.getStart();

        player.blocking = true;
    }

    @Override
    public void                     pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(
                player.speedX, player);

        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    /**
     * Phases 0 and 1 draw a square 128 frame. Every later phase draws it 256 wide at the same
     * origin, so it extends only toward the sign of hitCount.
     */
    @Override
    public void                       pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(
                player.speedX, player);

        if (player.phase == 0 || player.phase == 1)
            background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                                region);
        else
            background.draw(x + 0, y + 0, 256 * player.hitCount, 128,
                            region);
    }

    @Override
    public void                    dragBegin(float x, float y) {
        region = GameAssets.teleportStand;

        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    @Override
    public void                   dragUpdate(float x, float y) {
        region = sprite.landFrame;

        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    @Override
    public void                      dragEnd(float x, float y) {
        region = GameAssets.teleportGround;

        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    /**
     * Uses the same phase split as pressUp: phases 0 and 1 get a square frame, and later phases a
     * frame twice as wide.
     */
    @Override
    public void                   hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(
                player.speedX, player);

        if (player.phase == 0 || player.phase == 1)
            background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                                 region);
        else
            background.draw(x + 0, y + 0, 256 * player.hitCount, 128,
                                region);
    }

    /**
     * Only actions 19 and 20 do anything here. Both set comboCount to 14 on every call and differ
     * only in their starting jump height and step size.
     */
    @Override
    public void                     hoverEnd(float x, float y) {
        if(player.actionId == 19) {
            player.comboCount = 14;
            
            if(player.phase == 0) {
                // Phase 0 sets the starting jump height: 50 for action 19 and 70 for action 20.
                player.jumpHeight   = 50f;
            }
            // During phases 11 to 15, each call moves the hero forward by 3*hitCount for action 19
            // or 5*hitCount for action 20, unless the level is dragging or paused. position and
            // bounds.lowerLeft move together so the hitbox follows the sprite.
            if(player.phase >= 11 && player.phase <= 15) {
                if(!level.dragging && !level.paused) {
                    player.position.x                  += 3*player.hitCount;
                    player.bounds.lowerLeft.x         += 3*player.hitCount;
                }
            }
        } else if(player.actionId == 20) {
        player.comboCount = 14;
            
            if(player.phase == 0) {
                player.jumpHeight   = 70f;
            }
            if(player.phase >= 11 && player.phase <= 15) {
                if(!level.dragging && !level.paused) {
                    player.position.x                  += 5*player.hitCount;
                    player.bounds.lowerLeft.x         += 5*player.hitCount;
                }
            }
        }
    }

    @Override
    public void                         tap(float x, float y) {
        region = sprite.attackAnim.getFrame(
                player.speedX, player);

        // Each of these callbacks sets its own combo count on every call before drawing: tap sets
        // 2; doubleTap, flingStart and holdStart set 3; flingEnd sets 4.
        player.comboCount   = 2;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                   doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(
                player.speedX, player);

        player.comboCount = 3;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                   flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(
                player.speedX, player);

        player.comboCount = 3;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                     flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(
                player.speedX, player);

        player.comboCount = 4;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                   holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(
                player.speedX, player);

        player.comboCount   = 3;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    /**
     * Opens the batch on the texture field. clear() can replace that field, so a later reset() may
     * begin on a different atlas than the one captured in the constructor.
     */
    @Override
    public void                           reset() {
        background.beginBatch(texture);
    }

    @Override
    public void                         holdEnd(float x, float y) {
        // The stun frame is taken by distanceTravelled here, while moveUp takes a stun frame from
        // level.alpha through getFrame.
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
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
        region = sprite.stunAnim.getFrame(level.alpha, player);

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                        moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(level.alpha, player);

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                        moveLeft(float x, float y) {
        region = sprite.knockdownFrame;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                       moveRight(float x, float y) {
        region = sprite.guardFrame;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                          zoomIn(float x, float y) {
        region = sprite.hitFrame;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                         zoomOut(float x, float y) {
        region = sprite.knockdownFrame;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                      rotateLeft(float x, float y) {
        region = sprite.fallFrame;

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                     rotateRight(float x, float y) {
        region = sprite.turnFrame;

        // Unlike the neighbouring hitCount callbacks, the turn, flinch and roll frames are scaled
        // by pushStrength.
        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    @Override
    public void                        scrollUp(float x, float y) {
        region = sprite.flinchFrame;

        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    @Override
    public void                      scrollDown(float x, float y) {
        region = sprite.rollFrame;

        background.draw(x + 0, y + 0, 128 * player.pushStrength, 128,
                             region);
    }

    @Override
    public void                      scrollLeft(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 0, 128 * player.hitCount, 128,
                             region);
    }

    @Override
    public void                       setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

        // The width argument is multiplied by hitCount, and the height is passed through
        // unchanged.
        background.draw(x + 0, y + 0, width * player.hitCount, height,
                             region);
    }

    @Override
    public void                      setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);

        // The width is fixed at -128 and ignores hitCount, while setScale draws the same run frame
        // at +128.
        background.draw(x + 0, y + 0, -128, 128,
                             region);
    }

    @Override
    public void                         setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);

        background.draw(x + 0, y + 0, 128, 128,
                             region);
    }

    /**
     * Rotates the hero's animation references. When the hero is not tracking, the current idle
     * animation becomes attackAnim and idleAnim becomes runAnim, and this renderer keeps drawing
     * from its existing sprite. When tracking, the renderer switches to attackAnim and that
     * animation also becomes idleAnim.
     */
    @Override
    public void                             clear() {
        if(!player.tracking) {
            player.attackAnim   = player.idleAnim;
            player.idleAnim     = player.runAnim;
        } else {
            // sprite and texture are updated together, because reset() and pause() read texture;
            // if texture were left on the old atlas, the batch would not match the frames drawn
            // from the new sprite.
            sprite              = player.attackAnim;
            texture             = sprite.atlas;
            player.idleAnim     = player.attackAnim;
        }
    }

    @Override
    public void                          setColor(float x, float y, float opacity) {
        // The shadow width scales with the third argument while its height stays fixed at 64;
        // setTint does the same at 32.
        background.draw(x, y, 64*opacity, 64, sprite.shadow);
    }

    @Override
    public void                           setTint(float x, float y, float scale) {
        background.draw(x, y, 32*scale, 32, sprite.shadow);
    }

}
