/*
 * Draws one frame of a hero's sprite set into a shared SpriteBatcher for each listener callback,
 * using the callback's coordinates as the draw position instead of handling input. The constructor
 * captures the batcher, the level and the hero, and takes the texture from the idle animation's
 * atlas. reset opens a batch on that texture, the drawing callbacks add quads to it, and resume
 * ends it. Each drawing callback first stores its chosen frame in the shared region field.
 * hoverEnd draws nothing and changes the hero's state instead.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class UnitAnimator4 extends InputListener {
	
	/**
	 * Sets facingRight to false on every hero this animator is built for, so later drawing starts
	 * from that state.
	 */
	public UnitAnimator4(SpriteBatcher background, GameActor level, HeroActor actor) {
		this.background = background;
		this.level = level;
		
		this.player = actor;
		this.sprite = actor.idleAnim;
		this.texture = sprite.atlas;
		
		// The enemy is whichever level endpoint the hero is not: if the actor is level.getStart()
		// the enemy is getEnd(); in every other case, including an actor that is neither endpoint,
		// it is getStart().
		this.enemy = (actor == level.getStart()) ? level.getEnd() : level.getStart();
		
		actor.facingRight = false;
	}

	@Override
	public void pressDown(float x, float y) {
		// The frame is chosen from speedX and the player, and the width is pushStrength times the
		// 128-pixel base.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}

	@Override
	public void pressUp(float x, float y) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		
		// Phases 2 to 5 always draw at 192 width with no shift; other phases branch. For example,
		// phase 8 with hitCount 1 draws at x + 74 with width 320.
		if (player.phase < 2 || player.phase > 5) {			
			if (player.phase == 6 || player.phase == 7 || player.phase == 9 || player.phase == 10) {
				background.draw(x + (player.hitCount * 74), y, player.hitCount * 192, 128, region);
			} else if (player.phase == 8) {
				background.draw(x + (player.hitCount * 74), y, player.hitCount * 320, 128, region);
			} else {
				background.draw(x, y, player.hitCount * 128, 128, region);
			}
		} else {
			background.draw(x, y, player.hitCount * 192, 128, region);
		}
	}

	@Override
	public void dragBegin(float x, float y) {
		region = GameAssets.teleportStand;
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}

	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}

	@Override
	public void hoverBegin(float x, float y) {
		region = sprite.grabAnim.getFrame(player.speedX, player);
		
		// Phases 0, 1, 10 and 11 are checked first, so the y - 12 branch below only ever sees
		// phases 5 and 6.
		if (player.phase == 0 || player.phase == 1 || player.phase == 10 || player.phase == 11) {
			background.draw(x, y - 7, player.hitCount * 128, 128, region);
		} else if (player.phase >= 5 && player.phase <= 6) {
			background.draw(x, y - 12, player.hitCount * 192, 128, region);
		} else {
			background.draw(x, y, player.hitCount * 192, 128, region);
		}
		
	}

	@Override
	public void hoverEnd(float x, float y) {
		// Only action ids 19 and 20 change the player; any other id leaves it untouched.
		switch (player.actionId) {
		case 19:
			player.comboCount = 6;
			
			if (player.phase == 0) {
				player.jumpHeight = 130;
			}
			
			// Position and bounds move by the same hitCount * 7, so the hitbox stays aligned with
			// the drawn hero; with hitCount 1 both gain 7.
			if (player.phase == 6 || player.phase == 7 || player.phase == 9 || player.phase == 10) {
				if (!level.dragging && !level.paused) {				
					player.position.x += player.hitCount * 7;
					player.bounds.lowerLeft.x += player.hitCount * 7;
					
				} else if (player.phase >= 9) {
					player.phase = 11;
				}
			}
			
			break;
		case 20:
			player.comboCount = 5;
			
			if (player.phase == 0) {
				player.jumpHeight = 64;
			}
			
			break;
		}
	}

	@Override
	public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		
		player.comboCount = 1;
		
		// Phase 2 draws rotated by 90 * hitCount degrees and raised 31 pixels.
		if (player.phase == 2) {
			background.drawRotatedSprite(x, y + 31, player.hitCount * 192, 128, 90 * player.hitCount, region);
		} else if (player.phase == 1) {
			background.draw(x, y, player.hitCount * 192, 128, region);
		} else {
			background.draw(x, y - 1, player.hitCount * 128, 128, region);
		}
	}

	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		
		player.comboCount = 1;
		
		if (player.phase == 1) {
			background.draw(x, y, player.hitCount * 192, 128, region);
		} else if (player.phase == 2 || player.phase == 3) {
			background.drawRotatedSprite(x, y + 32, player.hitCount * 192, 128, 90 * player.hitCount, region);
		} else {
			background.draw(x, y, player.hitCount * 128, 128, region);
		}
	}

	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		
		player.comboCount = 1;
		
		if (player.phase == 2 || player.phase == 1) {
			background.drawRotatedSprite(x, y + 32, player.hitCount * 128, 128, 90 * player.hitCount, region);
		} else {
			background.draw(x, y, player.hitCount * 128, 128, region);
		}
	}

	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		
		player.comboCount = 1;
		
		// Every branch below draws 3 pixels lower; only the width changes with the phase.
		if (player.phase == 0) {
			player.jumpHeight = 100;
		}
		
		if (player.phase == 1) {
			background.draw(x, y - 3, player.hitCount * 256, 128, region);
		} else if (player.phase == 2 || player.phase == 3) {
			background.draw(x, y - 3, player.hitCount * 320, 128, region);
		} else {
			background.draw(x, y - 3, player.hitCount * 128, 128, region);
		}

	}

	@Override
	public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		
		player.comboCount = 1;
		
		// Only phase 0 both sets jumpHeight and uses the rotated draw.
		if (player.phase == 0) {
			player.jumpHeight = 100;
			
			background.drawRotatedSprite(x, y + 32, player.hitCount * 128, 128, 90 * player.hitCount, region);
		} else {
			background.draw(x, y - 7, player.hitCount * 192, 128, region);
		}
	}

	@Override
	public void reset() {
		background.beginBatch(texture);
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void holdEnd(float x, float y) {
		// Picks the frame by distanceTravelled rather than speedX.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, player.hitCount * 128, 128, region);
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
	public void moveUp(float x, float y) {
		// Uses the level's alpha in place of the player's speedX to pick the frame.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.draw(x, y, player.hitCount * 128, 128, region);
	}

	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.draw(x, y, player.hitCount * 128, 128, region);
	}

	@Override
	public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		background.draw(x, y, player.hitCount * 128, 128, region);
	}

	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.draw(x, y - 5, player.hitCount * 128, 128, region);
	}

	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.draw(x, y - 5, player.hitCount * 128, 128, region);
	}

	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.draw(x, y - 5, player.hitCount * 128, 128, region);
	}

	@Override
	public void rotateLeft(float x, float y) {
		region = sprite.fallFrame;
		background.draw(x, y, player.hitCount * 128, 128, region);
	}

	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}

	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}

	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.draw(x, y, player.pushStrength * 128, 128, region);
	}

	@Override
	public void scrollLeft(float x, float y) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y - 5, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, width * player.hitCount, height, region);
	}

	@Override
	public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, -128.0F, 128.0F, region);
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, 128.0F, 128.0F, region);
	}

	@Override
	public void setColor(float r, float g, float b) {
		background.draw(r, g, b * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float r, float g, float b) {
		background.draw(r, g, b * 32, 32, sprite.shadow);
	}


}
