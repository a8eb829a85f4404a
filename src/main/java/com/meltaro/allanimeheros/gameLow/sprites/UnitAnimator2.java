/*
 * Turns each gesture callback into one sprite drawn at the event position through the
 * SpriteBatcher. The frame comes from the hero's animation set, and the width usually scales by
 * the hero's hitCount or pushStrength. Several callbacks also write hero state: comboCount on each
 * of them, and jumpHeight only when phase is 0. Drawing belongs between reset, which begins a
 * batch with the idle atlas, and resume, which ends it. pause disposes that same atlas.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class UnitAnimator2 extends InputListener {
	
	/**
	 * The texture is taken from the idle animation's atlas, so reset and pause act on that
	 * texture.
	 */
	public UnitAnimator2(SpriteBatcher b, GameActor a, HeroActor p){
		
		background = b;

		level = a;
		player = p;
		sprite = p.idleAnim;
		texture = sprite.atlas;
		
		// Picks whichever end of the actor is not p, compared by reference; if p is neither end,
		// enemy becomes the start.
		enemy = (p==a.getStart()) ? a.getEnd() : a.getStart();
		p.blocking = true;

	}

	@Override
	public void pressDown(float x, float y) {
		region = sprite.castAnim.getFrame(player.speedX , player);
		// The width grows with pushStrength while the height stays 128; for example, pushStrength
		// 2 draws a 256x128 sprite.
		background.drawSprite( x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void pressUp(float x, float y) {
		region = sprite.chargeAnim.getFrame( player.speedX, player);
		// The offset is 82 per hit in phase 8 and 64 otherwise; with hitCount 2 that gives 164 or
		// 128, and the width is 512.
		int offset = (player.phase == 8) ? 82*player.hitCount:64*player.hitCount;
		background.drawSprite( x+offset, y, 128*player.hitCount*2, 128, region);
	}

	@Override
	public void dragBegin(float x, float y) {
		region = GameAssets.teleportStand;
		background.drawSprite( x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void dragUpdate(float x, float y) {
		region = sprite.landFrame;
		background.drawSprite( x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void dragEnd(float x, float y) {
		region = GameAssets.teleportGround;
		background.drawSprite( x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void hoverBegin(float x, float y) {
		region = sprite.grabAnim.getFrame( player.speedX, player);
		// comboCount is set on every hover start, but jumpHeight only changes in phase 0.
		player.comboCount = 2;
		if (player.phase == 0) {
			player.jumpHeight = 180f;
		}
		// With hitCount 1 the sprite lands at x+96, y+32 and is 320x192.
		background.drawSprite( x+(96*player.hitCount), y+32f, 160*player.hitCount*2, 192, region);
	}

	@Override
	public void hoverEnd(float x, float y) {
		// Draws nothing and acts only when actionId is 19, before handing off to onTouchEnd.
		if (player.actionId == 19){
			player.comboCount = 2;
			if (player.phase == 0) {
				player.jumpHeight = 120f;
			}
			player.onTouchEnd(0.05f, 5);
		} 
	}

	@Override
	public void tap(float x, float y) {
		region = sprite.attackAnim.getFrame( player.speedX, player);
		player.comboCount = 1;
		background.drawSprite( x, y, 128*player.hitCount, 128, region);
	}

	@Override
	public void doubleTap(float x, float y) {
		region = sprite.jumpAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			player.jumpHeight = 35f;
		}
		player.comboCount = 1;
		// With hitCount 1 the sprite is at x+32, y+64 and is 192x256; flingStart uses the same
		// geometry with the hurt frames.
		background.drawSprite( x+(32*player.hitCount), y+64f, 96*player.hitCount *2, 256, region);
	}

	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			player.jumpHeight = 35f;
		}
		player.comboCount = 1;
		background.drawSprite( x+(32*player.hitCount), y+64f, 96*player.hitCount *2, 256, region);
	}

	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			player.jumpHeight = 35f;
		}
		player.comboCount = 3;
		// Keeps flingStart's horizontal layout but leaves y unmoved, uses height 128, and sets
		// comboCount to 3.
		background.drawSprite( x+(32*player.hitCount), y, 96*player.hitCount *2, 128, region);
	}

	@Override
	public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		if (player.phase == 0) {
			player.jumpHeight = 80f;
		}
		player.comboCount = 1;
		background.drawSprite( x+(64*player.hitCount), y, 128*player.hitCount *2, 128, region);		
	}

	@Override
	public void reset() {
		// Begins a batch on the idle atlas; drawSprite calls from the other callbacks are expected
		// after this and before resume ends the batch.
		background.beginBatch(texture);		
	}

	@Override
	public void holdEnd(float x, float y) {
		// Chooses the frame by distanceTravelled through getKeyFrame, not by speedX through
		// getFrame.
		region = sprite.stunAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void pause() {
		// Disposes the atlas that reset binds, so no batch should begin on it afterwards.
		texture.dispose();		
	}

	@Override
	public void resume() {
		background.endBatch();
	}

	@Override
	public void moveUp(float x, float y) {
		// moveUp and moveDown time their frames by the actor's alpha rather than the hero's speed.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void moveLeft(float x, float y) {
		// moveLeft and zoomOut draw the same knockdownFrame.
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.drawSprite(x, y, player.hitCount*128, 128, region);		
	}

	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void rotateLeft(float x, float y) {
		region = sprite.fallFrame;
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void rotateRight(float x, float y) {
		region = sprite.turnFrame;
		background.drawSprite(x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.drawSprite(x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.drawSprite(x, y, player.pushStrength*128, 128, region);
	}

	@Override
	public void scrollLeft(float x, float y) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, player.hitCount*128, 128, region);
	}

	@Override
	public void clear() {		
	}

	@Override
	public void setBounds(float x, float y, float x2, float y2) {
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// x2 is the width scaled by hitCount, and y2 is used as the height unchanged.
		background.drawSprite(x, y, x2*player.hitCount, y2, region);
	}

	@Override
	public void setPosition(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// Uses the same run frame as setScale but passes width -128 instead of 128.
		background.drawSprite(x, y, -128, 128, region);		
	}

	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y, 128, 128, region);
	}
	
	@Override
	public void setColor(float x, float y, float translucency) {
		// Scales the shadow's width by translucency; for example, 0.5 gives 32x64 here, and
		// setTint gives 16x32.
		background.drawSprite(x, y, 64f*translucency, 64, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float translucency) {
		background.drawSprite(x, y, 32f*translucency, 32, sprite.shadow);
	}

}
