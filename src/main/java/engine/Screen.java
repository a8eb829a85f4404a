/*
 * Base class for screens that holds the game plus the activity and graphics source resolved from
 * it at construction. Subclasses supply per-frame update and render and the lifecycle handling.
 */
package engine;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.framework.impl.Graphics;

public abstract class Screen {
    public final Game game;
    public final GameActivity activity;
    protected final Graphics glSource;

    public Screen(Game game) {
        this.game = game;
        // The cast requires the Game passed in to be a GameActivity, otherwise construction throws
        // ClassCastException.
        this.activity = (GameActivity) game;
        this.glSource = activity.getGlGraphics();
    }

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public void show() {
    }

    public abstract void dispose();

    /**
     * Back falls through to the activity unless a screen handles it.
     */
    public void backPressed() {
        activity.handleBackPress();
    }
}
