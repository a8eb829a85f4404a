/*
 * Runs a tag-team duel in which each side owns two fighters, one active and one waiting, chosen by
 * the flags pendingRemoval (side A) and blinking (side B). Each frame, setSpeed stores the step
 * time and calls updatePhysics. updatePhysics drives the FightController and EnemyAi helpers,
 * turns the fighters to face each other, separates overlapping bodies and lets HitResolver apply
 * hits; setSpeed then notifies the renderers and effects. A swap flips a side's flag, drops the
 * incoming fighter just past a screen edge and walks the outgoing one off, while charge timers
 * gate voluntary swaps. start computes a score and rank from both side-A fighters, and setLevel
 * toggles attack IDs in the AI's pool.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.math.Bounds;
import engine.math.OverlapTester;
import java.util.Random;

/**
 * Side A's fighters are startPos and targetPos, and side B's are endPos and spawnPos; getStart and
 * getEnd return the active ones, while getCurrentPlayer and getCurrentOpponent return the others.
 */
public class DuelController extends GameActor {
    /**
     * scoreRank is totalScore divided by 50 with integer division, and both are set by start.
     */
    public int scoreRank;
    public int totalScore;
    /**
     * Elapsed time for an outgoing fighter in state 1. Both sides share this one timer;
     * switchSidesA and switchSidesB zero it, and reaching 1 ends the running swap.
     */
    float stateTimer;
    float pressTimerA = 0f;
    /**
     * chargeTimerA grows while side A's waiting fighter is not in state 1. chargeReadyA turns true
     * once the timer reaches 10, and it gates trySwitchA.
     */
    float chargeTimerA = 0f;
    boolean chargeReadyA = false;
    float pressTimerB = 0f;
    float chargeTimerB = 0f;
    boolean chargeReadyB = false;
    /**
     * switchingA and switchingB stay true while a swap's outgoing fighter is still leaving;
     * movingLeftA and movingLeftB record which edge it walks toward.
     */
    boolean switchingA = false, switchingB = false, movingLeftA = false, movingLeftB = false;

