/*
 * Supplies one character's sprite animations and still frames, all cut from a single texture that
 * the constructor loads. Each animation getter builds a new Animation from a fixed frame time and
 * a list of rectangles in that sheet. Each still-frame getter builds a new TextureRegion, so
 * nothing is cached between calls. Several getters return null and a few reuse another getter's
 * region. The texture lives in the inherited spriteSheet field, so it must be assigned before any
 * getter builds regions from it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class SeiyaAnimationSet extends AnimationSet {
	
	/*
	 * CONSTRUCTOR
	 */
	public SeiyaAnimationSet(GameActivity context) {
		// The base constructor runs before spriteSheet is assigned below, so anything it does
		// cannot see this sheet yet.
		super(context);
		// GL_NEAREST picks the closest texel instead of blending neighbours, which keeps pixel-art
		// edges sharp when sprites are scaled.
		spriteSheet = new Texture(context, "seiya.png", GLES20.GL_NEAREST);
		
	}

	@Override
	public Animation getRunAnimation() {
		// Five frames at 0.05 seconds take 0.25 seconds per pass; the strip runs from x 768 to 960
		// in the top band and continues at x 0 of the next 64-pixel band.
		float frameTime = 0.05f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 768, 0, 64, 64), 
				new TextureRegion(spriteSheet, 832, 0, 64, 64), 
				new TextureRegion(spriteSheet, 896, 0, 64, 64), 
				new TextureRegion(spriteSheet, 960, 0, 64, 64), 
				new TextureRegion(spriteSheet, 0, 64, 64, 64));
		
		return animation;
	}

	@Override
	public Animation getWalkAnimation() {
		// Frames are 96 wide and step by 96 (736, 832, 928), so three frames at 0.07 seconds give
		// 0.21 seconds per pass.
		float frameTime = 0.07f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 736, 320, 96, 64), 
				new TextureRegion(spriteSheet, 832, 320, 96, 64), 
				new TextureRegion(spriteSheet, 928, 320, 96, 64));
		
		return animation;
	}

	@Override
	public Animation getJumpAnimation() {
		// Widths mix 64 and 96, and each x is the previous x plus the previous width (128 + 64 =
		// 192, 192 + 96 = 288), so resizing one frame shifts every later offset; nine frames take
		// 0.36 seconds.
		float frameTime = 0.04f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 64, 64, 64, 64), 
				new TextureRegion(spriteSheet, 128, 64, 64, 64), 
				new TextureRegion(spriteSheet, 192, 64, 96, 64), 
				new TextureRegion(spriteSheet, 288, 64, 96, 64), 
				new TextureRegion(spriteSheet, 384, 64, 96, 64), 
				new TextureRegion(spriteSheet, 480, 64, 96, 64), 
				new TextureRegion(spriteSheet, 576, 64, 96, 64), 
				new TextureRegion(spriteSheet, 672, 64, 64, 64), 
				new TextureRegion(spriteSheet, 736, 64, 64, 64));
		
		return animation;
	}

	@Override
	public Animation getFallAnimation() {
		// Starts at x 800 in band 64, right where the last jump frame ends (736 + 64), then
		// continues at the start of band 128.
		float frameTime = 0.04f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 800, 64, 64, 64), 
				new TextureRegion(spriteSheet, 864, 64, 64, 64), 
				new TextureRegion(spriteSheet, 928, 64, 64, 64), 
				new TextureRegion(spriteSheet, 0, 128, 64, 64), 
				new TextureRegion(spriteSheet, 64, 128, 64, 64), 
				new TextureRegion(spriteSheet, 128, 128, 64, 64), 
				new TextureRegion(spriteSheet, 192, 128, 64, 64));
		
		return animation;
	}

	@Override
	public Animation getHurtAnimation() {
		// Continues band 128 from x 256, just past the last fall frame (192 + 64); the middle two
		// frames are 96 wide.
		float frameTime = 0.04f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 256, 128, 64, 64), 
				new TextureRegion(spriteSheet, 320, 128, 64, 64), 
				new TextureRegion(spriteSheet, 384, 128, 96, 64), 
				new TextureRegion(spriteSheet, 480, 128, 96, 64), 
				new TextureRegion(spriteSheet, 576, 128, 64, 64));
		
		return animation;
	}

	@Override
	public Animation getCrouchAnimation() {
		// Fifteen 96-wide frames at 0.04 seconds take 0.6 seconds, running from band 128 through
		// band 192 and ending at x 0 of band 256.
		float frameTime = 0.04f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 640, 128, 96, 64), 
				new TextureRegion(spriteSheet, 736, 128, 96, 64), 
				new TextureRegion(spriteSheet, 832, 128, 96, 64), 
				new TextureRegion(spriteSheet, 928, 128, 96, 64), 
				new TextureRegion(spriteSheet, 0, 192, 96, 64), 
				new TextureRegion(spriteSheet, 96, 192, 96, 64), 
				new TextureRegion(spriteSheet, 192, 192, 96, 64), 
				new TextureRegion(spriteSheet, 288, 192, 96, 64), 
				new TextureRegion(spriteSheet, 384, 192, 96, 64), 
				new TextureRegion(spriteSheet, 480, 192, 96, 64), 
				new TextureRegion(spriteSheet, 576, 192, 96, 64), 
				new TextureRegion(spriteSheet, 672, 192, 96, 64), 
				new TextureRegion(spriteSheet, 768, 192, 96, 64), 
				new TextureRegion(spriteSheet, 864, 192, 96, 64), 
				new TextureRegion(spriteSheet, 0, 256, 96, 64));
		
		return animation;
	}

	@Override
	public Animation getGuardFrame() {
		// Frames are 128 by 128, twice the usual height, and fill band 384 to 512 from x 0 to 768.
		float frameTime = 0.07f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 0, 384, 128, 128), 
				new TextureRegion(spriteSheet, 128, 384, 128, 128), 
				new TextureRegion(spriteSheet, 256, 384, 128, 128), 
				new TextureRegion(spriteSheet, 384, 384, 128, 128), 
				new TextureRegion(spriteSheet, 512, 384, 128, 128), 
				new TextureRegion(spriteSheet, 640, 384, 128, 128));
		
		return animation;
	}

	@Override
	public Animation getKnockbackFrame() {
		// Returns null here and in the getters for block, skill, cast, freeze and shadow, so
		// callers must handle a missing animation or frame.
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
	public Texture getSpriteSheet() {
		return this.spriteSheet;
	}


	@Override
	public Animation getSpecialAnimation() {
		// Frames repeat to hold poses: the 544 and 640 pair plays twice, and x 352 appears six
		// times, holding that pose for 0.3 seconds; the sixteen frames take 0.8 seconds in all.
		float frameTime = 0.05f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 544, 320, 96, 64),
				new TextureRegion(spriteSheet, 640, 320, 96, 64),
				new TextureRegion(spriteSheet, 544, 320, 96, 64),
				new TextureRegion(spriteSheet, 640, 320, 96, 64),
				new TextureRegion(spriteSheet, 96, 320, 64, 64), 
				new TextureRegion(spriteSheet, 160, 320, 64, 64), 
				new TextureRegion(spriteSheet, 224, 320, 64, 64), 
				new TextureRegion(spriteSheet, 288, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 416, 320, 64, 64), 
				new TextureRegion(spriteSheet, 480, 320, 64, 64));
		
		return animation;
	}

	@Override
	public TextureRegion getCastFrame() {
		return null;
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return null;
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}

	@Override
	public Animation reset() {
		// Two frames at 0.07 seconds, taken from band 256 just after the still frames used by the
		// status getters.
		float frameTime = 0.07f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 736, 256, 64, 64), 
				new TextureRegion(spriteSheet, 800, 256, 64, 64));
		
		return animation;
	}

	@Override
	public Animation pause() {
		// Eight 64-pixel frames from x 768 in bands 384 and 448, to the right of where the guard
		// frames end (640 + 128).
		float frameTime = 0.06f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 768, 384, 64, 64), 
				new TextureRegion(spriteSheet, 832, 384, 64, 64), 
				new TextureRegion(spriteSheet, 896, 384, 64, 64), 
				new TextureRegion(spriteSheet, 960, 384, 64, 64), 
				new TextureRegion(spriteSheet, 768, 448, 64, 64), 
				new TextureRegion(spriteSheet, 832, 448, 64, 64), 
				new TextureRegion(spriteSheet, 896, 448, 64, 64), 
				new TextureRegion(spriteSheet, 960, 448, 64, 64));
		
		return animation;
	}

	@Override
	public Animation resume() {
		// A single frame, so the animation shows one still image however long it plays.
		float frameTime = 0.1f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 960, 256, 64, 64));
		
		return animation;
	}

	@Override
	public TextureRegion getPoisonFrame() {
		// Poison and silence both delegate to getBlindFrame, so changing that rectangle changes
		// all three.
		return getBlindFrame();
	}

	@Override
	public TextureRegion getShieldFrame() {
		return new TextureRegion(spriteSheet, 96, 256, 64, 64);
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 160, 256, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 224, 256, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return getBlindFrame();
	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 352, 256, 64, 64);
	}

	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 288, 256, 64, 64);
	}

	@Override
	public TextureRegion clear() {
		// The status still frames step through band 256 in 64-pixel columns: shield 96, sleep 160,
		// blind 224, push 288, defeat 352, this one 416.
		return new TextureRegion(spriteSheet, 416, 256, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		// Four frames at the start of band 0, which slow, frozen and run share in that order from
		// x 0.
		float frameTime = 0.1f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 0, 0, 64, 64), 
				new TextureRegion(spriteSheet, 64, 0, 64, 64), 
				new TextureRegion(spriteSheet, 128, 0, 64, 64), 
				new TextureRegion(spriteSheet, 192, 0, 64, 64));
		
		return animation;
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight frames from x 256 to 704 at 0.1 seconds, 0.8 seconds per pass, ending where the
		// run frames begin at 768.
		float frameTime = 0.1f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 256, 0, 64, 64), 
				new TextureRegion(spriteSheet, 320, 0, 64, 64), 
				new TextureRegion(spriteSheet, 384, 0, 64, 64), 
				new TextureRegion(spriteSheet, 448, 0, 64, 64), 
				new TextureRegion(spriteSheet, 512, 0, 64, 64), 
				new TextureRegion(spriteSheet, 576, 0, 64, 64), 
				new TextureRegion(spriteSheet, 640, 0, 64, 64), 
				new TextureRegion(spriteSheet, 704, 0, 64, 64));
		
		return animation;
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Taken from x 960 in band 192, directly after the last 96-wide crouch frame in that band
		// (864 + 96).
		return new TextureRegion(spriteSheet, 960, 192, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		float frameTime = 0.1f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 480, 256, 64, 64), 
				new TextureRegion(spriteSheet, 544, 256, 64, 64), 
				new TextureRegion(spriteSheet, 608, 256, 64, 64), 
				new TextureRegion(spriteSheet, 672, 256, 64, 64));
		
		return animation;
	}

	@Override
	public Animation getSwimAnimation() {
		// Alternates two 96-wide frames twice, then reuses the 64-wide band-320 frames that
		// getSpecialAnimation also plays, without its held pose; eleven frames at 0.05 seconds
		// take 0.55 seconds.
		float frameTime = 0.05f;
		Animation animation = new Animation(
				frameTime, 
				new TextureRegion(spriteSheet, 864, 256, 96, 64), 
				new TextureRegion(spriteSheet, 0, 320, 96, 64), 
				new TextureRegion(spriteSheet, 864, 256, 96, 64), 
				new TextureRegion(spriteSheet, 0, 320, 96, 64), 
				new TextureRegion(spriteSheet, 96, 320, 64, 64), 
				new TextureRegion(spriteSheet, 160, 320, 64, 64), 
				new TextureRegion(spriteSheet, 224, 320, 64, 64), 
				new TextureRegion(spriteSheet, 288, 320, 64, 64), 
				new TextureRegion(spriteSheet, 352, 320, 64, 64), 
				new TextureRegion(spriteSheet, 416, 320, 64, 64), 
				new TextureRegion(spriteSheet, 480, 320, 64, 64));
		
		return animation;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Same rectangle as the first frame of getSlowAnimation.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}
}
