/*
 * A centre point and a radius, read by OverlapTester.pointInCircle.
 */
package engine.math;

public class Circle {
    public final TouchPoint center;
    public float radius;

    public Circle(float x, float y, float radius) {
        this.center = new TouchPoint(x, y);
        this.radius = radius;
    }
}
