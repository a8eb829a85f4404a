/*
 * Runs an interactive tutorial battle. The constructor assembles a fixed four-hero stage, its
 * tutorial logic, a renderer and music, and update turns touches into changes on that shared
 * TutorialScreen state. Presses drive a pause overlay, a one-off control-layout choice, or the
 * action buttons, which write a frame code the logic consumes. Releases reset that code and may
 * flag the tutorial to advance. Each update then advances the tutorial, and once its step passes
 * lastStep the first-run flag is saved and the menu screen replaces this one.
 */
package com.meltaro.allanimeheros.gameLow;

import android.util.Log;

import engine.Game;
import engine.input.TouchEvent;
import engine.math.Bounds;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.Screen;
import com.meltaro.allanimeheros.gameLow.sprites.DragonDenBackground;
import com.meltaro.allanimeheros.gameLow.sprites.EntityFactory;
import com.meltaro.allanimeheros.gameLow.sprites.SpriteAssets;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class CharacterSelectScreen extends Screen{
	GameRenderer gameRenderer;
	TutorialScreen gameLogic;
	int selectedMode = 0;
	TouchPoint touchPoint;
	/**
	 * Touch regions are in the scaled coordinates produced by screenScaler.scaleTouch;
	 * narutoBounds and ichigoBounds are the two layout choices offered at step -4.
	 */
	Bounds backButtonBounds = new Bounds(224, 268, 32, 32);
	private Circle menuButtonBounds = new Circle(35, 284, 70);
    Bounds npcModeBounds = new Bounds(145, 165, 186, 30);
    Bounds vsBounds = new Bounds(162, 125, 156, 30);
    Bounds teamBounds = new Bounds(94, 85, 292, 30);
    Bounds startBounds = new Bounds(184, 125, 32, 30);
    Bounds cancelBounds = new Bounds(267, 125, 25, 30);
    Bounds narutoBounds = new Bounds(90, 75, 145, 150);
    Bounds ichigoBounds = new Bounds(245, 75, 145, 150);
    /**
     * Action button circles, built by layoutButtons and left unset until it runs.
     */
    Circle char1Button;
    Circle char2Button;
    Circle char3Button;
    Circle char4Button;
    Circle char5Button;
    Circle char6Button;
    Circle char7Button;
    Circle fightButton;

    public CharacterSelectScreen(Game game) {
        super(game);
		// Do 1 time stuff
		activity.flags = 2;
		touchPoint = new TouchPoint();
        
		// Set this screen's game logic
        EntityFactory entityFactory = new EntityFactory();
        FighterProfile stageSetup = new FighterProfile();
        stageSetup.setFrontHero(FighterProfile.Hero.NARUTO);
        stageSetup.setRightHero(FighterProfile.Hero.ICHIGO);
        stageSetup.setLeftHero(FighterProfile.Hero.ICHIGO);
        stageSetup.setBackHero(FighterProfile.Hero.NARUTO);
        stageSetup.setStageOverride(FighterProfile.Stage.DRAGONDEN);
        stageSetup.setStageId(0);
        this.gameLogic = new TutorialScreen(stageSetup);
        EntityFactory.setSelectedIndex(0);
		// Begin preparing advanced background rendering related things
        DragonDenBackground stage = new DragonDenBackground(activity);
        SpriteAssets spriteAssets = new SpriteAssets();
        entityFactory.fillStageData(stage, spriteAssets);
        gameLogic.animation = spriteAssets;
        // Each of the four positions gets an idle animation from the hero's variant, plus a run
        // animation from its layer only when that side's flipped flag is true.
        gameLogic.startPos.idleAnim =  activity.gameData.createCharacter(stageSetup.getFrontHero(), stageSetup.getFrontVariant(), activity);
        if (stageSetup.frontFlipped == true){
            gameLogic.startPos.runAnim =  activity.gameData.createCharacter(stageSetup.getFrontHero(), stageSetup.frontLayer, activity);
        }
        gameLogic.endPos.idleAnim = activity.gameData.createCharacter(stageSetup.getLeftHero(), stageSetup.getLeftVariant(), activity);
        if (stageSetup.leftFlipped == true){
            gameLogic.endPos.runAnim = activity.gameData.createCharacter(stageSetup.getLeftHero(), stageSetup.leftLayer, activity);
        }
        gameLogic.targetPos.idleAnim = activity.gameData.createCharacter(stageSetup.getRightHero(), stageSetup.getRightVariant(), activity);
        if (stageSetup.rightFlipped == true){
            gameLogic.targetPos.runAnim = activity.gameData.createCharacter(stageSetup.getRightHero(), stageSetup.rightLayer, activity);
        }
        gameLogic.spawnPos.idleAnim =  activity.gameData.createCharacter(stageSetup.getBackHero(), stageSetup.getBackVariant(), activity);
        if (stageSetup.backFlipped == true){
            gameLogic.spawnPos.runAnim =  activity.gameData.createCharacter(stageSetup.getBackHero(), stageSetup.backLayer, activity);
        }
		// Create advanced renderer using the same logic
		gameRenderer = new GameRenderer(glSource, gameLogic, activity);
		gameLogic.setEffect(new PlayScreen(glSource, gameLogic, activity));
		GameAssets.startMusic(GameAssets.battleMusic[EntityFactory.selectedIndex]);
        // On a first run the buttons stay unset here; the layout choice at step -4 builds them
        // instead.
        if (!GameSettings.firstTime) {
            layoutButtons();
        }
	}

    private void layoutButtons() {
        // Layout 0 places each button from its saved position and scales its saved size by 28 (20
        // for the second button), so a size of 1.5 gives radius 42.
        if (GameSettings.buttonLayout == 0) {
            char1Button = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 28.0f);
            char2Button = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 20.0f);
            char3Button = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 28.0f);
            char4Button = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 28.0f);
            char5Button = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 28.0f);
            char6Button = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 28.0f);
            char7Button = new Circle(GameSettings.superBtnX, GameSettings.superBtnY + 5.0f, GameSettings.superBtnSize * 28.0f);
            fightButton = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5.0f, GameSettings.ultimateBtnSize * 28.0f);
        } else {
            // Any other layout uses fixed offsets around the two pad centres: with dpad at (80,
            // 60), the first button sits at (54, 45) with radius 30.
            char1Button = new Circle(GameSettings.dpadX - 26.0f, GameSettings.dpadY - 15.0f, 30.0f);
            char2Button = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15.0f, 20.0f);
            char3Button = new Circle(GameSettings.dpadX + 26.0f, GameSettings.dpadY - 15.0f, 30.0f);
            char6Button = new Circle(GameSettings.gpadX + 38.0f, GameSettings.gpadY, 20.0f);
            char5Button = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20.0f);
            char4Button = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39.0f, 20.0f);
            char7Button = new Circle(GameSettings.gpadX - 37.0f, GameSettings.gpadY, 20.0f);
            fightButton = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37.0f, 20.0f);
        }
    }


	@Override
	public void backPressed(){
		if (gameRenderer.paused == false){
			// When hidden, this block sets paused, so the toggle below immediately clears it,
			// leaving hidden false, paused false and enabled true. An open mode choice is closed
			// last and forces paused true and enabled false.
			if (gameLogic.hidden == true){
				gameLogic.hidden = false;
				gameLogic.paused = true;
				gameLogic.enabled = false;
			}
	    	if (gameLogic.paused == true){
	    		gameLogic.paused = false;
				gameLogic.enabled = true;
	    	} else {
	    		gameLogic.paused = true;
	    	}
	    	if (gameLogic.selected == true){
	    		gameLogic.selected = false;
	    		gameLogic.paused = true;
				gameLogic.enabled = false;
	    	}
		}
    }
	
	@Override
	public void pause(){
		// Backgrounding pauses the tutorial unless the renderer is already paused, and the
		// renderer is always told to pause.
		if (gameRenderer.paused == false){
			gameLogic.paused = true;
			gameLogic.enabled = false;
		}
    	gameRenderer.onPause();
    }
	
	@Override
	public void resume(){
		// Resuming also leaves the tutorial paused, so play continues only after the player
		// unpauses it.
		if (gameRenderer.paused == false){
			gameLogic.paused = true;
			gameLogic.enabled = false;
		}
		if (GameSettings.soundEnabled==true){
			GameAssets.battleMusic[EntityFactory.selectedIndex].play();
		}
    }
	
	@Override
	public void render(float deltaTime){
        GL10 gl = glSource.getGl();

        // Alpha blending is enabled only around the renderer's draw and switched off again, so
        // later drawing starts with these features off.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        activity.screenScaler.begin();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gameRenderer.render(gl);
        
        // Disable two features at end of method
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
	
	
	@Override
    public void dispose() {
		gameRenderer.onResume();
    }
	

// CHARACTER SELECT SCREEN UPDATE LOGIC
	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getGraphics().getTouchEvents();
		game.getGraphics().getKeyEvents();  // Ignore any key press events for now
		int len = touchEvents.size();
         
	      for (int i = 0; i < len; i++) {
             // Returning here also skips updateStep and the end-of-tutorial check for this frame.
             if (i > touchEvents.size() - 1) return;  // Stop once the list has shrunk
             TouchEvent event = touchEvents.get(i);
             // A release clears the action code. If the matching press hit no action button,
             // hasPlayedStep was set, and this turns it into a pending advance, so a plain tap
             // moves the tutorial on.
             if(event.type == 1) {
                 // Code handling a released touch
                gameLogic.frame = 0;
                if (gameLogic.hasPlayedStep == true){
                    gameLogic.advancePending = true;
                    gameLogic.hasPlayedStep = false;
                }
			}
            
			if(event.type == 0) {
				// Change TouchEvent's float values to the TouchPoint class
				touchPoint.set(event.x, event.y);
				
				// Convert the point through the camera
				activity.screenScaler.scaleTouch(touchPoint);

				// While paused, the first tap picks a mode and opens its confirmation; once a mode
				// is chosen, only start and cancel respond.
				if (gameLogic.paused == true){  // When paused
					if (gameLogic.selected == false){
						// Check for button pressing
						if (OverlapTester.hitsBounds(npcModeBounds, touchPoint)){
							gameLogic.hidden = true;
						}
						if (OverlapTester.hitsBounds(vsBounds, touchPoint)){
							gameLogic.selected = true;
							selectedMode = 1;
						}
						if (OverlapTester.hitsBounds(teamBounds, touchPoint)){
							gameLogic.selected = true;
							selectedMode = 2;
						}
					} else if (gameLogic.selected == true){
						// Check for button pressing
						if (OverlapTester.hitsBounds(startBounds, touchPoint)){
							// Mode 1 restarts this screen from scratch; mode 2 records that the
							// first run is done and opens the menu.
							if (selectedMode == 1){
								if (GameSettings.soundEnabled==true){
									GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
								}
								game.setScreen(new CharacterSelectScreen(game));
							}
							if (selectedMode == 2){
								if (GameSettings.soundEnabled==true){
									GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
								}
                                GameSettings.firstTime = false;
                                GameSettings.saveFirstTime();
								game.setScreen(new MenuScreen(game));
							}
						}
						if (OverlapTester.hitsBounds(cancelBounds, touchPoint)){
							gameLogic.selected = false;
						}
					}
				} else{  // When the game is running
					// Step -4 waits for the control-layout choice: either box saves the layout,
					// builds the buttons and advances one step, and the return drops the rest of
					// this frame's events.
					if (gameLogic.step == -4) {
						if (OverlapTester.hitsBounds(narutoBounds, touchPoint)) {
							GameSettings.buttonLayout = 0;
							GameSettings.saveButtonLayout();
							layoutButtons();
							gameLogic.step++;
							return;
						}
						if (OverlapTester.hitsBounds(ichigoBounds, touchPoint)) {
							GameSettings.buttonLayout = 1;
							GameSettings.saveButtonLayout();
							layoutButtons();
							gameLogic.step++;
							return;
						}
					} else {
					// Check for button pressing
					if (OverlapTester.pointInCircle(menuButtonBounds, touchPoint)){
						if (gameLogic.step > 18) {
							gameLogic.trySwitchA();
						}
						return;
					}
                    // All circles are tested in order, so where they overlap the last hit wins;
                    // the later buttons respond only once the matching tutorial flag has been set.
                    if (OverlapTester.pointInCircle(char1Button, touchPoint)) {
                        gameLogic.frame = 1;
                    }

                    if (OverlapTester.pointInCircle(char2Button, touchPoint)) {
                        gameLogic.frame = 10;
                    }

                    if (OverlapTester.pointInCircle(char3Button, touchPoint)) {
                        gameLogic.frame = 2;
                    }

                    if (OverlapTester.pointInCircle(char4Button, touchPoint)) {
                        if (gameLogic.teleportDone) {
                            gameLogic.frame = 4;
                        }
                    }

                    if (OverlapTester.pointInCircle(char5Button, touchPoint)) {
                        if (gameLogic.superUsed) {
                            gameLogic.frame = 3;
                        }
                    }

                    if (OverlapTester.pointInCircle(char6Button, touchPoint)) {
                        if (gameLogic.guardBroken) {
                            gameLogic.frame = 5;
                        }
                    }

                    if (OverlapTester.pointInCircle(fightButton, touchPoint)) {
                        if (gameLogic.chargeDone) {
                            gameLogic.frame = 7;
                        }
                    }

                    if (OverlapTester.pointInCircle(char7Button, touchPoint)) {
                        if (gameLogic.comboListShown) {
                            gameLogic.frame = 6;
                        }
                    }
                    // A frame still at 0 means no action button took this press, so the coming
                    // release is treated as a tap to advance.
                    if (gameLogic.frame == 0) {
                        gameLogic.hasPlayedStep = true;
                    }
					}
				}
					
				// Checked for every press in either state unless a branch above returned. A
				// running tutorial becomes paused, a paused or hidden one resumes, and an open
				// mode choice is dismissed with play resumed.
				if (OverlapTester.hitsBounds(backButtonBounds, touchPoint)){
					Log.i("TAG2", "pauseBtnPressed");
					// The pause button is no tap on the lesson text.
					gameLogic.hasPlayedStep = false;
					if (gameLogic.hidden == true){
						gameLogic.hidden = false;
						gameLogic.paused = true;
						gameLogic.enabled = true;
					}
			    	if (gameLogic.paused == true){
			    		gameLogic.paused = false;
						gameLogic.enabled = true;
			    	} else {
			    		gameLogic.paused = true;
			    	}
			    	if (gameLogic.selected == true){
			    		gameLogic.selected = false;
			    		gameLogic.paused = false;
						gameLogic.enabled = true;
			    	}
				}
			}
		}
	
		// Runs once per frame after all touches; a step past lastStep ends the tutorial, stores
		// the first-run flag and switches to the menu.
		gameLogic.updateStep(deltaTime);
        if (gameLogic.step > gameLogic.lastStep) {
            GameSettings.firstTime = false;
            GameSettings.saveFirstTime();
            game.setScreen(new MenuScreen(game));
        }
	}
}
