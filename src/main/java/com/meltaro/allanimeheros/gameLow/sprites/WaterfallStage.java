/*
 * Provides an animated stage background from one texture loaded with GL_LINEAR, which blends
 * neighbouring texels when the image is scaled. getFrameSet builds a new eight-frame Animation on
 * each call from a 4x2 grid of 480x320 frames at x 0, 480, 960 and 1440 on rows 0 and 320, so the
 * atlas must be at least 1920x640 pixels.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static android.opengl.GLES20.GL_LINEAR;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class WaterfallStage extends RenderFactoryBase {

    public WaterfallStage(GameActivity context) {
        super(context);
        // Sets the atlas field inherited from RenderFactoryBase; getAtlas and getFrameSet both
        // depend on it.
        atlas = new Texture(context, "location_waterfall.png", GL_LINEAR);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        return new Animation(
                0.1f,
                new TextureRegion(atlas, 0, 0, 480, 320),
                new TextureRegion(atlas, 480, 0, 480, 320),
                new TextureRegion(atlas, 960, 0, 480, 320),
                new TextureRegion(atlas, 1440, 0, 480, 320),
                new TextureRegion(atlas, 0, 320, 480, 320),
                new TextureRegion(atlas, 480, 320, 480, 320),
                new TextureRegion(atlas, 960, 320, 480, 320),
                new TextureRegion(atlas, 1440, 320, 480, 320)
        );
    }
}
