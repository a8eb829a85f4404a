package engine.graphics;

import com.meltaro.allanimeheros.framework.impl.Graphics;

import engine.math.TouchPoint;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic view of frustumWidth x frustumHeight game units centred on position, stretched
 * over the whole surface. y points up.
 */
public class ScreenScaler {
    public final TouchPoint position;
    final float frustumWidth, frustumHeight;
    final Graphics glGraphics;

    public ScreenScaler(Graphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        this.position = new TouchPoint(frustumWidth / 2, frustumHeight / 2);
    }

    /**
     * Sets the viewport to the surface and the projection to this view.
     */
    public void begin() {
        GL10 gl = glGraphics.getGl();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(position.x - frustumWidth / 2, position.x + frustumWidth / 2,
                position.y - frustumHeight / 2, position.y + frustumHeight / 2, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * Turns a touch in view pixels into game units, in place.
     */
    public void scaleTouch(TouchPoint touch) {
        touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth + position.x - frustumWidth / 2;
        touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight + position.y - frustumHeight / 2;
    }
}
