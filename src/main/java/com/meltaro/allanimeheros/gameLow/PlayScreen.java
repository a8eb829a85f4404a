package com.meltaro.allanimeheros.gameLow;

import engine.graphics.ScreenScaler;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.framework.impl.Graphics;
import javax.microedition.khronos.opengles.GL10;

public class PlayScreen extends BattleScene {

	private void updateStartCountdown(float duration) {
		// updateCharacterMotion resets entranceTimer to 0 on every frame once the opponent's
		// entrance is done. present calls it before this method in the same frame, so the
		// countdown only runs after both entrances have finished.
		if (entranceTimer == 0) {
			timer += duration;
			updateTitleGrow(duration);
			// Timeline from the start of the count: "ready" up to 1.6 s, "go" up to 2.6 s, then
			// the fight begins. Both titles are sized by titleGrow as it counts up toward 0.
			if (timer <= 1.6f)
				game.fpsCounter.drawSprite(240, 160, 192 + titleGrow,
						titleGrow + 62, game.layerHandler.getRegion("ready_title"));
			else if (timer <= 2.6f)
				game.fpsCounter.drawSprite(240, 160, 99 + titleGrow,
						titleGrow + 57, game.layerHandler.getRegion("go_title"));
			else {
				timer = 0;
				// Both fighters' intro flags are cleared together with fightStarted, so no intro
				// animation carries into the fight.
				screen.fightStarted = true;
				screen.getPlayer().showIdleIntro = false;
				screen.getPlayer().introPosing = false;
				screen.getPlayer().introTaunting = false;
				screen.getOpponent().showIdleIntro = false;
				screen.getOpponent().introPosing = false;
				screen.getOpponent().introTaunting = false;
				// titleGrow only changes while it is non-zero, so -80 restarts the grow-in. The
				// next title starts 80 units narrower and shorter and reaches full size after 80
				// ticks of 0.01 s.
				titleGrow = -80;
			}
		}
	}

