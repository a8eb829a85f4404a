/*
 * Shared base for the game's agents: it holds integer state codes, facing, mode, a finished flag
 * and a position that subclasses set in their constructors, and advanceState moves the state codes
 * on during each update.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

public class AgentBase {

    public int state = 0;

    public int targetState = 0;

    public int direction;
    public int facing = 0;

    public boolean finished = false;
    public int mode = 0;

    public int previousState = 0;
    public float stateTime;
    Point position;

    public AgentBase() {
    }

    // State 0 finishes the agent, state 3 resets to 0, state 4 copies targetState into previousState
    public void advanceState() {
        int i = state;
        if (i != 0) {
            if (i != 3) {
                if (i == 4) {
                    previousState = targetState;
                }
            } else {
                state = 0;
            }
        } else {
            finished = true;
        }
    }

    public void update() {
    }
}
