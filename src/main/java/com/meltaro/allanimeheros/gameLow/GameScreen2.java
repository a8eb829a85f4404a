/*
 * Runs one battle screen as a state machine held in `state`. Each frame, update calls the handler
 * for the current state, and render draws the play screen plus an overlay chosen by the same
 * value. State 0 moves straight to 1, where touches drive the fighter through on-screen zones and
 * the pause button while the level advances. When the level's stateIndex reaches 1, the result is
 * saved and reported and the state becomes 3. State 2 is the pause menu, 3 the end-of-round panel,
 * and 4 and 5 leave for another screen; the level and its PlayScreen share flags such as paused,
 * hidden, selected and finished, which the touch handlers and the back key set and clear in a
 * fixed order.
 */
package com.meltaro.allanimeheros.gameLow;

import android.content.res.Resources;

import com.meltaro.allanimeheros.R;
import engine.Screen;
import com.meltaro.allanimeheros.gameLow.sprites.EntityFactory;

import engine.Game;
import engine.math.Bounds;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen2 extends Screen {
   /**
    * Reused for every touch event: each event's raw coordinates are written into it and scaled by
    * the screen scaler before any hit test.
    */
   TouchPoint touchPoint;
   /**
    * Eight circular touch zones, built once in the constructor from the saved button layout;
    * during play each non-type-1 touch inside a zone calls one stageListener method, and
    * overlapping zones all fire for the same touch.
    */
   private Circle upperLeftZone;
   private Circle lowerLeftZone;
   private Circle upperRightZone;
   private Circle lowerRightZone;
   private Circle centerZone;
   private Circle frontZone;
   private Circle backZone;
   private Circle topZone;
   /**
    * Its flags are the shared state that the menu, round-end and back-key handlers read and write.
    */
   private GameActor level;
   private PlayScreen battleScene;
   /**
    * Which pause-menu entry opened the confirmation page: 0 none, 1 the second option, 2 the
    * third; the left arrow turns it into state 4 or 5.
    */
   private int menuChoice = 0;
   /**
    * Hit areas in scaled coordinates: the pause button is checked both during play and in the
    * menu, the option and arrow areas only in state 2, and the start, menu, confirm and back areas
    * only in state 3.
    */
   private Bounds pauseBounds = new Bounds(224.0F, 268.0F, 32.0F, 32.0F);
   private Bounds continueBounds = new Bounds(145.0F, 165.0F, 186.0F, 30.0F);
   private Bounds secondOptionBounds = new Bounds(162.0F, 125.0F, 156.0F, 30.0F);
   private Bounds thirdOptionBounds = new Bounds(94.0F, 85.0F, 292.0F, 30.0F);
   private Bounds leftArrowBounds = new Bounds(184.0F, 125.0F, 32.0F, 30.0F);
   private Bounds rightArrowBounds = new Bounds(267.0F, 125.0F, 25.0F, 30.0F);
   private Bounds menuButtonBounds = new Bounds(423.0F, 17.0F, 40.0F, 35.0F);
   private Bounds startBounds = new Bounds(256.0F, 100.0F, 128.0F, 80.0F);
   private Bounds confirmBounds = new Bounds(146.0F, 157.0F, 188.0F, 36.0F);
   private Bounds backBounds = new Bounds(63.0F, 92.0F, 354.0F, 36.0F);
   /**
    * Ten level-choice boxes, filled only when gameMode is 2; in other modes the list stays empty,
    * so the slot loop in the menu handler does nothing.
    */
   ArrayList<Bounds> slotBounds = new ArrayList<>();
   /**
    * Phase read by update and render: 0 start, 1 running match, 2 pause menu, 3 round over, 4 and
    * 5 leaving the screen.
    */
   int state;

   /**
    * The scene given here is kept as `level` and is also wrapped by the PlayScreen that draws it,
    * so both always refer to the same object.
    */
   GameScreen2(Game game, DuelBattleScene scene) {
      super(game);
      this.activity.flags = 2;
      this.touchPoint = new TouchPoint();
      Circle topCircle;
      // Layout 0 places each button from its own saved position and size, with radius size times
      // 28 (the up button uses 20) and the super and ultimate centres raised by 5. Any other
      // layout derives every zone from two pad centres: with dpadSize 1 the upper-left zone sits
      // at (dpadX - 26, dpadY - 15) with radius 30, and the gamepad zones sit at gpadX, gpadY and
      // offset along x or y by 37 to 39 times gpadSize.
      if(GameSettings.buttonLayout == 0) {
         this.upperLeftZone = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 28.0F);
         this.lowerLeftZone = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 20.0F);
         this.upperRightZone = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 28.0F);
         this.lowerRightZone = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 28.0F);
         this.centerZone = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 28.0F);
         this.frontZone = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 28.0F);
         this.backZone = new Circle(GameSettings.superBtnX, 5.0F + GameSettings.superBtnY, GameSettings.superBtnSize * 28.0F);
         topCircle = new Circle(GameSettings.ultimateBtnX, 5.0F + GameSettings.ultimateBtnY, GameSettings.ultimateBtnSize * 28.0F);
      } else {
         this.upperLeftZone = new Circle(GameSettings.dpadX - 26.0F, GameSettings.dpadY - GameSettings.dpadSize * 15.0F, GameSettings.dpadSize * 30.0F);
         this.lowerLeftZone = new Circle(GameSettings.dpadX, GameSettings.dpadY + GameSettings.dpadSize * 15.0F, GameSettings.dpadSize * 20.0F);
         this.upperRightZone = new Circle(GameSettings.dpadX + 26.0F, GameSettings.dpadY - GameSettings.dpadSize * 15.0F, GameSettings.dpadSize * 30.0F);
         this.frontZone = new Circle(GameSettings.gpadX + GameSettings.gpadSize * 38.0F, GameSettings.gpadY, GameSettings.gpadSize * 20.0F);
         this.centerZone = new Circle(GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 20.0F);
         this.lowerRightZone = new Circle(GameSettings.gpadX, GameSettings.gpadY - GameSettings.gpadSize * 39.0F, GameSettings.gpadSize * 20.0F);
         this.backZone = new Circle(GameSettings.gpadX - GameSettings.gpadSize * 37.0F, GameSettings.gpadY, GameSettings.gpadSize * 20.0F);
         topCircle = new Circle(GameSettings.gpadX, GameSettings.gpadY + GameSettings.gpadSize * 37.0F, GameSettings.gpadSize * 20.0F);
      }

      this.topZone = topCircle;
      // Two columns of five boxes at x 200 and x 380, stepping from y 183 down by 25 to y 83; the
      // first column gets list indices 0 to 4 and the second 5 to 9, and setLevel later receives
      // those indices.
      if(CharacterSelectScreen2.gameMode == 2) {
         for(int i = 0; i < 5; ++i) {
            this.slotBounds.add(new Bounds(200.0F, (float)(183 - i * 25), 30.0F, 20.0F));
         }

         for(int i = 0; i < 5; ++i) {
            this.slotBounds.add(new Bounds(380.0F, (float)(183 - i * 25), 30.0F, 20.0F));
         }
      }

      this.level = scene;
      this.battleScene = new PlayScreen(this.glSource, scene, this.activity);
      // The level is given the play screen as its effect, so scene and renderer each hold the
      // other.
      this.level.setEffect(this.battleScene);
      // A mission is attached only in gameMode 0 and only while this slot's counter is below
      // maxMissionNum; otherwise interactive and active are cleared, which makes updateMatch skip
      // the mission check. When attached, combo, text and level are loaded for the slot.
      int counterId = this.activity.rules.getCounterId(scene.slotIndex);
      MissionList rules = this.activity.rules;
      if(counterId >= rules.maxMissionNum || CharacterSelectScreen2.gameMode != 0) {
         scene.interactive = false;
         scene.active = false;
      } else {
         scene.combo = rules.getCounterId(scene.slotIndex);
         scene.text = this.activity.rules.getDescription(scene.slotIndex);
         scene.level = this.activity.rules.getTarget(scene.slotIndex);
      }

      // Preloads the interstitial that handleRoundTouch shows when the end panel reaches phase 2;
      // the load is posted to the UI thread.
      Runnable showBanner = new Runnable() {
         @Override
         public void run() {
            GameScreen2.this.activity.adManager.loadInterstitial(GameScreen2.this.activity);
         }
      };
      this.activity.runOnUiThread(showBanner);
      // The track is chosen by EntityFactory.selectedIndex, and every later stop and play call on
      // this screen uses the same index.
      GameAssets.startMusic(GameAssets.battleMusic[EntityFactory.selectedIndex]);
   }

   /**
    * The draw helpers come in pairs: a background layer drawn before the FPS batch ends and a text
    * layer drawn after. State 1 uses the running pair, 2 the paused pair and 3 the game-over pair.
    */
   private void drawPlayBack() {
      this.battleScene.presentGameOver();
   }

   private void drawPlayFront() {
      this.battleScene.presentGameOverText();
   }

   private void drawMenuBack() {
      this.battleScene.presentPaused();
   }

   private void drawMenuFront() {
      this.battleScene.presentPausedText();
   }

   private void drawIntroBack() {
      this.battleScene.presentRunning();
   }

   private void drawIntroFront() {
      this.battleScene.presentRunningText();
   }

   /**
    * Leaves the battle in state 5. RoundScreen.init is set first, even when gameMode 3 returns to
    * the menu. Mode 1 opens RoundScreen with arguments 1 and 1, and any other mode with 1 and 0;
    * both pass teamMode.
    */
   private void openNextScreen() {
      RoundScreen.init = true;
      Game game;
      RoundScreen nextScreen;
      if(CharacterSelectScreen2.gameMode == 1) {
         game = this.game;
         nextScreen = new RoundScreen(this.game, 1, 1, CharacterSelectScreen2.teamMode);
      } else if(CharacterSelectScreen2.gameMode == 3) {
         game = this.game;
         MenuScreen menuScreen = new MenuScreen(game);
         game.setScreen(menuScreen);
         return;
      } else {
         game = this.game;
         nextScreen = new RoundScreen(this.game, 1, 0, CharacterSelectScreen2.teamMode);
      }

      game.setScreen(nextScreen);
   }

   /**
    * Leaves the battle in state 4 by opening RoundScreen type 3 with the level's renderer, after
    * stopping the track if sound is on.
    */
   private void startTransition() {
      if(GameSettings.soundEnabled) {
         GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
      }

      Game game = this.game;
      RoundScreen nextScreen = new RoundScreen(game, 3, this.level.renderer);
      game.setScreen(nextScreen);
   }

   /**
    * Pause-menu input for state 2. Only type-1 events are acted on. Each event is tested against
    * the areas in sequence, using the flags it has just changed, so one touch can pass through
    * several steps.
    */
   private void handleMenuTouch() {
      List<TouchEvent> events = this.game.getGraphics().getTouchEvents();
      int count = events.size();

      for(int i = 0; i < count; ++i) {
         TouchEvent event = events.get(i);
         this.touchPoint.set(event.x, event.y);
         this.activity.screenScaler.scaleTouch(this.touchPoint);
         if(event.type == 1) {
            // If hidden is set it is cleared together with paused, so the next step is skipped;
            // otherwise a still-paused level sets the play screen's finished flag. An open
            // selected or finished page is closed the same way, returning the level to enabled.
            if(OverlapTester.hitsBounds(this.pauseBounds, this.touchPoint)) {
               GameAssets.setSoundVolume(GameAssets.menuCloseSound);
               if(this.level.hidden) {
                  this.level.hidden = false;
                  this.level.paused = false;
                  this.level.enabled = true;
               }

               if(this.level.paused) {
                  this.battleScene.finished = true;
               }

               if(this.level.selected) {
                  this.level.selected = false;
                  this.level.paused = false;
                  this.level.enabled = true;
               }

               if(this.level.finished) {
                  this.level.finished = false;
                  this.level.paused = false;
                  this.level.enabled = true;
               }
            }

            // With neither page open the main options are live: continue sets hidden, the second
            // option (not offered in modes 1 and 3) opens finished in mode 2 or selected
            // otherwise, and the third opens selected. Because finished is tested again below,
            // picking the second option in mode 2 also tests the same touch against the slot
            // boxes.
            if(!this.level.selected && !this.level.finished) {
               if(OverlapTester.hitsBounds(this.continueBounds, this.touchPoint)) {
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  this.level.hidden = true;
               }

               int mode = CharacterSelectScreen2.gameMode;
               if(mode != 1 && mode != 3 && OverlapTester.hitsBounds(this.secondOptionBounds, this.touchPoint)) {
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  if(CharacterSelectScreen2.gameMode == 2) {
                     this.level.finished = true;
                  } else {
                     this.level.selected = true;
                  }

                  this.menuChoice = 1;
               }

               if(OverlapTester.hitsBounds(this.thirdOptionBounds, this.touchPoint)) {
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  this.level.selected = true;
                  this.menuChoice = 2;
               }
            } else {
               if(OverlapTester.hitsBounds(this.leftArrowBounds, this.touchPoint)) {
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  int choice = this.menuChoice;
                  // The Cpu Settings page (finished) shows no Yes arrow; its slot boxes overlap the arrow.
                  if(!this.level.selected) choice = 0;
                  // Choice 1 goes to state 4 (startTransition), choice 2 stops the track and goes
                  // to state 5 (openNextScreen), and choice 0 does nothing.
                  if(choice == 1) {
                     this.state = 4;
                  }

                  if(choice == 2) {
                     if(GameSettings.soundEnabled) {
                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                     }

                     this.state = 5;
                  }
               }

               // The right arrow clears selected and leaves finished unchanged.
               if(OverlapTester.hitsBounds(this.rightArrowBounds, this.touchPoint)) {
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  this.level.selected = false;
               }
            }

            // While finished is open, each slot box that is hit passes its list index (0 to 9) to
            // setLevel.
            if(this.level.finished) {
               for(int slot = 0; slot < this.slotBounds.size(); ++slot) {
                  if(OverlapTester.hitsBounds(this.slotBounds.get(slot), this.touchPoint)) {
                     this.level.setLevel(slot);
                  }
               }
            }
         }
      }

      // After all events, a set paused flag on the play screen is consumed here: the level is
      // unpaused, enabled and stopped, and play resumes in state 1.
      if(this.battleScene.paused) {
         this.battleScene.paused = false;
         this.level.paused = false;
         this.level.enabled = true;
         this.level.stop();
         this.state = 1;
      }

   }

   /**
    * State 0 lasts a single update; render adds no overlay for it, only the combo counter.
    */
   private void showIntro() {
      this.state = 1;
   }

   /**
    * Reads touches, advances the level by deltaTime, and saves and reports the result on the frame
    * the level's stateIndex becomes 1. Since state then moves to 3, this method is not called
    * again and the results are reported once.
    */
   private void updateMatch(float deltaTime) {
      List<TouchEvent> events = this.game.getGraphics().getTouchEvents();
      int count = events.size();

      for(int i = 0; i < count; ++i) {
         TouchEvent event = events.get(i);
         this.touchPoint.set(event.x, event.y);
         this.activity.screenScaler.scaleTouch(this.touchPoint);
         // Each type-1 event first calls onCancel. A type-1 touch on the pause button opens the
         // menu at once and returns, so later events and the level step are skipped for that
         // frame.
         if(event.type == 1) {
            this.level.stageListener.onCancel();
            if(OverlapTester.hitsBounds(this.pauseBounds, this.touchPoint)) {
               GameAssets.setSoundVolume(GameAssets.menuOpenSound);
               this.level.paused = true;
               this.level.reset();
               this.state = 2;
               return;
            }
         } else {
            // Other event types are tested against all eight zones with no early exit, so a touch
            // inside overlapping zones calls each matching listener method.
            if(OverlapTester.pointInCircle(this.upperLeftZone, this.touchPoint)) {
               this.level.stageListener.onSelect();
            }

            if(OverlapTester.pointInCircle(this.lowerLeftZone, this.touchPoint)) {
               this.level.stageListener.onConfirm();
            }

            if(OverlapTester.pointInCircle(this.upperRightZone, this.touchPoint)) {
               this.level.stageListener.onEnd();
            }

            if(OverlapTester.pointInCircle(this.lowerRightZone, this.touchPoint)) {
               this.level.stageListener.onResume();
            }

            if(OverlapTester.pointInCircle(this.centerZone, this.touchPoint)) {
               this.level.stageListener.onBegin();
            }

            if(OverlapTester.pointInCircle(this.frontZone, this.touchPoint)) {
               this.level.stageListener.onPause();
            }

            if(OverlapTester.pointInCircle(this.topZone, this.touchPoint)) {
               this.level.stageListener.onUpdate();
            }

            if(OverlapTester.pointInCircle(this.backZone, this.touchPoint)) {
               this.level.stageListener.onReset();
            }
         }
      }

      // The level is stepped after this frame's input is applied, and the results block below runs
      // only when stateIndex equals 1.
      this.level.setSpeed(deltaTime);
      if(this.level.stateIndex != 1) {
         return;
      }

      // the match is over: save progress, then report achievements and scores
      this.state = 3;
      // start() is called before any result is read. With a mission attached, isComplete is
      // evaluated from combo, the getStart() object and delay. On success the target stored in
      // level is added to dodgeCount, so the reward counts towards the coins added below.
      this.level.start();
      if(this.level.interactive) {
         this.level.scrollable = this.activity.rules.isComplete(this.level.combo, this.level.getStart(), this.level.delay);
         this.level.active = this.level.scrollable;
         this.level.getStart().dodgeCount += this.level.scrollable ? this.level.level : 0;
      }

      // saveByMode(2) stores the high score and coins first; the slot's mission counter is
      // incremented and saved only after a success.
      GameSettings.updateHighScore(this.level.getStart().score);
      GameSettings.addCoins(this.level.getStart().dodgeCount);
      GameSettings.saveByMode(2);
      if(this.level.scrollable) {
         this.activity.rules.incrementCounter(this.level.slotIndex);
         GameSettings.saveMissions(this.level.slotIndex);
      }

      // Health is scaled against 228: 228 gives exactly 100 and unlocks an unscathed tier, while
      // 22 gives about 9.6, which together with state 0 unlocks a determination tier. Slots 0 and
      // 1 pick tiers i and ii, and any other slot picks iii.
      float healthPercent = this.level.getStart().health / 228.0F * 100.0F;
      if(healthPercent == 100.0F) {
         int slot = this.level.slotIndex;
         Resources resources;
         int achievementId;
         if(slot == 0) {
            resources = this.activity.getResources();
            achievementId = R.string.achievement_unscathed_i;
         } else if(slot == 1) {
            resources = this.activity.getResources();
            achievementId = R.string.achievement_unscathed_ii;
         } else {
            resources = this.activity.getResources();
            achievementId = R.string.achievement_unscathed_iii;
         }

         this.activity.unlockAchievement(resources.getString(achievementId));
      }

      if(healthPercent <= 10.0F && this.level.getStart().state == 0) {
         int slot = this.level.slotIndex;
         Resources resources;
         int achievementId;
         if(slot == 0) {
            resources = this.activity.getResources();
            achievementId = R.string.achievement_fist_of_determination_i;
         } else if(slot == 1) {
            resources = this.activity.getResources();
            achievementId = R.string.achievement_fist_of_determination_ii;
         } else {
            resources = this.activity.getResources();
            achievementId = R.string.achievement_fist_of_determination_iii;
         }

         this.activity.unlockAchievement(resources.getString(achievementId));
      }

      // Score tiers are cumulative: 30000 or more unlocks all three mastering achievements, 20000
      // to 29999 the first two, 5000 to 19999 only the first, and anything less none.
      if(this.level.getStart().score >= 30000) {
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_iii));
      } else if(this.level.getStart().score >= 20000) {
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
      } else if(this.level.getStart().score >= 5000) {
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
      }

      // dodgeCount is divided by 10 with integer division, so 47 adds 4 steps to each of the three
      // collector achievements and 9 adds none.
      if(this.level.getStart().dodgeCount / 10 > 0) {
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_coins_collector_i), this.level.getStart().dodgeCount / 10);
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_coins_collector_ii), this.level.getStart().dodgeCount / 10);
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_coins_collector_iii), this.level.getStart().dodgeCount / 10);
      }

      // Each of these counters adds its own value as steps and is skipped when zero or negative.
      if(this.level.getStart().damageEvents > 0) {
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_masterful_timing), this.level.getStart().damageEvents);
      }

      if(this.level.getStart().debugCounter > 0) {
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_personal_strength_released), this.level.getStart().debugCounter);
      }

      if(this.level.getStart().jumpCount > 0) {
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_full_power_unleashed), this.level.getStart().jumpCount);
      }

      // A delay of 40 or more unlocks incredible skill, and state 0 of the getStart() object adds
      // one warming-up step.
      if(this.level.delay >= 40) {
         this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_incredible_skill));
      }

      if(this.level.getStart().state == 0) {
         this.activity.incrementAchievement(this.activity.getResources().getString(R.string.achievement_warming_up), 1);
      }

      // Leaderboards depend on gameMode. Mode 1 sends the score and lastPlayedStage to the
      // survival boards for the slot, and 10 or more stages also unlock unbeatable. Mode 0 sends
      // the score to the normal board, and other modes submit nothing.
      int mode = CharacterSelectScreen2.gameMode;
      if(mode == 1) {
         int slot = this.level.slotIndex;
         Resources resources;
         int leaderboardId;
         if(slot == 0) {
            this.activity.submitScore(this.activity.getResources().getString(R.string.leaderboard_survival_match_easy_diffuclty), this.level.getStart().score);
            resources = this.activity.getResources();
            leaderboardId = R.string.leaderboard_survival_wins_in_a_row_easy_diffuclty;
         } else if(slot == 1) {
            this.activity.submitScore(this.activity.getResources().getString(R.string.leaderboard_survival_match_normal_diffuclty), this.level.getStart().score);
            resources = this.activity.getResources();
            leaderboardId = R.string.leaderboard_survival_wins_in_a_row_normal_diffuclty;
         } else {
            this.activity.submitScore(this.activity.getResources().getString(R.string.leaderboard_survival_match_hard_diffuclty), this.level.getStart().score);
            resources = this.activity.getResources();
            leaderboardId = R.string.leaderboard_survival_wins_in_a_row_hard_diffuclty;
         }

         this.activity.submitScore(resources.getString(leaderboardId), GameSettings.lastPlayedStage);
         if(GameSettings.lastPlayedStage >= 10) {
            this.activity.unlockAchievement(this.activity.getResources().getString(R.string.achievement_unbeatable));
         }
      } else if(mode == 0) {
         int slot = this.level.slotIndex;
         Resources resources;
         int leaderboardId;
         if(slot == 0) {
            resources = this.activity.getResources();
            leaderboardId = R.string.leaderboard_normal_match_easy_diffuclty;
         } else if(slot == 1) {
            resources = this.activity.getResources();
            leaderboardId = R.string.leaderboard_normal_match_normal_diffuclty;
         } else {
            resources = this.activity.getResources();
            leaderboardId = R.string.leaderboard_normal_match_hard_diffuclty;
         }

         this.activity.submitScore(resources.getString(leaderboardId), this.level.getStart().score);
      }
   }

   /**
    * End-of-round input for state 3, read only once the play screen is active. Type-1 events only
    * clear dead, while type-0 events are scaled and hit-tested, and the panel's phase decides
    * which buttons respond.
    */
   private void handleRoundTouch() {
      List<TouchEvent> events = this.game.getGraphics().getTouchEvents();
      int count = events.size();

      for(int i = 0; i < count; ++i) {
         TouchEvent event = events.get(i);
         int type = event.type;
         if(type == 1) {
            if(this.battleScene.dead) {
               this.battleScene.dead = false;
            }
         } else if(type == 0) {
            this.touchPoint.set(event.x, event.y);
            this.activity.screenScaler.scaleTouch(this.touchPoint);
            // A touch on the start area while canWatchAd is set ends handling for this frame,
            // whether or not an ad is shown. The rewarded ad shows only in phase 1.
            if(this.battleScene.visible && OverlapTester.hitsBounds(this.startBounds, this.touchPoint)) {
               if(this.battleScene.phase == 1) {
                  Runnable showInterstitial = new Runnable() {
                     @Override
                     public void run() {
                        GameScreen2.this.activity.adManager.loadRewarded(GameScreen2.this.activity);
                     }
                  };
                  this.activity.runOnUiThread(showInterstitial);
               }

               return;
            }

            // Phases 0 and 1 step forward with the menu button, 0 to 1 to 2; reaching 2 shows the
            // interstitial. Only phase 2 accepts the confirm and back buttons.
            if(this.battleScene.phase != 2) {
               if(OverlapTester.hitsBounds(this.menuButtonBounds, this.touchPoint)) {
                  // dead is set on each menu button press and cleared by the next type-1 event.
                  this.battleScene.dead = true;
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  int phase = this.battleScene.phase;
                  if(phase == 0) {
                     this.battleScene.phase = 1;
                     return;
                  }

                  if(phase == 1) {
                     this.battleScene.phase = 2;
                     Runnable showRewardedAd = new Runnable() {
                        @Override
                        public void run() {
                           GameScreen2.this.activity.adManager.showInterstitial(GameScreen2.this.activity);
                        }
                     };
                     this.activity.runOnUiThread(showRewardedAd);
                  }
               }
            } else {
               // Confirm depends on gameMode. Mode 1 continues only when the getEnd() state is 1,
               // passing the getStart() health to setFrontAlpha and opening RoundScreen type 5.
               // Modes other than 1 and 3 go to state 4. Mode 3 records the result as a flag on
               // the first hitbox, true when the getEnd() state is 1, then opens RoundScreen type
               // 8.
               int mode = CharacterSelectScreen2.gameMode;
               if(mode == 1) {
                  if(OverlapTester.hitsBounds(this.confirmBounds, this.touchPoint) && this.level.getEnd().state == 1) {
                     if(GameSettings.soundEnabled) {
                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                     }

                     this.level.renderer.setFrontAlpha(this.level.getStart().health);
                     Game game = this.game;
                     RoundScreen nextScreen = new RoundScreen(this.game, 5, this.level.renderer);
                     game.setScreen(nextScreen);
                  }
               } else if(mode != 3) {
                  if(OverlapTester.hitsBounds(this.confirmBounds, this.touchPoint)) {
                     GameAssets.setSoundVolume(GameAssets.clickSound);
                     this.state = 4;
                  }
               } else if(OverlapTester.hitsBounds(this.confirmBounds, this.touchPoint)) {
                  Game game;
                  RoundScreen nextScreen;
                  if(this.level.getEnd().state == 1) {
                     if(GameSettings.soundEnabled) {
                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                     }

                     // The flag index is one less than lastPlayedStage, so stage 3 writes index 2.
                     int stage = GameSettings.lastPlayedStage - 1;
                     this.level.renderer.hitboxes.get(0).setFlag(stage, true);
                     game = this.game;
                     nextScreen = new RoundScreen(this.game, 8, this.level.renderer);
                  } else {
                     if(GameSettings.soundEnabled) {
                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                     }

                     int stage = GameSettings.lastPlayedStage - 1;
                     this.level.renderer.hitboxes.get(0).setFlag(stage, false);
                     game = this.game;
                     nextScreen = new RoundScreen(this.game, 8, this.level.renderer);
                  }

                  game.setScreen(nextScreen);
               }

               // Back is tested in every mode branch and leads to state 5, which calls
               // openNextScreen on the next update.
               if(OverlapTester.hitsBounds(this.backBounds, this.touchPoint)) {
                  GameAssets.setSoundVolume(GameAssets.clickSound);
                  if(GameSettings.soundEnabled) {
                     GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                  }

                  this.state = 5;
               }
            }
         }
      }

   }

   /**
    * Back key. In the pause menu it mirrors the pause button, except that an open finished page
    * leaves the level paused and disabled rather than resumed, and a round whose stateIndex is 1
    * moves to state 3.
    */
   @Override
   public void backPressed() {
      if(this.state == 2) {
         GameAssets.setSoundVolume(GameAssets.menuCloseSound);
         if(this.level.hidden) {
            this.level.hidden = false;
            this.level.paused = false;
            this.level.enabled = true;
         }

         if(this.level.paused) {
            this.battleScene.finished = true;
         }

         if(this.level.selected) {
            this.level.selected = false;
            this.level.paused = false;
            this.level.enabled = true;
         }

         if(this.level.finished) {
            this.level.finished = false;
            this.level.paused = true;
            this.level.enabled = false;
         }

         if(this.level.stateIndex == 1) {
            this.state = 3;
         }
      }

      // This block runs even after the one above in the same call. While the scene is not
      // finished and the round not over, an unpaused level is paused and the menu opens.
      if(!this.battleScene.active && this.level.stateIndex != 1) {
         if(this.level.hidden) {
            this.level.hidden = false;
            this.level.paused = true;
            this.level.enabled = false;
         }

         if(!this.level.paused) {
            GameAssets.setSoundVolume(GameAssets.menuOpenSound);
            this.level.paused = true;
            this.level.reset();
            this.state = 2;
         }

         if(this.level.selected) {
            this.level.selected = false;
            this.level.paused = true;
            this.level.enabled = false;
         }

         if(this.level.finished) {
            this.level.finished = false;
            this.level.paused = true;
            this.level.enabled = false;
         }
      }

   }

   /**
    * The play screen's init runs first; unless the play screen is active, the level is then paused
    * and disabled.
    */
   @Override
   public void pause() {
      this.battleScene.init();
      if(!this.battleScene.active) {
         this.level.paused = true;
         this.level.enabled = false;
      }

   }

   /**
    * A running match is not resumed directly: state 1 is switched to the pause menu with the level
    * reset, so the player continues through the menu. The battle track plays again only when sound
    * is on, matching the guarded stop calls.
    */
   @Override
   public void resume() {
      if(this.state == 1) {
         this.level.paused = true;
         this.level.reset();
         this.state = 2;
      }

      if(!this.battleScene.active) {
         this.level.paused = true;
         this.level.enabled = false;
      }

      if(GameSettings.soundEnabled) {
         GameAssets.battleMusic[EntityFactory.selectedIndex].play();
      }

   }

   /**
    * Clears the frame and enables texturing and standard alpha blending. It then draws the battle,
    * the state's background layer, ends the FPS batch, and finally draws the combo counter and the
    * state's text layer; states 0, 4 and 5 get no overlay.
    */
   @Override
   public void render(float deltaTime) {
      GL10 gl = this.glSource.getGl();
      gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      this.battleScene.draw(gl);
      int state = this.state;
      if(state == 1) {
         this.drawIntroBack();
      } else if(state == 2) {
         this.drawMenuBack();
      } else if(state == 3) {
         this.drawPlayBack();
      }

      this.activity.fpsCounter.endBatch();
      // The combo counter appears only in states 0 and 1, before the menu or results are shown.
      if(this.state < 2) {
         this.battleScene.presentComboCounter();
      }

      int frontState = this.state;
      if(frontState == 1) {
         this.drawIntroFront();
      } else if(frontState == 2) {
         this.drawMenuFront();
      } else if(frontState == 3) {
         this.drawPlayFront();
      }

      gl.glDisable(GL10.GL_BLEND);
   }

   /**
    * Releasing this screen only calls update on the play screen.
    */
   @Override
   public void dispose() {
      this.battleScene.update();
   }

   /**
    * Runs once per frame and dispatches on state. States 4 and 5 switch screens from here, so a
    * state set by a touch takes effect on the next update.
    */
   @Override
   public void update(float deltaTime) {
      int state = this.state;
      if(state == 0) {
         this.showIntro();
      } else if(state == 1) {
         this.updateMatch(deltaTime);
      } else if(state == 2) {
         this.handleMenuTouch();
      } else if(state == 3) {
         // After the round ends, the level keeps stepping until the play screen becomes active,
         // and only then are touches read.
         if(!this.battleScene.active) {
            this.level.setSpeed(deltaTime);
         } else {
            this.handleRoundTouch();
         }
      } else if(state == 4) {
         this.startTransition();
      } else if(state == 5) {
         this.openNextScreen();
      }
   }
}
