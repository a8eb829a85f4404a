/*
 * A mutable point whose setters return this, so calls chain, as in p.set(q).add(1, 2); add and sub
 * change the point in place.
 */
package engine.math;

/**
 * A mutable 2D point: touch positions, object centres and lower-left corners.
 */
public class TouchPoint {
    /**
     * Holders such as ScreenScaler.position and Bounds.lowerLeft share one instance, so a change
     * here is seen by every holder.
     */
    public float x, y;

    public TouchPoint() {
    }

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public TouchPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public TouchPoint set(TouchPoint other) {
        return set(other.x, other.y);
    }

    public TouchPoint add(float x, float y) {
        return set(this.x + x, this.y + y);
    }

    public TouchPoint sub(float x, float y) {
        return set(this.x - x, this.y - y);
    }
}
