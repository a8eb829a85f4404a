/*
 * Maps one character's poses onto fixed cells of a single sprite sheet, which the constructor
 * creates and stores in the inherited spriteSheet field. Each animation getter builds a new
 * Animation from TextureRegions listed in play order. Repeated calls therefore return fresh
 * objects rather than a shared instance. Single-frame getters return one region, and the cast and
 * shield getters reuse getPoisonFrame. Several overrides return null, so callers must handle a
 * missing pose.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class JostarSprites extends AnimationSet {

	public JostarSprites(GameActivity activity) {
		super(activity);

		// super(activity) must run first, and every region below reads spriteSheet, so this
		// assignment has to finish before any getter is used.
		spriteSheet = new Texture(activity, "jostar.png", 9728);
	}

	/**
	 * Returns null, so a caller drawing this result must check for null first.
	 */
	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}

	/**
	 * Four 64x64 cells at y 0, x 768 to 960 in steps of 64. Together with slow (0-192) and frozen
	 * (256-704), they fill row 0 from end to end.
	 */
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 768, 0, 64, 64), new TextureRegion(
				spriteSheet, 832, 0, 64, 64),
				new TextureRegion(spriteSheet, 896, 0, 64, 64),
				new TextureRegion(spriteSheet, 960, 0, 64, 64));

	}

	/**
	 * Row y 64 starts here at x 0-192, and fall continues it at 256-448.
	 */
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 0, 64, 64, 64), new TextureRegion(
				spriteSheet, 64, 64, 64, 64), new TextureRegion(spriteSheet,
				128, 64, 64, 64), new TextureRegion(spriteSheet, 192, 64, 64, 64));

	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 256, 64, 64, 64), new TextureRegion(
				spriteSheet, 320, 64, 64, 64), new TextureRegion(spriteSheet,
				384, 64, 64, 64), new TextureRegion(spriteSheet, 448, 64, 64, 64));

	}

	/**
	 * Five 96-wide cells at x 512, 608, 704, 800 and 896, with the last ending at 992. They are
	 * wider than the 64-wide jump and fall cells that share this row.
	 */
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 512, 64, 96, 64), new TextureRegion(
				spriteSheet, 608, 64, 96, 64), new TextureRegion(spriteSheet,
				704, 64, 96, 64), new TextureRegion(spriteSheet, 800, 64, 96, 64),
                new TextureRegion(spriteSheet, 896, 64, 96, 64));

	}

	/**
	 * Five 96x96 cells at y 192, x 0 to 384 in steps of 96. This band ends at 192+96 = 288, where
	 * the swim row starts.
	 */
	@Override
	public Animation reset() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 0, 192, 96, 96), new TextureRegion(
				spriteSheet, 96, 192, 96, 96), new TextureRegion(spriteSheet,
				192, 192, 96, 96), new TextureRegion(spriteSheet, 288, 192,
				96, 96), new TextureRegion(spriteSheet, 384, 192, 96, 96));
		
	}

	/**
	 * Six entries but only four distinct cells. The cells at x 480 and 672 are each listed twice
	 * in a row, so each shows for two consecutive entries.
	 */
	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 480, 192, 64, 96), new TextureRegion(
				spriteSheet, 480, 192, 64, 96), new TextureRegion(
				spriteSheet, 544, 192, 64, 96), new TextureRegion(
				spriteSheet, 608, 192, 64, 96), new TextureRegion(
				spriteSheet, 672, 192, 64, 96), new TextureRegion(
				spriteSheet, 672, 192, 64, 96));

	}

	/**
	 * Row y 448 sits directly below the 96-tall special band (352+96 = 448). Defeat takes the next
	 * cell at x 256.
	 */
	@Override
	public Animation pause() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 0, 448, 64, 64), new TextureRegion(
				spriteSheet, 64, 448, 64, 64), new TextureRegion(
				spriteSheet, 128, 448, 64, 64), new TextureRegion(
				spriteSheet, 192, 448, 64, 64));

	}

	/**
	 * Two cells at x 640 and 704 on row 128. They follow the single status cells (0-320) and the
	 * victory cells (384-576).
	 */
	@Override
	public Animation resume() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 640, 128, 64, 64), new TextureRegion(
				spriteSheet, 704, 128, 64, 64));

	}

	
	/**
	 * Delegates to getPoisonFrame, so cast, shield and poison all resolve to the cell at (128,
	 * 128). Moving the poison cell moves all three.
	 */
	@Override
	public TextureRegion getCastFrame() {
		return getPoisonFrame();
	}

	/**
	 * Status cells sit on row 128 in 64-wide steps: burn 0, freeze 64, poison 128, blind 192,
	 * sleep 256, silence 320. Blind comes before sleep on the sheet.
	 */
	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 0, 128, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 64, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 128, 128, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 256, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 192, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 320, 128, 64, 64);
	}

	/**
	 * The first cell here, (0, 0), is the same cell getAuraFrame returns.
	 */
	@Override
	public Animation getSlowAnimation() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(
				spriteSheet, 64, 0, 64, 64), new TextureRegion(
				spriteSheet, 128, 0, 64, 64), new TextureRegion(
				spriteSheet, 192, 0, 64, 64));

	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(
				spriteSheet, 320, 0, 64, 64), new TextureRegion(spriteSheet,
				384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64));

	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 256, 448, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 384, 128, 64, 64), new TextureRegion(
				spriteSheet, 448, 128, 64, 64),
				new TextureRegion(spriteSheet, 512, 128, 64, 64),
				new TextureRegion(spriteSheet, 576, 128, 64, 64));

	}

	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}

	/**
	 * Nine 96x64 cells at y 288, x 0 to 768, with the last ending at 864. The row ends at 288+64 =
	 * 352, where special starts.
	 */
	@Override
	public Animation getSwimAnimation() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 0, 288, 96, 64), new TextureRegion(
				spriteSheet, 96, 288, 96, 64), new TextureRegion(spriteSheet,
				192, 288, 96, 64), new TextureRegion(spriteSheet, 288, 288, 96, 64),
                new TextureRegion(spriteSheet, 384, 288, 96, 64),
                new TextureRegion(spriteSheet, 480, 288, 96, 64),
                new TextureRegion(spriteSheet, 576, 288, 96, 64),
                new TextureRegion(spriteSheet, 672, 288, 96, 64),
                new TextureRegion(spriteSheet, 768, 288, 96, 64));
	}

	/**
	 * Returns null, like the other unset poses below.
	 */
	@Override
	public TextureRegion getPushFrame() {
		return null;
	}

	@Override
	public Animation getWalkAnimation() {
		return null;
	}

	/**
	 * Returns the field itself, so callers get the same Texture object the constructor created.
	 */
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public Animation getKnockbackFrame() {
		return null;
	}

	@Override
	public Animation getGuardFrame() {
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
	 * Ten 96x96 cells at y 352, x 0 to 864 in steps of 96.
	 */
	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.04f,

		new TextureRegion(spriteSheet, 0, 352, 96, 96), new TextureRegion(
				spriteSheet, 96, 352, 96, 96), new TextureRegion(spriteSheet,
				192, 352, 96, 96), new TextureRegion(spriteSheet, 288, 352,
				96, 96), new TextureRegion(spriteSheet, 384, 352, 96, 96),
                new TextureRegion(spriteSheet, 480, 352, 96, 96),
                new TextureRegion(spriteSheet, 576, 352, 96, 96),
                new TextureRegion(spriteSheet, 672, 352, 96, 96),
                new TextureRegion(spriteSheet, 768, 352, 96, 96),
                new TextureRegion(spriteSheet, 864, 352, 96, 96));

	}

	

}
