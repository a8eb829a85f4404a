package engine.graphics;

/**
 * Ticked once per running frame by the activity; it keeps no input state of its own.
 */
public class InputTracker {
    public void update() {
    }
}
