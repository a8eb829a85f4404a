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

/**
 * Lets the player move and resize the on-screen buttons. State 1 shows instructions; state 2 is
 * the editor. Coordinates are game units after screenScaler.toGame, with y growing upward.
 */
public class ControlsScreen extends Screen {
	int state = 1;// 1 = instructions, 2 = editing layout
	private int selectedButton = 0;// 0 = none, 1 = left, 2 = up, 3 = right,
									// 4 = guard, 5 = charge, 6 = attack, 7 =
									// super, 8 = ultimate, 9 = D Pad, 10 = B A
									// X Y
	private boolean paused = false;
	private float touchX = 0, touchY = 0, magnifyX = 0, magnifyY = 12;
	private boolean magnifying = false, touchHeld = false;
	private TouchPoint touchPoint = new TouchPoint();

	private Circle pauseButton = new Circle(224, 268, 48);

	private Circle leftButton, upButton, rightButton, guardButton,
			chargeButton, attackButton, ultimateButton, superButton;
	private int mode; // 0 = spread, otherwise thumb
	private Circle plusButton, minusButton, resetButton, doneButton;

	ControlsScreen(Game game) {
		super(game);
		mode = GameConfig.buttonLayout;
		switch (mode) {
		case 0:
			// The hit radius is the stored size times 16, so size 1.5 gives radius 24. It is set
			// only here; resizing later does not change it.
			leftButton = new Circle(GameConfig.leftBtnX,
					GameConfig.leftBtnY, GameConfig.leftBtnSize * 16);
			upButton = new Circle(GameConfig.upBtnX,
					GameConfig.upBtnY, GameConfig.upBtnSize * 16);
			rightButton = new Circle(GameConfig.rightBtnX,
					GameConfig.rightBtnY, GameConfig.rightBtnSize * 16);
			guardButton = new Circle(GameConfig.guardBtnX,
					GameConfig.guardBtnY, GameConfig.guardBtnSize * 16);
			chargeButton = new Circle(GameConfig.chargeBtnX,
					GameConfig.chargeBtnY, GameConfig.chargeBtnSize * 16);
			attackButton = new Circle(GameConfig.attackBtnX,
					GameConfig.attackBtnY, GameConfig.attackBtnSize * 16);
			ultimateButton = new Circle(GameConfig.superBtnX,
					GameConfig.superBtnY, GameConfig.superBtnSize * 16);
			superButton = new Circle(GameConfig.ultimateBtnX,
					GameConfig.ultimateBtnY, GameConfig.ultimateBtnSize * 16);
			break;
		default:
			// Thumb layout: the d-pad parts and face buttons are fixed offsets from the pad
			// centres, with fixed radii rather than stored sizes.
			leftButton = new Circle(GameConfig.dpadX - 26,
					GameConfig.dpadY - 15, 25);
			upButton = new Circle(GameConfig.dpadX, GameConfig.dpadY + 15, 20);
			rightButton = new Circle(GameConfig.dpadX + 26,
					GameConfig.dpadY - 15, 25);
			attackButton = new Circle(GameConfig.gpadX + 38,
					GameConfig.gpadY, 20);
			chargeButton = new Circle(GameConfig.gpadX, GameConfig.gpadY, 20);
			guardButton = new Circle(GameConfig.gpadX, GameConfig.gpadY - 39, 20);
			ultimateButton = new Circle(GameConfig.gpadX - 37,
					GameConfig.gpadY, 20);
			superButton = new Circle(GameConfig.gpadX, GameConfig.gpadY + 37, 20);
		}
		plusButton = new Circle(0, 0, 16);
		minusButton = new Circle(0, 24, 16);
		resetButton = new Circle(240, 120, 30);
		doneButton = new Circle(240, 160, 30);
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
	 * Any release on the instruction page goes to the editor; the position is converted but not
	 * used.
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
		// The queue is cleared as soon as it is read, so every return inside the loop also drops
		// the rest of this frame's events.
		game.getGraphics().clearTouchEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			activity.screenScaler.scaleTouch(touchPoint);

			// On release, the pause circle is tested first, so a lift over it only toggles pause.
			// Reset and done are tested only while paused.
			if (event.type == 1) { // touch up
				// Releasing ends a plus/minus press, so the next drag can move the selected button
				// again.
				touchHeld = false;
				if (OverlapTester.pointInCircle(pauseButton, touchPoint)) {
					GameAssets.setSoundVolume(GameAssets.clickSound);
					paused = !paused;
					return;
				}
				if (paused) {
					// resetButton sits at y=120, under the "Done" label drawn in render. This
					// branch keeps the layout the screen opened with, saves it and leaves.
					if (OverlapTester.pointInCircle(resetButton, touchPoint)) {
						GameAssets.setSoundVolume(GameAssets.clickSound);
						// mode was copied from buttonLayout in the constructor, so the saved
						// layout is always the one this screen was built for.
						GameConfig.buttonLayout = mode;
						GameConfig.saveButtonLayout();
						game.setScreen(new ScreenTransition(game, 0));
						return;
					}
					// doneButton sits at y=160, under the "Reset" label. It resets the layout
					// values and clears the selection and magnifier, but stays on this screen.
					if (OverlapTester.pointInCircle(doneButton, touchPoint)) {
						GameAssets.setSoundVolume(GameAssets.clickSound);
						GameConfig.resetButtonLayout();
						selectedButton = 0;
						magnifyX = 0;
						magnifyY = 12;
						magnifying = false;
						return;
					}
				}
			}

			// Hit tests run in a fixed order and the first match returns. Where circles overlap,
			// the earlier button wins, and plus/minus are reached only if no control button was
			// hit.
			if (event.type == 0) { // touch down
				// Touching down on pause drops the selection, so later drags move nothing until a
				// button is touched again.
				if (OverlapTester.pointInCircle(pauseButton, touchPoint)) {
					selectedButton = 0;
					return;
				}
				if (OverlapTester.pointInCircle(leftButton, touchPoint)) {
					// In the thumb layout the three d-pad parts all select the whole pad (9), and
					// the five face buttons select the whole group (10).
					if(GameConfig.buttonLayout==1)
						selectedButton = 9;
					else
						selectedButton = 1;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(upButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 9;
					else
					selectedButton = 2;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(rightButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 9;
					else
					selectedButton = 3;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(guardButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 4;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(chargeButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 5;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(attackButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 6;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(ultimateButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 7;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(superButton, touchPoint)) {
					if(GameConfig.buttonLayout==1)
						selectedButton = 10;
					else
					selectedButton = 8;
					magnifying = true;
					return;
				}

				if (OverlapTester.pointInCircle(plusButton, touchPoint)) {
					// Marks the touch as a resize press; drag events are then ignored until
					// release, so holding plus does not also drag the button under the finger.
					touchHeld = true;
					// With nothing selected (0), no case matches and the press has no effect.
					switch (selectedButton) {
					case 1:
						// The bound is checked before the step, so the size can end just past it.
						// From 1.0, five presses reach about 2.0; from 1.9, one press gives 2.1.
						if (GameConfig.leftBtnSize < 2)
							GameConfig.leftBtnSize += 0.2;
						break;
					case 2:
						if (GameConfig.upBtnSize < 2)
							GameConfig.upBtnSize += 0.2;
						break;
					case 3:
						if (GameConfig.rightBtnSize < 2)
							GameConfig.rightBtnSize += 0.2;
						break;
					case 4:
						if (GameConfig.guardBtnSize < 2)
							GameConfig.guardBtnSize += 0.2;
						break;
					case 5:
						if (GameConfig.chargeBtnSize < 2)
							GameConfig.chargeBtnSize += 0.2;
						break;
					case 6:
						if (GameConfig.attackBtnSize < 2)
							GameConfig.attackBtnSize += 0.2;
						break;
					case 7:
						if (GameConfig.superBtnSize < 2)
							GameConfig.superBtnSize += 0.2;
						break;
					case 8:
						if (GameConfig.ultimateBtnSize < 2)
							GameConfig.ultimateBtnSize += 0.2;
						break;
						case 9:
							if (GameConfig.dpadSize < 2)
								GameConfig.dpadSize += 0.2;
							break;
					case 10:
							if (GameConfig.gpadSize < 2)
								GameConfig.gpadSize += 0.2;
							break;
					}
					return;
				}

				if (OverlapTester.pointInCircle(minusButton, touchPoint)) {
					touchHeld = true;
					switch (selectedButton) {
					case 1:
						// Sizes shrink while above 0.6. From 1.0, two presses reach about 0.6 and
						// further presses do nothing.
						if (GameConfig.leftBtnSize > 0.6)
							GameConfig.leftBtnSize -= 0.2;
						break;
					case 2:
						if (GameConfig.upBtnSize > 0.6)
							GameConfig.upBtnSize -= 0.2;
						break;
					case 3:
						if (GameConfig.rightBtnSize > 0.6)
							GameConfig.rightBtnSize -= 0.2;
						break;
					case 4:
						if (GameConfig.guardBtnSize > 0.6)
							GameConfig.guardBtnSize -= 0.2;
						break;
					case 5:
						if (GameConfig.chargeBtnSize > 0.6)
							GameConfig.chargeBtnSize -= 0.2;
						break;
					case 6:
						if (GameConfig.attackBtnSize > 0.6)
							GameConfig.attackBtnSize -= 0.2;
						break;
					case 7:
						if (GameConfig.superBtnSize > 0.6)
							GameConfig.superBtnSize -= 0.2;
						break;
					case 8:
						if (GameConfig.ultimateBtnSize > 0.6)
							GameConfig.ultimateBtnSize -= 0.2;
						break;
					case 9:
						if (GameConfig.dpadSize > 0.6)
							GameConfig.dpadSize -= 0.2;
						break;
					case 10:
						if (GameConfig.gpadSize > 0.6)
							GameConfig.gpadSize -= 0.2;
						break;
					}
					return;
				}

			}

			// Type 2 is a drag. It moves the selected control only when no plus/minus press is
			// held and the screen is not paused.
			if(event.type == 2) // touch dragged
				if(!touchHeld)
					if(!paused)
						if(!paused){
							touchX = touchPoint.x;
							touchY = touchPoint.y;
							switch (selectedButton) {
							case 1:
								GameConfig.leftBtnX = touchX;
								GameConfig.leftBtnY = touchY;
								// The magnifier sits 32 units right of and above the button, with
								// plus 16 above it and minus 16 below. A button at (100, 80) gives
								// magnifier (132, 112), plus (132, 128) and minus (132, 96).
								magnifyX = GameConfig.leftBtnX + 32;
								magnifyY = GameConfig.leftBtnY + 32;
								leftButton.center.set(GameConfig.leftBtnX,
										GameConfig.leftBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 2:
								GameConfig.upBtnX = touchX;
								GameConfig.upBtnY = touchY;
								magnifyX = GameConfig.upBtnX + 32;
								magnifyY = GameConfig.upBtnY + 32;
								upButton.center.set(GameConfig.upBtnX, GameConfig.upBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 3:
								GameConfig.rightBtnX = touchX;
								GameConfig.rightBtnY = touchY;
								magnifyX = GameConfig.rightBtnX + 32;
								magnifyY = GameConfig.rightBtnY + 32;
								rightButton.center.set(GameConfig.rightBtnX,
										GameConfig.rightBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 4:
								GameConfig.guardBtnX = touchX;
								GameConfig.guardBtnY = touchY;
								magnifyX = GameConfig.guardBtnX + 32;
								magnifyY = GameConfig.guardBtnY + 32;
								guardButton.center.set(GameConfig.guardBtnX,
										GameConfig.guardBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 5:
								GameConfig.chargeBtnX = touchX;
								GameConfig.chargeBtnY = touchY;
								magnifyX = GameConfig.chargeBtnX + 32;
								magnifyY = GameConfig.chargeBtnY + 32;
								chargeButton.center.set(GameConfig.chargeBtnX,
										GameConfig.chargeBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 6:
								GameConfig.attackBtnX = touchX;
								GameConfig.attackBtnY = touchY;
								magnifyX = GameConfig.attackBtnX + 32;
								magnifyY = GameConfig.attackBtnY + 32;
								attackButton.center.set(GameConfig.attackBtnX,
										GameConfig.attackBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 7:
								GameConfig.superBtnX = touchX;
								GameConfig.superBtnY = touchY;
								magnifyX = GameConfig.superBtnX + 32;
								magnifyY = GameConfig.superBtnY + 32;
								ultimateButton.center.set(GameConfig.superBtnX,
										GameConfig.superBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 8:
								GameConfig.ultimateBtnX = touchX;
								GameConfig.ultimateBtnY = touchY;
								magnifyX = GameConfig.ultimateBtnX + 32;
								magnifyY = GameConfig.ultimateBtnY + 32;
								superButton.center.set(GameConfig.ultimateBtnX,
										GameConfig.ultimateBtnY);
								plusButton.center.set(magnifyX, magnifyY + 16);
								minusButton.center.set(magnifyX, magnifyY - 16);
								break;
							case 9: // DPAD
								GameConfig.dpadX = touchX;
								GameConfig.dpadY = touchY;
								// Pads use a wider offset of 48, with plus/minus 24 from the
								// magnifier.
								magnifyX = GameConfig.dpadX + 48;
								magnifyY = GameConfig.dpadY + 48;

								// These offsets must match the constructor's thumb-layout circles,
								// or the hit areas drift from the pad after a drag.
								leftButton.center.set(GameConfig.dpadX - 26,
										GameConfig.dpadY - 15);
								upButton.center.set(GameConfig.dpadX,
										GameConfig.dpadY + 15);
								rightButton.center.set(GameConfig.dpadX + 26,
										GameConfig.dpadY - 15);

								plusButton.center.set(magnifyX, magnifyY + 24);
								minusButton.center.set(magnifyX, magnifyY - 24);
								break;
							case 10: // BAXY
								GameConfig.gpadX = touchX;
								GameConfig.gpadY = touchY;
								magnifyX = GameConfig.gpadX + 48;
								magnifyY = GameConfig.gpadY + 48;

								// Same offsets as the constructor's thumb-layout circles: +38,
								// -39, -37 and +37 from the group centre.
								attackButton.center.set(GameConfig.gpadX + 38,
										GameConfig.gpadY);
								chargeButton.center.set(GameConfig.gpadX, GameConfig.gpadY);
								guardButton.center.set(GameConfig.gpadX, GameConfig.gpadY - 39);
								ultimateButton.center.set(GameConfig.gpadX - 37,
										GameConfig.gpadY);
								superButton.center.set(GameConfig.gpadX, GameConfig.gpadY + 37);

								plusButton.center.set(magnifyX, magnifyY + 24);
								minusButton.center.set(magnifyX, magnifyY - 24);
								break;
							}

						}

		}
	}

	/**
	 * Flips the same flag as the pause circle, so both paths open and close the same menu.
	 */
	@Override
	public void togglePause() {
		paused = !paused;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void render(float deltaTime) {
		GL10 gl = GLSource.getGl();

		// DRAWING BEGINS HERE
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		activity.screenScaler.begin();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so transparent texture areas show what lies beneath.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		switch (state) {
		case 2:
			activity.fpsCounter.beginBatch(activity.layerHandler.texture);
			{//draw lifebars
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

				// Draws 114 points one unit apart, starting at x=92 and ending at x=205, to fill
				// the left bar.
				for(int i=0;i!=114;i++){
					activity.fpsCounter.drawSprite(i + 92, 300, 13, 12,
							activity.layerHandler.getRegion("lifebar_green_point"));
				}
				for(int i=0;i!=114;i++){
					activity.fpsCounter.drawSprite(i + 87, 268, 13, 12,
							activity.layerHandler.getRegion("lifebar_blue_point"));
				}

				// Four points 16 apart (91, 107, 123, 139), each just left of a teleport icon (92,
				// 108, 124, 140).
				for(int i=0;i!=4;i++){
					activity.fpsCounter.drawSprite(i * 16 + 91, 284, 9, 9,
							activity.layerHandler.getRegion("lifebar_teleport_point"));
				}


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

				// Mirror of the left bar: starts at x=386 and steps left down to x=273.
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
			// Sprites are scaled by the stored size: a 64x32 button at size 1.5 draws 96x48.
			switch (mode) {
			case 0:
				activity.fpsCounter.drawSprite(
						GameConfig.leftBtnX,
						GameConfig.leftBtnY,
						64 * GameConfig.leftBtnSize,
						32 * GameConfig.leftBtnSize,
						activity.layerHandler.getRegion("left_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.upBtnX,
						GameConfig.upBtnY,
						32 * GameConfig.upBtnSize,
						32 * GameConfig.upBtnSize,
						activity.layerHandler.getRegion("up_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.rightBtnX,
						GameConfig.rightBtnY,
						64 * GameConfig.rightBtnSize,
						32 * GameConfig.rightBtnSize,
						activity.layerHandler.getRegion("right_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.guardBtnX,
						GameConfig.guardBtnY,
						64 * GameConfig.guardBtnSize,
						32 * GameConfig.guardBtnSize,
						activity.layerHandler.getRegion("guard_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.chargeBtnX,
						GameConfig.chargeBtnY,
						64 * GameConfig.chargeBtnSize,
						32 * GameConfig.chargeBtnSize,
						activity.layerHandler.getRegion("charge_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.attackBtnX,
						GameConfig.attackBtnY,
						64 * GameConfig.attackBtnSize,
						32 * GameConfig.attackBtnSize,
						activity.layerHandler.getRegion("attack_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.ultimateBtnX,
						GameConfig.ultimateBtnY,
						64 * GameConfig.ultimateBtnSize,
						32 * GameConfig.ultimateBtnSize,
						activity.layerHandler.getRegion("ultimate_btn"));
				activity.fpsCounter.drawSprite(
						GameConfig.superBtnX,
						GameConfig.superBtnY,
						64 * GameConfig.superBtnSize,
						32 * GameConfig.superBtnSize,
						activity.layerHandler.getRegion("super_btn"));
				break;
			case 1:
				activity.fpsCounter.drawSprite(
						GameConfig.dpadX,
						GameConfig.dpadY,
						80 * GameConfig.dpadSize,
						60 * GameConfig.dpadSize,
						activity.layerHandler.getRegion("control_btns_dpad_t"));
				activity.fpsCounter.drawSprite(
						GameConfig.gpadX + 38*GameConfig.gpadSize,
						GameConfig.gpadY,
						40 * GameConfig.gpadSize,
						40 * GameConfig.gpadSize,
						activity.layerHandler.getRegion("control_btns_b_t"));
				activity.fpsCounter.drawSprite(
						GameConfig.gpadX,
						GameConfig.gpadY,
						32 * GameConfig.gpadSize,
						32 * GameConfig.gpadSize,
						activity.layerHandler.getRegion("control_btns_charge_t"));
				activity.fpsCounter.drawSprite(
						GameConfig.gpadX,
						GameConfig.gpadY - 39*GameConfig.gpadSize,
						40 * GameConfig.gpadSize,
						40 * GameConfig.gpadSize,
						activity.layerHandler.getRegion("control_btns_a_t"));
				activity.fpsCounter.drawSprite(
						GameConfig.gpadX - 37*GameConfig.gpadSize,
						GameConfig.gpadY,
						40 * GameConfig.gpadSize,
						40 * GameConfig.gpadSize,
						activity.layerHandler.getRegion("control_btns_x_t"));
				activity.fpsCounter.drawSprite(
						GameConfig.gpadX ,
						GameConfig.gpadY + 37 * GameConfig.gpadSize,
						40 * GameConfig.gpadSize,
						40 * GameConfig.gpadSize,
						activity.layerHandler.getRegion("control_btns_y_t"));
				break;
			}

			if (magnifying)
				activity.fpsCounter.drawSprite(magnifyX,
						magnifyY, 20, 48,
						activity.layerHandler.getRegion("magnify"));

			if (paused) {
				activity.fpsCounter
						.drawSprite(240, 150, 126, 100,
								activity.layerHandler.getRegion("menu_bg"));
			}
			activity.fpsCounter.endBatch();
			break;
		}

		switch (state) {
		case 1:
			// The text is drawn first in dark font40, then in white font36 at the same spot, so a
			// dark edge shows around the white letters.
			GameAssets.font40.setColor(0, 0, 0, 1);
			GameAssets.font40.drawText("Tap and drag the button", 240, 180);
			GameAssets.font40.drawText("  you wish to replace  ", 240, 140);
			GameAssets.font40.flush();
			GameAssets.font36.setColor(1, 1, 1, 1);
			GameAssets.font36.drawText("Tap and drag the button", 240, 180);
			GameAssets.font36.drawText("  you wish to replace  ", 240, 140);
			GameAssets.font36.flush();
			GameAssets.font26.setColor(1, 1, 1, 1);
			GameAssets.font26.drawCenteredText("Tap to continue", 240, 30);
			GameAssets.font26.flush();
			break;
		case 2:
			if (paused) {
				GameAssets.font26.begin();
				GameAssets.font26.drawCenteredText("Reset", 240, 160);
				GameAssets.font26.drawCenteredText("Done", 240, 120);
				GameAssets.font26.flush();
			} else {
				// In the editor, text is drawn only for the pause menu.
				return;
			}
			break;
		}
	}
}
