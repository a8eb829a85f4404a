/*
 * Supplies one character's animations and single frames, all cut from one sprite-sheet texture
 * that is loaded when the object is built. The constructor stores that texture in the inherited
 * spriteSheet field, and every getter then builds new TextureRegion rectangles over it, wrapping
 * sequences in a new Animation with a leading float. Each call allocates fresh objects, so
 * repeated calls return separate instances over the same pixels. Sequences mostly step left to
 * right along a row by the region's own width, then continue at x 0 of the next row.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class TorikoAnimations extends AnimationSet{
	public TorikoAnimations(GameActivity context) {
		super(context);
		// The texture is loaded with GL_NEAREST filtering, so sampling picks the nearest texel
		// with no blending; this keeps pixel-art edges sharp when frames are scaled.
		spriteSheet = new Texture(context, "toriko.png",  GL10.GL_NEAREST);
	}

	@Override
	public Animation getRunAnimation() {
		// All five frames are 64 by 64 on row y 0, and x advances by the width: 576, 640, 704,
		// 768, 832.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 576f, 0f, 64f, 64f),
				new TextureRegion(spriteSheet, 640f, 0f, 64f, 64f),
				new TextureRegion(spriteSheet, 704f, 0f, 64f, 64f),
				new TextureRegion(spriteSheet, 768f, 0f, 64f, 64f),
				new TextureRegion(spriteSheet, 832f, 0f, 64f, 64f)
			);
	}

	@Override
	public Animation getSpecialAnimation() {
		// The region at x 672 appears five times in a row and the one at x 800 three times, so
		// those poses fill that many consecutive slots of the twelve-frame sequence.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 608.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 736.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 864.0f, 256.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 928.0f, 256.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getJumpAnimation() {
		// After x 960 on row 0 the sequence continues at x 0, y 64, because 960 + 64 reaches the
		// end of that row.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 896.0f, 0.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 960.0f, 0.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 0.0f, 64.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 64.0f, 64.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 128.0f, 64.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 192.0f, 64.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getFallAnimation() {
		// These frames are 96 pixels wide, so x steps by 96: 256, 352, 448, 544.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 256.0f, 64.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 352.0f, 64.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 448.0f, 64.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 544.0f, 64.0f, 96.0f, 64.0f));
	}

	@Override
	public Animation getHurtAnimation() {
		// The frames are 96 wide, and 928 + 96 ends row 64, so the fifth frame restarts at x 0, y
		// 128 and the last three continue along that row.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 640.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 736.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 832.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 928.0f, 64.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 128.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 96.0f, 128.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 192.0f, 128.0f, 96.0f, 64.0f),
				new TextureRegion(spriteSheet, 288.0f, 128.0f, 96.0f, 64.0f)
				);
	}

	@Override
	public Animation getWalkAnimation() {
		// The walk frames are 128 by 64, twice the usual width, and x steps by 128.
		return new Animation(0.07f, new TextureRegion(spriteSheet, 0.0f, 416.0f, 128.0f, 64.0f),
			new TextureRegion(spriteSheet, 128.0f, 416.0f, 128.0f, 64.0f),
			new TextureRegion(spriteSheet, 256.0f, 416.0f, 128.0f, 64.0f)
		);
	}

	@Override
	public Animation getCrouchAnimation() {
		// These are the same three regions that pause() opens with.
		return new Animation(0.2f, new TextureRegion(spriteSheet, 768.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 832.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getSkillAnimation() {
		// Returns null rather than an Animation, so any caller must check for null before using
		// the result.
		return null;
	}

	@Override
	public Animation getGuardFrame() {
		// Six 96-by-64 frames on row y 320, starting at x 384.
		return new Animation(0.07f, new TextureRegion(spriteSheet, 384.0f, 320.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 480.0f, 320.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 576.0f, 320.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 672.0f, 320.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 768.0f, 320.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 864.0f, 320.0f, 96.0f, 64.0f));
	}

	@Override
	public Animation getKnockbackFrame() {
		// Knockback regions are 128 wide but only 32 tall, a different shape from the other
		// frames.
		return new Animation(0.07f, new TextureRegion(spriteSheet, 384.0f, 384.0f, 128.0f, 32.0f),
			new TextureRegion(spriteSheet, 512.0f, 384.0f, 128.0f, 32.0f),
			new TextureRegion(spriteSheet, 640.0f, 384.0f, 128.0f, 32.0f),
			new TextureRegion(spriteSheet, 768.0f, 384.0f, 128.0f, 32.0f));
	}

	@Override
	public Animation getBlockFrame() {
		// Two 64-by-96 regions at x 256 and 320, taller than they are wide.
		return new Animation(0.07f, new TextureRegion(spriteSheet, 256.0f, 320.0f, 64.0f, 96.0f),
			new TextureRegion(spriteSheet, 320.0f, 320.0f, 64.0f, 96.0f));
	}

	@Override
	public Texture getSpriteSheet() {
		// Returns the same texture instance held in the field, not a copy, so every region built
		// by this class and every caller share it.
		return spriteSheet;
	}

	@Override
	public Animation reset() {
		// The pair at x 800 and 864 is listed twice in a row, then the sequence ends with x 928
		// and a wrap to x 0 on row y 192.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 416.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 480.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 544.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 608.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 672.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 736.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 864.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 800.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 864.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 928.0f, 128.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation pause() {
		// Starts with the three crouch regions, then repeats the x 896 region three more times so
		// the last pose fills four of the six slots.
		return new Animation(0.2f, new TextureRegion(spriteSheet, 768.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 832.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation resume() {
		// Two 64-by-64 frames at x 640 and 704 on row y 192, just left of the crouch regions.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 640.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 704.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight frames on row y 0 from x 64 to 512; x 0 on that row is the region returned by
		// getPushFrame() and getAuraFrame().
		return new Animation(0.1f, new TextureRegion(spriteSheet, 64.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 128.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 192.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 256.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 320.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 384.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 448.0f, 0.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 512.0f, 0.0f, 64.0f, 64.0f));
	}

	@Override
	public TextureRegion getBurnFrame() {
		// The single status frames on row y 192 sit side by side at 64-pixel steps: burn 64,
		// freeze 128, poison 192, blind 256, sleep 320, silence 384.
		return new TextureRegion(spriteSheet, 64.0f, 192.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 128.0f, 192.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 192.0f, 192.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 960.0f, 320.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getCastFrame() {
		// Delegates to getPoisonFrame(), so the cast frame is the region at (192, 192).
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getShieldFrame() {
		// Also delegates to getPoisonFrame(), so the shield, cast and poison frames all show the
		// same pixels.
		return getPoisonFrame();
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 448.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 512.0f, 192.0f, 64.0f, 64.0f),
				new TextureRegion(spriteSheet, 576.0f, 192.0f, 64.0f, 64.0f));
	}

	@Override
	public Animation getSwimAnimation() {
		// Widths vary within this sequence: three 64-wide frames, three 96-wide frames from x 192
		// to 384, then two 64-wide frames at 480 and 544.
		return new Animation(0.04f, new TextureRegion(spriteSheet, 0.0f, 256.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 64.0f, 256.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 128.0f, 256.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 192.0f, 256.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 288.0f, 256.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 384.0f, 256.0f, 96.0f, 64.0f),
			new TextureRegion(spriteSheet, 480.0f, 256.0f, 64.0f, 64.0f),
			new TextureRegion(spriteSheet, 544.0f, 256.0f, 64.0f, 64.0f));
	}

	@Override
	public TextureRegion getPushFrame() {
		// This is the same (0, 0) region that getAuraFrame() returns.
		return new TextureRegion(spriteSheet, 0.0f, 0.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 320.0f, 192.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 256.0f, 192.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 384.0f, 192.0f, 64.0f, 64.0f);
	}

	@Override
	public Animation getSlowAnimation() {
		// Four 64-by-96 frames on row y 320 from x 0 to 192, directly left of the block frames at
		// x 256.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0.0f, 320.0f, 64.0f, 96.0f),
				new TextureRegion(spriteSheet, 64.0f, 320.0f, 64.0f, 96.0f),
				new TextureRegion(spriteSheet, 128.0f, 320.0f, 64.0f, 96.0f),
				new TextureRegion(spriteSheet, 192.0f, 320.0f, 64.0f, 96.0f));
	}

	@Override
	public TextureRegion clear() {
		// Sits at x 896 on row y 384, right after the last knockback region, which ends at 768 +
		// 128.
		return new TextureRegion(spriteSheet, 896.0f, 384.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getShadowFrame() {

		// Occupies x 960 on row y 384, the slot just right of the clear() region.
		return new TextureRegion(spriteSheet, 960.0f, 384.0f, 64.0f, 64.0f);
	}

	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 0.0f, 0.0f, 64.0f, 64.0f);
	}
}
