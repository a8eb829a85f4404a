/*
 * Draws the hero's battle sprites into a shared SpriteBatcher, one callback per input event, each
 * picking a frame or region from the hero's idle animation set and drawing it at the event's
 * coordinates. Drawn width is usually region width times PPM times hitCount or pushStrength, so
 * the sign of that factor sets the sign of the width. Several handlers also write comboCount and
 * jumpHeight back onto the hero. hoverEnd drives a projectile: it creates a PhasedSprite and
 * FrameTimer at phase 0, advances them on later phases and tests overlap with the opponent, and
 * hoverBegin draws that projectile from the same hero state. reset opens a batch on the atlas
 * texture and resume ends it, so draws belong between those calls.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.math.OverlapTester;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

/**
 * Handlers keep their chosen frame in region, so region always holds whatever the most recent
 * handler drew.
 */
public class BattleSpriteDrawer extends InputListener
{
	/**
	 * For example, a region 40 wide drawn with hitCount -1 gets width 40 * 2 * -1 = -80.
	 */
	private static final float PPM = 2;	// scale applied to region sizes when drawing

	public BattleSpriteDrawer( SpriteBatcher batcher, GameActor actor, HeroActor player )
	{
		background = batcher;
		this.level = actor;
		this.player = player;
		sprite = this.player.idleAnim;
		texture = sprite.atlas;
		// The opponent is whichever of the level's two endpoints is not this hero, compared by
		// reference.
		enemy = player == actor.startPos ? actor.endPos : actor.startPos;
		this.player.facingRight = false;
	}

	@Override
	public void pressDown( float x, float y )
	{
		// pressDown scales by pushStrength rather than hitCount, unlike most other handlers.
		region = sprite.castAnim.getFrame( player.speedX, player );
		background.draw( x, y,
						 region.width * PPM * player.pushStrength,
						 region.height * PPM, region );
	}

	@Override
	public void pressUp( float x, float y )
	{
		region = sprite.chargeAnim.getFrame( player.speedX, player );
		// Combo 14 and jump height 128 are written before any drawing, whatever the phase.
		player.comboCount = 14;
		player.jumpHeight = 128f;
		// Phases 14 to 19 draw the frame at triple size; from phase 16 the first charge frame is
		// also drawn at normal size underneath. Phase 17 gives both draws, phase 15 only the
		// enlarged one, phase 10 only the normal-size one.
		if ( player.phase >= 14 && player.phase <= 19 )
		{
			if ( player.phase >= 16 )
			{
				background.draw( x, y,
								 region.width * PPM * player.hitCount,
								 region.height * PPM,
								 sprite.chargeAnim.getFrame( 0 ) );
			}
			background.draw( x, y, region.width * PPM * 3 * player.hitCount, region.height * PPM * 3, region );
		}
		else
		{
			background.draw( x, y,
							 region.width * PPM * player.hitCount,
							 region.height * PPM, region );
		}
	}

	@Override
	public void dragBegin( float x, float y )
	{
		region = GameAssets.teleportStand;
		background.draw( x, y,
						 region.width * PPM * player.pushStrength,
						 region.height * PPM, region );
	}

	@Override
	public void dragUpdate( float x, float y )
	{
		region = sprite.landFrame;
		background.draw( x, y,
						 region.width * PPM * player.pushStrength,
						 region.height * PPM, region );
	}

	@Override
	public void dragEnd( float x, float y )
	{
		region = GameAssets.teleportGround;
		background.draw( x, y,
						 region.width * PPM * player.pushStrength,
						 region.height * PPM, region );
	}

