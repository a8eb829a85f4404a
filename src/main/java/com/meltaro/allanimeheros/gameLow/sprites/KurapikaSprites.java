/*
 * Maps another character's poses onto cells of its own sheet, stored in the inherited spriteSheet
 * field by the constructor. Each animation getter builds a new Animation from TextureRegions in
 * play order, so no instance is shared between calls. Cell sizes vary, even within one animation,
 * from 64x64 up to 224x96. Cast and shield reuse getPoisonFrame, and several overrides return null
 * for poses this set does not define.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class KurapikaSprites extends AnimationSet {
	
	
	
	public KurapikaSprites(GameActivity activity){
		super(activity);

		// Every getter reads spriteSheet, so this must be set before any of them is called.
		spriteSheet = new Texture(activity, "kurapika.png", 9728);
	}
	
	/**
	 * Returns null, so callers must check for null before drawing.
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
	 * Five cells that wrap across rows: x 832, 896 and 960 on row 0, then x 0 and 64 on row 64.
	 * Moving either row shifts part of this animation.
	 */
	@Override
	public Animation getRunAnimation(){
		return new Animation(0.05f,

			new TextureRegion(spriteSheet, 832, 0, 64, 64), new TextureRegion(
				spriteSheet, 896, 0, 64, 64), new TextureRegion(spriteSheet,
				960, 0, 64, 64), new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64));

	}

	/**
	 * Widths change mid-sequence. Two 64-wide cells at 128 and 192 are followed by 96-wide cells
	 * at 256 and 352 (256+96 = 352), and fall picks up at 448.
	 */
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.05f,

		new TextureRegion(spriteSheet, 128, 64, 64, 64), new TextureRegion(
				spriteSheet, 192, 64, 64, 64), new TextureRegion(
				spriteSheet, 256, 64, 96, 64), new TextureRegion(
				spriteSheet, 352, 64, 96, 64));

	}

	/**
	 * Cells at 448, 512 and 576 are followed by 672 and 736. The 576 cell is 96 wide, so the next
	 * starts at 576+96 = 672.
	 */
	@Override
	public Animation getFallAnimation() {
		return new Animation(0.05f,

		new TextureRegion(spriteSheet, 448, 64, 64, 64), new TextureRegion(
				spriteSheet, 512, 64, 64, 64), new TextureRegion(
				spriteSheet, 576, 64, 96, 64), new TextureRegion(
				spriteSheet, 672, 64, 64, 64), new TextureRegion(
				spriteSheet, 736, 64, 64, 64));

	}

	/**
	 * Two 96-wide cells at x 800 and 896, ending at 992.
	 */
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.05f,

		new TextureRegion(spriteSheet, 800, 64, 96, 64), new TextureRegion(
				spriteSheet, 896, 64, 96, 64));

	}

	/**
	 * Mixed widths on row 128. Cells of 64 at 0 and 64, 160 at 128 and 288, and 96 at 448 end at
	 * 544, where the burn cell begins.
	 */
	@Override
	public Animation reset() {
		return new Animation(0.05f,

		new TextureRegion(spriteSheet, 0, 128, 64, 64), new TextureRegion(
				spriteSheet, 64, 128, 64, 64), new TextureRegion(spriteSheet,
				128, 128, 160, 64), new TextureRegion(spriteSheet, 288, 128,
				160, 64), new TextureRegion(spriteSheet, 448, 128, 96, 64));

	}

	/**
	 * Two cells on row 192 at x 128 and 192. They come after the victory cells at 0 and 64 on the
	 * same row.
	 */
	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.2f,

		new TextureRegion(spriteSheet, 128, 192, 64, 64), new TextureRegion(
				spriteSheet, 192, 192, 64, 64));

	}

	/**
	 * Six cells on row 576, x 0 to 320. Defeat (384) and aura (448) take the next two cells on
	 * this row.
	 */
	@Override
	public Animation pause() {
		return new Animation(0.05f,

		new TextureRegion(spriteSheet, 0, 576, 64, 64), new TextureRegion(
				spriteSheet, 64, 576, 64, 64), new TextureRegion(spriteSheet,
				128, 576, 64, 64), new TextureRegion(spriteSheet, 192, 576, 64, 64),
                new TextureRegion(spriteSheet, 256, 576, 64, 64),
                new TextureRegion(spriteSheet, 320, 576, 64, 64));

	}

	/**
	 * Two cells on row 192 at x 256 and 320, between crouch and the start of swim at 384.
	 */
	@Override
	public Animation resume() {
		return new Animation(0.1f,

		new TextureRegion(spriteSheet, 256, 192, 64, 64), new TextureRegion(
				spriteSheet, 320, 192, 64, 64));

	}

	
	/**
	 * Delegates to getPoisonFrame, so cast, shield and poison share the cell at (672, 128).
	 */
	@Override
	public TextureRegion getCastFrame() {
		return getPoisonFrame();
	}

	/**
	 * Status cells follow reset on row 128 in 64-wide steps: burn 544, freeze 608, poison 672,
	 * blind 736, sleep 800, silence 864.
	 */
	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 544, 128, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 608, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 672, 128, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 800, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 736, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 864, 128, 64, 64);
	}

	/**
	 * Row 0 is split three ways: slow takes x 0-256, frozen 320-768 and run 832-960.
	 */
	@Override
	public Animation getSlowAnimation() {
		return new Animation(0.1f,

		new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(
				spriteSheet, 64, 0, 64, 64), new TextureRegion(
				spriteSheet, 128, 0, 64, 64), new TextureRegion(
				spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64));

	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f,

		new TextureRegion(spriteSheet, 320, 0, 64, 64), new TextureRegion(
				spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet,
				448, 0, 64, 64), new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64));

	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet, 384, 576, 64, 64);
	}

	/**
	 * Wraps from the last cell of row 128 (x 928) to x 0 and 64 of row 192.
	 */
	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f,

		new TextureRegion(spriteSheet, 928, 128, 64, 64), new TextureRegion(
				spriteSheet, 0, 192, 64, 64), new TextureRegion(
				spriteSheet, 64, 192, 64, 64));

	}
	
	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 448, 576, 64, 64);
	}

	/**
	 * Fourteen frames in three sizes. Six 64x64 cells come first on row 192 (x 384-704), then four
	 * 224x96 cells at y 256 and four more at y 352. Each 224x96 group ends at 672+224 = 896.
	 */
	@Override
	public Animation getSwimAnimation() {
		return new Animation(0.05f,

				new TextureRegion(spriteSheet, 384, 192, 64, 64), new TextureRegion(
						spriteSheet, 448, 192, 64, 64), new TextureRegion(spriteSheet,
								512, 192, 64, 64), new TextureRegion(spriteSheet, 576, 192, 64, 64),
				                new TextureRegion(spriteSheet, 640, 192, 64, 64),
				                new TextureRegion(spriteSheet, 704, 192, 64, 64),

				new TextureRegion(spriteSheet, 0, 256, 224, 96), new TextureRegion(
						spriteSheet, 224, 256, 224, 96), new TextureRegion(spriteSheet,
								448, 256, 224, 96), new TextureRegion(spriteSheet, 672, 256, 224, 96),

				new TextureRegion(spriteSheet, 0, 352, 224, 96), new TextureRegion(
						spriteSheet, 224, 352, 224, 96), new TextureRegion(spriteSheet,
								448, 352, 224, 96), new TextureRegion(spriteSheet, 672, 352, 224, 96));
	}

	/**
	 * Returns null; knockback, guard, block and skill below also return null.
	 */
	@Override
	public TextureRegion getPushFrame() {
		return null;
	}

	/**
	 * Six 64x128 cells at y 448, x 640 to 960. They share the 128-tall band with special, which
	 * uses x 0-576.
	 */
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				
		new TextureRegion(spriteSheet, 640, 448, 64, 128), new TextureRegion(
				spriteSheet, 704, 448, 64, 128), new TextureRegion(spriteSheet,
				768, 448, 64, 128), new TextureRegion(spriteSheet, 832, 448, 64, 128),
                new TextureRegion(spriteSheet, 896, 448, 64, 128),
                new TextureRegion(spriteSheet, 960, 448, 64, 128));
	}

	/**
	 * Returns the field itself, the same Texture the constructor created.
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
	 * Fifteen entries but ten distinct cells, at x 0 to 576. The cell at x 576 is listed six times
	 * in a row, so the sequence stays on it for six entries.
	 */
	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.05f,
				
		new TextureRegion(spriteSheet, 0, 448, 64, 128), new TextureRegion(
				spriteSheet, 64, 448, 64, 128), new TextureRegion(spriteSheet,
				128, 448, 64, 128), new TextureRegion(spriteSheet, 192, 448, 64, 128),
                new TextureRegion(spriteSheet, 256, 448, 64, 128),
                new TextureRegion(spriteSheet, 320, 448, 64, 128), 
                new TextureRegion(spriteSheet, 384, 448, 64, 128),
                new TextureRegion(spriteSheet, 448, 448, 64, 128), 
                new TextureRegion(spriteSheet, 512, 448, 64, 128),
                new TextureRegion(spriteSheet, 576, 448, 64, 128),
                new TextureRegion(spriteSheet, 576, 448, 64, 128),
                new TextureRegion(spriteSheet, 576, 448, 64, 128),
                new TextureRegion(spriteSheet, 576, 448, 64, 128),
                new TextureRegion(spriteSheet, 576, 448, 64, 128),
                new TextureRegion(spriteSheet, 576, 448, 64, 128));

	}

	

}
