/*
 * Loads one background image into the inherited atlas field in the constructor, and getFrameSet
 * slices that atlas into a twelve-frame Animation. getFrameSet therefore depends on the
 * constructor having set atlas first.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class AbandonedPlaceBackground extends RenderFactoryBase {

    public AbandonedPlaceBackground(GameActivity game) {
        super(game);
        // 9729 = GL_LINEAR texture filtering
        atlas = new Texture(game, "location_abandoned_place.png", 9729);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    /**
     * Builds new regions on every call from a grid of 480 by 320 cells, read row by row. x steps
     * through 0, 480, 960 and 1440, then y drops by 320, so the fifth frame starts at 0,320 and
     * the last at 1440,640.
     */
    @Override
    public Animation getFrameSet() {
        return new Animation(0.1f,
                new TextureRegion(atlas, 0, 0, 480, 320),
                new TextureRegion(atlas, 480, 0, 480, 320),
                new TextureRegion(atlas, 960, 0, 480, 320),
                new TextureRegion(atlas, 1440, 0, 480, 320),
                new TextureRegion(atlas, 0, 320, 480, 320),
                new TextureRegion(atlas, 480, 320, 480, 320),
                new TextureRegion(atlas, 960, 320, 480, 320),
                new TextureRegion(atlas, 1440, 320, 480, 320),
                new TextureRegion(atlas, 0, 640, 480, 320),
                new TextureRegion(atlas, 480, 640, 480, 320),
                new TextureRegion(atlas, 960, 640, 480, 320),
                new TextureRegion(atlas, 1440, 640, 480, 320));
    }
}
