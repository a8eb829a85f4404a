/*
 * Runs a step-by-step fighting tutorial on top of DuelController. updateStep takes the frame delta
 * and reads the current step to set titleText, subtitleText and an optional button highlight. Each
 * step waits for a condition read from the duel state (the layer, the start fighter's action or
 * animation, or the public advancePending flag) and then resets fightTimer and moves to the next
 * step. Public flags such as teleportDone, guardBroken and superUsed record which lessons have
 * passed, and the fighters' health is refilled while the tutorial runs.
 */
package com.meltaro.allanimeheros.gameLow;

public class TutorialScreen extends DuelController{
    public boolean advancePending;
    public boolean chargeDone;
    public boolean comboListShown;
    public float elapsedTime;
    /**
     * This is a per-step timer: every advance sets it back to 0, so the hold and wait checks only
     * count time spent in the current step.
     */
    float fightTimer;
    public boolean guardBroken;
    public boolean hasPlayedStep;
    float highlightX;
    float highlightY;

    /**
     * Set by setHighlight and cleared when a highlighted step passes; highlightX and highlightY
     * hold the point to mark.
     */
    boolean highlightActive;
    /**
     * The current tutorial step. Values -4 to 21 have cases in updateStep; advancing past 21 lands
     * in default, which changes nothing.
     */
    int step;
    int lastStep;
    public boolean showText;
    public boolean superUsed;
    public boolean teleportDone;
    public String subtitleText;
    public String titleText;
    boolean skipIntro, dashEnabled;

    /**
     * Starts at step -3, or at -4 when GameSettings.firstTime is set. updateStep never moves step
     * on from -4 itself, so that value holds until step is changed outside updateStep.
     */
    public TutorialScreen(FighterProfile profile) {
        super(profile);
        elapsedTime = 0.0f;
        fightTimer = 0.0f;
        teleportDone = false;
        guardBroken = false;
        comboListShown = false;
        chargeDone = false;
        superUsed = false;
        titleText = "";
        subtitleText = "";
        step = -3;
        hasPlayedStep = false;
        advancePending = false;
        showText = false;
        lastStep = 21;
        highlightActive = false;
        elapsedTime = 0.0F;
        skipIntro = true;
        hovered = true;
        if (GameSettings.firstTime){
            step = -4;
        }
    }
    /**
     * Uses the first coordinate pair when buttonLayout is 0 and the second pair otherwise; for
     * step 0 with layout 1, the mark lands at (dpadX+26, dpadY-15).
     */
    private void setHighlight(float f, float f2, float f3, float f4) {
        highlightActive = true;
        if (GameSettings.buttonLayout == 0) {
            highlightX = f;
            highlightY = f2;
            return;
        }
        highlightX = f3;
        highlightY = f4;
    }
    /**
     * Time adds up only while getLayer() is 2 and isn't cleared when the layer changes, so the 0.6
     * second total may come from separate presses. With a delta of 0.016 it takes 38 such frames,
     * since 37 give only 0.592.
     */
    private boolean checkMovedRight(float f) {
        if (getLayer() == 2) {
            fightTimer += f;
        }
        return fightTimer > 0.6f;
    }
    /**
     * Uses the same accumulation as checkMovedRight, counted while getLayer() is 1.
     */
    private boolean checkMovedLeft(float f) {
        if (getLayer() == 1) {
            fightTimer += f;
        }
        return fightTimer > 0.6f;
    }
    private boolean checkSuperPressed() {
        return getLayer() == 6;
    }
    private boolean checkChargePressed() {
        return getStart().maxHealth == 114;
    }
    private boolean checkUltimatePressed() {
        return getLayer() == 7;
    }
    private void raisePlayer() {
        getStart().applyGroundDamage(getStart().health - 80);
    }
    private boolean isTransformBarFull() {
        return getStart().tracking;
    }
    private boolean checkDashPressed() {
        return getStart().getAnimState() == 15;
    }
    private boolean isIconTapped() {
        return pendingRemoval;
    }
    private boolean checkTeleportPressed() {
        return getLayer() == 10 && getStart().actionId == 21;
    }
    /**
     * Counts time while getLayer() is 4 and passes once more than 0.4 seconds have built up in
     * this step.
     */
    private boolean checkGuardHeld(float f) {
        if (getLayer() == 4) {
            fightTimer += f;
        }
        return fightTimer > 0.4f;
    }
    private boolean checkAttackPressed() {
        return getLayer() == 5;
    }
    private boolean checkComboReady() {
        return getLayer() == 5 && getStart().actionId == 5;
    }
    /**
     * Adds delta on every call regardless of input and passes after more than 0.8 seconds in the
     * step.
     */
    private boolean waitTimeElapsed(float f) {
        fightTimer = fightTimer + f;
        return fightTimer > 0.8f;
    }

