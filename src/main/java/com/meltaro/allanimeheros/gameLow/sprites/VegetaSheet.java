/*
 * Maps each character state of an AnimationSet onto fixed pixel rectangles of a single sprite
 * sheet texture. The constructor loads the texture into the inherited spriteSheet field, and every
 * getter then cuts TextureRegion objects out of it. Still poses come back as single regions, and
 * sequences come back wrapped in an Animation with a float timing value. Each call builds new
 * objects, so calls share only the texture itself. Several states have no artwork and answer null,
 * while cast and shield reuse the poison pose.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class VegetaSheet extends AnimationSet {
	public VegetaSheet(GameActivity game) {
		super(game);
		// GL_NEAREST samples the closest texel without blending neighbours, so the 64-pixel cells
		// keep hard edges when scaled. The field must be set here because every getter below reads
		// it.
		this.spriteSheet = new Texture(game,"vegeta_2.png",GL10.GL_NEAREST);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Frames step 64 pixels along x up to 960, then wrap to x 0 on the next row at y 256.
		// Since 960+64=1024, the sheet is at least 1024 pixels wide.
		return new Animation(0.07f,
				new TextureRegion(spriteSheet,640,192,64,64),
				new TextureRegion(spriteSheet,704,192,64,64),
				new TextureRegion(spriteSheet,768,192,64,64),
				new TextureRegion(spriteSheet,832,192,64,64),
				new TextureRegion(spriteSheet,896,192,64,64),
				new TextureRegion(spriteSheet,960,192,64,64),
				new TextureRegion(spriteSheet,0,256,64,64),
				new TextureRegion(spriteSheet,64,256,64,64),
				new TextureRegion(spriteSheet,128,256,64,64));
	}
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,192,256,64,64),
				new TextureRegion(spriteSheet,256,256,64,64),
				new TextureRegion(spriteSheet,320,256,64,64),
				new TextureRegion(spriteSheet,384,256,64,64),
				new TextureRegion(spriteSheet,448,256,64,64),
				new TextureRegion(spriteSheet,512,256,64,64));
	}

	@Override
	public Animation getGuardFrame() {
		// Uses the smallest timing value in the class, 0.03f, across four cells on row y 256.
		return new Animation(0.03f,
				new TextureRegion(spriteSheet,640,256,64,64),
				new TextureRegion(spriteSheet,704,256,64,64),
				new TextureRegion(spriteSheet,768,256,64,64),
				new TextureRegion(spriteSheet,832,256,64,64));
	}
	@Override
	public Animation getKnockbackFrame() {
		// Starts at y 416 because the pause cells on row 320 are 96 tall, and 320+96=416.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,0,416,64,64),
				new TextureRegion(spriteSheet,64,416,64,64),
				new TextureRegion(spriteSheet,128,416,64,64),
				new TextureRegion(spriteSheet,192,416,64,64));
	}
	@Override
	public Animation getBlockFrame() {
		// Returns null, so callers must check the result before drawing a block pose.
		return null;
	}
	@Override
	public Animation getSkillAnimation() {
		// Returns null, so callers must handle a missing skill animation.
		return null;
	}	
	@Override
	public Texture getSpriteSheet() {
		// Returns the one Texture loaded in the constructor, unlike the region getters, which
		// allocate fresh objects on each call.
		return spriteSheet;
	}
	
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.05f,
				new TextureRegion(spriteSheet,512,0,64,64),
				new TextureRegion(spriteSheet,576,0,64,64),
				new TextureRegion(spriteSheet,640,0,64,64),
				new TextureRegion(spriteSheet,704,0,64,64),
				new TextureRegion(spriteSheet,768,0,64,64));
	}
	@Override
	public Animation getJumpAnimation() {
		// Wraps from x 960 on row 0 to x 0 on row 64 after the third frame.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet,832,0,64,64),
				new TextureRegion(spriteSheet,896,0,64,64),
				new TextureRegion(spriteSheet,960,0,64,64),
				new TextureRegion(spriteSheet,0,64,64,64),
				new TextureRegion(spriteSheet,64,64,64,64));
	}
	@Override
	public Animation getFallAnimation() {
		return new Animation(0.06f,
				new TextureRegion(spriteSheet,128,64,64,64),
				new TextureRegion(spriteSheet,192,64,64,64),
				new TextureRegion(spriteSheet,256,64,64,64),
				new TextureRegion(spriteSheet,320,64,64,64),
				new TextureRegion(spriteSheet,384,64,64,64),
				new TextureRegion(spriteSheet,448,64,64,64));
	}
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.05f,
				new TextureRegion(spriteSheet,512,64,64,64),
				new TextureRegion(spriteSheet,576,64,64,64),
				new TextureRegion(spriteSheet,640,64,64,64),
				new TextureRegion(spriteSheet,704,64,64,64),
				new TextureRegion(spriteSheet,768,64,64,64),
				new TextureRegion(spriteSheet,832,64,64,64),
				new TextureRegion(spriteSheet,896,64,64,64));
	}
	@Override
	public Animation getCrouchAnimation() {
		// The fourth cell is 96 wide, so the next cell starts at 128+96=224 rather than 192, and
		// 288 follows. Frame widths in this sequence are therefore not uniform.
		return new Animation(0.05f,
				new TextureRegion(spriteSheet,960,64,64,64),
				new TextureRegion(spriteSheet,0,128,64,64),
				new TextureRegion(spriteSheet,64,128,64,64),
				new TextureRegion(spriteSheet,128,128,96,64),
				new TextureRegion(spriteSheet,224,128,64,64),
				new TextureRegion(spriteSheet,288,128,64,64));
	}	
	@Override
	public Animation reset() {
		// Holds one region, so it shows the same pose whatever its timing value.
		return new Animation(0.2f,new TextureRegion(spriteSheet,64,192,64,64));
	}	
	@Override
	public Animation pause() {
		// Uses 96x96 cells stepping by 96 from x 128 to 608. It then replays 320 through 608 and
		// ends on 704, for eleven frames in all.
		return new Animation(0.08f,
				new TextureRegion(spriteSheet,128,320,96,96),
				new TextureRegion(spriteSheet,224,320,96,96),
				new TextureRegion(spriteSheet,320,320,96,96),
				new TextureRegion(spriteSheet,416,320,96,96),
				new TextureRegion(spriteSheet,512,320,96,96),
				new TextureRegion(spriteSheet,608,320,96,96),
				new TextureRegion(spriteSheet,320,320,96,96),
				new TextureRegion(spriteSheet,416,320,96,96),
				new TextureRegion(spriteSheet,512,320,96,96),
				new TextureRegion(spriteSheet,608,320,96,96),
				new TextureRegion(spriteSheet,704,320,96,96));
	}
	@Override
	public Animation resume() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,128,192,64,64),
				new TextureRegion(spriteSheet,192,192,64,64));
	}
	@Override
	public TextureRegion getCastFrame() {
		// Delegates to getPoisonFrame, so cast and poison share the cell at 480,128, and moving
		// that rectangle moves both.
		return getPoisonFrame();
	}
	@Override
	public TextureRegion getBurnFrame() {
		// Status poses sit on row y 128, at x 352, 416, 480, 608, 672 and 736.
		return new TextureRegion(spriteSheet,352,128,64,64);
	}
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet,416,128,64,64);
	}
	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet,480,128,64,64);
	}
	@Override
	public TextureRegion getShieldFrame() {
		// Delegates to getPoisonFrame as getCastFrame does, so three states draw the same cell.
		return getPoisonFrame();
	}
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet,672,128,64,64);
	}
	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet,608,128,64,64);
	}
	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet,736,128,64,64);
	}
	@Override
	public Animation getSlowAnimation() {
		// Uses the first four cells of row 0. Frozen takes the next four, and run continues from x
		// 512.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,0,0,64,64),
				new TextureRegion(spriteSheet,64,0,64,64),
				new TextureRegion(spriteSheet,128,0,64,64),
				new TextureRegion(spriteSheet,192,0,64,64));
	}
	@Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,256,0,64,64),
				new TextureRegion(spriteSheet,320,0,64,64),
				new TextureRegion(spriteSheet,384,0,64,64),
				new TextureRegion(spriteSheet,448,0,64,64));
	}
	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(spriteSheet,64,320,64,64);
	}
	@Override
	public Animation getVictoryAnimation() {
		// Wraps from x 928 on row 128 to x 0 on row 192 for its last frame.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet,800,128,64,64),
				new TextureRegion(spriteSheet,864,128,64,64),
				new TextureRegion(spriteSheet,928,128,64,64),
				new TextureRegion(spriteSheet,0,192,64,64));
	}
	@Override
	public Animation getSwimAnimation() {
		// Lists the cell at 512,192 six times in a row, holding that pose for six steps before the
		// final frame at 576.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet,256,192,64,64),
				new TextureRegion(spriteSheet,320,192,64,64),
				new TextureRegion(spriteSheet,384,192,64,64),
				new TextureRegion(spriteSheet,448,192,64,64),
				new TextureRegion(spriteSheet,512,192,64,64),
				new TextureRegion(spriteSheet,512,192,64,64),
				new TextureRegion(spriteSheet,512,192,64,64),
				new TextureRegion(spriteSheet,512,192,64,64),
				new TextureRegion(spriteSheet,512,192,64,64),
				new TextureRegion(spriteSheet,512,192,64,64),
				new TextureRegion(spriteSheet,576,192,64,64));
	}
	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet,576,256,64,64);
	}
	@Override
	public TextureRegion clear() {
		// Returns null, so callers must check for null before use.
		return null;
	}
	@Override
	public TextureRegion getShadowFrame() {
		// Returns null, so callers must check for null before drawing a shadow.
		return null;
	}
	@Override
	public TextureRegion getAuraFrame() {
		// Takes the first cell of row 320, left of the defeat pose at x 64.
		return new TextureRegion(spriteSheet,0,320,64,64);
	}
	
}
