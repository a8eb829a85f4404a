/*
 * Runs the per-frame fight logic for the start fighter of a GameActor against its end fighter,
 * turning the held button id from game.getLayer() into moves. updateFrame is the single entry
 * point: it advances the combo, cooldown and fighter timers and handles energy drain. It also
 * plays out the anim states that run by themselves (cooldown 14, slide 5 and 6, special 10,
 * finisher 3, hit 13), and otherwise either starts a move through dispatchState when actionQueue
 * is empty or steps the move named by stateId through runCurrentState. goIdle sets stateId to 1 so
 * the next step runs resetToIdle, which clears per-move state, faces the opponent and empties
 * actionQueue so the next press can dispatch. Spawned chaser enemies, double-tap timing and a
 * short wall-clock hit pause are also kept here and checked each frame.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

import engine.math.Bounds;
import engine.math.OverlapTester;
import engine.math.TouchPoint;
import engine.graphics.Animation;
import engine.graphics.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One instance drives one GameActor; every method reads or writes game.getStart() and
 * game.getEnd() directly, so most of the move state lives in those fighter objects rather than in
 * the fields below.
 */
public class FightController {
    /**
     * Owner of both fighters, the listeners, the renderer, the scene and the current button id
     * read through getLayer().
     */
    GameActor game;
    /**
     * Holds the state values of moves in progress. Only its emptiness and first entry are read:
     * empty makes updateFrame call dispatchState, non-empty makes it call runCurrentState, and a
     * head of STATE_RESTART_SCENE (6) routes anim state 13 to onOpponentHit.
     */
    List<Integer> actionQueue;
    /**
     * Set on every frame with no button held (layer 0) and cleared on the first held frame, so
     * only the first frame of a new press can register a double tap.
     */
    private boolean firstTouch = true;
    /**
     * Time and id of the last frame a button was held; trackButton refreshes both on every held
     * frame.
     */
    private long lastTapTime;
    private int lastTapButton;
    /**
     * While true, updateFrame skips move steps; it clears once 150 ms of wall-clock time have
     * passed since hitTime.
     */
    private boolean inHitPause = false;
    private long hitTime;

    /**
     * Set by trackButton after the state step of the same frame, so the dash steps read the value
     * produced by the previous frame.
     */
    private boolean doubleTap = false;
    /**
     * Shared by every spawned ChaserEnemy.
     */
    Random random = new Random();

    /**
     * Window for chaining combo hits: updateFrame stops it at 0.6 elapsed and clears
     * comboFinished, and updateComboStep only steps the mode up while it runs.
     */
    Timer comboTimer = new Timer();
    /**
     * Times how long the start fighter stays in anim state 14; updateCooldown ends that state once
     * elapsed reaches getFallSpeed().
     */
    Timer cooldownTimer = new Timer();

    /**
     * Start fighter x when a knock began; the knock steps end once the fighter has moved far
     * enough from here.
     */
    private float startPosX;

    /**
     * Puts the start fighter into anim state 0 and sets its knockbackY before any frame runs.
     */
    public FightController(GameActor game){
        this.game = game;
        this.actionQueue = new ArrayList<>();
        game.getStart().setAnimState(0);
        game.getStart().knockbackY = -80;
    }

    /**
     * Appends count enemies and one Point(0, 0) per enemy, keeping enemies and enemyPositions the
     * same length so index i names one enemy in both lists. Setting enemiesSpawned makes
     * updateFrame update the enemies instead of clearing them.
     */
    private void spawnEnemies(int count) {
        for (int i = 0; i < count; i++) {
            Point pos = new Point(0, 0);
            enemyPositions.add(pos);

            ChaserEnemy ch = new ChaserEnemy(random, game.getStart());
            enemies.add(ch);
        }

        enemiesSpawned = true;
    }
    /**
     * Move stepped by runCurrentState; starts at 0 (STATE_SYNC_SPEED).
     */
    int stateId = 0;
    /**
     * Values stored in stateId and actionQueue. runCurrentState maps them to steps: 0 sync, 1
     * resetToIdle, 3 and 4 dashes, 5 updateGuardState, 7 updateEnemySpawnState, 8 startSlide, 9
     * handleStateNine, 10 updateHangState, 11 updateReleaseCheck, 12 updateGrapple, 13 and 14
     * knocks; 6 has no step there.
     */
    final static int STATE_SYNC_SPEED=0,STATE_RESET=1,STATE_DASH_LEFT=3,STATE_DASH_RIGHT=4,STATE_APPLY_DAMAGE=5,STATE_RESTART_SCENE=6,STATE_START_ATTACK=7,STATE_COMBO_3=8,STATE_COMBO_LAUNCH=9,STATE_COMBO_HANG=10,STATE_AIR_CHECK=11,STATE_GRAPPLE=12,STATE_HIT_LEFT=13,STATE_HIT_RIGHT=14;
    /**
     * Counts enemy spawns in the current move; resetToIdle sets it back to 0 so the next attack
     * spawns a fresh wave.
     */
    int spawnCount = 0;
    /**
     * Signed dash or knock speed: 20 or -20 for a plain dash, 100 or -100 for a double-tap dash or
     * a knock; resetToIdle zeroes it when returnToIdle was set.
     */
    float dashSpeed = 0;

    /**
     * Used by restartScene when lastAction is 1. Unlike the other two resets it keeps comboCount
     * and the mode, and starts comboTimer with comboFinished cleared, so a new 0.6 window to
     * continue the combo opens.
     */
    public void resetAttackState() {
        if (game.getEnd().paused) game.getEnd().paused = false;

        game.getStart().jumpHeight = 15;
        game.getStart().invulnerable = false;
        comboTimer.start();
        comboFinished = false;

        game.getStart().animIndex = 0;
    }
    /**
     * Ends a launch (animIndex 3 of handleStateNine) or runs from restartScene with lastAction 2:
     * clears combo count and mode, calls game.toggle(false), and zeroes hitCount and the draw
     * offsets.
     */
    public void resetPlayerTurn() {
        if (game.getEnd().paused) game.getEnd().paused = false;

        game.getStart().jumpHeight = 15;

        game.getStart().comboCount = 0;
        game.getStart().invulnerable = false;
        game.getStart().setMode(0);
        game.toggle(false);
        hitCount = 0;

        game.getStart().animIndex = 0;

        game.getStart().offsetX = 0;
        game.getStart().offsetY = 0;


    }
    /**
     * Same reset as resetPlayerTurn but it also clears waitingInput and calls toggle(false) last;
     * used at animIndex 3 of updateHangState and for lastAction 3.
     */
    public void resetWithCounter() {
        if (game.getEnd().paused) game.getEnd().paused = false;

        game.getStart().jumpHeight = 15;

        game.getStart().comboCount = 0;
        game.getStart().invulnerable = false;
        game.getStart().waitingInput = false;
        game.getStart().setMode(0);
        hitCount = 0;

        game.getStart().animIndex = 0;

        game.getStart().offsetX = 0;
        game.getStart().offsetY = 0;

         game.toggle(false);

    }

