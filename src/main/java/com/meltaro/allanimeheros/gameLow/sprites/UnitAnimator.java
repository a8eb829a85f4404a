/*
 * Draws the hero's current pose into a shared SpriteBatcher, using the input-listener callbacks as
 * drawing hooks: each one picks a TextureRegion from the hero's sprite set, stores it in region
 * and draws it at the given point. reset opens a batch on the cached atlas, the drawing callbacks
 * fill it, and resume closes it. Several callbacks also write combo count, jump height, phase or
 * position on the shared hero, and level drag and pause flags can cut a move short.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class UnitAnimator extends InputListener {
	public UnitAnimator(SpriteBatcher bg, GameActor level, HeroActor player){
		// Caches the hero's idle sprite set and its atlas; setting stunned here makes setBounds
		// and scrollLeft pick swingAnim while it stays true.
		background = bg; this.level = level;
		this.player = player;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		// the enemy is whichever side of the level this hero is not
		enemy = (player == level.getStart())? level.getEnd(): level.getStart();
		player.rolling = true;
		player.stunned = true;
	}
	@Override
	public void pause(){
		texture.reload();
	}
	@Override
	public void resume(){
		background.endBatch();
	}
	@Override
	public void reset() {
		// Draw calls must fall between this beginBatch on the cached atlas and the endBatch in
		// resume.
		background.beginBatch(texture);
	}
	@Override
	public void clear() {}
	@Override
	public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// Identical to setScale except that the width is negated to -128.
		background.drawSprite(x, y, -2*64f, 2*64f, region);;
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2*64f, 2*64f, region);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		region = ((player.stunned)? sprite.swingAnim: sprite.walkAnim).getKeyFrame(player.distanceTravelled);
		// Only the width scales with hitCount: width 64 with hitCount 2 draws 128 wide, and
		// hitCount 0 draws nothing visible.
		background.drawSprite(x, y, width*player.hitCount, height, region);;
	}

	@Override
	public void setTint(float x, float y, float scale) {
		// The shadow scales in width only; its height stays 32 here and 64 in setColor.
		background.drawSprite(x, y, 32*scale, 32f, sprite.shadow);
	};
	@Override
	public void setColor(float x, float y, float scale) {
		background.drawSprite(x, y, 64*scale, 64f, sprite.shadow);
	}
	@Override
	public void dragBegin(float x, float y) {
		// dragBegin, dragUpdate and dragEnd draw three stages in order: the shared teleport stand
		// frame, the hero's landing frame, then the shared teleport ground frame.
		region = GameAssets.teleportStand;
		background.drawSprite(x, y, 2*64f*player.pushStrength, 2*64f, region);
	}
	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.drawSprite(x, y, 2*64f*player.pushStrength, 2*64f, region);
	}
	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.drawSprite(x, y, 2*64f*player.pushStrength, 2*64f, region);
	}

	@Override
	public void moveUp(float x, float y) {
		// Frames are chosen by level.alpha here and in moveDown, whereas the attack callbacks
		// choose them by the hero's speedX.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);

	}
	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.drawSprite(x, y, 2*64f*player.pushStrength, 2*64f, region);
	}
	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		// Drawn 12 units below the given y, unlike the other single frames.
		background.drawSprite(x, y - 12f, 2*64f*player.pushStrength, 2*64f, region);
	}
	@Override
	public void scrollLeft(float x, float y) {
		region = ((player.stunned)? sprite.swingAnim: sprite.walkAnim).getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void rotateLeft(float x, float y) {
		region = sprite.fallFrame;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		// In phases 3 and 4 the frame is widened to 192 and rotated: with hitCount 1 it turns 90
		// degrees, and with hitCount -1 it turns -90 degrees.
		if(player.phase == 3 || player.phase == 4)
			background.drawRotatedSprite(x, y, 3*64*player.hitCount, 2*64f, 90f*player.hitCount, region);
		else background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void holdStart(float x, float y) {
		// IchigoSprites2 has no attack-3 set (blockAnim null): its right finisher stands in.
		if (sprite.blockAnim == null) { flingEnd(x, y); return; }
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 9;
		if(player.phase == 0)player.jumpHeight = 80f;
		// Past phase 5 the frame is drawn double width and shifted ahead: with hitCount 1, x + 64
		// and 256 wide.
		if(player.phase <= 5)background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
		else background.drawSprite(x + 64f*player.hitCount, y, 4*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void holdEnd(float x, float y) {
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void hoverBegin(float x, float y) {
		region = sprite.grabAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		if(player.phase == 0)player.jumpHeight = 80f;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
		// Phases 3 to 5 overlay climbAnim frames 0 to 2 (phase minus 3), placed 96 times hitCount
		// ahead of the hero.
		if(player.phase >= 3 && player.phase <= 5)
			background.drawSprite(x + 96f*player.hitCount, y, 2*64f*player.hitCount, 2*64f, sprite.climbAnim.getFrame(player.phase - 3));
	}
	@Override
	public void hoverEnd(float x, float y) {
		// pushes the hero forward during the active frames unless the level is dragging or paused
		switch(player.actionId){
		case 6:
			if(player.phase == 0)player.jumpHeight = 35f;
			player.comboCount = 6;
			if((player.phase == 3 || player.phase == 4) && !level.dragging && !level.paused){
				player.position.x += 5*player.hitCount;
				// Position and the lower-left corner of the bounds move together, so the hit box
				// stays on the sprite: 5 units per call with hitCount 1.
				player.bounds.lowerLeft.x += 5*player.hitCount;
			}
			break;
		case 19:
			player.comboCount = 15;
			if(player.phase == 0)player.jumpHeight = 35f;
			if(player.phase >= 9 && player.phase <= 14){
				// Dragging or pausing during phases 9 to 14 skips the move straight to phase 15
				// instead of advancing the hero by 7.
				if(level.dragging || level.paused)player.phase = 15;
				else{
					player.position.x += 7*player.hitCount;
					player.bounds.lowerLeft.x += 7*player.hitCount;
				}
			}
			break;
		// Any other actionId changes nothing, and hoverEnd never draws.
		default:
		}
	}
	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		// Drawn 256 wide times hitCount; holdStart also falls back to this when blockAnim is null.
		background.drawSprite(x, y, 4*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.drawSprite(x, y, 2*64f*player.pushStrength, 2*64f, region);
	}
	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 2*64f*player.hitCount, 2*64f, region);
	}
	@Override
	public void pressDown(float x, float y) {
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawSprite(x, y, 2*64f*player.pushStrength, 2*64f, region);
	}
	@Override
	public void pressUp(float x, float y) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		if(player.phase >= 9){}
		// Drawn 26 units below y and 192 wide times hitCount.
		background.drawSprite(x, y - 26f, 3*64f*player.hitCount, 2*64f, region);
	}
}
