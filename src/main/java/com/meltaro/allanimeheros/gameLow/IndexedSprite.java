/*
 * Places a sprite index * 60 to the left of and 32 below the player, and advances its state on
 * each update until finished.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

public class IndexedSprite extends AgentBase {

	public IndexedSprite( HeroActor player, int index) {

		mode = 1;
		direction = index;

		position = new Point((int) player.position.x - index * 60, (int) (player.position.y) - 32);
		state = 1;
	}

	@Override
	public void update() {


		if (!finished) {
			advanceState();
		}
	}
}