    /**
     * Picks the next combo mode. Inside the comboTimer window modes 0 to 2 step up by one; at mode
     * 3 the subMode stored by applyDamage from the held direction picks the finisher: 1 gives mode
     * 4, 2 gives mode 5, both with subMode 3. Modes above 3 stay as they are. Example: mode 2
     * pressed again within 0.6 gives mode 3; mode 3 with subMode 2 gives mode 5.
     */
    private void updateComboStep() {
        if (comboTimer.isRunning()) {
            if (game.getStart().getMode() <= 2) {

                game.getStart().setMode(game.getStart().getMode() + 1);

            } else if (game.getStart().getMode() == 3) {

                if (game.getStart().getSubMode() == 1) {
                    game.getStart().setMode(4);
                    game.getStart().setSubMode(3);
                } else if (game.getStart().getSubMode() == 2) {
                    game.getStart().setMode(5);
                    game.getStart().setSubMode(3);
                }
                // Reached at mode 3 even when subMode is neither 1 nor 2, so the window always
                // closes here with comboFinished set.
                comboTimer.stop();
                comboFinished = true;
            }
        } else {
            // No open window: the chain restarts from its first mode.
            game.getStart().setMode(1);
        }
    }
    /**
     * Grapple step, entered from updateAirCheck. It acts only when the end fighter is in anim
     * state 7, 8 or 9 (the states the guard, launch and hang steps set) and is within reach.
     * Because hitCount must be 0, it acts at most once per move. It then keeps the pair inside the
     * stage, places the start fighter right beside the end fighter and triggers the grab.
     */
    private void updateGrapple() {
        game.getStart().setAnimState(12);
        if((game.getEnd().getAnimState() == 7
                ||game.getEnd().getAnimState() == 8 ||game.getEnd().getAnimState () == 9)) {

            // With a target body the reach test uses crossesSegment against its bounds, and both
            // it and the end fighter are shifted at the stage edges; without one, isInside tests
            // the end fighter itself.
            if(game.getEnd().targetBody != null) {
                // Reach is the end fighter's jumpHeight plus 40.
                if (game.crossesSegment(game.getEnd().jumpHeight + 40, game.getEnd().targetBody.bounds, game.getStart().bounds) && hitCount == 0) {

                    // Remembers the x before the snap below moves the start fighter.
                    game.getStart().hoverOffset = game.getStart().position.x;

                    // If the far side of the pair would pass GameActor.stageMaxX, the end fighter, and
                    // its target body with it, is moved back by one start width so the pair stays
                    // in the stage.
                    if (game.getEnd().position.x + ((game.getEnd().bounds.width / 2)
                            + (game.getStart().bounds.width + 5)) * game.getStart().hitCount >= GameActor.stageMaxX) {

                        // Example: end x 900, end width 60, start width 40, start hitCount 1 gives
                        // 900 + (30 + 45) = 975; if stageMaxX is 960 the end fighter moves left by
                        // the start width.
                        game.getEnd().position.x -= game.getStart().width;
                        // bounds.lowerLeft is re-derived as position minus half the size, keeping
                        // the box centred on the moved position so later overlap tests see the new
                        // place.
                        TouchPoint v2 = game.getEnd().bounds.lowerLeft;
                        v2.set(game.getEnd().position);
                        v2.sub(game.getEnd().bounds.width / 2,
                                game.getEnd().bounds.height / 2);

                        // The target body moves by the same amount so it stays aligned with its
                        // fighter.
                        game.getEnd().targetBody.position.x -= game.getStart().width;
                        v2 = game.getEnd().targetBody.bounds.lowerLeft;
                        v2.set(game.getEnd().targetBody.position);
                        v2.sub(game.getEnd().targetBody.bounds.width / 2, game.getEnd().targetBody.bounds.height / 2);
                    }

                    // Mirror check at the left edge: with a negative start hitCount the offset is
                    // subtracted, and at or below GameActor.minX the pair moves right by one start
                    // width.
                    if(game.getEnd().position.x+ ((game.getEnd().bounds.width/2)
                            + (game.getStart().bounds.width+5))*game.getStart().hitCount <= GameActor.minX) {

                        game.getEnd().position.x += game.getStart().width;
                        TouchPoint v2 = game.getEnd().bounds.lowerLeft;
                        v2.set(game.getEnd().position);
                        v2.sub(game.getEnd().bounds.width / 2,
                                game.getEnd().bounds.height / 2);

                        game.getEnd().targetBody.position.x += game.getStart().width;
                        v2 = game.getEnd().targetBody.bounds.lowerLeft;
                        v2.set(game.getEnd().targetBody.position);
                        v2.sub(game.getEnd().targetBody.bounds.width / 2, game.getEnd().targetBody.bounds.height / 2);
                    }

                    // Places the start fighter on the side away from the end fighter's hitCount
                    // sign with a 5-unit gap. Example: end x 500, end width 60, start width 40,
                    // end hitCount 1 gives 500 - (30 + 20 + 5) = 445.
                    game.getStart().position.x = game.getEnd().position.x -
                            ((game.getEnd().bounds.width / 2) + (game.getStart().bounds.width / 2) + 5) * game.getEnd().hitCount;

                    TouchPoint v = game.getStart().bounds.lowerLeft;
                    v.set(game.getStart().position);
                    v.sub(game.getStart().bounds.width / 2,
                            game.getStart().bounds.height / 2);

                    // Grab consequences: height reduced by 1, actionId 21, and the listener's
                    // onDown.
                    game.getStart().reduceHeight(1);

                    game.getStart().actionId = 21;

                    game.gameListener.onDown();

                    // Marks the grab as done so later frames of this move cannot repeat it;
                    // resetToIdle sets it back to 0.
                    hitCount++;
                }
            }else {

                // Reach test against the end fighter itself; with no target body the edge shifts
                // below move only the end fighter.
                if (game.isInside(game.getEnd().jumpHeight + 40,game.getEnd(),game.getStart()) && hitCount == 0) {

                    game.getStart().hoverOffset = game.getStart().position.x;

                    if (game.getEnd().position.x + ((game.getEnd().bounds.width / 2)
                            + (game.getStart().bounds.width + 5)) * game.getStart().hitCount >= GameActor.stageMaxX) {

                        game.getEnd().position.x -= game.getStart().width;
                        TouchPoint v2 = game.getEnd().bounds.lowerLeft;
                        v2.set(game.getEnd().position);
                        v2.sub(game.getEnd().bounds.width / 2,
                                game.getEnd().bounds.height / 2);

                    }

                    if (game.getEnd().position.x + ((game.getEnd().bounds.width / 2)
                            + (game.getStart().bounds.width + 5)) * game.getStart().hitCount <= GameActor.minX) {

                        game.getEnd().position.x += game.getStart().width;
                        TouchPoint v2 = game.getEnd().bounds.lowerLeft;
                        v2.set(game.getEnd().position);
                        v2.sub(game.getEnd().bounds.width / 2,
                                game.getEnd().bounds.height / 2);

                    }

                    game.getStart().position.x = game.getEnd().position.x -
                            ((game.getEnd().bounds.width / 2) + (game.getStart().bounds.width / 2) + 5) * game.getEnd().hitCount;

                    TouchPoint v = game.getStart().bounds.lowerLeft;
                    v.set(game.getStart().position);
                    v.sub(game.getStart().bounds.width / 2,
                            game.getStart().bounds.height / 2);

                    game.getStart().reduceHeight(1);

                    game.getStart().actionId = 21;

                    game.gameListener.onDown();

                    hitCount++;
                }
            }
        }
        // Runs on every path, so the next step is resetToIdle whether or not the grab happened;
        // the grapple lasts one step.
        goIdle();
    }

