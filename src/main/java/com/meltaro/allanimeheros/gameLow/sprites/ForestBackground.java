/*
 * Loads the forest atlas texture when constructed and builds an eight-frame animation from it. The
 * frames are a 4-by-2 grid of 480x320 regions, advancing every 0.1 time units.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class ForestBackground extends RenderFactoryBase {

	public ForestBackground(GameActivity context) {
		super(context);
		// 9729 = GL_LINEAR filtering
		atlas = new Texture(context, "location_forest.png", 9729);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public engine.graphics.Animation getFrameSet() {
		// Frames run left to right across the top row (y 0), then across the second row (y 320),
		// so the atlas must be at least 1920x640.
		return new engine.graphics.Animation(0.1f,
				new TextureRegion(atlas, 0, 0, 480, 320), new TextureRegion(atlas, 480, 0, 480, 320),
				new TextureRegion(atlas, 960, 0, 480, 320), new TextureRegion(atlas, 1440, 0, 480, 320),
				new TextureRegion(atlas, 0, 320, 480, 320), new TextureRegion(atlas, 480, 320, 480, 320),
				new TextureRegion(atlas, 960, 320, 480, 320), new TextureRegion(atlas, 1440, 320, 480, 320));
	}
}
