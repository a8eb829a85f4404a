/*
 * Maps named poses of one character onto rectangles of a single texture loaded from yamamoto.png.
 * The constructor loads the sheet into the inherited spriteSheet field, and every getter reads
 * that field to build new TextureRegion objects. Getters with several frames wrap them in an
 * Animation whose first argument is a float that varies per sequence. Nothing is cached, so each
 * call allocates new objects. Several getters return null or reuse the poison frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Contains many methods to help initialize the sprite sheet for Yamamoto.
 * 
 */
public class YamamotoSprites extends AnimationSet {

	/**
	 * Create and load the sprite sheet for Yamamoto.
	 * 
	 * @param game
	 *            The instance of the running game.
	 */
	public YamamotoSprites(GameActivity game) {
		// The superclass constructor runs first. The sheet is then assigned to the inherited
		// spriteSheet field that every getter below reads, so no getter has a texture until this
		// finishes.
		super(game);
		// GL_NEAREST is OpenGL nearest-neighbour filtering, so scaled frames keep hard pixel edges
		// instead of being blended.
		spriteSheet = new Texture(game, "yamamoto.png",
				GL10.GL_NEAREST);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Regions read as x, y, width, height: each x is the previous x plus its width, for
		// example 192+160=352. Row 608 widens from 96 to 160 and stops at 992. The sequence then
		// continues on row 704 with four 256-wide frames, and 4*256=1024.
		return new Animation(.05f,
				new TextureRegion(spriteSheet, 0, 608, 96, 96),
				new TextureRegion(spriteSheet, 96, 608, 96, 96),
				new TextureRegion(spriteSheet, 192, 608, 160, 96),
				new TextureRegion(spriteSheet, 352, 608, 160, 96),
				new TextureRegion(spriteSheet, 512, 608, 160, 96),
				new TextureRegion(spriteSheet, 672, 608, 160, 96),
				new TextureRegion(spriteSheet, 832, 608, 160, 96),
				new TextureRegion(spriteSheet, 0, 704, 256, 96),
				new TextureRegion(spriteSheet, 256, 704, 256, 96),
				new TextureRegion(spriteSheet, 512, 704, 256, 96),
				new TextureRegion(spriteSheet, 768, 704, 256, 96));
	}

	@Override
	public Animation getWalkAnimation() {
		// Returns null, as the guard, knockback, block and skill getters do, so callers get no
		// Animation for these poses.
		return null;
	}

	@Override
	public Animation getGuardFrame() {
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
		return this.spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Starts at x=96 because (0,96) holds the last frozen frame. Four 96-wide frames end at
		// 480, where the jump frames begin.
		return new Animation(.04f,
				new TextureRegion(spriteSheet, 96, 96, 96, 96), new TextureRegion(
						spriteSheet, 192, 96, 96, 96), new TextureRegion(
						spriteSheet, 288, 96, 96, 96),
				new TextureRegion(spriteSheet, 384, 96, 96, 96));
	}

	@Override
	public Animation getJumpAnimation() {
		// Five frames end at 864+96=960, and the rest of the row holds the defeat frame.
		return new Animation(.04f, new TextureRegion(spriteSheet, 480, 96, 96,
				96), new TextureRegion(spriteSheet, 576, 96, 96, 96),
				new TextureRegion(spriteSheet, 672, 96, 96, 96),
				new TextureRegion(spriteSheet, 768, 96, 96, 96),
				new TextureRegion(spriteSheet, 864, 96, 96, 96));
	}

	@Override
	public Animation getFallAnimation() {
		// Seven 128-wide frames on row 192 end at 896, and the region at 896 on that row opens the
		// hurt sequence.
		return new Animation(.04f, new TextureRegion(spriteSheet, 0, 192, 128,
				96), new TextureRegion(spriteSheet, 128, 192, 128, 96),
				new TextureRegion(spriteSheet, 256, 192, 128, 96),
				new TextureRegion(spriteSheet, 384, 192, 128, 96),
				new TextureRegion(spriteSheet, 512, 192, 128, 96),
				new TextureRegion(spriteSheet, 640, 192, 128, 96),
				new TextureRegion(spriteSheet, 768, 192, 128, 96));
	}

	@Override
	public Animation getHurtAnimation() {
		// The regions at 128 and 256 alternate three times before the sequence moves on to 384, so
		// those two poses repeat within one playthrough.
		return new Animation(.04f,
				new TextureRegion(spriteSheet, 896, 192, 128, 96),
				new TextureRegion(spriteSheet, 0, 288, 128, 96),
				new TextureRegion(spriteSheet, 128, 288, 128, 96),
				new TextureRegion(spriteSheet, 256, 288, 128, 96),
				new TextureRegion(spriteSheet, 128, 288, 128, 96),
				new TextureRegion(spriteSheet, 256, 288, 128, 96),
				new TextureRegion(spriteSheet, 128, 288, 128, 96),
				new TextureRegion(spriteSheet, 256, 288, 128, 96),
				new TextureRegion(spriteSheet, 384, 288, 128, 96),
				new TextureRegion(spriteSheet, 512, 288, 128, 96),
				new TextureRegion(spriteSheet, 640, 288, 128, 96),
				new TextureRegion(spriteSheet, 768, 288, 128, 96));
	}

