/*
 * Drives single rounds of the fight through on-screen touches and checks exact health, gauge,
 * score and coin numbers after each move. fight() must run first, because it fills the device and
 * level fields that every helper reads. It also swaps the scene's random source for one that
 * returns the dice field, which a test may change between moves to make the CPU pick a given
 * action. The helpers touch the button positions of layout 0 in GameSettings and advance frames
 * until the move settles, so each assertion after them sees a finished exchange.
 */
package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import device.Device;
import device.PlayScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;

/**
 * The fight level: a round built as RoundScreen builds it (profile, scene, PlayScreen with the real
 * renderers drawing on the no-op GL), played by touching the fight buttons, frame by frame (render,
 * then update) as the GL thread does. Both sides are KILLUA (cannot transform, no beam body).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class FightTest {
    Device device;
    /**
     * The fight's GameActor, replaced on each call of fight().
     */
    GameActor level;
    /** What the CPU's dice always show; on the easy CPU 7 means "stand still". */
    int dice = 7;

    /**
     * Launches the game (once per test), hands a profile to RoundScreen state 3 as the character
     * select screen does, and waits for its GameScreen2 (GameScreen in team mode) to count "ready,
     * go". The CPU keeps its own code but throws the dice held in the field above.
     */
    Object fight(int difficulty, boolean team) {
        CharacterSelectScreen2.gameMode = 0;
        CharacterSelectScreen2.teamMode = team;
        GameSettings.buttonLayout = 0;
        // A second call of fight() in the same test reuses the launched device rather than
        // launching the game again.
        if (device == null)
            device = PlayScript.launch();
        FighterProfile profile = new FighterProfile();
        profile.setFrontHero(FighterProfile.Hero.KILLUA);
        profile.setLeftHero(FighterProfile.Hero.KILLUA);
        if (team) {
            profile.setRightHero(FighterProfile.Hero.KILLUA);
            profile.setBackHero(FighterProfile.Hero.KILLUA);
        }
        profile.setStageId(difficulty);
        device.activity.setScreen(new RoundScreen(device.activity, 3, profile));
        // Allows up to 300 frames for RoundScreen to hand over to the fight screen; the loop stops
        // as soon as it has.
        for (int i = 0; i < 300 && device.activity.getCurrentScreen() instanceof RoundScreen; i++)
            device.frame();
        Object screen = device.activity.getCurrentScreen();
        // The fight object sits in a differently named field in each screen class and is read by
        // reflection.
        level = (GameActor) Device.field(screen, team ? "gameState" : "level");
        level.scene.random = new SecureRandom() {
            @Override
            public int nextInt(int bound) {
                // dice is read on every call, so changing it takes effect at the CPU's next roll;
                // for example, dice 7 with a bound of 5 gives 4, and with a bound of 10 gives 7.
                return Math.min(dice, bound - 1);
            }
        };
        // hovered turning true marks the end of the countdown for these tests.
        for (int i = 0; i < 900 && !level.hovered; i++)
            device.frame();
        assertTrue("the countdown starts the fight", level.hovered);
        return screen;
    }

    /** A short press: the first frame ends a walk, the second starts the move. */
    void press(float x, float y) {
        device.touch(MotionEvent.ACTION_DOWN, x, y);
        device.frame();
        device.frame();
        device.touch(MotionEvent.ACTION_UP, x, y);
    }

    void attack() {
        press(GameSettings.attackBtnX, GameSettings.attackBtnY);
        // Advances up to 120 frames, until the player's getAnimState is back to 0; the tests press
        // attack again only after that.
        for (int i = 0; i < 120 && level.getStart().getAnimState() != 0; i++)
            device.frame();
    }

    void special() {
        press(GameSettings.superBtnX, GameSettings.superBtnY + 5);
        // A fixed 1.5 s lets the move play out before the test reads health and the gauge.
        device.waitSeconds(1.5f);
    }

    void ultimate() {
        press(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5);
        device.waitSeconds(1.5f);
    }

    /** Holds the direction button towards the CPU until the two stand face to face. */
    void walkUp() {
        boolean right = level.getEnd().position.x > level.getStart().position.x;
        float x = right ? GameSettings.rightBtnX : GameSettings.leftBtnX;
        float y = right ? GameSettings.rightBtnY : GameSettings.leftBtnY;
        device.touch(MotionEvent.ACTION_DOWN, x, y);
        // Holds for up to 200 frames; the finger is lifted even if isWithin(10) never turned true.
        for (int i = 0; i < 200 && !level.isWithin(10); i++)
            device.frame();
        device.touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Waits while the CPU lies knocked down (walking up to it then makes it teleport behind). */
    void waitForGetUp() {
        for (int i = 0; i < 300 && level.getEnd().actionId == 17; i++)
            device.frame();
    }

    @Test
    public void aRoundIsFoughtToAKnockoutAndPaid() {
        GameSettings.easyMissions = 0;
        GameScreen2 screen = (GameScreen2) fight(0, false);
        HeroActor player = level.getStart(), cpu = level.getEnd();
        long coins = GameSettings.totalCoins;

        walkUp();
        ultimate();
        // Each pass waits for the CPU to stand, walks up again if it slid away, and attacks, for
        // up to 150 passes while screen.state is 1.
        for (int i = 0; i < 150 && screen.state == 1; i++) {
            waitForGetUp();
            if (!level.isWithin(10))
                walkUp();
            attack();
        }

        assertEquals("the result follows the KO", 3, screen.state);
        assertEquals(1, level.stateIndex);
        assertEquals(0, cpu.health);
        assertEquals("the CPU is knocked out", 1, cpu.getState());
        assertEquals("the player wins untouched", 0, player.getState());
        assertEquals(228, player.health);
        assertEquals("one ultimate", 1, player.jumpCount);
        assertEquals(0, player.debugCounter);
        assertTrue("the best combo is scored", level.delay >= 10);
        // (200 per attack + 700 per ultimate + 200 per hit of the best combo) x (1 + 100 % health).
        assertEquals(2 * (200 * player.comboCounter + 700 + 200 * level.delay), player.score);
        // Coins: a fiftieth of the score, plus 100 for the first easy mission (more than 10 attacks).
        assertEquals(player.score / 50 + 100, player.dodgeCount);
        assertEquals(coins + player.dodgeCount, GameSettings.totalCoins);
        assertTrue(GameSettings.highScore >= player.score);
    }

    @Test
    public void guardAbsorbsHitsUntilItBreaks() {
        fight(0, false);
        HeroActor player = level.getStart();
        walkUp();
        device.touch(MotionEvent.ACTION_DOWN, GameSettings.guardBtnX, GameSettings.guardBtnY);
        dice = 5; // the CPU's ultimate
        // walkFrame starts at 72 here, and the loop waits until the CPU's ultimate lands on the
        // guard.
        for (int i = 0; i < 120 && player.walkFrame == 72; i++)
            device.frame();
        assertEquals("guarding", 9, player.actionId);
        assertEquals("the guard takes the 60 of the ultimate", 12, player.walkFrame);
        assertEquals(228, player.health);

        dice = 2; // the CPU's combo, 5 a hit
        // With 12 left, the combo takes 5, then 5, then 5 of which only 2 can be held, so 3
        // reaches health: 228 - 3 = 225.
        for (int i = 0; i < 300 && player.walkFrame > 0; i++)
            device.frame();
        assertEquals("broken on the third hit", 0, player.walkFrame);
        assertEquals("only what the guard could not hold reaches health", 225, player.health);
        device.touch(MotionEvent.ACTION_UP, GameSettings.guardBtnX, GameSettings.guardBtnY);

        dice = 7;
        device.waitSeconds(4);
        device.touch(MotionEvent.ACTION_DOWN, GameSettings.guardBtnX, GameSettings.guardBtnY);
        // Four seconds after the break plus 0.3 s of holding is still too soon for the guard to
        // come back up.
        device.waitSeconds(0.3f);
        assertNotEquals("a broken guard cannot be raised again soon", 9, player.actionId);
        device.touch(MotionEvent.ACTION_UP, GameSettings.guardBtnX, GameSettings.guardBtnY);
    }

    @Test
    public void specialAndUltimateCostEnergyThatChargingRefills() {
        fight(0, false);
        HeroActor player = level.getStart(), cpu = level.getEnd();
        walkUp();
        ultimate();
        // The player's maxHealth drops 114 - 80 = 34, and the CPU's health drops 228 - 60 = 168.
        assertEquals("the ultimate costs 80", 34, player.maxHealth);
        assertEquals("and hits for 60", 168, cpu.health);

        // With 34 left, neither the special nor a second ultimate starts, so both values stay
        // unchanged.
        special();
        assertEquals("no special below 40", 34, player.maxHealth);
        ultimate();
        assertEquals("no ultimate below 80", 34, player.maxHealth);
        assertEquals(168, cpu.health);

        device.touch(MotionEvent.ACTION_DOWN, GameSettings.chargeBtnX, GameSettings.chargeBtnY);
        for (int i = 0; i < 600 && player.maxHealth < 114; i++)
            device.frame();
        // A further second of holding shows that the value stops at 114 rather than passing it.
        device.waitSeconds(1);
        device.touch(MotionEvent.ACTION_UP, GameSettings.chargeBtnX, GameSettings.chargeBtnY);
        assertEquals("charging fills the gauge to its top", 114, player.maxHealth);

        waitForGetUp();
        walkUp();
        special();
        // 74 = 114 - 40, and 128 = 168 - 40.
        assertEquals("the special costs 40", 74, player.maxHealth);
        assertEquals("and hits for 40", 128, cpu.health);
    }

    @Test
    public void combosChainThreeHitsAndAFinisherKnocksBack() {
        fight(0, false);
        HeroActor player = level.getStart(), cpu = level.getEnd();
        walkUp();
        attack();
        attack();
        attack();
        // 228 - 3 x 5 = 213.
        assertEquals("three hits of 5", 213, cpu.health);
        attack();
        assertEquals("a fourth press in the same window does nothing", 213, cpu.health);

        // Waiting 0.7 s lets the combo window close before the next chain starts.
        device.waitSeconds(0.7f);
        attack();
        attack();
        press(GameSettings.rightBtnX, GameSettings.rightBtnY);
        attack();
        float x = cpu.position.x;
        attack();
        // 213 - 5 - 5 - 5 - 10 = 188: three plain hits followed by the finisher.
        assertEquals("A, A, Right, A, A ends with a finisher of 10", 188, cpu.health);
        assertEquals("knocked back", 5, cpu.getAnimState());
        for (int i = 0; i < 120 && cpu.getAnimState() == 5; i++)
            device.frame();
        assertTrue("slid away from the player", cpu.position.x >= x + 80);
        assertEquals("knocked down", 17, cpu.actionId);
        // Three hits come from the first chain and four from the second.
        assertEquals("seven hits in a row", 7, level.delay);
        assertEquals(228, player.health);
    }

    @Test
    public void theHardCpuPunishesAnApproachTheEasyOneDoesNot() {
        fight(0, false);
        walkUp();
        attack();
        assertEquals("easy: the player's hit lands", 223, level.getEnd().health);
        assertEquals(228, level.getStart().health);

        // The second fight reuses the launched device, and dice is still 7, so only the difficulty
        // differs.
        fight(2, false); // same dice
        HeroActor player = level.getStart(), cpu = level.getEnd();
        walkUp();
        float x = player.position.x;
        attack();
        device.waitSeconds(2);
        // 228 - 203 = 25, which is the CPU's three hits of 5 plus a finisher of 10.
        assertEquals("hard: the CPU meets the approach with its combo", 203, player.health);
        assertTrue("and its finisher knocks the player back", player.position.x <= x - 80);
        assertEquals(228, cpu.health);
    }

    @Test
    public void theTagSwitchBringsInTheBenchedFighter() {
        GameScreen screen = (GameScreen) fight(0, true);
        DuelController team = (DuelController) level;
        float tagX = 35, tagY = 284; // the player's portrait
        device.tap(tagX, tagY);
        // The tap comes right after the countdown, so startPos stays in front.
        assertSame("the bench needs 10 s before it can come in", team.startPos, team.getStart());

        walkUp();
        ultimate();
        // Uses the same knockout loop as the single round, ending when the CPU's front fighter
        // leaves state 0.
        for (int i = 0; i < 150 && team.endPos.getState() == 0; i++) {
            waitForGetUp();
            if (!level.isWithin(10))
                walkUp();
            attack();
        }
        assertEquals(0, team.endPos.health);
        for (int i = 0; i < 120 && team.getEnd() != team.spawnPos; i++)
            device.frame();
        assertSame("the CPU's second fighter comes in when the first lands", team.spawnPos, team.getEnd());
        assertEquals(228, team.spawnPos.health);
        assertEquals("the match goes on", 0, level.stateIndex);
        assertEquals(1, screen.state);

        // Waits up to 600 frames for chargeReadyA, which must be set before the second tap brings
        // the bench in.
        for (int i = 0; i < 600 && !team.chargeReadyA; i++)
            device.frame();
        device.tap(tagX, tagY);
        assertSame("the benched fighter comes in", team.targetPos, team.getStart());
        assertEquals("the other walks out", 15, team.startPos.getAnimState());
        device.waitSeconds(1);
        assertTrue("and dashes up to the CPU", level.isWithin(60));
    }
}
