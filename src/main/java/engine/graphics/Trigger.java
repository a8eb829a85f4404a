package engine.graphics;

/**
 * A shared one-shot flag: whoever fires it sets fired, whoever reacts consumes it.
 */
public class Trigger {
    public static final Trigger instance = new Trigger();

    public boolean fired;

    public void consume() {
        fired = false;
    }
}
