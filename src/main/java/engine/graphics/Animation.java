package engine.graphics;

import com.meltaro.allanimeheros.gameLow.HeroActor;

/**
 * Frames shown frameDuration seconds each. It loops, remembers the index it last returned and
 * sets done once a whole pass has played; restart plays it again from the first frame.
 */
public class Animation {
    public final TextureRegion[] frames;
    final float frameDuration;
    public int frameIndex;
    public boolean done;
    private float stateTime;

    public Animation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /**
     * The frame at time stateTime, counted from the animation's start.
     */
    public TextureRegion getKeyFrame(float stateTime) {
        int frameNumber = (int) (stateTime / frameDuration);
        done = frameNumber >= frames.length;
        frameIndex = frameNumber % frames.length;
        return frames[frameIndex];
    }

    /**
     * Advances the animation's own clock by deltaTime for the actor that shows it.
     */
    public TextureRegion getFrame(float deltaTime, HeroActor actor) {
        stateTime += deltaTime;
        return getKeyFrame(stateTime);
    }

    public TextureRegion getFrame(int index) {
        frameIndex = Math.max(0, Math.min(index, frames.length - 1));
        return frames[frameIndex];
    }

    public void restart() {
        stateTime = 0;
        frameIndex = 0;
        done = false;
    }
}
