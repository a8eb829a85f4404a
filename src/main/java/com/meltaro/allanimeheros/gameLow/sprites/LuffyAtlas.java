/*
 * Maps each state of one fighter to rectangles cut from a single sprite sheet texture, which the
 * constructor loads into the inherited spriteSheet field. Each getter builds new Animation or
 * TextureRegion objects from hard-coded pixel rectangles on every call, so nothing here is cached
 * between calls. Animations take one timing value followed by their cells in play order, while
 * single-image states return a bare TextureRegion. Several states share a rectangle, and some
 * return null where no rectangle is assigned.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * Cells are packed edge to edge on the sheet: the largest right and bottom edges used are both
 * 1024, for example the cast cell at x 928 plus width 96.
 */
public class LuffyAtlas extends AnimationSet {

	/**
	 * Passes game to the parent first, then assigns spriteSheet the luffy_2.png texture that every
	 * getter below cuts its regions from.
	 */
	public LuffyAtlas(GameActivity game){
		super(game);
		
		// 9728 = GL_NEAREST filtering
		spriteSheet = new Texture(game, "luffy_2.png", 9728);
		 
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Thirty regions in all: ten from row 768 starting at x 576, where the 768 and 864 cells
		// alternate four times, then twenty from row 864. Listing a cell twice, as with x 0 and x
		// 96, keeps that picture for two steps of the sequence.
		return new Animation(0.04f, new TextureRegion(spriteSheet,576f,768f,96f,96f),
									new TextureRegion(spriteSheet,672f,768f,96f,96f),
									new TextureRegion(spriteSheet,768f,768f,96f,96f),
									new TextureRegion(spriteSheet,864f,768f,96f,96f),
									new TextureRegion(spriteSheet,768f,768f,96f,96f),
									new TextureRegion(spriteSheet,864f,768f,96f,96f),
									new TextureRegion(spriteSheet,768f,768f,96f,96f),
									new TextureRegion(spriteSheet,864f,768f,96f,96f),
									new TextureRegion(spriteSheet,768f,768f,96f,96f),
									new TextureRegion(spriteSheet,864f,768f,96f,96f),
									
									new TextureRegion(spriteSheet,0f,864f,96f,96f),
									new TextureRegion(spriteSheet,0f,864f,96f,96f),
									new TextureRegion(spriteSheet,96f,864f,96f,96f),
									new TextureRegion(spriteSheet,96f,864f,96f,96f),
									
									new TextureRegion(spriteSheet,192f,864f,96f,96f),
									new TextureRegion(spriteSheet,288f,864f,96f,96f),
									new TextureRegion(spriteSheet,384f,864f,96f,96f),
									new TextureRegion(spriteSheet,480f,864f,96f,96f),
									new TextureRegion(spriteSheet,576f,864f,96f,96f),
									
									new TextureRegion(spriteSheet,288f,864f,96f,96f),
									new TextureRegion(spriteSheet,384f,864f,96f,96f),
									new TextureRegion(spriteSheet,480f,864f,96f,96f),
									new TextureRegion(spriteSheet,576f,864f,96f,96f),
									
									new TextureRegion(spriteSheet,288f,864f,96f,96f),
									new TextureRegion(spriteSheet,384f,864f,96f,96f),
									new TextureRegion(spriteSheet,480f,864f,96f,96f),
									new TextureRegion(spriteSheet,576f,864f,96f,96f),
									new TextureRegion(spriteSheet,672f,864f,96f,96f),
									new TextureRegion(spriteSheet,768f,864f,96f,96f),
									new TextureRegion(spriteSheet,864f,864f,96f,96f)
									);
	}

