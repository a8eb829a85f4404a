/*
 * Loads one linearly filtered atlas for the cliff waterfall location and cuts it into a four-frame
 * Animation timed at 0.1.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class CliffWaterfallAnimation extends RenderFactoryBase {
	public CliffWaterfallAnimation(GameActivity activity) {
		super(activity);
		atlas = new Texture(activity, "location_cliffwaterfall.png", GL10.GL_LINEAR);
	}
	@Override
	public Texture getAtlas() {
		return atlas;
	}
	@Override
	public Animation getFrameSet() {
		// Frames are stacked down the atlas with y stepping by the 320 frame height (0, 320, 640,
		// 960), so the image must be at least 1280 pixels tall; each call builds a new Animation.
		return new Animation(0.1f, new TextureRegion(atlas, 0, 0, 1000, 320),
				new TextureRegion(atlas, 0, 320, 1000, 320),
				new TextureRegion(atlas, 0, 640, 1000, 320),
				new TextureRegion(atlas, 0, 960, 1000, 320));
	}
}
