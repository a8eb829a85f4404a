package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class UnitDrawer  extends InputListener {

    public UnitDrawer(SpriteBatcher batcher, GameActor level, HeroActor hero) {
        background = batcher;
        this.level = level;
        player = hero;
        // The texture bound in beginDraw comes from the idle animation's atlas.
        sprite = hero.idleAnim;
        texture = sprite.atlas;
        // The enemy is whichever end of the level the hero is not. A hero matching neither end
        // gets the start as its enemy.
        enemy = hero == level.getStart() ? level.getEnd(): level.getStart();
        hero.facingRight = false;
    }

    @Override
    public void pressDown(float x, float y) {
        region = sprite.pressAnim.getFrame(player.speedX,player);
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.pressHoldAnim.getFrame(player.speedX,player);
        // A press release sets combo count 4 and, only in phase 0, raises jumpHeight to 256.
        player.comboCount = 4;
        if(player.phase == 0)
            player.jumpHeight = 256;
        background.draw(x, y, player.hitCount * 128, 128, region);

        // Phases 4 to 8 map to hitEffects frames 0 to 4. The effect is drawn 150 units per
        // hitCount ahead of the hero and 1.5 times the normal height, so 192.
        if(player.phase >= 4 && player.phase <= 8){
            background.draw(x + player.hitCount * 150, y + 9, player.hitCount * 256, 128 * 1.5f
                    ,sprite.hitEffects.getFrame(player.phase - 4));
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = sprite.dragRegion;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        if(player.phase == 0){
            region = sprite.hoverAnim.getFrame(player.speedX,player);
        background.draw(x, y, player.hitCount * 128, 128, region);
        } else {
            if(player.itemBag.isActive()){
                region = sprite.hoverAnim.getFrame(frameCount);
                background.draw(x, y, player.hitCount * 192, 128 * 3.5f,sprite.hoverEffect.getFrame(player.phase - 4));
                background.draw(x, y, player.hitCount * 128, 128, region);
            } else {
                region = sprite.hoverAnim.getFrame(player.speedX,player);
                // The phase >= 4 guard keeps the hoverEffect frame index (phase - 4) at 0 or
                // above.
                if(player.phase >= 4)
                    background.draw(x, y, player.hitCount * 192, 128 * 3.5f,sprite.hoverEffect.getFrame(player.phase - 4));
                background.draw(x, y, player.hitCount * 128, 128, region);
            }
        }
        // The target marker uses the body's x and the hero's y, so it stays level with the hero.
        // It only shows once the body reaches phaseIndex 1.
        if(player.phase > 0 && player.targetBody!= null) {
            if(player.targetBody.phaseIndex >= 1) {
                background.draw(player.targetBody.position.x, player.position.y, player.hitCount * 192, 144, sprite.targetRegion);
            }

        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only action 20 drives the projected body; every other action leaves targetBody, itemBag
        // and frameCount untouched here.
        if (player.actionId == 20) {
            // first phase: create the body in front of the hero
            if(player.phase == 0) {
                // The body spawns 140 units ahead of the hero along the sign of hitCount, so with
                // hitCount -1 and x 500 it appears at x 360.
                player.offsetX = player.position.x + player.hitCount * 140;
                player.offsetY = player.position.y;
                player.hitboxWidth = 192;
                player.hitboxHeight = 32;
                player.jumpHeight = 20;
                player.targetBody = new PhasedSprite(player.offsetX,player.offsetY,player.hitboxWidth,player.hitboxHeight);
                player.itemBag = new LocationList(player.targetBody.phaseIndex, 0,1);
            }
            // The phase is saved so that hoverBegin can pick the hover frame from it while the
            // item bag is active.
            frameCount = player.phase;
            player.itemBag.update(player.targetBody.phaseIndex);
            if(player.phase > 0) {
                if(player.itemBag.isActive()) {
                    if(player.targetBody.phaseIndex == 2 && !player.dodging) {
                        // The target speed follows hitCount's sign and is a fifth of hitCount *
                        // unitScale. It is set only in body phase 2 and stops being set once the
                        // body has hit.
                        player.targetBody.setXTarget((player.hitCount * PhasedSprite.unitScale) / 5.0F);
                    }
                } else {
                    // If the bag is inactive, phase 3 lifts the body's phaseIndex to at least 0
                    // and phase 9 lifts it to at least 2, so the body is never left behind its
                    // phase.
                    if(player.phase == 3 && player.targetBody.phaseIndex < 0) {
                        player.targetBody.phaseIndex = 0;
                    }
                    if(player.phase == 9 && player.targetBody.phaseIndex < 2) {
                        player.targetBody.phaseIndex = 2;
                    }
                }
                if(player.targetBody!= null) {
                    player.targetBody.updatePosition(level.alpha);
                    // on contact in the last phase the body stops and the cooldown starts
                    if (OverlapTester.overlaps(player.targetBody.bounds, enemy.frame)) {
                        if (player.phase == 9) {
                            // Setting dodging keeps the phase 2 branch above from giving the
                            // stopped body a speed again.
                            player.dodging = true;
                            player.targetBody.setXTarget(0);
                            // The timer starts only if it is not yet done, so repeated contact
                            // frames do not start it again.
                            if(!player.cooldownTimer.isDone())
                                player.cooldownTimer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawAttack1(float x, float y) {
        region = sprite.attack1Anim.getFrame(player.speedX,player);
        player.comboCount = 2;
        background.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void drawAttack2(float x, float y) {
        region = sprite.attack2Anim.getFrame(player.speedX,player);
        if(player.phase == 0)
            player.jumpHeight = 30;
        player.comboCount = 2;
        background.draw(x, y - 10, player.hitCount * 256, 128, region);
    }

    @Override
    public void drawAttack3(float x, float y) {
        region = sprite.attack3Anim.getFrame(player.speedX,player);
        player.comboCount = 1;
        background.draw(x, y - 22, player.hitCount * 256, 128, region);
    }

    @Override
    public void drawAttack4(float x, float y) {
        region = sprite.attack4Anim.getFrame(player.speedX,player);
        player.comboCount = 2;
        // After phase 0 this frame is drawn 1.5 times wider, at 192 units instead of 128.
        background.draw(x, y, player.phase == 0 ? player.hitCount * 128 : player.hitCount * 192, 128, region);
    }

    @Override
    public void drawAttack5(float x, float y) {
        region = sprite.attack5Anim.getFrame(player.speedX,player);
        player.comboCount = 2;
        if(player.phase == 2)
            background.draw(x, y + 64, player.hitCount * 192, 128, sprite.attack5Effect);
        background.draw(x, y, player.hitCount * 192, 128, region);
    }

    @Override
    public void beginDraw() {
        background.beginBatch(texture);
    }

    @Override
    public void drawStand(float x, float y) {
        region = sprite.standAnim.getKeyFrame(player.stateTime);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void reloadTexture() {
        texture.reload();
    }

    @Override
    public void endDraw() {
        background.endBatch();
    }

    @Override
    public void drawJump(float x, float y) {
        region = sprite.jumpAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 192, region);
    }

    @Override
    public void drawFall(float x, float y) {
        region = sprite.fallAnim.getFrame(level.alpha, player);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawHit(float x, float y) {
        region = sprite.hitRegion;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawBlock(float x, float y) {
        region = sprite.blockRegion;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawCrouch(float x, float y) {
        region = sprite.crouchRegion;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawHitAir(float x, float y) {
        region = sprite.hitRegion;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawKnockdown(float x, float y) {
        region = sprite.knockdownRegion;
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawLying(float x, float y) {
        region = sprite.lyingRegion;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void drawGetUp(float x, float y) {
        region = sprite.getUpRegion;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void drawWin(float x, float y) {
        region = sprite.winRegion;
        background.draw(x, y, player.pushStrength * 128, 128, region);
    }

    @Override
    public void drawWalk(float x, float y) {
        region = sprite.walkAnim.getKeyFrame(player.stateTime);
        background.draw(x, y, player.hitCount * 128, 128, region);
    }

    @Override
    public void drawWalkScaled(float x, float y, float width, float height) {
        region = sprite.walkAnim.getKeyFrame(player.stateTime);
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void drawRunLeft(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.stateTime);
        background.draw(x, y, -128, 128, region);
    }

    @Override
    public void drawRunRight(float x, float y) {
        region = sprite.runAnim.getKeyFrame(player.stateTime);
        background.draw(x, y, 128, 128, region);
    }

    @Override
    public void reset() {}

    @Override
    public void drawMarker(float x, float y, float scale) {
        background.draw(x, y, scale * 64, 64, sprite.markerRegion);
    }

    @Override
    public void drawSmallMarker(float x, float y, float scale) {
        background.draw(x, y, scale * 32, 32, sprite.markerRegion);
    }
}