	@Override
	public void hoverBegin( float x, float y )
	{
		// Projectile pieces are drawn only after hoverEnd has created targetBody and the phase has
		// moved past 0.
		if ( player.phase > 0 && player.targetBody != null )
		{
			switch ( player.targetBody.phaseIndex )
			{
				case 1:
				case 2:
					// Phases 1 and 2 draw a beam: a body stretched between a point ahead of the
					// hero and the target's x, centred on their midpoint, an edge piece at the
					// hero side and a tail at the target whose width sign is opposite to hitCount.
					background.draw( ( x + ( player.width + 8 ) * player.hitCount + player.targetBody.position.x ) / 2f, y,
									 x + ( player.width + 32 ) * player.hitCount - player.targetBody.position.x,
									 192, sprite.bodyFrame );
					background.draw( x + ( player.width + 8 ) * player.hitCount,
									 y, player.hitCount * 128, 192, sprite.edgeFrame );
					background.draw( player.targetBody.position.x, y, player.hitCount * -64,
									 192, sprite.tailFrame );
					break;
				case 3:
					// Phase 3 shows the climb animation until it finishes; hoverEnd restarts it
					// when the projectile is created.
					if ( !sprite.climbAnim.done )
					{
						background.draw( x + ( player.width + 72 ) * player.hitCount,
										 y, player.hitCount * 256,
										 192, sprite.climbAnim.getKeyFrame( level.alpha ) );
					}
					break;
			}
		}
		// The grab frame is drawn 88 units ahead in the facing direction. While itemBag is active
		// the frame comes from frameCount, the phase saved by hoverEnd, and the early return keeps
		// that draw from being repeated below.
		if ( player.phase == 0 )
		{
			region = sprite.grabAnim.getFrame( player.speedX, player );
		}
		else if ( player.itemBag.isActive() )
		{
			region = sprite.grabAnim.getFrame( frameCount );
			background.draw( x + player.hitCount * 88,
							 y, region.width * PPM * player.hitCount,
							 region.height * PPM, region );
			return;
		}
		else
		{
			region = sprite.grabAnim.getFrame( player.speedX, player );
		}
		background.draw( x + player.hitCount * 88,
						 y, region.width * PPM * player.hitCount,
						 region.height * PPM, region );
	}

	@Override
	public void hoverEnd( float x, float y )
	{
		// Action 7 only forwards a touch start. Action 20 runs the projectile state for the
		// current phase.
		if ( player.actionId == 7 )
		{
			player.onTouchStart( 5, 0.03f, 4 );
		}
		else if ( player.actionId == 20 )
		{
			switch ( player.phase )
			{
				case 0:
					// first frame: create the projectile body and its phase tracker
					player.offsetX = player.position.x + player.hitCount * 164;
					player.offsetY = player.position.y;
					player.hitboxWidth = 50 * PPM;
					player.hitboxHeight = 96 * PPM;
					player.jumpHeight = 64f;
					player.targetBody = new PhasedSprite( player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight );
					// The timer is seeded with the body's phase index, and the climb animation
					// restarts so hoverBegin's phase-3 case plays from its first frame.
					player.itemBag = new FrameTimer( player.targetBody.phaseIndex, 0, 1 );
					sprite.climbAnim.restart();
			}
			// The phase is saved so hoverBegin can pick the grab frame by it.
			frameCount = player.phase;
			// The timer's mode is synced to the body's phase on every call, including the call
			// that created them.
			player.itemBag.setMode( player.targetBody.phaseIndex );
			if ( player.phase > 0 )
			{
				if ( player.itemBag.isActive() )
				{
					// While the timer runs in body phase 2, the body is steered along x by
					// unitScale * hitCount / 5, so its direction follows the hero's facing;
					// dodging stops this.
					if ( player.targetBody.phaseIndex == 2 && !player.dodging )
					{
						player.targetBody.setXTarget( PhasedSprite.unitScale * player.hitCount / 5f );
					}
				}
				else if ( player.phase == 18 && player.targetBody.phaseIndex < 2 )
				{
					// At phase 18, with the timer inactive, a body still in an earlier phase is
					// forced to phase 2.
					player.targetBody.phaseIndex = 2;
				}
			}
			if ( player.phase > 0 && player.targetBody != null )
			{
				// The position is advanced before the overlap test, so the test uses the new
				// bounds.
				player.targetBody.updatePosition( level.alpha );
				if ( OverlapTester.overlaps( player.targetBody.bounds, enemy.bounds ) )
				{
					if ( player.phase == 18 )
					{
						// A hit at phase 18 sets dodging, which blocks further steering above,
						// zeroes the x target and starts the timer once; the isRunning check keeps
						// a running timer from being restarted.
						player.dodging = true;
						player.targetBody.setXTarget( 0 );
						if ( !player.timer.isRunning() )
						{
							player.timer.start();
						}
					}
				}
			}
		}
	}

	@Override
	public void tap( float x, float y )
	{
		region = sprite.attackAnim.getFrame( player.speedX, player );
		player.comboCount = 2;
		player.jumpHeight = 24f;
		// The attack frame is drawn 38 units ahead in the facing direction.
		background.draw( x + ( 19 * 2 * player.hitCount ), y,
						 region.width * PPM * player.hitCount,
						 region.height * PPM, region );
	}

