/*
 * Supplies the pictures for one character, all cut from one sprite sheet that the constructor
 * loads into the inherited spriteSheet field. Each getter builds new TextureRegion objects over
 * that shared sheet on every call. Some getters return a single region and others wrap a run of
 * regions in an Animation. Several return null, and a few delegate to another getter so that two
 * states show the same picture. The constructor has to finish before any getter runs, because
 * every region refers to spriteSheet.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class KuramaSprites extends AnimationSet{

    /**
     * Java requires super(game) to come first, so spriteSheet is set only after the parent
     * constructor has returned.
     */
    public KuramaSprites(GameActivity game) {
	super(game);
	// GL_NEAREST is the OpenGL nearest-neighbour filter. It keeps pixel edges hard when frames are
	// scaled.
	spriteSheet = new Texture(game, "kurama.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getWalkAnimation() {
	// Three regions on one row, starting at 576, 704 and 832. Each step of 128 equals the region's
	// width, so the frames sit side by side with no gap.
	Animation wa = new Animation(0.04f, new TextureRegion(spriteSheet, 576,576,128,64),new TextureRegion(spriteSheet, 704,576,128,64),
		new TextureRegion(spriteSheet, 832,576,128,64));
	return wa;
    }

    @Override
    public Animation getRunAnimation() {
	// Each step here is 96. After 864 the next frame would start at 960, but it restarts at 0 and
	// the second value rises from 0 to 64. So the eight frames wrap onto the next row.
	Animation ra = new Animation(0.04f, new TextureRegion(spriteSheet, 768,0,96,64),new TextureRegion(spriteSheet, 864,0,96,64),
		new TextureRegion(spriteSheet, 0,64,96,64),new TextureRegion(spriteSheet, 96,64,96,64),new TextureRegion(spriteSheet, 192,64,96,64),
		new TextureRegion(spriteSheet, 288,64,96,64), new TextureRegion(spriteSheet, 384,64,96,64), new TextureRegion(spriteSheet, 480,64,96,64));
	return ra;
    }

    @Override
    public Animation getJumpAnimation() {
	// The first region starts at 576, which is where the run's last frame ends (480 + 96). After
	// 864 the frames wrap to 0,128.
	Animation ja = new Animation(0.04f, new TextureRegion(spriteSheet, 576,64,96,64),new TextureRegion(spriteSheet, 672,64,96,64),
		new TextureRegion(spriteSheet, 768,64,96,64),new TextureRegion(spriteSheet, 864,64,96,64), new TextureRegion(spriteSheet, 0,128,96,64),
		new TextureRegion(spriteSheet, 96,128,96,64), new TextureRegion(spriteSheet, 192,128,96,64), new TextureRegion(spriteSheet, 288,128,96,64));
	return ja;
    }

    @Override
    public Animation getFallAnimation() {
	// This animation picks up at 384,128, right after the jump's last frame (288 + 96). Its ten
	// regions are 128 wide, so they wrap after 896.
	Animation fa = new Animation(0.04f, new TextureRegion(spriteSheet, 384,128,128,64),new TextureRegion(spriteSheet, 512,128,128,64),
		new TextureRegion(spriteSheet, 640,128,128,64),new TextureRegion(spriteSheet, 768,128,128,64), new TextureRegion(spriteSheet, 896,128,128,64),
		new TextureRegion(spriteSheet, 0,192,128,64), new TextureRegion(spriteSheet, 128,192,128,64), new TextureRegion(spriteSheet, 256,192,128,64),
		new TextureRegion(spriteSheet, 384,192,128,64), new TextureRegion(spriteSheet, 512,192,128,64));
	return fa;
    }

    @Override
    public Animation getHurtAnimation() {
	// The first of these thirteen regions starts at 640,192, just past the fall's last frame (512
	// + 128). They wrap twice, ending at 128,320.
	Animation ha = new Animation(0.04f, new TextureRegion(spriteSheet, 640,192,128,64),new TextureRegion(spriteSheet, 768,192,128,64),
		new TextureRegion(spriteSheet, 896,192,128,64),new TextureRegion(spriteSheet, 0,256,128,64), new TextureRegion(spriteSheet, 128,256,128,64),
		new TextureRegion(spriteSheet, 256,256,128,64), new TextureRegion(spriteSheet, 384,256,128,64), new TextureRegion(spriteSheet, 512,256,128,64),
		new TextureRegion(spriteSheet, 640,256,128,64), new TextureRegion(spriteSheet, 768,256,128,64),new TextureRegion(spriteSheet, 896,256,128,64),
		new TextureRegion(spriteSheet, 0,320,128,64), new TextureRegion(spriteSheet, 128,320,128,64));
	return ha;
    }

    @Override
    public Animation getKnockbackFrame() {
	// Returns null, so callers get no knockback animation.
	return null;
    }

    @Override
    public TextureRegion getCastFrame() {
	// Gives the same region as getPoisonFrame, built fresh on each call.
	return getPoisonFrame();
    }

    @Override
    public Animation getGuardFrame(){
	// These regions are 128 by 128, twice as tall as the other frames. They start on row 640 and
	// wrap to row 768 after 896, giving ten frames even though the method returns an Animation.
	Animation g = new Animation(0.04f, new TextureRegion(spriteSheet, 0,640,128,128),new TextureRegion(spriteSheet, 128,640,128,128),
		new TextureRegion(spriteSheet, 256,640,128,128),new TextureRegion(spriteSheet, 384,640,128,128), new TextureRegion(spriteSheet, 512,640,128,128),
		new TextureRegion(spriteSheet, 640,640,128,128), new TextureRegion(spriteSheet, 768,640,128,128), new TextureRegion(spriteSheet, 896,640,128,128),
		new TextureRegion(spriteSheet, 0,768,128,128), new TextureRegion(spriteSheet, 128,768,128,128));
	return g;
    }

    @Override
    public Animation getBlockFrame() {
	return null;
    }

    @Override
    public Animation getSkillAnimation() {
	return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
	// The six status regions from here to getSilenceFrame are 64-square cells side by side on row
	// 384, at 0, 64, 128, 192, 256 and 320.
	return new TextureRegion(spriteSheet, 0,384,64,64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
	return new TextureRegion(spriteSheet, 64,384,64,64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
	return new TextureRegion(spriteSheet, 128,384,64,64);
    }

    @Override
    public TextureRegion getBlindFrame() {
	return new TextureRegion(spriteSheet, 192,384,64,64);
    }

    @Override
    public TextureRegion getSleepFrame() {
	return new TextureRegion(spriteSheet, 256,384,64,64);
    }
    
    @Override
    public TextureRegion getSilenceFrame() {
	return new TextureRegion(spriteSheet, 320,384,64,64);
    }

    @Override
    public TextureRegion getShieldFrame() {
	// Shows the same region as the cast state, through getPoisonFrame.
	return getPoisonFrame();
    }

    @Override
    public TextureRegion getPushFrame() {
	return null;
    }

    @Override
    public Animation reset() {
	// The widths are mixed: three 64, then three 96, then four 64. Each region starts where the
	// last one ends, so 384 + 64 = 448, 448 + 96 = 544, and 640 + 96 = 736. The first frame sits
	// at 256,320, just past the hurt animation's end (128 + 128).
	Animation s =  new Animation(0.04f, new TextureRegion(spriteSheet, 256,320,64,64),new TextureRegion(spriteSheet, 320,320,64,64),
		new TextureRegion(spriteSheet, 384,320,64,64),new TextureRegion(spriteSheet, 448,320,96,64),new TextureRegion(spriteSheet, 544,320,96,64),
		new TextureRegion(spriteSheet, 640,320,96,64), new TextureRegion(spriteSheet, 736,320,64,64), new TextureRegion(spriteSheet, 800,320,64,64),
		new TextureRegion(spriteSheet, 864,320,64,64), new TextureRegion(spriteSheet, 928,320,64,64));
	return s;
    }

    @Override
    public Animation pause() {
	// Delegates, so each call builds a new animation with the same frames as getSlowAnimation.
	return getSlowAnimation();
    }

    @Override
    public Animation getSlowAnimation() {
	// These are the first four 64-square cells at the sheet's top left. This animation and the
	// later ones up to getCrouchAnimation pass 0.12f, three times the 0.04f used by walk and run.
	Animation sa = new Animation(0.12f, new TextureRegion(spriteSheet, 0,0,64,64),new TextureRegion(spriteSheet, 64,0,64,64),
		new TextureRegion(spriteSheet, 128,0,64,64),new TextureRegion(spriteSheet, 192,0,64,64));
	return sa;
    }

    @Override
    public Animation resume() {
	// Two cells on row 384, at 768 and 832.
	Animation resume = new Animation(0.12f, new TextureRegion(spriteSheet, 768,384,64,64),new TextureRegion(spriteSheet, 832,384,64,64));
	return resume;
    }

    @Override
    public Animation getFrozenAnimation() {
	// Eight cells on row 0 from 256 to 704. They continue straight after the slow animation's last
	// cell at 192.
	Animation frozen = new Animation(0.12f, new TextureRegion(spriteSheet, 256,0,64,64),new TextureRegion(spriteSheet, 320,0,64,64),
		new TextureRegion(spriteSheet, 384,0,64,64),new TextureRegion(spriteSheet, 448,0,64,64), new TextureRegion(spriteSheet, 512,0,64,64),
		new TextureRegion(spriteSheet, 576,0,64,64), new TextureRegion(spriteSheet, 640,0,64,64), new TextureRegion(spriteSheet, 704,0,64,64));
	return frozen;
    }

    @Override
    public Animation getCrouchAnimation() {
	// Two cells at 640 and 704 on row 384. They sit between the victory cells and the resume
	// cells.
	Animation crouch = new Animation(0.12f, new TextureRegion(spriteSheet, 640,384,64,64),new TextureRegion(spriteSheet, 704,384,64,64));
	return crouch;
    }

    @Override
    public TextureRegion getDefeatFrame() {
	// The cell at 960 on row 0 begins where the run's second frame ends (864 + 96).
	return new TextureRegion(spriteSheet, 960,0,64,64);
    }

    @Override
    public Animation getVictoryAnimation() {
	Animation victory = new Animation(0.12f, new TextureRegion(spriteSheet, 384,384,64,64),new TextureRegion(spriteSheet, 448,384,64,64),
		new TextureRegion(spriteSheet, 512,384,64,64),new TextureRegion(spriteSheet, 576,384,64,64));
	return victory;
    }

    @Override
    public TextureRegion getAuraFrame() {
	// Gives the same region as the first frame of getSlowAnimation.
	return new TextureRegion(spriteSheet, 0,0,64,64);
    }

    @Override
    public TextureRegion getShadowFrame() {
	// Returns null, so callers get no shadow region.
	return null;
    }

    @Override
    public Animation getSwimAnimation() {
	// Eighteen cells: 896 and 960 on row 384, then all sixteen cells of row 448.
	Animation swim = new Animation(0.04f, new TextureRegion(spriteSheet, 896,384,64,64),new TextureRegion(spriteSheet, 960,384,64,64),
		new TextureRegion(spriteSheet, 0,448,64,64),new TextureRegion(spriteSheet, 64,448,64,64), new TextureRegion(spriteSheet, 128,448,64,64),
		new TextureRegion(spriteSheet, 192,448,64,64), new TextureRegion(spriteSheet, 256,448,64,64), new TextureRegion(spriteSheet, 320,448,64,64),
		new TextureRegion(spriteSheet, 384,448,64,64), new TextureRegion(spriteSheet, 448,448,64,64),new TextureRegion(spriteSheet, 512,448,64,64),
		new TextureRegion(spriteSheet, 576,448,64,64), new TextureRegion(spriteSheet, 640,448,64,64), new TextureRegion(spriteSheet, 704,448,64,64),
		new TextureRegion(spriteSheet, 768,448,64,64), new TextureRegion(spriteSheet, 832,448,64,64), new TextureRegion(spriteSheet, 896,448,64,64),
		new TextureRegion(spriteSheet, 960,448,64,64));
	return swim;
    }

    @Override
    public Animation getSpecialAnimation() {
	// Twenty-five cells: the sixteen on row 512, then nine on row 576 from 0 to 512. The walk
	// frames begin at 576 on that row, right after the last cell here.
	Animation special = new Animation(0.04f, new TextureRegion(spriteSheet, 0,512,64,64),new TextureRegion(spriteSheet, 64,512,64,64),
		new TextureRegion(spriteSheet, 128,512,64,64),new TextureRegion(spriteSheet, 192,512,64,64), new TextureRegion(spriteSheet, 256,512,64,64),
		new TextureRegion(spriteSheet, 320,512,64,64), new TextureRegion(spriteSheet, 384,512,64,64), new TextureRegion(spriteSheet, 448,512,64,64),
		new TextureRegion(spriteSheet, 512,512,64,64), new TextureRegion(spriteSheet, 576,512,64,64),new TextureRegion(spriteSheet, 640,512,64,64),
		new TextureRegion(spriteSheet, 704,512,64,64), new TextureRegion(spriteSheet, 768,512,64,64), new TextureRegion(spriteSheet, 832,512,64,64),
		new TextureRegion(spriteSheet, 896,512,64,64), new TextureRegion(spriteSheet, 960,512,64,64),
		new TextureRegion(spriteSheet, 0,576,64,64), new TextureRegion(spriteSheet, 64,576,64,64),
		new TextureRegion(spriteSheet, 128,576,64,64), new TextureRegion(spriteSheet, 192,576,64,64),
		new TextureRegion(spriteSheet, 256,576,64,64), new TextureRegion(spriteSheet, 320,576,64,64),
		new TextureRegion(spriteSheet, 384,576,64,64), new TextureRegion(spriteSheet, 448,576,64,64),
		new TextureRegion(spriteSheet, 512,576,64,64));
	return special;
    }

    @Override
    public TextureRegion clear() {
	// Returns null, so callers get no region.
	return null;
    }

    @Override
    public Texture getSpriteSheet() {
	// Returns the texture itself, the same object that every region above is built on.
	return spriteSheet;
    }
}
