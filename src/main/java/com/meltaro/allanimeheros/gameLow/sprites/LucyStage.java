/*
 * Loads the Lucy location image as a linearly filtered texture and slices it into a 20-frame
 * background animation with a 0.1 frame duration.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class LucyStage extends RenderFactoryBase {
    public LucyStage(GameActivity game) {
        super(game);
        // The texture is created once per stage instance; GL_LINEAR selects linear filtering.
        atlas = new Texture(game, "location_lucy.png", GL10.GL_LINEAR);
    }

    @Override
    public Texture getAtlas() {
        // Every call returns the same texture created in the constructor.
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        // A new Animation is built on each call; 506x320 cells are read left to right, then top to
        // bottom, over 4 columns and 5 rows, so frame n sits at x = 506*(n%4), y = 320*(n/4), e.g.
        // frame 5 at (506, 320).
        return new Animation(0.1f,
                new TextureRegion(atlas, 0, 0, 506, 320),
                new TextureRegion(atlas, 506, 0, 506, 320),
                new TextureRegion(atlas, 1012, 0, 506, 320),
                new TextureRegion(atlas, 1518, 0, 506, 320),
                new TextureRegion(atlas, 0, 320, 506, 320),
                new TextureRegion(atlas, 506, 320, 506, 320),
                new TextureRegion(atlas, 1012, 320, 506, 320),
                new TextureRegion(atlas, 1518, 320, 506, 320),
                new TextureRegion(atlas, 0, 640, 506, 320),
                new TextureRegion(atlas, 506, 640, 506, 320),
                new TextureRegion(atlas, 1012, 640, 506, 320),
                new TextureRegion(atlas, 1518, 640, 506, 320),
                new TextureRegion(atlas, 0, 960, 506, 320),
                new TextureRegion(atlas, 506, 960, 506, 320),
                new TextureRegion(atlas, 1012, 960, 506, 320),
                new TextureRegion(atlas, 1518, 960, 506, 320),
                new TextureRegion(atlas, 0, 1280, 506, 320),
                new TextureRegion(atlas, 506, 1280, 506, 320),
                new TextureRegion(atlas, 1012, 1280, 506, 320),
                new TextureRegion(atlas, 1518, 1280, 506, 320));
    }
}
