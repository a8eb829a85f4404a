/*
 * Builds a character's animations and single frames as pixel rectangles (x, y, width, height) cut
 * from one sprite sheet, which the constructor loads. Each getter other than getSpriteSheet makes
 * new Animation or TextureRegion objects on every call. Several getters return null instead. The
 * sheet is laid out in rows 64 pixels tall, with frames 64, 128 or 256 pixels wide. Most sequences
 * pick up on the sheet where the previous one stopped and wrap to the next row.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Luffy's sprite animations.
 */
public class LuffyVariant0 extends AnimationSet {

	/**
	 * The superclass constructor runs first. The sheet is then stored in the inherited spriteSheet
	 * field, which every region below reads.
	 */
	public LuffyVariant0(GameActivity activity) {
		super(activity);

		// 9728 is GL_NEAREST filtering
		spriteSheet = new Texture(activity, "luffy.png", 9728);
	}

	/**
	 * This getter and the guard, knockback, block, skill, push, clear and shadow getters return
	 * null, so a caller must check before drawing.
	 */
	@Override
	public Animation getWalkAnimation() {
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

	/**
	 * Returns the same texture object that all the regions here are cut from.
	 */
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	/**
	 * Five 64-pixel frames on the top row run from x=704 to x=960. The last frame ends at 1024,
	 * where frozen's frames leave off.
	 */
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.05f, new TextureRegion(spriteSheet, 704, 0, 64, 64),
				new TextureRegion(spriteSheet, 768, 0, 64, 64),
				new TextureRegion(spriteSheet, 832, 0, 64, 64),
				new TextureRegion(spriteSheet, 896, 0, 64, 64),
				new TextureRegion(spriteSheet, 960, 0, 64, 64));
	}

	/**
	 * The widths change partway through (64, 64, 64, 128, 128, 128, 64, 64), so the x offsets add
	 * up unevenly: 0, 64, 128, 192, then 192+128=320, 448, 576, 640.
	 */
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.05f, new TextureRegion(spriteSheet, 0, 64, 64, 64),
				new TextureRegion(spriteSheet, 64, 64, 64, 64), new TextureRegion(spriteSheet, 128, 64, 64, 64),
				new TextureRegion(spriteSheet, 192, 64, 128, 64), new TextureRegion(spriteSheet, 320, 64, 128, 64),
				new TextureRegion(spriteSheet, 448, 64, 128, 64), new TextureRegion(spriteSheet, 576, 64, 64, 64),
				new TextureRegion(spriteSheet, 640, 64, 64, 64));
	}

	/**
	 * Starts at x=704 on row 64, just after jump's last frame (640+64). The 128-wide frame at 832
	 * ends at 960, and the sequence then wraps to row 128 at x=0.
	 */
	@Override
	public Animation getFallAnimation() {
		return new Animation(0.05f, new TextureRegion(spriteSheet, 704, 64, 64, 64),
				new TextureRegion(spriteSheet, 768, 64, 64, 64), new TextureRegion(spriteSheet, 832, 64, 128, 64),
				new TextureRegion(spriteSheet, 0, 128, 128, 64), new TextureRegion(spriteSheet, 128, 128, 128, 64),
				new TextureRegion(spriteSheet, 256, 128, 64, 64), new TextureRegion(spriteSheet, 320, 128, 64, 64),
				new TextureRegion(spriteSheet, 384, 128, 64, 64), new TextureRegion(spriteSheet, 448, 128, 64, 64));
	}

	/**
	 * Continues row 128 at x=512, right after fall's last frame (448+64). It wraps to row 192
	 * after the frame that ends at 896+128=1024. Its float is shorter, at 0.03.
	 */
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.03f, new TextureRegion(spriteSheet, 512, 128, 64, 64),
				new TextureRegion(spriteSheet, 576, 128, 64, 64), new TextureRegion(spriteSheet, 640, 128, 128, 64),
				new TextureRegion(spriteSheet, 768, 128, 128, 64), new TextureRegion(spriteSheet, 896, 128, 128, 64),
				new TextureRegion(spriteSheet, 0, 192, 128, 64), new TextureRegion(spriteSheet, 128, 192, 128, 64),
				new TextureRegion(spriteSheet, 256, 192, 128, 64), new TextureRegion(spriteSheet, 384, 192, 128, 64),
				new TextureRegion(spriteSheet, 512, 192, 64, 64), new TextureRegion(spriteSheet, 576, 192, 64, 64));
	}

	/**
	 * Twenty regions, some 256 wide, start at row 192, x=640, just after hurt ends at 576+64. They
	 * cover rows 256 to 384 and end on row 448. This getter passes the smallest float in the file,
	 * 0.02.
	 */
	@Override
	public Animation reset() {
		return new Animation(0.02f, new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 128, 64), new TextureRegion(spriteSheet, 832, 192, 128, 64),
				new TextureRegion(spriteSheet, 0, 256, 256, 64), new TextureRegion(spriteSheet, 256, 256, 256, 64),
				new TextureRegion(spriteSheet, 512, 256, 256, 64), new TextureRegion(spriteSheet, 768, 256, 256, 64),
				new TextureRegion(spriteSheet, 0, 320, 256, 64), new TextureRegion(spriteSheet, 256, 320, 256, 64),
				new TextureRegion(spriteSheet, 512, 320, 256, 64), new TextureRegion(spriteSheet, 768, 320, 128, 64),
				new TextureRegion(spriteSheet, 896, 320, 128, 64), new TextureRegion(spriteSheet, 0, 384, 256, 64),
				new TextureRegion(spriteSheet, 256, 384, 256, 64), new TextureRegion(spriteSheet, 512, 384, 256, 64),
				new TextureRegion(spriteSheet, 768, 384, 256, 64), new TextureRegion(spriteSheet, 0, 448, 256, 64),
				new TextureRegion(spriteSheet, 256, 448, 128, 64), new TextureRegion(spriteSheet, 384, 448, 64, 64), 
				new TextureRegion(spriteSheet, 448, 448, 64, 64));
	}

	/**
	 * The animation has a single frame, at (576, 576).
	 */
	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 576, 576, 64, 64));

	}

	/**
	 * Six 64-pixel frames on row 832 run from x=448 to x=768. They sit just right of the defeat
	 * frame at 384.
	 */
	@Override
	public Animation pause() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 448, 832, 64, 64),
				new TextureRegion(spriteSheet, 512, 832, 64, 64), new TextureRegion(spriteSheet, 576, 832, 64, 64),
				new TextureRegion(spriteSheet, 640, 832, 64, 64), new TextureRegion(spriteSheet, 704, 832, 64, 64),
				new TextureRegion(spriteSheet, 768, 832, 64, 64));
	}

	/**
	 * Two frames on row 576 at x=640 and 704, between swim's end and special's start.
	 */
	@Override
	public Animation resume() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 640, 576, 64, 64),
				new TextureRegion(spriteSheet, 704, 576, 64, 64));
	}

	/**
	 * Cast, poison and shield all cut the same rectangle at (640, 448), but each call still
	 * returns a separate region object.
	 */
	@Override
	public TextureRegion getCastFrame() {
		return new TextureRegion(spriteSheet, 640, 448, 64, 64);
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 512, 448, 64, 64);
	}

	/**
	 * Burn, freeze and cast step right along row 448 at 512, 576 and 640.
	 */
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 576, 448, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 640, 448, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return new TextureRegion(spriteSheet, 640, 448, 64, 64);
	}

	/**
	 * Sleep and blind share the rectangle at (704, 448).
	 */
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 704, 448, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 704, 448, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 768, 448, 64, 64);
	}

	/**
	 * Uses x=0 to 128 on the top row. Frozen continues at 192, and run takes over at 704, so row 0
	 * is split among these three sequences.
	 */
	@Override
	public Animation getSlowAnimation() {
		return new Animation(0.15f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64), new TextureRegion(spriteSheet, 128, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.15f, new TextureRegion(spriteSheet, 192, 0, 64, 64),
				new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(spriteSheet, 320, 0, 64, 64),
				new TextureRegion(spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64),
				new TextureRegion(spriteSheet, 512, 0, 64, 64), new TextureRegion(spriteSheet, 576, 0, 64, 64),
				new TextureRegion(spriteSheet, 640, 0, 64, 64));
	}

	/**
	 * A single frame at (384, 832), on the same row as the pause frames.
	 */
	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 384, 832, 64, 64);
	}

	/**
	 * Completes row 448 with three frames at 832, 896 and 960.
	 */
	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 832, 448, 64, 64),
				new TextureRegion(spriteSheet, 896, 448, 64, 64), new TextureRegion(spriteSheet, 960, 448, 64, 64));
	}

	/**
	 * Sixteen regions of mixed width cover all of row 512, wrapping at 896+128=1024, and end at
	 * x=512 on row 576. That is next to the crouch frame at 576.
	 */
	@Override
	public Animation getSwimAnimation() {
		return new Animation(0.05f, new TextureRegion(spriteSheet, 0, 512, 64, 64),
				new TextureRegion(spriteSheet, 64, 512, 64, 64), new TextureRegion(spriteSheet, 128, 512, 64, 64),
				new TextureRegion(spriteSheet, 192, 512, 64, 64), new TextureRegion(spriteSheet, 256, 512, 128, 64),
				new TextureRegion(spriteSheet, 384, 512, 128, 64), new TextureRegion(spriteSheet, 512, 512, 128, 64),
				new TextureRegion(spriteSheet, 640, 512, 128, 64), new TextureRegion(spriteSheet, 768, 512, 128, 64),
				new TextureRegion(spriteSheet, 896, 512, 128, 64), new TextureRegion(spriteSheet, 0, 576, 128, 64),
				new TextureRegion(spriteSheet, 128, 576, 64, 64), new TextureRegion(spriteSheet, 192, 576, 128, 64),
				new TextureRegion(spriteSheet, 320, 576, 128, 64), new TextureRegion(spriteSheet, 448, 576, 64, 64),
				new TextureRegion(spriteSheet, 512, 576, 64, 64));
	}

	@Override
	public TextureRegion getPushFrame() {
		return null;
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	/**
	 * Starts on row 576 at x=768, right after resume's second frame (704+64). It crosses rows 640
	 * to 768, where frames are up to 256 wide, and ends at (0, 832).
	 */
	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.05f, new TextureRegion(spriteSheet, 768, 576, 64, 64),
				new TextureRegion(spriteSheet, 832, 576, 64, 64), new TextureRegion(spriteSheet, 896, 576, 64, 64),
				new TextureRegion(spriteSheet, 960, 576, 64, 64), new TextureRegion(spriteSheet, 0, 640, 64, 64),
				new TextureRegion(spriteSheet, 64, 640, 128, 64), new TextureRegion(spriteSheet, 192, 640, 256, 64),
				new TextureRegion(spriteSheet, 448, 640, 256, 64), new TextureRegion(spriteSheet, 704, 640, 256, 64),
				new TextureRegion(spriteSheet, 0, 704, 256, 64), new TextureRegion(spriteSheet, 256, 704, 256, 64),
				new TextureRegion(spriteSheet, 512, 704, 256, 64), new TextureRegion(spriteSheet, 768, 704, 256, 64),
				new TextureRegion(spriteSheet, 0, 768, 128, 64), new TextureRegion(spriteSheet, 128, 768, 256, 64),
				new TextureRegion(spriteSheet, 384, 768, 256, 64), new TextureRegion(spriteSheet, 640, 768, 256, 64),
				new TextureRegion(spriteSheet, 896, 768, 128, 64), new TextureRegion(spriteSheet, 0, 832, 64, 64));
	}

	/**
	 * A single 64-pixel frame at (192, 832), left of the defeat frame.
	 */
	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 192, 832, 64, 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}
}
