/*
 * Draws the hero into a SpriteBatcher in response to input callbacks. Each handler picks a frame
 * from the hero's sprite set or GameAssets, stores it in the shared region field and draws it with
 * its height doubled and its width doubled and multiplied by player.hitCount or
 * player.pushStrength. reset() begins a batch on the sprite set's atlas and resume() ends it, so
 * draws belong between those two calls. Several handlers also write player fields such as
 * comboCount and jumpHeight, and hoverEnd drives a phased target for actionId 20 whose state
 * hoverBegin then draws.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class HeroRenderer4 extends InputListener {
	/**
	 * enemy is found by reference: if the hero is the level's start actor it is the end actor,
	 * otherwise the start one, so a hero that is neither still gets the start actor.
	 */
	public HeroRenderer4(SpriteBatcher canvas, GameActor level, HeroActor hero){
		background = canvas;
		this.level = level;
		player = hero;
		sprite = hero.idleAnim;
		texture = sprite.atlas;
		enemy = (hero == level.getStart()) ? level.getEnd() : level.getStart();
		hero.rolling = true;
	}
	@Override
	public void pressDown(float elapsed, float runTime) {
		// Width scales by pushStrength rather than hitCount; a 64-wide frame with a multiplier of
		// 1 is drawn 128 wide.
		region = sprite.castAnim.getFrame(player.speedX, player);
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}


	@Override
	public void pressUp(float elapsed, float runTime) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		player.comboCount = 4;
		// jumpHeight becomes 192 only in phase 0; later phases keep whatever value is already set.
		player.jumpHeight = player.phase == 0 ? 192 : player.jumpHeight;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
		// Phases 3 to 6 add a climb frame indexed phase minus 3, so phase 5 shows frame 2, placed
		// hitCount times 192 along the first coordinate and 32 further along the second.
		if(player.phase >= 3 && player.phase <= 6) {
			background.draw(elapsed + player.hitCount * 192, runTime + 32,
					player.hitCount * 192, 256, sprite.climbAnim.getFrame(player.phase - 3));
		}
	}


	@Override
	public void dragBegin(float elapsed, float runTime) {
		region = GameAssets.teleportStand;
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}


	@Override
	public void dragUpdate(float elapsed, float runTime) {
		region = sprite.landFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}


	@Override
	public void dragEnd(float elapsed, float runTime) {
		region = GameAssets.teleportGround;
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}


	@Override
	public void hoverBegin(float elapsed, float runTime) {
		// Phase 0 picks the frame from speedX; later phases use frameCount, which hoverEnd sets to
		// the phase, while itemBag.isActive() holds.
		if(player.phase == 0) {
			region = sprite.grabAnim.getFrame(player.speedX, player);
			background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
		}else{
			if(player.itemBag.isActive()){
				region = sprite.grabAnim.getFrame(frameCount);
				background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
			}else {
				region = sprite.grabAnim.getFrame(player.speedX, player);
				background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
			} 
		}if(player.phase > 0 && player.targetBody != null){
			// This block runs after either branch above: phase indices 0 to 2 show the sleep
			// animation until it is done and then the wake animation by distanceTravelled, index 3
			// shows the sit animation, and any other index draws nothing extra, all at the
			// target's position.
			if(player.targetBody.phaseIndex >= 0 && player.targetBody.phaseIndex <= 2){
				if(!sprite.sleepAnim.done) {
					background.draw(player.targetBody.position.x, player.targetBody.position.y, 
							player.hitCount * 192, 192, sprite.sleepAnim.getKeyFrame(level.alpha));
				}else{
					background.draw(player.targetBody.position.x, player.targetBody.position.y,
							player.hitCount * 192, 192, sprite.wakeAnim.getKeyFrame(player.distanceTravelled));
				}
			}else if (player.targetBody.phaseIndex == 3){
				background.draw(player.targetBody.position.x, player.targetBody.position.y,
						player.hitCount * 192, 192, sprite.sitAnim.getKeyFrame(level.alpha));
			}
		}
	}


	@Override
	public void hoverEnd(float elapsed, float runTime) {
		// Only actionId 20 runs this logic; any other action leaves the hero and target untouched.
		if(player.actionId == 20){
			// First phase: spawn the projectile in front of the hero
			if(player.phase == 0) {
				// Phase 0 places a new target hitCount times 100 ahead of the hero, for example
				// 100 units with hitCount 1, and restarts the sleep and sit animations so
				// hoverBegin's sleep-then-wake sequence starts over.
				player.offsetX = player.position.x + player.hitCount * 100;
				player.offsetY = player.position.y;
				player.hitboxWidth = 120;
				player.hitboxHeight = 192;
				player.jumpHeight = 20;
				player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, 
						player.hitboxWidth, player.hitboxHeight);
				player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
				sprite.sleepAnim.restart();
				sprite.sitAnim.restart();
			}
			// frameCount feeds hoverBegin's frame choice; setMode dereferences itemBag and
			// targetBody before any null check, so for action 20 they must already exist, as the
			// phase-0 branch ensures.
			frameCount = player.phase;
			player.itemBag.setMode(player.targetBody.phaseIndex);
			if(player.phase > 0){
				// While itemBag is active, phase index 2 pushes the target by unitScale times
				// hitCount over 5 unless the hero is already dodging; when it is inactive at phase
				// 3, the index is raised to at least 2.
				if(player.itemBag.isActive()){
					if(player.targetBody.phaseIndex == 2 && !player.dodging) {
						player.targetBody.setXTarget((PhasedSprite.unitScale * player.hitCount) / 5.0f);
					}
				}else{
					if(player.phase == 3){
						if(player.targetBody.phaseIndex < 2) {
							player.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			if(player.phase > 0 && player.targetBody != null){
				player.targetBody.updatePosition(level.alpha);
				// On overlap with the enemy at phase 3, dodging stops the push above on later
				// calls, the target's x target is zeroed, and the timer is started only if not
				// already running, so repeat overlaps do not restart it.
				if(OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)){
					if(player.phase == 3) {
						player.dodging = true;
						player.targetBody.setXTarget(0);
						if(!player.timer.isRunning()){
							player.timer.start();
						}
					}
				}
			}
		}
	}


	@Override
	public void tap(float elapsed, float runTime) {
		region = sprite.attackAnim.getFrame(player.speedX, player);
		// tap sets comboCount 1, doubleTap, the fling handlers and holdStart set 2, and pressUp
		// sets 4; all but pressUp set jumpHeight to 30 in phase 0.
		player.comboCount = 1;
		player.jumpHeight = player.phase == 0 ? 30 : player.jumpHeight;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void doubleTap(float elapsed, float runTime) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		player.jumpHeight = player.phase == 0 ? 30 : player.jumpHeight;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void flingStart(float elapsed, float runTime) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		player.jumpHeight = player.phase == 0 ? 30 : player.jumpHeight;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void flingEnd(float elapsed, float runTime) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		player.jumpHeight = player.phase == 0 ? 30 : player.jumpHeight;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void holdStart(float elapsed, float runTime) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount = 2;
		player.jumpHeight = player.phase == 0 ? 30 : player.jumpHeight;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void reset() {
		// Opens the batch on the atlas captured in the constructor; the other handlers' draws go
		// between this and resume().
		background.beginBatch(texture);
	}


	@Override
	public void holdEnd(float elapsed, float runTime) {
		region = sprite.stunAnim
				.getKeyFrame(player.distanceTravelled);
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void pause() {
		// Disposes the atlas object the sprite set holds, since the constructor copied that
		// reference.
		texture.dispose();
	}


	@Override
	public void resume() {
		// Closes the batch that reset() opened.
		background.endBatch();
	}


	@Override
	public void moveUp(float elapsed, float runTime) {
		// The frame is chosen from level.alpha rather than speedX, as in moveDown.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void moveDown(float elapsed, float runTime) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void moveLeft(float elapsed, float runTime) {
		// moveLeft and rotateLeft both draw the knockdown frame through zoomOut.
		zoomOut(elapsed, runTime);
	}


	@Override
	public void moveRight(float elapsed, float runTime) {
		region = sprite.guardFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void zoomIn(float elapsed, float runTime) {
		region = sprite.hitFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void zoomOut(float elapsed, float runTime) {
		region = sprite.knockdownFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}


	@Override
	public void rotateLeft(float elapsed, float runTime) {
		zoomOut(elapsed, runTime);
	}


	@Override
	public void rotateRight(float elapsed, float runTime) {
		region = sprite.turnFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}


	@Override
	public void scrollUp(float elapsed, float runTime) {
		region = sprite.flinchFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}

	@Override
	public void scrollDown(float elapsed, float runTime) {
		region = sprite.rollFrame;
		background.draw(elapsed, runTime, region.width * 2 * player.pushStrength, region.height * 2, region);
	}
	@Override
	public void scrollLeft(float elapsed, float runTime) {
		region = sprite.walkAnim
				.getKeyFrame(player.distanceTravelled);
		background.draw(elapsed, runTime, region.width * 2 * player.hitCount, region.height * 2, region);
	}
	@Override
	public void setBounds(float elapsed, float runTime, float width, float height) {
		// Uses the caller's width and height without doubling, multiplies the width by hitCount,
		// and assigns region inline.
		background.draw(elapsed, runTime, width * player.hitCount, height, 
				region = sprite.walkAnim.getKeyFrame(player.distanceTravelled));
	}
	@Override
	public void setPosition(float elapsed, float runTime) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// Same run frame as setScale but with a negated width, and neither uses hitCount.
		background.draw(elapsed, runTime, -(region.width * 2), region.height * 2, region);
	}
	@Override
	public void setScale(float elapsed, float runTime) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(elapsed, runTime, region.width * 2, region.height * 2, region);
	}
	/**
	 * Does nothing, so region keeps the last drawn frame.
	 */
	@Override
	public void clear() {
		
	}
	@Override
	public void setColor(float runTime, float elapsed, float width) {
		// The first parameter here is runTime and it goes to draw's first slot, where other
		// handlers pass elapsed; setTint draws the same shadow at half size, 32 by 32 with width
		// as the multiplier.
		background.draw(runTime, elapsed, 64 * width, 64, sprite.shadow);
	}
	@Override
	public void setTint(float runTime, float elapsed, float width) {
		background.draw(runTime, elapsed, 32 * width, 32, sprite.shadow);
	}
}
