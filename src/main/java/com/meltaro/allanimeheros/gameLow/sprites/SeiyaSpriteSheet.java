/*
 * Loads one texture when the object is built and cuts fixed rectangles out of it for each state
 * getter, giving either a single TextureRegion or an Animation made from a frame time and an
 * ordered list of regions. The only shared state is `sheet`, which the constructor sets and every
 * region reads. Nothing is cached: each call makes new region and Animation objects, so a caller
 * that needs to keep playback state must hold on to the object it gets back. Several getters
 * return null, and a few reuse another getter's rectangle.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class represents the sprite sheet for Seiya and is responsible for 
 * retrieving all frames and animations used.
 * 
 */
public class SeiyaSpriteSheet extends AnimationSet {
    /**
     * The one texture behind every region; it is set once in the constructor and read by all
     * getters afterwards.
     */
    Texture sheet;

	/**
	 * Constructs Seiya's sprite sheet
	 * 
	 * @param game
	 *            the current game
	 */
	public SeiyaSpriteSheet(GameActivity game) {
		super(game);
		// GL_NEAREST picks the nearest texel when the texture is scaled, so the hard pixel edges
		// of the art stay sharp.
		sheet = new Texture(game, "seiya_1.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture getSpriteSheet() {
		return sheet;
	}

	@Override
	public Animation getWalkAnimation() {
		// There is no walk sequence on this sheet, so callers get null and must check for it.
		return null;
	}

	@Override
	public Animation getRunAnimation() {
		float frameTime = 0.05f;
		// The first row (second argument 0) is packed end to end: slow frames from 0 to 256,
		// frozen frames from 256 to 768, then these three from 768 up to 992.
		TextureRegion leftHand = new TextureRegion(sheet, 768, 0, 64, 64);
		TextureRegion leftFist = new TextureRegion(sheet, 832, 0, 64, 64);
		TextureRegion kameHameHa = new TextureRegion(sheet, 896, 0, 96, 64);
		// The sequence continues on the next row (second argument 64), where run2 ends at 96 + 64
		// = 160.
		TextureRegion run1 = new TextureRegion(sheet, 0, 64, 96, 64);
		TextureRegion run2 = new TextureRegion(sheet, 96, 64, 64, 64);
		// The order of the arguments is the playback order: five regions at 0.05 each make a pass
		// of 0.25 in the Animation's time unit.
		Animation run = new Animation(frameTime, leftHand, leftFist, kameHameHa,
				run1, run2);
		return run;
	}

	@Override
	public Animation getJumpAnimation() {
		float frameTime = 0.04f;
		// Starts at 160, right where run2 ends, and each step of 96 equals the width, so jump9 at
		// 928 ends at 1024.
		TextureRegion jump1 = new TextureRegion(sheet, 160, 64, 96, 64);
		TextureRegion jump2 = new TextureRegion(sheet, 256, 64, 96, 64);
		TextureRegion jump3 = new TextureRegion(sheet, 352, 64, 96, 64);
		TextureRegion jump4 = new TextureRegion(sheet, 448, 64, 96, 64);
		TextureRegion jump5 = new TextureRegion(sheet, 544, 64, 96, 64);
		TextureRegion jump6 = new TextureRegion(sheet, 640, 64, 96, 64);
		TextureRegion jump7 = new TextureRegion(sheet, 736, 64, 96, 64);
		TextureRegion jump8 = new TextureRegion(sheet, 832, 64, 96, 64);
		TextureRegion jump9 = new TextureRegion(sheet, 928, 64, 96, 64);
		Animation jump = new Animation(frameTime, jump1, jump2, jump3, jump4,
				jump5, jump6, jump7, jump8, jump9);
		return jump;
	}

	@Override
	public Animation getFallAnimation() {
		float frameTime = 0.04f;
		// The local names repeat those of the jump method, but these regions come from row 128 and
		// run from 0 to 768 + 96 = 864, where the first hurt region begins.
		TextureRegion jump1 = new TextureRegion(sheet, 0, 128, 96, 64);
		TextureRegion jump2 = new TextureRegion(sheet, 96, 128, 96, 64);
		TextureRegion jump3 = new TextureRegion(sheet, 192, 128, 96, 64);
		TextureRegion jump4 = new TextureRegion(sheet, 288, 128, 96, 64);
		TextureRegion jump5 = new TextureRegion(sheet, 384, 128, 96, 64);
		TextureRegion jump6 = new TextureRegion(sheet, 480, 128, 96, 64);
		TextureRegion jump7 = new TextureRegion(sheet, 576, 128, 96, 64);
		TextureRegion jump8 = new TextureRegion(sheet, 672, 128, 96, 64);
		TextureRegion jump9 = new TextureRegion(sheet, 768, 128, 96, 64);
		Animation jump = new Animation(frameTime, jump1, jump2, jump3, jump4,
				jump5, jump6, jump7, jump8, jump9);
		return jump;
	}

	@Override
	public Animation getHurtAnimation() {
		float frameTime = 0.04f;
		// The widths are mixed, so each offset is the previous offset plus that region's own
		// width; hurt3 wraps to row 192.
		TextureRegion hurt1 = new TextureRegion(sheet, 864, 128, 64, 64);
		TextureRegion hurt2 = new TextureRegion(sheet, 928, 128, 64, 64);
		TextureRegion hurt3 = new TextureRegion(sheet, 0, 192, 96, 64);
		TextureRegion hurt4 = new TextureRegion(sheet, 96, 192, 96, 64);
		TextureRegion hurt5 = new TextureRegion(sheet, 192, 192, 64, 64);
		Animation hurt = new Animation(frameTime, hurt1, hurt2, hurt3, hurt4,
				hurt5);
		return hurt;
	}

	@Override
	public Animation getGuardFrame() {
		// No guard frames are defined; callers get null.
		return null;
	}

	@Override
	public Animation reset() {
		float frameTime = 0.04f;
		// Starts at 256, right after hurt5 (192 + 64), and wraps after fall8 at 928 to row 256,
		// where fall9 begins at 0.
		TextureRegion fall1 = new TextureRegion(sheet, 256, 192, 96, 64);
		TextureRegion fall2 = new TextureRegion(sheet, 352, 192, 96, 64);
		TextureRegion fall3 = new TextureRegion(sheet, 448, 192, 96, 64);
		TextureRegion fall4 = new TextureRegion(sheet, 544, 192, 96, 64);
		TextureRegion fall5 = new TextureRegion(sheet, 640, 192, 96, 64);
		TextureRegion fall6 = new TextureRegion(sheet, 736, 192, 96, 64);
		TextureRegion fall7 = new TextureRegion(sheet, 832, 192, 96, 64);
		TextureRegion fall8 = new TextureRegion(sheet, 928, 192, 96, 64);
		TextureRegion fall9 = new TextureRegion(sheet, 0, 256, 96, 64);
		TextureRegion fall10 = new TextureRegion(sheet, 96, 256, 96, 64);
		TextureRegion fall11 = new TextureRegion(sheet, 192, 256, 96, 64);
		TextureRegion fall12 = new TextureRegion(sheet, 288, 256, 96, 64);
		TextureRegion fall13 = new TextureRegion(sheet, 384, 256, 96, 64);
		TextureRegion fall14 = new TextureRegion(sheet, 480, 256, 96, 64);
		TextureRegion fall15 = new TextureRegion(sheet, 576, 256, 96, 64);
		TextureRegion fall16 = new TextureRegion(sheet, 672, 256, 96, 64);
		TextureRegion fall17 = new TextureRegion(sheet, 768, 256, 96, 64);
		// Seventeen frames at 0.04 each make the longest sequence here before the special one: 17
		// × 0.04 = 0.68.
		Animation fall = new Animation(frameTime, fall1, fall2, fall3, fall4,
				fall5, fall6, fall7, fall8, fall9, fall10, fall11, fall12,
				fall13, fall14, fall15, fall16, fall17);
		return fall;
	}

	@Override
	public Animation getBlockFrame() {
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// This is the same rectangle as the first slow frame, but it is a new object on every
		// call.
		return new TextureRegion(sheet, 0, 0, 64, 64);
	}

	@Override
	public Animation getSpecialAnimation() {
		float frameTime = 0.05f;
		// These cells are 160 by 96, larger than the others, so only six fit across a row (6 × 160
		// = 960); the rows step by the height, 512, 608 and 704.
		TextureRegion hold = new TextureRegion(sheet, 0, 512, 160, 96);
		TextureRegion hold2  = new TextureRegion(sheet, 160, 512, 160, 96);
		TextureRegion hold3 = new TextureRegion(sheet, 320, 512, 160, 96);
		TextureRegion hold4 = new TextureRegion(sheet, 480, 512, 160, 96);
		TextureRegion hold5 = new TextureRegion(sheet, 640, 512, 160, 96);
		TextureRegion hold6 = new TextureRegion(sheet, 800, 512, 160, 96);
		TextureRegion hold7 = new TextureRegion(sheet, 0, 608, 160, 96);
		TextureRegion hold8 = new TextureRegion(sheet, 160, 608, 160, 96);
		TextureRegion hold9 = new TextureRegion(sheet, 320, 608, 160, 96);
		TextureRegion hold10 = new TextureRegion(sheet, 480, 608, 160, 96);
		TextureRegion attack1 = new TextureRegion(sheet, 640, 608, 160, 96);
		TextureRegion attack2 = new TextureRegion(sheet, 800, 608, 160, 96);
		TextureRegion attack3 = new TextureRegion(sheet, 0, 704, 160, 96);
		// The hold frames and the attack frames play as one sequence: 13 × 0.05 = 0.65 per pass.
		Animation special = new Animation(frameTime, hold, hold2, hold3, hold4,
				hold5, hold6, hold7, hold8, hold9, hold10, attack1, attack2,
				attack3);
		return special;
	}

	@Override
	public TextureRegion clear() {
		// Always null here.
		return null;
	}

	@Override
	public Animation getFrozenAnimation() {
		float frameTime = 0.1f;
		// Eight 64-wide cells on row 0, from 256 to 704 + 64 = 768, between the slow frames and
		// leftHand.
		TextureRegion f1 = new TextureRegion(sheet, 256, 0, 64, 64);
		TextureRegion f2 = new TextureRegion(sheet, 320, 0, 64, 64);
		TextureRegion f3 = new TextureRegion(sheet, 384, 0, 64, 64);
		TextureRegion f4 = new TextureRegion(sheet, 448, 0, 64, 64);
		TextureRegion f5 = new TextureRegion(sheet, 512, 0, 64, 64);
		TextureRegion f6 = new TextureRegion(sheet, 576, 0, 64, 64);
		TextureRegion f7 = new TextureRegion(sheet, 640, 0, 64, 64);
		TextureRegion f8 = new TextureRegion(sheet, 704, 0, 64, 64);
		Animation frozen = new Animation(frameTime, f1, f2, f3, f4, f5, f6, f7, f8);
		return frozen;
	}

	@Override
	public Animation getVictoryAnimation() {
		float frameTime = 0.1f;
		// Row 320 after the silence frame, which ends at 96; v4 ends at 480, where the resume
		// frames begin.
		TextureRegion v1 = new TextureRegion(sheet, 96, 320, 96, 64);
		TextureRegion v2 = new TextureRegion(sheet, 192, 320, 96, 64);
		TextureRegion v3 = new TextureRegion(sheet, 288, 320, 96, 64);
		TextureRegion v4 = new TextureRegion(sheet, 384, 320, 96, 64);
		Animation victory = new Animation(frameTime, v1, v2, v3, v4);
		return victory;
	}
	
	@Override
	public TextureRegion getDefeatFrame() {
		// A single cell on row 448, just after the push frame at 384.
		return new TextureRegion(sheet, 448, 448, 64, 64);
	}
	
	@Override
	public TextureRegion getShieldFrame() {
		// Delegates to getPoisonFrame, so changing the poison coordinates also changes what the
		// shield and cast frames show.
		return getPoisonFrame();
	}
	
	@Override
	public Animation getSwimAnimation() {
		float frameTime = 0.05f;
		// Cells 128 wide fit eight to a row (8 × 128 = 1024); s9 to s11 wrap to row 448 and end at
		// 384, where the push frame starts.
		TextureRegion s1 = new TextureRegion(sheet, 0, 384, 128, 64);
		TextureRegion s2 = new TextureRegion(sheet, 128, 384, 128, 64);
		TextureRegion s3 = new TextureRegion(sheet, 256, 384, 128, 64);
		TextureRegion s4 = new TextureRegion(sheet, 384, 384, 128, 64);
		TextureRegion s5 = new TextureRegion(sheet, 512, 384, 128, 64);
		TextureRegion s6 = new TextureRegion(sheet, 640, 384, 128, 64);
		TextureRegion s7 = new TextureRegion(sheet, 768, 384, 128, 64);
		TextureRegion s8 = new TextureRegion(sheet, 896, 384, 128, 64);
		TextureRegion s9 = new TextureRegion(sheet, 0, 448, 128, 64);
		TextureRegion s10 = new TextureRegion(sheet, 128, 448, 128, 64);
		TextureRegion s11 = new TextureRegion(sheet, 256, 448, 128, 64);
		Animation swim = new Animation(frameTime, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11);
		return swim;
	}
	
	@Override
	public Animation getKnockbackFrame() {
		// No knockback sequence is defined; callers get null.
		return null;
	}
	
	@Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(sheet, 384, 448, 64, 64);
	}
	
