/*
 * Drives the launched game through Robolectric by taps and Back presses at screen coordinates on a
 * 480x320 landscape screen. It then checks MenuScreen's state fields, the static GameSettings
 * values and what the game wrote to the default SharedPreferences. Each test starts from
 * freshSettings, which resets the statics that outlive a test and moves Robolectric's clock to
 * real time, and most tests then go through launchPastIntro. Dialogs are read and clicked through
 * ShadowAlertDialog. The sound check reads the played-sound log of the activity's SoundPool by
 * reflection.
 */
package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import device.Device;
import device.PlayScript;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Main menu and Back, daily bonus, controls, sound/music/VFX, credits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuJobsTest {
    /**
     * One day in milliseconds (24 * 60 * 60 * 1000), used to put lastDate one or more days back
     * for the daily-bonus tests.
     */
    static final long DAY = 86400000L;
    /**
     * Set by pastIntro and used by every helper; a test that relaunches replaces it.
     */
    Device device;

    /**
     * DateUtils reads Robolectric's clock (1970), the app's Calendar the real one: both are put at
     * the real time. Statics outlive a test; a fresh install starts from these.
     */
    @Before
    public void freshSettings() {
        // Robolectric's clock starts near the epoch, so a value under one day means it has not
        // been advanced yet; it is moved forward by the real time once. On a second call in the
        // same test, as in the relaunch test, the clock is already past one day and is left alone,
        // so it is never pushed twice.
        if (ShadowSystem.currentTimeMillis() < DAY)
            ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        GameSettings.userAvailableCharacterVersion = 0;
        GameSettings.firstTime = false;
        // With lastDate at now the day's bonus counts as seen, so launches land on the main menu;
        // the bonus tests move it back before launching.
        GameSettings.lastDate = System.currentTimeMillis();
        GameSettings.dailyBonus = 0;
        GameSettings.dailyBonusGiven = false;
        // Six is the top of the cycle 6, 3, 1, 0 that the volume tests walk.
        GameSettings.sfxVolume = 6;
        GameSettings.musicVolume = 6;
        GameSettings.vfxEnabled = true;
        GameSettings.buttonLayout = 0;
        // Puts the pad and button positions back to their defaults, since the editor tests move
        // them in these statics.
        GameSettings.resetButtonLayout();
    }

    /** Launches and taps past the intro title; returns the menu in the state the intro led to. */
    MenuScreen launchPastIntro() {
        return pastIntro(PlayScript.launch());
    }

    /**
     * The first tap ends the title slide and the second reaches the main menu; the cast throws
     * ClassCastException if the taps led to any other screen.
     */
    MenuScreen pastIntro(Device launched) {
        device = launched;
        device.tap(240, 160);
        device.tap(240, 160);
        return (MenuScreen) device.activity.getCurrentScreen();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(device.activity);
    }

    /**
     * The frame after the click lets the game react before the next assertion reads its state.
     */
    void clickLatestDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        device.frame();
    }

    @Test
    public void mainMenuOpensTheModeListAndBackStepsOutToTheExitDialog() {
        // (290, 101) opens the mode list (state 3); Back steps 3 to 1 to 0, and Back on state 0
        // shows the exit dialog, where negative keeps the activity and positive finishes it.
        MenuScreen menu = launchPastIntro();
        assertEquals(1, menu.screenState);
        device.tap(290, 101);
        assertEquals(3, menu.screenState);
        device.back();
        assertEquals(1, menu.screenState);
        device.back();
        assertEquals(0, menu.screenState);

        device.back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(device.activity.isFinishing());
        device.back();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(device.activity.isFinishing());
    }

    // Back closes the innermost open layer before leaving the mode list.
    @Test
    public void backClosesSubPanelThenStyleChooserThenSettingsThenModeList() {
        MenuScreen menu = launchPastIntro();
        device.tap(290, 101);
        // A touch-down at (240, 198) in the mode list selects tournament 6; Back clears it to -1
        // and stays in the list.
        device.touch(MotionEvent.ACTION_DOWN, 240, 198);
        assertEquals(6, menu.selectedTournament);
        device.back();
        assertEquals(-1, menu.selectedTournament);
        assertEquals(3, menu.screenState);

        // After (21, 20) and (43, 188), creditsBox is set and menuPage is 1; Back clears
        // creditsBox, then menuPage, and only then leaves the mode list.
        device.tap(21, 20);
        device.tap(43, 188);
        assertEquals(true, Device.field(menu, "creditsBox"));
        device.back();
        assertEquals(false, Device.field(menu, "creditsBox"));
        assertEquals(1, menu.menuPage);
        device.back();
        assertEquals(0, menu.menuPage);
        assertEquals(3, menu.screenState);
        device.back();
        assertEquals(1, menu.screenState);
    }

    @Test
    public void dailyBonusOnTheNextDayPaysTheStreakDayAndOpensTheModeList() {
        // A streak of 2 last seen one day back makes this launch day 3: the menu opens on bonus
        // state 4, and half a second later the day-3 reward is added and the streak, date and
        // coins are saved.
        GameSettings.lastDate = System.currentTimeMillis() - DAY;
        GameSettings.dailyBonus = 2;
        MenuScreen menu = launchPastIntro();
        assertEquals(4, menu.screenState);
        long coins = GameSettings.totalCoins;
        device.waitSeconds(0.5f);

        assertEquals(3, GameSettings.dailyBonus);
        assertEquals(coins + GameSettings.day3Reward, GameSettings.totalCoins);
        assertEquals(3, prefs().getInt("Daily bonus", 0));
        assertTrue(android.text.format.DateUtils.isToday(prefs().getLong("Date", 0)));
        assertEquals(GameSettings.totalCoins, prefs().getLong("total coins", 0));

        // Tapping the bonus away opens the mode list and pays nothing more.
        device.tap(240, 160);
        device.waitSeconds(0.5f);
        assertEquals(3, menu.screenState);
        assertEquals(coins + GameSettings.day3Reward, GameSettings.totalCoins);
    }

    // A broken streak restarts at day 1; day 5+ stays at 5; a later day pays again even when
    // the process (and its statics) lived on.
    @Test
    public void streakRestartsAfterAGapAndStaysAtFiveAndPaysAgainInTheSameProcess() {
        // Three days back breaks the streak, so the stored 4 restarts at 1 with the day-1 reward.
        GameSettings.lastDate = System.currentTimeMillis() - 3 * DAY;
        GameSettings.dailyBonus = 4;
        launchPastIntro();
        long coins = GameSettings.totalCoins;
        device.waitSeconds(0.5f);
        assertEquals(1, GameSettings.dailyBonus);
        assertEquals(coins + GameSettings.day1Reward, GameSettings.totalCoins);

        // The second launch reads these preferences, not the statics: streak 5 one day back gives
        // 5 again and the day-5 reward.
        prefs().edit().putLong("Date", System.currentTimeMillis() - DAY).putInt("Daily bonus", 5).commit();
        MenuScreen menu = launchPastIntro();
        assertEquals(4, menu.screenState);
        coins = GameSettings.totalCoins;
        device.waitSeconds(0.5f);
        assertEquals(5, GameSettings.dailyBonus);
        assertEquals(coins + GameSettings.day5Reward, GameSettings.totalCoins);
    }

    // A day that began while the game stayed open pays once; the next menu goes straight on.
    @Test
    public void bonusIsNotOfferedAgainOnADayThatBeganWhileTheGameWasOpen() {
        GameSettings.lastDate = System.currentTimeMillis() - DAY;
        GameSettings.dailyBonus = 1;
        device = PlayScript.launch();
        // The app's calendar is put back to yesterday after launch, so this session counts as
        // begun the day before; its bonus (streak 1 to 2) is still paid once.
        device.activity.calendar.setTimeInMillis(GameSettings.lastDate);
        pastIntro(device);
        device.waitSeconds(0.5f);
        device.tap(240, 160);
        device.waitSeconds(0.5f);
        long coins = GameSettings.totalCoins;

        // Settings, the controls page and (366, 220) open the controls editor; the taps after it
        // leave through the editor's menu back to the menu screen.
        device.tap(21, 20);
        device.tap(43, 188);
        device.tap(366, 220);
        device.tap(240, 160);
        device.tap(224, 268);
        device.tap(240, 120);
        device.frame();
        // The new menu opens at state 1 with the streak still 2 and no coins added.
        MenuScreen menu = pastIntro(device);
        assertEquals(1, menu.screenState);
        assertEquals(2, GameSettings.dailyBonus);
        assertEquals(coins, GameSettings.totalCoins);
    }

    @Test
    public void gamePadStyleIsChosenItsPadMovedInTheEditorAndSaved() {
        MenuScreen menu = launchPastIntro();
        device.tap(21, 20);
        device.tap(43, 188);
        // On the style page (295, 150) picks layout 1, closes the page and saves "Btns Set" at
        // once.
        device.tap(295, 150);
        assertEquals(1, GameSettings.buttonLayout);
        assertEquals(0, menu.menuPage);
        assertEquals(1, prefs().getInt("Btns Set", 0));

        device.tap(21, 20);
        device.tap(43, 188);
        device.tap(366, 220);
        ControlsScreen controls = (ControlsScreen) device.activity.getCurrentScreen();
        device.tap(240, 160);
        assertEquals(2, controls.state);
        // The pad is picked up at (54, 25) and ends at the release point (120, 90); the position
        // reaches the preferences only once (224, 268) and (240, 120) leave the editor.
        device.touch(MotionEvent.ACTION_DOWN, 54, 25);
        device.touch(MotionEvent.ACTION_MOVE, 120, 90);
        device.touch(MotionEvent.ACTION_UP, 120, 90);
        assertEquals(120f, GameSettings.dpadX, 0.01f);
        assertEquals(90f, GameSettings.dpadY, 0.01f);

        device.tap(224, 268);
        device.tap(240, 120);
        device.frame();
        assertTrue(device.activity.getCurrentScreen() instanceof MenuScreen);
        assertEquals(120f, prefs().getFloat("dpadX", 0), 0.01f);
        assertEquals(90f, prefs().getFloat("dpadY", 0), 0.01f);
        assertEquals(1, prefs().getInt("Btns Set", 0));
    }

    // Sizes stay between their bounds, the hit circles follow a moved button, Back opens the
    // editor's menu, and Reset restores the defaults without leaving the editor.
    @Test
    public void buttonSizeStaysBoundedAndResetRestoresTheDefaultLayout() {
        launchPastIntro();
        device.tap(21, 20);
        device.tap(43, 188);
        device.tap(366, 220);
        ControlsScreen controls = (ControlsScreen) device.activity.getCurrentScreen();
        device.tap(240, 160);
        // (46, 18) is the left button's default spot, the same 46 the reset check below expects.
        device.touch(MotionEvent.ACTION_DOWN, 46, 18);
        device.touch(MotionEvent.ACTION_MOVE, 100, 100);
        device.touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(100f, GameSettings.leftBtnX, 0.01f);

        // The asserted windows, 1.99 to 2.21 after eight grow taps and 0.39 to 0.61 after ten
        // shrink taps, pass only if the size is held within bounds instead of changing on every
        // tap.
        for (int i = 0; i < 8; i++)
            device.tap(132, 148);
        assertTrue(GameSettings.leftBtnSize >= 1.99f && GameSettings.leftBtnSize <= 2.21f);
        for (int i = 0; i < 10; i++)
            device.tap(132, 116);
        assertTrue(GameSettings.leftBtnSize >= 0.39f && GameSettings.leftBtnSize <= 0.61f);

        // Back opens the editor's menu, and (240, 160) there resets position and size while the
        // same ControlsScreen stays current.
        device.back();
        device.tap(240, 160);
        assertEquals(controls, device.activity.getCurrentScreen());
        assertEquals(46f, GameSettings.leftBtnX, 0.01f);
        assertEquals(1f, GameSettings.leftBtnSize, 0.01f);
        device.back();
        device.touch(MotionEvent.ACTION_DOWN, 46, 18);  // the button is picked up where reset put it
        device.touch(MotionEvent.ACTION_MOVE, 46, 40);
        device.touch(MotionEvent.ACTION_UP, 46, 40);
        assertEquals(40f, GameSettings.leftBtnY, 0.01f);
        device.back();
        device.tap(240, 160);
        device.tap(240, 120);
        device.frame();
        assertTrue(device.activity.getCurrentScreen() instanceof MenuScreen);
        assertEquals(46f, prefs().getFloat("leftBtnX", 0), 0.01f);
        assertEquals(1f, prefs().getFloat("leftBtnsize", 0), 0.01f);
    }

    @Test
    public void soundMusicAndVfxSettingsSurviveARelaunch() {
        // The three taps step sound and music from 6 to 3 and turn VFX off. freshSettings then
        // puts the statics back to 6, 6 and on, so the values seen after the relaunch can only
        // come from what the game saved.
        launchPastIntro();
        device.tap(21, 20);
        device.tap(96, 70);
        device.tap(96, 110);
        device.tap(98, 150);
        assertEquals(3f, GameSettings.sfxVolume, 0f);
        assertEquals(3f, GameSettings.musicVolume, 0f);
        assertFalse(GameSettings.vfxEnabled);

        freshSettings();
        device = PlayScript.launch();
        assertEquals(3f, GameSettings.sfxVolume, 0f);
        assertEquals(3f, GameSettings.musicVolume, 0f);
        assertFalse(GameSettings.vfxEnabled);
    }

    /** The volume that the game's SoundPool last played a sound at. */
    float lastSoundVolume() {
        // Reads the private soundPool of the activity's file IO and the playback list that
        // Robolectric's shadow records; the last entry is the latest sound, and the call throws if
        // none was played.
        SoundPool pool = ReflectionHelpers.getField(device.activity.getFileIO(), "soundPool");
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
        return played.get(played.size() - 1).leftVolume;
    }

    // Both volumes cycle 6, 3, 1, 0, 6; music stops at 0 and plays again after it. The click
    // plays at the new sound level: 1/6, 1/3 and full.
    @Test
    public void volumesCycleThroughTheirLevelsAndMusicStopsAtZero() {
        launchPastIntro();
        device.tap(21, 20);
        assertTrue(GameAssets.music.isPlaying());
        // From 6, each round taps sound and music once, so the expected levels are 3, 1, 0 and 6
        // again.
        float[] levels = {3, 1, 0, 6};
        for (float level : levels) {
            device.tap(96, 70);
            // The expected click volume is 1 / level: about 0.333 at level 3, 1 at level 1 and
            // about 0.167 at level 6. Level 0 is skipped because 1 / 0 has no finite value to
            // compare.
            if (level != 0)
                assertEquals(1 / level, lastSoundVolume(), 0.001f);
            device.tap(96, 110);
            assertEquals(level, GameSettings.sfxVolume, 0f);
            assertEquals(level, GameSettings.musicVolume, 0f);
            // Music plays at any level but 0, so it stops in the third round and starts again in
            // the fourth.
            assertEquals(level != 0, GameAssets.music.isPlaying());
        }
    }

    @Test
    public void creditsShowTheCreditsFileBelowItsTitleLine() throws Exception {
        launchPastIntro();
        // (40, 290) on the main menu opens the Credits dialog.
        device.tap(40, 290);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Credits", shadowOf(dialog).getTitle().toString());
        String credits;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                device.activity.getAssets().open("credits.txt")))) {
            // The expected text is credits.txt without its first line, with every remaining line,
            // the last one included, ending in a newline.
            credits = reader.lines().skip(1).map(line -> line + "\n").collect(Collectors.joining());
        }
        assertEquals(credits, shadowOf(dialog).getMessage().toString());
    }
}
