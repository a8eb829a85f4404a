/*
 * Draws a hero's sprite frames through a shared SpriteBatcher in response to input-listener
 * callbacks, and some callbacks also change the hero's state. Most callbacks pick a frame from the
 * hero's idle animation set, store it in the shared frame field, and draw it at the given point.
 * The drawn width is scaled by hitCount or pushStrength. reset opens a batch on the atlas texture
 * and resume ends it, so the drawing callbacks belong between those two calls. pause disposes that
 * texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class FighterRenderer5 extends InputListener {
    /**
     * Holds the frame chosen by the last drawing callback; each callback overwrites it before
     * drawing, so no frame carries over between calls.
     */
    engine.graphics.TextureRegion frame;
	
	/**
	 * The atlas is taken from the idle animation set, so reset binds the same texture that every
	 * sprite frame is cut from. Constructing the renderer also sets the player to blocking.
	 */
	public FighterRenderer5(SpriteBatcher background, GameActor level, HeroActor player) {
		this.background = background;
		this.level = level;
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// Compares by reference: the enemy is whichever end of the level is not this player, and
		// it falls back to the start if the player is neither end.
		this.enemy = player == level.getStart() 
				? level.getEnd() : level.getStart();
		player.blocking = true;
	}
	
	@Override
	public void pressDown(float x, float y) {
		frame = sprite.castAnim.getFrame(player.speedX, player);
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void pressUp(float x, float y) {
		frame = sprite.chargeAnim.getFrame(player.speedX, player);
		int phase = player.phase;
		// Size comes from the frame itself, doubled, with the width also scaled by hitCount; a
		// 64x96 frame with hitCount 1 draws at 128x192.
		background.draw(x, y, frame.width*2*player.hitCount, 
				frame.height*2, frame);
	}
	
	@Override
	public void dragBegin(float x, float y) {
		// The drag callbacks draw frames from GameAssets or a fixed landing frame rather than a
		// time-based animation frame.
		frame = GameAssets.teleportStand;
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void dragUpdate(float x, float y) {
		frame = sprite.landFrame;
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void dragEnd(float x, float y) {
		frame = GameAssets.teleportGround;
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void hoverBegin(float x, float y) {
		frame = sprite.grabAnim.getFrame(player.speedX, player);
		// comboCount and, in phase 0, jumpHeight are set before drawing. Phases 0 and 1 draw 128
		// wide and phase 2 draws 256 wide. Any other phase also shifts x: with hitCount 1 in phase
		// 3, it draws at x+94 with width 256.
		player.comboCount = 3;
		if(player.phase == 0) player.jumpHeight = 160;
		if(player.phase == 0 || player.phase == 1) 
			background.draw(x, y, 128*player.hitCount, 128, frame);
		else if(player.phase == 2) 
			background.draw(x, y, 256*player.hitCount, 128, frame);
		else background.draw(x+(94*player.hitCount), y, 256*player.hitCount, 128, frame);
	}
	
	@Override
	public void hoverEnd(float x, float y) {
		// During certain phases of actions 6 and 19 the player slides forward
		if(player.actionId == 6) {
			player.comboCount = 6;
			if(player.phase == 5 || player.phase == 6 || player.phase == 9) {
				if(!level.dragging && !level.paused) {
					// With hitCount 2 this moves 10 units per call in phases 5, 6 and 9, and
					// nothing moves while the level is dragging or paused.
					player.position.x += 5*player.hitCount;
					player.bounds.lowerLeft.x += 5*player.hitCount;
				}
			}
		}
		else if(player.actionId == 19) {
			player.comboCount = 5;
			// Action 19 steps further per call, 7*hitCount, but only in phases 3 to 5.
			if(player.phase == 0) player.jumpHeight = 50;
			if(player.phase == 3 || player.phase == 4 || player.phase == 5) {
				if(!level.dragging && !level.paused) {
					player.position.x += 7*player.hitCount;
					player.bounds.lowerLeft.x += 7*player.hitCount;
				}
			}
		}
	}
	
	@Override
	public void tap(float x, float y) {
		frame = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 1;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void doubleTap(float x, float y) {
		frame = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 1;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void flingStart(float x, float y) {
		frame = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void flingEnd(float x, float y) {
		frame = sprite.deathAnim.getFrame(player.speedX, player);
		// Width depends on phase: phases 5, 6 and 9 draw 192 wide, phases 7 and 8 draw 256 wide,
		// and all others draw 128 wide. This callback changes no player state.
		if(player.phase == 5 || player.phase == 6 || player.phase == 9) 
			background.draw(x, y, 192*player.hitCount, 128, frame);
		else if(player.phase == 7 || player.phase == 8) 
			background.draw(x, y, 256*player.hitCount, 128, frame);
		else background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void holdStart(float x, float y) {
		frame = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 6;
		// The phase groups differ from flingEnd's: phase 9 draws at 256 here and phase 10 at 192.
		// These wider phases are drawn rotated by 90*hitCount.
		if(player.phase == 5 || player.phase == 6 || player.phase == 10) 
			background.drawRotatedSprite(x, y, 192*player.hitCount, 128, 90*player.hitCount, frame);
		else if(player.phase == 7 || player.phase == 8 || player.phase == 9) 
			background.drawRotatedSprite(x, y, 256*player.hitCount, 128, 90*player.hitCount, frame);
		else background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void reset() {
		// Opens the batch on the atlas texture; draws issued before this call, or after resume,
		// fall outside a batch.
		background.beginBatch(texture);
	}
	
	@Override
	public void holdEnd(float x, float y) {
		// The frame is chosen by distanceTravelled rather than speedX, so it advances with
		// movement instead of time.
		frame = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void pause() {
		// Disposes the same texture object as sprite.atlas, which reset binds.
		texture.dispose();
	}
	
	@Override
	public void resume() {
		// Ends the batch that reset opened.
		background.endBatch();
	}
	
	@Override
	public void moveUp(float x, float y) {
		// The animation time comes from level.alpha here instead of the player's speedX.
		frame = sprite.swingAnim.getFrame(level.alpha, player);
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void moveDown(float x, float y) {
		frame = sprite.dashAnim.getFrame(level.alpha, player);
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void moveLeft(float x, float y) {
		frame = sprite.knockdownFrame;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void moveRight(float x, float y) {
		frame = sprite.guardFrame;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void zoomIn(float x, float y) {
		frame = sprite.hitFrame;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void zoomOut(float x, float y) {
		frame = sprite.knockdownFrame;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void rotateLeft(float x, float y) {
		frame = sprite.fallFrame;
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void rotateRight(float x, float y) {
		frame = sprite.turnFrame;
		// This callback and the two scroll callbacks after it scale width by pushStrength instead
		// of hitCount.
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void scrollUp(float x, float y) {
		frame = sprite.flinchFrame;
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void scrollDown(float x, float y) {
		frame = sprite.hitFrame;
		background.draw(x, y, 128*player.pushStrength, 128, frame);
	}
	
	@Override
	public void scrollLeft(float x, float y) {
		frame = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, 128*player.hitCount, 128, frame);
	}
	
	@Override
	public void setBounds(float width, float height, float x, float y) {
		frame = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// The first two parameters become the draw position and the last two the size, with x
		// scaled by hitCount.
		background.draw(width, height, x*player.hitCount, y, frame);
	}
	
	@Override
	public void setPosition(float x, float y) {
		frame = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// Uses a fixed width of -128, not scaled by hitCount, while setScale uses +128.
		background.draw(x, y, -128, 128, frame);
	}
	
	@Override
	public void setScale(float x, float y) {
		frame = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x, y, 128, 128, frame);
	}
	
	@Override
	public void clear() {
	}
	
	@Override
	public void setColor(float red, float green, float blue) {
		// The colour parameters are used as geometry for the shadow: red is x, green less 4 is y,
		// and blue scales the width. With blue 1.5 the shadow is 96x64.
		background.draw(red, green-4, blue*64, 64, sprite.shadow);
	}
	
	@Override
	public void setTint(float red, float green, float blue) {
		// Draws the shadow at half the height of setColor's, with width blue*32 and no vertical
		// offset.
		background.draw(red, green, blue*32, 32, sprite.shadow);
	}
	
}
