/*
 * Runs the pre-match selection flow as a small state machine on screenState. States 0 and 1 pick
 * the first side's fighter (and, in team mode, its partner) from a scrollable seven-column grid,
 * states 2 and 3 pick the second side, state 4 picks a location from a three-column grid and state
 * 5 picks one of three difficulties. update drains touch events through the handler for the
 * current state, which changes selection fields and may advance the state, post unlock dialogs to
 * the UI thread or hand the filled FighterProfile to a RoundScreen. render reads the same fields
 * each frame and steps small timer-driven animations. gameMode and teamMode decide which states
 * are visited, and backPressed walks that path in reverse.
 */
package com.meltaro.allanimeheros.gameLow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.meltaro.allanimeheros.R;
import engine.Screen;
import engine.Game;
import engine.math.Bounds;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.graphics.TextureRegion;
import engine.input.TouchEvent;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Relies on the inherited game, activity and glSource fields for touch input, the drawing batcher,
 * the database and the GL context.
 */
public class CharacterSelectScreen2 extends Screen {
    /**
     * Set by a drag that moved far enough to count as a scroll and cleared on each touch-down;
     * while set, a release is not treated as a tap on a grid entry.
     */
    private boolean isScrolling;
    /**
     * While true the location title is drawn offset by rightSlide; updateRightSlide clears it once
     * rightSlide has reached 0, and every state change sets it again.
     */
    private boolean showTitle;
    /**
     * Ids of the three hidden entries before they are shifted down by unlockedCount; the grid
     * drawing indexes hiddenImages by the id minus the first of these, so the ids must stay
     * consecutive.
     */
    private int[] hiddenIds;
    /**
     * Placeholder images drawn instead of the animated asset for hidden entries, in the same order
     * as hiddenIds.
     */
    private TextureRegion[] hiddenImages;
    /**
     * Static copies of the constructor arguments, holding the values given to the most recently
     * built instance. Modes 1 and 3 use the two-box strip and skip the second side, mode 3 also
     * builds a tournament, mode 2 leaves for a round straight from the location grid, and other
     * values walk every state.
     */
    public static int gameMode;
    /**
     * When true each side picks two fighters (states 0 then 1, and 2 then 3) and the slot strips
     * show the extra boxes.
     */
    public static boolean teamMode;
    /**
     * Overlap of the transformation icons per step: at 64 every icon sits on the preview, at 0
     * they fan out 64 units apart. Changed in steps of 4 by shrinkTransSpacing and
     * growTransSpacing.
     */
    private float transSpacing;
    /**
     * Reused for every event; holds the raw event position until scaleTouch converts it into the
     * coordinates the bounds and sprites use.
     */
    private TouchPoint touchPoint;
    /**
     * 0 and 1 first-side picks, 2 and 3 second-side picks, 4 location, 5 difficulty. update and
     * render both switch on it; only the input handlers and backPressed change it.
     */
    private int screenState;
    /**
     * Collects every choice made here (heroes, forms, location, difficulty, tournament entries)
     * and is passed whole to the next RoundScreen.
     */
    private FighterProfile playerTeam;
    /**
     * Stars that have left the band between the title bars; they keep updating and are drawn after
     * the bars so they show over them until finished.
     */
    private ArrayList<Particle> fadingParticles;
    /**
     * Background stars drawn under the bars; updateParticles adds a fresh one whenever one
     * finishes, so the two lists together keep a steady count.
     */
    private ArrayList<Particle> particles;
    SecureRandom random;
    private CharacterList characterList;
    /**
     * Tap circles for the random-pick button: the right one at x 440 matches the shuffle sprite
     * when coinScroll is 0 (first side), the left one at x 40 matches it when coinScroll is 100
     * (second side).
     */
    private Circle leftArrowBounds;
    private Circle rightArrowBounds;
    /**
     * Difficulty buttons on one 64-high row starting at y 90; drawDifficultyScreen centres each
     * label on its own bounds, so the labels follow any change here.
     */
    private Bounds easyBounds;
    private Bounds mediumBounds;
    private Bounds hardBounds;
    /**
     * Armed by a touch-down on the next button while a usable entry is selected and consumed by
     * the following release; only a release still over the button confirms. While armed the button
     * is drawn 5 units further right as a pressed cue.
     */
    private boolean selectPending;
    /**
     * Shared by updateLeftSlide and updateRightSlide; each resets it after a step, so when both
     * run in one frame the first one consumes the elapsed time.
     */
    private float offsetTimer = 0f;
    /**
     * Accumulates time for updateNextAlpha, which steps once 0.05 s has built up.
     */
    private float alphaTimer = 0f;
    /**
     * Accumulates time for updateCoinScroll's 5-unit steps.
     */
    private float shiftTimer;
    /**
     * Accumulates time for updateScrollSpeed; a 20-unit step fires once at least 0.01 s has built
     * up.
     */
    private float scrollTimer;
    /**
     * Accumulates time for the transformation fan; a 4-unit step fires once 0.03 s has built up,
     * so a full 64-unit change takes 16 steps.
     */
    private float sizeTimer;
    /**
     * Alpha used for the location title while it is sliding in; every reset in this class sets it
     * to 0.
     */
    private float fadeAlpha = 0;
    /**
     * Fade-in alpha of the next button, raised from 0 to 1 in 0.05 steps and reset to 0 whenever
     * the selection changes.
     */
    private float nextAlpha = 0;
    /**
     * Preview offset counting down from 20 to 0 one unit per step; the preview is drawn at its
     * base x minus this on the left side and plus this on the right side, so it glides into place.
     */
    private float leftSlide = 20f;
    /**
     * Same countdown for the title and next button; reaching 0 also ends showTitle.
     */
    private float rightSlide = 20f;
    private float nudgeX;
    /**
     * Horizontal shift, 0 to 100, of both coin panels and shuffle buttons: 0 shows the right-hand
     * set for the first side, 100 slides it off and brings the left-hand copy in for the second
     * side.
     */
    private float coinScroll = 0;
    /**
     * Chosen form of the selected entry; 0 is the base form and also the position of its flag in
     * the space-separated name string.
     */
    private int selectedTrans = 0;
    /**
     * True while the selected entry's forms are fanned out; set by tapping an entry whose rarity
     * is above 1, cleared by choosing a form or by scrolling.
     */
    private boolean transExpanded = false;
    /**
     * Drop-in offset of the active grid, stepped from 300 to 0 by 20; it is added to character y
     * and subtracted from location y, so the two grids enter from opposite edges.
     */
    private float offsetY = 300f;
    /**
     * Centre of the first character cell; the list is laid out from its lower-left corner (slotX -
     * slotSize / 2, slotY - slotSize / 2) = (15.5, 187.5). slotY is moved together with each
     * scroll.
     */
    private float slotX;
    private float slotY;
    private float slotSize;
    private CellGrid locationList;
    /**
     * Scratch region reassigned before each sprite draw; it carries nothing from one draw to the
     * next.
     */
    private TextureRegion currentImage;
    /**
     * How many of the six stageStars entries are not 3, from countAvailableSlots; subtracted from
     * the character row count and from each hidden id, and 0 switches hidden entries off.
     */
    private int unlockedCount;
    /**
     * Seconds since construction, used as the time for every animation key frame so all animated
     * sprites stay in step.
     */
    private float elapsedTime;
    /**
     * Grid id of the selection: ids start at 1, 0 means nothing selected, and -1 is set by the
     * draw methods when the selected entry is unavailable, which shows the coming_soon image and
     * keeps the next button from arming.
     */
    private int selectedIndex;
    /**
     * Next button hit box: lower-left (430, 10), 35 by 40, so its centre is (447.5, 30), where the
     * character screen draws the button at rest.
     */
    private Bounds nextButtonBounds;
    /**
     * Largest grid move per drag event; a slower drag moves scrollStep / 1.5 = 20 units.
     */
    private int scrollStep = 30;
    /**
     * Latest finger position in layout coordinates, written by beginDrag, the drag handlers and
     * the tap handlers.
     */
    private float touchX, touchY;
    /**
     * Last accepted per-event movement on each axis, compared with the new movement to spot a
     * reversal of direction.
     */
    private float dragDeltaX, dragDeltaY;
    /**
     * Finger position at the previous event, giving the per-event delta.
     */
    private float lastTouchX, lastTouchY;
    /**
     * Point the drag is measured from; moved to the finger whenever a scroll step fires or the
     * direction reverses, so the 30-unit threshold counts from there.
     */
    private float anchorX, anchorY;
    private float screenWidth = 480;
    /**
     * Set when unlockedCount is 0; isHiddenCharacter then reports no hidden entries.
     */
    private boolean hiddenDisabled;

    /**
     * Loads both grids from one database cursor, keeps the music going and seeds the background
     * stars. The character count leaves out the location rows and unlockedCount: with 90 rows, 12
     * location buttons and unlockedCount 2 the character grid gets 90 - 12 - 2 = 76 entries.
     */
    CharacterSelectScreen2(Game game, int gameMode, boolean teamMode) {
        super(game);

        isScrolling = false;
        showTitle = true;
        hiddenIds = new int[]{68, 69, 70};
        hiddenImages = new TextureRegion[3];
        // Order must match hiddenIds, since drawing picks the image by id offset.
        hiddenImages[0] = activity.layerHandler.getRegion("hidden_gohan");
        hiddenImages[1] = activity.layerHandler.getRegion("hidden_cell");
        hiddenImages[2] = activity.layerHandler.getRegion("hidden_jiren");
        transSpacing = 64;
        hiddenDisabled = false;
        activity.flags = 1;
        touchPoint = new TouchPoint();
        // Stored in the static fields that advanceToNextScreen and the handlers read.
        CharacterSelectScreen2.gameMode = gameMode;
        CharacterSelectScreen2.teamMode = teamMode;
        screenState = 0;
        // Cleared at the start of every selection.
        GameSettings.lastPlayedStage = 0;
        playerTeam = new FighterProfile();

        nextButtonBounds = new Bounds(430, 10, 35, 40);

        rightArrowBounds = new Circle(440, 270, 24);
        leftArrowBounds = new Circle(40, 270, 24);

        easyBounds = new Bounds(33, 90, 101, 64);
        mediumBounds = new Bounds(154, 90, 172, 64);
        hardBounds = new Bounds(346, 90, 110, 64);

        selectedIndex = 0;

        elapsedTime = 0;
        // Music that is already playing is left running, so the track continues when this screen
        // opens while it plays.
        if (!GameAssets.music.isPlaying()) {
            GameAssets.startMusic(GameAssets.music);
        }


        // One cursor over all rows feeds the character list, the location grid and the row
        // arithmetic below.
        Cursor cursor = activity.characterDatabase.queryAll();
        unlockedCount = countAvailableSlots();
        // characterCount + unlockedCount equals the row count minus the location buttons, which is
        // what the location grid receives below.
        int characterCount = cursor.getCount() - GameAssets.buttonRegions.length - unlockedCount;
        slotSize = 64;
        characterList = new CharacterList(characterCount, 64, 64);
        slotX = 47.5f;
        slotY = 219.5f;
        // Entries are laid out from the lower-left of the first cell, (15.5, 187.5).
        characterList.loadFromCursor(cursor, slotX - slotSize / 2, slotY - slotSize / 2, activity.layerHandler.animations);

        locationList = new CellGrid(GameAssets.buttonRegions.length, 140, 100);
        // The last argument is the number of rows that are not location buttons, the split point
        // between the two kinds of row.
        locationList.loadCells(cursor, 30, 165, GameAssets.buttonRegions, GameAssets.buttonPressedRegions, characterCount + unlockedCount);



        // With no unlockedCount offset, hidden entries are not treated as hidden.
        if(unlockedCount == 0){
            hiddenDisabled = true;
        }


        // Closed only after both grids have read from it.
        if (cursor != null)
            cursor.close();

        random = new SecureRandom();
        // particleCount is declared after the constructor but, being a field, is already available
        // here.
        particleCount = 40;
        particles = new ArrayList<Particle>();
        fadingParticles = new ArrayList<Particle>();
        // Initial stars use the two-argument constructor; replacements in updateParticles use the
        // one-argument form.
        for (int x = 0; x < particleCount; x++) {
            particles.add(new Particle(random, 0.5f));
        }

    }

