/*
 * Pairs a center point with bounds whose corner sits half the size back: center (10, 10) with size
 * 4 by 2 gives corner (8, 9).
 */
package engine;

import engine.math.Bounds;
import engine.math.TouchPoint;

public class BoundedPosition {
    public final TouchPoint position;
    public final Bounds bounds;

    public BoundedPosition(float x, float y, float width, float height) {
        position = new TouchPoint(x, y);
        bounds = new Bounds(x - width / 2, y - height / 2, width, height);
    }
}
