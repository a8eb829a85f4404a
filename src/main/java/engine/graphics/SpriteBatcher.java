package engine.graphics;

import com.meltaro.allanimeheros.framework.impl.Graphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects textured quads between beginBatch and endBatch and draws them with one call. Sprites
 * are given by their centre; a negative width or height mirrors them. GL is only touched inside
 * a batch, so it may be made before the GL context exists.
 */
public class SpriteBatcher {
    private final Graphics glGraphics;
    private final float[] vertices;
    private final FloatBuffer vertexBuffer;
    private final ShortBuffer indexBuffer;
    private int bufferIndex;
    private int numSprites;

    public SpriteBatcher(Graphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        this.vertices = new float[maxSprites * 4 * 4];
        this.vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.indexBuffer = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
            indexBuffer.put(new short[]{(short) j, (short) (j + 1), (short) (j + 2),
                    (short) (j + 2), (short) (j + 3), (short) j});
        }
        indexBuffer.flip();
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        if (numSprites == 0)
            return;
        GL10 gl = glGraphics.getGl();
        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, bufferIndex);
        vertexBuffer.flip();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertexBuffer.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        vertexBuffer.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        indexBuffer.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    public void draw(float x, float y, float width, float height, TextureRegion region) {
        float halfWidth = width / 2, halfHeight = height / 2;
        quad(x - halfWidth, y - halfHeight, x + halfWidth, y - halfHeight,
                x + halfWidth, y + halfHeight, x - halfWidth, y + halfHeight, region);
    }

    /** Another name of draw, kept for its many callers. */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        draw(x, y, width, height, region);
    }

    /** Another name of draw, kept for its many callers. */
    public void drawRegion(float x, float y, float width, float height, TextureRegion region) {
        draw(x, y, width, height, region);
    }

    /**
     * Draws the sprite turned by angle degrees, counter-clockwise, about its centre.
     */
    public void drawRotatedSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        float halfWidth = width / 2, halfHeight = height / 2;
        float rad = (float) Math.toRadians(angle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float[] corners = {-halfWidth, -halfHeight, halfWidth, -halfHeight, halfWidth, halfHeight, -halfWidth, halfHeight};
        for (int i = 0; i < 8; i += 2) {
            float cx = corners[i], cy = corners[i + 1];
            corners[i] = x + cx * cos - cy * sin;
            corners[i + 1] = y + cx * sin + cy * cos;
        }
        quad(corners[0], corners[1], corners[2], corners[3], corners[4], corners[5], corners[6], corners[7], region);
    }

    /**
     * Draws the sprite mirrored horizontally when flip is -1.
     */
    public void drawFlippedSprite(float x, float y, float width, float height, int flip, TextureRegion region) {
        draw(x, y, width * Math.signum(flip), height, region);
    }

    private void quad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
                      TextureRegion region) {
        // A sprite set without this frame, or a full batch, draws nothing.
        if (region == null || bufferIndex + 16 > vertices.length)
            return;
        float[] v = vertices;
        int i = bufferIndex;
        v[i++] = x1; v[i++] = y1; v[i++] = region.u1; v[i++] = region.v2;
        v[i++] = x2; v[i++] = y2; v[i++] = region.u2; v[i++] = region.v2;
        v[i++] = x3; v[i++] = y3; v[i++] = region.u2; v[i++] = region.v1;
        v[i++] = x4; v[i++] = y4; v[i++] = region.u1; v[i++] = region.v1;
        bufferIndex = i;
        numSprites++;
    }
}
