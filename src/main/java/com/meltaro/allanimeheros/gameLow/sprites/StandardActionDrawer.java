/*
 * Maps each input callback to a draw of one hero frame into the shared SpriteBatcher, sized from
 * the frame's own pixels doubled rather than a fixed 128. For example, a 40 by 50 region drawn
 * with hitCount 1 fills 80 by 100, and width is further multiplied by hitCount or pushStrength.
 * hoverBegin shifts the grab frame by phase. hoverEnd runs actions 6, 9 and 19, the last of which
 * slides the hero along x during phases 4 to 13. reset and resume open and close the batch on the
 * hero's atlas texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class StandardActionDrawer extends InputListener
{
    /**
     * The enemy is the level's startPos or endPos, whichever is not the hero, and hoverEnd's
     * action 9 reads it. The hero starts rolling and stunned and not facing right, and stunned
     * makes scrollLeft show the first swing frame.
     */
    public StandardActionDrawer(SpriteBatcher background, GameActor level, HeroActor player)
    {
        this.background = background;
        this.level = level;
        this.player = player;
        sprite = player.idleAnim;
        texture = sprite.atlas;
        enemy = player == level.startPos ? level.endPos : level.startPos;
        player.rolling = true;
        player.stunned = true;
        player.facingRight = false;
    }

    @Override
    public void pressDown(float x, float y)
    {
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, region.width * 2 * player.pushStrength,  region.height * 2, region);
    }

    @Override
    public void pressUp(float x, float y)
    {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        background.draw(x, y, region.width * 2 * player.hitCount, region.height * 2, region);
    }

    @Override
    public void dragBegin(float x, float y)
    {
        region = GameAssets.teleportStand;
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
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
        background.draw(x, y, region.width * 2 * player.pushStrength, region.height * 2, region);
    }

    @Override
    public void hoverBegin(float x, float y)
    {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        // Each call sets comboCount to 6 and jumpHeight to 192 regardless of phase.
        player.comboCount = 6;
        player.jumpHeight = 96 * 2;
        // the draw offset depends on the current phase of the move
        if (player.phase < 5) {
            background.draw(x, y + 32 * 2,region.width * 2 * player.hitCount, region.height * 2, region);
        }
        else if (player.phase == 5) {
            // Offsets are doubled and multiplied by hitCount. With x 100 and hitCount 1, phase 5
            // draws at 62, phases 6 and later draw at 170, and past phase 6 the 64 raise on y is
            // dropped.
            background.draw(x - 19 * 2 * player.hitCount, y + 32 * 2, region.width * 2 * player.hitCount, region.height * 2, region);
        }
        else if (player.phase == 6) {
            background.draw(x + 35 * 2 * player.hitCount, y + 32 * 2, region.width * 2 * player.hitCount, region.height * 2, region);
        }
        else {
            background.draw(x + 35 * 2 * player.hitCount, y, region.width * 2 * player.hitCount, region.height * 2, region);
        }
    }

    @Override
    public void hoverEnd(float x, float y)
    {
        // Action 6 calls onTouchStart with 4, 0.05 and 5 on each call, and action 9 resets the
        // phase to 0 while the enemy is active.
        if (player.actionId == 6) {
            player.onTouchStart(4, 0.05f, 5);
        }
        else if (player.actionId == 9) {
            if (enemy.active) {
                player.phase = 0;
            }
        }
        else if (player.actionId == 19) {
            player.comboCount = 4;
            if (player.phase == 0) {
                player.jumpHeight = 20 * 2;
            }
            // In phases 4 to 13 the hero and its bounds' lower-left corner move together by 7
            // times hitCount per call, keeping bounds aligned with position; hitCount -1 moves
            // both back by 7. If the level is dragging or paused, the phase jumps to 13 instead,
            // ending the slide window.
            if (player.phase >= 4 && player.phase <= 13) {
                if (!level.dragging && !level.paused) {
                    player.position.x += 7 * player.hitCount;
                    player.bounds.lowerLeft.x += 7 * player.hitCount;
                }
                else {
                    player.phase = 13;
                }
            }
        }
    }

    @Override
    public void tap(float x, float y)
    {
        // Tap, double tap, fling start and fling end set comboCount to 2, 3, 3 and 1, and fling
        // end also sets jumpHeight to 32.
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void doubleTap(float x, float y)
    {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void flingStart(float x, float y)
    {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 3;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void flingEnd(float x, float y)
    {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        player.jumpHeight = 16 * 2;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void holdStart(float x, float y)
    {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 1;
        player.jumpHeight = 32 * 2;
        // The block frame is shifted 32 times hitCount along x, and jumpHeight is set to 64 on
        // every hold start.
        background.draw(x + 16 * 2 * player.hitCount, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void reset()
    {
        // Opens the batch on the atlas texture; resume closes it with endBatch and pause disposes
        // the texture.
        background.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y)
    {
        region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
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
        // Frames here come from the level's alpha instead of speedX.
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void moveDown(float x, float y)
    {
        region = sprite.dashAnim.getFrame(level.alpha, player);
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void moveLeft(float x, float y)
    {
        // Move left and rotate left both delegate to zoomOut, so all three show knockdownFrame.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y)
    {
        region = sprite.guardFrame;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void zoomIn(float x, float y)
    {
        region = sprite.hitFrame;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void zoomOut(float x, float y)
    {
        region = sprite.knockdownFrame;
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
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
        // Rotate right and scroll up and down scale width by pushStrength rather than hitCount.
        background.draw(x, y, region.width * 2 * player.pushStrength,  region.height * 2, region);
    }

    @Override
    public void scrollUp(float x, float y)
    {
        region = sprite.flinchFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength,  region.height * 2, region);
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
        // stunned, which the constructor sets, selects swing frame 0; otherwise the walk key frame
        // follows distanceTravelled.
        region = player.stunned ? sprite.swingAnim.getFrame(0) :
                sprite.walkAnim.getKeyFrame((player.distanceTravelled));
        background.draw(x, y, region.width * 2 * player.hitCount,  region.height * 2, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Width is the caller's width times hitCount, and height is used as given, not doubled.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void clear()
    {
    }

    @Override
    public void setPosition(float x, float y)
    {

        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // Draws the same run key frame as setScale, with the doubled width negated.
        background.draw(x, y, -(region.width * 2), region.height * 2, region);
    }

    @Override
    public void setScale(float x, float y)
    {

        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, region.width * 2, region.height * 2, region);
    }

    @Override
    public void setColor(float x, float y, float r)
    {
        // r scales the shadow width: r 2 gives 128 by 64 here and 64 by 32 in setTint.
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
