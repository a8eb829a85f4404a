package engine;

/**
 * Builds a Playable or a FrameSelector from a single string each.
 */
public interface ComponentFactory {
    Playable createComponent(String aString);
    FrameSelector createMapper(String aString);
}
