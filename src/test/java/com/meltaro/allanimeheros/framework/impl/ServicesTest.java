/*
 * Each test launches the game, taps pixel positions on the 480x320 landscape layout and checks the
 * effects through Robolectric shadows (activities started for a result, toasts, dialogs) and the
 * static GameSettings. The answer to a started activity is fed back by calling onActivityResult
 * directly, then a few frames run so the resulting work can finish. Positions are kept as
 * constants, and tap runs one frame after each touch so the screen has handled it before anything
 * is checked.
 */
package com.meltaro.allanimeheros.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.google.android.gms.games.o;
import com.google.android.gms.games.q.SnapshotStore;
import com.google.android.gms.games.q.e;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameSettings;

import device.Device;
import device.PlayScript;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Sign-in, achievements, leaderboards and cloud saves from the main menu; the rewarded ad
 * of a match's result page. All through the stand-ins in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ServicesTest {
    /**
     * Pixel positions in the same coordinates device.tap takes; at mdpi one dp is one pixel, so
     * they fit the 480x320 qualifier.
     */
    static final float[] SIGN_IN = {430, 20}, ACHIEVEMENTS = {424, 61}, LEADERBOARDS = {460, 61};
    static final float[] SETTINGS = {21, 20}, SAVES = {83, 188};
    static final float[] RESULT_NEXT = {443, 35}, WATCH_AD = {320, 140};

    Device device;
    GameActivity activity;

    /** Launches the game and leaves the intro for the main menu (state 1). */
    void openMenu() {
        device = PlayScript.launch();
        activity = device.activity;
        // Marking the game as already run, with the last date set to now, sends the two taps to
        // the menu (state 1) rather than to the tutorial offer that StartTest expects (state 6).
        GameSettings.firstTime = false;
        GameSettings.lastDate = org.robolectric.shadows.ShadowSystem.currentTimeMillis();
        device.tap(240, 160);
        device.tap(240, 160);
        assertEquals(1, Device.field(activity.getCurrentScreen(), "screenState"));
    }

    void tap(float[] at) {
        device.tap(at[0], at[1]);
        // One frame after the touch lets the screen act on it before the caller asserts.
        device.frame();
    }

    /** The activity the game started for a result last, checked for its request code. */
    Intent started(int requestCode) {
        // The shadow takes the intent off its queue, so each started activity is checked once and
        // a later null means nothing new was started.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started for result " + requestCode, next);
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** The answer of an activity started for a result, then frames until the tasks settle. */
    void answer(int requestCode, int resultCode, Intent data) {
        // The result goes straight to the activity as the system would deliver it, then 0.2
        // seconds of frames let the follow-up work complete.
        activity.onActivityResult(requestCode, resultCode, data);
        device.waitSeconds(0.2f);
    }

    void signIn() {
        tap(SIGN_IN);
        // The tap must start an activity with the sign-in request code and action, and an OK
        // answer must clear signedOut.
        assertEquals(com.google.android.gms.auth.api.signin.c_2.ACTION_SIGN_IN, started(GameActivity.RC_SIGN_IN).getAction());
        answer(GameActivity.RC_SIGN_IN, Activity.RESULT_OK, new Intent());
        assertFalse(activity.signedOut);
    }

    @Test
    public void signInShowsAchievementsAndLeaderboardsThenSignOut() {
        openMenu();
        assertTrue(activity.signedOut);
        signIn();
        tap(ACHIEVEMENTS);
        assertEquals(com.google.android.gms.games.a_2.ACTION_SHOW_ACHIEVEMENTS, started(GameActivity.RC_ACHIEVEMENT_UI).getAction());
        tap(LEADERBOARDS);
        assertEquals(com.google.android.gms.games.i.ACTION_SHOW_LEADERBOARDS, started(GameActivity.RC_LEADERBOARD_UI).getAction());

        // A tap on the same button while signed in signs out, after which the achievements button
        // starts nothing.
        tap(SIGN_IN);
        assertTrue(activity.signedOut);
        tap(ACHIEVEMENTS);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A second sign-in gets working clients again.
        signIn();
        tap(LEADERBOARDS);
        started(GameActivity.RC_LEADERBOARD_UI);
    }

    @Test
    public void signInNeedsTheNetworkAndACompletedSignIn() {
        openMenu();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap only shows a toast and starts no activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(SIGN_IN);
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.signedOut);

        shadowOf(connectivity).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        tap(SIGN_IN);
        started(GameActivity.RC_SIGN_IN);
        // A cancelled answer with null data keeps the player signed out and shows a dialog.
        answer(GameActivity.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
        assertTrue(activity.signedOut);
        assertEquals("Sign-in was cancelled.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Opens the saves list from the settings panel and returns the stored saves it offers. */
    ArrayList<e> openSaves() {
        tap(SETTINGS);
        tap(SAVES);
        Intent saves = started(GameActivity.RC_SAVED_GAMES);
        device.tap(300, 300); // closes the settings panel
        // The saves list passed in the started intent is what the test asserts on.
        return saves.getParcelableArrayListExtra(o.EXTRA_SNAPSHOTS);
    }

    int unlockedFlag(int characterId) {
        // moveToFirst fails the test when no row has that id; the first column of the row found is
        // the flag.
        try (Cursor cursor = activity.characterDatabase.getReadableDatabase()
                .rawQuery("select \"false\" from CharactersStatus where _id = " + characterId, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }

    @Test
    public void savedCoinsAndUnlockedCharacterComeBackOnLoad() throws Exception {
        openMenu();
        tap(SETTINGS);
        tap(SAVES);
        // Before sign-in, the saves button only shows a toast.
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        device.tap(300, 300);

        signIn();
        // State to be saved: character 2 unlocked, 4321 coins, layout 1 and sound off; the store
        // starts empty.
        activity.characterDatabase.updateFlag("2", 1);
        GameSettings.totalCoins = 4321;
        GameSettings.buttonLayout = 1;
        GameSettings.soundEnabled = false;
        assertTrue(openSaves().isEmpty());
        // Answering with the new-snapshot extra saves the current state as a new entry.
        answer(GameActivity.RC_SAVED_GAMES, Activity.RESULT_OK, new Intent().putExtra(o.EXTRA_SNAPSHOT_NEW, true));

        // The live state is changed before loading, and layout 0 is persisted, so matching values
        // afterwards can only have come from the save.
        activity.characterDatabase.updateFlag("2", 0);
        GameSettings.totalCoins = 5;
        GameSettings.buttonLayout = 0;
        GameSettings.saveButtonSet();
        ArrayList<e> saves = openSaves();
        assertEquals(1, saves.size());
        assertEquals("Coins: 4321", saves.get(0).getDescription());
        // Picking the single listed save loads it.
        answer(GameActivity.RC_SAVED_GAMES, Activity.RESULT_OK, new Intent().putExtra(o.EXTRA_SNAPSHOT_METADATA, saves.get(0)));

        assertEquals(4321, GameSettings.totalCoins);
        assertEquals(1, unlockedFlag(2));
        // Sound is set back on and the settings are reread, so the asserted values must come from
        // what loading the save persisted, not from the fields set earlier.
        GameSettings.soundEnabled = true; // a new process starts with sound on
        GameSettings.load(activity); // as the next start does
        assertEquals(4321, GameSettings.totalCoins);
        assertEquals(1, GameSettings.buttonLayout); // the control style, too
        assertFalse(GameSettings.soundEnabled); // and sound stays off
        GameSettings.soundEnabled = true;
    }

    @Test
    public void conflictIsResolvedWithThePickedVersion() throws Exception {
        openMenu();
        signIn();
        GameSettings.totalCoins = 1000;
        openSaves();
        answer(GameActivity.RC_SAVED_GAMES, Activity.RESULT_OK, new Intent().putExtra(o.EXTRA_SNAPSHOT_NEW, true));
        e head = new SnapshotStore(activity).list().get(0);

        // Another device saved 2222 coins under the same name.
        File dir = new File(activity.getFilesDir(), "snapshots");
        // A conflict is made by copying the stored JSON with "total coins" changed to 2222 and
        // writing it under the save's name plus CONFLICT_SUFFIX.
        JSONObject other = new JSONObject(new String(Files.readAllBytes(new File(dir, head.O0()).toPath()), "UTF-8"));
        other.put("total coins", 2222);
        try (FileOutputStream out = new FileOutputStream(new File(dir, head.O0() + SnapshotStore.CONFLICT_SUFFIX))) {
            out.write(other.toString().getBytes("UTF-8"));
        }

        GameSettings.totalCoins = 5;
        answer(GameActivity.RC_SAVED_GAMES, Activity.RESULT_OK, new Intent().putExtra(o.EXTRA_SNAPSHOT_METADATA, head));
        // With a conflict, loading leaves the coins alone and starts the resolve activity instead.
        assertEquals(5, GameSettings.totalCoins);
        Intent choose = started(GameActivity.RC_RESOLVE_SNAPSHOT);
        assertEquals(SelectSnapshotActivity.class.getName(), choose.getComponent().getClassName());

        // The chooser is built from the intent the game sent; it lists both versions, and clicking
        // position 1 picks the 2222 copy, as the later coin check shows.
        SelectSnapshotActivity select = Robolectric.buildActivity(SelectSnapshotActivity.class, choose).setup().get();
        ListView list = (ListView) shadowOf(select).getContentView();
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        answer(GameActivity.RC_RESOLVE_SNAPSHOT, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        assertEquals(2222, GameSettings.totalCoins);
        // Resolving removes the conflict file and writes the picked version into the main save.
        assertFalse(new File(dir, head.O0() + SnapshotStore.CONFLICT_SUFFIX).exists());
        assertTrue(new String(Files.readAllBytes(new File(dir, head.O0()).toPath()), "UTF-8").contains("2222"));
    }

    /** From the main menu to a normal match (mode 0, single, easy), random fighters, the first location. */
    void startNormalMatch() {
        device.tap(290, 100);           // single player -> mode panels
        device.tap(240, 126);           // normal match
        device.tap(300, 50);            // single
        device.tap(440, 270);           // random front hero
        device.tap(447, 30);            // next
        device.tap(40, 270);            // random opponent
        device.tap(447, 30);
        // The waits let screen changes finish; the match screen needs about 3 seconds to appear.
        device.waitSeconds(0.5f);
        device.tap(100, 215);           // first location
        device.tap(447, 30);
        device.tap(80, 120);            // easy
        device.waitSeconds(3);
        assertEquals("GameScreen2", activity.getCurrentScreen().getClass().getSimpleName());
    }

    @Test
    public void matchResultUnlocksAchievementsSubmitsTheScoreAndTheWatchAdBoxPays() {
        // The recorded steps and scores are static, so they are cleared before the test to keep
        // other tests from counting.
        com.google.android.gms.games.a_2.reset();
        com.google.android.gms.games.i.reset();
        openMenu();
        signIn();
        startNormalMatch();
        // The match is forced to end through the actor reached by reflection, then at most 1200
        // frames run until the results scene is active.
        Object match = activity.getCurrentScreen();
        ((GameActor) Device.field(match, "level")).getEnd().applyGroundDamage(1000);
        Object results = Device.field(match, "battleScene");
        for (int i = 0; i < 20 * 60 && !(Boolean) Device.field(results, "active"); i++)
            device.frame();
        assertTrue((Boolean) Device.field(results, "active"));
        // Finishing one match records one step for achievement_warming_up and a best score under
        // the easy normal-match leaderboard key.
        assertEquals(Integer.valueOf(1), com.google.android.gms.games.a_2.steps().get("achievement_warming_up"));
        assertTrue(com.google.android.gms.games.i.bestScores().containsKey("leaderboard_normal_match_easy_diffuclty"));

        tap(RESULT_NEXT);               // page 1: high score, total coins, "Watch Ad +100 Coins"
        assertEquals(1, Device.field(results, "phase"));
        // Coins before the ad, so the reward is checked as an exact difference.
        long coins = GameSettings.totalCoins;
        // Watching the ad on page 1 must add exactly 100 coins after 0.2 seconds.
        tap(WATCH_AD);
        device.waitSeconds(0.2f);
        assertEquals(coins + 100, GameSettings.totalCoins);
        // Moving on to page 2 must leave the coin total unchanged.
        tap(RESULT_NEXT);               // page 2 shows the interstitial: no coins
        device.waitSeconds(0.2f);
        assertEquals(2, Device.field(results, "phase"));
        assertEquals(coins + 100, GameSettings.totalCoins);
    }
}
