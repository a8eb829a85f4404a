package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

import engine.math.OverlapTester;
import engine.math.Triangle;

import java.util.Random;

public class WanderingSprite extends AgentBase {
	private Random random;
	public HeroActor anchor, source;

	Triangle spawnArea;


	public WanderingSprite( Random random, HeroActor origin, HeroActor player, int mode) {
		this.random = random;
		this.anchor = origin;
		this.source = player;
		this.mode = mode;
		initMovement();
	}

	private void initMovement() {
		// Only modes 3, 2 and 7 pick a facing: mode 3 picks from 0-3 and the other two from
		// 0-2. Any other mode keeps the facing it already had.
		switch (mode) {
			case 3:
				facing = random.nextInt(4);
				break;
			case 2:
				facing = random.nextInt(3);
				break;
			case 7:
				facing = random.nextInt(3);
				break;
		}
		// The triangle's corners are (x-10, y-10), (x, y+10) and (x+20, y-10) around the anchor.
		spawnArea = new Triangle(anchor.position.x - 10, anchor.position.y - 10, anchor.position.x,
				anchor.position.y + 10, anchor.position.x + 20, anchor.position.y - 10);

		position = randomPointOutside(random, spawnArea);
		state = 1;

	}

	// Picks a random point around the anchor that lies outside the given triangle
	private Point randomPointOutside(Random random, Triangle t) {
		Point point;

		// Draws from [x-10, x+10) by [y-10, y+10) and retries while the point is inside t. Corners
		// such as (x+9, y+9) lie outside it, so a draw can succeed.
		do {
			int randomX = random.nextInt((int) ((anchor.position.x + 10) - (anchor.position.x - 10)))
					+ (int) (anchor.position.x - 10);
			int randomY = random.nextInt((int) ((anchor.position.y + 10) - (anchor.position.y - 10)))
					+ (int) (anchor.position.y - 10);
			point = new Point(randomX, randomY);
		} while (OverlapTester.pointInTriangle(new Point((int) t.x1, (int) t.y1), new Point((int) t.x2, (int) t.y2),
				new Point((int) t.x3, (int) t.y3), point));

		return point;
	}

	@Override
	public void update() {


		if (!finished) {
			advanceState();
		}
		// Refreshed on every update, even after finished.
		direction = source.hitCount;
	}
}
