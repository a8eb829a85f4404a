/*
 * Supplies one fighter's art from a single sheet, kempachi.png, which the constructor loads into
 * the inherited spriteSheet field. Each getter cuts fixed pixel rectangles (x, y, width, height)
 * from that sheet and builds new TextureRegion or Animation objects on every call. Several getters
 * return null instead. The getters rely on the constructor having set spriteSheet first.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL11;

public class KempachiSprites extends AnimationSet {

	public KempachiSprites(GameActivity activity) {
		super(activity);
		// GL_NEAREST takes the nearest texel when the texture is scaled, so pixel-art edges stay
		// sharp rather than blended.
		spriteSheet = new Texture(activity, "kempachi.png", GL11.GL_NEAREST);
	}

	@Override
	public TextureRegion clear() {
		// This getter returns null, as do the shadow, walk, guard, knockback, block, skill and
		// push getters, so callers must handle a null result from these overrides.
		return null;
	}

	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// The aura reuses the 64x64 cell at the sheet origin, which is also the first frame of the
		// crouch and slow animations.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}
	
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
	public Animation getSpecialAnimation() {
		// Twelve 160x160 frames in two rows of six: x runs 0, 160 … 800 (ending at 960), first on
		// row y 576, then on row y 736 = 576 + 160.
		return new Animation(.05f, new TextureRegion(spriteSheet, 0, 576, 160, 160),
				new TextureRegion(spriteSheet, 160, 576, 160, 160),
				new TextureRegion(spriteSheet, 320, 576, 160, 160),
				new TextureRegion(spriteSheet, 480, 576, 160, 160),
				new TextureRegion(spriteSheet, 640, 576, 160, 160),
				new TextureRegion(spriteSheet, 800, 576, 160, 160),
				new TextureRegion(spriteSheet,	0, 736, 160, 160),
				new TextureRegion(spriteSheet, 160, 736, 160, 160),
				new TextureRegion(spriteSheet, 320, 736, 160, 160),
				new TextureRegion(spriteSheet, 480, 736, 160, 160),
				new TextureRegion(spriteSheet, 640, 736, 160, 160),
				new TextureRegion(spriteSheet, 800, 736, 160, 160));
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
		// Three 64x64 cells continue row y 0 after the frozen frames, whose last cell ends at 704
		// + 64 = 768.
		return new Animation(.04f, new TextureRegion(spriteSheet,768,0,64,64),
				new TextureRegion(spriteSheet,832,0,64,64),
				new TextureRegion(spriteSheet,896,0,64,64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Six 96x64 frames run across row y 64 from x 0 to 480 and end at 576, clear of the status
		// cells that start at x 640.
		return new Animation(.04f, new TextureRegion(spriteSheet,0,64,96,64),
				new TextureRegion(spriteSheet,96,64,96,64),
				new TextureRegion(spriteSheet,192,64,96,64),
				new TextureRegion(spriteSheet,288,64,96,64),
				new TextureRegion(spriteSheet,384,64,96,64),
				new TextureRegion(spriteSheet,480,64,96,64));
	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(.04f, new TextureRegion(spriteSheet,0,256,96,96),
				new TextureRegion(spriteSheet,96,256,96,96),
				new TextureRegion(spriteSheet,192,256,96,96),
				new TextureRegion(spriteSheet,288,256,96,96),
				new TextureRegion(spriteSheet,384,256,96,96),
				new TextureRegion(spriteSheet,480,256,96,96));
	}

	@Override
	public Animation getHurtAnimation() {
		// Continues row y 256 where the fall frames stop (480 + 96 = 576) and runs to 864, then
		// wraps to x 0 and 96 on the next 96-pixel row, y 352.
		return new Animation(.04f, new TextureRegion(spriteSheet,576,256,96,96),
				new TextureRegion(spriteSheet,672,256,96,96),
				new TextureRegion(spriteSheet,768,256,96,96),
				new TextureRegion(spriteSheet,864,256,96,96),
				new TextureRegion(spriteSheet,0,352,96,96),
				new TextureRegion(spriteSheet,96,352,96,96));
	}

	@Override
	public Animation reset() {
		// Six 128x128 frames on row y 448, directly below the hurt row (352 + 96 = 448).
		return new Animation(.04f, new TextureRegion(spriteSheet, 0,448,128,128),
				new TextureRegion(spriteSheet, 128,448,128,128),
				new TextureRegion(spriteSheet, 256,448,128,128),
				new TextureRegion(spriteSheet, 384,448,128,128),
				new TextureRegion(spriteSheet, 512,448,128,128),
				new TextureRegion(spriteSheet, 640,448,128,128));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Uses the same four cells and the same .1f value as getSlowAnimation, so both return
		// matching animations.
		return new Animation(.1f, new TextureRegion(spriteSheet, 0,0,64,64),
				new TextureRegion(spriteSheet, 64,0,64,64),
				new TextureRegion(spriteSheet, 128,0,64,64),
				new TextureRegion(spriteSheet, 192,0,64,64));
	}

	@Override
	public Animation pause() {
		// Three 96x64 cells on row y 192, starting at x 384, just after the last swim cell ends at
		// 256 + 128.
		return new Animation(.1f, new TextureRegion(spriteSheet,384,192,96,64),
				new TextureRegion(spriteSheet,480,192,96,64),
				new TextureRegion(spriteSheet,576,192,96,64));
	}

	@Override
	public Animation resume() {
		// Two 64x64 cells at y 128 fill the gap between the victory frames (ending at 256) and the
		// swim frames (starting at 384).
		return new Animation(.1f, new TextureRegion(spriteSheet,256,128,64,64),
				new TextureRegion(spriteSheet,320,128,64,64));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Cast and shield both delegate to getPoisonFrame, so all three show the same cell at
		// (768, 64).
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Status cells sit side by side on row y 64 in 64-pixel steps: burn 640, freeze 704,
		// poison 768, blind 832, sleep 896, silence 960.
		return new TextureRegion(spriteSheet, 640, 64, 64, 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 704, 64, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 768, 64, 64, 64);
	}
	
	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}
	
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 896, 64, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 832, 64, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 960, 64, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		return new Animation(.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight consecutive 64x64 cells on row y 0, x 256 to 704.
		return new Animation(.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64),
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
		return new TextureRegion(spriteSheet, 960, 0, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(.1f, new TextureRegion(spriteSheet, 0, 128, 64, 64),
				new TextureRegion(spriteSheet, 64, 128, 64, 64),
				new TextureRegion(spriteSheet, 128, 128, 64, 64),
				new TextureRegion(spriteSheet, 192, 128, 64, 64));
	}

	@Override
	public Animation getSwimAnimation() {
		// Fourteen 128x64 frames: five on row y 128 (x 384 to 896), then the cells at x 0 and 128
		// on row y 192 alternating four times, then a final cell at x 256.
		return new Animation(.05f, new TextureRegion(spriteSheet, 384, 128, 128, 64),
				new TextureRegion(spriteSheet, 512, 128, 128, 64),
				new TextureRegion(spriteSheet, 640, 128, 128, 64),
				new TextureRegion(spriteSheet, 768, 128, 128, 64),
				new TextureRegion(spriteSheet, 896, 128, 128, 64),
				new TextureRegion(spriteSheet, 0, 192, 128, 64),
				new TextureRegion(spriteSheet, 128, 192, 128, 64),		
				new TextureRegion(spriteSheet, 0, 192, 128, 64),
				new TextureRegion(spriteSheet, 128, 192, 128, 64),
				new TextureRegion(spriteSheet, 0, 192, 128, 64),
				new TextureRegion(spriteSheet, 128, 192, 128, 64),
				new TextureRegion(spriteSheet, 0, 192, 128, 64),
				new TextureRegion(spriteSheet, 128, 192, 128, 64),	
				new TextureRegion(spriteSheet, 256, 192, 128, 64));	
	}

	@Override
	public TextureRegion getPushFrame() {
		return null;
	}
}
