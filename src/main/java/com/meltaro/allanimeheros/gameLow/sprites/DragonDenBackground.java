/*
 * Supplies an animated backdrop from a single atlas image: the constructor loads the texture once
 * and each getFrameSet call cuts it into eight equal frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class DragonDenBackground extends RenderFactoryBase {
    public DragonDenBackground(GameActivity activity) {
        super(activity);
        // The atlas is the only field this class sets, and getAtlas and getFrameSet both read it,
        // so it must be assigned before either is called.
        atlas = new Texture(activity, "location_dragon_den.png", GL10.GL_LINEAR);
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getFrameSet() {
        // Frames are 480 by 320 regions laid out in four columns at x 0, 480, 960 and 1440, on two
        // rows at y 0 and 320. They play left to right on the top row, then on the bottom row. A
        // fresh Animation is built on every call.
        return new Animation(0.1f,
                new TextureRegion(atlas, 0f, 0f, 480f, 320f),
                new TextureRegion(atlas, 480f, 0f, 480f, 320f),
                new TextureRegion(atlas, 960f, 0f, 480f, 320f),
                new TextureRegion(atlas, 1440f, 0f, 480f, 320f),
                new TextureRegion(atlas, 0f, 320f, 480f, 320f),
                new TextureRegion(atlas, 480f, 320f, 480f, 320f),
                new TextureRegion(atlas, 960f, 320f, 480f, 320f),
                new TextureRegion(atlas, 1440f, 320f, 480f, 320f));
    }
}
