/*
 * Declares one method that turns a float time delta into an int frame index.
 */
package engine;

public interface FrameSelector {
    int selectFrame(float deltaTime);
}
