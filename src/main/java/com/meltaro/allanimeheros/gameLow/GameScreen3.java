/*
 * Draws a two-fighter battle on a 480 by 320 view whose x follows the fighters: the stage
 * backdrop, fighter animations, hit and guard effects, lifebars, touch controls, intro and end
 * titles, and the pause, confirm, result and mission panels. draw() runs the main pass in a fixed
 * back-to-front order, while the render* methods are called separately to add menu backgrounds,
 * their text, overlays, end titles and the combo counter. Nearly every animation advances one
 * fixed step when its accumulated timer reaches 0.01 seconds and then sets that timer to 0, so
 * each call makes at most one step. Scene fields such as stateTimer, titleOffset, frameIndex and
 * the menu sizes are shared by several methods, and GameState.viewLeft/viewRight hold the visible
 * x range.
 */
package com.meltaro.allanimeheros.gameLow;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.framework.impl.Graphics;
import javax.microedition.khronos.opengles.GL10;

/**
 * Screen for the battle scene: the constructor prepares the camera and both fighters' animators,
 * init and update prepare textures and animators, and draw plus the render* methods turn the
 * shared match state into visuals.
 */
public class GameScreen3 extends BattleScene {

	/**
	 * Stores the game and match, takes the stage assets from stage.stage, and builds both
	 * fighters' animators up front; update() builds either animator again with the same arguments
	 * if it is later null.
	 */
	public GameScreen3(Graphics graphics, DuelBattleScene stage, GameActivity game) {
        this.game = game;
        this.match = stage;
        assets = stage.stage;
        
        // The 480 by 320 size matches the 240 and 160 centre offsets used by the draw calls; HUD x
        // values are written as camera.a.a - 240 + n, so they shift together with camera.a.a and
        // equal n when it is 240.
        this.camera = new c.b.a.b.n.b_2(graphics, 480, 320);
        
        assets.getWidth1();
        assets.getWidth2();
        assets.getHeight1();
        assets.getHeight2();
        
        // The view range starts at 0..480 because drawFadeCircle tests against it, and
        // updateCamera rewrites it only once the battle has started and its distance test passes.
        GameState.viewLeft = 0;
        GameState.viewRight = 480f;
        
        // Player 1 gets the player character and roster, player 2 the opponent ones;
        // drawOpponentState compares these same pairs to detect a mirror match.
        stage.getPlayer1().animator = createFighter(stage.getPlayer1(), stage.stage.playerCharacter(), stage.stage.playerRoster());
        stage.getPlayer2().animator = createFighter(stage.getPlayer2(), stage.stage.opponentCharacter(), stage.stage.opponentRoster());

	}

	@Override
	public void init() {
        match.backdrop.texture.b();
        match.getPlayer1().animator.reset();
        match.getPlayer2().animator.reset();
	}

	@Override
	public void draw(GL10 gl) {
		// The camera follows the fighters only after the Ready/Go intro has set battleStarted;
		// during the intro it stays where it was.
		if (match.battleStarted) updateCamera();
		// Phase 0 rewinds the press counter that advanceFrame raises to 8, so the grow effect on a
		// pressed button starts over.
		if (match.getPhase() == 0) frameIndex = 0;
		// The backdrop goes first so every later call draws over it.
		drawStage();
		
		if (match.battleStarted) {
			// Order decides layering: the fighter whose circle is active is drawn after the dark
			// circle and the other fighter before it. When player 1's circle is active the
			// opponent is drawn first; otherwise player 1 is drawn first and player 2 last.
			if (match.getPlayer1().circleActive) {
				drawOpponentState(gl);
				if (!match.getPlayer1().circleDone) {
					// While circleDone is false drawFadeCircle grows or shrinks the circle one
					// step per tick; once it is set, the else branch keeps redrawing it at
					// circleRadius * 48.
					drawFadeCircle(match.getPlayer1(), match.delta);
				} else {
					game.fpsCounter.a(game.layerHandler.a);
					game.fpsCounter.d(match.getPlayer1().position.a, match.getPlayer1().position.b, circleRadius*48, circleRadius*48, game.layerHandler.d("dark_circle_bg"));
					game.fpsCounter.e();
				}
				drawPlayerState();
			} else {
				// Player 2's circle flag is read before player 1 is drawn, and the circle then
				// opponent order mirrors the branch above.
				boolean revive = match.getPlayer2().circleActive;
				drawPlayerState();
			
				if (revive) {
					if (!match.getPlayer2().circleDone) {
						drawFadeCircle(match.getPlayer2(), match.delta);
					} else {
						game.fpsCounter.a(game.layerHandler.a);
						game.fpsCounter.d(match.getPlayer2().position.a, match.getPlayer2().position.b, circleRadius*48, circleRadius*48, game.layerHandler.d("dark_circle_bg"));
						game.fpsCounter.e();
					}
				}
				drawOpponentState(gl);
			}
		} else {
			// Before battleStarted neither per-state drawer runs; updateFightersStart plays the
			// walk-in poses instead.
			updateFightersStart(match.delta);
		}
		
		// drawHitEffects draws kinds 2 to 7 and calls update on every unfinished event; kinds 0
		// and 1 are drawn by drawCharacters whether this setting is on or not.
		if (GameConfig.vfxEnabled) drawHitEffects();
		
		// This fpsCounter.a call is paired with the first fpsCounter.e in drawHud or drawLifebars,
		// so the special effects, chi balls and character effects below are issued between them.
		game.fpsCounter.a(game.layerHandler.a);
		
		drawSpecialEffects();
		
		drawChiBalls();
		
		drawCharacters();
		// The live HUD reads current health and meters; before the battle drawLifebars shows bars
		// that fill gradually.
		if (match.battleStarted) {
			drawHud();
		} else {
			drawLifebars();
		} 
		
		// While paused both fighters' frameIndex is set back to the values recorded on the last
		// unpaused battle frame, so any change the animators make during a paused frame is undone
		// on the next one. Before the battle the unpaused branch runs the Ready/Go titles instead
		// of recording.
		if (match.paused) {
			match.getPlayer1().frameIndex = savedComboPlayer;
			match.getPlayer2().frameIndex = savedComboOpponent;
		} else {
			if (match.battleStarted) {
				savedComboPlayer = match.getPlayer1().frameIndex;
				savedComboOpponent = match.getPlayer2().frameIndex;
			} else {
				updateReadyTitle(match.delta);
			}
		}
	}
	
