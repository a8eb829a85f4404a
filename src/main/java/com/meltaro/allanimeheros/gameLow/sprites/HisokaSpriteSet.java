/*
 * Supplies a second character's sprites from its own sheet, built the same way as GajeelSpriteSet.
 * The constructor loads the sheet, each getter cuts regions from it, and getters with no artwork
 * return null. Region widths range from 32 to 128, so each sequence starts where the previous cell
 * ends rather than on a fixed grid. Every call builds new objects, so two calls never return the
 * same instance.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class HisokaSpriteSet extends AnimationSet 
{
	public HisokaSpriteSet(GameActivity game) 
	{
		super(game);
		// As in GajeelSpriteSet, the inherited field is set only after super(game) returns, and
		// the sheet is created with OpenGL's nearest-neighbour constant.
		spriteSheet = new Texture(game, "hisoka.png", GLES20.GL_NEAREST);
	}

	@Override
	public Animation getWalkAnimation() 
	{
		// Walking has no frames in this set, so callers must be ready for null here.
		return null;
	}

	@Override
	public Animation getGuardFrame() 
	{
		return null;
	}

	@Override
	public Animation getKnockbackFrame() 
	{
		return null;
	}

	@Override
	public Animation getBlockFrame() 
	{
		return null;
	}

	@Override
	public Animation getSkillAnimation() 
	{
		return null;
	}

	@Override
	public Texture getSpriteSheet() 
	{
		return this.spriteSheet;
	}

	@Override
	public Animation getRunAnimation() 
	{
		// Run and jump share 0.05f. Run covers 640 to 832 on row zero, and jump continues at 896
		// and 960, then 0 and 64 on the 64 row.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 640, 0, 64, 64), new TextureRegion(spriteSheet, 704, 0, 64, 64),
				new TextureRegion(spriteSheet, 768, 0, 64, 64), new TextureRegion(spriteSheet, 832, 0, 64, 64));
	}
	
	@Override
	public Animation getJumpAnimation() 
	{
		return new Animation(0.05f, new TextureRegion(spriteSheet, 896, 0, 64, 64), new TextureRegion(spriteSheet, 960, 0, 64, 64),
				new TextureRegion(spriteSheet, 0, 64, 64, 64), new TextureRegion(spriteSheet, 64, 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() 
	{
		return new Animation(0.1f, new TextureRegion(spriteSheet, 128, 64, 64, 64), new TextureRegion(spriteSheet, 192, 64, 64, 64),
				new TextureRegion(spriteSheet, 256, 64, 64, 64), new TextureRegion(spriteSheet, 320, 64, 64, 64), 
				new TextureRegion(spriteSheet, 384, 64, 64, 64)  );
	}

	@Override
	public Animation getHurtAnimation() 
	{
		// The first region is 64 wide and the next three are 128 wide, so they end at 768 + 128 =
		// 896, where reset() begins.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 448, 64, 64, 64), new TextureRegion(spriteSheet, 512, 64, 128, 64),
				new TextureRegion(spriteSheet, 640, 64, 128, 64), new TextureRegion(spriteSheet, 768, 64, 128, 64));
	}

	@Override
	public Animation reset() 
	{
		// The region at 0 on the 128 row appears seven times in a row, so that pose is held for
		// seven frames before the region at 64 ends the sequence.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 896, 64, 64, 64), new TextureRegion(spriteSheet, 960, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64), new TextureRegion(spriteSheet, 0, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64), new TextureRegion(spriteSheet, 0, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64), new TextureRegion(spriteSheet, 0, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64), new TextureRegion(spriteSheet, 64, 128, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() 
	{
		// Two regions at 768 and 832 on the 128 row, and resume() picks up at 896.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 768, 128, 64, 64), new TextureRegion(spriteSheet, 832, 128, 64, 64));
	}

	@Override
	public Animation pause() 
	{
		// The only sequence on the 320 row: four regions from 0 to 192.
		return new Animation(0.07f, new TextureRegion(spriteSheet, 0, 320, 64, 64), new TextureRegion(spriteSheet, 64, 320, 64, 64),
				new TextureRegion(spriteSheet, 128, 320, 64, 64), new TextureRegion(spriteSheet, 192, 320, 64, 64));
	}

	@Override
	public Animation resume() 
	{
		// Wraps from 896 and 960 on the 128 row to 0 and 64 on the 192 row.
		return new Animation(0.09f, new TextureRegion(spriteSheet, 896, 128, 64, 64), new TextureRegion(spriteSheet, 960, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 192, 64, 64), new TextureRegion(spriteSheet, 64, 192, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() 
	{
		return null;
	}

	@Override
	public TextureRegion getBurnFrame() 
	{
		// Burn, freeze, poison, blind, sleep and silence each take their own 64-wide cell from 128
		// to 448 on the 128 row. Blind at 320 sits before sleep at 384.
		return new TextureRegion(spriteSheet, 128, 128, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() 
	{
		return new TextureRegion(spriteSheet, 192, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() 
	{
		return new TextureRegion(spriteSheet, 256, 128, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() 
	{
		return null;
	}

	@Override
	public TextureRegion getSleepFrame() 
	{
		return new TextureRegion(spriteSheet, 384, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() 
	{
		return new TextureRegion(spriteSheet, 320, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() 
	{
		return new TextureRegion(spriteSheet, 448, 128, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() 
	{
		// The ten row-zero positions used by getSlowAnimation and getFrozenAnimation match those
		// in GajeelSpriteSet.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64), new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() 
	{
		return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(spriteSheet, 320, 0, 64, 64),
				new TextureRegion(spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64),
				new TextureRegion(spriteSheet, 512, 0, 64, 64), new TextureRegion(spriteSheet, 576, 0, 64, 64));
	}

	@Override
	public TextureRegion getDefeatFrame() 
	{
		return new TextureRegion(spriteSheet, 928, 256, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() 
	{
		// Fills 512 to 704 on the 128 row, between silence at 448 and getCrouchAnimation at 768.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 512, 128, 64, 64), new TextureRegion(spriteSheet, 576, 128, 64, 64),
				new TextureRegion(spriteSheet, 640, 128, 64, 64), new TextureRegion(spriteSheet, 704, 128, 64, 64));
	}
	
	@Override
	public Animation getSwimAnimation() 
	{
		return new Animation(0.05f, new TextureRegion(spriteSheet, 128, 192, 64, 64), new TextureRegion(spriteSheet, 192, 192, 64, 64),
				new TextureRegion(spriteSheet, 256, 192, 64, 64), new TextureRegion(spriteSheet, 320, 192, 64, 64));
	}

	@Override
	public TextureRegion getPushFrame() 
	{
		// This region and the one from clear() are 32 wide. They sit at 800 and 832, right where
		// getSpecialAnimation ends (736 + 64 = 800).
		return new TextureRegion(spriteSheet, 800, 256, 32, 64);
	}

	@Override
	public TextureRegion clear() 
	{
		return new TextureRegion(spriteSheet, 832, 256, 32, 64);
	}

	@Override
	public TextureRegion getShadowFrame() 
	{
		return null;
	}

	@Override
	public Animation getSpecialAnimation() 
	{
		// Sixteen regions of mixed width. On the 192 row, 640 + 96 = 736 and 736 + 128 = 864, and
		// the row ends at 864 + 128 = 992. The 256 row then runs 0, 96, 192, 288 (96 wide), 384
		// (128 wide), 512 (96 wide), and 608, 672, 736 (64 wide), ending at 800.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 384, 192, 64, 64), new TextureRegion(spriteSheet, 448, 192, 64, 64),
				new TextureRegion(spriteSheet, 512, 192, 64, 64), new TextureRegion(spriteSheet, 576, 192, 64, 64),
				new TextureRegion(spriteSheet, 640, 192, 96, 64), new TextureRegion(spriteSheet, 736, 192, 128, 64),
				new TextureRegion(spriteSheet, 864, 192, 128, 64), new TextureRegion(spriteSheet, 0, 256, 96, 64),
				new TextureRegion(spriteSheet, 96, 256, 96, 64), new TextureRegion(spriteSheet, 192, 256, 96, 64),
				new TextureRegion(spriteSheet, 288, 256, 96, 64), new TextureRegion(spriteSheet, 384, 256, 128, 64),
				new TextureRegion(spriteSheet, 512, 256, 96, 64), new TextureRegion(spriteSheet, 608, 256, 64, 64),
				new TextureRegion(spriteSheet, 672, 256, 64, 64), new TextureRegion(spriteSheet, 736, 256, 64, 64));
	}

	@Override
	public TextureRegion getAuraFrame() 
	{
		// Starts at 864, after the 32-wide region from clear() at 832. getDefeatFrame's cell
		// follows at 928.
		return new TextureRegion(spriteSheet, 864, 256, 64, 64);
	}
}
