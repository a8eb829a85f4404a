package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class ZoroFighter extends InputListener {
	/**
	 * The sprite set and texture are read once from player.idleAnim, so later changes to that
	 * field are not seen here. The opponent is picked by reference equality with level.getStart().
	 */
	public ZoroFighter(SpriteBatcher background, GameActor level, HeroActor player) {
		this.background = background;
		this.level = level;
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// the opponent is whichever side this player is not
		this.enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();
	}
	
	@Override
	public void pressDown(float originX, float originY) {
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}
	
	@Override
	public void pressUp(float originX, float originY) {
		if (player.phase == 0) {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.draw(originX, originY, 128 * player.hitCount, 128, region);
		} else if (player.itemBag.isActive()) {
			// frameCount holds the phase captured by the last hoverEnd call, so the frame stays
			// fixed while itemBag is triggered.
			region = sprite.chargeAnim.getFrame(frameCount);
			background.draw(originX, originY, 128 * player.hitCount, 128, region);
		} else {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			// effects drawn behind the player
			if (player.phase >= 2) {
				// The phase windows overlap. For example, phase 5 draws effectFrame and also
				// effectFrames frame 3, and phase 7 draws only effectFrame. Phases 2–6 map to
				// frames 0–4, and 8–12 also map to frames 0–4.
				if (player.phase >= 4 && player.phase <= 9) {
					background.draw(originX + player.hitCount * 48, originY + 24, 128 * player.hitCount, 128, sprite.edgeFrame);
				}
				if (player.phase <= 6) {
					background.draw(originX + player.hitCount * 48, originY + 24, 128 * player.hitCount, 128, sprite.sleepAnim.getFrame(player.phase - 2));
				}
				if (player.phase >= 8 && player.phase <= 12) {
					background.draw(originX + player.hitCount * 48, originY + 24, 128 * player.hitCount, 128, sprite.sleepAnim.getFrame(player.phase - 8));
				}
			}
			// Phase 12 widens the body from 128 to 192 units, and the height stays 128.
			if (player.phase != 12) {
				background.draw(originX, originY, 128 * player.hitCount, 128, region);
			} else {
				background.draw(originX, originY, 192 * player.hitCount, 128, region);
			}
			// effects drawn in front of the player
			if (player.phase >= 2) {
				if  (player.phase >= 4 && player.phase <= 9) {
					background.draw(originX - player.hitCount * 48, originY - 24, 128 * player.hitCount, 128, sprite.bodyFrame);
				}
				if (player.phase <= 6) {
					background.draw(originX - player.hitCount * 48, originY - 24, 128 * player.hitCount, 128, sprite.sleepAnim.getFrame(player.phase - 2));
				}
				if (player.phase >= 8 && player.phase <= 12) {
					background.draw(originX - player.hitCount * 48, originY - 24, 128 * player.hitCount, 128, sprite.sleepAnim.getFrame(player.phase - 8));
				}
			}
		}
		// This is drawn at the projectile's own point rather than at the origin, and only once its
		// phaseIndex is at least 1.
		if (player.phase > 0) {
			if (player.targetBody != null && player.targetBody.phaseIndex >= 1) {
				background.draw(player.targetBody.position.x, player.targetBody.position.y, 128 * player.hitCount, 128, sprite.climbAnim.getKeyFrame(player.distanceTravelled));
			}
		}
	}

	@Override
	public void dragBegin(float originX, float originY) {
		region = GameAssets.teleportStand;
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}

	@Override
	public void dragUpdate(float originX, float originY) {
		region = sprite.landFrame;
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}

	@Override
	public void dragEnd(float originX, float originY) {
		region = GameAssets.teleportGround;
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}
	
	@Override
	public void hoverBegin(float originX, float originY) {
		if (player.phase == 0) {
			region = sprite.grabAnim.getFrame(player.speedX, player);
			background.draw(originX, originY, 192 * player.hitCount, 128, region);
		} else if (player.itemBag.isActive()) {
			region = sprite.grabAnim.getFrame(frameCount);
			background.draw(originX, originY, 192 * player.hitCount, 128, region);
		} else {
			region = sprite.grabAnim.getFrame(player.speedX, player);
			background.draw(originX, originY, 192 * player.hitCount, 128, region);
			// Phases 14–20 map to wideEffectFrames 0–6. The x offset of 150·hitCount matches where
			// hoverEnd case 20 spawns the projectile.
			if (player.phase >= 14 && player.phase <= 20) {
				background.draw(originX + player.hitCount * 150, originY - 12, 192 * player.hitCount, 128, sprite.wakeAnim.getFrame(player.phase - 14));
			}
		}
		if (player.phase > 0) {
			if (player.targetBody != null && player.targetBody.phaseIndex >= 1) {
				background.draw(player.targetBody.position.x, originY - 12, 192 * player.hitCount, 128, sprite.sitAnim.getKeyFrame(player.distanceTravelled));
			}
		}
	}
	
	@Override
	public void hoverEnd(float originX, float originY) {
		// Only action ids 19 and 20 do anything here.
		switch(player.actionId) {
		case 19:
			// create the projectile when the attack starts
			if (player.phase == 0) {
				player.offsetX = player.position.x;
				player.offsetY = player.position.y + 70;
				player.hitboxWidth = 100;
				player.hitboxHeight = 30;
				player.jumpHeight = 20;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
			}
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
					}
				} else {
					// These branches only raise phaseIndex and never lower it: phase 4 raises it
					// to at least 0, 12 to at least 1, and 13 to at least 2.
					if (player.phase == 4) {
						if (player.targetBody.phaseIndex < 0) {
							player.targetBody.phaseIndex = 0;
						}
					} else if (player.phase == 12) {
						if (player.targetBody.phaseIndex < 1) {
							player.targetBody.phaseIndex = 1;
						}
						// With alpha 0.04 and hitCount 1, the point moves +64 in x and −75 in y.
						player.targetBody.position.x += level.alpha * 64 / 0.04F * player.hitCount;
						player.targetBody.position.y -= 75 * level.alpha / 0.04F;
						// Bounds are re-centred on the moved point. For a 100×30 hitbox, lowerLeft
						// becomes point − (50, 15).
						player.targetBody.bounds.lowerLeft.set(player.targetBody.position);
						player.targetBody.bounds.lowerLeft.sub(player.targetBody.bounds.width / 2, player.targetBody.bounds.height / 2);
					} else if (player.phase == 13) {
						if (player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			// The position update and hit test run only after phase 0.
			if (player.phase <= 0 || player.targetBody == null) {
				return;
			}
			player.targetBody.updatePosition(level.alpha);
			// The rest of this case runs only on overlap with the opponent's bounds.
			if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
				return;
			}
			// the projectile hit the opponent
			if (player.phase == 13) {
				// Setting dodging stops the triggered branch above from setting a new x target
				// again.
				player.dodging = true;
				player.targetBody.setXTarget(0);
				if (!player.timer.isRunning()) {
					player.timer.start();
				}
			}
			break;
		case 20:
			// create the projectile when the attack starts
			if (player.phase == 0) {
				// The spawn point is 150·hitCount ahead of the player, matching the wide effect
				// drawn in hoverBegin.
				player.offsetX = player.position.x + player.hitCount * 150;
				player.offsetY = player.position.y;
				player.hitboxWidth = 192;
				player.hitboxHeight = 128;
				player.jumpHeight = 192;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
			}
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
					}
				} else {
					// Phase 18 raises phaseIndex to at least 1 and phase 20 to at least 2, and
					// neither lowers it.
					if (player.phase == 18) {
						if (player.targetBody.phaseIndex < 1) {
							player.targetBody.phaseIndex = 1;
						}
					} else if (player.phase == 20) {
						if (player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			if (player.phase <= 0 || player.targetBody == null) {
				return;
			}
			player.targetBody.updatePosition(level.alpha);
			if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
				return;
			}
			// the projectile hit the opponent
			if (player.phase == 20) {
				player.dodging = true;
				player.targetBody.setXTarget(0);
				if (!player.timer.isRunning()) {
					player.timer.start();
				}
			}
			break;
		}
	}
	
	@Override
	public void tap(float originX, float originY) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		// Each action sets its own shieldTimerReset value: tap and doubleTap set 2, flingStart
		// sets 3, and flingEnd and holdStart set 4.
		player.comboCount = 2;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void doubleTap(float originX, float originY) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		// jumpHeight is set only when the action starts at phase 0.
		if (player.phase == 0) {
			player.jumpHeight = 35;
		}
		player.comboCount = 2;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void flingStart(float originX, float originY) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void flingEnd(float originX, float originY) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void holdStart(float originX, float originY) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			player.jumpHeight = 25;
		}
		player.comboCount = 4;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void reset() {
		// reset opens the batch on the cached texture, pause flushes that texture, and resume ends
		// the batch.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float originX, float originY) {
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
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
	public void moveUp(float originX, float originY) {
		region = sprite.swingAnim.getFrame(level.alpha, player);
		// Phases up to 4 index effectFrames directly as frames 0–4, drawn under the charge frame.
		if (player.phase <= 4) {
			background.draw(originX, originY, player.hitCount * 128, 128, sprite.sleepAnim.getFrame(player.phase));
		}
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void moveDown(float originX, float originY) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void moveLeft(float originX, float originY) {
		region = sprite.knockdownFrame;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void moveRight(float originX, float originY) {
		region = sprite.guardFrame;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void zoomIn(float originX, float originY) {
		region = sprite.hitFrame;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void zoomOut(float originX, float originY) {
		region = sprite.knockdownFrame;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void rotateLeft(float originX, float originY) {
		region = sprite.fallFrame;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void rotateRight(float originX, float originY) {
		region = sprite.turnFrame;
		background.draw(originX, originY, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void scrollUp(float originX, float originY) {
		region = sprite.flinchFrame;
		background.draw(originX, originY, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void scrollDown(float originX, float originY) {
		region = sprite.rollFrame;
		background.draw(originX, originY, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void scrollLeft(float originX, float originY) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void setBounds(float originX, float originY, float width, float height) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// Only the width is scaled by hitCount. The height is passed through unchanged.
		background.draw(originX, originY, width * player.hitCount, height, region);
	}
	
	@Override
	public void setPosition(float originX, float originY) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The width here is fixed at −128, while setScale draws the same frame at +128.
		background.draw(originX, originY, -128, 128, region);
	}
	
	@Override
	public void setScale(float originX, float originY) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(originX, originY, 128, 128, region);
	}
	
	@Override
	public void clear() {
	}
	
	@Override
	public void setColor(float originX, float originY, float red) {
		// The shadow width is red·64, so red 1.5 gives 96. It is shifted left by 6·hitCount.
		background.draw(originX - player.hitCount * 6, originY, red * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float originX, float originY, float red) {
		background.draw(originX, originY, red * 32, 32, sprite.shadow);
	}
}
