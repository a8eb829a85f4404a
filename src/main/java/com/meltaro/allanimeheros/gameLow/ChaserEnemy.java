/*
 * Drives one enemy that drops in from y 0 and then homes in on the player. The constructor picks a
 * random landing point near the player but outside a triangle around them, and sets a spawn point
 * with that x and y 0. Each update snaps the enemy to the spawn x and steps it down until it
 * passes the landing y. It then waits 0.7 seconds on chargeTimer and after that steps toward the
 * player's current position each tick, flagging when it is within 20 units.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;
import android.util.Log;

import java.util.Random;

import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.Triangle;
import engine.graphics.Timer;

public class ChaserEnemy {
    Triangle area;
    Point homePoint;
    public boolean inView;
    public boolean inZone;

    Point spawnPoint;
    Point targetPoint;

    boolean reachedTarget = false;
    boolean activated = false;
    /**
     * fallStep, waitStep and moveTowardTarget all share this timer, and each resets it to 0 when
     * it fires, so one update can fire two of them if delta is at least 0.01.
     */
    float tickTimer = 0;
    public float speed = 12f;

    float velocityY = 0;

    Timer chargeTimer = new Timer();

    HeroActor player;
    Random random;

    public ChaserEnemy(Random random, HeroActor player){
        this.random = random;
        this.player = player;
        initPosition();
    }

    /**
     * Draws x from [px-80, px+80) and y from [py-64, py+64), retrying while the point is inside
     * bounds. For example, a player at (200,100) gives x 120..279 and y 36..163.
     */
    private void pickTargetPoint(Random rng, Triangle bounds) {
        Point candidate;
        do {
            candidate = new Point (
                    (((int) (player.position.x - 80.0f)) + rng.nextInt((int) ((player.position.x + 80.0f) -
                            (player.position.x - 80.0f)))),
                    (((int) (player.position.y - 64.0f)) + rng.nextInt(((int)
                            ((player.position.y + 64.0f) - (player.position.y - 64.0f))))));
            // retry while the point falls inside the triangle
        } while (OverlapTester.pointInTriangle((new Point((int) bounds.x1,(int) bounds.y1)),(new Point((int) bounds.x2,(int) bounds.y2)),
                (new Point((int) bounds.x3,(int) bounds.y3)), candidate));

        targetPoint = candidate;
    }

    private void moveTowardTarget(float delta,Point p){
        tickTimer +=delta;
        // Fires at most once per call and drops any time beyond 0.01, so at 60 frames per second
        // it steps 4 units per axis every frame.
        if (tickTimer>=0.01){
            if (p.x!=homePoint.x){
                if (p.x>homePoint.x){
                    p.x-=4;
                }else {
                    p.x+=4;
                }
            }
            if (p.y!=homePoint.y){
                if (p.y>homePoint.y){
                    p.y-=4;
                }else {
                    p.y+=4;
                }
            }
            speed-=0.5;
            tickTimer = 0;
            // inView and inZone are both true while p lies within 20 units of the player's
            // position.
            Circle circle = new Circle(player.position.x,player.position.y,20.0f);
            inView=OverlapTester.pointInCircle(circle,p.x,p.y);
            inZone= inView;
            velocityY -= 6.25f;
        }
    }

    private void fallStep(float delta,Point p,Point l) {
        tickTimer+=delta;
        if (tickTimer>=0.01){
            tickTimer = 0;
            // Steps 4 px per tick until p.y passes the target's y. Then it starts chargeTimer and
            // marks the target reached.
            if (p.y <= l.y){
                p.y += 4;
                reachedTarget = false;
            }else {
                reachedTarget = true;
                chargeTimer.start();
            }
        velocityY -= 6.25f;
        }
    }

    private void waitStep(float delta) {
        tickTimer+=delta;
        if (tickTimer>=0.01){
            tickTimer = 0;
            velocityY -= 6.25f;
        }
    }


    // routine to calculate a random point when this is created
    public void initPosition(){
        // This is the rejection triangle: its base runs from px-80 to px+80 at py minus half the
        // player's height, and its apex is at (px, py+84).
        area = new Triangle(player.position.x - 80.0f, player.position.y - player.height/2,
                player.position.x, 84.0f + player.position.y, player.position.x + 80.0f,
                player.position.y - player.height/2);

        targetPoint = new Point ((((int) (player.position.x - 80.0f)) + random.nextInt((int)
                ((player.position.x + 80.0f) - (player.position.x - 80.0f)))),
                (((int) (player.position.y - 64.0f)) + random.nextInt(((int)
                        ((player.position.y + 64.0f) - (player.position.y - 64.0f))))));
        pickTargetPoint(random, area);
        homePoint = new Point((int) player.position.x, (int) player.position.y);
        Log.e("TAG", "point c = "+ homePoint);

        // It has the same x as the landing point but y 0, so the enemy moves along one column
        // while fallStep raises p.y by 4 per tick.
        spawnPoint = new Point(targetPoint.x, 0);
    }

    public void update(float delta,Point p){
        homePoint.x = (int) player.position.x;
        homePoint.y = (int) player.position.y;
        if (!reachedTarget) {
            if(p.x != spawnPoint.x) {
                p.x = spawnPoint.x;
            }
            fallStep(delta,p, targetPoint);
        }
        if (chargeTimer.isRunning()){
            chargeTimer.update(delta);
        }
        if (reachedTarget){
            waitStep(delta);
            // Restarting chargeTimer keeps it running. activated is never cleared here, so pursuit
            // continues on every update once the first 0.7 seconds have passed.
            if (chargeTimer.elapsed()>=0.7){
                activated = true;
                chargeTimer.start();
            }
        }
        if (activated){
            moveTowardTarget(delta,p);
        }
    }
}
