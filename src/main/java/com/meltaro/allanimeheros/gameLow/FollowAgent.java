/*
 * Agent in mode 0 that starts at the player's position in state 1; each update advances its state
 * until finished and copies the player's hitCount into direction.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

public class FollowAgent extends AgentBase{
    public HeroActor player;

    public FollowAgent( HeroActor player) {
        this.player = player;
        this.mode = 0;
        this.position = new Point((int) this.player.position.x, (int) this.player.position.y);
        this.state = 1;
    }

    @Override
    public void update() {
        if (!this.finished) {
            advanceState();
        }
        this.direction = this.player.hitCount;
    }
}
