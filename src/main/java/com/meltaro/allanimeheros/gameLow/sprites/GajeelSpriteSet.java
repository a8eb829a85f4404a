/*
 * Supplies one character's sprites from a single sheet that the constructor loads. Every getter
 * cuts regions from that shared Texture and either returns one region or wraps several in a new
 * Animation with a leading float value. Getters with no artwork return null. Most regions step by
 * 64, with wider 96, 128 and 160 cells in some sequences, so each getter's regions start where a
 * neighbouring getter's end. Nothing is cached, and every getter depends on spriteSheet having
 * been set by the constructor.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class GajeelSpriteSet extends AnimationSet
{

	public GajeelSpriteSet(GameActivity game) 
	{
		super(game);
		// spriteSheet is inherited and is assigned only after super(game) returns, so it is still
		// unset while the superclass constructor runs. GL_NEAREST is OpenGL's nearest-neighbour
		// filter constant.
		spriteSheet = new Texture(game, "gajeel.png", GLES20.GL_NEAREST);
	}

	@Override
	public Animation getWalkAnimation() 
	{
		// Nine regions whose first argument steps by 64 from 64 to 576 while the second stays at
		// 256. Its 0.04f, shared with getSwimAnimation, is the lowest leading value in this class.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 64, 256, 64, 64), new TextureRegion(spriteSheet, 128, 256, 64, 64), 
				new TextureRegion(spriteSheet, 192, 256, 64, 64), new TextureRegion(spriteSheet, 256, 256, 64, 64), 
				new TextureRegion(spriteSheet, 320, 256, 64, 64), new TextureRegion(spriteSheet, 384, 256, 64, 64), 
				new TextureRegion(spriteSheet, 448, 256, 64, 64), new TextureRegion(spriteSheet, 512, 256, 64, 64), 
				new TextureRegion(spriteSheet, 576, 256, 64, 64));
	}

	@Override
	public Animation getGuardFrame() 
	{
		// Returns null, as several getters below do, so callers must check the result before using
		// it.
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
		// Hands back the field itself, the same Texture every region here is cut from.
		return this.spriteSheet;
	}

	@Override
	public Animation getRunAnimation() 
	{
		// Starts at 640 on row zero, right after the last getFrozenAnimation region at 576, and
		// getJumpAnimation carries on from 832 to 960.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 640, 0, 64, 64), new TextureRegion(spriteSheet, 704, 0, 64, 64), 
				new TextureRegion(spriteSheet, 768, 0, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() 
	{
		return new Animation(0.06f, new TextureRegion(spriteSheet, 832, 0, 64, 64), new TextureRegion(spriteSheet, 896, 0, 64, 64),
				new TextureRegion(spriteSheet, 960, 0, 64, 64));
	}

	@Override
	public Animation getFallAnimation() 
	{
		// The fifth region is 96 wide, so the sixth begins at 256 + 96 = 352 and getHurtAnimation
		// resumes at 352 + 64 = 416.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 0, 64, 64, 64), new TextureRegion(spriteSheet, 64, 64, 64, 64),
				new TextureRegion(spriteSheet, 128, 64, 64, 64), new TextureRegion(spriteSheet, 192, 64, 64, 64),
				new TextureRegion(spriteSheet, 256, 64, 96, 64), new TextureRegion(spriteSheet, 352, 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() 
	{
		return new Animation(0.06f, new TextureRegion(spriteSheet, 416, 64, 64, 64), new TextureRegion(spriteSheet, 480, 64, 64, 64),
				new TextureRegion(spriteSheet, 544, 64, 64, 64), new TextureRegion(spriteSheet, 608, 64, 64, 64),
				new TextureRegion(spriteSheet, 672, 64, 64, 64));
	}

	@Override
	public Animation reset() 
	{
		// After 928 the sequence moves to the 128 row, where five regions are 128 wide (0, 128,
		// 256, 384, 512) and a 64-wide one at 640 closes it. The first four regions and the last
		// are also used by getSpecialAnimation.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 736, 64, 64, 64), new TextureRegion(spriteSheet, 800, 64, 64, 64),
				new TextureRegion(spriteSheet, 864, 64, 64, 64), new TextureRegion(spriteSheet, 928, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 128, 64), new TextureRegion(spriteSheet, 128, 128, 128, 64),
				new TextureRegion(spriteSheet, 256, 128, 128, 64), new TextureRegion(spriteSheet, 384, 128, 128, 64), 
				new TextureRegion(spriteSheet, 512, 128, 128, 64), new TextureRegion(spriteSheet, 640, 128, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() 
	{
		return new Animation(0.1f, new TextureRegion(spriteSheet, 128, 192, 64, 64), new TextureRegion(spriteSheet, 192, 192, 64, 64), 
				new TextureRegion(spriteSheet, 256, 192, 64, 64), new TextureRegion(spriteSheet, 320, 192, 64, 64),
				new TextureRegion(spriteSheet, 384, 192, 64, 64), new TextureRegion(spriteSheet, 448, 192, 64, 64));
	}

	@Override
	public Animation pause() 
	{
		return new Animation(0.08f, new TextureRegion(spriteSheet, 704, 256, 64, 64), new TextureRegion(spriteSheet, 768, 256, 64, 64),
				new TextureRegion(spriteSheet, 832, 256, 64, 64), new TextureRegion(spriteSheet, 896, 256, 64, 64),
				new TextureRegion(spriteSheet, 960, 256, 64, 64));
	}

	@Override
	public Animation resume() 
	{
		// Holds a single region, so this Animation has only one frame.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 512, 192, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() 
	{
		return null;
	}

	@Override
	public TextureRegion getBurnFrame() 
	{
		// Same cell as getPoisonFrame (704 on the 128 row), so both return identical regions.
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() 
	{
		return new TextureRegion(spriteSheet, 768, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() 
	{
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() 
	{
		return null;
	}

	@Override
	public TextureRegion getSleepFrame() 
	{
		return new TextureRegion(spriteSheet, 896, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() 
	{
		return new TextureRegion(spriteSheet, 832, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() 
	{
		return new TextureRegion(spriteSheet, 960, 128, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() 
	{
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
		return new TextureRegion(spriteSheet, 640, 256, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() 
	{
		return new Animation(0.12f, new TextureRegion(spriteSheet, 0, 192, 64, 64), new TextureRegion(spriteSheet, 64, 192, 64, 64));
	}

	@Override
	public Animation getSwimAnimation() 
	{
		// Fourteen regions: 576 through 960 once, then the 832, 896, 960 triple twice more, so
		// that triple plays three times before the closing region at 0 on the 256 row.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 576, 192, 64, 64), new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64), new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 832, 192, 64, 64), new TextureRegion(spriteSheet, 896, 192, 64, 64),
				new TextureRegion(spriteSheet, 960, 192, 64, 64), new TextureRegion(spriteSheet, 832, 192, 64, 64),
				new TextureRegion(spriteSheet, 896, 192, 64, 64), new TextureRegion(spriteSheet, 960, 192, 64, 64),
				new TextureRegion(spriteSheet, 832, 192, 64, 64), new TextureRegion(spriteSheet, 896, 192, 64, 64),
				new TextureRegion(spriteSheet, 960, 192, 64, 64), new TextureRegion(spriteSheet, 0, 256, 64, 64));
	}

	@Override
	public TextureRegion getPushFrame() 
	{
		return null;
	}

	@Override
	public TextureRegion clear() 
	{
		return null;
	}

	@Override
	public TextureRegion getShadowFrame() 
	{
		return null;
	}

	@Override
	public Animation getSpecialAnimation() 
	{
		// Opens with the same four regions as reset(), then six 160 by 160 regions at 0, 160, 320,
		// 480, 640 and 800 on the 320 row, the last ending at 960. It closes on the region that
		// reset() ends with.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 736, 64, 64, 64), new TextureRegion(spriteSheet, 800, 64, 64, 64),
				new TextureRegion(spriteSheet, 864, 64, 64, 64), new TextureRegion(spriteSheet, 928, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 320, 160, 160), new TextureRegion(spriteSheet, 160, 320, 160, 160),
				new TextureRegion(spriteSheet, 320, 320, 160, 160), new TextureRegion(spriteSheet, 480, 320, 160, 160),
				new TextureRegion(spriteSheet, 640, 320, 160, 160), new TextureRegion(spriteSheet, 800, 320, 160, 160), 
				new TextureRegion(spriteSheet, 640, 128, 64, 64));
	}

	@Override
	public TextureRegion getAuraFrame() 
	{
		// Same cell as the first frame of getSlowAnimation.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}
}
