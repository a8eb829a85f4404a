/*
 * Draws a fighting-game battle each frame on a 480x320 virtual view: the background, the fighters,
 * hit effects and a HUD held in place on screen by offsets from texture.position.x - 240. Before
 * stage.hovered is set, draw runs the intro walk-in and the filling meters, then a Ready/Go
 * countdown that sets hovered; after that the camera follows the fighters and the live bars show
 * damage. The present methods then draw controls, pause pages, mission banners and results with
 * the same sprite batcher and fonts. Most animation steps a shared field by a fixed amount once an
 * accumulator reaches 0.01 s, taking at most one step per call. A DuelController stage adds a
 * second fighter pair and a super ring for each side.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.graphics.ScreenScaler;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.framework.impl.Graphics;
import javax.microedition.khronos.opengles.GL10;

/**
 * Every method here shares the inherited scene fields. timer in particular is added to by the
 * countdown, the end titles, the result panel and the menu animation. Each of them resets it when
 * it takes a step, so any two that run in the same frame advance one shared count.
 */
public class PlayScreen extends BattleScene {

	/**
	 * Does nothing until velocityX is exactly 0. updateCharacterMotion sets it to 0 in the frame
	 * the end fighter finishes walking in. draw calls this method after updateCharacterMotion, so
	 * the zero is seen in that same frame.
	 */
	private void updateStartCountdown(float duration) {
		if (velocityX == 0) {
			// updateTitleGrow raises minX from -80 toward 0, and minX is added to both title
			// sizes. The Ready title therefore widens from 112 to its full 192 while its height
			// rises to 62.
			timer += duration;
			updateTitleGrow(duration);
			// The thresholds are total seconds since timer was last cleared: Ready shows up to 1.6
			// s and Go up to 2.6 s.
			if (timer <= 1.6f)
				game.fpsCounter.drawSprite(240, 160, 192 + minX,
						minX + 62, game.layerHandler.getRegion("ready_title"));
			else if (timer <= 2.6f)
				game.fpsCounter.drawSprite(240, 160, 99 + minX,
						minX + 57, game.layerHandler.getRegion("go_title"));
			else {
				// The countdown is over. Clearing timer frees it for the next user, and setting
				// hovered switches draw to the live camera, the full life bars and phase saving.
				// Both fighters' intro flags are dropped.
				timer = 0;
				stage.hovered = true;
				stage.getStart().showIdleIntro = false;
				stage.getStart().falling = false;
				stage.getStart().stunned = false;
				stage.getEnd().showIdleIntro = false;
				stage.getEnd().falling = false;
				stage.getEnd().stunned = false;
				// minX goes back to -80 so the end-of-match titles grow from the same starting
				// size.
				minX = -80;
			}
		}
	}

