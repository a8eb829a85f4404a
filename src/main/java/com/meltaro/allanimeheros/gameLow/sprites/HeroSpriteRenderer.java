/*
 * Draws the hero's sprite frames in response to input callbacks. Each callback picks a frame from
 * the hero's sprite set and draws it at the given point through the shared SpriteBatcher, at twice
 * the frame size. Most callbacks also multiply the width by hero.hitCount or hero.pushStrength,
 * and some set hero.comboCount and hero.jumpHeight. hoverEnd runs a multi-phase action: it creates
 * and moves a PhasedSprite in front of the hero and starts the hero's timer when that sprite
 * touches the opponent. reset opens a batch on the sprite atlas and resume closes it, so the
 * drawing callbacks' drawSprite calls fall between them.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;

public class HeroSpriteRenderer extends InputListener {
    /**
     * Typed copies of the inherited level, player and enemy fields, so hero-specific members can
     * be read without casts.
     */
    com.meltaro.allanimeheros.gameLow.GameActor context;
    com.meltaro.allanimeheros.gameLow.HeroActor hero;
    com.meltaro.allanimeheros.gameLow.HeroActor opponent;

    /**
     * The same objects are stored both in the typed fields here and in the inherited fields
     * (background, level, player, enemy).
     */
    public HeroSpriteRenderer(SpriteBatcher screen, GameActor context, HeroActor hero) {
        this.background = screen;
        this.level = this.context = context;
        this.player = this.hero = hero;
        this.sprite = hero.idleAnim;
        this.texture = sprite.atlas;
        // The opponent is whichever end of the context is not the hero; the comparison is by
        // reference. If hero is startPos, opponent is endPos. In every other case, including a
        // hero that is neither end, it is startPos.
        this.enemy = this.opponent = context.startPos == hero ?
                context.endPos : context.startPos;
        this.player.rolling = true;
        // Starting stunned means scrollLeft draws the still swing frame until something clears the
        // flag.
        this.player.stunned = true;
        this.player.facingRight = false;
    }

    @Override
    public void tap(float x, float y) {
        // A negative hitCount gives a negative width, which mirrors the frame. For example, a
        // region 40 wide with hitCount -1 is drawn -80 wide.
        region = sprite.attackAnim.getFrame(hero.speedX,hero);
        hero.comboCount = 2;
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(hero.speedX,hero);
        hero.comboCount = 3;
        hero.jumpHeight = 32;
        // The 42-unit shift follows the sign of hitCount, so the frame moves ahead of the hero in
        // whichever direction it is drawn.
        background.drawSprite(x + (42 * hero.hitCount), y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.castAnim.getFrame(hero.speedX,hero);
        // Width uses pushStrength instead of hitCount, so this frame's mirroring follows that
        // value.
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(hero.speedX,hero);
        hero.comboCount = 6;
        hero.jumpHeight = 64;
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.landFrame;
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(hero.speedX,hero);
        hero.comboCount = 3;
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(hero.speedX,hero);
        hero.comboCount = 4;
        hero.jumpHeight = 32;
        // Drawn 8 units lower than the touch point.
        background.drawSprite(x, y - 8, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(hero.speedX,hero);
        hero.comboCount = 4;
        hero.jumpHeight = 32;
        // Shifted 32 units in the direction given by hitCount.
        background.drawSprite(x + (32 * hero.hitCount), y,
                region.width * 2 * hero.hitCount, region.height * 2, region);
    }

    @Override
    public void holdEnd(float x, float y) {
        // Frame is chosen from distanceTravelled instead of speedX, so it advances with movement
        // rather than speed.
        region = sprite.stunAnim.getKeyFrame(hero.distanceTravelled);
        background.drawSprite(x, y - 6, region.width * 2 * hero.hitCount, region.height * 2, region);
    }

    @Override
    public void moveUp(float x, float y) {
        // Frame is chosen by context.alpha rather than hero.speedX; moveDown does the same.
        region = sprite.swingAnim.getFrame(context.alpha,hero);
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(context.alpha,hero);
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        // Left movement reuses zoomOut and draws the knockdown frame.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        background.drawSprite(x, y, region.width * 2 * hero.hitCount,
                region.height * 2, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        // Shares the knockdown drawing with moveLeft through zoomOut.
        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        background.drawSprite(x, y, region.width * 2 * hero.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // While stunned, the first swing frame is held still; otherwise the walk cycle follows
        // distanceTravelled.
        if (hero.stunned)
            region = sprite.swingAnim.getFrame(0);
        else
            region = sprite.walkAnim.getKeyFrame(hero.distanceTravelled);
        background.drawSprite(x, y, region.width * 2 * hero.hitCount, region.height * 2, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(hero.distanceTravelled);
        // Unlike the other callbacks, the caller's width and height are used directly, with no
        // doubling; only the width is multiplied by hitCount.
        background.drawSprite(x, y, width * hero.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(hero.distanceTravelled);
        // negative width draws the frame mirrored
        background.drawSprite(x, y, -(region.width * 2), region.height * 2, region);
    }

    @Override
    public void setScale(float x, float y) {
        // Same run frame as setPosition but not mirrored.
        region = sprite.runAnim.getKeyFrame(hero.distanceTravelled);
        background.drawSprite(x, y, region.width * 2,
                region.height * 2, region);
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // Draws the shadow 64 units high, with its width set by the scale argument; setTint draws
        // it at 32.
        background.drawSprite(x, y, (scale * 64), 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        background.drawSprite(x, y, (scale * 32), 32, sprite.shadow);
    }

    @Override
    public void hoverBegin(float x, float y) {

        // In phase 0, or when the item timer is inactive, the frame follows speedX. While the
        // timer is active, it uses frameCount, which holds the phase last stored by hoverEnd.
        if (hero.phase == 0) {
            region = sprite.grabAnim.getFrame(hero.speedX,hero);
        } else if (hero.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
        } else {
            region = sprite.grabAnim.getFrame(hero.speedX,hero);
        }
        background.drawSprite(x, y + 24, region.width * 2 * hero.hitCount,
                region.height * 2, region);
        // The climb overlay is a fixed 192 square at the phased body's position, drawn only after
        // phase 0 and only when the body exists and its phaseIndex is not negative.
        if (hero.phase > 0 && hero.targetBody != null &&
                hero.targetBody.phaseIndex >= 0)
            background.drawSprite(hero.targetBody.position.x, hero.targetBody.position.y,
                    192 * hero.hitCount, 192,
                    sprite.climbAnim.getKeyFrame(hero.speedX));
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Does nothing unless the current action id is 20.
        if (hero.actionId == 20) {
            // first frame of the action: create the phased body in front of the hero
            if (hero.phase == 0) {
                // The body is placed 100 units ahead of the hero along the sign of hitCount and 32
                // units up. For example, with position.x 300 and hitCount -1, offsetX is 200.
                hero.offsetX = hero.position.x + (hero.hitCount * 100);
                hero.offsetY = hero.position.y + 32;
                hero.hitboxWidth = 124;
                hero.hitboxHeight = 192;
                hero.jumpHeight = 20;
                hero.targetBody = new PhasedSprite(hero.offsetX,
                        hero.offsetY, hero.hitboxWidth, hero.hitboxHeight);
                // itemBag is rebuilt from the new body's phaseIndex.
                hero.itemBag = new FrameTimer(hero.targetBody.phaseIndex, 0, 1);
                // The climb overlay is restarted so hoverBegin draws it from its first frame.
                sprite.climbAnim.restart();
            }
            frameCount = hero.phase;
            // The timer mode is set again on every call so it tracks phaseIndex changes made below
            // and elsewhere.
            hero.itemBag.setMode(hero.targetBody.phaseIndex);
            if(hero.phase > 0){
                if(hero.itemBag.isActive()) {
                    // The forward push runs only at phaseIndex 2 and only until dodging is set by
                    // the overlap check below.
                    if(hero.targetBody.phaseIndex==2 && !hero.dodging)
                        hero.targetBody.setXTarget(PhasedSprite.unitScale * hero.hitCount / 5f);
                }else {
                    // Phases 16 and 19 only raise phaseIndex, to at least 1 and at least 2. For
                    // example, 0 at phase 19 becomes 2, while 3 stays 3.
                    if(hero.phase == 16)
                        if(hero.targetBody.phaseIndex < 1)
                            hero.targetBody.phaseIndex = 1;
                    if(hero.phase == 19)
                        if(hero.targetBody.phaseIndex < 2)
                            hero.targetBody.phaseIndex = 2;
                }
            }
            if(hero.phase > 0 && hero.targetBody!=null) {
                hero.targetBody.updatePosition(context.alpha);
                if(OverlapTester.overlaps(hero.targetBody.bounds,opponent.bounds)){
                   if(hero.phase == 19) {
                       hero.dodging = true;
                       hero.targetBody.setXTarget(0);
                       if(!hero.timer.isRunning()) {
                           hero.timer.start();
                       }
                   }
                }
            }
        }
    }

    @Override
    public void clear() {
        //empty
    }

    @Override
    public void reset() {
        // Opens a batch on the sprite atlas taken in the constructor.
        background.beginBatch(texture);
    }

    @Override
    public void pause() {
        // Disposes the atlas that every draw of this renderer uses.
        texture.dispose();
    }

    @Override
    public void resume() {
        // Closes the batch opened by reset.
        background.endBatch();
    }

}
