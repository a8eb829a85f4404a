package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class CharacterRenderer extends InputListener {

    /**
     * The opponent is whichever of the world's start and end actors this character is not. If
     * character is neither, it is the start actor.
     */
    public CharacterRenderer(SpriteBatcher renderer, GameActor world, HeroActor character) {
        this.renderer = renderer;
        this.world = world;
        this.character = character;
        this.assets = character.idleAnim;
        this.effects = assets.sheet;
        this.opponent = character == world.getStart() ? world.getEnd() : world.getStart();
        // stunned starts true, so scrollLeft draws the stun region until something clears the
        // flag.
        character.rolling = true;
        character.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        region = assets.special.getFrame(character.speedX, character);
        // The drag and press-down callbacks scale width by pushStrength, while most others use
        // hitCount.
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = assets.walk.getFrame(character.speedX, character);
        // Wide attack frames get wider boxes: 192 for phases 5 to 7, 256 for phases 8 and 9, and
        // 128 otherwise, all multiplied by hitCount.
        if(character.phase >= 5 && character.phase <= 7) {
            renderer.draw(x, y, character.hitCount * 192, 128, region);
        } else if(character.phase == 8 || character.phase == 9)  {
            renderer.draw(x, y, character.hitCount * 256, 128, region);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void dragBegin(float x, float y) {
        region = GameAssets.teleportStand;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void dragUpdate(float x, float y) {
        region = assets.victory;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = assets.skill.frameAt(character.speedX, character);
        character.comboCount = 3;
        if(character.phase == 0) {
            character.jumpHeight = 80f;
        }
        renderer.draw(x, y, character.hitCount * 128, 128, region);
        // In phases 3 to 7 a guard frame is drawn on top, picked by phase - 3. This needs at least
        // five guard frames, indices 0 to 4.
        if(character.phase >= 3 && character.phase <= 7) {
            // The overlay x shifts with hitCount, for example 96 units when hitCount is 1.
            renderer.draw(x + (character.hitCount * 96), y, character.hitCount * 128, 128, assets.guard.getFrame(character.phase - 3));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Only actionId 19 changes state here; every other action leaves this callback without
        // effect.
        if(character.actionId == 19) {
            character.comboCount = 8;
            if(character.phase == 0) {
                character.jumpHeight = 50f;
            }
            if(character.phase >= 5 && character.phase <= 7) {
                // shift the character forward while the game is running
                if(!world.dragging && !world.paused) {
                    // touch.a and frame.position.a move by the same hitCount * 7, so they stay in
                    // step. The move repeats on every call.
                    float x2 = character.touch.a + character.hitCount * 7;
                    character.touch.a = x2;
                    character.frame.position.a += (float) (character.hitCount * 7);
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = assets.run.getFrame(character.speedX, character);
        character.comboCount = 3;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = assets.crouch.frameAt(character.speedX, character);
        character.comboCount = 2;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = assets.jump.getFrame(character.speedX, character);
        character.comboCount = 4;
        if(character.phase == 3 || character.phase == 4) {
            renderer.draw(x, y, character.hitCount * 192, 128, region);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void flingEnd(float x, float y) {
        region = assets.fall.getFrame(character.speedX, character);
        character.comboCount = 4;
        if(character.phase == 3 || character.phase == 4) {
            // The wider 192 box is pushed along x by hitCount * 52 so it sits offset from the
            // normal 128 box.
            renderer.draw(x + (character.hitCount * 52), y, character.hitCount * 192, 128, region);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = assets.hurt.getFrame(character.speedX, character);
        character.comboCount = 4;
        if(character.phase == 4) {
            renderer.draw(x,  y, character.hitCount * 256, 128, region);
            // The overlay is drawn 64 units above the body frame and uses the same 256 width.
            renderer.draw(x, y + 64, character.hitCount * 256, 128, assets.shadow);
        } else if(character.phase == 5) {
            renderer.draw(x, y, character.hitCount * 256, 128, region);
            renderer.draw(x, y + 64, character.hitCount * 256, 128, assets.aura);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void reset() {
        // begin binds effects and pairs with end in resume, so draws in other callbacks happen
        // between the two.
        renderer.beginBatch(effects);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = assets.burn.frame(character.distanceTravelled);
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        // This releases the effects texture that reset binds.
        effects.release();
    }

    @Override
    public void resume() {
        renderer.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        region = assets.attack.getFrame(world.alpha, character);
        // The draw is shifted back by hitCount * 22, the same offset as the stunned draw in
        // scrollLeft.
        renderer.draw(x - (character.hitCount * 22), y, character.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = assets.freeze.frameFor(world.alpha, character);
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = assets.blind;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = assets.shield;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = assets.sleep;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = assets.blind;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = assets.silence;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = assets.frozen;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = assets.slow;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = assets.defeat;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        if(character.stunned) {
            region = assets.stun;
            renderer.draw(x - (character.hitCount * 22), y, character.hitCount * 128, 128, region);
        } else {
            region = assets.hit.frame(character.distanceTravelled);
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void setBounds(float x, float y, float w, float h) {
        region = assets.hit.frame(character.distanceTravelled);
        // Only the width is scaled by hitCount; the caller's height is used as given.
        renderer.draw(x, y, w * character.hitCount, h, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = assets.push.frame(character.distanceTravelled);
        // This draws the same push frame as setScale, and only the width sign differs: -128 here,
        // 128 there.
        renderer.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = assets.push.frame(character.distanceTravelled);
        renderer.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // Both offset and width grow with scale. For example, scale 2 gives x - 4 and width 128,
        // while y always drops by 1.
        renderer.draw(x - 2 * scale, y - 1, scale * 64, 64, assets.glow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        // Unlike setColor there is no offset, and the box is half as wide per unit of scale.
        renderer.draw(x, y, scale * 32, 32, assets.glow);
    }

}
