/*
 * Runs the game's title and menu flow as a state machine keyed on screenState: 0 intro title, 1
 * main menu, 2 a second menu page, 3 mode selection, 4 daily login bonus, 6 tutorial prompt and 7
 * tournament picker. update() restarts finished music, steps the particles and hands queued
 * touches to the handler for the current state. render() draws the background, the particles and
 * that state's sprites in one batch, then drawTexts adds the text layer. Animations advance inside
 * the draw calls through shared timers, so drawing also changes state. The settings panel overlays
 * several states, and progress, rewards and unlocks are read from and written to GameSettings.
 */
package com.meltaro.allanimeheros.gameLow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import engine.AssetOpener;
import engine.Game;
import engine.graphics.TextureRegion;
import engine.input.TouchEvent;
import engine.math.Bounds;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.Screen;

/**
 * Hit areas are in the 480x320 game space produced by screenScaler.scaleTouch. A Bounds is a
 * lower-left corner plus a size, as render's lowerLeft.y + height / 2 centring shows, and a Circle
 * is a centre plus a radius.
 */
public class MenuScreen extends Screen {
    Bounds helpBounds;
    /**
     * Chooses between the two branches of state 2. At zero, render draws no sprites for that
     * state, drawTexts draws its two labels and handleHelpTouch only plays click sounds. Any other
     * value shows the full menu there.
     */
    int helpPage;
    // placement of home screen touch points
    Circle settingsButton;
    /**
     * Hit circles for the settings-panel rows. They sit on the right-hand volume and toggle icons
     * that drawSettingsPanel draws at x 91–98, not on the row labels at x 27–38.
     */
    Circle sfxButton;
    Circle musicButton;
    Circle vfxButton;
    /**
     * controlsButton sits on the gamepad icon and toggles creditsBox, which opens the style
     * chooser. savesButton sits on the upload icon and calls the activity's saves handler.
     */
    Circle controlsButton;
    Circle savesButton;
    /**
     * Yes and No hit areas of the tutorial prompt in state 6. Yes spans x 184–216, which is
     * centred on the "Yes" label drawn at x 200.
     */
    Bounds tutorialYesBounds;
    Bounds tutorialNoBounds;
    /**
     * The two halves of the style chooser. The left half picks layout 0 and the right half layout
     * 1. Both lie inside stylePanelBounds, and a tap outside that panel closes the chooser.
     */
    Bounds originalStyleBounds;
    Bounds gamepadStyleBounds;
    /**
     * The EDIT label at (366,220) inside the style chooser. It opens ControlsScreen without
     * playing a click sound.
     */
    Circle editButton;
    /**
     * Area covered by the open settings panel. When the style chooser is closed, a tap outside
     * this area sets menuPage back to 0.
     */
    Bounds settingsPanelBounds;
    /**
     * Same 300x170 area, centred on (240,160), that drawControlsPreview fills with its dark
     * background.
     */
    Bounds stylePanelBounds;
    /**
     * Nine tap areas for the tournament picker, indexed like stageStars, unlockedMessages, rewards
     * and the drawn buttons: 0–2 are the left column from top to bottom, 3–5 the middle and 6–8
     * the right. Box 0 at (15,175) with size 130x70 is centred on (80,210), where render draws
     * buttonRegions[0] once tournamentScroll reaches 0. These areas do not move with the scroll.
     */
    Bounds[] tournamentBoxBounds;
    /**
     * Shared alpha. fadeInAlpha and pulseIntroAlpha drive it, render uses it as a tint, and
     * drawTexts uses it for the text colour in state 3.
     */
    float introAlpha;
    /**
     * Direction of the intro pulse, either +0.025 or -0.025, flipped by pulseIntroAlpha at its
     * limits.
     */
    float introAlphaStep;
    /**
     * One step timer shared by nine stepping methods. Each adds deltaTime, steps once when the sum
     * reaches its threshold, then resets it to 0. When several run in one frame with a small
     * deltaTime, the later calls see what the earlier ones left. Example: from 0 with deltaTime
     * 0.006, slideTournaments reaches 0.006 and does not step, then slideSurvivalTitle reaches
     * 0.012 and steps.
     */
    float frameTimer;
    /**
     * Separate timer for fadeInAlpha, so the fade keeps its 0.05 s rhythm regardless of the slides
     * sharing frameTimer.
     */
    float alphaTimer;
    /**
     * Y of the intro title. slideIntroTitle raises it by 1 per step from 20 to introTitleTarget,
     * which takes 130 steps, and a tap in state 0 snaps it there. Whole-number start and target
     * keep the exact != stop reachable.
     */
    float introTitleY;
    /**
     * X of the sliding left-hand titles. It moves from 176 to 240 in steps of 2, which is 32
     * steps. The stop test is an exact != 240, so the start value must stay an even distance from
     * 240.
     */
    float survivalTitleX;
    /**
     * X of the sliding centred titles. It moves from 304 down to 240 in steps of 2, and it also
     * places normal_match_title and the tournament lock. The same exact-stop rule as
     * survivalTitleX applies.
     */
    float normalTitleX;
    float introTitleTarget;
    /**
     * Extra size of the current day's stamp. moveDayRect takes it from 35 to 0 in steps of 5, so
     * the stamp shrinks from 60x60 to 25x25. Reaching 0 triggers the stamp sound once.
     */
    int rewardHeight;
    /**
     * How far the state 4 panel is from full size. The panel is drawn 320 - rewardWidth wide and
     * 171 - rewardWidth high, so 100 gives 220x71 and 0 gives the full 320x171. The value runs
     * from 100 to 0 in steps of 10 while the panel opens, and back up to 100 after rewardOut is
     * set.
     */
    int rewardWidth;
    /**
     * Set once this screen instance has advanced the login streak. It stops that block from
     * repeating on later frames, and it gates the coin award.
     */
    boolean loginChecked;
    /**
     * Offsets added to the tutorial panel's full 180x100 size. They move by 12 and 7 per step, so
     * from -120 and -70 the panel reaches full size in exactly 10 steps. Only menuPanelX is
     * tested, against exact 0 and -120, so it must stay a multiple of 12 away from both.
     */
    float menuPanelX;
    float menuPanelY;
    /**
     * True while the style chooser is open inside the settings panel. drawSettingsPanel then calls
     * drawControlsPreview, and drawTexts adds the chooser labels.
     */
    private boolean creditsBox;
    private float elapsedTime;
    private int particleCount;
    /**
     * Set when state 6 is entered and cleared only when updateMenuPanel has shrunk the panel back
     * to -120. handleTutorialTouch waits for it, so it does not act before the panel has opened.
     */
    private boolean menuOpen;
    /**
     * Set when the tutorial prompt is answered. updateMenuPanel then shrinks the panel instead of
     * growing it, and clears this flag once the panel is back at its starting size.
     */
    private boolean tournamentStarting;
    /**
     * Answer to the tutorial prompt, read only after the panel has finished closing.
     */
    private boolean tutorialAccepted;
    /**
     * Set by a tap after the bonus is granted. It switches render to the shrinking panel and hides
     * the bonus texts. updateRewardWidth clears it when the width is back at 100.
     */
    private boolean rewardOut;
    /**
     * Team or single choice for the mode panels. Type 0 events on the Team and Single buttons set
     * it, and it is passed to CharacterSelectScreen2.
     */
    boolean teamMode;
    /**
     * Keeps the stamp sound to one play per screen instance.
     */
    private boolean rewardSoundPlayed;
    /**
     * Set in the constructor when tournament mode is not yet available and at least 8 characters
     * are unlocked. handleModeTouch shows the unlock dialog once, clears this flag and calls
     * GameSettings.unlockTournament.
     */
    private boolean justAvailable;
    /**
     * Messages for locked tournament boxes, indexed by box number. Each non-empty entry states the
     * requirement that unlockTournaments checks for that index; for example, index 1 needs 16
     * characters and box 0 won.
     */
    private String[] unlockedMessages;
    /**
     * Prize text for each box index 0–8, shown by the tournament dialog tasks at the end of the
     * class.
     */
    String[] rewards;
    /**
     * Tournament title offsets in the picker. Y rises to 13 first, then X moves the title left to
     * 86 while the boxes scroll in; closing runs in reverse order.
     */
    private float titleOffsetX;
    private float titleOffsetY;
    /**
     * Downward offset subtracted from every box, lock and label Y in state 7. At 300 they are
     * below the 320-high screen, and at 0 they are in place.
     */
    private float tournamentScroll;
    /**
     * Step timer used only by slideTournamentBoxes, so the picker animation runs independently of
     * frameTimer.
     */
    private float scrollTimer;
    /**
     * Upward offset of practice_title when selectedTournament is 4. It goes from 0 to 72 in steps
     * of 4, so the title rises from y 54 to 126. It is reset to 0 whenever the panel selection
     * changes.
     */
    int modeShift;
    /**
     * Offset added to the Team and Single label Y. slideLabelOffset takes it from 36 to 0 in steps
     * of 2, so the labels drop into place. It is reset to 36 together with modeShift.
     */
    int labelOffset;
    /**
     * Angle of the settings gear. It grows while the panel is open and winds back to 0 after the
     * panel closes.
     */
    private float settingsRotation;
    /**
     * Current menu state, dispatched by update, render and drawTexts. Value 5 has no handler or
     * drawing, and is reached only through backPressed from state 6.
     */
    int screenState;
    /**
     * Which mode panel is open in state 3: -1 none, 6 opened from survival_title, 7 from
     * normal_match_title, 4 from practice_title. It decides which titles render draws, where the
     * Team and Single labels go, and which CharacterSelectScreen2 mode (1, 0 or 2) those buttons
     * start.
     */
    int selectedTournament;
    /**
     * 0 while the settings panel is closed and 1 while it is open. Every touch handler branches on
     * it before testing the other controls.
     */
    int menuPage;

    /**
     * Single random source handed to every Particle.
     */
    SecureRandom randGenerator;

    // stuff for displaying the game-sized version of user's screen touches
    TouchPoint touch;

    /**
     * Spans y 241–299, around tournament_title at y 270. A tap on it opens the tournament picker,
     * or the locked dialog if tournament mode is not yet available.
     */
    Bounds backButtonBounds;
    /**
     * Spans x 137–343 and y 169–227, which is exactly the 206x58 survival_title drawn at
     * (240,198).
     */
    Bounds playButtonBounds;
    /**
     * Spans x 74–406 and y 97–155, which is exactly the 332x58 normal_match_title drawn at
     * (240,126).
     */
    Bounds backToMenuBounds;
    /**
     * Spans x 137–343 and y 25–80, the 206x55 practice_title drawn at (240,54). It overlaps the
     * lower Team and Single buttons.
     */
    Bounds closeBounds;
    /**
     * Upper Team and Single buttons of panel 6 (y 97–152), under labels at x 180 and 300.
     */
    Bounds teamButtonBounds;
    Bounds singleButtonBounds;
    /**
     * Lower Team and Single buttons used by panels 7 and 4 (y 25–80), under labels that settle at
     * y 54.
     */
    Bounds lowerTeamBounds;
    Bounds lowerSingleBounds;
    /**
     * Area of the mode panels, x 150–340 and y 10–238. A type 0 event outside it closes the open
     * panel.
     */
    Bounds modePanelBounds;
    /**
     * Main-menu buttons of state 1. render centres their title sprites on these areas, at y 217
     * and y 101.
     */
    Bounds playBounds;
    Bounds singlePlayerBounds;
    /**
     * Covers the "Credits" text drawn at (10,290).
     */
    Bounds creditsBounds;
    /**
     * Centred on (432,20) at 96x32, exactly where the sign-in or sign-out sprite is drawn.
     */
    Bounds signInBounds;
    /**
     * Cover the achievements and leaderboards icons drawn at (424,58) and (460,58).
     */
    Bounds achievementsBounds;
    Bounds leaderboardsBounds;
    /**
     * Pool of particleCount particles. updateParticles swaps finished ones for new ones, so the
     * size stays constant.
     */
    private ArrayList<Particle> particles;
    /**
     * Lines of credits.txt without the end-of-file null. The credits dialog skips entry 0.
     */
    ArrayList<String> creditLines;

