/*
 * Draws one hero's animation frames through a shared SpriteBatcher. Each overridden callback picks
 * a frame from the hero's current sprite set and draws it at the given point, mostly 128 high with
 * a width of 128 times the hero's hitCount or pushStrength. The sprite set is taken from the
 * hero's idleAnim, and its atlas is the texture that reset hands to beginBatch and pause disposes,
 * while resume calls endBatch. Besides drawing, hoverEnd moves the hero during two actions and
 * clear switches which sprite set is active.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class KiritoFighter extends InputListener {

public KiritoFighter(SpriteBatcher background, GameActor level, HeroActor player){
	this.background=background;
	this.level=level;
	this.player=player;	
	sprite=this.player.idleAnim;
	texture=sprite.atlas;
	
	// The opponent is whichever of the level's start and end actors this hero is not; a hero that
	// is neither gets the start actor.
	enemy=this.player==level.getStart()?level.getEnd():level.getStart();
	
	// Starting stunned makes scrollLeft and setBounds draw the first swing frame instead of walk
	// frames while the flag stays set.
	this.player.rolling=true;
	this.player.stunned=true;
	this.player.facingRight=false;
}

@Override
public void pressDown(float x, float y) {
	region=sprite.castAnim.getFrame(player.speedX,player);
	background.draw(x,y,player.pushStrength*128,128,region);
}

@Override
public void pressUp(float x, float y) {
	region=sprite.chargeAnim.getFrame(player.speedX,player);
	
		
	// Phase 7 widens the charge frame to 192 per unit of hitCount, so a hitCount of 1 gives 192
	// instead of 128.
	if(player.phase==7){
		background.draw(x,y,player.hitCount*192,128,region);
	}else{
		background.draw(x,y,player.hitCount*128,128,region);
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
	background.draw(x,y,player.hitCount*192,128,region);
}

@Override
public void hoverEnd(float x, float y) {
	int action=player.actionId;
	// actions 19 and 20 push the hero forward while their frames play
	if(action==19){
		// Action 19 fixes the combo count at 7 and, on its first phase, sets the jump height to
		// 35.
		player.comboCount=7;
		if(player.phase==0){
			player.jumpHeight=35;
		}
		// The push runs only in phases 0 to 6 and only while the level is neither dragging nor
		// paused.
		if(player.phase<0||player.phase>6||level.dragging||level.paused){
			return;
		}
		// Position and bounds shift by the same amount so the box stays under the hero; with
		// hitCount 1 each call moves both 3 units.
		player.position.x+=3*player.hitCount;
		player.bounds.lowerLeft.x+=3*player.hitCount;
	}else if(action==20){
		player.comboCount=9;
		if(player.phase==0){
			player.jumpHeight=35;
		}
		// Action 20 pushes only in phases 2 to 8.
		if(player.phase<2||player.phase>8){
			return;
		}
		if(level.dragging||level.paused){
			// Dragging or pausing mid-push jumps to phase 9, which is outside the 2 to 8 range, so
			// later calls return before pushing.
			player.phase=9;
			return;
		}
		// With hitCount 1 each call moves position and bounds 7 units.
		player.position.x+=7*player.hitCount;
		player.bounds.lowerLeft.x+=7*player.hitCount;
	}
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
	player.comboCount=2;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void flingStart(float x, float y) {
	region=sprite.hurtAnim.getFrame(player.speedX,player);
	player.comboCount=1;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void flingEnd(float x, float y) {
	region=sprite.deathAnim.getFrame(player.speedX,player);
	player.comboCount=5;
	background.draw(x,y,player.hitCount*128,128,region);
}
@Override
public void holdStart(float x, float y) {
	region=sprite.blockAnim.getFrame(player.speedX,player);
	player.comboCount=2;
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void reset() {
	// Starts a batch on the active sprite set's atlas; draws from the other callbacks go into it.
	background.beginBatch(texture);
}


@Override
public void holdEnd(float x, float y) {
	region=sprite.stunAnim.getKeyFrame(player.distanceTravelled);
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void pause() {
	// Releases the atlas texture, which reset would otherwise pass to beginBatch again.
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
	region=sprite.stunAnim.getFrame(level.alpha,player);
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
	// While stunned the first swing frame is shown; otherwise the walk frame is chosen by distance
	// travelled.
	region=player.stunned?sprite.swingAnim.getFrame(0):sprite.walkAnim.getKeyFrame(player.distanceTravelled);
	
	background.draw(x,y,player.hitCount*128,128,region);
}

@Override
public void setBounds(float x, float y, float width, float height) {
	region=player.stunned?sprite.swingAnim.getFrame(0):sprite.walkAnim.getKeyFrame(player.distanceTravelled);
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
	// swap the hero's active sprite set
	if(player.tracking){
		// When tracking, the attack set becomes the active set, the texture follows its atlas, and
		// the hero's idleAnim is overwritten so later readers of idleAnim get this set.
		sprite=player.attackAnim;
		
		texture=sprite.atlas;
		player.idleAnim=player.attackAnim;
	}else{
		// Otherwise the old idle set is moved into attackAnim and runAnim becomes idleAnim; this
		// object's own sprite and texture stay unchanged.
		player.attackAnim=player.idleAnim;
		player.idleAnim=player.runAnim;
	}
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
