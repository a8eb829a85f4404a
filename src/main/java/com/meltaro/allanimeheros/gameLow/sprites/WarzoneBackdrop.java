/*
 * Loads the warzone location image into the inherited atlas field with linear filtering, and
 * builds a looping backdrop animation from it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class WarzoneBackdrop extends RenderFactoryBase {

	public WarzoneBackdrop(GameActivity activity) {
		super(activity);
		atlas = new Texture(activity, "location_warzone.jpg", GL10.GL_LINEAR);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public Animation getFrameSet() {
		// Four 762x320 frames stacked vertically at y 0, 320, 640 and 960; each call builds a new
		// Animation.
		return new Animation(.1f, new TextureRegion(atlas, 0, 0, 762, 320),
					new TextureRegion(atlas, 0, 320, 762, 320),
					new TextureRegion(atlas, 0, 640, 762, 320),
					new TextureRegion(atlas, 0, 960, 762, 320));
	}

}
