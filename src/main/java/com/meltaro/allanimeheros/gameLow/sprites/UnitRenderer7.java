/*
 * Draws a hero's animation frames through a shared SpriteBatcher, each callback choosing a frame
 * from the sprite set read from the hero's idleAnim and drawing it at the given point. reset
 * starts a batch on that set's atlas, resume ends it and pause disposes the atlas. pressUp,
 * hoverBegin and holdStart layer or resize frames according to the hero's phase, and several
 * callbacks also set comboCount and, at phase 0, jumpHeight. hoverEnd and clear do nothing, and
 * unlike a constructor that flags the hero, this one leaves the hero's state alone.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class UnitRenderer7  extends InputListener {

public UnitRenderer7(SpriteBatcher background, GameActor level, HeroActor player){
	this.background=background;
	this.level=level;
	this.player=player;	
	sprite=this.player.idleAnim;
	texture=sprite.atlas;
	
	// The opponent is whichever of the level's start and end actors this hero is not; a hero that
	// is neither gets the start actor.
	enemy=this.player==level.getStart()?level.getEnd():level.getStart();
}

@Override
public void pressDown(float x, float y) {
	region=sprite.castAnim.getFrame(player.speedX,player);
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void pressUp(float x, float y) {
	region=sprite.chargeAnim.getFrame(player.speedX,player);
	player.comboCount=6;
	// Only the first phase sets the jump height, here to 100.
	if(player.phase==0){
		player.jumpHeight=100;
	}
	
	if(player.phase>=3){
		// From phase 3 a climb frame is drawn 32 units higher before the charge frame, so the
		// charge frame is batched after it.
		background.draw(x,y+32,player.hitCount*128,128,sprite.climbAnim.getKeyFrame(player.distanceTravelled));
	}
	background.draw(x,y,player.hitCount*128,128,region);
	
	
	if(player.phase>=5){
		// From phase 5 a sleep frame indexed by phase minus 5 sits one frame width to the side;
		// phase 7 with hitCount 1 draws sleep frame 2 at x+128.
		background.draw(x+player.hitCount*128, y,player.hitCount*128, 128, sprite.sleepAnim.getFrame(player.phase-5));
	}
}

@Override
public void dragBegin(float x, float y) {
	region=GameAssets.teleportStand;
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void dragUpdate(float x, float y) {
	region=sprite.landFrame;
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void dragEnd(float x, float y) {
	region=GameAssets.teleportGround;
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void hoverBegin(float x, float y) {
	region=sprite.grabAnim.getFrame(player.speedX,player);
	// This grab sets the combo count to 14 and, at phase 0, the jump height to 300.
	player.comboCount=14;
	if(player.phase==0){
		player.jumpHeight=300;
	}
	// The frame grows with phase: up to 6 it is 160 square, 7 to 9 is 256 by 224, 10 to 13 is 352
	// wide, and 14 onward is 512 wide, all above 6 raised 26 units; phase 11 with hitCount 1 draws
	// at x+48, y+26, 352 by 224. A negative phase takes the first branch.
	if(player.phase<=6){
		background.draw(x,y+16,player.hitCount*160,160,region);
	}else if(player.phase<=9){
		background.draw(x-player.hitCount*48,y+26,player.hitCount*256,224,region);
	}else if(player.phase<=13){
		background.draw(x+player.hitCount*48,y+26,player.hitCount*352,224,region);
	}else{
		background.draw(x+player.hitCount*96,y+26,player.hitCount*512,224,region);
	}
}

@Override
public void hoverEnd(float x, float y) {
	
}

@Override
public void tap(float x, float y) {
	region=sprite.attackAnim.getFrame(player.speedX,player);
	player.comboCount=2;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void doubleTap(float x, float y) {
	region=sprite.jumpAnim.getFrame(player.speedX,player);
	player.comboCount=3;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void flingStart(float x, float y) {
	region=sprite.hurtAnim.getFrame(player.speedX,player);
	player.comboCount=2;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void flingEnd(float x, float y) {
	region=sprite.deathAnim.getFrame(player.speedX,player);
	player.comboCount=2;
	background.draw(x,y,player.hitCount*128,128,region);
}
@Override
public void holdStart(float x, float y) {
	region=sprite.blockAnim.getFrame(player.speedX,player);
	player.comboCount=7;
	// From phase 6 the block frame widens to 192 and shifts 40 units per hitCount along x.
	if(player.phase>=6){
		background.draw(x+player.hitCount*40,y,player.hitCount*192,128,region);
	}else{
		background.draw(x,y,player.hitCount*128,128,region);
	}
}

@Override
public void reset() {
	background.beginBatch(texture);
}


@Override
public void holdEnd(float x, float y) {
	// The stun frame is chosen by the level's alpha rather than by distance travelled.
	region=sprite.stunAnim.getFrame(level.alpha,player);
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void pause() {
	texture.dispose();
}

@Override
public void resume() {
	background.endBatch();
}

@Override
public void moveUp(float x, float y) {
	region=sprite.swingAnim.getFrame(level.alpha,player);
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void moveDown(float x, float y) {
	region=sprite.dashAnim.getFrame(level.alpha,player);
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void moveLeft(float x, float y) {
	region=sprite.knockdownFrame;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void moveRight(float x, float y) {
	region=sprite.guardFrame;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void zoomIn(float x, float y) {
	region=sprite.hitFrame;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void zoomOut(float x, float y) {
	region=sprite.knockdownFrame;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void rotateLeft(float x, float y) {
	region=sprite.fallFrame;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void rotateRight(float x, float y) {
	region=sprite.turnFrame;
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void scrollUp(float x, float y) {
	region=sprite.flinchFrame;
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void scrollDown(float x, float y) {
	region=sprite.rollFrame;
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void scrollLeft(float x, float y) {
	// The walk frame is shown whether or not the hero is stunned.
	region=sprite.walkAnim.getKeyFrame(player.distanceTravelled);
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void setBounds(float x, float y, float width, float height) {
	region=sprite.walkAnim.getKeyFrame(player.distanceTravelled);
	background.draw(x, y, width*player.hitCount, height, region);
}

@Override
public void setPosition(float x, float y) {
	region=sprite.runAnim.getKeyFrame(player.distanceTravelled);
	// Width is a fixed -128 rather than a multiple of hitCount, unlike setScale, which uses +128.
	background.draw(x, y, -128, 128, region);
}

@Override
public void setScale(float x, float y) {
	region=sprite.runAnim.getKeyFrame(player.distanceTravelled);
	
	background.draw(x, y, 128, 128, region);
}

@Override 
public void clear() {
}

@Override
public void setColor(float x, float y, float color) {
	// The shadow width scales with color at 64 per unit, twice the size setTint uses.
	background.draw(x,y,color*64,64,sprite.shadow);
}

@Override
public void setTint(float x, float y, float color) {
	background.draw(x,y,color*32,32,sprite.shadow);
}

}
