/*
 * Draws the hero's frames through one shared sprite batcher, one callback at a time: each input
 * callback picks a frame from the player's animation set or from GameAssets and draws it at the
 * given point, scaling its width by player.hitCount or player.pushStrength. For actions 19 and 20,
 * hoverEnd also moves a phased target body: on phase 0 it creates player.targetBody and
 * player.itemBag, and on later phases it advances the body and reacts when it overlaps the
 * opponent. pressUp and hoverBegin then draw that state from player.phase, itemBag and
 * targetBody.phaseIndex. reset opens a batch on the atlas and resume ends it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;

public class HeroDrawer extends InputListener {

	/**
	 * Captures the player's animation set and its atlas once, so every later draw and the reset
	 * batch use that same atlas.
	 */
	public HeroDrawer(SpriteBatcher spriteBatcher, GameActor level, HeroActor player) {
		super();
		this.background = spriteBatcher;
		this.level = level;
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// The opponent is whichever of the level's start and end actors is not this player,
		// compared by identity; hoverEnd tests overlap against its bounds.
		this.enemy = (player == level.getStart())? level.getEnd() : level.getStart();
		this.player.blocking = true;
		this.count = 64 * 3;
		this.index = 64 * 3;
	}

	/**
	 * Draws the cast frame chosen by the player's horizontal speed; the width scales by
	 * pushStrength, not hitCount.
	 */
	@Override public void pressDown(float x, float y) {
		this.region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region); 
	}

	/**
	 * Draws the charge pose plus overlays for the current phase. When phase is not 0 it reads
	 * player.itemBag, which hoverEnd creates on phase 0 of actions 19 and 20.
	 */
	@Override public void pressUp(float x, float y) {	
		if (player.phase == 0) {
			this.region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
		}else if (!player.itemBag.isActive()) {
			// The timer is inactive here, so the frame follows speed and the extra pieces are
			// picked by phase.
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
			// Phases 2 to 7 map to wake frames 0 to 5, drawn 32 units per hitCount behind x and 28
			// lower.
			if (player.phase >= 2 && player.phase < 8) {
				background.drawSprite(x - player.hitCount * 32F, y - 28F, 128F * player.hitCount, 128F, sprite.wakeAnim.getFrame(player.phase - 2));
			}
			// Only at phase 8 is the body frame drawn, one scaled player width ahead of x.
			if (player.phase == 8) {
				background.drawSprite(x  + player.hitCount * player.width, y - 20F, 128F * player.hitCount, 128F, sprite.bodyFrame);
			}
		}else {
			// The timer is active, so the frame index comes from frameCount, which hoverEnd copies
			// from player.phase.
			this.region = sprite.chargeAnim.getFrame(frameCount);
			background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
		}
		
		// The body is drawn in three pieces while phaseIndex is 1 or 2. For example, with x 300,
		// hitCount 1, width 64 and body x 100, the middle frame is centred at (300+32+100)/2 = 216
		// and stretched to 300+64-100 = 264, with end caps at 364 and 100.
		if (player.phase > 0 && null != player.targetBody ) {
			int phase = player.targetBody.phaseIndex;
			switch(phase) {
			case 1:
			case 2:
				background.drawSprite((x  + (player.hitCount * player.width / 2F) + player.targetBody.position.x) / 2F, y - 20F, x + player.hitCount * player.width  - 
						player.targetBody.position.x, 128F, sprite.sleepAnim.getFrame(1));
				background.drawSprite(x + player.hitCount * player.width, y - 20F, 128F * player.hitCount, 128F, sprite.sleepAnim.getFrame(0));
				background.drawSprite(player.targetBody.position.x, y - 20F, 128F * player.hitCount, 128F, sprite.sleepAnim.getFrame(2));
				break;
			// In phase index 3 the stretched piece follows sitAnim's frame index until sitAnim
			// finishes, then nothing more is drawn; hoverEnd restarts sitAnim on each phase-0
			// setup.
			case 3:
				if (!sprite.sitAnim.done) {
					background.drawSprite((x  + (player.hitCount * player.width / 2F) + player.targetBody.position.x) / 2F, y - 20F, x + player.hitCount * player.width  - 
						player.targetBody.position.x, 128F, sprite.lieAnim.getFrame(sprite.sitAnim.frameIndex));
					background.drawSprite(x + player.hitCount * player.width, y - 20F, 128F * player.hitCount, 128F, sprite.sitAnim.getKeyFrame(level.alpha));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override public void dragBegin(float x, float y) {
		this.region = GameAssets.teleportStand;
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region);
	}


	@Override public void dragUpdate(float x, float y) {
		this.region = sprite.landFrame;
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region);
	}


	@Override public void dragEnd(float x, float y) {
		this.region = GameAssets.teleportGround;
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region);
	}

	/**
	 * Draws like pressUp, but phases 2 to 10 add a grab overlay (frames 0 to 8) in both the
	 * inactive and active timer branches, and there is no phase-8 body frame.
	 */
	@Override public void hoverBegin(float x, float y) {
		if (player.phase == 0) {
			this.region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
		}else if (!player.itemBag.isActive()) {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
			if (player.phase >= 2 && player.phase < 8) {
				background.drawSprite(x - player.hitCount * 32F, y - 28F, 128F * player.hitCount, 128F, sprite.wakeAnim.getFrame(player.phase - 2));
			}
			if (player.phase >= 2 && player.phase <= 10) {
				background.drawSprite(x - player.hitCount * 32F, y - 16F, 128F * player.hitCount, 128F, sprite.grabAnim.getFrame(player.phase - 2));
			}
		}else {
			this.region = sprite.chargeAnim.getFrame(frameCount);
			background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
			if (player.phase >= 2 && player.phase <= 10) {
				background.drawSprite(x - player.hitCount * 32F, y - 16F, 128F * player.hitCount, 128F, sprite.grabAnim.getFrame(player.phase - 2));
			}
		}
		
		if (player.phase > 0 && null != player.targetBody) {
			int phase = player.targetBody.phaseIndex;
			
			switch(phase) {
			case 1:
			case 2:
				background.drawSprite((x  + (player.hitCount * player.width / 2F) + player.targetBody.position.x) / 2F, y - 20F, x + player.hitCount * player.width  - 
						player.targetBody.position.x, 128F, sprite.sleepAnim.getFrame(1));
				background.drawSprite(x + player.hitCount * player.width, y - 20F, 128F * player.hitCount, 128F, sprite.sleepAnim.getFrame(0));
				background.drawSprite(player.targetBody.position.x, y - 20F, 128F * player.hitCount, 128F, sprite.sleepAnim.getFrame(2));
				break;
			case 3:
				if (!sprite.sitAnim.done) {
					background.drawSprite((x  + (player.hitCount * player.width / 2F) + player.targetBody.position.x) / 2F, y - 20F, x + player.hitCount * player.width  - 
						player.targetBody.position.x, 128F, sprite.lieAnim.getFrame(sprite.sitAnim.frameIndex));
					background.drawSprite(x + player.hitCount * player.width, y - 20F, 128F * player.hitCount, 128F, sprite.sitAnim.getKeyFrame(level.alpha));
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Advances the phased body for actions 19 and 20; both blocks run the same sequence. A phase-0
	 * call only sets up state, because the phase check below returns before any movement.
	 */
	@Override public void hoverEnd(float x, float y) {

		if (player.actionId == 19) {
			// First phase: set up the target body and its timer
			if (player.phase == 0) {
				// The body starts 120 units per hitCount ahead of the player. For example, x 100
				// with hitCount 1 gives 220, and with hitCount -1 gives -20.
				player.offsetX = player.position.x + player.hitCount * 30 * 4;
				player.offsetY = player.position.y;
				player.hitboxWidth = 128F;
				player.hitboxHeight = 32F;
				player.jumpHeight = 20F;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
				this.sprite.sitAnim.restart();
			}
			
			// Kept for the active-timer branch of pressUp and hoverBegin, which pick the charge
			// frame by this value.
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					// While the timer is active, in phase index 2, and the player is not already
					// dodging, the body is sent toward unitScale times hitCount divided by 5.
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
					}
				}else if (player.phase == 9) {
					if (player.targetBody.phaseIndex < 2) {
						player.targetBody.phaseIndex = 2;
					}
				}
			}
			
			if (player.phase <= 0) return;
			if (null == player.targetBody) return;
			
			player.targetBody.updatePosition(level.alpha);
			
			// Stops here unless the moved body's bounds overlap the opponent's bounds.
			if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
				return;
			}
			// On overlap at phase 9, the body's x target is set to 0 and the player is marked as
			// dodging, which blocks the phase-2 retargeting above. The timer is started only if it
			// is not already running, so repeated overlapping calls do not restart it.
			if (player.phase == 9) {
				player.dodging = true;
				player.targetBody.setXTarget(0);
				if (player.timer.isRunning()) {
					return;
				}
				player.timer.start();
			}	
		}
		
		if (player.actionId == 20) {
			// First phase: set up the target body and its timer
			if (player.phase == 0) {
				player.offsetX = player.position.x + player.hitCount * 30 * 4;
				player.offsetY = player.position.y;
				player.hitboxWidth = 128F;
				player.hitboxHeight = 32F;
				player.jumpHeight = 20F;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
				this.sprite.sitAnim.restart();
			}
			
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
					}
				}else if (player.phase == 9) {
					if (player.targetBody.phaseIndex < 2) {
						player.targetBody.phaseIndex = 2;
					}
				}
			}
			
			if (player.phase <= 0) return;
			if (null == player.targetBody) return;
			
			player.targetBody.updatePosition(level.alpha);
			
			if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
				return;
			}
			if (player.phase == 9) {
				player.dodging = true;
				player.targetBody.setXTarget(0);
				if (player.timer.isRunning()) {
					return;
				}
				player.timer.start();
			}	
		}
	}

	/**
	 * Each gesture handler below also sets comboCount: tap and hold start set 2, double tap and
	 * fling start set 4, and fling end sets 3.
	 */
	@Override public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void holdEnd(float x, float y) {
		// The stun frame is chosen by distance travelled, not by speed.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	/**
	 * On phase 0 the fling also sets jumpHeight to 64. Phases 3 to 6 add climb frames 0 to 3,
	 * drawn 64 units per hitCount ahead of x.
	 */
	@Override public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		
		if (player.phase == 0) {
			player.jumpHeight = 64;
		}
		
		player.comboCount = 3;
		if (player.phase >= 3 && player.phase <= 6) {
			background.drawSprite(x + 64 * player.hitCount, y, 128F * player.hitCount, 128F, sprite.climbAnim.getFrame(player.phase - 3));
		}
		
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	/**
	 * Disposes the atlas captured in the constructor; reset later begins a batch with that same
	 * texture object.
	 */
	@Override public void pause() {
		texture.dispose();
	}

	@Override public void clear() {}

	@Override public void resume() {
		background.endBatch();
	}

	@Override public void reset() {
		background.beginBatch(texture);
	}

	@Override public void moveUp(float x, float y) {
		// Drawn larger than the other poses (192 instead of 128) and 32 units higher, with the
		// frame chosen by level.alpha.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y + 32F, 192F * player.hitCount, 192F, region);
	}

	@Override public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override 
	public void rotateLeft(float x, float y) {
		region = sprite.fallFrame;
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	@Override public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region);
	}

	@Override public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region);
	}

	@Override public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.drawSprite(x, y, 128F * player.pushStrength, 128F, region);
	}

	@Override public void scrollLeft(float x, float y) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 128F * player.hitCount, 128F, region);
	}

	/**
	 * Uses the caller's width and height instead of 128, with only the width scaled by hitCount.
	 */
	@Override public void setBounds(float x, float y, float width, float height) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, width * player.hitCount, height, region);
	}

	/**
	 * Same run frame as setScale, but passes a width of -128 where setScale passes 128.
	 */
	@Override public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, -128F, 128F, region);
	}

	@Override public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 128F, 128F, region);
	}

	/**
	 * Only the shadow's width scales with the argument. For example, color 0.5 gives 32 by 64, and
	 * setTint's brightness 0.5 gives 16 by 32.
	 */
	@Override public void setColor(float x, float y, float color) {
		background.drawSprite(x, y, 64F * color, 64F, sprite.shadow);
	}

	@Override public void setTint(float x, float y, float brightness) {
		background.drawSprite(x, y, 32F * brightness, 32F, sprite.shadow);
	}
}