    /**
     * Builds four fighters from the profile's front, right, left and back dimensions and anchors,
     * then wires the helpers and listeners.
     */
    public DuelController(FighterProfile r) {
        renderer = r;
        muted = true;
        // In game mode 1 the two side-A fighters also receive an alpha value from the profile.
        startPos = CharacterSelectScreen2.gameMode == 1 ?
                new HeroActor(r.startX, r.getFrontCenterX(), renderer.getFrontHeight(), renderer.getFrontWidth(), r.getFrontAlpha())
                : new HeroActor(r.startX, r.getFrontCenterX(), renderer.getFrontHeight(), renderer.getFrontWidth());
        targetPos = CharacterSelectScreen2.gameMode == 1 ?
                new HeroActor(r.startX, r.getRightCenterY(), renderer.getRightHeight(), renderer.getRightWidth(), r.getBackAlpha())
                : new HeroActor(r.startX, r.getRightCenterY(), renderer.getRightHeight(), renderer.getRightWidth());
        endPos = new HeroActor(r.startY, r.getLeftCenterX(), renderer.getLeftHeight(), renderer.getLeftWidth());
        spawnPos = new HeroActor(r.startY, r.getBackCenterX(), renderer.refreshBackHeight(), renderer.getBackWidth());
        slotIndex = renderer.getStageId();
        // hitCount is a side sign (+1 for side A, -1 for side B) that this class never changes,
        // and collision and isInside read it; pushStrength starts with the same sign but
        // updateFacing rewrites it on every normal frame.
        startPos.hitCount = 1;
        endPos.hitCount = -1;
        startPos.pushStrength = 1;
        endPos.pushStrength = -1;
        // animTimer and stepCounter receive the profile's anchor coordinates for each view.
        startPos.animTimer = r.getFrontAnchorX();
        startPos.stepCounter = r.getFrontAnchorY();
        endPos.animTimer = r.getLeftAnchorX();
        endPos.stepCounter = r.getLeftAnchorY();
        targetPos.hitCount = 1;
        spawnPos.hitCount = -1;
        targetPos.pushStrength = 1;
        spawnPos.pushStrength = -1;
        targetPos.animTimer = r.getRightAnchorX();
        targetPos.stepCounter = r.getRightAnchorY();
        spawnPos.animTimer = r.getBackAnchorX();
        spawnPos.stepCounter = r.getBackAnchorY();
        // Each helper receives this controller; updatePhysics moves the active fighters by
        // timer.dashSpeed and scene.moveSpeed.
        timer = new FightController(this);
        scene = new EnemyAi(this);
        touchListener = new HitResolver(this);
        // Each callback passes a different entry of GameAssets.sounds to
        // GameAssets.setSoundVolume.
        gameListener = new TouchListener() {
            @Override
            public void onTap() {
                GameAssets.setSoundVolume(GameAssets.sounds[0]);
            }

            @Override
            public void onRelease() {
                GameAssets.setSoundVolume(GameAssets.sounds[8]);
            }

            @Override
            public void onDrag() {
                GameAssets.setSoundVolume(GameAssets.sounds[5]);
            }

            @Override
            public void onHover() {
                GameAssets.setSoundVolume(GameAssets.sounds[9]);
            }

            @Override
            public void onEnter() {
                GameAssets.setSoundVolume(GameAssets.sounds[6]);
            }

            @Override
            public void onExit() {
                GameAssets.setSoundVolume(GameAssets.sounds[7]);
            }

            @Override
            public void onDown() {
                GameAssets.setSoundVolume(GameAssets.sounds[11]);
            }

            @Override
            public void onUp() {
                GameAssets.setSoundVolume(GameAssets.sounds[10]);
            }

            @Override
            public void onClose() {
                GameAssets.setSoundVolume(GameAssets.sounds[4]);
            }

            @Override
            public void onFocus() {
                GameAssets.setSoundVolume(GameAssets.sounds[3]);
            }

            @Override
            public void onBlur() {
                GameAssets.setSoundVolume(GameAssets.sounds[2]);
            }
        };
        // Each stage callback stores a fixed code in frame. getLayer returns that code, and
        // findIndex returns it for side A's active fighter.
        stageListener = new StageListener() {
            @Override
            public void onBegin() {
                frame = 3;
            }

            @Override
            public void onReset() {
                frame = 6;
            }

            @Override
            public void onEnd() {
                frame = 2;
            }

            @Override
            public void onSelect() {
                frame = 1;
            }

            @Override
            public void onCancel() {
                frame = 0;
            }

            @Override
            public void onUpdate() {
                frame = 7;
            }

            @Override
            public void onPause() {
                frame = 5;
            }

            @Override
            public void onResume() {
                frame = 4;
            }

            @Override
            public void onConfirm() {
                frame = 10;
            }
        };
    }

    /**
     * Walks side A's outgoing fighter, which getCurrentPlayer returns after the swap flag flip,
     * toward the edge chosen at swap time. It passes a speed of 20 or -20 to moveBy, sets anim
     * state 15, and ends the swap once the fighter is within one body width of cameraX or maxX. An
     * outgoing fighter in state 1 is not walked; instead the swap ends after stateTimer reaches 1.
     */
    private void tickAttackA(float time) {
        if (getCurrentPlayer().getState() != 1) {
            getCurrentPlayer().setAnimState(15);
            float stepSize =
                    0;
            if (movingLeftA) {
                getCurrentPlayer().actionId = 1;
                stepSize = -20;
                // Example: with a width of 40 and cameraX at 0, the swap ends once x drops below
                // 40.
                if (getCurrentPlayer().position.x < cameraX + getCurrentPlayer().width) {
                    switchingA = false;
                }
            } else {
                getCurrentPlayer().actionId = 2;
                stepSize = 20;
                if (getCurrentPlayer().position.x > maxX - getCurrentPlayer().width) {
                    switchingA = false;
                }
            }
            getCurrentPlayer().moveBy(time, stepSize);
        } else {
            // The check runs before the increment, so the swap ends on the first call after
            // stateTimer has reached 1.
            if (stateTimer >= 1f) {
                switchingA = false;
            }
            stateTimer += time;
        }
    }

    /**
     * Mirror of tickAttackA for side B, using switchingB, movingLeftB and getCurrentOpponent; it
     * reads and advances the same stateTimer field.
     */
    private void tickAttackB(float time) {
        if (getCurrentOpponent().getState() != 1) {
            getCurrentOpponent().setAnimState(15);
            float walkSpeed =
                    0;
            if (movingLeftB) {
                getCurrentOpponent().actionId = 1;
                walkSpeed = -20;
                if (getCurrentOpponent().position.x < cameraX + getCurrentOpponent().width) {
                    switchingB = false;
                }
            } else {
                getCurrentOpponent().actionId = 2;
                walkSpeed = 20;
                if (getCurrentOpponent().position.x > maxX - getCurrentOpponent().width) {
                    switchingB = false;
                }
            }
            getCurrentOpponent().moveBy(time, walkSpeed);
        } else {
            if (stateTimer >= 1f) {
                switchingB = false;
            }
            stateTimer += time;
        }
    }

