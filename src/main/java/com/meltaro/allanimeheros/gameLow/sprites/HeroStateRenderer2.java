/*
 * Draws the hero's frames through a shared SpriteBatcher, answering each input callback by picking
 * a frame from the hero's idle animation set and drawing it at the touch point. The batch is
 * opened in reset and closed in resume, so draw callbacks belong between those two calls. Sprite
 * widths scale with the hero's hitCount or pushStrength, and many frame choices branch on the
 * hero's phase. hoverEnd also changes game state: for action ids 19 and 20 it spawns and steers a
 * PhasedSprite projectile and records its mode in a FrameTimer held in the hero's itemBag. When
 * the projectile overlaps the other actor, hoverEnd flags a dodge; pressUp and hoverBegin draw the
 * projectile.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class HeroStateRenderer2 extends InputListener {
	//Constructors
	public HeroStateRenderer2(SpriteBatcher background, GameActor state, HeroActor player) {
		this.background = background;
		this.level = state;
		this.player = player;
		// Every later frame lookup goes through this animation set, and its atlas is the texture
		// the batch is bound to in reset.
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// The opponent is found by reference comparison: if the player is the level's start actor,
		// the end actor becomes the enemy; otherwise the start actor does.
		if (player == state.getStart()) {
			enemy = state.getEnd();
		}
		else {
			enemy = state.getStart();
		};
		// These flags are forced on the player at construction, so scrollLeft shows the swing
		// animation until something clears stunned.
		player.rolling = true;
		player.stunned = true;
		player.facingRight = false;
	}
	//InputListener
	@Override
	public void pressDown(float touchX, float touchY) {
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void pressUp(float touchX, float touchY) {
		// itemBag is read only when phase is above 0, so at phase 0 the frame comes from speedX
		// without consulting the timer.
		if (player.phase == 0) {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(touchX, touchY, region.width * 2f * player.hitCount, region.height * 2f, region);
		}
		else {
			if (!player.itemBag.isActive()) {
				region = sprite.chargeAnim.getFrame(player.speedX, player);
				background.drawSprite(touchX, touchY, region.width * 2f * player.hitCount, region.height * 2f, region);
			}
			else {
				// While the timer is active, the frame index is frameCount, which hoverEnd copies
				// from the player's phase.
				region = sprite.chargeAnim.getFrame(frameCount);
				background.drawSprite(touchX, touchY, region.width * 2f * player.hitCount, region.height * 2f, region);
			};
		};
		if (player.phase > 0) {
			// The projectile is drawn only after phase 0 and only while its phaseIndex is not
			// negative, using a 192 by 192 sleep frame chosen by distance travelled.
			if ((player.targetBody != null) && (player.targetBody.phaseIndex >= 0)) {
				background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, 192 * player.hitCount, 192f, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
			};
		};
	}
	@Override
	public void dragBegin(float touchX, float touchY) {
		region = GameAssets.teleportStand;
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void dragUpdate(float touchX, float touchY) {
		region = sprite.landFrame;
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void dragEnd(float touchX, float touchY) {
		region = GameAssets.teleportGround;
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void hoverBegin(float touchX, float touchY) {
		if (player.phase == 0) {
			region = sprite.grabAnim.getFrame(player.speedX, player);
			background.drawSprite(touchX, touchY + 32f, region.width * 2f * player.hitCount, region.height * 2f, region);
		}
		else if (!player.itemBag.isActive()) {
			region = sprite.grabAnim.getFrame(player.speedX, player);
			// Phases 1 to 9 keep the same 32-unit upward offset as phase 0; from phase 10 on, the
			// frame is drawn at the touch point.
			if (player.phase <= 9) {
				background.drawSprite(touchX, touchY + 32f, region.width * 2f * player.hitCount, region.height * 2f, region);
			}
			else {
				background.drawSprite(touchX, touchY, region.width * 2f * player.hitCount, region.height * 2f, region);
			};
		}
		else {
			region = sprite.grabAnim.getFrame(frameCount);
			background.drawSprite(touchX, touchY, region.width * 2f * player.hitCount, region.height * 2f, region);
		};
		if (player.phase > 0) {
			if ((player.targetBody != null) && (player.targetBody.phaseIndex >= 0)) {
				// The same projectile overlay as in pressUp, but with the wake animation and a
				// taller 256-unit height.
				background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, 192 * player.hitCount, 256f, sprite.wakeAnim.getKeyFrame(player.distanceTravelled));
			};
		};
	}
	@Override
	public void hoverEnd(float touchX, float touchY) {
		// Action 6 sets a combo of 3 and calls onTouchStart; actions 19 and 20 run the same
		// projectile logic with different sizes and trigger phase.
		if (player.actionId == 6) {
			player.comboCount = 3;
			player.onTouchStart(4, 0.04f, 4);
		}
		else if (player.actionId == 19) {
			// Spawn the projectile on the first phase
			if (player.phase == 0) {
				// At phase 0 the projectile starts 100 units times hitCount ahead of the player,
				// for example at x + 100 when hitCount is 1, with a 120 by 32 hitbox.
				player.offsetX = player.position.x + player.hitCount * 100;
				player.offsetY = player.position.y;
				player.hitboxWidth = 120f;
				player.hitboxHeight = 32f;
				player.jumpHeight = 20f;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
			};
			// The phase is saved so that pressUp and hoverBegin can pick the projectile frame by
			// index while the timer is active.
			frameCount = player.phase;
			// targetBody is read here for any phase, so a phase-0 call must have created it before
			// later phases arrive.
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if ((player.targetBody.phaseIndex == 2) & !player.dodging) {
						// While the timer is active and the projectile is in phase index 2 without
						// a dodge, its x target is unitScale times hitCount divided by 5.
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
					};
				}
				else if (player.phase == 5) {
					// Once the player reaches phase 5 with the timer inactive, a projectile still
					// below phase index 2 is advanced to 2.
					if (player.targetBody.phaseIndex < 2) {
						player.targetBody.phaseIndex = 2;
					};
				};
			};
			if (player.phase > 0) {
				if (player.targetBody != null) {
					// The projectile moves by the level's alpha before the overlap test, so the
					// test uses the updated bounds.
					player.targetBody.updatePosition(level.alpha);
					if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
						// Only an overlap at phase 5 counts: the player is marked dodging, the
						// projectile's x target drops to 0, and the player's timer is started if
						// it is not running.
						if (player.phase == 5) {
							player.dodging = true;
							player.targetBody.setXTarget(0f);
							if (!player.timer.isRunning()) {
								player.timer.start();
							};
						};
					};
				};
			};
		}
		else if (player.actionId == 20) {
			// Spawn the projectile on the first phase
			if (player.phase == 0) {
				// Same spawn as action 19, but with a larger 140 by 64 hitbox, a jump height of
				// 40, and phase 10 as the trigger phase below.
				player.offsetX = player.position.x + player.hitCount * 100;
				player.offsetY = player.position.y;
				player.hitboxWidth = 140f;
				player.hitboxHeight = 64f;
				player.jumpHeight = 40f;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
			};
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if ((player.targetBody.phaseIndex == 2) & !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
					};
				}
				else if (player.phase == 10) {
					if (player.targetBody.phaseIndex < 2) {
						player.targetBody.phaseIndex = 2;
					};
				};
			};
			if (player.phase > 0) {
				if (player.targetBody != null) {
					player.targetBody.updatePosition(level.alpha);
					if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
						if (player.phase == 10) {
							player.dodging = true;
							player.targetBody.setXTarget(0f);
							if (!player.timer.isRunning()) {
								player.timer.start();
							};
						};
					};
				};
			};
		};
	}
	@Override
	public void tap(float touchX, float touchY) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		// The jump height of 50 is set only at phase 0; the same pattern repeats in doubleTap,
		// flingStart, flingEnd and holdStart.
		if (player.phase == 0) {
			player.jumpHeight = 50f;
		};
		// Phases 2 and 3 draw the attack frame wider, 192 instead of 128 times hitCount.
		if ((player.phase == 2) | (player.phase == 3)) {
			background.drawSprite(touchX, touchY, 192 * player.hitCount, 128f, region);
		}
		else {
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
		};
	}
	@Override
	public void doubleTap(float touchX, float touchY) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		if (player.phase == 0) {
			player.jumpHeight = 50f;
		};
		if (player.phase == 0) {
			// At phase 0 the jump frame is drawn rotated by 90 degrees times hitCount and raised
			// by 32 units.
			background.drawRotatedSprite(touchX, touchY + 32f, 192 * player.hitCount, 128f, player.hitCount * 90f, region);
		}
		else if (player.phase == 2) {
			background.drawSprite(touchX, touchY, 256 * player.hitCount, 128f, region);
			// Phase 2 layers the body frame over the jump frame, shifted 20 units times hitCount
			// along x and 16 units up.
			background.drawSprite(touchX + player.hitCount * 20, touchY + 16f, 256 * player.hitCount, 128f, sprite.bodyFrame);
		}
		else if ((player.phase == 3) | (player.phase == 5)) {
			background.drawSprite(touchX, touchY, 192 * player.hitCount, 128f, region);
		}
		else {
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
		};
	}
	@Override
	public void flingStart(float touchX, float touchY) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		if (player.phase == 0) {
			player.jumpHeight = 50f;
		};
		if (player.phase == 2) {
			background.drawSprite(touchX, touchY, 256 * player.hitCount, 128f, region);
		}
		else if (player.phase == 3) {
			background.drawSprite(touchX, touchY, 256 * player.hitCount, 128f, region);
			// Phase 3 adds the edge frame 64 units above the hurt frame.
			background.drawSprite(touchX, touchY + 64f, 256 * player.hitCount, 128f, sprite.edgeFrame);
		}
		else {
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
		};
	}
	@Override
	public void flingEnd(float touchX, float touchY) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		if (player.phase == 0) {
			player.jumpHeight = 50f;
		};
		if ((player.phase == 3) | (player.phase == 4)) {
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
			// The climb overlay frame is phase minus 3, so phase 3 uses frame 0 and phase 4 uses
			// frame 1.
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, sprite.climbAnim.getFrame(player.phase - 3));
		}
		else if (player.phase == 7) {
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
		}
		else {
			background.drawSprite(touchX, touchY, 192 * player.hitCount, 128f, region);
		};
	}
	@Override
	public void holdStart(float touchX, float touchY) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		if (player.phase == 0) {
			player.jumpHeight = 50f;
		};
		if ((player.phase == 0) | (player.phase == 1)) {
			background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
		}
		else if (player.phase == 4) {
			// Phase 4 shifts the wide block frame back by 16 units times hitCount; for example,
			// with hitCount 1 it is drawn at touchX - 16.
			background.drawSprite(touchX - (16 * player.hitCount), touchY, 256 * player.hitCount, 128f, region);
		}
		else {
			background.drawSprite(touchX, touchY, 256 * player.hitCount, 128f, region);
		};
	}
	@Override
	public void holdEnd(float touchX, float touchY) {
		// The stun frame is keyed by distance travelled rather than by speed.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(touchX, touchY, 192 * player.hitCount, 128f, region);
	}
	@Override
	public void reset() {
		// Opens the batch on the atlas texture; draw callbacks feed this batch until resume ends
		// it.
		background.beginBatch(texture);
	}
	@Override
	public void pause() {
		// Disposes the atlas texture that reset binds the batch to.
		texture.dispose();
	}
	@Override
	public void resume() {
		background.endBatch();
	}
	@Override
	public void moveUp(float touchX, float touchY) {
		// moveUp and moveDown use the level's alpha as the animation input instead of the player's
		// speed.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void moveDown(float touchX, float touchY) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void moveLeft(float touchX, float touchY) {
		region = sprite.knockdownFrame;
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void moveRight(float touchX, float touchY) {
		region = sprite.guardFrame;
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void zoomIn(float touchX, float touchY) {
		region = sprite.hitFrame;
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void zoomOut(float touchX, float touchY) {
		region = sprite.knockdownFrame;
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void rotateLeft(float touchX, float touchY) {
		region = sprite.fallFrame;
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void rotateRight(float touchX, float touchY) {
		region = sprite.turnFrame;
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void scrollUp(float touchX, float touchY) {
		region = sprite.flinchFrame;
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void scrollDown(float touchX, float touchY) {
		region = sprite.rollFrame;
		background.drawSprite(touchX, touchY, 128 * player.pushStrength, 128f, region);
	}
	@Override
	public void scrollLeft(float touchX, float touchY) {
		// The choice of animation depends on the stunned flag, which the constructor set to true.
		region = player.stunned ? sprite.swingAnim.getKeyFrame(player.distanceTravelled):sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(touchX, touchY, 128 * player.hitCount, 128f, region);
	}
	@Override
	public void setBounds(float touchX, float touchY, float width, float height) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// Unlike the other draws, the size comes from the caller, with only the width scaled by
		// hitCount.
		background.drawSprite(touchX, touchY, width * player.hitCount, height, region);
	}
	@Override
	public void setPosition(float touchX, float touchY) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The same run frame as setScale, but drawn with a width of -128 instead of 128.
		background.drawSprite(touchX, touchY, -128f, 128f, region);
	}
	@Override
	public void setScale(float touchX, float touchY) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(touchX, touchY, 128f, 128f, region);
	}
	@Override
	public void clear() {}
	@Override
	public void setColor(float touchX, float touchY, float tintStrength) {
		// The shadow width scales with tintStrength: a strength of 0.5 gives a 32 by 64 shadow,
		// and setTint draws the same shadow at half size.
		background.drawSprite(touchX, touchY, tintStrength * 64f, 64f, sprite.shadow);
	}
	@Override
	public void setTint(float touchX, float touchY, float tintStrength) {
		background.drawSprite(touchX, touchY, tintStrength * 32f, 32f, sprite.shadow);
	}
}
