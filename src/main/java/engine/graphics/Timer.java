/*
 * Time moves only through the deltaTime passed to update, so it follows the caller's frames and
 * not the wall clock.
 */
package engine.graphics;

/**
 * A stopwatch in seconds that advances by update while running.
 */
public class Timer {
    private float elapsed;
    private boolean running;

    public void start() {
        elapsed = 0;
        running = true;
    }

    public void stop() {
        elapsed = 0;
        running = false;
    }

    /**
     * The elapsed time is kept, but start is the only way to run again, and start sets it back to
     * zero.
     */
    public void pause() {
        running = false;
    }

    /**
     * Sets the time to zero and leaves running unchanged.
     */
    public void reset() {
        elapsed = 0;
    }

    public boolean isRunning() {
        return running;
    }

    public void update(float deltaTime) {
        if (running)
            elapsed += deltaTime;
    }

    public float elapsed() {
        return elapsed;
    }
}