	@Override
	public Animation reset() {
		// These frames are 128 tall, so row 384 reaches down to 512, where the row of single
		// status frames starts.
		return new Animation(.04f,
				new TextureRegion(spriteSheet, 0, 384, 128, 128),
				new TextureRegion(spriteSheet, 128, 384, 128, 128),
				new TextureRegion(spriteSheet, 256, 384, 128, 128),
				new TextureRegion(spriteSheet, 384, 384, 128, 128),
				new TextureRegion(spriteSheet, 512, 384, 128, 128),
				new TextureRegion(spriteSheet, 640, 384, 128, 128),
				new TextureRegion(spriteSheet, 768, 384, 128, 128));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Takes the 64-wide slot after the three victory frames: 448+3*96=736.
		return new Animation(.1f, new TextureRegion(spriteSheet, 736, 512, 64,
				96));
	}

	@Override
	public Animation pause() {
		// Plays the same four 64-wide frames twice. getSlowAnimation starts with these eight
		// frames and then continues.
		return new Animation(.1f, new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96),
				new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96));
	}

	@Override
	public Animation resume() {
		// Uses the slot directly after crouch, at 736+64=800.
		return new Animation(.1f, new TextureRegion(spriteSheet, 800, 512, 64,
				96));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Returns the poison region, as getShieldFrame does, so cast, shield and poison share one
		// image, though each call still builds a new region.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 0, 512, 64, 96);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 64, 512, 64, 96);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 128, 512, 64, 96);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 288, 512, 64, 96);
	}

	@Override
	public TextureRegion getBlindFrame() {
		// Blind and silence are 96 wide, while burn, freeze, poison and sleep are 64 wide, so x
		// positions on row 512 advance unevenly. For example, sleep starts at 192+96=288.
		return new TextureRegion(spriteSheet, 192, 512, 96, 96);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 352, 512, 96, 96);
	}

	@Override
	public Animation getSlowAnimation() {
		// After the eight idle frames it adds x=256 to 448 on row 0, with 320 and 384 played
		// twice.
		return new Animation(.1f, new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96),
				new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96),
				new TextureRegion(spriteSheet, 256, 0, 64, 96),
				new TextureRegion(spriteSheet, 320, 0, 64, 96),
				new TextureRegion(spriteSheet, 384, 0, 64, 96),
				new TextureRegion(spriteSheet, 320, 0, 64, 96),
				new TextureRegion(spriteSheet, 384, 0, 64, 96),
				new TextureRegion(spriteSheet, 448, 0, 64, 96));
	}

	@Override
	public Animation getFrozenAnimation() {
		// Five 96-wide frames on row 0 reach 992, and the sixth wraps to the start of row 96.
		return new Animation(.1f, new TextureRegion(spriteSheet, 512, 0, 96, 96),
				new TextureRegion(spriteSheet, 608, 0, 96, 96),
				new TextureRegion(spriteSheet, 704, 0, 96, 96),
				new TextureRegion(spriteSheet, 800, 0, 96, 96),
				new TextureRegion(spriteSheet, 896, 0, 96, 96),
				new TextureRegion(spriteSheet, 0, 96, 96, 96));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// A 64 by 64 region at x=960 fills the row to 1024 after the jump frames.
		return new TextureRegion(spriteSheet, 960, 96, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Three 96-wide frames on row 512 span 448 to 736.
		return new Animation(.1f, new TextureRegion(spriteSheet, 448, 512, 96, 96),
				new TextureRegion(spriteSheet, 544, 512, 96, 96),
				new TextureRegion(spriteSheet, 640, 512, 96, 96));
	}

	@Override
	public Animation getSwimAnimation() {
		// Eight 128 by 96 frames cover row 800 up to 1024. The last five come from row 896 and are
		// 128 tall.
		return new Animation(.04f, 
				new TextureRegion(spriteSheet, 0, 800, 128, 96),
				new TextureRegion(spriteSheet, 128, 800, 128, 96),
				new TextureRegion(spriteSheet, 256, 800, 128, 96),
				new TextureRegion(spriteSheet, 384, 800, 128, 96),
				new TextureRegion(spriteSheet, 512, 800, 128, 96),
				new TextureRegion(spriteSheet, 640, 800, 128, 96),
				new TextureRegion(spriteSheet, 768, 800, 128, 96),
				new TextureRegion(spriteSheet, 896, 800, 128, 96),
				new TextureRegion(spriteSheet, 0, 896, 128, 128),
				new TextureRegion(spriteSheet, 128, 896, 128, 128),
				new TextureRegion(spriteSheet, 256, 896, 128, 128),
				new TextureRegion(spriteSheet, 384, 896, 128, 128),
				new TextureRegion(spriteSheet, 512, 896, 128, 128));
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
	public TextureRegion getShadowFrame() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Shares its origin with the first idle frame but is only 64 tall, so it covers the upper
		// part of that frame's area.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}
}
