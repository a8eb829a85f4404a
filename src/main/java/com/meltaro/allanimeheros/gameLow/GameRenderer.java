/*
 * Draws the tutorial screen's overlay each frame on top of screen.effects: the on-screen control
 * buttons, the tutorial captions, and the pause, confirm and combo-list menus. render is the only
 * public drawing entry point. It reads the TutorialScreen's flags (step, paused, selected, hidden
 * and the tutorial progress flags) to choose what to draw, and it passes screen.alpha as the time
 * step to the small animations. Drawing runs in two passes: sprites and backdrops first, then
 * activity.fpsCounter.endBatch(), then font text, so captions land over their backgrounds. The
 * menu open and close animations keep their progress in this object's fields between frames, and
 * render resets that progress whenever the matching menu is not on screen.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.framework.impl.Graphics;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds per-screen animation state for the one TutorialScreen and GameActivity given to the
 * constructor; every draw position and flag is read from those two objects.
 */
public class GameRenderer {
	
	TutorialScreen screen;
	GameActivity activity;
	/**
	 * timer is shared by advancePanel and advanceSlide, and render calls at most one of them in a
	 * frame. slideX/slideY run from -100/-80 up to 0 and panelX/panelY from 120/70 down to 0; both
	 * pairs are offsets added to a base menu size.
	 */
	float timer, slideX, slideY,
	panelX, panelY;
	public boolean paused;
	/**
	 * frameStep climbs from 0 to 8 while a control is held and is added to that button's drawn
	 * size; frameTimer paces the climb.
	 */
	float frameTimer, frameStep;
	
	/**
	 * The starting offsets equal the reset values in render, so the first pause menu opens from
	 * 200x90 and the first confirm panel shrinks from 300x170.
	 */
	public GameRenderer(Graphics graphics, TutorialScreen _screen, GameActivity activity_) {
		timer = 0;
		slideX = -100;
		slideY = -80;
		panelX = 120;
		panelY = 70;
		paused = false;
		
		frameStep = 0;
		frameTimer = 0;
		
		activity = activity_;
		screen = _screen;
		FighterProfile profile = screen.renderer;
	}
	
	/**
	 * Steps the confirm panel once timer reaches 0.01 and then drops any extra time, so there is
	 * at most one step per call. From 120/70, ten steps of 12 and 7 land exactly on 0/0, which the
	 * equality test depends on; the drawn size goes from 300x170 to 180x100.
	 */
	private void advancePanel(float delta) {
        timer += delta;
        if(timer >= .01) {
        	timer = 0;
        	if(panelX == 0) return;
        	panelX -= 12;
        	panelY -= 7;
        }
    }
	
	/**
	 * Adds 1 to frameStep at most once per 0.01 of accumulated time, capped at 8, and returns it.
	 * Callers pass the return value as the width argument and read frameStep for the height; Java
	 * evaluates arguments left to right, so both see the same step.
	 */
	private float advanceFrame(float delta) {
        frameTimer += delta;
        if(frameTimer >= .01) {
        	if(frameStep < 8F) frameStep += 1f;
        	frameTimer = 0;
        }
        return frameStep;
	}
	
	/**
	 * Grows the pause menu by 10 and 8 per step from -100/-80. After ten steps slideX is exactly
	 * 0, and later calls only reset timer; the drawn size goes from 200x90 to 300x170.
	 */
	private void advanceSlide(float delta) {
        timer += delta;
        if(timer >= .01) {
        	timer = 0;
        	if(slideX == 0) return;
        	slideX += 10;
        	slideY += 8;
        }
    }
	
