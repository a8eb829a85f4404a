/*
 * Loads one sprite sheet for the character and cuts it into the poses an AnimationSet asks for:
 * each getter builds a new Animation or TextureRegion from fixed rectangles of the shared sheet
 * texture. The sheet is loaded once, in the constructor, and every getter reads it, so no getter
 * can be used before construction finishes. Several poses have no art and return null, and a few
 * getters reuse another getter's region.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class ByakuyaSprites extends AnimationSet {
    /**
     * The only texture used by this set; getSpriteSheet hands the same instance to callers.
     */
    Texture sheet;

	public ByakuyaSprites(GameActivity activity) {
		super(activity);

		// GL_NEAREST filtering keeps the pixel-art frames sharp instead of blending neighbouring
		// texels when scaled.
		sheet = new Texture(activity, "byakuya.png", GL10.GL_NEAREST);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Fourteen 64-wide frames along one row, stepping the first number by 64 from 0 to 832; a
		// fresh Animation is created on every call, so callers that want one shared playback state
		// should keep the returned object.
		return new Animation(0.03f,
			new TextureRegion(sheet, 0, 416, 64, 64),
			new TextureRegion(sheet, 64, 416, 64, 64),
			new TextureRegion(sheet, 128, 416, 64, 64),
			new TextureRegion(sheet, 192, 416, 64, 64),
			new TextureRegion(sheet, 256, 416, 64, 64),
			new TextureRegion(sheet, 320, 416, 64, 64),
			new TextureRegion(sheet, 384, 416, 64, 64),
			new TextureRegion(sheet, 448, 416, 64, 64),
			new TextureRegion(sheet, 512, 416, 64, 64),
			new TextureRegion(sheet, 576, 416, 64, 64),
			new TextureRegion(sheet, 640, 416, 64, 64),
			new TextureRegion(sheet, 704, 416, 64, 64),
			new TextureRegion(sheet, 768, 416, 64, 64),
			new TextureRegion(sheet, 832, 416, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Walk frames are larger than most others here, 128 by 96, six of them stepping by 128
		// across the row.
		return new Animation(0.1f,
			new TextureRegion(sheet, 0, 320, 128, 96),
			new TextureRegion(sheet, 128, 320, 128, 96),
			new TextureRegion(sheet, 256, 320, 128, 96),
			new TextureRegion(sheet, 384, 320, 128, 96),
			new TextureRegion(sheet, 512, 320, 128, 96),
			new TextureRegion(sheet, 640, 320, 128, 96));
	}

	@Override
	public Animation getGuardFrame() {
		// The last region is listed twice, so the final guard pose stays on screen for two frame
		// slots instead of one.
		return new Animation(0.1f,
			new TextureRegion(sheet, 576, 256, 64, 64),
			new TextureRegion(sheet, 640, 256, 64, 64),
			new TextureRegion(sheet, 640, 256, 64, 64));
	}

	@Override
	public Animation getKnockbackFrame() {
		// These knockback frames are 64 by 128, taller than the usual 64 by 64 cells.
		return new Animation(0.05f,
			new TextureRegion(sheet, 832, 288, 64, 128),
			new TextureRegion(sheet, 896, 288, 64, 128),
			new TextureRegion(sheet, 960, 288, 64, 128));
	}

	@Override
	public Animation getBlockFrame() {
		// No block art exists for this character; callers receive null here and from the other
		// null-returning getters below.
		return null;
	}

	@Override
	public Animation getSkillAnimation() {
		return null;
	}

	@Override
	public Texture getSpriteSheet() {
		return sheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Run, jump, fall, hurt and reset all use 96 by 64 cells, ten per row, since 10 × 96 = 960
		// across.
		return new Animation(0.03f,
			new TextureRegion(sheet, 192, 0, 96, 64),
			new TextureRegion(sheet, 288, 0, 96, 64),
			new TextureRegion(sheet, 384, 0, 96, 64),
			new TextureRegion(sheet, 480, 0, 96, 64),
			new TextureRegion(sheet, 576, 0, 96, 64),
			new TextureRegion(sheet, 672, 0, 96, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// The sequence wraps rows: after the cell at 864 on the first row, the next frame starts
		// at 0 on the row 64 lower, because 864 + 96 reaches the row's end at 960.
		return new Animation(0.03f,
			new TextureRegion(sheet, 768, 0, 96, 64),
			new TextureRegion(sheet, 864, 0, 96, 64),
			new TextureRegion(sheet, 0, 64, 96, 64),
			new TextureRegion(sheet, 96, 64, 96, 64),
			new TextureRegion(sheet, 192, 64, 96, 64),
			new TextureRegion(sheet, 288, 64, 96, 64));
	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(0.03f,
			new TextureRegion(sheet, 384, 64, 96, 64),
			new TextureRegion(sheet, 480, 64, 96, 64),
			new TextureRegion(sheet, 576, 64, 96, 64),
			new TextureRegion(sheet, 672, 64, 96, 64),
			new TextureRegion(sheet, 768, 64, 96, 64),
			new TextureRegion(sheet, 864, 64, 96, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.03f,
			new TextureRegion(sheet, 0, 128, 96, 64),
			new TextureRegion(sheet, 96, 128, 96, 64),
			new TextureRegion(sheet, 192, 128, 96, 64),
			new TextureRegion(sheet, 288, 128, 96, 64),
			new TextureRegion(sheet, 384, 128, 96, 64),
			new TextureRegion(sheet, 480, 128, 96, 64),
			new TextureRegion(sheet, 576, 128, 96, 64),
			new TextureRegion(sheet, 672, 128, 96, 64),
			new TextureRegion(sheet, 768, 128, 96, 64));
	}

	@Override
	public Animation reset() {
		// Continues right after the hurt frames, taking the last cell of that row at 864 and then
		// wrapping to 0 on the following row.
		return new Animation(0.03f,
			new TextureRegion(sheet, 864, 128, 96, 64),
			new TextureRegion(sheet, 0, 192, 96, 64),
			new TextureRegion(sheet, 96, 192, 96, 64),
			new TextureRegion(sheet, 192, 192, 96, 64),
			new TextureRegion(sheet, 288, 192, 96, 64),
			new TextureRegion(sheet, 384, 192, 96, 64),
			new TextureRegion(sheet, 480, 192, 96, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.2f,
			new TextureRegion(sheet, 192, 256, 64, 64),
			new TextureRegion(sheet, 256, 256, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Cast shares the poison region rather than having its own art, but still gets a new
		// TextureRegion object per call.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(sheet, 576, 192, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(sheet, 640, 192, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(sheet, 704, 192, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		// Shield reuses the poison region in the same way as the cast frame.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(sheet, 832, 192, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(sheet, 768, 192, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(sheet, 896, 192, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		return new Animation(0.1f,
			new TextureRegion(sheet, 0, 0, 64, 64),
			new TextureRegion(sheet, 64, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		// A single-frame animation, so the pose never changes however long it plays.
		return new Animation(0.1f,
			new TextureRegion(sheet, 128, 0, 64, 64));
	}

	@Override
	public Animation pause() {
		// Sixteen 64-wide frames cover this row from 0 to 1024, the widest row read by this class.
		return new Animation(0.06f,
			new TextureRegion(sheet, 0, 480, 64, 64),
			new TextureRegion(sheet, 64, 480, 64, 64),
			new TextureRegion(sheet, 128, 480, 64, 64),
			new TextureRegion(sheet, 192, 480, 64, 64),
			new TextureRegion(sheet, 256, 480, 64, 64),
			new TextureRegion(sheet, 320, 480, 64, 64),
			new TextureRegion(sheet, 384, 480, 64, 64),
			new TextureRegion(sheet, 448, 480, 64, 64),
			new TextureRegion(sheet, 512, 480, 64, 64),
			new TextureRegion(sheet, 576, 480, 64, 64),
			new TextureRegion(sheet, 640, 480, 64, 64),
			new TextureRegion(sheet, 704, 480, 64, 64),
			new TextureRegion(sheet, 768, 480, 64, 64),
			new TextureRegion(sheet, 832, 480, 64, 64),
			new TextureRegion(sheet, 896, 480, 64, 64),
			new TextureRegion(sheet, 960, 480, 64, 64));
	}

	@Override
	public Animation resume() {
		return new Animation(0.1f,
			new TextureRegion(sheet, 320, 256, 64, 64),
			new TextureRegion(sheet, 384, 256, 64, 64),
			new TextureRegion(sheet, 448, 256, 64, 64));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(sheet, 0, 544, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Wraps from the cell at 960 on one row to 0 on the next row 64 lower.
		return new Animation(0.12f,
			new TextureRegion(sheet, 960, 192, 64, 64),
			new TextureRegion(sheet, 0, 256, 64, 64),
			new TextureRegion(sheet, 64, 256, 64, 64),
			new TextureRegion(sheet, 128, 256, 64, 64));
	}
	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}
	@Override
	public Animation getSwimAnimation() {
		// All seven regions are the same cell, so this animation shows one still pose for seven
		// frame slots.
		return new Animation(0.03f,
			new TextureRegion(sheet, 512, 256, 64, 64),
			new TextureRegion(sheet, 512, 256, 64, 64),
			new TextureRegion(sheet, 512, 256, 64, 64),
			new TextureRegion(sheet, 512, 256, 64, 64),
			new TextureRegion(sheet, 512, 256, 64, 64),
			new TextureRegion(sheet, 512, 256, 64, 64),
			new TextureRegion(sheet, 512, 256, 64, 64));
	}
	@Override
	public TextureRegion getPushFrame() {
		return null;
	}
	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Shares the bottom row with the defeat frame, one 64-wide cell to its right.
		return new TextureRegion(sheet, 64, 544, 64, 64);
	}
}
