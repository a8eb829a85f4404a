/*
 * Supplies one character's looping animations and single frames, all cut as rectangles from one
 * texture that the constructor loads and every getter reads. Each call builds new TextureRegion
 * objects from fixed pixel coordinates and, for animations, wraps them in an Animation whose first
 * argument is a per-animation float. All regions are 64 pixels high and start on multiples of 64
 * in y, and the frames of one animation usually begin where another's end, so moving a rectangle
 * means checking its neighbours. Some getters reuse another getter's result, and several return
 * null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Fills the spriteSheet field inherited from AnimationSet in its constructor; every override below
 * reads that field, so the constructor must have run before any getter is called.
 */
public class YusukeSprites extends AnimationSet {
	
	public YusukeSprites(GameActivity gact) {
		super(gact);
		// GL_NEAREST makes sampling take the nearest texel instead of blending neighbours, so
		// scaled frames keep hard pixel edges.
		spriteSheet = new Texture(gact, "yusuke.png", GLES20.GL_NEAREST);
		
	}
	
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}
	
	@Override
	public Animation getSlowAnimation() {
		
		// The two frames sit at x=704 and 768 on row y=256, directly after the pause frames at 576
		// and 640. The 0.12f passed below is three times the 0.04f most other animations use.
		TextureRegion runFrame1 = new TextureRegion(spriteSheet, 704, 256, 64, 64);
		TextureRegion runFrame2 = new TextureRegion(spriteSheet, 768, 256, 64, 64);
		
		Animation runAnimation = new Animation(0.12f, runFrame1, runFrame2);
		
		return(runAnimation);
	}

	@Override
	public Animation getWalkAnimation() {
		
		// These frames are 128 wide, twice the usual 64. Starting at x=384 and 512, they cover 384
		// to 640 on row 448, ending exactly where the defeat frame begins.
		TextureRegion runFrame1 = new TextureRegion(spriteSheet, 384, 448, 128, 64);
		TextureRegion runFrame2 = new TextureRegion(spriteSheet, 512, 448, 128, 64);
		
		Animation runAnimation = new Animation(0.04f, runFrame1, runFrame2);
		
		return(runAnimation);
	}
	
	@Override
	public Animation getSwimAnimation() {
		
		// Fourteen 96-wide frames: two at the end of row 256 (832 and 928, ending at 1024), ten
		// across row 320 at x=0 to 864 in steps of 96, and two at the start of row 384. The skill
		// animation then begins at x=192 on that row.
		TextureRegion runFrame1 = new TextureRegion(spriteSheet, 832, 256, 96, 64);
		TextureRegion runFrame2 = new TextureRegion(spriteSheet, 928, 256, 96, 64);
		TextureRegion runFrame3 = new TextureRegion(spriteSheet, 0, 320, 96, 64);
		TextureRegion runFrame4 = new TextureRegion(spriteSheet, 96, 320, 96, 64);
		TextureRegion runFrame5 = new TextureRegion(spriteSheet, 192, 320, 96, 64);
		TextureRegion runFrame6 = new TextureRegion(spriteSheet, 288, 320, 96, 64);
		TextureRegion runFrame7 = new TextureRegion(spriteSheet, 384, 320, 96, 64);
		TextureRegion runFrame8 = new TextureRegion(spriteSheet, 480, 320, 96, 64);
		TextureRegion runFrame9 = new TextureRegion(spriteSheet, 576, 320, 96, 64);
		TextureRegion runFrame10 = new TextureRegion(spriteSheet, 672, 320, 96, 64);
		TextureRegion runFrame11 = new TextureRegion(spriteSheet, 768, 320, 96, 64);
		TextureRegion runFrame12 = new TextureRegion(spriteSheet, 864, 320, 96, 64);
		TextureRegion runFrame13 = new TextureRegion(spriteSheet, 0, 384, 96, 64);
		TextureRegion runFrame14 = new TextureRegion(spriteSheet, 96, 384, 96, 64);
		
		Animation runAnimation = new Animation(0.04f, runFrame1, runFrame2, runFrame3,
				runFrame4, runFrame5, runFrame6, runFrame7, runFrame8, runFrame9,
				runFrame10, runFrame11, runFrame12, runFrame13, runFrame14);
		
		return(runAnimation);
	}

	@Override
	public Animation getRunAnimation() {
		//x, y, w, h
		TextureRegion runFrame1 = new TextureRegion(spriteSheet, 768, 0, 64, 64);
		// x steps by 64 from 768. After 960 the next step would be 1024, so the fifth frame wraps
		// to x=0 on row y=64.
		TextureRegion runFrame2 = new TextureRegion(spriteSheet, 832, 0, 64, 64);
		TextureRegion runFrame3 = new TextureRegion(spriteSheet, 896, 0, 64, 64);
		TextureRegion runFrame4 = new TextureRegion(spriteSheet, 960, 0, 64, 64);
		TextureRegion runFrame5 = new TextureRegion(spriteSheet, 0, 64, 64, 64);
		
		Animation runAnimation = new Animation(0.04f, runFrame1, runFrame2, runFrame3,
				runFrame4, runFrame5);
		
		return(runAnimation);
	}

	@Override
	public Animation getJumpAnimation() {
		
		// Eight frames continue on row 64 right after the run animation's last frame at x=0,
		// stepping by 64 from 64 to 512.
		TextureRegion jumpFrame1 = new TextureRegion(spriteSheet, 64, 64, 64, 64);
		TextureRegion jumpFrame2 = new TextureRegion(spriteSheet, 128, 64, 64, 64);
		TextureRegion jumpFrame3 = new TextureRegion(spriteSheet, 192, 64, 64, 64);
		TextureRegion jumpFrame4 = new TextureRegion(spriteSheet, 256, 64, 64, 64);
		TextureRegion jumpFrame5 = new TextureRegion(spriteSheet, 320, 64, 64, 64);
		TextureRegion jumpFrame6 = new TextureRegion(spriteSheet, 384, 64, 64, 64);
		TextureRegion jumpFrame7 = new TextureRegion(spriteSheet, 448, 64, 64, 64);
		TextureRegion jumpFrame8 = new TextureRegion(spriteSheet, 512, 64, 64, 64);
		
		Animation jumpAnimation = new Animation(0.04f, jumpFrame1, jumpFrame2, 
				jumpFrame3, jumpFrame4, jumpFrame5, jumpFrame6, 
				jumpFrame7, jumpFrame8);
		
		return jumpAnimation;
	}

	@Override
	public Animation getFallAnimation() {
		
		// Six frames from x=576 to 896 in steps of 64 follow the jump frames on row 64.
		TextureRegion fallFrame1 = new TextureRegion(spriteSheet, 576, 64, 64, 64);
		TextureRegion fallFrame2 = new TextureRegion(spriteSheet, 640, 64, 64, 64);
		TextureRegion fallFrame3 = new TextureRegion(spriteSheet, 704, 64, 64, 64);
		TextureRegion fallFrame4 = new TextureRegion(spriteSheet, 768, 64, 64, 64);
		TextureRegion fallFrame5 = new TextureRegion(spriteSheet, 832, 64, 64, 64);
		TextureRegion fallFrame6 = new TextureRegion(spriteSheet, 896, 64, 64, 64);
		
		Animation fallAnimation = new Animation(0.04f, fallFrame1, fallFrame2, 
				fallFrame3, fallFrame4, fallFrame5, fallFrame6);
		
		return fallAnimation;
	}
	
	@Override
	public Animation getHurtAnimation() {
		
		// Thirteen 96-wide frames: ten across row 128 (x=0 to 864), then three on row 192 at 0, 96
		// and 192.
		TextureRegion jumpFrame1 = new TextureRegion(spriteSheet, 0, 128, 96, 64);
		TextureRegion jumpFrame2 = new TextureRegion(spriteSheet, 96, 128, 96, 64);
		TextureRegion jumpFrame3 = new TextureRegion(spriteSheet, 192, 128, 96, 64);
		TextureRegion jumpFrame4 = new TextureRegion(spriteSheet, 288, 128, 96, 64);
		TextureRegion jumpFrame5 = new TextureRegion(spriteSheet, 384, 128, 96, 64);
		TextureRegion jumpFrame6 = new TextureRegion(spriteSheet, 480, 128, 96, 64);
		TextureRegion jumpFrame7 = new TextureRegion(spriteSheet, 576, 128, 96, 64);
		TextureRegion jumpFrame8 = new TextureRegion(spriteSheet, 672, 128, 96, 64);
		TextureRegion jumpFrame9 = new TextureRegion(spriteSheet, 768, 128, 96, 64);
		TextureRegion jumpFrame10 = new TextureRegion(spriteSheet, 864, 128, 96, 64);
		TextureRegion jumpFrame11 = new TextureRegion(spriteSheet, 0, 192, 96, 64);
		TextureRegion jumpFrame12 = new TextureRegion(spriteSheet, 96, 192, 96, 64);
		TextureRegion jumpFrame13 = new TextureRegion(spriteSheet, 192, 192, 96, 64);
		
		Animation jumpAnimation = new Animation(0.04f, jumpFrame1, jumpFrame2, 
				jumpFrame3, jumpFrame4, jumpFrame5, jumpFrame6, 
				jumpFrame7, jumpFrame8, jumpFrame9, jumpFrame10, 
				jumpFrame11, jumpFrame12, jumpFrame13);
		
		return jumpAnimation;
	}

	@Override
	public Animation getCrouchAnimation() {
		
		// Seven 96-wide frames from x=288 to 864 continue row 192 after the hurt frames. The burn
		// frame follows at x=960, only 64 wide.
		TextureRegion frame1 = new TextureRegion(spriteSheet, 288, 192, 96, 64);
		TextureRegion frame2 = new TextureRegion(spriteSheet, 384, 192, 96, 64);
		TextureRegion frame3 = new TextureRegion(spriteSheet, 480, 192, 96, 64);
		TextureRegion frame4 = new TextureRegion(spriteSheet, 576, 192, 96, 64);
		TextureRegion frame5 = new TextureRegion(spriteSheet, 672, 192, 96, 64);
		TextureRegion frame6 = new TextureRegion(spriteSheet, 768, 192, 96, 64);
		TextureRegion frame7 = new TextureRegion(spriteSheet, 864, 192, 96, 64);
		
		Animation animation = new Animation(0.04f, frame1, frame2, 
				frame3, frame4, frame5, frame6, 
				frame7);
		
		return animation;
	}

	@Override
	public TextureRegion getCastFrame() {
		
		// The same rectangle as getPoisonFrame. Each method builds its own region, so editing the
		// coordinates here does not move the poison or shield frame.
		TextureRegion frame2 = new TextureRegion(spriteSheet, 64, 256, 64, 64);
		
		return frame2;
	}
	
	@Override
	public TextureRegion getPoisonFrame() {
		
		TextureRegion frame2 = new TextureRegion(spriteSheet, 64, 256, 64, 64);
		
		return frame2;
	}

	@Override
	public TextureRegion getFreezeFrame() {
		
		// Row 256 holds the status frames in 64-pixel steps: freeze 0, cast and poison 64, blind
		// 128, sleep 192, silence 256. The victory frames start at 320.
		TextureRegion frame2 = new TextureRegion(spriteSheet, 0, 256, 64, 64);
		
		return frame2;
	}

	@Override
	public TextureRegion getBurnFrame() {
		
		TextureRegion frame2 = new TextureRegion(spriteSheet, 960, 192, 64, 64);
		
		return frame2;
	}

	@Override
	public TextureRegion getShieldFrame() {
		
		// Delegates to getPoisonFrame, so changing the poison coordinates also changes the shield
		// frame.
		return getPoisonFrame();
	}

	@Override
	public TextureRegion getSleepFrame() {
		
		TextureRegion frame2 = new TextureRegion(spriteSheet, 192, 256, 64, 64);
		
		return frame2;
	}

	@Override
	public TextureRegion getBlindFrame() {
		
		TextureRegion frame2 = new TextureRegion(spriteSheet, 128, 256, 64, 64);
		
		return frame2;
	}

	@Override
	public TextureRegion getSilenceFrame() {
		
		TextureRegion frame2 = new TextureRegion(spriteSheet, 256, 256, 64, 64);
		
		return frame2;
	}

	@Override
	public Animation getVictoryAnimation() {
		
		// Four frames from x=320 to 512 on row 256, between the silence frame and the pause
		// frames.
		TextureRegion victoryFrame1 = new TextureRegion(spriteSheet, 320, 256, 64, 64);
		TextureRegion victoryFrame2 = new TextureRegion(spriteSheet, 384, 256,64,64);
		TextureRegion victoryFrame3 = new TextureRegion(spriteSheet, 448, 256,64,64);
		TextureRegion victoryFrame4 = new TextureRegion(spriteSheet, 512, 256,64,64);
		
		Animation victoryAnimation = new Animation(0.12f, victoryFrame1, victoryFrame2, victoryFrame3, victoryFrame4);
		
		return victoryAnimation;
	}

	@Override
	public TextureRegion getDefeatFrame() {
		
		// A 64-wide region at (640, 448), immediately right of the 128-wide walk frames.
		TextureRegion frame = new TextureRegion(spriteSheet, 640, 448, 64, 64);
		
		return frame;
	}
	
	@Override
	public Animation getFrozenAnimation() {
		
		// The first four 64-pixel cells of row 0, starting at the sheet's origin.
		// getSpecialAnimation reuses this animation, and getAuraFrame cuts the same rectangle as
		// the first frame.
		TextureRegion Frame1 = new TextureRegion(spriteSheet, 0, 0, 64, 64);
		TextureRegion Frame2 = new TextureRegion(spriteSheet, 64, 0, 64, 64);
		TextureRegion Frame3 = new TextureRegion(spriteSheet, 128, 0, 64, 64);
		TextureRegion Frame4 = new TextureRegion(spriteSheet, 192, 0, 64, 64);
		
		// Uses 0.10f, the same value as reset.
		Animation Animation1 = new Animation(0.10f, Frame1, Frame2, Frame3, Frame4);		
		return(Animation1);
	}

	@Override
	public Animation getSpecialAnimation() {
		
		// Each call returns a new frozen animation, so the special and frozen animations cannot be
		// told apart by their frames.
		return getFrozenAnimation();
	}

	@Override
	public Animation reset() {
		
		// Eight frames on row 0 from x=256 to 704, between the frozen frames (0 to 192) and the
		// run frames (768 onward).
		TextureRegion frame1 = new TextureRegion(spriteSheet, 256, 0, 64, 64);
		TextureRegion frame2 = new TextureRegion(spriteSheet, 320, 0, 64, 64);
		TextureRegion frame3 = new TextureRegion(spriteSheet, 384, 0, 64, 64);
		TextureRegion frame4 = new TextureRegion(spriteSheet, 448, 0, 64, 64);
		TextureRegion frame5 = new TextureRegion(spriteSheet, 512, 0, 64, 64);
		TextureRegion frame6 = new TextureRegion(spriteSheet, 576, 0, 64, 64);
		TextureRegion frame7 = new TextureRegion(spriteSheet, 640, 0, 64, 64);
		TextureRegion frame8 = new TextureRegion(spriteSheet, 704, 0, 64, 64);
		
		Animation animation = new Animation(0.10f, frame1, frame2, frame3,
				frame4, frame5, frame6, frame7, frame8);
		
		return animation;
	}

	@Override
	public Animation pause() {
		
		// Two frames at x=576 and 640 on row 256, right after the last victory frame at 512.
		TextureRegion frame1 = new TextureRegion(spriteSheet, 576, 256, 64, 64);
		TextureRegion frame2 = new TextureRegion(spriteSheet, 640, 256, 64, 64);
		
		Animation animation = new Animation(0.12f, frame1, frame2);
		
		return(animation);
	}

	@Override
	public TextureRegion getShadowFrame() {
		// No shadow region exists for this sheet; a caller that draws the result must check for
		// null first.
		return null;
	}

	@Override
	public Animation resume() {
		// Returns null rather than an Animation, so a caller must not play the result without a
		// null check.
		return null;
	}

	@Override
	public Animation getSkillAnimation() {
		
		// the last two frames play the first two back in reverse order
		TextureRegion frame1 = new TextureRegion(spriteSheet, 192, 384, 96, 64);
		// Frames 1 to 8 step by 96 across row 384 from x=192 to 864. Frames 9 to 12 continue on
		// row 448 from 0 to 288, and frame 12 ends at 384, where the walk frames begin.
		TextureRegion frame2 = new TextureRegion(spriteSheet, 288, 384, 96, 64);
		TextureRegion frame3 = new TextureRegion(spriteSheet, 384, 384, 96, 64);
		TextureRegion frame4 = new TextureRegion(spriteSheet, 480, 384, 96, 64);
		TextureRegion frame5 = new TextureRegion(spriteSheet, 576, 384, 96, 64);
		TextureRegion frame6 = new TextureRegion(spriteSheet, 672, 384, 96, 64);
		TextureRegion frame7 = new TextureRegion(spriteSheet, 768, 384, 96, 64);
		TextureRegion frame8 = new TextureRegion(spriteSheet, 864, 384, 96, 64);
		TextureRegion frame9 = new TextureRegion(spriteSheet, 0, 448, 96, 64);
		TextureRegion frame10 = new TextureRegion(spriteSheet, 96, 448, 96, 64);
		TextureRegion frame11 = new TextureRegion(spriteSheet, 192, 448, 96, 64);
		TextureRegion frame12 = new TextureRegion(spriteSheet, 288, 448, 96, 64);
		TextureRegion frame13 = new TextureRegion(spriteSheet, 288, 384, 96, 64);
		TextureRegion frame14 = new TextureRegion(spriteSheet, 192, 384, 96, 64);
		
		Animation animation = new Animation(0.04f, frame1, frame2, frame3,
				frame4, frame5, frame6, frame7, frame8, frame9,
				frame10, frame11, frame12, frame13, frame14);
		
		return animation;
	}

	@Override
	public TextureRegion clear() {
		// Returns null; any caller using this region needs a null check.
		return null;
	}

	@Override
	public TextureRegion getPushFrame() {
		// Returns null, as for the other unused frames.
		return null;
	}

	@Override
	public Animation getGuardFrame() {
		// Despite the Frame name, the return type is Animation; here it is null.
		return null;
	}

	@Override
	public Animation getKnockbackFrame() {
		// Returns null; the same null check applies.
		return null;
	}

	@Override
	public Animation getBlockFrame() {
		// Returns null, like getGuardFrame and getKnockbackFrame.
		return null;
	}

	@Override
	public TextureRegion getAuraFrame() {
		// The same rectangle as the first frozen frame at the sheet's origin, built anew on each
		// call.
		TextureRegion frame = new TextureRegion(spriteSheet, 0, 0, 64, 64);
		return frame;
	}

}
