/*
 * Maps each pose and status of one hero onto rectangles of a single sprite sheet laid out on a
 * 64-pixel grid, with rows at y 0, 64, 128, 192 and 256. Nearest filtering samples single texels,
 * so the pixel art is not blurred when scaled. Each frame getter builds new TextureRegion or
 * Animation objects on every call, so callers that draw every frame may want to keep the result.
 * Several getters return null, so callers have to check before drawing.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL11;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class MidoryaSpriteSheet extends AnimationSet {

	public MidoryaSpriteSheet(GameActivity activity) {
		super(activity);
		// Loading the sheet here sets the inherited spriteSheet field that every getter below
		// slices, so no getter may run before construction finishes.
		this.spriteSheet = new Texture(activity, "midorya.png", GL11.GL_NEAREST);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Nine steps along row y 192; the frame at x 704 is listed twice, so it occupies two of
		// the nine steps.
		return new Animation(0.08f,
				new TextureRegion(spriteSheet, 448, 192, 64, 64),
				new TextureRegion(spriteSheet, 512, 192, 64, 64),
				new TextureRegion(spriteSheet, 576, 192, 64, 64),
				new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64),
				new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 832, 192, 64, 64),
				new TextureRegion(spriteSheet, 896, 192, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Row y 256 is packed by width rather than by the 64 grid: walk frames are 96 wide at x 0,
		// 96 and 192, and the guard frames continue from x 288.
		return new Animation(0.12f, new TextureRegion(spriteSheet, 0, 256, 96, 64),
				new TextureRegion(spriteSheet, 96, 256, 96, 64),
				new TextureRegion(spriteSheet, 192, 256, 96, 64));
	}

	@Override
	public Animation getGuardFrame() {
		// The x offsets add up the previous widths: 288 + 96 = 384, 384 + 128 = 512, 512 + 96 =
		// 608, so the guard frames end at x 704, where the push frame starts.
		return new Animation(0.12f, new TextureRegion(spriteSheet, 288, 256, 96, 64),
				new TextureRegion(spriteSheet, 384, 256, 128, 64),
				new TextureRegion(spriteSheet, 512, 256, 96, 64),
				new TextureRegion(spriteSheet, 608, 256, 96, 64));
	}

	@Override
	public Animation getKnockbackFrame() {
		// Returns null, as do the block, skill, cast, shield, clear and shadow getters; callers
		// must check for null before drawing.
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
		return new Animation(0.06f,
	            new TextureRegion(spriteSheet,768, 0, 64, 64),
	            new TextureRegion(spriteSheet,832, 0, 64, 64),
	            new TextureRegion(spriteSheet,896, 0, 64, 64),
	            new TextureRegion(spriteSheet,960, 0, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.06f,
	            new TextureRegion(spriteSheet,0, 64, 64, 64),
	            new TextureRegion(spriteSheet,64, 64, 64, 64),
	            new TextureRegion(spriteSheet,128, 64, 64, 64),
	            new TextureRegion(spriteSheet,192, 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() {
		// Mixed widths again: 256 + 64 = 320, 320 + 96 = 416, 416 + 96 = 512.
		return new Animation(0.06f,
	            new TextureRegion(spriteSheet,256, 64, 64, 64),
	            new TextureRegion(spriteSheet,320, 64, 96, 64),
	            new TextureRegion(spriteSheet,416, 64, 96, 64),
	            new TextureRegion(spriteSheet,512, 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.06f, new TextureRegion(spriteSheet, 576, 64, 64, 64),
					new TextureRegion(spriteSheet, 640, 64, 64, 64),
					new TextureRegion(spriteSheet, 704, 64, 64, 64),
					new TextureRegion(spriteSheet, 768, 64, 64, 64));
	}

	@Override
	public Animation reset() {
		// These eight frames wrap across a row boundary: three at the end of row y 64 (x 832 to
		// 960), then five from the start of row y 128.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 832, 64, 64, 64),
				new TextureRegion(spriteSheet, 896, 64, 64, 64),
				new TextureRegion(spriteSheet, 960, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64),
				new TextureRegion(spriteSheet, 64, 128, 64, 64),
				new TextureRegion(spriteSheet, 128, 128, 64, 64),
				new TextureRegion(spriteSheet, 192, 128, 64, 64),
				new TextureRegion(spriteSheet, 256, 128, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Uses the same two frames as pause, which only times them at 0.05 instead of 0.2.
		return new Animation(0.2f, new TextureRegion(spriteSheet, 64, 192, 64, 64),
				new TextureRegion(spriteSheet, 128, 192, 64, 64));
	}

	@Override
	public Animation pause() {
		return new Animation(0.05f, new TextureRegion(spriteSheet, 64, 192, 64, 64),
				new TextureRegion(spriteSheet, 128, 192, 64, 64));
	}

	@Override
	public Animation resume() {
		return new Animation(0.08f, new TextureRegion(spriteSheet, 960, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 192, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() {
		return null;
	}

	@Override
	public TextureRegion getBurnFrame() {
		// The single status frames sit side by side on row y 128 from x 320: burn, freeze, poison,
		// blind at 512, sleep at 576, silence at 640.
		return new TextureRegion(spriteSheet, 320, 128, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 384, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 448, 128, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return null;
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 576, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 512, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 640, 128, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
	            new TextureRegion(spriteSheet, 64, 0, 64, 64),
	            new TextureRegion(spriteSheet, 128, 0, 64, 64),
	            new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64),
	            new TextureRegion(spriteSheet, 320, 0, 64, 64),
	            new TextureRegion(spriteSheet, 384, 0, 64, 64),
	            new TextureRegion(spriteSheet, 448, 0, 64, 64),
	            new TextureRegion(spriteSheet, 512, 0, 64, 64),
	            new TextureRegion(spriteSheet, 576, 0, 64, 64),
	            new TextureRegion(spriteSheet, 640, 0, 64, 64),
	            new TextureRegion(spriteSheet, 704, 0, 64, 64));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// Row y 256 ends with push (x 704, 96 wide), aura (x 800) and this frame at x 864, each
		// starting where the previous one ends.
		return new TextureRegion(spriteSheet, 864, 256, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 704, 128, 64, 64),
					new TextureRegion(spriteSheet, 768, 128, 64, 64),
					new TextureRegion(spriteSheet, 832, 128, 64, 64),
					new TextureRegion(spriteSheet, 896, 128, 64, 64));
	}

	@Override
	public Animation getSwimAnimation() {
		return new Animation(0.08f,
				new TextureRegion(spriteSheet, 192, 192, 64, 64),
				new TextureRegion(spriteSheet, 256, 192, 64, 64),
				new TextureRegion(spriteSheet, 320, 192, 64, 64),
				new TextureRegion(spriteSheet, 384, 192, 64, 64));
	}

	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 704, 256, 96, 64);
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
		return new TextureRegion(spriteSheet, 800, 256, 64, 64);
	}
}
