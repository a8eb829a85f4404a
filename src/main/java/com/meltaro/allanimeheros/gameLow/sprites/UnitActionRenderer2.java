/*
 * Draws one hero's current animation frame through a shared sprite batcher in each callback, at
 * fixed sizes built from 128-unit squares rather than the frame's own size. Widths are multiplied
 * by the hero's hitCount or pushStrength, and several callbacks widen, shift or rotate the frame
 * in specific phases. Some callbacks also write comboCount on the hero, and at phase 0 they write
 * jumpHeight. The constructor picks the opposing actor as whichever of the level's start and end
 * actors is not the hero.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

/**
 * Declares no fields of its own; it works through the inherited background, level, player, sprite,
 * texture, region and enemy.
 */
public class UnitActionRenderer2 extends InputListener {

    public UnitActionRenderer2(SpriteBatcher background, GameActor level, HeroActor player) {
        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;

        // Example: a hero that is level.getEnd() gets getStart() as enemy, and any other hero gets
        // getEnd().
        this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();
        player.blocking = true;
    }

    @Override
    public void pressDown(float mouseX, float mouseY) {
        region = sprite.castAnim.getFrame(player.speedX, player);
        // pushStrength scales only the width, so pushStrength 1 gives a 128-by-128 draw.
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void pressUp(float mouseX, float mouseY) {
        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // comboCount 10 and the phase-0 jump height of 160 are written before the draw size is
        // chosen.
        player.comboCount = 10;
        if (player.phase == 0) {
            player.jumpHeight = 160.0f;
        }
        // Up to phase 5 the charge frame fills a 128 square; from phase 6 it becomes 448 by 192
        // and is raised 32, e.g. hitCount 1 at phase 6 draws 448 wide at y + 32.
        if (player.phase <= 5) {
            background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
        } else {
            background.draw(mouseX, mouseY+32, 448 * player.hitCount, 192, region);
        }
    }

    @Override
    public void dragBegin(float mouseX, float mouseY) {
        // The drag callbacks draw the shared teleport frames and the landing frame, all scaled by
        // pushStrength.
        region = GameAssets.teleportStand;
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }
    @Override
    public void dragUpdate(float mouseX, float mouseY) {
        region = sprite.landFrame;
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }
    @Override
    public void dragEnd(float mouseX, float mouseY) {
        region = GameAssets.teleportGround;
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }


    @Override
    public void hoverBegin(float mouseX, float mouseY) {
        region = sprite.grabAnim.getFrame(player.speedX, player);
        player.comboCount = 10;
        if (player.phase == 0) {
            player.jumpHeight = 100.0f;
        }
        // The grab frame is always 128 by 256, raised 64. Phase 9 and beyond add a climb frame 64
        // units ahead times hitCount, indexed by phase minus 9, so phase 11 shows frame 2.
        background.draw(mouseX, mouseY+64, 128 * player.hitCount, 256, region);
        if (player.phase >= 9) {
            background.draw(mouseX+(64*player.hitCount), mouseY, 128 * player.hitCount, 256,
                    sprite.climbAnim.getFrame(player.phase - 9));
        }
    }

    @Override
    public void hoverEnd(float mouseX, float mouseY) {

    }

    @Override
    public void tap(float mouseX, float mouseY) {
        region = sprite.attackAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void doubleTap(float mouseX, float mouseY) {
        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        // Phases 2 and 3 widen the jump frame to 192.
        if (player.phase == 2 || player.phase == 3) {
            background.draw(mouseX, mouseY, 192 * player.hitCount, 128, region);
        } else {
            background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
        }
    }

    @Override
    public void flingStart(float mouseX, float mouseY) {
        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 2;
        if (player.phase == 2) {
            // In phase 2 the hurt frame is drawn rotated 90 degrees times hitCount, so hitCount -1
            // turns it by -90.
            background.drawRotatedSprite(mouseX, mouseY, 192 * player.hitCount, 128, 90.0f * player.hitCount, region);
        } else {
            background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
        }
    }

    @Override
    public void flingEnd(float mouseX, float mouseY) {
        region = sprite.deathAnim.getFrame(player.speedX, player);
        // flingEnd writes comboCount 1 and draws 192 wide in every phase.
        player.comboCount = 1;
        background.draw(mouseX, mouseY, 192 * player.hitCount, 128, region);
    }


    @Override
    public void reset() {
        // Opens the batch on the atlas, and resume() ends it, so the drawing callbacks belong
        // between these two calls.
        background.beginBatch(texture);
    }

    @Override
    public void holdStart(float mouseX, float mouseY) {
        region = sprite.blockAnim.getFrame(player.speedX, player);
        if (player.phase == 0) {
            player.jumpHeight = 100.0f;
        }
        player.comboCount = 2;
        // All three cases draw 6 units lower. Phases 2 and 3 draw 320 wide, shifted 96 times
        // hitCount, phase 4 draws 192 wide, and every other phase draws 128.
        if (player.phase == 2 || player.phase == 3) {
            background.draw(mouseX + (96 * player.hitCount), mouseY-6, 320 * player.hitCount, 128, region);
        } else if (player.phase == 4) {
            background.draw(mouseX, mouseY-6, 192 * player.hitCount, 128, region);
        } else {
            background.draw(mouseX, mouseY-6, 128 * player.hitCount, 128, region);
        }
    }

    @Override
    public void holdEnd(float mouseX, float mouseY) {
       region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void pause() {
        // Binds the atlas texture without drawing anything.
        texture.bind();
    }

    @Override
    public void resume() {
        background.endBatch();
    }

    @Override
    public void moveUp(float mouseX, float mouseY) {
        region = sprite.swingAnim.getFrame(level.alpha, player);
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveDown(float mouseX, float mouseY) {
        // The dash frame follows distance travelled, while the swing frame in moveUp follows
        // level.alpha.
        region = sprite.dashAnim.getKeyFrame(player.distanceTravelled);
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveLeft(float mouseX, float mouseY) {
        // moveLeft and zoomOut draw the same knockdown frame at the same size.
        region = sprite.knockdownFrame;
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void moveRight(float mouseX, float mouseY) {
        region = sprite.guardFrame;
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomIn(float mouseX, float mouseY) {
        region = sprite.hitFrame;
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void zoomOut(float mouseX, float mouseY) {
        region = sprite.knockdownFrame;
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateLeft(float mouseX, float mouseY) {
        region = sprite.fallFrame;
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void rotateRight(float mouseX, float mouseY) {
        region = sprite.turnFrame;
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollUp(float mouseX, float mouseY) {
        region = sprite.flinchFrame;
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollDown(float mouseX, float mouseY) {
        region = sprite.rollFrame;
        background.draw(mouseX, mouseY, 128 * player.pushStrength, 128, region);
    }

    @Override
    public void scrollLeft(float mouseX, float mouseY) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(mouseX, mouseY, 128 * player.hitCount, 128, region);
    }

    @Override
    public void setBounds(float mouseX, float mouseY, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // The caller's width scales with hitCount, and the height is used unchanged.
        background.draw(mouseX, mouseY, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float mouseX, float mouseY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // This is the same run frame and size as setScale, with the width negated to -128.
        background.draw(mouseX, mouseY, -128, 128, region);
    }

    @Override
    public void setScale(float mouseX, float mouseY) {
        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(mouseX, mouseY, 128, 128, region);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setColor(float mouseX, float mouseY, float value) {
        // The shadow is 64 high and value times 64 wide, e.g. value 0.25 gives 16 by 64; setTint
        // halves both to a 32 base.
        background.draw(mouseX, mouseY, value * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float mouseX, float mouseY, float value) {
        background.draw(mouseX, mouseY, value * 32, 32, sprite.shadow);
    }
}
