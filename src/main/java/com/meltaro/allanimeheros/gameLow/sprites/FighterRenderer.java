/*
 * Draws a fighter's sprite frames through a shared SpriteBatcher in response to input callbacks,
 * picking a frame from the hero's idle animation set for each callback and scaling its width by
 * the hero's pushStrength or hitCount. The constructor caches the batcher, level, hero, opponent
 * and atlas texture. reset begins a batch on that texture and resume ends it, so the drawing
 * callbacks are meant to run between the two. hoverEnd advances a PhasedSprite projectile stored
 * on the hero when actionId is 20, and hoverBegin draws it; the two methods share phase,
 * targetBody and itemBag through the hero object.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class FighterRenderer extends InputListener {
	/**
	 * The opponent is whichever of level.startPos and level.endPos is not the hero, compared by
	 * reference; a hero that is neither gets startPos. Setting stunned to true here means
	 * scrollLeft draws the fixed swing frame until other code clears the flag.
	 */
	public FighterRenderer(SpriteBatcher background, GameActor level, HeroActor input){

		this.background = background;
		this.level = level;
		this.player = input;
		// Keeps idleAnim as the frame source for every callback and its atlas as the texture that
		// reset batches on and pause disposes.
		texture = (sprite = input.idleAnim).atlas;
		enemy = (input == level.startPos)? level.endPos : level.startPos;
		input.rolling = true;
		input.stunned = true;
		input.facingRight = false;
	}

	@Override
	public void pressDown(float pointX, float pointY) {

		// The drawn width is twice the frame width times pushStrength, so a 32-wide frame with
		// pushStrength 1 is drawn 64 wide, while the height is always doubled.
		region = sprite.castAnim.getFrame( player.speedX, player);
		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength, region.height * 2, region);
	}

	@Override
	public void pressUp(float pointX, float pointY) {

		region = sprite.chargeAnim.getFrame(player.speedX, player);
		// Sets comboCount and jumpHeight on the hero before drawing, so other code reading those
		// fields sees the pressUp values.
		player.comboCount = 3;
		player.jumpHeight = 96;
		// From phase 3 upward an extra sleepAnim frame indexed by phase minus 3 is drawn; for
		// example, phase 5 with hitCount 1 draws frame 2 at pointX+96, 192 wide and 256 tall.
		if (player.phase >= 3) {
			background.drawSprite(player.hitCount * 96 + pointX, pointY + 20, player.hitCount * 192
					, 256 , sprite.sleepAnim.getFrame(player.phase - 3));
		}

		background.drawSprite( pointX, pointY + 20, region.width * 2 * player.hitCount, region.height * 2 , region);
	}

	@Override
	public void dragBegin(float pointX, float pointY) {

		region = GameAssets.teleportStand;

		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength,
				region.height * 2 , region);
	}

	@Override
	public void dragUpdate(float pointX, float pointY) {

		region = sprite.landFrame;

		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength, region.height * 2, region);
	}

	@Override
	public void dragEnd(float pointX, float pointY) {

		region = GameAssets.teleportGround;

		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength, region.height * 2 , region);
	}

	@Override
	public void hoverBegin(float pointX, float pointY) {
		// At phase 0 the frame follows speedX; at later phases an active itemBag switches to
		// frameCount, the phase last recorded by hoverEnd.
		if( player.phase == 0){
			region = sprite.grabAnim.getFrame(player.speedX, player);

			background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount, region.height * 2, region);
		}else{
			if( player.itemBag.isActive()){

				region = sprite.grabAnim.getFrame( frameCount);

				background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount, region.height * 2, region);
			}else{

				region = sprite.grabAnim.getFrame(player.speedX, player);

				background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount, region.height * 2, region);
			}
		}

		// Draws the projectile at its own position: phaseIndex 0 uses climbAnim frame phase minus
		// 1, a positive phaseIndex uses wakeAnim by distance travelled, and a negative one draws
		// nothing.
		if (player.phase > 0 && player.targetBody != null) {
			if (player.targetBody.phaseIndex == 0) {

				background.drawSprite(player.targetBody.position.x, player.targetBody.position.y, player.hitCount * 256, 256, sprite.climbAnim.getFrame(player.phase - 1));
			} else if (player.targetBody.phaseIndex > 0) {
				background.drawSprite(player.targetBody.position.x, player.targetBody.position.y,
						player.hitCount * 256,
						256 , sprite.wakeAnim.getKeyFrame( player.distanceTravelled));
			}
		}
	}

	@Override
	public void hoverEnd(float pointX, float pointY) {

		// All projectile logic runs only for actionId 20; any other action leaves the hero
		// untouched.
		if( player.actionId == 20){

			// first phase: create the phased sprite and its timer
			if(player.phase == 0) {
				// Phase 0 spawns a 128 by 128 projectile 256 units above the hero, together with
				// its FrameTimer, so later phases depend on these objects having been made first.
				player.offsetX = player.position.x;
				player.offsetY = player.position.y + 256;
				player.hitboxWidth = 128;
				player.hitboxHeight = 128;
				player.jumpHeight = 20f;

				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0,1);

			}
			// Records the phase so hoverBegin can pick the projectile frame while itemBag is
			// active.
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if( player.phase > 0){

				if (player.itemBag.isActive()) {
					if (player.targetBody.phaseIndex == 2 && !player.dodging){

						// While the timer is active, a projectile in phaseIndex 2 that is not
						// dodging gets an x target of unitScale times hitCount divided by 5, so
						// the sign of hitCount sets the direction.
						player.targetBody.setXTarget(PhasedSprite.unitScale * player.hitCount/5f);
					}

				} else{

					// When the timer is inactive, phases 1, 6 and 7 raise phaseIndex to at least
					// 0, 1 and 2; these branches only raise it and never lower it.
					if ( player.phase == 1) {

						if ( player.targetBody.phaseIndex < 0) {
							player.targetBody.phaseIndex = 0;

						}
					}else if( player.phase == 6) {

						if ( player.targetBody.phaseIndex < 1) {
							player.targetBody.phaseIndex = 1;

						}

						// The step is scaled by level.alpha/0.04, so alpha 0.04 with hitCount 1
						// moves 128 right and 192 down; the bounds are then recentred so the box
						// stays centred on the new position.
						player.targetBody.position.x += level.alpha * 128 / 0.04f * player.hitCount;
						player.targetBody.position.y -= 192 * level.alpha / 0.04f;

						player.targetBody.bounds.lowerLeft.set(player.targetBody.position);
						player.targetBody.bounds.lowerLeft.sub(player.targetBody.bounds.width /2, player.targetBody.bounds.height /2);

					}else if( player.phase == 7) {

						if (player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}

					}
				}
			}

			if( player.phase > 0){
				if( player.targetBody != null){

					player.targetBody.updatePosition(level.alpha);

					// When the projectile overlaps the opponent from phase 6 on, the hero starts
					// dodging, the x target drops to 0, and the timer is started only if it is not
					// already running, so repeated overlaps do not restart it.
					if ( OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {

						if (player.phase >= 6) {
							player.dodging = true;
							player.targetBody.setXTarget(0);
							if (!player.timer.isRunning()){
								player.timer.start();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void tap(float pointX, float pointY) {
		// tap, doubleTap, flingStart, flingEnd and holdStart each set their own comboCount (2, 3,
		// 1, 3 and 4), and some of them also set jumpHeight, before drawing.
		region = sprite.attackAnim.getFrame(player.speedX, player);
		player.comboCount = 2;

		background.drawSprite( pointX, pointY,  region.width * 2 * player.hitCount, region.height * 2 , region);
	}

	@Override
	public void doubleTap(float pointX, float pointY) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 3;

		background.drawSprite( pointX, pointY,  region.width * 2 * player.hitCount, region.height * 2 , region);
	}

	@Override
	public void flingStart(float pointX, float pointY) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 1;

		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount, region.height * 2, region);
	}

	@Override
	public void flingEnd(float pointX, float pointY) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 3;
		player.jumpHeight = 48f;

		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount, region.height * 2, region);
	}

	@Override
	public void holdStart(float pointX, float pointY) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		player.jumpHeight = 32f;

		background.drawSprite( pointX, pointY + 24, region.width * 2 * player.hitCount,
				region.height * 2 , region);
	}

	@Override
	public void reset() {

		// Opens the batch on the cached atlas; resume closes it and pause disposes the texture.
		background.beginBatch(texture);
	}

	@Override
	public void holdEnd(float pointX, float pointY) {
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);

		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount,
				region.height * 2 , region);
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
	public void moveUp(float pointX, float pointY) {
		// The frame here depends on level.alpha rather than speedX, and the sprite shifts left by
		// 28 units per hitCount.
		region = sprite.swingAnim.getFrame(level.alpha, player);

		background.drawSprite( pointX - player.hitCount * 28, pointY,
				region.width * 2 * player.hitCount,
				region.height * 2 , region);
	}


	@Override
	public void moveDown(float pointX, float pointY) {
		region = sprite.dashAnim.getFrame(level.alpha, player);

		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount,
				region.height * 2 , region);
	}


	@Override
	public void moveLeft(float pointX, float pointY) {
		// Delegates to zoomOut, so it draws the knockdown frame, as rotateLeft does.
		zoomOut(pointX, pointY);
	}


	@Override
	public void moveRight(float pointX, float pointY) {
		region = sprite.guardFrame;
		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount,
				region.height * 2 , region);
	}

	@Override
	public void zoomIn(float pointX, float pointY) {
		region = sprite.hitFrame;
		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount,
				region.height * 2 , region);
	}

	@Override
	public void zoomOut(float pointX, float pointY) {
		region = sprite.knockdownFrame;
		background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount,
				region.height * 2 , region);
	}

	@Override
	public void rotateLeft(float pointX, float pointY) {
		zoomOut(pointX, pointY);
	}


	@Override
	public void rotateRight(float pointX, float pointY) {
		region = sprite.turnFrame;
		// rotateRight, scrollUp and scrollDown scale the width by pushStrength instead of
		// hitCount.
		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength,
				region.height * 2 , region);
	}

	@Override
	public void scrollUp(float pointX, float pointY) {
		region = sprite.flinchFrame;
		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength,
				region.height * 2 , region);
	}


	@Override
	public void scrollDown(float pointX, float pointY) {
		region = sprite.rollFrame;
		background.drawSprite( pointX, pointY, region.width * 2 * player.pushStrength,
				region.height * 2 , region);
	}


	@Override
	public void scrollLeft(float pointX, float pointY) {
		// A stunned hero, as set by the constructor, shows the first swing frame with the same
		// offset as moveUp; otherwise the walk frame follows distance travelled.
		if( player.stunned) {
			region = sprite.swingAnim.getFrame(0);
			background.drawSprite( pointX - player.hitCount * 28, pointY,
					region.width * 2 * player.hitCount,
					region.height * 2 , region);
		} else{
			region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
			background.drawSprite( pointX, pointY, region.width * 2 * player.hitCount,
					region.height * 2 , region);
		}

	}

	@Override
	public void setBounds(float x, float y, float width, float height){

		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);

		// The size comes from the given arguments instead of the frame, and only the width is
		// scaled by hitCount.
		background.drawSprite( x, y, width * player.hitCount, height, region);
	}

	@Override
	public void setPosition(float x, float y){

		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);

		// The width is negative and twice the frame width, and hitCount is ignored.
		background.drawSprite( x, y, -( region.width * 2), region.height * 2, region);
	}


	@Override
	public void setScale(float scaleX, float scaleY){

		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);

		// The scale arguments are used as the draw position, and the frame is drawn at twice its
		// size.
		background.drawSprite( scaleX, scaleY, region.width * 2, region.height * 2, region);
	}

	@Override
	public void clear(){
	}

	@Override
	public void setColor(float r, float g, float b){

		// The colour components are used as geometry: r and g place the shadow, and b times 64
		// sets its width at a fixed height of 64; setTint does the same at 32.
		background.drawSprite( r, g, b * 64, 64, sprite.shadow);
	}

	@Override
	public void setTint(float r, float g, float b){

		background.drawSprite( r, g, b * 32, 32, sprite.shadow);
	}



}
