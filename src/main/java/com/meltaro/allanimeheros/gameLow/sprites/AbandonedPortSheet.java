/*
 * Loads one backdrop texture with linear filtering, keeps it in the inherited atlas field, and
 * cuts it into an eight-frame animation.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class AbandonedPortSheet extends RenderFactoryBase {

	public AbandonedPortSheet(GameActivity activity) {
		super(activity);
		atlas = new Texture(activity, "location_abandoned_port.png",
				GLES20.GL_LINEAR);
	}

	@Override
	public Texture getAtlas() { return atlas; }

	@Override
	public Animation getFrameSet() {
		// The frames are 480x320 cells, read left to right and then down a two-column grid: x
		// alternates between 0 and 480 while y steps through 0, 320, 640 and 960. A new Animation
		// is built on each call.
		return new Animation(0.1f,
				new TextureRegion(atlas, 0, 0, 480, 320),
				new TextureRegion(atlas, 480, 0, 480, 320),
				new TextureRegion(atlas, 0, 320, 480, 320),
				new TextureRegion(atlas, 480, 320, 480, 320),
				new TextureRegion(atlas, 0, 640, 480, 320),
				new TextureRegion(atlas, 480, 640, 480, 320),
				new TextureRegion(atlas, 0, 960, 480, 320),
				new TextureRegion(atlas, 480, 960, 480, 320));
	}
}