	/**
	 * Intro version of the HUD: bars come from displayHealth, blueCount and teleportCount, which
	 * updateMeters raises a little per tick, so they visibly fill before the fight. Player 1 is
	 * drawn on the left with fpsCounter.d and positive sizes; player 2 uses fpsCounter.c with -1
	 * and x values counted down from the right.
	 */
	private void drawLifebars() {
		updateMeters(match.getPlayer1(), match.delta);
		
		// With camera.a.a at 240 this frame is centred at x 118, y 280; every later x adds the
		// same camera.a.a - 240 term.
		game.fpsCounter.d(camera.a.a-240+118, 280, 206, 64, game.layerHandler.d("lifebar"));
		game.fpsCounter.d(camera.a.a-240+197.5f-34, 264, 13, 8, GameAssets.lifeBarRegion);
		
		
		// Four teleport slot frames 16 apart at x 92, 108, 124 and 140; the teleport points drawn
		// at 91 + 16*i sit one unit left of each slot.
		game.fpsCounter.d(camera.a.a-240+92, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.d(camera.a.a-240+108, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.d(camera.a.a-240+124, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.d(camera.a.a-240+140, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		
		game.fpsCounter.e();
		
		// The meter icon is drawn through the animator between begin and end, outside the
		// fpsCounter.a/e pair, which is reopened just after.
		match.getPlayer1().animator.begin();
		match.getPlayer1().animator.playMeterIcon(camera.a.a-240+48, 284, 1);
		match.getPlayer1().animator.end();
		
		game.fpsCounter.a(game.layerHandler.a);
		// Each health point is one column, one unit apart, from x 92; health above 114 appears as
		// green columns over the start of the bar. Example: displayHealth 150 gives takenDamage
		// 36, yellow at columns 36..113 and green at 0..35. The yellow loop stops when i equals
		// 114, so it needs displayHealth no higher than 228.
		int takenDamage = match.getPlayer1().displayHealth - 114;
		if (match.getPlayer1().displayHealth > 114) {
			for(int i = takenDamage; i != 114; i++) {
				game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_yellow_point"));
			}
			for(int i = 0; i != takenDamage; i++) {
				game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_green_point"));
			}
		} else {
			// At 114 or less only yellow columns 0..displayHealth-1 are drawn, so a value of 0
			// draws none.
			for(int i = 0; i != match.getPlayer1().displayHealth; i++) {
				game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_yellow_point"));
			}
		}

		// blueCount columns from x 87, one unit apart; updateMeters stops it at 114.
		for(int i = 0; i != match.getPlayer1().blueCount; i++) {
			game.fpsCounter.d(camera.a.a-240+87+i,268,13,12,game.layerHandler.d("lifebar_blue_point"));
		}
		
		// Points at x 91, 107, 123 and 139 for teleportCount 1 to 4, the cap updateMeters keeps.
		for(int i = 0; i != match.getPlayer1().teleportCount; i++) {
			game.fpsCounter.d(camera.a.a-240+91+(i * 16),284,9,9,game.layerHandler.d("lifebar_teleport_point"));
		}
		
		// Player 2's counters advance only after player 1's bar is drawn, with the same delta.
		updateMeters(match.getPlayer2(), match.delta);
		// The same frame mirrored: fpsCounter.c with -1 at x 360 for the right side, and
		// lifeBarRegion gets a width of -13.
		game.fpsCounter.c(camera.a.a-240+360,280,206,64,-1,game.layerHandler.d("lifebar"));
		game.fpsCounter.d(camera.a.a-240+391-80,264,-13,8, GameAssets.lifeBarRegion);
		
		game.fpsCounter.c(camera.a.a-240+341,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.c(camera.a.a-240+357,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.c(camera.a.a-240+373,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.c(camera.a.a-240+389,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		
		game.fpsCounter.e();
		
		match.getPlayer2().animator.begin();
		match.getPlayer2().animator.playMeterIcon(camera.a.a-240+431, 284, -1);
		match.getPlayer2().animator.end();
		
		game.fpsCounter.a(game.layerHandler.a);
		// Mirror of the left side counted from x 386 downward. Example: displayHealth 150 gives
		// takenDamageJ 36, green at 386..351 and yellow at 350..273. This side tests >= 114 where
		// player 1 tests > 114; at exactly 114 both paths draw 114 yellow columns.
		int takenDamageJ = match.getPlayer2().displayHealth - 114;
		if (match.getPlayer2().displayHealth >= 114) {
			for(int i = 0; i != 114-takenDamageJ; i++) {
				game.fpsCounter.c(camera.a.a-240+386-takenDamageJ-i,300,13,12,-1,
						game.layerHandler.d("lifebar_yellow_point"));
			}
			for(int i = 0; i != match.getPlayer2().displayHealth - 114; i++)  {
				game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
						game.layerHandler.d("lifebar_green_point"));
			}
		} else {
			for(int i = 0; i != match.getPlayer2().displayHealth; i++) {
				game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
						game.layerHandler.d("lifebar_yellow_point"));
			}
		}

		// blueCount columns from x 391 going left.
		for(int i = 0; i != match.getPlayer2().blueCount; i++) {
			game.fpsCounter.c(camera.a.a-240+391-i,268,13,12,-1,
					game.layerHandler.d("lifebar_blue_point"));
		}
		
		for(int i = 0; i != match.getPlayer2().teleportCount; i++) {
			game.fpsCounter.c(camera.a.a-240+390-(i * 16),284,9,9,-1,
					game.layerHandler.d("lifebar_teleport_point"));
		}
	}
	
	/**
	 * Battle HUD drawn from live values: health, damageTrail, meter, teleports and the transform
	 * fields. Its layout matches drawLifebars, so the bars stay in place when battleStarted
	 * becomes true.
	 */
	private void drawHud() {
		game.fpsCounter.d(camera.a.a-240+118, 280, 206, 64, game.layerHandler.d("lifebar"));
		game.fpsCounter.d(camera.a.a-240+197.5f-34, 264, 13, 8, GameAssets.lifeBarRegion);
		
		game.fpsCounter.d(camera.a.a-240+92, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.d(camera.a.a-240+108, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.d(camera.a.a-240+124, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.d(camera.a.a-240+140, 280, 24, 24, game.layerHandler.d("lifebar_teleport"));
		
		game.fpsCounter.e();
		
		match.getPlayer1().animator.begin();
		match.getPlayer1().animator.playMeterIcon(camera.a.a-240+48, 284, 1);
		match.getPlayer1().animator.end();
		
		game.fpsCounter.a(game.layerHandler.a);
		// red points show the damage trail behind the current health
		int overflowDamage = match.getPlayer1().damageTrail + match.getPlayer1().health - 114;
		// visibleDamage works out to 114 - health, the room between current health and column 114.
		// Example: health 100 and damageTrail 30 give overflowDamage 16 and visibleDamage 14, so
		// red fills columns 100..113, yellow 0..99, and the last 16 trail points are drawn red
		// again over columns 0..15.
		int visibleDamage = match.getPlayer1().damageTrail - overflowDamage;
		// Health past 114: yellow fills columns extra..113, red covers 0..overflowDamage-1, then
		// green covers 0..extra-1 on top. Example: health 150 and trail 10 give extra 36 and
		// overflowDamage 46, so red shows only at columns 36..45.
		if (match.getPlayer1().health >= 114) {
			int extra = match.getPlayer1().health - 114;
			for(int i = 0; i != 114 - extra; i++) {
				game.fpsCounter.d(camera.a.a-240+92+extra+i,300,13,12,game.layerHandler.d("lifebar_yellow_point"));
			}
			if (match.getPlayer1().damageTrail > 0) {
				for(int i = 0; i < overflowDamage; i++) {
					game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_red_point"));
				}
			}
			for(int i = 0; i != match.getPlayer1().health - 114; i++) {
				game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_green_point"));
			}
		} else {
			if (match.getPlayer1().damageTrail > 0) {
				// When the trail fits below column 114, red runs from health to health + trail -
				// 1; health 60 and trail 20 give red at 60..79 beside yellow 0..59.
				if (match.getPlayer1().damageTrail + match.getPlayer1().health <= 114) {
					for(int i = match.getPlayer1().health; i < match.getPlayer1().damageTrail + match.getPlayer1().health; i++) {
						game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_red_point"));
					}
				} else {
					for(int i = match.getPlayer1().health; i < match.getPlayer1().health + visibleDamage; i++) {
						game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_red_point"));
					}
				}
			}
			for(int i = 0; i != match.getPlayer1().health; i++) {
				game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_yellow_point"));
			}
			// Drawn after the yellow, so the part of the trail beyond column 114 appears at the
			// start of the bar over the yellow.
			if (match.getPlayer1().damageTrail + match.getPlayer1().health > 114 && match.getPlayer1().damageTrail > 0) {
				for(int i = 0; i < overflowDamage; i++) {
					game.fpsCounter.d(camera.a.a-240+92+i,300,13,12,game.layerHandler.d("lifebar_red_point"));
				}
			}
		}
		
		// While transformBarY is not 0, updateTransformBar is called each frame and the bar is
		// drawn at 256 + transformBarY; once it is 0 the block below draws it at 256.
		if (match.getPlayer1().transforming && match.getPlayer1().transformBarY != 0) {
			match.getPlayer1().updateTransformBar(match.delta);
			game.fpsCounter.d(camera.a.a-240+138, match.getPlayer1().transformBarY + 256, 106, 13, game.layerHandler.d("transfrombar"));
		}
		
		// One column per meter point; drawTouchControls shows the super button from 40 and the
		// ultimate button from 80.
		for(int i = 0; i != match.getPlayer1().meter; i++) {
			game.fpsCounter.d(camera.a.a-240+87+i,268,13,12,game.layerHandler.d("lifebar_blue_point"));
		}
		
		if (match.getPlayer1().transforming || match.getPlayer1().spawned) {
			// A single mirrored point at x 92 (width -13) starts the row, then transformPoints
			// columns follow from x 101.
			if (match.getPlayer1().transformPoints > 0) {
				game.fpsCounter.d(camera.a.a-240+92,256,-13,12,game.layerHandler.d("lifebar_blue_point"));
				for(int i = 0; i != match.getPlayer1().transformPoints; i++) {
					game.fpsCounter.d(camera.a.a-240+92+9+i,256,13,12,game.layerHandler.d("lifebar_blue_point"));
				}
			}
			if (match.getPlayer1().transformBarY == 0) {
				game.fpsCounter.d(camera.a.a-240+138, match.getPlayer1().transformBarY + 256, 106, 13, game.layerHandler.d("transfrombar"));
			}
		}
		
		// Teleport points at x 91 + 16*i, one per remaining teleport.
		for(int i = 0; i != match.getPlayer1().teleports; i++) {
			game.fpsCounter.d(camera.a.a-240+91+(i * 16),284,9,9,game.layerHandler.d("lifebar_teleport_point"));
		}
		
		// The right side mirrors the left using fpsCounter.c with -1 and x counted from the right.
		game.fpsCounter.c(camera.a.a-240+360,280,206,64,-1,game.layerHandler.d("lifebar"));
		game.fpsCounter.d(camera.a.a-240+391-80,264,-13,8, GameAssets.lifeBarRegion);
		
		game.fpsCounter.c(camera.a.a-240+341,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.c(camera.a.a-240+357,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.c(camera.a.a-240+373,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		game.fpsCounter.c(camera.a.a-240+389,280, 24, 24,-1,
				game.layerHandler.d("lifebar_teleport"));
		
		game.fpsCounter.e();
		
		match.getPlayer2().animator.begin();
		match.getPlayer2().animator.playMeterIcon(camera.a.a-240+431, 284, -1);
		match.getPlayer2().animator.end();
		
		game.fpsCounter.a(game.layerHandler.a);
		// Same trail arithmetic as player 1, with column c placed at x 386 - c.
		int overflowDamageJ = match.getPlayer2().damageTrail + match.getPlayer2().health - 114;
		int visibleDamageJ = match.getPlayer2().damageTrail - overflowDamageJ;
		if (match.getPlayer2().health >= 114) {
			int extra = match.getPlayer2().health - 114;
			for(int i = 0; i != 114 - extra; i++) {
				game.fpsCounter.c(camera.a.a-240+386-extra-i,300,13,12,-1,
						game.layerHandler.d("lifebar_yellow_point"));
			}
			if (match.getPlayer2().damageTrail > 0) {
				for(int i = 0; i < overflowDamageJ; i++) {
					game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
							game.layerHandler.d("lifebar_red_point"));
				}
			}
			for(int i = 0; i != match.getPlayer2().health - 114; i++)  {
				game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
						game.layerHandler.d("lifebar_green_point"));
			}
		} else {
			if (match.getPlayer2().damageTrail > 0) {
				if (match.getPlayer2().damageTrail + match.getPlayer2().health <= 114) {
					for(int i = match.getPlayer2().health; i < match.getPlayer2().damageTrail + match.getPlayer2().health; i++) {
						game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
								game.layerHandler.d("lifebar_red_point"));
					}
				} else {
					for(int i = match.getPlayer2().health; i < match.getPlayer2().health + visibleDamageJ; i++) {
						game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
								game.layerHandler.d("lifebar_red_point"));
					}
				}
			}
			for(int i = 0; i != match.getPlayer2().health; i++) {
				game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
						game.layerHandler.d("lifebar_yellow_point"));
			}
			// Only damageTrail > 0 is tested here; when damageTrail + health is 114 or less,
			// overflowDamageJ is 0 or negative and the loop draws nothing, which matches player
			// 1's extra check.
			if (match.getPlayer2().damageTrail > 0) {
				for(int i = 0; i < overflowDamageJ; i++) {
					game.fpsCounter.c(camera.a.a-240+386-i,300,13,12,-1,
							game.layerHandler.d("lifebar_red_point"));
				}
			}
		}
		
		// Player 2's transform bar sits at x 342 and is drawn with fpsCounter.d and a positive
		// width.
		if (match.getPlayer2().transforming && match.getPlayer2().transformBarY != 0) {
			match.getPlayer2().updateTransformBar(match.delta);
			game.fpsCounter.d(camera.a.a-240+342, match.getPlayer2().transformBarY + 256, 106, 13, game.layerHandler.d("transfrombar"));
		}

		for(int i = 0; i != match.getPlayer2().meter; i++) {
			game.fpsCounter.c(camera.a.a-240+391-i,268,13,12,-1,
					game.layerHandler.d("lifebar_blue_point"));
		}
		
		if (match.getPlayer2().transforming || match.getPlayer2().spawned) {
			// Start point at x 388, then transformPoints mirrored columns from x 379 going left.
			if (match.getPlayer2().transformPoints > 0) {
				game.fpsCounter.d(camera.a.a-240+388,256,13,12,game.layerHandler.d("lifebar_blue_point"));
				for(int i = 0; i != match.getPlayer2().transformPoints; i++) {
					game.fpsCounter.d(camera.a.a-240+388-9-i,256,-13,12,game.layerHandler.d("lifebar_blue_point"));
				}
			}
			if (match.getPlayer2().transformBarY == 0) {
				game.fpsCounter.d(camera.a.a-240+342, match.getPlayer2().transformBarY + 256, 106, 13, game.layerHandler.d("transfrombar"));
			}
		}
		
		// Teleport points at x 390, 374, 358 and 342 going left.
		for(int i = 0; i != match.getPlayer2().teleports; i++) {
			game.fpsCounter.c(camera.a.a-240+390-(i * 16),284,9,9,-1,
					game.layerHandler.d("lifebar_teleport_point"));
		}
	}
		
	/**
	 * Advances the intro bar counters: each 0.01 s tick raises displayHealth by 2 toward health
	 * and blueCount by 1 up to 114, and each 0.4 s tick adds a teleport point up to 4. Because the
	 * timers are set to 0 rather than reduced, each call makes at most one step: at 60 calls per
	 * second the blue bar needs 114 calls, about 1.9 s, and the teleport points need four 0.4 s
	 * periods.
	 */
	private void updateMeters(Player fighter, float delta) {
		// The timers stop growing while paused, so the bars hold still.
		if (!match.paused) {
			fighter.healthTimer += delta;
			fighter.barTimer += delta;
		}
		if (fighter.healthTimer >= 0.01) {
			fighter.healthTimer = 0;
			// Steps of 2 mean an odd gap between displayHealth and health ends one point above
			// health.
			if (fighter.displayHealth < fighter.health) fighter.displayHealth+=2;
			if (fighter.blueCount < 114) fighter.blueCount++;
		}
		if (fighter.barTimer >= 0.4) {
			fighter.barTimer = 0;
			if (fighter.teleportCount < 4) fighter.teleportCount++;
		}
	}
	
	/**
	 * Draws the background for the current menu state and re-arms the two slide animations: the
	 * confirm branch sets menuSlideX/Y back to -100/-80 so the pause panel grows again next time,
	 * and the pause branch sets menuWidth/Height back to 120/70 so the confirm box shrinks again.
	 * renderPauseMenu draws the matching text with the same branch order.
	 */
	public void renderMenu() {
		drawPlayerControls(match.delta);
		if (match.menuOpen) {
			if (menuSlideX != -100) {
				menuSlideX = -100;
				menuSlideY = -80;
			}
			drawSlidingMenu(match.delta);
		} else if (match.showComboList) {
			drawMenuBackground();
		} else if (match.showCpuSettings) {
			drawSmallMenuBackground();
		} else {
			if (menuWidth != 120) {
	 			menuWidth = 120;
	 			menuHeight = 70;
	 		}
	 		drawMenuPanel(match.delta);
		}
 		// Passing true pins the mission panel fully open, with panelOffset set to 0, while the
 		// menu is up.
 		if (match.showMissionPanel) drawMissionPanel(match.delta, true);
	}
	
	/**
	 * CPU settings panel, 350 by 170 at screen centre.
	 */
	private void drawSmallMenuBackground() {
		game.fpsCounter.d(camera.a.a-240+240,160,350,170,game.layerHandler.d("menu_bg"));
	}
	
	/**
	 * Combo list panel, 300 by 170 at screen centre.
	 */
	private void drawMenuBackground() {
		game.fpsCounter.d(camera.a.a-240+240,160,300,170,game.layerHandler.d("menu_bg"));
	}
	
	/**
	 * Text layer for renderMenu's panels in the same branch order, so each text matches its
	 * background; confirm and pause text appear only once their slide animation has finished.
	 */
	public void renderPauseMenu() {
		if (match.menuOpen) {
			if (menuSlideX != -100) {
				menuSlideX = -100;
				menuSlideY = -80;
			}
			drawConfirmDialog();
		} else if (match.showComboList) {
			drawComboList();
		} else if (match.showCpuSettings) {
			drawCpuSettings();
		} else {
			if (menuWidth != 120) {
	 			menuWidth = 120;
	 			menuHeight = 70;
	 		}
	 		drawPauseMenu();
		}
 		if (match.showMissionPanel) drawMissionInfo();
	}
	
	/**
	 * panelOffset 80 is the rest position (the top strip at y 61 - 80 = -19), so the panel keeps
	 * being drawn until it has slid back there after the mission animation ends.
	 */
	public void renderOverlay() {
		drawPlayerControls(match.delta);
		if (match.missionAnimating || panelOffset != 80) drawMissionPanel(match.delta, false);
	}
	
	/**
	 * Same condition as renderOverlay, so the text moves with the panel.
	 */
	public void renderMessage() {
		if (match.missionAnimating || panelOffset != 80) drawMissionInfo();
	}
	
	/**
	 * Before finished2, the lose banner is drawn when player 1's phaseIndex is 1 and the win
	 * banner when player 2's is; either banner sets finished2 after 4 seconds, after which the
	 * result panel is drawn instead.
	 */
	public void renderGame() {
		if (!finished2) {
			if (match.getPlayer1().phaseIndex == 1)
				drawTitleBanner(match.delta);
			if (match.getPlayer2().phaseIndex == 1)
				drawWinTitle(match.delta);
		} else drawResultTitle(match.delta);
		if (match.missionAnimating || panelOffset != 80) drawMissionPanel(match.delta, false);
	}

	/**
	 * Text for the result panel, drawn only once the banners have finished.
	 */
	public void renderResultScreen() {
		if (finished2) drawResultScreen(match.delta);
		if (match.missionAnimating || panelOffset != 80) drawMissionInfo();
	}
	
	/**
	 * Combo counter text, drawn as its own layer.
	 */
	public void renderHitCounter() {
		drawHitCounter();
	}
	
	/**
	 * The backdrop frame is chosen by player 1's charIndex and drawn 840 wide, centred at 240 +
	 * offsetX and 160 + offsetY, wider than the 480-unit view.
	 */
	private void drawStage() {
		c.b.a.b.n.h background = match.backdrop.frames.c(match.getPlayer1().charIndex);
		game.fpsCounter.a(match.backdrop.texture);
		
		game.fpsCounter.d(240 + match.offsetX, match.offsetY + 160,840,320, background);
		
		game.fpsCounter.e();
	}
	
	/**
	 * Animates the dark circle around a fighter one step per 0.01 s tick. For a fighter that is
	 * not spawned the radius grows by one until half the circle, circleRadius*16, reaches past
	 * both edges of the view; for a spawned fighter it shrinks to 0. Either end sets circleDone,
	 * after which draw() redraws it at a fixed size.
	 */
	private void drawFadeCircle(Player fighter, float delta) {
		circleTimer += delta;
		
		if (circleTimer >= 0.01) {
			circleTimer = 0;
			if (!fighter.spawned) {
				
				game.fpsCounter.a(game.layerHandler.a);
				game.fpsCounter.d(fighter.position.a, fighter.position.b, circleRadius*32, circleRadius*32, game.layerHandler.d("dark_circle_bg"));
				game.fpsCounter.e();
				
		        // Example with integer radii: a fighter at x 240 in view 0..480 needs
		        // circleRadius*16 > 240, first true at radius 16 (256), which sets circleDone and
		        // still raises the radius to 17.
		        if (circleRadius*32/2 > fighter.position.a - GameState.viewLeft
		        		&& circleRadius*32/2 > GameState.viewRight - fighter.position.a) {
		        	fighter.circleDone = true;
		        }
		        
		        circleRadius++;
			} else {
				game.fpsCounter.a(game.layerHandler.a);
				game.fpsCounter.d(fighter.position.a, fighter.position.b, circleRadius*32, circleRadius*32, game.layerHandler.d("dark_circle_bg"));
				game.fpsCounter.e();
				
				// The circle at radius 0 is drawn once more before circleDone is set, and the
				// radius does not go below 0 here.
				if (circleRadius <= 0) {
					fighter.circleDone = true;
					return;
				}
				
				circleRadius--;
			}
		}
	}
	
	/**
	 * Draws hitEvents of kinds 2 to 7: each unfinished event gets update, then its kind picks
	 * which soundPool.a entry goes to fpsCounter.a and its variant picks the name passed to
	 * soundPool.b, whose k call with delta and the event gives the frame. Finished events are
	 * removed and the index stepped back so the following event is not skipped.
	 */
	private void drawHitEffects() {
	     if (match.hitEvents.size() > 0) {
	            for (int i1 = 0; i1 < match.hitEvents.size(); i1++) {
	                if (match.hitEvents.get(i1).finished) {
	                	match.hitEvents.remove(i1--);
	                } else {
	                    c.b.a.b.n.h currentFrame = null;
	                    
	                    // update runs for every unfinished event, including kinds 0 and 1, which
	                    // then leave through continue and are drawn by drawCharacters.
	                    match.hitEvents.get(i1).update();
	                    
	                    // Kinds 2 and 4 use soundPool.a[0], kind 3 uses a[2], kinds 6 and 7 use
	                    // a[1]; a variant that is not listed draws nothing but still reaches the
	                    // closing fpsCounter.e.
	                    if (match.hitEvents.get(i1).kind == 2) {
	                    	game.fpsCounter.a(game.soundPool.a[0]);
	                    	if (match.hitEvents.get(i1).variant == 0) {
	                    		currentFrame = game.soundPool.b("vfxpunch1").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 1) {
	                    		currentFrame = game.soundPool.b("vfxpunch2").k(match.delta, match.hitEvents.get(i1));
	                    		// This variant passes a negative width, mirroring it against the
	                    		// other punch variants.
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, -currentFrame.e * match.hitEvents.get(i1).scale, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 2) {
	                    		currentFrame = game.soundPool.b("vfxpunch3").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	}
	                    } else if (match.hitEvents.get(i1).kind == 3) {
	                    	game.fpsCounter.a(game.soundPool.a[2]);
	                    	if (match.hitEvents.get(i1).variant == 0) {
	                    		currentFrame = game.soundPool.b("vfxsword1").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 1) {
	                    		currentFrame = game.soundPool.b("vfxsword2").k(match.delta, match.hitEvents.get(i1));
	                    		// The second sword variant is drawn 20 units below the event
	                    		// position.
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y - 20, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 2) {
	                    		currentFrame = game.soundPool.b("vfxsword3").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 3) {
	                    		currentFrame = game.soundPool.b("vfxsword4").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	}
	                    } else if (match.hitEvents.get(i1).kind == 4) {
	                    	game.fpsCounter.a(game.soundPool.a[0]);
	                    	if (match.hitEvents.get(i1).variant == 0) {
	                    		currentFrame = game.soundPool.b("vfxguardhit1").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 1) {
	                    		currentFrame = game.soundPool.b("vfxguardhit2").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	}
	                    } else if (match.hitEvents.get(i1).kind == 5) {
	                    	// Kind 5 takes its frames from GameAssets.specialHitEffect and hands
	                    	// the frame's own g to fpsCounter.a; it is scaled by 1.25 on both axes
	                    	// and ignores the event's scale.
	                    	currentFrame = GameAssets.specialHitEffect.k(match.delta, match.hitEvents.get(i1));
	                    	game.fpsCounter.a(currentFrame.g);
	                    	
	                    	game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, currentFrame.e * 1.25f, currentFrame.f * 1.25f, currentFrame);
	                    } else if (match.hitEvents.get(i1).kind == 6) {
	                    	game.fpsCounter.a(game.soundPool.a[1]);

	                    	currentFrame = game.soundPool.b("vfxsuperhit").k(match.delta, match.hitEvents.get(i1));
	                    	
	                    	game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, currentFrame.e * match.hitEvents.get(i1).scale, currentFrame.f, currentFrame);
	                    } else if (match.hitEvents.get(i1).kind == 7) {
	                    	game.fpsCounter.a(game.soundPool.a[1]);

	                    	if (match.hitEvents.get(i1).variant == 0) {
	                    		currentFrame = game.soundPool.b("vfxsuperpunch1").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 1) {
	                    		currentFrame = game.soundPool.b("vfxsuperpunch2").k(match.delta, match.hitEvents.get(i1));
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	} else if (match.hitEvents.get(i1).variant == 2) {
	                    		currentFrame = game.soundPool.b("vfxsuperpunch3").k(match.delta, match.hitEvents.get(i1));	                    		
	                    		game.fpsCounter.d(match.hitEvents.get(i1).position.x, match.hitEvents.get(i1).position.y, match.hitEvents.get(i1).scale * currentFrame.e, currentFrame.f, currentFrame);
	                    	}
	                    } else continue;
	                    game.fpsCounter.e();
	                }
	            }
	        }
	}
	
	/**
	 * Only player 1's controls are drawn.
	 */
	private void drawPlayerControls(float delta) {
		drawTouchControls(match.getPlayer1(), delta);
	}

	/**
	 * Draws the pause button and player 1's buttons for the chosen layout. The pressed button,
	 * from getPressedControl (1 left, 10 up, 2 right, 4 guard, 3 charge, 5 attack, 7 ultimate, 6
	 * super), grows as advanceFrame raises frameIndex from 0 to 8; the others are drawn at base
	 * size times their GameConfig scale.
	 */
	private void drawTouchControls(Player fighter, float delta) {
		game.fpsCounter.d(camera.a.a-240+240, 284, 32, 32, game.layerHandler.d("pause_btn"));
		
		if (GameConfig.buttonLayout == 0) {
			if (match.getPressedControl(fighter) == 1) {
				// Pressed size is (frameIndex - 2 + base) times the scale: with a 64 by 32 base,
				// frameIndex 0 gives 62 by 30 and frameIndex 8 gives 70 by 38. advanceFrame is
				// called for the width, and the height reads the frameIndex it has just set.
				game.fpsCounter.d(camera.a.a-240+GameConfig.leftBtnX,GameConfig.leftBtnY,(advanceFrame(delta)-2+64)*GameConfig.leftBtnSize, (frameIndex-2+32)*GameConfig.leftBtnSize, game.layerHandler.d("left_btn"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.leftBtnX,GameConfig.leftBtnY, 64 * GameConfig.leftBtnSize, 32 * GameConfig.leftBtnSize, game.layerHandler.d("left_btn"));
			
			if (match.getPressedControl(fighter) == 10) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.upBtnX,GameConfig.upBtnY,(advanceFrame(delta)-2+32)*GameConfig.upBtnSize, (frameIndex-2+32)*GameConfig.upBtnSize, game.layerHandler.d("up_btn"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.upBtnX,GameConfig.upBtnY, 32*GameConfig.upBtnSize, 32*GameConfig.upBtnSize, game.layerHandler.d("up_btn"));
			
			if (match.getPressedControl(fighter) == 2) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.rightBtnX, GameConfig.rightBtnY, (advanceFrame(delta)-2+64)*GameConfig.rightBtnSize, (frameIndex-2+32)*GameConfig.rightBtnSize, game.layerHandler.d("right_btn"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.rightBtnX, GameConfig.rightBtnY, 64 * GameConfig.rightBtnSize, 32 * GameConfig.rightBtnSize, game.layerHandler.d("right_btn"));
			
			// The guard button is drawn only while the fighter's guarding flag is set.
			if (fighter.guarding) {
				if (match.getPressedControl(fighter) == 4) {
					game.fpsCounter.d(camera.a.a-240+GameConfig.guardBtnX, GameConfig.guardBtnY, (advanceFrame(delta)-2+64)*GameConfig.guardBtnSize, (frameIndex-2+32)*GameConfig.guardBtnSize, game.layerHandler.d("guard_btn"));
				} else game.fpsCounter.d(camera.a.a-240+GameConfig.guardBtnX, GameConfig.guardBtnY, 64*GameConfig.guardBtnSize, 32*GameConfig.guardBtnSize, game.layerHandler.d("guard_btn"));
			}
			
			if (match.getPressedControl(fighter) == 3) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.chargeBtnX, GameConfig.chargeBtnY, (advanceFrame(delta)-2+64)*GameConfig.chargeBtnSize, (frameIndex-2+32)*GameConfig.chargeBtnSize, game.layerHandler.d("charge_btn"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.chargeBtnX, GameConfig.chargeBtnY, 64*GameConfig.chargeBtnSize, 32*GameConfig.chargeBtnSize, game.layerHandler.d("charge_btn"));
			
			if (match.getPressedControl(fighter) == 5) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.attackBtnX, GameConfig.attackBtnY, (advanceFrame(delta)-2+64)*GameConfig.attackBtnSize, (frameIndex-2+32)*GameConfig.attackBtnSize, game.layerHandler.d("attack_btn"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.attackBtnX, GameConfig.attackBtnY, 64*GameConfig.attackBtnSize, 32*GameConfig.attackBtnSize, game.layerHandler.d("attack_btn"));
			
			// Meter thresholds: ultimate from 80, super from 40, the same meter drawn as blue
			// columns in drawHud.
			if (fighter.meter >= 80) {
				if (match.getPressedControl(fighter) == 7) {
					game.fpsCounter.d(camera.a.a-240+GameConfig.ultimateBtnX, GameConfig.ultimateBtnY, (advanceFrame(delta)-2+64)*GameConfig.ultimateBtnSize, (frameIndex-2+32)*GameConfig.ultimateBtnSize, game.layerHandler.d("ultimate_btn"));
				} else game.fpsCounter.d(camera.a.a-240+GameConfig.ultimateBtnX, GameConfig.ultimateBtnY, 64*GameConfig.ultimateBtnSize, 32*GameConfig.ultimateBtnSize, game.layerHandler.d("ultimate_btn"));
				
			}
			
			if (fighter.meter >= 40) {
				if (match.getPressedControl(fighter) == 6) {
					game.fpsCounter.d(camera.a.a-240+GameConfig.superBtnX, GameConfig.superBtnY, (advanceFrame(delta)-2+64)*GameConfig.superBtnSize, (frameIndex-2+32)*GameConfig.superBtnSize, game.layerHandler.d("super_btn"));
				} else game.fpsCounter.d(camera.a.a-240+GameConfig.superBtnX, GameConfig.superBtnY, 64*GameConfig.superBtnSize, 32*GameConfig.superBtnSize, game.layerHandler.d("super_btn"));
			}
		} else {
			// Second layout: one d-pad image per direction state (left, up, right or none) and
			// four face buttons around gpadX, gpadY at offsets of 37 to 39 times gpadSize. Pressed
			// face buttons grow by frameIndex with no -2 term, going from base size to base + 8.
			if (match.getPressedControl(fighter) == 1) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.dpadX,GameConfig.dpadY,GameConfig.dpadSize * 80,GameConfig.dpadSize * 60, game.layerHandler.d("control_btns_dpad_left"));
			} else if (match.getPressedControl(fighter) == 10) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.dpadX,GameConfig.dpadY,GameConfig.dpadSize * 80,GameConfig.dpadSize * 60, game.layerHandler.d("control_btns_dpad_up"));
			} else if (match.getPressedControl(fighter) == 2) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.dpadX,GameConfig.dpadY,GameConfig.dpadSize * 80,GameConfig.dpadSize * 60, game.layerHandler.d("control_btns_dpad_right"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.dpadX,GameConfig.dpadY,GameConfig.dpadSize * 80,GameConfig.dpadSize * 60, game.layerHandler.d("control_btns_dpad_t"));
			
			if (match.getPressedControl(fighter) == 5) {
				game.fpsCounter.d(camera.a.a-240+(GameConfig.gpadX+GameConfig.gpadSize * 38), GameConfig.gpadY, GameConfig.gpadSize * 40+advanceFrame(delta), GameConfig.gpadSize * 40+frameIndex, game.layerHandler.d("control_btns_b"));
			} else game.fpsCounter.d(camera.a.a-240+(GameConfig.gpadX+GameConfig.gpadSize * 38), GameConfig.gpadY, GameConfig.gpadSize * 40,GameConfig.gpadSize * 40, game.layerHandler.d("control_btns_b_t"));
			
			if (match.getPressedControl(fighter) == 3) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.gpadX, GameConfig.gpadY, GameConfig.gpadSize * 32+advanceFrame(delta), GameConfig.gpadSize * 32+frameIndex, game.layerHandler.d("control_btns_charge"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.gpadX, GameConfig.gpadY, GameConfig.gpadSize * 32,GameConfig.gpadSize * 32, game.layerHandler.d("control_btns_charge_t"));
			
			if (match.getPressedControl(fighter) == 4) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.gpadX, GameConfig.gpadY - 39*GameConfig.gpadSize, GameConfig.gpadSize * 40+advanceFrame(delta), GameConfig.gpadSize * 40+frameIndex, game.layerHandler.d("control_btns_a"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.gpadX, GameConfig.gpadY - 39*GameConfig.gpadSize, GameConfig.gpadSize * 40, GameConfig.gpadSize * 40, game.layerHandler.d("control_btns_a_t"));
			
			if (match.getPressedControl(fighter) == 6) {
				game.fpsCounter.d(camera.a.a-240+(GameConfig.gpadX-GameConfig.gpadSize * 37), GameConfig.gpadY, GameConfig.gpadSize * 40+advanceFrame(delta), GameConfig.gpadSize * 40+frameIndex, game.layerHandler.d("control_btns_x"));
			} else game.fpsCounter.d(camera.a.a-240+(GameConfig.gpadX-GameConfig.gpadSize * 37), GameConfig.gpadY, GameConfig.gpadSize * 40, GameConfig.gpadSize * 40, game.layerHandler.d("control_btns_x_t"));
		
			if (match.getPressedControl(fighter) == 7) {
				game.fpsCounter.d(camera.a.a-240+GameConfig.gpadX, GameConfig.gpadY + 37 * GameConfig.gpadSize, GameConfig.gpadSize * 40+advanceFrame(delta), GameConfig.gpadSize * 40+frameIndex, game.layerHandler.d("control_btns_y"));
			} else game.fpsCounter.d(camera.a.a-240+GameConfig.gpadX, GameConfig.gpadY + 37 * GameConfig.gpadSize, GameConfig.gpadSize * 40,GameConfig.gpadSize * 40, game.layerHandler.d("control_btns_y_t"));
		}
	}
	
	/**
	 * Steps the press animation: frameIndex rises by one per 0.01 s tick and stops at 8, and
	 * draw() sets it back to 0 when the match phase is 0. The updated value is returned for use as
	 * a size term.
	 */
	private float advanceFrame(float delta) {
		frameTimer += delta;
		if (frameTimer >= 0.01) {
			if (frameIndex < 8) frameIndex += 1;
			frameTimer = 0;
		}
		return frameIndex;
	}
	
	/**
	 * Draws effects tied to each fighter: the faint effect for state 8, the spawn effect while
	 * spawned, the revive effect with paired fire once the circle is done, then hit effects of
	 * kinds 0 and 1, which do not depend on vfxEnabled.
	 */
	private void drawCharacters() {
		// The faint effect uses a fixed y of 94 and a 192 by 128 size whatever the fighter's
		// height.
		if (match.getPlayer1().state == 8) {
			c.b.a.b.n.h s = GameAssets.faintEffect.c(match.getPlayer1().charIndex);
			game.fpsCounter.d(match.getPlayer1().position.a, 94, 192, 128, s);
		}
		if (match.getPlayer2().state == 8) {
			c.b.a.b.n.h s = GameAssets.faintEffect.c(match.getPlayer2().charIndex);
			game.fpsCounter.d(match.getPlayer2().position.a, 94, 192, 128, s);
		}
		
		if (!match.stage.hidden1) {
			if (match.getPlayer1().spawned) {
				// State 17 passes an extra 90 to fpsCounter.b and sits 48 below the fighter; other
				// spawned states use fpsCounter.d, moved down by an eighth of the stage height
				// value.
				if (match.getPlayer1().state == 17) {
					game.fpsCounter.b(match.getPlayer1().position.a, match.getPlayer1().position.b - 48,
			        		match.stage.getWidth1()/2, match.stage.getHeight1()/2, 90, GameAssets.spawnEffect.c(match.getPlayer1().charIndex));
				} else 
				game.fpsCounter.d(match.getPlayer1().position.a, match.getPlayer1().position.b - match.stage.getHeight1()/8,
						match.stage.getWidth1()/2, match.stage.getHeight1()/2, GameAssets.spawnEffect.c(match.getPlayer1().charIndex));
			}
			// Both fighters share GameAssets.reviveEffect, advanced here through its a call with
			// delta.
			if (match.getPlayer1().circleDone && !GameAssets.reviveEffect.e && !match.getPlayer1().spawned) {
					c.b.a.b.n.h tr = GameAssets.reviveEffect.a(match.delta);
					game.fpsCounter.d(match.getPlayer1().position.a,190,tr.e * 1.5f, tr.f * 1.5f,tr);
					if (GameAssets.reviveEffect.d > 0) {
						// Once reviveEffect.d is above 0, the fireEffect frame at d - 1 is drawn
						// 96 units to each side, the right one with width -256 so the pair is
						// mirrored.
						c.b.a.b.n.h fireRegion = GameAssets.fireEffect.h(GameAssets.reviveEffect.d - 1);
						game.fpsCounter.d(match.getPlayer1().position.a-96, 74, 256, 128, fireRegion);
						game.fpsCounter.d(match.getPlayer1().position.a+96, 74, -256, 128, fireRegion);
					}
			}
		}
		if (!match.stage.hidden2) {
			if (match.getPlayer2().spawned) { 
				if (match.getPlayer2().state == 17) {
					game.fpsCounter.b(match.getPlayer2().position.a, match.getPlayer2().position.b - 48,
			        		match.stage.getWidth2()/2, match.stage.getHeight2()/2, 90, GameAssets.spawnEffect.c(match.getPlayer2().charIndex));
				} else 
				game.fpsCounter.d(match.getPlayer2().position.a, match.getPlayer2().position.b - match.stage.getHeight2()/8,
						match.stage.getWidth2()/2, match.stage.getHeight2()/2, GameAssets.spawnEffect.c(match.getPlayer2().charIndex));
			}
			if (match.getPlayer2().circleDone && !GameAssets.reviveEffect.e && !match.getPlayer2().spawned) {
				c.b.a.b.n.h tr = GameAssets.reviveEffect.a(match.delta);
				game.fpsCounter.d(match.getPlayer2().position.a,190,tr.e * 1.5f, tr.f * 1.5f,tr);
				if (GameAssets.reviveEffect.d > 0) {
					c.b.a.b.n.h fireRegion = GameAssets.fireEffect.h(GameAssets.reviveEffect.d - 1);
					game.fpsCounter.d(match.getPlayer2().position.a-96, 74, 256, 128, fireRegion);
					game.fpsCounter.d(match.getPlayer2().position.a+96, 74, -256, 128, fireRegion);
				}
			}
		}
		// Second pass over the same list: finished events are removed with the index stepped back,
		// kind 0 is drawn 256*scale by 128 from hitEffect, kind 1 96*scale by 64 from fireEffect,
		// and other kinds are left to drawHitEffects.
		if (match.hitEvents.size() > 0) {
			for(int i = 0; i < match.hitEvents.size(); i++) {	
				if (match.hitEvents.get(i).finished) {
					match.hitEvents.remove(i--);
				} else {
				c.b.a.b.n.h currentFrame = null;
				if (match.hitEvents.get(i).kind == 0) {
					currentFrame = GameAssets.hitEffect.k(match.delta, match.hitEvents.get(i));
					game.fpsCounter.d(match.hitEvents.get(i).position.x, match.hitEvents.get(i).position.y, match.hitEvents.get(i).scale*256, 128, currentFrame);
				} else if (match.hitEvents.get(i).kind == 1) {
					currentFrame = GameAssets.fireEffect.k(match.delta, match.hitEvents.get(i));
					game.fpsCounter.d(match.hitEvents.get(i).position.x, match.hitEvents.get(i).position.y, match.hitEvents.get(i).scale*96, 64, currentFrame);
				} else continue;
				}
			}
		}
	}
	
	/**
	 * skipTransition pins the panel fully open at offset 0; otherwise updateOffset slides it. All
	 * three rectangles subtract the offset so they move together with the text in drawMissionInfo,
	 * which subtracts panelOffset.
	 */
	private void drawMissionPanel(float delta, boolean skipTransition) {
        float offset;
        if (!skipTransition) {
        	offset = updateOffset(delta);
        } else {
        	panelOffset = 0;
        	offset = 0;
        }
        
        game.fpsCounter.d(camera.a.a-240+240,61-offset, 173, 24, game.layerHandler.d("dark_bg"));
        
        game.fpsCounter.d(camera.a.a-240+240, 40-offset, 173, 66, game.layerHandler.d("dark_bg"));
        
        game.fpsCounter.d(camera.a.a-240+294, 62-offset, 48, 20, game.layerHandler.d("white_bg"));
        
        if (match.missionRewardReady) {
        	// The reward stamp shows once the panel is fully in or no longer animating; updateTick
        	// lowers bonusValue by 5 per tick, so the stamp shrinks to 25 by 25. Example:
        	// bonusValue 50 starts it at 75 by 75 and reaches 25 after 10 ticks.
        	if (offset == 0 || !match.missionAnimating) {
            	game.fpsCounter.d(camera.a.a-240+323,49-offset, updateTick(delta)+25, bonusValue+25, game.layerHandler.d("got"));
            }
        }
	}

	/**
	 * While missionAnimating, panelOffset drops 2 per tick from 80 to 0 (40 ticks), then holds at
	 * 0 with offsetTimer left running until it passes 3 s, which clears missionAnimating;
	 * panelOffset then rises 5 per tick back to 80 (16 ticks). Both step sizes divide 80, which
	 * the == 0 test here and the != 80 tests in the render methods rely on.
	 */
	private float updateOffset(float delta) {
		offsetTimer += delta;
		if (offsetTimer >= 0.01) {
        	if (panelOffset > 0 && match.missionAnimating) panelOffset-=2;
            if (panelOffset < 80 && !match.missionAnimating) {
            	panelOffset+=5;
            }
            if (panelOffset == 0) {
            	if (match.missionAnimating) {
            		if (offsetTimer > 3) {
            			match.missionAnimating = false;
            		}
            	} else offsetTimer = 0;
            } else offsetTimer = 0;
        }
		return panelOffset;
	}
	
	/**
	 * Counts bonusValue down by 5 per 0.01 s tick until it is 0 and returns it.
	 */
	private float updateTick(float delta) {
		tickTimer += delta;
		if (tickTimer >= 0.01) {
			if (bonusValue != 0) bonusValue -= 5;
			tickTimer = 0;
		}
		return bonusValue;
	}
	
	/**
	 * Draws the 1-based mission number and progress text in white, then the reward in a yellow
	 * tone; each y subtracts panelOffset so the text follows the sliding panel.
	 */
	private void drawMissionInfo() {

		GameAssets.font20.b(1, 1, 1, 1);
		GameAssets.font20.c("Mission " + (match.missionNumber+1) + ":", camera.a.a-240+158 , 52-panelOffset);
		GameAssets.font20.j();
		
		GameAssets.font16.b(1, 1, 1, 1);
		GameAssets.font16.f(match.missionProgress, camera.a.a-240+240, 30-panelOffset, 23);
		GameAssets.font16.j();
		
		GameAssets.font20.b(0.796f, 0.7882f, 0, 1);
		GameAssets.font20.e("+" + match.missionReward, camera.a.a-240+294, 52-panelOffset);
		GameAssets.font20.j();
	}
	/**
	 * Shows player 1's combo count when above 0: "Hit" for one, "Hits!" for more, and the number
	 * with green lowered by 0.03 per hit (10 hits gives 0.7; it reaches 0 at about 33). The
	 * number's y works out to 170 - airHeight.
	 */
	private void drawHitCounter() {
		if (match.getPlayer1().comboHits > 0) {
			GameAssets.font30.b(1,0.97f,0,1);
			if (match.getPlayer1().comboHits == 1) GameAssets.font30.c("Hit", camera.a.a-240+90 , 175);
			else {
				GameAssets.font30.c("Hits!", camera.a.a-240+90 , 180);
			}
			GameAssets.font30.j();
			GameAssets.font90.b(1, 1 - (match.getPlayer1().comboHits/100f * 3), 0, 1);
			GameAssets.font90.h(match.getPlayer1().comboHits + "", camera.a.a-240+85, 320 - (match.getPlayer1().airHeight + 150));
			GameAssets.font90.j();
		}
	}
	
	/**
	 * Shows the first title for the first 2 seconds of stateTimer and the lose title until 4
	 * seconds, then sets finished2 so renderGame switches to the result panel. titleOffset keeps
	 * rising toward 0 across both titles, so the first grows from 80 units under full size and the
	 * second appears at full size if the first has finished growing.
	 */
	private void drawTitleBanner(float delta) {
		stateTimer += delta;
		updateTitleTimer(delta);
		if (stateTimer <= 2f) {
			game.fpsCounter.d(camera.a.a-240+240, 160, 393 + titleOffset, 73 + titleOffset, game.layerHandler.d("thats_enough_title"));
		} else if (stateTimer <= 4f) {
			game.fpsCounter.d(camera.a.a-240+240, 160, 256+titleOffset, 65+titleOffset, game.layerHandler.d("you_lose_title"));
		} else {
			finished2 = true;
		}
	}
	
	/**
	 * Dims the whole 480 by 320 view, then draws the result panel. While slideX is not 0 the panel
	 * grows as slideX + 420 by slideY + 240; at 0 resultType 0 and 1 get a 420 by 240 panel and
	 * the next button (5 units right while pressed), type 1 also the ad button when canWatchAd,
	 * and other types a 380 by 170 panel.
	 */
	private void drawResultTitle(float delta) {
		updateMenuSlide(delta);
		game.fpsCounter.d(camera.a.a-240+240, 160, 480, 320, game.layerHandler.d("dark_bg"));
		if (slideX == 0) {
			if (resultType == 0) {
				game.fpsCounter.d(camera.a.a-240+240, 160, 420, 240, game.layerHandler.d("menu_bg"));
				if (nextPressed) {
					game.fpsCounter.d(camera.a.a-240+440+5, 38, 35, 40, game.layerHandler.d("next_btn"));
				} else {
					game.fpsCounter.d(camera.a.a-240+440, 38, 35, 40, game.layerHandler.d("next_btn"));
				}
			} else if (resultType == 1) {
				game.fpsCounter.d(camera.a.a-240+240, 160, 420, 240, game.layerHandler.d("menu_bg"));
				if (canWatchAd) {
					game.fpsCounter.d(camera.a.a-240+280, 160, 48, 48, game.layerHandler.d("watch_ad"));
				}
				if (nextPressed) {
					game.fpsCounter.d(camera.a.a-240+440+5, 38, 35, 40, game.layerHandler.d("next_btn"));
				} else {
					game.fpsCounter.d(camera.a.a-240+440, 38, 35, 40, game.layerHandler.d("next_btn"));
				}
			} else {
				game.fpsCounter.d(camera.a.a-240+240, 160, 380, 170, game.layerHandler.d("menu_bg"));
			}
		} else {
			game.fpsCounter.d(camera.a.a-240+240, 160, slideX + 420, slideY + 240, game.layerHandler.d("menu_bg"));
		}
	}
	
	/**
	 * Same timing as drawTitleBanner, with the win title in the 2 to 4 second window.
	 */
	private void drawWinTitle(float delta) {
		stateTimer += delta;
		updateTitleTimer(delta);
		if (stateTimer <= 2f) {
			game.fpsCounter.d(camera.a.a-240+240, 160, 393 + titleOffset, 73 + titleOffset, game.layerHandler.d("thats_enough_title"));
		} else if (stateTimer <= 4f) {
			game.fpsCounter.d(camera.a.a-240+240, 160, 232 + titleOffset, 63 + titleOffset, game.layerHandler.d("you_win_title"));
		} else {
			finished2 = true;
		}
	}
	
	/**
	 * Text appears once the panel is fully open and not closing. The third line depends on
	 * SelectedScreen.gameMode: 0 shows Restart Match, 2 shows Cpu Settings, and other modes leave
	 * it out.
	 */
	private void drawPauseMenu() {
		if (menuSlideX == 0 && !menuClosing) {
			GameAssets.font30.b(1,1,1,1);
			GameAssets.font30.e("Pause Menu:", camera.a.a-240+240, 210);
			GameAssets.font30.e("Player Combo List", camera.a.a-240+240, 165);
			if (SelectedScreen.gameMode == 0) {
				GameAssets.font30.e("Restart Match", camera.a.a-240+240, 125);
			} else if (SelectedScreen.gameMode == 2) {
				GameAssets.font30.e("Cpu Settings", camera.a.a-240+240, 125);
			}
			GameAssets.font30.e("Return To Character Select", camera.a.a-240+240, 85);
			GameAssets.font30.j();
		}
	}
	
	/**
	 * Text for drawResultTitle's panel, shown once slideX is 0 and split by the same resultType
	 * values.
	 */
	private void drawResultScreen(float delta) {
	    if (slideX == 0) {
	        if (resultType == 0) {
	            GameAssets.font36.b(1,1,1,1);
	            GameAssets.font36.c("Score:", camera.a.a-240+69 , 239);
	            GameAssets.font36.c(match.getPlayer1().score + "", camera.a.a-240+156 , 239);
	            GameAssets.font36.c("Coins:", camera.a.a-240+250 , 239);
	            GameAssets.font36.c(match.getPlayer1().coins + "", camera.a.a-240+336 , 239);
	            GameAssets.font36.j();
	            GameAssets.font20.b(1,1,1,1);
	            GameAssets.font20.c("Health:", camera.a.a-240+41 , 213);
	            float health = match.getPlayer1().health;
	            // Health is shown out of 228: health 171 gives 75%, and the rank bonus line adds
	            // 100 to the same figure, giving 175%.
	            float percent = health / 228 * 100;
	            GameAssets.font20.h((int)percent + "%", camera.a.a-240+430 , 213);
	            GameAssets.font20.c("Teleport Used:", camera.a.a-240+41 , 191);
	            GameAssets.font20.h(match.getPlayer1().teleportsUsed + "", camera.a.a-240+430 , 191);
	            GameAssets.font20.c("Attacks Used:", camera.a.a-240+41 , 169);
	            GameAssets.font20.h(match.getPlayer1().attacksUsed + "", camera.a.a-240+430 , 169);
	            GameAssets.font20.c("Super Attacks Used:", camera.a.a-240+41 , 147);
	            GameAssets.font20.h(match.getPlayer1().superUsed + "", camera.a.a-240+430 , 147);
	            GameAssets.font20.c("Ultimate Used:", camera.a.a-240+41 , 125);
	            GameAssets.font20.h(match.getPlayer1().ultimateUsed + "", camera.a.a-240+430 , 125);
	            GameAssets.font20.c("Highest Combo:", camera.a.a-240+41 , 103);
	            GameAssets.font20.h(match.highestCombo + "", camera.a.a-240+430 , 103);
	            GameAssets.font20.c("Rank Bonus:", camera.a.a-240+41 , 81);
	            GameAssets.font20.h((int)(percent + 100) + "%", camera.a.a-240+430 , 81);
	            GameAssets.font20.c("Difficulty Bonus:", camera.a.a-240+41 , 59);
	            // difficulty 2 shows as 3, 1 as 1, and anything else as 0; since it is a float the
	            // text reads, for example, x3.0.
	            float difficulty = match.difficulty;
	            if (difficulty == 2) {
	                difficulty = 3;
	            } else if (difficulty == 1) {
	                difficulty = 1;
	            } else {
	                difficulty = 0;
	            }
	            GameAssets.font20.h("x" + difficulty, camera.a.a-240+430 , 59);
	            GameAssets.font20.j();
	        } else if (resultType == 1) {
	            GameAssets.font36.b(1,1,1,1);
	            GameAssets.font36.c("High Score:", camera.a.a-240+57 , 200);
	            GameAssets.font36.c(GameConfig.highScore + "", camera.a.a-240+137 , 160);
	            GameAssets.font36.c("Total Coins:", camera.a.a-240+57 , 100);
	            GameAssets.font36.c(GameConfig.totalCoins + "", camera.a.a-240+137 , 60);
	            
	            if (canWatchAd) {
	                GameAssets.font36.c("Watch Ad", camera.a.a-240+310 , 140);
	                GameAssets.font36.c("+100 Coins", camera.a.a-240+290 , 110);
	            }
	            GameAssets.font36.j();
	        } else {
	            GameAssets.font36.b(1,1,1,1);
	            // In mode 1 Continue appears only when player 2's phaseIndex is 1, the same test
	            // renderGame uses for the win title; mode 3 shows Continue and other modes show
	            // Restart Match.
	            if (SelectedScreen.gameMode == 1) {
	                if (match.getPlayer2().phaseIndex == 1) {
	                    GameAssets.font36.e("Continue", camera.a.a-240+240, 175);
	                }
	            } else if (SelectedScreen.gameMode != 3) {
	                GameAssets.font36.e("Restart Match", camera.a.a-240+240, 175);
	            } else {
	                GameAssets.font36.e("Continue", camera.a.a-240+240, 175);
	            }
	            GameAssets.font36.e("Return To Character Select", camera.a.a-240+240, 110);
	            GameAssets.font36.j();
	        }
	    }
	}
	
	/**
	 * The pause panel grows from (300 - 100) by (170 - 80), that is 200 by 90, to 300 by 170 in 10
	 * ticks, and shrinks back the same way while menuClosing is set.
	 */
	private void drawMenuPanel(float delta) {
		updateMenuOpen(delta);
		if (menuSlideX != 0 || menuClosing) {
			game.fpsCounter.d(camera.a.a-240+240, 160, menuSlideX+300, menuSlideY+170, game.layerHandler.d("menu_bg"));
		} else {
        	game.fpsCounter.d(camera.a.a-240+240, 160, 300, 170, game.layerHandler.d("menu_bg"));
        }
	}
	
	/**
	 * Moves menuSlideX by 10 and menuSlideY by 8 per 0.01 s tick: up toward 0 while opening, down
	 * to -100 while closing. Reaching -100 clears menuClosing and sets menuClosed; opening from
	 * -100 steps to -90 first, so that test does not fire at the start.
	 */
	private void updateMenuOpen(float delta) {
		stateTimer += delta;
		if (stateTimer >= 0.01) {
			stateTimer = 0;
			if (menuSlideX != 0 && !menuClosing) {
				menuSlideX += 10;
				menuSlideY += 8;
			} else if (menuClosing && menuSlideX != -100) {
				menuSlideX -= 10;
				menuSlideY -= 8;
			}
			if (menuSlideX == -100) {
				menuClosing = false;
				menuClosed = true;
			}
		}
	}
	
	/**
	 * The confirm box shrinks from 300 by 170 (120 + 180, 70 + 100) to 180 by 100;
	 * updateMenuSlideFrame takes 12 and 7 per tick, so both sizes reach 0 after 10 ticks.
	 */
	private void drawSlidingMenu(float delta) {
	    updateMenuSlideFrame(delta);
	    if (menuWidth != 0) game.fpsCounter.d(camera.a.a-240+240,160,menuWidth+180, menuHeight+100, game.layerHandler.d("menu_bg"));
	    else game.fpsCounter.d(camera.a.a-240+240,160,180, 100, game.layerHandler.d("menu_bg"));
	}
	
	/**
	 * Text is drawn only once the box has finished shrinking.
	 */
	private void drawConfirmDialog() {
		if (menuWidth == 0) {
			GameAssets.font30.b(1,1,1,1);
			GameAssets.font30.e("Are you sure?", camera.a.a-240+240, 160);
			GameAssets.font30.e("Yes", camera.a.a-240+200, 125);
			GameAssets.font30.e("No", camera.a.a-240+280, 125);
			GameAssets.font30.j();
		}
	}
	
	/**
	 * Fixed strings listing two input sequences.
	 */
	private void drawComboList() {
		GameAssets.font30.b(1,1,1,1);
		GameAssets.font30.e("Player Combo List:", camera.a.a-240+240, 210);
		GameAssets.font30.j();
		GameAssets.font20.b(1,1,1,1);
		GameAssets.font20.c("Combo 1:", camera.a.a-240+100, 185);
		GameAssets.font20.c("Attack, Attack, Right, Attack, Attack", camera.a.a-240+95, 155);
		GameAssets.font20.c("Combo 2:", camera.a.a-240+100, 120);
		GameAssets.font20.c("Attack, Attack, Left, Attack, Attack", camera.a.a-240+95, 90);
		GameAssets.font20.j();
	}
	
	/**
	 * Two columns of CPU toggles, each shown as on or off from the match's flags through
	 * onOffText.
	 */
	private void drawCpuSettings() {
		GameAssets.font30.b(1,1,1,1);
		GameAssets.font30.e("CPU Settings:", camera.a.a-240+240, 210);
		GameAssets.font30.j();
		GameAssets.font20.b(1,1,1,1);
		GameAssets.font20.c("Move", camera.a.a-240+70, 183);
		GameAssets.font20.h(onOffText(match.moveEnabled), camera.a.a-240+235, 183);
		GameAssets.font20.c("Attack", camera.a.a-240+70, 158);
		GameAssets.font20.h(onOffText(match.attackEnabled), camera.a.a-240+235, 158);
		GameAssets.font20.c("Full Combo", camera.a.a-240+70, 133);
		GameAssets.font20.h(onOffText(match.fullComboEnabled), camera.a.a-240+235, 133);
		GameAssets.font20.c("Teleport", camera.a.a-240+70, 108);
		GameAssets.font20.h(onOffText(match.teleportEnabled), camera.a.a-240+235, 108);
		GameAssets.font20.c("Rebound Teleport", camera.a.a-240+70, 83);
		GameAssets.font20.h(onOffText(match.reboundTeleportEnabled), camera.a.a-240+235, 83);
		
		GameAssets.font20.c("Guard", camera.a.a-240+245, 183);
		GameAssets.font20.h(onOffText(match.guardEnabled), camera.a.a-240+410, 183);
		GameAssets.font20.c("Charge", camera.a.a-240+245, 158);
		GameAssets.font20.h(onOffText(match.chargeEnabled), camera.a.a-240+410, 158);
		GameAssets.font20.c("Super Attack", camera.a.a-240+245, 133);
		GameAssets.font20.h(onOffText(match.superEnabled), camera.a.a-240+410, 133);
		GameAssets.font20.c("Ultimate Attack", camera.a.a-240+245, 108);
		GameAssets.font20.h(onOffText(match.ultimateEnabled), camera.a.a-240+410, 108);
		GameAssets.font20.c("Transform", camera.a.a-240+245, 83);
		GameAssets.font20.h(onOffText(match.transformEnabled), camera.a.a-240+410, 83);
		
		GameAssets.font20.j();
	}
	
	private String onOffText(boolean enabled) {
		return enabled ? "on" : "off";
	}
	
	/**
	 * positions is read at the same index as balls, so each side's positions list needs at least
	 * as many entries as its balls list. Each ball goes to fpsCounter.b with its size on both axes
	 * and its angle.
	 */
	private void drawChiBalls() {
		if (match.leftSide.balls.size() > 0 || match.rightSide.balls.size() > 0) {
			for(int i = 0; i < match.leftSide.balls.size(); i++) {
				game.fpsCounter.b(match.leftSide.positions.get(i).x, match.leftSide.positions.get(i).y, 
						match.leftSide.balls.get(i).size, match.leftSide.balls.get(i).size, match.leftSide.balls.get(i).angle, game.layerHandler.d("chatic_ball"));
			}
			for(int i = 0; i < match.rightSide.balls.size(); i++) {
				game.fpsCounter.b(match.rightSide.positions.get(i).x, match.rightSide.positions.get(i).y, 
						match.rightSide.balls.get(i).size, match.rightSide.balls.get(i).size, match.rightSide.balls.get(i).angle, game.layerHandler.d("chatic_ball"));
			}
		}
	}
	
	/**
	 * Moves the camera toward the fighters' midpoint while they are closer than 480 minus half of
	 * each width minus 20 (400 units for widths of 60); farther apart it holds. More than 10 units
	 * away it takes three moveCamera steps, within 10 it jumps to the midpoint, then it keeps the
	 * 480 view inside GameState.minX..maxX and stores its edges in GameState.viewLeft/viewRight.
	 */
	private void updateCamera() {
		if (camera.a.a != (match.getPlayer1().position.a + match.getPlayer2().position.a)/2) {
        	if (Math.abs(match.getPlayer1().position.a - match.getPlayer2().position.a) < (480 - match.getPlayer1().width/2f - match.getPlayer2().width/2f) - 20) {
        		if (Math.abs((match.getPlayer1().position.a + match.getPlayer2().position.a)/2 - camera.a.a) > 10) {
        			// Three calls allow up to three 1-unit steps per frame: starting from a reset
        			// timer, with delta 0.0167 each call reaches 0.01 and steps, while with delta
        			// 0.005 only the second call does.
        			moveCamera(match.delta, (match.getPlayer1().position.a + match.getPlayer2().position.a)/2);
        			moveCamera(match.delta, (match.getPlayer1().position.a + match.getPlayer2().position.a)/2);
        			moveCamera(match.delta, (match.getPlayer1().position.a + match.getPlayer2().position.a)/2);
        		} else camera.a.a = (match.getPlayer1().position.a + match.getPlayer2().position.a)/2;
	        	
	        	// The clamp and the view range update run only inside the distance check, so they
	        	// are not reapplied while the fighters are too far apart.
	        	if (camera.a.a - 240 < GameState.minX) camera.a.a = GameState.minX + 240;
	        	if (camera.a.a + 240 > GameState.maxX) camera.a.a = GameState.maxX - 240;
	        	GameState.viewLeft = camera.a.a - 240;
	    		GameState.viewRight = camera.a.a + 240;
        	}
        }
		
		// camera.a is called whether or not the position changed.
		camera.a();
	}
	
	// moves the camera one unit toward the target per tick
	private void moveCamera(float delta, float target) {
		// The timer is set to 0 rather than reduced, so time beyond 0.01 is dropped and each call
		// moves at most one unit.
		cameraTimer += delta;
		if (cameraTimer >= 0.01) {
			if (camera.a.a < target) camera.a.a += 1;
			if (camera.a.a > target) camera.a.a -= 1;
			cameraTimer = 0;
		}
	}
	
	/**
	 * Grows the result panel by 20 and 12 per tick until slideX is 0; slideX has to start at a
	 * multiple of -20 for drawResultTitle's == 0 test to be reached.
	 */
	private void updateMenuSlide(float delta) {
	    stateTimer += delta;
	    if (stateTimer >= 0.01) {
            stateTimer = 0;
            if (slideX != 0) {
                slideX += 20;
                slideY += 12;
            }
        }
	}
	
	/**
	 * Runs only while timeAccumulator is 0, which updateFightersStart sets once player 2 has
	 * arrived. Shows Ready until stateTimer reaches 1.6 s and Go until 2.6 s, then starts the
	 * battle, clears both fighters' intro flags, sets stateTimer to 0 for the next timed animation
	 * and sets titleOffset to -80 so the end titles start small.
	 */
	private void updateReadyTitle(float delta) {
		if (timeAccumulator == 0) {
			stateTimer += delta;
			updateTitleTimer(delta);
			if (stateTimer <= 1.6f) {
				// These titles use a fixed x of 240 with no camera term; updateCamera is not
				// called before the battle starts.
				game.fpsCounter.d(240, 160, 192 + titleOffset, titleOffset + 62, game.layerHandler.d("ready_title"));
			} else if (stateTimer <= 2.6f) {
				game.fpsCounter.d(240, 160, 99 + titleOffset, titleOffset + 57, game.layerHandler.d("go_title"));
			} else {
				stateTimer = 0;
				match.battleStarted = true;
				match.getPlayer1().pendingStep = false;
				match.getPlayer1().finishedWalk = false;
				match.getPlayer1().leaveReady = false;
				match.getPlayer2().pendingStep = false;
				match.getPlayer2().finishedWalk = false;
				match.getPlayer2().leaveReady = false;
				titleOffset = -80;
			}
		}
	}
	
	/**
	 * Raises titleOffset by 1 per 0.01 s tick until it is 0; from -80 that takes 80 ticks.
	 */
	private void updateTitleTimer(float delta) {
	    titleTimer += delta;
        if (titleTimer >= 0.01) {
        	if (titleOffset != 0)
        		titleOffset += 1;
        	titleTimer = 0;
        }
	}
	
	/**
	 * Shrinks the confirm box by 12 and 7 per tick until menuWidth is 0; renderMenu restarts it
	 * from 120 and 70.
	 */
	private void updateMenuSlideFrame(float delta) {
	    stateTimer += delta;
	    if (stateTimer >= 0.01) {
            stateTimer = 0;
            if (menuWidth != 0) {
                menuWidth -= 12;
                menuHeight -= 7;
            }
        }
	}
	
	/**
	 * Intro walk-in, skipped while paused. Player 1 goes first and player 2 starts only once
	 * player 1 is arrived. A fighter whose walkTargetX is behind its position is drawn at
	 * walkTargetX with a walk animation, moving 3 units per call when walkBack is set (30 units
	 * take 10 calls whatever the frame rate) or jumping to the position otherwise.
	 */
	private void updateFightersStart(float delta) {
	    if (!match.paused) {
	        timeAccumulator += delta;
	        if (match.getPlayer1().walkTargetX < match.getPlayer1().position.a) {
	        	match.getPlayer1().animator.begin();
	        	match.getPlayer1().animator.playPhase2(match.getPlayer1().walkTargetX, match.getPlayer1().position.b);
	        	match.getPlayer1().animator.end();
	        	if (match.getPlayer1().walkBack) match.getPlayer1().walkTargetX += 3;
	        	else match.getPlayer1().walkTargetX = match.getPlayer1().position.a;
	        } else if (!match.getPlayer1().arrived) {
	        	if (match.getPlayer1().pendingStep && !match.getPlayer1().walkBack) {
            		match.getPlayer1().animator.begin();
            		match.getPlayer1().animator.playDefault(match.getPlayer1().position.a, match.getPlayer1().position.b);
            		match.getPlayer1().animator.end();
            	}
            	// Without walkBack, player 1 shows the default pose until timeAccumulator passes 1
            	// second and then plays phase 23; with walkBack it plays phase 23 at once.
            	if (!match.getPlayer1().walkBack && timeAccumulator > 1f) {
            		match.getPlayer1().pendingStep = false;
            		match.getPlayer1().animator.begin();
            		match.getPlayer1().animator.playPhase23(match.getPlayer1().position.a, match.getPlayer1().position.b);
            		match.getPlayer1().animator.end();
            	} else if (match.getPlayer1().walkBack) {
            		match.getPlayer1().animator.begin();
	            	match.getPlayer1().animator.playPhase23(match.getPlayer1().position.a, match.getPlayer1().position.b);
	            	match.getPlayer1().animator.end();
            	}
	        } else {
	        	// Once arrived, player 1 holds the default pose and its intro flags and frameIndex
	        	// are cleared, so the battle starts from frame 0.
	        	match.getPlayer1().animator.begin();
	        	match.getPlayer1().animator.playDefault(match.getPlayer1().position.a, match.getPlayer1().position.b);
	        	match.getPlayer1().animator.end();
	        	match.getPlayer1().finishedWalk = false;
	        	match.getPlayer1().leaveReady = false;
	        	match.getPlayer1().frameIndex = 0;
	        }
	        
	        // Player 2 stands in the default pose while player 1 is still arriving.
	        if (match.getPlayer2().pendingStep && !match.getPlayer1().arrived) {
        		match.getPlayer2().animator.begin();
        		match.getPlayer2().animator.playDefault(match.getPlayer2().position.a, match.getPlayer2().position.b);
        		match.getPlayer2().animator.end();
        	}
    	 if (match.getPlayer1().arrived) {
    		 // Player 2 comes from the other side: walkTargetX starts ahead of its position and
    		 // moves down by 3 per call.
    		 if (match.getPlayer2().walkTargetX > match.getPlayer2().position.a) {
    			 match.getPlayer2().animator.begin();
    			 match.getPlayer2().animator.playPhase1(match.getPlayer2().walkTargetX, match.getPlayer2().position.b);
    			 match.getPlayer2().animator.end();
    			 if (match.getPlayer2().walkBack) match.getPlayer2().walkTargetX -= 3;
    			 else match.getPlayer2().walkTargetX = match.getPlayer2().position.a;
    		 } else if (!match.getPlayer2().arrived) {
    			 match.getPlayer2().pendingStep = false;
    			 match.getPlayer2().animator.begin();
    			 match.getPlayer2().animator.playPhase23(match.getPlayer2().position.a, match.getPlayer2().position.b);
    			 match.getPlayer2().animator.end();
    		 } else {
    			 match.getPlayer2().animator.begin();
    			 match.getPlayer2().animator.playDefault(match.getPlayer2().position.a, match.getPlayer2().position.b);
    			 match.getPlayer2().animator.end();
    			 // timeAccumulator is raised by delta at the start of each call, so this reset
    			 // leaves it at 0 when draw() calls updateReadyTitle later in the same frame.
    			 timeAccumulator = 0;
    			 match.getPlayer2().finishedWalk = false;
    			 match.getPlayer2().leaveReady = false;
    			 match.getPlayer2().frameIndex = 0;
    		 }
    	 }
	    }
	}
	
	/**
	 * Draws the guard effect for state 9 and, for state 21, the overlay when effectActive is
	 * false; when it is true drawPlayerState or drawOpponentState draws it inside the fighter's
	 * begin/end instead.
	 */
	private void drawSpecialEffects() {
		if (match.getPlayer1().state == 9) {
			c.b.a.b.n.h guardRegion = null;
			// Power up to 24 picks guardEffect3, up to 48 guardEffect2, above that guardEffect1.
			// The effect sits 15 units toward the facing side and is mirrored by facing; player
			// 1's is 72 wide, player 2's 60.
			if (match.getPlayer1().power <= 24) {
				guardRegion = GameAssets.guardEffect3.c(match.getPlayer1().charIndex);
			} else if (match.getPlayer1().power <= 48) {
				guardRegion = GameAssets.guardEffect2.c(match.getPlayer1().charIndex);
			} else {
				guardRegion = GameAssets.guardEffect1.c(match.getPlayer1().charIndex);
			}	
			game.fpsCounter.d(match.getPlayer1().position.a + match.getPlayer1().facing * 15, match.getPlayer1().position.b + 13, match.getPlayer1().facing * 72, 120, guardRegion);
		}
		
		if (match.getPlayer1().state == 21) {
			// Anim states 12 and 15 use playOverlay; any other value uses playOverlayAlt.
			if (match.getPlayer1().getAnimState() == 12) {
				if (!match.getPlayer1().effectActive) {
					match.getPlayer1().animator.playOverlay(match.getPlayer1().effectX, match.getPlayer1().position.b);
				}
			} else if (match.getPlayer1().getAnimState() != 15) {
				if (!match.getPlayer1().effectActive) {
					match.getPlayer1().animator.playOverlayAlt(match.getPlayer1().effectX, match.getPlayer1().position.b);
				}
			} else if (!match.getPlayer1().effectActive) {
				match.getPlayer1().animator.playOverlay(match.getPlayer1().effectX, match.getPlayer1().position.b);
			}
		}
		
		if (match.getPlayer2().state == 9) {
			c.b.a.b.n.h guardRegion = null;
			if (match.getPlayer2().power <= 24) {
				guardRegion = GameAssets.guardEffect3.c(match.getPlayer2().charIndex);
			} else if (match.getPlayer2().power <= 48) {
				guardRegion = GameAssets.guardEffect2.c(match.getPlayer2().charIndex);
			} else {
				guardRegion = GameAssets.guardEffect1.c(match.getPlayer2().charIndex);
			}
			game.fpsCounter.d(match.getPlayer2().position.a + match.getPlayer2().facing * 15, match.getPlayer2().position.b + 13, match.getPlayer2().facing * 60, 120, guardRegion);
		}
		
		if (match.getPlayer2().state == 21) {
			if (match.getPlayer2().getAnimState() == 12) {
				if (!match.getPlayer2().effectActive) {
					match.getPlayer2().animator.playOverlay(match.getPlayer2().effectX, match.getPlayer2().position.b);
				}
			} else if (match.getPlayer2().getAnimState() != 15) {
				if (!match.getPlayer2().effectActive) {
					match.getPlayer2().animator.playOverlayAlt(match.getPlayer2().effectX, match.getPlayer2().position.b);
				}
			} else if (!match.getPlayer2().effectActive) {
				match.getPlayer2().animator.playOverlay(match.getPlayer2().effectX, match.getPlayer2().position.b);
			}
		}
	}
	
	/**
	 * Draws player 1 for its current state: effectSprite is paused or resumed to follow the match,
	 * then state n calls the animator's playPhase n between begin and end. A state with no case,
	 * such as 22, gets the default pose.
	 */
	private void drawPlayerState() {
		if (match.getPlayer1().effectSprite != null) {
			if (match.paused) match.getPlayer1().effectSprite.pause();
			else match.getPlayer1().effectSprite.resume();
		}
		match.getPlayer1().animator.begin();
		switch(match.getPlayer1().state) {
			case 1:
				match.getPlayer1().animator.playPhase1(match.getPlayer1().position.a,match.getPlayer1().position.b);
				break;
			case 2:
				match.getPlayer1().animator.playPhase2(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 3:
				match.getPlayer1().animator.playPhase3(match.getPlayer1().position.a,match.getPlayer1().position.b);
				break;
			case 4:
				match.getPlayer1().animator.playPhase4(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 5:
				match.getPlayer1().animator.playPhase5(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 6:
				match.getPlayer1().animator.playPhase6(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 7:
				match.getPlayer1().animator.playPhase7(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 8:
				match.getPlayer1().animator.playPhase8(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 9:
				match.getPlayer1().animator.playPhase9(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 10:
				match.getPlayer1().animator.playPhase10(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 11:
				match.getPlayer1().animator.playPhase11(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 12:
				match.getPlayer1().animator.playPhase12(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 13:
				match.getPlayer1().animator.playPhase13(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 14:
				match.getPlayer1().animator.playPhase14(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 15:
				match.getPlayer1().animator.playPhase15(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 16:
				match.getPlayer1().animator.playPhase16(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 17:
				match.getPlayer1().animator.playPhase17(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 18:
				match.getPlayer1().animator.playPhase18(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 19:
				match.getPlayer1().animator.playPhase19(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 20:
				// State 20 is drawn twice, first through playPhase20Scaled with 2, 2, then through
				// playPhase20.
				match.getPlayer1().animator.playPhase20Scaled(match.getPlayer1().position.a, match.getPlayer1().position.b, 2, 2);
				match.getPlayer1().animator.playPhase20(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 21:
				// While the anim state is 15, state 21 shows the default pose instead of
				// playPhase21.
				if (match.getPlayer1().getAnimState() == 15) {
					match.getPlayer1().animator.playDefault(match.getPlayer1().position.a, match.getPlayer1().position.b);
				} else match.getPlayer1().animator.playPhase21(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 23:
				match.getPlayer1().animator.playPhase23(match.getPlayer1().position.a, match.getPlayer1().position.b);
				break;
			case 24:
				// State 24 draws the frame that frameSource.frames.h returns for the fighter's
				// frameIndex. With frameWidth 0 the frame's e and f are doubled and mirrored by
				// facing; otherwise frameWidth by frameHeight is used, moved down by (124 -
				// frameHeight)/2, which is 12 for a height of 100.
				c.b.a.b.n.h currentFrame = match.getPlayer1().animator.frameSource.frames.h(match.getPlayer1().frameIndex);
				if (match.getPlayer1().animator.frameWidth == 0) {
					game.fpsCounter.d(match.getPlayer1().position.a, match.getPlayer1().position.b, currentFrame.e*2*match.getPlayer1().facing, currentFrame.f*2, currentFrame);
				} else game.fpsCounter.d(match.getPlayer1().position.a, match.getPlayer1().position.b-((124-match.getPlayer1().animator.frameHeight)/2), 
						match.getPlayer1().animator.frameWidth*match.getPlayer1().facing, match.getPlayer1().animator.frameHeight, currentFrame);
				break;
			default:
				match.getPlayer1().animator.playDefault(match.getPlayer1().position.a,match.getPlayer1().position.b);
				break;
		}
	
		// The effectActive overlay is drawn after the body so it sits on top; all three anim-state
		// branches call the same playOverlay.
		if (match.getPlayer1().state == 21) {
			if (match.getPlayer1().getAnimState() == 12) {
				if (match.getPlayer1().effectActive) {
					match.getPlayer1().animator.playOverlay(match.getPlayer1().effectX, match.getPlayer1().position.b);
				}
			} else if (match.getPlayer1().getAnimState() != 15) {
				if (match.getPlayer1().effectActive) {
					match.getPlayer1().animator.playOverlay(match.getPlayer1().effectX, match.getPlayer1().position.b);
				}
			} else if (match.getPlayer1().effectActive) {
				match.getPlayer1().animator.playOverlay(match.getPlayer1().effectX, match.getPlayer1().position.b);
			}
		}
		match.getPlayer1().animator.end();
	}
	
	/**
	 * Player 2's drawer with the same state mapping as drawPlayerState, except that state 20 is
	 * drawn once and state 21 always uses playPhase21; the gl context is used to tint a mirror
	 * match.
	 */
	private void drawOpponentState(GL10 gl) {
		if (match.getPlayer2().effectSprite != null) {
			if (match.paused) match.getPlayer2().effectSprite.pause();
			else match.getPlayer2().effectSprite.resume();
		}
		match.getPlayer2().animator.begin();
		// mirror match: tint the opponent so both fighters can be told apart
		if ((match.stage.opponentRoster() == match.stage.playerRoster() 
				&& match.stage.playerCharacter() == match.stage.opponentCharacter())) {
			// glColor4f at 0.65 darkens what the animator draws until the reset at the end of this
			// method.
			gl.glColor4f(0.65f, 0.65f, 0.65f, 1f);
		}
		switch(match.getPlayer2().state) {
			case 1:
				match.getPlayer2().animator.playPhase1(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 2:
				match.getPlayer2().animator.playPhase2(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 3:
				match.getPlayer2().animator.playPhase3(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 4:
				match.getPlayer2().animator.playPhase4(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 5:
				match.getPlayer2().animator.playPhase5(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 6:
				match.getPlayer2().animator.playPhase6(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 7:
				match.getPlayer2().animator.playPhase7(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 8:
				match.getPlayer2().animator.playPhase8(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 9:
				match.getPlayer2().animator.playPhase9(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 10:
				match.getPlayer2().animator.playPhase10(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 11:
				match.getPlayer2().animator.playPhase11(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 12:
				match.getPlayer2().animator.playPhase12(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 13:
				match.getPlayer2().animator.playPhase13(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 14:
				match.getPlayer2().animator.playPhase14(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 15:
				match.getPlayer2().animator.playPhase15(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 16:
				match.getPlayer2().animator.playPhase16(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 17:
				match.getPlayer2().animator.playPhase17(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 18:
				match.getPlayer2().animator.playPhase18(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 19:
				match.getPlayer2().animator.playPhase19(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 20:
				match.getPlayer2().animator.playPhase20(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 21:
				match.getPlayer2().animator.playPhase21(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 23:
				match.getPlayer2().animator.playPhase23(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
			case 24:
				c.b.a.b.n.h currentFrame = match.getPlayer2().animator.frameSource.frames.h(match.getPlayer2().frameIndex);
				if (match.getPlayer2().animator.frameWidth == 0) {
					game.fpsCounter.d(match.getPlayer2().position.a, match.getPlayer2().position.b, currentFrame.e*2*match.getPlayer2().facing, currentFrame.f*2, currentFrame);
				} else game.fpsCounter.d(match.getPlayer2().position.a, match.getPlayer2().position.b-((124-match.getPlayer2().animator.frameHeight)/2), 
						match.getPlayer2().animator.frameWidth*match.getPlayer2().facing, match.getPlayer2().animator.frameHeight, currentFrame);
				break;
			default:
				match.getPlayer2().animator.playDefault(match.getPlayer2().position.a, match.getPlayer2().position.b);
				break;
		}
		
		if (match.getPlayer2().state == 21) {
			if (match.getPlayer2().getAnimState() == 12) {
				if (match.getPlayer2().effectActive) {
					match.getPlayer2().animator.playOverlay(match.getPlayer2().effectX, match.getPlayer2().position.b);
				}
			} else if (match.getPlayer2().getAnimState() != 15) {
				if (match.getPlayer2().effectActive) {
					match.getPlayer2().animator.playOverlay(match.getPlayer2().effectX, match.getPlayer2().position.b);
				}
			} else if (match.getPlayer2().effectActive) {
				match.getPlayer2().animator.playOverlay(match.getPlayer2().effectX, match.getPlayer2().position.b);
			}
		}
		match.getPlayer2().animator.end();
		// Restores white so nothing drawn afterwards keeps the tint.
		gl.glColor4f(1, 1, 1, 1);
	}

	/**
	 * Calls d on the backdrop texture and on each fighter's main atlas, and on a fighter's
	 * transform atlas when the stage's hidden flag for that fighter is set. Any animator that is
	 * null is then created again with the constructor's arguments, with leaveReady and
	 * finishedWalk cleared.
	 */
	@Override
	public void update() {
        match.backdrop.texture.d();
        match.getPlayer1().mainAtlas.a.d();
        if (assets.hidden1) match.getPlayer1().transformAtlas.a.d();
        match.getPlayer2().mainAtlas.a.d();
        if (assets.hidden2) match.getPlayer2().transformAtlas.a.d();
        if (match.getPlayer1().animator == null) {
        	match.getPlayer1().animator = createFighter(match.getPlayer1(), match.stage.playerCharacter(), match.stage.playerRoster());
        	match.getPlayer1().leaveReady = false;
        	match.getPlayer1().finishedWalk = false;
        }
        if (match.getPlayer2().animator == null) {
        	match.getPlayer2().animator = createFighter(match.getPlayer2(), match.stage.opponentCharacter(), match.stage.opponentRoster());
        	match.getPlayer2().leaveReady = false;
        	match.getPlayer2().finishedWalk = false;
        }
	}
}
