/*
 * Stateless static tests: the rectangle and circle checks work on float coordinates, while the
 * triangle check takes integer android Points and widens them to long.
 */
package engine.math;

import android.graphics.Point;

/**
 * Containment and overlap tests; edges count as inside.
 */
public class OverlapTester {

    /**
     * Two rectangles overlap unless one lies wholly to one side of the other; a at x 0..10 and b
     * at x 10..20 overlap, because 10 <= 10.
     */
    public static boolean overlaps(Bounds a, Bounds b) {
        return a.lowerLeft.x <= b.lowerLeft.x + b.width && a.lowerLeft.x + a.width >= b.lowerLeft.x
                && a.lowerLeft.y <= b.lowerLeft.y + b.height && a.lowerLeft.y + a.height >= b.lowerLeft.y;
    }

    public static boolean hitsBounds(Bounds r, TouchPoint p) {
        return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
                && r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
    }

    public static boolean pointInCircle(Circle c, TouchPoint p) {
        return pointInCircle(c, p.x, p.y);
    }

    /**
     * Squared distance is compared with the squared radius to avoid a square root; centre (0,0),
     * radius 5 and point (3,4) give 25 <= 25, which counts as inside.
     */
    public static boolean pointInCircle(Circle c, float x, float y) {
        float dx = c.center.x - x, dy = c.center.y - y;
        return dx * dx + dy * dy <= c.radius * c.radius;
    }

    public static boolean pointInTriangle(Point a, Point b, Point c, Point p) {
        // p is inside when it lies on the same side of all three edges.
        long d1 = side(p, a, b), d2 = side(p, b, c), d3 = side(p, c, a);
        // A zero cross product puts p on an edge's line and sets neither flag, so points on an
        // edge, and points tested against a triangle with no area, count as inside.
        boolean negative = d1 < 0 || d2 < 0 || d3 < 0;
        boolean positive = d1 > 0 || d2 > 0 || d3 > 0;
        return !(negative && positive);
    }

    private static long side(Point p, Point a, Point b) {
        // The sign of this cross product tells which side of line a-b point p is on; the long
        // casts keep products of int coordinates from overflowing.
        return (long) (p.x - b.x) * (a.y - b.y) - (long) (a.x - b.x) * (p.y - b.y);
    }
}
