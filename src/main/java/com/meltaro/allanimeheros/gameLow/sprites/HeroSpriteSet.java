/*
 * Builds every animation and still frame for one hero from a single sprite sheet loaded in the
 * constructor, through the getters AnimationSet declares. Each getter constructs a fresh Animation
 * or TextureRegion cut from spriteSheet at fixed offsets, so nothing is cached and repeated calls
 * return new objects. Getters with no art on this sheet return null, and code that reads them has
 * to expect that. Cuts mostly follow one another: a cut's second argument is usually the previous
 * cut's second plus its third, wrapping to 0 on a new row.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class HeroSpriteSet extends AnimationSet {

	
	/**
	 * Loads the sheet with GL_NEAREST filtering, which samples the closest texel instead of
	 * blending neighbours when scaled; every getter reads the spriteSheet set here.
	 */
	public HeroSpriteSet(GameActivity activity) {
		super(activity);
		spriteSheet = new Texture(activity, "toshiro.png", GL10.GL_NEAREST);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Traces the stepping rule: 480+64=544, 544+96=640, 640+128=768, 768+128=896, and after
		// 896+128 it restarts at 0 on 384, which is 320 plus the fourth argument 64. The cuts at 0
		// and 128 on row 384 appear twice, giving ten frames from eight cuts.
		return new Animation(0.06f,
				new TextureRegion(spriteSheet, 480.0f, 320.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 544.0f, 320.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 640.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 768.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 384.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 384.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 384.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 384.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 256.0f, 384.0f, 128.0f, 64.0f));
	}

	@Override
	public Animation getGuardFrame() {
		// Five cuts stepping by 96 along 384, the only animation here with 96 as both the third
		// and fourth arguments; its last cut ends at 768+96=864, where getDefeatFrame starts.
		return new Animation(0.06f,
				new TextureRegion(spriteSheet, 384.0f, 384.0f, 96.0f, 96.0f),
				new TextureRegion(spriteSheet, 480.0f, 384.0f, 96.0f, 96.0f),
				new TextureRegion(spriteSheet, 576.0f, 384.0f, 96.0f, 96.0f),
				new TextureRegion(spriteSheet, 672.0f, 384.0f, 96.0f, 96.0f),
				new TextureRegion(spriteSheet, 768.0f, 384.0f, 96.0f, 96.0f));
	}

	/**
	 * Returns null, as the block, skill, walk, cast, shield and aura getters also do; any caller
	 * of these seven must handle null.
	 */
	@Override
	public Animation getKnockbackFrame() {
		return null;
	}

	@Override
	public Animation getBlockFrame() {
		return null;
	}

	@Override
	public Animation getSkillAnimation() {
		return null;
	}

	@Override
	public Animation getWalkAnimation() {
		return null;
	}

	@Override
	public Animation getRunAnimation() {
		// Starts at 768 on row 0, right after the slow and frozen cuts end, and wraps after
		// 896+128 to 0 on row 64.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 768.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 832.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 0.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 64.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 224.0f, 64.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getJumpAnimation() {
		// Steps 288, 352, 416, then from 416+96=512 jumps to 608, stepping over the 512 cut that
		// clear returns.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 288.0f, 64.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 352.0f, 64.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 416.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 608.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 704.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 64.0f, 96.0f, 64.0f));
	}

	@Override
	public Animation getFallAnimation() {
		// Wraps to 0 on row 128 after the 896 cut, then continues 128, 256, 352, 448.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 128.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 128.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 256.0f, 128.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 352.0f, 128.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 448.0f, 128.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getHurtAnimation() {
		// Picks up at 512 on row 128, where getFallAnimation's last cut (448 plus 64) ends, and
		// runs ten frames into row 192.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 512.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 576.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 640.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 704.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 768.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 832.0f, 128.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 192.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 192.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 256.0f, 192.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 384.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation reset() {
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 448.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 512.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 576.0f, 192.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 192.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 192.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Two cuts with 0.12f, the largest first argument in this set.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 704.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 768.0f, 256.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation pause() {
		// Eight cuts on row 448 that jump from 320 to 864; its first cut has the same offsets as
		// the one getShadowFrame returns.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 0.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 64.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 192.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 256.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 320.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 864.0f, 448.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 928.0f, 448.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation resume() {
		// Like pause, a lifecycle-named method that returns an Animation, here of two cuts on row
		// 256.
		return new Animation(0.09f,
				new TextureRegion(spriteSheet, 576.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 640.0f, 256.0f, 64.0f, 64.0f));
	}

	/**
	 * Unlike the other getters, this returns the same Texture instance on every call.
	 */
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public TextureRegion getCastFrame() {
		return null;
	}

	/**
	 * Sits at 960 on row 192, right after reset's last cut (896 plus 64).
	 */
	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 960.0f, 192.0f, 64.0f, 64.0f);
	}

	/**
	 * The status stills at 0, 64, 128, 192 and 256 on row 256 belong to freeze, poison, blind,
	 * sleep and silence in that order, and getVictoryAnimation continues from 320.
	 */
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 0.0f, 256.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 64.0f, 256.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return null;
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 192.0f, 256.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 128.0f, 256.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 256.0f, 256.0f, 64.0f, 64.0f);
	}

	/**
	 * Slow and frozen together cover row 0 from 0 to 704 in steps of 64.
	 */
	@Override
	public Animation getSlowAnimation() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 0.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 64.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 192.0f, 0.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 256.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 320.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 384.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 448.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 512.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 576.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 640.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 704.0f, 0.0f, 64.0f, 64.0f));
	}

	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 928.0f, 384.0f, 64.0f, 64.0f);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 320.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 384.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 448.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 512.0f, 256.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getSwimAnimation() {
		// The cuts at 64, 192 and 320 on row 320 are each listed twice in a row, so they hold for
		// two frame slots: eleven frames from eight cuts.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 832.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 960.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 320.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 64.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 64.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 192.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 192.0f, 320.0f, 128.0f, 64.0f),
				new TextureRegion(spriteSheet, 320.0f, 320.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 320.0f, 320.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 416.0f, 320.0f, 64.0f, 64.0f));
	}

	/**
	 * Returns a TextureRegion despite its name; it is the 512 cut on row 64 that getJumpAnimation
	 * steps over.
	 */
	@Override
	public TextureRegion clear() {
		return new TextureRegion(spriteSheet, 512.0f, 64.0f, 96.0f, 64.0f);
	}

	@Override
	public TextureRegion getShadowFrame() {
		return new TextureRegion(spriteSheet, 0.0f, 448.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getAuraFrame() {
		return null;
	}

	/**
	 * Sits at 864 on row 384, after the guard cuts and next to the push frame at 928.
	 */
	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 864.0f, 384.0f, 64.0f, 64.0f);
	}
	
}
