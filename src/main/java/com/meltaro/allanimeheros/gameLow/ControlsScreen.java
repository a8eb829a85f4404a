/*
 * Lets the player move and resize the on-screen fight controls over a static backdrop of two
 * lifebars. update routes touches by state: in state 1 a touch-up leaves the instruction text, and
 * in state 2 touch-down picks a button or steps its size, drag moves the picked button, and
 * touch-up toggles the pause menu or runs its two actions. Positions and sizes live in static
 * GameSettings fields, which both the touch handlers and render read. The Circle fields mirror
 * those settings as hit areas and are rebuilt by updateHitCircles. mode, copied from
 * GameSettings.buttonLayout at construction, picks either eight separately placed buttons (0) or a
 * d-pad and a four-button group that each move as one unit.
 */
package com.meltaro.allanimeheros.gameLow;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Color;

import engine.Game;
import engine.input.TouchEvent;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.Screen;

public class ControlsScreen extends Screen {
	int state = 1;// 1 = instructions, 2 = editing layout
	private int selectedButton = 0;// 0 = none, 1 = left, 2 = up, 3 = right,
									// 4 = guard, 5 = charge, 6 = attack, 7 =
									// super, 8 = ultimate, 9 = D Pad, 10 = B A
									// X Y
	private boolean paused = false;
	/**
	 * magnifyX and magnifyY place the magnify sprite and anchor the plus and minus circles; (0,
	 * 12) is the value restored when the layout is reset.
	 */
	private float touchX = 0, touchY = 0, magnifyX = 0, magnifyY = 12;
	/**
	 * touchHeld is set by a touch-down on plus or minus and cleared by any touch-up; while it is
	 * set, drags are ignored, so pressing plus does not also move the selected button.
	 */
	private boolean magnifying = false, touchHeld = false;
	private TouchPoint touchPoint = new TouchPoint();

	/**
	 * Tested on touch-up to toggle the pause menu, and on touch-down to clear the selection.
	 */
	private Circle pauseButton = new Circle(224, 268, 48);

	private Circle leftButton, upButton, rightButton, guardButton,
			chargeButton, attackButton, ultimateButton, superButton;
	private int mode; // 0 = spread, otherwise thumb
	/**
	 * plus and minus start at (0, 0) and (0, 24) and follow the magnify point only after the first
	 * drag; reset and done keep fixed centres inside the pause menu.
	 */
	private Circle plusButton, minusButton, resetButton, doneButton;

