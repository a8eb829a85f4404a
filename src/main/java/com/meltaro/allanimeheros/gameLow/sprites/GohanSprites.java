/*
 * Supplies every animation and single frame for one character by cutting rectangles out of one
 * sprite-sheet texture loaded in the constructor. Most regions are 64-pixel cells addressed as
 * cell index times 64, so column 3 of row 4 sits at offsets 192 and 256; a few use half-cell
 * offsets, 32-pixel widths or 96-pixel cells. Apart from getSpriteSheet and the two methods
 * returning null, each getter builds new Animation and TextureRegion objects on every call, all
 * cut from the inherited spriteSheet field. That field is only set in the constructor, so the
 * texture must exist before any getter runs.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class GohanSprites extends AnimationSet{
	/**
	 * Sets up this instances sprite sheet to Gohan's sprite sheet
	 */
	public GohanSprites(GameActivity game) {
		// The parent constructor runs first, and the sheet is assigned only afterwards, so nothing
		// reached during super(game) can use spriteSheet yet.
		super(game);
		// GL10.GL_NEAREST is the OpenGL ES nearest-neighbour constant, handed to Texture together
		// with the asset name.
		spriteSheet = new Texture(game, "gohan_2.png", GL10.GL_NEAREST);
	}
	/**
	 * Special animation
	 */
	@Override
	public Animation getSpecialAnimation() {
		
		// 960 is 15 times 64, the last column of a 16-column row, and 3f*64 is 192. That one cell
		// is listed seven times so it stays up for seven steps, then the sequence moves to (0,
		// 256) and (64, 256), the first two cells of row 4.
		return new Animation(.07f, new TextureRegion(spriteSheet,960f,3f*64,64,64), new TextureRegion(spriteSheet,960f,3f*64,64,64),
				new TextureRegion(spriteSheet,960f,3f*64,64,64),new TextureRegion(spriteSheet,960f,3f*64,64,64),
				new TextureRegion(spriteSheet,960f,3f*64,64,64),new TextureRegion(spriteSheet,960f,3f*64,64,64),
				new TextureRegion(spriteSheet,960f,3f*64,64,64),new TextureRegion(spriteSheet,0f,4f*64,64,64),
				new TextureRegion(spriteSheet,64f,4f*64,64,64));
	}
	/**
	 * A walk animation
	 */
	@Override
	public Animation getWalkAnimation() {	
		// Row 4 (y 256), columns 2 to 5, x 128 to 320.
		return new Animation(.1f, new TextureRegion(spriteSheet,128f,4f*64,64,64), new TextureRegion(spriteSheet,3f*64,4f*64,64,64),
				new TextureRegion(spriteSheet,4f*64,4f*64,64,64), new TextureRegion(spriteSheet,5f*64,4f*64,64,64));
	}

	@Override
	public Animation getGuardFrame() {
		// Guard uses row 4, columns 7 to 9 (x 448, 512, 576).
		return new Animation(.1f, new TextureRegion(spriteSheet,7f*64,4f * 64,64,64), 
				new TextureRegion(spriteSheet,8f * 64,4f * 64,64,64), new TextureRegion(spriteSheet,9f*64, 4f * 64,64,64));
	}

	@Override
	public Animation getKnockbackFrame() {
		// The 6.5 multiplier puts this row at y 416, half a cell below row 6. x runs from 288 to
		// 608 in 64-pixel steps.
		return new Animation(.1f, new TextureRegion(spriteSheet,4.5f*64,6.5f * 64,64,64), new TextureRegion(spriteSheet,5.5f * 64,6.5f * 64,64,64),
				new TextureRegion(spriteSheet,6.5f * 64,6.5f * 64,64,64), new TextureRegion(spriteSheet,7.5f*64, 6.5f * 64,64,64),
				new TextureRegion(spriteSheet,8.5f*64, 6.5f * 64,64,64), new TextureRegion(spriteSheet,9.5f*64, 6.5f * 64,64,64) );
	}
	/**
	 * A block animation
	 */
	@Override
	public Animation getBlockFrame() {
		// x steps by 1.5 cells (672, 768, 864) while each region stays 64 wide, so the cut
		// rectangles do not touch.
		return new Animation(.04f, new TextureRegion(spriteSheet,10.5f*64, 6.5f * 64, 64,64), 
				new TextureRegion(spriteSheet,12f * 64, 6.5f * 64,64,64), new TextureRegion(spriteSheet,13.5f*64, 6.5f * 64,64,64) );
	}
	@Override
	public Animation getSkillAnimation() {
		// Same row and 1.5-cell stepping as the block animation, but each region is only 32 pixels
		// wide. It starts at x 736, one cell right of the block frames.
		return new Animation(.04f, new TextureRegion(spriteSheet,11.5f*64, 6.5f * 64, 32f,64), 
				new TextureRegion(spriteSheet,13f * 64, 6.5f * 64,32f,64), new TextureRegion(spriteSheet,14.5f*64, 6.5f * 64,32f,64) );
	}
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Row 0, columns 8 to 12. This uses 0.04 as its leading float, the same value given to the
		// jump, fall and hurt sequences.
		return new Animation(.04f, new TextureRegion(spriteSheet,8f*64, 0f * 64, 64,64), 
				new TextureRegion(spriteSheet,9f * 64, 0f * 64,64,64), new TextureRegion(spriteSheet,10f*64, 0f * 64,64,64),
				new TextureRegion(spriteSheet,11f*64, 0f * 64,64,64),new TextureRegion(spriteSheet,12f*64, 0f * 64,64,64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Starts at the end of row 0 (x 832 to 960) and wraps to x 0 to 192 of row 1, which relies
		// on rows being 16 cells wide.
		return new Animation(.04f, new TextureRegion(spriteSheet,13f*64, 0 * 64, 64,64), 
				new TextureRegion(spriteSheet,14f * 64, 0f * 64,64,64), new TextureRegion(spriteSheet,15f*64, 0f * 64,64,64),
				new TextureRegion(spriteSheet,0f*64, 1f * 64,64,64),new TextureRegion(spriteSheet,1f*64, 1f * 64,64,64),
				new TextureRegion(spriteSheet,2f*64, 1f * 64,64,64),new TextureRegion(spriteSheet,3f*64, 1f * 64,64,64));
	}

	@Override
	public Animation getFallAnimation() {
		// Continues row 1 where jump stops, columns 4 to 9.
		return new Animation(.04f, new TextureRegion(spriteSheet,4f*64, 1f * 64, 64,64), 
				new TextureRegion(spriteSheet,5f * 64, 1f * 64,64,64), new TextureRegion(spriteSheet,6f*64, 1f * 64,64,64),
				new TextureRegion(spriteSheet,7f*64, 1f * 64,64,64),new TextureRegion(spriteSheet,8f*64, 1f * 64,64,64),
				new TextureRegion(spriteSheet,9f*64, 1f * 64,64,64));
	}
	@Override
	public Animation getHurtAnimation() {
		// Row 1, columns 10 to 15. The last cell (x 960) is listed twice, so the sequence ends by
		// holding it.
		return new Animation(.04f, new TextureRegion(spriteSheet,10f*64, 1f * 64, 64,64), 
				new TextureRegion(spriteSheet,11f * 64, 1f * 64,64,64), new TextureRegion(spriteSheet,12f*64, 1f * 64,64,64),
				new TextureRegion(spriteSheet,13f*64, 1f * 64,64,64),new TextureRegion(spriteSheet,14f*64, 1f * 64,64,64),
				new TextureRegion(spriteSheet,15f*64, 1f * 64,64,64), new TextureRegion(spriteSheet,15f*64, 1f * 64,64,64));
	}
	@Override
	public Animation reset() {
		// Row 2 (y 128), with column 0 repeated before columns 1 to 6 follow.
		return new Animation(.04f, new TextureRegion(spriteSheet,0f*64, 2f * 64, 64,64), 
				new TextureRegion(spriteSheet,0f * 64, 2f * 64,64,64), new TextureRegion(spriteSheet,1f*64, 2f * 64,64,64),
				new TextureRegion(spriteSheet,2f*64, 2f * 64,64,64),new TextureRegion(spriteSheet,3f*64, 2f * 64,64,64),
				new TextureRegion(spriteSheet,4f*64, 2f * 64,64,64),new TextureRegion(spriteSheet,5f*64, 2f * 64,64,64),
				new TextureRegion(spriteSheet,6f*64, 2f * 64,64,64));
	}
	@Override
	public Animation getCrouchAnimation() {  
		// Row 3, columns 1 to 4. Its leading float of 0.2 is the largest in this class.
		return new Animation(.2f, new TextureRegion(spriteSheet,1f*64, 3f * 64, 64,64), 
				new TextureRegion(spriteSheet,2f * 64, 3f * 64,64,64), new TextureRegion(spriteSheet,3f*64, 3f * 64,64,64),
				new TextureRegion(spriteSheet,4f*64, 3f * 64,64,64));
	}
	@Override
	public Animation pause() {
		// Uses 96-pixel cells: x is a multiple of 96 while y is 320 (5 times 64). Columns 2 to 5
		// loop three times before 6 to 9 play. The last three regions sit at y 416, which is
		// exactly 320 + 96, the next row of 96-pixel cells.
		return new Animation(.05f, new TextureRegion(spriteSheet,0f*96, 5f * 64, 96f,96), 
				new TextureRegion(spriteSheet,1f * 96, 5f * 64,96,96), new TextureRegion(spriteSheet,2f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,3f*96, 5f * 64,96,96),new TextureRegion(spriteSheet,4f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,5f*96, 5f * 64,96,96), new TextureRegion(spriteSheet,2f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,3f*96, 5f * 64,96,96),new TextureRegion(spriteSheet,4f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,5f*96, 5f * 64,96,96), new TextureRegion(spriteSheet,2f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,3f*96, 5f * 64,96,96),new TextureRegion(spriteSheet,4f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,5f*96, 5f * 64,96,96), new TextureRegion(spriteSheet,6f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,7f*96, 5f * 64,96,96), new TextureRegion(spriteSheet,8f*96, 5f * 64,96,96),
				new TextureRegion(spriteSheet,9f*96, 5f * 64,96,96),new TextureRegion(spriteSheet,0f*96, 6.5f * 64,96,96),
				new TextureRegion(spriteSheet,96, 6.5f * 64,96,96), new TextureRegion(spriteSheet,2*96, 6.5f * 64,96,96));
	}
	@Override
	public Animation resume() {
		// Two cells, x 320 and 384, on row 3.
		return new Animation(.1f, new TextureRegion(spriteSheet,5f*64, 3f * 64, 64,64), 
				new TextureRegion(spriteSheet,6f * 64, 3f * 64,64,64));
	}
	
	@Override
	public TextureRegion getCastFrame() {
		// Returns the same cell as getPoisonFrame, (576, 128).
		return getPoisonFrame();
	}
	
	@Override
	public TextureRegion getBurnFrame() {
		// Status frames share row 2 (y 128), one cell each from column 7 to column 12.
		return new TextureRegion(spriteSheet,7f*64, 2 * 64, 64,64);
	}
	
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet,8f*64, 2 * 64, 64,64);
	}
	
	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet,9f*64, 2 * 64, 64,64);
	}
	
	@Override
	public TextureRegion getShieldFrame() {
		// Shares the poison cell, as getCastFrame does.
		return getPoisonFrame();
	}
	
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet,11f*64, 2 * 64, 64,64);
	}
	
	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet,10f*64, 2 * 64, 64,64);
	}
	
	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet,12f*64, 2 * 64, 64,64);
	}
	@Override
	public Animation getSlowAnimation() {
		// Row 4 cells from columns 11 to 14 are interleaved with row 0 cells from columns 0 to 3.
		// The twelve regions put a row 0 cell at every third position.
		return new Animation(.1f, new TextureRegion(spriteSheet,11f*64, 4f * 64, 64,64), 
				new TextureRegion(spriteSheet,12f * 64, 4f * 64,64,64), new TextureRegion(spriteSheet,2f*64, 0f * 64,64,64),
				new TextureRegion(spriteSheet,14f * 64, 4f * 64,64,64), new TextureRegion(spriteSheet,11f*64, 4f * 64,64,64),
				new TextureRegion(spriteSheet,1f*64, 0f * 64,64,64), new TextureRegion(spriteSheet,13f * 64, 4f * 64,64,64),
				new TextureRegion(spriteSheet,14f * 64, 4f * 64,64,64), new TextureRegion(spriteSheet,0f*64, 0f * 64,64,64),
				new TextureRegion(spriteSheet,12f * 64, 4f * 64,64,64), new TextureRegion(spriteSheet,13f * 64, 4f * 64,64,64),
				new TextureRegion(spriteSheet,3f*64, 0f * 64,64,64));
	}
	
	@Override
	public Animation getFrozenAnimation() {
		// Row 0, columns 4 to 7, directly left of the run cells.
		return new Animation(.1f, new TextureRegion(spriteSheet,4f*64, 0f * 64, 64,64), 
				new TextureRegion(spriteSheet,5f * 64, 0f * 64,64,64), new TextureRegion(spriteSheet,6f*64, 0f * 64,64,64),
				new TextureRegion(spriteSheet,7f * 64, 0f * 64,64,64));
	}
	
	@Override
	public TextureRegion getDefeatFrame() {
		// Single row 4 cell at x 640, between the guard cells and the slow animation's row 4
		// cells.
		return new TextureRegion(spriteSheet,10f*64, 4f * 64, 64,64);

	}

	@Override
	public Animation getVictoryAnimation() {
		// Row 2 columns 13 to 15, then wraps to column 0 of row 3.
		return new Animation(.12f, new TextureRegion(spriteSheet,13f*64, 2f * 64, 64,64), 
				new TextureRegion(spriteSheet,14f * 64, 2f * 64,64,64), new TextureRegion(spriteSheet,15f*64, 2f * 64,64,64),
				new TextureRegion(spriteSheet,0f*64, 3f * 64,64,64));

	}
	@Override
	public Animation getSwimAnimation() {
		// Column 9 of row 3 (x 576) is listed six times in a row, so that cell is held before
		// columns 10 to 14 follow.
		return new Animation(.04f, new TextureRegion(spriteSheet,7f*64, 3f * 64, 64,64), 
				new TextureRegion(spriteSheet,8f * 64, 3f * 64,64,64), new TextureRegion(spriteSheet,9f*64, 3f * 64,64,64), new TextureRegion(spriteSheet,9f*64, 3f * 64,64,64),
				 new TextureRegion(spriteSheet,9f*64, 3f * 64,64,64), new TextureRegion(spriteSheet,9f*64, 3f * 64,64,64),
				 new TextureRegion(spriteSheet,9f*64, 3f * 64,64,64),new TextureRegion(spriteSheet,9f*64, 3f * 64,64,64),
				new TextureRegion(spriteSheet,10f*64, 3f * 64,64,64),new TextureRegion(spriteSheet,11f*64, 3f*64,64,64),
				new TextureRegion(spriteSheet,12f*64, 3f * 64,64,64),new TextureRegion(spriteSheet,13f*64, 3f * 64,64,64),
				new TextureRegion(spriteSheet,14f*64, 3f * 64,64,64));
	}

	@Override
	public TextureRegion getPushFrame() {
		// Single cell at x 384 on row 4, between the walk and guard cells.
		return new TextureRegion(spriteSheet,6f*64, 4f * 64, 64,64);
	}

	@Override
	public TextureRegion clear() {
		// Returns null, so callers receive no region from this method.
		return null;
	}
	@Override
	public TextureRegion getShadowFrame() {
		// Returns null as well, so any caller that draws the shadow must handle null.
		return null;
	}
	@Override
	public TextureRegion getAuraFrame() {
		// The top-left cell (0, 0), also used as one step of the slow animation.
		return new TextureRegion(spriteSheet,0f*64, 0f * 64, 64,64);

	}
}
