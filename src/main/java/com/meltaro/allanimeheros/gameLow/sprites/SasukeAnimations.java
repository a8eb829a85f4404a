/*
 * Cuts every visual for one character out of a single sprite sheet that the constructor loads into
 * the inherited spriteSheet field, so the constructor must run before any getter that builds
 * regions. Each animation getter builds a new Animation from a fixed timing value and an ordered
 * list of 64-pixel-high cells. The single-image getters return one TextureRegion. Four getters
 * return null, and several getters share a cell with others.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class SasukeAnimations extends AnimationSet {
	/**
	 * The sheet is assigned only after super(game) returns, so the AnimationSet constructor still
	 * sees the field unset.
	 */
	public SasukeAnimations(GameActivity game) {
		super(game);
		// 9728 is GL_NEAREST filtering
		spriteSheet = new Texture(game,"sasuke.png", 9728);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Repeated cells hold a pose for more than one slot. The x=192 cell fills two slots in a
		// row and the x=128 cell fills three, giving ten slots from six distinct cells.
		return new Animation(0.09f, new TextureRegion(spriteSheet, 0, 320, 64, 64),new TextureRegion(spriteSheet, 64, 320, 64, 64),new TextureRegion(spriteSheet, 128, 320, 64, 64)
				,new TextureRegion(spriteSheet, 192, 320, 64, 64),new TextureRegion(spriteSheet, 192, 320, 64, 64),new TextureRegion(spriteSheet, 128, 320, 64, 64),
				new TextureRegion(spriteSheet, 128, 320, 64, 64),new TextureRegion(spriteSheet, 128, 320, 64, 64)
				,new TextureRegion(spriteSheet, 256, 320, 64, 64),new TextureRegion(spriteSheet, 320, 320, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Continues along the y=320 row in 64-pixel steps, from x=384 to x=640, giving five
		// frames.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 384, 320, 64, 64),new TextureRegion(spriteSheet, 448, 320, 64, 64)
				,new TextureRegion(spriteSheet, 512, 320, 64, 64) ,new TextureRegion(spriteSheet, 576, 320, 64, 64),new TextureRegion(spriteSheet, 640, 320, 64, 64));
	}

	@Override
	public Animation getGuardFrame() {
		// Guard, knockback, block and skill all return null, so callers must check for null before
		// using these animations.
		return null;
	}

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
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Runs off the end of the y=0 row (last cell at x=960) and carries on at x=0 and x=64 of
		// the y=64 row.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 768, 0, 64, 64),new TextureRegion(spriteSheet, 832, 0, 64, 64)
				,new TextureRegion(spriteSheet, 896, 0, 64, 64),
				new TextureRegion(spriteSheet, 960, 0, 64, 64),new TextureRegion(spriteSheet, 0, 64, 64, 64),new TextureRegion(spriteSheet, 64, 64, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.04f, new TextureRegion(spriteSheet, 128, 64, 64, 64),new TextureRegion(spriteSheet, 192, 64, 64, 64)
				,new TextureRegion(spriteSheet, 256, 64, 64, 64),
				new TextureRegion(spriteSheet, 320, 64, 64, 64),new TextureRegion(spriteSheet, 384, 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() {
		// Two cells are 96 wide, so the x steps change: 640+96 gives 736, and 736+96 gives 832 for
		// the next cell.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 448, 64, 64, 64),new TextureRegion(spriteSheet, 512, 64, 64, 64)
				,new TextureRegion(spriteSheet, 576, 64, 64, 64),
				new TextureRegion(spriteSheet, 640, 64, 96, 64),new TextureRegion(spriteSheet, 736, 64, 96, 64),
				new TextureRegion(spriteSheet, 832, 64, 64, 64),new TextureRegion(spriteSheet, 896, 64, 64, 64)
				,new TextureRegion(spriteSheet, 960, 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		// The two 128-wide cells at x=192 and x=320 push the last frame to x=448 (320+128).
		return new Animation(0.04f, new TextureRegion(spriteSheet, 0, 128, 64, 64),new TextureRegion(spriteSheet, 64, 128, 64, 64)
				,new TextureRegion(spriteSheet, 128, 128, 64, 64),
				new TextureRegion(spriteSheet, 192, 128, 128, 64),new TextureRegion(spriteSheet, 320, 128, 128, 64),
				new TextureRegion(spriteSheet, 448, 128, 64, 64));
	}

	@Override
	public Animation reset() {
		// Ends with two 128-wide cells: x=768 on the y=128 row, then x=0 on the y=192 row.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 512, 128, 64, 64),new TextureRegion(spriteSheet, 576, 128, 64, 64)
				,new TextureRegion(spriteSheet, 640, 128, 64, 64),
				new TextureRegion(spriteSheet, 704, 128, 64, 64),new TextureRegion(spriteSheet, 768, 128, 128, 64),
				new TextureRegion(spriteSheet, 0, 192, 128, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Uses only two frames with the largest timing value in the set.
		return new Animation(0.2f, new TextureRegion(spriteSheet, 896, 192, 64, 64),new TextureRegion(spriteSheet, 960, 192, 64, 64));
	}

	@Override
	public Animation pause() {
		// The first cell (832,320) is the same cell getShadowFrame returns. The sequence wraps to
		// x=0 and x=64 of the y=384 row.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 832, 320, 64, 64),new TextureRegion(spriteSheet, 896, 320, 64, 64)
				,new TextureRegion(spriteSheet, 960, 320, 64, 64),
				new TextureRegion(spriteSheet, 0, 384, 64, 64),new TextureRegion(spriteSheet, 64, 384, 64, 64));
	}

	@Override
	public Animation resume() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 256, 64, 64),new TextureRegion(spriteSheet, 64, 256, 64, 64)
				);
	}

	@Override
	public TextureRegion getCastFrame() {
		// Delegates to getPoisonFrame, so cast, poison and shield all show the cell at (384,192).
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 256, 192, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 384, 192, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 512, 192, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 448, 192, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 576, 192, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		// Slow, frozen and run share the y=0 row: slow uses x=0 to 192, frozen uses 256 to 704,
		// and run starts at 768.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),new TextureRegion(spriteSheet, 64, 0, 64, 64)
				,new TextureRegion(spriteSheet, 128, 0, 64, 64),new TextureRegion(spriteSheet, 192, 0, 64, 64)
		);
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64),new TextureRegion(spriteSheet, 320, 0, 64, 64)
				,new TextureRegion(spriteSheet, 384, 0, 64, 64),new TextureRegion(spriteSheet, 448, 0, 64, 64)
				,new TextureRegion(spriteSheet, 512, 0, 64, 64),new TextureRegion(spriteSheet, 576, 0, 64, 64),
				new TextureRegion(spriteSheet, 640, 0, 64, 64),new TextureRegion(spriteSheet, 704, 0, 64, 64)
		);
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// Sits on the y=320 row between the aura cell at x=704 and the pause cell at x=832.
		return new TextureRegion(spriteSheet, 768, 320, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 640, 192, 64, 64),new TextureRegion(spriteSheet, 704, 192, 64, 64)
				,new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 832, 192, 64, 64));
	}

	@Override
	public Animation getSwimAnimation() {
		// Widths grow from 64 to 96 to 128, so each x is the previous x plus the previous width.
		// For example, 448+96 gives 544 and 736+128 gives 864.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 128, 256, 64, 64),new TextureRegion(spriteSheet, 192, 256, 64, 64)
				,new TextureRegion(spriteSheet, 256, 256, 64, 64),new TextureRegion(spriteSheet, 320, 256, 64, 64)
				,new TextureRegion(spriteSheet, 384, 256, 64, 64),new TextureRegion(spriteSheet, 448, 256, 96, 64)
				,new TextureRegion(spriteSheet, 544, 256, 96, 64),new TextureRegion(spriteSheet, 640, 256, 96, 64)
				,new TextureRegion(spriteSheet, 736, 256, 128, 64),new TextureRegion(spriteSheet, 864, 256, 128, 64)
		);
	}

	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 896, 128, 128, 64);
	}

	@Override
	public TextureRegion clear() {
		// A 128-wide cell covering x=128 to 256 of the y=192 row, directly left of the burn cell.
		return new TextureRegion(spriteSheet, 128, 192, 128, 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		// Reuses the first pause frame's cell, so changing either coordinate here or there changes
		// one without the other.
		return new TextureRegion(spriteSheet, 832, 320, 64, 64);
	}

	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 704, 320, 64, 64);
	}

}
