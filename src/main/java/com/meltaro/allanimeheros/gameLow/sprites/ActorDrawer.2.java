/*
 * Draws one hero's animation frames and attack effects into a shared sprite batcher, with each
 * input callback choosing a frame from the hero's idle sprite set and drawing it at the given
 * origin. Most draws use a 128 or 192 unit frame whose width is multiplied by the hero's hitCount
 * or pushStrength. Many callbacks branch on the hero's phase and on whether itemBag is triggered.
 * hoverEnd advances the projectile kept in targetBody for action ids 19 and 20 and tests it
 * against the opponent's bounds. reset begins the batch with the sprite set's texture and resume
 * ends it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import com.game.engine.core.Collision.OverlapTester;
import com.game.engine.core.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * region holds the frame last chosen by a callback, and frameCount holds the phase last copied in
 * hoverEnd.
 */
public class ActorDrawer extends InputListener {
	/**
	 * The sprite set and its texture are taken once here from the hero's idle animation, so later
	 * changes to player.idleAnim do not reach this drawer. The opponent is chosen by reference
	 * equality: a hero that is not the level's start actor faces the start actor.
	 */
	public ActorDrawer(SpriteBatcher background, GameActor level, HeroActor player) {
		this.background = background;
		this.level = level;
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.texture;
		// the opponent is whichever side this player is not
		this.enemy = (player == level.getStart()) ? level.getEnd() : level.getStart();
	}
	
	@Override
	public void pressDown(float originX, float originY) {
		// Width uses pushStrength rather than hitCount, as in the drag callbacks, rotateRight and
		// the scrollUp and scrollDown callbacks.
		region = sprite.pressAnim.getFrame(player.speedX, player);
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}
	
	@Override
	public void pressUp(float originX, float originY) {
		// There are three cases. Phase 0 plays the animation from speed. A triggered itemBag holds
		// the frame at frameCount, the phase saved by hoverEnd. Otherwise the phase adds extra
		// effect layers.
		if (player.phase == 0) {
			region = sprite.upAnim.getFrame(player.speedX, player);
			background.draw(originX, originY, 128 * player.hitCount, 128, region);
		} else if (player.itemBag.isTriggered()) {
			region = sprite.upAnim.frameAt(frameCount);
			background.draw(originX, originY, 128 * player.hitCount, 128, region);
		} else {
			region = sprite.upAnim.getFrame(player.speedX, player);
			// effects drawn behind the player
			if (player.phase >= 2) {
				// Back layers sit 48 times hitCount ahead and 24 up. Phase 4 to 9 adds
				// effectFrame. Phase 2 to 6 plays effectFrames 0 to 4, and phase 8 to 12 restarts
				// them at 0. For example, phase 5 draws effectFrame and effectFrames frame 3,
				// phase 7 draws only effectFrame, and phase 13 draws none.
				if (player.phase >= 4 && player.phase <= 9) {
					background.draw(originX + player.hitCount * 48, originY + 24, 128 * player.hitCount, 128, sprite.effectFrame);
				}
				if (player.phase <= 6) {
					background.draw(originX + player.hitCount * 48, originY + 24, 128 * player.hitCount, 128, sprite.effectFrames.frameAt(player.phase - 2));
				}
				if (player.phase >= 8 && player.phase <= 12) {
					background.draw(originX + player.hitCount * 48, originY + 24, 128 * player.hitCount, 128, sprite.effectFrames.frameAt(player.phase - 8));
				}
			}
			// Only phase 12 widens the body frame to 192 units, with the height kept at 128.
			if (player.phase != 12) {
				background.draw(originX, originY, 128 * player.hitCount, 128, region);
			} else {
				background.draw(originX, originY, 192 * player.hitCount, 128, region);
			}
			// effects drawn in front of the player
			if (player.phase >= 2) {
				// Front layers mirror the back offsets, at minus 48 times hitCount and 24 down,
				// and use tallEffects instead of effectFrame for phase 4 to 9.
				if  (player.phase >= 4 && player.phase <= 9) {
					background.draw(originX - player.hitCount * 48, originY - 24, 128 * player.hitCount, 128, sprite.tallEffects);
				}
				if (player.phase <= 6) {
					background.draw(originX - player.hitCount * 48, originY - 24, 128 * player.hitCount, 128, sprite.effectFrames.frameAt(player.phase - 2));
				}
				if (player.phase >= 8 && player.phase <= 12) {
					background.draw(originX - player.hitCount * 48, originY - 24, 128 * player.hitCount, 128, sprite.effectFrames.frameAt(player.phase - 8));
				}
			}
		}
		// Past phase 0, the projectile sprite is drawn at its own point, not at the origin, once
		// its phaseIndex reaches 1. Its frame is picked by distanceTravelled.
		if (player.phase > 0) {
			if (player.targetBody != null && player.targetBody.phaseIndex >= 1) {
				background.draw(player.targetBody.point.x, player.targetBody.point.y, 128 * player.hitCount, 128, sprite.sideEffects.getFrameByDistance(player.distanceTravelled));
			}
		}
	}

