/*
 * Loads a text asset of space-separated mission lines and interprets the line selected for each
 * difficulty as a player goal. The constructor reads every line once. The line used per difficulty
 * is an index held in a static GameSettings counter, which getCounterId reads and incrementCounter
 * advances. From that line getDescription builds display text and getTarget a difficulty-scaled
 * number, while isComplete tests a given line index against a HeroActor's counters, health and
 * state and the current combo. Each line starts with a category keyword, usually followed by an
 * action keyword, a comparison word (MORE, or anything else meaning "at most") and numbers.
 */
package com.meltaro.allanimeheros.gameLow;

import android.util.Log;

import engine.AssetOpener;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Holds no per-difficulty position itself; all position state lives in GameSettings, so every
 * instance sees the same progress.
 */
public class MissionList {
    // ----- Fields -----
    /** All mission lines loaded from assets. */
    private final ArrayList<String> lines;
    /** Maximum index available in the mission list. */
    public final int maxMissionNum;

    // ----- Lifecycle -----
    /**
     * Loads all mission lines.
     * @param gameActivity activity providing asset access
     * @param missionListName asset filename for mission definitions
     */
    MissionList(GameActivity gameActivity, String missionListName) {
        // The asset is opened through the AssetOpener returned by getAudio; if opening fails the
        // list comes back empty rather than throwing.
        lines = readLines(gameActivity.getAudio(), missionListName);
        // readLines keeps the terminating null, so after a full read this equals the count of
        // non-null lines; for example, a three-line file gives four entries and a value of 3, and
        // an unreadable asset gives -1.
        maxMissionNum = lines.size() - 1;
        // Logged at error level under the tag TAG_MISSION, so it shows even when lower log levels
        // are filtered.
        Log.e("TAG_MISSION", "maxMissionNum = " + maxMissionNum);
    }

    // ----- Internal helpers -----
    /**
     * Parses the target progress amount from a mission line.
     * @param missionID mission line index
     * @return target progress amount
     */
    private int parseTarget(int missionID) {
        String[] mission;
        // Splitting on a single space means doubled spaces yield empty tokens and shift every
        // index below. A null entry, such as the end marker, makes split throw
        // NullPointerException.
        mission = lines.get(missionID).split(" ");
        switch (mission[0]) {
            case "TRANSFORM":
                switch (mission[1]) {
                    case "TELEPORT":
                        // For TRANSFORM and ACTION counter missions the target is always the token
                        // at index 4. For a line like TRANSFORM TELEPORT MORE 5 8 the target is 8,
                        // and a line with only four tokens throws ArrayIndexOutOfBoundsException.
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "ULTIMATE":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "GUARD":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "SUPER":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "ATTACK":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "WIN":
                        // WIN and ONCE lines take their target from index 2, the token right after
                        // the action keyword.
                        return Integer.parseInt(mission[2]);
                    case "ONCE":
                        return Integer.parseInt(mission[2]);
                }
                // An unrecognised action keyword breaks out to the final return of 0 instead of
                // throwing.
                break;
            case "ACTION":
                switch (mission[1]) {
                    case "TELEPORT":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "ULTIMATE":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "GUARD":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "SUPER":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                    case "ATTACK":
                        return Integer.parseInt(mission[2].equals("MORE") ? mission[4] : mission[4]);
                }
                break;
            case "HEALTH":
                // HEALTH and COMBO lines have no action keyword, so their target sits one position
                // earlier, at index 3.
                return Integer.parseInt(mission[1].equals("MORE") ? mission[3] : mission[3]);
            case "ACTION_CANCEL":
                switch (mission[1]) {
                    case "TELEPORT":
                        // Cancel missions of both kinds read their target from index 2.
                        return Integer.parseInt(mission[2]);
                    case "ULTIMATE":
                        return Integer.parseInt(mission[2]);
                    case "GUARD":
                        return Integer.parseInt(mission[2]);
                    case "SUPER":
                        return Integer.parseInt(mission[2]);
                    case "CHARGE":
                        return Integer.parseInt(mission[2]);
                }
                break;
            case "TRANSFORM_CANCEL":
                switch (mission[1]) {
                    case "TELEPORT":
                        return Integer.parseInt(mission[2]);
                    case "ULTIMATE":
                        return Integer.parseInt(mission[2]);
                    case "GUARD":
                        return Integer.parseInt(mission[2]);
                    case "SUPER":
                        return Integer.parseInt(mission[2]);
                    case "CHARGE":
                        return Integer.parseInt(mission[2]);
                }
                break;
            case "COMBO":
                return Integer.parseInt(mission[1].equals("MORE") ? mission[3] : mission[3]);
        }
        // Reached for any unknown category or action, so getTarget then yields 0 at every
        // difficulty.
        return 0;
    }

