/*
 * Supplies one hero's frames from a single sheet image. The constructor loads the image into a
 * Texture held in the inherited spriteSheet field, and each override cuts TextureRegions from it,
 * either alone or wrapped in an Animation whose first argument is a float. No result is cached, so
 * every call builds new region and Animation objects over the same texture. Several getters return
 * null, and some reuse another getter or the same regions.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class AlphonseSpriteSheet extends AnimationSet {
	/**
	 * super(game) runs first, so the inherited spriteSheet is assigned only after the parent
	 * constructor finishes; GL_NEAREST is the OpenGL nearest-neighbour filter constant, which
	 * keeps pixel edges hard when the texture is scaled.
	 */
	public AlphonseSpriteSheet(GameActivity game) {
		super(game);
		spriteSheet = new Texture(game, "alphonse.png", GLES20.GL_NEAREST);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Frames read along the sheet in 96-wide steps: the first starts at 928 on the 192 row,
		// and the rest continue from 0 to 384 on the 288 row. getSwimAnimation reuses these same
		// six regions.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 928, 192, 96, 96),
				new TextureRegion(spriteSheet, 0, 288, 96, 96),
				new TextureRegion(spriteSheet, 96, 288, 96, 96),
				new TextureRegion(spriteSheet, 192, 288, 96, 96),
				new TextureRegion(spriteSheet, 288, 288, 96, 96),
				new TextureRegion(spriteSheet, 384, 288, 96, 96));
	}

	@Override
	public Animation getWalkAnimation() {
		// These frames are 128 tall where the other animations use 96, and they step 96 across the
		// 384 row from 288 to 576.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 288, 384, 96, 128),
				new TextureRegion(spriteSheet, 384, 384, 96, 128),
				new TextureRegion(spriteSheet, 480, 384, 96, 128),
				new TextureRegion(spriteSheet, 576, 384, 96, 128));
	}

	@Override
	public Animation getGuardFrame() {
		// Ends on the region at 672, 288, which getBlockFrame uses as its first frame, so block
		// picks up where guard stops.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 480, 288, 96, 96),
				new TextureRegion(spriteSheet, 576, 288, 96, 96),
				new TextureRegion(spriteSheet, 672, 288, 96, 96));
	}

	@Override
	public Animation getKnockbackFrame() {
		// Uses 0.12f, the largest first argument in this class, for only two frames.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 768, 288, 96, 96),
				new TextureRegion(spriteSheet, 864, 288, 96, 96));
	}

	@Override
	public Animation getBlockFrame() {
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 672, 288, 96, 96),
				new TextureRegion(spriteSheet, 0, 384, 96, 96),
				new TextureRegion(spriteSheet, 96, 384, 96, 96),
				new TextureRegion(spriteSheet, 192, 384, 96, 96));
	}

	/**
	 * Returns null, so a caller must check before using the result.
	 */
	@Override
	public Animation getSkillAnimation() {
		return null;
	}

	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 640, 0, 96, 96),
				new TextureRegion(spriteSheet, 736, 0, 96, 96),
				new TextureRegion(spriteSheet, 832, 0, 96, 96),
				new TextureRegion(spriteSheet, 928, 0, 96, 96));
	}

	@Override
	public Animation getJumpAnimation() {
		// Jump and fall share the 96 row in 64-wide steps: jump takes 0 to 192 and
		// getFallAnimation takes 256 to 448.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 0, 96, 64, 96),
				new TextureRegion(spriteSheet, 64, 96, 64, 96),
				new TextureRegion(spriteSheet, 128, 96, 64, 96),
				new TextureRegion(spriteSheet, 192, 96, 64, 96));
	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 256, 96, 64, 96),
				new TextureRegion(spriteSheet, 320, 96, 64, 96),
				new TextureRegion(spriteSheet, 384, 96, 64, 96),
				new TextureRegion(spriteSheet, 448, 96, 64, 96));
	}

	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 512, 96, 96, 96),
				new TextureRegion(spriteSheet, 608, 96, 96, 96),
				new TextureRegion(spriteSheet, 704, 96, 96, 96));
	}

	@Override
	public Animation getCrouchAnimation() {
		// The last two frames wrap from the end of the 96 row to the start of the 192 row.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 800, 96, 64, 96),
				new TextureRegion(spriteSheet, 864, 96, 64, 96),
				new TextureRegion(spriteSheet, 928, 96, 64, 96),
				new TextureRegion(spriteSheet, 0, 192, 64, 96),
				new TextureRegion(spriteSheet, 64, 192, 64, 96));
	}

	@Override
	public Animation reset() {
		// A single-frame Animation, so it holds one pose.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 672, 192, 64, 96));
	}

	@Override
	public Animation getSlowAnimation() {
		// Same four regions and 0.1f as pause(); resume() continues the same row from 256 to 576,
		// and getRunAnimation picks it up at 640 with 96-wide cells.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96));
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 736, 192, 96, 96),
				new TextureRegion(spriteSheet, 832, 192, 96, 96));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Returns a new region at the same place as getPoisonFrame; getShieldFrame does the same.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 128, 192, 64, 96);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 192, 192, 64, 96);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 256, 192, 64, 96);
	}
	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 416, 192, 96, 96);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 320, 192, 96, 96);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 512, 192, 96, 96);
	}

	@Override
	public Animation pause() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96));
	}

	@Override
	public Animation resume() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 256, 0, 64, 96),
				new TextureRegion(spriteSheet, 320, 0, 64, 96),
				new TextureRegion(spriteSheet, 384, 0, 64, 96),
				new TextureRegion(spriteSheet, 448, 0, 64, 96),
				new TextureRegion(spriteSheet, 512, 0, 64, 96),
				new TextureRegion(spriteSheet, 576, 0, 64, 96));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 672, 384, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Both entries are the same region, so the animation shows one pose whichever frame is
		// picked.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 608, 192, 64, 96),
				new TextureRegion(spriteSheet, 608, 192, 64, 96));
	}

	@Override
	public Animation getSwimAnimation() {
		// Six of these regions match getSpecialAnimation; the 192 and 288 cells on the 288 row
		// appear twice before the last frame at 384.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 928, 192, 96, 96),
				new TextureRegion(spriteSheet, 0, 288, 96, 96),
				new TextureRegion(spriteSheet, 96, 288, 96, 96),
				new TextureRegion(spriteSheet, 192, 288, 96, 96),
				new TextureRegion(spriteSheet, 288, 288, 96, 96),
				new TextureRegion(spriteSheet, 192, 288, 96, 96),
				new TextureRegion(spriteSheet, 288, 288, 96, 96),
				new TextureRegion(spriteSheet, 384, 288, 96, 96));
	}

	@Override
	public TextureRegion getShadowFrame() {
		// getShadowFrame, clear and getPushFrame return null, so callers must handle an absent
		// region.
		return null;
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getPushFrame() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Covers the top-left corner of the sheet, overlapping the first frame of getSlowAnimation
		// and pause.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}
}
