/*
 * Draws the player's sprites in response to input and lifecycle callbacks. Each gesture or
 * movement callback picks a frame from the animation set taken from the player's idleAnim, stores
 * it in the shared region field and passes it to the SpriteBatcher at the callback's coordinates.
 * Widths are usually twice the region width times the player's pushStrength or hitCount, and
 * heights are twice the region height. Several callbacks also write comboCount or jumpHeight back
 * into the player. reset opens a batch on the atlas texture, pause binds that texture and resume
 * ends the batch, so the drawing calls add to the batch that reset opened.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class CharacterDrawer extends InputListener{
	
	/**
	 * sprite and texture are fixed here, so every later frame and batch uses this player's idle
	 * animation set and its atlas. stunned is also set true, and scrollLeft reads that flag.
	 */
	public CharacterDrawer(SpriteBatcher grid, GameActor glevel, HeroActor gplayer){
		background = grid;
		level = glevel;
		player = gplayer;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		// the opponent is whichever actor of the level is not this player
		enemy = (player == level.startPos)? level.endPos :level.startPos;
		
		gplayer.rolling = true;
		gplayer.stunned = true;
	}
	
	@Override
	public void pressDown(float x,float y){
		// The frame is chosen from the player's speedX. Worked width: a 96-wide region with
		// pushStrength 1 is drawn 192 wide; a negative pushStrength makes the width negative.
		region = sprite.castAnim.getFrame(player.speedX,player);
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override 
	public void pressUp(float x,float y){
		// Unlike most callbacks, the width is negated and multiplied by hitCount, and the sprite
		// is drawn 64 above the given point. The callback also sets comboCount 2 and jumpHeight
		// 128.
		region = sprite.chargeAnim.getFrame(player.speedX,player);
		player.comboCount = 2;
		player.jumpHeight = 128.0f;
		background.drawSprite(x, y+64, -2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void dragBegin(float x,float y){
		region = GameAssets.teleportStand;
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override 
	public void dragUpdate(float x,float y){
		region = sprite.landFrame;
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override
	public void dragEnd(float x,float y){
		region = GameAssets.teleportGround;
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override
	public void holdEnd(float x,float y){
		// The frame is keyed by distanceTravelled rather than speedX, so it follows how far the
		// player has moved, not how fast.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void hoverBegin(float x,float y){
		// Sets comboCount 13 and jumpHeight 30, against 2 and 128 in pressUp; these are the only
		// writes of jumpHeight here.
		region = sprite.grabAnim.getFrame(player.speedX,player);
		player.comboCount = 13;
		player.jumpHeight = 30.0f;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void hoverEnd(float x,float y){
	}
	
	@Override
	public void tap(float x,float y){
		region = sprite.attackAnim.getFrame(player.speedX,player);
		player.comboCount = 2;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void doubleTap(float x,float y){
		region = sprite.jumpAnim.getFrame(player.speedX,player);
		player.comboCount = 1;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void flingStart(float x,float y){
		region = sprite.hurtAnim.getFrame(player.speedX,player);
		player.comboCount = 2;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void flingEnd(float x,float y){
		region = sprite.deathAnim.getFrame(player.speedX,player);
		player.comboCount = 2;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void holdStart(float x,float y){
		region = sprite.blockAnim.getFrame(player.speedX,player);
		player.comboCount = 2;
		// From phase 4 on, the sprite is shifted sideways by 32 per unit of hitCount; with
		// hitCount -1 it moves 32 to the left.
		if(player.phase >= 4){
			background.drawSprite(x+32*player.hitCount, y, 2*region.width*player.hitCount, 2*region.height, region);
		}else{
			background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
		}
	}
	
	@Override
	public void reset(){
		background.beginBatch(texture);
	}
	
	@Override
	public void pause(){
		texture.bind();
	}
	
	@Override
	public void resume(){
		background.endBatch();
	}
	
	@Override
	public void moveUp(float x,float y){
		// Here the frame is picked by the level's alpha instead of the player's speedX; moveDown
		// does the same.
		region = sprite.swingAnim.getFrame(level.alpha,player);
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void moveDown(float x,float y){
		region = sprite.dashAnim.getFrame(level.alpha,player);
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void moveLeft(float x,float y){
		// moveLeft and rotateLeft both delegate to zoomOut, so a change to zoomOut changes all
		// three.
		zoomOut(x,y);
	}
	
	@Override
	public void moveRight(float x,float y){
		region = sprite.guardFrame;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void zoomIn(float x,float y){
		region = sprite.hitFrame;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void zoomOut(float x,float y){
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void rotateLeft(float x,float y){
		zoomOut(x,y);
	}
	
	@Override
	public void rotateRight(float x,float y){
		region = sprite.turnFrame;
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override
	public void scrollUp(float x,float y){
		region = sprite.flinchFrame;
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override
	public void scrollDown(float x,float y){
		region = sprite.rollFrame;
		background.drawSprite(x, y, 2*region.width*player.pushStrength, 2*region.height, region);
	}
	
	@Override
	public void scrollLeft(float x,float y){
		// While stunned, the first swing frame is drawn instead of the walk frame. Because the
		// constructor sets stunned, the swing frame shows until that flag is cleared.
		region = (player.stunned) ? sprite.swingAnim.getFrame(0) : sprite.walkAnim.getKeyFrame(player.distanceTravelled); 
		background.drawSprite(x, y, 2*region.width*player.hitCount, 2*region.height, region);
	}
	
	@Override
	public void setBounds(float x,float y,float width,float height){
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// The caller's width and height are used as given, not doubled. Only the width is scaled
		// by hitCount.
		background.drawSprite(x, y, width*player.hitCount, height, region);
	}
	
	@Override
	public void clear(){
	}
	
	@Override
	public void setPosition(float x,float y){
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The width is negated and not scaled by hitCount; setScale draws the same frame with a
		// positive width.
		background.drawSprite(x, y, -2*region.width, 2*region.height, region);
	}
	
	@Override
	public void setScale(float x,float y){
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 2*region.width, 2*region.height, region);
	}
	
	@Override
	public void setColor(float x,float y,float alpha){
		region = sprite.shadow;
		// Only the width follows alpha: alpha 0.5 gives a 32 by 64 shadow here and a 16 by 32 one
		// in setTint.
		background.drawSprite(x, y, 64*alpha, 64, region);
	}
	
	@Override
	public void setTint(float x,float y,float alpha){
		region = sprite.shadow;
		background.drawSprite(x, y, 32*alpha, 32, region);
	}
}