	/**
	 * The live HUD, drawn while hovered. Player 1's pieces run rightwards from the view's left
	 * edge; player 2's are mirrored from offset 386 and run leftwards using drawFlippedSprite.
	 * Health uses a 114-point bar, with a second green layer for health above 114 and pending
	 * damage (shakeHeld) shown in red. The energy row, transform bar and teleport points follow.
	 * With a DuelController, each side also gets a super ring.
	 */
	private void drawLifeBarsFull() {
		/* Health Bar Player1 */
		game.fpsCounter.drawSprite((texture.position.x - 240 + 118),
				280, 206, 64,
				game.layerHandler.getRegion("lifebar"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 197.5f - 34), 264,
				13, 8, GameAssets.lifeBarRegion);
		// Four teleport slots, 16 px apart, at offsets 92 to 140. The filled points drawn later
		// sit 16 px apart starting from 91.
		game.fpsCounter.drawSprite((texture.position.x - 240 + 92),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 108),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 124),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 140),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		// The batch is ended so the fighter's renderer draws at (48, 284) outside it. The batch is
		// then reopened on layerHandler.texture for the rest of the HUD.
		game.fpsCounter.endBatch();
		stage.getStart().renderer.reset();
		stage.getStart().renderer.setColor((texture.position.x
						- 240 + 48),
				284,
				1);
		stage.getStart().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		// overdamage is how far health plus the pending red damage runs past the 114-point bar.
		// visibleDamage is the part of shakeHeld that fits before the right end, which works out
		// to 114 - health. Example: health 100 and shakeHeld 30 give overdamage 16 and
		// visibleDamage 14.
		int overdamage = stage.getStart().shakeHeld + stage.getStart().health - 114;
		int visibleDamage = stage.getStart().shakeHeld - overdamage;

		// At 114 or more the bar becomes two layers: green for the points above 114, drawn from
		// the left over yellow that fills the rest. The != loop bounds need health within 0..228.
		// Example: health 150 gives 36 green points at offsets 0..35 and 78 yellow at 36..113.
		if (stage.getStart().health >= 114) {
			int remainingHealth = stage.getStart().health - 114;
			// Yellow fills offsets remainingHealth to 113, the part of the lower layer that the
			// green does not cover.
			for (int k = 0; k != 114 - remainingHealth; k++)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 92
								+ remainingHealth + k,
						300, 13, 12,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			// Red runs from offset 0 to overdamage - 1, and the green drawn next covers its start.
			// Example: health 150 and shakeHeld 10 give overdamage 46, so red stays visible at
			// 36..45.
			if (stage.getStart().shakeHeld > 0)
				for (int k = 0; k < overdamage; k++)
					game.fpsCounter.drawSprite(texture.position.x
									- 240 + 92
									+ k,
							300, 13, 12,
							game.layerHandler
									.getRegion("lifebar_red_point"));


			// Green is drawn last so it sits on top of both the yellow and the red.
			for (int k = 0; k != stage.getStart().health
					- 114; k++)
				game.fpsCounter.drawSprite((texture.position.x
								- 240 + 92)
								+ k,
						300, 13, 12,
						game.layerHandler
								.getRegion("lifebar_green_point"));

		} else {
			// Below 114, pending red damage sits right after the yellow. If it would run past
			// point 114 it is cut off there, and the overflow is drawn from the left end further
			// down.
			if (stage.getStart().shakeHeld > 0) {
				if (stage.getStart().shakeHeld
						+ stage.getStart().health <= 114) {
					// All of shakeHeld fits, so red runs from health up to health + shakeHeld - 1.
					for (int k = stage.getStart().health; k < stage
							.getStart().shakeHeld
							+ stage.getStart().health; k++)
						game.fpsCounter.drawSprite(texture.position.x
										- 240 + 92
										+ k,
								300, 13, 12,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				} else {
					// Clipped case: health + visibleDamage equals 114, so the red stops exactly at
					// the bar's end.
					for (int k = stage.getStart().health; k < stage.getStart().health
							+ visibleDamage; k++)
						game.fpsCounter.drawSprite(texture.position.x
										- 240 + 92
										+ k,
								300, 13, 12,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				}
			}

			// Yellow is drawn after the trailing red, which starts at offset health, so the two
			// never overlap.
			for (int k = 0; k != stage.getStart().health; k++)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 92 + k,
						300, 13, 12,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			// The overflow red is drawn over the yellow from the left. Example: health 100 and
			// shakeHeld 30 show red at 100..113 and again at 0..15, on top of the yellow.
			if (stage.getStart().shakeHeld
					+ stage.getStart().health > 114) {
				if (stage.getStart().shakeHeld > 0) {
					for (int k = 0; k < overdamage; k++)
						game.fpsCounter.drawSprite(texture.position.x
										- 240 + 92
										+ k,
								300, 13, 12,
								game.layerHandler
										.getRegion("lifebar_red_point"));

				}
			}
		}

		// While triggered with a nonzero shakeCount, tickCooldown is stepped with the frame time
		// and the transform bar is drawn shakeCount px above y 256, so its height follows
		// shakeCount.
		if (stage.getStart().triggered)
			if (stage.getStart().shakeCount != 0) {
				stage.getStart().tickCooldown(
						stage.alpha);

				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 138,
						stage.getStart().shakeCount + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
			}

		/* Energy Bar Player1 */
		for (int k = 0; k != stage.getStart().maxHealth; k++)
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 87 + k, 268,
					13, 12, game.layerHandler
							.getRegion("lifebar_blue_point"));

		// The row drawn just above at y 268 has one blue point per unit of maxHealth. When
		// triggered or tracking, a second row at y 256 shows energy: a mirrored end cap (width
		// -13) at 92, then the points.
		if (stage.getStart().triggered
				|| stage.getStart().tracking) {
			if (stage.getStart().energy > 0) {
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 92, 256, -13, 12,
						game.layerHandler.getRegion("lifebar_blue_point"));

				// The points start 9 px right of the cap, one per unit of energy, so energy 20
				// ends at offset 120.
				for (int k = 0; k != stage.getStart().energy; k++)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 92 + 9 + k, 256, 13, 12,
							game.layerHandler.getRegion("lifebar_blue_point"));
			}

			// Once shakeCount is 0 the transform bar rests at y 256. This happens even when
			// triggered is false, as long as tracking is set.
			if (stage.getStart().shakeCount == 0)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 138,
						stage.getStart().shakeCount + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
		}

		/* Teleport Points Player1 */
		for (int k = 0; k != stage.getStart().frameIndex; k++)
			game.fpsCounter.drawSprite(texture.position.x
							- 240 + 91 + k * 16,
					284, 9, 9,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		// Super rings need a DuelController. When screen is null only the rest of player 1's block
		// is skipped; player 2's bars below are still drawn.
		if (screen != null) {
		/* Super Bar Player1 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 22, 250, 36, 36,
				game.layerHandler.getRegion("supportbar"));

		// The batch is closed around the current player's renderer tint at the ring centre (22,
		// 250), then reopened for the ring dots.
		game.fpsCounter.endBatch();
		screen.getCurrentPlayer().renderer.reset();
		screen.getCurrentPlayer().renderer.setTint(
				(texture.position.x - 240 + 22),
				250, 1);
		screen.getCurrentPlayer().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player1 */
		if (screen.getCurrentPlayer().getState() != 1) {
			// superMeter is health divided by 228, the two-layer bar's maximum. Above half it uses
			// green dots, otherwise yellow.
			float superMeter = (screen.getCurrentPlayer().health / 228.0f);
			TextureRegion superPoint;

			// add is how many of 94 arc positions to light. Each dot sits at a * 2.8125 degrees;
			// 2.8125 is 360/128, so a counts in 128ths of a turn.
			int add = (int) (superMeter * 94);
			int a = 111;

			if (superMeter > 0.5f)
				superPoint = game.layerHandler.getRegion("supportbar_greenpoint");
			else
				superPoint = game.layerHandler.getRegion("supportbar_yellowpoint");

			// a counts down from 111 and stops once it is no longer above 112 - add, so add - 1
			// dots are drawn. At full health add is 94 and the dots run from 312.19 down to 53.44
			// degrees.
			while (a > 112 - add) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				// x2 works out to 14·cos + 22 and y2 to 14·sin, a ring of radius 14 around the
				// icon centre at offset 22.
				float x2 = ((float) Math.cos(angle) * 28 + 22 + 22) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, superPoint);
				a--;
			}

			// The blue arc comes from maxHealth: add = (int)(maxHealth / 114 * 30). a runs from
			// -14 up to add - 17, giving add - 2 dots. maxHealth 114 gives 28 dots from -39.38 to
			// 36.56 degrees.
			add = (int) ((screen.getCurrentPlayer().maxHealth / 114.0f) * 30);
			a = -14;
			while (a < add - 16) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 22 + 22) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, game.layerHandler.getRegion("supportbar_bluepoint"));
				a++;
			}

			// While chargeTimerA is below 10, dark strokes 18 long on a radius-9 ring cover the
			// uncharged part, from a = add to 127. chargeTimerA 5 gives add 64, so 64 strokes
			// darken half a turn.
			if (screen.chargeTimerA / 10.0f < 1) {
				add = (int) ((screen.chargeTimerA / 10.0f) * 128);
				a = add;
				while (a < 128) {
					float degree = a * 2.8125f;
					double angle = degree * Math.PI / 180;

					float x2 = ((float) Math.cos(angle) * 18 + 22 + 22) / 2;

					float y2 = (float) Math.sin(angle) * 18 / 2;

					game.fpsCounter.drawRotatedSprite(texture.position.x
									- 240 + x2, y2 + 250,
							18, 1, degree, game.layerHandler.getRegion("dark_bg"));
					a++;
				}
			}
		} else {
			// When getState() is 1, the icon is crossed by two dark bars at +45 and -45 degrees
			// instead of showing the meters.
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}
		}

		/* Health Bar Player2 */
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 360),
				280, 206, 64,
				-1, game.layerHandler.getRegion("lifebar"));
		// The -13 width mirrors the small marker at offset 311, matching player 1's at 163.5.
		game.fpsCounter.drawSprite((texture.position.x - 240 + 391 - 80),
				264, -13, 8,
				GameAssets.lifeBarRegion);
		// The teleport slots are mirrored at 341 to 389, again 16 px apart.
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 341),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 357),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 373),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 389),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		// The player 2 renderer draws at offset 431 with -1 as its last argument, where player 1
		// used 48 and 1.
		game.fpsCounter.endBatch();
		stage.getEnd().renderer.reset();
		stage.getEnd().renderer.setColor((texture.position.x
						- 240 + 431),
				284,
				-1);
		stage.getEnd().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		// The same overdamage arithmetic as player 1, reusing the variables. Positions are 386 -
		// offset so the bar fills leftwards from the right side.
		overdamage = stage.getEnd().shakeHeld + stage.getEnd().health - 114;
		visibleDamage = stage.getEnd().shakeHeld - overdamage;

		// Two-layer case for player 2: yellow from 386 - remainingHealth leftwards, red, then
		// green over the first remainingHealth points.
		if (stage.getEnd().health >= 114) {
			int remainingHealth = stage.getEnd().health - 114;
			for (int k = 0; k != 114 - remainingHealth; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - remainingHealth
								- k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			if (stage.getEnd().shakeHeld > 0)
				for (int k = 0; k < overdamage; k++)
					game.fpsCounter.drawFlippedSprite(texture.position.x
									- 240 + 386 - k,
							300, 13, 12,
							-1,
							game.layerHandler
									.getRegion("lifebar_red_point"));


			for (int k = 0; k != stage.getEnd().health
					- 114; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_green_point"));

		} else {
			// Pending red damage after the yellow, mirrored, and clipped at point 114 exactly as
			// for player 1.
			if (stage.getEnd().shakeHeld > 0) {
				if (stage.getEnd().shakeHeld
						+ stage.getEnd().health <= 114) {
					for (int k = stage.getEnd().health; k < stage
							.getEnd().shakeHeld
							+ stage.getEnd().health; k++)
						game.fpsCounter.drawFlippedSprite(texture.position.x
										- 240 + 386
										- k,
								300, 13, 12,
								-1,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				} else {
					for (int k = stage.getEnd().health; k < stage.getEnd().health
							+ visibleDamage; k++)
						game.fpsCounter.drawFlippedSprite(texture.position.x
										- 240 + 386
										- k,
								300, 13, 12,
								-1,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				}
			}

			// Yellow from 386 leftwards, one point per unit of health.
			for (int k = 0; k != stage.getEnd().health; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			// There is no shakeHeld + health > 114 check here as in player 1's code. When that sum
			// is 114 or less, overdamage is 0 or below and the loop draws nothing, so the result
			// is the same.
			if (stage.getEnd().shakeHeld > 0)
				for (int k = 0; k < overdamage; k++)
					game.fpsCounter.drawFlippedSprite(texture.position.x
									- 240 + 386 - k,
							300, 13, 12,
							-1,
							game.layerHandler
									.getRegion("lifebar_red_point"));
		}

		// Player 2's transform bar is drawn at offset 342, unflipped, with the same y rule as
		// player 1.
		if (stage.getEnd().triggered)
			if (stage.getEnd().shakeCount != 0) {
				stage.getEnd().tickCooldown(
						stage.alpha);

				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 342,
						stage.getEnd().shakeCount + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
			}

		/* Energy Bar Player2 */
		for (int k = 0; k != stage.getEnd().maxHealth; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
					- 240 + 391
							- k,
					268, 13, 12, -1,
					game.layerHandler.getRegion("lifebar_blue_point"));

		// Mirror of player 1's energy row. Here the end cap at 388 has width 13, and the points
		// have width -13, running leftwards from 379.
		if (stage.getEnd().triggered
				|| stage.getEnd().tracking) {
			if (stage.getEnd().energy > 0) {
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 388, 256, 13, 12,
						game.layerHandler.getRegion("lifebar_blue_point"));

				for (int k = 0; k != stage.getEnd().energy; k++)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 388 - 9
							- k, 256, -13, 12,
							game.layerHandler.getRegion("lifebar_blue_point"));
			}

			if (stage.getEnd().shakeCount == 0)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 342,
						stage.getEnd().shakeCount + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
		}

		/* Teleport Points Player2 */
		for (int k = 0; k != stage.getEnd().frameIndex; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
							- 240 + 390
									- k * 16,
					284, 9, 9, -1,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		// Without a DuelController nothing after player 2's teleport points is drawn.
		if (screen == null)
			return;
		/* Super Bar Player2 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 456, 250, -36, 36,
				game.layerHandler.getRegion("supportbar"));

		// The batch is closed around the current opponent's renderer tint at the ring centre (456,
		// 250).
		game.fpsCounter.endBatch();
		screen.getCurrentOpponent().renderer.reset();
		screen.getCurrentOpponent().renderer.setTint(
				(texture.position.x - 240 + 456),
				250, -1);
		screen.getCurrentOpponent().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player2 */
		if (screen.getCurrentOpponent().getState() != 1) {
			// The same meter ratio as player 1, on a ring of radius 14 around offset 456.
			float superMeter = (screen.getCurrentOpponent().health / 228.0f);
			TextureRegion superPoint;

			int add = (int) (superMeter * 94);
			// a counts up from 80 while below add + 80, giving add dots from 225 degrees. Full
			// health gives 94 dots reaching 486.56 degrees, past a full turn.
			int a = 80;

			if (superMeter > 0.5f)
				superPoint = game.layerHandler.getRegion("supportbar_greenpoint");
			else
				superPoint = game.layerHandler.getRegion("supportbar_yellowpoint");

			while (a < add + 80) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 456 + 456) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, superPoint);
				a++;
			}

			// Blue arc: a counts down from 78 while above 79 - add, giving add - 1 dots. maxHealth
			// 114 gives 29 dots from 219.38 down to 140.63 degrees.
			add = (int) ((screen.getCurrentOpponent().maxHealth / 114.0f) * 30);
			a = 78;
			while (a > 79 - add) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 456 + 456) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, game.layerHandler.getRegion("supportbar_bluepoint"));
				a--;
			}

			// a runs from 64 up to 191 - add, giving 128 - add strokes. chargeTimerB 5 gives 64
			// strokes from 180 to 357.19 degrees.
			if (screen.chargeTimerB / 10.0f < 1) {
				add = (int) ((screen.chargeTimerB / 10.0f) * 128);
				a = 64;
				while (a < 192 - add) {
					float degree = a * 2.8125f;
					double angle = degree * Math.PI / 180;

					float x2 = ((float) Math.cos(angle) * 18 + 456 + 456) / 2;

					float y2 = (float) Math.sin(angle) * 18 / 2;

					game.fpsCounter.drawRotatedSprite(texture.position.x
									- 240 + x2, y2 + 250,
							18, 1, degree, game.layerHandler.getRegion("dark_bg"));
					a++;
				}
			}
		} else {
			// A crossed-out icon for state 1, as on player 1's side.
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}
	}

	/**
	 * The intro HUD, shown until the countdown sets hovered. Bars are drawn from each fighter's
	 * intro counters, which updatePlayerMeters raises on each call, so the bars fill up on screen.
	 * No red damage or transform bar appears here. Energy fills toward 114 rather than toward the
	 * fighter's maxHealth.
	 */
	private void drawLifeBarsCompact() {
		/* Health Bar Player1 */
		updatePlayerMeters(stage.getStart(),
				stage.alpha);

		game.fpsCounter.drawSprite((texture.position.x - 240 + 118),
				280, 206, 64,
				game.layerHandler.getRegion("lifebar"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 197.5f - 34), 264,
				13, 8, GameAssets.lifeBarRegion);
		game.fpsCounter.drawSprite((texture.position.x - 240 + 92),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 108),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 124),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawSprite((texture.position.x - 240 + 140),
				280, 24, 24,
				game.layerHandler.getRegion("lifebar_teleport"));
		// As in the live HUD, the batch is closed around the fighter renderer at (48, 284) and
		// reopened on the HUD texture.
		game.fpsCounter.endBatch();
		stage.getStart().renderer.reset();
		stage.getStart().renderer.setColor((texture.position.x
						- 240 + 48),
				284,
				1);
		stage.getStart().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		// greenPoints is the part of introHealth above 114. At 114 or below, the yellow-only
		// branch runs instead.
		int greenPoints = stage.getStart().introHealth - 114;

		// The same two-layer layout as the live bar: yellow from greenPoints to 113, green over 0
		// to greenPoints - 1. Player 1 tests > 114 and player 2 tests >= 114; at exactly 114 both
		// draw 114 yellow points.
		if (stage.getStart().introHealth > 114) {

			for (int k = greenPoints; k != 114; k++)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 92 + k,
						300, 13,12, game.layerHandler
								.getRegion("lifebar_yellow_point"));

			for (int k = 0; k != greenPoints; k++)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 92 + k,
						300, 13,12, game.layerHandler
								.getRegion("lifebar_green_point"));
		} else {
			// A single yellow layer grows from offset 0, one point per unit of introHealth.
			for (int k = 0; k != stage.getStart().introHealth; k++)
				game.fpsCounter.drawSprite(((texture.position.x
								- 240 + 92) + k),
						300, 13,12, game.layerHandler
								.getRegion("lifebar_yellow_point"));
		}

		/* Energy Bar Player1 */
		for (int k = 0; k != stage.getStart().introEnergy; k++)
			game.fpsCounter.drawSprite(((texture.position.x
							- 240 + 87) + k),
					268, 13, 12, game.layerHandler
							.getRegion("lifebar_blue_point"));

		/* Teleport Points Player1 */
		for (int k = 0; k != stage.getStart().introTeleports; k++)
			game.fpsCounter.drawSprite(texture.position.x
							- 240 + 91 + k * 16,
					284, 9, 9,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		// With a DuelController, the current player's own intro counters are stepped here too, and
		// they drive its ring below.
		if (screen != null) {
		updatePlayerMeters(screen.getCurrentPlayer(),
				stage.alpha);

		/* Super Bar Player1 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 22, 250, 36, 36,
				game.layerHandler.getRegion("supportbar"));

		game.fpsCounter.endBatch();
		screen.getCurrentPlayer().renderer.reset();
		screen.getCurrentPlayer().renderer.setTint(
				(texture.position.x - 240 + 22),
				250, 1);
		screen.getCurrentPlayer().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player1 */
		if (screen.getCurrentPlayer().getState() != 1) {
			// The ring reads introHealth instead of health, so it fills in step with the intro
			// bars.
			float superMeter = (screen.getCurrentPlayer().introHealth / 228.0f);
			TextureRegion superPoint;

			int add = (int) (superMeter * 94);
			int a = 111;

			if (superMeter > 0.5f)
				superPoint = game.layerHandler.getRegion("supportbar_greenpoint");
			else
				superPoint = game.layerHandler.getRegion("supportbar_yellowpoint");

			while (a > 112 - add) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 22 + 22) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, superPoint);
				a--;
			}

			// The blue arc reads introEnergy, which stops at 114, so the arc ends at 28 dots.
			add = (int) ((screen.getCurrentPlayer().introEnergy / 114.0f) * 30);
			a = -14;
			while (a < add - 16) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 22 + 22) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, game.layerHandler.getRegion("supportbar_bluepoint"));
				a++;
			}

			// The dark fill appears only once introHealth reaches 228 and introEnergy 114.
			// updateSuperMeter then raises pressTimerA toward 10. Strokes run from a = 128 down to
			// 129 - add, so pressTimerA 5 draws 64 strokes and 10 draws all 128.
			if (screen.getCurrentPlayer().introHealth >= 228) {
				if (screen.getCurrentPlayer().introEnergy >= 114) {
					updateSuperMeter(stage.alpha);
					add = (int) ((screen.pressTimerA / 10.0f) * 128);
					a = 128;
					while (a > 128 - add) {
						float degree = a * 2.8125f;
						double angle = degree * Math.PI / 180;

						float x2 = ((float) Math.cos(angle) * 18 + 22 + 22) / 2;

						float y2 = (float) Math.sin(angle) * 18 / 2;

						game.fpsCounter.drawRotatedSprite(texture.position.x
										- 240 + x2, y2 + 250,
								18, 1, degree, game.layerHandler.getRegion("dark_bg"));
						a--;
					}

				}
			}
		} else {
			// A crossed-out icon for state 1, as in the live HUD.
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}
		}

		/* Health Bar Player2 */
		updatePlayerMeters(stage.getEnd(),
				stage.alpha);

		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 360),
				280, 206, 64,
				-1, game.layerHandler.getRegion("lifebar"));
		// The mirrored marker at offset 311, as in drawLifeBarsFull.
		game.fpsCounter.drawSprite((texture.position.x - 240 + 391 - 80),
				264, -13, 8,
				GameAssets.lifeBarRegion);

		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 341),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 357),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 373),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 389),
				280, 24, 24,
				-1, game.layerHandler.getRegion("lifebar_teleport"));
		game.fpsCounter.endBatch();
		// The batch is closed around the end fighter's renderer at offset 431.
		stage.getEnd().renderer.reset();
		stage.getEnd().renderer.setColor((texture.position.x
						- 240 + 431),
				284,
				-1);
		stage.getEnd().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		// Player 2's green layer is measured the same way. At exactly 114 greenPoints is 0, so
		// only yellow is drawn.
		greenPoints = stage.getEnd().introHealth - 114;

		if (stage.getEnd().introHealth >= 114) {

			// Yellow starts greenPoints points in from 386 and runs leftwards. The green drawn
			// next fills the gap.
			for (int k = 0; k != 114 - greenPoints; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - greenPoints
								- k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			for (int k = 0; k != stage.getEnd().introHealth
					- 114; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_green_point"));

		} else {
			// Below 114, a single yellow layer runs leftwards from 386.
			for (int k = 0; k != stage.getEnd().introHealth; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

		}

		/* Energy Bar Player2 */
		for (int k = 0; k != stage.getEnd().introEnergy; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
					- 240 + 391
							- k,
					268, 13, 12, -1,
					game.layerHandler.getRegion("lifebar_blue_point"));

		/* Teleport Points Player2 */
		for (int k = 0; k != stage.getEnd().introTeleports; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
							- 240 + 390
									- k * 16,
					284, 9, 9, -1,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		// Player 2's ring is drawn only with a DuelController.
		if (screen == null)
			return;
		// The opponent's intro counters are stepped here so its ring fills like the bars.
		updatePlayerMeters(screen.getCurrentOpponent(),
				stage.alpha);

		/* Super Bar Player2 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 456, 250, -36, 36,
				game.layerHandler.getRegion("supportbar"));

		game.fpsCounter.endBatch();
		screen.getCurrentOpponent().renderer.reset();
		screen.getCurrentOpponent().renderer.setTint(
				(texture.position.x - 240 + 456),
				250, -1);
		screen.getCurrentOpponent().renderer.resume();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player2 */
		if (screen.getCurrentOpponent().getState() != 1) {
			// Dots go up from 80, as in the live ring, but sized by introHealth.
			float superMeter = (screen.getCurrentOpponent().introHealth / 228.0f);
			TextureRegion superPoint;

			int add = (int) (superMeter * 94);
			int a = 80;

			if (superMeter > 0.5f)
				superPoint = game.layerHandler.getRegion("supportbar_greenpoint");
			else
				superPoint = game.layerHandler.getRegion("supportbar_yellowpoint");

			while (a < add + 80) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 456 + 456) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, superPoint);
				a++;
			}

			// A blue arc from introEnergy: 29 dots once it reaches 114.
			add = (int) ((screen.getCurrentOpponent().introEnergy / 114.0f) * 30);
			a = 78;
			while (a > 79 - add) {
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				float x2 = ((float) Math.cos(angle) * 28 + 456 + 456) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, game.layerHandler.getRegion("supportbar_bluepoint"));
				a--;
			}

			// The same gate for the opponent. updateUltimateMeter raises pressTimerB, and add
			// strokes are drawn counting up from a = 64. pressTimerB 10 draws 128 strokes starting
			// at 180 degrees.
			if (screen.getCurrentOpponent().introHealth >= 228) {
				if (screen.getCurrentOpponent().introEnergy >= 114) {
					updateUltimateMeter(stage.alpha);
					add = (int) ((screen.pressTimerB / 10.0f) * 128);
					a = 64;
					while (a < (add) + 64) {
						float degree = a * 2.8125f;
						double angle = degree * Math.PI / 180;

						float x2 = ((float) Math.cos(angle) * 18 + 456 + 456) / 2;

						float y2 = (float) Math.sin(angle) * 18 / 2;

						game.fpsCounter.drawRotatedSprite(texture.position.x
										- 240 + x2, y2 + 250,
								18, 1, degree, game.layerHandler.getRegion("dark_bg"));
						a++;
					}

				}
			}
		} else {
			// A crossed-out icon for state 1.
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}
	}

	/**
	 * Shows the thats_enough title for the first 2 s and the lose title until 4 s, both growing
	 * through minX. After that it sets active, which makes presentGameOver and presentGameOverText
	 * switch to the result panel and text. The countdown left timer at 0, so the 2 s and 4 s marks
	 * count from this call's first frame.
	 */
	private void updateLoseTitle(float duration) {
		timer += duration;
		updateTitleGrow(duration);
		if (timer <= 2) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 393 + minX,
					73 + minX, game.layerHandler
							.getRegion("thats_enough_title"));
		} else if (timer <= 4) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 256 + minX,
					65 + minX, game.layerHandler
							.getRegion("you_lose_title"));
		} else
			active = true;
	}

	/**
	 * Draws the mission banner shifted down by zoom: 0 is fully in place and 80 is out of view
	 * below. With flag set, zoom is forced to 0 so the banner stays put, as the pause pages use
	 * it. Otherwise updateMissionOffset animates it in and out.
	 */
	private void drawMissionBanner(float duration, boolean flag) {
		if (!flag) {
			updateMissionOffset(duration);
		} else
			zoom = 0;

		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 240, 61 - zoom, (173),
				24, game.layerHandler.getRegion("dark_bg"));

		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 240, 40 - zoom, (173),
				66, game.layerHandler.getRegion("dark_bg"));

		// The white box at offset 294 is the backing for the +level text that drawMissionText puts
		// at the same x.
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 294, 62 - zoom, (48),
				20, game.layerHandler
						.getRegion("white_bg"));

		// The got stamp is drawn only when stage.scrollable is set and the banner is either
		// settled at 0 or already leaving. updateBonusCountdown runs inside the argument list
		// before frameLimit is read for the height, so both sides use the updated value. It
		// shrinks to 25x25 when frameLimit reaches 0.
		if (stage.scrollable)
			if (zoom == 0 || !stage.active)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 323, 49 - zoom,
						updateBonusCountdown(duration) + 25, frameLimit + 25,
						game.layerHandler.getRegion("got"));
	}

	/**
	 * The text layer for the banner. It uses the same zoom offset, so it moves with the banner
	 * sprites.
	 */
	private void drawMissionText() {
		GameAssets.font20.setColor(1, 1, 1, 1);

		// stage.combo is shown plus one, so combo 0 reads Mission 1:.
		GameAssets.font20.drawText("Mission " + (stage.combo + 1)
				+ ":", texture.position.x
				- 240 + 158, 52
				- zoom);

		GameAssets.font20.flush();

		GameAssets.font16.setColor(1, 1, 1, 1);

		// Mission text is wrapped at 23 and centred on the banner at offset 240.
		GameAssets.font16.drawWrappedText(stage.text, texture.position.x
				- 240 + 240, 30 - zoom, 23);

		GameAssets.font16.flush();

		GameAssets.font20.setColor(0.796f, 0.7882f, 0, 1);

		// The level reward is shown in yellow, centred over the white box.
		GameAssets.font20.drawCenteredText("+" + stage.level, texture.position.x
				- 240 + 294, 52
				- zoom);

		GameAssets.font20.flush();
	}

	/**
	 * The pause menu panel: full 300x170 once minY is 0 and finished is false, otherwise sized by
	 * minY and minZ as updateMenuAnimation opens or closes it. On return from the quit dialog,
	 * minY is -100 and minZ -80, so the panel opens from 200x90 to 300x170 in ten steps.
	 */
	private void drawMenuBackground(float duration) {
		updateMenuAnimation(duration);

		if (minY == 0 && finished == false)
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, (300),
					(170), game.layerHandler.getRegion("menu_bg"));
		else
			game.fpsCounter.drawSprite(texture.position.x - 240 + 240, 160,
					minY + 300, minZ + 170,
					game.layerHandler.getRegion("menu_bg"));
	}

	/**
	 * Text appears only once the panel is fully open, the same condition drawMenuBackground uses
	 * for full size.
	 */
	private void drawPauseMenu() {
		if (minY == 0 && finished == false) {
			GameAssets.font30.setColor(1, 1, 1, 1);
			GameAssets.font30.drawCenteredText("Pause Menu:", texture.position.x
					- 240 + 240, 210);
			GameAssets.font30.drawCenteredText("Player Combo List", texture.position.x
					- 240 + 240, 165);
			// The third line depends on the game mode: 0 shows Restart Match, 2 shows Cpu
			// Settings, and any other mode leaves it empty.
			if (CharacterSelectScreen2.gameMode == 0)
				GameAssets.font30.drawCenteredText("Restart Match", texture.position.x
						- 240 + 240, 125);
			else if (CharacterSelectScreen2.gameMode == 2)
				GameAssets.font30.drawCenteredText("Cpu Settings", texture.position.x
						- 240 + 240, 125);
			GameAssets.font30.drawCenteredText("Return To Character Select",
					texture.position.x
							- 240 + 240, 85);
			GameAssets.font30.flush();
		}
	}

	/**
	 * Draws one fighter through its renderer, choosing the renderer call by actionId, with reset
	 * and resume around the calls. attachedObject is first paused or played to match stage.paused.
	 * actionId 22 and any value not listed fall through to scrollLeft.
	 */
	private void drawCharacter(HeroActor character) {
		if (character.attachedObject != null)
			if (stage.paused == true)
				character.attachedObject.pause();
			else
				character.attachedObject.play();
		character.renderer.reset();
		switch (character.actionId) {
			case 1:
				character.renderer.setPosition(character.position.x,
						character.position.y);
				break;
			case 2:
				character.renderer.setScale(character.position.x,
						character.position.y);
				break;
			case 3:
				character.renderer.tap(character.position.x,
						character.position.y);
				break;
			case 4:
				character.renderer.doubleTap(character.position.x,
						character.position.y);
				break;
			case 5:
				character.renderer.flingStart(character.position.x,
						character.position.y);
				break;
			case 6:
				character.renderer.flingEnd(character.position.x,
						character.position.y);
				break;
			case 7:
				character.renderer.holdStart(character.position.x,
						character.position.y);
				break;
			case 8:
				character.renderer.holdEnd(character.position.x,
						character.position.y);
				break;
			case 9:
				character.renderer.moveRight(character.position.x,
						character.position.y);
				break;
			case 10:
				character.renderer.moveDown(character.position.x,
						character.position.y);
				break;
			case 11:
				character.renderer.moveLeft(character.position.x,
						character.position.y);
				break;
			case 12:
				character.renderer.zoomIn(character.position.x,
						character.position.y);
				break;
			case 13:
				character.renderer.zoomOut(character.position.x,
						character.position.y);
				break;
			case 14:
				character.renderer.rotateLeft(character.position.x,
						character.position.y);
				break;
			case 15:
				character.renderer.rotateRight(character.position.x,
						character.position.y);
				break;
			case 16:
				character.renderer.scrollUp(character.position.x,
						character.position.y);
				break;
			case 17:
				character.renderer.scrollDown(character.position.x,
						character.position.y);
				break;
			case 18:
				character.renderer.pressDown(character.position.x,
						character.position.y);
				break;
			case 19:
				character.renderer.pressUp(character.position.x,
						character.position.y);
				break;
			// Case 20 sets 2x2 bounds before hoverBegin; drawCharacterTinted skips the bounds.
			case 20:
				character.renderer.setBounds(character.position.x,
						character.position.y, 2, 2);
				character.renderer.hoverBegin(character.position.x,
						character.position.y);
				break;
			// In animation state 15, actionId 21 uses scrollLeft instead of dragUpdate.
			case 21:
				if (character.getAnimState() == 15) {
					character.renderer.scrollLeft(character.position.x,
							character.position.y);
				} else
					character.renderer.dragUpdate(character.position.x,
							character.position.y);
				break;
			case 23:
				character.renderer.moveUp(character.position.x,
						character.position.y);
				break;
			// Case 24 skips the renderer and draws the swingAnim frame for the current phase
			// itself. With renderer.count 0 it is twice the frame's size; otherwise it is count
			// wide and index high. The width is multiplied by hitCount.
			case 24:
				TextureRegion ultAttack = character.renderer.sprite.swingAnim.getFrame(character.phase);
				if (character.renderer.count == 0) {
					game.fpsCounter.drawSprite(character.position.x, character.position.y,
							((ultAttack.width * 2) * character.hitCount), (ultAttack.height * 2), ultAttack);
				} else {
					// Lowering the centre by (124 - index) / 2 keeps the bottom edge at position.y
					// - 62 for any height. For example, index 100 moves the centre down 12 and
					// adds half of 100 below it.
					game.fpsCounter.drawSprite(character.position.x,
							character.position.y - ((124 - character.renderer.index) / 2),
							(character.renderer.count * character.hitCount), character.renderer.index, ultAttack);
				}
				break;
			default:
				character.renderer.scrollLeft(character.position.x,
						character.position.y);
				break;
		}
		// For actionId 21, the layer at hoverOffset is drawn here only when effectInFront is set,
		// in every animation state. The other case is drawn by drawPlayerOverlays, which runs
		// later in draw.
		if (character.actionId == 21) {
			if (character.getAnimState() == 12) {
				if (character.effectInFront)
					character.renderer.dragBegin(character.hoverOffset,
							character.position.y);
			} else if (character.getAnimState() == 15) {
				if (character.effectInFront)
					character.renderer.dragBegin(character.hoverOffset,
							character.position.y);
			} else if (character.effectInFront) {
				character.renderer.dragBegin(character.hoverOffset,
						character.position.y);
			}
		}
		character.renderer.resume();
	}

	/**
	 * The same dispatch as drawCharacter, used for the end fighter and the opponent, with a grey
	 * GL colour while the tint condition holds. In that condition && binds tighter than ||, so the
	 * tint applies when left matches front in both hero and variant, or left matches right in
	 * both.
	 */
	private void drawCharacterTinted(GL10 gl, HeroActor character) {
		if (character.attachedObject != null)
			if (stage.paused == true)
				character.attachedObject.pause();
			else
				character.attachedObject.play();
		character.renderer.reset();

		/* Dim the second fighter when both sides use the same character and skin */
		if (model.getLeftHero() == model.getFrontHero()
				&& model.getFrontVariant() == model.getLeftVariant()
				|| model.getLeftHero() == model.getRightHero()
				&& model.getRightVariant() == model.getLeftVariant())
			gl.glColor4f(0.65f, 0.65f, 0.65f, 1f);

		// Unlike drawCharacter, case 20 has no setBounds and case 21 always uses dragUpdate.
		switch (character.actionId) {
			case 1:
				character.renderer.setPosition(character.position.x,
						character.position.y);
				break;
			case 2:
				character.renderer.setScale(character.position.x,
						character.position.y);
				break;
			case 3:
				character.renderer.tap(character.position.x,
						character.position.y);
				break;
			case 4:
				character.renderer.doubleTap(character.position.x,
						character.position.y);
				break;
			case 5:
				character.renderer.flingStart(character.position.x,
						character.position.y);
				break;
			case 6:
				character.renderer.flingEnd(character.position.x,
						character.position.y);
				break;
			case 7:
				character.renderer.holdStart(character.position.x,
						character.position.y);
				break;
			case 8:
				character.renderer.holdEnd(character.position.x,
						character.position.y);
				break;
			case 9:
				character.renderer.moveRight(character.position.x,
						character.position.y);
				break;
			case 10:
				character.renderer.moveDown(character.position.x,
						character.position.y);
				break;
			case 11:
				character.renderer.moveLeft(character.position.x,
						character.position.y);
				break;
			case 12:
				character.renderer.zoomIn(character.position.x,
						character.position.y);
				break;
			case 13:
				character.renderer.zoomOut(character.position.x,
						character.position.y);
				break;
			case 14:
				character.renderer.rotateLeft(character.position.x,
						character.position.y);
				break;
			case 15:
				character.renderer.rotateRight(character.position.x,
						character.position.y);
				break;
			case 16:
				character.renderer.scrollUp(character.position.x,
						character.position.y);
				break;
			case 17:
				character.renderer.scrollDown(character.position.x,
						character.position.y);
				break;
			case 18:
				character.renderer.pressDown(character.position.x,
						character.position.y);
				break;
			case 19:
				character.renderer.pressUp(character.position.x,
						character.position.y);
				break;
			case 20:
				character.renderer.hoverBegin(character.position.x, character.position.y);
				break;
			case 21:
				character.renderer.dragUpdate(character.position.x,
						character.position.y);
				break;
			case 23:
				character.renderer.moveUp(character.position.x,
						character.position.y);
				break;
			case 24:
				TextureRegion ultAttack = character.renderer.sprite.swingAnim.getFrame(character.phase);
				if (character.renderer.count == 0) {
					game.fpsCounter.drawSprite(character.position.x, character.position.y,
							((ultAttack.width * 2) * character.hitCount), (ultAttack.height * 2), ultAttack);
				} else {
					game.fpsCounter.drawSprite(character.position.x,
							character.position.y - ((124 - character.renderer.index) / 2),
							(character.renderer.count * character.hitCount), character.renderer.index, ultAttack);
				}
				break;
			default:
				character.renderer.scrollLeft(character.position.x,
						character.position.y);
				break;
		}

		if (character.actionId == 21) {
			if (character.getAnimState() == 12) {
				if (character.effectInFront)
					character.renderer.dragBegin(character.hoverOffset,
							character.position.y);
			} else if (character.getAnimState() == 15) {
				if (character.effectInFront)
					character.renderer.dragBegin(character.hoverOffset,
							character.position.y);
			} else if (character.effectInFront) {
				character.renderer.dragBegin(character.hoverOffset,
						character.position.y);
			}
		}

		character.renderer.resume();

		// White is restored so the tint does not carry over to later GL drawing.
		gl.glColor4f(1f, 1f, 1f, 1f);
	}

	/**
	 * Runs inside the HUD batch opened by draw. For actionId 9 it picks a guard effect by
	 * walkFrame (up to 24 uses guardEffect3, up to 48 guardEffect2, above that guardEffect1) and
	 * draws the key frame for distanceTravelled, 15 px along hitCount. For actionId 21 it draws
	 * the hoverOffset layer when effectInFront is false: dragBegin in states 12 and 15, dragEnd
	 * otherwise.
	 */
	private void drawPlayerOverlays() {
		if (stage.getStart().actionId == 9) {
			TextureRegion ultOverlay;

			if (stage.getStart().walkFrame <= 24)
				ultOverlay = GameAssets.guardEffect3
						.getKeyFrame(stage.getStart().distanceTravelled);
			else if (stage.getStart().walkFrame <= 48)
				ultOverlay = GameAssets.guardEffect2
						.getKeyFrame(stage.getStart().distanceTravelled);
			else
				ultOverlay = GameAssets.guardEffect1
						.getKeyFrame(stage.getStart().distanceTravelled);

			// Player 1's guard effect is 72 px wide times hitCount; player 2's below is 60.
			game.fpsCounter.drawSprite(stage.getStart().position.x
					+ 15 * stage.getStart().hitCount,
					stage.getStart().position.y + 13, 72 * stage.getStart().hitCount,
					120, ultOverlay);
		}
		if (stage.getStart().actionId == 21)
			if (stage.getStart().getAnimState() == 12) {
				if (!stage.getStart().effectInFront)
					stage.getStart().renderer.dragBegin(stage.getStart().hoverOffset,
							stage.getStart().position.y);
			} else if (stage.getStart().getAnimState() == 15) {
				if (stage.getStart().effectInFront == false)
					stage.getStart().renderer.dragBegin(stage.getStart().hoverOffset,
							stage.getStart().position.y);
			} else if (!stage.getStart().effectInFront)
				stage.getStart().renderer.dragEnd(stage.getStart().hoverOffset,
						stage.getStart().position.y);
		if (stage.getEnd().actionId == 9) {
			TextureRegion ultImage;

			if (stage.getEnd().walkFrame <= 24)
				ultImage = GameAssets.guardEffect3
						.getKeyFrame(stage.getEnd().distanceTravelled);
			else if (stage.getEnd().walkFrame <= 48)
				ultImage = GameAssets.guardEffect2
						.getKeyFrame(stage.getEnd().distanceTravelled);
			else
				ultImage = GameAssets.guardEffect1
						.getKeyFrame(stage.getEnd().distanceTravelled);

			game.fpsCounter.drawSprite(stage.getEnd().position.x
					+ 15 * stage.getEnd().hitCount,
					stage.getEnd().position.y + 13, 60 * stage.getEnd().hitCount,
					120, ultImage);
		}
		// The early returns here are the method's last statements, so they only skip player 2's
		// layer.
		if (stage.getEnd().actionId == 21)
			if (stage.getEnd().getAnimState() == 12) {
				if (stage.getEnd().effectInFront)
					return;
				stage.getEnd().renderer.dragBegin(stage.getEnd().hoverOffset,
						stage.getEnd().position.y);
			} else if (stage.getEnd().getAnimState() == 15) {
				if (stage.getEnd().effectInFront)
					return;
				stage.getEnd().renderer.dragBegin(stage.getEnd().hoverOffset,
						stage.getEnd().position.y);

			} else if (!stage.getEnd().effectInFront)
				stage.getEnd().renderer.dragEnd(stage.getEnd().hoverOffset,
						stage.getEnd().position.y);
	}

	/**
	 * The results panel after the match. It dims the whole 480x320 view, then either opens the
	 * menu panel using farX and nearX or, once farX is 0, shows the page chosen by phase.
	 * updateResultAnimation steps farX by 20 and nearX by 12, so farX must start at a multiple of
	 * 20 to stop at 0. Starting at -200 it takes ten steps, while nearX rises by 120.
	 */
	private void updateResultAnimationPanel(float duration) {
		updateResultAnimation(duration);

		/* Dim Background */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 240, 160, 480,
				320, game.layerHandler.getRegion("dark_bg"));

		if (farX == 0) {
			if (phase == 0) {
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 240, 160, 420,
						240, game.layerHandler
								.getRegion("menu_bg"));

				// When dead is set, the next button is drawn 5 px further right.
				if (dead)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 440 + 5,
							38, 35, 40, game.layerHandler
									.getRegion("next_btn"));
				else
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 440, 38,
							35, 40,
							game.layerHandler.getRegion("next_btn"));
			} else if (phase == 1) {
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 240, 160, 420,
						240, game.layerHandler
								.getRegion("menu_bg"));

				// The watch_ad icon appears only while visible is set, next to the text drawn by
				// drawResultText.
				if (visible)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 280, 160, 48,
							48, game.layerHandler
									.getRegion("watch_ad"));

				if (dead)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 440 + 5,
							38, 35, 40, game.layerHandler
									.getRegion("next_btn"));
				else
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 440, 38,
							35, 40,
							game.layerHandler.getRegion("next_btn"));

			} else {
				// Any phase other than 0 or 1 uses a smaller 380x170 panel behind the Continue and
				// Restart choices.
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 240,
						160, (380),
						170, game.layerHandler
								.getRegion("menu_bg"));
			}
		} else {
			// While opening, the panel is 420 + farX by 240 + nearX, which reaches the phase 0 and
			// 1 size when both are 0.
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, farX
					+ 420, nearX + 240,
					game.layerHandler.getRegion("menu_bg"));
		}
	}

	/**
	 * Text for the results pages, shown only when the panel is fully open (farX 0). Phase 0 lists
	 * match statistics, phase 1 saved totals, and other phases the continue or restart choices.
	 * Without a DuelController the start fighter's own score and dodgeCount are shown, and no
	 * second fighter's counts are added.
	 */
	private void drawResultText(float duration) {
		if (farX == 0) {
			if (phase == 0) {
				GameAssets.font36.setColor(1, 1, 1, 1);

				GameAssets.font36.drawText("Score:", texture.position.x
						- 240 + 69, 239);
				GameAssets.font36.drawText("" + (screen == null ? stage.getStart().score : screen.totalScore),
						texture.position.x
								- 240 + 156,
						239);

				GameAssets.font36.drawText("Coins:", texture.position.x
						- 240 + 250, 239);
				GameAssets.font36.drawText("" + (screen == null ? stage.getStart().dodgeCount : screen.scoreRank),
						texture.position.x
								- 240 + 336,
						239);
				GameAssets.font36.flush();
				GameAssets.font20.setColor(1, 1, 1, 1);

				GameAssets.font20.drawText("Health:", texture.position.x
						- 240 + 41, 213);
				// 456 is twice the 228 bar maximum. Without a DuelController the start fighter's
				// health is counted twice, so 228 gives (228 + 228) / 456 * 100 = 100%. With one,
				// the current player's health is the second term.
				float teamHealth = ((float) stage.getStart().health + (screen == null ? stage.getStart().health : screen
						.getCurrentPlayer().health)) / 456.0f * 100;
				GameAssets.font20.drawRightAlignedText(((int) (teamHealth)) + "%",
						texture.position.x
								- 240 + 430, 213);
				GameAssets.font20.drawText("Teleport Used:",
						texture.position.x
								- 240 + 41, 191);
				// The usage counts add the current player's counts to the start fighter's when a
				// DuelController exists.
				GameAssets.font20.drawRightAlignedText("" + (stage.getStart().damageEvents
						+ (screen == null ? 0 : screen.getCurrentPlayer().damageEvents)),
						texture.position.x
								- 240 + 430, 191);

				GameAssets.font20.drawText("Attacks Used:",
						texture.position.x
								- 240 + 41, 169);
				GameAssets.font20.drawRightAlignedText("" + (stage.getStart().comboCounter
						+ (screen == null ? 0 : screen.getCurrentPlayer().comboCounter)),
						texture.position.x
								- 240 + 430, 169);

				GameAssets.font20.drawText("Super Attacks Used:",
						texture.position.x
								- 240 + 41, 147);
				GameAssets.font20.drawRightAlignedText("" + (stage.getStart().debugCounter
						+ (screen == null ? 0 : screen.getCurrentPlayer().debugCounter)),
						texture.position.x
								- 240 + 430, 147);

				GameAssets.font20.drawText("Ultimate Used:",
						texture.position.x
								- 240 + 41, 125);
				GameAssets.font20.drawRightAlignedText("" + (stage.getStart().jumpCount
						+ (screen == null ? 0 : screen.getCurrentPlayer().jumpCount)),
						texture.position.x
								- 240 + 430, 125);

				GameAssets.font20.drawText("Highest Combo:",
						texture.position.x
								- 240 + 41, 103);
				GameAssets.font20.drawRightAlignedText("" + stage.delay,
						texture.position.x
								- 240 + 430, 103);

				GameAssets.font20.drawText("Rank Bonus:",
						texture.position.x
								- 240 + 41, 81);
				// The rank bonus is teamHealth plus 100, so 75% health shows 175%.
				GameAssets.font20.drawRightAlignedText((int) (teamHealth + 100) + "%",
						texture.position.x
								- 240 + 430, 81);

				GameAssets.font20.drawText("Difficulty Bonus:",
						texture.position.x
								- 240 + 41, 59);
				// slotIndex 2 gives 3, 1 gives 1, and anything else 0. Adding a float to a string
				// prints x3.0, x1.0 or x0.0.
				float bonus = 0;
				if (stage.slotIndex == 2)
					bonus = 3;
				else if (stage.slotIndex == 1)
					bonus = 1;
				GameAssets.font20.drawRightAlignedText("x" + bonus,
						texture.position.x
								- 240 + 430, 59);

				GameAssets.font20.flush();
			} else {
				if (phase == 1) {
					GameAssets.font36.setColor(1, 1, 1, 1);

					GameAssets.font36.drawText("High Score:",
							texture.position.x
									- 240 + 57, 200);
					GameAssets.font36.drawText(""
									+ GameSettings.highScore, texture.position.x
									- 240 + 137,
							160);

					GameAssets.font36.drawText("Total Coins:",
							texture.position.x
									- 240 + 57, 100);
					GameAssets.font36.drawText(""
									+ GameSettings.totalCoins, texture.position.x
									- 240 + 137,
							60);

					if (visible) {
						GameAssets.font36.drawText("Watch Ad",
								texture.position.x
										- 240 + 310,
								140);

						GameAssets.font36.drawText("+100 Coins",
								texture.position.x
										- 240 + 290,
								110);
					}

				} else {
					GameAssets.font36.setColor(1, 1, 1, 1);

					// In game mode 1, Continue appears only when the end fighter's state is 1;
					// otherwise that line is blank. Mode 3 always shows Continue, and other modes
					// show Restart Match.
					if (CharacterSelectScreen2.gameMode == 1) {
						if (stage.getEnd().state == 1)
							GameAssets.font36.drawCenteredText("Continue",
									texture.position.x
											- 240 + 240,
									175);
					} else if (CharacterSelectScreen2.gameMode == 3) {
						GameAssets.font36.drawCenteredText("Continue",
								texture.position.x
										- 240 + 240,
								175);
					} else
						GameAssets.font36.drawCenteredText("Restart Match",
								texture.position.x
										- 240 + 240,
								175);

					GameAssets.font36.drawCenteredText(
							"Return To Character Select",
							texture.position.x
									- 240 + 240,
							110);
				}

				GameAssets.font36.flush();
			}
		}
	}

	/**
	 * Grows or shrinks a dark circle centred on a fighter by one 32 px step per 0.01 s tick, and
	 * sets boosted when done. From then on draw stops calling this and draws the circle at step *
	 * 48 itself. Each call opens and closes its own batch, and the circle is drawn only on calls
	 * where a tick is taken.
	 */
	private void drawSpotlight(HeroActor character, float duration) {
		rotation += duration;

		if (rotation >= 0.01) {
			rotation = 0;
			if (character.tracking == false) {

				game.fpsCounter.beginBatch(
						game.layerHandler.texture);

				game.fpsCounter.drawSprite(character.position.x,
						character.position.y, step * 32, step * 32,
						game.layerHandler.getRegion("dark_circle_bg"));
				game.fpsCounter.endBatch();

				// Growing ends once the radius step * 16 is larger than the fighter's distance to
				// both view edges. Example: 200 px from cameraX and 280 from maxX means the radius
				// must pass 280, so boosted is set at step 18 (288) and step then becomes 19.
				if (step * 32 / 2 > character.position.x
						- GameActor.cameraX
						&& step * 32 / 2 > GameActor.maxX
						- character.position.x) {
					character.boosted = true;
				}
				step++;
			} else
			{
				game.fpsCounter.beginBatch(
						game.layerHandler.texture);

				game.fpsCounter.drawSprite(character.position.x,
						character.position.y, step * 32, step * 32,
						game.layerHandler.getRegion("dark_circle_bg"));
				game.fpsCounter.endBatch();

				// While tracking, the circle shrinks one step per tick. boosted is set once step
				// is 1 or less, and step stays there.
				if (step <= 1) {
					character.boosted = true;
				} else
					step--;
			}
		}
	}

	/**
	 * Draws effects inside the HUD batch: charging effects for actionId 8 at a fixed y of 94, then
	 * transform and lightning effects for each side whose model is not flipped, then the dust and
	 * ground-hit children. Key frames come from the fighter's distanceTravelled or the stage's
	 * frame time.
	 */
	private void drawProjectilesAndEffects() {
		if (stage.getStart().actionId == 8) {
			TextureRegion beam = GameAssets.chargingEffect
					.getKeyFrame(stage.getStart().distanceTravelled);

			game.fpsCounter.drawSprite(stage.getStart().position.x, 94, 192,128,
					beam);
		}
		if (stage.getEnd().actionId == 8) {
			TextureRegion beam = GameAssets.chargingEffect
					.getKeyFrame(stage.getEnd().distanceTravelled);

			game.fpsCounter.drawSprite(stage.getEnd().position.x, 94, 192, 128,
					beam);
		}

		// transformEffect is drawn at half the model's size while tracking. actionId 17 rotates it
		// 90 degrees and lowers it 48 px; otherwise it is lowered by an eighth of the model
		// height.
		if (model.frontFlipped == false) {
			if (stage.getStart().tracking == true) {
				if (stage.getStart().actionId == 17) {
					game.fpsCounter.drawRotatedSprite(stage.getStart().position.x,
							stage.getStart().position.y - 48, (model.getFrontWidth()) / 2,
							(model.getFrontHeight()) / 2, 90,
							GameAssets.transformEffect
									.getKeyFrame(stage.getStart().distanceTravelled));

				} else
					game.fpsCounter.drawSprite(stage.getStart().position.x,
							stage.getStart().position.y
									- (model.getFrontHeight()) / 8,
							(model.getFrontWidth()) / 2, (model.getFrontHeight()) / 2,
							GameAssets.transformEffect
									.getKeyFrame(stage.getStart().distanceTravelled));

			}

			// The lightning aura is drawn at 1.5x its frame size at y 190 while the fighter is
			// boosted, not tracking, and the shared lightningEffect is not done.
			if (stage.getStart().boosted == true && GameAssets.lightningEffect.done == false) {
				if (stage.getStart().tracking == false) {

					TextureRegion aura = GameAssets.lightningEffect.getFrame(stage.alpha, stage.getStart());

					game.fpsCounter.drawSprite(stage.getStart().position.x, 190,
							aura.width * 1.5f, aura.height * 1.5f,
							aura);

					// After the aura's first frame, ground-hit frames trail one index behind it on
					// both sides, 96 px out. The -256 width mirrors the right-hand one.
					if (GameAssets.lightningEffect.frameIndex > 0) {

						TextureRegion sparkline = GameAssets.groundHitEffect
								.getFrame(GameAssets.lightningEffect.frameIndex - 1);

						game.fpsCounter.drawSprite(
								stage.getStart().position.x - 96, 74, 256, 128,
								sparkline);
						game.fpsCounter.drawSprite(
								stage.getStart().position.x + 96, 74, -256, 128,
								sparkline);
					}
				}
			}
		}

		if (model.leftFlipped == false) {
			if (stage.getEnd().tracking == true) {
				if (stage.getEnd().actionId == 17) {
					game.fpsCounter.drawRotatedSprite(stage.getEnd().position.x,
							stage.getEnd().position.y - 48, (model.getLeftWidth()) / 2,
							(model.getLeftHeight()) / 2, 90,
							GameAssets.transformEffect
									.getKeyFrame(stage.getEnd().distanceTravelled));

				} else
					game.fpsCounter.drawSprite(stage.getEnd().position.x,
							stage.getEnd().position.y
									- (model.getLeftHeight()) / 8,
							(model.getLeftWidth()) / 2, (model.getLeftHeight()) / 2,
							GameAssets.transformEffect
									.getKeyFrame(stage.getEnd().distanceTravelled));
			}

			if (stage.getEnd().boosted == true && GameAssets.lightningEffect.done == false) {
				if (stage.getEnd().tracking == false) {

					TextureRegion aura = GameAssets.lightningEffect.getFrame(stage.alpha, stage.getEnd());

					game.fpsCounter.drawSprite(stage.getEnd().position.x, 190,
							aura.width * 1.5f, aura.height * 1.5f,
							aura);

					if (GameAssets.lightningEffect.frameIndex > 0) {

						TextureRegion sparkline = GameAssets.groundHitEffect
								.getFrame(GameAssets.lightningEffect.frameIndex - 1);

						game.fpsCounter.drawSprite(
								stage.getEnd().position.x - 96, 74, 256, 128,
								sparkline);
						game.fpsCounter.drawSprite(
								stage.getEnd().position.x + 96, 74, -256, 128,
								sparkline);
					}
				}
			}
		}

		// Finished children are removed with i-- so the element that moves into slot i is not
		// skipped. Only modes 0 and 1 are drawn here, sized by direction times 256 or 96; modes 2
		// to 7 are drawn by drawHitEffects.
		if (stage.children.size() > 0)
			for (int i = 0; i < stage.children.size(); i++) {
				if (stage.children.get(i).finished)
					stage.children.remove(i--);
				else if (stage.children.get(i).mode == 0) {
					TextureRegion frame = GameAssets.dustEffect
							.getFrame(
									stage.alpha,
									stage.children.get(i));
					game.fpsCounter.drawSprite(stage.children.get(i).position.x,
							stage.children.get(i).position.y, (stage.children.get(i).direction * 256),
							128, frame);
				} else if (stage.children.get(i).mode == 1) {
					TextureRegion frame = GameAssets.groundHitEffect
							.getFrame(
									stage.alpha,
									stage.children.get(i));
					game.fpsCounter.drawSprite(stage.children.get(i).position.x,
							stage.children.get(i).position.y, (stage.children.get(i).direction * 96),
							64, frame);
				}
			}
	}

	/**
	 * Runs before draw opens the HUD batch, so each hit effect begins a batch on its animation's
	 * texture and ends it after one sprite. It calls update() on each unfinished child, so
	 * children advance only while GameSettings.vfxEnabled lets draw call this. facing picks the
	 * variant; an unmatched facing gives a null frame, and nothing is drawn between the begin and
	 * end.
	 */
	private void drawHitEffects() {
		if (stage.children.size() > 0)
			for (int i = 0; i < stage.children.size(); i++) {
				if (stage.children.get(i).finished)
					stage.children.remove(i--);
				else
				{
					stage.children.get(i).update();
					if (stage.children.get(i).mode == 2) {
					/* Punch Hit Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[0]);
						TextureRegion frame;
						if (stage.children.get(i).facing == 0)
							frame = game.soundPool
									.getAnimation("vfxpunch1")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 1)
							frame = game.soundPool
									.getAnimation("vfxpunch2")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 2)
							frame = game.soundPool
									.getAnimation("vfxpunch3")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else
							frame = null;
						if (frame != null) {
							// Punch variant 1 is mirrored by negating the width.
							if (stage.children.get(i).facing == 1)
								game.fpsCounter.drawSprite(
										stage.children.get(i).position.x,
										stage.children.get(i).position.y, -frame.width
												* stage.children.get(i).direction,
										frame.height, frame);
							else
								game.fpsCounter.drawSprite(
										stage.children.get(i).position.x,
										stage.children.get(i).position.y, frame.width
												* stage.children.get(i).direction,
										frame.height, frame);
						}
						game.fpsCounter.endBatch();
					} else if (stage.children.get(i).mode == 3) {
					/* Sword Hit Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[2]);
						TextureRegion frame;
						if (stage.children.get(i).facing == 0)
							frame = game.soundPool
									.getAnimation("vfxsword1")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 1)
							frame = game.soundPool
									.getAnimation("vfxsword2")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 2)
							frame = game.soundPool
									.getAnimation("vfxsword3")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 3)
							frame = game.soundPool
									.getAnimation("vfxsword4")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else
							frame = null;

						if (frame != null) {
							// Sword variant 1 is drawn 20 px lower than the others.
							if (stage.children.get(i).facing == 1)
								game.fpsCounter.drawSprite(
										stage.children.get(i).position.x,
										stage.children.get(i).position.y - 20,
										frame.width * stage.children.get(i).direction,
										frame.height, frame);
							else
								game.fpsCounter.drawSprite(
										stage.children.get(i).position.x,
										stage.children.get(i).position.y, frame.width
												* stage.children.get(i).direction,
										frame.height, frame);
						}
						game.fpsCounter.endBatch();
					} else if (stage.children.get(i).mode == 4) {
					/* Guard Hit Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[0]);
						TextureRegion frame;
						if (stage.children.get(i).facing == 0)
							frame = game.soundPool
									.getAnimation("vfxguardhit1")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 1)
							frame = game.soundPool
									.getAnimation("vfxguardhit2")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else
							frame = null;
						if (frame != null)
							game.fpsCounter.drawSprite(
									stage.children.get(i).position.x,
									stage.children.get(i).position.y, frame.width
											* stage.children.get(i).direction,
									frame.height, frame);
						game.fpsCounter.endBatch();
					} else if (stage.children.get(i).mode == 5) {
					/* Dust Hit Effect */
						TextureRegion frame = GameAssets.dragonAtlasEffect
								.getFrame(
										stage.alpha,
										stage.children.get(i));
						// Mode 5 binds the frame's own texture and draws at 1.25x its size, with
						// no direction scaling.
						game.fpsCounter
								.beginBatch(frame.texture);
						game.fpsCounter.drawSprite(
								stage.children.get(i).position.x,
								stage.children.get(i).position.y, frame.width * 1.25f,
								frame.height * 1.25f, frame);
						game.fpsCounter.endBatch();
					} else if (stage.children.get(i).mode == 6) {
					/* Super Attack Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[1]);
						// Mode 6 has a single variant, so facing is not read.
						TextureRegion frame = game.soundPool
								.getAnimation("vfxsuperhit")
								.getFrame(stage.alpha,
										stage.children.get(i));
						game.fpsCounter.drawSprite(
								stage.children.get(i).position.x,
								stage.children.get(i).position.y, frame.width
										* stage.children.get(i).direction, frame.height, frame);
						game.fpsCounter.endBatch();
					} else if (stage.children.get(i).mode == 7) {
					/* Super Punch Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[1]);
						TextureRegion frame;
						if (stage.children.get(i).facing == 0)
							frame = game.soundPool
									.getAnimation("vfxsuperpunch1")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 1)
							frame = game.soundPool
									.getAnimation("vfxsuperpunch2")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else if (stage.children.get(i).facing == 2)
							frame = game.soundPool
									.getAnimation("vfxsuperpunch3")
									.getFrame(
											stage.alpha,
											stage.children.get(i));
						else
							frame = null;

						if (frame != null)
							game.fpsCounter.drawSprite(
									stage.children.get(i).position.x,
									stage.children.get(i).position.y, frame.width
											* stage.children.get(i).direction, frame.height, frame);
						game.fpsCounter.endBatch();
					}
				}
			}
	}

	/**
	 * Like updateLoseTitle but with the win title, 232x63 at full size, shown from 2 to 4 s; it
	 * then sets active.
	 */
	private void updateWinTitle(float duration) {
		timer += duration;
		updateTitleGrow(duration);
		if (timer <= 2) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 393 + minX,
					73 + minX, game.layerHandler
							.getRegion("thats_enough_title"));
		} else if (timer <= 4) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 232 + minX,
					63 + minX, game.layerHandler
							.getRegion("you_win_title"));
		} else
			active = true;
	}

	/**
	 * farX and nearX move together until farX reaches 0, so nearX's final value depends on the two
	 * starting values matching the 20:12 ratio.
	 */
	private void updateResultAnimation(float duration) {
		timer += duration;
		if (timer >= 0.01) {
			timer = 0;

			if (farX != 0) {
				farX += 20;
				nearX += 12;
			}
		}
	}

	/**
	 * Eases the camera toward the fighters' midpoint, but only while their gap, after half of each
	 * width is taken from 480, still leaves 20 px spare; otherwise the camera holds still. Within
	 * 10 px it snaps to the midpoint. It then keeps the view inside the stage limits and stores
	 * its edges in GameActor.cameraX and maxX, which drawSpotlight reads. texture.begin() runs in
	 * every case.
	 */
	private void updateCamera() {
		if (texture.position.x != (stage.getStart().position.x + stage.getEnd().position.x) / 2) {
			if (Math.abs(stage.getStart().position.x
					- stage.getEnd().position.x) < (480 - stage.getStart().width / 2.0f)
					- stage.getEnd().width / 2.0f - 20) {
				if (Math.abs((stage.getStart().position.x + stage.getEnd().position.x) / 2
						- texture.position.x) > 10) {
					// moveCameraTowards moves 1 px once its own accumulator reaches 0.01 and then
					// resets it. The first call uses the time stored since the last move; the next
					// two move only if stage.alpha alone is at least 0.01. At 0.016 s per frame
					// that gives 3 px per frame.
					moveCameraTowards(stage.alpha, (stage.getStart().position.x
							+ stage.getEnd().position.x) / 2);

					moveCameraTowards(stage.alpha, (stage.getStart().position.x
							+ stage.getEnd().position.x) / 2);
					moveCameraTowards(stage.alpha, (stage.getStart().position.x
							+ stage.getEnd().position.x) / 2);
				} else
					texture.position.x = (stage.getStart().position.x
							+ stage.getEnd().position.x) / 2;
				// Clamped so the 480 px view stays between GameActor.minX and GameActor.stageMaxX.
				if (texture.position.x - 240 < GameActor.minX)
					texture.position.x = GameActor.minX
							+ 240;
				if (texture.position.x + 240 > GameActor.stageMaxX)
					texture.position.x = GameActor.stageMaxX
							- 240;
				// When the camera is already at the midpoint, this block is skipped and cameraX
				// and maxX keep their earlier values.
				GameActor.cameraX = texture.position.x
						- 240;
				GameActor.maxX = texture.position.x
						+ 240;
			}
		}
		texture.begin();
	}

	/**
	 * Raises minX by 1 per tick until it reaches 0; from -80 that takes 80 ticks. The accumulator
	 * is reset rather than reduced, so each call takes at most one step, and at 60 frames per
	 * second the growth lasts about 1.33 s.
	 */
	private void updateTitleGrow(float duration) {
		offsetX += duration;
		if (offsetX >= 0.01) {
			if (minX != 0)
				minX += 1;
			offsetX = 0;
		}
	}

	/**
	 * Shrinks the quit dialog: maxX by 12 and maxY by 7 per tick until maxX is 0. The pause menu
	 * leaves them at 120 and 70, so after ten ticks the panel goes from 300x170 to 180x100 and
	 * both reach 0 together.
	 */
	private void updateHitPauseCounter(float duration) {
		timer += duration;
		if (timer >= 0.01) {
			timer = 0;
			if (maxX != 0) {
				maxX -= 12;
				maxY -= 7;
			}
		}
	}

	/**
	 * Fills a fighter's intro meters, adding time only while the stage is not paused. Every 0.01 s
	 * introHealth gains 2 while below health and introEnergy gains 1 while below 114. Every 0.4 s
	 * introTeleports gains 1 up to 4, so all four appear within 1.6 s. Because of the steps of 2,
	 * an even start stops one above an odd health: 112 becomes 114 when health is 113.
	 */
	private void updatePlayerMeters(HeroActor character,
									float duration) {
		if (stage.paused == false) {
			character.introTimer += duration;
			character.introTeleportTimer += duration;
		}

		if (character.introTimer >= 0.01) {
			character.introTimer = 0;
			if (character.introHealth < character.health)
				character.introHealth += 2;
			if (character.introEnergy < 114)
				character.introEnergy += 1;
		}

		if (character.introTeleportTimer >= 0.4) {
			character.introTeleportTimer = 0;
			if (character.introTeleports < 4)
				character.introTeleports += 1;
		}
	}

	/**
	 * pressTimerA rises by 5 per second of frame time and is held at 10, so it fills in 2 s; it
	 * stays still while the stage is paused.
	 */
	private void updateSuperMeter(float duration) {
		if (stage.paused == false) {
			screen.pressTimerA += duration * 5;
			if (screen.pressTimerA > 10)
				screen.pressTimerA = 10;
		}
	}

	/**
	 * The same for pressTimerB: 2 s to reach 10, and held while paused.
	 */
	private void updateUltimateMeter(float duration) {
		if (stage.paused == false) {
			screen.pressTimerB += duration * 5;
			if (screen.pressTimerB > 10)
				screen.pressTimerB = 10;
		}
	}

	/**
	 * Grows the pressed-button size offset, scale, by 1 per tick up to 8 and returns it. draw
	 * resets scale to 0 whenever stage.getLayer() is 0. Each pressed branch in drawControls
	 * compares findIndex with a different value, so this advances at most once per frame.
	 */
	private float nextAnimFrame(float duration) {
		offsetY += duration;
		if (offsetY >= 0.01) {
			if (scale < 8)
				scale++;
			offsetY = 0;
		}

		return scale;

	}

	/**
	 * flag is the target x. The camera moves exactly 1 px toward it per tick and does not move
	 * when already there.
	 */
	private void moveCameraTowards(float duration, float flag) {
		offsetZ += duration;
		if (offsetZ >= 0.01) {
			if (texture.position.x < flag)
				texture.position.x += 1;
			if (texture.position.x > flag)
				texture.position.x -= 1;
			offsetZ = 0;
		}
	}

	/**
	 * zoom moves 2 per tick: down toward 0 while stage.active, up toward 80 once it is not.
	 * Starting at 0 or 80, steps of 2 land exactly on both ends. delay keeps growing only while
	 * zoom is 0 and active, so the banner rests there for 3 s before active is cleared and it
	 * slides out; any other tick resets delay.
	 */
	private float updateMissionOffset(float duration) {
		delay += duration;
		if (delay >= 0.01) {
			if (zoom > 0 && stage.active)
				zoom -= 2;
			if (zoom < 80 && !stage.active)
				zoom += 2;
			if (zoom == 0) {
				if (stage.active) {
					if (delay > 3)
						stage.active = false;
				} else
					delay = 0;
			} else
				delay = 0;
		}
		return zoom;
	}

	/**
	 * Lowers frameLimit by 5 per tick and stops at 0, so its starting value is taken to be a
	 * multiple of 5. angle serves here only as this countdown's accumulator.
	 */
	private float updateBonusCountdown(float duration) {
		angle += duration;
		if (angle >= 0.01) {
			if (frameLimit != 0)
				frameLimit -= 5;
			angle = 0;
		}
		return frameLimit;
	}

	/**
	 * Turns a CPU setting flag into the word shown in its column.
	 */
	private String toOnOff(boolean value) {
		if (value)
			return "on";
		else
			return "off";
	}

	/**
	 * Opens or closes the pause panel using minY and minZ, 10 and 8 per tick. While finished is
	 * false the panel grows until minY reaches 0. Once finished is set it shrinks until minY is
	 * -100, then clears finished and sets paused. The growth check runs first, so the last check
	 * fires only when a shrink has just reached -100, not when an opening starts from -100.
	 */
	private void updateMenuAnimation(float duration) {
		timer += duration;
		if (timer >= 0.01) {
			timer = 0;
			if (minY != 0 && finished == false) {
				minY += 10;
				minZ += 8;
			}

			if (finished && minY != -100) {
				minY -= 10;
				minZ -= 8;
			}

			if (minY == -100) {
				finished = false;
				paused = true;
			}
		}
	}

	/**
	 * The quit dialog panel: 180x100 once maxX is 0, otherwise enlarged by maxX and maxY while
	 * updateHitPauseCounter shrinks them.
	 */
	private void drawQuitDialog(float duration) {
		updateHitPauseCounter(duration);

		if (maxX == 0)
			game.fpsCounter.drawSprite(
					texture.position.x - 240 + 240,
					160, 180, 100, game.layerHandler
							.getRegion("menu_bg"));
		else
			game.fpsCounter.drawSprite(texture.position.x - 240 + 240,
					160, maxX + 180, maxY + 100,
					game.layerHandler.getRegion("menu_bg"));
	}

	/**
	 * The question and the Yes and No choices appear only once the panel has settled at maxX 0.
	 */
	private void drawConfirmDialog() {
		if (maxX == 0) {
			GameAssets.font30.setColor(1, 1, 1, 1);
			GameAssets.font30.drawCenteredText("Are you sure?", texture.position.x
					- 240 + 240, 160);
			GameAssets.font30.drawCenteredText("Yes", texture.position.x
					- 240 + 200, 125);
			GameAssets.font30.drawCenteredText("No", texture.position.x
					- 240 + 280, 125);
			GameAssets.font30.flush();
		}
	}

	/**
	 * The stage background, drawn in its own batch in world coordinates rather than view-relative
	 * ones, so it scrolls as the camera moves. The frame is picked by the start fighter's
	 * distanceTravelled. At 840 px wide and centred on 240 + offsetX, it spans -180 to 660 when
	 * offsetX is 0.
	 */
	private void drawBackground() {
		TextureRegion frame = stage.animation.frameTable
				.getKeyFrame(stage.getStart().distanceTravelled);

		game.fpsCounter.beginBatch(
				stage.animation.spriteSheet);

		game.fpsCounter.drawSprite(240 + stage.offsetX,
				stage.offsetY + 160, 840, 320, frame);

		game.fpsCounter.endBatch();
	}

	/**
	 * Draws the pause button and the on-screen controls. The control whose index stage.findIndex
	 * reports for the fighter is drawn at the pressed size driven by scale. Layout 0 places
	 * separate buttons using GameSettings positions and sizes; any other layout uses one d-pad
	 * image per direction and a cluster of face buttons around gpadX and gpadY.
	 */
	private void drawControls(HeroActor character, float duration) {
		game.fpsCounter.drawSprite(
				texture.position.x - 240 + 240, 284, 32, 32,
				game.layerHandler.getRegion("pause_btn"));

		if (GameSettings.buttonLayout == 0) {

			// The pressed size is 64 + scale - 2 by 32 + scale - 2, times the button size: 62x30
			// at scale 0 and 70x38 at scale 8. The height reads scale after nextAnimFrame has
			// updated it in the width argument.
			if (stage.findIndex(character) == 1) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.leftBtnX,
						GameSettings.leftBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.leftBtnSize,
						(32 + (scale - 2))
								* GameSettings.leftBtnSize, game.layerHandler
								.getRegion("left_btn"));
			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.leftBtnX,
						GameSettings.leftBtnY,
						64 * GameSettings.leftBtnSize, 32
								* GameSettings.leftBtnSize, game.layerHandler
								.getRegion("left_btn"));

			if (stage.findIndex(character) == 10) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.upBtnX,
						GameSettings.upBtnY,
						(32 + (nextAnimFrame(duration) - 2))
								* GameSettings.upBtnSize,
						(32 + (scale - 2))
								* GameSettings.upBtnSize, game.layerHandler
								.getRegion("up_btn"));
			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.upBtnX,
						GameSettings.upBtnY,
						32 * GameSettings.upBtnSize, 32
								* GameSettings.upBtnSize,
						game.layerHandler.getRegion("up_btn"));

			if (stage.findIndex(character) == 2) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.rightBtnX,
						GameSettings.rightBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.rightBtnSize,
						(32 + (scale - 2))
								* GameSettings.rightBtnSize, game.layerHandler
								.getRegion("right_btn"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.rightBtnX,
						GameSettings.rightBtnY, 64
								* GameSettings.rightBtnSize, 32
								* GameSettings.rightBtnSize,
						game.layerHandler.getRegion("right_btn"));

			// The guard button is shown only while animFinished is set.
			if (character.animFinished) {
				if (stage.findIndex(character) == 4) {
					game.fpsCounter.drawSprite(
							texture.position.x - 240 + GameSettings.guardBtnX,
							GameSettings.guardBtnY,
							(64 + (nextAnimFrame(duration) - 2))
									* GameSettings.guardBtnSize,
							(32 + (scale - 2))
									* GameSettings.guardBtnSize, game.layerHandler
									.getRegion("guard_btn"));

				} else
					game.fpsCounter.drawSprite(
							texture.position.x - 240 + GameSettings.guardBtnX,
							GameSettings.guardBtnY, 64
									* GameSettings.guardBtnSize, 32
									* GameSettings.guardBtnSize,
							game.layerHandler.getRegion("guard_btn"));

			}

			if (stage.findIndex(character) == 3) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.chargeBtnX,
						GameSettings.chargeBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.chargeBtnSize,
						(32 + (scale - 2))
								* GameSettings.chargeBtnSize, game.layerHandler
								.getRegion("charge_btn"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.chargeBtnX,
						GameSettings.chargeBtnY, 64
								* GameSettings.chargeBtnSize, 32
								* GameSettings.chargeBtnSize,
						game.layerHandler.getRegion("charge_btn"));

			if (stage.findIndex(character) == 5) {
				game.fpsCounter.drawSprite(
						(texture.position.x - 240)
								+ GameSettings.attackBtnX,
								GameSettings.attackBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.attackBtnSize,
						(32 + (scale - 2))
								* GameSettings.attackBtnSize, game.layerHandler
								.getRegion("attack_btn"));

			} else
				game.fpsCounter.drawSprite(
						(texture.position.x - 240) + GameSettings.attackBtnX,
								GameSettings.attackBtnY, 64
								* GameSettings.attackBtnSize, 32
								* GameSettings.attackBtnSize,
						game.layerHandler.getRegion("attack_btn"));


			// Ultimate needs maxHealth of 80 or more and super needs 40 or more, so a value from
			// 40 to 79 shows only the super button.
			if (character.maxHealth >= 80) {

				if (stage.findIndex(character) == 7) {
					game.fpsCounter.drawSprite(
							(texture.position.x - 240) + GameSettings.ultimateBtnX,
							GameSettings.ultimateBtnY,
							(64 + (nextAnimFrame(duration) - 2))
									* GameSettings.ultimateBtnSize,
							(32 + (scale - 2))
									* GameSettings.ultimateBtnSize, game.layerHandler
									.getRegion("ultimate_btn"));
				} else
					game.fpsCounter.drawSprite(
							(texture.position.x - 240) + GameSettings.ultimateBtnX,
									GameSettings.ultimateBtnY, 64
									* GameSettings.ultimateBtnSize, 32
									* GameSettings.ultimateBtnSize,
							game.layerHandler.getRegion("ultimate_btn"));
			}

			if (character.maxHealth >= 40) {

				if (stage.findIndex(character) == 6) {
					game.fpsCounter.drawSprite(
							(texture.position.x - 240) + GameSettings.superBtnX,
							GameSettings.superBtnY,
							(64 + (nextAnimFrame(duration) - 2))
									* GameSettings.superBtnSize,
							(32 + (scale - 2))
									* GameSettings.superBtnSize, game.layerHandler
									.getRegion("super_btn"));

				} else
					game.fpsCounter.drawSprite(
							(texture.position.x - 240) + GameSettings.superBtnX,
									GameSettings.superBtnY, 64
									* GameSettings.superBtnSize, 32
									* GameSettings.superBtnSize,
							game.layerHandler.getRegion("super_btn"));
			}

		} else {
			// A d-pad press picks the matching image and does not call nextAnimFrame, so scale
			// does not grow for it.
			if (stage.findIndex(character) == 1) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.dpadX,
						GameSettings.dpadY,
						80*GameSettings.dpadSize,
						60*GameSettings.dpadSize, game.layerHandler
								.getRegion("control_btns_dpad_left"));
			} else if (stage.findIndex(character) == 10) {

				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.dpadX,
						GameSettings.dpadY,
						80*GameSettings.dpadSize,
						60*GameSettings.dpadSize, game.layerHandler
								.getRegion("control_btns_dpad_up"));
			} else if (stage.findIndex(character) == 2) {

				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.dpadX,
						GameSettings.dpadY,
						80*GameSettings.dpadSize,
						60*GameSettings.dpadSize, game.layerHandler
								.getRegion("control_btns_dpad_right"));
			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.dpadX,
						GameSettings.dpadY,
						80*GameSettings.dpadSize,
						60*GameSettings.dpadSize, game.layerHandler
								.getRegion("control_btns_dpad_t"));

			// Face buttons sit around (gpadX, gpadY) in units of gpadSize: B 38 to the right, A 39
			// below, X 37 to the left, Y 37 above, and charge at the centre. The pressed size adds
			// scale without multiplying it, so at gpadSize 1.5 a pressed B is 60 + scale wide.
			if (stage.findIndex(character) == 5) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38),
						GameSettings.gpadY,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + scale, game.layerHandler
								.getRegion("control_btns_b"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38),
						GameSettings.gpadY,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_b_t"));

			if (stage.findIndex(character) == 3) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY,
						GameSettings.gpadSize*32 + nextAnimFrame(duration),
						GameSettings.gpadSize*32 + scale, game.layerHandler
								.getRegion("control_btns_charge"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY,
						32*GameSettings.gpadSize,
						32*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_charge_t"));


			if (stage.findIndex(character) == 4) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY - 39*GameSettings.gpadSize,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + scale, game.layerHandler
								.getRegion("control_btns_a"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY - 39*GameSettings.gpadSize,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_a_t"));

			if (stage.findIndex(character) == 6) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37),
						GameSettings.gpadY,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + scale, game.layerHandler
								.getRegion("control_btns_x"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37),
						GameSettings.gpadY,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_x_t"));

			if (stage.findIndex(character) == 7) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY + 37*GameSettings.gpadSize,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + scale, game.layerHandler
								.getRegion("control_btns_y"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY + 37*GameSettings.gpadSize,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_y_t"));
		}
	}

	/**
	 * The controls always follow the start fighter.
	 */
	private void drawControlsForFighter(float duration) {
		drawControls(stage.getStart(),
				duration);
	}

	/**
	 * The panel behind the CPU settings, 50 px wider than the pause menu panel.
	 */
	private void drawLargeMenuBackground() {
		{
			game.fpsCounter.drawSprite(texture.position.x - 240 + 240,
					160, (350), (170),
					game.layerHandler.getRegion("menu_bg"));
		}
	}

	/**
	 * Two columns of CPU flags: labels at 70 and 245, values right-aligned at 235 and 410, each
	 * read straight from a stage boolean every frame.
	 */
	private void drawCpuSettings() {
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCenteredText("CPU Settings:", texture.position.x
				- 240 + 240, 210);
		GameAssets.font30.flush();
		GameAssets.font20.setColor(1, 1, 1, 1);

		GameAssets.font20.drawText("Move", texture.position.x
				- 240 + 70, 183);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.dirty),
				texture.position.x - 240
						+ 235,
				183);

		GameAssets.font20.drawText("Attack", texture.position.x
				- 240 + 70, 158);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.expanded),
				texture.position.x - 240
						+ 235,
				158);

		GameAssets.font20.drawText("Full Combo", texture.position.x
				- 240 + 70, 133);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.animating),
				texture.position.x - 240
						+ 235,
				133);

		GameAssets.font20.drawText("Teleport", texture.position.x
				- 240 + 70, 108);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.animateOut),
				texture.position.x - 240
						+ 235,
				108);
		GameAssets.font20.drawText("Rebound Teleport", texture.position.x
				- 240 + 70, 83);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.inverted),
				texture.position.x - 240
						+ 235,
				83);

		GameAssets.font20.drawText("Guard", texture.position.x
				- 240 + 245, 183);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.loaded),
				texture.position.x - 240
						+ 410,
				183);
		GameAssets.font20.drawText("Charge", texture.position.x
				- 240 + 245, 158);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.animateIn),
				texture.position.x - 240
						+ 410,
				158);
		GameAssets.font20.drawText("Super Attack", texture.position.x
				- 240 + 245, 133);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.clickable),
				texture.position.x - 240
						+ 410,
				133);
		GameAssets.font20.drawText("Ultimate Attack", texture.position.x
				- 240 + 245, 108);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.draggable),
				texture.position.x - 240
						+ 410,
				108);

		GameAssets.font20.drawText("Transform", texture.position.x
				- 240 + 245, 83);

		GameAssets.font20.drawRightAlignedText(toOnOff(stage.resizable),
				texture.position.x - 240
						+ 410,
				83);

		GameAssets.font20.flush();
	}

	/**
	 * Draws each enemy and projectile as a chatic_ball sprite. Its size is its speed and its
	 * rotation its velocityY, at the point stored at the same index in the matching position list.
	 * Each position list must hold at least as many entries as the list it is indexed alongside.
	 */
	private void drawChatBalls() {
		if (stage.timer.enemies.size() > 0
				|| stage.scene.projectiles.size() > 0) {
			for (int i = 0; i < stage.timer.enemies.size(); i++) {
				game.fpsCounter.drawRotatedSprite(
						stage.timer.enemyPositions
								.get(i).x,
						stage.timer.enemyPositions
								.get(i).y, stage.timer.enemies
								.get(i).speed,
						stage.timer.enemies
								.get(i).speed,
						stage.timer.enemies
								.get(i).velocityY,
						game.layerHandler
								.getRegion("chatic_ball"));
			}

			for (int i = 0; i < stage.scene.projectiles.size(); i++) {
				game.fpsCounter.drawRotatedSprite(
						stage.scene.spawnPoints.get(i).x,
						stage.scene.spawnPoints.get(i).y, stage.scene.projectiles
								.get(i).speed,
						stage.scene.projectiles
								.get(i).speed,
						stage.scene.projectiles
								.get(i).velocityY,
						game.layerHandler
								.getRegion("chatic_ball"));
			}
		}
	}

	/**
	 * The start fighter's hit counter, shown while flashCount is positive: Hit for one, otherwise
	 * Hits! 5 px higher. The number's green channel is 1 - flashCount * 0.03, so it shifts from
	 * yellow toward red: 10 hits give 0.7, and from 34 hits the value is below 0. Its y is 170 -
	 * flashCount2.
	 */
	private void drawComboCounter() {
		if (stage.getStart().flashCount > 0) {

			GameAssets.font30.setColor(1, 0.97f, 0, 1);

			if (stage.getStart().flashCount == 1)
				GameAssets.font30.drawText("Hit", texture.position.x
						- 240 + 90, 175);
			else
				GameAssets.font30.drawText("Hits!", texture.position.x
						- 240 + 90, 180);

			GameAssets.font30.flush();

			GameAssets.font90.setColor(1, 1
					- (((stage.getStart().flashCount) / 100.0f) * 3), 0, 1);

			GameAssets.font90.drawRightAlignedText(
					"" + stage.getStart().flashCount, texture.position.x
							- 240 + 85, 320
							- (stage.getStart().flashCount2 + 150));

			GameAssets.font90.flush();
		}
	}

	/**
	 * The panel behind the combo list, the same size as the full pause menu panel.
	 */
	private void drawOptionsBackground() {
		game.fpsCounter.drawSprite(texture.position.x - 240 + 240, 160,
				300, 170, game.layerHandler.getRegion("menu_bg"));
	}

	private void drawComboList() {
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCenteredText("Player Combo List:", texture.position.x
				- 240 + 240, 210);
		GameAssets.font30.flush();
		GameAssets.font20.setColor(1, 1, 1, 1);

		GameAssets.font20.drawText("Combo 1:", texture.position.x
				- 240 + 100, 185);
		GameAssets.font20.drawText("Attack, Attack, Right, Attack, Attack",
				texture.position.x
						- 240 + 95,
				155);

		GameAssets.font20.drawText("Combo 2:", texture.position.x
				- 240 + 100, 120);
		GameAssets.font20.drawText("Attack, Attack, Left, Attack, Attack",
				texture.position.x
						- 240 + 95,
				90);

		GameAssets.font20.flush();
	}

	/**
	 * The intro sequence, run by draw before hovered is set. The start fighter walks in from
	 * knockbackY at 3 px per frame while walkingIn is set, then holds its entry poses. Once its
	 * jumping flag is set, the end fighter walks in from the right the same way. velocityX counts
	 * intro time and is zeroed in the frame the end fighter's jumping is seen, which starts
	 * updateStartCountdown in the same draw call. Nothing moves while the stage is paused.
	 */
	private void updateCharacterMotion(float duration) {
		if (stage.paused == false) {
			velocityX += duration;
			// knockbackY is the x where the fighter is drawn while walking; with walkingIn off it
			// jumps straight to position.x.
			if (stage.getStart().knockbackY < stage.getStart().position.x) {
				stage.getStart().renderer.reset();
				stage.getStart().renderer.setScale(
						stage.getStart().knockbackY,
						stage.getStart().position.y);
				stage.getStart().renderer.resume();

				if (stage.getStart().walkingIn)
					stage.getStart().knockbackY += 3;
				else
					stage.getStart().knockbackY = stage.getStart().position.x;
			} else if (stage.getStart().jumping == false) {
				if (stage.getStart().showIdleIntro)
					if (!stage.getStart().walkingIn) {
						stage.getStart().renderer.reset();
						stage.getStart().renderer.scrollLeft(
								stage.getStart().position.x,
								stage.getStart().position.y);
						stage.getStart().renderer.resume();
					}

				// With walkingIn off, the pose switches to moveUp after more than 1 s of intro
				// time, and showIdleIntro is cleared.
				if (!stage.getStart().walkingIn && velocityX > 1) {
					stage.getStart().showIdleIntro = false;
					stage.getStart().renderer.reset();
					stage.getStart().renderer.moveUp(stage.getStart().position.x,
							stage.getStart().position.y);
					stage.getStart().renderer.resume();
				} else if (stage.getStart().walkingIn) {
					stage.getStart().renderer.reset();
					stage.getStart().renderer.moveUp(stage.getStart().position.x,
							stage.getStart().position.y);
					stage.getStart().renderer.resume();
				}
			} else {
				// jumping ends player 1's entry: its pose is set to scrollLeft, and falling,
				// stunned and phase are cleared.
				stage.getStart().renderer.reset();
				stage.getStart().renderer.scrollLeft(
						stage.getStart().position.x,
						stage.getStart().position.y);
				stage.getStart().renderer.resume();
				stage.getStart().falling = false;
				stage.getStart().stunned = false;
				stage.getStart().phase = 0;
			}

			// The end fighter holds scrollLeft while showIdleIntro is set and the start fighter
			// has not yet jumped.
			if (stage.getEnd().showIdleIntro
					&& !stage.getStart().jumping) {
				stage.getEnd().renderer.reset();
				stage.getEnd().renderer.scrollLeft(
						stage.getEnd().position.x,
						stage.getEnd().position.y);
				stage.getEnd().renderer.resume();
			}

			if (stage.getStart().jumping) {
				// The end fighter comes from the right, so knockbackY decreases by 3 until it
				// reaches position.x.
				if (stage.getEnd().knockbackY > stage.getEnd().position.x) {
					stage.getEnd().renderer.reset();
					stage.getEnd().renderer.setPosition(
							stage.getEnd().knockbackY,
							stage.getEnd().position.y);
					stage.getEnd().renderer.resume();

					if (stage.getEnd().walkingIn)
						stage.getEnd().knockbackY -= 3;
					else
						stage.getEnd().knockbackY = stage.getEnd().position.x;
				} else if (stage.getEnd().jumping == false) {
					stage.getEnd().showIdleIntro = false;
					stage.getEnd().renderer.reset();
					stage.getEnd().renderer.moveUp(
							stage.getEnd().position.x,
							stage.getEnd().position.y);
					stage.getEnd().renderer.resume();
				} else {
					stage.getEnd().renderer.reset();
					stage.getEnd().renderer.scrollLeft(
							stage.getEnd().position.x,
							stage.getEnd().position.y);
					stage.getEnd().renderer.resume();
					// Zeroing velocityX is what updateStartCountdown waits for, and later in the
					// same draw call it starts the Ready title.
					velocityX = 0;
					stage.getEnd().falling = false;
					stage.getEnd().stunned = false;
					stage.getEnd().phase = 0;
				}
			}
		}

	}

	/* The following methods does the drawing for the different menus */
	public void presentPaused() {
		// Draws the controls, then the panel for the current pause page: the quit dialog when
		// selected, the combo list background when hidden, the CPU settings background when
		// finished, and otherwise the main pause menu. Entering the quit dialog sets minY and minZ
		// so the main menu reopens from small. The main menu sets maxX and maxY to 120 and 70 so
		// the quit dialog shrinks in from the menu's size.
		drawControlsForFighter(stage.alpha);
		if (stage.selected) {
			if (minY != -100) {
				minY = -100;
				minZ = -80;
			}

			drawQuitDialog(stage.alpha);
		} else if (stage.hidden)
			drawOptionsBackground();
		else if (stage.finished)
			drawLargeMenuBackground();
		else {
			if (maxX != 120) {
				maxX = 120;
				maxY = 70;
			}
			drawMenuBackground(stage.alpha);
		}
		// While interactive, the mission banner is held fully in view, with zoom forced to 0.
		if (stage.interactive)
			drawMissionBanner(stage.alpha, true);
	}

	public void presentRunning() {
		drawControlsForFighter(stage.alpha);
		// The banner keeps being drawn until it has slid fully out at zoom 80, even after
		// stage.active clears.
		if (stage.active || zoom != 80)
			drawMissionBanner(stage.alpha, false);
	}

	public void presentRunningText() {
		// Uses the same condition as presentRunning, so the text and the banner appear and
		// disappear together.
		if (stage.active || zoom != 80)
			drawMissionText();
	}

	/**
	 * Before active is set, the start fighter's state 1 plays the lose titles and the end
	 * fighter's state 1 the win titles. If both are 1, both run and each adds the frame time to
	 * the shared timer. Once active is set, the results panel is drawn instead.
	 */
	public void presentGameOver() {
		if (active == false) {
			if (stage.getStart().state == 1)
				updateLoseTitle(stage.alpha);
			if (stage.getEnd().state == 1)
				updateWinTitle(stage.alpha);

		} else
			updateResultAnimationPanel(stage.alpha);

		if (stage.active || zoom != 80)
			drawMissionBanner(stage.alpha, false);
	}

	/**
	 * The text counterpart of presentPaused, choosing the same page by the same flags. It repeats
	 * the minY and maxX resets so that whichever of the two methods runs first sets them.
	 */
	public void presentPausedText() {
		if (stage.selected) {
			if (minY != -100) {
				minY = -100;
				minZ = -80;
			}

			drawConfirmDialog();
		} else if (stage.hidden)
			drawComboList();
		else if (stage.finished)
			drawCpuSettings();
		else {
			if (maxX != 120) {
				maxX = 120;
				maxY = 70;
			}
			drawPauseMenu();
		}

		if (stage.interactive)
			drawMissionText();
	}

	public void presentGameOverText() {
		// Result text is drawn only after the titles have set active, matching presentGameOver.
		if (active)
			drawResultText(stage.alpha);

		if (stage.active || zoom != 80)
			drawMissionText();
	}

	public void presentComboCounter() {
		drawComboCounter();
	}

	/**
	 * Ties the scene to a stage. screen is set only when the stage is a DuelController, and that
	 * decides whether the second pair of fighters is handled here, in init and in update. texture
	 * is a 480x320 scaler, the virtual size that all the 240 and 480 offsets refer to. The camera
	 * edges start at 0 and 480.
	 */
	public PlayScreen(Graphics graphics, GameActor stateM,
					  GameActivity activity) {
		game = activity;
		stage = stateM;
		screen = stateM instanceof DuelController ? (DuelController) stateM : null;
		model = stateM.renderer;
		texture = new ScreenScaler(
				graphics, 480, 320);


		model.getFrontWidth();
		model.getLeftWidth();
		model.getFrontHeight();
		model.getLeftHeight();
		GameActor.cameraX = 0;
		GameActor.maxX = 480;

		// createFighter builds each fighter's renderer from the model's hero and variant for that
		// slot: front for startPos and left for endPos, then right and back for the duel's
		// targetPos and spawnPos.
		stage.startPos.renderer = createFighter(
				stage.startPos, stateM.renderer.getFrontVariant(),
				stateM.renderer.getFrontHero());

		stage.endPos.renderer = createFighter(
				stage.endPos, stateM.renderer.getLeftVariant(),
				stateM.renderer.getLeftHero());

		if (screen == null)
			return;
		stage.targetPos.renderer = createFighter(
				stage.targetPos, stateM.renderer.getRightVariant(),
				stateM.renderer.getRightHero());

		stage.spawnPos.renderer = createFighter(
				stage.spawnPos, stateM.renderer.getBackVariant(),
				stateM.renderer.getBackHero());
	}

	/**
	 * Disposes the background sheet and pauses each fighter renderer. A fighter's runAnim atlas is
	 * disposed only where the model marks that side flipped. update reloads these and also reloads
	 * each idleAnim atlas.
	 */
	@Override
	public void init() {
		/* Free the used assets */

		stage.animation.spriteSheet.dispose();
		stage.startPos.renderer.pause();
		if (model.frontFlipped)
			stage.startPos.runAnim.atlas.dispose();
		stage.endPos.renderer.pause();
		if (model.leftFlipped)
			stage.endPos.runAnim.atlas.dispose();

		if (screen == null)
			return;
		stage.targetPos.renderer.pause();
		if (model.rightFlipped)
			stage.targetPos.runAnim.atlas.dispose();

		stage.spawnPos.renderer.pause();
		if (model.backFlipped)
			stage.spawnPos.runAnim.atlas.dispose();


	}

	/**
	 * The per-frame order is: camera, background, fighters with the spotlight, hit effects in
	 * their own batches, then the HUD batch with overlays, effects and life bars. A fighter with
	 * canAttack set is drawn after the other one, so it appears on top, with the spotlight drawn
	 * between them.
	 */
	@Override
	public void draw(GL10 gl) {
		if (stage.hovered)
			updateCamera();

		// getLayer() 0 resets scale, so the next pressed button grows from 0 again.
		if (stage.getLayer() == 0)
			scale = 0;

		drawBackground();

		if (stage.hovered) {
			if (stage.getStart().canAttack == true) {
				drawCharacterTinted(gl, stage.getEnd());

				if (stage.getStart().boosted == false)
					drawSpotlight(stage.getStart(),
							stage.alpha);
				else {
					game.fpsCounter.beginBatch(
							game.layerHandler.texture);
					game.fpsCounter.drawSprite(
							stage.getStart().position.x,
							stage.getStart().position.y, step * 48, step * 48,
							game.layerHandler
									.getRegion("dark_circle_bg"));
					game.fpsCounter.endBatch();
				}
				drawCharacter(stage.getStart());
			} else {
				if (stage.getEnd().canAttack == true) {
					drawCharacter(stage.getStart());

					if (stage.getEnd().boosted == false)
						drawSpotlight(stage.getEnd(),
								stage.alpha);
					else {
						game.fpsCounter.beginBatch(
								game.layerHandler.texture);
						game.fpsCounter.drawSprite(
								stage.getEnd().position.x,
								stage.getEnd().position.y, step * 48, step * 48,
								game.layerHandler
										.getRegion("dark_circle_bg"));
						game.fpsCounter.endBatch();
					}
				} else {
					// While switchingA or switchingB is set, the current player and opponent are
					// drawn first, beneath the stage's two fighters.
					if (screen != null && screen.switchingA)
						drawCharacter(screen.getCurrentPlayer());

					if (screen != null && screen.switchingB)
						drawCharacterTinted(gl, screen.getCurrentOpponent());

					drawCharacter(stage.getStart());

				}
				drawCharacterTinted(gl, stage.getEnd());
			}

		} else
			updateCharacterMotion(stage.alpha);

		// Hit effects are drawn and advanced only with vfx enabled; finished children are still
		// removed by drawProjectilesAndEffects.
		if (GameSettings.vfxEnabled)
			drawHitEffects();

		// The HUD batch opened here is not ended in this method. The life bar methods end it and
		// reopen it around each renderer draw.
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);
		drawPlayerOverlays();
		drawChatBalls();
		drawProjectilesAndEffects();

		if (stage.hovered)
			drawLifeBarsFull();
		else
			drawLifeBarsCompact();

		// Each live frame saves both fighters' phase into index and counter, and while paused
		// those values are written back, so a pause keeps both fighters at the phase they had.
		// During the intro, the countdown runs instead.
		if (stage.paused) {
			stage.getStart().phase = index;
			stage.getEnd().phase = counter;
		} else if (stage.hovered) {
			index = stage.getStart().phase;
			counter = stage.getEnd().phase;
		} else
			updateStartCountdown(stage.alpha);
	}

	/**
	 * Reloads the background sheet, each fighter's idleAnim atlas and, where the model marks the
	 * side flipped, its runAnim atlas. It then rebuilds any renderer that is null and clears that
	 * fighter's stunned and falling flags. The duel pair is handled only when screen is set.
	 */
	@Override
	public void update() {
		/* Reload the used assets and recreate missing fighter renderers */
		stage.animation.spriteSheet.reload();
		stage.startPos.idleAnim.atlas.reload();
		if (model.frontFlipped)
			stage.startPos.runAnim.atlas.reload();
		stage.endPos.idleAnim.atlas.reload();
		if (model.leftFlipped)
			stage.endPos.runAnim.atlas.reload();
		if (stage.startPos.renderer == null) {
			stage.startPos.renderer = createFighter(
					stage.startPos, model.getFrontVariant(),
					model.getFrontHero());

			stage.startPos.stunned = false;
			stage.startPos.falling = false;
		}
		if (stage.endPos.renderer == null) {
			stage.endPos.renderer = createFighter(
					stage.endPos, model.getLeftVariant(),
					model.getLeftHero());
			stage.endPos.stunned = false;
			stage.endPos.falling = false;
		}
		if (screen == null)
			return;
		stage.targetPos.idleAnim.atlas.reload();
		if (model.rightFlipped)
			stage.targetPos.runAnim.atlas.reload();
		stage.spawnPos.idleAnim.atlas.reload();
		if (model.backFlipped)
			stage.spawnPos.runAnim.atlas.reload();

		if (stage.targetPos.renderer == null) {
			stage.targetPos.renderer = createFighter(
					stage.targetPos, model.getRightVariant(),
					model.getRightHero());

			stage.targetPos.stunned = false;
			stage.targetPos.falling = false;
		}
		if (stage.spawnPos.renderer == null) {
			stage.spawnPos.renderer = createFighter(
					stage.spawnPos, model.getBackVariant(),
					model.getBackHero());
			stage.spawnPos.stunned = false;
			stage.spawnPos.falling = false;
		}
	}

}
