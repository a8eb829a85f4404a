/*
 * Loads location_night_camp.png into the inherited atlas field with OpenGL's GL_LINEAR filter
 * constant, after super(io) has run. getFrameSet builds a new eight-frame Animation on each call
 * from regions 480 by 320 in two rows, 0 and 320, at 0, 480, 960 and 1440 across. getAtlas returns
 * that same texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static android.opengl.GLES20.GL_LINEAR;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class NightCampSprites extends RenderFactoryBase {
    public NightCampSprites(GameActivity io) {
        super(io);

        atlas = new Texture(io, "location_night_camp.png", GL_LINEAR);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        return new Animation(0.1F, new TextureRegion(atlas, 0, 0, 480, 320),
                new TextureRegion(atlas, 480, 0, 480, 320),
                new TextureRegion(atlas, 960, 0, 480, 320),
                new TextureRegion(atlas, 1440, 0, 480, 320),
                new TextureRegion(atlas, 0, 320, 480, 320),
                new TextureRegion(atlas, 480, 320, 480, 320),
                new TextureRegion(atlas, 960, 320, 480, 320),
                new TextureRegion(atlas, 1440, 320, 480, 320));
    }
}