    /**
     * Builds every hit area and animation start value, resets the daily-bonus flag, fills the
     * particle pool, loads the credits and checks tournament unlocks. It starts in state 0 with
     * the settings panel closed and no mode panel open.
     */
    public MenuScreen(Game game) {
        super(game);
        helpPage = 0;
        // Circle(x, y, radius). The gear at (21,20) with radius 16 matches the 32x32 sprite that
        // drawSettingsButtons centres there.
        settingsButton = new Circle(21.0F, 20.0F, 16.0F);
        sfxButton = new Circle(96.0F, 70.0F, 16.0F);
        musicButton = new Circle(96.0F, 110.0F, 16.0F);
        vfxButton = new Circle(98.0F, 150.0F, 18.0F);
        controlsButton = new Circle(43.0F, 188.0F, 16.0F);
        savesButton = new Circle(83.0F, 188.0F, 16.0F);
        tutorialYesBounds = new Bounds(184.0F, 125.0F, 32.0F, 30.0F);
        tutorialNoBounds = new Bounds(267.0F, 125.0F, 25.0F, 30.0F);
        originalStyleBounds = new Bounds(90.0F, 75.0F, 100.0F, 150.0F);
        gamepadStyleBounds = new Bounds(245.0F, 75.0F, 100.0F, 150.0F);
        editButton = new Circle(366.0F, 220.0F, 24.0F);
        settingsPanelBounds = new Bounds(12.0F, 45.0F, 117.0F, 170.0F);
        stylePanelBounds = new Bounds(90.0F, 75.0F, 300.0F, 170.0F);
        tournamentBoxBounds = new Bounds[]{
                new Bounds(15.0F, 175.0F, 130.0F, 70.0F),
                new Bounds(15.0F, 95.0F, 130.0F, 70.0F),
                new Bounds(15.0F, 15.0F, 130.0F, 70.0F),
                new Bounds(175.0F, 175.0F, 130.0F, 70.0F),
                new Bounds(175.0F, 95.0F, 130.0F, 70.0F),
                new Bounds(175.0F, 15.0F, 130.0F, 70.0F),
                new Bounds(335.0F, 175.0F, 130.0F, 70.0F),
                new Bounds(335.0F, 95.0F, 130.0F, 70.0F),
                new Bounds(335.0F, 15.0F, 130.0F, 70.0F)
        };
        // Start values of the animations. Each stepping method moves its value toward a fixed end
        // and stops on an exact match, so start, end and step sizes must be changed together.
        introAlpha = 0.0F;
        introAlphaStep = 0.05F;
        frameTimer = 0.0F;
        alphaTimer = 0.0F;
        introTitleY = 20.0F;
        survivalTitleX = 176.0F;
        normalTitleX = 304.0F;
        introTitleTarget = 150.0F;
        rewardHeight = 35;
        rewardWidth = 100;
        loginChecked = false;
        // Cleared on each construction so handleDayTouch can grant today's reward in this
        // instance. Reaching state 4 again the same day is prevented by the lastDate check, which
        // is updated before the grant.
        GameSettings.dailyBonusGiven = false;
        menuPanelX = -120.0F;
        menuPanelY = -70.0F;
        creditsBox = false;
        elapsedTime = 0.0F;
        // Must be set before the fill loop below, which reads it.
        particleCount = 40;
        menuOpen = false;
        tournamentStarting = false;
        tutorialAccepted = false;
        rewardOut = false;
        teamMode = false;
        rewardSoundPlayed = false;
        justAvailable = false;
        unlockedMessages = new String[]{"", "To unlock this mode purchase 16 or more characters and Win the Dragon Den's Tournament",
                "To unlock this mode purchase 24 or more characters and Win the Aftermath's Tournament",
                "",
                "To unlock this mode purchase 16 or more characters and Win the Dock's Tournament",
                "To unlock this mode purchase 24 or more characters and Win the Night Camp's Tournament",
                "To unlock this mode Win the War Zone's Tournament",
                "To unlock this mode Win the Forrest's Tournament",
                ""
        };
        rewards = new String[]{
                "Prizes:\nFirst Place: Adds a new character\nSecond Place: 500 coins\nDifficulty: Easy\nSingle",
                "Prizes:\nFirst Place: Adds a new character\nSecond Place: 500 coins\nDifficulty: Easy\nSingle",
                "Prizes:\nFirst Place: Adds a new character\nSecond Place: 750 coins\nDifficulty: Easy\nTeam",
                "Prizes:\nFirst Place: Adds a new character\nSecond Place: 1000 coins\nDifficulty: Normal\nSingle",
                "Prizes:\nFirst Place: Adds a new character\nSecond Place: 1500 coins\nDifficulty: Normal\nSingle",
                "Prizes:\nFirst Place: Adds a new character\nSecond Place: 2000 coins\nDifficulty: Normal\nSingle",
                "Prizes:\nFirst Place: 7000 coins\nSecond Place: 2000 coins\nDifficulty: Normal\nTeam",
                "Prizes:\nFirst Place: 10000 coins\nSecond Place: 4000 coins\nDifficulty: Hard\nTeam",
                "Prizes:\nFirst Place: 400 coins\nSecond Place: 200 coins"
        };
        titleOffsetX = 0.0F;
        titleOffsetY = 0.0F;
        tournamentScroll = 300.0F;
        scrollTimer = 0.0F;
        modeShift = 0;
        labelOffset = 36;
        settingsRotation = 0.0F;
        activity.flags = 0;

        screenState = 0;
        selectedTournament = -1;
        menuPage = 0;
        // Shared by all particles, both the initial ones and their replacements.
        randGenerator = new SecureRandom();
        touch = new TouchPoint();

        new Bounds(40.0F, 137.0F, 160.0F, 64.0F);
        new Bounds(292.0F, 110.0F, 148.0F, 66.0F);
        backButtonBounds = new Bounds(183.0F, 241.0F, 286.0F, 58.0F);
        playButtonBounds = new Bounds(137.0F, 169.0F, 206.0F, 58.0F);
        backToMenuBounds = new Bounds(74.0F, 97.0F, 332.0F, 58.0F);
        closeBounds = new Bounds(137.0F, 25.0F, 206.0F, 55.0F);
        teamButtonBounds = new Bounds(150.0F, 97.0F, 61.0F, 55.0F);
        singleButtonBounds = new Bounds(262.0F, 97.0F, 75.0F, 55.0F);
        lowerTeamBounds = new Bounds(150.0F, 25.0F, 61.0F, 55.0F);
        lowerSingleBounds = new Bounds(262.0F, 25.0F, 75.0F, 55.0F);
        modePanelBounds = new Bounds(150.0F, 10.0F, 190.0F, 228.0F);
        playBounds = new Bounds(175.0F, 190.0F, 109.0F, 54.0F);
        singlePlayerBounds = new Bounds(137.0F, 72.0F, 308.0F, 58.0F);
        creditsBounds = new Bounds(10.0F, 270.0F, 70.0F, 40.0F);
        signInBounds = new Bounds(384.0F, 4.0F, 96.0F, 32.0F);
        achievementsBounds = new Bounds(408.0F, 45.0F, 32.0F, 32.0F);
        leaderboardsBounds = new Bounds(444.0F, 45.0F, 32.0F, 32.0F);
        particles = new ArrayList<>();

        // Initial particles use the two-argument Particle constructor; replacements in
        // updateParticles use the one-argument one.
        for (int index = 0; index < particleCount; index++) {
            particles.add(new Particle(randGenerator, 0.5F));
        }
        creditLines = new ArrayList<>();
        // Reads credits.txt through the AssetOpener that activity.getAudio() returns. A read
        // failure leaves creditLines with whatever was read.
        loadCredits(activity.getAudio(), "credits.txt");

        // The unlocked-character count drives both the first tournament unlock and the later
        // tournament chain.
        int count = countUnlockedCharacters();
        // Before tournament mode is available, reaching 8 unlocked characters only flags it, and
        // handleModeTouch announces and saves the unlock. Once it is available, each construction
        // runs the chain of per-tournament unlocks again.
        if (!GameSettings.tournamentAvailable) {
            if (count >= 8) {
                justAvailable = true;
            }
        } else {
            unlockTournaments(count);
        }
    }

