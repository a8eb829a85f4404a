/*
 * Supplies every sprite animation and single frame for one character, all cut from one sheet image
 * loaded in the constructor. The constructor stores the Texture in the inherited spriteSheet
 * field, and each other method builds new Animation or TextureRegion objects from it on every
 * call, so nothing is cached and each caller gets its own instance. Several methods return null
 * instead of a frame, so code using these results must check for null. Regions are cells on rows
 * whose second number is a multiple of 64, and cells are 64 or 96 wide.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * Fills the spriteSheet field inherited from AnimationSet and overrides its getters, so the class
 * only ever reads one texture.
 */
public class MinatoFrames extends AnimationSet {

	public MinatoFrames(GameActivity gaGame) {
		super(gaGame);
		// GL10.GL_NEAREST is the OpenGL ES nearest-neighbour filtering constant, passed to Texture
		// with the file name; spriteSheet must be assigned here because every getter below reads
		// it.
		this.spriteSheet = new Texture(gaGame, "minato.png", GL10.GL_NEAREST);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Twenty regions: eight 96-wide cells along row 256 from 192 to 864, then five on row 320
		// from 0 to 384, then the three cells at (768,192), (864,192) and (0,256) that also end
		// reset(). After those it replays the three row-320 cells used by getKnockbackFrame and
		// finishes on the 64-wide cell at (0,0), which is also the first frame of getSlowAnimation
		// (8 + 5 + 3 + 3 + 1 = 20).
		return new Animation(
				0.05f, new TextureRegion(spriteSheet, 192, 256, 96, 64),
				new TextureRegion(spriteSheet, 288, 256, 96, 64), new TextureRegion(
						spriteSheet, 384, 256, 96, 64), new TextureRegion(
								spriteSheet, 480, 256, 96, 64), new TextureRegion(
										spriteSheet, 576, 256, 96, 64), new TextureRegion(
												spriteSheet, 672, 256, 96, 64), new TextureRegion(
														spriteSheet, 768, 256, 96, 64), new TextureRegion(
																spriteSheet, 864, 256, 96, 64), new TextureRegion(
																		spriteSheet, 0, 320, 96, 64), new TextureRegion(
																				spriteSheet, 96, 320, 96, 64), new TextureRegion(
																						spriteSheet, 192, 320, 96, 64), new TextureRegion(
																								spriteSheet, 288, 320, 96, 64), new TextureRegion(
																										spriteSheet, 384, 320, 96, 64), new TextureRegion(
																												spriteSheet, 768, 192, 96, 64), new TextureRegion(
																														spriteSheet, 864, 192, 96, 64), new TextureRegion(
																																spriteSheet, 0, 256, 96, 64), new TextureRegion(
																																		spriteSheet, 0, 320, 96, 64), new TextureRegion(
																																				spriteSheet, 96, 320, 96, 64), new TextureRegion(
																																						spriteSheet, 192, 320, 96, 64),new TextureRegion(
																																								spriteSheet, 0, 0, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Starts at 480 on row 320 because the five 96-wide cells before it in that row span 0 to
		// 480 (5 × 96), then steps by 64 up to 800.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 480, 320, 64, 64),
				new TextureRegion(spriteSheet, 544, 320, 64, 64),
				new TextureRegion(spriteSheet, 608, 320, 64, 64),
				new TextureRegion(spriteSheet, 672, 320, 64, 64),
				new TextureRegion(spriteSheet, 736, 320, 64, 64),
				new TextureRegion(spriteSheet, 800, 320, 64, 64));
	}

	@Override
	public Animation getGuardFrame() {
		// Continues row 320 at 864 and 928, then wraps to the start of row 384.
		return new Animation(0.05f,new TextureRegion(spriteSheet, 864, 320, 64, 64),
				new TextureRegion(spriteSheet, 928, 320, 64, 64),
				new TextureRegion(spriteSheet, 0, 384, 64, 64));
	}

	@Override
	public Animation getKnockbackFrame() {
		// Reuses the first three 96-wide cells of row 320, the same regions getSpecialAnimation
		// plays in its middle and near its end.
		return new Animation(0.07f,new TextureRegion(spriteSheet, 0, 320, 96, 64),
				new TextureRegion(spriteSheet, 96, 320, 96, 64),
				new TextureRegion(spriteSheet, 192, 320, 96, 64));
	}

	@Override
	public Animation getBlockFrame() {
		// Returns null, as do getSkillAnimation, getPoisonFrame, getSilenceFrame, getFreezeFrame
		// and clear, so a caller drawing any of these results must skip the null.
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
	public Animation getRunAnimation() {
		// Widths change mid-sequence: the first cell at 768 is 64 wide, so the next starts at 832,
		// and the 96-wide cell after that at 928 (832 + 96).
		return new Animation(0.05f,new TextureRegion(spriteSheet, 768, 0, 64, 64),
				new TextureRegion(spriteSheet, 832, 0, 96, 64),
				new TextureRegion(spriteSheet, 928, 0, 96, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Row 64 runs on without gaps across jump, fall and hurt. Jump ends at 448 + 64 = 512,
		// where getFallAnimation starts, and fall ends at 832 + 64 = 896, where getHurtAnimation
		// starts.
		return new Animation(0.05f,new TextureRegion(spriteSheet, 0, 64, 64, 64),
				new TextureRegion(spriteSheet, 64, 64, 64, 64),
				new TextureRegion(spriteSheet, 128, 64, 64, 64),
				new TextureRegion(spriteSheet, 192, 64, 96, 64),
				new TextureRegion(spriteSheet, 288, 64, 96, 64),
				new TextureRegion(spriteSheet, 384, 64, 64, 64),
				new TextureRegion(spriteSheet, 448, 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(0.05f,new TextureRegion(spriteSheet, 512, 64, 64, 64),
				new TextureRegion(spriteSheet, 576, 64, 96, 64),
				new TextureRegion(spriteSheet, 672, 64, 96, 64),
				new TextureRegion(spriteSheet, 768, 64, 64, 64),
				new TextureRegion(spriteSheet, 832, 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.05f,new TextureRegion(spriteSheet, 896, 64, 64, 64),
				new TextureRegion(spriteSheet, 960, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Picks up row 128 right after hurt's last cell at (0,128), stepping 64 then 96 per cell.
		return new Animation(0.05f,new TextureRegion(spriteSheet, 64, 128, 64, 64),
					new TextureRegion(spriteSheet, 128, 128, 96, 64),
						new TextureRegion(spriteSheet, 224, 128, 96, 64),
							new TextureRegion(spriteSheet, 320, 128, 96, 64),
								new TextureRegion(spriteSheet, 416, 128, 96, 64));
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f,new TextureRegion(spriteSheet, 128, 192, 64, 64),
				new TextureRegion(spriteSheet, 192, 192, 64, 64));
	}

	@Override
	public Animation pause() {
		// Fifteen 64-wide cells: fourteen along row 384 from 128 to 960, then (0,448). The cell at
		// (192,384) is also returned alone by getBurnFrame.
		return new Animation(0.07f,new TextureRegion(spriteSheet, 128, 384, 64, 64),
				new TextureRegion(spriteSheet, 192, 384, 64, 64),
				new TextureRegion(spriteSheet, 256, 384, 64, 64),
				new TextureRegion(spriteSheet, 320, 384, 64, 64),
				new TextureRegion(spriteSheet, 384, 384, 64, 64),
				new TextureRegion(spriteSheet, 448, 384, 64, 64),
				new TextureRegion(spriteSheet, 512, 384, 64, 64),
				new TextureRegion(spriteSheet, 576, 384, 64, 64),
				new TextureRegion(spriteSheet, 640, 384, 64, 64),
				new TextureRegion(spriteSheet, 704, 384, 64, 64),
				new TextureRegion(spriteSheet, 768, 384, 64, 64),
				new TextureRegion(spriteSheet, 832, 384, 64, 64),
				new TextureRegion(spriteSheet, 896, 384, 64, 64),
				new TextureRegion(spriteSheet, 960, 384, 64, 64),
				new TextureRegion(spriteSheet, 0, 448, 64, 64));
	}

	@Override
	public Animation resume() {
		// Continues row 192 after getVictoryAnimation's cells at 128 and 192; reset() picks up
		// that row at 384.
		return new Animation(0.12f, new TextureRegion(spriteSheet, 256, 192, 64, 64),
				new TextureRegion(spriteSheet, 320, 192, 64, 64));
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return null;
	}

	@Override
	public TextureRegion getShieldFrame() {
		// The single frames from 512 to 832 on row 128 follow the crouch cells, which end at 416 +
		// 96 = 512.
		return new TextureRegion(spriteSheet, 512, 128, 64, 64);
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 576, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 640, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return null;
	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 768, 128, 64, 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 832, 128, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		// Row 0 opens with these four cells from 0 to 192, continues into getFrozenAnimation's
		// eight from 256 to 704, and getRunAnimation starts at 768 right after them.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f,new TextureRegion(spriteSheet, 256, 0, 64, 64),
				new TextureRegion(spriteSheet, 320, 0, 64, 64),
				new TextureRegion(spriteSheet, 384, 0, 64, 64),
				new TextureRegion(spriteSheet, 448, 0, 64, 64),
				new TextureRegion(spriteSheet, 512, 0, 64, 64),
				new TextureRegion(spriteSheet, 576, 0, 64, 64),
				new TextureRegion(spriteSheet, 640, 0, 64, 64),
				new TextureRegion(spriteSheet, 704, 0, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() {
		return new TextureRegion(spriteSheet, 64, 384, 64, 64);
	}

	@Override
	public Animation getSwimAnimation() {
		return new Animation(0.12f,new TextureRegion(spriteSheet, 896, 128, 64, 64),
				new TextureRegion(spriteSheet, 960, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 192, 64, 64),
				new TextureRegion(spriteSheet, 64, 192, 64, 64));
	}

	@Override
	public Animation reset() {
		// Thirteen regions: six cells from 384 to 704 on row 192, then the 640/704 pair twice
		// more, which alternates between those two cells, then the three 96-wide cells also
		// spliced into getSpecialAnimation (6 + 4 + 3 = 13).
		return new Animation(0.07f,new TextureRegion(spriteSheet, 384, 192, 64, 64),
				new TextureRegion(spriteSheet, 448, 192, 64, 64),
				new TextureRegion(spriteSheet, 512, 192, 64, 64),
				new TextureRegion(spriteSheet, 576, 192, 64, 64),
				new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64),
				new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64),
				new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64),
				new TextureRegion(spriteSheet, 768, 192, 96, 64),
				new TextureRegion(spriteSheet, 864, 192, 96, 64),
				new TextureRegion(spriteSheet, 0, 256, 96, 64));
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 192, 384, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return null;
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// (64,448) is the cell right after the last pause frame at (0,448).
		return new TextureRegion(spriteSheet, 64, 448, 64, 64);
	}

}