	/**
	 * While the panel shrinks, its size is 180x100 plus the offsets: after three steps panelX = 84
	 * and panelY = 49, which gives 264x149.
	 */
	private void drawPanelBg(float delta) {
    	advancePanel(delta);
    	if(panelX != 0) {
            // Every x here is position.x - 240 plus an offset, so an offset of 240 lands on
            // position.x itself and the whole overlay follows the effects texture horizontally.
            activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 160, panelX + 180, panelY + 100, activity.layerHandler.getRegion("menu_bg"));
    	} else {
            activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 160, 180, 100, activity.layerHandler.getRegion("menu_bg"));
    	}
    }
	
	/**
	 * Text appears only once advancePanel has brought panelX to 0, so the question is never drawn
	 * over a panel that is still shrinking. Yes and No sit 40 units either side of the centre at
	 * the same height.
	 */
	private void drawConfirm(float delta) {
		if(panelX == 0) {
	    	GameAssets.font30.setColor(1, 1, 1, 1);
	    	GameAssets.font30.drawCenteredText("Are you sure?",  screen.effects.texture.position.x - 240f + 240f, 160);
	        GameAssets.font30.drawCenteredText("Yes",  screen.effects.texture.position.x - 240f + 200f, 125);
	        GameAssets.font30.drawCenteredText("No",  screen.effects.texture.position.x - 240f + 280f, 125);
	        GameAssets.font30.flush();
  		}
    }
	
	/**
	 * Draws player's controls in the layout chosen by GameSettings.buttonLayout. The button whose
	 * code equals screen.findIndex(player) is drawn at the animated size and the others at rest
	 * size; several buttons appear only once their screen progress flag is set.
	 */
	private void drawControls(HeroActor player, float delta) {
		// With nothing held, the next press grows from the smallest size again.
		if(screen.getLayer() == 0) frameStep = 0;
		// The pause button is drawn in both layouts, always 32x32 at offset 240, height 284.
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 284, 32, 32, activity.layerHandler.getRegion("pause_btn"));
		// Layout 0 draws the separate buttons that the legend lists under "Original", each with
		// its own position and scale from GameSettings.
		if(GameSettings.buttonLayout == 0) {
	        // A held button is (frameStep - 2 + base) times its scale, so an unscaled 64x32 button
	        // first drops to 62x30 at frameStep 0 and reaches 70x38 at the cap of 8.
	        if(screen.findIndex(player) == 1)
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.leftBtnX, GameSettings.leftBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.leftBtnSize,  (frameStep - 2 + 32)*GameSettings.leftBtnSize, activity.layerHandler.getRegion("left_btn"));
	        else
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.leftBtnX, GameSettings.leftBtnY, 64*GameSettings.leftBtnSize,  32*GameSettings.leftBtnSize, activity.layerHandler.getRegion("left_btn"));
	        
	        // The up button has a 32x32 base, so when held it runs from 30 to 38 on each side
	        // before scaling.
	        if(screen.findIndex(player) == 10)
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.upBtnX, GameSettings.upBtnY, (advanceFrame(delta) - 2 + 32)*GameSettings.upBtnSize,  (frameStep - 2 + 32)*GameSettings.upBtnSize, activity.layerHandler.getRegion("up_btn"));
	        else
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.upBtnX, GameSettings.upBtnY, 32*GameSettings.upBtnSize,  32*GameSettings.upBtnSize, activity.layerHandler.getRegion("up_btn"));
	        
	        if(screen.findIndex(player) == 2)
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.rightBtnX, GameSettings.rightBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.rightBtnSize,  (frameStep - 2 + 32)*GameSettings.rightBtnSize, activity.layerHandler.getRegion("right_btn"));
	        else
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.rightBtnX, GameSettings.rightBtnY, 64*GameSettings.rightBtnSize,  32*GameSettings.rightBtnSize, activity.layerHandler.getRegion("right_btn"));
	        
	        // Guard needs both screen.teleportDone and player.animFinished before it is drawn at
	        // all.
	        if(screen.teleportDone && player.animFinished) {
		        if(screen.findIndex(player) == 4)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.guardBtnX, GameSettings.guardBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.guardBtnSize,  (frameStep - 2 + 32)*GameSettings.guardBtnSize, activity.layerHandler.getRegion("guard_btn"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.guardBtnX, GameSettings.guardBtnY, 64*GameSettings.guardBtnSize,  32*GameSettings.guardBtnSize, activity.layerHandler.getRegion("guard_btn"));
	        }
	        
	        if(screen.superUsed) {
		        if(screen.findIndex(player) == 3)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.chargeBtnX, GameSettings.chargeBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.chargeBtnSize,  (frameStep - 2 + 32)*GameSettings.chargeBtnSize, activity.layerHandler.getRegion("charge_btn"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.chargeBtnX, GameSettings.chargeBtnY, 64*GameSettings.chargeBtnSize,  32*GameSettings.chargeBtnSize, activity.layerHandler.getRegion("charge_btn"));
	        }
	        
	        if(screen.guardBroken) {
		        if(screen.findIndex(player) == 5)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.attackBtnX, GameSettings.attackBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.attackBtnSize,  (frameStep - 2 + 32)*GameSettings.attackBtnSize, activity.layerHandler.getRegion("attack_btn"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.attackBtnX, GameSettings.attackBtnY, 64*GameSettings.attackBtnSize,  32*GameSettings.attackBtnSize, activity.layerHandler.getRegion("attack_btn"));
	        }
	        
	        // Ultimate also needs player.maxHealth of at least 80.
	        if(screen.chargeDone && player.maxHealth >=80) {
		        if(screen.findIndex(player) == 7)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.ultimateBtnSize,  (frameStep - 2 + 32)*GameSettings.ultimateBtnSize, activity.layerHandler.getRegion("ultimate_btn"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, 64*GameSettings.ultimateBtnSize,  32*GameSettings.ultimateBtnSize, activity.layerHandler.getRegion("ultimate_btn"));
	        }
	        
	        // Super needs comboListShown and player.maxHealth of at least 40.
	        if(screen.comboListShown && player.maxHealth >=40) {
		        if(screen.findIndex(player) == 6)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.superBtnX, GameSettings.superBtnY, (advanceFrame(delta) - 2 + 64)*GameSettings.superBtnSize,  (frameStep - 2 + 32)*GameSettings.superBtnSize, activity.layerHandler.getRegion("super_btn"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.superBtnX, GameSettings.superBtnY, 64*GameSettings.superBtnSize,  32*GameSettings.superBtnSize, activity.layerHandler.getRegion("super_btn"));
	        }
		} else {
            // Any other layout uses one d-pad sprite whose region shows the held direction: codes
            // 1, 10 and 2 pick left, up and right, and any other value picks the rest sprite. The
            // d-pad is never resized, so advanceFrame is not called for it.
            if(screen.findIndex(player) == 1)
            	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.dpadX, GameSettings.dpadY, 80*GameSettings.dpadSize, 60*GameSettings.dpadSize, activity.layerHandler.getRegion("control_btns_dpad_left"));
	        else if(screen.findIndex(player) == 10)
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.dpadX, GameSettings.dpadY, 80*GameSettings.dpadSize, 60*GameSettings.dpadSize, activity.layerHandler.getRegion("control_btns_dpad_up"));
	        else if(screen.findIndex(player) == 2)
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.dpadX, GameSettings.dpadY, 80*GameSettings.dpadSize, 60*GameSettings.dpadSize, activity.layerHandler.getRegion("control_btns_dpad_right"));
	        else
	        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.dpadX, GameSettings.dpadY, 80*GameSettings.dpadSize, 60*GameSettings.dpadSize, activity.layerHandler.getRegion("control_btns_dpad_t"));
	        
	        // Face buttons sit around (gpadX, gpadY): b 38 units right, a 39 below, x 37 left, y
	        // 37 above and charge at the centre, all scaled by gpadSize. A held button adds
	        // frameStep unscaled, so a 40-unit button at scale 1.5 grows from 60 to 68. These
	        // gates test only the screen flags, not animFinished or maxHealth.
	        if(screen.guardBroken)
		        if(screen.findIndex(player) == 5)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + (GameSettings.gpadX + 38.0f*GameSettings.gpadSize), GameSettings.gpadY, 40*GameSettings.gpadSize + advanceFrame(delta), 40*GameSettings.gpadSize + frameStep, activity.layerHandler.getRegion("control_btns_b"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + (GameSettings.gpadX + 38.0f*GameSettings.gpadSize), GameSettings.gpadY, 40*GameSettings.gpadSize, 40*GameSettings.gpadSize, activity.layerHandler.getRegion("control_btns_b_t"));
	        if(screen.superUsed)
		        if(screen.findIndex(player) == 3)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.gpadX, GameSettings.gpadY, 32*GameSettings.gpadSize + advanceFrame(delta), 32*GameSettings.gpadSize + frameStep, activity.layerHandler.getRegion("control_btns_charge"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.gpadX, GameSettings.gpadY, 32*GameSettings.gpadSize, 32*GameSettings.gpadSize, activity.layerHandler.getRegion("control_btns_charge_t"));
	        if(screen.teleportDone)
		        if(screen.findIndex(player) == 4)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.gpadX, GameSettings.gpadY - 39.0f*GameSettings.gpadSize, 40*GameSettings.gpadSize + advanceFrame(delta), 40*GameSettings.gpadSize + frameStep, activity.layerHandler.getRegion("control_btns_a"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.gpadX, GameSettings.gpadY - 39.0f*GameSettings.gpadSize, 40*GameSettings.gpadSize, 40*GameSettings.gpadSize, activity.layerHandler.getRegion("control_btns_a_t"));
	        if(screen.comboListShown)
		        if(screen.findIndex(player) == 6)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + (GameSettings.gpadX - 37.0f*GameSettings.gpadSize), GameSettings.gpadY, 40*GameSettings.gpadSize + advanceFrame(delta), 40*GameSettings.gpadSize + frameStep, activity.layerHandler.getRegion("control_btns_x"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + (GameSettings.gpadX - 37.0f*GameSettings.gpadSize), GameSettings.gpadY, 40*GameSettings.gpadSize, 40*GameSettings.gpadSize, activity.layerHandler.getRegion("control_btns_x_t"));
	        if(screen.chargeDone)
		        if(screen.findIndex(player) == 7)
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.gpadX, GameSettings.gpadY + 37.0f*GameSettings.gpadSize, 40*GameSettings.gpadSize + advanceFrame(delta), 40*GameSettings.gpadSize + frameStep, activity.layerHandler.getRegion("control_btns_y"));
		        else
		        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + GameSettings.gpadX, GameSettings.gpadY + 37.0f*GameSettings.gpadSize, 40*GameSettings.gpadSize, 40*GameSettings.gpadSize, activity.layerHandler.getRegion("control_btns_y_t"));
		}
        // While a highlight is active, a 128x128 frame of the tap animation, chosen by
        // screen.elapsedTime, is drawn at the screen's highlight point.
        if(screen.highlightActive) {
        	TextureRegion tapFrame = GameAssets.tapEffect.getKeyFrame(screen.elapsedTime);
        	activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + screen.highlightX, screen.highlightY, 128, 128, tapFrame);
        }
	}

	/**
	 * Draws the controls for the player that screen.getStart() returns.
	 */
	private void drawPlayerControls(float a) {
        drawControls(screen.getStart(), a);
	}
	
	/**
	 * Uses the same 300x170 size as the fully opened slide menu and shows it at once, with no
	 * animation.
	 */
	private void drawComboBg() {
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 160, 300, 170, activity.layerHandler.getRegion("menu_bg"));
	}
	
	/**
	 * font30 is flushed before font20 is set up, so the heading and the combo lines go out as two
	 * separate batches.
	 */
	private void drawComboList() {
		GameAssets.font30.setColor(1, 1, 1, 1);
    	GameAssets.font30.drawCenteredText("Player Combo List:",  screen.effects.texture.position.x - 240f + 240f, 210);
    	GameAssets.font30.flush();
        GameAssets.font20.setColor(1, 1, 1, 1);
        GameAssets.font20.drawText("Combo 1:",  screen.effects.texture.position.x - 240f + 100f, 185);
        GameAssets.font20.drawText("Attack, Attack, Right, Attack, Attack",  screen.effects.texture.position.x - 240f + 95f, 155);
        GameAssets.font20.drawText("Combo 2:",  screen.effects.texture.position.x - 240f + 100f, 120);
        GameAssets.font20.drawText("Attack, Attack, Left, Attack, Attack",  screen.effects.texture.position.x - 240f + 95f, 90);
        GameAssets.font20.flush();
	}
	
	/**
	 * Draws only the dark backdrops for the captions that drawTutorialOverlay writes after the
	 * sprite batch ends. Each width is the measured text width, so each bar matches its string;
	 * the bars sit 18 units above the font36 lines and 10 above the font20 lines.
	 */
	private void drawTutorialText() {
		if (screen.step == -3) {
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 178, GameAssets.font36.getWidth("Welcome to"), 38,
                activity.layerHandler.getRegion("dark_bg"));
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 148, GameAssets.font36.getWidth("Anime: Battle of the Cosmos"), 38,
                activity.layerHandler.getRegion("dark_bg"));
		} else if (screen.step == -2) {
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 178, GameAssets.font36.getWidth("Here we will explain"), 38,
                activity.layerHandler.getRegion("dark_bg"));
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 148, GameAssets.font36.getWidth("how to play the game"), 38,
                activity.layerHandler.getRegion("dark_bg"));
		} else if(screen.step == -1) {
            activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 178, GameAssets.font36.getWidth("Tap to start the tutorial"), 38,
                activity.layerHandler.getRegion("dark_bg"));
		}
		
		// === Title text backdrop ===
		if (GameAssets.font20.getWidth(screen.titleText) > 1) {
			// The bar is skipped when the measured title width is 1 or less.
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 235, GameAssets
                .font20.getWidth(screen.titleText), 22,
                activity.layerHandler.getRegion("dark_bg"));
		}
		
		// === Subtitle text backdrop ===
		if (GameAssets.font20.getWidth(screen.subtitleText) > 1) {
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 215, GameAssets
                .font20.getWidth(screen.subtitleText), 22,
                activity.layerHandler.getRegion("dark_bg"));
		}

		// === Tap-to-continue text backdrop ===
		if (screen.showText) {
			// Follows the same showText flag that drawTutorialOverlay uses to draw the text
			// itself.
			activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 50, GameAssets
                .font20.getWidth("Tap To Continue"), 22,
                activity.layerHandler.getRegion("dark_bg"));
		}
	}

	/**
	 * Shown at step -4: small copies of both control styles on a 300x170 panel. The Original icons
	 * sit at offsets 133 to 197 and the GamePad icons at 280 to 360; drawStyleSelect labels the
	 * two groups after the batch ends.
	 */
	private void drawButtonLegend() {
		// Background
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 160, 300, 170,
			activity.layerHandler.getRegion("menu_bg"));

		// Settings button icon
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 366f, 220, 24, 24,
			activity.layerHandler.getRegion("settings"));

		// Original button icons (left, up, right, guard/charge/attack, ultimate/super)
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 133f, 176, 32, 16,
			activity.layerHandler.getRegion("left_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 157f, 176, 16, 16,
			activity.layerHandler.getRegion("up_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 181f, 176, 32, 16,
			activity.layerHandler.getRegion("right_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 133f, 160, 32, 16,
			activity.layerHandler.getRegion("guard_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 165f, 160, 32, 16,
			activity.layerHandler.getRegion("charge_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 197f, 160, 32, 16,
			activity.layerHandler.getRegion("attack_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 133f, 144, 32, 16,
			activity.layerHandler.getRegion("ultimate_btn"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 165f, 144, 32, 16,
			activity.layerHandler.getRegion("super_btn"));

		// GamePad buttons
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 280f, 140, 40, 30,
			activity.layerHandler.getRegion("control_btns_dpad_t"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 360f, 160, 20, 20,
			activity.layerHandler.getRegion("control_btns_b_t"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 340f, 160, 16, 16,
			activity.layerHandler.getRegion("control_btns_charge_t"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 340f, 140, 20, 20,
			activity.layerHandler.getRegion("control_btns_a_t"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 320f, 160, 20, 20,
			activity.layerHandler.getRegion("control_btns_x_t"));
		activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 340f, 180, 20, 20,
			activity.layerHandler.getRegion("control_btns_y_t"));
	}

	/**
	 * The two labels at offsets 165 and 315 sit below the Original and GamePad icon groups drawn
	 * by drawButtonLegend.
	 */
	private void drawStyleSelect() {
		GameAssets.font20.setColor(1, 1, 1, 1);
		GameAssets.font20.drawCenteredText("Select A Style:", screen.effects.texture.position.x - 240f + 240f, 210);
		GameAssets.font20.drawCenteredText("Original", screen.effects.texture.position.x - 240f + 165f, 80);
		GameAssets.font20.drawCenteredText("GamePad", screen.effects.texture.position.x - 240f + 315f, 80);
		GameAssets.font20.flush();
	}

	/**
	 * Works like drawPanelBg in the growing direction: after four steps slideX = -60 and slideY =
	 * -48, which gives 240x122.
	 */
	private void drawSlideMenu(float delta) {
		advanceSlide(delta);
    	if(slideX != 0) {
            activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 160, slideX + 300, slideY + 170, activity.layerHandler.getRegion("menu_bg"));
    	} else {
            activity.fpsCounter.drawSprite(screen.effects.texture.position.x - 240f + 240f, 160, 300, 170, activity.layerHandler.getRegion("menu_bg"));
    	}
	}
	
	/**
	 * The menu entries appear only once advanceSlide has brought slideX to 0.
	 */
	private void drawPauseMenu(float delta) {
		if(slideX == 0) {
	    	GameAssets.font30.setColor(1, 1, 1, 1);
	    	GameAssets.font30.drawCenteredText("Pause Menu:",  screen.effects.texture.position.x - 240f + 240f, 210);
	    	GameAssets.font30.drawCenteredText("Player Combo List",  screen.effects.texture.position.x - 240f + 240f, 165);
	        GameAssets.font30.drawCenteredText("Restart Tutorial",  screen.effects.texture.position.x - 240f + 240f, 125);
	        GameAssets.font30.drawCenteredText("Return To Intro Screen",  screen.effects.texture.position.x - 240f + 240f, 85);
	        GameAssets.font30.flush();
  		}
	}
	
	/**
	 * Writes the intro lines for steps -3 to -1 in font36, each group opened with begin and closed
	 * with flush. It then writes the title, subtitle and optional tap prompt in font20 in one
	 * fixed colour, each at a height matching a backdrop from drawTutorialText.
	 */
	private void drawTutorialOverlay() {
		if (screen.step == -3) {
	        GameAssets.font36.begin();
	        GameAssets.font36.drawCenteredText("Welcome to",  screen.effects.texture.position.x - 240f + 240f, 160);
	        GameAssets.font36.drawCenteredText("Anime: Battle of the Cosmos",  screen.effects.texture.position.x - 240f + 240f, 130);
	        GameAssets.font36.flush();
		} else if (screen.step == -2) {
	        GameAssets.font36.begin();
	        GameAssets.font36.drawCenteredText("Here we will explain",  screen.effects.texture.position.x - 240f + 240f, 160);
	        GameAssets.font36.drawCenteredText("how to play the game",  screen.effects.texture.position.x - 240f + 240f, 130);
	        GameAssets.font36.flush();
		} else if(screen.step == -1) {
	        GameAssets.font36.begin();
	        GameAssets.font36.drawCenteredText("Tap to start the tutorial",  screen.effects.texture.position.x - 240f + 240f, 160);
	        GameAssets.font36.flush();
		}
		
		GameAssets.font20.setColor(0.8862745f, 0.99215686f, 0.16078432f, 1.f);
		GameAssets.font20.drawCenteredText(screen.titleText,  screen.effects.texture.position.x - 240f + 240f, 225);
		GameAssets.font20.drawCenteredText(screen.subtitleText,  screen.effects.texture.position.x - 240f + 240f, 205);
        GameAssets.font20.getWidth(screen.titleText);
        if(screen.showText) {
            GameAssets.font20.drawCenteredText("Tap To Continue",  screen.effects.texture.position.x - 240f + 240f, 40);
        }
		GameAssets.font20.flush();
	}

	/**
	 * Passes the pause on to screen.effects.init(); none of this object's animation fields change
	 * here.
	 */
	public void onPause() {
		screen.effects.init();
	}

	/**
	 * Must run once per frame, because each menu animation advances only through the calls made
	 * here.
	 */
	public void render(GL10 gl) {
		screen.effects.draw(gl);

		// Step -4 replaces the live controls with the style legend.
		if (screen.step == -4) {
			drawButtonLegend();
		} else {
			drawPlayerControls(screen.alpha);
		}
		
		// While unpaused, the slide offsets return to their start, so the next pause opens the
		// menu from 200x90 again.
		if(!screen.paused) {
			if(slideX != -100) {
				slideX = -100;
				slideY = -80;
			}
			drawTutorialText();
    	} else {
			// In the confirm state the slide is reset too, so backing out to the menu replays its
			// opening.
			if(screen.selected) {
				if(slideX != -100) {
					slideX = -100;
					slideY = -80;
				}
				drawPanelBg(screen.alpha);
			} else {
				if(!screen.hidden) {
					// Resetting the panel here makes each confirm started from the menu shrink
					// from full size again; the combo-list path resets neither pair.
					if(panelX != 120) {
						panelX = 120;
						panelY = 70;
					}
					drawSlideMenu(screen.alpha);
				} else {
					drawComboBg();
				}
			}
    	}
    		
		// Ends the sprite batch queued above; all text below is drawn afterwards, on top of the
		// menu and backdrop sprites.
		activity.fpsCounter.endBatch();

		// The text pass follows the sprite branches above: confirm text over the panel, the combo
		// list over its background, and the menu text over the slide menu.
		if(screen.paused) {
    		if(screen.selected) drawConfirm(screen.alpha);
			else if(screen.hidden) drawComboList();
			else drawPauseMenu(screen.alpha);
		} else {
			if (screen.step == -4) {
				drawStyleSelect();
			}
			drawTutorialOverlay();
		}
	}

	/**
	 * Passes the resume on to screen.effects.update().
	 */
	public void onResume() {
		screen.effects.update();
	}
}