    /**
     * Charges while side A's waiting fighter is not in state 1: below 10 the step time is added
     * and the flag stays false, and the first call at or above 10 sets chargeReadyA. Example: at
     * 0.5 per call, the 20th call lifts the timer to 10 and the 21st sets the flag.
     */
    private void tickChargeA(float time) {
        if (getCurrentPlayer().getState() != 1) {
            if (chargeTimerA < 10) {
                chargeTimerA += time;
                chargeReadyA = false;
            } else {
                chargeReadyA = true;
            }
        } else {
            chargeReadyA = false;
            chargeTimerA = 0f;
        }
        // A tracking active fighter cancels any charge, whichever branch ran above.
        if (getStart().tracking) {
            chargeReadyA = false;
            chargeTimerA = 0f;
        }
    }

    /**
     * Mirror of tickChargeA for side B; getEnd().tracking cancels the charge.
     */
    private void tickChargeB(float time) {
        if (getCurrentOpponent().getState() != 1) {
            if (chargeTimerB < 10) {
                chargeTimerB += time;
                chargeReadyB = false;
            } else {
                chargeReadyB = true;
            }
        } else {
            chargeReadyB = false;
            chargeTimerB = 0f;
        }
        if (getEnd().tracking) {
            chargeReadyB = false;
            chargeTimerB = 0f;
        }
    }

    /**
     * Updates only children not yet marked finished; finished ones stay in the list.
     */
    void updateEffects() {
        if (children.size() > 0) {
            for (int a = 0; a < children.size(); a++) {
                if (!children.get(a).finished) {
                    children.get(a).update();
                }
            }
        }
    }

    /**
     * Jitters each offset by 4 on a coin flip, adding only while the value is below 1 and
     * subtracting only while it is above 1. Starting from 0, each offset stays at 0 or 4: from 0 a
     * subtract flip does nothing, and from 4 an add flip does nothing. toggle(false) returns both
     * offsets to 0.
     */
    public void shakeScreen() {
        Random rands = new Random();
        if (rands.nextInt(2) == 0) {
            if (offsetX < 1) {
                offsetX += 4;
            }
        } else {
            if (offsetX > 1) {
                offsetX -= 4;
            }
        }
        if (rands.nextInt(2) == 0) {
            if (offsetY < 1) {
                offsetY += 4;
            }
        } else {
            if (offsetY > 1) {
                offsetY -= 4;
            }
        }
    }

    /**
     * Scores side A only: each of its two fighters earns 200 per combo, 270 per damage event, 400
     * per debugCounter and 700 per jump, and each unit of delay adds 200.
     */
    @Override
    public void start() {
        // compare is side A's combined health as a percentage of 456; for example, healths of 228
        // and 114 give 342 / 456 * 100 = 75.
        float compare = ((getStart().health + (float) (getCurrentPlayer().health)) / 456f)
                * 100f;
        // Stage bonus from slotIndex: 150 for 2, 50 for 1 and 0 for any other value.
        int modifier = 0;
        if (slotIndex == 2) {
            modifier = 150;
        } else if (slotIndex == 1) {
            modifier = 50;
        }
        getStart().score = (getStart().comboCounter * 200) +
                (getStart().damageEvents * 270) + (getStart().debugCounter * 400)
                + (getStart().jumpCount * 700);
        getCurrentPlayer().score = (getCurrentPlayer().comboCounter * 200) +
                (getCurrentPlayer().damageEvents * 270) + (getCurrentPlayer().debugCounter * 400)
                + (getCurrentPlayer().jumpCount * 700);
        // The multiplier is (compare + modifier) / 100 + 1. Example: compare 75, slotIndex 1,
        // fighter scores 1000 and 600 and delay 2 give (1000 + 600 + 400) * 2.25 = 4500, and the
        // int cast truncates any fraction.
        totalScore = (int) ((getStart().score + getCurrentPlayer().score + delay * 200)
                * ((compare + modifier) / 100f + 1f));
        // && binds before ||, so the getEnd().state check applies only to mode 1.
        if (CharacterSelectScreen2.gameMode == 1 && getEnd().state == 1 || CharacterSelectScreen2.gameMode == 3) {
            // This advances on a survival win and on every tournament round.
            GameSettings.lastPlayedStage += 1;
        }
        // Integer division: a total of 4500 gives rank 90, and any total below 50 gives 0.
        scoreRank = totalScore / 50;
    }