    /**
     * Evaluates whether mission completion criteria are met for the current player state.
     * @param missionID mission line index
     * @param player player used to evaluate
     * @param combo current combo count
     * @return true when mission conditions are met
     */
    private boolean isConditionMet(int missionID, HeroActor player, int combo) {
        // Re-splits the line on every call, so changes to lines are seen immediately but each
        // check costs a split and parse.
        String[] mission = lines.get(missionID).split(" ");
        switch (mission[0]) {
            case "TRANSFORM":
                // TRANSFORM counters map as TELEPORT to pushCount, ULTIMATE to blockCount, GUARD
                // to skillDone, SUPER to chargeCount and ATTACK to dashCount, with the threshold
                // at index 3. For example, TRANSFORM ATTACK MORE 5 holds once dashCount reaches 5,
                // while TRANSFORM ATTACK LESS 5 holds as long as dashCount is 5 or lower.
                return switch (mission[1]) {
                    case "TELEPORT" -> mission[2].equals("MORE")
                            ? player.pushCount >= Integer.parseInt(mission[3])
                            : player.pushCount <= Integer.parseInt(mission[3]);
                    case "ULTIMATE" -> mission[2].equals("MORE")
                            ? player.blockCount >= Integer.parseInt(mission[3])
                            : player.blockCount <= Integer.parseInt(mission[3]);
                    case "GUARD" -> mission[2].equals("MORE")
                            ? player.skillDone >= Integer.parseInt(mission[3])
                            : player.skillDone <= Integer.parseInt(mission[3]);
                    case "SUPER" -> mission[2].equals("MORE")
                            ? player.chargeCount >= Integer.parseInt(mission[3])
                            : player.chargeCount <= Integer.parseInt(mission[3]);
                    case "ATTACK" -> mission[2].equals("MORE")
                            ? player.dashCount >= Integer.parseInt(mission[3])
                            : player.dashCount <= Integer.parseInt(mission[3]);
                    // WIN needs tracking set and getState() returning 0; ONCE is met as soon as
                    // enabled is false, independent of any count.
                    case "WIN" -> player.tracking && player.getState() == 0;
                    case "ONCE" -> !player.enabled;
                    default -> false;
                };
            case "COMBO":
                // Uses the combo argument rather than a player field, with the threshold at index
                // 2.
                return mission[1].equals("MORE")
                        ? combo >= Integer.parseInt(mission[2])
                        : combo <= Integer.parseInt(mission[2]);
            // For example, HEALTH MORE 40 needs health of at least 80, and HEALTH LESS 40 needs at
            // most 80.
            case "HEALTH":
                // health is stored at twice the percentage scale
                return mission[1].equals("MORE")
                        ? player.health >= 2 * Integer.parseInt(mission[2])
                        : player.health <= 2 * Integer.parseInt(mission[2]);
            // ACTION counters map as TELEPORT to damageEvents, ULTIMATE to jumpCount, GUARD to
            // skillCount, SUPER to debugCounter and ATTACK to comboCounter. ATTACK reads the
            // player's comboCounter field, not the combo parameter.
            case "ACTION":
                return switch (mission[1]) {
                    case "TELEPORT" -> mission[2].equals("MORE")
                            ? player.damageEvents >= Integer.parseInt(mission[3])
                            : player.damageEvents <= Integer.parseInt(mission[3]);
                    case "ULTIMATE" -> mission[2].equals("MORE")
                            ? player.jumpCount >= Integer.parseInt(mission[3])
                            : player.jumpCount <= Integer.parseInt(mission[3]);
                    case "GUARD" -> mission[2].equals("MORE")
                            ? player.skillCount >= Integer.parseInt(mission[3])
                            : player.skillCount <= Integer.parseInt(mission[3]);
                    case "SUPER" -> mission[2].equals("MORE")
                            ? player.debugCounter >= Integer.parseInt(mission[3])
                            : player.debugCounter <= Integer.parseInt(mission[3]);
                    case "ATTACK" -> mission[2].equals("MORE")
                            ? player.comboCounter >= Integer.parseInt(mission[3])
                            : player.comboCounter <= Integer.parseInt(mission[3]);
                    default -> false;
                };
            case "ACTION_CANCEL":
                return switch (mission[1]) {
                    // Cancel missions hold only while the mapped counter is still exactly 0 and
                    // getState() returns 0. CHARGE alone reads healCount here and healDone in the
                    // TRANSFORM_CANCEL branch.
                    case "TELEPORT" -> player.damageEvents == 0 && player.getState() == 0;
                    case "ULTIMATE" -> player.jumpCount == 0 && player.getState() == 0;
                    case "GUARD" -> player.skillCount == 0 && player.getState() == 0;
                    case "SUPER" -> player.debugCounter == 0 && player.getState() == 0;
                    case "CHARGE" -> player.healCount == 0 && player.getState() == 0;
                    default -> false;
                };
            case "TRANSFORM_CANCEL":
                return switch (mission[1]) {
                    case "TELEPORT" -> player.pushCount == 0 && player.getState() == 0;
                    case "ULTIMATE" -> player.blockCount == 0 && player.getState() == 0;
                    case "GUARD" -> player.skillDone == 0 && player.getState() == 0;
                    case "SUPER" -> player.chargeCount == 0 && player.getState() == 0;
                    case "CHARGE" -> player.healDone == 0 && player.getState() == 0;
                    default -> false;
                };
        }
        // Unknown categories never count as complete.
        return false;
    }

