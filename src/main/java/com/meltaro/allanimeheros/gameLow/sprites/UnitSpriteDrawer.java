/*
 * Turns each input callback into one draw on the shared sprite batcher at the event's coordinates.
 * The frame comes from the hero's animation set and is drawn at twice the region's size, with the
 * width further scaled by the hero's hitCount or pushStrength. Several callbacks also write hero
 * state: comboCount, a jumpHeight set only in phase 0, and the dash movement in pressUp. reset
 * begins a batch on the idle animation's atlas and resume ends it, so draws made between those two
 * calls go into one batch; pause disposes that same atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.Animation;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class UnitSpriteDrawer extends InputListener {

	/**
	 * Caches the hero's idle animation set and its atlas, then sets the hero's flags. Setting
	 * stunned to true makes scrollLeft and setBounds draw swingAnim frame 0 for as long as stunned
	 * stays true.
	 */
	public UnitSpriteDrawer(final SpriteBatcher batcher, final GameActor level,
	                        final HeroActor hero) {
		background = batcher;
		this.level = level;
		player = hero;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		// Compares by reference, so the opponent is whichever level endpoint is not this hero; a
		// hero matching neither endpoint gets the start actor as enemy.
		enemy = (hero == level.getStart()) ? level.getEnd() : level.getStart();
		hero.rolling = true;
		hero.stunned = true;
		hero.facingRight = false;
	}

	@Override
	public void pressDown(float x, float y) {
		Animation anim = sprite.castAnim;
		region = anim.getFrame(player.speedX, player);
		// Doubles both sides but scales only the width by pushStrength; for example, a 32 by 40
		// region with pushStrength 1.5 draws 96 wide and 80 high.
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void pressUp(float x, float y) {
		Animation anim = sprite.chargeAnim;
		region = anim.getFrame(player.speedX, player);
		// Each gesture stamps its own comboCount value, so the most recent gesture's value wins.
		player.comboCount = 13;
		if (player.phase == 0) {
			player.jumpHeight = 60f;
		}
		// The range is inclusive, so the dash covers phases 5 through 12.
		if (player.phase >= 5 && player.phase <= 12) {
			// Push the actor forward during the dash phases; end the dash while the level is dragging or paused
			if (!level.dragging && !level.paused) {
				// Position and bounds shift together so they stay aligned; with hitCount 2 each
				// call moves both by 10 units.
				player.position.x += 5 * player.hitCount;
				player.bounds.lowerLeft.x += 5 * player.hitCount;
			} else {
				// Phase 13 is outside the dash range, so later calls stop moving the hero.
				player.phase = 13;
			}
		}
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void dragBegin(float x, float y) {
		region = GameAssets.teleportStand;
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void hoverBegin(float x, float y) {
		Animation anim = sprite.grabAnim;
		region = anim.getFrame(player.speedX, player);
		player.comboCount = 5;
		if (player.phase == 0) {
			player.jumpHeight = 140f;
		}
		// The draw point is offset by 74 per unit of hitCount and 54 upward; with hitCount 1 a tap
		// at (100, 200) draws at (174, 254).
		background.drawSprite(x + player.hitCount * 74, y + 54, 2f
				* region.width * player.hitCount, 2f * region.height, region);
	}

	@Override
	public void hoverEnd(float x, float y) {
	}

	@Override
	public void tap(float x, float y) {
		Animation anim = sprite.attackAnim;
		region = anim.getFrame(player.speedX, player);
		player.comboCount = 1;
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void doubleTap(float x, float y) {
		Animation anim = sprite.jumpAnim;
		region = anim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void flingStart(float x, float y) {
		Animation anim = sprite.hurtAnim;
		region = anim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y + 32, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void flingEnd(float x, float y) {
		Animation anim = sprite.deathAnim;
		region = anim.getFrame(player.speedX, player);
		player.comboCount = 1;
		background.drawSprite(x, y + 32, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void holdStart(float x, float y) {
		Animation anim = sprite.blockAnim;
		region = anim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y + 28, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void holdEnd(float x, float y) {
		// Unlike the gesture handlers, this picks its key frame by distanceTravelled rather than
		// by speedX.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void pause() {
		// Releases the atlas captured from the idle animation in the constructor.
		texture.dispose();
	}

	@Override
	public void resume() {
		// Closes the batch that reset opened.
		background.endBatch();
	}

	@Override
	public void moveUp(float x, float y) {
		// The frame is selected by the level's alpha instead of the hero's speed; moveDown does
		// the same with dashAnim.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void moveLeft(float x, float y) {
		// moveLeft and rotateLeft both delegate here, so all three draw knockdownFrame.
		zoomOut(x, y);
	}

	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void rotateLeft(float x, float y) {
		zoomOut(x, y);
	}

	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.drawSprite(x, y, 2f * region.width * player.pushStrength,
				2f * region.height, region);
	}

	@Override
	public void scrollLeft(float x, float y) {
		// A stunned hero shows a fixed swing frame; otherwise the walk cycle advances with the
		// distance travelled.
		region = player.stunned ? sprite.swingAnim.getFrame(0)
				: sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2f * region.width * player.hitCount,
				2f * region.height, region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		region = player.stunned ? sprite.swingAnim.getFrame(0)
				: sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// Uses the caller's width and height without doubling and scales only the width by
		// hitCount.
		background.drawSprite(x, y, width * player.hitCount, height,
				region);
	}

	@Override
	public void setPosition(float x, float y) {
		// Mirrored horizontally by the negative width
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, -2f * region.width,
				2f * region.height, region);
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// This is the unmirrored counterpart of setPosition, with no hitCount or pushStrength
		// scaling.
		background.drawSprite(x, y, 2f * region.width,
				2f * region.height, region);
	}

	@Override
	public void setColor(float x, float y, float color) {
		// Draws the shadow with its width scaled by color; a color of 0.5 gives a 32 by 64 shadow,
		// while setTint uses a 32 by 32 base instead.
		background.drawSprite(x, y, 64f * color, 64f, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float tint) {
		background.drawSprite(x, y, 32f * tint, 32f, sprite.shadow);
	}

	@Override
	public void clear() {
	}

	@Override
	public void reset() {
		// Opens the batch on the hero's atlas; the drawing callbacks depend on it being open until
		// resume ends it.
		background.beginBatch(texture);
	}

}
