/*
 * Moves with a velocity derived from its targets and steps through a count of timed phases.
 * updatePosition moves it, advances the shared timer, re-centres its bounds and clamps x to the
 * camera range; updatePhase reads that timer to advance currentPhase.
 */
package com.meltaro.allanimeheros.gameLow;

import android.util.Log;

import engine.PivotedFrame;
import engine.graphics.Timer;

public class PhasedSprite extends PivotedFrame {
    public float xTarget = 0, yTarget = 0;

    public static float unitScale = 100;

    public int phaseIndex = -1;
    public int currentPhase = 0;

    Timer timer = new Timer ();
    public boolean paused = false;

    public PhasedSprite (float xPos, float yPos, float width, float height) {
        super (xPos, yPos, width, height);

        phaseIndex = -1;
    }

    /**
     * Each phase lasts time / totalPhase, so totalPhase 4 and time 2 give 0.5 per step. The wrap
     * fires once currentPhase exceeds totalPhase, which takes totalPhase + 1 advances, and then
     * sets phaseIndex to 1. The timer moves only through updatePosition.
     */
    public void updatePhase (int totalPhase, float time) {
        if (timer.elapsed() == 0)
            timer.start();

        Log.i("TAG34", "CurrentPhase = " + currentPhase);

        float phaseTime = 0;
        if (totalPhase != 0)
            phaseTime = time / totalPhase;
        else
            phaseTime = time;

        if (timer.elapsed() >= phaseTime) {
            timer.reset();
            currentPhase++;

            if (totalPhase < currentPhase) {
                timer.stop();
                phaseIndex = 1;
                currentPhase = 0;
            }
        }
    }

    public void pause ()
    {
        if (!paused)
        {
            paused = true;
        }
    }

    public void resume ()
    {
        if (paused)
        {
            paused = false;
        }
    }

    public void setXTarget (float xTarget) {
        this.xTarget = xTarget;
    }

    public void setYTarget (float yTarget) {
        this.yTarget = yTarget;
    }

    public void updatePosition (float dt)
    {
        if (!paused) {
            // Velocity is target / 10 * unitScale, so xTarget 2 with the default scale of 100
            // gives 20 per unit of dt.
            pivot.set(xTarget / 10 * unitScale, yTarget / 10 * unitScale);
            position.add(pivot.x * dt, pivot.y * dt);

            if (timer.isRunning())
                timer.update(dt);
        }

        // keep the bounds centred on the position
        bounds.lowerLeft.set(position);
        bounds.lowerLeft.sub(bounds.width / 2, bounds.height / 2);

        // Hitting either edge pins x there and sets phaseIndex to -1.
        if (position.x < GameActor.cameraX) {
            position.x = GameActor.cameraX;
            phaseIndex = -1;
        }

        if (position.x > GameActor.maxX) {
            position.x = GameActor.maxX;
            phaseIndex = -1;
        }
    }
}