    /**
     * Step for STATE_AIR_CHECK, set by startLanding. Each branch waits, by returning and keeping
     * stateId, until its condition holds. Not tracking waits for jumping (facing side) or for
     * lightningEffect to finish (other side) and then turns tracking on; tracking waits for
     * boosted and turns it off. Only after such a transition does goIdle run.
     */
    private void updateReleaseCheck() {
        // pendingRemoval chooses the right-side flag, otherwise the front-side one; startLanding
        // makes the same choice.
        boolean facing = (!game.pendingRemoval ? game.renderer.frontFlipped : game.renderer.rightFlipped);
        if (facing) {
            if (!game.getStart().tracking) {
                game.getStart().actionId = 23;
                if (!game.getStart().jumping) {
                    return;
                }
                game.getStart().stunned = false;
                game.getStart().falling = false;
                game.getStart().canAttack = false;
                game.getStart().boosted = false;
                game.getStart().tracking = true;
                game.effects.step = 0;
                game.won = false;

                // Starting tracking also notifies the scene according to the end fighter's anim
                // state: 7 cancels the combo, 8 resets the stage, 9 resets it on death; other
                // states call nothing.
                if(game.getEnd().getAnimState() == 7) {
                    game.scene.cancelCombo();
                }else if(game.getEnd().getAnimState() == 8) {
                    game.scene.resetStage();
                }else if(game.getEnd().getAnimState() == 9) {
                    game.scene.resetStageOnDeath();
                }
            } else {
                if (!game.getStart().boosted) {
                    return;
                }
                game.won = false;
                game.getStart().tracking = false;
                game.getStart().canAttack = false;
                game.getStart().boosted = false;
                game.effects.step = 0;
            }
        } else {
            if (!game.getStart().tracking) {
                Animation a = GameAssets.lightningEffect;
                if (!a.done) {
                    return;
                }
                // Restarts the effect so a later wait on this path begins from its first frame
                // again.
                a.restart();
                game.getStart().canAttack = false;
                game.getStart().boosted = false;
                game.getStart().tracking = true;
                game.effects.step = 0;
                game.won = false;

                if(game.getEnd().getAnimState() == 7) {
                    game.scene.cancelCombo();
                }else if(game.getEnd().getAnimState() == 8) {
                    game.scene.resetStage();
                }else if(game.getEnd().getAnimState() == 9) {
                    game.scene.resetStageOnDeath();
                }
            } else {
                if (!game.getStart().boosted) {
                    return;
                }
                game.won = false;
                game.getStart().tracking = false;
                game.getStart().canAttack = false;
                game.getStart().boosted = false;
                game.effects.step = 0;
            }
        }
        goIdle();
    }
    /**
     * animIndex 1 of the launch move. Costs 40 through takeDamage, matching the 40 that
     * updateLaunch requires before it starts the move, and sets actionId 19.
     */
    private void startShortJump() {

        // A zero animTimer from the landing anchors also marks recovery as pending.
        if (game.getStart().animTimer == 0) {

            game.getStart().actionId = 19;
            game.getStart().takeDamage(40);
            game.getStart().recoveryPending = true;

        } else {

            game.getStart().actionId = 19;
            game.getStart().takeDamage(40);

        }
        // onUp fires on both branches; chargeCount only counts jumps made while tracking.
        game.gameListener.onUp();
        game.getStart().debugCounter++;
        
        if(game.getStart().tracking) {
            game.getStart().chargeCount++;
        }
    }
    /**
     * animIndex 1 of the hang move: the costlier variant, 80 with actionId 20, matching the 80
     * that onHeightReached requires. A zero stepCounter marks recovery as pending, as a zero
     * animTimer does for the short jump.
     */
    private void startLongJump() {

        if (game.getStart().stepCounter == 0) {

            game.getStart().actionId = 20;
            game.getStart().takeDamage(80);
            game.getStart().recoveryPending = true;

        } else {

            game.getStart().actionId = 20;
            game.getStart().takeDamage(80);
        }
        game.gameListener.onUp();
        game.getStart().jumpCount++;
        
        if(game.getStart().tracking) {
            game.getStart().blockCount++;
        }
    }

    /**
     * Launch move (stateId 9). Sets anim state 8, then animIndex picks the phase: 0 ends the move,
     * 1 jumps, 2 attacks through updateFrontAttack, 3 resets via resetPlayerTurn. Other indices do
     * nothing that frame.
     */
    private void handleStateNine() {
        game.getStart().setAnimState(8);

        switch (game.getStart().animIndex) {
            case 0:
                goIdle();
                break;
            case 1:
                startShortJump();
                break;
            case 2:
                updateFrontAttack();
                break;
            case 3:
                resetPlayerTurn();
                break;
        }
    }

    /**
     * Hang move (stateId 10), the rear counterpart: anim state 9 and phases startLongJump,
     * updateRearAttack and resetWithCounter.
     */
    private void updateHangState() {
        game.getStart().setAnimState(9);

        switch (game.getStart().animIndex) {
            case 0:
                goIdle();
                break;
            case 1:
                startLongJump();
                break;
            case 2:
                updateRearAttack();
                break;
            case 3:
                resetWithCounter();
                break;
        }
    }
    /**
     * Attack phase of the launch move. A zero animTimer selects the dodge path, which times hits
     * on the start fighter's own timer. Otherwise hits are gated by comboCount, invulnerability,
     * phase and waitingInput pacing, as in applyDamage.
     */
    private void updateFrontAttack() {
        if (game.getStart().animTimer == 0) {

            if (game.getStart().dodging) {

                // During the first second hits land only while elapsed * 5 mod 2 is at most 0.1,
                // that is for 0.02 of every 0.4 (elapsed 0 to 0.02, 0.4 to 0.42, 0.8 to 0.82);
                // between those, toggle(false) runs. Example: elapsed 0.5 gives 2.5, remainder
                // 0.5, so no hit.
                if (game.getStart().timer.elapsed() < 1) {

                    game.getStart().setMode(6);
                    double scaled = game.getStart().timer.elapsed() * 10 / 2;
                    double remainder = scaled % 2;

                    if (remainder <= 0.1) {
                        game.touchListener.applyHitInBox(game.getStart().targetBody.bounds, game.getStart(), game.getEnd());
                    } else {
                        game.toggle(false);
                    }

                } else if (hitCount == 0) {
                    // After the first second one final hit lands, guarded by hitCount so it
                    // happens once per move. It sets phaseIndex 3 on the target body and, when
                    // invulnerable with effects on, adds a RandomSpawnAgent.
                    game.getStart().setMode(7);
                    game.touchListener.applyHitInBox(game.getStart().targetBody.bounds, game.getStart(), game.getEnd());
                    hitCount++;
                    game.getStart().targetBody.phaseIndex = 3;
                    if (game.getStart().invulnerable) {
                        if(GameSettings.vfxEnabled)
                            game.children.add(new RandomSpawnAgent(new Random(), game.getEnd(), game.getStart()));
                    }
                }
            }
        } else {
            if (game.getStart().comboCount > 0) {
                if (!game.getStart().invulnerable) {
                    // Hits only while comboCount is within the current phase. With waitingInput a
                    // hit needs inputDelay elapsed on the timer and restarts it, so hits repeat
                    // every inputDelay; without it a hit is applied on every frame of this step.
                    if (game.getStart().comboCount <= game.getStart().phase) {
                        if (game.getStart().waitingInput) {

                            game.getStart().setMode(6);

                            if (game.getStart().timer.elapsed() >= game.getStart().inputDelay) {
                                game.touchListener.applyHitInRange(game.getStart(), game.getEnd());
                                game.getStart().timer.start();

                            }
                        } else {
                            game.getStart().setMode(7);
                            game.touchListener.applyHitInRange(game.getStart(), game.getEnd());

                        }
                    }
                }
            }
        }
    }
    /**
     * Same attack rules as updateFrontAttack for the hang move, except that the dodge path is
     * selected by a zero stepCounter instead of animTimer.
     */
    private void updateRearAttack() {
        if (game.getStart().stepCounter == 0) {

            if (game.getStart().dodging) {

                if (game.getStart().timer.elapsed() < 1) {

                    game.getStart().setMode(6);
                    double scaled = game.getStart().timer.elapsed() * 10 / 2;
                    double remainder = scaled % 2;

                    if (remainder <= 0.1) {
                        game.touchListener.applyHitInBox(game.getStart().targetBody.bounds, game.getStart(), game.getEnd());
                    } else {
                        game.toggle(false);
                    }

                } else if (hitCount == 0) {
                    game.getStart().setMode(7);
                    game.touchListener.applyHitInBox(game.getStart().targetBody.bounds, game.getStart(), game.getEnd());
                    hitCount++;
                    game.getStart().targetBody.phaseIndex = 3;

                    if (game.getStart().invulnerable) {
                        if(GameSettings.vfxEnabled)
                            game.children.add(new RandomSpawnAgent(new Random(), game.getEnd(), game.getStart()));
                    }
                }


            }
        } else {

            if (game.getStart().comboCount > 0) {
                if (!game.getStart().invulnerable) {
                    if (game.getStart().comboCount <= game.getStart().phase) {
                        if (game.getStart().waitingInput) {
                            game.getStart().setMode(6);

                            if (game.getStart().timer.elapsed() >= game.getStart().inputDelay) {

                                game.touchListener.applyHitInRange(game.getStart(), game.getEnd());
                                game.getStart().timer.start();

                            }
                        } else {
                            game.getStart().setMode(7);
                            game.touchListener.applyHitInRange(game.getStart(), game.getEnd());
                        }
                    }
                }
            }
        }
    }
    /**
     * Puts animIndex back to 0 so the next special-state frame takes the exit branch.
     */
    private void resetSubState() {
        game.getStart().animIndex = 0;
    }
    /**
     * Layer 6. Needs at least 40 maxHealth, the cost of startShortJump; otherwise the press ends
     * at once. Resets phase, starts at animIndex 1 and marks the fighter active.
     */
    private void updateLaunch() {
        if (game.getStart().maxHealth >= 40) {
            if (game.getStart().phase != 0) {
                game.getStart().phase = 0;
            }
            game.getStart().animIndex = 1;
            stateId = STATE_COMBO_LAUNCH;
            game.getStart().active = true;
        } else {
            goIdle();
        }
    }
    /**
     * Layer 10. frameIndex must be at least 1 for the grapple to start; otherwise the move ends.
     */
    private void updateAirCheck() {
        if (game.getStart().frameIndex >= 1) {

            stateId = STATE_GRAPPLE;

        } else {
            goIdle();
        }

    }
    /**
     * Public entry for a knock to the left. resetToIdle runs first so leftover move state is
     * cleared before the knock is queued; startPosX records where the travel is measured from.
     */
    public void beginHitLeft() {

        resetToIdle();
        actionQueue.add(STATE_HIT_LEFT);
        stateId = STATE_HIT_LEFT;
        startPosX = game.getStart().position.x;
        game.gameListener.onDown();
    }
    public void beginHitRight() {
        resetToIdle();
        actionQueue.add(STATE_HIT_RIGHT);
        stateId = STATE_HIT_RIGHT;
        startPosX = game.getStart().position.x;
        game.gameListener.onDown();
    }
    /**
     * Set by moves that end on release; updateFrame turns it into goIdle only on a frame where no
     * button is held, and resetToIdle clears it.
     */
    boolean returnToIdle = false;

