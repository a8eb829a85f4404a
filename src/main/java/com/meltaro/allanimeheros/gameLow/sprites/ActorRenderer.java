/*
 * Renders the hero in response to input callbacks: each overridden InputListener event picks a
 * frame from the hero's animation set and draws it with the SpriteBatcher at the event's x and y.
 * The constructor stores the batcher, the level actor and the hero, then takes the idle animation
 * set and that set's atlas texture. Most drawing methods first write the chosen frame into the
 * shared region field, so region holds the last frame they picked. reset() calls beginBatch with
 * the texture and resume() calls endBatch, bracketing the draws, while pause() disposes the
 * texture. hoverEnd changes the hero's state instead of drawing, and several other callbacks also
 * set comboCount and jumpHeight.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import engine.InputListener;
import engine.graphics.SpriteBatcher;

public class ActorRenderer extends InputListener {

	public ActorRenderer(SpriteBatcher background, 
			GameActor level, HeroActor actor) {
		// background, level, player, sprite, texture, enemy and region are not declared in this
		// class, so they are inherited and shared by every callback below.
		this.background = background;
		this.level=level;
		this.player=actor;
		this.sprite=actor.idleAnim;
		// The texture that reset() and pause() use is the atlas of the hero's idle animation set,
		// fixed at construction.
		this.texture=sprite.atlas;
		// Picks whichever of the level's two positions is not this hero, compared by reference: if
		// the hero is startPos, enemy is endPos, otherwise it is startPos.
		this.enemy = actor==level.startPos?level.endPos:level.startPos;
		// Side effect on the passed hero: constructing the renderer sets its rolling flag.
		actor.rolling=true;

	}

	@Override
	public void pressDown(float x, float y) {
		region = sprite.castAnim.getFrame(
				player.speedX,player);
		// Draw size is twice the frame size, with the width also multiplied by pushStrength: a 64
		// by 64 frame with pushStrength 1 is drawn 128 by 128, and the sign of the factor carries
		// into the width.
		background.draw(
				x ,
				y ,
				2 * region.width * player.pushStrength ,
				2 * region.height , region);	
	}
	@Override
	public void pressUp(float x, float y) {
		region = sprite.chargeAnim.getFrame(player.speedX, player);
		// Unlike pressDown, this frame is drawn 22 lower in y and its width is scaled by hitCount
		// rather than pushStrength.
		background.draw(
				x ,
				y-22 ,
				2 * region.width * player.hitCount ,
				2 * region.height , region);	
	}
	
	@Override
	public void dragBegin(float x, float y) {
		region=GameAssets.teleportStand;
		background.draw(x ,	y ,
				(2 * region.width) * player.pushStrength ,
				2 * region.height , region);		
	}
	@Override
	public void dragUpdate(float x, float y) {
		region=sprite.landFrame;
		background.draw(x,
				y,
				(2 * region.width) * player.pushStrength,
				2 * region.height,
				region);
	}	
	@Override
	public void dragEnd(float x, float y) {
		region=GameAssets.teleportGround;
		background.draw(
				x , 
				y ,
				(2 * region.width) * player.pushStrength ,
				2 * region.height , 
				region);
	}
	@Override
	public void hoverBegin(float x, float y) {
		region = sprite.grabAnim.getFrame(player.speedX, player);
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);
		
		// Extra overlay frame from phase 2 on
		if (player.phase>1) {
			// The overlay is offset by hitCount * 96 in x and 32 in y, and lieAnim's index is
			// phase - 2, so phase 2 shows frame 0 and phase 3 shows frame 1.
			background.draw( x + (player.hitCount * 96) , y + 32 ,
					player.hitCount * 192 ,	192 , 
					sprite.lieAnim
					.getFrame(player.phase-2));			
		}
	}
	
	@Override
	public void hoverEnd(float x, float y) {

		// Dispatches on actionId: 6, 19 and 20 each change the hero differently, and any other
		// value leaves it untouched.
		if (player.actionId==6) {
			player.onTouchStart(4 , .05f , 6);
		}
		else if (player.actionId ==19 ) {
			player.comboCount=1;
			if (player.phase==0) {
				player.jumpHeight=40;
			}
			// During phases 0..8 move by 7 * hitCount, or go straight to phase 9
			// while the level is dragging or paused
			if (player.phase>=0 && player.phase<=8) {
				if (level.dragging || level.paused) {
					// Phase 9 lies outside 0..8, so once it is set, later calls stop moving the
					// hero.
					player.phase=9;
				} else {
					// position.x and bounds.lowerLeft.x move by the same amount so the bounds stay
					// with the hero: hitCount 1 moves 7 per call and hitCount -1 moves 7 the other
					// way.
					player.position.x+= player.hitCount * 7 ;
					player.bounds.lowerLeft.x+= player.hitCount * 7 ;								
				}
			}
		}
		else if (player.actionId==20) {
			player.comboCount=2;
			player.jumpHeight=128;
			player.onTouchEnd(.05f, 6);	
		}
	}

	@Override
	public void tap(float x, float y) {

		region = sprite.attackAnim.getFrame(player.speedX, player);	
		player.comboCount=2;
			background.draw(
					x,
					y,
					2 * region.width * player.hitCount ,
					2 * region.height , region);
	}

	@Override
	public void doubleTap(float x, float y) {
		// region is fetched before the branch but is drawn only when phase is 2 or more.
		region = sprite.jumpAnim.getFrame(player.speedX, player);		
		player.comboCount=3;
		player.jumpHeight=64;
		// Below phase 2 the climb frame index equals phase (0 or 1). From phase 2 on it stays at
		// frame 2, and the jump frame is drawn beside it, shifted by hitCount * 64.
		if (player.phase<2) {
			background.draw(x,
					y,
					player.hitCount * 128 ,
					128 , 
					sprite.climbAnim.getFrame(player.phase));
		} else {
			background.draw(
					x,
					y,
					player.hitCount * 128 ,
					128 , 
					sprite.climbAnim.getFrame(2));
			background.draw(
					x + (player.hitCount * 64),
					y,
					2 * region.width * player.hitCount ,
					2 * region.height , region);
		}
	}

	@Override
	public void flingStart(float x, float y) {
		region = sprite.hurtAnim.getFrame(player.speedX, player);
		player.comboCount=2;
		player.jumpHeight=64;
		// Uses the same layout as doubleTap, with the hurt frame drawn beside climb frame 2 from
		// phase 2 on.
		if (player.phase<2) {
			background.draw(
					x,
					y,
					player.hitCount * 128 ,
					128 , 
					sprite.climbAnim.getFrame(player.phase));
		} else {
			background.draw(
					x,
					y,
					player.hitCount * 128 ,
					128 , 
					sprite.climbAnim.getFrame(2));		
			background.draw(
					x + (player.hitCount * 64),
					y,
					2 * region.width * player.hitCount ,
					2 * region.height , region);
		}
	}
	@Override
	public void flingEnd(float x, float y) {
		region = sprite.deathAnim.getFrame(player.speedX, player);
		player.comboCount=3;
		player.jumpHeight=32;
		background.draw(
				x ,	y + 32 ,
				2 * region.width * player.hitCount ,
				2 * region.height , region);
			
	}
	@Override
	public void holdStart(float x, float y) {
		region = sprite.blockAnim.getFrame(player.speedX, player);
		player.comboCount=3;
		player.jumpHeight=64;
		// Uses the same two-step layout as doubleTap and flingStart, with the block frame.
		if (player.phase<2) {
			background.draw(x,
					y,
					player.hitCount * 128 ,
					128 , 
					sprite.climbAnim.getFrame(player.phase));
		} else {
			background.draw(x,
					y,
					player.hitCount * 128 ,
					128 , 
					sprite.climbAnim.getFrame(2));			
			background.draw(
					x + (player.hitCount * 64),
					y ,
					2 * region.width * player.hitCount ,
					2 * region.height , region);
		}	
	}

	@Override
	public void reset() {
		background.beginBatch(texture);
	}
	
	@Override
	public void holdEnd(float x, float y) {
		region = sprite.stunAnim.getKeyFrame(
				player.distanceTravelled);
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);

	}
	@Override
	public void pause() {

		// texture is the same object as sprite.atlas, so this disposes the idle animation set's
		// atlas as well.
		texture.dispose();
	}
	
	@Override
	public void resume() {
		background.endBatch();

	}
	
	@Override
	public void moveUp(float x, float y) {
		// moveUp and moveDown choose their frame with level.alpha instead of the hero's speedX.
		region = sprite.swingAnim.getFrame(level.alpha, player);
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);

	}
	@Override
	public void moveDown(float x, float y) {
		region = sprite.dashAnim.getFrame(level.alpha, player);
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);
		
	}	
	@Override
	public void moveLeft(float x, float y) {
		// moveLeft and rotateLeft both delegate to zoomOut, so all three draw the knockdown frame
		// the same way.
		zoomOut(x,y);
	}
	@Override
	public void moveRight(float x, float y) {
		region = sprite.guardFrame;		
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);		
	}
	@Override
	public void zoomIn(float x, float y) {
		region = sprite.hitFrame;
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);
	}
	@Override
	public void zoomOut(float x, float y) {
		region = sprite.knockdownFrame;
		background.draw(
				x,
				y,
				2 * region.width * player.hitCount ,
				2 * region.height , region);
	}
	
	@Override
	public void rotateLeft(float x, float y) {
		zoomOut(x, y);
	}
	@Override
	public void rotateRight(float x, float y) {
		// rotateRight, scrollUp and scrollDown scale the width by pushStrength, unlike the
		// hitCount factor used by moveRight, zoomIn and zoomOut.
		region = sprite.turnFrame;
		background.draw(
				x,
				y,
				2 * region.width * player.pushStrength ,
				2 * region.height , region);
	}	
	
	@Override
	public void scrollUp(float x, float y) {
		region = sprite.flinchFrame;
		background.draw(
				x,
				y,
				2 * region.width * player.pushStrength ,
				2 * region.height , region);

	}
	@Override
	public void scrollDown(float x, float y) {
		region = sprite.rollFrame;
		background.draw(x ,	y,
				2 * region.width * player.pushStrength,
				2 * region.height , region);


	}
	@Override
	public void scrollLeft(float x, float y) {

		region = sprite.walkAnim.getKeyFrame(
				player.distanceTravelled);
		background.draw(x ,	y ,
			2 * region.width * player.hitCount ,
			2 * region.height ,
			region);

	}


	@Override
	public void setBounds(float x, float y, float width, float height) {
		// Uses the given width and height instead of doubling the frame size, and only the width
		// takes the hitCount factor: width 64 with hitCount 2 draws 128 wide.
		region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);;
		background.draw(x ,	y,
			width * player.hitCount ,
			height ,
			region);
	}

	@Override
	public void setPosition(float x, float y) {
		// setPosition and setScale draw the same run frame at twice its size, but setPosition
		// negates the width and applies no hitCount factor.
		region = sprite.runAnim
				.getKeyFrame(
				player.distanceTravelled);
		// Negative width draws the frame mirrored
		background.draw(x,y,
				-(2 * region.width),
				2 * region.height,
				region);
		
	}
	@Override
	public void setScale(float x, float y) {
		region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		background.draw(x,y,2 * region.width,2 * region.height,region);
	
	}

	@Override
	public void clear() {
		
	}
	@Override
	public void setColor(float x, float y, float lastPressure) {
		// The shadow width scales the pressure on a 64 base, so pressure 0.5 gives a 32 by 64
		// shadow. setTint does the same with tilt on a 32 base.
		background.draw(
				x,y,lastPressure*64,64,sprite.shadow);
	}
	@Override
	public void setTint(float x, float y, float lastTilt) {
		background.draw(
				x,y,lastTilt*32,32,sprite.shadow);;
		
	}
}
