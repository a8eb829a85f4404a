/*
 * Implements the engine's AssetOpener by fetching the activity's AssetManager once in the
 * constructor and opening every requested path through it.
 */
package com.meltaro.allanimeheros.framework.impl;

import android.content.res.AssetManager;

import engine.AssetOpener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens files of the app's assets folder.
 */
public class AndroidAudio implements AssetOpener {
    final AssetManager assets;

    public AndroidAudio(GameActivity activity) {
        this.assets = activity.getAssets();
    }

    @Override
    public InputStream open(String path) throws IOException {
        return assets.open(path);
    }
}
