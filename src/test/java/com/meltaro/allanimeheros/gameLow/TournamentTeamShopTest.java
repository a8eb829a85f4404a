package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import device.Device;
import device.PlayScript;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** Tournament, team mode and tag switch, shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TournamentTeamShopTest {
    static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP;

    @Before
    public void freshInstall() {
        GameSettings.userAvailableCharacterVersion = 0;
        GameSettings.tournamentAvailable = false;
        GameSettings.stageStars = new int[]{1, 0, 0, 1, 0, 0, 0, 0, 1};
        GameSettings.lastPlayedStage = 0;
        GameSettings.selectedStage = 0;
    }

    /** Launches the game and goes from the intro through the main menu to the mode list (state 3). */
    static Device launchToModeList() {
        Device d = PlayScript.launch();
        GameSettings.firstTime = false;
        // the time DateUtils.isToday compares with under Robolectric, so no daily bonus
        GameSettings.lastDate = ShadowSystem.currentTimeMillis();
        toModeList(d);
        return d;
    }

    /** From the intro through the main menu to the mode list (MenuScreen state 3). */
    static void toModeList(Device d) {
        d.tap(240, 160);
        d.tap(240, 160);
        d.tap(291, 101);
        d.frame();
        assertEquals(3, state(d));
    }

    /** Normal match, then the Team or Single label. */
    static CharacterSelectScreen2 openNormalMatch(Device d, boolean team) {
        d.touch(DOWN, 240, 126);
        float x = team ? 180 : 299;
        d.touch(DOWN, x, 52);
        d.touch(UP, x, 52);
        d.waitSeconds(0.5f);
        return (CharacterSelectScreen2) d.activity.getCurrentScreen();
    }

    /** Taps a cell of the character grid: 7 columns of 64 px from the top left, slots from 1. */
    static void tapSlot(Device d, int slot) {
        d.tap(47.5f + 64 * ((slot - 1) % 7), 219.5f - 64 * ((slot - 1) / 7));
    }

    static void next(Device d) {
        d.tap(447, 30);
    }

    /** Presses a button of the dialog on screen and returns the dialog's title. */
    static String press(Device d, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String title = String.valueOf(shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        d.frame();
        return title;
    }

    static int state(Device d) {
        return (Integer) Device.field(d.activity.getCurrentScreen(), "screenState");
    }

    @Test
    public void shopSellsCharactersTransformationsAndLocations() {
        Device d = launchToModeList();
        CharacterSelectScreen2 select = openNormalMatch(d, false);
        CharacterList grid = (CharacterList) Device.field(select, "characterList");
        long coins = GameSettings.totalCoins;

        tapSlot(d, 10); // Renji is locked
        assertEquals("Unlock Character", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(coins - 2000, GameSettings.totalCoins);
        assertFalse(grid.isEnabledById(10));

        tapSlot(d, 1); // Naruto owns form 0 of 5: the forms strip opens
        d.tap(111.5f, 283.5f); // form 1
        assertEquals("Unlock Transformation", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(coins - 3500, GameSettings.totalCoins);
        d.tap(111.5f, 283.5f); // form 1 is now taken
        next(d);
        assertEquals(2, state(d));
        tapSlot(d, 10); // the bought Renji as the opponent
        next(d);
        assertEquals(4, state(d));

        d.tap(240, 215); // Abandoned Place is locked
        assertEquals("Unlock Location", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(coins - 8500, GameSettings.totalCoins);

        long saved = GameSettings.totalCoins;
        GameSettings.totalCoins = 1000;
        d.tap(380, 215); // Waterfall, 5000
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        d.back(); // back to the opponent pick
        tapSlot(d, 12); // Byakuya, 2000
        press(d, AlertDialog.BUTTON_POSITIVE);
        tapSlot(d, 1);
        d.tap(304.5f, 283.5f); // Naruto's form 2 on the opponent side's strip, 2000
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(1000, GameSettings.totalCoins);
        assertTrue(grid.isEnabledById(12));
        assertEquals("1 1 0 0 0", grid.getNameById(1));

        // after a restart the purchases are still there, and the coins as the last purchase left them
        d = launchToModeList();
        assertEquals(saved, GameSettings.totalCoins);
        select = openNormalMatch(d, false);
        grid = (CharacterList) Device.field(select, "characterList");
        assertFalse(grid.isEnabledById(10));
        assertEquals("1 1 0 0 0", grid.getNameById(1));
        CellGrid locations = (CellGrid) Device.field(select, "locationList");
        assertFalse(locations.isCellFlagged(2));
        assertTrue(locations.isCellFlagged(3));
    }

    @Test
    public void teamRefusesTheSameFighterTwiceAndTagsIn() {
        Device d = launchToModeList();
        openNormalMatch(d, true);
        tapSlot(d, 15); // Natsu in front
        next(d);
        assertEquals(1, state(d));
        tapSlot(d, 15); // Natsu again as the partner
        next(d);
        assertEquals("Cannot have same character in a team", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state(d));
        tapSlot(d, 1); // Naruto, form 0 from its strip
        d.tap(47.5f, 283.5f);
        next(d);
        assertEquals(2, state(d));
        tapSlot(d, 8); // Ichigo leads the other team, form 0 from the mirrored strip
        d.tap(432.5f, 283.5f);
        next(d);
        tapSlot(d, 8); // and Ichigo again is refused there too
        next(d);
        assertEquals(3, state(d));
        tapSlot(d, 15); // Natsu
        next(d);
        assertEquals(4, state(d));
        d.tap(100, 215); // Dragon Den
        next(d);
        d.tap(83, 122); // Easy
        d.waitSeconds(2.5f);

        GameScreen screen = (GameScreen) d.activity.getCurrentScreen();
        DuelController fight = (DuelController) Device.field(screen, "gameState");
        assertSame(fight.startPos, fight.getStart());
        for (int i = 0; i < 20 && !fight.chargeReadyA; i++)
            d.waitSeconds(1); // the benched partner charges for 10 s of fight
        d.touch(DOWN, 35, 284); // the player icon
        d.touch(UP, 35, 284);
        assertSame(fight.targetPos, fight.getStart());

        // the other team is beaten only when both of its fighters are down
        fight.endPos.applyGroundDamage(500);
        d.waitSeconds(4);
        assertSame(fight.spawnPos, fight.getEnd());
        assertEquals(0, fight.stateIndex);
        fight.spawnPos.applyGroundDamage(500);
        d.waitSeconds(4);
        assertEquals(1, fight.stateIndex);
    }

    @Test
    public void tournamentOpensAtEightCharactersAndItsWinAddsACharacter() {
        Device d = launchToModeList();
        d.tap(326, 270); // Tournament
        assertEquals("Locked", press(d, AlertDialog.BUTTON_POSITIVE));
        openNormalMatch(d, false);
        for (int slot : new int[]{5, 7, 9, 10, 11}) { // 3 owned + 5 bought
            tapSlot(d, slot);
            press(d, AlertDialog.BUTTON_POSITIVE);
        }
        d.back();
        toModeList(d);
        assertEquals("Tournaments Unlocked", press(d, AlertDialog.BUTTON_POSITIVE));
        d.tap(326, 270);
        assertEquals(7, state(d));
        d.tap(80, 210); // Dragon Den
        assertEquals("Dragon Den Tournament:", press(d, AlertDialog.BUTTON_POSITIVE));
        tapSlot(d, 15); // Natsu
        next(d);

        RoundScreen bracket = (RoundScreen) d.activity.getCurrentScreen();
        assertEquals(8, bracket.board.hitboxes.size());
        for (int round = 1; round <= 3; round++) {
            for (int i = 0; i < 12 && !(d.activity.getCurrentScreen() instanceof GameScreen2); i++)
                d.waitSeconds(1);
            GameScreen2 fight = (GameScreen2) d.activity.getCurrentScreen();
            // the fight itself is tested elsewhere: the opponent goes down at once
            ((GameActor) Device.field(fight, "level")).getEnd().applyGroundDamage(500);
            for (int i = 0; i < 24 && !(Boolean) Device.field(Device.field(fight, "battleScene"), "active"); i++)
                d.waitSeconds(0.5f);
            d.touch(DOWN, 443, 34); // result pages
            d.touch(DOWN, 443, 34);
            d.touch(DOWN, 240, 175); // Continue
            assertEquals(round, GameSettings.lastPlayedStage);
            assertEquals(8, ((RoundScreen) d.activity.getCurrentScreen()).state);
        }
        for (int i = 0; i < 10 && ((RoundScreen) d.activity.getCurrentScreen()).state != 9; i++)
            d.waitSeconds(1);
        ShadowDialog.getLatestDialog().onBackPressed(); // back leaves the result to its button
        assertEquals("First Place!", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(3, GameSettings.stageStars[0]);
        d.frame();
        assertTrue(d.activity.getCurrentScreen() instanceof MenuScreen);

        // Frieza, the Dragon Den's prize, is now in the character grid
        toModeList(d);
        CharacterList grid = (CharacterList) Device.field(openNormalMatch(d, false), "characterList");
        boolean frieza = false;
        for (CharacterEntry entry : grid.entries)
            frieza |= entry.getCharacterId() == 64;
        assertTrue(frieza);
    }

    /**
     * The prize paid when the result dialog of a tournament is closed. The cards promise the second
     * place's coins; a won tournament pays no more ("replaying it won't give you anymore prizes").
     */
    @Test
    public void tournamentPrizes() throws Exception {
        Device d = PlayScript.launch();
        Method showResult = RoundScreen.class.getDeclaredMethod("showResult", int.class);
        showResult.setAccessible(true);
        FighterProfile board = new FighterProfile();
        board.hitboxes = new ArrayList<>();
        board.hitboxes.add(new FighterProfile.Hitbox(FighterProfile.Hero.NATSU, 0, null));
        FighterProfile.Hitbox player = board.hitboxes.get(0);
        RoundScreen result = new RoundScreen(d.activity, 8, board);
        GameSettings.totalCoins = 0;

        // first place in the Forrest: 7000
        GameSettings.selectedStage = 6;
        GameSettings.stageStars[6] = 1;
        GameSettings.lastPlayedStage = 3;
        player.setFlag(2, true);
        showResult.invoke(result, 2);
        assertEquals("First Place!", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(7000, GameSettings.totalCoins);
        assertEquals(3, GameSettings.stageStars[6]);

        // second place in the Docks: 1000
        GameSettings.selectedStage = 3;
        player.setFlag(2, false);
        showResult.invoke(result, 2);
        assertEquals("Second Place", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(8000, GameSettings.totalCoins);

        // second place in the won Forrest: nothing, and it stays won
        GameSettings.selectedStage = 6;
        showResult.invoke(result, 2);
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals(8000, GameSettings.totalCoins);
        assertEquals(3, GameSettings.stageStars[6]);

        // out in the first round of the Night Camp: nothing
        GameSettings.selectedStage = 4;
        GameSettings.stageStars[4] = 1;
        GameSettings.lastPlayedStage = 1;
        player.setFlag(0, false);
        showResult.invoke(result, 0);
        assertEquals("You Lost", press(d, AlertDialog.BUTTON_POSITIVE));
        assertEquals(8000, GameSettings.totalCoins);
    }
}
