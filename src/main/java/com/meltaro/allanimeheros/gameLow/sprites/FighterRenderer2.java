/*
 * Draws one fighter through a SpriteBatcher, with each overridden listener callback used as a
 * drawing step that picks a region from the player's sprite slots and draws it at the given
 * coordinates. The constructor caches the player, the sprite slots, their texture and the opposing
 * actor. reset opens a batch on that texture, the draw callbacks add regions, and resume ends the
 * batch. Several callbacks also write player state such as comboCount and jumpHeight. hoverEnd
 * runs the projectile-like target body, and hoverBegin draws it. The field region is overwritten
 * by every draw call, and frameCount passes the phase from hoverEnd to hoverBegin.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class FighterRenderer2 extends InputListener {

	/**
	 * The sprite slots and texture are taken from player.idleAnim once. If the player is neither
	 * level side, the enemy becomes startPos. Setting falling makes setPosition and setScale pick
	 * sleepAnim until falling is cleared.
	 */
	public FighterRenderer2(SpriteBatcher batcher, GameActor gameLevel, HeroActor startPlayer){
		this.background = batcher;
		
		this.level = gameLevel;
		this.player = startPlayer;
		this.sprite = player.idleAnim; // sprite slots of this player
		
		this.texture = sprite.atlas;
		
		// the opponent is whichever side this player is not
		this.enemy =  (player ==  level.startPos)? level.endPos : level.startPos;
		
		player.blocking = true;
		player.falling = true;
	}

	@Override
	public void reset() {
		// Opens the batch bound to the cached texture; the draw callbacks add to it, and resume
		// closes it.
		background.beginBatch(texture);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// walkAnim is keyed on distanceTravelled, and the width is scaled by hitCount like most
		// draws here.
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(x,y,width * player.hitCount,height, region);
	}

	@Override
	public void setPosition(float x, float y) {
		region = ((player.falling)? sprite.sleepAnim : sprite.runAnim ).getKeyFrame(player.distanceTravelled);
		// The fixed width of -128 is the only difference from setScale, which draws the same frame
		// at +128.
		background.drawRegion(x,y,-128,128, region);
	}

	@Override
	public void setScale(float x, float y) {
		region = ((player.falling)? sprite.sleepAnim : sprite.runAnim ).getKeyFrame(player.distanceTravelled);
		background.drawRegion(x,y,128,128,region);
		
	}

	@Override
	public void tap(float x, float y) {
		// Each attack draw also sets comboCount to 2.
		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawRegion(x,y,128 * player.hitCount ,128, region);
		
	
	}

	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		background.drawRegion(x,y,128 * player.hitCount,128, region);
		
	}

	@Override
	public void scrollLeft(float deltaX, float deltaY) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(deltaX,deltaY,128 * player.hitCount,128, region);
		
	}

	@Override
	public void scrollUp(float deltaX, float deltaY) {
		// The scroll and rotate draws use single frames scaled by pushStrength instead of
		// hitCount.
		region = sprite.flinchFrame;
		background.drawRegion(deltaX,deltaY,128 * player.pushStrength, 128, region);
		
	}

	@Override
	public void scrollDown(float deltaX, float deltaY) {
		region = sprite.rollFrame;
		background.drawRegion(deltaX,deltaY,128 * player.pushStrength, 128, region);
		
	}

	@Override
	public void zoomIn(float centerX, float centerY) {
		region = sprite.hitFrame;
		background.drawRegion(centerX,centerY,128 * player.hitCount, 128, region);
		
	}

	@Override
	public void zoomOut(float centerX, float centerY) {
		region = sprite.knockdownFrame;
		background.drawRegion(centerX,centerY,128 * player.hitCount, 128, region);
	
	}

	@Override
	public void flingStart(float velX, float velY) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		background.drawRegion(velX,velY,128 * player.hitCount, 128, region);
		
	}

	@Override
	public void flingEnd(float velX, float velY) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		background.drawRegion(velX,velY,128 * player.hitCount, 128, region);
		
	}

	@Override
	public void moveLeft(float x, float y) {
		region = sprite.knockdownFrame;
		player.comboCount = 2;
		background.drawRegion(x, y,128 * player.hitCount, 128, region);
	}

	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawRegion(x, y,128 * player.hitCount, 128, region);
	}

	@Override
	public void moveUp(float x, float y) { 
		region = sprite.swingAnim.getFrame(level.alpha, player);
		// Draws a 192-pixel frame raised by 32, with the frame chosen from level.alpha instead of
		// the player's speed.
		background.drawRegion(x, y+32,192 * player.hitCount, 192, region);
	}

	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawRegion(x, y,128 * player.hitCount, 128, region);
		
		
	}

	@Override
	public void rotateLeft(float centerX, float centerY) {
		region = sprite.fallFrame;
		background.drawRegion(centerX,centerY,128 * player.pushStrength, 128, region);
		
	}

	@Override
	public void rotateRight(float centerX, float centerY) {
		region = sprite.turnFrame;
		background.drawRegion(centerX,centerY,128 * player.pushStrength, 128, region);

	}

	@Override
	public void clear() {
	}

	@Override
	public void setColor(float x, float y, float strength) {
		// The shadow is drawn 64 wide and 6 below y; setTint draws the same region at half size, 3
		// below.
		background.drawRegion(x,y-6,64 * strength, 64, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float strength) {
		background.drawRegion(x,y-3,32 * strength, 32,  sprite.shadow);
	}

	@Override
	public void pressUp(float screenX, float screenY) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		// jumpHeight is forced to 120 only in phase 0. For phases 4 to 9, climbAnim frame phase-4
		// is drawn 100*hitCount ahead: phase 6 gives frame 2.
		if(player.phase == 0)
			player.jumpHeight = 120;
		background.drawRegion(screenX,screenY,player.hitCount * 128, 128, region);
		// hit effect for phases 4 to 9
		if(player.phase >= 4 && player.phase <= 9)
			background.drawRegion(screenX + (player.hitCount * 100),screenY + 10, 128 * player.hitCount, 128, sprite.climbAnim.getFrame(player.phase-4));
		
	}

	@Override
	public void pressDown(float screenX, float screenY) {
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.drawRegion(screenX,screenY,player.pushStrength * 128, 128, region);
		
	}

	@Override
	public void dragBegin(float screenX, float screenY) {
		// dragBegin and dragEnd draw shared regions from GameAssets, not this player's sprite
		// slots.
		region = GameAssets.teleportStand;
		background.drawRegion(screenX,screenY,player.pushStrength * 128, 128, region);
	
	}

	@Override
	public void dragUpdate(float screenX, float screenY) {
		region = sprite.landFrame;
		player.comboCount = 3;
		background.drawRegion(screenX,screenY,player.hitCount * 128, 128, region);
	}

	@Override
	public void dragEnd(float screenX, float screenY) {
		region = GameAssets.teleportGround;
		background.drawRegion(screenX,screenY,player.pushStrength * 128, 128, region);
	}

	@Override
	public void holdStart(float screenX, float screenY) { 
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		background.drawRegion(screenX,screenY,player.hitCount * 128, 128, region);
		
		
	}

	@Override
	public void holdEnd(float screenX, float screenY) {
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawRegion(screenX,screenY,player.hitCount * 128, 128, region);
		
	}

	@Override
	public void pause() {
		// Disposes the texture cached in the constructor, the one that reset binds.
		texture.dispose();
	}

	@Override
	public void resume() {
		// Ends the batch that reset began.
		background.endBatch();
	}

	@Override
	public void hoverBegin(float screenX, float screenY) {
		
		// The first and third branches are identical. The middle branch uses frameCount, the phase
		// copied by the last hoverEnd call.
		if(player.phase == 0)
		region = sprite.grabAnim.getFrame(player.speedX, player);
		else if(player.itemBag.isActive())
		region = sprite.grabAnim.getFrame(frameCount);
		else
		region = sprite.grabAnim.getFrame(player.speedX, player);
		background.drawRegion(screenX,screenY,player.hitCount * 128, 128, region);
		
		// The extra pieces need a target body, which hoverEnd creates.
		if(player.phase > 0 && player.targetBody != null)
		{
	
			// Phases 6 and 7 draw sleepAnim frames 0 and 1, 192 and 256 wide, placed
			// (width+30)*hitCount ahead of the player.
			if(player.phase == 6)
				background.drawRegion(screenX + ((player.width + 30) * player.hitCount),screenY, 192 * player.hitCount, 128, sprite.sleepAnim.getFrame(0));
			if(player.phase == 7)
				background.drawRegion(screenX + ((player.width + 30) * player.hitCount),screenY, 256 * player.hitCount, 128, sprite.sleepAnim.getFrame(1));
			
			// The bar's centre is the midpoint of the player's middle and the target x. For
			// example, with screenX 100, width 40, hitCount 1 and target x 300, the centre is
			// (100+20+300)/2=210 and the width is 140-300=-160.
			if(player.targetBody.phaseIndex >= 1)
			{
				// bar stretched between the player and the target body
				background.drawRegion((screenX + (player.width/2 * player.hitCount) + player.targetBody.position.x)/2,screenY, ((screenX + (player.width * player.hitCount)) - player.targetBody.position.x), 128, sprite.bodyFrame);
				// The edge piece sits at the player's side, and the tail piece is drawn at the
				// target body's x.
				background.drawRegion(screenX + ((player.width + 30) * player.hitCount),screenY, 192 * player.hitCount, 128, sprite.edgeFrame);
				background.drawRegion(player.targetBody.position.x,screenY, player.hitCount * 128, 128, sprite.tailFrame);
			}
		}
		
	}

	@Override
	public void hoverEnd(float screenX, float screenY) {
		
		// The target body logic runs only while actionId is 20.
		if(player.actionId == 20)
		{
		if(player.phase == 0)
		{
			// In phase 0 the body spawns 160*hitCount ahead of the player: for example, x 50 and
			// hitCount 1 give offsetX 210. It gets an 84x32 hitbox.
			player.offsetX = player.position.x + (player.hitCount * 160);
			player.offsetY = player.position.y;
			player.hitboxWidth = 84;
			player.hitboxHeight = 32;
			player.jumpHeight = 20;
			
			player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);

			// itemBag is rebuilt on every phase-0 call and seeded with the new body's phaseIndex.
			player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
			
		}
			// Stores the phase for the next hoverBegin draw.
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			// While itemBag is active, a body at phaseIndex 2 is pushed to unitScale*hitCount/5,
			// until dodging is set below. Otherwise, phase 8 raises phaseIndex to at least 2.
			if(player.phase > 0)
			{
				if(player.itemBag.isActive())
				{
					if(player.targetBody.phaseIndex == 2 && !player.dodging)
						player.targetBody.setXTarget((PhasedSprite.unitScale * player.hitCount)/5.0f);
				}
				else if (player.phase == 8 && player.targetBody.phaseIndex < 2)
					player.targetBody.phaseIndex = 2;
			}
			
			if(player.phase > 0 && player.targetBody != null)
			{
				// The body moves by level.alpha before the overlap test, so the test uses its new
				// bounds.
				player.targetBody.updatePosition(level.alpha);
				if( OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds))
				{
					// A phase 8 hit sets dodging, which stops later pushes, and zeroes the x
					// target. The isRunning guard starts the timer only once.
					if ( player.phase == 8)
					{
						player.dodging = true;
						player.targetBody.setXTarget(0);
					
						if(!player.timer.isRunning())
							player.timer.start();
					}
				}
			}
			
	
		}
		
	}
}
