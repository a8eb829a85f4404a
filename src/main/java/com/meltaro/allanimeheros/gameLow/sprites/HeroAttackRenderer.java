/*
 * Draws the hero's frames in response to input callbacks, and in hoverEnd advances the state of
 * one multi-phase attack. Most callbacks pick a region from the hero's animation set, either by
 * speedX, by distanceTravelled or by level.alpha. They then draw it at 1.5x size, scaling the
 * width by hitCount or pushStrength, through the shared SpriteBatcher. Several callbacks store a
 * number in player.comboCount, which hoverEnd copies into player.phase when action 5 or 19 runs
 * while the level is dragging or paused. reset begins the batch on the hero's atlas and resume
 * ends it, so draws belong between those two calls.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HeroAttackRenderer extends InputListener
{
	public HeroAttackRenderer(SpriteBatcher background, GameActor level, HeroActor player)
	{
		super();
		this.background = background;
		this.level = level;
		this.player = player;
		// reset binds only this atlas to the batch, so every region drawn here is expected to come
		// from it.
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// The enemy is whichever level end is not this player, compared by reference; if the
		// player is the end, the enemy is the start.
		this.enemy = player == level.getStart() ? level.getEnd() : level.getStart();

		player.rolling = true;
		// scrollLeft draws swing frame 0 instead of walking for as long as stunned stays true.
		player.stunned = true;
	}

	@Override
	public void pressDown(float x, float y)
	{
		region = sprite.castAnim.getFrame(player.speedX, player);
		// A negative scale factor yields a negative width, the same form setPosition passes on
		// purpose.
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength, region.height * 1.5f, region);
	}

	@Override
	public void pressUp(float x, float y)
	{
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		// The queued 15 only reaches player.phase through hoverEnd's fallback for actions 5 and
		// 19.
		player.comboCount = 15;
		background.drawSprite(x, y - 12, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void dragBegin(float x, float y)
	{
		region = GameAssets.teleportStand;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength,
				  region.height * 1.5f, region);
	}

	@Override
	public void dragUpdate(float x, float y)
	{
		region = sprite.landFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength, region.height * 1.5f, region);
	}

	@Override
	public void dragEnd(float x, float y)
	{
		region = GameAssets.teleportGround;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength,
				  region.height * 1.5f, region);
	}

	@Override
	public void hoverBegin(float x, float y)
	{
		// Phase 0 and inactive itemBag use the speed-driven frame; otherwise frameCount, which
		// hoverEnd sets to the phase during action 20, picks the frame.
		if (player.phase == 0)
			region = sprite.grabAnim.getFrame(player.speedX, player);
		else if (player.itemBag.isActive())
			region = sprite.grabAnim.getFrame(frameCount);
		else
			region = sprite.grabAnim.getFrame(player.speedX, player);
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
		// Extra parts appear only after phase 0 with a target: the edge from phaseIndex 0, and the
		// body and tail from 1. With x=100, hitCount=1 and offset.x=50, the body is centred at 200
		// and is 180 wide, and the tail is at 230.
		if (player.phase > 0 && player.targetBody != null)
		{
			if (player.targetBody.phaseIndex >= 0)
			{
				background.drawSprite(x - (player.hitCount * 90), y,
						  player.hitCount * 128, 192f, sprite.edgeFrame);
			}
			if (player.targetBody.phaseIndex >= 1)
			{
				TouchPoint offset = player.targetBody.position;
				background.drawSprite(
					(x + player.hitCount * 250 + offset.x) / 2f,
					y,
					x + player.hitCount * 130 - offset.x,
					192f,
					sprite.bodyFrame);
				background.drawSprite(
					x + player.hitCount * 130,
					y,
					player.hitCount * 128, 192f,
					sprite.tailFrame);
			}
		}
	}

	@Override
	public void hoverEnd(float x, float y)
	{
		if (player.actionId == 5)
		{
			// Action 5 moves the hero only in phases 2 to 4, by 5*hitCount per call, so hitCount
			// -1 moves it 5 left.
			if (player.phase < 2 || player.phase > 4)
				return;
			if (!level.dragging && !level.paused)
			{
				player.position.x += (player.hitCount * 5);
				// Moving bounds.lowerLeft with position keeps the collision box on the sprite.
				player.bounds.lowerLeft.x += (player.hitCount * 5);
				return;
			}
		}
		else if (player.actionId == 19)
		{
			if (player.phase == 0)
				player.jumpHeight = 40.0f;
			if (player.phase < 6 || player.phase > 14)
				return;
			if (!level.dragging && !level.paused) {
				player.position.x += (player.hitCount * 7);
				player.bounds.lowerLeft.x += (player.hitCount * 7);
				return;
			}
		}
		else
		{
			if (player.actionId == 20)
			{
				if (player.phase == 0)
				{
					// Setup runs on every call while phase is 0, building a 64x64 target
					// 100*hitCount ahead at the hero's height and a new itemBag timer from its
					// phaseIndex.
					player.offsetX = player.position.x + (player.hitCount * 100);
					player.offsetY = player.position.y;
					player.hitboxWidth = 64f;
					player.hitboxHeight = 64f;
					player.jumpHeight = 20f;
					player.targetBody = new PhasedSprite(
						player.offsetX  , player.offsetY,
						player.hitboxWidth , player.hitboxHeight
					);
					player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
				}
				// Mirrors the phase for hoverBegin's frame choice.
				frameCount = player.phase;
				player.itemBag.setMode(player.targetBody.phaseIndex);
				if (player.itemBag.isActive()) {
					// While the timer is active, the target at index 2 is pushed to
					// unitScale*hitCount/5 unless dodging. Otherwise phase 5 raises phaseIndex to
					// at least 0 and phase 6 to at least 2.
					if (player.targetBody.phaseIndex == 2 && !player.dodging)
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount / 5f);
				}
				else if (player.phase == 5 && player.targetBody.phaseIndex < 0)
				{
					player.targetBody.phaseIndex = 0;
				}
				else if (player.phase == 6 && player.targetBody.phaseIndex < 2)
				{
					player.targetBody.phaseIndex = 2;
				}
				if (player.phase > 0 && player.targetBody != null)
				{
					player.targetBody.updatePosition(level.alpha);
					// An overlap with the enemy only matters in phase 6: it sets dodging, zeroes
					// the target's X goal and starts the timer.
					if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds))
					{
						if (player.phase == 6)
						{
							player.dodging = true;
							player.targetBody.setXTarget(0f);
							// Checking isRunning keeps repeated overlapping calls from restarting
							// the timer.
							if (!player.timer.isRunning())
								player.timer.start();
						}
					}
				}
			}
			// Action 20 and all other ids return here and never take the combo fallback.
			return;
		}
		// While the level is dragging or paused, the move falls back to the queued combo phase
		player.phase = player.comboCount;
	}

	@Override
	public void tap(float x, float y)
	{
		region = sprite.attackAnim.getFrame(player.speedX, player);
		// Queued combos are 2 for tap, 3 for doubleTap, 4 for either fling and 6 for holdStart.
		player.comboCount = 2;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void doubleTap(float x, float y)
	{
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void flingStart(float x, float y)
	{
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void flingEnd(float x, float y)
	{
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		// The death frame is raised by 32 units.
		background.drawSprite(x, y + 32f, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void holdStart(float x, float y)
	{
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 6;
		// The block frame is shifted 32*hitCount along the facing direction.
		background.drawSprite(x + player.hitCount * 32, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void reset()
	{
		// Draw calls between reset and resume share this batch; pause reloads the same atlas.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float x, float y)
	{
		// Unlike most callbacks, the key frame here comes from distance travelled, not speed.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void pause()
	{
		texture.reload();
	}

	@Override
	public void resume()
	{
		background.endBatch();
	}

	@Override
	public void clear()
	{
	}

	@Override
	public void moveUp(float x, float y)
	{
		// moveUp and moveDown select frames by level.alpha instead of speedX.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void moveDown(float x, float y)
	{
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void moveLeft(float x, float y)
	{
		// moveLeft and rotateLeft both fall through to zoomOut's knockdown frame.
		zoomOut(x, y);
	}

	@Override
	public void moveRight(float x, float y)
	{
		region = sprite.guardFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void zoomIn(float x, float y)
	{
		region = sprite.hitFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void zoomOut(float x, float y)
	{
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void rotateLeft(float x, float y)
	{
		zoomOut(x, y);
	}

	@Override
	public void rotateRight(float x, float y)
	{
		region = sprite.turnFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength, region.height * 1.5f, region);
	}

	@Override
	public void scrollUp(float x, float y)
	{
		region = sprite.flinchFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength, region.height * 1.5f, region);
	}

	@Override
	public void scrollDown(float x, float y)
	{
		region = sprite.rollFrame;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength, region.height * 1.5f, region);
	}

	@Override
	public void scrollLeft(float x, float y)
	{
		if (player.stunned)
			region = sprite.swingAnim.getFrame(0);
		else
			region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				  region.height * 1.5f, region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height)
	{
		// The caller's width and height are used unscaled except for hitCount on the width.
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, width * player.hitCount, height, region);
	}

	@Override
	public void setPosition(float x, float y)
	{
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The width is negated here but not in setScale, although both draw the same run frame.
		background.drawSprite(x, y, -(region.width * 1.5f), region.height * 1.5f, region);
	}

	@Override
	public void setScale(float x, float y)
	{
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, region.width * 1.5f, region.height * 1.5f, region);
	}

	@Override
	public void setColor(float x, float y, float a)
	{
		// Only the shadow's width follows a, so a=0.5 gives 32 by 64 here and 16 by 32 in setTint.
		background.drawSprite(x, y, a * 64f, 64f, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float a)
	{
		background.drawSprite(x, y, a * 32f, 32f, sprite.shadow);
	}
}
