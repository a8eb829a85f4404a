/*
 * Builds the animations and single frames of one fighter from a single texture loaded from
 * ban.png. The sheet is a grid of mostly 64x64 cells: row y=0 holds the slow, frozen, run and
 * start of jump frames, row 64 the fall, hurt and crouch frames, row 128 the status frames, and
 * rows 192 to 448 the larger swim and special frames. Every getter cuts from the one texture kept
 * in the inherited spriteSheet field, and each call builds new TextureRegion and Animation
 * objects. Several slots return null instead of a region.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * Animation frames of this fighter, cut from ban.png.
 */
public class BanSpriteSheet extends AnimationSet {

	public BanSpriteSheet(GameActivity gameMain)
	{
		// Java requires super to run first; the texture is then stored in the inherited
		// spriteSheet field, which every getter below reads.
		super(gameMain);
		// loads the spritesheet (9728 = GL_NEAREST filtering)
		spriteSheet = new Texture(gameMain, "ban.png", 9728);
		
	}

	@Override
	public Animation getRunAnimation() {
		// Four cells along row 0 at x 640, 704, 768 and 832, right after the frozen frames that
		// end at 576.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 640, 0, 64 , 64),
				new TextureRegion(spriteSheet, 704, 0, 64 , 64),
				new TextureRegion(spriteSheet, 768, 0, 64 , 64),
				new TextureRegion(spriteSheet, 832, 0, 64 , 64)); 
	}

	@Override
	public Animation getJumpAnimation() {
		// Jump takes the last two cells of row 0 (896 and 960) and wraps to (0,64), so the sheet
		// is at least 1024 pixels wide.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 896, 0, 64 , 64), 
				new TextureRegion(spriteSheet, 960, 0, 64 , 64),
				new TextureRegion(spriteSheet, 0, 64, 64 , 64));
	}

	@Override
	public Animation getFallAnimation() {
		// Fall continues row 64 at x 64 to 256, and hurt takes the next four cells from 320 to
		// 512.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 64, 64, 64 , 64),
				new TextureRegion(spriteSheet, 128, 64, 64 , 64),
				new TextureRegion(spriteSheet, 192, 64, 64 , 64),
				new TextureRegion(spriteSheet, 256, 64, 64 , 64));
	}

	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 320, 64, 64 , 64),
				new TextureRegion(spriteSheet, 384, 64, 64 , 64),
				new TextureRegion(spriteSheet, 448, 64, 64 , 64),
				new TextureRegion(spriteSheet, 512, 64, 64 , 64));
	}

	@Override
	public Texture getSpriteSheet() {
		// Returns the same texture object that every region here is cut from.
		return spriteSheet;
	}

	@Override
	public Animation getFrozenAnimation() {
		// Six cells from x 256 to 576 on row 0, between the slow frames and the run frames, with
		// the slower 0.12 step instead of 0.04.
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 256, 0, 64 , 64),
				new TextureRegion(spriteSheet, 320, 0, 64 , 64),
				new TextureRegion(spriteSheet, 384, 0, 64 , 64),
				new TextureRegion(spriteSheet, 448, 0, 64 , 64),
				new TextureRegion(spriteSheet, 512, 0, 64 , 64),
				new TextureRegion(spriteSheet, 576, 0, 64 , 64)
				);
	}

	@Override
	public Animation getSlowAnimation() {
		// The first four cells of row 0; getAuraFrame reuses the first of them at (0,0).
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 0, 0, 64 , 64),
				new TextureRegion(spriteSheet, 64, 0, 64 , 64),
				new TextureRegion(spriteSheet, 128, 0, 64 , 64),
				new TextureRegion(spriteSheet, 192, 0, 64 , 64)
				);
	}

	@Override
	public Animation reset() {
		// Three cells on row 128 at x 448 to 576, placed after the single status frames that fill
		// x 64 to 384 on that row.
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 448, 128, 64 , 64),
				new TextureRegion(spriteSheet, 512, 128, 64 , 64),
				new TextureRegion(spriteSheet, 576, 128, 64 , 64)
				);
	}

	@Override
	public Animation resume() {
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 896, 128, 64 , 64),
				new TextureRegion(spriteSheet, 960, 128, 64 , 64)
				);
	}

	/**
	 * Row 128 holds one status frame per 64-pixel cell: burn 64, freeze 128, poison 192, blind
	 * 256, sleep 320, silence 384.
	 */
	@Override
	public TextureRegion getBurnFrame() {
		return new TextureRegion(spriteSheet, 64, 128, 64 , 64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 128, 128, 64 , 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		// No cell is cut for the shadow; the method returns null.
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Same cell as the first slow frame, not a separate aura image.
		return new TextureRegion(spriteSheet, 0, 0, 64 , 64);
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 320, 128, 64 , 64);
	}

	@Override
	public TextureRegion getPushFrame() {
		return null;
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 256, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 384, 128, 64, 64);
	}

	@Override
	public Animation getSwimAnimation() {
		// Six 128x128 cells starting at y 192 and ending at x 768, so they cover y 192 to 319; the
		// special frames therefore start at y 320.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 0, 192, 128, 128), 
				new TextureRegion(spriteSheet, 128, 192, 128, 128), 
				new TextureRegion(spriteSheet, 256, 192, 128, 128), 
				new TextureRegion(spriteSheet, 384, 192, 128, 128),
				new TextureRegion(spriteSheet, 512, 192, 128, 128),
				new TextureRegion(spriteSheet, 640, 192, 128, 128)
				);
		
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// Defeat sits at (256,448), right after the four pause frames at x 0 to 192 on the same
		// row.
		return new TextureRegion(spriteSheet, 256, 448, 64 , 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 640, 128, 64 , 64),
				new TextureRegion(spriteSheet, 704, 128, 64 , 64),
				new TextureRegion(spriteSheet, 768, 128, 64 , 64),
				new TextureRegion(spriteSheet, 832, 128, 64 , 64)
				);
	}

	
	
	
	// ------------------------ SKILL -------------------------------
	@Override
	public Animation getSpecialAnimation() {
				// Twenty 96x64 frames, ten per row on rows 320 and 384; x steps by 96 from 0 to
				// 864, so the last cell ends at 960, and frame 11 restarts at (0,384).
				return new Animation(0.04f,
						new TextureRegion(spriteSheet, 0, 320, 96 , 64), 
						new TextureRegion(spriteSheet, 96, 320, 96 , 64),
						new TextureRegion(spriteSheet, 192, 320, 96 , 64),
						new TextureRegion(spriteSheet, 288, 320, 96 , 64),

						new TextureRegion(spriteSheet, 384, 320, 96 , 64),
						new TextureRegion(spriteSheet, 480, 320, 96 , 64),
						new TextureRegion(spriteSheet, 576, 320, 96 , 64),

						new TextureRegion(spriteSheet, 672, 320, 96 , 64),
						new TextureRegion(spriteSheet, 768, 320, 96 , 64),
						new TextureRegion(spriteSheet, 864, 320, 96 , 64),
						
						new TextureRegion(spriteSheet, 0, 384, 96 , 64), 
						new TextureRegion(spriteSheet, 96, 384, 96 , 64),
						new TextureRegion(spriteSheet, 192, 384, 96 , 64),
						new TextureRegion(spriteSheet, 288, 384, 96 , 64),

						new TextureRegion(spriteSheet, 384, 384, 96 , 64),
						new TextureRegion(spriteSheet, 480, 384, 96 , 64),
						new TextureRegion(spriteSheet, 576, 384, 96 , 64),

						new TextureRegion(spriteSheet, 672, 384, 96 , 64),
						new TextureRegion(spriteSheet, 768, 384, 96 , 64),
						new TextureRegion(spriteSheet, 864, 384, 96 , 64)
						);
	}

	@Override
	public TextureRegion getShieldFrame() {
		// Delegates to getPoisonFrame, so shield, cast and poison all show the cell at (192,128);
		// moving that cell changes all three.
		return getPoisonFrame();
	}

	@Override
	public Animation getSkillAnimation() {
		// The skill slot returns null; the special animation above holds the skill frames.
		return null;
	}

	@Override
	public Animation pause() {
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 0, 448, 64 , 64),
				new TextureRegion(spriteSheet, 64, 448, 64 , 64),
				new TextureRegion(spriteSheet, 128, 448, 64 , 64),
				new TextureRegion(spriteSheet, 192, 448, 64 , 64)
				);
	}

	@Override
	public Animation getWalkAnimation() {
		return null;
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 192, 128, 64 , 64);
	}

	@Override
	public Animation getCrouchAnimation() {
		// Widths are mixed: four 96-wide cells on row 64 from x 576 to 864 (ending at 960), then a
		// 64-wide cell at 960 and a wrap to (0,128), so the frames are not all the same size.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 576, 64, 96 , 64), 
				new TextureRegion(spriteSheet, 672, 64, 96 , 64),
				new TextureRegion(spriteSheet, 768, 64, 96 , 64),
				new TextureRegion(spriteSheet, 864, 64, 96 , 64),
				new TextureRegion(spriteSheet, 960, 64, 64 , 64),
				new TextureRegion(spriteSheet, 0, 128, 64 , 64)
				);
	}

	@Override
	public TextureRegion getCastFrame() {
		return getPoisonFrame();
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

}
