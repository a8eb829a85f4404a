/*
 * Supplies the hero's animations and single frames, all cut from one sprite sheet texture loaded
 * in the constructor. Each getter builds a new Animation or TextureRegion from the sheet on every
 * call, using four numbers per region, so nothing is cached and repeated calls return distinct
 * objects. Within an animation, consecutive regions usually step the first number by the region's
 * width, and the second number rises when the first wraps back to 0 after 960. Some getters reuse
 * another getter's numbers, and four return null, so callers get no frame from those.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class HeroSprites extends AnimationSet {

	/**
	 * Every getter reads the inherited spriteSheet field, so any getter called during
	 * super(activity) would still find it unset.
	 */
	public HeroSprites(GameActivity activity) {
		super(activity);
		
		// Loads roy.png through the activity and passes OpenGL's GL_NEAREST filter constant to
		// Texture.
		spriteSheet = new Texture(activity, "roy.png",GL10.GL_NEAREST);
	}

	@Override
	public Animation getRunAnimation() {
		// Six regions: the first five run along row 0 from 704 to 960, and the sixth wraps to 0 on
		// row 64.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						704,0,64,64),
						new TextureRegion(spriteSheet,
								768,0,64,64),
								new TextureRegion(spriteSheet,
										832,0,64,64),
										new TextureRegion(spriteSheet,
												896,0,64,64),
												new TextureRegion(spriteSheet,
														960,0,64,64),
														new TextureRegion(spriteSheet,
																0,64,64,64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Continues on row 64 right after the run animation's last region, going from 64 to 384 in
		// steps of 64.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						64,64,64,64),
						new TextureRegion(spriteSheet,
								128,64,64,64),
								new TextureRegion(spriteSheet,
										192,64,64,64),
										new TextureRegion(spriteSheet,
												256,64,64,64),
												new TextureRegion(spriteSheet,
														320,64,64,64),
														new TextureRegion(spriteSheet,
																384,64,64,64));
	}

	@Override
	public Animation getFallAnimation() {
		// Eleven regions, each 96 wide and stepping by 96. After 928 the sequence wraps to 0 on
		// row 128.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
				448,64,96,64),
				new TextureRegion(spriteSheet,
						544,64,96,64),
						new TextureRegion(spriteSheet,
								640,64,96,64),
								new TextureRegion(spriteSheet,
										736,64,96,64),
										new TextureRegion(spriteSheet,
												832,64,96,64),
								new TextureRegion(spriteSheet,
										928,64,96,64),
										new TextureRegion(spriteSheet,
												0,128,96,64),
												new TextureRegion(spriteSheet,
														96,128,96,64),
												new TextureRegion(spriteSheet,
														192,128,96,64),
												new TextureRegion(spriteSheet,
														288,128,96,64),
												new TextureRegion(spriteSheet,
														384,128,96,64));
	}

	@Override
	public Animation getHurtAnimation() {
		// Seven 64-wide regions on row 128 from 480 to 864, starting just past the fall
		// animation's last region at 384 + 96.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
				480,128,64,64),
				new TextureRegion(spriteSheet,
						544,128,64,64),
						new TextureRegion(spriteSheet,
								608,128,64,64),
								new TextureRegion(spriteSheet,
										672,128,64,64),
										new TextureRegion(spriteSheet,
												736,128,64,64),
												new TextureRegion(spriteSheet,
														800,128,64,64),
														new TextureRegion(spriteSheet,
																864,128,64,64));
	}

	@Override
	public Animation reset() {
		// Returns a six-region animation that starts at 928 on row 128 and wraps to row 192. The
		// last two entries are the same region at 192, 192, so that picture appears twice in a
		// row.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
				928,128,64,64),
				new TextureRegion(spriteSheet,
						0,192,64,64),
						new TextureRegion(spriteSheet,
								64,192,64,64),
								new TextureRegion(spriteSheet,
										128,192,64,64),
										new TextureRegion(spriteSheet,
												192,192,64,64),
												new TextureRegion(spriteSheet,
														192,192,64,64));
	}

	@Override
	public TextureRegion getCastFrame() {
		// Delegates to getPoisonFrame, so it returns a new region with the same numbers.
		// getShieldFrame does the same.
		return getPoisonFrame();
	}
	
	@Override
	public Animation getSlowAnimation() {
		// The first argument is 0.1f rather than the .04f most animations here use, and the three
		// regions are the first three on row 0.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,
						0,0,64,64),
						new TextureRegion(spriteSheet,
								64,0,64,64),
								new TextureRegion(spriteSheet,
										128,0,64,64));
	}

	@Override
	public Animation getFrozenAnimation() {
		// Eight regions on row 0 from 192 to 640, lying between the slow animation's last region
		// at 128 and the run animation's first at 704.
		return new Animation(0.1f,
				new TextureRegion(spriteSheet,
						192,0,64,64),
						new TextureRegion(spriteSheet,
								256,0,64,64),
										new TextureRegion(spriteSheet,
												320,0,64,64),
														new TextureRegion(spriteSheet,
																384,0,64,64),
																new TextureRegion(spriteSheet,
																448,0,64,64),
																		new TextureRegion(spriteSheet,
																				512,0,64,64),
																						new TextureRegion(spriteSheet,
																								576,0,64,64),
																										new TextureRegion(spriteSheet,
																												640,0,64,64));
	}

	@Override
	public TextureRegion getDefeatFrame() {
		// A single region, not an animation, at 896 on row 320, just after the second block
		// region, which spans 768 to 896.
		return new TextureRegion(spriteSheet,
				896,320,64,64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Four regions on row 192 from 640 to 832, with .12f, the largest first argument in this
		// class.
		return new Animation(.12f,
				new TextureRegion(spriteSheet,
						640,192,64,64),
				new TextureRegion(spriteSheet,
								704,192,64,64),
										new TextureRegion(spriteSheet,
												768,192,64,64),
								new TextureRegion(spriteSheet,
										832,192,64,64));
	}
	
	
	@Override
	public Animation getSwimAnimation() {
		// Eight regions on row 256 from 128 to 576. The crouch animation takes the two positions
		// before them, 0 and 64.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						128,256,64,64),
				new TextureRegion(spriteSheet,
								192,256,64,64),
										new TextureRegion(spriteSheet,
												256,256,64,64),
								new TextureRegion(spriteSheet,
										320,256,64,64),
												new TextureRegion(spriteSheet,
														384,256,64,64),
										new TextureRegion(spriteSheet,
												448,256,64,64),
												new TextureRegion(spriteSheet,
														512,256,64,64),
												new TextureRegion(spriteSheet,
														576,256,64,64));
	}
	@Override
	public Animation getSpecialAnimation() {
		// Six entries but only three distinct regions: 640 and 704, then 768 four times, so the
		// final picture fills four of the six entries.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						640,256,64,64),
						new TextureRegion(spriteSheet,
								704,256,64,64),
										new TextureRegion(spriteSheet,
												768,256,64,64),
														new TextureRegion(spriteSheet,
																768,256,64,64),
																new TextureRegion(spriteSheet,
																		768,256,64,64),
																				new TextureRegion(spriteSheet,
																						768,256,64,64));
	}
	
	@Override
	public Animation getWalkAnimation() {
		// Three regions that finish row 256 at 832, 896 and 960.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						832,256,64,64),
						new TextureRegion(spriteSheet,
								896,256,64,64),
										new TextureRegion(spriteSheet,
												960,256,64,64)
												);
	}

	
	@Override
	public Animation getGuardFrame() {
		// Returns a four-region Animation whose regions are 96 wide and 160 tall, stepping by 96
		// along row 320.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
				0,320,96,160),
				new TextureRegion(spriteSheet,
						96,320,96,160),
						new TextureRegion(spriteSheet,
								192,320,96,160),
								new TextureRegion(spriteSheet,
										288,320,96,160)
														
														);
	}
	@Override
	public Animation getKnockbackFrame() {
		// Four 64 by 96 regions on row 320 starting at 384, right where the guard regions end at
		// 288 + 96.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						384,320,64,96),
						new TextureRegion(spriteSheet,
								448,320,64,96),
										new TextureRegion(spriteSheet,
												512,320,64,96),
													new TextureRegion(spriteSheet,
															576,320,64,96)
														
														);
	}
	
	@Override
	public Animation getBlockFrame() {
		// Two 128 by 64 regions at 640 and 768 on row 320.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						640,320,128,64),
						new TextureRegion(spriteSheet,
								768,320,128,64)
														
														);
	}
	
	@Override
	public Animation getCrouchAnimation() {
		// Uses 0.1f, like the slow and frozen animations and resume().
		return new Animation(.1f,
				new TextureRegion(spriteSheet,
						0,256,64,64),
				new TextureRegion(spriteSheet,
								64,256,64,64)

														
														);
	}
	
	@Override
	public Animation pause() {
		// Four regions on row 416 from 384 to 576, just below the 96-tall knockback regions that
		// start on row 320.
		return new Animation(.04f,
				new TextureRegion(spriteSheet,
						384,416,64,64),
				new TextureRegion(spriteSheet,
								448,416,64,64),
										new TextureRegion(spriteSheet,
												512,416,64,64),
										new TextureRegion(spriteSheet,
												576,416,64,64)

														
														);
	}
	@Override
	public Animation resume() {
		// Two regions at 896 and 960 on row 192, following the victory regions.
		return new Animation(.1f,
				new TextureRegion(spriteSheet,
						896,192,64,64),
				new TextureRegion(spriteSheet,
								960,192,64,64)

														
														);
	}
	
	@Override
	public TextureRegion getBurnFrame() {
		// The single frames from getBurnFrame, getFreezeFrame, getPoisonFrame, getBlindFrame,
		// getSleepFrame and getSilenceFrame sit side by side on row 192, from 256 to 576.
		return new TextureRegion(spriteSheet,
				256,192,64,64);
	}
	
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet,
				320,192,64,64);
	}
	
	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet,
				384,192,64,64);
	}

	@Override
	public TextureRegion getAuraFrame() {
		// Has the same numbers as the first region of getSlowAnimation, but is built as a separate
		// object.
		return new TextureRegion(spriteSheet,
				0,0,64,64);
	}

	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet,
				448,192,64,64);
	}
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet,
				512,192,64,64);
	}
	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet,
				576,192,64,64);
	}

	@Override
	public TextureRegion getShadowFrame() {
		// getShadowFrame, getPushFrame, clear and getSkillAnimation return null.
		return null;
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
	public Animation getSkillAnimation() {
		return null;
	}

	@Override
	public Texture getSpriteSheet() {
		// Returns the sheet itself, the same object every getter cuts its regions from.
		return spriteSheet;
	};
	
	
	
}
