/*
 * Supplies one character's animations and still frames, all cut from a single sprite sheet texture
 * loaded in the constructor. Each getter reads the spriteSheet field inherited from AnimationSet
 * and builds new TextureRegion objects at fixed pixel rectangles on every call. For animations,
 * the getter wraps those regions in a new Animation along with a fixed float value. Some getters
 * return null, and some return the same rectangle as another getter. The constructor must assign
 * the sheet before any getter runs, because every region refers to it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class SaberSprites extends AnimationSet {
	
	public SaberSprites(GameActivity gameActivity) {
		// The superclass receives the activity first; the texture is then stored in the inherited
		// field that every getter below reads.
		super(gameActivity);
		// 9728 = GL_NEAREST texture filtering
		spriteSheet = new Texture(gameActivity, "saber.png", 9728);
	}

	@Override
	public Animation getWalkAnimation() {
		// Three 96 by 96 frames on the band at y 800, stepping right by their width: 0, 96, 192.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 0, 800, 96, 96),
				new TextureRegion(spriteSheet, 96, 800, 96, 96),
				new TextureRegion(spriteSheet, 192, 800, 96, 96));
	}

	@Override
	public Animation getRunAnimation() {
		// The first two frames end the top band (928 + 96 = 1024). The sequence then continues at
		// x 0 one 64-pixel band down.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 832, 0, 96, 64),
				new TextureRegion(spriteSheet, 928, 0, 96, 64),
				new TextureRegion(spriteSheet, 0, 64, 96, 64),
				new TextureRegion(spriteSheet, 96, 64, 96, 64),
				new TextureRegion(spriteSheet, 192, 64, 96, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Continues that same band from x 288, directly after the run's last frame at 192 + 96.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 288, 64, 96, 64),
				new TextureRegion(spriteSheet, 384, 64, 96, 64),
				new TextureRegion(spriteSheet, 480, 64, 96, 64),
				new TextureRegion(spriteSheet, 576, 64, 96, 64),
				new TextureRegion(spriteSheet, 672, 64, 96, 64),
				new TextureRegion(spriteSheet, 768, 64, 96, 64));
	}

	@Override
	public Animation getFallAnimation() {
		// These frames are 64 wide, so the step is 64: 864, 928, then 0 to 320 on the band at y
		// 128.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 864, 64, 64, 64),
				new TextureRegion(spriteSheet, 928, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64),
				new TextureRegion(spriteSheet, 64, 128, 64, 64),
				new TextureRegion(spriteSheet, 128, 128, 64, 64),
				new TextureRegion(spriteSheet, 192, 128, 64, 64),
				new TextureRegion(spriteSheet, 256, 128, 64, 64),
				new TextureRegion(spriteSheet, 320, 128, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		// Widths are mixed, 96 for most frames and 128 for the fifth and sixth. The x step
		// therefore grows from 96 to 128 between 768 and 896, and drawing code cannot assume one
		// frame size.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 384, 128, 96, 64),
				new TextureRegion(spriteSheet, 480, 128, 96, 64),
				new TextureRegion(spriteSheet, 576, 128, 96, 64),
				new TextureRegion(spriteSheet, 672, 128, 96, 64),
				new TextureRegion(spriteSheet, 768, 128, 128, 64),
				new TextureRegion(spriteSheet, 896, 128, 128, 64),
				new TextureRegion(spriteSheet, 0, 192, 96, 64),
				new TextureRegion(spriteSheet, 96, 192, 96, 64));
	}

	@Override
	public Animation getSwimAnimation() {
		// Thirteen 128-wide frames: six from x 256 on the band at y 320, then seven from x 0 at y
		// 384.
		return new Animation(0.06f,
				new TextureRegion(spriteSheet, 256, 320, 128, 64),
				new TextureRegion(spriteSheet, 384, 320, 128, 64),
				new TextureRegion(spriteSheet, 512, 320, 128, 64),
				new TextureRegion(spriteSheet, 640, 320, 128, 64),
				new TextureRegion(spriteSheet, 768, 320, 128, 64),
				new TextureRegion(spriteSheet, 896, 320, 128, 64),
				new TextureRegion(spriteSheet, 0, 384, 128, 64),
				new TextureRegion(spriteSheet, 128, 384, 128, 64),
				new TextureRegion(spriteSheet, 256, 384, 128, 64),
				new TextureRegion(spriteSheet, 384, 384, 128, 64),
				new TextureRegion(spriteSheet, 512, 384, 128, 64),
				new TextureRegion(spriteSheet, 640, 384, 128, 64),
				new TextureRegion(spriteSheet, 768, 384, 128, 64));
	}

	@Override
	public Animation reset() {
		// Uses 0.12, three times the 0.04 of the movement animations. It has eleven 128-wide
		// frames over the bands at y 640 and y 704.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 0, 640, 128, 64),
				new TextureRegion(spriteSheet, 128, 640, 128, 64),
				new TextureRegion(spriteSheet, 256, 640, 128, 64),
				new TextureRegion(spriteSheet, 384, 640, 128, 64),
				new TextureRegion(spriteSheet, 512, 640, 128, 64),
				new TextureRegion(spriteSheet, 640, 640, 128, 64),
				new TextureRegion(spriteSheet, 768, 640, 128, 64),
				new TextureRegion(spriteSheet, 896, 640, 128, 64),
				new TextureRegion(spriteSheet, 0, 704, 128, 64),
				new TextureRegion(spriteSheet, 128, 704, 128, 64),
				new TextureRegion(spriteSheet, 256, 704, 128, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		// Callers get null here rather than an Animation and must check before using it; the same
		// holds for the other getters below that return null.
		return null;
	}

	@Override
	public Animation getSpecialAnimation() {
		// Twenty 96 by 96 frames in two rows of ten; the second row starts at y 544 = 448 + 96.
		return new Animation(0.06f,
				new TextureRegion(spriteSheet, 0, 448, 96, 96),
				new TextureRegion(spriteSheet, 96, 448, 96, 96),
				new TextureRegion(spriteSheet, 192, 448, 96, 96),
				new TextureRegion(spriteSheet, 288, 448, 96, 96),
				new TextureRegion(spriteSheet, 384, 448, 96, 96),
				new TextureRegion(spriteSheet, 480, 448, 96, 96),
				new TextureRegion(spriteSheet, 576, 448, 96, 96),
				new TextureRegion(spriteSheet, 672, 448, 96, 96),
				new TextureRegion(spriteSheet, 768, 448, 96, 96),
				new TextureRegion(spriteSheet, 864, 448, 96, 96),
				new TextureRegion(spriteSheet, 0, 544, 96, 96),
				new TextureRegion(spriteSheet, 96, 544, 96, 96),
				new TextureRegion(spriteSheet, 192, 544, 96, 96),
				new TextureRegion(spriteSheet, 288, 544, 96, 96),
				new TextureRegion(spriteSheet, 384, 544, 96, 96),
				new TextureRegion(spriteSheet, 480, 544, 96, 96),
				new TextureRegion(spriteSheet, 576, 544, 96, 96),
				new TextureRegion(spriteSheet, 672, 544, 96, 96),
				new TextureRegion(spriteSheet, 768, 544, 96, 96),
				new TextureRegion(spriteSheet, 864, 544, 96, 96));
	}

	@Override
	public Animation getBlockFrame() {
		return null;
	}

	@Override
	public Animation getCrouchAnimation() {
		// Ten 128-wide frames ending at x 384 + 128 = 512 on the band at y 256, where the freeze
		// frame begins.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 192, 192, 128, 64),
				new TextureRegion(spriteSheet, 320, 192, 128, 64),
				new TextureRegion(spriteSheet, 448, 192, 128, 64),
				new TextureRegion(spriteSheet, 576, 192, 128, 64),
				new TextureRegion(spriteSheet, 704, 192, 128, 64),
				new TextureRegion(spriteSheet, 832, 192, 128, 64),
				new TextureRegion(spriteSheet, 0, 256, 128, 64),
				new TextureRegion(spriteSheet, 128, 256, 128, 64),
				new TextureRegion(spriteSheet, 256, 256, 128, 64),
				new TextureRegion(spriteSheet, 384, 256, 128, 64));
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
	public Animation pause() {
		// A single-frame animation at x 128, y 320; resume uses the neighbouring cell at 192, just
		// before swim starts at 256.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 128, 320, 64, 64));
	}

	@Override
	public Animation resume() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 192, 320, 64, 64));
	}

	@Override
	public TextureRegion getFreezeFrame() {
		// The status frames share the band at y 256, stepping by 64: freeze 512, poison 576,
		// shield 640, silence 704, blind 768.
		return new TextureRegion(spriteSheet, 512, 256, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 576, 256, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return new TextureRegion(spriteSheet, 640, 256, 64, 64);
	}

	@Override
	public TextureRegion getPushFrame() {
		// Wider than the other status frames at 96, placed right after blind's 768 + 64.
		return new TextureRegion(spriteSheet, 832, 256, 96, 64);
	}

	@Override
	public TextureRegion getCastFrame() {
		// Like the other null getters, a caller receives null rather than a region.
		return null;
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 704, 256, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 768, 256, 64, 64);
	}

	@Override
	public TextureRegion getSleepFrame() {
		// Sleep and burn both return the shield rectangle, so changing getShieldFrame changes all
		// three.
		return getShieldFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		return getShieldFrame();
	}

	@Override
	public Texture getSpriteSheet() {
		// Returns the same texture that every region in this class is cut from.
		return spriteSheet;
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight 64-wide frames on the top band from x 320, directly after the slow animation's
		// last frame at 256 + 64.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 320, 0, 64, 64),
				new TextureRegion(spriteSheet, 384, 0, 64, 64),
				new TextureRegion(spriteSheet, 448, 0, 64, 64),
				new TextureRegion(spriteSheet, 512, 0, 64, 64),
				new TextureRegion(spriteSheet, 576, 0, 64, 64),
				new TextureRegion(spriteSheet, 640, 0, 64, 64),
				new TextureRegion(spriteSheet, 704, 0, 64, 64),
				new TextureRegion(spriteSheet, 768, 0, 64, 64));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// Sits right after the reset animation's last frame at 256 + 128 on the band at y 704.
		return new TextureRegion(spriteSheet, 384, 704, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Starts at the last cell of the band at y 256 (928 + 64 = 992), then continues at x 0 and
		// 64 on the band at y 320.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 928, 256, 64, 64),
				new TextureRegion(spriteSheet, 0, 320, 64, 64),
				new TextureRegion(spriteSheet, 64, 320, 64, 64));
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// The same rectangle as the first frame of getSlowAnimation.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		// Five 64-wide frames at the top-left of the sheet, x 0 to 256 at y 0.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64),
				new TextureRegion(spriteSheet, 256, 0, 64, 64));
	}
	
}
