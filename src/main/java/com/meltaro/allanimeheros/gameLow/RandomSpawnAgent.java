/*
 * Agent in mode 5 that spawns at a random point near the player outside a small triangle and
 * starts in state 1 with facing 0. On each update it only advances its state until finished. The
 * third constructor argument is not stored.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

import java.util.Random;

import engine.math.OverlapTester;
import engine.math.Triangle;

public class RandomSpawnAgent extends AgentBase{
    Triangle bounds;
    private Random random;
    public HeroActor player;

    public RandomSpawnAgent(Random random, HeroActor player,HeroActor ignoredPartner) {
        this.random = random;
        this.player = player;
        this.mode = 5;
        initSpawn();
    }

    private void initSpawn() {
        this.facing = 0;

        this.bounds =new Triangle(this.player.position.x - 10.0f, this.player.position.y - 10.0f, this.player.position.x, this.player.position.y + 10.0f, this.player.position.x + 20.0f, this.player.position.y - 10.0f);
        
        this.position = pickSpawnPoint(this.random, this.bounds);
        this.state = 1;
    }

    private Point pickSpawnPoint(Random rng, Triangle triangle) {
        Point candidate;
        do {
            // x comes from [px-10, px+10) and y from [py-10, py+10), retried while the point is
            // inside the triangle; for a player at (100,50), x ranges over 90..109 and y over
            // 40..59.
            candidate = new Point((((int) (player.position.x - 10.0f)) + rng.nextInt((int) ((player.position.x + 10.0f) - (player.position.x - 10.0f)))), (((int) (player.position.y - 10.0f)) + rng.nextInt(((int) ((player.position.y + 10.0f) - (player.position.y - 10.0f))))));
        } while (OverlapTester.pointInTriangle(new Point((int) triangle.x1, (int) triangle.y1), new Point((int) triangle.x2, (int) triangle.y2), new Point((int) triangle.x3, (int) triangle.y3), candidate));
        return candidate;
    }

    @Override
    public void update() {
        if (!this.finished) {
            advanceState();
        }
    }
}