    @Override
    public int getLayer() {
        return frame;
    }

    /**
     * Side A's active fighter gets frame; any other fighter gets phase.
     */
    @Override
    public int findIndex(HeroActor someChar) {
        if (someChar == getStart()) {
            return frame;
        } else {
            return phase;
        }
    }

    @Override
    public int getCount() {
        return slotIndex;
    }

    /**
     * pendingRemoval selects side A's active fighter: false picks startPos and true picks
     * targetPos.
     */
    @Override
    public HeroActor getStart() {
        if (!pendingRemoval) {
            return startPos;
        } else {
            return targetPos;
        }
    }

    /**
     * blinking selects side B's active fighter: false picks endPos and true picks spawnPos.
     */
    @Override
    public HeroActor getEnd() {
        if (!blinking) {
            return endPos;
        } else {
            return spawnPos;
        }
    }

    /**
     * Measures the gap between the facing edges of the two active fighters, using the pushStrength
     * signs set by updateFacing, and compares it to dist. Example: start at x 100 facing right and
     * end at x 200 facing left, both 40 wide, give (200 - 20) - (100 + 20) = 60; overlapping
     * bodies give a negative gap.
     */
    @Override
    public boolean isWithin(float dist) {
        return (getStart().pushStrength * (getEnd().position.x + (getEnd().pushStrength * (getEnd().width / 2)))
                + (getEnd().pushStrength * (getStart().position.x + (getStart().pushStrength * (getStart().width / 2))))) <= dist;
    }

    /**
     * Widens a by width on both the left and the right, for a total of a.width + 2 * width, and
     * tests the widened box against b.
     */
    @Override
    public boolean crossesSegment(float width, Bounds a, Bounds b) {
        return OverlapTester.overlaps(new Bounds(a.lowerLeft.x - width, a.lowerLeft.y, a.width + (width * 2), a.height), b);
    }

    /**
     * Builds a probe box width wide directly beside a, on its right for hitCount +1 and on its
     * left for hitCount -1, shifted down by half of a's height, and tests it against b's bounds.
     */
    @Override
    public boolean isInside(float width, HeroActor a, HeroActor b) {
        float getUnit = a.bounds.width;
        // Example: bounds at x 100 and 40 wide, with a width of 30, give a probe starting at 140
        // for side A and at 70 for side B.
        if (a.hitCount == -1) {
            getUnit = -width;
        }
        return OverlapTester.overlaps(
                new Bounds(a.bounds.lowerLeft.x + getUnit,
                        a.bounds.lowerLeft.y - (a.bounds.height / 2), width, a.bounds.height), b.bounds);
    }

