package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import device.Device;
import device.PlayScript;

import engine.math.Circle;

import java.security.SecureRandom;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/**
 * The normal match (mode 0) and the fight itself, played from the launcher by touches. The CPU
 * fighter chooses its moves at random, so the fight steps wait for the player's fighter to be free
 * before pressing a button, and the rule tests repeat an attempt until the case happens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MatchJobsTest {
    // Difficulty boxes of CharacterSelectScreen2 (easyBounds, mediumBounds).
    static final float EASY = 83, NORMAL = 240;

    @Test
    public void normalMatchFromTheMenuEndsWithScoreCoinsAndTheResultPages() {
        Device d = launchToMainMenu();
        GameScreen2 fight = startNormalMatch(d, NORMAL);
        GameActor level = level(fight);
        assertEquals(FighterProfile.Hero.NARUTO, level.renderer.getFrontHero());
        assertEquals(FighterProfile.Hero.NATSU, level.renderer.getLeftHero());
        assertEquals(1, level.slotIndex);

        long coins = GameSettings.totalCoins;
        level.getEnd().health = 5;
        fightToKo(d, fight);

        HeroActor player = level.getStart();
        assertEquals(3, fight.state);
        assertEquals(1, level.getEnd().state);
        assertEquals(0, level.getEnd().health);
        assertEquals(0, player.state);
        assertTrue(player.comboCounter > 0);
        // Score: (200 attacks + 270 teleports + 400 supers + 700 ultimates + 200 best combo) times
        // 1 + (health % + 50 for Normal) / 100; coins are score / 50, plus the reward of a mission
        // completed in this match.
        int moves = player.comboCounter * 200 + player.damageEvents * 270 + player.debugCounter * 400
                + player.jumpCount * 700 + level.delay * 200;
        assertEquals((int) (moves * ((player.health / 228f * 100f + 50) / 100f + 1)), player.score);
        assertEquals(player.score / 50 + (level.scrollable ? level.level : 0), player.dodgeCount);
        assertEquals(coins + player.dodgeCount, GameSettings.totalCoins);
        assertTrue(GameSettings.highScore >= player.score);
        assertEquals(GameSettings.totalCoins, PreferenceManager.getDefaultSharedPreferences(d.activity)
                .getLong("total coins", -1));
        d.back(); // Back, then pause, during the win title must not reopen the fight and pay again
        d.tap(240, 284);
        d.waitSeconds(0.5f);
        assertEquals(3, fight.state);
        assertEquals(coins + player.dodgeCount, GameSettings.totalCoins);

        PlayScreen results = (PlayScreen) Device.field(fight, "battleScene");
        for (int i = 0; i < 600 && !results.active; i++)
            d.frame();
        assertTrue(results.active);
        d.tap(443, 34);
        assertEquals(1, results.phase);
        d.tap(443, 34);
        assertEquals(2, results.phase);
        d.tap(240, 110); // Return To Character Select
        d.waitSeconds(0.5f);
        assertEquals(CharacterSelectScreen2.class, d.activity.getCurrentScreen().getClass());
        assertEquals(0, CharacterSelectScreen2.gameMode);
    }

    @Test
    public void fightButtonsPauseMenuAndRestart() {
        Device d = launchToMainMenu();
        GameScreen2 fight = startNormalMatch(d, EASY);
        GameActor level = level(fight);
        HeroActor player = level.getStart();

        pressWhenFree(d, fight, "upperRightZone", () -> player.actionId == 2); // Right
        float x = player.position.x;
        d.waitSeconds(0.1f);
        release(d);
        assertTrue(player.position.x > x);

        pressWhenFree(d, fight, "lowerRightZone", () -> player.actionId == 9); // Guard
        d.waitSeconds(0.2f);
        release(d);
        for (int i = 0; i < 120 && player.actionId == 9; i++)
            d.frame();
        assertTrue(player.actionId != 9);

        pressWhenFree(d, fight, "backZone", () -> player.debugCounter == 1); // Super
        release(d);
        assertEquals(114 - 40, player.maxHealth);

        d.tap(240, 284); // pause
        assertEquals(2, fight.state);
        float playerX = player.position.x, cpuX = level.getEnd().position.x;
        int playerHealth = player.health, cpuHealth = level.getEnd().health;
        d.waitSeconds(1);
        assertEquals(playerX, player.position.x, 0);
        assertEquals(cpuX, level.getEnd().position.x, 0);
        assertEquals(playerHealth, player.health);
        assertEquals(cpuHealth, level.getEnd().health);
        d.tap(240, 284); // pause again closes the menu
        d.waitSeconds(0.5f);
        assertEquals(1, fight.state);

        d.back();
        assertEquals(2, fight.state);
        d.tap(240, 140); // Restart Match
        assertTrue(level.selected);
        d.tap(279, 140); // No
        assertFalse(level.selected);
        d.tap(240, 140);
        d.tap(200, 140); // Yes
        d.waitSeconds(3);
        GameScreen2 again = (GameScreen2) d.activity.getCurrentScreen();
        assertNotSame(fight, again);
        GameActor replay = level(again);
        assertEquals(FighterProfile.Hero.NARUTO, replay.renderer.getFrontHero());
        assertEquals(FighterProfile.Hero.NATSU, replay.renderer.getLeftHero());
        assertEquals(228, replay.getStart().health);
        assertEquals(228, replay.getEnd().health);
        assertEquals(114, replay.getStart().maxHealth);
    }

    /** First run to the main menu: tutorial offer and daily bonus already done today. */
    static Device launchToMainMenu() {
        Device d = PlayScript.launch();
        GameSettings.firstTime = false;
        // DateUtils.isToday reads Robolectric's clock, not the host's.
        GameSettings.lastDate = ShadowSystem.currentTimeMillis();
        GameSettings.buttonLayout = 0;
        d.waitSeconds(1);
        d.tap(240, 160);
        d.tap(240, 160);
        assertEquals(1, ((MenuScreen) d.activity.getCurrentScreen()).screenState);
        return d;
    }

    /**
     * Main menu → mode list → Normal Match → Single → Naruto (base form) against Natsu on the first
     * location at the given difficulty; returns the fight once its countdown is over.
     */
    static GameScreen2 startNormalMatch(Device d, float difficultyX) {
        d.tap(290, 101); // singlePlayerBounds
        d.tap(240, 126); // normal_match_title
        d.tap(300, 52); // Single
        assertEquals(CharacterSelectScreen2.class, d.activity.getCurrentScreen().getClass());
        assertEquals(0, CharacterSelectScreen2.gameMode);
        assertFalse(CharacterSelectScreen2.teamMode);
        d.waitSeconds(1);
        d.tap(47, 219); // Naruto
        d.tap(47, 283); // its base form in the transformation strip
        d.tap(447, 30); // next
        d.tap(47, 91); // Natsu
        d.tap(447, 30);
        d.waitSeconds(1);
        d.tap(100, 215); // first location
        d.tap(447, 30);
        d.tap(difficultyX, 122);
        assertEquals(RoundScreen.class, d.activity.getCurrentScreen().getClass());
        d.waitSeconds(2.5f);
        GameScreen2 fight = (GameScreen2) d.activity.getCurrentScreen();
        // The CPU's dice always show 7, so its moves don't depend on chance.
        level(fight).scene.random = new SecureRandom() {
            @Override
            public int nextInt(int bound) {
                return Math.min(7, bound - 1);
            }
        };
        for (int i = 0; i < 900 && !level(fight).hovered; i++)
            d.frame();
        assertTrue(level(fight).hovered);
        return fight;
    }

    static GameActor level(GameScreen2 fight) {
        return (GameActor) Device.field(fight, "level");
    }

    /** Puts a finger on one of the fight's button circles (GameScreen2's zone fields). */
    static void press(Device d, GameScreen2 fight, String zone) {
        Circle button = (Circle) Device.field(fight, zone);
        d.touch(MotionEvent.ACTION_DOWN, button.center.x, button.center.y);
    }

    /**
     * Once the player's fighter is free, puts a finger on the button and keeps it there if the move
     * starts within 20 frames; otherwise (the CPU's hit came first) lifts it and tries again.
     */
    static void pressWhenFree(Device d, GameScreen2 fight, String zone, BooleanSupplier started) {
        for (int attempt = 0; attempt < 5; attempt++) {
            waitUntilFree(d, level(fight).getStart());
            press(d, fight, zone);
            for (int i = 0; i < 20; i++) {
                if (started.getAsBoolean())
                    return;
                d.frame();
            }
            release(d);
        }
        fail("the move did not start");
    }

    static void release(Device d) {
        d.touch(MotionEvent.ACTION_UP, 0, 160);
    }

    /** Waits until the player's fighter stands idle, out of any hit, knockdown or move. */
    static void waitUntilFree(Device d, HeroActor player) {
        for (int i = 0; i < 600 && (player.getAnimState() != 0 || player.actionId != 0); i++)
            d.frame();
        assertEquals(0, player.getAnimState());
    }

    static void walkUpTo(Device d, GameScreen2 fight, GameActor level) {
        HeroActor player = level.getStart(), cpu = level.getEnd();
        if (Math.abs(player.position.x - cpu.position.x) <= 100)
            return;
        press(d, fight, cpu.position.x > player.position.x ? "upperRightZone" : "upperLeftZone");
        for (int i = 0; i < 120 && Math.abs(player.position.x - cpu.position.x) > 100; i++)
            d.frame();
        release(d);
    }

    /** Walks up to the CPU fighter and attacks until the round ends. */
    static void fightToKo(Device d, GameScreen2 fight) {
        GameActor level = level(fight);
        for (int i = 0; i < 120 && level.stateIndex != 1; i++) {
            walkUpTo(d, fight, level);
            press(d, fight, "frontZone");
            d.waitSeconds(0.1f);
            release(d);
            d.waitSeconds(0.15f);
        }
        assertEquals(1, level.stateIndex);
    }
}
