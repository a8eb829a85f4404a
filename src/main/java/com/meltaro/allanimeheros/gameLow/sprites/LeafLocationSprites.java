/*
 * Gives the leaf location's background: the constructor loads the location texture into the
 * inherited atlas, and getFrameSet serves one 1022x320 region of it as an animation.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class LeafLocationSprites extends RenderFactoryBase {
	public LeafLocationSprites(GameActivity activity) {
		super(activity);
		atlas = new Texture(activity, "location_leaf_inside.png",GL10.GL_LINEAR);
	}

	@Override
    public Animation getFrameSet() {
		// With one frame, every time maps to frame 0, and done turns true once 0.1 s have played.
		// Each call builds a new Animation, so its clock starts at zero.
		return new Animation(.1f,
				new TextureRegion(atlas,
						0,160,1022,320)
				);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}
	
	
	

}
