/*
 * Agent in mode 4 that spawns on one side of the player with a random facing of 0 or 1 and starts
 * in state 1. On each update it advances its state until finished and copies the partner's
 * hitCount into direction.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

import java.util.Random;

import engine.math.OverlapTester;
import engine.math.Triangle;

public class SideSpawnAgent extends AgentBase{
    Triangle bounds;
    private Random random;
    public HeroActor partner;
    public HeroActor player;

    public SideSpawnAgent(Random random, HeroActor player, HeroActor partner) {
        this.random = random;
        this.player = player;
        this.partner = partner;
        this.mode = 4;
        initSpawn();
    }

    private void initSpawn() {
        this.facing = this.random.nextInt(2);
        // The triangle's x coordinates scale with player.hitCount; at hitCount 0 all three equal
        // px, so the triangle has no area.
        this.bounds = new Triangle(this.player.position.x + ((float) (this.player.hitCount * 10)), this.player.position.y - 10.0f, this.player.position.x + ((float) (this.player.hitCount * 10)), this.player.position.y + 10.0f, this.player.position.x + ((float) (this.player.hitCount * 30)), this.player.position.y - 10.0f);
        this.position = pickSpawnPoint(this.random, this.bounds);
        this.state = 1;
    }

    private Point pickSpawnPoint(Random rng, Triangle triangle) {
        Point candidate;
        do {
            int nextInt;
            float baseX;
            // A positive hitCount puts candidate x in [px+10, px+30), and any other value puts it
            // in [px-30, px-10). y spans [py-10, py+10) either way; for example, px 100 with
            // hitCount 1 gives x 110..129.
            if (this.player.hitCount > 0) {
                nextInt = rng.nextInt(20);
                baseX = this.player.position.x + 10.0f;
            } else {
                nextInt = rng.nextInt(20);
                baseX = this.player.position.x - 30.0f;
            }
            candidate = new Point((((int) baseX) + nextInt), (((int) (this.player.position.y - 10.0f)) + rng.nextInt(((int) ((this.player.position.y + 10.0f) - (this.player.position.y - 10.0f))))));
        } while (OverlapTester.pointInTriangle(new Point((int) triangle.x1, (int) triangle.y1), new Point((int) triangle.x2, (int) triangle.y2), new Point((int) triangle.x3, (int) triangle.y3), candidate));
        return candidate;
    }


    @Override
    public void update() {
        if (!this.finished) {
            advanceState();
        }
        this.direction = this.partner.hitCount;
    }
}