	@Override
	public void doubleTap( float x, float y )
	{
		region = sprite.jumpAnim.getFrame( player.speedX, player );
		player.comboCount = 3;
		player.jumpHeight = 24f;
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void flingStart( float x, float y )
	{
		region = sprite.hurtAnim.getFrame( player.speedX, player );
		player.comboCount = 3;
		player.jumpHeight = 24f;
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void flingEnd( float x, float y )
	{
		region = sprite.deathAnim.getFrame( player.speedX, player );
		player.comboCount = 3;
		player.jumpHeight = 48f;
		// The death frame is drawn 60 units ahead in the facing direction, with jump height 48
		// instead of the 24 used by the neighbouring handlers.
		background.draw( x + ( 30 * 2 * player.hitCount ), y,
						 region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void holdStart( float x, float y )
	{
		region = sprite.blockAnim.getFrame( player.speedX, player );
		player.comboCount = 1;
		player.jumpHeight = 24f;
		background.draw( x, y, region.width * PPM * player.hitCount,
						 region.height * PPM, region );
	}

	@Override
	public void reset()
	{
		background.beginBatch( texture );
	}

	@Override
	public void holdEnd( float x, float y )
	{
		if ( player.phase > 2 && player.phase > 10 )
		{
			player.phase = 3;
		}
		// The stun frame is drawn at a fixed 192 by 128 instead of from the region's own size.
		region = sprite.stunAnim.getFrame( level.alpha, player );
		background.draw( x, y, player.hitCount * 192, 128, region );
	}

	@Override
	public void pause()
	{
		// pause disposes the atlas texture that reset binds.
		texture.dispose();
	}

	@Override
	public void resume()
	{
		// resume ends the batch that reset began, so draws issued between the two calls go through
		// it.
		background.endBatch();
	}

	@Override
	public void moveUp( float x, float y )
	{
		region = sprite.swingAnim.getFrame( level.alpha, player );
		background.draw( x - player.hitCount * 14, y,
						 region.width * PPM * player.hitCount,
						 region.height * PPM, region );
	}

	@Override
	public void moveDown( float x, float y )
	{
		region = sprite.dashAnim.getFrame( level.alpha, player );
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void moveLeft( float x, float y )
	{
		// moveLeft and rotateLeft both pass through to zoomOut, so all three draw the knockdown
		// frame.
		zoomOut( x, y );
	}

	@Override
	public void moveRight( float x, float y )
	{
		region = sprite.guardFrame;
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void zoomIn( float x, float y )
	{
		region = sprite.hitFrame;
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void zoomOut( float x, float y )
	{
		region = sprite.knockdownFrame;
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void rotateLeft( float x, float y )
	{
		zoomOut( x, y );
	}

	@Override
	public void rotateRight( float x, float y )
	{
		region = sprite.turnFrame;
		background.draw( x, y, region.width * PPM * player.pushStrength, region.height * PPM, region );
	}

	@Override
	public void scrollUp( float x, float y )
	{
		region = sprite.flinchFrame;
		background.draw( x, y, region.width * PPM * player.pushStrength, region.height * PPM, region );
	}

	@Override
	public void scrollDown( float x, float y )
	{
		region = sprite.rollFrame;
		background.draw( x, y, region.width * PPM * player.pushStrength, region.height * PPM, region );
	}

	@Override
	public void scrollLeft( float x, float y )
	{
		// The walk and run handlers pick key frames by distanceTravelled rather than by time.
		region = sprite.walkAnim.getKeyFrame( player.distanceTravelled );
		background.draw( x, y, region.width * PPM * player.hitCount, region.height * PPM, region );
	}

	@Override
	public void setBounds( float x, float y, float width, float height )
	{
		region = sprite.walkAnim.getKeyFrame( player.distanceTravelled );
		background.draw( x, y, width * player.hitCount, height, region );
	}

	@Override
	public void setPosition( float x, float y )
	{
		region = sprite.runAnim.getKeyFrame( player.distanceTravelled );
		// setPosition always uses a negative width, whatever the facing, while setScale below
		// draws the same run frame at positive width.
		background.draw( x, y, -region.width * PPM, region.height * PPM, region );
	}

	@Override
	public void clear()
	{

	}

	@Override
	public void setColor( float x, float y, float colorIndex )
	{
		// The shadow's width scales with the index against a fixed height of 64; setTint does the
		// same at 32.
		background.draw( x, y, colorIndex * 64, 64, sprite.shadow );
	}

	@Override
	public void setTint( float x, float y, float tintIndex )
	{
		background.draw( x, y, tintIndex * 32, 32, sprite.shadow );
	}

	@Override
	public void setScale( float x, float y )
	{
		region = sprite.runAnim.getKeyFrame( player.distanceTravelled );
		background.draw( x, y, region.width * PPM, region.height * PPM, region );
	}
}
