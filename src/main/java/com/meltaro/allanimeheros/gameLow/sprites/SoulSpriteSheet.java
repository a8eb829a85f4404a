/*
 * Loads one linearly filtered texture when constructed and serves it through the base class's
 * accessors, along with a fresh single-frame animation covering its 840 by 320 region at the
 * origin.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class SoulSpriteSheet extends RenderFactoryBase {

	public SoulSpriteSheet(GameActivity main) {
		super(main);
		atlas = new Texture(main, "location_soul.png", GLES20.GL_LINEAR);
	}

	@Override
	public Texture getAtlas() {
		return atlas;
	}

	@Override
	public Animation getFrameSet() {
		return new Animation(0.1f, new TextureRegion(atlas, 0, 0, 840, 320));
	}
}
