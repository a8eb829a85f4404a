/*
 * Draws one hero's sprite frames in response to input callbacks. Each callback picks a frame from
 * the hero's idleAnim sprite set or from GameAssets and draws it through the shared SpriteBatcher
 * at the given point. Frames are drawn at 1.5 times their region size, and the width is further
 * scaled by the hero's pushStrength or hitCount. reset calls beginBatch with the set's atlas,
 * resume calls endBatch and pause reloads the atlas, so the drawing callbacks are expected to run
 * between reset and resume. A few callbacks also change the hero's combo count, jump height, phase
 * or position.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

/**
 * animates the in game sprite of a hero.
 */
public class HeroFullRenderer extends InputListener {

	/**
	 * Takes the sprite set from the hero's idleAnim and uses its atlas as the batch texture. It
	 * also marks the hero as rolling and not facing right.
	 */
	public HeroFullRenderer(SpriteBatcher startBG, GameActor gameWorld,
			HeroActor hero) {
		this.background = startBG;
		this.level = gameWorld;
		player = hero;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		// The opponent is whichever of the level's start and end actors the hero is not. A hero
		// equal to getStart gets getEnd, and any other hero gets getStart.
		enemy = hero == level.getStart() ? level.getEnd() : level.getStart();

		hero.rolling = true;
		hero.facingRight = false;
	}

	@Override
	public void pressDown(float x, float y) {

		// The frame is chosen from speedX and the hero, and only the width takes pushStrength. A
		// 40 by 60 region with pushStrength 1 is drawn 60 by 90.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void pressUp(float x, float y) {

		region = sprite.chargeAnim.getFrame(player.speedX, player);
		// Phases up to 7 shift the charge frame by -18 in y, and later phases by +16. So y = 100
		// becomes 82 at phase 3 and 116 at phase 8.
		if (player.phase <= 7) {
			y -= 18;
		} else {
			y += 16;
		}
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void dragBegin(float x, float y) {

		region = GameAssets.teleportStand;
		background.drawSprite(x, y, region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void dragUpdate(float x, float y) {

		region = sprite.landFrame;
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void dragEnd(float x, float y) {

		region = GameAssets.teleportGround;
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void hoverBegin(float x, float y) {

		region = sprite.grabAnim.getFrame(player.speedX,
				player);
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void hoverEnd(float x, float y) {

		// Draws nothing. Actions 19 and 20 each set their own combo count and onTouchEnd argument.
		// Phase 0 sets jumpHeight 100 for both actions, and phase 7 gives 160 only for action 20.
		// Any other actionId changes nothing.
		if (player.actionId == 19) {
			player.comboCount = 8;
			player.onTouchEnd(0.05f, 10);

			if (player.phase == 0) {
				player.jumpHeight = 100;
			}

		} else if (player.actionId == 20) {
			player.comboCount = 4;
			player.onTouchEnd(0.05f, 9);

			if (player.phase == 0) {
				player.jumpHeight = 100;
			} else if (player.phase == 7) {
				player.jumpHeight = 160;
			}
		}
		

	}

	@Override
	public void tap(float x, float y) {

		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);

	}

	@Override
	public void doubleTap(float x, float y) {

		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);

	}

	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 4;

		if (player.phase == 0) {
			player.jumpHeight = 40;
		}
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void flingEnd(float x, float y) {

		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 8;

		if (player.phase == 0) {
			player.jumpHeight = 50;
		}
		// In phases 2 through 7 the hero steps forward by hitCount * 5 on each call, e.g. 10 units
		// when hitCount is 2. Position and the lower-left corner of bounds move together, so they
		// stay in step. A paused or finished level moves nothing and sets phase 8 instead, which
		// is outside this range.
		if (player.phase >= 2 && player.phase <= 7) {
			// move the hero forward unless the level blocks it
			if (!level.paused && !level.finished) {
				player.position.x += player.hitCount * 5;
				player.bounds.lowerLeft.x += player.hitCount * 5;
			} else {
				player.phase = 8;
			}
		}
		background.drawSprite(x, y, region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);

	}

	@Override
	public void holdStart(float x, float y) {

		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		if (player.phase == 0) {
			player.jumpHeight = 60;
		}
		// The block frame is the only one drawn with a y offset, +24.
		background.drawSprite(x, y + 24,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);

	}

	@Override
	public void reset() {

		// Opens the batch on the atlas texture; it pairs with endBatch in resume.
		background.beginBatch(texture);

	}

	@Override
	public void holdEnd(float x, float y) {

		// The stun frame is picked by distanceTravelled alone, not by speedX and the hero.
		region = sprite.stunAnim.getKeyFrame(
				player.distanceTravelled);
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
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

		// Swing and dash frames are selected by the level's alpha in place of the hero's speedX.
		region = sprite.swingAnim.getFrame(level.alpha,
				player);
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);

	}

    @Override
    public void moveDown(float x, float y) {

		region = sprite.dashAnim.getFrame(level.alpha,
				player);
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void moveLeft(float x, float y) {

		// Draws the knockdown frame through zoomOut, as rotateLeft also does.
		zoomOut(x, y);
	}

	@Override
	public void moveRight(float x, float y) {

	
		region = sprite.guardFrame;
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void zoomIn(float x, float y) {

		region = sprite.hitFrame;
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);

	}

	@Override
	public void zoomOut(float x, float y) {

		region = sprite.knockdownFrame;
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void rotateLeft(float x, float y) {

		zoomOut(x, y);
	}

	@Override
	public void rotateRight(float x, float y) {

		region = sprite.turnFrame;
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void scrollUp(float x, float y) {

		region = sprite.flinchFrame;
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void scrollDown(float x, float y) {

		region = sprite.rollFrame;
		background.drawSprite(
				x,
				y,
				region.width * 1.5f * player.pushStrength,
				region.height * 1.5f, region);
	}

	@Override
	public void scrollLeft(float x, float y) {

		region = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);
		background.drawSprite(x, y,
				region.width * 1.5f * player.hitCount,
				region.height * 1.5f, region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {

		region = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);
		// The caller's width and height are used without the 1.5 scale, and only the width takes
		// hitCount.
		background.drawSprite(x, y, width * player.hitCount, height,
				region);
	}

	@Override
	public void setPosition(float x, float y) {

		region = sprite.runAnim.getKeyFrame(
				player.distanceTravelled);
		// Differs from setScale only in the negated width. Neither method applies hitCount or
		// pushStrength.
		background.drawSprite(x, y, -(region.width * 1.5f),
				region.height * 1.5f, region);
	}

	@Override
	public void setScale(float x, float y) {

		region = sprite.runAnim.getKeyFrame(
				player.distanceTravelled);
		background.drawSprite(x, y, region.width * 1.5f,
				region.height * 1.5f, region);
	}

	@Override
	public void clear() {

	}

	@Override
	public void setColor(float x, float y, float strength) {

		// The shadow is strength * 64 wide and 64 high, so strength 0.5 gives 32 by 64. setTint
		// uses the same shape at size 32.
		background.drawSprite(x, y, strength * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float tint) {
		background.drawSprite(x, y, tint * 32, 32, sprite.shadow);
	}
}
