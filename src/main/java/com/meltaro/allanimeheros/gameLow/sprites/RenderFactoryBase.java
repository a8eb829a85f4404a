/*
 * Abstract base whose subclasses supply a texture atlas and a frame set; the constructor ignores
 * its activity argument.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public abstract class RenderFactoryBase
{
    Texture atlas;

    public RenderFactoryBase(GameActivity activity)
    {
    }

    public abstract Texture getAtlas();
    public abstract Animation getFrameSet();
}