    /**
     * True after a finisher closed a combo; updateCombo3 then ends the next press at once. It
     * clears when the combo window runs out or a reset opens a new one.
     */
    boolean comboFinished = false;
    public boolean enemiesSpawned = false;

    /**
     * Paired lists: the point at index i is the one passed to enemies.get(i).update.
     */
    public List<Point> enemyPositions = new ArrayList<>();
    public List<ChaserEnemy> enemies = new ArrayList<>();
    /**
     * One-shot guard for the grab and the final dodge hit in the current move.
     */
    int hitCount=0;
    /**
     * Set when charging in the attack move reaches 83 energy; the next resetToIdle consumes it by
     * starting the landing step with energy at 83.
     */
    boolean pendingBonus = false;

    /**
     * Resets nothing itself: stateId 1 makes the next runCurrentState call resetToIdle. It leaves
     * actionQueue as it is; callers that clear the queue add STATE_RESET first so runCurrentState
     * is still reached.
     */
    private void goIdle() {
        stateId = 1;
    }

    /**
     * Layer 3: from the next frame the move runs as updateEnemySpawnState.
     */
    private void startAttack() {
        stateId   = STATE_START_ATTACK;
        game.gameListener.onTap();
    }

    /**
     * Layer 2. A plain press also adds an IndexedSprite with direction 1; the double-tap flag read
     * here still holds the previous frame's value.
     */
    private void startMoveRight() {
        stateId = STATE_DASH_RIGHT;
        if(!doubleTap) game.children.add(new IndexedSprite(game.getStart(), 1));
    }

    /**
     * Mirror of startMoveRight with direction -1.
     */
    private void startMoveLeft() {
        stateId = STATE_DASH_LEFT;
        if(!doubleTap) game.children.add(new IndexedSprite(game.getStart(), -1));
    }

    /**
     * animIndex 2 of the guard move. The knockback hit uses the same gating as the attack steps.
     * The held direction is then stored as subMode (1 left, 2 right), which updateComboStep reads
     * to choose finisher mode 4 or 5.
     */
    private void applyDamage() {
        if (game.getStart().comboCount > 0) {
            if (!game.getStart().invulnerable) {
                if (game.getStart().comboCount <= game.getStart().phase) {
                    if (game.getStart().waitingInput) {
                        if (game.getStart().timer.elapsed() >= game.getStart().inputDelay) {

                            game.touchListener.applyKnockbackHit(game.getStart(), game.getEnd());
                            game.getStart().timer.start();
                        }

                    } else {
                        game.touchListener.applyKnockbackHit(game.getStart(), game.getEnd());
                    }

                }
            }
        }
        if (game.getLayer() == 1) game.getStart().setSubMode(1);
        if (game.getLayer() == 2) game.getStart().setSubMode(2);

    }



    /**
     * Layer 5, the combo press. A finished combo ends the press; otherwise phase is reset,
     * animIndex starts at 1, the next combo mode is chosen and the guard move (stateId 5) begins.
     */
    private void updateCombo3() {
        if (comboFinished) {
            goIdle();
           
        } else {
            if (game.getStart().phase != 0) {
                game.getStart().phase = 0;
            }

            game.getStart().animIndex = 1;
            updateComboStep();
            stateId = STATE_APPLY_DAMAGE;
        }
    }

    /**
     * Knock step (stateId 13). Sets anim 15 and speed -100 each frame and asks to go idle once the
     * fighter has travelled 1.5 widths plus 240 from startPosX or touches the end fighter.
     * Example: width 40 gives 60 + 240 = 300 units.
     */
    private void updateKnockLeft() {
        game.getStart().setAnimState(15);
        game.getStart().actionId = 1;
        dashSpeed = -100;

        float dist = Math.abs(game.getStart().position.x - startPosX);

        if (dist >= (game.getStart().width * 1.5f) + 240 || OverlapTester.overlaps(  game.getStart().bounds, game.getEnd().bounds)) {
            returnToIdle = true;
        }
    }

    /**
     * Mirror of updateKnockLeft with actionId 2 and speed 100.
     */
    private void updateKnockRight() {
        game.getStart().setAnimState(15);
        game.getStart().actionId = 2;
        dashSpeed = 100;

        float dist = Math.abs(game.getStart().position.x - startPosX);

        if (dist >= (game.getStart().width * 1.5f) + 240 || OverlapTester.overlaps( game.getStart().bounds, game.getEnd().bounds)) {
            returnToIdle = true;
        }
    }

