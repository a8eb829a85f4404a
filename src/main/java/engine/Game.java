/*
 * Lets screens be swapped and read, and exposes an Input through getGraphics.
 */
package engine;

public interface Game {

    void setScreen(Screen aScreen);

    Input getGraphics();

    Screen getCurrentScreen();
}
