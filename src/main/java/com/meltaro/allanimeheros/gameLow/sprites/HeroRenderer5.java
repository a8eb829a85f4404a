/*
 * Draws the hero's sprite frames into a shared SpriteBatcher. Each InputListener callback is put
 * to use picking one frame or still region from the hero's idleAnim set and drawing it at the
 * given x, y. Most draws are 128 tall and 128 or 192 wide, scaled by the hero's hitCount or
 * pushStrength. reset starts a batch on the set's atlas, pause binds that atlas and resume ends
 * the batch, so drawing calls belong between reset and resume. Several handlers also write
 * comboCount and jumpHeight on the hero, and hoverEnd can move it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;

import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class HeroRenderer5 extends InputListener
{
	
	/**
	 * Keeps the batcher, level and hero, and takes the set from the hero's idleAnim and its atlas
	 * as the texture for every batch. The enemy is whichever of the level's start and end actors
	 * is not this hero. The hero is then forced into rolling and stunned with facingRight false;
	 * stunned being true is what makes scrollLeft and setBounds draw the fixed swing frame.
	 */
	public HeroRenderer5(SpriteBatcher background, GameActor level, HeroActor hero)
	{
		this.background = background;
		this.level = level;
		this.player = hero;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		enemy = player == level.getStart()? level.getEnd(): level.getStart();
		
		player.rolling = true;
		player.stunned = true;
		player.facingRight = false;
	}
	
	@Override
	public void pressDown(float x, float y) {
		// The frame is picked from the hero's speedX, and the width scales by pushStrength, so
		// pushStrength 2 draws 256 by 128.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}

	@Override
	public void pressUp(float x, float y) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		// comboCount stays at 7, so a later hoverEnd that takes its halted branch sets phase to 7.
		player.comboCount = 7;
		// Only phase 0 resets jumpHeight; later phases keep whatever value they have.
		if (player.phase == 0)
			player.jumpHeight = 35.0f;
		// Phase 7 widens the draw: with hitCount 1 the region is 192 wide instead of 128.
		background.drawRegion(x, y, player.phase == 7? player.hitCount * 192: player.hitCount * 128, 128.0f, region);
	}

	@Override
	public void dragBegin(float x, float y) {
		region = GameAssets.teleportStand;
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}
	
	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}
	
	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}

	@Override
	public void hoverBegin(float x, float y) {
		region = sprite.grabAnim.getFrame(player.speedX, player);
		// Same pattern as pressUp, but it leaves comboCount at 4, the phase hoverEnd falls back to
		// after this handler.
		player.comboCount = 4;
		if (player.phase == 0)
			player.jumpHeight = 35.0f;
		background.drawRegion(x, y, player.hitCount * 192, 128.0f, region);
	}
	
	@Override
	public void hoverEnd(float x, float y) {
		// during phases 1 to 3 of action 20 the hero slides forward unless the level is halted
		if (player.actionId == 20 && player.phase >= 1 && player.phase <= 3)
		{
			// When the level is dragging or paused, the slide stops and phase jumps to comboCount,
			// the value the last handler wrote, such as 3 from tap or 7 from pressUp.
			if (!level.dragging && !level.paused)
			{
				// Position and bounds move by the same amount so the bounds stay aligned with the
				// position; hitCount 1 moves both 10 to the right, and a negative hitCount moves
				// them left.
				player.position.x += player.hitCount * 10;
				player.bounds.lowerLeft.x += player.hitCount * 10;
			}
			else
				player.phase = player.comboCount;
		}
	}
	
	@Override
	public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawRegion(x, y, player.hitCount * 192, 128.0f, region);
	}
	
	@Override
	public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawRegion(x, y, player.hitCount * 192, 128.0f, region);
	}

	@Override
	public void reset() {
		// Opens the batch on the atlas captured in the constructor; the draw handlers add to
		// background after this, and resume ends it.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float x, float y) {
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}

	@Override
	public void pause() {
		texture.bind();
	}

	@Override
	public void resume() {
		background.endBatch();
	}

	@Override
	public void moveUp(float x, float y) {
		// Here the frame is driven by the level's alpha, not the hero's speed or distance.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}

	@Override
	public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void rotateLeft(float x, float y) {
		region = sprite.fallFrame;
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}

	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}

	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.drawRegion(x, y, player.pushStrength * 128, 128.0f, region);
	}

	@Override
	public void scrollLeft(float x, float y) {
		// While stunned, the first swing frame is shown as a still; otherwise the walk cycle
		// advances with distanceTravelled.
		region = player.stunned? sprite.swingAnim.getFrame(0): sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(x, y, player.hitCount * 128, 128.0f, region);
	}
	
	@Override
	public void setBounds(float x, float y, float w, float h) {
		region = player.stunned? sprite.swingAnim.getFrame(0): sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// The caller's width is scaled by hitCount, so w 64 with hitCount 2 draws 128 wide; the
		// height passes through unchanged.
		background.drawRegion(x, y, w * player.hitCount, h, region);
	}

	@Override
	public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// Same run frame as setScale but with width -128, the only negative width in this class.
		background.drawRegion(x, y, -128.0f, 128.0f, region);
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(x, y, 128.0f, 128.0f, region);
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void setColor(float r, float g, float b) {
		// r and g are used as the draw position and b scales the shadow width at 64 per unit, so b
		// 1.5 gives 96 by 64; setTint does the same at 32.
		background.drawRegion(r, g, b * 64.0f, 64.0f, sprite.shadow);
	}

	@Override
	public void setTint(float r, float g, float b) {
		background.drawRegion(r, g, b * 32.0f, 32.0f, sprite.shadow);
	}
}
