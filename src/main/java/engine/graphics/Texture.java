/*
 * The image is read from the stream that activity.getAudio().open returns, decoded to a bitmap,
 * measured and uploaded under a freshly generated texture name. TextureRegion divides by width and
 * height, which are set here before any region can be built. reload runs the whole load again and
 * takes a new name, and bind and dispose act on whichever name is current.
 */
package engine.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.meltaro.allanimeheros.framework.impl.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image asset uploaded as a GL texture with the given min/mag filter. It must be made on the
 * GL thread, and reload uploads it again after the GL context was lost.
 */
public class Texture {
    private final GameActivity activity;
    private final String fileName;
    private final int filter;
    private int textureId;
    public int width, height;

    public Texture(GameActivity activity, String fileName, int filter) {
        this.activity = activity;
        this.fileName = fileName;
        this.filter = filter;
        // Loading in the constructor means every GL call happens right here, on the thread that
        // creates the object.
        load();
    }

    private void load() {
        GL10 gl = activity.getGlGraphics().getGl();
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        try (InputStream in = activity.getAudio().open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode; raising an error here stops a
            // texture of unknown size from being used.
            if (bitmap == null)
                throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            // The same filter constant is used for both minification and magnification.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
            // Texture 0 is left bound, so drawing code must bind this texture first, as
            // SpriteBatcher.beginBatch does.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            bitmap.recycle();
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked with the file name, and the cause is kept.
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    public void reload() {
        load();
    }

    public void bind() {
        activity.getGlGraphics().getGl().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = activity.getGlGraphics().getGl();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
