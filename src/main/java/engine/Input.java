package engine;

import engine.input.TouchEvent;

import java.util.List;

/**
 * Touches gathered since the last call. The returned list stays valid after clearTouchEvents.
 */
public interface Input {
    List<TouchEvent> getTouchEvents();

    void clearTouchEvents();

    List<Object> getKeyEvents();
}
