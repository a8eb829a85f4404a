package engine;

/**
 * Each screen keeps the Game it was created for; update and render take elapsed time.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void show();

    public abstract void dispose();
}