    /**
     * Every 0.01 s of accumulated frameTimer, lowers labelOffset by 2 until it is 0, and returns
     * it. From 36 this takes 18 steps. The stop test is an exact != 0, so the start must stay
     * even.
     */
    private float slideLabelOffset(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (labelOffset != 0) {
                labelOffset -= 2;
            }
            frameTimer = 0f;
        }
        return labelOffset;
    }

    /**
     * Steps survivalTitleX right by 2 per 0.01 s until it is exactly 240, and returns it, so from
     * 176 the title arrives after 32 steps.
     */
    private float slideSurvivalTitle(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (survivalTitleX != 240) {
                survivalTitleX += 2;
            }
            frameTimer = 0f;
        }
        return survivalTitleX;
    }

    /**
     * Every 0.05 s, moves introAlpha by introAlphaStep. The step flips to -0.025 at or above 1 and
     * to +0.025 at or below 0.5, so the resting intro title pulses between about 0.5 and 1. One
     * swing down takes 20 steps, about 1 s.
     */
    private float pulseIntroAlpha(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.05) {
            if (introAlpha >= 1)
                introAlphaStep = -0.025f;
            else if (introAlpha <= 0.5f)
                introAlphaStep = 0.025f;
            introAlpha += introAlphaStep;
            frameTimer = 0f;
        }
        return introAlpha;
    }

    /**
     * Shrinks rewardHeight by 5 per 0.01 s until it is 0, and returns it. render uses the result
     * as extra width and height of the current day's stamp.
     */
    private float moveDayRect(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (rewardHeight != 0) {
                rewardHeight -= 5;
            }
            frameTimer = 0f;
        }
        return rewardHeight;
    }

    /**
     * Drives the state 4 panel size. While rewardOut is false it lowers rewardWidth by 10 toward
     * 0, opening the panel; once rewardOut is set it raises the width back by 10 toward 100,
     * closing it. Reaching 100 clears rewardOut in the same step, which is the signal
     * handleDayTouch waits for.
     */
    private float updateRewardWidth(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (rewardWidth != 0 && !rewardOut) {
                rewardWidth -= 10;
            } else if (rewardOut && rewardWidth != 100) {
                rewardWidth += 10;
            }
            frameTimer = 0f;
            if (rewardWidth == 100) {
                rewardOut = false;
            }
        }
        return rewardWidth;
    }

    /**
     * Moves normalTitleX left by 2 per 0.01 s until it is exactly 240, and returns it. render uses
     * the result for the centred title in states 1 to 3.
     */
    private float slideTournaments(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (normalTitleX != 240) {
                normalTitleX -= 2;
            }
            frameTimer = 0f;
        }
        return normalTitleX;
    }

    /**
     * Grows the tutorial panel toward full size until menuPanelX is 0, or shrinks it back to -120
     * once tournamentStarting is set. Reaching -120 clears menuOpen and tournamentStarting, which
     * is what handleTutorialTouch waits for before leaving state 6.
     */
    private void updateMenuPanel(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            frameTimer = 0f;

            // Opening adds 12 and 7 per step, from -120 to 0 in 10 steps. The panel is drawn
            // (menuPanelX + 180) by (menuPanelY + 100), so it grows from 60x30 to 180x100.
            if (menuPanelX != 0 && !tournamentStarting) {
                menuPanelX += 12;
                menuPanelY += 7;
            }

            else if (tournamentStarting && menuPanelX != -120) {
                // Closing reverses the same steps and is back at 60x30 after 10 steps.
                menuPanelX -= 12;
                menuPanelY -= 7;
            }
            // Checked after the move: on the first opening step X has already left -120, so the
            // menuOpen flag set by handleIntroTouch survives.
            if (menuPanelX == -120) {
                menuOpen = false;
                tournamentStarting = false;
            }
        }
    }

    /**
     * Raises introTitleY by 1 per 0.01 s until it equals introTitleTarget, and returns it. Once
     * the target is reached, render switches from this slide to the pulse.
     */
    private float slideIntroTitle(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (introTitleY != introTitleTarget) {
                introTitleY += 1;
            }
            frameTimer = 0f;
        }
        return introTitleY;
    }

    /**
     * Raises modeShift by 4 per 0.01 s until it is exactly 72, and returns it. render adds the
     * result to practice_title's Y when selectedTournament is 4.
     */
    private float updateModeScroll(float changeRate) {
        frameTimer += changeRate;
        if (frameTimer >= 0.01) {
            if (modeShift != 72) {
                modeShift += 4;
            }
            frameTimer = 0f;
        }
        return modeShift;
    }

    /**
     * Fades introAlpha toward 1 on its own alphaTimer. Every 0.05 s it adds 0.025 when slowly is
     * true, or 0.05 otherwise; from 0 that is about 40 steps (2 s) or 20 steps (1 s). The value
     * can pass 1 by part of a step before the next tick clamps it.
     */
    private float fadeInAlpha(float changeRate, boolean slowly) {
        alphaTimer += changeRate;
        if (alphaTimer >= 0.05) {
            // Clamps instead of adding, so once the value is at or above 1 it stays exactly 1.
            if (introAlpha >= 1) {
                introAlpha = 1;
            } else
                if (slowly) {
                    introAlpha += .025f;
                } else {
                    introAlpha += .05f;
                }
            alphaTimer = 0f;
        }
        return introAlpha;
    }

    /**
     * Draws the gear, the sign-in or sign-out button, the achievements and leaderboards icons when
     * signed in, and then the settings panel. render calls it for states 1, 2 and 3.
     */
    private void drawSettingsButtons() {
        activity.fpsCounter.drawRegion(21.0F, 20.0F, 32.0F, 32.0F, activity.layerHandler.getRegion("dark_circle_bg"));
        // updateSettingsRotation is stepped here, so the gear turns only on frames where this
        // method runs.
        activity.fpsCounter.drawRotatedSprite(21.0F, 20.0F, 32.0F, 32.0F, updateSettingsRotation(),
                activity.layerHandler.getRegion("settings"));
        // The touch handlers test the achievements and leaderboards areas whether or not these
        // icons are drawn, and skip the click sound when signed out.
        if (activity.signedOut) {
            activity.fpsCounter.drawRegion(432.0F, 20.0F, 96.0F, 32.0F, activity.layerHandler.getRegion("sign_in"));
        } else {
            activity.fpsCounter.drawRegion(432.0F, 20.0F, 96.0F, 32.0F, activity.layerHandler.getRegion("sign_out"));
            activity.fpsCounter.drawRegion(460.0F, 58.0F, 32.0F, 32.0F, activity.layerHandler.getRegion("leaderboards"));
            activity.fpsCounter.drawRegion(424.0F, 58.0F, 32.0F, 32.0F, activity.layerHandler.getRegion("achievements"));
        }
        drawSettingsPanel();
    }

    /**
     * Fills the style chooser. The left group shows the button images of the original layout and
     * the right group those of the gamepad layout, inside originalStyleBounds and
     * gamepadStyleBounds respectively.
     */
    private void drawControlsPreview() {
        activity.fpsCounter.drawRegion(240.0F, 160.0F, 300.0F, 170.0F, activity.layerHandler.getRegion("dark_bg"));
        activity.fpsCounter.drawRegion(133.0F, 176.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("left_btn"));
        activity.fpsCounter.drawRegion(157.0F, 176.0F, 16.0F, 16.0F, activity.layerHandler.getRegion("up_btn"));
        activity.fpsCounter.drawRegion(181.0F, 176.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("right_btn"));
        activity.fpsCounter.drawRegion(133.0F, 160.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("guard_btn"));
        activity.fpsCounter.drawRegion(165.0F, 160.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("charge_btn"));
        activity.fpsCounter.drawRegion(197.0F, 160.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("attack_btn"));
        activity.fpsCounter.drawRegion(133.0F, 144.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("ultimate_btn"));
        activity.fpsCounter.drawRegion(165.0F, 144.0F, 32.0F, 16.0F, activity.layerHandler.getRegion("super_btn"));
        activity.fpsCounter.drawRegion(280.0F, 140.0F, 40.0F, 30.0F, activity.layerHandler.getRegion("control_btns_dpad_t"));
        activity.fpsCounter.drawRegion(360.0F, 160.0F, 20.0F, 20.0F, activity.layerHandler.getRegion("control_btns_b_t"));
        activity.fpsCounter.drawRegion(340.0F, 160.0F, 16.0F, 16.0F, activity.layerHandler.getRegion("control_btns_charge_t"));
        activity.fpsCounter.drawRegion(340.0F, 140.0F, 20.0F, 20.0F, activity.layerHandler.getRegion("control_btns_a_t"));
        activity.fpsCounter.drawRegion(320.0F, 160.0F, 20.0F, 20.0F, activity.layerHandler.getRegion("control_btns_x_t"));
        activity.fpsCounter.drawRegion(340.0F, 180.0F, 20.0F, 20.0F, activity.layerHandler.getRegion("control_btns_y_t"));
    }

    /**
     * Draws the open settings panel (menuPage 1): its background, the saves and controls icons,
     * the SFX, music and VFX rows with their current state, and the style chooser on top when
     * creditsBox is set.
     */
    private void drawSettingsPanel() {
        if (menuPage == 1) {
            activity.fpsCounter.drawRegion(62.0F, 130.0F, 117.0F, 170.0F, activity.layerHandler.getRegion("dark_bg"));
            activity.fpsCounter.drawRegion(43.0F, 188.0F, 31.0F, 30.0F, activity.layerHandler.getRegion("gamepad"));
            activity.fpsCounter.drawRegion(83.0F, 188.0F, 38.0F, 27.0F, activity.layerHandler.getRegion("upload_icon"));
            activity.fpsCounter.drawRegion(27.0F, 70.0F, 39.0F, 27.0F, activity.layerHandler.getRegion("sfx"));
            activity.fpsCounter.drawRegion(38.0F, 110.0F, 60.0F, 27.0F, activity.layerHandler.getRegion("music"));
            activity.fpsCounter.drawRegion(28.0F, 150.0F, 41.0F, 27.0F, activity.layerHandler.getRegion("vfx"));
            activity.fpsCounter.drawRegion(91.0F, 70.0F, 21.0F, 25.0F, activity.layerHandler.getRegion("sound"));
            activity.fpsCounter.drawRegion(91.0F, 110.0F, 21.0F, 25.0F, activity.layerHandler.getRegion("sound"));
            // The VFX toggle picture follows GameSettings.vfxEnabled, which a tap on the vfx hit
            // circle flips.
            if (GameSettings.vfxEnabled) {
                activity.fpsCounter.drawRegion(98.0F, 150.0F, 34.0F, 18.0F, activity.layerHandler.getRegion("toggle_on"));
            } else {
                activity.fpsCounter.drawRegion(98.0F, 150.0F, 34.0F, 18.0F, activity.layerHandler.getRegion("toggle_off"));
            }

            // sound effect volume bars
            float sfxVolume = GameSettings.sfxVolume;
            // A volume setting holds 0, 6, 3 or 1, and a smaller non-zero value means louder. 0
            // shows the mute icon, 6 one bar, 3 two bars and 1 all three; any other value draws no
            // bars.
            if (sfxVolume == 0.0F) {
                activity.fpsCounter.drawRegion(107.0F, 70.0F, 9.0F, 9.0F, activity.layerHandler.getRegion("sound_mute"));
            } else if (sfxVolume == 6.0F) {
                activity.fpsCounter.drawRegion(104.0F, 70.0F, 3.0F, 10.0F, activity.layerHandler.getRegion("sound_low"));
            } else if (sfxVolume == 3.0F) {
                activity.fpsCounter.drawRegion(104.0F, 70.0F, 3.0F, 10.0F, activity.layerHandler.getRegion("sound_low"));
                activity.fpsCounter.drawRegion(108.0F, 70.0F, 5.0F, 16.0F, activity.layerHandler.getRegion("sound_mid"));
            } else if (sfxVolume == 1.0F) {
                activity.fpsCounter.drawRegion(104.0F, 70.0F, 3.0F, 10.0F, activity.layerHandler.getRegion("sound_low"));
                activity.fpsCounter.drawRegion(108.0F, 70.0F, 5.0F, 16.0F, activity.layerHandler.getRegion("sound_mid"));
                activity.fpsCounter.drawRegion(113.0F, 70.0F, 6.0F, 20.0F, activity.layerHandler.getRegion("sound_high"));
            }

            // music volume bars
            float musicVolume = GameSettings.musicVolume;
            // Music uses the same scale. The touch handlers turn 6, 3 and 1 into a player volume
            // of 1/6, 1/3 and 1.
            if (musicVolume == 0.0F) {
                activity.fpsCounter.drawRegion(107.0F, 110.0F, 9.0F, 9.0F, activity.layerHandler.getRegion("sound_mute"));
            } else if (musicVolume == 6.0F) {
                activity.fpsCounter.drawRegion(104.0F, 110.0F, 3.0F, 10.0F, activity.layerHandler.getRegion("sound_low"));
            } else if (musicVolume == 3.0F) {
                activity.fpsCounter.drawRegion(104.0F, 110.0F, 3.0F, 10.0F, activity.layerHandler.getRegion("sound_low"));
                activity.fpsCounter.drawRegion(108.0F, 110.0F, 5.0F, 16.0F, activity.layerHandler.getRegion("sound_mid"));
            } else if (musicVolume == 1.0F) {
                activity.fpsCounter.drawRegion(104.0F, 110.0F, 3.0F, 10.0F, activity.layerHandler.getRegion("sound_low"));
                activity.fpsCounter.drawRegion(108.0F, 110.0F, 5.0F, 16.0F, activity.layerHandler.getRegion("sound_mid"));
                activity.fpsCounter.drawRegion(113.0F, 110.0F, 6.0F, 20.0F, activity.layerHandler.getRegion("sound_high"));
            }
            // The chooser is drawn inside the menuPage 1 block, so it appears only while the panel
            // is open.
            if (creditsBox) {
                drawControlsPreview();
            }
        }
    }

    /**
     * Draws the text layer for the current state after the sprite batch has ended. Each font's
     * flush submits its queued text. Every early return happens before anything is queued on the
     * font it would flush.
     */
    private void drawTexts(float deltaTime) {
        switch (screenState) {
            case 1:
                GameAssets.font20.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // Coin total, and the Credits label over creditsBounds.
                GameAssets.font20.drawText("" + GameSettings.totalCoins, 410.0F, 290.0F);
                GameAssets.font20.drawText("Credits", 10.0F, 290.0F);
                // Chooser labels appear only while both the panel and the chooser are open,
                // matching drawSettingsPanel.
                if (menuPage == 1 && creditsBox) {
                    GameAssets.font20.drawCenteredText("Select A Style:", 240.0F, 210.0F);
                    GameAssets.font20.drawCenteredText("Original", 165.0F, 80.0F);
                    GameAssets.font20.drawCenteredText("GamePad", 315.0F, 80.0F);
                    GameAssets.font20.drawCenteredText("EDIT", 366.0F, 220.0F);
                }
                GameAssets.font20.flush();
                break;
            case 2:
                // These labels show only while helpPage is 0, which is exactly when render draws
                // no sprites for state 2.
                if (helpPage != 0) {
                    return;
                }
                GameAssets.font28.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                GameAssets.font28.drawText("Discover", 180.0F, 54.0F);
                GameAssets.font28.drawText("Send", 300.0F, 54.0F);
                GameAssets.font28.flush();
                break;
            case 3:
                // Text alpha follows introAlpha, so the state 3 texts fade in together with the
                // sprites that render tints with fadeInAlpha.
                GameAssets.font20.setColor(1.0F, 1.0F, 1.0F, introAlpha);
                GameAssets.font20.drawText("" + GameSettings.totalCoins, 410.0F, 290.0F);
                GameAssets.font20.drawText("Credits", 10.0F, 290.0F);
                if (menuPage == 1 && creditsBox) {
                    GameAssets.font20.drawCenteredText("Select A Style:", 240.0F, 210.0F);
                    GameAssets.font20.drawCenteredText("Original", 165.0F, 80.0F);
                    GameAssets.font20.drawCenteredText("GamePad", 315.0F, 80.0F);
                    GameAssets.font20.drawCenteredText("EDIT", 366.0F, 220.0F);
                }
                GameAssets.font20.flush();
                // Team and Single labels of the open mode panel; slideLabelOffset moves them as
                // they are drawn. For panel 6 they start at y 162 and settle at 126, over
                // teamButtonBounds (y 97–152).
                if (selectedTournament == 6) {
                    slideLabelOffset(deltaTime);
                    GameAssets.font28.setColor(1.0F, 1.0F, 1.0F, introAlpha);
                    GameAssets.font28.drawText("Team", 180.0F, labelOffset + 126);
                    GameAssets.font28.drawText("Single", 300.0F, labelOffset + 126);
                } else if (selectedTournament == 7 || selectedTournament == 4) {
                    slideLabelOffset(deltaTime);
                    GameAssets.font28.setColor(1.0F, 1.0F, 1.0F, introAlpha);
                    GameAssets.font28.drawText("Team", 180.0F, labelOffset + 54);
                    GameAssets.font28.drawText("Single", 300.0F, labelOffset + 54);
                } else {
                    // No panel is open and nothing was queued on font28, so returning here skips
                    // its flush.
                    return;
                }
                GameAssets.font28.flush();
                break;
            case 4:
                // The bonus texts appear only between the grant and the closing tap; render uses
                // the same test for the full panel.
                if (!GameSettings.dailyBonusGiven || rewardOut) {
                    return;
                }
                GameAssets.font30.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                GameAssets.font30.drawText("Daily Login Bonus", 240.0F, 224.0F);
                GameAssets.font30.drawText("Tap Screen", 240.0F, 30.0F);
                GameAssets.font30.flush();
                GameAssets.font16.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // Reward amount for each day column. The five columns are 58 apart from x 122,
                // matching the reward sprites and stamps drawn by render.
                GameAssets.font16.drawText("x" + GameSettings.day1Reward, 122.0F, 134.0F);
                GameAssets.font16.drawText("x" + GameSettings.day2Reward, 180.0F, 134.0F);
                GameAssets.font16.drawText("x" + GameSettings.day3Reward, 238.0F, 134.0F);
                GameAssets.font16.drawText("x" + GameSettings.day4Reward, 296.0F, 134.0F);
                GameAssets.font16.drawText("x" + GameSettings.day5Reward, 354.0F, 134.0F);
                GameAssets.font16.flush();
                GameAssets.font20.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                GameAssets.font20.drawText("Day 1", 122.0F, 112.0F);
                GameAssets.font20.drawText("Day 2", 180.0F, 112.0F);
                GameAssets.font20.drawText("Day 3", 238.0F, 112.0F);
                GameAssets.font20.drawText("Day 4", 296.0F, 112.0F);
                GameAssets.font20.drawText("Day 5+", 354.0F, 112.0F);
                GameAssets.font20.flush();
                break;
            case 6:
                // The prompt text waits until the panel has fully opened, and disappears as soon
                // as closing starts.
                if (menuPanelX != 0.0F || tournamentStarting) {
                    return;
                }
                GameAssets.font30.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                GameAssets.font30.drawCenteredText("Start Tutorial", 240.0F, 165.0F);
                GameAssets.font30.drawCenteredText("Yes", 200.0F, 125.0F);
                GameAssets.font30.drawCenteredText("No", 280.0F, 125.0F);
                GameAssets.font30.flush();
                break;
            case 7:
                GameAssets.font16.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // A tournament's name is drawn only when its stageStars entry is non-zero, that
                // is, unlocked. Every Y subtracts tournamentScroll, so the names slide in with the
                // boxes.
                if (GameSettings.stageStars[0] != 0) {
                    GameAssets.font16.drawCenteredText("dragon den", 80.0F, 212.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 80.0F, 184.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[1] != 0) {
                    GameAssets.font16.drawCenteredText("AfterMath", 80.0F, 132.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 80.0F, 104.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[2] != 0) {
                    GameAssets.font16.drawCenteredText("Waterfall", 80.0F, 52.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 80.0F, 24.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[3] != 0) {
                    GameAssets.font16.drawCenteredText("Docks", 240.0F, 212.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 240.0F, 184.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[4] != 0) {
                    GameAssets.font16.drawCenteredText("Night camp", 240.0F, 132.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 240.0F, 104.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[5] != 0) {
                    GameAssets.font16.drawCenteredText("Warzone", 240.0F, 52.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 240.0F, 24.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[6] != 0) {
                    GameAssets.font16.drawCenteredText("Forrest", 400.0F, 212.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 400.0F, 184.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[7] != 0) {
                    GameAssets.font16.drawCenteredText("Cliff-Waterfall", 400.0F, 132.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 400.0F, 104.0F - tournamentScroll);
                }
                if (GameSettings.stageStars[8] != 0) {
                    GameAssets.font16.drawCenteredText("Random", 400.0F, 52.0F - tournamentScroll);
                    GameAssets.font16.drawCenteredText("tournament", 400.0F, 24.0F - tournamentScroll);
                }
                GameAssets.font16.flush();
                break;
            default:
                break;
        }
    }

    /**
     * While the panel is open the gear turns 0.25 per call. Once the panel is closed it winds back
     * 2 per call, clamped at 0, so from 50 it settles after 25 frames.
     */
    private float updateSettingsRotation() {
        if (menuPage == 1) {
            settingsRotation += 0.25F;
        } else if (settingsRotation != 0.0F) {
            settingsRotation -= 2.0F;
            if (settingsRotation < 0.0F) {
                settingsRotation = 0.0F;
            }
        }
        return settingsRotation;
    }

    /**
     * Builds a cancelable dialog whose message is a centred TextView instead of setMessage.
     * Callers post it through activity.runOnUiThread because Android dialogs must be built on the
     * UI thread.
     */
    private void showInfoDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setPositiveButton("Close", null);
        TextView view = new TextView(activity);
        // The leading newline puts a blank line between the title and the text.
        view.setText("\n" + message);
        view.setGravity(Gravity.CENTER);
        builder.setView(view);
        builder.show();
    }

    /**
     * Advances every particle and swaps each finished one for a new one, keeping the pool at
     * particleCount.
     */
    private void updateParticles(float deltaTime) {
        for (int index = 0; index < particles.size(); index++) {
            particles.get(index).update(deltaTime);
            if (particles.get(index).finished) {
                // Removing at index shifts the later particles down before the replacement is
                // appended. The particle that moves into this index is therefore not updated until
                // the next frame, while the new one is updated in this same pass when the loop
                // reaches the end.
                particles.remove(index);
                particles.add(new Particle(randGenerator));
            }
        }
    }

    /**
     * Unlocks later tournaments from earlier wins and the unlocked-character count. In stageStars,
     * 0 means locked and 3 means won; an unlock writes 1 through GameSettings.setStageStars. The
     * pairs are 0→1 and 3→4 with 16 characters, 1→2 and 4→5 with 24, then 5→6 and 6→7 with no
     * count. Since 1 is not 3, a tournament unlocked here cannot unlock the next one in the same
     * call.
     */
    private void unlockTournaments(int count) {
        if (GameSettings.stageStars[1] == 0 && GameSettings.stageStars[0] == 3 && count >= 16) {
            GameSettings.setStageStars(1, 1);
        }
        if (GameSettings.stageStars[2] == 0 && GameSettings.stageStars[1] == 3 && count >= 24) {
            GameSettings.setStageStars(2, 1);
        }
        if (GameSettings.stageStars[4] == 0 && GameSettings.stageStars[3] == 3 && count >= 16) {
            GameSettings.setStageStars(4, 1);
        }
        if (GameSettings.stageStars[5] == 0 && GameSettings.stageStars[4] == 3 && count >= 24) {
            GameSettings.setStageStars(5, 1);
        }
        if (GameSettings.stageStars[6] == 0 && GameSettings.stageStars[5] == 3) {
            GameSettings.setStageStars(6, 1);
        }
        if (GameSettings.stageStars[7] == 0 && GameSettings.stageStars[6] == 3) {
            GameSettings.setStageStars(7, 1);
        }
    }

    /**
     * Touch handling for the main menu (state 1). Events are taken and cleared at once, and each
     * type 1 event is scaled to game space and tested in priority order. The first hit acts and
     * returns, discarding the rest of this frame's events. The gear is tested first so it works
     * whether the panel is open or closed; while the panel is open, only panel controls respond
     * and other taps close it.
     */
    private void handleMainTouch() {
        // get new touch presses
        List<TouchEvent> events = game.getGraphics().getTouchEvents();

        // empty recent touch presses
        game.getGraphics().clearTouchEvents();

        int len = events.size();
        for (int index = 0; index < len; index++) {
            TouchEvent event = events.get(index);

            if (event.type == 1) {
                // convert touch point to game coordinates instead of real screen
                touch.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touch);

                if (OverlapTester.pointInCircle(settingsButton, touch)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    if (menuPage == 0) {
                        menuPage = 1;
                    } else if (menuPage == 1) {
                        menuPage = 0;
                    }
                    return;
                }
                if (menuPage == 1) {
                    if (OverlapTester.pointInCircle(sfxButton, touch)) {
                        GameSettings.cycleSfxVolume();
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        return;
                    }
                    if (OverlapTester.pointInCircle(musicButton, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        GameSettings.cycleMusicVolume();
                        // Volume 0 stops the music. Any other value sets the player to
                        // 1/musicVolume, for example 3 gives 0.333, and restarts playback if an
                        // earlier mute had stopped it.
                        if (GameSettings.musicVolume == 0.0F) {
                            GameAssets.music.stop();
                        } else {
                            GameAssets.music.setVolume(1.0F / GameSettings.musicVolume);
                            if (!GameAssets.music.isPlaying()) {
                                GameAssets.music.play();
                            }
                        }
                        return;
                    }
                    if (OverlapTester.pointInCircle(vfxButton, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        GameSettings.toggleVfx(activity);
                        return;
                    }
                    if (OverlapTester.pointInCircle(controlsButton, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        creditsBox = !creditsBox;
                        return;
                    }
                    if (OverlapTester.pointInCircle(savesButton, touch)) {
                        // The click sound plays only when signed in, but the saves request goes to
                        // the activity either way.
                        if (!activity.signedOut) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                        }
                        activity.onShowSavesClicked();
                        return;
                    }
                    // While the style chooser is open, a tap in either half picks that layout,
                    // saves it with saveButtonSet, and closes both the chooser and the panel. A
                    // tap outside the chooser closes both without saving.
                    if (creditsBox) {
                        if (OverlapTester.pointInCircle(editButton, touch)) {
                            game.setScreen(new ControlsScreen(game));
                            return;
                        }
                        if (OverlapTester.hitsBounds(originalStyleBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            GameSettings.buttonLayout = 0;
                            creditsBox = false;
                            menuPage = 0;
                            GameSettings.saveButtonSet();
                            return;
                        }
                        if (OverlapTester.hitsBounds(gamepadStyleBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            GameSettings.buttonLayout = 1;
                            creditsBox = false;
                            menuPage = 0;
                            GameSettings.saveButtonSet();
                            return;
                        }
                        if (!OverlapTester.hitsBounds(stylePanelBounds, touch)) {
                            creditsBox = false;
                            menuPage = 0;
                            return;
                        }
                    } else if (!OverlapTester.hitsBounds(settingsPanelBounds, touch)) {
                        // With the chooser closed, a tap outside the panel closes it; taps inside
                        // the panel that hit no control are ignored.
                        menuPage = 0;
                        return;
                    }
                } else {
                    // The credits message is built on the UI thread when the runnable runs, from
                    // creditLines as they are at that moment.
                    if (OverlapTester.hitsBounds(creditsBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        Runnable showCredits = new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder message = new StringBuilder();
                                // The loop starts at 1, so the first line of credits.txt is not
                                // shown.
                                for (int line = 1; line < creditLines.size(); line++) {
                                    message.append(creditLines.get(line));
                                    message.append("\n");
                                }
                                showDialog("Credits", message.toString(), false);
                            }
                        };
                        activity.runOnUiThread(showCredits);
                        return;
                    }
                    if (OverlapTester.hitsBounds(signInBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        if (activity.signedOut) {
                            activity.onSignInButtonClicked();
                        } else {
                            activity.onSignOutButtonClicked();
                        }
                        return;
                    }
                    if (OverlapTester.hitsBounds(achievementsBounds, touch)) {
                        if (!activity.signedOut) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                        }
                        activity.onShowAchievementsRequested();
                        return;
                    }
                    if (OverlapTester.hitsBounds(leaderboardsBounds, touch)) {
                        if (!activity.signedOut) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                        }
                        activity.onShowLeaderboardsRequested();
                        return;
                    }
                    // Play stops the menu music before switching to CharacterSelectScreen.
                    if (OverlapTester.hitsBounds(playBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        if (GameAssets.music.isPlaying()) {
                            GameAssets.music.stop();
                        }
                        game.setScreen(new CharacterSelectScreen(game));
                        return;
                    }
                    // Resets the fade and the title slides so state 3 animates in from its start
                    // values.
                    if (OverlapTester.hitsBounds(singlePlayerBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        introAlpha = 0.0F;
                        survivalTitleX = 176;
                        normalTitleX = 304;
                        screenState = 3;
                        return;
                    }
                }
            } else if (event.type == 0) {
                touch.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touch);

                // user lifting a finger outside the mode panel
                if (!OverlapTester.hitsBounds(modePanelBounds, touch)) {
                    selectedTournament = -1;
                }
            }
        }
    }

    /**
     * Touch handling for state 2. With helpPage 0, taps on the gear and on the lower Team and
     * Single areas only play the click sound. Any other helpPage mirrors handleMainTouch, adds a
     * check on helpBounds, and sends singlePlayerBounds to state 3.
     */
    private void handleHelpTouch() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();
        int len = events.size();
        for (int index = 0; index < len; index++) {
            TouchEvent event = events.get(index);

            if (event.type == 1) {
                touch.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touch);

                // None of these taps returns or changes any state; they only play the click sound.
                if (helpPage == 0) {
                    if (OverlapTester.pointInCircle(settingsButton, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                    }
                    if (OverlapTester.hitsBounds(lowerTeamBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                    }
                    if (OverlapTester.hitsBounds(lowerSingleBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                    }
                } else {
                    if (OverlapTester.pointInCircle(settingsButton, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        if (menuPage == 0) {
                            menuPage = 1;
                        } else if (menuPage == 1) {
                            menuPage = 0;
                        }
                        return;
                    }
                    if (menuPage == 1) {
                        if (OverlapTester.pointInCircle(sfxButton, touch)) {
                            GameSettings.cycleSfxVolume();
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            return;
                        }
                        if (OverlapTester.pointInCircle(musicButton, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            GameSettings.cycleMusicVolume();
                            if (GameSettings.musicVolume == 0.0F) {
                                GameAssets.music.stop();
                            } else {
                                GameAssets.music.setVolume(1.0F / GameSettings.musicVolume);
                                if (!GameAssets.music.isPlaying()) {
                                    GameAssets.music.play();
                                }
                            }
                            return;
                        }
                        if (OverlapTester.pointInCircle(vfxButton, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            GameSettings.toggleVfx(activity);
                            return;
                        }
                        if (OverlapTester.pointInCircle(controlsButton, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            creditsBox = !creditsBox;
                            return;
                        }
                        if (OverlapTester.pointInCircle(savesButton, touch)) {
                            if (!activity.signedOut) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                            }
                            activity.onShowSavesClicked();
                            return;
                        }
                        if (creditsBox) {
                            if (OverlapTester.pointInCircle(editButton, touch)) {
                                game.setScreen(new ControlsScreen(game));
                                return;
                            }
                            if (OverlapTester.hitsBounds(originalStyleBounds, touch)) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                                GameSettings.buttonLayout = 0;
                                creditsBox = false;
                                menuPage = 0;
                                GameSettings.saveButtonSet();
                                return;
                            }
                            if (OverlapTester.hitsBounds(gamepadStyleBounds, touch)) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                                GameSettings.buttonLayout = 1;
                                creditsBox = false;
                                menuPage = 0;
                                GameSettings.saveButtonSet();
                                return;
                            }
                            if (!OverlapTester.hitsBounds(stylePanelBounds, touch)) {
                                creditsBox = false;
                                menuPage = 0;
                                return;
                            }
                        } else if (!OverlapTester.hitsBounds(settingsPanelBounds, touch)) {
                            menuPage = 0;
                            return;
                        }
                    } else {
                        if (OverlapTester.hitsBounds(creditsBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            Runnable showCredits = new Runnable() {
                                @Override
                                public void run() {
                                    StringBuilder message = new StringBuilder();
                                    for (int line = 1; line < creditLines.size(); line++) {
                                        message.append(creditLines.get(line));
                                        message.append("\n");
                                    }
                                    showDialog("Credits", message.toString(), false);
                                }
                            };
                            activity.runOnUiThread(showCredits);
                            return;
                        }
                        if (OverlapTester.hitsBounds(signInBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            if (activity.signedOut) {
                                activity.onSignInButtonClicked();
                            } else {
                                activity.onSignOutButtonClicked();
                            }
                            return;
                        }
                        if (OverlapTester.hitsBounds(achievementsBounds, touch)) {
                            if (!activity.signedOut) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                            }
                            activity.onShowAchievementsRequested();
                            return;
                        }
                        if (OverlapTester.hitsBounds(leaderboardsBounds, touch)) {
                            if (!activity.signedOut) {
                                GameAssets.setSoundVolume(GameAssets.clickSound);
                            }
                            activity.onShowLeaderboardsRequested();
                            return;
                        }
                        if (OverlapTester.hitsBounds(playBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            if (GameAssets.music.isPlaying()) {
                                GameAssets.music.stop();
                            }
                            game.setScreen(new CharacterSelectScreen(game));
                            return;
                        }
                        if (OverlapTester.hitsBounds(helpBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            screenState = 2;
                            return;
                        }
                        // Unlike handleMainTouch, this keeps introAlpha and the title positions at
                        // their current values.
                        if (OverlapTester.hitsBounds(singlePlayerBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            screenState = 3;
                            return;
                        }
                    }
                }
            } else if (event.type == 0) {
                touch.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touch);
                if (!OverlapTester.hitsBounds(modePanelBounds, touch)) {
                    selectedTournament = -1;
                }
            }
        }
    }

    /**
     * Runs the daily login bonus (state 4) each update, in this order: advance the streak once per
     * new day, play the stamp sound when the stamp has landed, grant coins once the panel is fully
     * open, start closing on a tap, and leave for state 3 once closed. render animates the panel
     * through moveDayRect and updateRewardWidth, and this method watches those values.
     */
    private void handleDayTouch() {
        // first visit of a new day: advance the login streak
        if (!DateUtils.isToday(GameSettings.lastDate) && !activity.calendar.before(GameSettings.lastDate)
                && !loginChecked) {
            // If the last visit was yesterday, that is, lastDate plus 86,400,000 ms (one day)
            // falls today, the streak grows; any longer gap restarts it at 1.
            if (DateUtils.isToday(GameSettings.lastDate + 86400000L)) {
                GameSettings.dailyBonus++;
            } else {
                GameSettings.dailyBonus = 1;
            }
            // The streak is capped at 5, so every day after the fifth in a row pays day5Reward,
            // matching the "Day 5+" label. Trace: 4 becomes 5, and the next day 5 becomes 6, which
            // is set back to 5.
            if (GameSettings.dailyBonus >= 6) {
                GameSettings.dailyBonus = 5;
            }
            activity.calendar = java.util.Calendar.getInstance();
            // Stores now as the last visit and saves it, so reopening the menu later today does
            // not route to state 4 again.
            GameSettings.lastDate = activity.calendar.getTimeInMillis();
            GameSettings.saveDailyBonus();
            // Stops this block from running on later frames and lets the award below go ahead.
            loginChecked = true;
            GameAssets.setSoundVolume(GameAssets.menuOpenSound);
        }
        // rewardHeight reaches 0 through moveDayRect in render; the flag keeps the stamp sound to
        // one play.
        if (rewardHeight == 0 && !rewardSoundPlayed) {
            GameAssets.setSoundVolume(GameAssets.stampSound);
            rewardSoundPlayed = true;
        }
        // Coins are granted when the opening panel reaches full size (rewardWidth 0). The grant
        // happens once, because dailyBonusGiven is set first, and only in the instance that
        // advanced the streak. A streak of 1 to 5 picks day1Reward to day5Reward.
        if (!GameSettings.dailyBonusGiven && rewardWidth == 0 && loginChecked) {
            GameSettings.dailyBonusGiven = true;
            int streak = GameSettings.dailyBonus;
            if (streak == 1) {
                GameSettings.addCoins(GameSettings.day1Reward);
            } else if (streak == 2) {
                GameSettings.addCoins(GameSettings.day2Reward);
            } else if (streak == 3) {
                GameSettings.addCoins(GameSettings.day3Reward);
            } else if (streak == 4) {
                GameSettings.addCoins(GameSettings.day4Reward);
            } else if (streak == 5) {
                GameSettings.addCoins(GameSettings.day5Reward);
            }
            GameSettings.saveByMode(3);
        }
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();
        int len = events.size();
        for (int index = 0; index < len; index++) {
            // Taps before the grant are ignored. After it, any tap starts closing the panel and
            // plays the close sound.
            if (events.get(index).type == 1 && GameSettings.dailyBonusGiven) {
                rewardOut = true;
                GameAssets.setSoundVolume(GameAssets.menuCloseSound);
            }
        }
        // Closing has finished when updateRewardWidth has brought the width back to 100 and
        // cleared rewardOut; the mode menu then fades in from 0.
        if (rewardWidth == 100 && !rewardOut) {
            screenState = 3;
            introAlpha = 0.0F;
        }
    }

    /**
     * Touch handling for mode selection (state 3). It first announces a newly earned tournament
     * unlock, then processes the events. Type 1 events press titles and buttons or drive the
     * settings panel. Type 0 events choose team or single and open, switch or close the mode
     * panels through selectedTournament. A type 1 hit that starts a game passes the current
     * teamMode, so the team or single choice comes from an earlier type 0 event.
     */
    private void handleModeTouch() {
        // The dialog goes to the UI thread, and the flag is cleared and the unlock saved right
        // away, so the unlock is announced once.
        if (justAvailable) {
            Runnable showUnlocked = new Runnable() {
                @Override
                public void run() {
                    showInfoDialog("Tournaments Unlocked", "Congratulations!!\nYou have unlocked tournament mode");
                }
            };
            activity.runOnUiThread(showUnlocked);
            justAvailable = false;
            GameSettings.unlockTournament();
        }
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();
        int len = events.size();
        for (int index = 0; index < len; index++) {
            TouchEvent event = events.get(index);

            if (event.type == 1) {
                touch.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touch);
                // With no panel open, the slide values restart so the next panel's labels and
                // title animate from the start.
                if (selectedTournament == -1) {
                    modeShift = 0;
                    labelOffset = 36;
                }
                if (OverlapTester.pointInCircle(settingsButton, touch)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    if (menuPage == 0) {
                        menuPage = 1;
                    } else if (menuPage == 1) {
                        menuPage = 0;
                    }
                    return;
                }
                // Panel closed: the menu controls below apply. An event that misses them continues
                // to the next event instead of reaching the settings-panel checks.
                if (menuPage != 1) {
                    if (OverlapTester.hitsBounds(creditsBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        Runnable showCredits = new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder message = new StringBuilder();
                                for (int line = 1; line < creditLines.size(); line++) {
                                    message.append(creditLines.get(line));
                                    message.append("\n");
                                }
                                showDialog("Credits", message.toString(), false);
                            }
                        };
                        activity.runOnUiThread(showCredits);
                        return;
                    }
                    if (OverlapTester.hitsBounds(signInBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        if (activity.signedOut) {
                            activity.onSignInButtonClicked();
                        } else {
                            activity.onSignOutButtonClicked();
                        }
                        return;
                    }
                    if (OverlapTester.hitsBounds(achievementsBounds, touch)) {
                        if (!activity.signedOut) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                        }
                        activity.onShowAchievementsRequested();
                        return;
                    }
                    if (OverlapTester.hitsBounds(leaderboardsBounds, touch)) {
                        if (!activity.signedOut) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                        }
                        activity.onShowLeaderboardsRequested();
                        return;
                    }
                    // The tournament title opens the picker (state 7) once tournament mode is
                    // available, or the locked dialog otherwise; the music is stopped in both
                    // cases.
                    if (OverlapTester.hitsBounds(backButtonBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        if (GameAssets.music.isPlaying()) {
                            GameAssets.music.stop();
                        }
                        if (GameSettings.tournamentAvailable) {
                            screenState = 7;
                        } else {
                            Runnable showLocked = new Runnable() {
                                @Override
                                public void run() {
                                    showInfoDialog("Locked", "To unlock tournament mode please unlock 8 or more characters");
                                }
                            };
                            activity.runOnUiThread(showLocked);
                        }
                        return;
                    }
                    // practice_title opens panel 4, unless panel 4 or 7 is already open; in those
                    // panels the same area holds the lower Team and Single buttons.
                    if (selectedTournament != 4 && selectedTournament != 7
                            && OverlapTester.hitsBounds(closeBounds, touch)) {
                        selectedTournament = 4;
                        return;
                    }
                    // Team and Single make the same call, and only teamMode tells them apart. The
                    // mode argument is 1 for panel 6, 0 for panel 7 and 2 for panel 4.
                    if (selectedTournament == 6) {
                        if (OverlapTester.hitsBounds(teamButtonBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            game.setScreen(new CharacterSelectScreen2(game, 1, teamMode));
                            return;
                        }
                        if (OverlapTester.hitsBounds(singleButtonBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            game.setScreen(new CharacterSelectScreen2(game, 1, teamMode));
                            return;
                        }
                    } else if (selectedTournament == 7) {
                        if (OverlapTester.hitsBounds(lowerTeamBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            game.setScreen(new CharacterSelectScreen2(game, 0, teamMode));
                            return;
                        }
                        if (OverlapTester.hitsBounds(lowerSingleBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            game.setScreen(new CharacterSelectScreen2(game, 0, teamMode));
                            return;
                        }
                    } else if (selectedTournament == 4) {
                        if (OverlapTester.hitsBounds(lowerTeamBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            game.setScreen(new CharacterSelectScreen2(game, 2, teamMode));
                            return;
                        }
                        if (OverlapTester.hitsBounds(lowerSingleBounds, touch)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            game.setScreen(new CharacterSelectScreen2(game, 2, teamMode));
                            return;
                        }
                    }
                    // Skips the settings-panel checks below, which apply only while menuPage is 1.
                    continue;
                }
                // Settings panel open: the same controls and closing rules as in handleMainTouch.
                if (OverlapTester.pointInCircle(sfxButton, touch)) {
                    GameSettings.cycleSfxVolume();
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    return;
                }
                if (OverlapTester.pointInCircle(musicButton, touch)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    GameSettings.cycleMusicVolume();
                    if (GameSettings.musicVolume == 0.0F) {
                        GameAssets.music.stop();
                    } else {
                        GameAssets.music.setVolume(1.0F / GameSettings.musicVolume);
                        if (!GameAssets.music.isPlaying()) {
                            GameAssets.music.play();
                        }
                    }
                    return;
                }
                if (OverlapTester.pointInCircle(vfxButton, touch)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    GameSettings.toggleVfx(activity);
                    return;
                }
                if (OverlapTester.pointInCircle(controlsButton, touch)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    creditsBox = !creditsBox;
                    return;
                }
                if (OverlapTester.pointInCircle(savesButton, touch)) {
                    if (!activity.signedOut) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                    }
                    activity.onShowSavesClicked();
                    return;
                }
                if (creditsBox) {
                    if (OverlapTester.pointInCircle(editButton, touch)) {
                        game.setScreen(new ControlsScreen(game));
                        return;
                    }
                    if (OverlapTester.hitsBounds(originalStyleBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        GameSettings.buttonLayout = 0;
                        creditsBox = false;
                        menuPage = 0;
                        GameSettings.saveButtonSet();
                        return;
                    }
                    if (OverlapTester.hitsBounds(gamepadStyleBounds, touch)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        GameSettings.buttonLayout = 1;
                        creditsBox = false;
                        menuPage = 0;
                        GameSettings.saveButtonSet();
                        return;
                    }
                    if (!OverlapTester.hitsBounds(stylePanelBounds, touch)) {
                        creditsBox = false;
                        menuPage = 0;
                        return;
                    }
                } else if (!OverlapTester.hitsBounds(settingsPanelBounds, touch)) {
                    menuPage = 0;
                    return;
                }
            } else if (event.type == 0) {
                touch.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touch);
                // Type 0 events act on the mode panels only while the settings panel is closed.
                // Each hit returns; a miss falls through to the outside-panel test at the end.
                if (menuPage == 0) {
                    // Panel 6 has its own Team and Single buttons at y 97–152. Here closeBounds
                    // only restarts the slides, and the survival_title area closes the panel.
                    if (selectedTournament == 6) {
                        if (OverlapTester.hitsBounds(teamButtonBounds, touch)) {
                            teamMode = true;
                            return;
                        }
                        if (OverlapTester.hitsBounds(singleButtonBounds, touch)) {
                            teamMode = false;
                            return;
                        }
                        if (OverlapTester.hitsBounds(closeBounds, touch)) {
                            modeShift = 0;
                            labelOffset = 36;
                            return;
                        }
                        if (OverlapTester.hitsBounds(playButtonBounds, touch)) {
                            selectedTournament = -1;
                            return;
                        }
                    } else if (selectedTournament == 7) {
                        // Panel 7: the lower buttons set teamMode, the survival_title area
                        // switches to panel 6, and the normal_match_title area closes the panel.
                        if (OverlapTester.hitsBounds(lowerTeamBounds, touch)) {
                            teamMode = true;
                            return;
                        }
                        if (OverlapTester.hitsBounds(lowerSingleBounds, touch)) {
                            teamMode = false;
                            return;
                        }
                        if (OverlapTester.hitsBounds(playButtonBounds, touch)) {
                            selectedTournament = 6;
                            modeShift = 0;
                            labelOffset = 36;
                            return;
                        }
                        if (OverlapTester.hitsBounds(backToMenuBounds, touch)) {
                            selectedTournament = -1;
                            return;
                        }
                    } else if (selectedTournament == 4) {
                        // Panel 4 uses the same layout and transitions as panel 7.
                        if (OverlapTester.hitsBounds(lowerTeamBounds, touch)) {
                            teamMode = true;
                            return;
                        }
                        if (OverlapTester.hitsBounds(lowerSingleBounds, touch)) {
                            teamMode = false;
                            return;
                        }
                        if (OverlapTester.hitsBounds(playButtonBounds, touch)) {
                            selectedTournament = 6;
                            modeShift = 0;
                            labelOffset = 36;
                            return;
                        }
                        if (OverlapTester.hitsBounds(backToMenuBounds, touch)) {
                            selectedTournament = -1;
                            return;
                        }
                    } else {
                        // No panel open: the survival_title area opens panel 6 and the
                        // normal_match_title area opens panel 7, both restarting the slides.
                        // practice_title only restarts the slides here, because the type 1 event
                        // on the same area opens panel 4.
                        if (OverlapTester.hitsBounds(playButtonBounds, touch)) {
                            selectedTournament = 6;
                            modeShift = 0;
                            labelOffset = 36;
                            return;
                        }
                        if (OverlapTester.hitsBounds(backToMenuBounds, touch)) {
                            selectedTournament = 7;
                            modeShift = 0;
                            labelOffset = 36;
                            return;
                        }
                        if (OverlapTester.hitsBounds(closeBounds, touch)) {
                            modeShift = 0;
                            labelOffset = 36;
                            return;
                        }
                    }
                }
                // A type 0 event outside the mode panel area closes whichever panel is open.
                if (!OverlapTester.hitsBounds(modePanelBounds, touch)) {
                    selectedTournament = -1;
                }
            }
        }
    }

    /**
     * Handles the tutorial prompt (state 6). A Yes or No tap records the answer and starts closing
     * the panel; once updateMenuPanel reports the panel closed, the answer is acted on.
     */
    private void handleTutorialTouch() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();
        int len = events.size();
        for (int index = 0; index < len; index++) {
            // Stops if the event list now has fewer entries than were counted.
            if (index > events.size() - 1) {
                return;
            }
            TouchEvent event = events.get(index);
            touch.set(event.x, event.y);
            activity.screenScaler.scaleTouch(touch);
            if (event.type == 1) {
                if (OverlapTester.hitsBounds(tutorialYesBounds, touch)) {
                    GameAssets.setSoundVolume(GameAssets.menuCloseSound);
                    // Both answers start the close animation; the last hit in the batch decides
                    // tutorialAccepted.
                    tournamentStarting = true;
                    tutorialAccepted = true;
                }
                if (OverlapTester.hitsBounds(tutorialNoBounds, touch)) {
                    GameAssets.setSoundVolume(GameAssets.menuCloseSound);
                    tournamentStarting = true;
                    tutorialAccepted = false;
                }
            }
        }
        // the panel has finished closing
        if (!menuOpen && !tournamentStarting) {
            // Yes: the music is stopped when sound is enabled, and CharacterSelectScreen opens
            // with the activity. firstTime is left set on this path.
            if (tutorialAccepted) {
                if (GameSettings.soundEnabled) {
                    GameAssets.music.stop();
                }
                game.setScreen(new CharacterSelectScreen(activity));
            } else {
                // No: goes to the daily bonus on a new day, otherwise to mode selection with a
                // fresh fade, and records that the prompt has been seen.
                if (!DateUtils.isToday(GameSettings.lastDate)
                        && !activity.calendar.before(GameSettings.lastDate)) {
                    screenState = 4;
                } else {
                    screenState = 3;
                    introAlpha = 0.0F;
                }
                GameSettings.firstTime = false;
                GameSettings.saveFirstTime();
            }
        }
    }

    /**
     * Intro touch handling (state 0). A tap while the title is still sliding snaps it into place.
     * A later tap leaves the intro for the tutorial prompt on first run, the daily bonus on a new
     * day, or the main menu otherwise.
     */
    private void handleIntroTouch() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();
        int len = events.size();
        for (int index = 0; index < len; index++) {
            if (index > events.size() - 1) {
                return;
            }
            TouchEvent event = events.get(index);
            touch.set(event.x, event.y);
            activity.screenScaler.scaleTouch(touch);
            if (event.type == 1) {
                if (introTitleY != introTitleTarget) {
                    introTitleY = introTitleTarget;
                } else {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    // First run opens the tutorial panel. menuOpen is set so handleTutorialTouch
                    // waits for the panel to open and then close.
                    if (GameSettings.firstTime) {
                        screenState = 6;
                        menuOpen = true;
                        GameAssets.setSoundVolume(GameAssets.menuOpenSound);
                    } else if (!DateUtils.isToday(GameSettings.lastDate)
                            && !activity.calendar.before(GameSettings.lastDate)) {
                        screenState = 4;
                    } else {
                        screenState = 1;
                        introAlpha = 0.0F;
                        survivalTitleX = 176.0F;
                        normalTitleX = 304.0F;
                    }
                }
            }
        }
    }

    /**
     * Tournament picker touch handling (state 7). Each type 1 tap is tested against the nine fixed
     * box areas, and the matching dialog is posted to the UI thread.
     */
    private void handleTournamentPickTouch() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();
        int len = events.size();
        for (int index = 0; index < len; index++) {
            if (index > events.size() - 1) {
                return;
            }
            TouchEvent event = events.get(index);
            touch.set(event.x, event.y);
            activity.screenScaler.scaleTouch(touch);
            if (event.type == 1) {
                for (int box = 0; box < tournamentBoxBounds.length; box++) {
                    if (OverlapTester.hitsBounds(tournamentBoxBounds[box], touch)) {
                        Runnable runnable;
                        // A locked box shows the requirement text stored for its index.
                        if (GameSettings.stageStars[box] == 0) {
                            final int boxIndex = box;
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    showInfoDialog("Tournament locked", unlockedMessages[boxIndex]);
                                }
                            };
                        } else {
                            // A won box (3) gets WonTournamentDialog, and any other unlocked value
                            // gets TournamentDialog. Here this is the MenuScreen, since no
                            // anonymous class encloses this line.
                            runnable = GameSettings.stageStars[box] == 3
                                    ? new WonTournamentDialog(this, box) : new TournamentDialog(this, box);
                        }
                        activity.runOnUiThread(runnable);
                    }
                }
            }
        }
    }

    /**
     * Steps the picker animation every 0.01 s on its own timer. Opening raises titleOffsetY to 13
     * first, then moves titleOffsetX to 86 and tournamentScroll from 300 to 0 together, in 60
     * steps. Closing brings titleOffsetX back to 0 first, then lowers titleOffsetY and raises
     * tournamentScroll together.
     */
    private void slideTournamentBoxes(float deltaTime, boolean opening) {
        scrollTimer += deltaTime;
        if (scrollTimer >= 0.01) {
            scrollTimer = 0.0F;
            if (opening) {
                if (titleOffsetY < 13.0F) {
                    titleOffsetY += 1.0F;
                } else {
                    // Because X moves by 2 from 0, the < test stops it at 86, one step past 85;
                    // the closing branch steps the same 86 back to 0.
                    if (titleOffsetX < 85.0F) {
                        titleOffsetX += 2.0F;
                    }
                    // 300 is a multiple of 5, so the scroll lands exactly on 0 and back on 300.
                    if (tournamentScroll > 0.0F) {
                        tournamentScroll -= 5.0F;
                    }
                }
            } else {
                if (titleOffsetX > 0.0F) {
                    titleOffsetX -= 2.0F;
                } else {
                    if (titleOffsetY > 0.0F) {
                        titleOffsetY -= 1.0F;
                    }
                    if (tournamentScroll < 300.0F) {
                        tournamentScroll += 5.0F;
                    }
                }
            }
        }
    }

    /**
     * Counts the characters in the database that are not locked, skipping the last
     * buttonRegions.length rows of the query. With 30 rows and a 10-entry buttonRegions, for
     * example, rows 0–19 are checked. With fewer rows than entries, the loop does not run.
     */
    private int countUnlockedCharacters() {
        Cursor cursor = activity.characterDatabase.queryAll();
        int last = cursor.getCount() - GameAssets.buttonRegions.length;
        int count = cursor.getCount();
        int unlocked = 0;
        // An empty result closes the cursor and reports 0 before any move.
        if (count == 0) {
            cursor.close();
            return 0;
        }
        cursor.moveToFirst();
        while (cursor.getPosition() < last) {
            // Column 2 must hold an integer string; a non-numeric value makes parseInt throw out
            // of this method, and so out of the constructor.
            if (!isLocked(cursor.getString(1), Integer.parseInt(cursor.getString(2)))) {
                unlocked++;
            }
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        return unlocked;
    }

    /**
     * A character counts as locked when its name is null or its value is 0.
     */
    private boolean isLocked(String name, int value) {
        return name == null || value == 0;
    }

    /**
     * Draws the introBandsFull frame chosen by elapsedTime over the whole 480x320 game area, in
     * its own batch on the introBackground texture, before render begins the menu batch.
     */
    private void drawBackground() {
        TextureRegion frame = GameAssets.introBandsFull.getKeyFrame(elapsedTime);
        activity.fpsCounter.beginBatch(GameAssets.introBackground);
        activity.fpsCounter.drawRegion(240.0F, 160.0F, 480.0F, 320.0F, frame);
        activity.fpsCounter.endBatch();
    }

    /**
     * Draws each particle from the menu batch as a rotated introStars frame. Its speed field gives
     * both width and height, distanceTravelled gives the angle, and currentLevel picks the frame.
     */
    private void drawParticles() {
        if (particles.size() > 0) {
            for (int index = 0; index < particles.size(); index++) {
                activity.fpsCounter.drawRotatedSprite(particles.get(index).position.x, particles.get(index).position.y,
                        particles.get(index).speed, particles.get(index).speed, particles.get(index).distanceTravelled,
                        GameAssets.introStars.getFrame(particles.get(index).currentLevel));
            }
        }
    }

    /**
     * Appends each line of the asset to creditLines. The do-while also appends the null that
     * readLine returns at end of file, and the removal below drops it. If open or read throws an
     * IOException, lines already read stay in the list and the removal is skipped.
     */
    public void loadCredits(AssetOpener fileIO, String fileName) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(fileIO.open(fileName)));
            do {
                creditLines.add(reader.readLine());
            } while (creditLines.get(creditLines.size() - 1) != null);
            // drop the end-of-file marker
            creditLines.remove(creditLines.size() - 1);
        } catch (IOException | NumberFormatException e) {
            // credits stay incomplete
        } finally {
            // The reader is closed whether or not reading failed; a failure while closing is
            // ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }

    /**
     * Shows a cancelable AlertDialog with the given title and message, adding a Close button only
     * when closeButton is true. With false, as for the credits, the dialog has no button and is
     * dismissed with the back key. It must run on the UI thread.
     */
    public void showDialog(String title, String message, boolean closeButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        if (closeButton) {
            builder.setPositiveButton("Close", null);
        }
        builder.show();
    }

    /**
     * Back key handling. In states 2 and 3 it closes the innermost overlay first (style chooser,
     * then settings panel, then mode panel), and otherwise returns to the main menu. State 5
     * returns to mode selection and state 0 asks to exit. Any other state steps to screenState -
     * 1, for example 1 to 0 and 4 to 3.
     */
    @Override
    public void backPressed() {
        GameAssets.setSoundVolume(GameAssets.backClickSound);
        int state = screenState;
        if (state != 3 && state != 2) {
            if (state == 5) {
                survivalTitleX = 176.0F;
                normalTitleX = 304.0F;
                screenState = 3;
            } else if (state <= 0) {
                // The confirmation is built on the UI thread and cannot be dismissed with back.
                // Yes finishes the activity and No cancels the dialog.
                Runnable confirmExit = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Are you sure you want to exit?").setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.finish();
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        builder.create().show();
                    }
                };
                activity.runOnUiThread(confirmExit);
            } else {
                screenState = state - 1;
            }
        } else if (creditsBox) {
            creditsBox = false;
        } else if (menuPage == 1) {
            menuPage = 0;
        } else if (selectedTournament != -1) {
            selectedTournament = -1;
        } else {
            // Resets the title slide start points so the main menu animates in again.
            survivalTitleX = 176.0F;
            normalTitleX = 304.0F;
            screenState = 1;
        }
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    /**
     * Draws one frame: clears, starts the screen scaler and draws the background in its own batch.
     * It then enables alpha blending and draws the particles and the current state's sprites in a
     * single batch on layerHandler.texture, followed by the text layer. Several of these draw
     * calls also advance animations, so render moves the state forward as well as showing it.
     */
    @Override
    public void render(float deltaTime) {
        GL10 gl = glSource.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        activity.screenScaler.begin();
        drawBackground();
        // Blending is turned on after the background and off at the end, so only the menu layer
        // and the text are alpha-blended.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        if (screenState >= 0) {
            activity.fpsCounter.beginBatch(activity.layerHandler.texture);
        }
        drawParticles();
        switch (screenState) {
            case 0:
                // Slide and fade run together until the title reaches its target. After that it
                // pulses instead, starting from whatever alpha the fade reached.
                if (introTitleTarget > introTitleY) {
                    gl.glColor4f(1.0F, 1.0F, 1.0F, fadeInAlpha(deltaTime, true));
                    activity.fpsCounter.drawRegion(240.0F, slideIntroTitle(deltaTime), 320.0F, 135.0F,
                            activity.layerHandler.getRegion("introtitle"));
                } else {
                    gl.glColor4f(1.0F, 1.0F, 1.0F, pulseIntroAlpha(deltaTime));
                    activity.fpsCounter.drawRegion(240.0F, introTitleY, 320.0F, 135.0F,
                            activity.layerHandler.getRegion("introtitle"));
                }
                // Resets the tint so later drawing in this frame is not faded.
                gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                break;
            case 1:
                activity.fpsCounter.drawRegion(430.0F, 290.0F, 100.0F, 24.0F, activity.layerHandler.getRegion("coin_bg"));
                // In state 1 these titles are centred on playBounds and singlePlayerBounds, so the
                // sprites and their hit areas stay aligned.
                activity.fpsCounter.drawRegion(slideTournaments(deltaTime),
                        playBounds.lowerLeft.y + playBounds.height / 2.0F, 109.0F, 55.0F,
                        activity.layerHandler.getRegion("help_title"));
                activity.fpsCounter.drawRegion(slideSurvivalTitle(deltaTime),
                        singlePlayerBounds.lowerLeft.y + singlePlayerBounds.height / 2.0F, 308.0F, 58.0F,
                        activity.layerHandler.getRegion("singleplayer_title"));
                drawSettingsButtons();
                break;
            case 2:
                // Nothing is drawn for state 2 while helpPage is 0.
                if (helpPage != 0) {
                    activity.fpsCounter.drawRegion(430.0F, 290.0F, 100.0F, 24.0F, activity.layerHandler.getRegion("coin_bg"));
                    activity.fpsCounter.drawRegion(slideTournaments(deltaTime), 248.0F, 286.0F, 55.0F,
                            activity.layerHandler.getRegion("help_title"));
                    activity.fpsCounter.drawRegion(slideSurvivalTitle(deltaTime), 160.0F, 206.0F, 58.0F,
                            activity.layerHandler.getRegion("survival_title"));
                    activity.fpsCounter.drawRegion(normalTitleX, 72.0F, 332.0F, 58.0F,
                            activity.layerHandler.getRegion("normal_match_title"));
                    drawSettingsButtons();
                }
                break;
            case 3:
                // The whole state 3 layer is tinted by the fade, which restarts whenever
                // introAlpha is reset to 0.
                gl.glColor4f(1.0F, 1.0F, 1.0F, fadeInAlpha(deltaTime, false));
                // Runs the picker animation in reverse, so after leaving state 7 the tournament
                // title slides back from its picker position.
                slideTournamentBoxes(deltaTime, false);
                activity.fpsCounter.drawRegion(430.0F, 290.0F, 100.0F, 24.0F, activity.layerHandler.getRegion("coin_bg"));
                // No panel open: all four titles are drawn, and the tournament title includes the
                // picker offsets. At titleOffsetX 86 and titleOffsetY 13 it sits at (154,283), and
                // it returns to (240,270).
                if (selectedTournament == -1) {
                    activity.fpsCounter.drawRegion(slideTournaments(deltaTime) - titleOffsetX, 320.0F - (50.0F - titleOffsetY),
                            286.0F, 55.0F, activity.layerHandler.getRegion("tournament_title"));
                    activity.fpsCounter.drawRegion(slideSurvivalTitle(deltaTime), 198.0F, 206.0F, 58.0F,
                            activity.layerHandler.getRegion("survival_title"));
                    activity.fpsCounter.drawRegion(normalTitleX, 126.0F, 332.0F, 58.0F,
                            activity.layerHandler.getRegion("normal_match_title"));
                    activity.fpsCounter.drawRegion(survivalTitleX, 54.0F, 206.0F, 55.0F,
                            activity.layerHandler.getRegion("practice_title"));
                } else if (selectedTournament == 6) {
                    activity.fpsCounter.drawRegion(slideTournaments(deltaTime), 270.0F, 286.0F, 55.0F,
                            activity.layerHandler.getRegion("tournament_title"));
                    // Panel 6 drops normal_match_title, leaving room for its Team and Single
                    // buttons at y 97–152.
                    activity.fpsCounter.drawRegion(slideSurvivalTitle(deltaTime), 198.0F, 206.0F, 58.0F,
                            activity.layerHandler.getRegion("survival_title"));
                    activity.fpsCounter.drawRegion(survivalTitleX, 54.0F, 206.0F, 55.0F,
                            activity.layerHandler.getRegion("practice_title"));
                } else if (selectedTournament == 7) {
                    activity.fpsCounter.drawRegion(slideTournaments(deltaTime), 270.0F, 286.0F, 55.0F,
                            activity.layerHandler.getRegion("tournament_title"));
                    // Panel 7 drops practice_title, whose area holds its lower buttons.
                    activity.fpsCounter.drawRegion(slideSurvivalTitle(deltaTime), 198.0F, 206.0F, 58.0F,
                            activity.layerHandler.getRegion("survival_title"));
                    activity.fpsCounter.drawRegion(normalTitleX, 126.0F, 332.0F, 58.0F,
                            activity.layerHandler.getRegion("normal_match_title"));
                } else if (selectedTournament == 4) {
                    activity.fpsCounter.drawRegion(slideTournaments(deltaTime), 270.0F, 286.0F, 55.0F,
                            activity.layerHandler.getRegion("tournament_title"));
                    activity.fpsCounter.drawRegion(slideSurvivalTitle(deltaTime), 198.0F, 206.0F, 58.0F,
                            activity.layerHandler.getRegion("survival_title"));
                    // Panel 4 lifts practice_title by modeShift, from y 54 to 126, uncovering the
                    // lower buttons.
                    activity.fpsCounter.drawRegion(survivalTitleX, updateModeScroll(deltaTime) + 54.0F, 206.0F, 55.0F,
                            activity.layerHandler.getRegion("practice_title"));
                }
                // A lock covers the tournament title until tournament mode is available.
                if (!GameSettings.tournamentAvailable) {
                    activity.fpsCounter.drawRegion(normalTitleX, 270.0F, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                drawSettingsButtons();
                break;
            case 4:
                gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // The full panel with day columns and stamps is drawn only between the grant and
                // the closing tap. Before and after that, only the growing or shrinking background
                // is drawn.
                if (GameSettings.dailyBonusGiven && !rewardOut) {
                    activity.fpsCounter.drawRegion(240.0F, 160.0F, 320.0F, 171.0F, activity.layerHandler.getRegion("menu_bg"));
                    activity.fpsCounter.drawRegion(122.0F, 159.0F, 52.0F, 68.0F, activity.layerHandler.getRegion("dailyreward"));
                    activity.fpsCounter.drawRegion(180.0F, 159.0F, 52.0F, 68.0F, activity.layerHandler.getRegion("dailyreward"));
                    activity.fpsCounter.drawRegion(238.0F, 159.0F, 52.0F, 68.0F, activity.layerHandler.getRegion("dailyreward"));
                    activity.fpsCounter.drawRegion(296.0F, 159.0F, 52.0F, 68.0F, activity.layerHandler.getRegion("dailyreward"));
                    activity.fpsCounter.drawRegion(354.0F, 159.0F, 52.0F, 68.0F, activity.layerHandler.getRegion("dailyreward"));
                    // Past days get a plain 25x25 stamp and the current day the animated one. For
                    // streak 3, stamps go at x 132 and 190 and the animated one at 248. Any streak
                    // outside 1–4 uses the day-5 layout.
                    int streak = GameSettings.dailyBonus;
                    float gotX;
                    if (streak == 1) {
                        gotX = 132.0F;
                    } else if (streak == 2) {
                        activity.fpsCounter.drawRegion(132.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        gotX = 190.0F;
                    } else if (streak == 3) {
                        activity.fpsCounter.drawRegion(132.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        activity.fpsCounter.drawRegion(190.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        gotX = 248.0F;
                    } else if (streak == 4) {
                        activity.fpsCounter.drawRegion(132.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        activity.fpsCounter.drawRegion(190.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        activity.fpsCounter.drawRegion(248.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        gotX = 306.0F;
                    } else {
                        activity.fpsCounter.drawRegion(132.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        activity.fpsCounter.drawRegion(190.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        activity.fpsCounter.drawRegion(248.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        activity.fpsCounter.drawRegion(306.0F, 172.0F, 25.0F, 25.0F, activity.layerHandler.getRegion("got"));
                        gotX = 364.0F;
                    }
                    // The stamp measures rewardHeight + 25 each way: 60 at the start and 25 once
                    // it has landed.
                    activity.fpsCounter.drawRegion(gotX, 172.0F, moveDayRect(deltaTime) + 25.0F, rewardHeight + 25,
                            activity.layerHandler.getRegion("got"));
                } else {
                    // The panel is 320 - rewardWidth wide and 171 - rewardWidth high; at
                    // rewardWidth 40 it is 280x131.
                    activity.fpsCounter.drawRegion(240.0F, 160.0F, 320.0F - updateRewardWidth(deltaTime), 171 - rewardWidth,
                            activity.layerHandler.getRegion("menu_bg"));
                }
                break;
            case 6:
                // The panel size steps here. The full-size branch applies once menuPanelX is 0 and
                // closing has not started.
                updateMenuPanel(deltaTime);
                if (menuPanelX == 0.0F && !tournamentStarting) {
                    activity.fpsCounter.drawRegion(240.0F, 160.0F, 180.0F, 100.0F, activity.layerHandler.getRegion("menu_bg"));
                } else {
                    activity.fpsCounter.drawRegion(240.0F, 160.0F, menuPanelX + 180.0F, menuPanelY + 100.0F,
                            activity.layerHandler.getRegion("menu_bg"));
                }
                break;
            case 7:
                // Opening animation. Boxes, locks and names share tournamentScroll, so they move
                // together.
                slideTournamentBoxes(deltaTime, true);
                activity.fpsCounter.drawRegion(240.0F - titleOffsetX, 320.0F - (50.0F - titleOffsetY), 286.0F, 54.0F,
                        activity.layerHandler.getRegion("tournament_title"));
                // Each box is drawn at the centre of its tournamentBoxBounds entry, lowered by the
                // scroll offset.
                activity.fpsCounter.drawRegion(80.0F, 210.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[0]);
                activity.fpsCounter.drawRegion(80.0F, 130.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[1]);
                activity.fpsCounter.drawRegion(80.0F, 50.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[2]);
                activity.fpsCounter.drawRegion(240.0F, 210.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[3]);
                activity.fpsCounter.drawRegion(240.0F, 130.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[4]);
                activity.fpsCounter.drawRegion(240.0F, 50.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[5]);
                activity.fpsCounter.drawRegion(400.0F, 210.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[6]);
                activity.fpsCounter.drawRegion(400.0F, 130.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[7]);
                activity.fpsCounter.drawRegion(400.0F, 50.0F - tournamentScroll, 130.0F, 70.0F, GameAssets.buttonRegions[0]);
                // A lock marks each box whose stageStars entry is 0, the same test the picker uses
                // to show the locked message.
                if (GameSettings.stageStars[0] == 0) {
                    activity.fpsCounter.drawRegion(80.0F, 210.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[1] == 0) {
                    activity.fpsCounter.drawRegion(80.0F, 130.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[2] == 0) {
                    activity.fpsCounter.drawRegion(80.0F, 50.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[3] == 0) {
                    activity.fpsCounter.drawRegion(240.0F, 210.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[4] == 0) {
                    activity.fpsCounter.drawRegion(240.0F, 130.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[5] == 0) {
                    activity.fpsCounter.drawRegion(240.0F, 50.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[6] == 0) {
                    activity.fpsCounter.drawRegion(400.0F, 210.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[7] == 0) {
                    activity.fpsCounter.drawRegion(400.0F, 130.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                if (GameSettings.stageStars[8] == 0) {
                    activity.fpsCounter.drawRegion(400.0F, 50.0F - tournamentScroll, 20.0F, 38.0F, activity.layerHandler.getRegion("lock"));
                }
                break;
            default:
                break;
        }
        if (screenState >= 0) {
            activity.fpsCounter.endBatch();
        }
        // Text is drawn after endBatch, and each font flushes its own batch.
        drawTexts(deltaTime);
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose() {}

    // engine update
    @Override
    public void update(float deltaTime) {
        // Restarts the menu music through GameAssets.startMusic when the track reports it has
        // finished.
        if (GameAssets.music.isFinished()) {
            GameAssets.startMusic(GameAssets.music);
        }
        // Particles update in every state, before touch handling.
        updateParticles(deltaTime);
        // State 5 has no touch handler, so nothing clears the queued events while in that state.
        switch (screenState) {
            case 0:
                handleIntroTouch();
                break;
            case 1:
                handleMainTouch();
                break;
            case 2:
                handleHelpTouch();
                break;
            case 3:
                handleModeTouch();
                break;
            case 4:
                handleDayTouch();
                break;
            case 6:
                handleTutorialTouch();
                break;
            case 7:
                handleTournamentPickTouch();
                break;
            default:
                break;
        }
        // elapsedTime selects the background animation frame in drawBackground.
        elapsedTime += deltaTime;
    }

    // Shown for a tournament that has already been won
    private class TournamentWonTask implements Runnable {
        /**
         * Box index 0–8, used to pick the prize text from rewards.
         */
        private final int index;

        TournamentWonTask(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            // Runs on the UI thread like the other dialog runnables, and shows the prize text with
            // a Close button.
            showDialog("Tournament Won", rewards[index], true);
        }
    }

    /**
     * Same dialog as TournamentWonTask, but titled "Tournament".
     */
    private class TournamentInfoTask implements Runnable {
        private final int index;

        TournamentInfoTask(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            showDialog("Tournament", rewards[index], true);
        }
    }
}
