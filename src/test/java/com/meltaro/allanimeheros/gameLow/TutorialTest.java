package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import device.Device;
import device.PlayScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tutorial, from the first run's offer to its end, as a player plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TutorialTest {
    Device d;
    TutorialScreen t;

    /** First run: intro, the tutorial offer, "Yes", then the tutorial screen at the style choice. */
    private void openTutorial() {
        GameSettings.firstTime = true;
        GameSettings.resetButtonLayout();
        CharacterSelectScreen2.gameMode = 0;
        d = PlayScript.launch();
        d.waitSeconds(0.5f);
        d.tap(240, 160);
        d.tap(240, 160);
        d.waitSeconds(0.3f);
        d.tap(200, 140);
        d.waitSeconds(0.3f);
        t = ((CharacterSelectScreen) d.activity.getCurrentScreen()).gameLogic;
        assertEquals(-4, t.step);
    }

    private void press(float x, float y, int frames) {
        d.touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < frames; i++)
            d.frame();
        d.touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Repeats a player's move until the lesson at this step is passed; a player gives it 30 s. */
    private void until(int step, Runnable move) {
        long end = System.currentTimeMillis() + 30000;
        while (t.step == step && System.currentTimeMillis() < end)
            move.run();
        assertTrue("stuck at step " + step + ": " + t.titleText, t.step > step);
    }

    private final Runnable text = () -> d.tap(240, 160);

    @Test
    public void tutorialPlayedToTheEnd() {
        openTutorial();
        d.tap(160, 150);  // "Original"
        assertEquals(0, GameSettings.buttonLayout);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(d.activity).getInt("Btns Set", -1));
        until(-3, text);
        until(-2, text);
        until(-1, text);
        until(0, () -> press(164, 18, 20));                     // right
        until(1, () -> press(46, 18, 20));                      // left
        until(2, () -> { press(46, 18, 3); d.frame(); press(46, 18, 3); d.waitSeconds(0.2f); });  // dash
        until(3, () -> {                                        // teleport when about to be hit
            float dx = t.getEnd().position.x - t.getStart().position.x;
            int enemy = t.getEnd().getAnimState();
            if (enemy >= 7 && enemy <= 9 || t.getStart().actionId == 17)
                press(105, 18, 3);
            else if (!t.dragging && Math.abs(dx) > 100)
                press(dx > 0 ? 164 : 46, 18, 5);
            else
                d.frame();
        });
        until(4, () -> press(288, 18, 30));                     // guard
        until(5, text);
        until(6, () -> press(438, 18, 3));                      // attack
        until(7, () -> press(438, 18, 3));                      // combo
        until(8, () -> d.waitSeconds(0.2f));
        until(9, text);
        until(10, () -> press(438, 63, 3));                     // super
        until(11, () -> d.waitSeconds(0.2f));
        until(12, text);
        d.touch(MotionEvent.ACTION_DOWN, 363, 18);              // hold charge
        until(13, d::frame);
        d.touch(MotionEvent.ACTION_UP, 363, 18);
        until(14, () -> press(363, 63, 3));                     // ultimate
        until(15, text);
        d.frame();
        assertTrue(t.getStart().triggered);  // the transform bar is there
        assertEquals(228, t.getStart().health);  // and health stays topped up: no knockout in this lesson
        d.touch(MotionEvent.ACTION_DOWN, 363, 18);              // hold charge: the transform bar
        until(16, d::frame);
        d.touch(MotionEvent.ACTION_UP, 363, 18);
        until(17, text);
        until(18, text);
        until(19, () -> {                                       // read until the transformation ends
            if (t.getStart().tracking)
                d.frame();
            else
                d.tap(240, 160);
        });
        until(20, () -> { d.tap(35, 284); d.waitSeconds(0.1f); });  // the player icon switches
        assertSame(t.targetPos, t.getStart());
        // the switched-in Ichigo plays combo 1 of the combo list: Attack, Attack, Right, Attack, Attack
        float[] combo = {438, 438, 164, 438, 438};
        boolean finisher = false;
        for (int n = 0; n < 10 && !finisher; n++) {
            for (float x : combo) {
                for (int f = 0; f < 60 && t.getStart().actionId != 0; f++)
                    d.frame();  // the last move ends
                press(x, 18, 2);
                finisher |= t.getStart().actionId == 7;
            }
        }
        assertTrue(finisher);
        until(21, text);

        assertEquals(MenuScreen.class, d.activity.getCurrentScreen().getClass());
        assertFalse(GameSettings.firstTime);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(d.activity).getBoolean("First Time", true));
    }

    @Test
    public void buttonsWaitForTheirLessonsOnTheGamePad() {
        openTutorial();
        d.tap(320, 150);  // "GamePad"
        assertEquals(1, GameSettings.buttonLayout);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(d.activity).getInt("Btns Set", -1));
        until(-3, text);
        until(-2, text);
        until(-1, text);
        // guard A, charge, attack B, super X, ultimate Y: locked before their lessons
        float[][] locked = {{405, 20}, {405, 59}, {443, 59}, {368, 59}, {405, 96}};
        for (float[] button : locked) {
            d.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
            assertEquals(0, t.frame);
            d.touch(MotionEvent.ACTION_UP, button[0], button[1]);
        }
        d.tap(35, 284);  // the player icon switches only from step 19
        assertSame(t.startPos, t.getStart());
        assertEquals(0, t.step);
        d.touch(MotionEvent.ACTION_DOWN, 106, 25);  // the pad's right
        assertEquals(2, t.frame);
        d.waitSeconds(1);
        d.touch(MotionEvent.ACTION_UP, 106, 25);
        assertEquals(1, t.step);
    }

    @Test
    public void pauseMenuRestartsAndQuitsThenTheMenuOffersItWithoutTheStyleChoice() {
        openTutorial();
        d.tap(160, 150);  // "Original"
        CharacterSelectScreen first = (CharacterSelectScreen) d.activity.getCurrentScreen();
        d.tap(240, 284);  // pause
        assertTrue(t.paused);
        int step = t.step;
        d.tap(240, 160);
        assertEquals(step, t.step);  // the text waits while paused
        d.back();
        assertFalse(t.paused);
        d.tap(240, 160);
        assertEquals(step + 1, t.step);

        d.back();  // pause again
        d.tap(240, 180);  // combo list
        assertTrue(t.hidden);
        d.tap(240, 284);  // closes the list and resumes, as in a fight
        assertFalse(t.paused);
        assertFalse(t.hidden);
        d.back();  // pause again
        d.tap(240, 140);  // restart
        assertTrue(t.selected);
        d.tap(279, 140);  // no
        assertFalse(t.selected);
        assertTrue(t.paused);
        d.tap(240, 140);
        d.tap(200, 140);  // yes
        CharacterSelectScreen restarted = (CharacterSelectScreen) d.activity.getCurrentScreen();
        assertNotSame(first, restarted);
        t = restarted.gameLogic;
        assertEquals(-4, t.step);  // still the first run

        d.tap(245, 150);  // "GamePad"
        d.tap(240, 284);
        d.tap(240, 100);  // quit
        d.tap(200, 140);  // yes
        assertEquals(MenuScreen.class, d.activity.getCurrentScreen().getClass());
        assertFalse(GameSettings.firstTime);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(d.activity).getBoolean("First Time", true));

        GameSettings.lastDate = System.currentTimeMillis();
        d.tap(240, 160);
        d.tap(240, 160);
        d.tap(229, 217);  // main menu: the tutorial
        t = ((CharacterSelectScreen) d.activity.getCurrentScreen()).gameLogic;
        assertEquals(-3, t.step);
        d.touch(MotionEvent.ACTION_DOWN, 106, 25);  // the saved GamePad's right works at once
        assertEquals(2, t.frame);
        d.touch(MotionEvent.ACTION_UP, 106, 25);
    }
}
