/*
 * Draws a hero's animation frames in response to input callbacks and runs the hero's timed
 * grab-and-strike move. Each drawing callback picks a frame from the hero's sprite set by speed,
 * by the level's alpha or by distance travelled. It stores the frame in keyframe and draws it
 * through the shared SpriteBatcher, mostly scaling the width by the hero's hitCount or
 * pushStrength. reset begins a batch on the atlas texture, resume ends it, and pause disposes the
 * texture. hoverEnd advances the hero's state for action ids 19 and 20, and hoverBegin draws the
 * grab frames and crosshair from the state it leaves, including frameCount.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HeroSpriteDrawer2 extends InputListener {
    /**
     * Atlas of the hero's idle animation set; reset begins the batch on it and pause disposes it.
     */
    engine.graphics.Texture tex;
    /**
     * Frame last chosen by a callback; each drawing callback overwrites it first, and pressUp and
     * hoverBegin size their draw from its width and height.
     */
    engine.graphics.TextureRegion keyframe;

    public HeroSpriteDrawer2 (SpriteBatcher background, GameActor level, HeroActor hero) {
        this.background = background;
        this.level = level;
        this.player = hero;
        // The idle animation set becomes the source of every frame drawn below.
        this.sprite = hero.idleAnim;
        this.tex = sprite.atlas;
        // the opponent is whichever of the level's two fighters this hero is not
        this.enemy = hero == level.getStart() ? level.getEnd() : level.getStart();
        hero.hurt = true;
	}

	@Override
	public void pressDown (float x, float y) {
		// Frame is chosen by horizontal speed; the width is pushStrength times 128, so a
		// pushStrength of 0 draws nothing visible.
		keyframe = sprite.castAnim.getFrame(player.speedX, player);
		background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);
	}

	@Override
	public void pressUp (float x, float y) {
		// Size comes from the frame itself, doubled: a 40 by 30 frame at hitCount 1 draws 80 by
		// 60, and hitCount's sign carries into the width.
		keyframe = sprite.chargeAnim.getFrame(player.speedX, player);
		// Draw on screen
        background.draw(x, y, 2 * keyframe.width * player.hitCount, 2 * keyframe.height, keyframe);
	}

	@Override
	public void dragBegin (float x, float y) {
		keyframe = sprite.climbAnim.getFrame(level.alpha, player);
		background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);

	}

	@Override
	public void dragUpdate (float x, float y) {
		keyframe = sprite.landFrame;
		// Draw on screen
		background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);
	}

	@Override
	public void dragEnd (float x, float y) {
		keyframe = sprite.climbAnim.getFrame(level.alpha, player);
		// Draw on screen
		background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);
	}

	@Override
	public void holdStart (float x, float y) {
		keyframe = sprite.blockAnim.getFrame( player.speedX, player);
        // In this class comboCount records the gesture: 1 for tap and flingStart, 2 for holdStart,
        // 3 for doubleTap, 10 for action 19 in hoverEnd.
        player.comboCount = 2;
        // Draw on screen
		if (player.phase > 0) {
			// In any positive phase the block frame is widened by half and rotated 90 degrees per
			// hitCount; at hitCount 1 that is 192 by 128 turned 90.
			background.drawRotatedSprite(x, y, player.hitCount * 1.5f * 128, 128.0F,
					player.hitCount * 90, keyframe);
		} else {
			background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);
		}
    }

	@Override
	public void reset() {
		// Opens the batch on the atlas texture; resume closes it.
		background.beginBatch(tex);
	}

	@Override
	public void holdEnd (float x, float y) {
		keyframe = sprite.stunAnim.getFrame(level.alpha, player);
		// Draw on screen
		background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);
    }

	@Override
	public void pause() {
		// Releases the atlas texture held since construction.
		tex.dispose();
	}

	@Override
	public void resume() {
		background.endBatch();
	}

    @Override
    public void tap (float x, float y) {
        keyframe = sprite.attackAnim.getFrame(player.speedX, player);
        // Draw on screen
        player.comboCount = 1;
        // Phases 1 and 2 widen the attack frame by half, giving 192 instead of 128 at hitCount 1.
        if (player.phase >= 1 && player.phase <= 2) {
            background.draw(x, y, 1.5f * player.hitCount * 128, 128.0F, keyframe);
        } else {
			background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);
		}
    }

    @Override
    public void doubleTap (float x, float y) {
        keyframe = sprite.jumpAnim.getFrame(player.speedX, player);
        // Draw on screen
        player.comboCount = 3;
        // doubleTap widens in phases 3 and 4 instead of tap's 1 and 2.
        if (player.phase >= 3 && player.phase <= 4) {
            background.draw(x, y, 1.5f * player.hitCount * 128, 128.0F, keyframe);
        } else {
			background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);
		}
    }

    @Override
    public void flingStart (float x, float y) {
        keyframe = sprite.hurtAnim.getFrame(player.speedX, player);
        // Draw on screen
        player.comboCount = 1;
        // Same phase rule and comboCount as tap, but with the hurt animation.
        if (player.phase >= 1 && player.phase <= 2) {
            background.draw(x, y, 1.5f * player.hitCount * 128, 128.0F, keyframe);
        } else {
			background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);
		}
    }

    @Override
    public void flingEnd (float x, float y) {
        keyframe = sprite.deathAnim.getFrame( player.speedX, player);
        // Draw on screen
		background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);
    }

    @Override
    public void setPosition (float minX, float minY) {
        // The run frame follows distance travelled, so it advances with movement rather than time;
        // the width is -128, the negation of what setScale draws.
        keyframe = sprite.runAnim.getKeyFrame( player.distanceTravelled);
        // Draw on screen
        background.draw(minX, minY, -128.0F, 128.0F, keyframe);
    }

    @Override
    public void setScale (float maxX, float maxY) {
        keyframe = sprite.runAnim.getKeyFrame( player.distanceTravelled);
        // Draw on screen
        background.draw(maxX, maxY, 128.0F, 128.0F, keyframe);
    }

    @Override
    public void setBounds (float x, float y, float width, float height) {
        // The caller's width is multiplied by hitCount while the height is used as given.
        keyframe = sprite.walkAnim.getKeyFrame( player.distanceTravelled);
        // Draw on screen
        background.draw(x, y, width * player.hitCount, height, keyframe);
    }

    @Override
    public void scrollLeft (float x, float y) {
        keyframe = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Draw on screen
        background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);
    }

    @Override
    public void scrollUp (float x, float y) {
        keyframe = sprite.flinchFrame;
        // Draw on screen
        background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);
    }

    @Override
    public void scrollDown (float x, float y) {
        keyframe = sprite.rollFrame;
        // Draw on screen
        background.draw(x, y, player.pushStrength * 128, 128.0F, keyframe);
    }

    @Override
    public void clear () {
    }

    @Override
    public void rotateRight (float x, float y) {
        keyframe = sprite.turnFrame;
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }

    @Override
    public void rotateLeft (float x, float y) {
        keyframe = sprite.fallFrame;
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }


    @Override
    public void zoomOut (float x, float y) {
        keyframe = sprite.knockdownFrame;
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }

    @Override
    public void zoomIn (float x, float y) {
        keyframe = sprite.turnFrame;
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }

    @Override
    public void moveRight (float x, float y) {
        keyframe = sprite.guardFrame;
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }

    @Override
    public void moveLeft (float x, float y) {
        keyframe = sprite.walkAnim.getKeyFrame( player.distanceTravelled);
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }

    @Override
    public void moveDown (float x, float y) {
        keyframe = sprite.dashAnim.getFrame(level.alpha, player);
        // Draw on screen
        background.draw(x, y, player.hitCount * 128, 128.0F, keyframe);

    }

    @Override
    public void moveUp (float x, float y) {


        // The swing frame is chosen by the level's alpha rather than the hero's speed.
        keyframe = sprite.swingAnim.getFrame(level.alpha, player);

		// In phases 2 to 5 the frame is shifted 8 units per hitCount left and 32 down; at hitCount
		// 1 a point of (100, 200) draws at (92, 168).
		if (player.phase >= 2 && player.phase <= 5) {
			background.draw(x - 8 * player.hitCount, y - 32, 128 * player.hitCount, 128.0F, keyframe);
		} else {
			background.draw(x, y, 128 * player.hitCount, 128.0F, keyframe);
		}

        // The shadow is drawn after the frame and at the unshifted point, so it lies on top of it.
        if (player.phase > 1) {
        	// draw shadow
			background.draw(x, y, player.hitCount * 128, 128.0F, sprite.shadow);
		}
    }

    @Override
    public void setColor(float x, float y, float a) {
        // Only the width scales with a; the height stays 64.
        background.draw(x, y, a * 64.0F, 64.0F, sprite.shadow);

    }

	@Override
	public void setTint(float x, float y, float a) {
		background.draw(x, y, a * 32.0F, 32.0F, sprite.shadow);

	}

    @Override
    public void hoverBegin (float x, float y) {
		// In phase 0 the grab frame is chosen by speed and drawn half again as wide.
		if (player.phase == 0) {
			keyframe = sprite.grabAnim.getFrame(player.speedX, player);
			background.draw(x, y, player.hitCount * 1.5f * 128, 128.0F, keyframe);
		} else {
			// While itemBag is active the frame is chosen by frameCount, which hoverEnd copies
			// from the hero's phase.
			if (player.itemBag.isActive()) {
				keyframe = sprite.grabAnim.getFrame(frameCount);
					// In phases 11 and 12 or 16 to 18 the frame is placed at the enemy's x and 110
					// above y, at double frame size.
					if (player.phase >= 11 && player.phase <= 12 || player.phase >= 16 && player.phase <= 18) {
					background.draw(enemy.position.x, y + 110, 2 * keyframe.width * player.hitCount, 2 * keyframe.height, keyframe);
				} else if (player.phase >= 13 && player.phase <= 15) {
					// Phases 13 to 15 use the same placement rotated -90 degrees per hitCount; a
					// 40 by 30 frame at hitCount 1 draws 80 by 60 turned -90.
					background.drawRotatedSprite(enemy.position.x, y + 110, 2 * keyframe.width * player.hitCount, 2 * keyframe.height, player.hitCount * -90, keyframe);
				} else {
					background.draw(x, y, player.hitCount * 2 * keyframe.width, 2 * keyframe.height, keyframe);
				}
			} else {
				// Same placement rules as the active branch, but the frame is chosen by speed.
				keyframe = sprite.grabAnim.getFrame(player.speedX, player);
				if (player.phase >= 11 && player.phase <= 12 || player.phase >= 16 && player.phase <= 18) {
					background.draw(enemy.position.x, y + 110, 2 * keyframe.width * player.hitCount, 2 * keyframe.height, keyframe);
				} else if (player.phase >= 13 && player.phase <= 15) {
					background.drawRotatedSprite(enemy.position.x, y + 110, 2 * keyframe.width * player.hitCount, 2 * keyframe.height, player.hitCount * -90, keyframe);
				} else {
					background.draw(x, y, player.hitCount * 2 * keyframe.width, 2 * keyframe.height, keyframe);
				}
			}
		}


		// draw the crosshair at the target body's position
		if (player.phase > 0 && player.targetBody != null && player.targetBody.phaseIndex >= 0 && !player.dodging) {
			// The crosshair is drawn only in a positive phase, with a target body whose phaseIndex
			// is not negative, while the hero is not dodging.
			background.draw(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 128,
					128.0F, sprite.sleepAnim.getKeyFrame(player.distanceTravelled));
		}


    }

    @Override
    public void hoverEnd (float x, float y) {
    	// Action 19 moves the hero forward in phases 4 and 5 unless the level stops it.
    	if (player.actionId == 19) {
			player.comboCount = 10;
    		if (player.phase == 0) {
    			player.jumpHeight = 35;
			}
    		if (player.phase >= 4 && player.phase <= 5) {
    			// a dragging or paused level cancels the move
				if (level.dragging || level.paused) {
					// Phase 10 is set in place of the forward step.
					player.phase = 10;
				} else {
					// Position and the bounds' lower-left corner move together, 5 units per call
					// times hitCount, so the hitbox stays with the hero.
					player.position.x += 5 * player.hitCount;
					player.bounds.lowerLeft.x += 5 * player.hitCount;
				}
			}
		} else if (player.actionId == 20) {
			if (player.phase == 0) {
				// On phase 0 a 32 by 32 strike box is built 32 units right of the hero, with a
				// FrameTimer from its phaseIndex; later phases reuse both.
				player.offsetX = player.position.x + 32;
				player.offsetY = player.position.y;
				player.hitboxWidth = 32;
				player.hitboxHeight = 32;
				player.jumpHeight = 40;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex,  1, 1);
			}
			// hoverBegin reads frameCount to pick the grab frame while itemBag is active.
			frameCount = player.phase;
			// itemBag's mode follows the target's phaseIndex on every call.
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if (player.phase > 0) {
				if (player.itemBag.isActive()) {
					if (player.targetBody.phaseIndex == 0 && !player.dodging) {
						// While active and before any hit, the target is aimed forward by a fifth
						// of unitScale per hitCount.
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5.0F);
					}
				} else {
					// Phase 5 lifts a negative phaseIndex to 0 so the overlap check below can land
					// its hit.
					if (player.phase == 5 && player.targetBody.phaseIndex < 0) {
						player.targetBody.phaseIndex = 0;
					}

					// Phase 15 raises phaseIndex to at least 2, leaving the 3 set below untouched,
					// so the final hit lands once.
					if (player.phase == 15 && player.targetBody.phaseIndex < 2) {
						player.targetBody.phaseIndex = 2;
					}

					if (player.phase == 15) {
						player.dodging = true;
						// The timer is started only once, so elapsed time counts from the first
						// phase-15 call.
						if (!player.timer.isRunning()) {
							player.timer.start();
						}
						// For the first second mode 6 plays with repeated hits; afterwards, with
						// phaseIndex 2, mode 7 plays, one last hit lands, and phaseIndex 3 stops
						// further ones.
						if (player.timer.elapsed() < 1) {
							player.setMode(6);

							// The timer is read from this hero. A hit lands when
							// time * 5 is within 0.1 of an even number. For example, 0.4 gives 2.0
							// % 2 = 0 and hits, while 0.2 gives 1.0 and does not.
							if ((player.timer.elapsed() * 10 / 2) % 2 <= 0.1) {
								level.touchListener.applyHitInBox(player.targetBody.bounds, player, enemy);
							}
						} else if (player.targetBody.phaseIndex == 2) {
							player.targetBody.phaseIndex = 3;
							player.setMode(7);

							level.touchListener.applyHitInBox(player.targetBody.bounds, player, enemy);
						}
					}
				}
			}
			if (player.phase > 0 && player.targetBody != null) {
				// The target moves by the level's alpha before being tested against the enemy's
				// bounds.
				player.targetBody.updatePosition(level.alpha);
				if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
					// In phase 5 the first overlap at phaseIndex 0 hits; phaseIndex then becomes 1
					// and the x target 0, so later overlaps do not hit again.
					if (player.phase == 5) {
						if (player.targetBody.phaseIndex == 0) {
							player.setMode(6);
							level.touchListener.applyHitInBox(player.targetBody.bounds, player, enemy);
						}
						player.targetBody.phaseIndex = 1;
						player.targetBody.setXTarget(0);
					}
				}
			}
		}
	}
}
