/*
 * Plays survival, practice and mission matches end to end by touches on a 480x320 screen, then
 * checks the fight's fields and the static GameSettings. The setup clears mission progress and the
 * button layout, launches and walks to the mode list. The tests then chain the helpers in a fixed
 * order: chooseMode, the character and location picks, a difficulty tap where the mode has one,
 * fightScreen to wait out the countdown, walkToOpponent and attack to play, and toLastResultPage
 * to reach the result. Private fields are read by name through Device.field, and several tests cut
 * a fight short by writing health directly.
 */
package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import device.Device;
import device.PlayScript;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/** Survival, practice and missions, played from the launcher by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ModeJobsTest {
    private Device device;

    @Before
    public void launchToModeList() {
        // These statics outlive a test: every difficulty starts at its first mission, and layout 0
        // is the one whose control spots the touch helpers press.
        GameSettings.easyMissions = 0;
        GameSettings.normalMissions = 0;
        GameSettings.hardMissions = 0;
        GameSettings.buttonLayout = 0;
        device = PlayScript.launch();
        device.tap(240, 160); // ends the title slide
        GameSettings.firstTime = false;
        GameSettings.lastDate = ShadowSystem.currentTimeMillis(); // the device's today: no bonus
        device.tap(240, 160); // main menu
        device.tap(290, 101); // single player: the mode list
        // State 3, the mode list, is where every test begins.
        assertEquals(3, Device.field(device.activity.getCurrentScreen(), "screenState"));
    }

    /** In the mode list: a mode title, then Single; the character select opens. */
    private void chooseMode(float titleY, float singleY) {
        // Survival uses (198, 124), practice (50, 52) and missions (126, 52).
        device.tap(240, titleY);
        device.tap(300, singleY);
    }

    /** Character select: Naruto in his base form (his form strip opens) for the player. */
    private void pickNaruto() {
        // (47.5, 219.5) is grid slot 1, (47.5, 283.5) the first cell of its form strip and (447,
        // 30) is Next.
        device.tap(47.5f, 219.5f);
        device.tap(47.5f, 283.5f);
        device.tap(447, 30);
    }

    /** Natsu (one form) as the opponent, then Dragon Den. */
    private void pickNatsuAndDragonDen() {
        // (47.5, 91.5) is grid slot 15, two rows of 64 px from slot 1; with one form no strip tap
        // is needed.
        device.tap(47.5f, 91.5f);
        device.tap(447, 30);
        pickDragonDen();
    }

    private void pickDragonDen() {
        // The half-second wait comes before (100, 215), Dragon Den, and Next are tapped.
        device.waitSeconds(0.5f);
        device.tap(100, 215);
        device.tap(447, 30);
    }

    /** The spinner of the RoundScreen, then the fight screen once the countdown is over. */
    private GameScreen2 fightScreen() {
        // Runs up to 300 frames until GameScreen2 is current, then up to 600 until the level's
        // hovered flag is set. The cast throws if no GameScreen2 came, and the assert fails if the
        // countdown never ended.
        for (int i = 0; i < 300 && !(device.activity.getCurrentScreen() instanceof GameScreen2); i++)
            device.frame();
        GameScreen2 screen = (GameScreen2) device.activity.getCurrentScreen();
        for (int i = 0; i < 600 && !level(screen).hovered; i++)
            device.frame();
        assertTrue("the fight starts", level(screen).hovered);
        return screen;
    }

    private static GameActor level(GameScreen2 screen) {
        return (GameActor) Device.field(screen, "level");
    }

    private static PlayScreen hud(GameScreen2 screen) {
        return (PlayScreen) Device.field(screen, "battleScene");
    }

    /** Holds Right until the fighters meet. */
    private void walkToOpponent(GameActor level) {
        // Right at (164, 18) stays down for up to 120 frames until isWithin(15) holds, and the
        // release always follows, so no touch is left held.
        device.touch(MotionEvent.ACTION_DOWN, 164, 18);
        for (int i = 0; i < 120 && !level.isWithin(15); i++)
            device.frame();
        device.touch(MotionEvent.ACTION_UP, 164, 18);
    }

    /** Presses Attack, about three a second, until the round ends or the presses run out. */
    private void attack(GameScreen2 screen, int presses) {
        // Stops as soon as state leaves 1, so no presses go in after the round has ended.
        for (int i = 0; i < presses && screen.state == 1; i++) {
            device.touch(MotionEvent.ACTION_DOWN, 438, 18);
            device.frame();
            device.touch(MotionEvent.ACTION_UP, 438, 18);
            device.waitSeconds(0.3f);
        }
    }

    /** Waits for the win or lose titles, then steps the result pages to the last one. */
    private void toLastResultPage(GameScreen2 screen) {
        // Waits up to 400 frames for the HUD to become active, then two taps at (443, 34) page to
        // phase 2, where Continue and Return are tapped.
        assertEquals("the round is over", 3, screen.state);
        for (int i = 0; i < 400 && !hud(screen).active; i++)
            device.frame();
        device.tap(443, 34);
        device.tap(443, 34);
        assertEquals(2, Device.field(hud(screen), "phase"));
    }

    /** Opens the pause menu, then its Cpu Settings. */
    private void openCpuSettings(GameScreen2 screen) {
        // (240, 284) pauses (state 2), and (240, 140) opens Cpu Settings, which sets finished.
        device.tap(240, 284);
        assertEquals(2, screen.state);
        device.tap(240, 140);
        assertTrue(level(screen).finished);
    }

    /** The pause button closes the settings; the fight runs again once the menu has closed. */
    private void resume(GameScreen2 screen) {
        // The pause button also closes the menu; up to 120 frames run until state is 1 again.
        device.tap(240, 284);
        for (int i = 0; i < 120 && screen.state != 1; i++)
            device.frame();
        assertEquals(1, screen.state);
    }

    private int savedMission(String key) {
        // Gives -1 for a key never written, which the missed-mission test relies on.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(device.activity).getInt(key, -1);
    }

    @Test
    public void survivalCarriesHealthToTheNextRandomOpponent() {
        chooseMode(198, 124);
        assertEquals(1, CharacterSelectScreen2.gameMode);
        pickNaruto();
        assertEquals("survival goes from the player's pick to the location", 4,
                Device.field(device.activity.getCurrentScreen(), "screenState"));
        pickDragonDen();
        device.tap(83, 122); // Easy
        RoundScreen round = (RoundScreen) device.activity.getCurrentScreen();
        GameScreen2 screen = fightScreen();
        GameActor level = level(screen);
        List<FighterProfile.Hero> owned = Arrays.asList(FighterProfile.Hero.NARUTO, FighterProfile.Hero.ICHIGO,
                FighterProfile.Hero.NATSU);
        assertTrue("the opponent is an owned character", owned.contains(round.board.getLeftHero()));
        assertEquals(0, round.board.getLeftVariant());
        assertFalse("no mission outside normal matches", level.interactive);

        // The player at 200 and the opponent at 5 make the win quick and leave the player with a
        // health value that differs from a fresh 228.
        level.getStart().health = 200;
        walkToOpponent(level);
        level.getEnd().health = 5;
        attack(screen, 100);
        assertEquals("the opponent is down", 1, level.getEnd().state);
        int health = level.getStart().health;
        // One win in a row so far.
        assertEquals(1, GameSettings.lastPlayedStage);
        toLastResultPage(screen);
        device.tap(240, 175); // Continue

        round = (RoundScreen) device.activity.getCurrentScreen();
        // State 5 is the next survival round: a new GameScreen2 starts with the player's leftover
        // health, a fresh 228 for the opponent and Naruto still in front.
        assertEquals(5, round.state);
        GameScreen2 next = fightScreen();
        assertNotEquals(screen, next);
        assertEquals("health carried over", health, level(next).getStart().health);
        assertEquals(228, level(next).getEnd().health);
        assertTrue(owned.contains(round.board.getLeftHero()));
        assertSame(FighterProfile.Hero.NARUTO, round.board.getFrontHero());
    }

    @Test
    public void survivalLossEndsTheRunWithoutCountingAWin() {
        chooseMode(198, 124);
        pickNaruto();
        pickDragonDen();
        device.tap(401, 122); // Hard
        GameScreen2 screen = fightScreen();
        GameActor level = level(screen);
        device.tap(240, 284); // pause
        device.tap(240, 140); // no "Restart Match" in survival
        // Neither flag is set, so in survival the tap at (240, 140) did nothing.
        assertFalse(level.selected || level.finished);
        resume(screen);

        level.getStart().applyGroundDamage(1000); // the CPU's dice decide too slowly: the player goes down
        for (int i = 0; i < 600 && screen.state == 1; i++)
            device.frame();
        assertEquals("the player is down", 1, level.getStart().state);
        assertEquals("no win in a row", 0, GameSettings.lastPlayedStage);
        toLastResultPage(screen);
        device.tap(240, 175); // Continue: not after a loss
        assertSame(screen, device.activity.getCurrentScreen());
        device.tap(240, 110); // Return To Character Select
        device.frame();
        assertTrue(device.activity.getCurrentScreen() instanceof CharacterSelectScreen2);
        assertEquals(1, CharacterSelectScreen2.gameMode);
    }

    @Test
    public void practiceCpuDoesOnlyWhatItsSettingsAllow() {
        chooseMode(50, 52);
        assertEquals(2, CharacterSelectScreen2.gameMode);
        pickNaruto();
        pickNatsuAndDragonDen();
        assertEquals("practice has no difficulty step", 6,
                ((RoundScreen) device.activity.getCurrentScreen()).state);
        GameScreen2 screen = fightScreen();
        GameActor level = level(screen);
        // With default CPU settings the opponent's x must not change at all in two seconds; with
        // Move on, up to 300 frames run until it does.
        float x = level.getEnd().position.x;
        device.waitSeconds(2);
        assertEquals("with the default settings the CPU stands still", x, level.getEnd().position.x, 0);

        openCpuSettings(screen);
        device.tap(215, 193); // Move
        resume(screen);
        boolean moved = false;
        for (int i = 0; i < 300 && !moved; i++) {
            device.frame();
            moved = level.getEnd().position.x != x;
        }
        assertTrue("with Move on the CPU moves", moved);
    }

    @Test
    public void practiceRefillsHealthAndEachCpuSettingTogglesItsAction() {
        chooseMode(50, 52);
        pickNaruto();
        pickNatsuAndDragonDen();
        GameScreen2 screen = fightScreen();
        GameActor level = level(screen);
        // Both fighters at 5 are back at the full 228 after a single frame.
        level.getStart().health = 5;
        level.getEnd().health = 5;
        device.frame();
        assertEquals(228, level.getStart().health);
        assertEquals(228, level.getEnd().health);

        // The same list object is read after each pass of taps, so it shows the settings' current
        // effect.
        List<Integer> pool = level.scene.attackPool;
        float[][] slots = {{215, 193}, {215, 118}, {215, 93}, {395, 193}, {395, 168}, {395, 143}, {395, 118},
                {395, 93}}; // Move, Teleport, Rebound Teleport, Guard, Charge, Super, Ultimate, Transform
        openCpuSettings(screen);
        for (float[] slot : slots)
            device.tap(slot[0], slot[1]);
        // After one pass the sorted pool is 0, 1, 3, 4, 5, 6, 7 and 8; the same taps again leave
        // only 7, which these toggles do not remove.
        assertEquals(Arrays.asList(0, 1, 3, 4, 5, 6, 7, 8), pool.stream().sorted().toList());
        assertTrue(level.inverted && level.resizable);
        for (float[] slot : slots)
            device.tap(slot[0], slot[1]);
        assertEquals(List.of(7), pool);
        assertFalse(level.dirty || level.animateOut || level.inverted || level.loaded || level.animateIn
                || level.clickable || level.draggable || level.resizable);

        device.tap(215, 143); // Full Combo brings Attack with it; its box lies under the hidden Yes arrow
        assertEquals("the settings page stays open", 2, screen.state);
        assertEquals(List.of(7, 2), pool);
        assertTrue(level.expanded && level.animating);
        device.tap(215, 168); // Attack off takes Full Combo with it
        assertEquals(List.of(7), pool);
        assertFalse(level.expanded || level.animating);
        resume(screen);
    }

    @Test
    public void missionDoneAfterAWinIsPaidAndCounted() {
        chooseMode(126, 52);
        assertEquals(0, CharacterSelectScreen2.gameMode);
        pickNaruto();
        pickNatsuAndDragonDen();
        device.tap(83, 122); // Easy
        GameScreen2 screen = fightScreen();
        GameActor level = level(screen);
        assertTrue(level.interactive);
        assertEquals(0, level.combo);
        // Easy mission 0 asks for more than 10 attacks and its level field holds 100.
        assertEquals("Use attack more than 10 times", level.text);
        assertEquals(100, level.level);

        walkToOpponent(level);
        // Single attacks run until comboCounter reaches 10 (at most 60), and only then is the
        // opponent put at 5 health and finished off.
        for (int i = 0; i < 60 && level.getStart().comboCounter < 10; i++)
            attack(screen, 1);
        assertTrue(level.getStart().comboCounter >= 10);
        level.getEnd().health = 5;
        long coins = GameSettings.totalCoins;
        attack(screen, 100);
        assertEquals("the player won", 1, level.getEnd().state);

        assertTrue("mission complete", level.scrollable);
        // The payout is score / 50 plus the mission's 100; for example a score of 1200 gives 24 +
        // 100 = 124 coins added to totalCoins.
        assertEquals(level.getStart().score / 50 + 100, level.getStart().dodgeCount);
        assertEquals(coins + level.getStart().dodgeCount, GameSettings.totalCoins);
        assertEquals("the next easy mission is up", 1, GameSettings.easyMissions);
        assertEquals(1, savedMission("missionsEasy"));
    }

    @Test
    public void missionMissedPaysNothingAndStaysOnEachDifficultysOwnLine() {
        // With normalMissions at 2, Normal starts at its combo-of-5 mission; 180 is 1.5 times 120.
        GameSettings.normalMissions = 2;
        chooseMode(126, 52);
        pickNaruto();
        pickNatsuAndDragonDen();
        device.tap(240, 122); // Normal
        GameScreen2 screen = fightScreen();
        GameActor level = level(screen);
        assertEquals(2, level.combo);
        assertEquals("Achieve a combo of 5 or more", level.text);
        assertEquals("Normal pays 1.5 times the reward", 180, level.level);

        walkToOpponent(level);
        level.getEnd().health = 5;
        long coins = GameSettings.totalCoins;
        attack(screen, 100);
        assertEquals("the player won", 1, level.getEnd().state);
        // With delay below 5 the combo target was not met, so the mission stays missed.
        assertTrue(level.delay < 5);

        assertFalse("mission missed", level.scrollable);
        // Only score / 50 is paid, e.g. 24 for a score of 1200. Both counters keep their values
        // and nothing is saved, so savedMission gives -1.
        assertEquals("no reward for a missed mission", level.getStart().score / 50, level.getStart().dodgeCount);
        assertEquals(coins + level.getStart().dodgeCount, GameSettings.totalCoins);
        assertEquals(2, GameSettings.normalMissions);
        assertEquals(0, GameSettings.easyMissions);
        assertEquals(-1, savedMission("missionsNormal"));
    }
}
