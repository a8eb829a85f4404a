/*
 * Builds a Playable or a FrameSelector from a single string argument.
 */
package engine;

public interface ComponentFactory {
    Playable newMusic(String aString);
    FrameSelector newSound(String aString);
}
