/*
 * Draws the hero's animation frames in response to input callbacks, and for one action also
 * advances a projectile-like target body. Most overrides pick a region from the hero's sprite set
 * or shared assets and queue it through the sprite batcher at the given point. They usually draw
 * it at twice the region's size, with the width multiplied by the player's hitCount or
 * pushStrength. reset opens a batch bound to the sprite atlas and resume closes it, so drawing
 * callbacks belong between those two calls; pause disposes that atlas. hoverEnd holds the game
 * logic, and its frameCount and target body feed what pressUp draws.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class ActorStateRenderer2 extends InputListener {

	/**
	 * Caches the hero's idle sprite set and its atlas, and picks the opponent. Every later frame
	 * comes from that one set or from the shared assets.
	 */
	public ActorStateRenderer2(SpriteBatcher background, GameActor level, HeroActor player) {
		this.background = background;
		this.level = level;
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// The opponent is whichever side of the level this player is not
		this.enemy = player == level.startPos ? level.endPos : level.startPos;
		player.rolling = true;
	}

	@Override
	public void pressDown(float x, float y) {
		// The frame is chosen from the player's horizontal speed, while the width uses
		// pushStrength instead of hitCount. A 32 by 32 region with pushStrength 1 draws 64 by 64.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);		
	}

	@Override
	public void pressUp(float x, float y) {
		// With phase 0 the frame follows speed. In a later phase with an active item timer, it
		// uses frameCount, which hoverEnd copies from phase. Otherwise it follows speed again.
		if(player.phase == 0) {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
		}
		else if(player.itemBag.isActive()) {
			region = sprite.chargeAnim.getFrame(this.frameCount);
			background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
		}
		else {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
		}
		// Draws the climb strip over the target body while it is in a valid phase. The strip is
		// 256 times hitCount wide and 128 tall, so hitCount 1 gives 256 by 128.
		if(player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0) {
			background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 256, 128, sprite.climbAnim.getKeyFrame(player.distanceTravelled));
		}
	}

	@Override
	public void dragBegin(float x, float y) {
		region = GameAssets.teleportStand;
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
	}

	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
	}

	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);

	}

	@Override
	public void hoverBegin(float x, float y) {
		region = sprite.grabAnim.getFrame(player.speedX, player);
		// The sprite is shifted 24 times hitCount along x, so with hitCount 1 it sits 24 units
		// right of the touch.
		background.drawSprite(x + 24 * player.hitCount, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void hoverEnd(float x, float y) {
		if(player.actionId == 19) {
			// Spawn the target body in front of the player on the first phase
			if(player.phase == 0) {
				player.offsetX = player.position.x + 100 * player.hitCount;
				player.offsetY = player.position.y;
				player.hitboxWidth = 120;
				player.hitboxHeight = 32;
				player.jumpHeight = 20;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
			}
			// Saved so pressUp can key its charge frame on the phase at the last update.
			this.frameCount = player.phase;
			// Runs on every update so the timer mode tracks the body's current phase index.
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if(player.phase > 0) {
				if(player.itemBag.isActive()) {
					// While the timer runs in body phase 2, the body is pushed forward by a fifth
					// of the unit scale times hitCount. The dodging flag set below halts that
					// push.
					if(player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
					}
					
				}
				else { 
					// Phases 8 and 10 only raise the body's phase index to at least 1 and 2. A
					// higher index is never lowered.
					if(player.phase == 8) {
						if(player.targetBody.phaseIndex < 1) {
							player.targetBody.phaseIndex = 1;
						}
					}
					if(player.phase == 10) {
						if(player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			if(player.phase > 0 && player.targetBody != null) {
				player.targetBody.updatePosition(level.alpha);
				// On overlap with the opponent during phase 10, the hero dodges and the body's x
				// target drops to 0. The timer starts only if it is not already running, so
				// repeated overlaps do not restart it.
				if(OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
					if(player.phase == 10) {
						player.dodging = true;
						player.targetBody.setXTarget(0);
						if(!player.timer.isRunning()) {
							player.timer.start();
						}
					}
				}
			}
		}
		else if(player.actionId == 20) {
			// Action 20 switches to animation state 6 and ends the touch with 0.05 and 9.
			player.setAnimState(6);
			player.onTouchEnd(.05f, 9);
		}
	}

	@Override
	public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		// Each gesture sets an animation state alongside its frame: tap 2; double tap, fling start
		// and hold start 3; fling end 7.
		player.setAnimState(2);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);		
	}

	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.setAnimState(3);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);		
	}

	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.setAnimState(3);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);		
	}

	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.setAnimState(7);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);		
	}

	@Override
	public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.setAnimState(3);
		// Besides the block frame, the hold starts a touch action with 5, 0.04 and 6, and draws
		// with the same 24-unit offset as hoverBegin.
		player.onTouchStart(5, .04f, 6);
		background.drawSprite(x + 24 * player.hitCount, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void reset() {
		// Must come before any draw call, since the batch binds the atlas cached in the
		// constructor.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float x, float y) {
		// Stun frames are keyed by distance travelled, not speed.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override 
	public void pause() {
		// Disposes the atlas that reset binds, so it should not be used for a batch afterwards.
		texture.dispose();
	}

	@Override 
	public void resume() {
		// Closes the batch that reset opened.
		background.endBatch();
	}

	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	/**
	 * The swing frame is keyed by the level's alpha value rather than the player's speed.
	 */
	@Override
	public void moveUp(float x, float y) {
		// The intro pose; once it has played through, the fight goes on.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void moveDown(float x, float y) {
		region = sprite.crouchFrame;
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void zoomOut(float x, float y) {
		// Shares the guard frame and sizing with moveRight.
		moveRight(x, y);
	}

	@Override
	public void rotateLeft(float x, float y) {
		// Fall, flinch and roll frames size their width by pushStrength rather than hitCount.
		region = sprite.fallFrame;
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
	}

	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
	}

	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.drawSprite(x, y, 2 * region.width * player.pushStrength, 2 * region.height, region);
	}

	@Override
	public void scrollLeft(float x, float y) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2 * region.width * player.hitCount, 2 * region.height, region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// Draws at the caller's width and height instead of twice the region size, with only the
		// width multiplied by hitCount.
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, width * player.hitCount, height, region);
	}

	// Drawn mirrored horizontally
	@Override
	public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The width is negated directly and ignores hitCount. setScale draws the same run frame
		// unflipped.
		background.drawSprite(x, y, -(2 * region.width), 2 * region.height, region);
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2 * region.width, 2 * region.height, region);
	}

	/**
	 * Nothing to reset, so this does nothing.
	 */
	@Override public void clear() { }

	@Override
	public void setColor(float x, float y, float scale) {
		// The shadow is 64 tall, with width 64 times scale, so scale 1.5 gives 96 by 64. setTint
		// draws the same shadow at half that size.
		background.drawSprite(x, y, scale * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float scale) {
		background.drawSprite(x, y, scale * 32, 32, sprite.shadow);
	}

}
