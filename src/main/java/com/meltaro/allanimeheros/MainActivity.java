package com.meltaro.allanimeheros;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.MenuScreen;

import engine.Screen;

/**
 * The launcher: loads the game's assets on the GL thread, then opens the menu.
 */
public class MainActivity extends GameActivity {

    @Override
    public Screen createStartScreen() {
        GameAssets.loadAssets(this);
        return new MenuScreen(this);
    }
}
