package engine.graphics;

/**
 * Sleeps at the end of a frame so that frames come no faster than the given rate.
 */
public class FrameLimiter {
    private static long lastFrame = System.nanoTime();

    public static void limitFps(int fps) {
        long frameNanos = 1000000000L / fps;
        long wait = lastFrame + frameNanos - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastFrame = System.nanoTime();
    }
}
