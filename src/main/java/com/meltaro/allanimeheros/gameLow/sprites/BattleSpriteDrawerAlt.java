/*
 * Draws the same callback set as BattleSpriteDrawer, but at fixed sizes built on 128 units rather
 * than region dimensions. Widths are scaled by hitCount or pushStrength and widened to 192 or 384
 * in some phases. The constructor marks the hero as blocking and picks the opponent through
 * getStart and getEnd. hoverEnd only adjusts comboCount and jumpHeight for action 7 and creates no
 * projectile. Where jumpHeight is set, it is usually written only for a non-negative phase, so a
 * negative phase keeps the previous value.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class BattleSpriteDrawerAlt extends InputListener
{
	public BattleSpriteDrawerAlt( SpriteBatcher batcher, GameActor actor, HeroActor hero )
	{
		background = batcher;
		this.level = actor;
		player = hero;
		sprite = player.idleAnim;
		texture = sprite.atlas;
		// The opponent is whichever level endpoint is not this hero, compared by reference.
		enemy = hero == actor.getStart() ? actor.getEnd() : actor.getStart();
		player.blocking = true;
	}

	@Override
	public void pressDown( float x, float y )
	{
		region = sprite.castAnim.getFrame( player.speedX, player );
		// 16 * 8 gives a 128-unit square whose width is scaled by pushStrength.
		background.draw( x, y,
						 player.pushStrength * 16 * 8,
						 16 * 8, region );
	}

	@Override
	public void pressUp( float x, float y )
	{
		region = sprite.chargeAnim.getFrame( player.speedX, player );
		player.comboCount = 4;
		if ( player.phase >= 0 )
		{
			player.jumpHeight = 50f;
		}
		// Phases 4 and 5 draw 128 wide, shifted 10 units ahead. Phases 6 to 10 widen the draw to
		// 192. Any other phase draws 128 wide with no shift. At phase 7 with hitCount -1, the draw
		// is at x - 10 with width -192.
		if ( player.phase >= 4 && player.phase <= 5 )
		{
			background.draw( x + 10 * player.hitCount, y, player.hitCount * 128,
							 128, region );
		}
		else if ( player.phase >= 6 && player.phase <= 10 )
		{
			background.draw( x + 10 * player.hitCount, y,
							 player.hitCount * 192, 128, region );
		}
		else
		{
			background.draw( x, y,
							 player.hitCount * 128,
							 128, region );
		}
	}

	@Override
	public void dragBegin( float x, float y )
	{
		region = GameAssets.teleportStand;
		// dragBegin and dragEnd multiply by -1, so for the same pushStrength the teleport frames
		// get the opposite width sign from dragUpdate's land frame.
		background.draw( x, y,
						 player.pushStrength * -1 * 128,
						 128, region );
	}

	@Override
	public void dragUpdate( float x, float y )
	{
		region = sprite.landFrame;
		background.draw( x, y,
						 player.pushStrength * 128,
						 128, region );
	}

	@Override
	public void dragEnd( float x, float y )
	{
		region = GameAssets.teleportGround;
		background.draw( x, y,
						 player.pushStrength * -1 * 128,
						 128, region );
	}

	@Override
	public void hoverBegin( float x, float y )
	{
		region = sprite.grabAnim.getFrame( player.speedX, player );
		player.comboCount = 8;
		if ( player.phase >= 0 )
		{
			player.jumpHeight = 80f;
		}
		// Phases 8 to 12 draw the grab frame 128 by 192, rotated by 45 degrees times hitCount and
		// offset 32 units ahead.
		if ( player.phase >= 8 && player.phase <= 12 )
		{
			background.drawRotatedSprite( x + ( 8 * 4 * player.hitCount ),
									y, player.hitCount * 128,
									192, 45f * player.hitCount, region );
		}
		else
		{
			background.draw( x, y,
							 player.hitCount * 128,
							 128, region );
		}
	}

	@Override
	public void hoverEnd( float x, float y )
	{
		if ( player.actionId == 7 )
		{
			// Action 7 gives combo 4 and jump 200 on an ordinary level, or combo 3 and jump 30
			// when the level is special.
			if ( !level.special )
			{
				player.comboCount = 4;
				if ( player.phase >= 0 )
				{
					player.jumpHeight = 200f;
				}
			}
			else
			{
				if ( player.phase >= 0 )
				{
					player.jumpHeight = 30f;
				}
				player.comboCount = 3;
			}
		}
	}

	@Override
	public void tap( float x, float y )
	{
		region = sprite.attackAnim.getFrame( player.speedX, player );
		player.comboCount = 1;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void doubleTap( float x, float y )
	{
		region = sprite.jumpAnim.getFrame( player.speedX, player );
		player.comboCount = 2;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void flingStart( float x, float y )
	{
		region = sprite.hurtAnim.getFrame( player.speedX, player );
		player.comboCount = 1;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void flingEnd( float x, float y )
	{
		region = sprite.deathAnim.getFrame( player.speedX, player );
		player.comboCount = 4;
		if ( player.phase >= 0 )
		{
			player.jumpHeight = 30f;
		}

		// Phases 4 and 5 widen the death frame to 192; the height stays 128.
		if ( player.phase >= 4 && player.phase <= 5 )
		{
			background.draw( x, y,
							 player.hitCount * 192,
							 128, region );
		}
		else
		{
			background.draw( x, y,
							 player.hitCount * 128,
							 128, region );
		}
	}

	@Override
	public void holdStart( float x, float y )
	{
		region = sprite.blockAnim.getFrame( player.speedX, player );

		// Phases 2, 3 and 5 draw 192 wide, 64 units ahead. Phase 4 draws 384 wide, 160 ahead.
		// Other phases draw 128 wide, 32 ahead.
		if ( player.phase >= 2 && player.phase <= 3 )
		{
			background.draw( x + ( 8 * 8 * player.hitCount ), y,
							 player.hitCount * 192,
							 128, region );
		}
		else if ( player.phase == 4 )
		{
			background.draw( x + ( 8 * 20 * player.hitCount ), y,
							 player.hitCount * 384,
							 128, region );
		}
		else if ( player.phase == 5 )
		{
			// Phase 5 sets jump height 15 with no sign check, because phase 5 is already
			// non-negative.
			player.jumpHeight = 15f;
			background.draw( x + ( 8 * 8 * player.hitCount ), y,
							 player.hitCount * 192,
							 128, region );
		}
		else
		{
			background.draw( x + ( 8 * 4 * player.hitCount ), y,
							 player.hitCount * 128,
							 128, region );
		}
	}

	@Override
	public void reset()
	{
		background.beginBatch( texture );
	}

	@Override
	public void holdEnd( float x, float y )
	{
		// The stun frame is chosen by distanceTravelled here, not by level.alpha.
		region = sprite.stunAnim.getKeyFrame( player.distanceTravelled );
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void pause()
	{
		// pause disposes the atlas texture, and resume ends the batch that reset began.
		texture.dispose();
	}

	@Override
	public void resume()
	{
		background.endBatch();
	}

	@Override
	public void moveUp( float x, float y )
	{
		region = sprite.swingAnim.getFrame( level.alpha, player );
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void moveDown( float x, float y )
	{
		region = sprite.dashAnim.getFrame( level.alpha, player );
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void moveLeft( float x, float y )
	{
		// moveLeft, zoomOut and rotateLeft all draw the knockdown frame at the same size.
		region = sprite.knockdownFrame;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void moveRight( float x, float y )
	{
		region = sprite.guardFrame;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void zoomIn( float x, float y )
	{
		region = sprite.hitFrame;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void zoomOut( float x, float y )
	{
		region = sprite.knockdownFrame;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void rotateLeft( float x, float y )
	{
		region = sprite.knockdownFrame;
		background.draw( x, y, player.hitCount * 128, 128, region );
	}

	@Override
	public void rotateRight( float x, float y )
	{
		// rotateRight and scrollUp both draw the flinch frame scaled by pushStrength.
		region = sprite.flinchFrame;
		background.draw( x, y, player.pushStrength * 128, 128, region );
	}

	@Override
	public void scrollUp( float x, float y )
	{
		region = sprite.flinchFrame;
		background.draw( x, y, player.pushStrength * 128, 128, region );
	}

	@Override
	public void scrollDown( float x, float y )
	{
		region = sprite.rollFrame;
		background.draw( x, y, player.pushStrength * 128, 128, region );
	}

	@Override
	public void scrollLeft( float x, float y )
	{
		region = sprite.walkAnim.getKeyFrame( player.distanceTravelled );
		background.draw( x, y, player.hitCount * 128, 128, region );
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
		// setPosition draws the run frame at a fixed width of -128, while setScale below uses
		// +128.
		background.draw( x, y, -128f, 128f, region );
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
		background.draw( x, y, 128f, 128f, region );
	}
}