    // ----- File I/O -----
    /**
     * Reads all lines from the mission list asset.
     * The returned list ends with a null entry marking end of input.
     * @param assetOpener opener for assets
     * @param missionListName asset filename for mission definitions
     * @return list of raw mission lines
     */
    private ArrayList<String> readLines(AssetOpener assetOpener, String missionListName) {
        // Built locally and only assigned to the field by the constructor, so a partial read still
        // produces a usable list.
        ArrayList<String> lines1 = new ArrayList<>();
        BufferedReader br = null;
        try {
            // If open throws, br stays null, nothing is added and the finally block skips closing.
            br = new BufferedReader(new InputStreamReader(assetOpener.open(missionListName)));
            // Seeding with the first read lets the loop test the last entry added. The loop stops
            // only after appending the null that readLine returns at end of stream, so a two-line
            // file gives [first, second, null]. An empty file gives [null].
            lines1.add(br.readLine());
            while (lines1.get(lines1.size() - 1) != null) lines1.add(br.readLine());
        } catch (IOException e) {
            // keep whatever was read so far
        } catch (NumberFormatException nfe) {
            // keep whatever was read so far
        } finally {
            // Runs on success and on either caught exception. A failed close is ignored, so the
            // lines already read are still returned.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException closeException) {
                }
            }
        }
        // The caller derives maxMissionNum from this list's size, null entry included.
        return lines1;
    }

    // ----- Accessors -----
    /**
     * Returns whether the given mission has been completed.
     * @param missionID mission line index
     * @param player player used to evaluate
     * @param combo current combo count
     * @return true when the mission is complete
     */
    public boolean isComplete(int missionID, HeroActor player, int combo) {
        // Takes a raw line index, unlike getDescription and getTarget, which resolve the index
        // from a difficulty through getCounterId.
        return isConditionMet(missionID, player, combo);
    }
    /**
     * Returns the display description for the configured mission.
     * @param difficulty difficulty level index
     * @return mission description string
     */
    public String getDescription(int difficulty) {
        // Reads the same token layout as isConditionMet, with thresholds at index 3 for TRANSFORM
        // and ACTION and at index 2 for HEALTH and COMBO. It shows that number, not the index-4
        // value that getTarget uses for those categories.
        String[] mission = lines.get(getCounterId(difficulty)).split(" ");
        switch (mission[0]) {
            case "TRANSFORM":
                switch (mission[1]) {
                    case "TELEPORT":
                        return mission[2].equals("MORE")
                                ? "Transform and teleport more than " + Integer.parseInt(mission[3]) + " times"
                                : "Transform and teleport less than " + Integer.parseInt(mission[3]) + " times";
                    case "ULTIMATE":
                        return mission[2].equals("MORE")
                                ? "Transform and ultimate attack more than " + Integer.parseInt(mission[3]) + " times"
                                : "Transform and ultimate attack less than " + Integer.parseInt(mission[3]) + " times";
                    case "GUARD":
                        return mission[2].equals("MORE")
                                ? "Transform and Block more than " + Integer.parseInt(mission[3]) + " hits"
                                : "Transform and Block less than " + Integer.parseInt(mission[3]) + " hits";
                    case "SUPER":
                        return mission[2].equals("MORE")
                                ? "Transform and super attack more than " + Integer.parseInt(mission[3]) + " times"
                                : "Transform and super attack less than " + Integer.parseInt(mission[3]) + " times";
                    case "ATTACK":
                        return mission[2].equals("MORE")
                                ? "Transform and attack more than " + Integer.parseInt(mission[3]) + " times"
                                : "Transform and attack less than " + Integer.parseInt(mission[3]) + " times";
                    case "WIN":
                        // WIN and ONCE need no number, so their text is fixed and index 2 is not
                        // read here.
                        return "Win while being transformed";
                    case "ONCE":
                        return "Transform character";
                }
                break;
            case "ACTION":
                switch (mission[1]) {
                    case "TELEPORT":
                        return mission[2].equals("MORE")
                                ? "Teleport more than " + Integer.parseInt(mission[3]) + " times"
                                : "Teleport less than " + Integer.parseInt(mission[3]) + " times";
                    case "ULTIMATE":
                        return mission[2].equals("MORE")
                                ? "Use ultimate attack more than " + Integer.parseInt(mission[3]) + " times"
                                : "Use ultimate attack less than " + Integer.parseInt(mission[3]) + " times";
                    case "GUARD":
                        return mission[2].equals("MORE")
                                ? "Block more than " + Integer.parseInt(mission[3]) + " hits"
                                : "Block less than " + Integer.parseInt(mission[3]) + " hits";
                    case "SUPER":
                        return mission[2].equals("MORE")
                                ? "Use super attack more than " + Integer.parseInt(mission[3]) + " times"
                                : "Use super attack less than " + Integer.parseInt(mission[3]) + " times";
                    case "ATTACK":
                        return mission[2].equals("MORE")
                                ? "Use attack more than " + Integer.parseInt(mission[3]) + " times"
                                : "Use attack less than " + Integer.parseInt(mission[3]) + " times";
                }
                break;
            case "HEALTH":
                // Shows the file's number as a percentage, while isConditionMet compares health
                // against twice that number.
                return mission[1].equals("MORE")
                        ? "Win with health more than " + Integer.parseInt(mission[2]) + "%"
                        : "Win with health less than " + Integer.parseInt(mission[2]) + "%";
            case "ACTION_CANCEL":
                switch (mission[1]) {
                    case "TELEPORT":
                        return "Win without using teleport";
                    case "ULTIMATE":
                        return "Win without using a ultimate attack";
                    case "GUARD":
                        return "Win without guarding";
                    case "SUPER":
                        return "Win without using a super attack";
                    case "CHARGE":
                        return "Win without charging";
                }
                break;
            case "TRANSFORM_CANCEL":
                switch (mission[1]) {
                    case "TELEPORT":
                        return "Transform and win without using teleport";
                    case "ULTIMATE":
                        return "Transform and win without using ultimate attack";
                    case "GUARD":
                        return "Transform and win without guarding";
                    case "SUPER":
                        return "Transform and win without using super attack";
                    case "CHARGE":
                        return "Transform and win without charging";
                }
                break;
            case "COMBO":
                return mission[1].equals("MORE")
                        ? "Achieve a combo of " + Integer.parseInt(mission[2]) + " or more"
                        : "Achieve a combo less than " + Integer.parseInt(mission[2]);
        }
        // Unknown keywords produce an empty description rather than an exception.
        return "";
    }

    /**
     * Returns the mission line index for the given difficulty.
     */
    public int getCounterId(int type) {
        // 0 selects easy and 1 selects normal. Any other value, including negatives, falls through
        // to hard.
        if (type == 0) return GameSettings.easyMissions;
        else if (type == 1) return GameSettings.normalMissions;
        else return GameSettings.hardMissions;
    }

    /**
     * Returns the target value for the configured mission.
     */
    public int getTarget(int type) {
        // Easy uses the parsed target unchanged, normal multiplies it by 1.5 and truncates, and
        // hard doubles it. For a parsed 10 the results are 10, 15 and 20; for a parsed 3 they are
        // 3, 4 (4.5 truncated) and 6.
        if (type == 0) return parseTarget(getCounterId(type));
        else if (type == 1) return (int) (parseTarget(getCounterId(type)) * 1.5f);
        else return parseTarget(getCounterId(type)) * 2;
    }

    /**
     * Advances to the next mission line for the given difficulty.
     */
    public void incrementCounter(int type) {
        // Mutates the shared static counter, so the next getCounterId, getDescription or getTarget
        // call for that difficulty reads the following line. The same type mapping as getCounterId
        // applies, so any value other than 0 or 1 advances hard.
        if (type == 0) GameSettings.easyMissions++;
        else if (type == 1) GameSettings.normalMissions++;
        else GameSettings.hardMissions++;
    }
}
