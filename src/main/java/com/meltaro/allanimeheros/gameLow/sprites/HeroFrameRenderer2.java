/*
 * Draws one fighter's frames onto a shared SpriteBatcher in response to input-style callbacks.
 * Each callback picks a texture region from the hero's sprite set, stores it in currentTexture and
 * draws it at the given point, usually with a width of hero.hitCount or hero.pushStrength times
 * 128. reset opens a batch on the atlas texture and resume closes it, so the draw callbacks are
 * expected to run between those two calls. hoverEnd is the one callback that changes game state:
 * for action ids 19 and 20 it creates and advances a PhasedSprite target body and FrameTimer,
 * tests it against the opponent and may start the hero's timer. pressUp and hoverBegin then draw
 * that target body from its phase fields.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;

public class HeroFrameRenderer2 extends InputListener
{
    SpriteBatcher canvas;
    GameActor context;
    HeroActor hero;
    /**
     * Atlas texture of the starting sprite set; reset binds it to the batch and pause reloads it.
     */
    engine.graphics.Texture frameSequence;
    /**
     * Used only by hoverEnd, whose overlap test compares the target body's bounds with this hero's
     * bounds.
     */
    HeroActor opponent;
    /**
     * Holds the region chosen by the most recent draw callback; each callback overwrites it.
     */
    engine.graphics.TextureRegion currentTexture;
	/**
	 * Stores canvas, context and hero in both this class's fields and the inherited ones, so code
	 * using either set of names sees the same objects.
	 */
	public HeroFrameRenderer2( SpriteBatcher canvas, GameActor context, HeroActor hero )
	{
		this.background = this.canvas = canvas;
		this.level = this.context = context;
		this.player = this.hero = hero;
		// The sprite set starts as the hero's idle set, and the atlas for batching is taken from
		// it.
		sprite = hero.idleAnim;
		frameSequence = sprite.atlas;
		// the opponent is whichever of the two heroes this one isn't
		opponent = (hero == context.startPos) ? context.endPos : context.startPos;
		hero.blocking = true;
		// With falling set, setPosition and setScale draw sleepAnim instead of runAnim until
		// another part of the program clears the flag.
		hero.falling = true;
	}
	
	@Override
	public void pressDown( float x, float y )
	{
		currentTexture = sprite.castAnim.getFrame( hero.speedX, hero );
		// Width scales with pushStrength, so a pushStrength of 2 gives a 256-wide, 128-high quad.
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void pressUp( float x, float y )
	{
		// Only the middle branch differs: when phase is non-zero and the item timer is active, the
		// frame comes from frameCount, which hoverEnd sets to hero.phase. Otherwise the frame is
		// chosen from speedX and the hero.
		if ( hero.phase == 0 )
		{
			currentTexture = sprite.chargeAnim.getFrame( hero.speedX, hero );
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		else if ( hero.itemBag.isActive() )
		{
			currentTexture = sprite.chargeAnim.getFrame( frameCount );
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		else
		{
			currentTexture = sprite.chargeAnim.getFrame( hero.speedX, hero );			
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		// Overlays the target body at its own position. phaseIndex 0 or 1 shows the climbAnim
		// frame for currentPhase, 2 or above shows fixed frame 4, and a negative index draws
		// nothing.
		if ( hero.phase > 0 )
		{
			if ( hero.targetBody != null )
			{
				if ( hero.targetBody.phaseIndex >= 0 )
				{
					if ( hero.targetBody.phaseIndex == 0 || hero.targetBody.phaseIndex == 1 )
					{
						canvas.drawSprite( hero.targetBody.position.x, hero.targetBody.position.y, hero.hitCount * 128, 128.0f, sprite.climbAnim.getFrame( hero.targetBody.currentPhase ) );
					}
					else
					{
						canvas.drawSprite( hero.targetBody.position.x, hero.targetBody.position.y, hero.hitCount * 128, 128.0f, sprite.climbAnim.getFrame( 4 ) );
					}
				}
			}
		}
	}
	
	@Override 
	public void dragBegin( float x, float y )
	{
		currentTexture = GameAssets.teleportStand;
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
	
	@Override 
	public void dragUpdate( float x, float y )
	{
		currentTexture = sprite.landFrame;
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
	
	@Override 
	public void dragEnd( float x, float y )
	{
		currentTexture = GameAssets.teleportGround;
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void hoverBegin( float x, float y )
	{
		// Same frame choice as pressUp, using grabAnim instead of chargeAnim.
		if ( hero.phase == 0 )
		{
			currentTexture = sprite.grabAnim.getFrame( hero.speedX, hero );
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		else if ( hero.itemBag.isActive() )
		{
			currentTexture = sprite.grabAnim.getFrame( frameCount );
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		else
		{
			currentTexture = sprite.grabAnim.getFrame( hero.speedX, hero );
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		if ( hero.phase > 0 )
		{
			if ( hero.targetBody != null )
			{
				if ( hero.targetBody.phaseIndex >= 0 )
				{
					if ( hero.targetBody.phaseIndex == 0 || hero.targetBody.phaseIndex == 1 )
					{
						// currentPhase 0 is drawn at normal width. Later phases double it to
						// hitCount * 256, so with hitCount 1 the body grows from 128 to 256 wide.
						int n = hero.targetBody.currentPhase;
						if ( n == 0 )
						{
							canvas.drawSprite( hero.targetBody.position.x, hero.targetBody.position.y, hero.hitCount * 128, 128.0f, sprite.sleepAnim.getFrame( n ) );
						}
						else
						{
							canvas.drawSprite( hero.targetBody.position.x, hero.targetBody.position.y, hero.hitCount * 256, 128.0f, sprite.sleepAnim.getFrame( n ) );
						}
					}
					else
					{
						// Once phaseIndex reaches 2, the frame follows wakeAnim keyed on distance
						// travelled rather than the phase number.
						canvas.drawSprite( hero.targetBody.position.x, hero.targetBody.position.y, hero.hitCount * 256, 128.0f, sprite.wakeAnim.getKeyFrame( hero.distanceTravelled ) );
					}
				}
			}
		}
	}
	
	@Override
	public void hoverEnd( float x, float y )
	{
		// Only action ids 19 and 20 do anything; every other id returns without touching the hero.
		switch ( hero.actionId )
		{
			// At phase 0 this spawns a 24 by 32 body ahead of the hero. For example, position.x 50
			// with hitCount 1 gives offsetX 150, 3 units above the hero's y. The FrameTimer is
			// seeded with the new body's phaseIndex.
			case 19:
			if ( hero.phase == 0 )
			{
				hero.offsetX = hero.position.x + hero.hitCount * 100;
				hero.offsetY = hero.position.y + 3;
				hero.hitboxWidth = 24;
				hero.hitboxHeight = 32;
				hero.jumpHeight = 20;
				hero.targetBody = new PhasedSprite( hero.offsetX, hero.offsetY, hero.hitboxWidth, hero.hitboxHeight );
				hero.itemBag = new FrameTimer( hero.targetBody.phaseIndex, 1, 1 );
			}
			// frameCount mirrors phase so that pressUp and hoverBegin can select frames by it.
			frameCount = hero.phase;
			// The timer's mode follows phaseIndex again on every call, so later changes to
			// phaseIndex reach it.
			hero.itemBag.setMode( hero.targetBody.phaseIndex );
			if ( hero.phase > 0 )
			{
				if ( hero.itemBag.isActive() )
				{
					// While the timer is active, phaseIndex 0 advances the body's phase with
					// updatePhase(4, 0.08f). phaseIndex 2 pushes the X target to unitScale *
					// hitCount / 5, unless the hero is already dodging.
					if ( hero.targetBody.phaseIndex == 0 )
					{
						hero.targetBody.updatePhase( 4, 0.08f );
					}
					else if ( hero.targetBody.phaseIndex == 2 && ! hero.dodging )
					{
						hero.targetBody.setXTarget( PhasedSprite.unitScale * hero.hitCount / 5.0f );
					}
				}
				else 
				{
					// When the timer is idle, phases 3 and 4 only raise phaseIndex, to 0 and to 2.
					// A body already further along is never moved back.
					if ( hero.phase == 3 )
					{
						if ( hero.targetBody.phaseIndex < 0 )
						{
							hero.targetBody.phaseIndex = 0;
						}
					}
					if ( hero.phase == 4 )
					{
						if ( hero.targetBody.phaseIndex < 2 )
						{
							hero.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			// The body is moved only after a positive phase has been checked. A missing body also
			// stops here.
			if ( hero.phase <= 0 )
			{
				return;
			}
			if ( hero.targetBody == null )
			{
				return;
			}
			hero.targetBody.updatePosition( context.alpha );
			// No overlap returns at once. Overlap in a phase other than 4 also returns. In phase 4
			// the hero starts dodging and the X target is zeroed, which blocks the advance above.
			// The code then falls through to start the timer, but only if it isn't already
			// running.
			if ( OverlapTester.overlaps( hero.targetBody.bounds, opponent.bounds ) )
			{
				if ( hero.phase != 4 )
				{
					return;
				}
				hero.dodging = true;
				hero.targetBody.setXTarget( 0.0f );
				if ( hero.timer.isRunning() )
				{
					return;
				}
			}
			else
			{
				return;
			}
			// The break leads to the timer start below.
			break;
			// Same flow as case 19 with a larger 140 by 64 body at the hero's own height and a
			// jumpHeight of 40. The phase advances with updatePhase(3, 0.03f), and every threshold
			// comes one phase earlier: phase 2 sets phaseIndex 0, and phase 3 sets it to 2 and
			// handles the overlap.
			case 20:
			if ( hero.phase == 0 )
			{
				hero.offsetX = hero.position.x + hero.hitCount * 100;
				hero.offsetY = hero.position.y;
				hero.hitboxWidth = 140;
				hero.hitboxHeight = 64;
				hero.jumpHeight = 40;
				hero.targetBody = new PhasedSprite( hero.offsetX, hero.offsetY, hero.hitboxWidth, hero.hitboxHeight );
				hero.itemBag = new FrameTimer( hero.targetBody.phaseIndex, 1, 1 );
			}
			frameCount = hero.phase;
			hero.itemBag.setMode( hero.targetBody.phaseIndex );
			if ( hero.phase > 0 )
			{
				if ( hero.itemBag.isActive() )
				{
					if ( hero.targetBody.phaseIndex == 0 )
					{
						hero.targetBody.updatePhase( 3, 0.03f );
					}
					else if ( hero.targetBody.phaseIndex == 2 && ! hero.dodging )
					{
						hero.targetBody.setXTarget( PhasedSprite.unitScale * hero.hitCount / 5.0f );
					}
				}
				else 
				{
					if ( hero.phase == 2 )
					{
						if ( hero.targetBody.phaseIndex < 0 )
						{
							hero.targetBody.phaseIndex = 0;
						}
					}
					if ( hero.phase == 3 )
					{
						if ( hero.targetBody.phaseIndex < 2 )
						{
							hero.targetBody.phaseIndex = 2;
						}
					}
				}
			}
			if ( hero.phase <= 0 )
			{
				return;
			}
			if ( hero.targetBody == null )
			{
				return;
			}
			hero.targetBody.updatePosition( context.alpha );
			if ( OverlapTester.overlaps( hero.targetBody.bounds, opponent.bounds ) )
			{
				if ( hero.phase != 3 )
				{
					return;
				}
				hero.dodging = true;
				hero.targetBody.setXTarget( 0.0f );
				if ( hero.timer.isRunning() )
				{
					return;
				}
			}
			else
			{
				return;
			}
			break;
			default:
			return;
		}
		// Reached only from case 19 or 20 after an overlap in the final phase while the timer is
		// stopped. A running timer is therefore never restarted.
		hero.timer.start();
	}
	
	@Override
	public void tap( float x, float y )
	{
		currentTexture = sprite.attackAnim.getFrame( hero.speedX, hero );
		// Sets comboCount to 4. In phases 3 and 4 the frame is shifted by hitCount * 30, so
		// hitCount -1 draws it 30 units to the left of x.
		hero.comboCount = 4;
		if ( hero.phase == 3 || hero.phase == 4 )
		{
			canvas.drawSprite( x + ( hero.hitCount * 30 ), y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		else
		{
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
	}
		
	@Override
	public void doubleTap( float x, float y )
	{
		currentTexture = sprite.jumpAnim.getFrame( hero.speedX, hero );
		hero.comboCount = 3;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void flingStart( float x, float y )
	{
		currentTexture = sprite.hurtAnim.getFrame( hero.speedX, hero );
		hero.comboCount = 1;
		// In phases 1 and 2 the frame is nudged by hitCount * 12. In every other phase it is drawn
		// at x.
		if ( hero.phase == 1 || hero.phase == 2 )
		{
			canvas.drawSprite( x + ( hero.hitCount * 12 ), y, hero.hitCount * 128, 128.0f, currentTexture );
		}
		else
		{
			canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
		}
	}
	
	@Override
	public void flingEnd( float x, float y )
	{
		currentTexture = sprite.deathAnim.getFrame( hero.speedX, hero );
		hero.comboCount = 1;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void holdStart( float x, float y )
	{
		currentTexture = sprite.blockAnim.getFrame( hero.speedX, hero );
		hero.comboCount = 3;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void reset()
	{
		// Opens the batch on the atlas; the draws from the other callbacks belong inside it.
		canvas.beginBatch( frameSequence );
	}
	
	@Override
	public void holdEnd( float x, float y )
	{
		float phaseStride = hero.distanceTravelled;
		currentTexture = sprite.stunAnim.getKeyFrame( phaseStride );
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void pause()
	{
		frameSequence.reload();
	}
	
	@Override
	public void resume()
	{
		// Closes the batch opened by reset.
		canvas.endBatch();
	}
	
	@Override
	public void moveUp( float x, float y )
	{
		// The frame is chosen from context.alpha rather than speedX. It is drawn 256 by 192 and
		// raised 12 units.
		currentTexture = sprite.swingAnim.getFrame( context.alpha, hero );
		canvas.drawSprite( x, y + 12.0f, hero.hitCount * 256, 192.0f, currentTexture );
	}

	@Override
	public void moveDown( float x, float y )
	{
		currentTexture = sprite.dashAnim.getFrame( context.alpha, hero );
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void moveLeft( float x, float y )
	{
		currentTexture = sprite.knockdownFrame;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
		
	@Override
	public void moveRight( float x, float y )
	{
		currentTexture = sprite.guardFrame;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void zoomIn( float x, float y )
	{
		currentTexture = sprite.hitFrame;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}

	@Override
	public void zoomOut( float x, float y )
	{
		currentTexture = sprite.knockdownFrame;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void rotateLeft( float x, float y )
	{
		currentTexture = sprite.fallFrame;
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
		
	@Override
	public void rotateRight( float x, float y )
	{
		currentTexture = sprite.turnFrame;
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void scrollUp( float x, float y )
	{
		currentTexture = sprite.flinchFrame;
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
		
	@Override
	public void scrollDown( float x, float y )
	{
		currentTexture = sprite.rollFrame;
		canvas.drawSprite( x, y, hero.pushStrength * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void scrollLeft( float x, float y )
	{
		float phaseStride = hero.distanceTravelled;
		// Frames advance with distance travelled, so a hero standing still keeps the same walk
		// frame.
		currentTexture = sprite.walkAnim.getKeyFrame( phaseStride );
		canvas.drawSprite( x, y, hero.hitCount * 128, 128.0f, currentTexture );
	}
	
	@Override
	public void setBounds( float x, float y, float width, float height )
	{
		float phaseStride = hero.distanceTravelled;
		currentTexture = sprite.walkAnim.getKeyFrame( phaseStride );
		// The caller's width is scaled by hitCount, while the height is used unchanged.
		canvas.drawSprite( x, y, width * hero.hitCount, height, currentTexture );
	}
	
	@Override
	public void setPosition( float x, float y )
	{
		float phaseStride = hero.distanceTravelled;
		currentTexture = ( hero.falling ? sprite.sleepAnim : sprite.runAnim ).getKeyFrame( phaseStride );
		// Matches setScale except that the width is fixed at -128 instead of 128, whatever
		// hitCount holds.
		canvas.drawSprite( x, y, -128.0f, 128.0f, currentTexture );
	}
	
	@Override
	public void setScale( float x, float y )
	{
		float phaseStride = hero.distanceTravelled;
		currentTexture = ( hero.falling ? sprite.sleepAnim : sprite.runAnim ).getKeyFrame( phaseStride );
		canvas.drawSprite( x, y, 128.0f, 128.0f, currentTexture );
	}
	
	@Override
	public void clear()
	{
	}
	
	@Override
	public void setColor( float x, float y, float viewportHeight )
	{
		// Draws the shadow 4 units below y, with a width of viewportHeight times 64 and a height
		// of 64.
		canvas.drawSprite( x, y - 4.0f, viewportHeight * 64.0f, 64.0f, sprite.shadow );
	}
	
	@Override
	public void setTint( float x, float y, float viewportHeight )
	{
		// Draws the shadow at half the size of setColor's, 32 high, and only 2 units below y.
		canvas.drawSprite( x, y - 2.0f, viewportHeight * 32.0f, 32.0f, sprite.shadow );
	}
	
	
}
