/*
 * Moves one particle in a straight line, one unit of x per step, from a random start toward a
 * point derived from the same random draw, and raises its level over the last steps. The
 * constructor lays out the path, update advances it, and finished signals that the step budget is
 * spent. The two-argument constructor starts partway along the path.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;
import android.graphics.PointF;

import java.security.SecureRandom;

public class Particle {
    float speed;

    float distanceTravelled;
    int currentLevel;

    int maxLevel;

    PointF position;

    SecureRandom random;
    private float timeAccumulator = 0f;
    private Point targetPoint;
    boolean finished=false;
    private float slope;
     public int stepIndex;
     public int totalSteps;
     private boolean movingRight= false;
    private float initialProgress;

    public Particle(SecureRandom random) {
        this.random = random;
        initialProgress = 0f;
        initialize();
    }
    public Particle(SecureRandom random,float distance) {
        this.random = random;
        // The skip percentage lies in [distance*100, 2*distance*100); for example, distance 0.3
        // gives 30 to 59. distance*100 must be at least 1, since nextInt rejects a bound of 0.
        initialProgress =random.nextInt((int)(distance*100))+ distance*100; // % progress to skip
        initialize();
    }

    private void advance(float deltaTime){
        timeAccumulator += deltaTime;

        // Takes at most one step per call, because the accumulator is reset to 0 and leftover time
        // is dropped.
        if (timeAccumulator >= 0.01) {
            // Step one unit along x and follow the slope in y
            if (movingRight) { position.x += 1f; position.y += slope;  }
            else { position.x -=1f; position.y -= slope; }
            stepIndex++;
            if (stepIndex >= totalSteps)
            {finished=true;}
            // With 18, 12, 6 and 0 steps left the level rises to 1, 2, 3 and then stays at the cap
            // of 3.
            if ((totalSteps-stepIndex) <= 18 && (totalSteps-stepIndex) % 6 == 0) currentLevel++;
            if(currentLevel>maxLevel)currentLevel=maxLevel;
            speed+=.02f;
            distanceTravelled+=3.125f;
            timeAccumulator = 0f;
        }

    }

    public void update(float deltaTime){
        advance(deltaTime);
    }

    private void initialize(){
       // Pick a random point and derive the start position and the target from it
         Point point1 = new Point(random.nextInt(160), random.nextInt(106));
         // Start position is the random point offset by (160, 106)
         position = new PointF(point1.x + 160, point1.y+106);

         targetPoint =  new Point(point1.x*3, point1.y*3);

         // Start x is point1.x+160 and target x is 3*point1.x, so the particle moves right only
         // when point1.x > 80. For example, (100,50) starts at (260,156), aims at (300,150) and
         // has slope -0.15.
         movingRight = position.x < targetPoint.x;
         speed=4;
         distanceTravelled=0f;
         currentLevel=0;
         maxLevel=3;
        slope = targetPoint.x != position.x ? (targetPoint.y-position.y)/(targetPoint.x-position.x) : 0f;
        // Randomize total steps
        totalSteps = 80 + random.nextInt(120);

        // Calculate start step based on progress percentage
        int startStep = (int) (totalSteps * (initialProgress / 100.0));
        // For example, 100 total steps with progress 45 starts at step 45, already shifted 45
        // units along the path.
        stepIndex = startStep;

        // Adjust position based on skip progress
        if (stepIndex > 0) {
            if (movingRight) {
                position.x += stepIndex;
                position.y += slope * stepIndex;
            } else {
                position.x -= stepIndex;
                position.y -= slope * stepIndex;
            }
        }
    }
}
