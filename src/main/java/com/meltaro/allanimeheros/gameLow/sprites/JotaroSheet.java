/*
 * Supplies the poses of one fighter as regions cut from a single texture loaded with
 * nearest-neighbour filtering. Each getter builds a fresh Animation or TextureRegion on every call
 * rather than caching one, so a caller that needs a stable object must keep the one it gets back.
 * Frames are 64x64 or 96x64 cells packed row by row in 64-pixel bands, and none extends past
 * x=1024. Several poses share cells, and five getters return null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class JotaroSheet extends AnimationSet {

	/**
	 * Nearest filtering samples single texels without blending, so scaled 64-pixel frames keep
	 * hard edges. GL_LINEAR, which the backdrop uses, would soften them.
	 */
	public JotaroSheet(GameActivity activity) {
		super(activity);
		spriteSheet = new Texture(activity, "jotaro.png", GLES20.GL_NEAREST);
	}

	@Override
	public Animation getRunAnimation() {
		// The run frames continue row 0 after the resume cells: x=896 and 960 fill its last two
		// 64-pixel slots, then the frames wrap to x=0 and 64 on the y=64 row.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 896, 0, 64, 64), 
				new TextureRegion(spriteSheet, 960, 0, 64, 64),
				new TextureRegion(spriteSheet, 0, 64, 64, 64), 
				new TextureRegion(spriteSheet, 64, 64, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Jump picks up where run stops, taking x=128 to 384 on y=64, so widening a run frame
		// would overlap these cells.
		return new Animation( 0.05f,
				new TextureRegion(spriteSheet, 128, 64, 64, 64), 
				new TextureRegion(spriteSheet, 192, 64, 64, 64), 
				new TextureRegion(spriteSheet, 256, 64, 64, 64), 
				new TextureRegion(spriteSheet, 320, 64, 64, 64),
				new TextureRegion(spriteSheet, 384, 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() {
		// Fall switches to 96-wide cells. Six frames run from 448 to 928, and 928+96 ends exactly
		// at 1024, so the seventh wraps to x=0 on y=128.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 448, 64, 96, 64), 
				new TextureRegion(spriteSheet, 544, 64, 96, 64),
				new TextureRegion(spriteSheet, 640, 64, 96, 64), 
				new TextureRegion(spriteSheet, 736, 64, 96, 64),
				new TextureRegion(spriteSheet, 832, 64, 96, 64), 
				new TextureRegion(spriteSheet, 928, 64, 96, 64),
				new TextureRegion(spriteSheet, 0, 128, 96, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		// Hurt continues the y=128 row straight after fall's wrapped frame, stepping by 96 from 96
		// to 480.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 96, 128, 96, 64),
				new TextureRegion(spriteSheet, 192, 128, 96, 64),
				new TextureRegion(spriteSheet, 288, 128, 96, 64),
				new TextureRegion(spriteSheet, 384, 128, 96, 64),
				new TextureRegion(spriteSheet, 480, 128, 96, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Crouch fills y=128 from 576 to 864, a frame that ends at 960, then carries on from x=0
		// on y=192. The 64-wide slot left at 960 holds the defeat frame.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 576, 128, 96, 64),
				new TextureRegion(spriteSheet, 672, 128, 96, 64),
				new TextureRegion(spriteSheet, 768, 128, 96, 64),
				new TextureRegion(spriteSheet, 864, 128, 96, 64),
				new TextureRegion(spriteSheet, 0, 192, 96, 64),
				new TextureRegion(spriteSheet, 96, 192, 96, 64),
				new TextureRegion(spriteSheet, 192, 192, 96, 64),
				new TextureRegion(spriteSheet, 288, 192, 96, 64),
				new TextureRegion(spriteSheet, 384, 192, 96, 64));
	}

	@Override
	public Animation getSwimAnimation() {
		// Swim starts at 832 on y=256, right after the two frozen cells, and wraps after 928. It
		// ends at 672 on y=320, leaving x=768 onward for the special frames.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 832, 256, 96, 64),
				new TextureRegion(spriteSheet, 928, 256, 96, 64),
				new TextureRegion(spriteSheet, 0, 320, 96, 64),
				new TextureRegion(spriteSheet, 96, 320, 96, 64),
				new TextureRegion(spriteSheet, 192, 320, 96, 64),
				new TextureRegion(spriteSheet, 288, 320, 96, 64),
				new TextureRegion(spriteSheet, 384, 320, 96, 64),
				new TextureRegion(spriteSheet, 480, 320, 96, 64),
				new TextureRegion(spriteSheet, 576, 320, 96, 64),
				new TextureRegion(spriteSheet, 672, 320, 96, 64));
	}

	@Override
	public TextureRegion getPushFrame() {
		// No push pose is cut from this sheet, so the result is null and any caller has to handle
		// that case.
		return null;
	}

	@Override
	public Animation getSlowAnimation() {
		// Slow uses the first six cells of row 0 (x=0 to 320) at 0.1f, twice the value of the run
		// and jump sets.
		return new Animation( 0.1f,
				new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64),
				new TextureRegion(spriteSheet, 256, 0, 64, 64),
				new TextureRegion(spriteSheet, 320, 0, 64, 64));
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Burn, freeze, poison, blind, sleep and silence are single 64-wide cells packed along
		// y=192 from x=480, where crouch's last frame ends. Sleep sits at 736 and silence at 800,
		// so their order in the sheet differs from the order of these methods.
		return new TextureRegion(spriteSheet, 480, 192, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 544, 192, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 608, 192, 64, 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 672, 192, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 800, 192, 64, 64);
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 736, 192, 64, 64);
	}

	/**
	 * Returns a new region over the same cell as the poison frame (608,192). It is a different
	 * object but draws identically.
	 */
	@Override
	public TextureRegion getCastFrame() {
		// Cast uses Poison pose
		return getPoisonFrame();
	}

	/**
	 * Shield also delegates to the poison frame, so all three poses move together if that cell
	 * changes.
	 */
	@Override
	public TextureRegion getShieldFrame() {
		// Charge uses Poison pose
		return getPoisonFrame();
	}

	@Override
	public Animation reset() {
		// Nine 64-wide cells run from x=128 to 640 on y=256, after the victory frames that wrapped
		// onto this row. At 0.2f, this is the largest value in this class.
		return new Animation( 0.2f,
				new TextureRegion(spriteSheet, 128, 256, 64, 64),
				new TextureRegion(spriteSheet, 192, 256, 64, 64),
				new TextureRegion(spriteSheet, 256, 256, 64, 64),
				new TextureRegion(spriteSheet, 320, 256, 64, 64),
				new TextureRegion(spriteSheet, 384, 256, 64, 64),
				new TextureRegion(spriteSheet, 448, 256, 64, 64),
				new TextureRegion(spriteSheet, 512, 256, 64, 64),
				new TextureRegion(spriteSheet, 576, 256, 64, 64),
				new TextureRegion(spriteSheet, 640, 256, 64, 64));
	}

	@Override
	public Animation pause() {
		// Pause takes the last five slots of y=448, from 704 to 960, after knockback ends at 704.
		return new Animation( 0.1f,
				new TextureRegion(spriteSheet, 704, 448, 64, 64),
				new TextureRegion(spriteSheet, 768, 448, 64, 64),
				new TextureRegion(spriteSheet, 832, 448, 64, 64),
				new TextureRegion(spriteSheet, 896, 448, 64, 64),
				new TextureRegion(spriteSheet, 960, 448, 64, 64));
	}

	@Override
	public Texture getSpriteSheet() {
		// Returns the one Texture built in the constructor. Every region from this class points
		// into it.
		return spriteSheet;
	}

	@Override
	public Animation resume() {
		// Resume continues row 0 after slow's last cell at 320, running eight frames from 384 to
		// 832. Run then takes 896 onward.
		return new Animation( 0.1f,
				new TextureRegion(spriteSheet, 384, 0, 64, 64),
				new TextureRegion(spriteSheet, 448, 0, 64, 64),
				new TextureRegion(spriteSheet, 512, 0, 64, 64),
				new TextureRegion(spriteSheet, 576, 0, 64, 64),
				new TextureRegion(spriteSheet, 640, 0, 64, 64),
				new TextureRegion(spriteSheet, 704, 0, 64, 64),
				new TextureRegion(spriteSheet, 768, 0, 64, 64),
				new TextureRegion(spriteSheet, 832, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		// Only two cells, 704 and 768 on y=256, sitting between the reset and swim cells.
		return new Animation( 0.1f,
				new TextureRegion(spriteSheet, 704, 256, 64, 64),
				new TextureRegion(spriteSheet, 768, 256, 64, 64));
	}

	@Override
	public TextureRegion getAuraFrame() {
		return null;
	}

	@Override
	public TextureRegion clear() {
		// A single region at x=256, y=448, the same cell as the guard animation's fourth frame.
		return new TextureRegion(spriteSheet, 256, 448, 64, 64);
	}

	@Override
	public Animation getSpecialAnimation() {
		// Nineteen 96-wide frames. Seven unique ones start at 768 on y=320 and wrap to y=384 after
		// 864, since a frame at 960 would pass 1024. Then the five at x=0 to 384 on y=384 repeat
		// twice more, and 480 and 576 end the set.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 768, 320, 96, 64),
				new TextureRegion(spriteSheet, 864, 320, 96, 64),
				new TextureRegion(spriteSheet, 0, 384, 96, 64), 
				new TextureRegion(spriteSheet, 96, 384, 96, 64),
				new TextureRegion(spriteSheet, 192, 384, 96, 64),
				new TextureRegion(spriteSheet, 288, 384, 96, 64),
				new TextureRegion(spriteSheet, 384, 384, 96, 64),
				
				new TextureRegion(spriteSheet, 0, 384, 96, 64), 
				new TextureRegion(spriteSheet, 96, 384, 96, 64),
				new TextureRegion(spriteSheet, 192, 384, 96, 64),
				new TextureRegion(spriteSheet, 288, 384, 96, 64),
				new TextureRegion(spriteSheet, 384, 384, 96, 64),

				new TextureRegion(spriteSheet, 0, 384, 96, 64), 
				new TextureRegion(spriteSheet, 96, 384, 96, 64),
				new TextureRegion(spriteSheet, 192, 384, 96, 64),
				new TextureRegion(spriteSheet, 288, 384, 96, 64),
				new TextureRegion(spriteSheet, 384, 384, 96, 64),
				new TextureRegion(spriteSheet, 480, 384, 96, 64),
				new TextureRegion(spriteSheet, 576, 384, 96, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Walk uses 64-wide cells from 672 on y=384, where the special set's last 96-wide frame
		// ends (576+96), and wraps its sixth frame to x=0 on y=448.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 672, 384, 64, 64),
				new TextureRegion(spriteSheet, 736, 384, 64, 64),
				new TextureRegion(spriteSheet, 800, 384, 64, 64),
				new TextureRegion(spriteSheet, 864, 384, 64, 64),
				new TextureRegion(spriteSheet, 928, 384, 64, 64),
				new TextureRegion(spriteSheet, 0, 448, 64, 64));
	}

	@Override
	public Animation getGuardFrame() {
		// Returns a five-frame Animation rather than a single region, using cells 64 to 320 on
		// y=448 after walk's wrapped frame.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 64, 448, 64, 64),
				new TextureRegion(spriteSheet, 128, 448, 64, 64),
				new TextureRegion(spriteSheet, 192, 448, 64, 64),
				new TextureRegion(spriteSheet, 256, 448, 64, 64),
				new TextureRegion(spriteSheet, 320, 448, 64, 64));
	}

	@Override
	public Animation getKnockbackFrame() {
		// Knockback is also a five-frame Animation, taking 384 to 640 on y=448, between the guard
		// and pause cells.
		return new Animation( 0.05f, 
				new TextureRegion(spriteSheet, 384, 448, 64, 64),
				new TextureRegion(spriteSheet, 448, 448, 64, 64),
				new TextureRegion(spriteSheet, 512, 448, 64, 64),
				new TextureRegion(spriteSheet, 576, 448, 64, 64),
				new TextureRegion(spriteSheet, 640, 448, 64, 64));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// The 64-wide slot at x=960 on y=128 is the only space the 96-wide crouch frames leave on
		// that row.
		return new TextureRegion(spriteSheet, 960, 128, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Victory uses 0.12f, between the 0.1f and 0.2f sets. Its frames fill 864 and 928 on y=192
		// after the silence cell, then wrap to 0 and 64 on y=256, just before the reset cells.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 864, 192, 64, 64),
				new TextureRegion(spriteSheet, 928, 192, 64, 64),
				new TextureRegion(spriteSheet, 0, 256, 64, 64),
				new TextureRegion(spriteSheet, 64, 256, 64, 64));
	}

	/**
	 * Skill and block have no frames here and both return null, so callers need a fallback for
	 * each.
	 */
	@Override
	public Animation getSkillAnimation() {
		return null;
	}

	@Override
	public Animation getBlockFrame() {
		return null;
	}
}