    /**
     * Saves each active fighter's phase into sampleCounter and each child's targetState into
     * previousState, and sets animIndex and child state to 4. stop restores from these saved
     * values, so reset must come first, and both act on whichever fighters are active when called.
     */
    @Override
    public void reset() {
        getStart().sampleCounter = getStart().phase;
        getEnd().sampleCounter = getEnd().phase;
        getStart().animIndex = 4;
        getEnd().animIndex = 4;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).previousState = children.get(i).targetState;
            children.get(i).state = 4;
        }
    }

    /**
     * Undoes reset: phase and each child's targetState come back from the saved values, and
     * animIndex and child state become 2.
     */
    @Override
    public void stop() {
        getStart().phase = getStart().sampleCounter;
        getEnd().phase = getEnd().sampleCounter;
        getStart().animIndex = 2;
        getEnd().animIndex = 2;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).targetState = children.get(i).previousState;
            children.get(i).state = 2;
        }
    }

    @Override
    public void setEffect(BattleScene battleScene) {
        effects = battleScene;
    }

    /**
     * Voluntary swap for side B, the counterpart of trySwitchA. A ready charge is consumed even
     * when the swap is refused because a swap is still running or the waiting fighter is in state
     * 1.
     */
    @Override
    public void finish() {
        if (chargeReadyB) {
            chargeTimerB = 0f;
            if (!switchingB) {
                if (!(getCurrentOpponent().getState() == 1)) {
                    switchingB = true;
                    blinking = !blinking;
                    getStart().renderer.enemy = getEnd();
                    getEnd().renderer.enemy = getStart();
                    getEnd().jumping = true;
                    getEnd().stunned = false;
                    getEnd().falling = false;
                    // getCurrentOpponent is now the outgoing fighter, because blinking was flipped
                    // above. If it stands left of side A, the incoming fighter enters from the
                    // left edge and the outgoing one walks left.
                    if (getCurrentOpponent().position.x < getStart().position.x) {
                        getEnd().position.x = cameraX - getEnd().width;
                        // position is a centre, so the lower-left corner is set to it and then
                        // moved back by half the size, which keeps bounds centred after the direct
                        // jump.
                        getEnd().bounds.lowerLeft.set(getEnd().position);
                        getEnd().bounds.lowerLeft.sub(getEnd().bounds.width / 2, getEnd().bounds.height / 2);
                        scene.beginDashRight();
                        movingLeftB = true;
                    } else {
                        getEnd().position.x = maxX + getEnd().width;
                        getEnd().bounds.lowerLeft.set(getEnd().position);
                        getEnd().bounds.lowerLeft.sub(getEnd().bounds.width / 2, getEnd().bounds.height / 2);
                        scene.beginDashLeft();
                        movingLeftB = false;
                    }
                }
            }
        }
    }

    /**
     * Each mode toggles a flag and, for most modes, adds or removes attack IDs in
     * scene.attackPool. Removal uses indexOf, so the ID must already be in the pool. Unknown modes
     * do nothing.
     */
    @Override
    public void setLevel(int mode) {
        switch (mode) {
            // Mode 0 adds or removes IDs 1 and 0 together, and dirty records which was done last.
            case 0:
                if (!dirty) {
                    scene.attackPool.add(1);
                    scene.attackPool.add(0);
                    dirty = true;
                } else {
                    scene.attackPool.remove(scene.attackPool.indexOf(1));
                    scene.attackPool.remove(scene.attackPool.indexOf(0));
                    dirty = false;
                }
                break;
            // Modes 1 and 2 share ID 2 and the expanded and animating flags. Example: calling mode
            // 2 twice adds 2 and leaves expanded true with animating false; a following mode 1
            // then removes 2 and clears both flags.
            case 1:
                if (!animating && !expanded) {
                    if (!scene.attackPool.contains(2)) {
                        scene.attackPool.add(2);
                    }
                    expanded = true;
                } else {
                    scene.attackPool.remove(scene.attackPool.indexOf(2));
                    animating = false;
                    expanded = false;
                }
                break;
            // Mode 2 re-adds 2 only when it is missing, so repeated calls never duplicate it; when
            // both flags are already set, it only clears animating and keeps 2.
            case 2:
                if (!expanded || !animating) {
                    if (!scene.attackPool.contains(2)) {
                        scene.attackPool.add(2);
                    }
                    expanded = true;
                    animating = true;
                } else {
                    animating = false;
                }
                break;
            // Modes 3 and 5 to 8 each pair one flag with one ID (8, 6, 3, 4 and 5). No contains
            // check runs, so only the flag keeps the add from repeating.
            case 3:
                if (!animateOut) {
                    animateOut = true;
                    scene.attackPool.add(8);
                } else {
                    animateOut = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(8));
                }
                break;
            // Modes 4 and 9 flip a flag without touching the pool.
            case 4:
                if (!inverted) {
                    inverted = true;
                } else {
                    inverted = false;
                }
                break;
            case 5:
                if (!loaded) {
                    loaded = true;
                    scene.attackPool.add(6);
                } else {
                    loaded = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(6));
                }
                break;
            case 6:
                if (!animateIn) {
                    animateIn = true;
                    scene.attackPool.add(3);
                } else {
                    animateIn = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(3));
                }
                break;
            case 7:
                if (!clickable) {
                    clickable = true;
                    scene.attackPool.add(4);
                } else {
                    clickable = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(4));
                }
                break;
            case 8:
                if (!draggable) {
                    draggable = true;
                    scene.attackPool.add(5);
                } else {
                    draggable = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(5));
                }
                break;
            case 9:
                resizable = !resizable;
                break;

        }
    }

    /**
     * Stores the step time in alpha for updatePhysics, then lets the renderers react at the
     * fighters' positions.
     */
    @Override
    public void setSpeed(float time) {
        alpha = time;
        updatePhysics();
        // While locked, a renderer is notified only for a fighter whose animIndex is not 4 while
        // the other's is 4; when both or neither are at 4, no renderer is notified.
        if (locked) {
            if (getStart().animIndex != 4) {
                if (getEnd().animIndex == 4) {
                    getStart().renderer.hoverEnd(
                            getStart().position.x, getStart().position.y);
                }
            } else if (getEnd().animIndex != 4) {
                getEnd().renderer.hoverEnd(
                        getEnd().position.x, getEnd().position.y);
            }
        } else {
            getStart().renderer.hoverEnd(getStart().position.x,
                    getStart().position.y);
            getEnd().renderer.hoverEnd(
                    getEnd().position.x, getEnd().position.y);
        }
        updateEffects();
        if (ready) {
            shakeScreen();
        }
        // In game mode 2, health snaps back to 228 on any frame where shield is 0.
        if(CharacterSelectScreen2.gameMode == 2) {
            if (getStart().health != 228 && getStart().shield == 0) {
                getStart().health = 228;
            }
            if (getEnd().health != 228 && getEnd().shield == 0) {
                getEnd().health = 228;
            }
        }
    }

    /**
     * Sets whether shakeScreen may run and returns true in every case; switching it off also
     * zeroes both offsets.
     */
    @Override
    public boolean toggle(boolean a) {
        ready = a;
        if (!ready) {
            offsetX = 0;
            offsetY = 0;
        }
        return true;

    }

    // Returns the side-A fighter that getStart() does not return.
    public HeroActor getCurrentPlayer() {
        if (pendingRemoval) {
            return startPos;
        } else {
            return targetPos;
        }
    }

    // Returns the side-B fighter that getEnd() does not return.
    public HeroActor getCurrentOpponent() {
        if (blinking) {
            return endPos;
        } else {
            return spawnPos;
        }
    }

    /**
     * Only the active fighters are tested. On overlap it sets dragging, zeroes scene.targetX, lets
     * an unlocked fighter in anim state 15 hit the other, and pushes both apart to the midpoint
     * between their facing edges.
     */
    void resolveCollision() {
        float modifier = 0f;
        if (OverlapTester.overlaps(getEnd().bounds, getStart().bounds)) {
            dragging = true;
            if (scene.targetX != 0) {
                scene.targetX = 0f;
            }
            // Midpoint of the two facing edges. Example: start at 100 facing right and end at 110
            // facing left, both 40 wide, give (120 + 90) / 2 = 105.
            modifier = ((getStart().position.x + ((getStart().width / 2) * getStart().pushStrength))
                    + (getEnd().position.x + ((getEnd().width / 2) * getEnd().pushStrength))) / 2;
            int combine;
            // The product is -1 only when the two fighters carry opposite hitCount signs.
            combine = (getStart().hitCount * getEnd().hitCount);
            if (combine == -1) {
                if (getStart().getAnimState() == 15) {
                    if (!getStart().locked) {
                        touchListener.applyHit(getStart(), getEnd());
                    }
                }
                if (getEnd().getAnimState() == 15) {
                    if (!getEnd().locked) {
                        touchListener.applyHit(getEnd(), getStart());
                    }
                }
            }
        } else {
            dragging = false;
        }
        // modifier stays 0 without an overlap, so the push-out runs only after one, and only for
        // fighters in anim state 1 or 15.
        if (modifier != 0f) {
            if (getStart().getAnimState() == 1) {
                // Side A (hitCount 1) ends with its right edge at the midpoint and side B
                // (hitCount -1) with its left edge there. In the example above, start moves to 85
                // and end to 125.
                getStart().position.x = modifier - ((getStart().width / 2) *
                        getStart().hitCount);
            }
            if (getEnd().getAnimState() == 1) {
                getEnd().position.x = modifier - (getEnd().width / 2) *
                        getEnd().hitCount;
            }
            if (getStart().getAnimState() == 15) {
                getStart().position.x = modifier - ((getStart().width / 2) *
                        getStart().hitCount);
            }
            if (getEnd().getAnimState() == 15) {
                getEnd().position.x = modifier - (getEnd().width / 2) *
                        getEnd().hitCount;
            }
        }

    }

    /**
     * Must run before resolveCollision, which reads pushStrength to locate the facing edges. When
     * both fighters have the same x, start faces -1 and end faces 1.
     */
    void updateFacing() {
        if (getEnd().position.x > getStart().position.x) {
            getStart().pushStrength = 1;
            getEnd().pushStrength = -1;
        } else {
            getStart().pushStrength = -1;
            getEnd().pushStrength = 1;
        }
    }

    /**
     * Forced side-A swap called from updatePhysics; unlike trySwitchA, it needs no charge and it
     * zeroes stateTimer.
     */
    public void switchSidesA() {
        switchingA = true;
        // After this flip, getStart returns the incoming fighter and getCurrentPlayer the outgoing
        // one.
        pendingRemoval = !pendingRemoval;
        // The incoming fighter inherits the outgoing fighter's flashCount when that is higher, so
        // the running maximum kept in delay carries across swaps.
        if (getStart().flashCount < getCurrentPlayer().flashCount) {
            getStart().flashCount = getCurrentPlayer().flashCount;
        }
        // The renderers' enemy links point the two new active fighters at each other.
        getStart().renderer.enemy = getEnd();
        getEnd().renderer.enemy = getStart();
        getStart().jumping = true;
        getStart().stunned = false;
        getStart().falling = false;
        // When the outgoing fighter is left of side B, the incoming one enters just past the left
        // edge (cameraX minus its width) and tickAttackA walks the outgoing one left; otherwise
        // both use the right edge at maxX.
        if (getCurrentPlayer().position.x < getEnd().position.x) {
            getStart().position.x = cameraX - getStart().width;
            getStart().bounds.lowerLeft.set(getStart().position);
            getStart().bounds.lowerLeft.sub(getStart().bounds.width / 2, getStart().bounds.height / 2);
            timer.beginHitRight();
            movingLeftA = true;
        } else {
            getStart().position.x = maxX + getStart().width;
            getStart().bounds.lowerLeft.set(getStart().position);
            getStart().bounds.lowerLeft.sub(getStart().bounds.width / 2, getStart().bounds.height / 2);
            timer.beginHitLeft();
            movingLeftA = false;
        }
        stateTimer = 0f;
    }

    /**
     * Forced side-B swap, mirroring switchSidesA but without the flashCount carry-over.
     */
    public void switchSidesB() {
        switchingB = true;
        blinking = !blinking;
        getStart().renderer.enemy = getEnd();
        getEnd().renderer.enemy = getStart();
        getEnd().jumping = true;
        getEnd().stunned = false;
        getEnd().falling = false;
        if (getCurrentOpponent().position.x < getStart().position.x) {
            getEnd().position.x = cameraX - getEnd().width;
            getEnd().bounds.lowerLeft.set(getEnd().position);
            getEnd().bounds.lowerLeft.sub(getEnd().bounds.width / 2, getEnd().bounds.height / 2);
            scene.beginDashRight();
            movingLeftB = true;
        } else {
            getEnd().position.x = maxX + getEnd().width;
            getEnd().bounds.lowerLeft.set(getEnd().position);
            getEnd().bounds.lowerLeft.sub(getEnd().bounds.width / 2, getEnd().bounds.height / 2);
            scene.beginDashLeft();
            movingLeftB = false;
        }
        stateTimer = 0f;
    }

    /**
     * Voluntary side-A swap that takes the same steps as switchSidesA, except that stateTimer is
     * not zeroed; the charge is consumed even when the swap is refused.
     */
    public void trySwitchA() {
        if (chargeReadyA) {
            chargeTimerA = 0f;
            if (!switchingA) {
                if (!(getCurrentPlayer().getState() == 1)) {
                    switchingA = true;
                    pendingRemoval = !pendingRemoval;
                    if (getStart().flashCount < getCurrentPlayer().flashCount) {
                        getStart().flashCount = getCurrentPlayer().flashCount;
                    }
                    getStart().renderer.enemy = getEnd();
                    getEnd().renderer.enemy = getStart();
                    getStart().jumping = true;
                    getStart().stunned = false;
                    getStart().falling = false;
                    if (getCurrentPlayer().position.x < getEnd().position.x) {
                        getStart().position.x = cameraX - getStart().width;
                        getStart().bounds.lowerLeft.set(getStart().position);
                        getStart().bounds.lowerLeft.sub(getStart().bounds.width / 2, getStart().bounds.height / 2);
                        timer.beginHitRight();
                        movingLeftA = true;
                    } else {
                        getStart().position.x = maxX + getStart().width;
                        getStart().bounds.lowerLeft.set(getStart().position);
                        getStart().bounds.lowerLeft.sub(getStart().bounds.width / 2, getStart().bounds.height / 2);
                        timer.beginHitLeft();
                        movingLeftA = false;
                    }

                }

            }
        }
    }

    /**
     * Does nothing while paused; otherwise it clears ready at the end of every call.
     */
    void updatePhysics() {
        if (!paused) {
            // Normal play: both active fighters move first, then the first matching case runs. The
            // cases, in order, are both side-A fighters in state 1, both side-B fighters in state
            // 1, the active A in state 1, the active B in state 1, and otherwise a full simulation
            // step.
            if (hovered && !locked && !won) {
                getStart().moveBy(alpha, timer.dashSpeed);
                getEnd().moveBy(alpha, scene.moveSpeed);
                // When both fighters of one side are in state 1, only that side's active fighter
                // advances its slide and action state, and stateIndex becomes 1.
                if (getStart().state == 1 && getCurrentPlayer().state == 1) {
                    if (!(getStart().getAnimState() == 6)) {
                        getStart().updateSlide(alpha);
                    }
                    getStart().updateActionState();
                    ready = false;
                    stateIndex = 1;
                } else if (getEnd().state == 1 && getCurrentOpponent().state == 1) {
                    if (!(getEnd().getAnimState() == 6)) {
                        getEnd().updateSlide(alpha);
                    }
                    getEnd().updateActionState();
                    ready = false;
                    stateIndex = 1;
                } else if (getStart().state == 1) {
                    // An active fighter in state 1 with anim state 6 triggers a forced swap, and
                    // switchingA blocks a repeat while that swap runs.
                    if (getStart().getAnimState() == 6) {
                        if (!switchingA) {
                            switchSidesA();
                        }
                    } else {
                        getStart().updateSlide(alpha);
                        getStart().updateActionState();
                    }
                    ready = false;
                } else if (getEnd().state == 1) {
                    if (getEnd().getAnimState() == 6) {
                        if (!switchingB) {
                            switchSidesB();
                        }
                    } else {
                        getEnd().updateSlide(alpha);
                        getEnd().updateActionState();
                    }
                    ready = false;
                } else {
                    // Order matters: the AI and timer update their speeds first, then updateFacing
                    // sets the pushStrength that resolveCollision reads, then the swaps and
                    // charges advance.
                    scene.update(alpha);
                    timer.updateFrame(alpha);
                    updateFacing();
                    resolveCollision();
                    if (switchingA) {
                        tickAttackA(alpha);
                    }
                    if (switchingB) {
                        tickAttackB(alpha);
                    }
                    tickChargeA(alpha);
                    tickChargeB(alpha);
                    // delay tracks the highest flashCount shown by side A's active fighter, and
                    // start adds 200 per unit.
                    if (getStart().flashCount > delay) {
                        delay = getStart().flashCount;
                    }
                }
            } else {
                // While locked, only a fighter whose animIndex is not 4, with the other's at 4,
                // runs its controller and moves, matching the renderer rule in setSpeed.
                if (locked) {
                    if (getStart().animIndex != 4) {
                        if (getEnd().animIndex == 4) {
                            timer.updateFrame(alpha);
                            getStart().moveBy(alpha, timer.dashSpeed);
                        }
                    } else if (getEnd().animIndex != 4) {
                        scene.update(alpha);
                        getEnd().moveBy(alpha, scene.moveSpeed);
                    }
                } else {
                    // When not hovered and not won, both fighters move at their last speeds
                    // without a controller update.
                    if (!won) {
                        getStart().moveBy(alpha, timer.dashSpeed);
                        getEnd().moveBy(alpha, scene.moveSpeed);
                    } else {
                        // After a win, side A moves only while it can attack and is boosted, and
                        // it first pauses the other fighter's targetBody.
                        if (getStart().canAttack && getStart().boosted) {
                            if (getEnd().targetBody != null) {
                                getEnd().targetBody.pause();
                            }
                            timer.updateFrame(alpha);
                            getStart().moveBy(alpha, timer.dashSpeed);
                        }
                        // The second fighter only moves while it can attack and is boosted.
                        if (getEnd().canAttack && getEnd().boosted) {
                            if (getStart().targetBody != null) {
                                getStart().targetBody.pause();
                            }
                            scene.update(alpha);
                            getEnd().moveBy(alpha, scene.moveSpeed);
                        }
                    }
                }
            }
            ready = false;
        }
    }
}
