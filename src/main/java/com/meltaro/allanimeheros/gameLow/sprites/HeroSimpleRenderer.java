/*
 * Draws a hero's sprite frames in response to input callbacks at fixed sizes, mostly 128 units
 * square, rather than sizes taken from each region. The width is scaled by the hero's hitCount or
 * pushStrength. Several callbacks draw two frames: a secondary frame held in region2, placed ahead
 * of the hero by a multiple of hitCount, and then the main frame at the given point. reset calls
 * beginBatch with the atlas of the hero's sprite set, resume calls endBatch and pause reloads the
 * atlas. Some callbacks also set the hero's combo count or jump height, or call onTouchEnd.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;

public class HeroSimpleRenderer extends InputListener {

	/**
	 * Secondary frame for the two-frame callbacks. It keeps its last value between calls, so
	 * pressUp at phase 0 leaves an earlier frame here but does not draw it.
	 */
	private TextureRegion region2;

	/**
	 * Sprite set comes from idleAnim and its atlas becomes the texture. The opponent is whichever
	 * of the level's start and end actors is not this hero, and the hero is marked as rolling.
	 */
	public HeroSimpleRenderer(SpriteBatcher batch, GameActor actor,
			HeroActor hero) {
		this.background = batch;
		this.level = actor;
		player = hero;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		enemy = hero == level.getStart() ? level.getEnd() : level.getStart();

		hero.rolling = true;
	}

	@Override
	public void pressDown(float x, float y) {

		// Only pushStrength scales the width here; the height stays 128.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawSprite(
				x,
				y,
				player.pushStrength * 128,
				128, region);
	}

	@Override
	public void pressUp(float x, float y) {

		region = sprite.chargeAnim.getFrame(player.speedX, player);

		// effect frame for the current phase, drawn ahead of the hero
		if (player.phase > 0) {
			// Phase n uses frame n - 1 of climbAnim, so phase 1 shows frame 0.
			region2 = sprite.climbAnim.getFrame(player.phase - 1);
		}

		// Phases 1 and 15 use a wider 192 effect placed 96 * hitCount ahead, and phase 15 draws it
		// with negated width. Other phases above 0 draw a 128 effect 192 * hitCount ahead. With
		// hitCount 1 that is x + 192. Phase 0 has no effect frame and draws none.
		if (player.phase == 1) {
			background.drawSprite(x + (96 * player.hitCount), y, player.hitCount * 192,
					128, region2);
		} else if (player.phase == 15) {
			background.drawSprite(x + (96 * player.hitCount), y, player.hitCount * -192,
					128, region2);
		} else if (player.phase > 0) {
			background.drawSprite(x + (192 * player.hitCount), y, player.hitCount * 128,
					128, region2);
		}

		// The hero frame is drawn after any effect frame, 128 * hitCount wide.
		background.drawSprite(x, y, 128 * player.hitCount, 128, region);
	}

	@Override
	public void dragBegin(float x, float y) {

		region = GameAssets.teleportStand;
		background.drawSprite(x, y, player.pushStrength * 128,
				128, region);
	}

	@Override
	public void dragUpdate(float x, float y) {

		region = sprite.landFrame;
		background.drawSprite(x, y, player.pushStrength * 128,
				128, region);
	}

	@Override
	public void dragEnd(float x, float y) {

		region = GameAssets.teleportGround;
		background.drawSprite(x, y, player.pushStrength * 128,
				128, region);
	}

	@Override
	public void hoverBegin(float x, float y) {

		region = sprite.sleepAnim.getKeyFrame(
				player.distanceTravelled);

		region2 = sprite.grabAnim.getFrame(level.alpha,
				player);

		// jumpHeight changes only in phases 0, 7 and 12, to 128, 256 and 320; other phases keep
		// the current value.
		if (player.phase == 0) {
			player.jumpHeight = 128;
		} else if (player.phase == 7) {
			player.jumpHeight = 256;
		} else if (player.phase == 12) {
			player.jumpHeight = 320;
		}

		// The grab effect sits further ahead as the phase rises. At phase 4 with hitCount 1 it
		// starts at x + 124 (64 + 15 * 4), at y + 32, and is 192 square.
		background.drawSprite(x + ((64 + (15 * player.phase)) * player.hitCount), y + 32,
				192 * player.hitCount, 192, region2);

		// The sleep frame, picked by distanceTravelled, is drawn as the body at the given point.
		background.drawSprite(x, y, 128 * player.hitCount, 128, region);
	}

	@Override
	public void hoverEnd(float x, float y) {

		// Draws nothing. Both actions set comboCount 1 and differ only in the onTouchEnd argument,
		// 14 or 15. Only action 19 sets jumpHeight, and only in phase 0. Any other actionId
		// changes nothing.
		if (player.actionId == 19) {
			player.comboCount = 1;
			player.onTouchEnd(0.05f, 14);

			if (player.phase == 0) {
				player.jumpHeight = 128;
			}

		} else if (player.actionId == 20) {
			player.comboCount = 1;
			player.onTouchEnd(0.05f, 15);
		}
	}

	@Override
	public void tap(float x, float y) {

		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);

	}

	@Override
	public void doubleTap(float x, float y) {

		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		// The jump frame is drawn 192 wide, against 128 for tap.
		background.drawSprite(x, y, player.hitCount * 192, 128,
				region);

	}

	@Override
	public void flingStart(float x, float y) {

		// The walking body goes in region2 and the hurt effect in region. The effect is drawn 192
		// wide at 64 * hitCount ahead, then the body at the given point.
		region2 = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);

		region = sprite.hurtAnim.getFrame(player.speedX, player);

		if (player.phase == 0) {
			player.jumpHeight = 40;
		}

		player.comboCount = 3;
		background.drawSprite(x + (64 * player.hitCount), y, player.hitCount * 192, 128,
				region);
		background.drawSprite(x, y, player.hitCount * 128, 128, region2);
	}

	@Override
	public void flingEnd(float x, float y) {

		// Uses the same layout, combo count 3 and phase-0 jumpHeight 40 as flingStart, with the
		// death frame as the effect.
		region = sprite.deathAnim.getFrame(player.speedX, player);

		region2 = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);

		if (player.phase == 0) {
			player.jumpHeight = 40;
		}
		player.comboCount = 3;
		background.drawSprite(x + (64 * player.hitCount), y, player.hitCount * 192, 128,
				region);
		background.drawSprite(x, y, player.hitCount * 128, 128, region2);

	}

	@Override
	public void holdStart(float x, float y) {

		region = sprite.blockAnim.getFrame(player.speedX, player);

		region2 = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

		if (player.phase == 0) {
			player.jumpHeight = 40;
		}

		// The block effect is 128 wide rather than 192 and is still 64 * hitCount ahead of the
		// body.
		player.comboCount = 5;
		background.drawSprite(x + (64 * player.hitCount), y, player.hitCount * 128, 128,
				region);
		background.drawSprite(x, y, player.hitCount * 128, 128, region2);
	}

	@Override
	public void reset() {

		// Opens the batch on the atlas texture; it pairs with endBatch in resume.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float x, float y) {

		region = sprite.stunAnim.getKeyFrame(
				player.distanceTravelled);
		// The stun frame is rotated by 90 * hitCount, so hitCount 1 gives 90 and hitCount 2 gives
		// 180. It is drawn 192 by 128 at y + 32.
		background.drawRotatedSprite(x, y + 32, 192 * player.hitCount, 128, 90 * player.hitCount,
				region);
	}

	@Override
	public void pause() {

		texture.reload();
	}

	@Override
	public void resume() {

		background.endBatch();
	}

	@Override
	public void moveUp(float x, float y) {

		region = sprite.swingAnim.getFrame(level.alpha,
				player);
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);

	}

	@Override
	public void moveDown(float x, float y) {

		region = sprite.dashAnim.getFrame(level.alpha,
				player);
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);
	}

	@Override
	public void moveLeft(float x, float y) {

		// moveLeft and zoomOut draw the same knockdown frame, while rotateLeft uses the fall
		// frame.
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);
	}

	@Override
	public void moveRight(float x, float y) {

		region = sprite.guardFrame;
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);
	}

	@Override
	public void zoomIn(float x, float y) {

		region = sprite.hitFrame;
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);

	}

	@Override
	public void zoomOut(float x, float y) {

		region = sprite.knockdownFrame;
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);
	}

	@Override
	public void rotateLeft(float x, float y) {

		region = sprite.fallFrame;
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);
	}

	@Override
	public void rotateRight(float x, float y) {

		region = sprite.turnFrame;
		background.drawSprite(x, y, player.pushStrength * 128,
				128, region);
	}

	@Override
	public void scrollUp(float x, float y) {

		region = sprite.flinchFrame;
		background.drawSprite(x, y, player.pushStrength * 128,
				128, region);
	}

	@Override
	public void scrollDown(float x, float y) {

		region = sprite.rollFrame;
		background.drawSprite(x, y, player.pushStrength * 128,
				128, region);
	}

	@Override
	public void scrollLeft(float x, float y) {

		region = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);
		background.drawSprite(x, y, player.hitCount * 128, 128,
				region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {

		region = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);
		background.drawSprite(x, y, width * player.hitCount, height,
				region);
	}

	@Override
	public void setPosition(float x, float y) {

		region = sprite.runAnim.getKeyFrame(
				player.distanceTravelled);
		// Negated width with no hitCount; setScale draws the same run frame with width 128.
		background
				.drawSprite(x, y, -128, 128, region);
	}

	@Override
	public void setScale(float x, float y) {

		region = sprite.runAnim.getKeyFrame(
				player.distanceTravelled);
		background.drawSprite(x, y, 128, 128, region);
	}

	@Override
	public void clear() {

	}

	@Override
	public void setColor(float x, float y, float strength) {

		// The shadow is strength * 64 by 64 here and tint * 32 by 32 in setTint. Strength 1.5
		// gives 96 by 64.
		background.drawSprite(x, y, strength * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float tint) {
		background.drawSprite(x, y, tint * 32, 32, sprite.shadow);
	}
}
