/*
 * Loads one location image as a texture and exposes it both directly and as a single-frame
 * animation over a fixed rectangle.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class ChunninLocationSheet extends RenderFactoryBase {

    public ChunninLocationSheet(GameActivity game) {
        super(game);
        // 9729 = GL_LINEAR texture filtering
        atlas = new Texture(game, "location_chunin.png", 9729);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    /**
     * Builds a new one-frame Animation on each call from the 588 by 320 region at origin 0,0.
     */
    @Override
    public Animation getFrameSet() {
        return new Animation(0.1f, new TextureRegion(atlas, 0,0, 588, 320));
    }

}
