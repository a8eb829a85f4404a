/*
 * Draws a hero's current frame into a shared SpriteBatcher: each overridden InputListener callback
 * picks a TextureRegion from the hero's idleAnim set or from GameAssets, stores it in the
 * inherited region field and draws it at the given x, y, 128 units high. Widths scale by hitCount
 * or pushStrength, and some handlers widen or shift the quad for certain phase values. reset opens
 * a batch on the sprite set's texture, resume ends it and pause disposes the texture. Several
 * handlers also write to the hero, setting comboCount and jumpHeight or moving it forward.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class CharacterRenderer extends InputListener {
    SpriteBatcher renderer;
    GameActor world;
    HeroActor character;

    /**
     * Both this class's fields and the inherited ones (background, level, player, sprite, texture,
     * enemy) are filled from the same three arguments. enemy is whichever of world's start and end
     * actors is not this character, compared by reference; a character that is neither gets
     * getStart(). stunned is set true here, so scrollLeft takes its swing branch until stunned is
     * cleared.
     */
    public CharacterRenderer(SpriteBatcher renderer, GameActor world, HeroActor character) {
        this.background = this.renderer = renderer;
        this.level = this.world = world;
        this.player = this.character = character;
        this.sprite = character.idleAnim;
        this.texture = sprite.atlas;
        this.enemy = character == world.getStart() ? world.getEnd() : world.getStart();
        character.rolling = true;
        character.stunned = true;
    }

    @Override
    public void pressDown(float x, float y) {
        // Width is pushStrength times 128 with a fixed height of 128: a pushStrength of 1.5 gives
        // a 192-wide quad, and a negative value gives a negative width.
        region = sprite.castAnim.getFrame(character.speedX, character);
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void pressUp(float x, float y) {
        region = sprite.chargeAnim.getFrame(character.speedX, character);
        // Phases 5 to 7 widen the charge frame to 192 per hitCount and phases 8 and 9 to 256,
        // while any other phase uses 128; hitCount 1 at phase 8 gives 256 by 128.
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
        region = sprite.landFrame;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void dragEnd(float x, float y) {
        region = GameAssets.teleportGround;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void hoverBegin(float x, float y) {
        region = sprite.grabAnim.getFrame(character.speedX, character);
        character.comboCount = 3;
        if(character.phase == 0) {
            character.jumpHeight = 80f;
        }
        renderer.draw(x, y, character.hitCount * 128, 128, region);
        // For phases 3 to 7 a second layer is drawn beside the grab frame, offset by hitCount
        // times 96, using climbAnim frame phase minus 3, so phase 3 gives frame 0 and phase 7
        // gives frame 4.
        if(character.phase >= 3 && character.phase <= 7) {
            renderer.draw(x + (character.hitCount * 96), y, character.hitCount * 128, 128, sprite.climbAnim.getFrame(character.phase - 3));
        }
    }

    @Override
    public void hoverEnd(float x, float y) {
        // Nothing is drawn here; the hero changes only when actionId is 19.
        if(character.actionId == 19) {
            character.comboCount = 8;
            if(character.phase == 0) {
                character.jumpHeight = 50f;
            }
            if(character.phase >= 5 && character.phase <= 7) {
                // shift the character forward while the game is running
                if(!world.dragging && !world.paused) {
                    // position.x and bounds.lowerLeft.x move by the same hitCount times 7, which
                    // keeps the bounds in step with the position; hitCount 2 advances both by 14
                    // on each call.
                    float x2 = character.position.x + character.hitCount * 7;
                    character.position.x = x2;
                    character.bounds.lowerLeft.x += (float) (character.hitCount * 7);
                }
            }
        }
    }

    @Override
    public void tap(float x, float y) {
        region = sprite.attackAnim.getFrame(character.speedX, character);
        character.comboCount = 3;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void doubleTap(float x, float y) {
        region = sprite.jumpAnim.getFrame(character.speedX, character);
        character.comboCount = 2;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void flingStart(float x, float y) {
        region = sprite.hurtAnim.getFrame(character.speedX, character);
        character.comboCount = 4;
        // Phases 3 and 4 widen the hurt frame to 192 per hitCount; flingEnd reuses those phases
        // for the death frame and also shifts it right by hitCount times 52.
        if(character.phase == 3 || character.phase == 4) {
            renderer.draw(x, y, character.hitCount * 192, 128, region);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void flingEnd(float x, float y) {
        region = sprite.deathAnim.getFrame(character.speedX, character);
        character.comboCount = 4;
        if(character.phase == 3 || character.phase == 4) {
            renderer.draw(x + (character.hitCount * 52), y, character.hitCount * 192, 128, region);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void holdStart(float x, float y) {
        region = sprite.blockAnim.getFrame(character.speedX, character);
        character.comboCount = 4;
        // At phases 4 and 5 the block frame is drawn 256 wide, and bodyFrame or edgeFrame is drawn
        // over it 64 units higher at the same width.
        if(character.phase == 4) {
            renderer.draw(x,  y, character.hitCount * 256, 128, region);
            renderer.draw(x, y + 64, character.hitCount * 256, 128, sprite.bodyFrame);
        } else if(character.phase == 5) {
            renderer.draw(x, y, character.hitCount * 256, 128, region);
            renderer.draw(x, y + 64, character.hitCount * 256, 128, sprite.edgeFrame);
        } else {
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void reset() {
        // The batch is begun on the texture taken from the sprite set in the constructor; resume
        // calls endBatch on the same renderer.
        renderer.beginBatch(texture);
    }

    @Override
    public void holdEnd(float x, float y) {
        region = sprite.stunAnim.getKeyFrame(character.distanceTravelled);
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void pause() {
        texture.dispose();
    }

    @Override
    public void resume() {
        renderer.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {
        // moveUp and moveDown choose their frame from world.alpha rather than the hero's speedX,
        // and the swing frame is shifted hitCount times 22 to the left, as in scrollLeft's stunned
        // branch.
        region = sprite.swingAnim.getFrame(world.alpha, character);
        renderer.draw(x - (character.hitCount * 22), y, character.hitCount * 128, 128, region);
    }

    @Override
    public void moveDown(float x, float y) {
        region = sprite.dashAnim.getFrame(world.alpha, character);
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void moveLeft(float x, float y) {
        region = sprite.knockdownFrame;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void moveRight(float x, float y) {
        region = sprite.guardFrame;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void zoomIn(float x, float y) {
        region = sprite.hitFrame;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void zoomOut(float x, float y) {
        region = sprite.knockdownFrame;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void rotateLeft(float x, float y) {
        region = sprite.fallFrame;
        renderer.draw(x, y, character.hitCount * 128, 128, region);
    }

    @Override
    public void rotateRight(float x, float y) {
        region = sprite.turnFrame;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollUp(float x, float y) {
        region = sprite.flinchFrame;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollDown(float x, float y) {
        region = sprite.rollFrame;
        renderer.draw(x, y, character.pushStrength * 128, 128, region);
    }

    @Override
    public void scrollLeft(float x, float y) {
        // When stunned, swingAnim frame 0 is drawn with the 22-unit shift; otherwise the walk
        // frame is chosen by distanceTravelled.
        if(character.stunned) {
            region = sprite.swingAnim.getFrame(0);
            renderer.draw(x - (character.hitCount * 22), y, character.hitCount * 128, 128, region);
        } else {
            region = sprite.walkAnim.getKeyFrame(character.distanceTravelled);
            renderer.draw(x, y, character.hitCount * 128, 128, region);
        }
    }

    @Override
    public void setBounds(float x, float y, float w, float h) {
        // The caller supplies width and height, but the width is still multiplied by hitCount: w
        // 100 with hitCount -1 gives a width of -100.
        region = sprite.walkAnim.getKeyFrame(character.distanceTravelled);
        renderer.draw(x, y, w * character.hitCount, h, region);
    }

    @Override
    public void setPosition(float x, float y) {
        region = sprite.runAnim.getKeyFrame(character.distanceTravelled);
        // setPosition and setScale draw the same run frame at a fixed width, -128 here and 128 in
        // setScale, ignoring hitCount.
        renderer.draw(x, y, -128, 128, region);
    }

    @Override
    public void setScale(float x, float y) {
        region = sprite.runAnim.getKeyFrame(character.distanceTravelled);
        renderer.draw(x, y, 128, 128, region);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setColor(float x, float y, float scale) {
        // The shadow is scale times 64 wide and 64 high, shifted left by twice the scale and down
        // by one; scale 1.5 gives a 96-wide quad starting 3 units left of x, and setTint draws it
        // at half that size with no offset.
        renderer.draw(x - 2 * scale, y - 1, scale * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float scale) {
        renderer.draw(x, y, scale * 32, 32, sprite.shadow);
    }

}
