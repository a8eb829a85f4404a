/*
 * Adds a pivot point, made with TouchPoint's no-argument constructor, to a BoundedPosition's
 * center and bounds.
 */
package engine;

import engine.math.TouchPoint;

public class PivotedFrame extends BoundedPosition {
    public final TouchPoint pivot;

    public PivotedFrame(float x, float y, float width, float height) {
        super(x, y, width, height);
        pivot = new TouchPoint();
    }
}
