/*
 * Loads one sprite-sheet texture and cuts animations and single frames from it as pixel rectangles
 * (x, y, width, height) at fixed coordinates. Every getter builds new Animation or TextureRegion
 * objects on each call, so repeated calls allocate again. Cells are mostly 64x96 and sit in rows
 * 96 pixels apart. A sequence fills a row left to right and continues at x=0 of the next row. A
 * few getters return null instead of a frame.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import javax.microedition.khronos.opengles.GL10;

public class HeroSpriteSheet extends AnimationSet {
	
	public HeroSpriteSheet(GameActivity activity) {
		super(activity);
		// GL_NEAREST gives nearest-neighbour sampling, so scaled pixel art keeps hard edges. Every
		// getter reads spriteSheet, so it must be set here first.
		this.spriteSheet = new Texture(activity, "sasuke_1.png", GL10.GL_NEAREST);
	}
	
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Starts at x=640 on row 0, right after reset's cells end at 576+64. The fourth cell is 96
		// wide, so the next x is 832+96=928. The last frame continues at (0, 96).
		return new Animation(0.05f, 
				new TextureRegion(spriteSheet, 640, 0, 64, 96),
				new TextureRegion(spriteSheet, 704, 0, 64, 96),
				new TextureRegion(spriteSheet, 768, 0, 64, 96),
				new TextureRegion(spriteSheet, 832, 0, 96, 96),
				new TextureRegion(spriteSheet, 928, 0, 64, 96),
				new TextureRegion(spriteSheet, 0, 96, 64, 96)
		);
	}

	@Override
	public Animation getJumpAnimation() {
		// Continues right after the run animation's last cell at (0, 96). Widths vary, so each x
		// is the previous x plus its width, for example 256+96=352 and 352+128=480.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 64, 96, 64, 96),
				new TextureRegion(spriteSheet, 128, 96, 64, 96),
				new TextureRegion(spriteSheet, 192, 96, 64, 96),
				new TextureRegion(spriteSheet, 256, 96, 96, 96),
				new TextureRegion(spriteSheet, 352, 96, 128, 96),
				new TextureRegion(spriteSheet, 480, 96, 96, 96),
				new TextureRegion(spriteSheet, 576, 96, 96, 96),
				new TextureRegion(spriteSheet, 672, 96, 64, 96)
		);
	}

	@Override
	public Animation getFallAnimation() {
		// Picks up at 736, where the jump animation's last cell ends (672+64).
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 736, 96, 64, 96),
				new TextureRegion(spriteSheet, 800, 96, 64, 96),
				new TextureRegion(spriteSheet, 864, 96, 64, 96),
				new TextureRegion(spriteSheet, 928, 96, 96, 96),
				new TextureRegion(spriteSheet, 0, 192, 96, 96),
				new TextureRegion(spriteSheet, 96, 192, 64, 96)
		);
	}

	@Override
	public Animation getHurtAnimation() {
		// Skips x 480 to 576 on row 192; getPushFrame's 96x64 region sits in that gap.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 160, 192, 64, 96),
				new TextureRegion(spriteSheet, 224, 192, 96, 96),
				new TextureRegion(spriteSheet, 320, 192, 64, 96),
				new TextureRegion(spriteSheet, 384, 192, 96, 96),
				new TextureRegion(spriteSheet, 576, 192, 64, 96),
				new TextureRegion(spriteSheet, 640, 192, 64, 96)
		);
	}

	@Override
	public Animation getCrouchAnimation() {
		// The first cell repeats the hurt animation's first region (160, 192), and the rest
		// continue from 704, after the hurt animation's last cell.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 160, 192, 64, 96),
				new TextureRegion(spriteSheet, 704, 192, 96, 96),
				new TextureRegion(spriteSheet, 800, 192, 96, 96),
				new TextureRegion(spriteSheet, 896, 192, 128,96),
				new TextureRegion(spriteSheet, 0, 288, 128,96),
				new TextureRegion(spriteSheet, 128, 288, 64, 96),
				new TextureRegion(spriteSheet, 192, 288, 64, 96)
		);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Thirteen frames spanning rows 384 and 480, with the first Animation argument at 0.1f
		// instead of 0.05f.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 768, 384, 64, 96),
				new TextureRegion(spriteSheet, 832, 384, 64, 96),
				new TextureRegion(spriteSheet, 896, 384, 64, 96),
				new TextureRegion(spriteSheet, 960, 384, 64, 96),
				new TextureRegion(spriteSheet, 0, 480, 64, 96),
				new TextureRegion(spriteSheet, 64, 480, 64, 96),
				new TextureRegion(spriteSheet, 128, 480, 64, 96),
				new TextureRegion(spriteSheet, 192, 480, 64, 96),
				new TextureRegion(spriteSheet, 256, 480, 64, 96),
				new TextureRegion(spriteSheet, 320, 480, 64, 96),
				new TextureRegion(spriteSheet, 384, 480, 64, 96),
				new TextureRegion(spriteSheet, 448, 480, 64, 96),
				new TextureRegion(spriteSheet, 512, 480, 64, 96)
		);
	}
	
	@Override
	public Animation getSkillAnimation() {
		// Callers receive null here, as they do from getDefeatFrame, getShadowFrame,
		// getKnockbackFrame, getBlockFrame and getGuardFrame.
		return null;
	}

	@Override
	public Animation getSlowAnimation() {
		// Starts at (928, 288) and wraps to x=0 on row 384.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet, 928, 288, 64, 96),
				new TextureRegion(spriteSheet, 0, 384, 64, 96),
				new TextureRegion(spriteSheet, 64, 384, 64, 96),
				new TextureRegion(spriteSheet, 128, 384, 64, 96)
		);
	}

	@Override
	public Animation reset() {
		// Takes the row-0 cells from 256 to 576, between the victory and run animations.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 256, 0, 64, 96),
				new TextureRegion(spriteSheet, 320, 0, 64, 96),
				new TextureRegion(spriteSheet, 384, 0, 64, 96),
				new TextureRegion(spriteSheet, 448, 0, 64, 96),
				new TextureRegion(spriteSheet, 512, 0, 64, 96),
				new TextureRegion(spriteSheet, 576, 0, 64, 96)
		);
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 0, 576, 64, 96),
				new TextureRegion(spriteSheet, 64, 576, 64, 96),
				new TextureRegion(spriteSheet, 128, 576, 64, 96),
				new TextureRegion(spriteSheet, 192, 576, 64, 96),
				new TextureRegion(spriteSheet, 256, 576, 64, 96),
				new TextureRegion(spriteSheet, 320, 576, 64, 96),
				new TextureRegion(spriteSheet, 384, 576, 64, 96),
				new TextureRegion(spriteSheet, 448, 576, 64, 96),
				new TextureRegion(spriteSheet, 512, 576, 64, 96)
		);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		// This cell is 64x64, shorter than the usual 96.
		return new TextureRegion(spriteSheet, 832, 480, 64, 64);
	}
	
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 576, 480, 64, 96),
				new TextureRegion(spriteSheet, 640, 480, 64, 96),
				new TextureRegion(spriteSheet, 704, 480, 64, 96),
				new TextureRegion(spriteSheet, 768, 480, 64, 96)
		);
	}
	
	@Override
	public Animation pause() {
		// Row 288 from 608 to 864; the slow animation starts at the next cell, 928.
		return new Animation(0.05f, 
				new TextureRegion(spriteSheet, 608, 288, 64, 96),
				new TextureRegion(spriteSheet, 672, 288, 64, 96),
				new TextureRegion(spriteSheet, 736, 288, 64, 96),
				new TextureRegion(spriteSheet, 800, 288, 64, 96),
				new TextureRegion(spriteSheet, 864, 288, 64, 96)
		);
	}
	
	@Override
	public TextureRegion getDefeatFrame() {
		return null;
	}
	
	@Override
	public Animation getSwimAnimation() {
		// Fills row 384 between the slow animation's end at 128 and resume's start at 320.
		return new Animation(0.05f, 
				new TextureRegion(spriteSheet, 192, 384, 64, 96),
				new TextureRegion(spriteSheet, 256, 384, 64, 96)
		);
	}
	
	@Override
	public Animation resume() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 320, 384, 64, 96),
				new TextureRegion(spriteSheet, 384, 384, 64, 96),
				new TextureRegion(spriteSheet, 448, 384, 64, 96),
				new TextureRegion(spriteSheet, 512, 384, 64, 96),
				new TextureRegion(spriteSheet, 576, 384, 64, 96),
				new TextureRegion(spriteSheet, 640, 384, 64, 96),
				new TextureRegion(spriteSheet, 704, 384, 64, 96)
		);
	}
	
	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 480, 192, 96, 64);
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 448, 288, 64, 96);
	}

	@Override
	public TextureRegion getCastFrame() {
		return new TextureRegion(spriteSheet, 256, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 320, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 384, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getPoisonFrame() {
		// Builds a new region identical to the freeze frame.
		return getFreezeFrame();
	}
	
	@Override
	public Animation getVictoryAnimation() {
		// The first four cells of row 0, ending where reset's frames begin at 256.
		return new Animation(0.1f, 
				new TextureRegion(spriteSheet, 0, 0, 64, 96),
				new TextureRegion(spriteSheet, 64, 0, 64, 96),
				new TextureRegion(spriteSheet, 128, 0, 64, 96),
				new TextureRegion(spriteSheet, 192, 0, 64, 96)
		);
	}
	
	@Override
	public TextureRegion getShieldFrame() {
		return new TextureRegion(spriteSheet, 512, 288, 64, 96);
	}
	
	@Override
	public TextureRegion getBlindFrame() {
		// Only 32 wide, ending at 608 where the pause animation begins.
		return new TextureRegion(spriteSheet, 576, 288, 32, 96);
	}
	
	@Override
	public TextureRegion getShadowFrame() {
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
	public Animation getGuardFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(spriteSheet, 896, 480, 64, 96);
	}
	
	@Override
	public TextureRegion clear() {
		// Same rectangle as the frozen animation's first frame, (0, 576).
		return new TextureRegion(spriteSheet, 0, 576, 64, 96);
	}
	
}