	@Override
	public void dragBegin(float originX, float originY) {
		region = GameAssets.dragBeginRegion;
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}

	@Override
	public void dragUpdate(float originX, float originY) {
		region = sprite.dragFrame;
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}

	@Override
	public void dragEnd(float originX, float originY) {
		region = GameAssets.dragEndRegion;
		background.draw(originX, originY, 128 * player.pushStrength, 128, region);
	}
	
	@Override
	public void hoverBegin(float originX, float originY) {
		// Follows the same three cases as pressUp, but every frame is 192 wide. The wide effect
		// for phase 14 to 20 sits 150 times hitCount ahead and 12 down and uses frames 0 to 6.
		if (player.phase == 0) {
			region = sprite.hoverAnim.getFrame(player.speedX, player);
			background.draw(originX, originY, 192 * player.hitCount, 128, region);
		} else if (player.itemBag.isTriggered()) {
			region = sprite.hoverAnim.frameAt(frameCount);
			background.draw(originX, originY, 192 * player.hitCount, 128, region);
		} else {
			region = sprite.hoverAnim.getFrame(player.speedX, player);
			background.draw(originX, originY, 192 * player.hitCount, 128, region);
			if (player.phase >= 14 && player.phase <= 20) {
				background.draw(originX + player.hitCount * 150, originY - 12, 192 * player.hitCount, 128, sprite.wideEffectFrames.frameAt(player.phase - 14));
			}
		}
		if (player.phase > 0) {
			if (player.targetBody != null && player.targetBody.phaseIndex >= 1) {
				// The trail keeps the projectile's x but takes originY minus 12 as its y.
				background.draw(player.targetBody.point.x, originY - 12, 192 * player.hitCount, 128, sprite.trailEffects.getFrameByDistance(player.distanceTravelled));
			}
		}
	}
	
