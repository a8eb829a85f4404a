package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;

/**
 * Holds a sprite sheet texture together with an animation.
 */
public class SpriteAssets {

    /**
     * Both fields stay null until assigned; nothing here sets them.
     */
    public Texture spriteSheet;
    public Animation frameTable;

}
