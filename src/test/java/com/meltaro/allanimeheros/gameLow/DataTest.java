/*
 * Checks the game's stored data on a freshly launched activity: GameSettings saved to and loaded
 * from preferences and round-tripped through JSON, the seeded character table, the sprite sheet
 * chosen for each hero and skin, and mission targets for each difficulty. GameSettings is read and
 * written through static fields, so each test sets the fields it depends on before acting.
 */
package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.meltaro.allanimeheros.framework.impl.GameActivity;

import device.PlayScript;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class DataTest {
    GameActivity activity;

    @Before
    public void launch() {
        activity = PlayScript.launch().activity;
    }

    @Test
    public void coinsAreSavedAndLoadedAgain() {
        long before = GameSettings.totalCoins;
        GameSettings.addCoins(250);
        GameSettings.saveByMode(3);
        // Zeroing the field makes the assertion prove the value came back from load; for example,
        // 1000 coins before the test must become 1250.
        GameSettings.totalCoins = 0;
        GameSettings.load(activity);
        assertEquals(before + 250, GameSettings.totalCoins);
    }

    @Test
    public void exportedSettingsImportBack() throws Exception {
        GameSettings.totalCoins = 777;
        GameSettings.buttonLayout = 1;
        GameSettings.leftBtnX = 42f;
        JSONObject save = new JSONObject();
        GameSettings.exportToJson(save);
        GameSettings.totalCoins = 1;
        GameSettings.buttonLayout = 0;
        GameSettings.leftBtnX = 0f;
        // Parsing the exported text again checks that the values survive as JSON text, not only as
        // objects inside the same JSONObject.
        GameSettings.importFromJson(new JSONObject(save.toString()));
        assertEquals(777, GameSettings.totalCoins);
        assertEquals(1, GameSettings.buttonLayout);
        assertEquals(42f, GameSettings.leftBtnX, 0);
    }

    @Test
    public void charactersAreSeededAndUnlocked() {
        CharacterStatusDb db = activity.characterDatabase;
        try (Cursor rows = db.queryAll()) {
            assertEquals(82, rows.getCount());
        }
        assertEquals(2, db.getCharacterByName("Sasuke").getId());
        assertEquals(5, db.getCharacterById(1).getTransformationCount());
        db.updateFlag("2", 1);
        // Position 1 is the second row, which the test expects to be the character with id 2, with
        // its flag in column 2.
        try (Cursor rows = db.queryAll()) {
            rows.moveToPosition(1);
            assertEquals(1, rows.getInt(2));
        }
    }

    @Test
    public void eachHeroAndSkinGetsItsOwnSpriteSheet() {
        assertEquals("goku_1.png", sheetOf(FighterProfile.Hero.GOKU, 1));
        assertEquals("goku.png", sheetOf(FighterProfile.Hero.GOKU, 0));
        // A skin Sasuke lacks falls through to the next hero's case.
        assertEquals("madaraa.png", sheetOf(FighterProfile.Hero.SASUKE, 2));
    }

    String sheetOf(FighterProfile.Hero hero, int skin) {
        // Reads the fileName field of the created character's atlas by reflection.
        return (String) device.Device.field(activity.gameData.createCharacter(hero, skin, activity).atlas, "fileName");
    }

    @Test
    public void missionTargetsGrowWithDifficulty() {
        GameSettings.easyMissions = 0;
        GameSettings.normalMissions = 0;
        GameSettings.hardMissions = 0;
        MissionList missions = activity.rules;
        int target = missions.getTarget(0);
        assertTrue(target > 0);
        // The normal target is 1.5 times the easy one, cut to an int, and the hard target is twice
        // the easy one; for example, an easy target of 15 gives 22 and 30.
        assertEquals((int) (target * 1.5f), missions.getTarget(1));
        assertEquals(target * 2, missions.getTarget(2));
        assertTrue(missions.getDescription(0).length() > 0);
        missions.incrementCounter(0);
        assertEquals(1, missions.getCounterId(0));
    }
}
