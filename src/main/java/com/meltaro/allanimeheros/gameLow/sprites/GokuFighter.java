/*
 * Turns each input callback into a sprite draw: most handlers pick a frame from the player's
 * animation set and pass it to the batcher at the given point, with width usually hitCount * 128
 * or pushStrength * 128 and height 128. hoverEnd is the handler that drives game state. For
 * actionId 19 or 20 it creates a PhasedSprite target body and a FrameTimer, moves the body each
 * call, and tests it against the enemy's bounds. pressUp and hoverBegin read that body's
 * phaseIndex to choose extra overlay frames. reset opens a batch on the atlas and resume closes
 * it, so draws belong between those two calls.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class GokuFighter extends InputListener {

	/**
	 * Caches the batcher, level, player, the player's idle animation set and its atlas. The enemy
	 * is whichever of level.startPos or level.endPos is not the player, compared by reference.
	 * Rolling and stunned start true, so scrollLeft shows the fixed swing frame until something
	 * clears stunned.
	 */
	public GokuFighter(SpriteBatcher background, GameActor level, HeroActor player) {

		this.background = background;
		this.level = level;
		
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		
		// set enemy player
		this.enemy = player == level.startPos ? level.endPos : level.startPos;
		
		this.player.rolling = true;
		this.player.stunned = true;
	}

	@Override
	public void pressDown(float x, float y) {
		// Width here scales with pushStrength, not hitCount, as in the drag and rotate/scroll
		// handlers.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void pressUp(float x, float y) {
		// Phase 0 always draws the speed-driven charge frame at base width. In later phases with
		// hitCount 1, phase 4 gives width 256, phases 5 to 7 give 256 with x moved 44 right, and
		// any other phase gives 128.
		if (player.phase == 0) {
			region = sprite.chargeAnim.getFrame(player.speedX, player);
			background.draw(x, y, player.hitCount * 128, 128f, region);
		} else {
			if (player.itemBag.isActive()) {
				// frameCount is copied from player.phase in hoverEnd, so while the item timer is
				// active the frame follows the phase seen at the last hoverEnd.
				region = sprite.chargeAnim.getFrame(frameCount);
				background.draw(x, y, player.hitCount * 128, 128f, region);
			} else {
				region = sprite.chargeAnim.getFrame(player.speedX, player);
				float width = player.hitCount * 128;
				if (player.phase == 4)
					width *= 2;
				else if (player.phase >= 5 && player.phase <= 7) {
					x += player.hitCount * 44f;
					width *= 2;
				}
				background.draw(x, y, width, 128f, region);
			}
		}
		// Once the target body reaches phaseIndex 2, a climb frame is drawn at the body's own x.
		// It is keyed by level.startPos's distance, not the player's.
		if (player.phase > 0) {
			PhasedSprite target = player.targetBody;
			if (target != null) {
				if (target.phaseIndex == 2) {
					Animation anim = sprite.climbAnim;
					float width = player.hitCount * 128;
					float xPos = target.position.x;
					background.draw(xPos, y, width, 128f,
							anim.getKeyFrame(level.startPos.distanceTravelled));
				}
			}
		}
	}

	@Override
	public void dragBegin(float x, float y) {
		region = GameAssets.teleportStand;
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void hoverBegin(float x, float y) {
		// Same three-way split as pressUp but with grab frames, followed by a sleep overlay and
		// the hero-to-target overlay.
		if (player.phase == 0) {
			region = sprite.grabAnim.getFrame(player.speedX, player);
			background.draw(x, y, player.hitCount * 128, 128f, region);
		} else {
			if (player.itemBag.isActive()) {
				region = sprite.grabAnim.getFrame(frameCount);
				background.draw(x, y, player.hitCount * 128, 128f, region);
			} else {

				region = sprite.grabAnim.getFrame(player.speedX, player);
				float width = player.hitCount * 128;
				background.draw(x, y, width, 128f, region);

				float xPos = x;
				float yPos = y;

				// The sleep frame index is phase - 3, so phases 3 to 10 map to frames 0 to 7, and
				// each band has its own offset. With hitCount 1, phase 5 draws frame 2 at (x - 24,
				// y - 14), and phase 10 draws frame 7 at x + 128.
				if (player.phase >= 3 && player.phase <= 4) {
					xPos = x - player.hitCount * 22f;
					yPos = y - 12f;
					width = player.hitCount * 128;
					background.draw(xPos, yPos, width, 128f,
							sprite.sleepAnim.getFrame(player.phase - 3));
				} else if (player.phase >= 5 && player.phase <= 6) {
					xPos = x - player.hitCount * 24f;
					yPos = y - 14f;
					width = player.hitCount * 128;
					background.draw(xPos, yPos, width, 128f,
							sprite.sleepAnim.getFrame(player.phase - 3));
				} else if (player.phase >= 7 && player.phase <= 9) {
					xPos = x - player.hitCount * 22f;
					yPos = y - 14f;
					width = player.hitCount * 128;
					background.draw(xPos, yPos, width, 128f,
							sprite.sleepAnim.getFrame(player.phase - 3));
				} else if (player.phase == 10) {
					xPos = x + player.hitCount * 128;
					yPos = y - 10f;
					width = player.hitCount * 128;
					background.draw(xPos, yPos, width, 128f,
							sprite.sleepAnim.getFrame(player.phase - 3));
				}
			}

		}

		// overlay between the hero and its target body
		if (player.phase > 0) {
			PhasedSprite target = player.targetBody;
			if (target != null) {
				// For phaseIndex 1 or 2, three pieces are drawn on y - 12: an edge between the
				// hero's middle and the target, a body piece, and a tail at the target. With x
				// 100, width 64, hitCount 1 and target x 50, the edge centre is (132 + 50) / 2 +
				// 10 = 101 and its width is 164 - 50 = 114.
				if (target.phaseIndex == 1 || target.phaseIndex == 2) {

					float xStart = x + player.width / 2f * player.hitCount;
					float xEnd = target.position.x;
					float width = x + player.width * player.hitCount - xEnd;

					background.draw((xStart + xEnd) / 2f
							+ player.hitCount * 10, y - 12f, width, 128f,
							sprite.edgeFrame);

					// The body piece sits past the hero's right side plus 30; with the numbers
					// above that is 100 + 94 = 194.
					xStart = x + (player.width + 30f) * player.hitCount;
					width = player.hitCount * 128;

					background.draw(xStart, y - 12f, width, 128f,
							sprite.bodyFrame);

					background.draw(target.position.x, y - 12f,
							player.hitCount * 128, 128f, sprite.tailFrame);
				} else if (target.phaseIndex == 3) {
					Animation anim = sprite.wakeAnim;
					if (!anim.done) {

						float xStart = x + player.width / 2f * player.hitCount;
						float xEnd = target.position.x;
						float width = x + player.width * player.hitCount - xEnd;

						background.draw((xStart + xEnd) / 2f
								+ player.hitCount * 10, y - 12f, width, 128f,
								sprite.sitAnim.getFrame(anim.frameIndex));

						xStart = x + (player.width + 30f) * player.hitCount;
						width = player.hitCount * 128;

						background.draw(xStart, y - 12f, width, 128f,
								sprite.wakeAnim.getKeyFrame(level.alpha));
					}
				}
			}
		}
	}

	@Override
	public void hoverEnd(float x, float y) {
		// The two action branches differ in four ways: spawn offset (100 vs 140), whether wakeAnim
		// restarts, the phase that forces phaseIndex 2 (8 vs 11), and the overlap condition (phase
		// 8 vs phaseIndex >= 2).
		if (player.actionId == 19) {
			// Phase 0 builds a fresh target body with an 84x32 hitbox and a timer seeded from its
			// phaseIndex. Calls with a later phase dereference targetBody and itemBag straight
			// away, so these must already exist before such a call.
			if (player.phase == 0) {
				player.offsetX = player.position.x + player.hitCount * 100;
				player.offsetY = player.position.y;
				player.hitboxWidth = 84f;
				player.hitboxHeight = 32f;
				player.jumpHeight = 20f;

				player.targetBody = new PhasedSprite(player.offsetX,
						player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex,
						0, 1);
			}
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					// While the timer is active and the body is at phaseIndex 2 and not dodging,
					// its x target is unitScale * hitCount / 5. A hitCount of -1 makes that target
					// negative.
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale
								* player.hitCount / 5.0F);
					}
				} else {
					// When the timer is inactive at phase 8, phaseIndex is raised to 2 if lower;
					// it is never lowered here.
					if (player.phase == 8) {
						if (player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			if (player.phase > 0) {
				PhasedSprite target = player.targetBody;
				if (target != null) {
					// The body is advanced by level.alpha before the overlap test, so the check
					// uses its new bounds.
					player.targetBody.updatePosition(level.alpha);
					boolean targetFound = OverlapTester.overlaps(
							player.targetBody.bounds, enemy.bounds);
					if (targetFound) {
						if (player.phase == 8) {
							// Setting dodging stops the retargeting at the top of this branch. The
							// timer is started only if idle, so repeated overlaps don't restart
							// it.
							player.dodging = true;
							player.targetBody.setXTarget(0);
							if (!player.timer.isRunning()) {
								player.timer.start();
							}
						}
					}
				}
			}
		} else if (player.actionId == 20) {
			if (player.phase == 0) {
				player.offsetX = player.position.x + player.hitCount * 140;
				player.offsetY = player.position.y;
				player.hitboxWidth = 84f;
				player.hitboxHeight = 32f;
				player.jumpHeight = 20f;

				player.targetBody = new PhasedSprite(player.offsetX,
						player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex,
						0, 1);
				// Only this action restarts wakeAnim, which resets the phaseIndex 3 overlay drawn
				// in hoverBegin.
				sprite.wakeAnim.restart();
			}
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget(PhasedSprite.unitScale
								* player.hitCount / 5.0F);
					}
				} else {
					if (player.phase == 11) {
						if (player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			if (player.phase > 0) {
				PhasedSprite target = player.targetBody;
				if (target != null) {
					player.targetBody.updatePosition(level.alpha);
					boolean targetFound = OverlapTester.overlaps(
							player.targetBody.bounds, enemy.bounds);
					if (targetFound) {
						// Unlike action 19, overlap here triggers at any phase once the body's
						// phaseIndex is 2 or more.
						if (player.targetBody.phaseIndex >= 2) {
							player.dodging = true;
							player.targetBody.setXTarget(0);
							if (!player.timer.isRunning()) {
								player.timer.start();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		
		// Each attack-type handler sets a fixed comboCount: tap 3, doubleTap 2, flingEnd 4,
		// holdStart 3.
		player.comboCount = 3;
		
		float width = player.hitCount * 128;
		// Phases 3 and 4 widen the attack frame by half, so hitCount 1 gives 192.
		if(player.phase == 3 || player.phase == 4) width *= 1.5f;
		
		background.draw(x, y, width, 128f, region);
	}

	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		
		player.comboCount = 2;
		
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		
		player.comboCount = 4;
		
		float width = player.hitCount * 128;
		// The same 1.5 widening as tap, but for phases 4 and 5.
		if(player.phase == 4 || player.phase == 5) width *= 1.5f;
		
		background.draw(x, y, width, 128f, region);
	}

	@Override
	public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		
		player.comboCount = 3;
		
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void reset() {
		// Starts batching on the idle set's atlas; every draw in the other handlers goes through
		// this batch.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float x, float y) {
		// Size comes from the frame's own dimensions doubled rather than the fixed 128, and the
		// frame is raised 32 units.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y + 32f, region.width * 2f * player.hitCount,
				region.height * 2f, region);
	}

	@Override
	public void pause() {
		// Releases the atlas texture that the constructor took from the idle animation.
		texture.dispose();
	}

	@Override
	public void resume() {
		background.endBatch();
	}

	@Override
	public void moveUp(float x, float y) {
		region = sprite.swingAnim.getFrame(level.alpha, player);
		
		// Vertical shift by phase: 0 to 3 none, 4 to 14 down 4, 15 to 16 up 8, 17 and above up 32.
		if (player.phase > 3 && player.phase <= 14) {
			y -= 4f;
		} else if (player.phase > 14 && player.phase <= 16) {
			y += 8f;
		} else if (player.phase > 16) {
			y += 32f;
		}
		float width = region.width * 2f * player.hitCount;
		float height = region.height * 2f;
		
		background.draw(x, y, width, height, region);
	}

	@Override
	public void moveDown(float x, float y) {

		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void rotateLeft(float x, float y) {
		region = sprite.fallFrame;
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.draw(x, y, player.pushStrength * 128, 128f, region);
	}

	@Override
	public void scrollLeft(float x, float y) {
		// The stunned flag set in the constructor picks swing frame 0; otherwise the walk cycle
		// follows distance travelled.
		region = player.stunned ? sprite.swingAnim.getFrame(0) :
			sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, player.hitCount * 128, 128f, region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// Unlike the other handlers, the size comes from the arguments, with only the width scaled
		// by hitCount.
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, width * player.hitCount, height, region);
	}

	@Override
	public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The same run frame as setScale, but drawn with width -128 instead of 128.
		background.draw(x, y, -128f, 128f, region);
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, 128f, 128f, region);
	}

	@Override
	public void clear() {
	}

	@Override
	public void setColor(float x, float y, float value) {
		// value scales the shadow's width only; value 0.5 gives 32 by 64, shifted left 6 *
		// hitCount and up 3.
		background.draw(x - player.hitCount * 6, y + 3f, value * 64f, 64f,
				sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float value) {
		// Half-size variant of setColor: 32 high, width value * 32, shifted 3 * hitCount left and
		// 2 up.
		background.draw(x - player.hitCount * 3, y + 2f, value * 32f, 32f,
				sprite.shadow);
	}

}