	ControlsScreen(Game game) {
		super(game);
		mode = GameSettings.buttonLayout;
		switch (mode) {
		case 0:
			// The hit radius is the stored size times 16, so size 1.5 gives radius 24. It is set
			// here and updated when the button is resized.
			leftButton = new Circle(GameSettings.leftBtnX,
					GameSettings.leftBtnY, GameSettings.leftBtnSize * 16);
			upButton = new Circle(GameSettings.upBtnX,
					GameSettings.upBtnY, GameSettings.upBtnSize * 16);
			rightButton = new Circle(GameSettings.rightBtnX,
					GameSettings.rightBtnY, GameSettings.rightBtnSize * 16);
			guardButton = new Circle(GameSettings.guardBtnX,
					GameSettings.guardBtnY, GameSettings.guardBtnSize * 16);
			chargeButton = new Circle(GameSettings.chargeBtnX,
					GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 16);
			attackButton = new Circle(GameSettings.attackBtnX,
					GameSettings.attackBtnY, GameSettings.attackBtnSize * 16);
			ultimateButton = new Circle(GameSettings.superBtnX,
					GameSettings.superBtnY, GameSettings.superBtnSize * 16);
			superButton = new Circle(GameSettings.ultimateBtnX,
					GameSettings.ultimateBtnY, GameSettings.ultimateBtnSize * 16);
			break;
		default:
			// Thumb layout: the d-pad parts and face buttons are offsets from the pad
			// centres; offsets and radii are scaled by the stored pad sizes below.
			leftButton = new Circle(GameSettings.dpadX - 26,
					GameSettings.dpadY - 15, 25);
			upButton = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15, 20);
			rightButton = new Circle(GameSettings.dpadX + 26,
					GameSettings.dpadY - 15, 25);
			attackButton = new Circle(GameSettings.gpadX + 38,
					GameSettings.gpadY, 20);
			chargeButton = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20);
			guardButton = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39, 20);
			ultimateButton = new Circle(GameSettings.gpadX - 37,
					GameSettings.gpadY, 20);
			superButton = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37, 20);
		}
		// Hit radius 16 for both size steppers, so they are 32 units across.
		plusButton = new Circle(0, 0, 16);
		minusButton = new Circle(0, 24, 16);
		resetButton = new Circle(240, 120, 30);
		doneButton = new Circle(240, 160, 30);
		// Overwrites the centres and radii set above from the current sizes; in the thumb layout
		// the offsets and radii are scaled, e.g. dpadSize 1.2 puts leftButton at dpadX - 31.2 with
		// radius 30.
		updateHitCircles();
	}

	@Override
	public void update(float deltaTime) {
		switch (state) {
		case 1:
			handleTitleTouches();
			break;
		case 2:
			handleGameTouches();
			break;
		}
	}

	/**
	 * touchPoint is scaled here but not tested; any touch-up in the batch switches to state 2, and
	 * later events in the same batch change nothing more.
	 */
	private void handleTitleTouches() {
		// handling touches
		List<TouchEvent> touchEvents = game.getGraphics().getTouchEvents();
		game.getGraphics().clearTouchEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			activity.screenScaler.scaleTouch(touchPoint);

			if (event.type == 1) { // touch up
				state = 2;
			}
		}
	}

	private void handleGameTouches() {
		// handling touches
		List<TouchEvent> touchEvents = game.getGraphics().getTouchEvents();
		// The list is cleared before it is walked, so events still left after an early return
		// below are dropped, not kept for the next frame.
		game.getGraphics().clearTouchEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			activity.screenScaler.scaleTouch(touchPoint);

			if (event.type == 1) { // touch up
				// Every touch-up ends a plus or minus press, wherever the finger is lifted.
				touchHeld = false;
				// The pause circle is tested before the menu items and whether or not the menu is
				// open, so it toggles in both directions.
				if (OverlapTester.pointInCircle(pauseButton, touchPoint)) {
					GameAssets.setSoundVolume(GameAssets.clickSound);
					paused = !paused;
					return;
				}
				if (paused) {
					// resetButton sits at y 120, under the "Done" label drawn in render; it writes
					// mode back to buttonLayout, saves the layout, then replaces this screen with
					// a RoundScreen.
					if (OverlapTester.pointInCircle(resetButton, touchPoint)) {
						GameAssets.setSoundVolume(GameAssets.clickSound);
						GameSettings.buttonLayout = mode;
						GameSettings.saveButtonLayout();
						game.setScreen(new RoundScreen(game, 0));
						return;
					}
					// doneButton sits at y 160, under the "Reset" label; after resetButtonLayout
					// the hit circles are re-derived, the selection is cleared and the magnify
					// point returns to its start.
					if (OverlapTester.pointInCircle(doneButton, touchPoint)) {
						GameAssets.setSoundVolume(GameAssets.clickSound);
						GameSettings.resetButtonLayout();
						updateHitCircles();
						selectedButton = 0;
						magnifyX = 0;
						magnifyY = 12;
						magnifying = false;
						return;
					}
				}
			}

			if (event.type == 0) { // touch down
				// A touch-down on the pause circle clears the selection so the matching touch-up
				// only toggles the menu.
				if (OverlapTester.pointInCircle(pauseButton, touchPoint)) {
					selectedButton = 0;
					return;
				}
				// The tests run in a fixed order (left, up, right, guard, charge, attack,
				// ultimate, super, plus, minus) and the first hit returns, so where circles
				// overlap the earlier one wins. With buttonLayout 1 any d-pad part selects 9 and
				// any face button selects 10.
				if (OverlapTester.pointInCircle(leftButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 9;
					else
						selectedButton = 1;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(upButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 9;
					else
					selectedButton = 2;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(rightButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 9;
					else
					selectedButton = 3;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(guardButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 4;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(chargeButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 5;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(attackButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 6;
					magnifying = true;
					return;
				}

				// This circle follows the superBtn settings (see updateHitCircles), which is why
				// it selects 7, the super entry in the selectedButton list.
				if (OverlapTester.pointInCircle(ultimateButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 7;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(superButton, touchPoint)) {
					if(GameSettings.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 8;
					magnifying = true;
					return;
				}

				// With no selection (0) no case matches and only touchHeld and the hit circles
				// change. The bound is checked before the step, so a size of 1.9 becomes 2.1,
				// while 2.0 stays put.
				if (OverlapTester.pointInCircle(plusButton, touchPoint)) {
					touchHeld = true;
					switch (selectedButton) {
					case 1:
						if (GameSettings.leftBtnSize < 2)
							GameSettings.leftBtnSize += 0.2;
						break;
					case 2:
						if (GameSettings.upBtnSize < 2)
							GameSettings.upBtnSize += 0.2;
						break;
					case 3:
						if (GameSettings.rightBtnSize < 2)
							GameSettings.rightBtnSize += 0.2;
						break;
					case 4:
						if (GameSettings.guardBtnSize < 2)
							GameSettings.guardBtnSize += 0.2;
						break;
					case 5:
						if (GameSettings.chargeBtnSize < 2)
							GameSettings.chargeBtnSize += 0.2;
						break;
					case 6:
						if (GameSettings.attackBtnSize < 2)
							GameSettings.attackBtnSize += 0.2;
						break;
					case 7:
						if (GameSettings.superBtnSize < 2)
							GameSettings.superBtnSize += 0.2;
						break;
					case 8:
						if (GameSettings.ultimateBtnSize < 2)
							GameSettings.ultimateBtnSize += 0.2;
						break;
						case 9:
							if (GameSettings.dpadSize < 2)
								GameSettings.dpadSize += 0.2;
							break;
					case 10:
							if (GameSettings.gpadSize < 2)
								GameSettings.gpadSize += 0.2;
							break;
					}
					// Radii follow the new size; in the thumb layout the part centres also move,
					// since their offsets scale with the pad size.
					updateHitCircles();
					return;
				}

				// Same shape as plus with a lower bound of 0.6 checked before the step, so 0.7
				// becomes 0.5 and 0.6 stays put.
				if (OverlapTester.pointInCircle(minusButton, touchPoint)) {
					touchHeld = true;
					switch (selectedButton) {
					case 1:
						if (GameSettings.leftBtnSize > 0.6)
							GameSettings.leftBtnSize -= 0.2;
						break;
					case 2:
						if (GameSettings.upBtnSize > 0.6)
							GameSettings.upBtnSize -= 0.2;
						break;
					case 3:
						if (GameSettings.rightBtnSize > 0.6)
							GameSettings.rightBtnSize -= 0.2;
						break;
					case 4:
						if (GameSettings.guardBtnSize > 0.6)
							GameSettings.guardBtnSize -= 0.2;
						break;
					case 5:
						if (GameSettings.chargeBtnSize > 0.6)
							GameSettings.chargeBtnSize -= 0.2;
						break;
					case 6:
						if (GameSettings.attackBtnSize > 0.6)
							GameSettings.attackBtnSize -= 0.2;
						break;
					case 7:
						if (GameSettings.superBtnSize > 0.6)
							GameSettings.superBtnSize -= 0.2;
						break;
					case 8:
						if (GameSettings.ultimateBtnSize > 0.6)
							GameSettings.ultimateBtnSize -= 0.2;
						break;
					case 9:
						if (GameSettings.dpadSize > 0.6)
							GameSettings.dpadSize -= 0.2;
						break;
					case 10:
						if (GameSettings.gpadSize > 0.6)
							GameSettings.gpadSize -= 0.2;
						break;
					}
					updateHitCircles();
					return;
				}

			}

			// Drags move the selected control only while no stepper is held and the menu is
			// closed; the control's centre jumps to the finger, with no grab offset kept.
			if(event.type == 2) // touch dragged
				if(!touchHeld)
					if(!paused)
						if(!paused){
							touchX = touchPoint.x;
							touchY = touchPoint.y;
							switch (selectedButton) {
							case 1:
								GameSettings.leftBtnX = touchX;
								GameSettings.leftBtnY = touchY;
								// The magnify sprite sits 32 units right and up from the button
								// centre, with plus 16 above it and minus 16 below.
								magnifyX = GameSettings.leftBtnX + 32;
								magnifyY = GameSettings.leftBtnY + 32;
								// Only the centre is moved; the radius set by updateHitCircles is
								// kept.
								leftButton.center.set(GameSettings.leftBtnX,
										GameSettings.leftBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 2:
								GameSettings.upBtnX = touchX;
								GameSettings.upBtnY = touchY;
								magnifyX = GameSettings.upBtnX + 32;
								magnifyY = GameSettings.upBtnY + 32;
								upButton.center.set(GameSettings.upBtnX, GameSettings.upBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 3:
								GameSettings.rightBtnX = touchX;
								GameSettings.rightBtnY = touchY;
								magnifyX = GameSettings.rightBtnX + 32;
								magnifyY = GameSettings.rightBtnY + 32;
								rightButton.center.set(GameSettings.rightBtnX,
										GameSettings.rightBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 4:
								GameSettings.guardBtnX = touchX;
								GameSettings.guardBtnY = touchY;
								magnifyX = GameSettings.guardBtnX + 32;
								magnifyY = GameSettings.guardBtnY + 32;
								guardButton.center.set(GameSettings.guardBtnX,
										GameSettings.guardBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 5:
								GameSettings.chargeBtnX = touchX;
								GameSettings.chargeBtnY = touchY;
								magnifyX = GameSettings.chargeBtnX + 32;
								magnifyY = GameSettings.chargeBtnY + 32;
								chargeButton.center.set(GameSettings.chargeBtnX,
										GameSettings.chargeBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 6:
								GameSettings.attackBtnX = touchX;
								GameSettings.attackBtnY = touchY;
								magnifyX = GameSettings.attackBtnX + 32;
								magnifyY = GameSettings.attackBtnY + 32;
								attackButton.center.set(GameSettings.attackBtnX,
										GameSettings.attackBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 7:
								// Case 7 writes the superBtn settings and moves the ultimateButton
								// circle, matching the crossover in updateHitCircles.
								GameSettings.superBtnX = touchX;
								GameSettings.superBtnY = touchY;
								magnifyX = GameSettings.superBtnX + 32;
								magnifyY = GameSettings.superBtnY + 32;
								ultimateButton.center.set(GameSettings.superBtnX,
										GameSettings.superBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 8:
								// Case 8 writes the ultimateBtn settings and moves the superButton
								// circle.
								GameSettings.ultimateBtnX = touchX;
								GameSettings.ultimateBtnY = touchY;
								magnifyX = GameSettings.ultimateBtnX + 32;
								magnifyY = GameSettings.ultimateBtnY + 32;
								superButton.center.set(GameSettings.ultimateBtnX,
										GameSettings.ultimateBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 9: // DPAD
								GameSettings.dpadX = touchX;
								GameSettings.dpadY = touchY;
								// Pads use a larger 48 offset for the magnify point and 24 for
								// plus and minus than the single buttons do.
								magnifyX = GameSettings.dpadX + 48;
								magnifyY = GameSettings.dpadY + 48;

								// These offsets must match updateHitCircles' thumb-layout circles,
								// or the hit areas drift from the pad after a drag.
								leftButton.center.set(GameSettings.dpadX - 26 * GameSettings.dpadSize,
										GameSettings.dpadY - 15 * GameSettings.dpadSize);
								upButton.center.set(GameSettings.dpadX,
										GameSettings.dpadY + 15 * GameSettings.dpadSize);
								rightButton.center.set(GameSettings.dpadX + 26 * GameSettings.dpadSize,
										GameSettings.dpadY - 15 * GameSettings.dpadSize);

								plusButton.center.set(magnifyX, magnifyY + 24);
								minusButton.center.set(magnifyX, magnifyY - 24);
								break;
							case 10: // BAXY
								GameSettings.gpadX = touchX;
								GameSettings.gpadY = touchY;
								magnifyX = GameSettings.gpadX + 48;
								magnifyY = GameSettings.gpadY + 48;

								// Same offsets as the thumb-layout circles: +38, -39, -37 and +37
								// from the group centre, scaled by the group size.
								attackButton.center.set(GameSettings.gpadX + 38 * GameSettings.gpadSize,
										GameSettings.gpadY);
								chargeButton.center.set(GameSettings.gpadX, GameSettings.gpadY);
								guardButton.center.set(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize);
								ultimateButton.center.set(GameSettings.gpadX - 37 * GameSettings.gpadSize,
										GameSettings.gpadY);
								superButton.center.set(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize);

								plusButton.center.set(magnifyX, magnifyY + 24);
								minusButton.center.set(magnifyX, magnifyY - 24);
								break;
							}

						}

		}
	}

	/**
	 * Rebuilds every hit circle from GameSettings; it must run after any size change or reset, as
	 * drags alone never change a radius. In mode 0 the radius is size times 16. Otherwise parts
	 * sit at fixed offsets times the pad size, e.g. gpadSize 1.5 puts attackButton at gpadX + 57
	 * with radius 30.
	 */
	private void updateHitCircles() {
		if (mode == 0) {
			leftButton.center.set(GameSettings.leftBtnX, GameSettings.leftBtnY);
			leftButton.radius = GameSettings.leftBtnSize * 16;
			upButton.center.set(GameSettings.upBtnX, GameSettings.upBtnY);
			upButton.radius = GameSettings.upBtnSize * 16;
			rightButton.center.set(GameSettings.rightBtnX, GameSettings.rightBtnY);
			rightButton.radius = GameSettings.rightBtnSize * 16;
			guardButton.center.set(GameSettings.guardBtnX, GameSettings.guardBtnY);
			guardButton.radius = GameSettings.guardBtnSize * 16;
			chargeButton.center.set(GameSettings.chargeBtnX, GameSettings.chargeBtnY);
			chargeButton.radius = GameSettings.chargeBtnSize * 16;
			attackButton.center.set(GameSettings.attackBtnX, GameSettings.attackBtnY);
			attackButton.radius = GameSettings.attackBtnSize * 16;
			// In mode 0 ultimateButton tracks the superBtn settings and superButton the
			// ultimateBtn settings; the selection numbers and drag cases use the same pairing.
			ultimateButton.center.set(GameSettings.superBtnX, GameSettings.superBtnY);
			ultimateButton.radius = GameSettings.superBtnSize * 16;
			superButton.center.set(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY);
			superButton.radius = GameSettings.ultimateBtnSize * 16;
		} else {
			leftButton.center.set(GameSettings.dpadX - 26 * GameSettings.dpadSize,
					GameSettings.dpadY - 15 * GameSettings.dpadSize);
			leftButton.radius = 25 * GameSettings.dpadSize;
			upButton.center.set(GameSettings.dpadX, GameSettings.dpadY + 15 * GameSettings.dpadSize);
			upButton.radius = 20 * GameSettings.dpadSize;
			rightButton.center.set(GameSettings.dpadX + 26 * GameSettings.dpadSize,
					GameSettings.dpadY - 15 * GameSettings.dpadSize);
			rightButton.radius = 25 * GameSettings.dpadSize;
			attackButton.center.set(GameSettings.gpadX + 38 * GameSettings.gpadSize, GameSettings.gpadY);
			attackButton.radius = 20 * GameSettings.gpadSize;
			chargeButton.center.set(GameSettings.gpadX, GameSettings.gpadY);
			chargeButton.radius = 20 * GameSettings.gpadSize;
			guardButton.center.set(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize);
			guardButton.radius = 20 * GameSettings.gpadSize;
			ultimateButton.center.set(GameSettings.gpadX - 37 * GameSettings.gpadSize, GameSettings.gpadY);
			ultimateButton.radius = 20 * GameSettings.gpadSize;
			superButton.center.set(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize);
			superButton.radius = 20 * GameSettings.gpadSize;
		}
	}

	@Override
	public void backPressed() {
		paused = !paused;
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void render(float deltaTime) {
		GL10 gl = glSource.getGl();

		// DRAWING BEGINS HERE
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		activity.screenScaler.begin();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		switch (state) {
		case 2:
			activity.fpsCounter.beginBatch(activity.layerHandler.texture);
			{//draw lifebars
				// A static pair of lifebars drawn as a backdrop: the left one upright, the right
				// one flipped, with the right x values mirroring the left about x 239 (for example
				// 118 and 360).
				activity.fpsCounter.drawSprite(118, 280, 206, 64,
						activity.layerHandler.getRegion("lifebar"));
				activity.fpsCounter.drawSprite(92, 280, 24, 24,
						activity.layerHandler.getRegion("lifebar_teleport"));
				activity.fpsCounter.drawSprite(108, 280, 24, 24,
						activity.layerHandler.getRegion("lifebar_teleport"));
				activity.fpsCounter.drawSprite(124, 280, 24, 24,
						activity.layerHandler.getRegion("lifebar_teleport"));
				activity.fpsCounter.drawSprite(140, 280, 24, 24,
						activity.layerHandler.getRegion("lifebar_teleport"));

				// 114 point sprites one unit apart form a filled bar; the flipped loops below step
				// left from 386 and 391 to mirror these.
				for(int i=0;i!=114;i++){
					activity.fpsCounter.drawSprite(i + 92, 300, 13, 12,
							activity.layerHandler.getRegion("lifebar_green_point"));
				}
				for(int i=0;i!=114;i++){
					activity.fpsCounter.drawSprite(i + 87, 268, 13, 12,
							activity.layerHandler.getRegion("lifebar_blue_point"));
				}

				// Four teleport points 16 apart, matching the spacing of the four teleport slots
				// drawn at x 92 to 140.
				for(int i=0;i!=4;i++){
					activity.fpsCounter.drawSprite(i * 16 + 91, 284, 9, 9,
							activity.layerHandler.getRegion("lifebar_teleport_point"));
				}


				// drawFlippedSprite takes a tint; white leaves the region's colours unchanged.
				activity.fpsCounter.drawFlippedSprite(360, 280, 206, 64, Color.WHITE,
						activity.layerHandler.getRegion("lifebar"));
				activity.fpsCounter.drawFlippedSprite(341, 280, 24, 24, Color.WHITE,
						activity.layerHandler.getRegion("lifebar_teleport"));
				activity.fpsCounter.drawFlippedSprite(357, 280, 24, 24 , Color.WHITE,
						activity.layerHandler.getRegion("lifebar_teleport"));
				activity.fpsCounter.drawFlippedSprite(373, 280, 24, 24, Color.WHITE,
						activity.layerHandler.getRegion("lifebar_teleport"));
				activity.fpsCounter.drawFlippedSprite(389, 280, 24, 24, Color.WHITE,
						activity.layerHandler.getRegion("lifebar_teleport"));

				for(int i=0;i!=114;i++){
					activity.fpsCounter.drawFlippedSprite(386 - i, 300, 13, 12, Color.WHITE,
							activity.layerHandler.getRegion("lifebar_green_point"));
				}
				for(int i=0;i!=114;i++){
					activity.fpsCounter.drawFlippedSprite(391 - i, 268, 13, 12, Color.WHITE,
							activity.layerHandler.getRegion("lifebar_blue_point"));
				}

				for(int i=0;i!=4;i++){
					activity.fpsCounter.drawFlippedSprite(390 - i * 16, 284, 9, 9, Color.WHITE,
							activity.layerHandler.getRegion("lifebar_teleport_point"));
				}
			}
			activity.fpsCounter.drawSprite(240, 320-36, 32, 32,
					activity.layerHandler.getRegion("settings"));
			// Sprites use 64 by 32 times the size (the up button 32 by 32), while the hit circle
			// is radius size times 16, so a wide sprite extends past its hit area at both ends.
			switch (mode) {
			case 0:
				activity.fpsCounter.drawSprite(
						GameSettings.leftBtnX,
						GameSettings.leftBtnY,
						64 * GameSettings.leftBtnSize,
						32 * GameSettings.leftBtnSize,
						activity.layerHandler.getRegion("left_btn"));
				activity.fpsCounter.drawSprite(
						GameSettings.upBtnX,
						GameSettings.upBtnY,
						32 * GameSettings.upBtnSize,
						32 * GameSettings.upBtnSize,
						activity.layerHandler.getRegion("up_btn"));
				activity.fpsCounter.drawSprite(
						GameSettings.rightBtnX,
						GameSettings.rightBtnY,
						64 * GameSettings.rightBtnSize,
						32 * GameSettings.rightBtnSize,
						activity.layerHandler.getRegion("right_btn"));
				activity.fpsCounter.drawSprite(
						GameSettings.guardBtnX,
						GameSettings.guardBtnY,
						64 * GameSettings.guardBtnSize,
						32 * GameSettings.guardBtnSize,
						activity.layerHandler.getRegion("guard_btn"));
				activity.fpsCounter.drawSprite(
						GameSettings.chargeBtnX,
						GameSettings.chargeBtnY,
						64 * GameSettings.chargeBtnSize,
						32 * GameSettings.chargeBtnSize,
						activity.layerHandler.getRegion("charge_btn"));
				activity.fpsCounter.drawSprite(
						GameSettings.attackBtnX,
						GameSettings.attackBtnY,
						64 * GameSettings.attackBtnSize,
						32 * GameSettings.attackBtnSize,
						activity.layerHandler.getRegion("attack_btn"));
				// The ultimate_btn sprite is drawn at the ultimateBtn settings, where the
				// superButton circle sits.
				activity.fpsCounter.drawSprite(
						GameSettings.ultimateBtnX,
						GameSettings.ultimateBtnY,
						64 * GameSettings.ultimateBtnSize,
						32 * GameSettings.ultimateBtnSize,
						activity.layerHandler.getRegion("ultimate_btn"));
				activity.fpsCounter.drawSprite(
						GameSettings.superBtnX,
						GameSettings.superBtnY,
						64 * GameSettings.superBtnSize,
						32 * GameSettings.superBtnSize,
						activity.layerHandler.getRegion("super_btn"));
				break;
			case 1:
				// Sprite offsets below (+38, -39, -37, +37 from the group centre) match the
				// hit-circle offsets in updateHitCircles. A face sprite 40 units wide times
				// gpadSize equals the diameter of its radius-20 circle.
				activity.fpsCounter.drawSprite(
						GameSettings.dpadX,
						GameSettings.dpadY,
						80 * GameSettings.dpadSize,
						60 * GameSettings.dpadSize,
						activity.layerHandler.getRegion("control_btns_dpad_t"));
				activity.fpsCounter.drawSprite(
						GameSettings.gpadX + 38*GameSettings.gpadSize,
						GameSettings.gpadY,
						40 * GameSettings.gpadSize,
						40 * GameSettings.gpadSize,
						activity.layerHandler.getRegion("control_btns_b_t"));
				activity.fpsCounter.drawSprite(
						GameSettings.gpadX,
						GameSettings.gpadY,
						32 * GameSettings.gpadSize,
						32 * GameSettings.gpadSize,
						activity.layerHandler.getRegion("control_btns_charge_t"));
				activity.fpsCounter.drawSprite(
						GameSettings.gpadX,
						GameSettings.gpadY - 39*GameSettings.gpadSize,
						40 * GameSettings.gpadSize,
						40 * GameSettings.gpadSize,
						activity.layerHandler.getRegion("control_btns_a_t"));
				activity.fpsCounter.drawSprite(
						GameSettings.gpadX - 37*GameSettings.gpadSize,
						GameSettings.gpadY,
						40 * GameSettings.gpadSize,
						40 * GameSettings.gpadSize,
						activity.layerHandler.getRegion("control_btns_x_t"));
				activity.fpsCounter.drawSprite(
						GameSettings.gpadX ,
						GameSettings.gpadY + 37 * GameSettings.gpadSize,
						40 * GameSettings.gpadSize,
						40 * GameSettings.gpadSize,
						activity.layerHandler.getRegion("control_btns_y_t"));
				break;
			}

			// Shown once a control has been picked; reset hides it again.
			if (magnifying)
				activity.fpsCounter.drawSprite(magnifyX,
						magnifyY, 20, 48,
						activity.layerHandler.getRegion("magnify"));

			// The menu background at (240, 150) covers both menu circles, at y 120 and 160.
			if (paused) {
				activity.fpsCounter
						.drawSprite(240, 150, 126, 100,
								activity.layerHandler.getRegion("menu_bg"));
			}
			activity.fpsCounter.endBatch();
			break;
		}

		// Text is drawn after endBatch; each font pass ends with its own flush.
		switch (state) {
		case 1:
			// The black font40 pass is drawn first and the white font36 pass at the same points
			// over it.
			GameAssets.font40.setColor(0, 0, 0, 1);
			GameAssets.font40.drawText("Tap and drag the button", 240, 180);
			GameAssets.font40.drawText("  you wish to replace  ", 240, 140);
			GameAssets.font40.flush();
			GameAssets.font36.setColor(1, 1, 1, 1);
			GameAssets.font36.drawText("Tap and drag the button", 240, 180);
			GameAssets.font36.drawText("  you wish to replace  ", 240, 140);
			GameAssets.font36.flush();
			GameAssets.font26.setColor(1, 1, 1, 1);
			// Any touch-up moves on, handled by handleTitleTouches.
			GameAssets.font26.drawCenteredText("Tap to continue", 240, 30);
			GameAssets.font26.flush();
			break;
		case 2:
			// "Reset" at y 160 lies over doneButton and "Done" at y 120 over resetButton, matching
			// the actions in handleGameTouches.
			if (paused) {
				GameAssets.font26.begin();
				GameAssets.font26.drawCenteredText("Reset", 240, 160);
				GameAssets.font26.drawCenteredText("Done", 240, 120);
				GameAssets.font26.flush();
			} else {
				// With the menu closed there is no text to draw in state 2.
				return;
			}
			break;
		}
	}
}