	@Override
	public void hoverEnd(float originX, float originY) {
		// Only action ids 19 and 20 do anything. Both return early instead of reaching break when
		// the projectile is still at phase 0 or misses.
		switch(player.actionId) {
		case 19:
			// create the projectile when the attack starts
			if (player.phase == 0) {
				player.offsetX = player.alpha.x;
				player.offsetY = player.alpha.y + 70;
				player.hitboxWidth = 100;
				player.hitboxHeight = 30;
				player.jumpHeight = 20;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new LocationList(player.targetBody.phaseIndex, 0, 1);
			}
			// Saving the phase lets pressUp and hoverBegin hold this frame while itemBag is
			// triggered.
			frameCount = player.phase;
			// itemBag is fed the current phaseIndex before isTriggered is read below.
			player.itemBag.update(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isTriggered()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						// While triggered, a projectile at phaseIndex 2 that has not hit gets an x
						// target of unitScale times hitCount divided by 5.
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
					}
				} else {
					// When not triggered, set phases raise phaseIndex and never lower it: phase 4
					// to at least 0, phase 12 to at least 1 and phase 13 to at least 2.
					if (player.phase == 4) {
						if (player.targetBody.phaseIndex < 0) {
							player.targetBody.phaseIndex = 0;
						}
					} else if (player.phase == 12) {
						if (player.targetBody.phaseIndex < 1) {
							player.targetBody.phaseIndex = 1;
						}
						// The step scales with level.alpha. With alpha 0.04, x moves 64 times
						// hitCount and y drops 75. lowerLeft is then reset to the point minus half
						// the width and height, so the bounds stay centred on the moved point.
						player.targetBody.point.x += level.alpha * 64 / 0.04F * player.hitCount;
						player.targetBody.point.y -= 75 * level.alpha / 0.04F;
						player.targetBody.bounds.lowerLeft.set(player.targetBody.point);
						player.targetBody.bounds.lowerLeft.sub(player.targetBody.bounds.width / 2, player.targetBody.bounds.height / 2);
					} else if (player.phase == 13) {
						if (player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			// Phase 0 returns here, so a projectile built in this call is neither moved nor
			// tested.
			if (player.phase <= 0 || player.targetBody == null) {
				return;
			}
			// The position is advanced before the overlap test, so the test sees this call's
			// position.
			player.targetBody.updatePosition(level.alpha);
			if (!OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
				return;
			}
			// the projectile hit the opponent
			if (player.phase == 13) {
				player.dodging = true;
				player.targetBody.setXTarget(0);
				if (!player.cooldownTimer.isExpired()) {
					player.cooldownTimer.start();
				}
			}
			break;
		case 20:
			// create the projectile when the attack starts
			if (player.phase == 0) {
				// Action 20 places a 192 by 128 body 150 times hitCount ahead at the hero's
				// height, the same offset as the wide effect in hoverBegin.
				player.offsetX = player.alpha.x + player.hitCount * 150;
				player.offsetY = player.alpha.y;
				player.hitboxWidth = 192;
				player.hitboxHeight = 128;
				player.jumpHeight = 192;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new LocationList(player.targetBody.phaseIndex, 0, 1);
			}
			frameCount = player.phase;
			player.itemBag.update(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isTriggered()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
					}
				} else {
					// Here phase 18 raises phaseIndex to at least 1 and phase 20 raises it to at
					// least 2. phaseIndex 0 is never forced.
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
				if (!player.cooldownTimer.isExpired()) {
					player.cooldownTimer.start();
				}
			}
			break;
		}
	}
	
	@Override
	public void tap(float originX, float originY) {
		region = sprite.guardAnim.getFrame(player.speedX, player);
		// tap, doubleTap, flingStart, flingEnd and holdStart set shieldTimerReset to 2, 2, 3, 4
		// and 4 on every call, not only at phase 0.
		player.shieldTimerReset = 2;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void doubleTap(float originX, float originY) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			// jumpHeight is set only at phase 0: 35 here and 25 in holdStart.
			player.jumpHeight = 35;
		}
		player.shieldTimerReset = 2;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void flingStart(float originX, float originY) {
		region = sprite.kickAnim.getFrame(player.speedX, player);
		player.shieldTimerReset = 3;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void flingEnd(float originX, float originY) {
		region = sprite.spinAnim.getFrame(player.speedX, player);
		player.shieldTimerReset = 4;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void holdStart(float originX, float originY) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			player.jumpHeight = 25;
		}
		player.shieldTimerReset = 4;
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void reset() {
		// Begins the batch with the texture fixed at construction.
		background.begin(texture);
	}

	@Override
	public void holdEnd(float originX, float originY) {
		region = sprite.grabEffect.getFrameByDistance(player.distanceTravelled);
		background.draw(originX, originY, 128 * player.hitCount, 128, region);
	}
	
	@Override
	public void pause() {
		// pause flushes the texture without ending the batch, which only resume does.
		texture.flush();
	}

	@Override
	public void resume() {
		background.end();
	}
	
	@Override
	public void moveUp(float originX, float originY) {
		region = sprite.chargeEffect.getFrameFor(level.alpha, player);
		// For phase 0 to 4, effectFrames at the phase index is drawn beneath the charge frame.
		if (player.phase <= 4) {
			background.draw(originX, originY, player.hitCount * 128, 128, sprite.effectFrames.frameAt(player.phase));
		}
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void moveDown(float originX, float originY) {
		region = sprite.throwEffect.getFrameFor(level.alpha, player);
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void moveLeft(float originX, float originY) {
		region = sprite.rotateAnim;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void moveRight(float originX, float originY) {
		region = sprite.moveAnim;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void zoomIn(float originX, float originY) {
		region = sprite.zoomAnim;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void zoomOut(float originX, float originY) {
		// Reuses rotateAnim, the same frame moveLeft draws.
		region = sprite.rotateAnim;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void rotateLeft(float originX, float originY) {
		region = sprite.rotateAltAnim;
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void rotateRight(float originX, float originY) {
		region = sprite.rotateRightAnim;
		background.draw(originX, originY, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void scrollUp(float originX, float originY) {
		region = sprite.scrollUpAnim;
		background.draw(originX, originY, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void scrollDown(float originX, float originY) {
		region = sprite.scrollDownAnim;
		background.draw(originX, originY, player.pushStrength * 128, 128, region);
	}
	
	@Override
	public void scrollLeft(float originX, float originY) {
		region = sprite.knockEffect.getFrameByDistance(player.distanceTravelled);
		background.draw(originX, originY, player.hitCount * 128, 128, region);
	}
	
	@Override
	public void setBounds(float originX, float originY, float width, float height) {
		region = sprite.knockEffect.getFrameByDistance(player.distanceTravelled);
		// Unlike the other knock draw, this one takes the given height, and its width is the given
		// width times hitCount.
		background.draw(originX, originY, width * player.hitCount, height, region);
	}
	
	@Override
	public void setPosition(float originX, float originY) {
		region = sprite.slideEffect.getFrameByDistance(player.distanceTravelled);
		// Uses a fixed width of minus 128, against plus 128 in setScale, and neither depends on
		// hitCount.
		background.draw(originX, originY, -128, 128, region);
	}
	
	@Override
	public void setScale(float originX, float originY) {
		region = sprite.slideEffect.getFrameByDistance(player.distanceTravelled);
		background.draw(originX, originY, 128, 128, region);
	}
	
	@Override
	public void clear() {
	}
	
	@Override
	public void setColor(float originX, float originY, float red) {
		// The shadow is 64 high and red times 64 wide, shifted 6 times hitCount back. For example,
		// red 0.5 gives a width of 32.
		background.draw(originX - player.hitCount * 6, originY, red * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float originX, float originY, float red) {
		// Draws a smaller shadow, 32 high and red times 32 wide, with no hitCount shift.
		background.draw(originX, originY, red * 32, 32, sprite.shadow);
	}
}
