/*
 * Declares playback controls: play, pause, stop, state queries, looping, seeking and volume.
 */
package engine;

public interface Playable {
    void stop();
    void pause();
    void play();
    boolean isFinished();
    boolean isPlaying();
    void setLooping(boolean isLooping);
    void seek(float position);
    void setVolume(float volume);
}
