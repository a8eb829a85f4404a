/*
 * Supplies every sprite frame for one character from a single texture, asuna.png, which the
 * constructor builds once and every region shares. Each override of AnimationSet does one of three
 * things: it cuts fixed pixel rectangles from that texture into a new Animation, returns one
 * TextureRegion, or returns null. Nothing changes after construction, and nothing is cached, so
 * each call allocates fresh region objects.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class AsunaSpriteSheet extends AnimationSet {
    /**
     * Assigned only in the constructor. Every region indexes into it by x, y, width and height, as
     * the steps between frames show.
     */
    Texture texture;

	public AsunaSpriteSheet(GameActivity game) {
		super(game);
		// GL_NEAREST samples the closest texel without blending neighbours, so scaled frames keep
		// hard pixel edges.
		texture = new Texture(game, "asuna.png",GL10.GL_NEAREST);
	}
	@Override
	public Animation getSpecialAnimation() {
		// Frames are 96 wide on row y=256, stepping from x=544 to 928. Since 928+96 reaches 1024,
		// the sixth frame wraps to x=0 on the next row, y=320.
		return new Animation(0.07f, 
				new TextureRegion(texture, 544, 256, 96, 64),
				new TextureRegion(texture, 640, 256, 96, 64),
				new TextureRegion(texture, 736, 256, 96, 64),
				new TextureRegion(texture, 832, 256, 96, 64),
				new TextureRegion(texture, 928, 256, 96, 64),
				new TextureRegion(texture, 0, 320, 96, 64)
				);
	}

	/**
	 * Returns null, as do the guard, knockback, block, skill, push, clear and shadow accessors, so
	 * users of this set get no frames for these states.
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

	@Override
	public Texture getSpriteSheet() {
		return texture;
	}

	@Override
	public Animation getRunAnimation() {
		// Row y=64 holds run frames at x=0 to 256, then jump at 320 to 640, then fall from 704
		// onward, each 64 wide.
		return new Animation(0.04f,
				new TextureRegion(texture, 0, 64, 64, 64),
				new TextureRegion(texture, 64, 64, 64, 64),
				new TextureRegion(texture, 128, 64, 64, 64),
				new TextureRegion(texture, 192, 64, 64, 64),
				new TextureRegion(texture, 256, 64, 64, 64)
				);
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.04f, 
				new TextureRegion(texture, 320, 64, 64, 64),
				new TextureRegion(texture, 384, 64, 64, 64),
				new TextureRegion(texture, 448, 64, 64, 64),
				new TextureRegion(texture, 512, 64, 64, 64),
				new TextureRegion(texture, 576, 64, 64, 64),
				new TextureRegion(texture, 640, 64, 64, 64)
				);
	}

	@Override
	public Animation getFallAnimation() {
		// After x=960, the 64-wide row is full at 1024, so the last fall frame wraps to x=0,
		// y=128.
		return new Animation(0.04f, 
				new TextureRegion(texture, 704, 64, 64, 64),
				new TextureRegion(texture, 768, 64, 64, 64),
				new TextureRegion(texture, 832, 64, 64, 64),
				new TextureRegion(texture, 896, 64, 64, 64),
				new TextureRegion(texture, 960, 64, 64, 64),
				new TextureRegion(texture, 0, 128, 64, 64)				
				);
	}

	@Override
	public Animation getHurtAnimation() {
		// Starts at x=64 because the last fall frame occupies 0 to 64 of row 128. These frames are
		// 96 wide.
		return new Animation(0.04f, 
				new TextureRegion(texture, 64, 128, 96, 64),
				new TextureRegion(texture, 160, 128, 96, 64),
				new TextureRegion(texture, 256, 128, 96, 64),
				new TextureRegion(texture, 352, 128, 96, 64)
				);
	}

	@Override
	public TextureRegion getPushFrame() {
		return null;
	}

	@Override
	public Animation reset() {
		// Continues the hurt row at 352+96=448. The last frame ends at 832+96=928, where the burn
		// frame begins.
		return new Animation(0.04f, 
				new TextureRegion(texture, 448, 128, 96, 64),
				new TextureRegion(texture, 544, 128, 96, 64),
				new TextureRegion(texture, 640, 128, 96, 64),
				new TextureRegion(texture, 736, 128, 96, 64),
				new TextureRegion(texture, 832, 128, 96, 64)
				);
	}

	@Override
	public Animation getCrouchAnimation() {
		// A single-frame Animation, so the crouch pose holds one image whatever the 0.2f value.
		return new Animation(0.2f, 
				new TextureRegion(texture, 832, 192,64,64)
				);
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public Animation pause() {
		// Sixteen 64-wide frames start at x=160, right after the defeat frame at 96 to 160. After
		// x=928 they wrap to x=0, y=384.
		return new Animation(0.05f, 
				new TextureRegion(texture, 160, 320, 64, 64),
				new TextureRegion(texture, 224, 320, 64, 64),
				new TextureRegion(texture, 288, 320, 64, 64),
				new TextureRegion(texture, 352, 320, 64, 64),
				new TextureRegion(texture, 416, 320, 64, 64),
				new TextureRegion(texture, 480, 320, 64, 64),
				new TextureRegion(texture, 544, 320, 64, 64),
				new TextureRegion(texture, 608, 320, 64, 64),
				new TextureRegion(texture, 672, 320, 64, 64),
				new TextureRegion(texture, 736, 320, 64, 64),
				new TextureRegion(texture, 800, 320, 64, 64),
				new TextureRegion(texture, 864, 320, 64, 64),
				new TextureRegion(texture, 928, 320, 64, 64),
				new TextureRegion(texture, 0, 384, 64, 64),
				new TextureRegion(texture, 64, 384, 64, 64),
				new TextureRegion(texture, 128, 384, 64, 64)
				
				);
	}

	@Override
	public Animation resume() {
		// Row y=192 packs the status frames at 0 to 256, victory at 320 to 448, these at 640 to
		// 768, crouch at 832 and swim from 896.
		return new Animation(0.1f, 
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 704, 192, 64, 64),
				new TextureRegion(texture, 768, 192, 64, 64)
				);
	}

	@Override
	public TextureRegion getCastFrame() {
		// Shares the poison rectangle (64,192), as getShieldFrame does, but each call builds a new
		// region.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}

	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(texture, 928, 128, 64,64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(texture, 0, 192, 64,64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(texture, 64, 192, 64,64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(texture, 192, 192, 64,64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(texture,128, 192, 64,64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(texture, 256, 192, 64,64);
	}

	@Override
	public Animation getSlowAnimation() {
		// The eight frames fill the first half of row 0. getFrozenAnimation takes the other half,
		// from 512 to 960.
		return new Animation(0.1f, 
			new TextureRegion(texture, 0, 0, 64, 64),
			new TextureRegion(texture, 64,  0, 64, 64),
			new TextureRegion(texture, 128, 0, 64, 64),
			new TextureRegion(texture, 192, 0, 64, 64),	
			new TextureRegion(texture, 256, 0, 64, 64),
			new TextureRegion(texture, 320, 0, 64, 64),
			new TextureRegion(texture, 384, 0, 64, 64),
			new TextureRegion(texture, 448, 0, 64, 64)
			);
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Same rectangle as the first slow frame, not a separate image.
		return new TextureRegion(texture,0, 0, 64, 64);
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f, 
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576,  0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64),
				new TextureRegion(texture, 704, 0, 64, 64),	
				new TextureRegion(texture, 768, 0, 64, 64),
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 64, 64),
				new TextureRegion(texture, 960, 0, 64, 64)
				);
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// Sits between the wrapped special frame at 0 to 96 and the pause frames starting at 160.
		return new TextureRegion(texture, 96, 320, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, 
				new TextureRegion(texture, 320, 192, 64, 64),
				new TextureRegion(texture, 384, 192, 64, 64),
				new TextureRegion(texture, 448, 192, 64, 64)
				);
	}
	@Override
	public Animation getSwimAnimation() {
		// Mixed widths: the frame at x=320 is 96 wide, so the next starts at 416, not 384. The row
		// ends at 480+64=544, where the special animation begins.
		return new Animation(0.03f, 
				new TextureRegion(texture, 896, 192, 64, 64),
				new TextureRegion(texture, 960, 192, 64, 64),
				new TextureRegion(texture, 0, 256, 64, 64),
				new TextureRegion(texture, 64, 256, 64, 64),
				new TextureRegion(texture, 128, 256, 64, 64),
				new TextureRegion(texture, 192, 256, 64, 64),
				new TextureRegion(texture, 256, 256, 64, 64),
				new TextureRegion(texture, 320, 256, 96, 64),
				new TextureRegion(texture, 416, 256, 64, 64),
				new TextureRegion(texture, 480, 256, 64, 64)
				
				);
	}
}