	@Override
	public Animation getWalkAnimation() {
		// Five 96 by 128 cells along row 640 at x 0 to 384; the guard cells continue the same row
		// from x 480.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0f,640f,96f,128f),
				new TextureRegion(spriteSheet,96f,640f,96f,128f),
				new TextureRegion(spriteSheet,192f,640f,96f,128f),
				new TextureRegion(spriteSheet,288f,640f,96f,128f),
				new TextureRegion(spriteSheet,384f,640f,96f,128f));
	}

	@Override
	public Animation getGuardFrame() {
		// Continues row 640 from x 480 to 768; the four cells end at x 864, where the defeat cell
		// begins.
		return new Animation(0.04f, new TextureRegion(spriteSheet,480f,640f,96f,128f),
				new TextureRegion(spriteSheet,576f,640f,96f,128f),
				new TextureRegion(spriteSheet, 672f, 640f, 96f, 128f),
				new TextureRegion(spriteSheet, 768f, 640f, 96f, 128f));
	}

	@Override
	public Animation getKnockbackFrame() {
		// The first two cells finish row 192 after the jump and hurt cells (832 + 96 + 96 = 1024).
		// The third cell drops to y 256, next to the push frame.
		return new Animation(0.04f, new TextureRegion(spriteSheet,832f,192f,96f,64f),
				new TextureRegion(spriteSheet,928f,192f,96f,64f),
				new TextureRegion(spriteSheet,832f,256f,96f,64f));
	}

	@Override
	public Animation getBlockFrame() {
		// Four 128-wide cells from x 480 on row 960, directly after the five 96-wide swim cells (5
		// × 96 = 480).
		return new Animation(0.04f, new TextureRegion(spriteSheet,480f,960f,128f,64f),
				new TextureRegion(spriteSheet,608f,960f,128f,64f),
				new TextureRegion(spriteSheet,736f,960f,128f,64f),
				new TextureRegion(spriteSheet,864f,960f,128f,64f));
	}

	@Override
	public Animation getSkillAnimation() {
		// Returns null, so any caller must check the result before using it.
		return null;
	}

	@Override
	public Texture getSpriteSheet() {
		// Returns the texture assigned in the constructor, the same object every region here is
		// cut from.
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Five 96 by 96 cells on row 96, ending at x 480, where the wide jump cells begin.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0f,96f,96f,96f),
				new TextureRegion(spriteSheet,96f,96f,96f,96f),
				new TextureRegion(spriteSheet,192f,96f,96f,96f),
				new TextureRegion(spriteSheet,288f,96f,96f,96f),
				new TextureRegion(spriteSheet,384f,96f,96f,96f));
	}

	@Override
	public Animation getJumpAnimation() {
		// Nine cells in two sizes: five 64 by 128 cells on row 192, then four 128 by 96 cells on
		// row 96 from x 480. The region size therefore changes partway through the sequence.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0f,192f,64f,128f),
				new TextureRegion(spriteSheet,64f,192f,64f,128f),
				new TextureRegion(spriteSheet,128f,192f,64f,128f),
				new TextureRegion(spriteSheet, 192f, 192f,64f,128f),
				new TextureRegion(spriteSheet, 256f, 192f,64f,128f),
				
				new TextureRegion(spriteSheet, 480f, 96f, 128f,96f),
				new TextureRegion(spriteSheet, 608f, 96f, 128f,96f),
				new TextureRegion(spriteSheet, 736f, 96f, 128f,96f),
				new TextureRegion(spriteSheet, 864f, 96f, 128f,96f));
	}

	@Override
	public Animation getFallAnimation() {
		// Seven cells along row 320, then the x 672 cell listed four more times, so the last pose
		// holds for five steps at the end.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0f,320f,96f,96f),
				new TextureRegion(spriteSheet,96f,320f,96f,96f),
				new TextureRegion(spriteSheet,192f,320f,96f,96f),
				new TextureRegion(spriteSheet,288f,320f,96f,96f),
				new TextureRegion(spriteSheet,384f,320f,96f,96f),
				new TextureRegion(spriteSheet,480f,320f,96f,96f),
				new TextureRegion(spriteSheet,576f,320f,96f,96f),
				new TextureRegion(spriteSheet, 672f, 320f, 96f, 96f),
				new TextureRegion(spriteSheet, 672f, 320f, 96f, 96f),
				new TextureRegion(spriteSheet, 672f, 320f, 96f, 96f),
				new TextureRegion(spriteSheet, 672f, 320f, 96f, 96f),
				new TextureRegion(spriteSheet, 672f, 320f, 96f, 96f));
	}

	@Override
	public Animation getHurtAnimation() {
		// Four 128 by 128 cells on row 192 starting at x 320, followed by six 128 by 96 cells on
		// row 416.
		return new Animation(0.04f, new TextureRegion(spriteSheet,320f,192f,128f,128f),
				new TextureRegion(spriteSheet,448f,192f,128f,128f),
				new TextureRegion(spriteSheet,576f,192f,128f,128f),
				new TextureRegion(spriteSheet,704f,192f,128f,128f),
								
				new TextureRegion(spriteSheet,0f, 416f, 128f, 96f),
				new TextureRegion(spriteSheet,128f, 416f, 128f, 96f),
				new TextureRegion(spriteSheet,256f, 416f, 128f, 96f),
				new TextureRegion(spriteSheet, 384f, 416f, 128f, 96f),
				new TextureRegion(spriteSheet, 512f, 416f, 128f, 96f),
				new TextureRegion(spriteSheet, 640f, 416f, 128f, 96f));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Width drops from 128 to 96 after the fourth cell, because 4 × 128 = 512 is where the
		// narrower cells start.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0f,512f,128f,128f),
				new TextureRegion(spriteSheet,128f,512f,128f,128f),
				new TextureRegion(spriteSheet,256f,512f,128f,128f),
				new TextureRegion(spriteSheet,384f,512f,128f,128f),
				new TextureRegion(spriteSheet,512f,512f,96f,128f),
				new TextureRegion(spriteSheet,608f,512f,96f,128f),
				new TextureRegion(spriteSheet,704f,512f,96f,128f),
				new TextureRegion(spriteSheet, 800f, 512f, 96f, 128f));
	}

	@Override
	public Animation pause() {
		// Four 128-wide cells on row 768 with timing 0.16f. They end at x 512, where the reset
		// cell starts, with the special cells following at 576.
		return new Animation(0.16f,		new TextureRegion(spriteSheet, 0f, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 128f, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 256f, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 384f, 768f, 128f, 96f));
	}

	@Override
	public Animation resume() {
		// Uses the same four cells as pause, played twice with timing 0.1f instead of 0.16f.
		return new Animation(0.1f,		new TextureRegion(spriteSheet, 0f, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 128, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 256, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 384, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 0, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 128, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 256, 768f, 128f, 96f),
										new TextureRegion(spriteSheet, 384, 768f, 128f, 96f));
	}

	@Override
	public Animation reset() {
		// A one-cell Animation using the 64-wide cell at x 512, which sits between the pause cells
		// and the special cells.
		return new Animation(0.04f,	new TextureRegion(spriteSheet, 512f ,768f, 64f, 96f));
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Shares the cast rectangle at x 928 on row 320, as getShieldFrame does, so changing
		// getCastFrame changes all three.
		return getCastFrame();
	}

	@Override
	public TextureRegion getFreezeFrame() {
		// A 64-wide cell at x 768, filling the gap between the last fall cell (672 + 96) and the
		// poison cell at 832.
		return new TextureRegion(spriteSheet,768f, 320f, 64f, 96f);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 832f, 320f, 96f, 96f);
	}

	@Override
	public TextureRegion getCastFrame() {
		// The last cell of row 320: 928 + 96 = 1024.
		return new TextureRegion(spriteSheet, 928f, 320f, 96f, 96f);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getCastFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		// No rectangle is assigned, so callers get null here, as they do from getBlindFrame, clear
		// and getShadowFrame.
		return null;
	}

	@Override
	public TextureRegion getBlindFrame() {
		return null;
	}

	@Override
	public TextureRegion getSilenceFrame() {
		// Placed on row 416 after the six 128-wide hurt cells (6 × 128 = 768).
		return new TextureRegion(spriteSheet, 768f, 416f, 96f, 96f);
	}

	@Override
	public Animation getSlowAnimation() {
		// Five 96 by 96 cells on row 0 with timing 0.1f; the first of them is also returned as the
		// aura frame.
		return new Animation(0.1f,		new TextureRegion(spriteSheet, 0, 0, 96f, 96f),
										new TextureRegion(spriteSheet, 96, 0, 96f, 96f),
										new TextureRegion(spriteSheet, 192, 0, 96f, 96f),
										new TextureRegion(spriteSheet, 288, 0, 96f, 96f),
										new TextureRegion(spriteSheet, 384, 0, 96f, 96f));
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight 64-wide cells on row 0 starting at x 480 (480 + 8 × 64 = 992), with timing 0.06f.
		return new Animation(0.06f,	new TextureRegion(spriteSheet, 480, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 544, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 608, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 672, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 736, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 800, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 864, 0, 64f, 96f),
									new TextureRegion(spriteSheet, 928, 0, 64f, 96f));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// A 64 by 64 cell at x 864 on row 640, placed right where the four guard cells end.
		return new TextureRegion (spriteSheet, 864f, 640f, 64f, 64f);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Two cells of different widths, 96 and then 64, so the second ends exactly at 960 + 64 =
		// 1024.
		return new Animation (0.12f,	new TextureRegion(spriteSheet, 864, 416, 96, 96),
										new TextureRegion(spriteSheet, 960, 416, 64, 96));
	}

	@Override
	public Animation getSwimAnimation() {
		// The five row-960 cells played twice, then the first cell once more, eleven regions in
		// all, so the sequence ends on the picture it began with.
		return new Animation (0.04f,	new TextureRegion(spriteSheet, 0f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 96f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 192f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 288f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 384f, 960f, 96f, 64f),
										
										new TextureRegion(spriteSheet, 0f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 96f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 192f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 288f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 384f, 960f, 96f, 64f),
										new TextureRegion(spriteSheet, 0f, 960f, 96f, 64f));
	}

	@Override
	public TextureRegion getPushFrame() {
		// A 64 by 64 cell on row 256, directly after the third knockback cell at x 832 (832 + 96 =
		// 928).
		return new TextureRegion(spriteSheet, 928f, 256f, 64f, 64f);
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
		// The same rectangle as the first slow cell, at the top-left corner of the sheet.
		return new TextureRegion(spriteSheet,0f,0f,96f,96f);
	}
}
