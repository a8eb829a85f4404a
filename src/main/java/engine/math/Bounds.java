package engine.math;

/**
 * An axis-aligned rectangle given by its lower-left corner and its size.
 */
public class Bounds {
    public final TouchPoint lowerLeft;
    public float width, height;

    public Bounds(float x, float y, float width, float height) {
        this.lowerLeft = new TouchPoint(x, y);
        this.width = width;
        this.height = height;
    }
}