    /**
     * Sets the size of the initial star list.
     */
    private int particleCount;

    /**
     * Reads this frame's touch events. A touch-down on any of the three buttons plays the click; a
     * release on one records stage id 0, 1 or 2 in playerTeam, stops the music and leaves through
     * advanceToNextScreen. The bounds do not overlap (33-134, 154-326, 346-456), so one release
     * triggers at most one choice.
     */
    private void handleDifficultyInput() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        // Cleared right away so the same events are not handled again in a later frame.
        game.getGraphics().clearTouchEvents();

        int len = events.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = events.get(i);
            // Touch event types: 0 down, 1 up, 2 dragged
            if (event.type == 1) {
                touchPoint.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touchPoint);
                if (OverlapTester.hitsBounds(easyBounds, touchPoint)) {
                    playerTeam.setStageId(0);
                    if (GameAssets.music.isPlaying()) {
                        GameAssets.music.stop();
                    }
                    advanceToNextScreen();
                }
                if (OverlapTester.hitsBounds(mediumBounds, touchPoint)) {
                    playerTeam.setStageId(1);
                    if (GameAssets.music.isPlaying()) {
                        GameAssets.music.stop();
                    }
                    advanceToNextScreen();
                }
                if (OverlapTester.hitsBounds(hardBounds, touchPoint)) {
                    playerTeam.setStageId(2);
                    if (GameAssets.music.isPlaying()) {
                        GameAssets.music.stop();
                    }
                    advanceToNextScreen();
                }
            }
            if (event.type == 0) {
                touchPoint.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touchPoint);
                if (OverlapTester.hitsBounds(easyBounds, touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                }
                if (OverlapTester.hitsBounds(mediumBounds, touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                }
                if (OverlapTester.hitsBounds(hardBounds, touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                }
            }
        }
    }

    /**
     * Location-grid counterpart of the character handlers: touch-down starts a drag and may arm
     * the next button, a drag scrolls the grid, a release runs tapLocation and then confirms if
     * the button was armed. An unlocked location sets the stage override from its kind and resets
     * stageNumber; gameMode 2 then goes straight to a RoundScreen, other modes move on to
     * difficulty (state 5). A flagged location opens the purchase dialog instead.
     */
    private void handleLocationInput() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();

        int len = events.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = events.get(i);
            if (event.type == 1) {
                touchPoint.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touchPoint);
                // Runs before the confirm check, so a tap on a cell can change selectedIndex
                // first.
                tapLocation();
                // Needs an earlier touch-down on the button; the flag is consumed whether or not
                // this release is still over it.
                if (selectPending && selectedIndex != 0) {
                    selectPending = false;

                    if (OverlapTester.hitsBounds(nextButtonBounds, touchPoint)) {
                        // A flagged cell is one that still has to be bought.
                        if (!locationList.isCellFlagged(selectedIndex)) {
                            playerTeam.setStageOverride(locationList.getKindOf(selectedIndex));
                            playerTeam.stageNumber = 0;
                            if (gameMode != 2) {
                                screenState = 5;
                            } else {
                                game.setScreen(new RoundScreen(game, 6, playerTeam));
                            }
                        } else {
                            // Dialogs are posted to the UI thread because Android only lets views
                            // be shown from that thread.
                            Runnable run = new Runnable() {
                                @Override
                                public void run() {
                                    // The runnable reads selectedIndex when it runs, not when it
                                    // is posted.
                                    showUnlockLocationDialog("Unlock Location", "Do you want to unlock this location for " + GameSettings.timerLong, locationList.getGroupOf(selectedIndex));
                                }
                            };
                            activity.runOnUiThread(run);
                        }
                    }
                }
            }
            if (event.type == 0) {
                touchPoint.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touchPoint);
                // Every touch-down restarts drag tracking, which also clears isScrolling.
                beginDrag();
                // -1 marks a selection the draw pass found unavailable, so it cannot arm the
                // button.
                if (selectedIndex != 0 && selectedIndex != -1) {
                    if (OverlapTester.hitsBounds(nextButtonBounds, touchPoint)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        selectPending = true;
                    }
                }
            }
            if (event.type == 2) {
                touchPoint.set(event.x, event.y);
                activity.screenScaler.scaleTouch(touchPoint);
                dragLocations();
            }
        }
    }

    /**
     * Handles the first side's picks (states 0 and 1). A release first runs tapCharacter, then
     * checks the right-hand random button, then tries to commit if the next button was armed, and
     * finally checks the fanned-out form row. Committing stores hero and form in the front slot
     * (state 0) or the right slot (state 1) and picks the next state from gameMode, teamMode and
     * GameSettings.selectedStage.
     */
    private void handleFirstTeamInput() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();

        int len = events.size();
        for (int i = 0; i < len; i++) {
            TouchEvent touchEvent = events.get(i);
            if (touchEvent.type == 1) {
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.screenScaler.scaleTouch(touchPoint);
                tapCharacter();
                if (OverlapTester.pointInCircle(rightArrowBounds, touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    pickRandomCharacter();
                }
                if (selectPending && selectedIndex != 0) {
                    selectPending = false;
                    // A missing asset for the chosen form blocks the commit.
                    if (OverlapTester.hitsBounds(nextButtonBounds, touchPoint) && characterList.getAssetById(selectedIndex, selectedTrans) != null) {
                        // Rejects only the case where, in team mode, the state-1 pick repeats both
                        // the front hero and its form; the same hero in another form is allowed.
                        if (!teamMode || screenState != 1 || playerTeam.getFrontHero() != characterList.getTextureById(selectedIndex) || playerTeam.getFrontVariant() != selectedTrans) {
                            // The name string holds one flag per form, "1" owned and "0" locked;
                            // "1 0 1" owns forms 0 and 2.
                            String[] variant = characterList.getNameById(selectedIndex).split(" ");
                            boolean isRegistered = true;
                            // Form 0 is covered by isEnabledById, which this screen treats as the
                            // lock on the whole entry.
                            if (selectedTrans > 0) {
                                isRegistered = variant[selectedTrans].equals("1");
                            }
                            if (!characterList.isEnabledById(selectedIndex) && isRegistered) {
                                if (screenState == 0) {
                                    playerTeam.setFrontVariant(selectedTrans);
                                    playerTeam.setFrontHero(characterList.getTextureById(selectedIndex));
                                } else if (screenState == 1) {
                                    playerTeam.setPose(selectedTrans);
                                    playerTeam.setRightHero(characterList.getTextureById(selectedIndex));
                                }

                                // Each new pick starts from the base form.
                                selectedTrans = 0;
                                // Mode 1 finishes the first side and goes to location.
                                if (gameMode == 1) {
                                    if (teamMode && screenState == 0) {
                                        screenState = 1;
                                    } else {
                                        screenState = 4;
                                    }
                                } else if (gameMode == 3) {
                                    if (teamMode) {
                                        if (screenState == 0) {
                                            screenState = 1;
                                        } else {
                                            if (GameSettings.selectedStage == 8) {
                                                screenState = 4;
                                            } else {
                                                advanceToNextScreen();
                                            }
                                        }
                                    } else {
                                        if (GameSettings.selectedStage == 8) {
                                            screenState = 4;
                                        } else {
                                            advanceToNextScreen();
                                        }
                                    }
                                } else {
                                    if (teamMode && screenState == 0) {
                                        screenState = 1;
                                    } else {
                                        screenState = 2;
                                    }
                                }

                                // Clears the selection and restarts the slide and fade animations
                                // for the next state.
                                selectedIndex = 0;
                                fadeAlpha = 0;
                                leftSlide = 20;
                                rightSlide = 20;
                                nextAlpha = 0;
                                characterList.resetEntries();
                                showTitle = true;
                            } else {
                                // Offers the base entry at timerShort or form n at timerMedium +
                                // timerBrief * n; form 2 costs timerMedium + 2 * timerBrief.
                                Runnable run = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (selectedTrans == 0) {
                                            showUnlockCharacterDialog("Unlock ", "Do you want to unlock this character for " + GameSettings.timerShort, characterList.getSlotById(selectedIndex), 0);
                                        } else {
                                            showUnlockCharacterDialog("Unlock ", "Do you want to unlock this character for " + (GameSettings.timerMedium + GameSettings.timerBrief * selectedTrans), characterList.getSlotById(selectedIndex), selectedTrans);
                                        }
                                    }
                                };
                                activity.runOnUiThread(run);
                            }
                        } else {
                            // Duplicate pick: warns, clears the selection and skips the rest of
                            // this frame's events.
                            Runnable run = new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity.context, "Cannot have same character in a team", Toast.LENGTH_SHORT).show();
                                }
                            };
                            activity.runOnUiThread(run);
                            selectedIndex = 0;
                            selectedTrans = 0;
                            return;
                        }
                    }
                }

                // Hit boxes are 64-square cells left to right from x 15.5, so form 0 spans
                // 15.5-79.5 around the preview at 47.5 and form 2 spans 143.5-207.5 around 175.5,
                // matching the fanned-out icons.
                if (transExpanded) {
                    String[] pick = characterList.getNameById(selectedIndex).split(" ");

                    for (int x = 0; x < pick.length; x++) {
                        if (OverlapTester.hitsBounds(new Bounds(15.5f + x * 64, 251.5f, 64, 64), touchPoint)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            // A locked form offers its purchase; an owned one becomes the
                            // selection and collapses the row.
                            if (pick[x].equals("0")) {
                                // Copied into a final local so the runnable sees this iteration's
                                // value.
                                final int y = x;
                                Runnable run = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (y == 0) {
                                            showUnlockCharacterDialog("Unlock Character", "Do you want to unlock this character for " + GameSettings.timerShort, characterList.getSlotById(selectedIndex), 0);
                                        } else {
                                            showUnlockCharacterDialog("Unlock Transformation", "Do you want to unlock this transformation for " + (GameSettings.timerMedium + GameSettings.timerBrief * y), characterList.getSlotById(selectedIndex), y);
                                        }
                                    }
                                };
                                activity.runOnUiThread(run);
                            } else {
                                selectedTrans = x;
                                transExpanded = false;
                                // Restarts the next button's slide-in for the newly chosen form.
                                rightSlide = 20;
                            }
                        }
                    }
                }
            }
            if (touchEvent.type == 0) {
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.screenScaler.scaleTouch(touchPoint);
                beginDrag();
                // Not while the form row is open, since the next button is hidden then.
                if (selectedIndex != 0 && selectedIndex != -1 && !transExpanded) {
                    if (OverlapTester.hitsBounds(nextButtonBounds, touchPoint)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        selectPending = true;
                    }
                }
            }
            if (touchEvent.type == 2) {
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.screenScaler.scaleTouch(touchPoint);
                dragCharacters();
            }
        }
    }

    /**
     * Mirror of handleFirstTeamInput for states 2 and 3: the random button is the left-hand one,
     * picks go to the left slot (state 2) and the back slot (state 3), and the form row runs
     * leftwards from x 432.5. After this side's last pick the flow always moves to location (state
     * 4).
     */
    private void handleSecondTeamInput() {
        List<TouchEvent> events = game.getGraphics().getTouchEvents();
        game.getGraphics().clearTouchEvents();

        int len = events.size();
        for (int i = 0; i < len; i++) {
            TouchEvent touchEvent = events.get(i);
            if (touchEvent.type == 1) {
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.screenScaler.scaleTouch(touchPoint);
                tapCharacter();
                if (OverlapTester.pointInCircle(leftArrowBounds, touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    pickRandomCharacter();
                }
                if (selectPending && selectedIndex != 0) {
                    selectPending = false;
                    if (OverlapTester.hitsBounds(nextButtonBounds, touchPoint) && characterList.getAssetById(selectedIndex, selectedTrans) != null) {
                        // The duplicate check compares the state-3 pick with the left hero chosen
                        // in state 2.
                        if (!teamMode || screenState != 3 || playerTeam.getLeftHero() != characterList.getTextureById(selectedIndex) || playerTeam.getLeftVariant() != selectedTrans) {
                            String[] variant = characterList.getNameById(selectedIndex).split(" ");
                            boolean isRegistered = true;
                            if (selectedTrans > 0) {
                                isRegistered = variant[selectedTrans].equals("1");
                            }
                            if (!characterList.isEnabledById(selectedIndex) && isRegistered) {
                                if (screenState == 2) {
                                    playerTeam.setLeftVariant(selectedTrans);
                                    playerTeam.setLeftHero(characterList.getTextureById(selectedIndex));
                                } else if (screenState == 3) {
                                    playerTeam.setBackVariant(selectedTrans);
                                    playerTeam.setBackHero(characterList.getTextureById(selectedIndex));
                                }
                                selectedTrans = 0;
                                // In solo play one pick completes the second side.
                                if (teamMode && screenState == 2) {
                                    screenState = 3;
                                } else {
                                    screenState = 4;
                                }

                                selectedIndex = 0;
                                fadeAlpha = 0;
                                leftSlide = 20;
                                rightSlide = 20;
                                nextAlpha = 0;
                                characterList.resetEntries();
                                showTitle = true;
                            } else {
                                Runnable run = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (selectedTrans == 0) {
                                            showUnlockCharacterDialog("Unlock ", "Do you want to unlock this character for " + GameSettings.timerShort, characterList.getSlotById(selectedIndex), 0);
                                        } else {
                                            showUnlockCharacterDialog("Unlock ", "Do you want to unlock this character for " + (GameSettings.timerMedium + GameSettings.timerBrief * selectedTrans), characterList.getSlotById(selectedIndex), selectedTrans);
                                        }
                                    }
                                };
                                activity.runOnUiThread(run);
                            }
                        } else {
                            Runnable run = new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity.context, "Cannot have same character in a team", Toast.LENGTH_SHORT).show();
                                }
                            };
                            activity.runOnUiThread(run);
                            selectedIndex = 0;
                            selectedTrans = 0;
                            return;
                        }
                    }
                }

                if (transExpanded) {
                    String[] pick = characterList.getNameById(selectedIndex).split(" ");

                    for (int x = 0; x < pick.length; x++) {
                        // Cells run right to left: form 0 spans 400.5-464.5 around the preview at
                        // 432.5, form 1 starts 64 units further left.
                        if (OverlapTester.hitsBounds(new Bounds(400.5f - x * 64, 251.5f, 64, 64), touchPoint)) {
                            GameAssets.setSoundVolume(GameAssets.clickSound);
                            if (pick[x].equals("0")) {
                                final int y = x;
                                Runnable run = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (y == 0) {
                                            showUnlockCharacterDialog("Unlock Character", "Do you want to unlock this character for " + GameSettings.timerShort, characterList.getSlotById(selectedIndex), 0);
                                        } else {
                                            showUnlockCharacterDialog("Unlock Transformation", "Do you want to unlock this transformation for " + (GameSettings.timerMedium + GameSettings.timerBrief * y), characterList.getSlotById(selectedIndex), y);
                                        }
                                    }
                                };
                                activity.runOnUiThread(run);
                            } else {
                                selectedTrans = x;
                                transExpanded = false;
                                rightSlide = 20;
                            }
                        }
                    }
                }
            }
            if (touchEvent.type == 0) {
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.screenScaler.scaleTouch(touchPoint);
                beginDrag();
                if (selectedIndex != 0 && selectedIndex != -1 && !transExpanded) {
                    if (OverlapTester.hitsBounds(nextButtonBounds, touchPoint)) {
                        GameAssets.setSoundVolume(GameAssets.clickSound);
                        selectPending = true;
                    }
                }
            }
            if (touchEvent.type == 2) {
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.screenScaler.scaleTouch(touchPoint);
                dragCharacters();
            }
        }
    }

    /**
     * Builds the opponent pool in playerTeam: each entry that is unlocked and not marked selected
     * becomes a candidate with the indices of its "1" flags, so "1 0 1" adds forms 0 and 2. Must
     * run before generateTournamentPlayers, which draws from this pool.
     */
    private void loadOwnedCharacters() {
        for (int x = 0; x < characterList.entries.size(); x++) {
            if (!characterList.entries.get(x).isSelected() && characterList.entries.get(x).isUnlocked()) {
                // Reset for each qualifying entry, leaving selectedTrans at 0 after the call.
                selectedTrans = 0;
                ArrayList<Integer> slotOwned = new ArrayList<Integer>();
                String[] variant = characterList.entries.get(x).getName().split(" ");
                if (variant.length > 0) {
                    for (int y = 0; y < variant.length; y++) {
                        if (variant[y].equals("1")) {
                            slotOwned.add(y);
                        }
                    }
                }
                playerTeam.addCandidate(characterList.entries.get(x).getType(), slotOwned);
            }
        }
    }

    /**
     * Restores the per-selection animation state and collapses the form fan; unlike resetAnimation
     * it also resets the chosen form.
     */
    private void resetSelection() {
        selectedTrans = 0;
        fadeAlpha = 0;
        leftSlide = 20;
        rightSlide = 20;
        nextAlpha = 0;
        transSpacing = 64;
    }

    /**
     * Draws the animated full-screen backdrop in its own batch, before blending is enabled, so it
     * fully covers the cleared frame.
     */
    private void drawBackground() {
        activity.fpsCounter.beginBatch(GameAssets.introBackground);
        TextureRegion currentImage = GameAssets.introBandsFull.getKeyFrame(elapsedTime);
        activity.fpsCounter.drawSprite(480f / 2, 320f / 2, 480, 320, currentImage);
        activity.fpsCounter.endBatch();
    }

    /**
     * Draws the top band (centre 292.5, height 55) and the bottom band (centre 29.75, height 59.5,
     * top edge 59.5) in their own batch; the location screen calls it after ending the grid batch,
     * so the bands cover cells scrolled under them.
     */
    private void drawTeamTitles() {
        activity.fpsCounter.beginBatch(GameAssets.introBackground);
        TextureRegion currentImage = GameAssets.introBandsMedium.getKeyFrame(elapsedTime);
        TextureRegion currentImage2 = GameAssets.introBandsSmall.getKeyFrame(elapsedTime);
        activity.fpsCounter.drawSprite(480f / 2, 292.5f, 480, 55, currentImage);
        activity.fpsCounter.drawSprite(480f / 2, 29.75f, 480, 59.5f, currentImage2);
        activity.fpsCounter.endBatch();
    }

    /**
     * Same as drawTeamTitles with a taller top band whose lower edge is 285.75 - 34.25 = 251.5;
     * the character screen uses it, and 251.5 and 59.5 are the limits updateParticles uses to move
     * stars into the fading list.
     */
    private void drawLocationTitleBar() {
        activity.fpsCounter.beginBatch(GameAssets.introBackground);
        TextureRegion currentImage = GameAssets.introBandsLarge.getKeyFrame(elapsedTime);
        TextureRegion currentImage2 = GameAssets.introBandsSmall.getKeyFrame(elapsedTime);
        activity.fpsCounter.drawSprite(480f / 2, 285.75f, 480, 68.5f, currentImage);
        activity.fpsCounter.drawSprite(480f / 2, 29.75f, 480, 59.5f, currentImage2);
        activity.fpsCounter.endBatch();
    }

    /**
     * Draws into the batch render has already begun, so these stars sit under the grid and the
     * bands; speed is passed as both sizes and distanceTravelled as the next argument.
     */
    private void drawParticles() {
        if (particles.size() > 0) {
            for (int x = 0; x < particles.size(); x++) {
                activity.fpsCounter.drawRotatedSprite(particles.get(x).position.x, particles.get(x).position.y, particles.get(x).speed, particles.get(x).speed, particles.get(x).distanceTravelled, GameAssets.introStars.getFrame(particles.get(x).currentLevel));
            }
        }
    }

    /**
     * Same drawing for stars that left the band; called after the bands are drawn, so these show
     * on top of them.
     */
    private void drawFadingParticles() {
        if (fadingParticles.size() > 0) {
            for (int x = 0; x < fadingParticles.size(); x++) {
                activity.fpsCounter.drawRotatedSprite(fadingParticles.get(x).position.x, fadingParticles.get(x).position.y, fadingParticles.get(x).speed, fadingParticles.get(x).speed, fadingParticles.get(x).distanceTravelled, GameAssets.introStars.getFrame(fadingParticles.get(x).currentLevel));
            }
        }
    }

    // Slides the list into place by reducing its vertical offset to zero
    private float updateScrollSpeed(float deltaTime) {
        // One 20-unit step at most per call, because the timer is reset to 0 rather than reduced;
        // from 300 the grid settles after 15 steps. The != 0 stop lands exactly on 0 only because
        // 300 is a multiple of 20.
        scrollTimer += deltaTime;
        while (scrollTimer >= 0.01) {
            if (offsetY != 0)
                offsetY -= 20;
            scrollTimer = 0;
        }
        return offsetY;
    }

    /**
     * Moves coinScroll 5 units per step toward 0 in states 0, 1 and 4 and toward 100 in states 2
     * and 3; 0 to 100 takes 20 steps. Any other state leaves it unchanged.
     */
    private float updateCoinScroll(float deltaTime, int state) {
        shiftTimer += deltaTime;
        while (shiftTimer >= 0.01) {
            if ((state == 0 || state == 1) && coinScroll > 0) {
                coinScroll -= 5;
            } else if ((state == 2 || state == 3) && coinScroll < 100) {
                coinScroll += 5;
            } else if (state == 4) {
                if (coinScroll > 0) {
                    coinScroll -= 5;
                }
            }
            shiftTimer = 0;
        }
        return coinScroll;
    }

    /**
     * Counts leftSlide down by 1 per step until 0; from 20 that is 20 steps.
     */
    private float updateLeftSlide(float deltaTime) {
        offsetTimer += deltaTime;
        while (offsetTimer >= 0.01) {
            if (leftSlide != 0) {
                leftSlide -= 1;
            }
            offsetTimer = 0;
        }
        return leftSlide;
    }

    /**
     * Same countdown for rightSlide; once it is 0 the next step clears showTitle, switching the
     * title to its fixed position.
     */
    private float updateRightSlide(float deltaTime) {
        offsetTimer += deltaTime;
        while (offsetTimer >= 0.01) {
            if (rightSlide != 0) {
                rightSlide -= 1;
            } else {
                showTitle = false;
            }
            offsetTimer = 0;
        }
        return rightSlide;
    }

    /**
     * Fans the forms out: 64 to 0 in 4-unit steps every 0.03 s, 16 steps in all.
     */
    private float shrinkTransSpacing(float deltaTime) {
        sizeTimer += deltaTime;
        while (sizeTimer >= 0.03) {
            if (transSpacing != 0)
                transSpacing -= 4;
            sizeTimer = 0;
        }
        return transSpacing;
    }

    /**
     * Collapses the forms back: 0 to 64 in the same 4-unit steps; the != 64 stop relies on 64
     * being a multiple of 4.
     */
    private float growTransSpacing(float deltaTime) {
        sizeTimer += deltaTime;
        while (sizeTimer >= 0.03) {
            if (transSpacing != 64)
                transSpacing += 4;
            sizeTimer = 0;
        }
        return transSpacing;
    }

    /**
     * Restarts the title, preview and next-button animations without touching the chosen form;
     * used when a different location is tapped.
     */
    private void resetAnimation() {
        fadeAlpha = 0;
        leftSlide = 20;
        rightSlide = 20;
        nextAlpha = 0;
    }

    /**
     * Raises nextAlpha by 0.05 per 0.05 s and clamps it at 1, so the button fades in over about 20
     * steps. Only called while a selection is being drawn.
     */
    private float updateNextAlpha(float deltaTime) {
        alphaTimer += deltaTime;
        while (alphaTimer >= 0.05) {
            if (nextAlpha >= 1) {
                nextAlpha = 1;
            } else {
                nextAlpha += 0.05f;
            }
            alphaTimer = 0;
        }
        return nextAlpha;
    }

    /**
     * Squared distance of the finger from the anchor; drags act only when it is above 0, i.e. the
     * finger moved since the last re-anchor.
     */
    private float dragDistanceSquared() {
        return (touchX - anchorX) * (touchX - anchorX) + (touchY - anchorY) * (touchY - anchorY);
    }

    /**
     * Draws into render's open batch: a title and three labels whose x centres come from the
     * difficulty bounds, e.g. easy at 33 + 101 / 2 = 83.5.
     */
    private void drawDifficultyScreen(GL10 gl) {
        gl.glColor4f(1, 1, 1, 1);

        activity.fpsCounter.drawSprite(240, 226, 285, 64, activity.layerHandler.getRegion("difficulty_title"));

        activity.fpsCounter.drawSprite(easyBounds.lowerLeft.x + easyBounds.width / 2, 123, easyBounds.width, 58, activity.layerHandler.getRegion("easy_title"));
        activity.fpsCounter.drawSprite(mediumBounds.lowerLeft.x + mediumBounds.width / 2, 123, mediumBounds.width, 58, GameAssets.matchTitle);
        activity.fpsCounter.drawSprite(hardBounds.lowerLeft.x + hardBounds.width / 2, 123, hardBounds.width, 58, activity.layerHandler.getRegion("hard_title"));
    }

    /**
     * Draws the location grid as it slides in, ends render's batch, draws the bands over it, then
     * opens a new batch for fading stars, coin panel, title and next button; render closes that
     * second batch.
     */
    private void drawLocationScreen(GL10 gl, float deltaTime) {

        // A selected cell that is not enabled is demoted to -1 before drawing.
        if (!locationList.isCellEnabled(selectedIndex) && selectedIndex != 0) {
            selectedIndex = -1;
        }

        gl.glColor4f(1, 1, 1, 1);

        Log.i("CharacterSelectScreen3", "locationList.locationListItems.size() = " + locationList.cells.size());

        // Advances the drop-in before positions are computed.
        updateScrollSpeed(deltaTime);

        // Locations are laid out three per row
        for (int x = 0; x < locationList.rows; x++) {
            // Ids are x * 3 + y with y from 1, so row 0 holds ids 1-3 and row 1 holds 4-6; only
            // cells overlapping the visible bounds and within the cell count are drawn.
            for (int y = 1; y <= locationList.columns; y++) {
                if (OverlapTester.overlaps(locationList.bounds, locationList.selectCell(x * 3 + y))) {
                    if ((x * 3 + y) <= locationList.cells.size()) {
                        if (selectedIndex != (x * 3 + y)) {
                            // Unselected cells use the normal texture, the selected one the
                            // pressed texture.
                            currentImage = locationList.getNormalTexture(x * 3 + y, activity.layerHandler.getRegion("coming_soon"));
                        } else {
                            currentImage = locationList.getSelectedTexture(x * 3 + y, activity.layerHandler.getRegion("coming_soon"));
                        }
                        // Cells are drawn offsetY below their resting place and rise as it falls
                        // to 0.
                        activity.fpsCounter.drawSprite(locationList.selectCell(x * 3 + y).lowerLeft.x + locationList.selectCell(x * 3 + y).width / 2, locationList.selectCell(x * 3 + y).lowerLeft.y + (locationList.selectCell(x * 3 + y).height / 2 - offsetY), locationList.selectCell(x * 3 + y).width, locationList.selectCell(x * 3 + y).height, currentImage);
                        if (locationList.isCellFlagged(x * 3 + y)) {
                            activity.fpsCounter.drawSprite(locationList.selectCell(x * 3 + y).lowerLeft.x + locationList.selectCell(x * 3 + y).width / 2, locationList.selectCell(x * 3 + y).lowerLeft.y + locationList.selectCell(x * 3 + y).height / 2 - offsetY, 20, 38, activity.layerHandler.getRegion("lock"));
                        }
                    }
                }
            }
        }

        // Ends the batch render opened, so the bands drawn next go over the cells.
        activity.fpsCounter.endBatch();

        drawTeamTitles();


        activity.fpsCounter.beginBatch(activity.layerHandler.texture);
        drawFadingParticles();

        updateCoinScroll(deltaTime, screenState);

        // Right-hand coin panel at 430 + coinScroll and a left copy at coinScroll - 50 with
        // negative width, which flips it; in state 4 coinScroll returns to 0, showing the right
        // one.
        activity.fpsCounter.drawSprite(coinScroll + 440 - 10, 320 - 20, 100, 24, activity.layerHandler.getRegion("coin_bg"));
        activity.fpsCounter.drawSprite(-50 + coinScroll, 320 - 20, -100, 24, activity.layerHandler.getRegion("coin_bg"));

        // The shuffle sprite sits at coinScroll - 60, off-screen at -60 once coinScroll is 0.
        activity.fpsCounter.drawSprite(-60 + coinScroll, 270, 48, 48, activity.layerHandler.getRegion("shuffle"));

        updateRightSlide(deltaTime);

        if (showTitle) {
            gl.glColor4f(1, 1, 1, fadeAlpha);
            activity.fpsCounter.drawSprite(103 + rightSlide, 30, 185, 54, activity.layerHandler.getRegion("location_title"));
        } else {
            activity.fpsCounter.drawSprite(103, 30, 185, 54, activity.layerHandler.getRegion("location_title"));
        }

        if (selectedIndex != 0) {
            gl.glColor4f(1, 1, 1, updateNextAlpha(deltaTime));
            if (!selectPending) {
                // Drawn 5 units further right while selectPending, as a pressed look.
                activity.fpsCounter.drawSprite(rightSlide + 430 + nudgeX, 27, 35, 40, activity.layerHandler.getRegion("next_btn"));
            } else {
                activity.fpsCounter.drawSprite(rightSlide + 435 + nudgeX, 27, 35, 40, activity.layerHandler.getRegion("next_btn"));
            }
        }

        gl.glColor4f(1, 1, 1, 1);
    }

    /**
     * Draws the seven-column grid, the bands, the slot strip, the next button, the coin panels and
     * the large preview for the side given by state (0 and 1 on the left, 2 and 3 mirrored on the
     * right), with the same batch split as drawLocationScreen. It also drives most of the
     * animation timers, so those only advance while this screen is shown.
     */
    private void drawCharacterScreen(GL10 gl, float deltaTime, int state) {

        if (!characterList.isUnlockedById(selectedIndex) && selectedIndex != 0) {
            selectedIndex = -1;
        }

        updateScrollSpeed(deltaTime);

        // Characters are laid out seven per row
        for (int x = 0; x < characterList.rowCount; x++) {
            // Ids are x * 7 + y from 1: row 0 holds ids 1-7, row 1 holds 8-14.
            for (int y = 1; y <= characterList.columns; y++) {
                // Once the drop-in is done only cells overlapping the scroll window are drawn, and
                // hidden entries show their placeholder without a lock.
                if (OverlapTester.overlaps(characterList.scrollBounds, characterList.getBoundsById(x * 7 + y)) && offsetY == 0) {
                    if (x * 7 + y <= characterList.entries.size()) {
                        if (!isHiddenCharacter(x * 7 + y)) {
                            currentImage = characterList.getAssetById(x * 7 + y, 0).getKeyFrame(elapsedTime);
                        } else {
                            // Placeholder index is the id minus the first shifted hidden id; with
                            // unlockedCount 2 the hidden ids are 66, 67 and 68, and id 67 uses
                            // image 1.
                            currentImage = hiddenImages[x * 7 + y - (hiddenIds[0] - unlockedCount)];
                        }
                        activity.fpsCounter.drawSprite(characterList.getBoundsById(x * 7 + y).lowerLeft.x + characterList.getBoundsById(x * 7 + y).width / 2, characterList.getBoundsById(x * 7 + y).lowerLeft.y + (characterList.getBoundsById(x * 7 + y).height / 2 + offsetY), characterList.getBoundsById(x * 7 + y).width, characterList.getBoundsById(x * 7 + y).height, currentImage);

                        if (!isHiddenCharacter(x * 7 + y)) {
                            if (characterList.isEnabledById(x * 7 + y)) {
                                activity.fpsCounter.drawSprite(characterList.getBoundsById(x * 7 + y).lowerLeft.x + characterList.getBoundsById(x * 7 + y).width / 2, characterList.getBoundsById(x * 7 + y).lowerLeft.y + characterList.getBoundsById(x * 7 + y).height / 2 + offsetY, 20, 38, activity.layerHandler.getRegion("lock"));
                            }
                        }
                    }
                } else if (offsetY != 0) {
                    if (x * 7 + y <= characterList.entries.size()) {
                        currentImage = characterList.getAssetById(x * 7 + y, 0).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(characterList.getBoundsById(x * 7 + y).lowerLeft.x + characterList.getBoundsById(x * 7 + y).width / 2, characterList.getBoundsById(x * 7 + y).lowerLeft.y + (characterList.getBoundsById(x * 7 + y).height / 2 + offsetY), characterList.getBoundsById(x * 7 + y).width, characterList.getBoundsById(x * 7 + y).height, currentImage);

                        if (characterList.isEnabledById(x * 7 + y)) {
                            activity.fpsCounter.drawSprite(characterList.getBoundsById(x * 7 + y).lowerLeft.x + characterList.getBoundsById(x * 7 + y).width / 2, characterList.getBoundsById(x * 7 + y).lowerLeft.y + characterList.getBoundsById(x * 7 + y).height / 2 + offsetY, 20, 38, activity.layerHandler.getRegion("lock"));
                        }
                    }
                }
            }
        }

        activity.fpsCounter.endBatch();

        drawLocationTitleBar();

        activity.fpsCounter.beginBatch(activity.layerHandler.texture);
        drawFadingParticles();

        gl.glColor4f(1, 1, 1, 1);

        updateRightSlide(deltaTime);

        // Modes 1 and 3 use the two-box strip; other modes use the four-box strip.
        if (gameMode != 1 && gameMode != 3) {
            drawTeamSlotsFull();
        } else {
            drawTeamSlotsSimple();
        }

        // The next button is hidden while forms are fanned out.
        if (selectedIndex != 0 && !transExpanded) {
            gl.glColor4f(1, 1, 1, updateNextAlpha(deltaTime));
            if (!selectPending) {
                activity.fpsCounter.drawSprite(447 + rightSlide, 30, 35, 40, activity.layerHandler.getRegion("next_btn"));
            } else {
                activity.fpsCounter.drawSprite(452 + rightSlide, 30, 35, 40, activity.layerHandler.getRegion("next_btn"));
            }
        }

        gl.glColor4f(1, 1, 1, 1);

        updateCoinScroll(deltaTime, state);

        // Both coin panels and shuffle buttons move with coinScroll; only the set for the current
        // side is on screen, e.g. at 100 the right panel is at 530 and the left at 50.
        activity.fpsCounter.drawSprite(coinScroll + 440 - 10, 320 - 20, 100, 24, activity.layerHandler.getRegion("coin_bg"));
        activity.fpsCounter.drawSprite(coinScroll + 440, 270, 48, 48, activity.layerHandler.getRegion("shuffle"));

        activity.fpsCounter.drawSprite(-50 + coinScroll, 320 - 20, -100, 24, activity.layerHandler.getRegion("coin_bg"));
        activity.fpsCounter.drawSprite(coinScroll - 60, 270, 48, 48, activity.layerHandler.getRegion("shuffle"));


        gl.glColor4f(1, 1, 1, 1);

        // Selected character preview and its transformations
        if (state == 0 || state == 1) {
            if (selectedIndex != 0) {
                // -1 shows the coming_soon placeholder instead of a preview.
                if (selectedIndex == -1) {
                    Log.i("CharacterSelectScreen3", "PRESSED_LOCKED Called");
                    activity.fpsCounter.drawSprite(47.5f, 283.5f, 50, 70, activity.layerHandler.getRegion("coming_soon"));
                } else {
                    // The chosen form is shown only once the row is fully collapsed; while fanned
                    // out or collapsing the base form sits at the preview spot.
                    if (selectedTrans > 0 && transSpacing == 64) {
                        currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(47.5f - updateLeftSlide(deltaTime), 283.5f, 64, 64, currentImage);
                        // Lock over the preview when the shown form's flag is "0".
                        if (characterList.getNameById(selectedIndex).split(" ")[selectedTrans].equals("0")) {
                            activity.fpsCounter.drawSprite(47.5f - leftSlide, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                        }
                    } else {
                        currentImage = characterList.getAssetById(selectedIndex, 0).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(47.5f - updateLeftSlide(deltaTime), 283.5f, 64, 64, currentImage);
                        if (characterList.getNameById(selectedIndex).split(" ")[0].equals("0")) {
                            activity.fpsCounter.drawSprite(47.5f - leftSlide, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                        }
                    }

                    if (transExpanded) {
                        // Entries with rarity 1 have no extra forms to fan out.
                        if (characterList.getRarityById(selectedIndex) > 1) {
                            shrinkTransSpacing(deltaTime);

                            Log.e("CharacterSelectScreen3", "characterList2.getTransAmount(pressed) = " + characterList.getRarityById(selectedIndex));
                            // Form y is drawn at 47.5 + y * (64 - transSpacing): with transSpacing
                            // 0 form 2 lands at 175.5, with 64 every form sits on the preview.
                            for (int y = 1; y < characterList.getRarityById(selectedIndex); y++) {
                                currentImage = characterList.getAssetById(selectedIndex, y).getKeyFrame(elapsedTime);
                                activity.fpsCounter.drawSprite(y * 64 + 47.5f - transSpacing * y, 283.5f, 64, 64, currentImage);
                                if (characterList.getNameById(selectedIndex).split(" ")[y].equals("0")) {
                                    activity.fpsCounter.drawSprite(y * 64 + 47.5f - transSpacing * y, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                                }
                            }
                        }
                    } else {
                        // Collapsing: drawn until transSpacing is back at 64; the chosen form is
                        // drawn last so it ends on top of the preview.
                        if (characterList.getRarityById(selectedIndex) > 1 && transSpacing < 64) {
                            growTransSpacing(deltaTime);

                            for (int y = 1; y < characterList.getRarityById(selectedIndex); y++) {
                                if (selectedTrans != y) {
                                    currentImage = characterList.getAssetById(selectedIndex, y).getKeyFrame(elapsedTime);
                                    activity.fpsCounter.drawSprite(y * 64 + 47.5f - transSpacing * y, 283.5f, 64, 64, currentImage);
                                    if (characterList.getNameById(selectedIndex).split(" ")[y].equals("0")) {
                                        activity.fpsCounter.drawSprite(y * 64 + 47.5f - transSpacing * y, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                                    }
                                }
                            }

                            currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                            activity.fpsCounter.drawSprite(selectedTrans * 64 + 47.5f - transSpacing * selectedTrans, 283.5f, 64, 64, currentImage);
                            if (characterList.getNameById(selectedIndex).split(" ")[selectedTrans].equals("0")) {
                                activity.fpsCounter.drawSprite(selectedTrans * 64 + 47.5f - transSpacing * selectedTrans, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                            }
                        }
                    }
                }
            }
        } else {
            // Right-side copy: base x 432.5, forms run leftwards, and width -64 mirrors each
            // sprite to face the first side.
            if (selectedIndex != 0) {
                if (selectedIndex == -1) {
                    activity.fpsCounter.drawSprite(432.5f, 283.5f, 50, 70, activity.layerHandler.getRegion("coming_soon"));
                } else {
                    if (selectedTrans > 0 && transSpacing == 64) {
                        currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(updateLeftSlide(deltaTime) + 432.5f, 283.5f, -64, 64, currentImage);
                        if (characterList.getNameById(selectedIndex).split(" ")[selectedTrans].equals("0")) {
                            activity.fpsCounter.drawSprite(leftSlide + 432.5f, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                        }
                    } else {
                        currentImage = characterList.getAssetById(selectedIndex, 0).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(updateLeftSlide(deltaTime) + 432.5f, 283.5f, -64, 64, currentImage);
                        if (characterList.getNameById(selectedIndex).split(" ")[0].equals("0")) {
                            activity.fpsCounter.drawSprite(leftSlide + 432.5f, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                        }
                    }

                    if (transExpanded) {
                        if (characterList.getRarityById(selectedIndex) > 1) {
                            shrinkTransSpacing(deltaTime);

                            for (int y = 1; y < characterList.getRarityById(selectedIndex); y++) {
                                currentImage = characterList.getAssetById(selectedIndex, y).getKeyFrame(elapsedTime);
                                activity.fpsCounter.drawSprite(432.5f - y * 64 + transSpacing * y, 283.5f, -64, 64, currentImage);
                                if (characterList.getNameById(selectedIndex).split(" ")[y].equals("0")) {
                                    activity.fpsCounter.drawSprite(432.5f - y * 64 + transSpacing * y, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                                }
                            }
                        }
                    } else {
                        if (characterList.getRarityById(selectedIndex) > 1 && transSpacing < 64) {
                            growTransSpacing(deltaTime);

                            for (int y = 1; y < characterList.getRarityById(selectedIndex); y++) {
                                if (selectedTrans != y) {
                                    currentImage = characterList.getAssetById(selectedIndex, y).getKeyFrame(elapsedTime);
                                    activity.fpsCounter.drawSprite(432.5f - y * 64 + transSpacing * y, 283.5f, -64, 64, currentImage);
                                    if (characterList.getNameById(selectedIndex).split(" ")[y].equals("0")) {
                                        activity.fpsCounter.drawSprite(432.5f - y * 64 + transSpacing * y, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                                    }
                                }
                            }

                            currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                            activity.fpsCounter.drawSprite(432.5f - selectedTrans * 64 + transSpacing * selectedTrans, 283.5f, -64, 64, currentImage);
                            if (characterList.getNameById(selectedIndex).split(" ")[selectedTrans].equals("0")) {
                                activity.fpsCounter.drawSprite(432.5f - selectedTrans * 64 + transSpacing * selectedTrans, 283.5f, 20, 38, activity.layerHandler.getRegion("lock"));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Four-box strip at y 30 with centres 160, 212, 268 and 320; solo play uses only 212 and 268.
     * Solo puts the first pick at 212 and the current second-side pick mirrored at 268; team puts
     * front at 160, right at 212, left mirrored at 320 and the state-3 pick mirrored at 268. The
     * current selection is shown live in the box it would fill.
     */
    private void drawTeamSlotsFull() {
        activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, activity.layerHandler.getRegion("white_bg"));
        activity.fpsCounter.drawSprite(160 + 108, 320 - 290, 48, 48, activity.layerHandler.getRegion("white_bg"));
        if (teamMode) {
            activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, activity.layerHandler.getRegion("white_bg"));
            activity.fpsCounter.drawSprite(480 - 160, 320 - 290, 48, 48, activity.layerHandler.getRegion("white_bg"));
        }
        if (!teamMode) {
            if (screenState > 0) {
                if (screenState <= 2) {
                    // The stored hero is the value getTextureById returned, so getIdByType maps it
                    // back to a grid id for the asset lookup.
                    currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getFrontHero()), playerTeam.getFrontVariant()).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);
                    if (selectedIndex != 0 && selectedIndex != -1) {
                        currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160 + 108, 320 - 290, -48, 48, currentImage);
                    }
                }
            } else {
                if (selectedIndex != 0 && selectedIndex != -1) {
                    currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);
                }
            }
        } else {
            if (screenState > 0) {
                if (screenState > 1) {
                    if (screenState <= 2) {
                        currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getFrontHero()), playerTeam.getFrontVariant()).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, currentImage);

                        currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getRightHero()), playerTeam.getRightVariant()).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);
                        if (selectedIndex != 0 && selectedIndex != -1) {
                            currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                            activity.fpsCounter.drawSprite(480 - 160, 320 - 290, -48, 48, currentImage);
                        }
                    } else if (screenState <= 3) {
                        currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getFrontHero()), playerTeam.getFrontVariant()).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, currentImage);

                        currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getRightHero()), playerTeam.getRightVariant()).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);

                        currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getLeftHero()), playerTeam.getLeftVariant()).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(480 - 160, 320 - 290, -48, 48, currentImage);
                        if (selectedIndex != 0 && selectedIndex != -1) {
                            currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                            activity.fpsCounter.drawSprite(480 - 160 - 52, 320 - 290, -48, 48, currentImage);
                        }
                    }
                } else {
                    currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getFrontHero()), playerTeam.getFrontVariant()).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, currentImage);

                    if (selectedIndex != 0 && selectedIndex != -1) {
                        currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);
                    }
                }
            } else {
                if (selectedIndex != 0 && selectedIndex != -1) {
                    currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, currentImage);
                }
            }
        }
    }

    /**
     * Strip for modes 1 and 3, where only the first side is picked: team mode shows boxes at 160
     * and 212 (front, then the state-1 pick); solo shows one box at 212 holding the live selection
     * in state 0.
     */
    private void drawTeamSlotsSimple() {
        if (teamMode) {
            activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, activity.layerHandler.getRegion("white_bg"));
        }
        activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, activity.layerHandler.getRegion("white_bg"));
        if (teamMode) {
            if (screenState > 0) {
                if (screenState <= 1) {
                    currentImage = characterList.getAssetById(characterList.getIdByType(playerTeam.getFrontHero()), playerTeam.getFrontVariant()).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, currentImage);

                    if (selectedIndex != 0 && selectedIndex != -1) {
                        currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                        activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);
                    }
                }
            } else {
                if (selectedIndex != 0 && selectedIndex != -1) {
                    currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160, 320 - 290, 48, 48, currentImage);
                }
            }
        } else {
            if (screenState <= 0) {
                if (selectedIndex != 0 && selectedIndex != -1) {
                    currentImage = characterList.getAssetById(selectedIndex, selectedTrans).getKeyFrame(elapsedTime);
                    activity.fpsCounter.drawSprite(160 + 52, 320 - 290, 48, 48, currentImage);
                }
            }
        }
    }

    /**
     * Starts a gesture on touch-down: anchor, last and current position all become the finger,
     * deltas are cleared and isScrolling reset, so a release without a scroll counts as a tap.
     */
    private void beginDrag() {
        touchX = touchPoint.x;
        touchY = touchPoint.y;
        anchorX = touchX;
        anchorY = touchY;
        lastTouchX = touchX;
        lastTouchY = touchY;
        dragDeltaX = 0;
        dragDeltaY = 0;

        isScrolling = false;
    }

    /**
     * Turns a drag inside the scroll window into vertical scrolling of the character grid. A fast
     * move (per-event delta of 10 or more) scrolls scrollStep, a slow one that has built up 30
     * from the anchor scrolls 20; each scroll is clamped at the grid's ends, clears the selection
     * and collapses the forms. Any qualifying move, horizontal ones included, sets isScrolling and
     * re-anchors.
     */
    private void dragCharacters() {
        if (OverlapTester.hitsBounds(characterList.scrollBounds, touchPoint)) {
            touchX = touchPoint.x;
            touchY = touchPoint.y;
            float tmpDeltaX = touchX - lastTouchX;
            // |a + b| < |a| + |b| only when the two deltas have opposite signs, so this detects a
            // reversal; a reversal of more than 7 re-anchors the gesture there.
            if (Math.abs(dragDeltaX + tmpDeltaX) < Math.abs(dragDeltaX) + Math.abs(tmpDeltaX)) {
                if (Math.abs(tmpDeltaX) > 7 && Math.abs(touchX - anchorX) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaX = tmpDeltaX;
                }
            }
            // The first movement of a gesture seeds the reference delta.
            if (dragDeltaX == 0) {
                dragDeltaX = tmpDeltaX;
            }
            float tmpDeltaY = touchY - lastTouchY;
            if (Math.abs(dragDeltaY + tmpDeltaY) < Math.abs(dragDeltaY) + Math.abs(tmpDeltaY)) {
                if (Math.abs(tmpDeltaY) > 7 && Math.abs(touchY - anchorY) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaY = tmpDeltaY;
                }
            }
            if (dragDeltaY == 0) {
                dragDeltaY = tmpDeltaY;
            }

            boolean scaled = false;
            if (dragDistanceSquared() > 0) {
                // Finger moving up: allowed only while the last entry is still below the window's
                // bottom edge.
                if (tmpDeltaY >= 10) {
                    if (characterList.getBoundsById(characterList.entries.size()).lowerLeft.y < characterList.scrollBounds.lowerLeft.y) {
                        selectedIndex = 0;
                        selectedTrans = 0;
                        // Scrolls the full step or just the remaining gap; a gap of 12 moves 12,
                        // not 30, leaving the last entry exactly on the edge.
                        if ((characterList.getBoundsById(characterList.entries.size()).lowerLeft.y + scrollStep) < characterList.scrollBounds.lowerLeft.y) {
                            slotY += scrollStep;
                            characterList.scrollRight(scrollStep);
                        } else {
                            slotY += Math.abs(characterList.scrollBounds.lowerLeft.y - characterList.getBoundsById(characterList.entries.size()).lowerLeft.y);
                            characterList.scrollRight(Math.abs(characterList.scrollBounds.lowerLeft.y - characterList.getBoundsById(characterList.entries.size()).lowerLeft.y));
                        }
                        transExpanded = false;
                        transSpacing = 64;
                    }
                    Log.i("SCROLLTAG", "Move Up");
                    scaled = true;
                } else if (touchY - anchorY >= 30) {
                    if (characterList.getBoundsById(characterList.entries.size()).lowerLeft.y < characterList.scrollBounds.lowerLeft.y) {
                        selectedIndex = 0;
                        selectedTrans = 0;
                        if ((characterList.getBoundsById(characterList.entries.size()).lowerLeft.y + scrollStep / 1.5f) < characterList.scrollBounds.lowerLeft.y) {
                            slotY += scrollStep / 1.5f;
                            characterList.scrollRight(scrollStep / 1.5f);
                        } else {
                            slotY += Math.abs(characterList.scrollBounds.lowerLeft.y - characterList.getBoundsById(characterList.entries.size()).lowerLeft.y);
                            characterList.scrollRight(Math.abs(characterList.scrollBounds.lowerLeft.y - characterList.getBoundsById(characterList.entries.size()).lowerLeft.y));
                        }
                        transExpanded = false;
                        transSpacing = 64;
                    }
                    Log.i("SCROLLTAG", "Move Up 4");
                    scaled = true;
                } else if (tmpDeltaY <= -10) {
                    // Finger moving down: allowed only while the first entry's bottom is more than
                    // two rows (2 * slotSize = 128) above the window's bottom edge, with the same
                    // clamp.
                    if (characterList.getBoundsById(0).lowerLeft.y > characterList.scrollBounds.lowerLeft.y + slotSize * 2) {
                        selectedIndex = 0;
                        selectedTrans = 0;
                        if ((characterList.getBoundsById(0).lowerLeft.y - scrollStep) > characterList.scrollBounds.lowerLeft.y + slotSize * 2) {
                            slotY -= scrollStep;
                            characterList.scrollLeft(scrollStep);
                        } else {
                            slotY -= Math.abs(characterList.scrollBounds.lowerLeft.y + slotSize * 2 - characterList.getBoundsById(0).lowerLeft.y);
                            characterList.scrollLeft(Math.abs(characterList.scrollBounds.lowerLeft.y + slotSize * 2 - characterList.getBoundsById(0).lowerLeft.y));
                        }
                        transExpanded = false;
                        transSpacing = 64;
                    }
                    scaled = true;
                } else if (touchY - anchorY <= -30) {
                    if (characterList.getBoundsById(0).lowerLeft.y > characterList.scrollBounds.lowerLeft.y + slotSize * 2) {
                        selectedIndex = 0;
                        selectedTrans = 0;
                        if ((characterList.getBoundsById(0).lowerLeft.y - scrollStep / 1.5f) > characterList.scrollBounds.lowerLeft.y + slotSize * 2) {
                            slotY -= scrollStep / 1.5f;
                            characterList.scrollLeft(scrollStep / 1.5f);
                        } else {
                            slotY -= Math.abs(characterList.scrollBounds.lowerLeft.y + slotSize * 2 - characterList.getBoundsById(0).lowerLeft.y);
                            characterList.scrollLeft(Math.abs(characterList.scrollBounds.lowerLeft.y + slotSize * 2 - characterList.getBoundsById(0).lowerLeft.y));
                        }
                        transExpanded = false;
                        transSpacing = 64;
                    }
                    scaled = true;
                } else if (tmpDeltaX >= 10 || touchX - anchorX >= 30 || tmpDeltaX <= -10 || touchX - anchorX <= -30) {
                    scaled = true;
                }
            }

            if (scaled) {
                isScrolling = true;
                anchorX = touchX;
                anchorY = touchY;
            }
            // Updated on every event inside the window, so the next delta is per event.
            lastTouchX = touchX;
            lastTouchY = touchY;
        }
    }

    /**
     * Same gesture logic as dragCharacters applied to the location grid through shiftDown and
     * shiftUp; the far limit is one cellHeight above the window's bottom edge instead of two
     * slots, and the last cell is looked up as cells.size() - 1. Scrolling clears selectedIndex,
     * with no forms to collapse.
     */
    private void dragLocations() {
        if (OverlapTester.hitsBounds(locationList.bounds, touchPoint)) {
            touchX = touchPoint.x;
            touchY = touchPoint.y;
            float tmpDeltaX = touchX - lastTouchX;
            if (Math.abs(dragDeltaX + tmpDeltaX) < Math.abs(dragDeltaX) + Math.abs(tmpDeltaX)) {
                if (Math.abs(tmpDeltaX) > 7 && Math.abs(touchX - anchorX) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaX = tmpDeltaX;
                }
            }
            if (dragDeltaX == 0) {
                dragDeltaX = tmpDeltaX;
            }
            float tmpDeltaY = touchY - lastTouchY;
            if (Math.abs(dragDeltaY + tmpDeltaY) < Math.abs(dragDeltaY) + Math.abs(tmpDeltaY)) {
                if (Math.abs(tmpDeltaY) > 7 && Math.abs(touchY - anchorY) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaY = tmpDeltaY;
                }
            }
            if (dragDeltaY == 0) {
                dragDeltaY = tmpDeltaY;
            }

            boolean scaled = false;
            if (dragDistanceSquared() > 0) {
                if (tmpDeltaY >= 10) {
                    if (locationList.selectCell(locationList.cells.size() - 1).lowerLeft.y < locationList.bounds.lowerLeft.y) {
                        selectedIndex = 0;
                        if ((locationList.selectCell(locationList.cells.size() - 1).lowerLeft.y + scrollStep) < locationList.bounds.lowerLeft.y) {
                            locationList.shiftDown(scrollStep);
                        } else {
                            locationList.shiftDown(Math.abs(locationList.bounds.lowerLeft.y - locationList.selectCell(locationList.cells.size() - 1).lowerLeft.y));
                        }
                    }
                    Log.i("SCROLLTAG", "Move Up");
                    scaled = true;
                } else if (touchY - anchorY >= 30) {
                    if (locationList.selectCell(locationList.cells.size() - 1).lowerLeft.y < locationList.bounds.lowerLeft.y) {
                        selectedIndex = 0;
                        if ((locationList.selectCell(locationList.cells.size() - 1).lowerLeft.y + scrollStep / 1.5f) < locationList.bounds.lowerLeft.y) {
                            locationList.shiftDown(scrollStep / 1.5f);
                        } else {
                            locationList.shiftDown(Math.abs(locationList.bounds.lowerLeft.y - locationList.selectCell(locationList.cells.size() - 1).lowerLeft.y));
                        }
                    }
                    Log.i("SCROLLTAG", "Move Up 4");
                    scaled = true;
                } else if (tmpDeltaY <= -10) {
                    if (locationList.selectCell(0).lowerLeft.y > locationList.bounds.lowerLeft.y + locationList.cellHeight) {
                        selectedIndex = 0;
                        if ((locationList.selectCell(0).lowerLeft.y - scrollStep) > locationList.bounds.lowerLeft.y + locationList.cellHeight) {
                            locationList.shiftUp(scrollStep);
                        } else {
                            locationList.shiftUp(Math.abs(locationList.bounds.lowerLeft.y + locationList.cellHeight - locationList.selectCell(0).lowerLeft.y));
                        }
                    }
                    scaled = true;
                } else if (touchY - anchorY <= -30) {
                    if (locationList.selectCell(0).lowerLeft.y > locationList.bounds.lowerLeft.y + locationList.cellHeight) {
                        selectedIndex = 0;
                        if ((locationList.selectCell(0).lowerLeft.y - scrollStep / 1.5f) > locationList.bounds.lowerLeft.y + locationList.cellHeight) {
                            locationList.shiftUp(scrollStep / 1.5f);
                        } else {
                            locationList.shiftUp(Math.abs(locationList.bounds.lowerLeft.y + locationList.cellHeight - locationList.selectCell(0).lowerLeft.y));
                        }
                    }
                    scaled = true;
                } else if (tmpDeltaX >= 10 || touchX - anchorX >= 30 || tmpDeltaX <= -10 || touchX - anchorX <= -30) {
                    scaled = true;
                }
            }

            if (scaled) {
                isScrolling = true;
                anchorX = touchX;
                anchorY = touchY;
            }
            lastTouchX = touchX;
            lastTouchY = touchY;
        }
    }

    /**
     * Selects the entry under a release that did not scroll. Walks ids from
     * characterList.columnStep to itemCount inclusive and stops at the first hit. An available
     * entry becomes the selection and fans out its forms when its rarity is above 1; a locked
     * entry opens the purchase dialog, or for hidden entries a notice with no purchase.
     */
    private void tapCharacter() {
        touchX = touchPoint.x;
        touchY = touchPoint.y;
        if (!isScrolling && OverlapTester.hitsBounds(characterList.scrollBounds, touchPoint)) {
            for (int x = characterList.columnStep; x <= characterList.itemCount; x++) {
                if (OverlapTester.hitsBounds(characterList.getBoundsById(x), touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    if (!characterList.isEnabledById(x)) {
                        // Tapping the entry already selected keeps the chosen form and animations
                        // and only re-evaluates the fan-out.
                        if (selectedIndex != x) {
                            selectedIndex = x;
                            resetSelection();
                        }
                        if (characterList.getRarityById(x) > 1) {
                            transExpanded = true;
                        } else {
                            transExpanded = false;
                        }
                    } else {
                        final int slot = x;
                        Runnable run = new Runnable() {
                            @Override
                            public void run() {
                                if (!isHiddenCharacter(slot)) {
                                    showUnlockCharacterDialog("Unlock Character", "Do you want to unlock this character for " + GameSettings.timerShort, characterList.getSlotById(slot), 0);
                                } else {
                                    // Hidden entries cannot be bought; only a message is shown.
                                    AlertDialog.Builder alert = new AlertDialog.Builder(activity.context);

                                    alert.setCancelable(true);
                                    alert.setTitle("Character Unavailable");
                                    alert.setMessage("Please win 6 or more tournaments to make this character available");
                                    alert.show();
                                }
                            }
                        };
                        activity.runOnUiThread(run);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Location counterpart of tapCharacter over ids locationList.spacing to cellCount; an
     * unflagged cell becomes the selection and a flagged one opens the purchase for its group.
     */
    private void tapLocation() {
        touchX = touchPoint.x;
        touchY = touchPoint.y;
        if (!isScrolling && OverlapTester.hitsBounds(locationList.bounds, touchPoint)) {
            for (int x = locationList.spacing; x <= locationList.cellCount; x++) {
                if (OverlapTester.hitsBounds(locationList.selectCell(x), touchPoint)) {
                    GameAssets.setSoundVolume(GameAssets.clickSound);
                    if (!locationList.isCellFlagged(x)) {
                        if (selectedIndex != x) {
                            selectedIndex = x;
                            resetAnimation();
                        }
                    } else {
                        final int slot = x;
                        Runnable run = new Runnable() {
                            @Override
                            public void run() {
                                showUnlockLocationDialog("Unlock Location", "Do you want to unlock this location for " + GameSettings.timerLong, locationList.getGroupOf(slot));
                            }
                        };
                        activity.runOnUiThread(run);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets the tournament's next location from the cell after GameSettings.selectedStage and its
     * stage id from characterTiers at selectedStage: tier 0 gives 0, tiers 1 and 2 give 1, and any
     * other tier leaves the stage id as it was.
     */
    private void prepareNextOpponent() {
        playerTeam.setStageOverride(locationList.getKindOf(GameSettings.selectedStage + 1));
        if (GameSettings.characterTiers[GameSettings.selectedStage] == 0) {
            playerTeam.setStageId(0);
        } else if (GameSettings.characterTiers[GameSettings.selectedStage] == 1 || GameSettings.characterTiers[GameSettings.selectedStage] == 2) {
            playerTeam.setStageId(1);
        }
    }

    /**
     * Fills playerTeam.hitboxes with eight entries: the player's own fighter (with partner in team
     * mode) first, then seven drawn from the candidate pool. A draw is repeated whenever its hero
     * and form both match an earlier entry. In team mode the partner is redrawn while it equals
     * the main fighter's hero and form.
     */
    private void generateTournamentPlayers() {
        playerTeam.hitboxes = new ArrayList<FighterProfile.Hitbox>();

        if (teamMode) {
            playerTeam.hitboxes.add(new FighterProfile.Hitbox(playerTeam.getFrontHero(), playerTeam.getRightHero(), playerTeam.getFrontVariant(), characterList.getAssetByType(playerTeam.getFrontHero(), playerTeam.getFrontVariant()), playerTeam.getRightVariant()));
            for (int x = 1; x < 8; x++) {
                FighterProfile.Candidate availablePlayer = playerTeam.pickCandidate();
                ArrayList<Integer> slot = availablePlayer.options;
                // Form chosen uniformly among the candidate's owned forms.
                int player = slot.get(random.nextInt(slot.size()));
                for (int i = 0; i < x; i++) {
                    if (playerTeam.hitboxes.get(i).hero == availablePlayer.hero && playerTeam.hitboxes.get(i).layer == player) {
                        availablePlayer = playerTeam.pickCandidate();
                        slot = availablePlayer.options;
                        player = slot.get(random.nextInt(slot.size()));
                        // i becomes 0 after the loop increment, so the replacement is checked
                        // against every earlier entry again.
                        i = -1;
                    }
                }
                FighterProfile.Candidate supportPlayer = playerTeam.pickCandidate();
                slot = supportPlayer.options;
                int support = slot.get(random.nextInt(slot.size()));
                while (supportPlayer.hero == availablePlayer.hero && support == player) {
                    supportPlayer = playerTeam.pickCandidate();
                    slot = supportPlayer.options;
                    support = slot.get(random.nextInt(slot.size()));
                }
                playerTeam.hitboxes.add(new FighterProfile.Hitbox(availablePlayer.hero, supportPlayer.hero, player, characterList.getAssetByType(availablePlayer.hero, player), support));
            }
        } else {
            playerTeam.hitboxes.add(new FighterProfile.Hitbox(playerTeam.getFrontHero(), playerTeam.getFrontVariant(), characterList.getAssetByType(playerTeam.getFrontHero(), playerTeam.getFrontVariant())));
            for (int x = 1; x < 8; x++) {
                FighterProfile.Candidate availablePlayer = playerTeam.pickCandidate();
                ArrayList<Integer> slot = availablePlayer.options;
                int player = slot.get(random.nextInt(slot.size()));
                for (int i = 0; i < x; i++) {
                    Log.e("CharacterSelectScreen3", " tournamentPlayers = " + playerTeam.hitboxes.get(i).hero + " availablePlayer = " + availablePlayer.hero + " x = " + i);
                    if (playerTeam.hitboxes.get(i).hero == availablePlayer.hero && playerTeam.hitboxes.get(i).layer == player) {
                        availablePlayer = playerTeam.pickCandidate();
                        slot = availablePlayer.options;
                        player = slot.get(random.nextInt(slot.size()));
                        i = -1;
                    }
                }
                playerTeam.hitboxes.add(new FighterProfile.Hitbox(availablePlayer.hero, player, characterList.getAssetByType(availablePlayer.hero, player)));
            }

        }
    }

    /**
     * An id is hidden when it equals a hiddenIds entry minus unlockedCount; with unlockedCount 1
     * the hidden ids are 67, 68 and 69. Always false when hiddenDisabled.
     */
    private boolean isHiddenCharacter(int x) {
        if (hiddenDisabled) {
            return false;
        }
        boolean disabled = false;
        for (int i : hiddenIds) {
            if (x == i - unlockedCount) {
                disabled = true;
            }
        }
        return disabled;
    }

    /**
     * Must run on the UI thread, which is where the posted runnables call it. The only button is
     * Unlock and the dialog can be cancelled. On Unlock, totalCoins is checked against timerLong
     * again, the price is deducted, the group is flagged in the database and reset in the grid,
     * progress is saved and achievements are reported; too few coins only shows a toast.
     */
    private void showUnlockLocationDialog(String title, String message, final int location) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setCancelable(true);
        builder.setPositiveButton("Unlock", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                if (GameSettings.totalCoins >= GameSettings.timerLong) {
                    GameSettings.totalCoins -= GameSettings.timerLong;
                    // The database key is the group number as a string.
                    activity.characterDatabase.updateFlag(location + "", 1);
                    locationList.resetGroup(location);
                    GameSettings.saveByMode(3);
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_world_traveler_i));
                    activity.incrementAchievement(activity.getResources().getString(R.string.achievement_world_traveler_ii), 1);
                    activity.incrementAchievement(activity.getResources().getString(R.string.achievement_world_traveler_iii), 1);
                } else {
                    Toast.makeText(activity.context, "Not enough coins", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * Purchase dialog for form trans of slot, priced timerShort for the base entry (trans 0) and
     * timerMedium + timerBrief * trans for a form. On confirm the coins are checked and deducted,
     * the form's flag is set to "1" and written back to both the database and the in-memory list,
     * progress is saved and the matching achievements are incremented.
     */
    private void showUnlockCharacterDialog(String title, String message, final int slot, final int trans) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setCancelable(true);
        builder.setPositiveButton("Unlock", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                if (trans == 0) {
                    if (GameSettings.totalCoins >= GameSettings.timerShort) {
                        GameSettings.totalCoins -= GameSettings.timerShort;
                        // A base purchase also sets the slot's database flag and clears the lock
                        // in the list.
                        activity.characterDatabase.updateFlag(slot + "", 1);
                        characterList.disableBySlot(slot);

                        // Rebuilds the flag string with form trans set; "0 0 1" with trans 0
                        // becomes "1 0 1". Joining with spaces and trimming drops the trailing
                        // separator.
                        String upgrade = "";
                        String[] variant = characterList.getNameBySlot(slot).split(" ");
                        variant[trans] = "1";
                        for (int x = 0; x < variant.length; x++) {
                            upgrade += variant[x] + " ";
                        }
                        activity.characterDatabase.updateUnlockedTrans(slot + "", upgrade.trim());
                        characterList.setNameBySlot(slot, upgrade.trim());

                        GameSettings.saveByMode(3);

                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_army_builder_i), 1);
                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_army_builder_ii), 1);
                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_army_builder_iii), 1);
                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_army_builder_iv), 1);
                    } else {
                        Toast.makeText(activity.context, "Not enough coins", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The price is recomputed here from the same settings the dialog message used.
                    if (GameSettings.totalCoins >= (GameSettings.timerMedium + GameSettings.timerBrief * trans)) {
                        GameSettings.totalCoins -= (GameSettings.timerMedium + GameSettings.timerBrief * trans);

                        String upgrade = "";
                        String[] variant = characterList.getNameBySlot(slot).split(" ");
                        variant[trans] = "1";
                        for (int x = 0; x < variant.length; x++) {
                            upgrade += variant[x] + " ";
                        }
                        activity.characterDatabase.updateUnlockedTrans(slot + "", upgrade.trim());
                        characterList.setNameBySlot(slot, upgrade.trim());

                        GameSettings.saveByMode(3);

                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_transcending_limits_i), 1);
                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_transcending_limits_ii), 1);
                        activity.incrementAchievement(activity.getResources().getString(R.string.achievement_transcending_limits_iii), 1);
                    } else {
                        Toast.makeText(activity.context, "Not enough coins", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * Chooses a random available entry other than the current one: ids are drawn from 1 to
     * itemCount and redrawn while locked or equal to selectedIndex. For an entry with more than
     * one form flag, a random owned form is chosen the same way; transExpanded ends false either
     * way, so the pick is shown collapsed.
     */
    private void pickRandomCharacter() {
        int pick = random.nextInt(characterList.itemCount);
        while (characterList.isEnabledById(pick + 1) || selectedIndex == pick + 1) {
            pick = random.nextInt(characterList.itemCount);
        }

        selectedIndex = pick + 1;
        resetSelection();
        transExpanded = characterList.getNameById(pick + 1).split(" ").length > 1;
        if (transExpanded) {
            String[] variant = characterList.getNameById(pick + 1).split(" ");
            int selection = random.nextInt(variant.length);
            while (variant[selection].equals("0")) {
                selection = random.nextInt(variant.length);
            }
            selectedTrans = selection;
            transExpanded = false;
            rightSlide = 20;
        }
    }

    /**
     * Moves each star; a finished star is replaced by a new one at the end of the list, and a star
     * outside the band between y 59.5 and 251.5 moves to fadingParticles. Fading stars keep moving
     * and, when finished, are dropped and a new star is added to particles, so the combined count
     * stays the same.
     */
    private void updateParticles(float deltaTime) {
        for (int z = 0; z < particles.size(); z++) {
            particles.get(z).update(deltaTime);
            if (particles.get(z).finished) {
                particles.remove(z);
                particles.add(new Particle(random));
            }
            if (particles.get(z).position.y > 251.5f || particles.get(z).position.y < 59.5f) {
                fadingParticles.add(particles.get(z));
                particles.remove(z);
            }
        }
        for (int z = 0; z < fadingParticles.size(); z++) {
            fadingParticles.get(z).update(deltaTime);
            if (fadingParticles.get(z).finished) {
                fadingParticles.remove(z);
                particles.add(new Particle(random));
            }
        }
    }

    /**
     * Hands playerTeam to a RoundScreen whose second argument depends on gameMode: mode 1 fills
     * the candidate pool and uses 4; mode 3 stops the music, fills the pool, builds the
     * tournament, sets the next opponent unless selectedStage is 8 and uses 7; other modes use 3.
     */
    private void advanceToNextScreen() {
        if (CharacterSelectScreen2.gameMode == 1) {
            loadOwnedCharacters();
            game.setScreen(new RoundScreen(game, 4, playerTeam));
        } else if (CharacterSelectScreen2.gameMode != 3) {
            game.setScreen(new RoundScreen(game, 3, playerTeam));
        } else {
            if (GameAssets.music.isPlaying()) {
                GameAssets.music.stop();
            }
            loadOwnedCharacters();
            generateTournamentPlayers();
            if (GameSettings.selectedStage != 8) {
                prepareNextOpponent();
            }
            game.setScreen(new RoundScreen(game, 7, playerTeam));
        }
    }

    /**
     * Counts how many of the first six stageStars entries are not exactly 3; stars {3, 3, 2, 3, 0,
     * 3} give 2.
     */
    private int countAvailableSlots() {
        int count = 0;
        for (int b = 0; b < 6; b++) {
            if (GameSettings.stageStars[b] != 3)
                count++;
        }
        return count;
    }

    /**
     * Steps back along the forward path: from location, modes 1 and 3 return to the last
     * first-side pick (0 solo, 1 team) and modes 0 and 2 to the last second-side pick (2 solo, 3
     * team); from state 2, modes 0 and 2 go to 1 in team play and 0 otherwise; other steps go back
     * by one. Each step back clears the selection and restarts animations. From state 0 or 5 the
     * menu screen opens.
     */
    @Override
    public void backPressed() {
        if (screenState > 0 && screenState < 5) {
            if (gameMode == 1 || gameMode == 3) {
                if (screenState != 4) {
                    screenState--;
                } else {
                    if (!teamMode) {
                        screenState = 0;
                    } else {
                        screenState = 1;
                    }
                }
            } else {
                if (gameMode == 0 || gameMode == 2) {
                    if (screenState == 4) {
                        if (teamMode) {
                            screenState = 3;
                        } else {
                            screenState = 2;
                        }
                    } else {
                        if (screenState == 2) {
                            if (!teamMode) {
                                screenState = 0;
                            } else {
                                screenState = 1;
                            }
                        } else {
                            screenState--;
                        }
                    }
                } else {
                    screenState--;
                }
            }
            selectedIndex = 0;
            fadeAlpha = 0;
            nextAlpha = 0;
            leftSlide = 20;
            rightSlide = 20;
            selectedTrans = 0;
            showTitle = true;
        } else {
            game.setScreen(new MenuScreen(game));
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Clears the frame, starts the scaler, draws the opaque backdrop, then enables blending and
     * opens the batch that drawParticles and the state's draw method write into. The character and
     * location draws end that batch partway and open another, which the endBatch below closes. The
     * coin count is drawn twice, once for each sliding panel; state 5 leaves it out.
     */
    @Override
    public void render(float deltaTime) {
        GL10 gl = glSource.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        activity.screenScaler.begin();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        drawBackground();

        // enable blending
        gl.glEnable(GL10.GL_BLEND);
        // Alpha blending lets the glColor4f alpha set by the draw methods fade sprites.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // screenState is never negative, so the batch is always opened here.
        if (screenState >= 0) {
            activity.fpsCounter.beginBatch(activity.layerHandler.texture);
        }
        drawParticles();

        switch (screenState) {
            case 0:
                drawCharacterScreen(gl, deltaTime, 0);
                break;
            case 1:
                drawCharacterScreen(gl, deltaTime, 1);
                break;
            case 2:
                drawCharacterScreen(gl, deltaTime, 2);
                break;
            case 3:
                drawCharacterScreen(gl, deltaTime, 3);
                break;
            case 4:
                drawLocationScreen(gl, deltaTime);
                break;
            case 5:
                drawDifficultyScreen(gl);
                break;
        }

        if (screenState >= 0) {
            activity.fpsCounter.endBatch();
        }

        if (screenState <= 4) {
            GameAssets.font20.setColor(1f, 1f, 1f, 1f);

            GameAssets.font20.drawText(GameSettings.totalCoins + "", coinScroll + 410, 320 - 20);
            // Right-aligned at coinScroll - 30, i.e. x 70 when the left panel is fully in at
            // coinScroll 100.
            GameAssets.font20.drawRightAlignedText(GameSettings.totalCoins + "", coinScroll - 40 + 10, 320 - 20);
            GameAssets.font20.flush();
        }

        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose() {
    }

    /**
     * Steps the stars, runs the input handler for the current state, then advances elapsedTime.
     * When a handler has just moved to the location state, offsetY is set back to 300 so the
     * location grid drops in from its start position.
     */
    @Override
    public void update(float deltaTime) {
        updateParticles(deltaTime);
        switch (screenState) {
            case 0:
            case 1:
                handleFirstTeamInput();
                // Checked after the handler so a switch to location made during this frame takes
                // effect before the next draw.
                if (screenState == 4) {
                    offsetY = 300;
                }
                break;
            case 2:
            case 3:
                handleSecondTeamInput();
                if (screenState == 4) {
                    offsetY = 300;
                }
                break;
            case 4:
                handleLocationInput();
                break;
            case 5:
                handleDifficultyInput();
                break;
        }

        elapsedTime += deltaTime;
    }
}
