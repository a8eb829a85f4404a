/*
 * Glyphs are drawn once into a bitmap grid of 16 cells per row and uploaded as one texture, so
 * load must run before any drawing: drawText reads the cell and texture sizes that load fills in.
 * Each drawn character appends one 16-float quad to a shared array, and flush copies that array to
 * a direct buffer, draws every quad and resets the colour and the count. setColor also empties the
 * array, so changing colour before a flush drops the quads already queued.
 */
package engine.graphics;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text in one font size: load renders the printable ASCII glyphs of a TTF asset into a texture.
 * setColor (or begin, for white) starts a batch, the draw calls add to it and flush draws it.
 * Positions are in game units; y is the vertical centre of the line.
 */
public class TextRenderer {
    /**
     * CHAR_COUNT covers codes 32 through 126; at 16 columns those 95 glyphs fill 6 rows. MAX_CHARS
     * caps the quads in one batch, and characters past it are skipped.
     */
    private static final int FIRST_CHAR = 32, CHAR_COUNT = 95, COLUMNS = 16, MAX_CHARS = 512;

    private final GL10 gl;
    private final AssetManager assets;
    /**
     * Advance width of each glyph, indexed by character code minus 32 and filled by load.
     */
    private final float[] charWidths = new float[CHAR_COUNT];
    /**
     * Four vertices per character, each holding x, y, u and v, so each character takes 16 floats.
     */
    private final float[] vertices = new float[MAX_CHARS * 4 * 4];
    /**
     * Same float count times 4 bytes, in native order, because GL reads the vertex data from this
     * direct buffer and not from the array.
     */
    private final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(MAX_CHARS * 4 * 4 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    private int textureId, cellWidth, cellHeight, textureWidth, textureHeight;
    private float lineHeight;
    private int bufferIndex;

    public TextRenderer(GL10 gl, AssetManager assets) {
        this.gl = gl;
        this.assets = assets;
    }

    public void load(String fontFile, int size, int padX, int padY) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(0xffffffff);
        paint.setTypeface(Typeface.createFromAsset(assets, fontFile));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // top is negative above the baseline and bottom positive below it, so the sum of their
        // absolute values is the full line extent, rounded up to whole pixels.
        lineHeight = (float) Math.ceil(Math.abs(metrics.bottom) + Math.abs(metrics.top));
        float maxWidth = 0;
        for (int i = 0; i < CHAR_COUNT; i++) {
            charWidths[i] = paint.measureText(String.valueOf((char) (FIRST_CHAR + i)));
            maxWidth = Math.max(maxWidth, charWidths[i]);
        }
        // Each cell is as wide as the widest glyph plus padding on both sides, so any glyph fits
        // any cell; a widest glyph of 11.3 with padX 2 gives 12 + 4 = 16.
        cellWidth = (int) Math.ceil(maxWidth) + 2 * padX;
        cellHeight = (int) lineHeight + 2 * padY;
        textureWidth = COLUMNS * cellWidth;
        // The row count is rounded up: (95 + 15) / 16 = 6 rows.
        textureHeight = ((CHAR_COUNT + COLUMNS - 1) / COLUMNS) * cellHeight;
        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < CHAR_COUNT; i++) {
            float x = (i % COLUMNS) * cellWidth + padX;
            // Subtracting the negative top moves the baseline down by the ascent, so the glyph's
            // top lands padY below the cell's top edge.
            float y = (i / COLUMNS) * cellHeight + padY - metrics.top;
            canvas.drawText(String.valueOf((char) (FIRST_CHAR + i)), x, y, paint);
        }
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        // The bitmap is uploaded under the new texture name, then texture 0 is bound again; the
        // bitmap can be recycled because GL keeps its own copy after texImage2D.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        bitmap.recycle();
    }

    public void begin() {
        setColor(1, 1, 1, 1);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        gl.glColor4f(red, green, blue, alpha);
        bufferIndex = 0;
    }

    public float getWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Only codes 32 to 126 add width, the same filter drawText uses, so centred and
            // right-aligned text line up with what is drawn.
            int c = text.charAt(i) - FIRST_CHAR;
            if (c >= 0 && c < CHAR_COUNT)
                width += charWidths[c];
        }
        return width;
    }

    public void drawText(String text, float x, float y) {
        // y is the line's centre, so the quad starts half a line below it; the quad is cellHeight
        // tall, padding included.
        float bottom = y - lineHeight / 2;
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i) - FIRST_CHAR;
            // Unprintable characters are skipped, and once the array is full every later character
            // is dropped without drawing.
            if (c < 0 || c >= CHAR_COUNT || bufferIndex + 16 > vertices.length)
                continue;
            // Cell c sits at column c % 16 and row c / 16; 'A' (65) gives c = 33, so column 1 and
            // row 2.
            float u1 = (float) ((c % COLUMNS) * cellWidth) / textureWidth;
            float v1 = (float) ((c / COLUMNS) * cellHeight) / textureHeight;
            float u2 = u1 + (float) cellWidth / textureWidth;
            float v2 = v1 + (float) cellHeight / textureHeight;
            float[] v = vertices;
            int n = bufferIndex;
            // Bitmap row 0 maps to v = 0, so the cell's top (v1) goes on the upper vertices and
            // the glyph stands upright.
            v[n++] = x; v[n++] = bottom; v[n++] = u1; v[n++] = v2;
            v[n++] = x + cellWidth; v[n++] = bottom; v[n++] = u2; v[n++] = v2;
            v[n++] = x + cellWidth; v[n++] = bottom + cellHeight; v[n++] = u2; v[n++] = v1;
            v[n++] = x; v[n++] = bottom + cellHeight; v[n++] = u1; v[n++] = v1;
            bufferIndex = n;
            // The pen advances by the measured glyph width, not the cell width, so padded cells
            // overlap and glyphs keep their natural spacing.
            x += charWidths[c];
        }
    }

    public void drawCenteredText(String text, float x, float y) {
        drawText(text, x - getWidth(text) / 2, y);
    }

    public void drawRightAlignedText(String text, float x, float y) {
        drawText(text, x - getWidth(text), y);
    }

    /**
     * Breaks the text at spaces into lines no wider than width, going down from y.
     */
    public void drawWrappedText(String text, float x, float y, float width) {
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            // A new line starts only when the current one already holds a word, so a single word
            // wider than width still gets a line to itself.
            if (line.length() > 0 && getWidth(line + " " + word) > width) {
                drawText(line.toString(), x, y);
                // Each further line is drawn one lineHeight lower.
                y -= lineHeight;
                line.setLength(0);
            }
            if (line.length() > 0)
                line.append(' ');
            line.append(word);
        }
        // The last collected line is always drawn; an empty string adds no quads.
        drawText(line.toString(), x, y);
    }

    public void flush() {
        // With nothing queued, only the colour goes back to white.
        if (bufferIndex == 0) {
            gl.glColor4f(1, 1, 1, 1);
            return;
        }
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, bufferIndex);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // One buffer serves both pointers with a 16-byte stride: positions start at float 0 and
        // texture coordinates at float 2 of each vertex.
        vertexBuffer.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        vertexBuffer.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        // bufferIndex / 16 quads, each drawn as a fan over its own four vertices.
        for (int quad = 0; quad < bufferIndex / 16; quad++)
            gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, quad * 4, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        // White again so later drawing is not tinted, and the count is cleared for the next batch.
        gl.glColor4f(1, 1, 1, 1);
        bufferIndex = 0;
    }
}