    /**
     * Drives anim state 10, entered from resetToIdle when actionId was 17. animIndex 0 leaves it
     * (anim 0, STATE_RESET queued, goIdle); animIndex 3 drops animIndex back to 0 so the next
     * frame takes that exit. Other indices wait.
     */
    private void updateSpecialState() {
        switch (game.getStart().animIndex) {
            case 0:
                game.getStart().setAnimState(0);
                actionQueue.clear();
                actionQueue.add(STATE_RESET);
                goIdle();
                break;
            case 3:
                resetSubState();
                break;
        }
    }

    /**
     * Left dash step (stateId 3); returnToIdle is set first so releasing the button ends the dash.
     */
    private void updateLeftDash() {

        returnToIdle = true;

        if (!doubleTap) {
            game.getStart().setAnimState(1);

            // Any button other than left ends the dash on the next step.
            if (game.getLayer() != 1) {
                goIdle();
            }

            // When comboTimer's elapsed is 0 or above 0.2 this is a plain dash at -20. Between
            // those, a subMode of 3 left by a finisher becomes 1, the left finisher direction, and
            // no dash speed is set.
            if (comboTimer.elapsed() == 0 || comboTimer.elapsed() > 0.2) {
                dashSpeed = -20;
                game.getStart().actionId = 1;
            } else {
                if (game.getStart().getSubMode() == 3) {
                    game.getStart().setSubMode(1);

                }
            }
        } else {

            // Double-tap dash: needs 10 maxHealth and costs 10, moves at -100 and starts a 150 ms
            // hit pause during which updateFrame skips move steps.
            if (game.getStart().maxHealth >= 10) {

                game.getStart().setAnimState(15);
                game.getStart().actionId = 1;
                game.getStart().takeDamage(10);
                game.getStart().hoverOffset = game.getStart().position.x;

                dashSpeed = -100;


                game.gameListener.onDown();

                inHitPause = true;
                hitTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Mirror of updateLeftDash for the right button (layer 2), using subMode 2 and speeds 20 and
     * 100.
     */
    private void updateRightDash() {
        returnToIdle = true;
        if (!doubleTap) {
            game.getStart().setAnimState(1);

            if (game.getLayer() != 2) {
                goIdle();
            }

            if (comboTimer.elapsed() == 0 || comboTimer.elapsed() > 0.2) {
                dashSpeed = 20;
                game.getStart().actionId = 2;


            } else {
                if (game.getStart().getSubMode() == 3) {
                    game.getStart().setSubMode(2);
                }
            }

        } else {

            if (game.getStart().maxHealth >= 10) {
                game.getStart().setAnimState(15);
                game.getStart().actionId = 2;
                game.getStart().takeDamage(10);
                game.getStart().hoverOffset = game.getStart().position.x;
                dashSpeed = 100;

                game.gameListener.onDown();

                inHitPause = true;
                hitTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Copies pushStrength into hitCount, the value the edge and snap formulas multiply by.
     */
    private void updateSyncSpeed() {
        game.getStart().setAnimState(0);
        game.getStart().hitCount = game.getStart().pushStrength;
    }

    /**
     * Runs when anim state 13 starts. Leaves STATE_RESTART_SCENE at the head of actionQueue so
     * later frames in that anim state go to onOpponentHit. It clears combo, dash and spawn flags
     * and applies the reset chosen by lastAction once, zeroing lastAction afterwards.
     */
    private void restartScene() {
        actionQueue.clear();
        actionQueue.add(STATE_RESTART_SCENE);
        stateId = STATE_RESTART_SCENE;

        if (comboFinished) comboFinished = false;
        if (dashSpeed != 0) dashSpeed = 0;
        if (enemiesSpawned) enemiesSpawned = false;

        if (game.getStart().lastAction > 0) {
            switch (game.getStart().lastAction) {
                case 1:
                    resetAttackState();
                    break;

                case 2:
                    resetPlayerTurn();
                    break;

                case 3:
                    resetWithCounter();
                    break;
            }
            game.getStart().lastAction = 0;
        }
    }

    /**
     * animIndex 1 of the guard move: actionId becomes mode + 2 for modes 1 to 5 (mode 4 gives 6),
     * and other modes leave it. Every call counts comboCounter, and dashCount only while tracking.
     */
    private void advanceCombo() {
        switch (game.getStart().getMode()) {
            case 1:
                game.getStart().actionId = 3;
                break;

            case 2:
                game.getStart().actionId = 4;
                break;

            case 3:
                game.getStart().actionId = 5;
                break;

            case 4:
                game.getStart().actionId = 6;
                break;

            case 5:
                game.getStart().actionId = 7;
                break;
        }

        game.getStart().comboCounter++;
        if(game.getStart().tracking) {
            game.getStart().dashCount++;
           
        }
    }

    /**
     * Drives anim state 3, calling onDrag every frame. If the end fighter is in mode 7 the start
     * fighter slides (anim 5); otherwise it enters the anim 14 cooldown for 2 with actionId 10.
     */
    private void updateFinisher() {
       game.gameListener.onDrag();

       if (game.getEnd().getMode() == 7) {
           game.getStart().setAnimState(5);
           game.getStart().phase = 0;
        } else {
           game.getStart().actionId = 10;
           game.getStart().setFallSpeed(2);
           game.getStart().setAnimState(14);
        }
    }
    /**
     * Shared end of moves (stateId 1). With actionId 17 it only enters the anim 10 special state.
     * Otherwise it clears per-move fighter state, faces the end fighter, sets anim 0 and stateId 0
     * and empties actionQueue, so the next frame dispatches a new press. A pendingBonus instead
     * queues the landing step.
     */
    private void resetToIdle() {

        // Dash and knock speed is zeroed only when a move asked to return to idle.
        if (returnToIdle) {
            returnToIdle = false;
            if (dashSpeed != 0) dashSpeed = 0;
        }

        if (game.getStart().actionId == 17) {
            actionQueue.clear();
            game.getStart().setAnimState(10);
            game.getStart().actionId = 18;
            game.getStart().animIndex = 1;
        } else {
            // With mode 3 and subMode 3, the combo is marked finished, its window restarted and
            // the mode set back to 1.
            if (game.getStart().getMode() == 3 && game.getStart().getSubMode() == 3) {
                comboFinished = true;
                comboTimer.start();
                game.getStart().setMode(1);
            }

            if (game.getStart().phase != 0) {
                game.getStart().phase = 0;
            }

            if (enemiesSpawned) enemiesSpawned = false;

            if (game.getStart().dodging) {
                game.getStart().dodging = false;
            }

            if (game.getStart().targetBody != null) {
                game.getStart().targetBody = null;
            }

            if (game.getStart().itemBag != null) {
                game.getStart().itemBag = null;
            }

            if (game.getStart().timer.isRunning()) {
                game.getStart().timer.stop();
            }

            if (game.getStart().jumpHeight != 15) {
                game.getStart().jumpHeight = 15;
            }

            if (game.getStart().waitingInput) {
                game.getStart().waitingInput = false;
            }

            // Energy is dropped here only when triggered outside tracking; while tracking it
            // drains in updateFrame instead.
            if (game.getStart().triggered && !game.getStart().tracking) {
                game.getStart().energy = 0;
               
            }

            if (spawnCount > 0) spawnCount = 0;
            if (hitCount > 0) hitCount = 0;

            // faceTarget sets start hitCount to 1 or -1 before the next move uses it as a side
            // sign.
            faceTarget();

            game.getStart().actionId = 0;
            game.getStart().setAnimState(0);
            stateId = STATE_SYNC_SPEED;
            actionQueue.clear();

            // The bonus refills the emptied queue: STATE_AIR_CHECK keeps runCurrentState active
            // and startLanding sets stateId 11, so the next frame runs updateReleaseCheck.
            if (pendingBonus) {
                actionQueue.add(STATE_AIR_CHECK);
                game.getStart().energy = 83;
                startLanding();
                pendingBonus = false;
            }

            if (game.getStart().locked) {
                game.getStart().locked = false;
                
            }
        }
    }

    /**
     * Called once per frame with the elapsed time dt00. Timers advance before any step reads them,
     * and trackButton runs last, so the double-tap flag updated here is read by the next frame's
     * steps.
     */
    public void updateFrame(float dt00) {
        if (comboTimer.isRunning()) {
            comboTimer.update(dt00);
            // 0.6 is the combo window length; updateComboStep only chains while this timer runs.
            if (comboTimer.elapsed() >= 0.6) {
                comboTimer.stop();
                comboFinished = false;

            }
        }
        if (game.getStart().timer.isRunning()) {
            game.getStart().timer.update(dt00);

        }
        if (cooldownTimer.isRunning()) {
            cooldownTimer.update(dt00);

        }
        

        // While tracking, drainEnergy(1, dt00) runs each frame; at zero energy in anim state 0 the
        // landing step starts again, giving updateReleaseCheck the chance to turn tracking off.
        if (game.getStart().tracking) {
            game.getStart().drainEnergy(1,dt00);
           
            if (game.getStart().energy == 0 && game.getStart().animState == 0) {

                actionQueue.clear();
                actionQueue.add(STATE_AIR_CHECK);
                startLanding();
                pendingBonus = false;
                game.getStart().triggered = false;

            }
        }

        // A paused start fighter is sent into the slide check every frame, replacing any queued
        // move.
        if (game.getStart().paused) {
            actionQueue.clear();
            actionQueue.add(STATE_COMBO_3);
            updateSpecial();
        }


        // Anim states that run their own course are handled first; move steps only run for other
        // anim states.
        if (game.getStart().getAnimState() == 14) {
            updateCooldown();
        } else if (game.getStart().getAnimState() == 5) {
            game.getStart().updateSlide(dt00);
            game.getStart().updateActionState();

            // The slide update can switch to anim 6; that frame also calls onFocus and adds a
            // FollowAgent, and the next frame turns anim 6 into a cooldown of 3.
            if (game.getStart().getAnimState() == 6) {
                game.gameListener.onFocus();
                game.children.add(new FollowAgent(game.getStart()));
            }
        } else if (game.getStart().getAnimState() == 6) {
            game.getStart().setFallSpeed(3);
            game.getStart().setAnimState(14);
        } else if (game.getStart().getAnimState() == 10) {
            updateSpecialState();
        } else if (game.getStart().getAnimState() == 3) {

            updateFinisher();
        } else {
            // The value 13 of STATE_HIT_LEFT is compared with the anim state here.
            if (game.getStart().getAnimState() == STATE_HIT_LEFT) {
                if (actionQueue.size() == 0) {
                    restartScene();
                } else if (actionQueue.get(0) == 6) {
                    onOpponentHit();
                } else restartScene();
            } else {

                // The hit pause uses wall-clock time, not dt00, and only blocks move steps;
                // timers, enemies and frame advance still run.
                if (!inHitPause) {

                    if (actionQueue.size() == 0) {
                        dispatchState();
                    } else {
                        runCurrentState();
                    }
                } else {
                    if (System.currentTimeMillis() - hitTime >= 150) {
                        inHitPause = false;
                    }
                }
            }
        }

        // Releasing all buttons ends the moves that set returnToIdle.
        if (game.getLayer() == 0 && returnToIdle) {
            goIdle();
        }

        // Enemies live only while enemiesSpawned is set; otherwise both lists are emptied each
        // frame.
        if (enemiesSpawned) {
            updateEnemies(dt00);
        } else {
            clearEnemies();
        }

        game.getStart().advanceFrame(dt00);
        game.getStart().updateIdle(dt00);

        // Layer 0 means no button held; it re-arms firstTouch for the next press.
        if (game.getLayer() != 0) {
            trackButton(game.getLayer());
        } else {
            firstTouch = true;
        }
    }

    /**
     * Picks the start fighter's reaction from the end fighter's mode: modes 1, 2, 3 and 6 set
     * actionId 11 to 13 and a cooldown of 0.6 in anim 14 (0.4 for mode 3 with subMode 3); modes 4,
     * 5 and 7 lead to a slide; other modes do nothing.
     */
    private void onOpponentHit() {
        switch (game.getEnd().getMode()) {
            case 1:
                game.getStart().actionId = 11;
                game.getStart().setFallSpeed(0.6f);
                game.getStart().setAnimState(14);
                return;
            case 2:
                game.getStart().actionId = 12;
                game.getStart().setFallSpeed(0.6f);
                game.getStart().setAnimState(14);
                break;
            case 3:
                game.getStart().actionId = 13;
                if (game.getEnd().getSubMode() == 3) {
                    game.getStart().setFallSpeed(0.4f);
                    game.getStart().setAnimState(14);
                } else{
                    game.getStart().setFallSpeed(0.6f);
                    game.getStart().setAnimState(14);
                }
               
                break;
            // Cases 4 and 5 fall through into case 7.
            case 4:

            case 5:

            case 7:
                game.getStart().setAnimState(5);
                game.getStart().phase = 0;
                return;

            case 6:
                game.getStart().actionId = 13;
                game.getStart().setFallSpeed(0.6f);
                game.getStart().setAnimState(14);
                
                break;

            default:
                return;
        }
        // Reached for modes 2, 3 and 6; a stopped cooldownTimer makes updateCooldown start a fresh
        // timing on its next frame.
        cooldownTimer.stop();
    }

    /**
     * Anim state 14. The first frame starts the timer; afterwards the state ends once elapsed
     * reaches getFallSpeed(), returning to anim 0 with STATE_RESET queued and goIdle. Example:
     * fall speed 0.6 ends after 0.6 of accumulated dt.
     */
    private void updateCooldown() {

        if (!cooldownTimer.isRunning()) {

            cooldownTimer.start();

        } else {

            if (cooldownTimer.elapsed()>= (game.getStart().getFallSpeed()) ) {

                game.getStart().setAnimState(0);
                actionQueue.clear();
                actionQueue.add(STATE_RESET);

                goIdle();
                game.getStart().setFallSpeed(0);
                cooldownTimer.stop();

            }
            // With actionId 17 and layer 10 the cooldown ends this frame on every path. If the
            // start fighter reaches the end fighter (padded target body overlap, or isInside at
            // 30) and frameIndex is at least 1, it also snaps beside the end fighter and performs
            // the grab before resetting.
            if(game.getStart().actionId == 17 && game.getLayer()==10) {
                if (game.getEnd().targetBody != null) {
                    // Grows the target body's box by 5 on every side: a 50 by 80 box becomes 60 by
                    // 90 with lowerLeft moved by (-5, -5).
                    float pad = 5f;
                    Bounds area = new Bounds(
                            game.getEnd().targetBody.bounds.lowerLeft.x - pad,
                            game.getEnd().targetBody.bounds.lowerLeft.y - pad,
                            game.getEnd().targetBody.bounds.width + (pad * 2),
                            game.getEnd().targetBody.bounds.height + (pad * 2)
                    );

                    if (OverlapTester.overlaps(area, game.getStart().bounds)) {

                        if(game.getStart().frameIndex >= 1) {
                            game.getStart().setAnimState(0);
                            game.getStart().actionId=0;
                            game.getStart().hoverOffset = game.getStart().position.x;

                            // The side comes from the start fighter's own hitCount sign. Example:
                            // end x 500, end width 60, start width 40, hitCount -1 gives 500 - 55
                            // = 445.
                            game.getStart().position.x = game.getEnd().position.x +
                                    ((game.getEnd().bounds.width / 2) + (game.getStart().bounds.width / 2) + 5) * game.getStart().hitCount;

                            game.getStart().actionId = 21;

                            game.getStart().reduceHeight(1);
                            game.gameListener.onDown();

                            actionQueue.clear();
                            actionQueue.add(STATE_RESET);

                            goIdle();
                            game.getStart().setFallSpeed(0);
                            cooldownTimer.stop();
                        } else {
                            game.getStart().setAnimState(0);
                            actionQueue.clear();
                            actionQueue.add(STATE_RESET);

                            goIdle();
                            game.getStart().setFallSpeed(0);
                            cooldownTimer.stop();
                        }
                    } else if (game.isInside(30, game.getEnd(), game.getStart())) {

                        if(game.getStart().frameIndex >= 1) {
                            game.getStart().setAnimState(0);

                            game.getStart().actionId=0;

                            game.getStart().hoverOffset = game.getStart().position.x;

                            game.getStart().position.x = game.getEnd().position.x +
                                    ((game.getEnd().bounds.width / 2) + (game.getStart().bounds.width / 2) + 5) * game.getStart().hitCount;

                            game.getStart().actionId = 21;
                            game.getStart().reduceHeight(1);
                            game.gameListener.onDown();

                            actionQueue.clear();
                            actionQueue.add(STATE_RESET);

                            goIdle();
                            game.getStart().setFallSpeed(0);
                            cooldownTimer.stop();
                        } else {
                            game.getStart().setAnimState(0);

                            actionQueue.clear();
                            actionQueue.add(STATE_RESET);

                            goIdle();
                            game.getStart().setFallSpeed(0);
                            cooldownTimer.stop();
                        }

                    } else {
                        game.getStart().setAnimState(0);
                        actionQueue.clear();
                        actionQueue.add(STATE_RESET);

                        goIdle();
                        game.getStart().setFallSpeed(0);
                        cooldownTimer.stop();
                    }
                } else {
                    // Without a target body only the isInside test at 30 can lead to the grab.
                    if (game.isInside( 30, game.getEnd(), game.getStart())) {

                        if(game.getStart().frameIndex >= 1) {
                            game.getStart().setAnimState(0);
                            game.getStart().actionId=0;

                            game.getStart().hoverOffset = game.getStart().position.x;

                            game.getStart().position.x = game.getEnd().position.x +
                                    ((game.getEnd().bounds.width / 2) + (game.getStart().bounds.width / 2) + 5) * game.getStart().hitCount;

                            game.getStart().actionId = 21;
                            game.getStart().reduceHeight(1);

                            game.gameListener.onDown();

                            actionQueue.clear();
                            actionQueue.add(STATE_RESET);

                            goIdle();
                            game.getStart().setFallSpeed(0);
                            cooldownTimer.stop();
                        } else {
                            game.getStart().setAnimState(0);
                            actionQueue.clear();
                            actionQueue.add(STATE_RESET);

                            goIdle();
                            game.getStart().setFallSpeed(0);
                            cooldownTimer.stop();
                        }
                    } else {

                        game.getStart().setAnimState(0);
                        actionQueue.clear();
                        actionQueue.add(STATE_RESET);

                        goIdle();
                        game.getStart().setFallSpeed(0);
                        cooldownTimer.stop();
                    }
                }
            }
        }
    }

    /**
     * Walks backwards so each removal leaves the lower indices unchanged, removing the same index
     * from both lists to keep them paired.
     */
    private void clearEnemies() {
        for (int i = enemies.size() - 1; i >= 0; i--) {
            enemies.remove(i);
            enemyPositions.remove(i);
        }
    }

    /**
     * First updates every enemy with its paired point, then removes each enemy that is both inZone
     * and inView, healing the start fighter by 4 and calling onBlur per removal.
     */
    private void updateEnemies(float dt) {
        if (enemies.size() > 0) {
            for (int i = 0; i < enemies.size(); i++) {
                enemies.get(i).update(dt, enemyPositions.get(i));
            }

            for (int i = 0; i < enemies.size(); i++) {
                if (enemies.get(i).inZone
                        && enemies.get(i).inView) {

                    game.gameListener.onBlur();
                    game.getStart().heal(4);
                    // Removing from both lists at i keeps them aligned.
                    enemies.remove(i);
                    enemyPositions.remove(i);

                }
            }
        }
    }

    /**
     * Starts a move for the held button when no move is queued: each handled layer queues its
     * state and runs the start method once. Layer 0 and unhandled layers leave the queue empty, so
     * the check repeats next frame.
     */
    private void dispatchState() {
        switch (game.getLayer()) {
            case 1:
                actionQueue.add(STATE_DASH_LEFT);
                startMoveLeft();
                break;

            case 2:
                actionQueue.add(STATE_DASH_RIGHT);
                startMoveRight();
                break;

            case 3:
                actionQueue.add(STATE_START_ATTACK);
                startAttack();
                break;

            case 4:
                actionQueue.add(STATE_COMBO_3);
                updateSpecial();
                break;

            case 5:
                actionQueue.add(STATE_APPLY_DAMAGE);
                updateCombo3();
                break;

            case 6:
                actionQueue.add(STATE_COMBO_LAUNCH);
                updateLaunch();
                break;

            case 7:
                actionQueue.add(STATE_COMBO_HANG);
                onHeightReached();
                break;

            case 10:
                actionQueue.add(STATE_GRAPPLE);
                updateAirCheck();
                break;
        }
    }
    /**
     * Layer 7. Needs 80 maxHealth, the cost of startLongJump; unlike updateLaunch it marks the
     * fighter inactive.
     */
    private void onHeightReached() {
        if (game.getStart().maxHealth >= 80) {

            if (game.getStart().phase != 0) {
                game.getStart().phase = 0;
            }

            game.getStart().animIndex = 1;

            stateId = STATE_COMBO_HANG;

            game.getStart().active = false;

        } else {
            goIdle();
        }
    }
    /**
     * Sets stateId 11 so updateReleaseCheck follows, then prepares the start fighter for the side
     * chosen by pendingRemoval. On the facing side it rebuilds the renderer through
     * effects.createFighter and reloads animTimer and stepCounter from the new anchors; both sides
     * set canAttack and won.
     */
    private void startLanding() {
       

        stateId = STATE_AIR_CHECK;

        final boolean facing = (!game.pendingRemoval ? game.renderer.frontFlipped :
                game.renderer.rightFlipped);

        if (facing) {

            if (!game.getStart().tracking) {
                // Not tracking: the old renderer is cleared before the layer-based one replaces
                // it, and jumping is cleared so updateReleaseCheck waits for the next jump.
                game.getStart().renderer.clear();
                
                if (!game.pendingRemoval)
                    game.getStart().renderer = game.effects.createFighter(game.getStart(),
                            game.renderer.frontLayer,game.renderer.getFrontHero());
                else
                    game.getStart().renderer = game.effects.createFighter(game.getStart(), game.renderer.rightLayer,game.renderer.getRightHero());

                if (!game.pendingRemoval) {
                    // These anchors feed animTimer and stepCounter. A zero value picks the
                    // recovery and dodge branches in the jump and attack steps.
                    game.getStart().animTimer = game.renderer.anchorXFor(game.renderer.getFrontHero(),game.renderer.frontLayer);
                    game.getStart().stepCounter = game.renderer.anchorYFor(game.renderer.getFrontHero(),game.renderer.frontLayer);
                }
                else {
                    game.getStart().animTimer = game.renderer.anchorXFor(game.renderer.getRightHero(),game.renderer.rightLayer);
                    game.getStart().stepCounter = game.renderer.anchorYFor(game.renderer.getRightHero(),game.renderer.rightLayer);
                }


                game.getStart().jumping = false;
                game.getStart().canAttack = true;
                game.won = true;
                game.getStart().setAnimState(11);

                game.getStart().actionId = 24;

             
            } else {

                if (!game.pendingRemoval)
                        game.getStart().renderer = game.effects.createFighter(game.getStart(),
                        game.renderer.getFrontVariant(),game.renderer.getFrontHero());
                else
                    game.getStart().renderer = game.effects.createFighter(game.getStart(),
                            game.renderer.getRightVariant(),game.renderer.getRightHero());

                // Tracking: the variant renderer is created first and then cleared.
                game.getStart().renderer.clear();


                game.getStart().jumping = true;
                game.getStart().stunned = false;
                game.getStart().falling = false;
                game.getStart().canAttack = true;
                // effects.step is the larger of the fighter's distance from cameraX and its
                // distance to maxX, counted in 16-unit steps and rounded up. Example: x 400,
                // cameraX 0, maxX 1000 gives 25, then 37.5 is larger so step becomes 38.
                game.effects.step = (int) Math.ceil((
                        game.getStart().position.x - GameActor.cameraX)/16.0f);
                if(game.effects.step < (GameActor.maxX-game.getStart().position.x)/16) {
                    game.effects.step = (int) Math.ceil((
                            GameActor.maxX-game.getStart().position.x)/16.0f);
                }
                game.won = true;

                if (!game.pendingRemoval) {
                    game.getStart().animTimer = game.renderer.anchorXFor(game.renderer.getFrontHero(),game.renderer.getFrontVariant());
                    game.getStart().stepCounter = game.renderer.anchorYFor(game.renderer.getFrontHero(),game.renderer.getFrontVariant());
                }
                else {
                    game.getStart().animTimer = game.renderer.anchorXFor(game.renderer.getRightHero(),game.renderer.getRightVariant());
                    game.getStart().stepCounter = game.renderer.anchorYFor(game.renderer.getRightHero(),game.renderer.getRightVariant());
                }

            }

        } else {

            if (!game.getStart().tracking) {
                
                game.getStart().canAttack = true;
            } else {
                game.getStart().canAttack = true;
                game.effects.step = (int) Math.ceil((
                        game.getStart().position.x - GameActor.cameraX)/16.0f);
                if(game.effects.step < (GameActor.maxX-game.getStart().position.x)/16) {
                    game.effects.step = (int) Math.ceil((
                            GameActor.maxX-game.getStart().position.x)/16.0f);
                }
            }

            game.won = true;
        }

    }
    /**
     * hitCount becomes 1 when the end fighter is to the right, else -1, including when both x
     * values are equal.
     */
    private void faceTarget() {

        if (game.getEnd().position.x > game.getStart().position.x)
            game.getStart().hitCount = 1;
        else game.getStart().hitCount = -1;

    }

    /**
     * Dispatches by stateId; values without a case, such as 2 and 6, run no step that frame.
     */
    private void runCurrentState() {
        switch (stateId) {
            case 0:
                updateSyncSpeed();
                break;

            case 4:
                updateRightDash();
                break;

            case 3:
                updateLeftDash();
                break;

            case 1:
                resetToIdle();
                break;

            case 5:
                updateGuardState();
                break;

            case 7:
                updateEnemySpawnState();
                break;

            case 8:
                startSlide();
                break;

            case 12:
                updateGrapple();
                break;

            case 13:
                updateKnockLeft();
                break;

            case 14:
                updateKnockRight();
                break;

            case 9:
                handleStateNine();
                break;

            case 10:
                updateHangState();
                break;

            case 11:
                updateReleaseCheck();
                break;

        }
    }

    /**
     * Guard move (stateId 5) sets anim 7 and uses animIndex as the phase: 0 ends, 1 advances the
     * combo, 2 lands the hit, 3 recovers.
     */
    private void updateGuardState() {
        game.getStart().setAnimState(7);

        switch (game.getStart().animIndex) {
            case 0:
                goIdle();
                break;
            case 1:
                advanceCombo();
                break;
            case 2:
                applyDamage();
                break;
            case 3:
                endAttackRecovery();
                break;
        }
    }

    /**
     * Last phase of the guard move. Without invulnerability one more knockback hit lands and the
     * listener gets onExit or onHover by facing; with it only the flag is cleared. comboTimer then
     * opens the 0.6 chaining window and returnToIdle lets release end the move.
     */
    private void endAttackRecovery() {
        
        if (!game.getStart().invulnerable)
            game.touchListener.applyKnockbackHit(game.getStart(), game.getEnd());
        
        if (!game.getStart().invulnerable) {
            if (game.getStart().facingRight)
                game.gameListener.onExit();
            else game.gameListener.onHover();
        } else game.getStart().invulnerable = false;
        game.getStart().jumpHeight = 15;
        game.getStart().comboCount = 0;
        if (game.getEnd().paused) game.getEnd().paused = false;
        comboTimer.start();
        game.getStart().animIndex = 0;
        returnToIdle = true;
    }
    /**
     * Attack move (stateId 7), ending on release. At 114 maxHealth or more it charges energy
     * instead of spawning: only when triggered, not tracking and enabled, one gainEnergy(1) per
     * frame, and at 83 it sets pendingBonus, disables itself and ends the move. Below 114 it
     * spawns 10 chasers once per move.
     */
    private void updateEnemySpawnState() {
        returnToIdle = true;
        game.getStart().setAnimState(4);
        game.getStart().actionId = 8;


        if (game.getStart().maxHealth >= 114) {

            if (!game.getStart().triggered || game.getStart().tracking) {
                return;
            }

            if (game.getStart().enabled) {

                game.getStart().gainEnergy(1);

                if (game.getStart().energy >= 83) {
                    pendingBonus = true;
                    game.getStart().enabled = false;
                    goIdle();

                }
            }

            return;
        }
        if (spawnCount == 0) {
            spawnEnemies(10);
            spawnCount++;
        }


        // A new wave of 10 appears once every spawned enemy has been removed.
        if (enemiesSpawned && enemyPositions.size() < 1) {
            spawnEnemies(10);
        }
    }
    /**
     * Slide move (stateId 8): anim 2 and actionId 9 until release.
     */
    private void startSlide() {
        returnToIdle = true;
        game.getStart().setAnimState(2);
        game.getStart().actionId = 9;
    }

    // a second press of the same button within 150 ms counts as a double tap
    private void trackButton(int id) {
        // The gap is measured from the last held frame, since lastTapTime updates on every held
        // frame. Example: button 1 held until 1000 ms, released, pressed again at 1120 ms: 120 is
        // within 150 and firstTouch is set, so doubleTap becomes true; the next held frame sets it
        // false again.
        long now = System.currentTimeMillis();

        if (now - lastTapTime <= 150 &&
                id == lastTapButton && firstTouch)
            doubleTap = true;
        else doubleTap = false;

        lastTapTime = now;
        lastTapButton = id;
        firstTouch = false;
    }

    /**
     * Starts the slide (stateId 8) only after the current animation has finished; otherwise the
     * press ends.
     */
    private void updateSpecial() {

        if (game.getStart().animFinished) {
            stateId = STATE_COMBO_3;
        } else goIdle();

    }

}