	@Override
	public TextureRegion getShadowFrame() {
		// Always null.
		return null;
	}
	
	@Override
	public Animation getSkillAnimation() {
		// Always null.
		return null;
	}
	
	@Override
	public Animation getCrouchAnimation() {
		float frameTime = 0.07f;
		// Row 320 after the poison frame (736 + 64 = 800); c2 ends at 992.
		TextureRegion c1 = new TextureRegion(sheet, 800, 320, 96, 64);
		TextureRegion c2 = new TextureRegion(sheet, 896, 320, 96, 64);
		Animation crouch = new Animation(frameTime, c1, c2);
		return crouch;
	}

	@Override
	public TextureRegion getCastFrame() {
		// Shares the poison rectangle, the same as getShieldFrame.
		return getPoisonFrame();
	}
	
	@Override
	public TextureRegion getBurnFrame() {
		// Burn, freeze and poison sit side by side in 64-wide cells from 608, after the resume
		// frames at 480 and 544.
		return new TextureRegion(sheet, 608, 320, 64, 64);
	}
	
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(sheet, 672, 320, 64, 64);
	}
	
	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(sheet, 736, 320, 64, 64);
	}
	
	@Override
	public TextureRegion getSleepFrame() {
		// Sleep and blind close row 256 after fall17, which ends at 768 + 96 = 864.
		return new TextureRegion(sheet, 928, 256, 64, 64);
	}
	
	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(sheet, 864, 256, 64, 64);
	}
	
	@Override
	public TextureRegion getSilenceFrame() {
		// 96 wide, at the start of row 320.
		return new TextureRegion(sheet, 0, 320, 96, 64);
	}
	
	@Override
	public Animation getSlowAnimation() {
		float frameTime = 0.1f;
		// These four cells fill 0 to 256 of the first row; sl1 covers the same rectangle as the
		// aura frame.
		TextureRegion sl1 = new TextureRegion(sheet, 0, 0, 64, 64);
		TextureRegion sl2 = new TextureRegion(sheet, 64, 0, 64, 64);
		TextureRegion sl3 = new TextureRegion(sheet, 128, 0, 64, 64);
		TextureRegion sl4 = new TextureRegion(sheet, 192, 0, 64, 64);
		Animation slow = new Animation(frameTime, sl1, sl2, sl3, sl4);
		return slow;
	}
	
	@Override
	public Animation pause() {
		float frameTime = 0.06f;
		// Row 800 begins right under the special animation's last row (704 + 96 = 800); ten
		// 96-wide cells end at 960.
		TextureRegion p1 = new TextureRegion(sheet, 0, 800, 96, 64);
		TextureRegion p2 = new TextureRegion(sheet, 96, 800, 96, 64);
		TextureRegion p3 = new TextureRegion(sheet, 192, 800, 96, 64);
		TextureRegion p4 = new TextureRegion(sheet, 288, 800, 96, 64);
		TextureRegion p5 = new TextureRegion(sheet, 384, 800, 96, 64);
		TextureRegion p6 = new TextureRegion(sheet, 480, 800, 96, 64);
		TextureRegion p7 = new TextureRegion(sheet, 576, 800, 96, 64);
		TextureRegion p8 = new TextureRegion(sheet, 672, 800, 96, 64);
		TextureRegion p9 = new TextureRegion(sheet, 768, 800, 96, 64);
		TextureRegion p10 = new TextureRegion(sheet, 864, 800, 96, 64);
		Animation pause = new Animation(frameTime, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
		return pause;
	}
	
	@Override
	public Animation resume() {
		float frameTime = 0.1f;
		// Two frames at 0.1 each give a pass of 0.2.
		TextureRegion res1 = new TextureRegion(sheet, 480, 320, 64, 64);
		TextureRegion res2 = new TextureRegion(sheet, 544, 320, 64, 64);
		Animation resume = new Animation(frameTime, res1, res2);
		return resume;
	}
}
