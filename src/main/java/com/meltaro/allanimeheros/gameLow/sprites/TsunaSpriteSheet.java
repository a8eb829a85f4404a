/*
 * Supplies one character's animations and single frames, all cut from the texture loaded from
 * tsuna.png. Apart from getSpriteSheet, which returns that texture, every getter returns either
 * null or a freshly built Animation or TextureRegion. Callers that want to reuse a result must
 * therefore keep it themselves. Frames lie in horizontal bands of the sheet. Within a band, the
 * second region argument steps by the frame width; after 864 for 96-wide frames or 960 for 64-wide
 * ones, it restarts at 0 while the third argument grows by the band height.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import javax.microedition.khronos.opengles.GL10;

public class TsunaSpriteSheet extends AnimationSet {
    /**
     * Loaded once in the constructor and shared by every region built here.
     */
    Texture texture;
	
    public TsunaSpriteSheet(GameActivity game) {
		super(game);
		// The GL_NEAREST constant is handed to the Texture constructor; in OpenGL ES it selects
		// nearest-texel sampling.
		texture = new Texture(game, "tsuna.png", GL10.GL_NEAREST);
	}

	@Override
	public Animation getWalkAnimation() {
		return null;
	}

	@Override
	public Animation getRunAnimation() {
		// The band at 0 holds the slow frames (0 to 320), then the frozen frames (384 to 704),
		// then these run frames at 768 and 864. The last three frames wrap to 0, 96 and 192 in the
		// next band down.
		return new Animation(.04f,
    			new TextureRegion(texture,768,0,96,96),
    			new TextureRegion(texture,864,0,96,96),
    			new TextureRegion(texture,0,96,96,96),
    			new TextureRegion(texture,96,96,96,96),
    			new TextureRegion(texture,192,96,96,96));
	}

	@Override
	public Animation getFallAnimation() {
		// Starts at 864 in the 96 band, right after the jump frame at 768, then wraps to the 192
		// band.
		return new Animation(.04f,
    			new TextureRegion(texture,864,96,96,96),
    			new TextureRegion(texture,0,192,96,96),
    			new TextureRegion(texture,96,192,96,96),
    			new TextureRegion(texture,192,192,96,96),
    			new TextureRegion(texture,288,192,96,96),
    			new TextureRegion(texture,384,192,96,96),
    			new TextureRegion(texture,480,192,96,96));
	}

	@Override
	public Animation getHurtAnimation() {
		// These eleven frames are 64 wide and 128 tall, covering 0 to 640 at 288. Because they are
		// 128 tall, the crouch band begins at 416, which is 288 plus 128.
		return new Animation(.04f, 
    			new TextureRegion(texture,0,288,64,128),
    			new TextureRegion(texture,64,288,64,128),
    			new TextureRegion(texture,128,288,64,128),
    			new TextureRegion(texture,192,288,64,128),
    			new TextureRegion(texture,256,288,64,128),
    			new TextureRegion(texture,320,288,64,128),
    			new TextureRegion(texture,384,288,64,128),
    			new TextureRegion(texture,448,288,64,128),
    			new TextureRegion(texture,512,288,64,128),
    			new TextureRegion(texture,576,288,64,128),
    			new TextureRegion(texture,640,288,64,128));
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(.04f,
    			new TextureRegion(texture,288,96,96,96),
    			new TextureRegion(texture,384,96,96,96),
    			new TextureRegion(texture,480,96,96,96),
    			new TextureRegion(texture,576,96,96,96),
    			new TextureRegion(texture,672,96,96,96),
    			new TextureRegion(texture,768,96,96,96));
	}

	@Override
	public Animation getSkillAnimation() {
		return null;
	}

	@Override
	public Animation getSpecialAnimation() {
		// Continues after the swim animation's last frame at 640 plus 128, which is 768, in the
		// 704 band, then wraps to the 800 band.
		return new Animation(.04f,
				new TextureRegion(texture,768,704,96,96),
				new TextureRegion(texture,864,704,96,96),
    			new TextureRegion(texture,0,800,96,96),
    			new TextureRegion(texture,96,800,96,96),
    			new TextureRegion(texture,192,800,96,96),
    			new TextureRegion(texture,288,800,96,96),
    			new TextureRegion(texture,384,800,96,96),
    			new TextureRegion(texture,480,800,96,96),
    			new TextureRegion(texture,576,800,96,96),
    			new TextureRegion(texture,672,800,96,96));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Eight 128-wide frames fill each band (0 to 896). The thirteenth frame, at 512 in the 512
		// band, is only 64 wide.
		return new Animation(.04f,
    			new TextureRegion(texture,0,416,128,96),
    			new TextureRegion(texture,128,416,128,96),
    			new TextureRegion(texture,256,416,128,96),
    			new TextureRegion(texture,384,416,128,96),
    			new TextureRegion(texture,512,416,128,96),
    			new TextureRegion(texture,640,416,128,96),
    			new TextureRegion(texture,768,416,128,96),
    			new TextureRegion(texture,896,416,128,96),
    			new TextureRegion(texture,0,512,128,96),
    			new TextureRegion(texture,128,512,128,96),
    			new TextureRegion(texture,256,512,128,96),
    			new TextureRegion(texture,384,512,128,96),
    			new TextureRegion(texture,512,512,64,96));
	}
	
	@Override
	public Animation reset(){
		// Continues the 288 band where the hurt frames stop: 640 plus 64 is 704, and frames run to
		// 960.
		return new Animation(.1f,
				new TextureRegion(texture,704,288,64,96),
				new TextureRegion(texture,768,288,64,96),
				new TextureRegion(texture,832,288,64,96),
				new TextureRegion(texture,896,288,64,96),
				new TextureRegion(texture,960,288,64,96));
	}
	
	@Override
	public Animation pause(){
		// Frame widths vary, and each frame starts where the previous one ends. For example, 64
		// plus 96 gives 160, 160 plus 128 gives 288, and 672 plus 128 gives 800.
		return new Animation(.06f,
				new TextureRegion(texture,768,800,64,96),
				new TextureRegion(texture,832,800,64,96),
				new TextureRegion(texture,896,800,64,96),
				new TextureRegion(texture,960,800,64,96),
				new TextureRegion(texture,0,896,64,96),
				new TextureRegion(texture,64,896,96,96),
				new TextureRegion(texture,160,896,128,96),
				new TextureRegion(texture,288,896,128,96),
				new TextureRegion(texture,416,896,128,96),
				new TextureRegion(texture,544,896,128,96),
				new TextureRegion(texture,672,896,128,96),
				new TextureRegion(texture,800,896,64,96),
				new TextureRegion(texture,864,896,64,96));
	}
	
	@Override
	public Animation resume(){
		// A one-frame animation, so the same region is shown whatever time is asked for.
		return new Animation(.1f,new TextureRegion(texture,960,96,64,96));
	}

	@Override
	public TextureRegion getPoisonFrame() {
		// Poison and silence both return the blind region, so changing getBlindFrame changes all
		// three.
		return getBlindFrame();
	}

	@Override
	public TextureRegion getShieldFrame() {
		// The status frames sit side by side in the 192 band, 64 apart: shield 608, sleep 672,
		// blind 736, aura 800 and shadow 864, followed by the 96-wide defeat frame at 928.
		return new TextureRegion(texture,608,192,64,96);
	}

	@Override
	public Animation getFrozenAnimation() {
		return new Animation(.1f,
				new TextureRegion(texture,384,0,64,96),
				new TextureRegion(texture,448,0,64,96),
				new TextureRegion(texture,512,0,64,96),
				new TextureRegion(texture,576,0,64,96),
				new TextureRegion(texture,640,0,64,96),
				new TextureRegion(texture,704,0,64,96));
	}

	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(texture,672,192,64,96);
	}

	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(texture,736,192,64,96);
	}

	@Override
	public TextureRegion getSilenceFrame() {
		return getBlindFrame();
	}

	@Override
	public TextureRegion getDefeatFrame() {
		return new TextureRegion(texture,928,192,96,96);
	}
	
	@Override
	public TextureRegion getPushFrame(){
		return new TextureRegion(texture,960,704,64,96);
	}

	@Override
	public Animation getSlowAnimation() {
		return new Animation(.1f,
				new TextureRegion(texture,0,0,64,96),
				new TextureRegion(texture,64,0,64,96),
				new TextureRegion(texture,128,0,64,96),
				new TextureRegion(texture,192,0,64,96),
				new TextureRegion(texture,256,0,64,96),
				new TextureRegion(texture,320,0,64,96));
	}

	@Override
	public Animation getVictoryAnimation() {
		// Starts at 576, just past the narrow last crouch frame (512 plus 64), in the same 512
		// band.
		return new Animation(.06f,
				new TextureRegion(texture,576,512,64,96),
    			new TextureRegion(texture,640,512,64,96),
    			new TextureRegion(texture,704,512,64,96),
    			new TextureRegion(texture,768,512,64,96),
    			new TextureRegion(texture,832,512,64,96),
    			new TextureRegion(texture,896,512,64,96),
    			new TextureRegion(texture,960,512,64,96));
	}

	@Override
	public Animation getGuardFrame() {
		return null;
	}

	@Override
	public Animation getKnockbackFrame() {
		return null;
	}

	@Override
	public Animation getBlockFrame() {
		return null;
	}
	
	@Override
	public Texture getSpriteSheet(){
		return texture;
	}

	@Override
	public Animation getSwimAnimation() {
		// The three frames at 896 in the 608 band, then 0 and 128 in the 704 band, appear three
		// times in a row before the sequence moves on to 256 through 640.
		return new Animation(.04f,
				new TextureRegion(texture,0,608,128,96),
    			new TextureRegion(texture,128,608,128,96),
    			new TextureRegion(texture,256,608,128,96),
    			new TextureRegion(texture,384,608,128,96),
    			new TextureRegion(texture,512,608,128,96),
    			new TextureRegion(texture,640,608,128,96),
    			new TextureRegion(texture,768,608,128,96),
    			new TextureRegion(texture,896,608,128,96),
    			new TextureRegion(texture,0,704,128,96),
    			new TextureRegion(texture,128,704,128,96),
    			new TextureRegion(texture,896,608,128,96),
    			new TextureRegion(texture,0,704,128,96),
    			new TextureRegion(texture,128,704,128,96),
    			new TextureRegion(texture,896,608,128,96),
    			new TextureRegion(texture,0,704,128,96),
    			new TextureRegion(texture,128,704,128,96),
    			new TextureRegion(texture,256,704,128,96),
    			new TextureRegion(texture,384,704,128,96),
    			new TextureRegion(texture,512,704,128,96),
    			new TextureRegion(texture,640,704,128,96));
	}

	@Override
	public TextureRegion clear() {
		// Follows the pause animation's last frame in the 896 band at 864 plus 64.
		return new TextureRegion(texture,928,896,64,96);
	}

	@Override
	public TextureRegion getShadowFrame() {
		return new TextureRegion(texture,864,192,64,96);
	}

	@Override
	public TextureRegion getAuraFrame() {
		return new TextureRegion(texture,800,192,64,96);
	}

	@Override
	public TextureRegion getCastFrame() {
		// Half the width of the other single frames, placed at 992 right after the clear frame
		// (928 plus 64).
		return new TextureRegion(texture,992,896,32,96);
	}

	@Override
	public TextureRegion getBurnFrame() {
		// Burn and freeze are 64 by 64, shorter than the 96-tall status frames.
		return new TextureRegion(texture,0,0,64,64);
	}

	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(texture,960,0,64,64);
	}

}
