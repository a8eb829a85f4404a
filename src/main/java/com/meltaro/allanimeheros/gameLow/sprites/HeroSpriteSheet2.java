/*
 * Cuts one hero's poses out of a single texture loaded in the constructor, returning either
 * multi-frame Animation objects or single TextureRegion frames. Every region is 64 pixels high and
 * sits on a row whose top is a multiple of 64, with frames packed left to right and wrapping to
 * the next row. Each getter reads the shared spriteSheet and builds new objects on every call, so
 * callers that want to reuse a result must keep it themselves.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class HeroSpriteSheet2 extends AnimationSet{
	public HeroSpriteSheet2(GameActivity game)
	{
		// spriteSheet has to be assigned here, because every getter below slices regions from it.
		super(game);
		// 9728 is GL_NEAREST filtering
		spriteSheet = new Texture(game, "erza.png", 9728);
	}
	@Override
	public Animation getWalkAnimation()
	{
		return null;
	}
	@Override
	public Animation getGuardFrame()
	{
		return null;
	}
	@Override
	public Animation getKnockbackFrame()
	{
		return null;
	}
	@Override
	public Animation getBlockFrame()
	{
		return null;
	}
	@Override
	public Animation getSkillAnimation()
	{
		return null;
	}

	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// The frames lie end to end on row 0: 576+64=640, 640+128=768, 768+96=864, and 864+64=928,
		// which is where the jump's first frame starts.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 576, 0, 64, 64), new TextureRegion(spriteSheet, 640, 0, 128, 64), new TextureRegion(spriteSheet, 768, 0, 96, 64), new TextureRegion(spriteSheet, 864, 0, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// The first frame ends at 928+64=992, so the next frame wraps to x 0 on the row at y 64
		// instead of running off the right edge.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 928, 0, 64, 64), new TextureRegion(spriteSheet, 0, 64, 96, 64), new TextureRegion(spriteSheet, 96, 64, 96, 64), new TextureRegion(spriteSheet, 192, 64, 96, 64));
	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(0.06f, new TextureRegion(spriteSheet, 288, 64, 64, 64), new TextureRegion(spriteSheet, 352, 64, 96, 64), new TextureRegion(spriteSheet, 448, 64, 96, 64), new TextureRegion(spriteSheet, 544, 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		// Frames widen to 128 and then 160 pixels, and 800+160=960, so the last frame wraps to the
		// start of row 128.
		return new Animation(0.06f, new TextureRegion(spriteSheet, 608, 64, 64, 64), new TextureRegion(spriteSheet, 672, 64, 128, 64), new TextureRegion(spriteSheet, 800, 64, 160, 64), new TextureRegion(spriteSheet, 0, 128, 160, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.06f, new TextureRegion(spriteSheet, 160, 128, 96, 64), new TextureRegion(spriteSheet, 256, 128, 96, 64), new TextureRegion(spriteSheet, 352, 128, 96, 64), new TextureRegion(spriteSheet, 448, 128, 96, 64));
	}

	@Override
	public Animation reset() {
		// Uses the same 0.2f argument for both frames, and they sit at x 192 and 256 on row 192,
		// between resume and the swim frames.
		return new Animation(0.2f, new TextureRegion(spriteSheet, 192, 192, 64, 64), new TextureRegion(spriteSheet, 256, 192, 64, 64));
	}

	@Override
	public Animation pause() {
		// Ten 64-wide frames cover x 0 to 640 on row 384, the only row here at that height.
		return new Animation(0.10f, new TextureRegion(spriteSheet, 0, 384, 64, 64), new TextureRegion(spriteSheet, 64, 384, 64, 64), new TextureRegion(spriteSheet, 128, 384, 64, 64), new TextureRegion(spriteSheet, 192, 384, 64, 64), new TextureRegion(spriteSheet, 256, 384, 64, 64), new TextureRegion(spriteSheet, 320, 384, 64, 64), new TextureRegion(spriteSheet, 384, 384, 64, 64), new TextureRegion(spriteSheet, 448, 384, 64, 64), new TextureRegion(spriteSheet, 512, 384, 64, 64), new TextureRegion(spriteSheet, 576, 384, 64, 64));
	}
	@Override
	public Animation resume() {
		return new Animation(0.08f, new TextureRegion(spriteSheet, 64, 192, 64, 64), new TextureRegion(spriteSheet, 128, 192, 64, 64));
	}

	@Override
	public TextureRegion getBurnFrame() {
		// The single-frame status poses share row 128 with the crouch frames: crouch ends at 544,
		// and burn, freeze, poison, blind, sleep and silence follow every 64 pixels up to 864.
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
		return null;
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
	
	@Override
	public Animation getSlowAnimation() {
		// The slow frames take x 0 to 256 on row 0, and frozen continues from 256 to 576 just
		// before the run frames.
		return new Animation(0.1f, new TextureRegion(spriteSheet, 0, 0, 64, 64), new TextureRegion(spriteSheet, 64, 0, 64, 64), new TextureRegion(spriteSheet, 128, 0, 64, 64), new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}
	
	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f, new TextureRegion(spriteSheet, 256, 0, 64, 64), new TextureRegion(spriteSheet, 320, 0, 64, 64), new TextureRegion(spriteSheet, 384, 0, 64, 64), new TextureRegion(spriteSheet, 448, 0, 64, 64), new TextureRegion(spriteSheet, 512, 0, 64, 64));
	}
	
	@Override
	public TextureRegion getDefeatFrame() {
		// 960+64=1024, so this region reaches the widest x used in the sheet.
		return new TextureRegion(spriteSheet, 960, 320, 64, 64);
	}
	
	@Override
	public Animation getVictoryAnimation() {
		// Frame two wraps from x 928 on row 128 to x 0 on row 192.
		return new Animation(0.12f, new TextureRegion(spriteSheet, 928, 128, 64, 64), new TextureRegion(spriteSheet, 0, 192, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Two 64-wide frames close row 256, eight 96-wide frames cover x 0 to 768 on row 320, and
		// two 64-wide frames follow at 768 and 832.
		return new Animation(0.08f,
				new TextureRegion(spriteSheet, 832, 256, 64, 64), new TextureRegion(spriteSheet, 896, 256, 64, 64),
				new TextureRegion(spriteSheet, 0, 320, 96, 64), new TextureRegion(spriteSheet, 96, 320, 96, 64), new TextureRegion(spriteSheet, 192, 320, 96, 64), new TextureRegion(spriteSheet, 288, 320, 96, 64), new TextureRegion(spriteSheet, 384, 320, 96, 64), new TextureRegion(spriteSheet, 480, 320, 96, 64), new TextureRegion(spriteSheet, 576, 320, 96, 64), new TextureRegion(spriteSheet, 672, 320, 96, 64),
				new TextureRegion(spriteSheet, 768, 320, 64, 64), new TextureRegion(spriteSheet, 832, 320, 64, 64)
		);
	}
	
	@Override
	public Animation getSwimAnimation()
	{
		// The frames widen from 64 up to 192 pixels. They run from x 320 on row 192 across the
		// wrap to row 256 and end at 768+64=832, where the special animation begins.
		return new Animation(0.08f, new TextureRegion(spriteSheet, 320, 192, 64, 64), new TextureRegion(spriteSheet, 384, 192, 64, 64), new TextureRegion(spriteSheet, 448, 192, 96, 64), new TextureRegion(spriteSheet, 544, 192, 128, 64), new TextureRegion(spriteSheet, 672, 192, 128, 64), new TextureRegion(spriteSheet, 800, 192, 128, 64), new TextureRegion(spriteSheet, 0, 256, 128, 64), new TextureRegion(spriteSheet, 128, 256, 128, 64), new TextureRegion(spriteSheet, 256, 256, 192, 64), new TextureRegion(spriteSheet, 448, 256, 128, 64), new TextureRegion(spriteSheet, 576, 256, 128, 64), new TextureRegion(spriteSheet, 704, 256, 64, 64), new TextureRegion(spriteSheet, 768, 256, 64, 64));
	}
	
	@Override
	public TextureRegion getPushFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getAuraFrame() {
		return null;
	}
	
	@Override
	public TextureRegion clear() {
		// Sits right after the special frames on row 320, at x 896, just left of the defeat frame
		// at 960.
		return new TextureRegion(spriteSheet, 896, 320, 64, 64);
	}
	
	@Override
	public TextureRegion getCastFrame() {
		return null;
	}
}
