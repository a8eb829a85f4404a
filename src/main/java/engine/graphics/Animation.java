package engine.graphics;

import com.meltaro.allanimeheros.gameLow.AgentBase;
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
     * Advances the animation's own clock by deltaTime for the actor that shows it. It also plays
     * the actor's action: an action the fight logic starts (animIndex 1) restarts the animation and
     * becomes active (2), phase follows the frame shown, and a finished pass ends the action (3).
     * A paused fight (4) holds the frame.
     */
    public TextureRegion getFrame(float deltaTime, HeroActor actor) {
        if (actor.animIndex == 1) {
            restart();
            actor.phase = 0;
            actor.animIndex = 2;
        } else if (actor.animIndex != 4) {
            stateTime += deltaTime;
        }
        TextureRegion frame = getKeyFrame(stateTime);
        if (actor.animIndex == 2) {
            actor.phase = (int) (stateTime / frameDuration);
            if (done)
                actor.animIndex = 3;
        }
        // A pose that has played through (an intro or a transformation) lets the fight go on.
        if (done)
            actor.jumping = true;
        return frame;
    }

    /**
     * Advances a hit effect's own clock, held while the effect is paused (state 4); once it has
     * played through, the effect is finished (state 0).
     */
    public TextureRegion getFrame(float deltaTime, AgentBase agent) {
        if (agent.state != 4)
            agent.stateTime += deltaTime;
        TextureRegion frame = getKeyFrame(agent.stateTime);
        if (done)
            agent.state = 0;
        return frame;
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
