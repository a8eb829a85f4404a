/*
 * Maps one character's sprite sheet to the animations and single frames that AnimationSet asks
 * for. The constructor loads the texture into the inherited spriteSheet field, and each getter
 * then cuts regions out of it. Every call builds new Animation and TextureRegion objects rather
 * than caching them. Several getters return null, so callers must handle a missing animation. The
 * cast and shield frames share the poison cell.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class GenosAnimations extends AnimationSet {
	public GenosAnimations(GameActivity activity) {
		super(activity);
		// Every getter reads spriteSheet, so it must be set here before any of them runs.
		// GL_NEAREST samples the nearest texel, so pixel art stays sharp when scaled.
		spriteSheet = new Texture(activity, "genos.png", GL10.GL_NEAREST);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Cells step by 64 along row 192 (832, 896, 960) and then wrap to x=0 on row 256, one row
		// of 64 lower. That row runs up to 320, giving nine cells.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 832, 192, 64, 64), new TextureRegion(spriteSheet, 896, 192, 64, 64),
				new TextureRegion(spriteSheet, 960, 192, 64, 64), new TextureRegion(spriteSheet, 0, 256, 64, 64),
				new TextureRegion(spriteSheet, 64, 256, 64, 64), new TextureRegion(spriteSheet, 128, 256, 64, 64),
				new TextureRegion(spriteSheet, 192, 256, 64, 64), new TextureRegion(spriteSheet, 256, 256, 64, 64),
				new TextureRegion(spriteSheet, 320, 256, 64, 64));
	}
	
	@Override
	public Animation getWalkAnimation() {
		// The two walk cells differ in width and are packed side by side: 96 wide at x=0, then 128
		// wide starting at 0+96=96.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 320, 96, 96), new TextureRegion(spriteSheet, 96, 320, 128, 96));
	}
	
	@Override
	public Animation getGuardFrame() {
		// The guard cells continue on the same row where walk ends. They are 256 wide, at
		// 96+128=224 and then 224+256=480.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 224, 320, 256, 96), new TextureRegion(spriteSheet, 480, 320, 256, 96));
	}
	
	@Override
	public Animation getKnockbackFrame() {
		// This method returns null, as do getBlockFrame and getSkillAnimation, so callers must
		// check before use.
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
		// Run uses 0.05f, half the 0.1f used by most sets. Its cells 640 to 832 on row 0 follow
		// directly after the frozen cells, which end at 576.
		return new Animation(0.05f, new TextureRegion(spriteSheet, 640, 0, 64, 64), new TextureRegion(spriteSheet, 704, 0, 64, 64),
				new TextureRegion(spriteSheet, 768, 0, 64, 64), new TextureRegion(spriteSheet, 832, 0, 64, 64));
	}
	
	@Override
	public Animation getJumpAnimation() {
		// The jump cells wrap from 896 and 960 on row 0 to 0, 64 and 128 on row 64.
		return new Animation(0.03f, new TextureRegion(spriteSheet, 896, 0, 64, 64), new TextureRegion(spriteSheet, 960, 0, 64, 64),
				new TextureRegion(spriteSheet, 0, 64, 64, 64), new TextureRegion(spriteSheet, 64, 64, 64, 64),
				new TextureRegion(spriteSheet, 128, 64, 64, 64));
	}
	
	@Override
	public Animation getFallAnimation() {
		return new Animation(0.06f, new TextureRegion(spriteSheet, 192, 64, 64, 64), new TextureRegion(spriteSheet, 256, 64, 64, 64),
				new TextureRegion(spriteSheet, 320, 64, 64, 64), new TextureRegion(spriteSheet, 384, 64, 64, 64),
				new TextureRegion(spriteSheet, 448, 64, 64, 64));
	}
	
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.03f, new TextureRegion(spriteSheet, 512, 64, 64, 64), new TextureRegion(spriteSheet, 576, 64, 64, 64),
				new TextureRegion(spriteSheet, 640, 64, 64, 64), new TextureRegion(spriteSheet, 704, 64, 64, 64),
				new TextureRegion(spriteSheet, 768, 64, 64, 64), new TextureRegion(spriteSheet, 832, 64, 64, 64));
	}
	
	@Override
	public Animation reset() {
		// This method returns a ten-cell animation running from 896 on row 64 through 448 on row
		// 128.
		return new Animation(0.035f, new TextureRegion(spriteSheet, 896, 64, 64, 64), new TextureRegion(spriteSheet, 960, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64), new TextureRegion(spriteSheet, 64, 128, 64, 64),
				new TextureRegion(spriteSheet, 128, 128, 64, 64), new TextureRegion(spriteSheet, 192, 128, 64, 64),
				new TextureRegion(spriteSheet, 256, 128, 64, 64), new TextureRegion(spriteSheet, 320, 128, 64, 64),
				new TextureRegion(spriteSheet, 384, 128, 64, 64), new TextureRegion(spriteSheet, 448, 128, 64, 64));
	}
	
	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.2f, new TextureRegion(spriteSheet, 128, 192, 64, 64), new TextureRegion(spriteSheet, 192, 192, 64, 64),
				new TextureRegion(spriteSheet, 256, 192, 64, 64));
	}
	
	@Override
	public Animation pause() {
		// Cells 576 and 640 of row 64 are also the second and third hurt frames. Editing those
		// cells changes both animations.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 576, 64, 64, 64), new TextureRegion(spriteSheet, 640, 64, 64, 64));
	}
	
	@Override
	public Animation resume() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 320, 192, 64, 64), new TextureRegion(spriteSheet, 384, 192, 64, 64));
	}
	
	@Override
	public TextureRegion getCastFrame() {
		// The cast frame delegates to getPoisonFrame, so moving the poison cell also moves the
		// cast and shield frames.
		return this.getPoisonFrame();
	}
	
	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 512, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 576, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 640, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getShieldFrame() {
		return this.getPoisonFrame();
	}
	
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 768, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 832, 128, 64, 64);
	}
	
	@Override
	public Animation getSlowAnimation() {
		// These are the first four cells of row 0.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64), new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}
	
	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(spriteSheet, 320, 0, 64, 64),
				new TextureRegion(spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64),
				new TextureRegion(spriteSheet, 512, 0, 64, 64), new TextureRegion(spriteSheet, 576, 0, 64, 64));
	}
	
	@Override
	public TextureRegion getDefeatFrame() {
		// x=608 is not a multiple of 64 because row 256 is offset by the 96-wide push cell. The
		// sequence is push at 384, clear at 384+96=480, aura at 544, and defeat at 544+64=608.
		return new TextureRegion(spriteSheet, 608, 256, 64, 64);
	}
	
	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, new TextureRegion(spriteSheet, 896, 128, 64, 64), new TextureRegion(spriteSheet, 960, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 192, 64, 64), new TextureRegion(spriteSheet, 64, 192, 64, 64));
	}
	
	@Override
	public Animation getSwimAnimation() {
		// The eleven frames hold five distinct cells (448 to 704), and cell 768 fills the last six
		// steps.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 448, 192, 64, 64), new TextureRegion(spriteSheet, 512, 192, 64, 64),
				new TextureRegion(spriteSheet, 576, 192, 64, 64), new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64), new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 768, 192, 64, 64), new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 768, 192, 64, 64), new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 768, 192, 64, 64));
	}
	
	@Override
	public TextureRegion getPushFrame() {
		// At 96 wide, this cell shifts every later cell on row 256 by 32 pixels off the 64 grid.
		return new TextureRegion(spriteSheet, 384, 256, 96, 64);
	}
	
	@Override
	public TextureRegion clear() {
		// Despite the name, this method only returns the single cell at 480 on row 256.
		return new TextureRegion(spriteSheet, 480, 256, 64, 64);
	}
	
	@Override
	public TextureRegion getShadowFrame() {
		// There is no shadow cell, so null is returned.
		return null;
	}
	
	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 544, 256, 64, 64);
	}
}
