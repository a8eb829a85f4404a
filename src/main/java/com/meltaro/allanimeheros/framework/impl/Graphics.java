package com.meltaro.allanimeheros.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface and the GL10 handle of its current context, set on every surface creation.
 */
public class Graphics {
    final GLSurfaceView glView;
    GL10 gl;

    public Graphics(GLSurfaceView glView) {
        this.glView = glView;
    }

    public GL10 getGl() {
        return gl;
    }

    public void setGl(GL10 gl) {
        this.gl = gl;
    }

    public int getWidth() {
        return glView.getWidth();
    }

    public int getHeight() {
        return glView.getHeight();
    }
}
