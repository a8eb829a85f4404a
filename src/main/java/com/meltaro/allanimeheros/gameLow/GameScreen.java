/*
 * Runs one battle as a small state machine. update dispatches on state to battle input, pause-menu
 * input, result input or a hand-off to another screen, and render draws the match through
 * PlayScreen and then the layer for the current state. The DuelController passed in holds the
 * match and the menu flags (paused, hidden, selected, finished). The input handlers, backPressed,
 * pause and resume all read and write these flags, so a change on one path has to stay consistent
 * with the others. state starts at 0 and becomes BATTLE_STATE on the first update, then MENU_STATE
 * through the pause button, the back key or resume, and RESULT_STATE on the update where
 * gameState.stateIndex turns 1; that update also applies rewards, saves, achievements and
 * leaderboard scores. REPLAY_STATE and EXIT_STATE replace this screen on the next update.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.Game;
import engine.input.TouchEvent;
import engine.math.Bounds;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import com.meltaro.allanimeheros.R;
import engine.Screen;
import com.meltaro.allanimeheros.gameLow.sprites.EntityFactory;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends Screen
{
    /**
     * Built in the constructor and linked to gameState through setEffect. It does all drawing and
     * owns the active, visible, dead, paused, finished and phase flags that the menu and result
     * handlers test.
     */
    private PlayScreen battleController;
    private DuelController gameState;
    /**
     * Records which action the yes box confirms: 1 leads to REPLAY_STATE, 2 to EXIT_STATE, and 0
     * does nothing. It is set by taps on the goToResultScreen and openNextStage boxes.
     */
    private int selectedSlot = 0;

    /**
     * These values are ordered on purpose: render's test state < MENU_STATE is true only for 0 and
     * BATTLE_STATE. The unnamed value 0 is the starting state, which update turns into
     * BATTLE_STATE.
     */
    private final static int BATTLE_STATE = 1;
    private final static int MENU_STATE = 2;
    private final static int RESULT_STATE = 3;
    private final static int REPLAY_STATE = 4;
    private final static int EXIT_STATE = 5;
    int state;
    /**
     * All boxes are tested against touchPoint after screenScaler.scaleTouch, so they are in scaled
     * screen units. The pause box, at y 268, is checked in both the battle and the menu handlers.
     */
    private Bounds pauseButton = new Bounds(224, 160 + 108, 32, 32);
    private Bounds continueButton = new Bounds(145, 165, 186, 30);
    private Bounds goToResultScreen = new Bounds(162, 125, 156, 30);
    /**
     * The yes and music boxes lie on the same row (y 125) as the goToResultScreen box and inside
     * its x span. This is why the menu handler tests them in a separate branch.
     */
    private Bounds yesButton = new Bounds(184, 125, 32, 30);
    private Bounds musicButton = new Bounds(267, 125, 25, 30);
    private Bounds helpButton = new Bounds(423, 17, 40, 35);
    private Bounds playArea = new Bounds(256, 420 - 320, 128, 80);
    private Bounds retryButton = new Bounds(146, 157, 188, 36);
    private Bounds titleButton = new Bounds(63, 92, 354, 36);
    private Bounds openNextStage = new Bounds(94, 85, 292, 30);
    /**
     * Filled only when gameMode is 2. Indices 0 to 4 are the column at x 200 from top to bottom,
     * and 5 to 9 the column at x 380. The index itself is what setLevel receives.
     */
    ArrayList<Bounds> touchButtons = new ArrayList<Bounds>();
    /**
     * This circle is fixed rather than read from settings, and the battle handler tests it before
     * every other control.
     */
    private Circle aButton = new Circle(35, 284, 70);
    TouchPoint touchPoint;
    // On-screen control buttons, laid out from the saved button configuration
    private Circle leftButton;
    private Circle upButton;
    private Circle rightButton;
    private Circle a1Button;
    private Circle a2Button;
    private Circle bButton;
    private Circle kButton;
    private Circle oButton;

    GameScreen(Game glGame, DuelController gameState)
    {
        super(glGame);

        activity.flags = 2;
        touchPoint = new TouchPoint();

        // With layout 0, each control is placed at its own saved position and scaled by its own
        // size. Otherwise two clusters are derived from the dpad and gpad anchors. For example,
        // gpadSize 1 at (400,100) gives b at (438,100), a2 at (400,100), a1 at (400,61), k at
        // (363,100) and o at (400,137), each with a third argument of 20.
        if (GameSettings.buttonLayout == 0) {
            leftButton = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, 14 * 2 * GameSettings.leftBtnSize);
            upButton = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, 10 * 2 * GameSettings.upBtnSize);
            rightButton = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, 14 * 2 * GameSettings.rightBtnSize);
            a1Button = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, 14 * 2 * GameSettings.guardBtnSize);
            a2Button = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, 14 * 2 * GameSettings.chargeBtnSize);
            bButton = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, 14 * 2 * GameSettings.attackBtnSize);
            // The super and ultimate circles are shifted by +5 on y from their saved Y values.
            kButton = new Circle(GameSettings.superBtnX, GameSettings.superBtnY + 5, 14 * 2 * GameSettings.superBtnSize);
            oButton = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5, 14 * 2 * GameSettings.ultimateBtnSize);
        } else {
            // left and right sit 26 units either side of the dpad x, and up sits on the other side
            // of dpadY from them. For example, dpadSize 1 at (60,60) gives left (34,45), up
            // (60,75) and right (86,45).
            leftButton = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - 15 * GameSettings.dpadSize, 15 * 2 * GameSettings.dpadSize);
            upButton = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15 * GameSettings.dpadSize, 10 * 2 * GameSettings.dpadSize);
            rightButton = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - 15 * GameSettings.dpadSize, 15 * 2 * GameSettings.dpadSize);

            bButton = new Circle(GameSettings.gpadX + 38 * GameSettings.gpadSize, GameSettings.gpadY, 10 * 2 * GameSettings.gpadSize);
            a2Button = new Circle(GameSettings.gpadX, GameSettings.gpadY, 10 * 2 * GameSettings.gpadSize);
            a1Button = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39 * GameSettings.gpadSize, 10 * 2 * GameSettings.gpadSize);
            kButton = new Circle(GameSettings.gpadX - 37 * GameSettings.gpadSize, GameSettings.gpadY, 10 * 2 * GameSettings.gpadSize);
            oButton = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37 * GameSettings.gpadSize, 10 * 2 * GameSettings.gpadSize);
        }

        // Slot boxes for mode 2: both loops produce y values 183, 158, 133, 108 and 83.
        if (CharacterSelectScreen2.gameMode == 2) {
            for (int i = 0; i < 5; i++) {
                touchButtons.add(new Bounds(200, 183 - i * 25, 30, 20));
            }
            for (int i = 0; i < 5; i++) {
                touchButtons.add(new Bounds(380, 183 - i * 25, 30, 20));
            }
        }
        this.gameState = gameState;
        // The PlayScreen has to exist before setEffect and before the first update or render,
        // since every path dereferences battleController.
        battleController = new PlayScreen(glSource, gameState, activity);
        this.gameState.setEffect(battleController);

        // A mission is loaded only in mode 0 while this slot's counter is below maxMissionNum.
        // Otherwise interactive and active are cleared, so the end-of-match handler skips the
        // mission check and adds no target.
        if (activity.rules.getCounterId(gameState.slotIndex) < activity.rules.maxMissionNum && CharacterSelectScreen2.gameMode == 0) {
            gameState.combo = activity.rules.getCounterId(gameState.slotIndex);
            gameState.text = activity.rules.getDescription(gameState.slotIndex);
            gameState.level = activity.rules.getTarget(gameState.slotIndex);
        } else {
            gameState.interactive = false;
            gameState.active = false;
        }

        // Posted with runOnUiThread so that the ad load runs on Android's UI thread instead of the
        // calling thread.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                activity.adManager.loadInterstitial(activity);
            }
        };

        activity.runOnUiThread(r);
        // The track is picked by EntityFactory.selectedIndex, and every stop and play call in this
        // class uses that same index.
        GameAssets.startMusic(GameAssets.battleMusic[EntityFactory.selectedIndex]);
    }

    /**
     * The six draw helpers forward to PlayScreen. render uses the Idle pair (running views) for
     * BATTLE_STATE, the Battle pair (paused views) for MENU_STATE and the Transition pair
     * (game-over views) for RESULT_STATE.
     */
    private void drawTransitionBackLayer()
    {
        battleController.presentGameOver();
    }

    private void drawTransitionFrontLayer()
    {
        battleController.presentGameOverText();
    }

    private void drawBattleBackLayer()
    {
        battleController.presentPaused();
    }

    private void drawBattleFrontLayer()
    {
        battleController.presentPausedText();
    }

    private void drawIdleBackLayer()
    {
        battleController.presentRunning();
    }

    private void drawIdleFrontLayer()
    {
        battleController.presentRunningText();
    }

    /**
     * Reached from EXIT_STATE. RoundScreen.init is set before the new screen is built. Mode 1
     * opens RoundScreen with second argument 1, mode 3 opens MenuScreen, and every other mode
     * opens RoundScreen with 0.
     */
    private void goToResultScreen()
    {
        RoundScreen.init = true;

        if (CharacterSelectScreen2.gameMode == 1) {
            game.setScreen(new RoundScreen(game, 1, 1, CharacterSelectScreen2.teamMode));
            return;
        }
        if (CharacterSelectScreen2.gameMode == 3) {
            game.setScreen(new MenuScreen(game));
            return;
        }
        game.setScreen(new RoundScreen(game, 1, 0, CharacterSelectScreen2.teamMode));
    }

    /**
     * Reached from REPLAY_STATE. Music is stopped only when sound is enabled, and the renderer is
     * handed on to RoundScreen mode 3.
     */
    private void openNextStage() {
        if(GameSettings.soundEnabled)
            GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
        game.setScreen(new RoundScreen(game, 3, gameState.renderer));
    }

    /**
     * Handles input while the pause menu is shown. Only lift events act, and the return to battle
     * is decided once after all events have been read.
     */
    private void handleTouchInput()
    {
        List<TouchEvent> touchEvents = game.getGraphics().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.screenScaler.scaleTouch(touchPoint);

                // type 1: finger lifted
                if(event.type == 1)
                {
                    // The order matters: when hidden is set, clearing it also clears paused, so
                    // the test just below fails and battleController.finished is not set. Only a
                    // plain paused menu sets finished. The switch back to BATTLE_STATE happens
                    // below, when battleController.paused is seen.
                    if(OverlapTester.hitsBounds(pauseButton, touchPoint))
                    {
                        GameAssets.setSoundVolume(GameAssets.menuCloseSound);

                        if(gameState.hidden)
                        {
                            gameState.hidden = false;
                            gameState.paused = false;
                            gameState.enabled = true;
                        }
                        if(gameState.paused) {
                            battleController.finished = true;
                        }
                        if(gameState.selected) {
                            gameState.selected = false;
                            gameState.paused = false;
                            gameState.enabled = true;
                        }
                        if(gameState.finished) {
                            gameState.finished = false;
                            gameState.paused = false;
                            gameState.enabled = true;
                        }
                    }
                    // When a confirmation (selected) or the slot page (finished) is open, the main
                    // menu boxes are not tested. A tap on yes therefore cannot also trigger the
                    // goToResultScreen box underneath it.
                    if(gameState.selected || gameState.finished)
                    {
                        if (OverlapTester.hitsBounds(yesButton, touchPoint)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            // The CPU Settings page (finished) shows no yes box; its slot boxes overlap it.
                            if(!gameState.selected) selectedSlot = 0;
                            // Trace: tapping the goToResultScreen box sets slot 1, then yes sets
                            // REPLAY_STATE, and the next update calls openNextStage(). Tapping the
                            // openNextStage box sets slot 2, then yes stops music and sets
                            // EXIT_STATE.
                            if(selectedSlot == 1)
                                state = REPLAY_STATE;
                            if(selectedSlot == 2)
                            {
                                if(GameSettings.soundEnabled)
                                    GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                                state = EXIT_STATE;
                            }
                        }
                        // The music box only clears selected, which closes the confirmation. It
                        // leaves finished, and so the slot page, unchanged.
                        if (OverlapTester.hitsBounds(musicButton, touchPoint)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            gameState.selected = false;
                        }
                    }
                    else
                    {
                            if (OverlapTester.hitsBounds(continueButton, touchPoint)) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                                gameState.hidden = true;
                            }
                            // This box is offered outside modes 1 and 3. Mode 2 opens the slot
                            // page (finished) and the other modes open a confirmation (selected),
                            // both with slot 1.
                            if (CharacterSelectScreen2.gameMode != 1 && CharacterSelectScreen2.gameMode != 3) {
                                if (OverlapTester.hitsBounds(goToResultScreen, touchPoint)) {
                                    GameAssets.setSoundVolume(GameAssets.clickSound);
                                    if(CharacterSelectScreen2.gameMode == 2)
                                        gameState.finished = true;
                                    else
                                        gameState.selected = true;
                                    selectedSlot = 1;
                                }
                            }
                            if(OverlapTester.hitsBounds(openNextStage, touchPoint)){
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                                gameState.selected = true;
                                selectedSlot = 2;
                            }
                    }
                    // A finished flag set earlier in this same event is already true here, so the
                    // tap that opened the page is also tested against the slot boxes. If boxes
                    // overlap, every hit calls setLevel and the highest index wins.
                    if(gameState.finished)
                    {
                        for(int i2 = 0; i2 < touchButtons.size(); i2++)
                        {
                            if(OverlapTester.hitsBounds(touchButtons.get(i2),touchPoint))
                            {
                                gameState.setLevel(i2);
                            }
                        }
                    }
                }
        }
        // Checked once per update, after the event loop. battleController.paused, not the tap
        // itself, is what resumes play: the flags are restored, gameState.stop() runs, and state
        // returns to BATTLE_STATE.
        if(battleController.paused)
        {
            battleController.paused = false;
            gameState.paused = false;
            gameState.enabled = true;
            gameState.stop();
            state = BATTLE_STATE;
        }
    }

    /**
     * Called from update while state is still 0, so the first frame only switches into battle.
     */
    private void startBattle()
    {
        state = BATTLE_STATE;
    }

    private void handleBattleUpdate(float delta)
    {
        List<TouchEvent> touchEvents = game.getGraphics().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.screenScaler.scaleTouch(touchPoint);

            // type 1: finger lifted
            if(event.type == 1)
            {
                // Every lift calls onCancel first, even a lift over the pause box, which releases
                // any control held by the lifting finger.
                gameState.stageListener.onCancel();
                if(OverlapTester.hitsBounds(pauseButton, touchPoint))
                {
                    GameAssets.setSoundVolume(GameAssets.menuOpenSound);
                    gameState.paused = true;
                    gameState.reset();
                    state = MENU_STATE;
                    // This return skips the remaining events, setSpeed and the end-of-match check
                    // for this frame.
                    return;
                }
            }else {
                // Every event that is not a lift, down or drag, is tested against the circles.
                // aButton wins, and its return skips the other circles, the remaining events and
                // setSpeed for this frame.
                if(OverlapTester.pointInCircle(aButton, touchPoint))
                {
                    gameState.trySwitchA();
                    return;
                }
                // None of these tests uses else. A point inside two overlapping circles fires
                // both, and a held finger fires again on each drag event.
                if (OverlapTester.pointInCircle(leftButton, touchPoint)) {
                    gameState.stageListener.onSelect();
                }
                if (OverlapTester.pointInCircle(upButton, touchPoint)) {
                    gameState.stageListener.onConfirm();
                }

                if (OverlapTester.pointInCircle(rightButton, touchPoint)) {
                    gameState.stageListener.onEnd();
                }
                if (OverlapTester.pointInCircle(a1Button, touchPoint)) {
                    gameState.stageListener.onResume();
                }
                if (OverlapTester.pointInCircle(a2Button, touchPoint)) {
                    gameState.stageListener.onBegin();
                }
                if (OverlapTester.pointInCircle(bButton, touchPoint)) {
                    gameState.stageListener.onPause();
                }
                if (OverlapTester.pointInCircle(oButton, touchPoint)) {
                    gameState.stageListener.onUpdate();
                }
                if (OverlapTester.pointInCircle(kButton, touchPoint)) {
                    gameState.stageListener.onReset();
                }
            }
        }
        // Advances the match by delta. stateIndex 1 marks the end of the match and moves this
        // screen to RESULT_STATE, so the block below runs on the frame the match ends.
        gameState.setSpeed(delta);
        if(gameState.stateIndex == 1)
        {
            state = RESULT_STATE;
            gameState.start();
            // interactive is true only when the constructor loaded a mission. The check tries
            // getStart() first and falls back to getCurrentPlayer().
            if(gameState.interactive)
            {
                gameState.scrollable = activity.rules.isComplete(gameState.combo, gameState.getStart(), gameState.delay);
                if(!gameState.scrollable)
                    gameState.scrollable = activity.rules.isComplete(gameState.combo, gameState.getCurrentPlayer(), gameState.delay);
                gameState.active = gameState.scrollable;
                // The target is added only when the mission was
                // completed. addCoins below then receives the total.
                gameState.scoreRank += gameState.scrollable ? gameState.level : 0;
            }
            // Coins are added after the mission target has been added into scoreRank, so one call
            // saves both. The mission counter advances only on completion, so this slot's next
            // match in mode 0 loads the next mission.
            GameSettings.updateHighScore(gameState.totalScore);
            GameSettings.addCoins(gameState.scoreRank);
            GameSettings.saveByMode(2);
            if(gameState.scrollable) {
                activity.rules.incrementCounter(gameState.slotIndex);
                GameSettings.saveMissions(gameState.slotIndex);
            }

            //add achievements
            float time = ((gameState.getStart().health + gameState.getCurrentPlayer().health) / 456.0F) * 100;
            if(time == 100)
            {
                if(gameState.slotIndex == 0)
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unscathed_i));
                else if(gameState.slotIndex == 1)
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unscathed_ii));
                else
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unscathed_iii));
            }
            if(time <= 10 && gameState.getStart().state == 0)
            {
                if(gameState.slotIndex == 0)
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_fist_of_determination_i));
                else if(gameState.slotIndex == 1)
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_fist_of_determination_ii));
                else
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_fist_of_determination_iii));
            }
            // The tiers are cumulative. For example, a score of 25000 unlocks tiers i and ii, and
            // 4999 unlocks nothing.
            if(gameState.getStart().score >= 30000) {
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_iii));
            }else if(gameState.getStart().score >= 20000) {
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
            }else if(gameState.getStart().score >= 5000)
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
            // Integer division: a dodgeCount of 27 adds 2 to each tier, and 9 adds nothing.
            if(gameState.getStart().dodgeCount / 10 > 0)
            {
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_i), gameState.getStart().dodgeCount / 10);
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_ii), gameState.getStart().dodgeCount / 10);
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_iii), gameState.getStart().dodgeCount / 10);
            }
            // These counters are sent only when positive, each as the increment for its
            // achievement.
            if(gameState.getStart().damageEvents > 0) {
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_masterful_timing), gameState.getStart().damageEvents);
            }
            if(gameState.getStart().debugCounter > 0)
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_personal_strength_released), gameState.getStart().debugCounter);
            if(gameState.getStart().jumpCount > 0)
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_full_power_unleashed), gameState.getStart().jumpCount);
            if(gameState.delay >= 40)
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_incredible_skill));
            if(gameState.getStart().state == 0)
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_warming_up), 1);
            // Mode 1 submits both the score and lastPlayedStage to the easy, normal or hard board
            // chosen by slotIndex (0, 1 or any other value). Mode 0 submits only the score, and
            // other modes submit nothing.
            if(CharacterSelectScreen2.gameMode == 1) {
                if(gameState.slotIndex == 0) {
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_survival_match_easy_diffuclty), gameState.getStart().score);
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_survival_wins_in_a_row_easy_diffuclty), GameSettings.lastPlayedStage);
                }else if(gameState.slotIndex == 1) {
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_survival_match_normal_diffuclty), gameState.getStart().score);
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_survival_wins_in_a_row_normal_diffuclty), GameSettings.lastPlayedStage);
                }else {
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_survival_match_hard_diffuclty), gameState.getStart().score);
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_survival_wins_in_a_row_hard_diffuclty), GameSettings.lastPlayedStage);
                }
                if(GameSettings.lastPlayedStage >= 10) {
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unbeatable));
                }
            }else if(CharacterSelectScreen2.gameMode == 0) {
                if(gameState.slotIndex == 0)
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_normal_match_easy_diffuclty), gameState.getStart().score);
                else if(gameState.slotIndex == 1)
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_normal_match_normal_diffuclty), gameState.getStart().score);
                else
                    activity.submitScore(activity.getResources().getString(R.string.leaderboard_normal_match_hard_diffuclty), gameState.getStart().score);
            }
        }
    }

    /**
     * Handles input on the result screen once battleController.active is true. Lift events only
     * clear dead, and down events drive the buttons.
     */
    private void handleTouchEvents()
    {
        List<TouchEvent> touchEvents = game.getGraphics().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // type 1: finger lifted, type 0: finger down
            if(event.type == 1)
            {
                if(battleController.dead)
                    battleController.dead = false;
            }else if(event.type == 0)
            {
                touchPoint.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touchPoint);
                // A down inside playArea while visible loads a rewarded ad only in phase 1. It
                // then returns, so the remaining events of this frame are not read.
                if(battleController.visible && OverlapTester.hitsBounds(playArea, touchPoint))
                {
                    if(battleController.phase == 1) {
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                activity.adManager.loadRewarded(activity);
                            }
                        };

                        activity.runOnUiThread(r);
                    }
                    return;
                }else
                {
                    // Help taps move phase from 0 to 1, where this frame's events stop, and from 1
                    // to 2, which shows the interstitial. The retry and title boxes are live only
                    // in phase 2.
                    if(battleController.phase != 2)
                    {
                        if(OverlapTester.hitsBounds(helpButton, touchPoint))
                        {
                            battleController.dead = true;
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            if(battleController.phase == 0) {
                                battleController.phase = 1;
                                return;
                            }
                            else if(battleController.phase == 1) {
                                battleController.phase = 2;
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.adManager.showInterstitial(activity);
                                    }
                                };

                                activity.runOnUiThread(r);
                            }
                        }
                    }else
                    {
                        // In mode 1, retry works only when getEnd().state is 1. Otherwise the tap
                        // is ignored.
                        if(CharacterSelectScreen2.gameMode == 1) {
                            if (OverlapTester.hitsBounds(retryButton, touchPoint)) {
                                if(gameState.getEnd().state == 1) {
                                    if (GameSettings.soundEnabled)
                                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                                    // The two health values are stored as alphas on the renderer
                                    // that RoundScreen mode 5 receives.
                                    gameState.renderer.setFrontAlpha(gameState.startPos.health);
                                    gameState.renderer.setBackAlpha(gameState.targetPos.health);
                                    game.setScreen(new RoundScreen(game, 5, gameState.renderer));
                                }
                            }
                        }else if(CharacterSelectScreen2.gameMode == 3)
                        {
                            if (OverlapTester.hitsBounds(retryButton, touchPoint)) {
                                if (gameState.getEnd().state == 1) {
                                    if (GameSettings.soundEnabled)
                                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                                    // In mode 3, the flag at index lastPlayedStage - 1 is set true
                                    // or false from getEnd().state before moving to RoundScreen
                                    // mode 8, so lastPlayedStage must be at least 1.
                                    gameState.renderer.hitboxes.get(0).setFlag(GameSettings.lastPlayedStage - 1, true);
                                    game.setScreen(new RoundScreen(game, 8, gameState.renderer));
                                } else {
                                    if (GameSettings.soundEnabled)
                                        GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                                    gameState.renderer.hitboxes.get(0).setFlag(GameSettings.lastPlayedStage - 1, false);
                                    game.setScreen(new RoundScreen(game, 8, gameState.renderer));
                                }
                            }
                        }else{
                            // In the other modes, retry goes through REPLAY_STATE, and on the next
                            // update openNextStage() replaces this screen.
                            if (OverlapTester.hitsBounds(retryButton, touchPoint)) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                                state = REPLAY_STATE;
                            }
                        }
                        // The title box works in every mode: it stops music and takes EXIT_STATE.
                        if (OverlapTester.hitsBounds(titleButton, touchPoint)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            if(GameSettings.soundEnabled)
                                GameAssets.battleMusic[EntityFactory.selectedIndex].stop();
                            state=EXIT_STATE;
                        }
                    }
                }
            }
        }
    }

    /**
     * The back key either closes one menu layer (MENU_STATE) or opens the pause menu, reusing the
     * flag changes of the pause button.
     */
    @Override
    public void backPressed()
    {
        if(state == MENU_STATE) {
            GameAssets.setSoundVolume(GameAssets.menuCloseSound);
            if(gameState.hidden)
            {
                gameState.hidden = false;
                gameState.paused = false;
                gameState.enabled = true;
            }
            if(gameState.paused) {
                battleController.finished = true;
            }
            if(gameState.selected)
            {
                gameState.selected = false;
                gameState.paused = false;
                gameState.enabled = true;
            }
            // Unlike the pause box, back on the slot page leaves the game paused and disabled
            // instead of resuming.
            if(gameState.finished)
            {
                gameState.finished = false;
                gameState.paused = true;
                gameState.enabled = false;
            }
            // If the match ended while the menu was open, back returns to the result view.
            if(gameState.stateIndex == 1)
                state = RESULT_STATE;
        }
        // This block runs in the same call after the one above and sees the flags it left. For
        // example, in MENU_STATE with hidden set, the first block clears paused and this block
        // then reopens the menu.
        if(!battleController.active && gameState.stateIndex != 1) {
            if (gameState.hidden) {
                gameState.hidden = false;
                gameState.paused = true;
                gameState.enabled = false;
            }
            // In BATTLE_STATE only this path applies: an unpaused game plays the open sound, is
            // reset and enters MENU_STATE, as the pause box does.
            if (!gameState.paused) {
                GameAssets.setSoundVolume(GameAssets.menuOpenSound);
                gameState.paused = true;
                gameState.reset();
                state = MENU_STATE;
            }
            if (gameState.selected) {
                gameState.selected = false;
                gameState.paused = true;
                gameState.enabled = false;
            }
            if (gameState.finished) {
                gameState.finished = false;
                gameState.paused = true;
                gameState.enabled = false;
            }
        }
    }

    /**
     * PlayScreen.init() runs first. The game is frozen only when PlayScreen is not active, that
     * is, outside the result screen.
     */
    @Override
    public void pause()
    {
        battleController.init();
        if(!battleController.active) {
            gameState.paused = true;
            gameState.enabled = false;
        }
    }

    /**
     * A battle that was running when the app left the foreground comes back in the pause menu, not
     * mid-fight.
     */
    @Override
    public void resume()
    {
        if(state == BATTLE_STATE)
        {
            gameState.paused = true;
            gameState.reset();
            state = MENU_STATE;
        }
        if(!battleController.active) {
            gameState.paused = true;
            gameState.enabled = false;
        }
        // Play resumes only when sound is enabled, which matches the guarded stop calls.
        if(GameSettings.soundEnabled)
            GameAssets.battleMusic[EntityFactory.selectedIndex].play();
    }

    @Override
    public void render(float deltaTime)
    {
        GL10 gl = glSource.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        // The battle is drawn first, and the state layers are blended on top. Back layers come
        // before fpsCounter.endBatch and front layers after it. States 0, REPLAY_STATE and
        // EXIT_STATE draw no layer.
        battleController.draw(gl);
        switch(state) {
            case BATTLE_STATE:
                drawIdleBackLayer();
                break;
            case MENU_STATE:
                drawBattleBackLayer();
                break;
            case RESULT_STATE:
                drawTransitionBackLayer();
                break;
        }
        activity.fpsCounter.endBatch();
        // True only for state 0 and BATTLE_STATE, so the combo counter is hidden in the menu and
        // result views.
        if(state < MENU_STATE)
            battleController.presentComboCounter();
        switch(state) {
            case BATTLE_STATE:
                drawIdleFrontLayer();
                break;
            case MENU_STATE:
                drawBattleFrontLayer();
                break;
            case RESULT_STATE:
                drawTransitionFrontLayer();
                break;
        }
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose()
    {
        // Disposal is delegated to PlayScreen.update().
        battleController.update();
    }

    @Override
    public void update(float deltaTime) {
        switch(state)
        {
            case BATTLE_STATE:
                handleBattleUpdate(deltaTime);
                break;
            case MENU_STATE:
                handleTouchInput();
                break;
            case RESULT_STATE:
                // While PlayScreen is not active, the result view keeps advancing the match with
                // setSpeed and ignores input. Touches are read only once it becomes active.
                if(!battleController.active)
                    gameState.setSpeed(deltaTime);
                else
                    handleTouchEvents();
                break;
            case REPLAY_STATE:
                openNextStage();
                break;
            case EXIT_STATE:
                goToResultScreen();
                break;
            case 0:
                startBattle();
                break;
        }
    }
}
