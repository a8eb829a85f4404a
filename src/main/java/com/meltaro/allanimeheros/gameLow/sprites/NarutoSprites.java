/*
 * Supplies one character's animations and still frames, all cut from one sprite sheet that the
 * constructor loads into the inherited spriteSheet field. Each getter builds a new Animation or
 * TextureRegion from fixed coordinates on that sheet every time it is called, and nothing is
 * cached. Every getter therefore needs the constructor to have set spriteSheet first. Several
 * getters reuse the same cells: cast and shield hand back the poison cell, and pause and slow play
 * the same four-cell cycle.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL11;

public class NarutoSprites extends AnimationSet {

	/**
	 * super(activity) must run before spriteSheet is assigned, since the field belongs to
	 * AnimationSet; every getter below reads it and would build regions on null if it were unset.
	 */
	public NarutoSprites(GameActivity activity){
		super(activity);
		// GL11.GL_NEAREST is OpenGL's nearest-neighbour filter constant, passed here so the
		// Texture uses it for this sheet.
		spriteSheet = new Texture(activity, "naruto_1.png", GL11.GL_NEAREST);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Builds 24 regions that step by 96, matching their 96 width: 256 to 928 on row 320 (8
		// cells), where 928+96 reaches 1024, then 0 to 768 on row 384 (9 cells). Next come 672/768
		// alternating four more times, then 864, and finally 352 and 256 so the sequence ends
		// where it began.
		return new Animation(0.04f, 	
				new TextureRegion(spriteSheet, 256, 320, 96, 64),
				new TextureRegion(spriteSheet, 352, 320, 96, 64),
				new TextureRegion(spriteSheet, 448, 320, 96, 64),
				new TextureRegion(spriteSheet, 544, 320, 96, 64),
				new TextureRegion(spriteSheet, 640, 320, 96, 64),
				new TextureRegion(spriteSheet, 736, 320, 96, 64),
				new TextureRegion(spriteSheet, 832, 320, 96, 64),
				new TextureRegion(spriteSheet, 928, 320, 96, 64),
				new TextureRegion(spriteSheet, 0, 384, 96, 64),
				new TextureRegion(spriteSheet, 96, 384, 96, 64),
				new TextureRegion(spriteSheet, 192, 384, 96, 64),
				new TextureRegion(spriteSheet, 288, 384, 96, 64),
				new TextureRegion(spriteSheet, 384, 384, 96, 64),
				new TextureRegion(spriteSheet, 480, 384, 96, 64),
				new TextureRegion(spriteSheet, 576, 384, 96, 64),
				new TextureRegion(spriteSheet, 672, 384, 96, 64),
				new TextureRegion(spriteSheet, 768, 384, 96, 64),
				new TextureRegion(spriteSheet, 672, 384, 96, 64),
				new TextureRegion(spriteSheet, 768, 384, 96, 64),
				new TextureRegion(spriteSheet, 672, 384, 96, 64),
				new TextureRegion(spriteSheet, 768, 384, 96, 64),
				new TextureRegion(spriteSheet, 864, 384, 96, 64),
				new TextureRegion(spriteSheet, 352, 320, 96, 64),
				new TextureRegion(spriteSheet, 256, 320, 96, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Five 64-wide cells from 544 to 800 on row 256, at 0.12f against 0.04f for most sequences
		// here; pause reuses the first cell at 544.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet, 544, 256, 64, 64),
				new TextureRegion(spriteSheet, 608, 256, 64, 64),
				new TextureRegion(spriteSheet, 672, 256, 64, 64),
				new TextureRegion(spriteSheet, 736, 256, 64, 64),
				new TextureRegion(spriteSheet, 800, 256, 64, 64));
	}

	@Override
	public Animation getGuardFrame() {
		// Seven 96-wide cells on row 448 (0 to 576); knockback continues the same row at 672 and
		// 768.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 0, 448, 96, 64),
				new TextureRegion(spriteSheet, 96, 448, 96, 64),
				new TextureRegion(spriteSheet, 192, 448, 96, 64),
				new TextureRegion(spriteSheet, 288, 448, 96, 64),
				new TextureRegion(spriteSheet, 384, 448, 96, 64),
				new TextureRegion(spriteSheet, 480, 448, 96, 64),
				new TextureRegion(spriteSheet, 576, 448, 96, 64));
	}

	@Override
	public Animation getKnockbackFrame() {
		return new Animation(0.04f,	
				new TextureRegion(spriteSheet, 672, 448, 96, 64),
				new TextureRegion(spriteSheet, 768, 448, 96, 64));
	}

	@Override
	public Animation getBlockFrame() {
		// These cells are 64 wide, unlike the 96-wide knockback cells before them; 768+96=864 is
		// where this pair starts.
		return new Animation(0.04f,	
				new TextureRegion(spriteSheet, 864, 448, 64, 64),
				new TextureRegion(spriteSheet, 928, 448, 64, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		// Returns null, so callers must check before use. clear does the same.
		return null;
	}
	
	@Override
	public Texture getSpriteSheet(){
		// Returns the one Texture loaded in the constructor, which every region in this class
		// points into.
		return spriteSheet;
	}

	@Override
	public Animation getRunAnimation() {
		// Four cells at the right end of row 0 (768 to 960), after the frozen sequence that ends
		// at 704.
		return new Animation(0.04f,	
				new TextureRegion(spriteSheet, 768, 0, 64, 64),
				new TextureRegion(spriteSheet, 832, 0, 64, 64),
				new TextureRegion(spriteSheet, 896, 0, 64, 64),
				new TextureRegion(spriteSheet, 960, 0, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Jump, fall and hurt read row 64 in one run: jump 0 to 192, fall 256 to 576, hurt from
		// 640 on.
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 0, 64, 64, 64),
				new TextureRegion(spriteSheet, 64, 64, 64, 64),
				new TextureRegion(spriteSheet, 128, 64, 64, 64),
				new TextureRegion(spriteSheet, 192, 64, 64, 64));
	}

	@Override
	public Animation getFallAnimation() {
		return new Animation(0.04f,
				new TextureRegion(spriteSheet, 256, 64, 64, 64),
				new TextureRegion(spriteSheet, 320, 64, 64, 64),
				new TextureRegion(spriteSheet, 384, 64, 64, 64),
				new TextureRegion(spriteSheet, 448, 64, 64, 64),
				new TextureRegion(spriteSheet, 512, 64, 64, 64),
				new TextureRegion(spriteSheet, 576, 64, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		// Hurt runs 640 to 960 and then wraps to x=0 on row 128, giving 7 cells.
		return new Animation(0.04f, 	
				new TextureRegion(spriteSheet, 640, 64, 64, 64),
				new TextureRegion(spriteSheet, 704, 64, 64, 64),
				new TextureRegion(spriteSheet, 768, 64, 64, 64),
				new TextureRegion(spriteSheet, 832, 64, 64, 64),
				new TextureRegion(spriteSheet, 896, 64, 64, 64),
				new TextureRegion(spriteSheet, 960, 64, 64, 64),
				new TextureRegion(spriteSheet, 0, 128, 64, 64));
	}

	@Override
	public Animation reset() {
		// Eight cells on row 128 from 64 to 512, picking up right after hurt's last cell at
		// (0,128).
		return new Animation(0.04f, 	
				new TextureRegion(spriteSheet, 64, 128, 64, 64),
				new TextureRegion(spriteSheet, 128, 128, 64, 64),
				new TextureRegion(spriteSheet, 192, 128, 64, 64),
				new TextureRegion(spriteSheet, 256, 128, 64, 64),
				new TextureRegion(spriteSheet, 320, 128, 64, 64),
				new TextureRegion(spriteSheet, 384, 128, 64, 64),
				new TextureRegion(spriteSheet, 448, 128, 64, 64),
				new TextureRegion(spriteSheet, 512, 128, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.06f,	
				new TextureRegion(spriteSheet, 192, 192, 64, 64),
				new TextureRegion(spriteSheet, 256, 192, 64, 64));

	}

	@Override
	public Animation pause() {
		// Thirteen cells: the walk's first cell at (544,256), then the cycle 0, 64, 128, 192 on
		// row 0 played three times; 1 + 3×4 = 13.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet, 544, 256, 64, 64),
				new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64),
				new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64),
				new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64));
	}

	@Override
	public Animation resume() {
		// Two cells on row 192 at 320 and 384, between crouch (192, 256) and swim (from 448).
		return new Animation(0.06f, 
				new TextureRegion(spriteSheet, 320, 192, 64, 64),
				new TextureRegion(spriteSheet, 384, 192, 64, 64));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Same cell as poison, a new region object from each call.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Burn, freeze, poison, blind, sleep and silence are single cells on row 128 from 576 to
		// 896, one every 64.
		return new TextureRegion(spriteSheet, 576, 128, 64, 64);
				
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet, 640, 128, 64, 64);
	}

	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		// Like cast, this hands back the poison cell.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet, 832, 128, 64, 64);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet, 768, 128, 64, 64);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet, 896, 128, 64, 64);
	}

	@Override
	public Animation getSlowAnimation() {
		// The same four cells and 0.1f value as the repeating part of pause, without pause's
		// leading walk cell.
		return new Animation(0.1f, 
				new TextureRegion(spriteSheet, 0, 0, 64, 64),
				new TextureRegion(spriteSheet, 64, 0, 64, 64),
				new TextureRegion(spriteSheet, 128, 0, 64, 64),
				new TextureRegion(spriteSheet, 192, 0, 64, 64));				
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight cells on row 0 from 256 to 704, starting where the slow cycle ends.
		return new Animation(0.08f, 
				new TextureRegion(spriteSheet, 256, 0, 64, 64),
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
		// This cell at 960 on row 384 follows the special sequence's last cell there, since
		// 864+96=960.
		return new TextureRegion(spriteSheet, 960, 384, 64, 64); 	
	}

	@Override
	public Animation getVictoryAnimation() {
		// Starts at the last cell of row 128 (960) and wraps to 0, 64 and 128 on row 192.
		return new Animation(0.12f, 
				new TextureRegion(spriteSheet, 960, 128, 64, 64),
				new TextureRegion(spriteSheet, 0, 192, 64, 64),
				new TextureRegion(spriteSheet, 64, 192, 64, 64),
				new TextureRegion(spriteSheet, 128, 192, 64, 64));				
	}

	@Override
	public Animation getSwimAnimation() {
		// Seventeen cells from 448 on row 192 into row 256. The cell at 192 on row 256 is 96 wide,
		// so the next one starts at 288 rather than 256, and the last ends at 480+64=544, where
		// walk begins.
		return new Animation(0.04f, 	
				new TextureRegion(spriteSheet, 448, 192, 64, 64),
				new TextureRegion(spriteSheet, 512, 192, 64, 64),
				new TextureRegion(spriteSheet, 576, 192, 64, 64),
				new TextureRegion(spriteSheet, 640, 192, 64, 64),
				new TextureRegion(spriteSheet, 704, 192, 64, 64),
				new TextureRegion(spriteSheet, 768, 192, 64, 64),
				new TextureRegion(spriteSheet, 832, 192, 64, 64),
				new TextureRegion(spriteSheet, 896, 192, 64, 64),
				new TextureRegion(spriteSheet, 960, 192, 64, 64),
				new TextureRegion(spriteSheet, 0, 256, 64, 64),
				new TextureRegion(spriteSheet, 64, 256, 64, 64),
				new TextureRegion(spriteSheet, 128, 256, 64, 64),
				new TextureRegion(spriteSheet, 192, 256, 96, 64),
				new TextureRegion(spriteSheet, 288, 256, 64, 64),
				new TextureRegion(spriteSheet, 352, 256, 64, 64),
				new TextureRegion(spriteSheet, 416, 256, 64, 64),
				new TextureRegion(spriteSheet, 480, 256, 64, 64));	
	}

	@Override
	public TextureRegion getPushFrame() {
		// At 928 on row 256, after the aura cell at 864.
		return new TextureRegion(spriteSheet, 928, 256, 64, 64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		// A single cell at 128 on row 320, left of where the special sequence starts at 256.
		return new TextureRegion(spriteSheet, 128, 320, 64, 64);
	}

	@Override
	public TextureRegion clear() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// The only region here given 96 as its fourth argument instead of 64.
		return new TextureRegion(spriteSheet, 864, 256, 64, 96);
	}


}