    /**
     * This is the per-frame entry point. It advances elapsedTime, forwards the delta to setSpeed,
     * refills health, then runs the case for the current step. Cases that break fall through to
     * the final showText = false, while cases that return leave showText as they set it.
     */
    public void updateStep(float f) {
        elapsedTime += f;
        setSpeed(f);
        // Keep health topped up while the tutorial runs
        if (step > 5 && step < 17) {
            // The start fighter is refilled to 228 only for steps 6 to 16 and only when its shield
            // is 0; the end fighter is refilled in every step under the same shield rule.
            if (getStart().health != 228 && getStart().shield == 0) {
                getStart().health = 228;
            }
        }
        if (getEnd().health != 228 && getEnd().shield == 0) {
            getEnd().health = 228;
        }
        switch (step) {
            case -4:
                titleText = "Select control style";
                subtitleText = "This could be changed later from settings";
                return;
            // Text-only steps like this one wait for advancePending. On a tap, the break turns
            // showText off for one frame before the next step decides it.
            case -3:
                showText = true;
                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                } else {
                    return;
                }
                break;
            case -2:
                showText = true;
                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                } else {
                    return;
                }
                break;
            // No text is set here; the step just waits for advancePending.
            case -1:
                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                } else {
                    return;
                }
                return;
            case 0:
                titleText = "Tap Right Directional Button to move right";
                subtitleText = "";
                setHighlight(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.dpadX + 26.0f, GameSettings.dpadY - 15.0f);
                // Advancing clears the highlight and resets fightTimer, so the next hold check
                // starts from zero.
                if (checkMovedRight(f)) {
                    fightTimer = 0.0f;
                    step++;
                    highlightActive = false;
                    return;
                }
                return;
            case 1:
                titleText = "Tap Left Directional Button to move left";
                subtitleText = "";
                setHighlight(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.dpadX - 26.0f, GameSettings.dpadY - 15.0f);
                if (checkMovedLeft(f)) {
                    fightTimer = 0.0f;
                    step++;
                    highlightActive = false;
                    return;
                }
                return;
            case 2:
                titleText = "Double Tap Left or Right to Dash";
                subtitleText = "";
                // Passes when the start fighter's animation state is 15. dashEnabled is set true
                // here and cleared again when the teleport step passes.
                if (checkDashPressed()) {
                    fightTimer = 0.0f;
                    step++;
                    dashEnabled = true;
                    return;
                }
                return;
            case 3:
                titleText = "You can teleport behind the enemy when you are about";
                subtitleText = "to get hit by tapping the Up button";
                setHighlight(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.dpadX, GameSettings.dpadY + 15.0f);
                // Needs both layer 10 and the start fighter's actionId 21 in the same frame; on
                // success, the start fighter's health is also set to 228.
                if (checkTeleportPressed()) {
                    fightTimer = 0.0f;
                    step++;
                    teleportDone = true;
                    dashEnabled = false;
                    getStart().health = 228;
                    highlightActive = false;
                    return;
                }
                return;
            case 4:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Or you can guard by tapping the Guard button";
                } else {
                    titleText = "Or you can guard by tapping the A button";
                }
                subtitleText = "";
                setHighlight(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.gpadX, GameSettings.gpadY - 39.0f);
                if (checkGuardHeld(f)) {
                    fightTimer = 0.0f;
                    step++;
                    // advancePending is cleared here too, so a tap made during the guard step
                    // can't skip the warning text in step 5.
                    advancePending = false;
                    highlightActive = false;
                    return;
                }
                return;
            case 5:
                titleText = "Beware after blocking a few hits your guard will get broken";
                subtitleText = "and you won't be able to use it for a while";
                showText = true;
                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    guardBroken = true;
                } else {
                    return;
                }
                break;
            case 6:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Attack button to attack";
                } else {
                    titleText = "Tap the B button to attack";
                }
                subtitleText = "";
                setHighlight(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.gpadX + 38.0f, GameSettings.gpadY);
                if (checkAttackPressed()) {
                    fightTimer = 0.0f;
                    step++;
                    highlightActive = false;
                    return;
                }
                return;
            case 7:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Attack button multiple of times to execute a combo";
                } else {
                    titleText = "Tap the B button multiple of times to execute a combo";
                }
                subtitleText = "";
                // Passes only when the layer is 5 and the start fighter's actionId is also 5 in
                // the same frame.
                if (checkComboReady()) {
                    fightTimer = 0.0f;
                    step++;
                    return;
                }
                return;
            case 8:
                // Waits for more than 0.8 seconds and then for frame to be 0. The timer keeps
                // adding while frame is nonzero, so the step passes on the first frame-0 update
                // after that.
                if (!waitTimeElapsed(f) || this.frame != 0) {
                    return;
                }
                fightTimer = 0.0f;
                this.step++;
                return;
            case 9:
                titleText = "Check combo list in pause menu for more combos";
                subtitleText = "";
                showText = true;
                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    comboListShown = true;
                } else {
                    return;
                }
                break;
            case 10:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Super button for a Super Attack";
                } else {
                    titleText = "Tap the X button for a Super Attack";
                }
                subtitleText = "";
                setHighlight(GameSettings.superBtnX, GameSettings.superBtnY, GameSettings.gpadX - 37.0f, GameSettings.gpadY);
                if (checkSuperPressed()) {
                    fightTimer = 0.0f;
                    step++;
                    highlightActive = false;
                    return;
                }
                return;
            case 11:
                // This is the same test as step 8, written with a double negation: it advances
                // when waitTimeElapsed is true and frame is 0.
                if (!(!waitTimeElapsed(f) || this.frame != 0)) {
                    fightTimer = 0.0f;
                    step++;
                    return;
                }
                return;
            case 12:
                titleText = "Using a Super Attack reduces your energy bar";
                subtitleText = "";
                showText = true;
                if (advancePending){
                    fightTimer = 0.0f;
                    step++;
                    superUsed = true;
                    // Unlike the earlier text steps, this one returns, so showText is cleared here
                    // directly instead of by the final line.
                    showText = false;
                    advancePending = false;
                }else {
                    return;
                }
                return;
            case 13:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Charge button to charge your energy bar";
                }else {
                    titleText = "Tap the middle button to charge your energy bar";
                }
                subtitleText = "";
                setHighlight(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.gpadX, GameSettings.gpadY);
                // Passes when the start fighter's maxHealth equals 114; chargeDone is set on
                // success.
                if (checkChargePressed()) {
                    fightTimer = 0.0f;
                    step++;
                    chargeDone = true;
                    highlightActive = false;
                    return;
                }
                return;
            case 14:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Ultimate button for an Ultimate Attack";
                }else {
                    titleText = "Tap the Y button for an Ultimate Attack";
                }
                subtitleText = "";
                setHighlight(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, GameSettings.gpadX, GameSettings.gpadY + 37.0f);
                if (checkUltimatePressed()) {
                    fightTimer = 0.0f;
                    step++;
                    highlightActive = false;
                    return;
                }
                return;
            case 15:
                titleText = "After sustaining enough damage a transform bar will appear";
                subtitleText = "and your energy bar will be filled";
                showText = true;

                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    showText = false;
                    raisePlayer();
                } else {
                    return;
                }
                return;
            case 16:
                // Until the start fighter's shield is 0, the step returns early and leaves the
                // texts from step 15 in place.
                if (this.getStart().shield != 0) {
                    return;
                }
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap and hold the Charge button to fill the transform bar";
                } else {
                    titleText = "Tap and hold the middle button to fill the transform bar";
                }
                subtitleText = "you can only charge it if your energy bar is full";

                // Passes once the start fighter's tracking flag is true.
                if (isTransformBarFull()) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    return;
                }
                return;
            case 17:
                // frameCounter is reset to 0 on every frame spent in this step.
                getStart().frameCounter = 0.0f;
                titleText = "Transforming gives you a boost in strength";
                subtitleText = "And for some characters it changes your move set";
                showText = true;
                if (advancePending) {
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    showText = false;
                }else {
                    return;
                }
                return;
            case 18:
                titleText = "But beware that you can only maintain the transformation";
                subtitleText = "for a few seconds so try to get the most of it";
                // This step doesn't set showText. On a tap it zeroes the start fighter's energy,
                // sets chargeTimerA to 10 and refills health before the team-switch text.
                if (advancePending){
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    getStart().energy = 0;
                    chargeTimerA = 10.0f;
                    getStart().health = 228;
                }else {
                    return;
                }
                return;
            case 19:
                titleText = "While playing in team mode you can switch during the fight";
                subtitleText = "By tapping on the player icon at the top left";
                showText = true;
                if (advancePending){
                    chargeTimerA = 10.0f;
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                }else {
                    return;
                }
                break;
            case 20:
                titleText = "Tap on the player icon";
                subtitleText = "";
                // Marks the fixed point (35, 284) for both layouts; the step passes once the
                // inherited pendingRemoval flag is true.
                setHighlight(35, 284, 35, 284);
                if (isIconTapped()){
                    fightTimer = 0.0f;
                    step++;
                    advancePending = false;
                    showText = false;
                    highlightActive = false;
                }else {
                    return;
                }
                return;
            case 21:
                titleText = "You are done!";
                subtitleText = "Tap screen to start playing";
                showText = true;
                if (advancePending) {
                    fightTimer = 0.0f;
                    // Moves to step 22, which falls into default, so titleText and subtitleText
                    // keep the final message.
                    step++;
                    advancePending = false;
                }else {
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only from steps -3, -2, 5, 9 and 19, whose advance uses break instead of return.
        showText = false;
    }
}
