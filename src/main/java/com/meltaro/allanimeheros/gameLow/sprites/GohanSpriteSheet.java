/*
 * Supplies every pose and animation of one character from a single texture, "gohan_1.png", loaded
 * once in the constructor into the inherited spriteSheet field. Each getter cuts TextureRegion
 * rectangles out of that texture, mostly on a 64-pixel grid where x = column*64 and y = row*64,
 * and wraps multi-frame poses in an Animation with a fixed per-frame duration. Nothing is cached:
 * every call allocates new regions and a new Animation. The getters therefore depend only on
 * spriteSheet having been set by the constructor.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class GohanSpriteSheet extends AnimationSet {
	
	/**
	 * Loads the sheet with GL_NEAREST filtering, so scaled sprites sample the closest texel rather
	 * than blending neighbours. Every getter below reads spriteSheet, so it must be assigned here
	 * before any getter runs.
	 */
	public GohanSpriteSheet(GameActivity act) {
		super(act);
		spriteSheet = new Texture(act, "gohan_1.png", GLES20.GL_NEAREST);
	}

	@Override
	public Animation getRunAnimation() {
		// The five run frames are columns 8 to 12 of row 0; at 0.04 per frame, one pass takes 0.2.
		float frameDuration = 0.04f;
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 8 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 9 * 64, 0 * 64, 64, 64), new TextureRegion(spriteSheet,
						10 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 11 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 12 * 64, 0 * 64, 64, 64));
	}

	/*
	 * Returns Gohan's walking animation.
	 */
	@Override
	public Animation getWalkAnimation() {
		// Four frames at columns 1 to 4 of row 5, i.e. x = 64 to 256 and y = 320.
		float frameDuration = 0.1f;
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 1 * 64, 5 * 64, 64, 64),
				new TextureRegion(spriteSheet, 2 * 64, 5 * 64, 64, 64), new TextureRegion(spriteSheet,
						3 * 64, 5 * 64, 64, 64),
				new TextureRegion(spriteSheet, 4 * 64, 5 * 64, 64, 64));
	}

	/**
	 * Single static cell at column 6 of row 5, directly right of the push cell.
	 */
	@Override
	public TextureRegion clear() {
		return new TextureRegion(spriteSheet, 6 * 64, 5 * 64, 64, 64);
	}
	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 5 * 64, 5 * 64, 64, 64);
	}
	
	@Override
	public Animation getGuardFrame() {
		float frameDuration = 0.1f;
		// Guard frames start at half-column offsets: 8.5f*64 = 544, then 608, 672 and 736, all at
		// y = 320. They do not line up with the whole-column grid used elsewhere on this row.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 8.5f * 64, 5 * 64, 64, 64),
				new TextureRegion(spriteSheet, 9.5f * 64, 5 * 64, 64, 64), new TextureRegion(spriteSheet,
						10.5f * 64, 5 * 64, 64, 64),
				new TextureRegion(spriteSheet, 11.5f * 64, 5 * 64, 64, 64));
	}

	@Override
	public Animation getKnockbackFrame() {
		float frameDuration = 0.1f;
		// Six frames: columns 12.5, 13.5 and 14.5 on row 5 (x = 800, 864, 928), then the same
		// three columns on row 6.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 12.5f * 64, 5 * 64, 64, 64),
				new TextureRegion(spriteSheet, 13.5f * 64, 5 * 64, 64, 64), new TextureRegion(spriteSheet,
						14.5f * 64, 5 * 64, 64, 64),
				new TextureRegion(spriteSheet, 12.5f * 64, 6 * 64, 64, 64), new TextureRegion(spriteSheet,
						13.5f * 64, 6 * 64, 64, 64), new TextureRegion(spriteSheet,
								14.5f * 64, 6 * 64, 64, 64)
				);
	}

	@Override
	public Animation getBlockFrame() {
		float frameDuration = 0.1f;
		// The x values are 768, 864 and 960, spaced 96 apart although each region is 64 wide. This
		// differs from the 64-pixel step used by the other row-based animations.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 12 * 64, 7 * 64, 64, 64),
				new TextureRegion(spriteSheet, 13.5f * 64, 7 * 64, 64, 64), new TextureRegion(spriteSheet,
						15 * 64, 7 * 64, 64, 64)
				);
	}

	@Override
	public Animation getSkillAnimation() {
		float frameDuration = 0.1f;
		// Frames are only 32 pixels wide. The second and third regions are identical (x = 928, y =
		// 448), so the last pose shows for two frame durations.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 13 * 64, 7 * 64, 32, 64),
				new TextureRegion(spriteSheet, 14.5f * 64, 7 * 64, 32, 64), new TextureRegion(spriteSheet,
						14.5f * 64, 7 * 64, 32, 64)
				);
	}

	@Override
	public Animation getJumpAnimation() {
		float frameDuration = 0.04f;
		// Seven frames that wrap from the end of row 0 (columns 13 to 15) to the start of row 1
		// (columns 0 to 3).
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 13 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 14 * 64, 0 * 64, 64, 64), new TextureRegion(spriteSheet,
						15 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 0 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet,
						1 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet, 2 * 64, 1 * 64, 64, 64),
				new TextureRegion(spriteSheet, 3 * 64, 1 * 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() {
		float frameDuration = 0.04f;
		// Continues row 1 straight after the jump frames, columns 4 to 10.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 4 * 64, 1 * 64, 64, 64),
				new TextureRegion(spriteSheet, 5 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet,
						6 * 64, 1 * 64, 64, 64),
				new TextureRegion(spriteSheet, 7 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet,
						8 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet, 9 * 64, 1 * 64, 64, 64),
				new TextureRegion(spriteSheet, 10 * 64, 1 * 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		float frameDuration = 0.04f;
		// Runs from columns 11 to 15 of row 1 onto row 2. Cell (0, 2) is listed twice, so that
		// pose holds for 0.08 before the last frame, cell (1, 2).
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 11 * 64, 1 * 64, 64, 64),
				new TextureRegion(spriteSheet, 12 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet,
						13 * 64, 1 * 64, 64, 64),
				new TextureRegion(spriteSheet, 14 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet,
						15 * 64, 1 * 64, 64, 64), new TextureRegion(spriteSheet, 0 * 64, 2 * 64, 64, 64),
				new TextureRegion(spriteSheet, 0 * 64, 2 * 64, 64, 64), new TextureRegion(spriteSheet,
						1 * 64, 2 * 64, 64, 64));
	}
	
	@Override
	public TextureRegion getDefeatFrame() {

		// Uses the half-column offset 7.5f*64 = 480 on row 5, between the shadow cell and the
		// guard frames.
		return new TextureRegion(spriteSheet, 7.5f * 64, 5 * 64, 64, 64);
	}
	
	@Override
	public Animation getVictoryAnimation() {
		// Four frames at 0.12 each, 0.48 per cycle, wrapping from columns 14 and 15 of row 2 to
		// columns 0 and 1 of row 3.
		float frameDuration = 0.12f;
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 14 * 64, 2 * 64, 64, 64),
				new TextureRegion(spriteSheet, 15 * 64, 2 * 64, 64, 64),
				new TextureRegion(spriteSheet, 0 * 64, 3 * 64, 64, 64),
				new TextureRegion(spriteSheet, 1 * 64, 3 * 64, 64, 64)
				);
	}

	@Override
	public Animation reset() {
		float frameDuration = 0.04f;
		// Six frames on row 2, columns 2 to 7, at 0.04 each.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 2 * 64, 2 * 64, 64, 64),
				new TextureRegion(spriteSheet, 3 * 64, 2 * 64, 64, 64), new TextureRegion(spriteSheet,
						4 * 64, 2 * 64, 64, 64),
				new TextureRegion(spriteSheet, 5 * 64, 2 * 64, 64, 64), new TextureRegion(spriteSheet,
						6 * 64, 2 * 64, 64, 64), new TextureRegion(spriteSheet, 7 * 64, 2 * 64, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		float frameDuration = 0.2f;
		// Two frames on row 3, columns 4 and 5, at 0.2 each, the slowest rate in this class.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 4 * 64, 3 * 64, 64, 64),
				new TextureRegion(spriteSheet, 5 * 64, 3 * 64, 64, 64));
	}

	@Override
	public Animation pause() {
		float frameDuration = 0.05f;
		// Uses 96x96 cells stepped by 96 in x but placed at y = 6*64 = 384, so each region extends
		// to y = 480, 32 pixels into row 7. The final cell (x = 576) is listed twice, holding the
		// last pose for 0.1.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 0 * 96, 6 * 64, 96, 96),
				new TextureRegion(spriteSheet, 1 * 96, 6 * 64, 96, 96), new TextureRegion(
						spriteSheet, 2 * 96, 6 * 64, 96, 96),
				new TextureRegion(spriteSheet, 3 * 96, 6 * 64, 96, 96), new TextureRegion(
						spriteSheet, 4 * 96, 6 * 64, 96, 96),
				new TextureRegion(spriteSheet, 5 * 96, 6 * 64, 96, 96), new TextureRegion(
						spriteSheet, 6 * 96, 6 * 64, 96, 96),
				new TextureRegion(spriteSheet, 6 * 96, 6 * 64, 96, 96));
	}

	@Override
	public Animation resume() {
		float frameDuration = 0.1f;
		// Two frames on row 3, columns 2 and 3, just left of the crouch frames.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 2 * 64, 3 * 64, 64, 64),
				new TextureRegion(spriteSheet, 3 * 64, 3 * 64, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Returns the same cell as getPoisonFrame, (10, 2), by delegating to it.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Burn, freeze, poison, blind, sleep and silence occupy consecutive row-2 cells, columns 8
		// to 13 in that order.
		return new TextureRegion(spriteSheet, 8 * 64, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 9 * 64, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 10 * 64, 2 * 64, 64, 64);
	}
	
	@Override
	public TextureRegion getShieldFrame() {
		// Shares the poison cell through delegation, like getCastFrame.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 12 * 64, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 11 * 64, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 13 * 64, 2 * 64, 64, 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		// Half-width region, 32x64 at x = 448 on row 5, so only the left half of that grid cell is
		// used.
		return new TextureRegion(spriteSheet, 7 * 64, 5 * 64, 32, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		float frameDuration = 0.1f;
		// Columns 0 to 3 of row 0. Its first frame covers the same rectangle that getAuraFrame
		// returns.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 0 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 1 * 64, 0 * 64, 64, 64), new TextureRegion(spriteSheet,
						2 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 3 * 64, 0 * 64, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		float frameDuration = 0.1f;
		// Columns 4 to 7 of row 0, between the slow frames and the run frames.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 4 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 5 * 64, 0 * 64, 64, 64), new TextureRegion(spriteSheet,
						6 * 64, 0 * 64, 64, 64),
				new TextureRegion(spriteSheet, 7 * 64, 0 * 64, 64, 64));
	}

	@Override
	public Animation getSwimAnimation() {
		float frameDuration = 0.04f;
		// Uses 96x64 cells with x = column*96 but y still on the 64 grid, e.g. the first frame is
		// at (384, 192). The row-4 columns 2 and 3 are repeated three times as a loop, and column
		// 5 appears twice at the end. That gives 17 frames, or 0.68 per pass.
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 4 * 96, 3 * 64, 96, 64),
				new TextureRegion(spriteSheet, 5 * 96, 3 * 64, 96, 64), new TextureRegion(spriteSheet,
						6 * 96, 3 * 64, 96, 64),
				new TextureRegion(spriteSheet, 7 * 96, 3 * 64, 96, 64), new TextureRegion(spriteSheet,
						8 * 96, 3 * 64, 96, 64), new TextureRegion(spriteSheet,
								9 * 96, 3 * 64, 96, 64),
				new TextureRegion(spriteSheet, 0 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
						1 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
								2 * 96, 4 * 64, 96, 64),
				new TextureRegion(spriteSheet, 3 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
						2 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
								3 * 96, 4 * 64, 96, 64),
				new TextureRegion(spriteSheet, 2 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
						3 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
								4 * 96, 4 * 64, 96, 64),
				new TextureRegion(spriteSheet, 5 * 96, 4 * 64, 96, 64), new TextureRegion(spriteSheet,
						5 * 96, 4 * 64, 96, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		float frameDuration = 0.07f;
		// Thirteen frames at 0.07: column 11 of row 4 appears six times in a row, holding that
		// pose for 0.42 before columns 12 to 15 and then cell (0, 5).
		return new Animation(frameDuration, new TextureRegion(spriteSheet, 9 * 64, 4 * 64, 64, 64),
				new TextureRegion(spriteSheet, 10 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet,
						11 * 64, 4 * 64, 64, 64),
				new TextureRegion(spriteSheet, 11 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet,
						11 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet,
								11 * 64, 4 * 64, 64, 64),
				new TextureRegion(spriteSheet, 11 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet,
						11 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet, 12 * 64,
								4 * 64, 64, 64),
				new TextureRegion(spriteSheet, 13 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet,
						14 * 64, 4 * 64, 64, 64), new TextureRegion(spriteSheet, 15 * 64,
								4 * 64, 64, 64),
								new TextureRegion(spriteSheet, 0 * 64,
										5 * 64, 64, 64));
	}
	
	@Override
	public Texture getSpriteSheet() {
		// Returns the shared texture instance itself, not a copy.
		return spriteSheet;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Same rectangle as the first getSlowAnimation frame, the top-left 64x64 cell.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}
}
