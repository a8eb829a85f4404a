/*
 * Holds the game's settings, progress and on-screen control layout in static fields shared by the
 * whole program, and moves them between memory, SharedPreferences and JSON. load(Context) must run
 * before any other method that reads or writes storage, because it sets prefs, which all of them
 * use. Loading passes each field's current value as the default, so a key that was never stored
 * keeps the initializer value. Each value has one string key used alike by load, the save methods,
 * exportToJson and importFromJson, so a key renamed in one place is no longer found by the others.
 */
package com.meltaro.allanimeheros.gameLow;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meltaro.allanimeheros.framework.impl.GameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSettings {
    public static boolean paused;
    public static boolean soundEnabled = true;
    /**
     * Volumes are whole steps from 6 down to 0; cycleMusicVolume and cycleSfxVolume compare
     * against these exact values.
     */
    public static float sfxVolume = 6.0f;
    public static float musicVolume = 6.0f;

    // Visual-effects toggle, persisted via SharedPreferences ("vfx enabled").
    public static boolean vfxEnabled = true;

    /**
     * Changed in memory by addCoins, and written to storage only by saveByMode modes 0, 2 and 3.
     */
    public static long totalCoins;
    public static long highScore;
    public static int lastPlayedStage;
    public static int characterCount = 6;
    public static int userAvailableCharacterVersion;
    public static int timerShort = 2000;
    public static int timerMedium = 1000;
    public static int timerBrief = 500;
    public static int timerLong = 5000;
    /**
     * Default shared preferences, assigned in load and null until then.
     */
    private static SharedPreferences prefs;
    public static long lastDate = 1500933388393L;
    public static int dailyBonus;
    // Set once the day's login coins are paid (MenuScreen state 4); not persisted.
    public static boolean dailyBonusGiven;
    public static int day1Reward = 500;
    public static int day2Reward = 600;
    public static int day3Reward = 800;
    public static int day4Reward = 1100;
    public static int day5Reward = 1500;
    public static boolean firstTime = true;
    public static boolean tournamentAvailable;
    /**
     * Each name is also the preference key for the same index in stageStars, so the two arrays
     * must keep the same length and order.
     */
    public static final String[] stageNames = {
            "Dragon Den", "Aftermath", "Waterfall", "Docks",
            "Night Camp",  "War-zone", "Forrest", "Cliff-Waterfall", "Random"};
    public static int[] stageStars = {1, 0, 0, 1, 0, 0, 0, 0, 1};
    public static int selectedStage;
    /**
     * characterNames, characterCosts, characterPowers, characterTiers and characterUnlocked are
     * parallel arrays indexed by character slot, each nine entries long.
     */
    public static final String[] characterNames = {"Frieza", "Vegeta", "Goku", "Sanji", "Zoro", "Luffy", "", "", ""};
    public static final int[] characterCosts = {0, 0, 0, 0, 0, 0, 7000, 10000, 400};
    public static final int[] characterPowers = {500, 500, 750, 1000, 1500, 2000, 2000, 4000, 200};
    public static final int[] characterTiers;
    public static final boolean[] characterUnlocked;

    static {
        characterTiers = new int[]{0, 0, 0, 1, 1, 1, 1, 2, 3};
        characterUnlocked = new boolean[]{false, false, true, false, false, false, true, true, false};
    }

    /**
     * Control positions and scale factors; resetButtonLayout repeats these defaults, so change
     * both places together.
     */
    public static int buttonLayout = 0;
    public static float leftBtnX = 46.0f;
    public static float leftBtnY = 18.0f;
    public static float leftBtnSize = 1.0f;
    public static float rightBtnX = 164.0f;
    public static float rightBtnY = 18.0f;
    public static float rightBtnSize = 1.0f;
    public static float upBtnX = 105.0f;
    public static float upBtnY = 18.0f;
    public static float upBtnSize = 1.0f;
    public static float guardBtnX = 288.0f;
    public static float guardBtnY = 18.0f;
    public static float guardBtnSize = 1.0f;
    public static float chargeBtnX = 363.0f;
    public static float chargeBtnY = 18.0f;
    public static float chargeBtnSize = 1.0f;
    public static float attackBtnX = 438.0f;
    public static float attackBtnY = 18.0f;
    public static float attackBtnSize = 1.0f;
    public static float ultimateBtnX = 363.0f;
    public static float ultimateBtnY = 58.0f;
    public static float ultimateBtnSize = 1.0f;
    public static float superBtnX = 438.0f;
    public static float superBtnY = 58.0f;
    public static float superBtnSize = 1.0f;
    public static float dpadX = 80.0f;
    public static float dpadY = 40.0f;
    public static float dpadSize = 1.0f;
    public static float gpadX = 405.0f;
    public static float gpadY = 59.0f;
    public static float gpadSize = 1.0f;
    public static int easyMissions;
    public static int normalMissions;
    public static int hardMissions;

    /**
     * Adjusts memory only, and a negative n lowers the balance; saveByMode persists it.
     */
    public static void addCoins(int n) {
        GameSettings.totalCoins += n;
    }

    /**
     * Keeps the larger value, so an equal or lower score leaves it unchanged.
     */
    public static void updateHighScore(int n) {
        if (GameSettings.highScore < (long) n) {
            GameSettings.highScore = n;
        }
    }

    /**
     * Rereads the stored balance, falling back to 0x100000 when none is stored, the same fallback
     * load uses.
     */
    private static void loadCoins() {
        GameSettings.totalCoins = prefs.getLong("total coins", 0x100000L);
    }

    /**
     * Reads every persisted setting into the static fields and keeps prefs for later saves. A
     * missing key falls back to the field's current value, except total coins, which falls back to
     * a fixed amount.
     */
    public static void load(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        GameSettings.vfxEnabled = prefs.getBoolean("vfx enabled", vfxEnabled);
        GameSettings.soundEnabled = prefs.getBoolean("sound enabled", soundEnabled);
        GameSettings.sfxVolume = prefs.getFloat("sfx volume", sfxVolume);
        GameSettings.musicVolume = prefs.getFloat("music volume", musicVolume);
        GameSettings.highScore = prefs.getLong("high score", highScore);
        GameSettings.totalCoins = prefs.getLong("total coins", 0x100000L);
        GameSettings.userAvailableCharacterVersion = prefs.getInt("user available character version", userAvailableCharacterVersion);
        GameSettings.lastDate = prefs.getLong("Date", lastDate);
        GameSettings.dailyBonus = prefs.getInt("Daily bonus", dailyBonus);
        GameSettings.firstTime = prefs.getBoolean("First Time", firstTime);
        // These helpers read through prefs, so they must run after it is assigned above.
        GameSettings.loadButtonLayout();
        GameSettings.loadMissions();
        GameSettings.loadTournament();
        GameSettings.loadStageStars();
    }

    /**
     * The keys mix "size" and "Size" casing; the exact strings must match saveButtonLayout and the
     * two JSON methods.
     */
    private static void loadButtonLayout() {
        buttonLayout = prefs.getInt("Btns Set", buttonLayout);
        leftBtnX = prefs.getFloat("leftBtnX", leftBtnX);
        leftBtnY = prefs.getFloat("leftBtnY", leftBtnY);
        leftBtnSize = prefs.getFloat("leftBtnsize", leftBtnSize);
        upBtnX = prefs.getFloat("upBtnX", upBtnX);
        upBtnY = prefs.getFloat("upBtnY", upBtnY);
        upBtnSize = prefs.getFloat("upBtnsize", upBtnSize);
        rightBtnX = prefs.getFloat("rightBtnX", rightBtnX);
        rightBtnY = prefs.getFloat("rightBtnY", rightBtnY);
        rightBtnSize = prefs.getFloat("rightBtnsize", rightBtnSize);
        guardBtnX = prefs.getFloat("guardBtnX", guardBtnX);
        guardBtnY = prefs.getFloat("guardBtnY", guardBtnY);
        guardBtnSize = prefs.getFloat("guardBtnsize", guardBtnSize);
        chargeBtnX = prefs.getFloat("chargeBtnX", chargeBtnX);
        chargeBtnY = prefs.getFloat("chargeBtnY", chargeBtnY);
        chargeBtnSize = prefs.getFloat("chargeBtnsize", chargeBtnSize);
        attackBtnX = prefs.getFloat("attackBtnX", attackBtnX);
        attackBtnY = prefs.getFloat("attackBtnY", attackBtnY);
        attackBtnSize = prefs.getFloat("attackBtnsize", attackBtnSize);
        superBtnX = prefs.getFloat("superBtnX", superBtnX);
        superBtnY = prefs.getFloat("superBtnY", superBtnY);
        superBtnSize = prefs.getFloat("superBtnsize", superBtnSize);
        ultimateBtnX = prefs.getFloat("ultimateBtnX", ultimateBtnX);
        ultimateBtnY = prefs.getFloat("ultimateBtnY", ultimateBtnY);
        ultimateBtnSize = prefs.getFloat("ultimateBtnsize", ultimateBtnSize);
        dpadX = prefs.getFloat("dpadX", dpadX);
        dpadY = prefs.getFloat("dpadY", dpadY);
        dpadSize = prefs.getFloat("dpadSize", dpadSize);
        gpadX = prefs.getFloat("gpadX", gpadX);
        gpadY = prefs.getFloat("gpadY", gpadY);
        gpadSize = prefs.getFloat("gpadSize", gpadSize);
    }

    /**
     * Replaces fields from an object built by exportToJson. Every value is read as text and
     * parsed, which works because org.json returns stored numbers and booleans as strings. Nothing
     * is written to storage here. If a key is missing, the JSONException is printed and the method
     * returns, so fields set before that key hold the new values and the rest keep the old ones. A
     * malformed number raises NumberFormatException, which is not caught here.
     */
    public static void importFromJson(JSONObject jSONObject) {
        try {
            soundEnabled = Boolean.parseBoolean(jSONObject.getString("sound enabled"));
            GameSettings.highScore = Long.parseLong(jSONObject.getString("high score"));
            GameSettings.totalCoins = Long.parseLong(jSONObject.getString("total coins"));
            GameSettings.userAvailableCharacterVersion = Integer.parseInt(jSONObject.getString("user available character version"));
            GameSettings.lastDate = Long.parseLong(jSONObject.getString("Date"));
            GameSettings.dailyBonus = Integer.parseInt(jSONObject.getString("Daily bonus"));
            GameSettings.firstTime = Boolean.parseBoolean(jSONObject.getString("First Time"));
            GameSettings.buttonLayout = Integer.parseInt(jSONObject.getString("Btns Set"));
            GameSettings.leftBtnX = Float.parseFloat(jSONObject.getString("leftBtnX"));
            GameSettings.leftBtnY = Float.parseFloat(jSONObject.getString("leftBtnY"));
            GameSettings.leftBtnSize = Float.parseFloat(jSONObject.getString("leftBtnsize"));
            GameSettings.upBtnX = Float.parseFloat(jSONObject.getString("upBtnX"));
            GameSettings.upBtnY = Float.parseFloat(jSONObject.getString("upBtnY"));
            GameSettings.upBtnSize = Float.parseFloat(jSONObject.getString("upBtnsize"));
            GameSettings.rightBtnX = Float.parseFloat(jSONObject.getString("rightBtnX"));
            GameSettings.rightBtnY = Float.parseFloat(jSONObject.getString("rightBtnY"));
            GameSettings.rightBtnSize = Float.parseFloat(jSONObject.getString("rightBtnsize"));
            GameSettings.guardBtnX = Float.parseFloat(jSONObject.getString("guardBtnX"));
            GameSettings.guardBtnY = Float.parseFloat(jSONObject.getString("guardBtnY"));
            GameSettings.guardBtnSize = Float.parseFloat(jSONObject.getString("guardBtnsize"));
            GameSettings.chargeBtnX = Float.parseFloat(jSONObject.getString("chargeBtnX"));
            GameSettings.chargeBtnY = Float.parseFloat(jSONObject.getString("chargeBtnY"));
            GameSettings.chargeBtnSize = Float.parseFloat(jSONObject.getString("chargeBtnsize"));
            GameSettings.attackBtnX = Float.parseFloat(jSONObject.getString("attackBtnX"));
            GameSettings.attackBtnY = Float.parseFloat(jSONObject.getString("attackBtnY"));
            GameSettings.attackBtnSize = Float.parseFloat(jSONObject.getString("attackBtnsize"));
            GameSettings.superBtnX = Float.parseFloat(jSONObject.getString("superBtnX"));
            GameSettings.superBtnY = Float.parseFloat(jSONObject.getString("superBtnY"));
            GameSettings.superBtnSize = Float.parseFloat(jSONObject.getString("superBtnsize"));
            GameSettings.ultimateBtnX = Float.parseFloat(jSONObject.getString("ultimateBtnX"));
            GameSettings.ultimateBtnY = Float.parseFloat(jSONObject.getString("ultimateBtnY"));
            GameSettings.ultimateBtnSize = Float.parseFloat(jSONObject.getString("ultimateBtnsize"));
            GameSettings.dpadX = Float.parseFloat(jSONObject.getString("dpadX"));
            GameSettings.dpadY = Float.parseFloat(jSONObject.getString("dpadY"));
            GameSettings.dpadSize = Float.parseFloat(jSONObject.getString("dpadSize"));
            GameSettings.gpadX = Float.parseFloat(jSONObject.getString("gpadX"));
            GameSettings.gpadY = Float.parseFloat(jSONObject.getString("gpadY"));
            GameSettings.gpadSize = Float.parseFloat(jSONObject.getString("gpadSize"));
            return;
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            return;
        }
    }

    /**
     * Each difficulty has its own key; saveMissions writes them back one at a time.
     */
    private static void loadMissions() {
        easyMissions = prefs.getInt("missionsEasy", easyMissions);
        normalMissions = prefs.getInt("missionsNormal", normalMissions);
        hardMissions = prefs.getInt("missionsHard", hardMissions);
    }

    /**
     * Index i of stageStars is read under stageNames[i]; a stage that was never saved keeps its
     * initializer value.
     */
    public static void loadStageStars() {
        for (int i = 0; i < stageNames.length; ++i) {
            stageStars[i] = prefs.getInt(stageNames[i], stageStars[i]);
        }
    }

    public static void loadTournament() {
        GameSettings.tournamentAvailable = prefs.getBoolean("tournament available", tournamentAvailable);
    }

    /**
     * Restores the default positions and sizes in memory only. buttonLayout is left as it is, and
     * nothing is stored until saveButtonLayout runs.
     */
    public static void resetButtonLayout() {
        leftBtnX = 46.0f;
        leftBtnY = 18.0f;
        leftBtnSize = 1.0f;
        rightBtnX = 164.0f;
        rightBtnY = 18.0f;
        rightBtnSize = 1.0f;
        upBtnX = 105.0f;
        upBtnY = 18.0f;
        upBtnSize = 1.0f;
        guardBtnX = 288.0f;
        guardBtnY = 18.0f;
        guardBtnSize = 1.0f;
        chargeBtnX = 363.0f;
        chargeBtnY = 18.0f;
        chargeBtnSize = 1.0f;
        attackBtnX = 438.0f;
        attackBtnY = 18.0f;
        attackBtnSize = 1.0f;
        ultimateBtnX = 363.0f;
        ultimateBtnY = 58.0f;
        ultimateBtnSize = 1.0f;
        superBtnX = 438.0f;
        superBtnY = 58.0f;
        superBtnSize = 1.0f;
        dpadX = 80.0f;
        dpadY = 40.0f;
        dpadSize = 1.0f;
        gpadX = 405.0f;
        gpadY = 59.0f;
        gpadSize = 1.0f;
    }

    /**
     * Mode 0 saves sound, coins and high score; mode 1 saves sound only; mode 2 saves high score
     * and coins; mode 3 saves coins only; any other n writes nothing. commit() runs synchronously,
     * unlike the apply() calls elsewhere, and returns whether the write succeeded.
     */
    public static void saveByMode(int n) {
        SharedPreferences.Editor editor = prefs.edit();
        if (n == 0) {
            editor.putBoolean("sound enabled", soundEnabled);
            editor.putLong("total coins", GameSettings.totalCoins);
            editor.putLong("high score", GameSettings.highScore);
        } else if (n == 1) {
            editor.putBoolean("sound enabled", soundEnabled);
        } else if (n == 2) {
            editor.putLong("high score", GameSettings.highScore);
            editor.putLong("total coins", GameSettings.totalCoins);
        } else if (n == 3) {
            editor.putLong("total coins", GameSettings.totalCoins);
        }
        // After a successful write the balance is reread from storage. In modes 0, 2 and 3 that is
        // the value just written, while in mode 1 an unsaved in-memory coin change is replaced by
        // the stored balance.
        if (editor.commit()) {
            GameSettings.loadCoins();
        }
    }

    /**
     * Stores only the selected layout index, not the positions.
     */
    public static void saveButtonSet() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Btns Set", buttonLayout);
        editor.apply();
    }

    /**
     * apply() queues the write in the background, so this returns before the data is on disk.
     */
    public static void saveButtonLayout() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Btns Set", buttonLayout);
        editor.putFloat("leftBtnX", leftBtnX);
        editor.putFloat("leftBtnY", leftBtnY);
        editor.putFloat("leftBtnsize", leftBtnSize);
        editor.putFloat("upBtnX", upBtnX);
        editor.putFloat("upBtnY", upBtnY);
        editor.putFloat("upBtnsize", upBtnSize);
        editor.putFloat("rightBtnX", rightBtnX);
        editor.putFloat("rightBtnY", rightBtnY);
        editor.putFloat("rightBtnsize", rightBtnSize);
        editor.putFloat("guardBtnX", guardBtnX);
        editor.putFloat("guardBtnY", guardBtnY);
        editor.putFloat("guardBtnsize", guardBtnSize);
        editor.putFloat("chargeBtnX", chargeBtnX);
        editor.putFloat("chargeBtnY", chargeBtnY);
        editor.putFloat("chargeBtnsize", chargeBtnSize);
        editor.putFloat("attackBtnX", attackBtnX);
        editor.putFloat("attackBtnY", attackBtnY);
        editor.putFloat("attackBtnsize", attackBtnSize);
        editor.putFloat("superBtnX", superBtnX);
        editor.putFloat("superBtnY", superBtnY);
        editor.putFloat("superBtnsize", superBtnSize);
        editor.putFloat("ultimateBtnX", ultimateBtnX);
        editor.putFloat("ultimateBtnY", ultimateBtnY);
        editor.putFloat("ultimateBtnsize", ultimateBtnSize);
        editor.putFloat("dpadX", dpadX);
        editor.putFloat("dpadY", dpadY);
        editor.putFloat("dpadSize", dpadSize);
        editor.putFloat("gpadX", gpadX);
        editor.putFloat("gpadY", gpadY);
        editor.putFloat("gpadSize", gpadSize);
        editor.apply();
    }

    public static void saveDailyBonus() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("Date", lastDate);
        editor.putInt("Daily bonus", dailyBonus);
        editor.apply();
    }

    public static void saveFirstTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("First Time", firstTime);
        editor.apply();
    }

    /**
     * n picks the difficulty: 0 is easy, 1 is normal, and any other value is hard. Only that one
     * counter is written.
     */
    public static void saveMissions(int n) {
        SharedPreferences.Editor editor = prefs.edit();
        String s;
        int n2;
        if (n == 0) {
            s = "missionsEasy";
            n2 = easyMissions;
        } else if (n == 1) {
            s = "missionsNormal";
            n2 = normalMissions;
        } else {
            s = "missionsHard";
            n2 = hardMissions;
        }
        editor.putInt(s, n2);
        editor.apply();
    }

    /**
     * Writes the same keys that importFromJson reads; volumes, vfx, stage stars, missions and
     * tournament state are left out. Float fields go through put(String, double). A JSONException
     * is rethrown as a RuntimeException, so a failure stops the caller instead of passing
     * silently.
     */
    public static void exportToJson(JSONObject jSONObject) {
        try {
            jSONObject.put("Date", lastDate);
            jSONObject.put("Daily bonus", dailyBonus);
            jSONObject.put("user available character version", userAvailableCharacterVersion);
            jSONObject.put("First Time", firstTime);
            jSONObject.put("sound enabled", soundEnabled);
            jSONObject.put("total coins", GameSettings.totalCoins);
            jSONObject.put("high score", GameSettings.highScore);
            jSONObject.put("Btns Set", buttonLayout);
            jSONObject.put("leftBtnX", leftBtnX);
            jSONObject.put("leftBtnY", leftBtnY);
            jSONObject.put("leftBtnsize", leftBtnSize);
            jSONObject.put("upBtnX", upBtnX);
            jSONObject.put("upBtnY", upBtnY);
            jSONObject.put("upBtnsize", upBtnSize);
            jSONObject.put("rightBtnX", rightBtnX);
            jSONObject.put("rightBtnY", rightBtnY);
            jSONObject.put("rightBtnsize", rightBtnSize);
            jSONObject.put("guardBtnX", guardBtnX);
            jSONObject.put("guardBtnY", guardBtnY);
            jSONObject.put("guardBtnsize", guardBtnSize);
            jSONObject.put("chargeBtnX", chargeBtnX);
            jSONObject.put("chargeBtnY", chargeBtnY);
            jSONObject.put("chargeBtnsize", chargeBtnSize);
            jSONObject.put("attackBtnX", attackBtnX);
            jSONObject.put("attackBtnY", attackBtnY);
            jSONObject.put("attackBtnsize", attackBtnSize);
            jSONObject.put("superBtnX", superBtnX);
            jSONObject.put("superBtnY", superBtnY);
            jSONObject.put("superBtnsize", superBtnSize);
            jSONObject.put("ultimateBtnX", ultimateBtnX);
            jSONObject.put("ultimateBtnY", ultimateBtnY);
            jSONObject.put("ultimateBtnsize", ultimateBtnSize);
            jSONObject.put("dpadX", dpadX);
            jSONObject.put("dpadY", dpadY);
            jSONObject.put("dpadSize", dpadSize);
            jSONObject.put("gpadX", gpadX);
            jSONObject.put("gpadY", gpadY);
            jSONObject.put("gpadSize", gpadSize);
            return;
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", jSONException);
        }
    }

    /**
     * n must be a valid index into stageNames and stageStars (0 to 8); otherwise
     * ArrayIndexOutOfBoundsException is thrown before anything is saved. Memory is updated first,
     * then the value is queued for storage under that stage's name.
     */
    public static void setStageStars(int n, int n2) {
        stageStars[n] = n2;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(stageNames[n], n2);
        editor.apply();
    }

    /**
     * Only this method writes the tournament key, and it always writes true.
     */
    public static void unlockTournament() {
        tournamentAvailable = true;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tournament available", true);
        editor.apply();
    }

    public static void saveCharacterVersion() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("user available character version", userAvailableCharacterVersion);
        editor.apply();
    }

    // Volume cycles 6 -> 3 -> 1 -> 0 -> 6 and is persisted on every step.
    static void cycleMusicVolume() {
        if (GameSettings.musicVolume == 0.0f) {
            GameSettings.musicVolume = 6.0f;
        } else if (musicVolume <= 1.0f) {
            GameSettings.musicVolume = 0.0f;
        } else {
            // Subtracting 2 from 3 lands on 1, and subtracting 3 from 6 lands on 3. A loaded value
            // off that cycle, such as 4, steps to 1.
            GameSettings.musicVolume -= (GameSettings.musicVolume == 3.0f) ? 2.0f : 3.0f;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("music volume", GameSettings.musicVolume);
        editor.apply();
    }

    /**
     * Same cycle as cycleMusicVolume, stored under "sfx volume".
     */
    static void cycleSfxVolume() {
        if (GameSettings.sfxVolume == 0.0f) {
            GameSettings.sfxVolume = 6.0f;
        } else if (sfxVolume <= 1.0f) {
            GameSettings.sfxVolume = 0.0f;
        } else {
            GameSettings.sfxVolume -= (GameSettings.sfxVolume == 3.0f) ? 2.0f : 3.0f;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("sfx volume", GameSettings.sfxVolume);
        editor.apply();
    }

    /**
     * Flips the flag first, then loads or releases the effect assets to match the new state, then
     * persists it.
     */
    static void toggleVfx(GameActivity activity) {
        GameSettings.vfxEnabled = !GameSettings.vfxEnabled;
        if (GameSettings.vfxEnabled) {
            GameAssets.loadVfxAtlas(activity);
        } else {
            GameAssets.releaseVfx(activity);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("vfx enabled", GameSettings.vfxEnabled);
        editor.apply();
    }
}