	/**
	 * Draws both HUD panels from live fight values. Every x is texture.position.x - 240 plus an
	 * offset, which is the left edge of the 480-wide view, so the HUD stays put while the camera
	 * pans. Player 2's side mirrors player 1's through drawFlippedSprite or a negative width.
	 */
	private void drawLifeBarsFull() {
		/* Health Bar Player1 */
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
		// The portrait is drawn through the fighter's own renderer. The shared HUD batch is
		// therefore ended before it and begun again on layerHandler.texture after, so the two
		// batches never overlap.
		game.fpsCounter.endBatch();
		screen.getPlayer().renderer.begin();
		screen.getPlayer().renderer.drawPortrait((texture.position.x
						- 240 + 48),
				284,
				1);
		screen.getPlayer().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		// The bar holds 114 points. overdamage is how far health plus pending damage reaches past
		// 114. visibleDamage is the part of the damage that still fits on the bar. Example: health
		// 100 and damage 30 give overdamage 16 and visibleDamage 14.
		int overdamage = screen.getPlayer().damage + screen.getPlayer().health - 114;
		int visibleDamage = screen.getPlayer().damage - overdamage;

		// Health above 114 wraps into a second, green layer drawn from the left end. Example:
		// health 150 and damage 10 give remainingHealth 36. Yellow fills positions 36 to 113, red
		// covers 0 to 45, and green then covers 0 to 35, leaving red visible at 36 to 45.
		if (screen.getPlayer().health >= 114) {
			int remainingHealth = screen.getPlayer().health - 114;
			// The loop counts to 228 - health with !=, so health must stay at or below 228 here.
			// Health 150 draws 78 yellow points.
			for (int k = 0; k != 114 - remainingHealth; k++)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 92
								+ remainingHealth + k,
						300, 13, 12,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			if (screen.getPlayer().damage > 0)
				for (int k = 0; k < overdamage; k++)
					game.fpsCounter.drawSprite(texture.position.x
									- 240 + 92
									+ k,
							300, 13, 12,
							game.layerHandler
									.getRegion("lifebar_red_point"));


			// Green is drawn last so it sits over the red. The order of these three loops decides
			// what shows.
			for (int k = 0; k != screen.getPlayer().health
					- 114; k++)
				game.fpsCounter.drawSprite((texture.position.x
								- 240 + 92)
								+ k,
						300, 13, 12,
						game.layerHandler
								.getRegion("lifebar_green_point"));

		} else {
			// Below 114, damage is drawn in red right after the remaining health and clipped at
			// position 113. Example: health 100 and damage 30 draw red at 100 to 113.
			if (screen.getPlayer().damage > 0) {
				if (screen.getPlayer().damage
						+ screen.getPlayer().health <= 114) {
					for (int k = screen.getPlayer().health; k < screen
							.getPlayer().damage
							+ screen.getPlayer().health; k++)
						game.fpsCounter.drawSprite(texture.position.x
										- 240 + 92
										+ k,
								300, 13, 12,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				} else {
					for (int k = screen.getPlayer().health; k < screen.getPlayer().health
							+ visibleDamage; k++)
						game.fpsCounter.drawSprite(texture.position.x
										- 240 + 92
										+ k,
								300, 13, 12,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				}
			}

			for (int k = 0; k != screen.getPlayer().health; k++)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 92 + k,
						300, 13, 12,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			// Damage that came off the green layer is drawn again from the left end, over the
			// yellow. With health 100 and damage 30, red covers 0 to 15.
			if (screen.getPlayer().damage
					+ screen.getPlayer().health > 114) {
				if (screen.getPlayer().damage > 0) {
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

		// While transformBarOffset is non-zero, updateTransformBar moves the bar and it is drawn
		// here. Once the offset reaches 0, the bar is drawn in the transformed block below
		// instead.
		if (screen.getPlayer().transformed)
			if (screen.getPlayer().transformBarOffset != 0) {
				screen.getPlayer().updateTransformBar(
						screen.deltaTime);

				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 138,
						screen.getPlayer().transformBarOffset + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
			}

		/* Energy Bar Player1 */
		for (int k = 0; k != screen.getPlayer().energy; k++)
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 87 + k, 268,
					13, 12, game.layerHandler
							.getRegion("lifebar_blue_point"));

		if (screen.getPlayer().transformed
				|| screen.getPlayer().transforming) {
			if (screen.getPlayer().transformEnergy > 0) {
				// The first point is mirrored with width -13 as a cap. The remaining points start
				// 9 units further right.
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 92, 256, -13, 12,
						game.layerHandler.getRegion("lifebar_blue_point"));

				for (int k = 0; k != screen.getPlayer().transformEnergy; k++)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 92 + 9 + k, 256, 13, 12,
							game.layerHandler.getRegion("lifebar_blue_point"));
			}

			if (screen.getPlayer().transformBarOffset == 0)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 138,
						screen.getPlayer().transformBarOffset + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
		}

		/* Teleport Points Player1 */
		for (int k = 0; k != screen.getPlayer().teleports; k++)
			game.fpsCounter.drawSprite(texture.position.x
							- 240 + 91 + k * 16,
					284, 9, 9,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		/* Super Bar Player1 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 22, 250, 36, 36,
				game.layerHandler.getRegion("supportbar"));

		game.fpsCounter.endBatch();
		screen.getPlayerAssist().renderer.begin();
		screen.getPlayerAssist().renderer.drawAssistPortrait(
				(texture.position.x - 240 + 22),
				250, 1);
		screen.getPlayerAssist().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player1 */
		if (screen.getPlayerAssist().getStatus() != 1) {
			// The super meter is assist health out of 228. Above half, that is above 114, the
			// points are green; otherwise they are yellow.
			float superMeter = (screen.getPlayerAssist().health / 228.0f);
			TextureRegion superPoint;

			// add is how many arc steps out of 94 the meter spans. Example: assist health 228
			// gives add 94 and draws steps 111 down to 19.
			int add = (int) (superMeter * 94);
			int a = 111;

			if (superMeter > 0.5f)
				superPoint = game.layerHandler.getRegion("supportbar_greenpoint");
			else
				superPoint = game.layerHandler.getRegion("supportbar_yellowpoint");

			while (a > 112 - add) {
				// 2.8125 is 360/128, so a counts 128 steps per full turn.
				float degree = a * 2.8125f;
				double angle = degree * Math.PI / 180;

				// (cos·28 + 22 + 22)/2 is 22 + 14·cos, and y2 is 14·sin. Together they give a ring
				// of radius 14 around the support bar at x 22, y 250.
				float x2 = ((float) Math.cos(angle) * 28 + 22 + 22) / 2;

				float y2 = (float) Math.sin(angle) * 28 / 2;

				game.fpsCounter.drawRotatedSprite(texture.position.x
								- 240 + x2, y2 + 250,
						5, 1, degree, superPoint);
				a--;
			}

			// The energy arc runs upward from step -14. Full energy of 114 gives add 30 and draws
			// 28 steps, -14 to 13.
			add = (int) ((screen.getPlayerAssist().energy / 114.0f) * 30);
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

			// While the cooldown is below 10, the remaining part of an inner ring of radius 9 is
			// darkened. Example: cooldown 5 gives add 64 and darkens steps 64 to 127, half a turn.
			// At 10 nothing is darkened.
			if (screen.playerAssistCooldown / 10.0f < 1) {
				add = (int) ((screen.playerAssistCooldown / 10.0f) * 128);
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
			// Status 1 draws two dark bars, crossed at 45 and -45 degrees, over the ring in place
			// of the meters.
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}

		/* Health Bar Player2 */
		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 360),
				280, 206, 64,
				-1, game.layerHandler.getRegion("lifebar"));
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
		screen.getOpponent().renderer.begin();
		screen.getOpponent().renderer.drawPortrait((texture.position.x
						- 240 + 431),
				284,
				-1);
		screen.getOpponent().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		overdamage = screen.getOpponent().damage + screen.getOpponent().health - 114;
		visibleDamage = screen.getOpponent().damage - overdamage;

		if (screen.getOpponent().health >= 114) {
			int remainingHealth = screen.getOpponent().health - 114;
			for (int k = 0; k != 114 - remainingHealth; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - remainingHealth
								- k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			if (screen.getOpponent().damage > 0)
				for (int k = 0; k < overdamage; k++)
					game.fpsCounter.drawFlippedSprite(texture.position.x
									- 240 + 386 - k,
							300, 13, 12,
							-1,
							game.layerHandler
									.getRegion("lifebar_red_point"));


			for (int k = 0; k != screen.getOpponent().health
					- 114; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_green_point"));

		} else {
			if (screen.getOpponent().damage > 0) {
				if (screen.getOpponent().damage
						+ screen.getOpponent().health <= 114) {
					for (int k = screen.getOpponent().health; k < screen
							.getOpponent().damage
							+ screen.getOpponent().health; k++)
						game.fpsCounter.drawFlippedSprite(texture.position.x
										- 240 + 386
										- k,
								300, 13, 12,
								-1,
								game.layerHandler
										.getRegion("lifebar_red_point"));
				} else {
					for (int k = screen.getOpponent().health; k < screen.getOpponent().health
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

			for (int k = 0; k != screen.getOpponent().health; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			if (screen.getOpponent().damage > 0)
				for (int k = 0; k < overdamage; k++)
					game.fpsCounter.drawFlippedSprite(texture.position.x
									- 240 + 386 - k,
							300, 13, 12,
							-1,
							game.layerHandler
									.getRegion("lifebar_red_point"));
		}

		if (screen.getOpponent().transformed)
			if (screen.getOpponent().transformBarOffset != 0) {
				screen.getOpponent().updateTransformBar(
						screen.deltaTime);

				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 342,
						screen.getOpponent().transformBarOffset + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
			}

		/* Energy Bar Player2 */
		for (int k = 0; k != screen.getOpponent().energy; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
					- 240 + 391
							- k,
					268, 13, 12, -1,
					game.layerHandler.getRegion("lifebar_blue_point"));

		if (screen.getOpponent().transformed
				|| screen.getOpponent().transforming) {
			if (screen.getOpponent().transformEnergy > 0) {
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 388, 256, 13, 12,
						game.layerHandler.getRegion("lifebar_blue_point"));

				for (int k = 0; k != screen.getOpponent().transformEnergy; k++)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 388 - 9
							- k, 256, -13, 12,
							game.layerHandler.getRegion("lifebar_blue_point"));
			}

			if (screen.getOpponent().transformBarOffset == 0)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 342,
						screen.getOpponent().transformBarOffset + 256, 106, 13,
						game.layerHandler
								.getRegion("transfrombar"));
		}

		/* Teleport Points Player2 */
		for (int k = 0; k != screen.getOpponent().teleports; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
							- 240 + 390
									- k * 16,
					284, 9, 9, -1,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		/* Super Bar Player2 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 456, 250, -36, 36,
				game.layerHandler.getRegion("supportbar"));

		game.fpsCounter.endBatch();
		screen.getOpponentAssist().renderer.begin();
		screen.getOpponentAssist().renderer.drawAssistPortrait(
				(texture.position.x - 240 + 456),
				250, -1);
		screen.getOpponentAssist().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player2 */
		if (screen.getOpponentAssist().getStatus() != 1) {
			float superMeter = (screen.getOpponentAssist().health / 228.0f);
			TextureRegion superPoint;

			int add = (int) (superMeter * 94);
			int a = 80;

			if (superMeter > 0.5f)
				superPoint = game.layerHandler.getRegion("supportbar_greenpoint");
			else
				superPoint = game.layerHandler.getRegion("supportbar_yellowpoint");

			// Player 2's arcs use the same construction centred at x 456. Health runs upward from
			// step 80 and energy downward from 78. Example: full health draws steps 80 to 173.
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

			add = (int) ((screen.getOpponentAssist().energy / 114.0f) * 30);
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

			if (screen.opponentAssistCooldown / 10.0f < 1) {
				add = (int) ((screen.opponentAssistCooldown / 10.0f) * 128);
				a = 64;
				// The darkened ring shrinks toward step 64 as the cooldown climbs. Cooldown 0
				// darkens steps 64 to 191; cooldown 5 gives add 64 and darkens 64 to 127.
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
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}
	}

	/**
	 * Intro version of the HUD, drawn before fightStarted. It shows the intro* values, which
	 * updatePlayerMeters raises a little each frame, so the bars count up.
	 */
	private void drawLifeBarsCompact() {
		/* Health Bar Player1 */
		updatePlayerMeters(screen.getPlayer(),
				screen.deltaTime);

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
		game.fpsCounter.endBatch();
		screen.getPlayer().renderer.begin();
		screen.getPlayer().renderer.drawPortrait((texture.position.x
						- 240 + 48),
				284,
				1);
		screen.getPlayer().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		// Points above 114 show as green from the left end. introHealth must stay at or below 228
		// so that greenPoints is at most 114 and the yellow loop can reach 114.
		int greenPoints = screen.getPlayer().introHealth - 114;

		if (screen.getPlayer().introHealth > 114) {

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
			for (int k = 0; k != screen.getPlayer().introHealth; k++)
				game.fpsCounter.drawSprite(((texture.position.x
								- 240 + 92) + k),
						300, 13,12, game.layerHandler
								.getRegion("lifebar_yellow_point"));
		}

		/* Energy Bar Player1 */
		for (int k = 0; k != screen.getPlayer().introEnergy; k++)
			game.fpsCounter.drawSprite(((texture.position.x
							- 240 + 87) + k),
					268, 13, 12, game.layerHandler
							.getRegion("lifebar_blue_point"));

		/* Teleport Points Player1 */
		for (int k = 0; k != screen.getPlayer().introTeleports; k++)
			game.fpsCounter.drawSprite(texture.position.x
							- 240 + 91 + k * 16,
					284, 9, 9,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		updatePlayerMeters(screen.getPlayerAssist(),
				screen.deltaTime);

		/* Super Bar Player1 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 22, 250, 36, 36,
				game.layerHandler.getRegion("supportbar"));

		game.fpsCounter.endBatch();
		screen.getPlayerAssist().renderer.begin();
		screen.getPlayerAssist().renderer.drawAssistPortrait(
				(texture.position.x - 240 + 22),
				250, 1);
		screen.getPlayerAssist().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player1 */
		if (screen.getPlayerAssist().getStatus() != 1) {
			float superMeter = (screen.getPlayerAssist().introHealth / 228.0f);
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

			add = (int) ((screen.getPlayerAssist().introEnergy / 114.0f) * 30);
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

			// The charge ring appears only once assist health and energy are both full.
			// updateSuperMeter raises playerAssistCharge to 10 over 2 s, darkening steps from 128
			// downward. Example: charge 5 gives add 64 and darkens steps 128 down to 65.
			if (screen.getPlayerAssist().introHealth >= 228) {
				if (screen.getPlayerAssist().introEnergy >= 114) {
					updateSuperMeter(screen.deltaTime);
					add = (int) ((screen.playerAssistCharge / 10.0f) * 128);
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
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 22, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}

		/* Health Bar Player2 */
		updatePlayerMeters(screen.getOpponent(),
				screen.deltaTime);

		game.fpsCounter.drawFlippedSprite((texture.position.x - 240 + 360),
				280, 206, 64,
				-1, game.layerHandler.getRegion("lifebar"));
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
		screen.getOpponent().renderer.begin();
		screen.getOpponent().renderer.drawPortrait((texture.position.x
						- 240 + 431),
				284,
				-1);
		screen.getOpponent().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		greenPoints = screen.getOpponent().introHealth - 114;

		if (screen.getOpponent().introHealth >= 114) {

			for (int k = 0; k != 114 - greenPoints; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - greenPoints
								- k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

			for (int k = 0; k != screen.getOpponent().introHealth
					- 114; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_green_point"));

		} else {
			for (int k = 0; k != screen.getOpponent().introHealth; k++)
				game.fpsCounter.drawFlippedSprite(texture.position.x
								- 240 + 386 - k,
						300, 13, 12,
						-1,
						game.layerHandler
								.getRegion("lifebar_yellow_point"));

		}

		/* Energy Bar Player2 */
		for (int k = 0; k != screen.getOpponent().introEnergy; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
					- 240 + 391
							- k,
					268, 13, 12, -1,
					game.layerHandler.getRegion("lifebar_blue_point"));

		/* Teleport Points Player2 */
		for (int k = 0; k != screen.getOpponent().introTeleports; k++)
			game.fpsCounter.drawFlippedSprite(texture.position.x
							- 240 + 390
									- k * 16,
					284, 9, 9, -1,
					game.layerHandler.getRegion("lifebar_teleport_point"));

		updatePlayerMeters(screen.getOpponentAssist(),
				screen.deltaTime);

		/* Super Bar Player2 */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 456, 250, -36, 36,
				game.layerHandler.getRegion("supportbar"));

		game.fpsCounter.endBatch();
		screen.getOpponentAssist().renderer.begin();
		screen.getOpponentAssist().renderer.drawAssistPortrait(
				(texture.position.x - 240 + 456),
				250, -1);
		screen.getOpponentAssist().renderer.end();
		game.fpsCounter.beginBatch(
				game.layerHandler.texture);

		/* Super Energy Player2 */
		if (screen.getOpponentAssist().getStatus() != 1) {
			float superMeter = (screen.getOpponentAssist().introHealth / 228.0f);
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

			add = (int) ((screen.getOpponentAssist().introEnergy / 114.0f) * 30);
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

			if (screen.getOpponentAssist().introHealth >= 228) {
				if (screen.getOpponentAssist().introEnergy >= 114) {
					// Same for the opponent's assist through updateUltimateMeter, darkening from
					// step 64 upward. Charge 5 covers steps 64 to 127.
					updateUltimateMeter(screen.deltaTime);
					add = (int) ((screen.opponentAssistCharge / 10.0f) * 128);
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
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, 45,
					game.layerHandler.getRegion("dark_bg"));
			game.fpsCounter.drawRotatedSprite(texture.position.x
					- 240 + 456, 250, 36, 8, -45,
					game.layerHandler.getRegion("dark_bg"));
		}
	}

	/**
	 * Shows "thats_enough" for 2 s, then "you_lose" until 4 s, then sets finished2 so
	 * presentGameOver switches to the results panel. The timer field is shared with the other
	 * timed animations.
	 */
	private void updateLoseTitle(float duration) {
		timer += duration;
		updateTitleGrow(duration);
		if (timer <= 2) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 393 + titleGrow,
					73 + titleGrow, game.layerHandler
							.getRegion("thats_enough_title"));
		} else if (timer <= 4) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 256 + titleGrow,
					65 + titleGrow, game.layerHandler
							.getRegion("you_lose_title"));
		} else
			finished2 = true;
	}

	/**
	 * With flag set, the banner is pinned at its resting place (zoom 0) and not animated, as while
	 * paused.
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

		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 294, 62 - zoom, (48),
				20, game.layerHandler
						.getRegion("white_bg"));

		// The width argument calls updateBonusCountdown first, and Java evaluates arguments left
		// to right, so the height argument already sees the shrunk bonusSize and both sides match.
		// bonusSize drops by 5 per 0.01 s tick and stops only at exactly 0, so it must start at a
		// non-negative multiple of 5.
		if (stage.missionCompleted)
			if (zoom == 0 || !stage.missionBannerVisible)
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 323, 49 - zoom,
						updateBonusCountdown(duration) + 25, bonusSize + 25,
						game.layerHandler.getRegion("got"));
	}

	private void drawMissionText() {
		GameAssets.font20.setColor(1, 1, 1, 1);

		// The mission index is zero-based, so it is shown plus one.
		GameAssets.font20.drawText("Mission " + (stage.missionIndex + 1)
				+ ":", texture.position.x
				- 240 + 158, 52
				- zoom);

		GameAssets.font20.flush();

		GameAssets.font16.setColor(1, 1, 1, 1);

		GameAssets.font16.drawWrappedText(stage.missionText, texture.position.x
				- 240 + 240, 30 - zoom, 23);

		GameAssets.font16.flush();

		GameAssets.font20.setColor(0.796f, 0.7882f, 0, 1);

		GameAssets.font20.drawCenteredText("+" + stage.missionReward, texture.position.x
				- 240 + 294, 52
				- zoom);

		GameAssets.font20.flush();
	}

	private void drawMenuBackground(float duration) {
		updateMenuAnimation(duration);

		// The fixed 300x170 size is used once opening has finished. The text in drawPauseMenu
		// waits for the same condition.
		if (menuWidthOffset == 0 && menuClosing == false)
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, (300),
					(170), game.layerHandler.getRegion("menu_bg"));
		else
			game.fpsCounter.drawSprite(texture.position.x - 240 + 240, 160,
					menuWidthOffset + 300, menuHeightOffset + 170,
					game.layerHandler.getRegion("menu_bg"));
	}

	private void drawPauseMenu() {
		if (menuWidthOffset == 0 && menuClosing == false) {
			GameAssets.font30.setColor(1, 1, 1, 1);
			GameAssets.font30.drawCenteredText("Pause Menu:", texture.position.x
					- 240 + 240, 210);
			GameAssets.font30.drawCenteredText("HeroActor Combo List", texture.position.x
					- 240 + 240, 165);
			// The third line depends on GameMode.current: 0 shows a restart, 2 shows CPU settings,
			// and other modes leave it empty.
			if (GameMode.current == 0)
				GameAssets.font30.drawCenteredText("Restart Match", texture.position.x
						- 240 + 240, 125);
			else if (GameMode.current == 2)
				GameAssets.font30.drawCenteredText("Cpu Settings", texture.position.x
						- 240 + 240, 125);
			GameAssets.font30.drawCenteredText("Return To Character Select",
					texture.position.x
							- 240 + 240, 85);
			GameAssets.font30.flush();
		}
	}

	/**
	 * Maps character.state to a renderer animation; unknown states draw idle. The effect sound is
	 * paused or resumed to match the screen on each draw.
	 */
	private void drawCharacter(HeroActor character) {
		if (character.effectSound != null)
			if (screen.paused == true)
				character.effectSound.pause();
			else
				character.effectSound.resume();
		character.renderer.begin();
		switch (character.state) {
			case 1:
				character.renderer.drawMoveLeft(character.position.x,
						character.position.y);
				break;
			case 2:
				character.renderer.drawMoveRight(character.position.x,
						character.position.y);
				break;
			case 3:
				character.renderer.drawCharge(character.position.x,
						character.position.y);
				break;
			case 4:
				character.renderer.drawGuard(character.position.x,
						character.position.y);
				break;
			case 5:
				character.renderer.drawAttack(character.position.x,
						character.position.y);
				break;
			case 6:
				character.renderer.drawSuperAttack(character.position.x,
						character.position.y);
				break;
			case 7:
				character.renderer.drawUltimateStart(character.position.x,
						character.position.y);
				break;
			case 8:
				character.renderer.drawBeam(character.position.x,
						character.position.y);
				break;
			case 9:
				character.renderer.drawUltimate(character.position.x,
						character.position.y);
				break;
			case 10:
				character.renderer.drawJump(character.position.x,
						character.position.y);
				break;
			case 11:
				character.renderer.drawFall(character.position.x,
						character.position.y);
				break;
			case 12:
				character.renderer.drawHurt(character.position.x,
						character.position.y);
				break;
			case 13:
				character.renderer.drawKnockback(character.position.x,
						character.position.y);
				break;
			case 14:
				character.renderer.drawKnockdown(character.position.x,
						character.position.y);
				break;
			case 15:
				character.renderer.drawGetUp(character.position.x,
						character.position.y);
				break;
			case 16:
				character.renderer.drawTeleport(character.position.x,
						character.position.y);
				break;
			case 17:
				character.renderer.drawTransform(character.position.x,
						character.position.y);
				break;
			case 18:
				character.renderer.drawVictory(character.position.x,
						character.position.y);
				break;
			case 19:
				character.renderer.drawDefeat(character.position.x,
						character.position.y);
				break;
			case 20:
				// In state 20 a shadow is drawn under the dizzy animation.
				character.renderer.drawShadow(character.position.x,
						character.position.y, 2, 2);
				character.renderer.drawDizzy(character.position.x,
						character.position.y);
				break;
			case 21:
				// Character type 15 shows its idle frames during state 21.
				if (character.getCharacterType() == 15) {
					character.renderer.drawIdle(character.position.x,
							character.position.y);
				} else
					character.renderer.drawSpecial(character.position.x,
							character.position.y);
				break;
			case 23:
				character.renderer.drawIntroPose(character.position.x,
						character.position.y);
				break;
			case 24:
				TextureRegion ultAttack = character.renderer.sprites.ultimateAnimation.getFrame(character.frame);
				// With ultimateWidth 0 the frame is drawn at twice its size. Otherwise it uses the
				// fixed size and is moved down by half the gap to 124: a height of 100 lowers it
				// by 12.
				if (character.renderer.ultimateWidth == 0) {
					game.fpsCounter.drawSprite(character.position.x, character.position.y,
							((ultAttack.width * 2) * character.direction), (ultAttack.height * 2), ultAttack);
				} else {
					game.fpsCounter.drawSprite(character.position.x,
							character.position.y - ((124 - character.renderer.ultimateHeight) / 2),
							(character.renderer.ultimateWidth * character.direction), character.renderer.ultimateHeight, ultAttack);
				}
				break;
			default:
				character.renderer.drawIdle(character.position.x,
						character.position.y);
				break;
		}
		if (character.state == 21) {
			if (character.getCharacterType() == 12) {
				if (character.effectInFront)
					character.renderer.drawSpecialEffect(character.effectX,
							character.position.y);
			} else if (character.getCharacterType() == 15) {
				if (character.effectInFront)
					character.renderer.drawSpecialEffect(character.effectX,
							character.position.y);
			} else if (character.effectInFront) {
				character.renderer.drawSpecialEffect(character.effectX,
						character.position.y);
			}
		}
		character.renderer.end();
	}

	/**
	 * Same state mapping as drawCharacter, but dimmed when fighter B shares character and skin
	 * with A or C. Here state 20 draws no shadow and type 15 gets no special case.
	 */
	private void drawCharacterTinted(GL10 gl, HeroActor character) {
		if (character.effectSound != null)
			if (screen.paused == true)
				character.effectSound.pause();
			else
				character.effectSound.resume();
		character.renderer.begin();

		/* Dim the second fighter when both sides use the same character and skin */
		if (screen.model.getSkinB() == screen.model.getSkinA()
				&& screen.model.getCharacterA() == screen.model.getCharacterB()
				|| screen.model.getSkinB() == screen.model.getSkinC()
				&& screen.model.getCharacterC() == screen.model.getCharacterB())
			gl.glColor4f(0.65f, 0.65f, 0.65f, 1f);

		switch (character.state) {
			case 1:
				character.renderer.drawMoveLeft(character.position.x,
						character.position.y);
				break;
			case 2:
				character.renderer.drawMoveRight(character.position.x,
						character.position.y);
				break;
			case 3:
				character.renderer.drawCharge(character.position.x,
						character.position.y);
				break;
			case 4:
				character.renderer.drawGuard(character.position.x,
						character.position.y);
				break;
			case 5:
				character.renderer.drawAttack(character.position.x,
						character.position.y);
				break;
			case 6:
				character.renderer.drawSuperAttack(character.position.x,
						character.position.y);
				break;
			case 7:
				character.renderer.drawUltimateStart(character.position.x,
						character.position.y);
				break;
			case 8:
				character.renderer.drawBeam(character.position.x,
						character.position.y);
				break;
			case 9:
				character.renderer.drawUltimate(character.position.x,
						character.position.y);
				break;
			case 10:
				character.renderer.drawJump(character.position.x,
						character.position.y);
				break;
			case 11:
				character.renderer.drawFall(character.position.x,
						character.position.y);
				break;
			case 12:
				character.renderer.drawHurt(character.position.x,
						character.position.y);
				break;
			case 13:
				character.renderer.drawKnockback(character.position.x,
						character.position.y);
				break;
			case 14:
				character.renderer.drawKnockdown(character.position.x,
						character.position.y);
				break;
			case 15:
				character.renderer.drawGetUp(character.position.x,
						character.position.y);
				break;
			case 16:
				character.renderer.drawTeleport(character.position.x,
						character.position.y);
				break;
			case 17:
				character.renderer.drawTransform(character.position.x,
						character.position.y);
				break;
			case 18:
				character.renderer.drawVictory(character.position.x,
						character.position.y);
				break;
			case 19:
				character.renderer.drawDefeat(character.position.x,
						character.position.y);
				break;
			case 20:
				character.renderer.drawDizzy(character.position.x, character.position.y);
				break;
			case 21:
				character.renderer.drawSpecial(character.position.x,
						character.position.y);
				break;
			case 23:
				character.renderer.drawIntroPose(character.position.x,
						character.position.y);
				break;
			case 24:
				TextureRegion ultAttack = character.renderer.sprites.ultimateAnimation.getFrame(character.frame);
				if (character.renderer.ultimateWidth == 0) {
					game.fpsCounter.drawSprite(character.position.x, character.position.y,
							((ultAttack.width * 2) * character.direction), (ultAttack.height * 2), ultAttack);
				} else {
					game.fpsCounter.drawSprite(character.position.x,
							character.position.y - ((124 - character.renderer.ultimateHeight) / 2),
							(character.renderer.ultimateWidth * character.direction), character.renderer.ultimateHeight, ultAttack);
				}
				break;
			default:
				character.renderer.drawIdle(character.position.x,
						character.position.y);
				break;
		}

		if (character.state == 21) {
			if (character.getCharacterType() == 12) {
				if (character.effectInFront)
					character.renderer.drawSpecialEffect(character.effectX,
							character.position.y);
			} else if (character.getCharacterType() == 15) {
				if (character.effectInFront)
					character.renderer.drawSpecialEffect(character.effectX,
							character.position.y);
			} else if (character.effectInFront) {
				character.renderer.drawSpecialEffect(character.effectX,
						character.position.y);
			}
		}

		character.renderer.end();

		// The dim colour has to stay set until end() has issued the draw. Resetting to white
		// afterwards keeps later draws at full brightness.
		gl.glColor4f(1f, 1f, 1f, 1f);
	}

	private void drawPlayerOverlays() {
		if (screen.getPlayer().state == 9) {
			TextureRegion ultOverlay;

			// The overlay moves from its start part to its middle and end parts as ultimateTime
			// passes 24 and 48.
			if (screen.getPlayer().ultimateTime <= 24)
				ultOverlay = GameAssets.ultimateOverlayStart
						.getKeyFrame(screen.getPlayer().stateTime);
			else if (screen.getPlayer().ultimateTime <= 48)
				ultOverlay = GameAssets.ultimateOverlayMiddle
						.getKeyFrame(screen.getPlayer().stateTime);
			else
				ultOverlay = GameAssets.ultimateOverlayEnd
						.getKeyFrame(screen.getPlayer().stateTime);

			game.fpsCounter.drawSprite(screen.getPlayer().position.x
					+ 15 * screen.getPlayer().direction,
					screen.getPlayer().position.y + 13, 72 * screen.getPlayer().direction,
					120, ultOverlay);
		}
		// Effects with effectInFront set are drawn inside drawCharacter together with the body;
		// the rest are drawn here. Types 12 and 15 use drawSpecialEffect, all others
		// drawSpecialEffectAlt.
		if (screen.getPlayer().state == 21)
			if (screen.getPlayer().getCharacterType() == 12) {
				if (!screen.getPlayer().effectInFront)
					screen.getPlayer().renderer.drawSpecialEffect(screen.getPlayer().effectX,
							screen.getPlayer().position.y);
			} else if (screen.getPlayer().getCharacterType() == 15) {
				if (screen.getPlayer().effectInFront == false)
					screen.getPlayer().renderer.drawSpecialEffect(screen.getPlayer().effectX,
							screen.getPlayer().position.y);
			} else if (!screen.getPlayer().effectInFront)
				screen.getPlayer().renderer.drawSpecialEffectAlt(screen.getPlayer().effectX,
						screen.getPlayer().position.y);
		if (screen.getOpponent().state == 9) {
			TextureRegion ultImage;

			if (screen.getOpponent().ultimateTime <= 24)
				ultImage = GameAssets.ultimateOverlayStart
						.getKeyFrame(screen.getOpponent().stateTime);
			else if (screen.getOpponent().ultimateTime <= 48)
				ultImage = GameAssets.ultimateOverlayMiddle
						.getKeyFrame(screen.getOpponent().stateTime);
			else
				ultImage = GameAssets.ultimateOverlayEnd
						.getKeyFrame(screen.getOpponent().stateTime);

			game.fpsCounter.drawSprite(screen.getOpponent().position.x
					+ 15 * screen.getOpponent().direction,
					screen.getOpponent().position.y + 13, 60 * screen.getOpponent().direction,
					120, ultImage);
		}
		if (screen.getOpponent().state == 21)
			if (screen.getOpponent().getCharacterType() == 12) {
				if (screen.getOpponent().effectInFront)
					return;
				screen.getOpponent().renderer.drawSpecialEffect(screen.getOpponent().effectX,
						screen.getOpponent().position.y);
			} else if (screen.getOpponent().getCharacterType() == 15) {
				if (screen.getOpponent().effectInFront)
					return;
				screen.getOpponent().renderer.drawSpecialEffect(screen.getOpponent().effectX,
						screen.getOpponent().position.y);

			} else if (!screen.getOpponent().effectInFront)
				screen.getOpponent().renderer.drawSpecialEffectAlt(screen.getOpponent().effectX,
						screen.getOpponent().position.y);
	}

	private void updateResultAnimationPanel(float duration) {
		updateResultAnimation(duration);

		/* Dim Background */
		game.fpsCounter.drawSprite(texture.position.x
				- 240 + 240, 160, 480,
				320, game.layerHandler.getRegion("dark_bg"));

		// While farX is non-zero the panel is still growing, and only the stretched background is
		// drawn. Phase 0 is the stats page, phase 1 the totals page, and any other phase the end
		// menu.
		if (farX == 0) {
			if (phase == 0) {
				game.fpsCounter.drawSprite(texture.position.x
						- 240 + 240, 160, 420,
						240, game.layerHandler
								.getRegion("menu_bg"));

				if (nextPressed)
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

				if (canWatchAd)
					game.fpsCounter.drawSprite(texture.position.x
							- 240 + 280, 160, 48,
							48, game.layerHandler
									.getRegion("watch_ad"));

				if (nextPressed)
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
				game.fpsCounter.drawSprite(texture.position.x
								- 240 + 240,
						160, (380),
						170, game.layerHandler
								.getRegion("menu_bg"));
			}
		} else {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, farX
					+ 420, panelRight + 240,
					game.layerHandler.getRegion("menu_bg"));
		}
	}

	private void drawResultText(float duration) {
		if (farX == 0) {
			if (phase == 0) {
				GameAssets.font36.setColor(1, 1, 1, 1);

				GameAssets.font36.drawText("Score:", texture.position.x
						- 240 + 69, 239);
				GameAssets.font36.drawText("" + screen.score,
						texture.position.x
								- 240 + 156,
						239);

				GameAssets.font36.drawText("Coins:", texture.position.x
						- 240 + 250, 239);
				GameAssets.font36.drawText("" + screen.coins,
						texture.position.x
								- 240 + 336,
						239);
				GameAssets.font36.flush();
				GameAssets.font20.setColor(1, 1, 1, 1);

				GameAssets.font20.drawText("Health:", texture.position.x
						- 240 + 41, 213);
				// 456 is two full healths of 228, so the percentage covers both fighters: 228 and
				// 114 give 75%. The rank bonus line adds 100, giving 175% here.
				float teamHealth = ((float) screen.getPlayer().health + screen
						.getPlayerAssist().health) / 456.0f * 100;
				GameAssets.font20.drawRightAlignedText(((int) (teamHealth)) + "%",
						texture.position.x
								- 240 + 430, 213);
				GameAssets.font20.drawText("Teleport Used:",
						texture.position.x
								- 240 + 41, 191);
				GameAssets.font20.drawRightAlignedText("" + (screen.getPlayer().teleportsUsed
						+ screen.getPlayerAssist().teleportsUsed),
						texture.position.x
								- 240 + 430, 191);

				GameAssets.font20.drawText("Attacks Used:",
						texture.position.x
								- 240 + 41, 169);
				GameAssets.font20.drawRightAlignedText("" + (screen.getPlayer().attacksUsed
						+ screen.getPlayerAssist().attacksUsed),
						texture.position.x
								- 240 + 430, 169);

				GameAssets.font20.drawText("Super Attacks Used:",
						texture.position.x
								- 240 + 41, 147);
				GameAssets.font20.drawRightAlignedText("" + (screen.getPlayer().superAttacksUsed
						+ screen.getPlayerAssist().superAttacksUsed),
						texture.position.x
								- 240 + 430, 147);

				GameAssets.font20.drawText("Ultimate Used:",
						texture.position.x
								- 240 + 41, 125);
				GameAssets.font20.drawRightAlignedText("" + (screen.getPlayer().ultimatesUsed
						+ screen.getPlayerAssist().ultimatesUsed),
						texture.position.x
								- 240 + 430, 125);

				GameAssets.font20.drawText("Highest Combo:",
						texture.position.x
								- 240 + 41, 103);
				GameAssets.font20.drawRightAlignedText("" + screen.highestCombo,
						texture.position.x
								- 240 + 430, 103);

				GameAssets.font20.drawText("Rank Bonus:",
						texture.position.x
								- 240 + 41, 81);
				GameAssets.font20.drawRightAlignedText((int) (teamHealth + 100) + "%",
						texture.position.x
								- 240 + 430, 81);

				GameAssets.font20.drawText("Difficulty Bonus:",
						texture.position.x
								- 240 + 41, 59);
				// Difficulty 2 shows x3.0, difficulty 1 shows x1.0, and any other value x0.0,
				// because the float is printed with its decimal.
				float bonus = 0;
				if (screen.difficulty == 2)
					bonus = 3;
				else if (screen.difficulty == 1)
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

					if (canWatchAd) {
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

					// In mode 1, "Continue" is offered only when the opponent's defeatState is 1.
					// Mode 3 always continues, and other modes offer a restart.
					if (GameMode.current == 1) {
						if (stage.getOpponent().defeatState == 1)
							GameAssets.font36.drawCenteredText("Continue",
									texture.position.x
											- 240 + 240,
									175);
					} else if (GameMode.current == 3) {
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
	 * Every 0.01 s the dark circle's diameter changes by 32 units. While growing, it is done once
	 * its radius (step·16) passes both view edges from the fighter; a fighter in the middle of the
	 * view finishes at step 16, since 256 > 240. While transforming, it shrinks until step is 1.
	 */
	private void drawSpotlight(HeroActor character, float duration) {
		spotlightTimer += duration;

		if (spotlightTimer >= 0.01) {
			spotlightTimer = 0;
			if (character.transforming == false) {

				// The HUD batch is not open at this point in present, so the circle gets a batch
				// of its own.
				game.fpsCounter.beginBatch(
						game.layerHandler.texture);

				game.fpsCounter.drawSprite(character.position.x,
						character.position.y, step * 32, step * 32,
						game.layerHandler.getRegion("dark_circle_bg"));
				game.fpsCounter.endBatch();

				if (step * 32 / 2 > character.position.x
						- GameActor.cameraX
						&& step * 32 / 2 > GameActor.maxX
						- character.position.x) {
					character.spotlightDone = true;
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

				if (step <= 1) {
					character.spotlightDone = true;
				} else
					step--;
			}
		}
	}

	private void drawProjectilesAndEffects() {
		if (screen.getPlayer().state == 8) {
			// The beam frame follows the fighter's stateTime and is drawn at a fixed height of 94.
			TextureRegion beam = GameAssets.beamAnimation
					.getKeyFrame(screen.getPlayer().stateTime);

			game.fpsCounter.drawSprite(screen.getPlayer().position.x, 94, 192,128,
					beam);
		}
		if (screen.getOpponent().state == 8) {
			TextureRegion beam = GameAssets.beamAnimation
					.getKeyFrame(screen.getOpponent().stateTime);

			game.fpsCounter.drawSprite(screen.getOpponent().position.x, 94, 192, 128,
					beam);
		}

		if (screen.model.hasExtraSheetA == false) {
			// Without an extra sheet, the generic transform effect is drawn. In state 17 it is
			// turned 90 degrees and lowered by 48.
			if (screen.getPlayer().transforming == true) {
				if (screen.getPlayer().state == 17) {
					game.fpsCounter.drawRotatedSprite(screen.getPlayer().position.x,
							screen.getPlayer().position.y - 48, (screen.model.getEffectWidthA()) / 2,
							(screen.model.getEffectHeightA()) / 2, 90,
							GameAssets.transformAnimation
									.getKeyFrame(screen.getPlayer().stateTime));

				} else
					game.fpsCounter.drawSprite(screen.getPlayer().position.x,
							screen.getPlayer().position.y
									- (screen.model.getEffectHeightA()) / 8,
							(screen.model.getEffectWidthA()) / 2, (screen.model.getEffectHeightA()) / 2,
							GameAssets.transformAnimation
									.getKeyFrame(screen.getPlayer().stateTime));

			}

			// auraAnimation is shared by both sides and advanced by each nextFrame call. Once
			// finished is set it stops drawing for both. The spark frame lags the aura by one
			// index and is drawn mirrored 96 units to each side.
			if (screen.getPlayer().spotlightDone == true && GameAssets.auraAnimation.finished == false) {
				if (screen.getPlayer().transforming == false) {

					TextureRegion aura = GameAssets.auraAnimation.nextFrame(screen.deltaTime);

					game.fpsCounter.drawSprite(screen.getPlayer().position.x, 190,
							aura.width * 1.5f, aura.height * 1.5f,
							aura);

					if (GameAssets.auraAnimation.frameIndex > 0) {

						TextureRegion sparkline = GameAssets.sparkAnimation
								.getFrame(GameAssets.auraAnimation.frameIndex - 1);

						game.fpsCounter.drawSprite(
								screen.getPlayer().position.x - 96, 74, 256, 128,
								sparkline);
						game.fpsCounter.drawSprite(
								screen.getPlayer().position.x + 96, 74, -256, 128,
								sparkline);
					}
				}
			}
		}

		if (screen.model.hasExtraSheetB == false) {
			if (screen.getOpponent().transforming == true) {
				if (screen.getOpponent().state == 17) {
					game.fpsCounter.drawRotatedSprite(screen.getOpponent().position.x,
							screen.getOpponent().position.y - 48, (screen.model.getEffectWidthB()) / 2,
							(screen.model.getEffectHeightB()) / 2, 90,
							GameAssets.transformAnimation
									.getKeyFrame(screen.getOpponent().stateTime));

				} else
					game.fpsCounter.drawSprite(screen.getOpponent().position.x,
							screen.getOpponent().position.y
									- (screen.model.getEffectHeightB()) / 8,
							(screen.model.getEffectWidthB()) / 2, (screen.model.getEffectHeightB()) / 2,
							GameAssets.transformAnimation
									.getKeyFrame(screen.getOpponent().stateTime));
			}

			if (screen.getOpponent().spotlightDone == true && GameAssets.auraAnimation.finished == false) {
				if (screen.getOpponent().transforming == false) {

					TextureRegion aura = GameAssets.auraAnimation.nextFrame(screen.deltaTime);

					game.fpsCounter.drawSprite(screen.getOpponent().position.x, 190,
							aura.width * 1.5f, aura.height * 1.5f,
							aura);

					if (GameAssets.auraAnimation.frameIndex > 0) {

						TextureRegion sparkline = GameAssets.sparkAnimation
								.getFrame(GameAssets.auraAnimation.frameIndex - 1);

						game.fpsCounter.drawSprite(
								screen.getOpponent().position.x - 96, 74, 256, 128,
								sparkline);
						game.fpsCounter.drawSprite(
								screen.getOpponent().position.x + 96, 74, -256, 128,
								sparkline);
					}
				}
			}
		}

		if (screen.effects.size() > 0)
			for (int i = 0; i < screen.effects.size(); i++) {
				// Types 0 and 1 are drawn here into the HUD batch; drawHitEffects handles types 2
				// to 7 with their own batches. Both methods drop entries marked done.
				if (screen.effects.get(i).done)
					screen.effects.remove(i);
				else if (screen.effects.get(i).type == 0) {
					TextureRegion frame = GameAssets.smokeAnimation
							.getEffectFrame(
									screen.deltaTime,
									screen.effects.get(i));
					game.fpsCounter.drawSprite(screen.effects.get(i).position.x,
							screen.effects.get(i).position.y, (screen.effects.get(i).direction * 256),
							128, frame);
				} else if (screen.effects.get(i).type == 1) {
					TextureRegion frame = GameAssets.sparkAnimation
							.getEffectFrame(
									screen.deltaTime,
									screen.effects.get(i));
					game.fpsCounter.drawSprite(screen.effects.get(i).position.x,
							screen.effects.get(i).position.y, (screen.effects.get(i).direction * 96),
							64, frame);
				}
			}
	}

	private void drawHitEffects() {
		if (screen.effects.size() > 0)
			for (int i = 0; i < screen.effects.size(); i++) {
				if (screen.effects.get(i).done)
					screen.effects.remove(i);
				else
				{
					// update() runs before drawing. Each type then opens a batch on the texture
					// its frames come from: soundPool.textures[0] for punch and guard, [1] for the
					// super effects, [2] for sword.
					screen.effects.get(i).update();
					if (screen.effects.get(i).type == 2) {
					/* Punch Hit Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[0]);
						TextureRegion frame;
						// Variants 0 to 2 are handled. Any other leaves frame null, so nothing is
						// drawn, but the batch is still begun and ended.
						if (screen.effects.get(i).variant == 0)
							frame = game.soundPool
									.getAnimation("vfxpunch1")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 1)
							frame = game.soundPool
									.getAnimation("vfxpunch2")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 2)
							frame = game.soundPool
									.getAnimation("vfxpunch3")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else
							frame = null;
						// The variant 1 punch is mirrored against the effect's direction by
						// negating the width.
						if (frame != null) {
							if (screen.effects.get(i).variant == 1)
								game.fpsCounter.drawSprite(
										screen.effects.get(i).position.x,
										screen.effects.get(i).position.y, -frame.width
												* screen.effects.get(i).direction,
										frame.height, frame);
							else
								game.fpsCounter.drawSprite(
										screen.effects.get(i).position.x,
										screen.effects.get(i).position.y, frame.width
												* screen.effects.get(i).direction,
										frame.height, frame);
						}
						game.fpsCounter.endBatch();
					} else if (screen.effects.get(i).type == 3) {
					/* Sword Hit Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[2]);
						TextureRegion frame;
						if (screen.effects.get(i).variant == 0)
							frame = game.soundPool
									.getAnimation("vfxsword1")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 1)
							frame = game.soundPool
									.getAnimation("vfxsword2")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 2)
							frame = game.soundPool
									.getAnimation("vfxsword3")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 3)
							frame = game.soundPool
									.getAnimation("vfxsword4")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else
							frame = null;

						if (frame != null) {
							// The variant 1 sword frame is drawn 20 units lower.
							if (screen.effects.get(i).variant == 1)
								game.fpsCounter.drawSprite(
										screen.effects.get(i).position.x,
										screen.effects.get(i).position.y - 20,
										frame.width * screen.effects.get(i).direction,
										frame.height, frame);
							else
								game.fpsCounter.drawSprite(
										screen.effects.get(i).position.x,
										screen.effects.get(i).position.y, frame.width
												* screen.effects.get(i).direction,
										frame.height, frame);
						}
						game.fpsCounter.endBatch();
					} else if (screen.effects.get(i).type == 4) {
					/* Guard Hit Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[0]);
						TextureRegion frame;
						if (screen.effects.get(i).variant == 0)
							frame = game.soundPool
									.getAnimation("vfxguardhit1")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 1)
							frame = game.soundPool
									.getAnimation("vfxguardhit2")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else
							frame = null;
						if (frame != null)
							game.fpsCounter.drawSprite(
									screen.effects.get(i).position.x,
									screen.effects.get(i).position.y, frame.width
											* screen.effects.get(i).direction,
									frame.height, frame);
						game.fpsCounter.endBatch();
					} else if (screen.effects.get(i).type == 5) {
					/* Dust Hit Effect */
						TextureRegion frame = GameAssets.dustAnimation
								.getEffectFrame(
										screen.deltaTime,
										screen.effects.get(i));
						game.fpsCounter
								.beginBatch(frame.texture);
						game.fpsCounter.drawSprite(
								screen.effects.get(i).position.x,
								screen.effects.get(i).position.y, frame.width * 1.25f,
								frame.height * 1.25f, frame);
						game.fpsCounter.endBatch();
					} else if (screen.effects.get(i).type == 6) {
					/* Super Attack Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[1]);
						TextureRegion frame = game.soundPool
								.getAnimation("vfxsuperhit")
								.getEffectFrame(screen.deltaTime,
										screen.effects.get(i));
						game.fpsCounter.drawSprite(
								screen.effects.get(i).position.x,
								screen.effects.get(i).position.y, frame.width
										* screen.effects.get(i).direction, frame.height, frame);
						game.fpsCounter.endBatch();
					} else if (screen.effects.get(i).type == 7) {
					/* Super Punch Effect */
						game.fpsCounter
								.beginBatch(game.soundPool.textures[1]);
						TextureRegion frame;
						if (screen.effects.get(i).variant == 0)
							frame = game.soundPool
									.getAnimation("vfxsuperpunch1")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 1)
							frame = game.soundPool
									.getAnimation("vfxsuperpunch2")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else if (screen.effects.get(i).variant == 2)
							frame = game.soundPool
									.getAnimation("vfxsuperpunch3")
									.getEffectFrame(
											screen.deltaTime,
											screen.effects.get(i));
						else
							frame = null;

						if (frame != null)
							game.fpsCounter.drawSprite(
									screen.effects.get(i).position.x,
									screen.effects.get(i).position.y, frame.width
											* screen.effects.get(i).direction, frame.height, frame);
						game.fpsCounter.endBatch();
					}
				}
			}
	}

	/**
	 * Same timing as updateLoseTitle, with the "you_win" title.
	 */
	private void updateWinTitle(float duration) {
		timer += duration;
		updateTitleGrow(duration);
		if (timer <= 2) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 393 + titleGrow,
					73 + titleGrow, game.layerHandler
							.getRegion("thats_enough_title"));
		} else if (timer <= 4) {
			game.fpsCounter.drawSprite(texture.position.x
					- 240 + 240, 160, 232 + titleGrow,
					63 + titleGrow, game.layerHandler
							.getRegion("you_win_title"));
		} else
			finished2 = true;
	}

	/**
	 * farX grows by 20 and panelRight by 12 per tick until farX is 0. farX must start at zero or
	 * at a negative multiple of 20. The result text only appears at farX 0.
	 */
	private void updateResultAnimation(float duration) {
		timer += duration;
		if (timer >= 0.01) {
			timer = 0;

			if (farX != 0) {
				farX += 20;
				panelRight += 12;
			}
		}
	}

	private void updateCamera() {
		if (texture.position.x != (screen.getPlayer().position.x + screen.getOpponent().position.x) / 2) {
			// The camera only follows while the fighters are closer than 480 minus half of each
			// width minus 20. With two 60-wide fighters that limit is 400. Beyond it the view
			// holds still.
			if (Math.abs(screen.getPlayer().position.x
					- screen.getOpponent().position.x) < (480 - screen.getPlayer().width / 2.0f)
					- screen.getOpponent().width / 2.0f - 20) {
				if (Math.abs((screen.getPlayer().position.x + screen.getOpponent().position.x) / 2
						- texture.position.x) > 10) {
					// Each moveCameraTowards call adds the frame time again. At frame times of
					// 0.01 s or more the camera therefore moves up to 3 units per frame toward the
					// midpoint. Within 10 units it snaps to the midpoint instead.
					moveCameraTowards(screen.deltaTime, (screen.getPlayer().position.x
							+ screen.getOpponent().position.x) / 2);

					moveCameraTowards(screen.deltaTime, (screen.getPlayer().position.x
							+ screen.getOpponent().position.x) / 2);
					moveCameraTowards(screen.deltaTime, (screen.getPlayer().position.x
							+ screen.getOpponent().position.x) / 2);
				} else
					texture.position.x = (screen.getPlayer().position.x
							+ screen.getOpponent().position.x) / 2;
				if (texture.position.x - 240 < GameActor.minX)
					texture.position.x = GameActor.minX
							+ 240;
				if (texture.position.x + 240 > GameActor.maxY)
					texture.position.x = GameActor.maxY
							- 240;
				// cameraX and maxX publish the view's left and right edges, centre minus and plus
				// 240, for GameActor. drawSpotlight reads both.
				GameActor.cameraX = texture.position.x
						- 240;
				GameActor.maxX = texture.position.x
						+ 240;
			}
		}
		// Called every frame, even when the position did not change.
		texture.begin();
	}

	/**
	 * One grow step per 0.01 s tick while titleGrow is non-zero. It has to start negative to count
	 * up to 0.
	 */
	private void updateTitleGrow(float duration) {
		titleTimer += duration;
		if (titleTimer >= 0.01) {
			if (titleGrow != 0)
				titleGrow += 1;
			titleTimer = 0;
		}
	}

	/**
	 * Shrinks the confirm dialog by 12 on scaleX and 7 on scaleY per 0.01 s tick until scaleX is
	 * 0. scaleX must therefore start at a multiple of 12. The timer field is shared with the other
	 * timed animations.
	 */
	private void updateHitPauseCounter(float duration) {
		timer += duration;
		if (timer >= 0.01) {
			timer = 0;
			if (scaleX != 0) {
				scaleX -= 12;
				scaleY -= 7;
			}
		}
	}

	/**
	 * Advances the intro fill for one fighter. The timers only run while not paused. Each 0.01 s
	 * tick adds 2 health, up to health, and 1 energy, up to 114. Teleports rise by one per 0.4 s,
	 * up to 4. Because health fills in steps of 2, an odd gap ends 1 above health.
	 */
	private void updatePlayerMeters(HeroActor character,
									float duration) {
		if (screen.paused == false) {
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
	 * Raises playerAssistCharge by 5 per second, capped at 10, so it fills in 2 s. Nothing changes
	 * while paused.
	 */
	private void updateSuperMeter(float duration) {
		if (screen.paused == false) {
			screen.playerAssistCharge += duration * 5;
			if (screen.playerAssistCharge > 10)
				screen.playerAssistCharge = 10;
		}
	}

	/**
	 * Same as updateSuperMeter, for opponentAssistCharge.
	 */
	private void updateUltimateMeter(float duration) {
		if (screen.paused == false) {
			screen.opponentAssistCharge += duration * 5;
			if (screen.opponentAssistCharge > 10)
				screen.opponentAssistCharge = 10;
		}
	}

	/**
	 * Grows zoomLevel by one per 0.01 s tick, up to 8, and returns it. present sets it back to 0
	 * when no button is held.
	 */
	private float nextAnimFrame(float duration) {
		offsetY += duration;
		if (offsetY >= 0.01) {
			if (zoomLevel < 8)
				zoomLevel++;
			offsetY = 0;
		}

		return zoomLevel;

	}

	/**
	 * Moves the camera 1 unit toward flag per 0.01 s tick. Frame time beyond 0.01 is dropped, so a
	 * single call never moves more than 1 unit.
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
	 * zoom is how far the banner sits below its resting place, from 0 (shown) to 80 (out of view),
	 * changing by 2 per tick. It must stay even so the == 0 and != 80 checks are hit.
	 */
	private float updateMissionOffset(float duration) {
		delay += duration;
		if (delay >= 0.01) {
			if (zoom > 0 && stage.missionBannerVisible)
				zoom -= 2;
			if (zoom < 80 && !stage.missionBannerVisible)
				zoom += 2;
			// At rest with the banner visible, delay is not reset, so it keeps summing frame time.
			// After 3 s the banner starts to slide away. In every other case delay is cleared each
			// tick.
			if (zoom == 0) {
				if (stage.missionBannerVisible) {
					if (delay > 3)
						stage.missionBannerVisible = false;
				} else
					delay = 0;
			} else
				delay = 0;
		}
		return zoom;
	}

	/**
	 * Shrinks bonusSize by 5 per 0.01 s tick until it is 0, and returns it for the badge size.
	 */
	private float updateBonusCountdown(float duration) {
		bonusTimer += duration;
		if (bonusTimer >= 0.01) {
			if (bonusSize != 0)
				bonusSize -= 5;
			bonusTimer = 0;
		}
		return bonusSize;
	}

	private String toOnOff(boolean value) {
		if (value)
			return "on";
		else
			return "off";
	}

	/**
	 * Per tick, menuWidthOffset changes by 10 and menuHeightOffset by 8. They grow toward 0 while
	 * opening and shrink toward -100 while menuClosing. From -100/-80 both arrive in 10 ticks. The
	 * width must stay a multiple of 10 so it lands exactly on 0 or -100.
	 */
	private void updateMenuAnimation(float duration) {
		timer += duration;
		if (timer >= 0.01) {
			timer = 0;
			if (menuWidthOffset != 0 && menuClosing == false) {
				menuWidthOffset += 10;
				menuHeightOffset += 8;
			}

			if (menuClosing && menuWidthOffset != -100) {
				menuWidthOffset -= 10;
				menuHeightOffset -= 8;
			}

			// Reaching -100 ends the close and sets menuClosed.
			if (menuWidthOffset == -100) {
				menuClosing = false;
				menuClosed = true;
			}
		}
	}

	private void drawQuitDialog(float duration) {
		updateHitPauseCounter(duration);

		if (scaleX == 0)
			game.fpsCounter.drawSprite(
					texture.position.x - 240 + 240,
					160, 180, 100, game.layerHandler
							.getRegion("menu_bg"));
		else
			game.fpsCounter.drawSprite(texture.position.x - 240 + 240,
					160, scaleX + 180, scaleY + 100,
					game.layerHandler.getRegion("menu_bg"));
	}

	private void drawConfirmDialog() {
		// The text waits until the dialog has finished shrinking.
		if (scaleX == 0) {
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

	private void drawBackground() {
		// The background animation is keyed to the player's stateTime. Its 840-wide frame is
		// centred at 240 plus backgroundX in world space and drawn in its own batch.
		TextureRegion frame = screen.background.animation
				.getKeyFrame(screen.getPlayer().stateTime);

		game.fpsCounter.beginBatch(
				screen.background.texture);

		game.fpsCounter.drawSprite(240 + screen.backgroundX,
				screen.backgroundY + 160, 840, 320, frame);

		game.fpsCounter.endBatch();
	}

	/**
	 * Draws one fighter's on-screen controls, each at its GameSettings position relative to the
	 * view's left edge and scaled by its own setting. Layout 0 uses separate buttons; any other
	 * layout uses a d-pad and an action pad. Guard shows only when canGuard is set, ultimate from
	 * 80 energy, and super from 40.
	 */
	private void drawControls(HeroActor character, float duration) {
		game.fpsCounter.drawSprite(
				texture.position.x - 240 + 240, 284, 32, 32,
				game.layerHandler.getRegion("pause_btn"));

		if (GameSettings.buttonLayout == 0) {

			if (screen.getPressedButton(character) == 1) {
				// nextAnimFrame in the width argument advances zoomLevel before the height
				// argument reads it, so both grow together. zoomLevel climbs from 0 to 8, one step
				// per 0.01 s tick, and present resets it to 0 when no button is held. A pressed
				// 64x32 button therefore starts at 62x30 and settles at 70x38, times its scale.
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.leftBtnX,
						GameSettings.leftBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.leftBtnSize,
						(32 + (zoomLevel - 2))
								* GameSettings.leftBtnSize, game.layerHandler
								.getRegion("left_btn"));
			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.leftBtnX,
						GameSettings.leftBtnY,
						64 * GameSettings.leftBtnSize, 32
								* GameSettings.leftBtnSize, game.layerHandler
								.getRegion("left_btn"));

			if (screen.getPressedButton(character) == 10) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.upBtnX,
						GameSettings.upBtnY,
						(32 + (nextAnimFrame(duration) - 2))
								* GameSettings.upBtnSize,
						(32 + (zoomLevel - 2))
								* GameSettings.upBtnSize, game.layerHandler
								.getRegion("up_btn"));
			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.upBtnX,
						GameSettings.upBtnY,
						32 * GameSettings.upBtnSize, 32
								* GameSettings.upBtnSize,
						game.layerHandler.getRegion("up_btn"));

			if (screen.getPressedButton(character) == 2) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.rightBtnX,
						GameSettings.rightBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.rightBtnSize,
						(32 + (zoomLevel - 2))
								* GameSettings.rightBtnSize, game.layerHandler
								.getRegion("right_btn"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.rightBtnX,
						GameSettings.rightBtnY, 64
								* GameSettings.rightBtnSize, 32
								* GameSettings.rightBtnSize,
						game.layerHandler.getRegion("right_btn"));

			if (character.canGuard) {
				if (screen.getPressedButton(character) == 4) {
					game.fpsCounter.drawSprite(
							texture.position.x - 240 + GameSettings.guardBtnX,
							GameSettings.guardBtnY,
							(64 + (nextAnimFrame(duration) - 2))
									* GameSettings.guardBtnSize,
							(32 + (zoomLevel - 2))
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

			if (screen.getPressedButton(character) == 3) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.chargeBtnX,
						GameSettings.chargeBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.chargeBtnSize,
						(32 + (zoomLevel - 2))
								* GameSettings.chargeBtnSize, game.layerHandler
								.getRegion("charge_btn"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.chargeBtnX,
						GameSettings.chargeBtnY, 64
								* GameSettings.chargeBtnSize, 32
								* GameSettings.chargeBtnSize,
						game.layerHandler.getRegion("charge_btn"));

			if (screen.getPressedButton(character) == 5) {
				game.fpsCounter.drawSprite(
						(texture.position.x - 240)
								+ GameSettings.attackBtnX,
								GameSettings.attackBtnY,
						(64 + (nextAnimFrame(duration) - 2))
								* GameSettings.attackBtnSize,
						(32 + (zoomLevel - 2))
								* GameSettings.attackBtnSize, game.layerHandler
								.getRegion("attack_btn"));

			} else
				game.fpsCounter.drawSprite(
						(texture.position.x - 240) + GameSettings.attackBtnX,
								GameSettings.attackBtnY, 64
								* GameSettings.attackBtnSize, 32
								* GameSettings.attackBtnSize,
						game.layerHandler.getRegion("attack_btn"));


			if (character.energy >= 80) {

				if (screen.getPressedButton(character) == 7) {
					game.fpsCounter.drawSprite(
							(texture.position.x - 240) + GameSettings.ultimateBtnX,
							GameSettings.ultimateBtnY,
							(64 + (nextAnimFrame(duration) - 2))
									* GameSettings.ultimateBtnSize,
							(32 + (zoomLevel - 2))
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

			if (character.energy >= 40) {

				if (screen.getPressedButton(character) == 6) {
					game.fpsCounter.drawSprite(
							(texture.position.x - 240) + GameSettings.superBtnX,
							GameSettings.superBtnY,
							(64 + (nextAnimFrame(duration) - 2))
									* GameSettings.superBtnSize,
							(32 + (zoomLevel - 2))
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
			// The d-pad is a single sprite, swapped for the region that matches the held
			// direction.
			if (screen.getPressedButton(character) == 1) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.dpadX,
						GameSettings.dpadY,
						80*GameSettings.dpadSize,
						60*GameSettings.dpadSize, game.layerHandler
								.getRegion("control_btns_dpad_left"));
			} else if (screen.getPressedButton(character) == 10) {

				game.fpsCounter.drawSprite(
						texture.position.x - 240 + GameSettings.dpadX,
						GameSettings.dpadY,
						80*GameSettings.dpadSize,
						60*GameSettings.dpadSize, game.layerHandler
								.getRegion("control_btns_dpad_up"));
			} else if (screen.getPressedButton(character) == 2) {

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

			if (screen.getPressedButton(character) == 5) {
				// In this layout the grow is added after scaling, so a pressed 40-unit action
				// button gains up to 8 units whatever actionPadScale is.
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38),
						GameSettings.gpadY,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + zoomLevel, game.layerHandler
								.getRegion("control_btns_b"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38),
						GameSettings.gpadY,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_b_t"));

			if (screen.getPressedButton(character) == 3) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY,
						GameSettings.gpadSize*32 + nextAnimFrame(duration),
						GameSettings.gpadSize*32 + zoomLevel, game.layerHandler
								.getRegion("control_btns_charge"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY,
						32*GameSettings.gpadSize,
						32*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_charge_t"));


			if (screen.getPressedButton(character) == 4) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY - 39*GameSettings.gpadSize,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + zoomLevel, game.layerHandler
								.getRegion("control_btns_a"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY - 39*GameSettings.gpadSize,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_a_t"));

			if (screen.getPressedButton(character) == 6) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37),
						GameSettings.gpadY,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + zoomLevel, game.layerHandler
								.getRegion("control_btns_x"));

			} else
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37),
						GameSettings.gpadY,
						40*GameSettings.gpadSize,
						40*GameSettings.gpadSize, game.layerHandler
								.getRegion("control_btns_x_t"));

			if (screen.getPressedButton(character) == 7) {
				game.fpsCounter.drawSprite(
						texture.position.x - 240 + (GameSettings.gpadX),
						GameSettings.gpadY + 37*GameSettings.gpadSize,
						GameSettings.gpadSize*40 + nextAnimFrame(duration),
						GameSettings.gpadSize*40 + zoomLevel, game.layerHandler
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

	private void drawControlsForFighter(float duration) {
		drawControls(screen.getPlayer(),
				duration);
	}

	private void drawLargeMenuBackground() {
		{
			game.fpsCounter.drawSprite(texture.position.x - 240 + 240,
					160, (350), (170),
					game.layerHandler.getRegion("menu_bg"));
		}
	}

	private void drawCpuSettings() {
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCenteredText("CPU Settings:", texture.position.x
				- 240 + 240, 210);
		GameAssets.font30.flush();
		GameAssets.font20.setColor(1, 1, 1, 1);

		GameAssets.font20.drawText("Move", texture.position.x
				- 240 + 70, 183);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuMove),
				texture.position.x - 240
						+ 235,
				183);

		GameAssets.font20.drawText("Attack", texture.position.x
				- 240 + 70, 158);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuAttack),
				texture.position.x - 240
						+ 235,
				158);

		GameAssets.font20.drawText("Full Combo", texture.position.x
				- 240 + 70, 133);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuFullCombo),
				texture.position.x - 240
						+ 235,
				133);

		GameAssets.font20.drawText("Teleport", texture.position.x
				- 240 + 70, 108);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuTeleport),
				texture.position.x - 240
						+ 235,
				108);
		GameAssets.font20.drawText("Rebound Teleport", texture.position.x
				- 240 + 70, 83);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuReboundTeleport),
				texture.position.x - 240
						+ 235,
				83);

		GameAssets.font20.drawText("Guard", texture.position.x
				- 240 + 245, 183);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuGuard),
				texture.position.x - 240
						+ 410,
				183);
		GameAssets.font20.drawText("Charge", texture.position.x
				- 240 + 245, 158);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuCharge),
				texture.position.x - 240
						+ 410,
				158);
		GameAssets.font20.drawText("Super Attack", texture.position.x
				- 240 + 245, 133);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuSuperAttack),
				texture.position.x - 240
						+ 410,
				133);
		GameAssets.font20.drawText("Ultimate Attack", texture.position.x
				- 240 + 245, 108);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuUltimateAttack),
				texture.position.x - 240
						+ 410,
				108);

		GameAssets.font20.drawText("Transform", texture.position.x
				- 240 + 245, 83);

		GameAssets.font20.drawRightAlignedText(toOnOff(screen.cpuTransform),
				texture.position.x - 240
						+ 410,
				83);

		GameAssets.font20.flush();
	}

	/**
	 * positions and balls are read at the same index, so each positions list must be at least as
	 * long as its balls list.
	 */
	private void drawChatBalls() {
		if (screen.playerBalls.balls.size() > 0
				|| screen.opponentBalls.balls.size() > 0) {
			for (int i = 0; i < screen.playerBalls.balls.size(); i++) {
				game.fpsCounter.drawRotatedSprite(
						screen.playerBalls.positions
								.get(i).x,
						screen.playerBalls.positions
								.get(i).y, screen.playerBalls.balls
								.get(i).size,
						screen.playerBalls.balls
								.get(i).size,
						screen.playerBalls.balls
								.get(i).angle,
						game.layerHandler
								.getRegion("chatic_ball"));
			}

			for (int i = 0; i < screen.opponentBalls.balls.size(); i++) {
				game.fpsCounter.drawRotatedSprite(
						screen.opponentBalls.positions.get(i).x,
						screen.opponentBalls.positions.get(i).y, screen.opponentBalls.balls
								.get(i).size,
						screen.opponentBalls.balls
								.get(i).size,
						screen.opponentBalls.balls
								.get(i).angle,
						game.layerHandler
								.getRegion("chatic_ball"));
			}
		}
	}

	private void drawComboCounter() {
		if (screen.getPlayer().comboHits > 0) {

			GameAssets.font30.setColor(1, 0.97f, 0, 1);

			if (screen.getPlayer().comboHits == 1)
				GameAssets.font30.drawText("Hit", texture.position.x
						- 240 + 90, 175);
			else
				GameAssets.font30.drawText("Hits!", texture.position.x
						- 240 + 90, 180);

			GameAssets.font30.flush();

			// Green falls by 0.03 per hit, so the number shifts from yellow toward red and is
			// fully red from 34 hits.
			GameAssets.font90.setColor(1, 1
					- (((screen.getPlayer().comboHits) / 100.0f) * 3), 0, 1);

			// The y position is 170 minus comboOffset.
			GameAssets.font90.drawRightAlignedText(
					"" + screen.getPlayer().comboHits, texture.position.x
							- 240 + 85, 320
							- (screen.getPlayer().comboOffset + 150));

			GameAssets.font90.flush();
		}
	}

	private void drawOptionsBackground() {
		game.fpsCounter.drawSprite(texture.position.x - 240 + 240, 160,
				300, 170, game.layerHandler.getRegion("menu_bg"));
	}

	private void drawComboList() {
		GameAssets.font30.setColor(1, 1, 1, 1);
		GameAssets.font30.drawCenteredText("HeroActor Combo List:", texture.position.x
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

	private void updateCharacterMotion(float duration) {
		if (screen.paused == false) {
			// entranceTimer only advances while not paused. The player's intro pose waits for it
			// to pass 1 s.
			entranceTimer += duration;
			if (screen.getPlayer().entranceX < screen.getPlayer().position.x) {
				screen.getPlayer().renderer.begin();
				screen.getPlayer().renderer.drawMoveRight(
						screen.getPlayer().entranceX,
						screen.getPlayer().position.y);
				screen.getPlayer().renderer.end();

				// The walk-in moves 3 units per frame, not per second, so its speed follows the
				// frame rate. Without walkingIn the fighter jumps straight to its standing spot.
				if (screen.getPlayer().walkingIn)
					screen.getPlayer().entranceX += 3;
				else
					screen.getPlayer().entranceX = screen.getPlayer().position.x;
			} else if (screen.getPlayer().entranceDone == false) {
				if (screen.getPlayer().showIdleIntro)
					if (!screen.getPlayer().walkingIn) {
						screen.getPlayer().renderer.begin();
						screen.getPlayer().renderer.drawIdle(
								screen.getPlayer().position.x,
								screen.getPlayer().position.y);
						screen.getPlayer().renderer.end();
					}

				if (!screen.getPlayer().walkingIn && entranceTimer > 1) {
					screen.getPlayer().showIdleIntro = false;
					screen.getPlayer().renderer.begin();
					screen.getPlayer().renderer.drawIntroPose(screen.getPlayer().position.x,
							screen.getPlayer().position.y);
					screen.getPlayer().renderer.end();
				} else if (screen.getPlayer().walkingIn) {
					screen.getPlayer().renderer.begin();
					screen.getPlayer().renderer.drawIntroPose(screen.getPlayer().position.x,
							screen.getPlayer().position.y);
					screen.getPlayer().renderer.end();
				}
			} else {
				screen.getPlayer().renderer.begin();
				screen.getPlayer().renderer.drawIdle(
						screen.getPlayer().position.x,
						screen.getPlayer().position.y);
				screen.getPlayer().renderer.end();
				screen.getPlayer().introPosing = false;
				screen.getPlayer().introTaunting = false;
				screen.getPlayer().frame = 0;
			}

			// The opponent stands idle at its spot while the player walks in. It starts its own
			// walk only once the player's entranceDone is set.
			if (screen.getOpponent().showIdleIntro
					&& !screen.getPlayer().entranceDone) {
				screen.getOpponent().renderer.begin();
				screen.getOpponent().renderer.drawIdle(
						screen.getOpponent().position.x,
						screen.getOpponent().position.y);
				screen.getOpponent().renderer.end();
			}

			if (screen.getPlayer().entranceDone) {
				if (screen.getOpponent().entranceX > screen.getOpponent().position.x) {
					screen.getOpponent().renderer.begin();
					screen.getOpponent().renderer.drawMoveLeft(
							screen.getOpponent().entranceX,
							screen.getOpponent().position.y);
					screen.getOpponent().renderer.end();

					if (screen.getOpponent().walkingIn)
						screen.getOpponent().entranceX -= 3;
					else
						screen.getOpponent().entranceX = screen.getOpponent().position.x;
				} else if (screen.getOpponent().entranceDone == false) {
					screen.getOpponent().showIdleIntro = false;
					screen.getOpponent().renderer.begin();
					screen.getOpponent().renderer.drawIntroPose(
							screen.getOpponent().position.x,
							screen.getOpponent().position.y);
					screen.getOpponent().renderer.end();
				} else {
					screen.getOpponent().renderer.begin();
					screen.getOpponent().renderer.drawIdle(
							screen.getOpponent().position.x,
							screen.getOpponent().position.y);
					screen.getOpponent().renderer.end();
					// This runs every frame while the opponent stands in its final idle, and
					// updateStartCountdown only runs while entranceTimer is 0.
					entranceTimer = 0;
					screen.getOpponent().introPosing = false;
					screen.getOpponent().introTaunting = false;
					screen.getOpponent().frame = 0;
				}
			}
		}

	}

	/* The following methods does the drawing for the different menus */
	public void presentPaused() {
		drawControlsForFighter(screen.deltaTime);
		if (screen.showConfirm) {
			// The confirm dialog parks the pause menu at -100/-80, so the menu opens again from
			// 200x90 when the dialog is left.
			if (menuWidthOffset != -100) {
				menuWidthOffset = -100;
				menuHeightOffset = -80;
			}

			drawQuitDialog(screen.deltaTime);
		} else if (screen.showComboList)
			drawOptionsBackground();
		else if (screen.showCpuSettings)
			drawLargeMenuBackground();
		else {
			// Outside the confirm dialog, scaleX/scaleY are primed at 120/70. The next confirm
			// dialog then shrinks from 300x170 to 180x100 in 10 ticks.
			if (scaleX != 120) {
				scaleX = 120;
				scaleY = 70;
			}
			drawMenuBackground(screen.deltaTime);
		}
		if (stage.showMission)
			drawMissionBanner(stage.deltaTime, true);
	}

	public void presentRunning() {
		drawControlsForFighter(stage.deltaTime);
		if (stage.missionBannerVisible || zoom != 80)
			drawMissionBanner(stage.deltaTime, false);
	}

	public void presentRunningText() {
		if (stage.missionBannerVisible || zoom != 80)
			drawMissionText();
	}

	public void presentGameOver() {
		if (finished2 == false) {
			if (screen.getPlayer().defeatState == 1)
				updateLoseTitle(screen.deltaTime);
			if (screen.getOpponent().defeatState == 1)
				updateWinTitle(screen.deltaTime);

		} else
			updateResultAnimationPanel(screen.deltaTime);

		if (stage.missionBannerVisible || zoom != 80)
			drawMissionBanner(stage.deltaTime, false);
	}

	public void presentPausedText() {
		if (screen.showConfirm) {
			if (menuWidthOffset != -100) {
				menuWidthOffset = -100;
				menuHeightOffset = -80;
			}

			drawConfirmDialog();
		} else if (screen.showComboList)
			drawComboList();
		else if (screen.showCpuSettings)
			drawCpuSettings();
		else {
			if (scaleX != 120) {
				scaleX = 120;
				scaleY = 70;
			}
			drawPauseMenu();
		}

		if (stage.showMission)
			drawMissionText();
	}

	public void presentGameOverText() {
		if (finished2)
			drawResultText(stage.deltaTime);

		if (stage.missionBannerVisible || zoom != 80)
			drawMissionText();
	}

	public void presentComboCounter() {
		drawComboCounter();
	}

	/**
	 * The camera spans 480x320 world units. The HUD offsets throughout the class assume that
	 * width.
	 */
	public PlayScreen(Graphics graphics, DuelController stateM,
					  GameActivity activity) {
		game = activity;
		stage = stateM;
		screen = stateM;
		model = stateM.model;
		texture = new Camera2D(
				graphics, 480, 320);


		model.getEffectWidthA();
		model.getEffectWidthB();
		model.getEffectHeightA();
		model.getEffectHeightB();
		// Resets the view bounds that GameActor reads to the initial 0–480 view, before
		// updateCamera takes over.
		GameActor.cameraX = 0;
		GameActor.maxX = 480;

		// All four heroes get renderers here. dispose frees them, and resume recreates any that
		// are null.
		screen.heroA.renderer = createFighter(
				screen.heroA, stateM.model.getCharacterA(),
				stateM.model.getSkinA());

		screen.heroB.renderer = createFighter(
				screen.heroB, stateM.model.getCharacterB(),
				stateM.model.getSkinB());

		screen.heroC.renderer = createFighter(
				screen.heroC, stateM.model.getCharacterC(),
				stateM.model.getSkinC());

		screen.heroD.renderer = createFighter(
				screen.heroD, stateM.model.getCharacterD(),
				stateM.model.getSkinD());
	}

	/**
	 * Extra sheets are disposed only when the model says they exist.
	 */
	@Override
	public void dispose() {
		/* Free the used assets */

		screen.background.texture.dispose();
		screen.heroA.renderer.dispose();
		if (model.hasExtraSheetA)
			screen.heroA.extraSheet.texture.dispose();
		screen.heroB.renderer.dispose();
		if (model.hasExtraSheetB)
			screen.heroB.extraSheet.texture.dispose();

		screen.heroC.renderer.dispose();
		if (model.hasExtraSheetC)
			screen.heroC.extraSheet.texture.dispose();

		screen.heroD.renderer.dispose();
		if (model.hasExtraSheetD)
			screen.heroD.extraSheet.texture.dispose();


	}

	@Override
	public void present(GL10 gl) {
		if (screen.fightStarted)
			updateCamera();

		// zoomLevel drives the pressed-button grow in drawControls. Clearing it when nothing is
		// held makes the next press start from the smallest size.
		if (screen.getPressedButtons() == 0)
			zoomLevel = 0;

		drawBackground();

		if (screen.fightStarted) {
			// Draw order sets the layering: the fighter outside the spotlight is drawn first, then
			// the dark circle, then the spotlighted fighter over it.
			if (screen.getPlayer().spotlightActive == true) {
				drawCharacterTinted(gl, screen.getOpponent());

				if (screen.getPlayer().spotlightDone == false)
					drawSpotlight(screen.getPlayer(),
							screen.deltaTime);
				else {
					// Once the spotlight is done, the circle keeps its last step but is drawn at
					// 48 per step, 1.5 times the size it had.
					game.fpsCounter.beginBatch(
							game.layerHandler.texture);
					game.fpsCounter.drawSprite(
							screen.getPlayer().position.x,
							screen.getPlayer().position.y, step * 48, step * 48,
							game.layerHandler
									.getRegion("dark_circle_bg"));
					game.fpsCounter.endBatch();
				}
				drawCharacter(screen.getPlayer());
			} else {
				if (screen.getOpponent().spotlightActive == true) {
					drawCharacter(screen.getPlayer());

					if (screen.getOpponent().spotlightDone == false)
						drawSpotlight(screen.getOpponent(),
								screen.deltaTime);
					else {
						game.fpsCounter.beginBatch(
								game.layerHandler.texture);
						game.fpsCounter.drawSprite(
								screen.getOpponent().position.x,
								screen.getOpponent().position.y, step * 48, step * 48,
								game.layerHandler
										.getRegion("dark_circle_bg"));
						game.fpsCounter.endBatch();
					}
				} else {
					if (screen.showPlayerAssist)
						drawCharacter(screen.getPlayerAssist());

					if (screen.drawOpponentBehind)
						drawCharacterTinted(gl, screen.getOpponent());

					drawCharacter(screen.getPlayer());

				}
				// Runs for both the opponent-spotlight branch and the normal branch, so in both
				// the opponent is drawn after the player.
				drawCharacterTinted(gl, screen.getOpponent());
			}

		} else
			updateCharacterMotion(screen.deltaTime);

		// Hit effects open batches of their own, so they must come before the HUD batch is begun
		// below.
		if (GameSettings.vfxEnabled)
			drawHitEffects();

		game.fpsCounter.beginBatch(
				game.layerHandler.texture);
		drawPlayerOverlays();
		drawChatBalls();
		drawProjectilesAndEffects();

		// Both life bar methods end with the HUD batch open again. The countdown below draws its
		// titles into it.
		if (screen.fightStarted)
			drawLifeBarsFull();
		else
			drawLifeBarsCompact();

		// While paused, each fighter's frame is pinned to the value saved on the last running
		// frame, which holds the pose still. While fighting, the frames are saved every frame.
		if (screen.paused) {
			screen.getPlayer().frame = playerCounter;
			screen.getOpponent().frame = counter;
		} else if (screen.fightStarted) {
			playerCounter = screen.getPlayer().frame;
			counter = screen.getOpponent().frame;
		} else
			updateStartCountdown(screen.deltaTime);
	}

	/**
	 * Textures are reloaded on resume because the OpenGL ES context can be lost while the app is
	 * paused. Renderers are recreated only if null, with introTaunting and introPosing cleared.
	 */
	@Override
	public void resume() {
		/* Reload the used assets and recreate missing fighter renderers */
		screen.background.texture.reload();
		screen.heroA.mainSheet.texture.reload();
		if (model.hasExtraSheetA)
			screen.heroA.extraSheet.texture.reload();
		screen.heroB.mainSheet.texture.reload();
		if (model.hasExtraSheetB)
			screen.heroB.extraSheet.texture.reload();
		if (screen.heroA.renderer == null) {
			screen.heroA.renderer = createFighter(
					screen.heroA, screen.model.getCharacterA(),
					screen.model.getSkinA());

			screen.heroA.introTaunting = false;
			screen.heroA.introPosing = false;
		}
		if (screen.heroB.renderer == null) {
			screen.heroB.renderer = createFighter(
					screen.heroB, screen.model.getCharacterB(),
					screen.model.getSkinB());
			screen.heroB.introTaunting = false;
			screen.heroB.introPosing = false;
		}
		screen.heroC.mainSheet.texture.reload();
		if (model.hasExtraSheetC)
			screen.heroC.extraSheet.texture.reload();
		screen.heroD.mainSheet.texture.reload();
		if (model.hasExtraSheetD)
			screen.heroD.extraSheet.texture.reload();

		if (screen.heroC.renderer == null) {
			screen.heroC.renderer = createFighter(
					screen.heroC, screen.model.getCharacterC(),
					screen.model.getSkinC());

			screen.heroC.introTaunting = false;
			screen.heroC.introPosing = false;
		}
		if (screen.heroD.renderer == null) {
			screen.heroD.renderer = createFighter(
					screen.heroD, screen.model.getCharacterD(),
					screen.model.getSkinD());
			screen.heroD.introTaunting = false;
			screen.heroD.introPosing = false;
		}
	}

}
