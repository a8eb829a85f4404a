/*
 * Drives a computer-controlled fighter, game.getEnd(), against game.getStart(), with one
 * update(delta) call per frame. update advances its timers, then dispatches on the fighter's
 * animation state. Stun, knockdown, hurt and counter states have their own handlers. For other
 * states, an empty actionQueue makes a chooser pick a new action by difficulty (game.getCount() of
 * 0, 2 or other), or from attackPool in game mode 2, while a non-empty queue lets runState step
 * the integer state machine. Most actions end by calling enterReadyState, so the next frame runs
 * resetState (state 1), which clears the queue and the per-action flags and lets a new choice
 * follow. Charges spawn ChaserEnemy projectiles kept in lists parallel to their Points, and combo,
 * big and super attacks are paced by the fighter's animIndex sub-stage and by actionTimer,
 * chargeTimer and cooldownTimer.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

import engine.graphics.Timer;
import engine.graphics.Animation;
import engine.math.OverlapTester;
import engine.math.TouchPoint;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EnemyAi {

    /**
     * Goal x for the left and right moves (states 3 and 4); 0 means no goal, and updateMoveLeft
     * ends its move as soon as it reads 0.
     */
    float targetX;

    /**
     * Gauge level at which a charge (state 7) stops; startCharging caps it at 114.
     */
    float targetLevel;

    /**
     * Last rolled action code; the easy, normal and pool choosers reuse it unchanged while
     * cooldown is above zero, so the same action repeats over several choices.
     */
    int choice;

    GameActor game;

    /**
     * Action state stepped by runState: 0 idle, 1 ready/reset, 3 and 4 walk, 5 combo, 7 charge, 8
     * block, 10 big attack, 11 super attack, 12 charge move, 13 teleport, 14 and 15 short dashes,
     * 16 and 17 long dashes; beginRecovery sets 6.
     */
    int state;
    /**
     * Number of projectile batches started in the current charge; updateCharging spawns its first
     * batch only while this is 0, and resetState puts it back to 0.
     */
    int spawnCount;
    /**
     * Horizontal speed set by walks (plus or minus 20) and dashes (plus or minus 100); resetState
     * and beginRecovery put it back to 0.
     */
    float moveSpeed;
    /**
     * While true, startCombo refuses a new combo and goes to ready; update clears it when
     * actionTimer reaches 0.6 s, and cancelCombo clears it at once.
     */
    boolean pendingAction;

    /**
     * Combo chaining window, started when a combo ends or a step-3 finisher resets and stopped by
     * update after 0.6 s; advanceCombo moves to the next step only while it runs.
     */
    Timer actionTimer;

    /**
     * In easy mode, a set engaged flag makes the AI act only when moveToTarget is also set, and
     * then only by approaching or starting a combo.
     */
    public boolean engaged;
    public boolean moveToTarget;
    public boolean hasSpawned;

    /**
     * Parallel lists: the projectile at index i is updated with the Point at index i, so every add
     * or remove must touch both lists at the same index.
     */
    public List<Point> spawnPoints;
    public List<ChaserEnemy> projectiles;

    /**
     * Marks the action in progress, usually a single code equal to the state it started. An empty
     * list tells update to choose a new action, and a head of 6 routes animation state 13 to
     * reactToEnemyCombo instead of beginRecovery.
     */
    List<Integer> actionQueue;
    /**
     * Action codes the game-mode-2 chooser draws from; it starts with only 7, the idle action.
     */
    public ArrayList<Integer> attackPool;

    /**
     * One generator shared by all choosers, which receive it as a parameter, and by every
     * ChaserEnemy spawned.
     */
    SecureRandom random = new SecureRandom();

    /**
     * Hit-stun timer: updateHitRecovery starts it and ends the stun once its elapsed time reaches
     * the fighter's fall speed; takeHit stops it so that a new hit restarts the count.
     */
    Timer chargeTimer;
    /**
     * Block duration timer, started with a random limit of 0, 1 or 2 s before a block; update
     * returns to ready when it reaches cooldownLimit while the fighter isn't paused.
     */
    Timer cooldownTimer;
    float cooldownLimit;

    /**
     * Counts the final hit of a big or super attack so that it lands only once; resetStage and
     * resetStageOnDeath zero it. It is separate from the fighters' own hitCount, which holds their
     * facing as -1 or 1.
     */
    int hitCount;
    /**
     * Set once a full-gauge charge has gathered 83 energy; the next resetState then restores
     * energy to 83 and starts the charge move (state 12).
     */
    boolean hasQueuedRetreat;

    /**
     * X where a long dash began; updateDashLeft and updateDashRight stop after travelling width *
     * 1.5 + 240 from it.
     */
    private float lockedX;

    /**
     * Number of further choices that reuse the current choice; each resetState call lowers it by
     * one. Example: when it is set to 3, three resets pass before a chooser rolls a new choice.
     */
    int cooldown;

    /**
     * Binds the AI to its game, puts the controlled fighter in animation state 0 and sets its
     * knockbackY to 560 (140 * 4).
     */
    public EnemyAi(GameActor g) {
        actionTimer = new Timer();
        chargeTimer = new Timer();
        cooldownTimer = new Timer();
        cooldownLimit = 0f;
        state = 0;
        spawnCount = 0;
        moveSpeed = 0;
        this.pendingAction = false;
        engaged = false;
        moveToTarget = false;
        hasSpawned = false;
        spawnPoints = new ArrayList<Point>();
        projectiles = new ArrayList<ChaserEnemy>();
        this.hitCount = 0;
        hasQueuedRetreat = false;
        cooldown = 0;
        this.game = g;
        actionQueue = new ArrayList<Integer>();
        g.getEnd().setAnimState(0);
        g.getEnd().knockbackY = 140 * 4;
        attackPool = new ArrayList<Integer>();
        attackPool.add(7);
    }

    /**
     * Enters state 15 (dashLeft) only when maxHealth is at least 10, the amount dashLeft spends
     * through takeDamage(10); otherwise the action ends at once.
     */
    private void tryHeavyAttack() {
        if( game.getEnd().maxHealth >= 10 ) {
            state = 15;
        } else {
            enterReadyState();
        }
    }

    /**
     * Same guard of 10 for state 14, which runs dashRight.
     */
    private void tryLightAttack() {
        if( game.getEnd().maxHealth >= 10 ) {
            state = 14;
        } else {
            enterReadyState();
        }
    }

    /**
     * State 1 makes the next runState call run resetState, which ends the action and empties
     * actionQueue so that a new one is chosen.
     */
    private void enterReadyState() {
        this.state = 1;
    }

    /**
     * A block (state 8) needs the fighter's animFinished flag; without it the action ends
     * immediately.
     */
    private void tryBlockAttack() {
        if( game.getEnd().animFinished ) {
            state = 8;
        } else {
            enterReadyState();
        }
    }

    /**
     * Starts a walk left to targetX, which is the fighter's left edge moved left by distance but
     * never past start's x plus half its width. Example: a fighter at 300 with width 40 and
     * distance 100 gives 180; with start at 200 and width 40, the goal is clamped to 220.
     */
    private void retreatLeft(float distance) {
        state = 3;
        game.children.add( new IndexedSprite(game.getEnd(), -1));
        targetX = game.getEnd().position.x - game.getEnd().width/2 - distance;

        if( targetX <= game.getStart().position.x + game.getStart().width/2 ) {
            targetX = game.getStart().position.x + game.getStart().width/2;
        }
    }

    /**
     * Rightward counterpart: the goal is x - width/2 + distance, clamped to 10 units inside maxX
     * minus half the width. Example: maxX 800, width 40, x 700 and distance 150 give 830, clamped
     * to 770.
     */
    private void retreatRight(float distance) {
        state = 4;
        game.children.add( new IndexedSprite(game.getEnd(), 1));
        targetX = game.getEnd().position.x - game.getEnd().width/2 + distance;

        if( targetX > GameActor.maxX - game.getEnd().width/2 - 10 ) {
            targetX = GameActor.maxX - game.getEnd().width/2 - 10;
        }
    }

    private void enterIdleState() {
        state = 0;
    }

    /**
     * Runs on the first frame of animation state 13, while the queue head isn't 6. It drops the
     * current action, stops movement and projectiles, and queues 6 so later frames go to
     * reactToEnemyCombo. A lastAction of 1 runs cancelCombo, 2 runs resetStage and 3 runs
     * resetStageOnDeath, and lastAction is then cleared.
     */
    private void beginRecovery() {
        actionQueue.clear();
        actionQueue.add(6);
        state = 6;

        if( moveSpeed != 0 ) {
            moveSpeed = 0;
        }

        // Clearing hasSpawned makes the end of update call clearProjectiles in this same frame.
        if( hasSpawned ) {
            hasSpawned = false;
        }

        if( game.getEnd().lastAction > 0 ) {
            if( game.getEnd().lastAction == 1 ) {
                cancelCombo();
            } else if( game.getEnd().lastAction == 2 ) {
                resetStage();
            } else if( game.getEnd().lastAction == 3 ) {
                resetStageOnDeath();
            }

            game.getEnd().lastAction = 0;

        }
    }

    /**
     * Needs maxHealth of at least 40, the cost startBigAttack takes. It resets phase and sets
     * animIndex to sub-stage 1, so that runBigAttack begins with startBigAttack, then enters state
     * 10.
     */
    private void tryBigAttack() {
        if( game.getEnd().maxHealth >= 40 ) {
            if( game.getEnd().phase != 0 ) {
                game.getEnd().phase = 0;
            }

            game.getEnd().animIndex = 1;

            state = 10;

            game.getEnd().active = true;

        } else {
            enterReadyState();
        }
    }

    /**
     * State 13 runs teleportBehind; it needs a frameIndex of at least 1.
     */
    private void tryBeamAttack() {
        if( game.getEnd().frameIndex >= 1 ) {
            state = 13;
        } else {
            enterReadyState();
        }
    }

    /**
     * Enters state 12 and prepares the form switch that updateChargeMove completes. The side flag
     * comes from leftFlipped, or from backFlipped while game.blinking, and tracking tells which
     * way the switch goes. On a flipped side the fighter's renderer is rebuilt from that side's
     * hero and layer (variant when tracking), and without tracking animTimer and stepCounter take
     * the renderer's anchors, which later choose the path in fireBigAttack and fireSuperAttack.
     */
    private void startChargeMove() {
        state = 12;
        boolean op = !game.blinking ? game.renderer.leftFlipped : game.renderer.backFlipped;
        boolean pStun = game.getEnd().tracking;
        if( op ) {
            if( !pStun ) {
                game.getEnd().renderer.clear();
                if( !game.blinking ) {
                    game.getEnd().renderer = game.effects.createFighter(game.getEnd(), game.renderer.leftLayer, game.renderer.getLeftHero());
                    game.getEnd().animTimer = game.renderer.anchorXFor(game.renderer.getLeftHero(), game.renderer.leftLayer);
                    game.getEnd().stepCounter = game.renderer.anchorYFor(game.renderer.getLeftHero(), game.renderer.leftLayer);
                } else {
                    game.getEnd().renderer = game.effects.createFighter(game.getEnd(), game.renderer.backLayer, game.renderer.getBackHero());
                    game.getEnd().animTimer = game.renderer.anchorXFor(game.renderer.getBackHero(), game.renderer.backLayer);
                    game.getEnd().stepCounter = game.renderer.anchorYFor(game.renderer.getBackHero(), game.renderer.backLayer);
                }
                game.getEnd().jumping = false;
                game.getEnd().canAttack = true;
                game.won = true;
                game.getEnd().setAnimState(11);
                game.getEnd().actionId = 24;
            } else {
                if( !game.blinking ) {
                    game.getEnd().renderer = game.effects.createFighter(game.getEnd(), game.renderer.getLeftVariant(), game.renderer.getLeftHero());
                } else {
                    game.getEnd().renderer = game.effects.createFighter(game.getEnd(), game.renderer.getBackVariant(), game.renderer.getBackHero());
                }
                game.getEnd().renderer.clear();
                game.getEnd().jumping = true;
                game.getEnd().stunned = false;
                game.getEnd().falling = false;
                game.getEnd().canAttack = true;
                // effects.step counts 16-unit steps to the farther of cameraX and maxX. Example: x
                // 200, cameraX 0 and maxX 800 give ceil(12.5) = 13, which is below 37.5, so the
                // step becomes ceil(37.5) = 38.
                game.effects.step = (int)Math.ceil((game.getEnd().position.x - GameActor.cameraX) / 16.0F);
                if( game.effects.step < (GameActor.maxX - game.getEnd().position.x)/16.0F) {
                    game.effects.step = (int)Math.ceil((GameActor.maxX - game.getEnd().position.x)/16.0F);
                }
                game.won = true;
                if( !game.blinking ) {
                    game.getEnd().animTimer = game.renderer.anchorXFor(game.renderer.getLeftHero(), game.renderer.getLeftVariant());
                    game.getEnd().stepCounter = game.renderer.anchorYFor(game.renderer.getLeftHero(), game.renderer.getLeftVariant());
                } else {
                    game.getEnd().animTimer = game.renderer.anchorXFor(game.renderer.getBackHero(), game.renderer.getBackVariant());
                    game.getEnd().stepCounter = game.renderer.anchorYFor(game.renderer.getBackHero(), game.renderer.getBackVariant());
                }
            }
        } else {
            if( !pStun ) {
                game.getEnd().canAttack = true;
            } else {
                game.getEnd().canAttack = true;
                game.effects.step = (int) Math.ceil((game.getEnd().position.x - GameActor.cameraX) / 16.0F);
                if (game.effects.step < (GameActor.maxX - game.getEnd().position.x) / 16.0F) {
                    game.effects.step = (int) Math.ceil((GameActor.maxX - game.getEnd().position.x) / 16.0F);
                }
            }
            game.won = true;
        }
    }

    /**
     * Same pattern as tryBigAttack with a threshold of 80 and state 11, but it sets active to
     * false.
     */
    private void trySuperAttack() {
        if( game.getEnd().maxHealth >= 80 ) {
            if( game.getEnd().phase != 0 ) {
                game.getEnd().phase = 0;
            }

            game.getEnd().animIndex = 1;

            state = 11;

            game.getEnd().active = false;

        } else {
            enterReadyState();
        }
    }

    /**
     * Handles animation state 14, the hit stun. The first call only starts chargeTimer. Later
     * calls end the stun once elapsed time reaches the fall speed: they reset the fall speed to 0
     * and queue 1, so the next frame runs resetState. ActionId 17 adds an escape: with start
     * inside 30 units and frameIndex at least 1 (in game mode 2, game.inverted as well), the
     * fighter jumps to start's other side.
     */
    private void updateHitRecovery() {
        if( !chargeTimer.isRunning() ) {
            chargeTimer.start();
        } else {
            if( chargeTimer.elapsed() >= game.getEnd().getFallSpeed() ) {
                game.getEnd().setAnimState(0);
                actionQueue.clear();
                actionQueue.add(1);
                enterReadyState();
                game.getEnd().setFallSpeed(0.0F);
                chargeTimer.stop();
            }
            if( game.getEnd().actionId == 17 ) {
                if( game.isInside(30.0F, game.getStart(), game.getEnd()) ) {
                    if( CharacterSelectScreen2.gameMode != 2 ) {
                        if( game.getEnd().frameIndex < 1 ) {
                            return;
                        }
                    } else {
                        if( !game.inverted || game.getEnd().frameIndex < 1 ) {
                            return;
                        }
                    }
                    // Teleport behind the enemy
                    game.getEnd().setAnimState(0);
                    game.getEnd().actionId = 0;
                    game.getEnd().hoverOffset = game.getEnd().position.x;
                    // Example: start at 300 and both widths 40 give an offset of 45; facing -1
                    // (fighter to start's right) lands the fighter at 255, on start's other side.
                    // hoverOffset keeps the old x.
                    game.getEnd().position.x = game.getStart().position.x + (game.getStart().bounds.width / 2.0F + game.getEnd().bounds.width / 2.0F + 5.0F) * game.getEnd().hitCount;
                    game.getEnd().actionId = 21;
                    game.getEnd().reduceHeight(1);
                    game.gameListener.onDown();
                } else {
                    // Out of the 30-unit range, the escape waits for the normal stun time before
                    // returning to animation 0.
                    if( !(chargeTimer.elapsed() >= game.getEnd().getFallSpeed()) ) {
                        return;
                    }
                    game.getEnd().setAnimState(0);
                }
                actionQueue.clear();
                actionQueue.add(1);
                enterReadyState();
                game.getEnd().setFallSpeed(0.0F);
                chargeTimer.stop();
            }
        }
    }

    /**
     * Sets the next combo step in the fighter's mode. Inside actionTimer's window, modes up to 2
     * count up by one. At step 3, sub-mode 1 leads to finisher 4 and sub-mode 2 to finisher 5,
     * each with sub-mode set to 3, while sub-mode 3 keeps step 3. In all three cases the window
     * closes and pendingAction is set. Outside the window the combo restarts at step 1.
     */
    private void advanceCombo() {
        if( actionTimer.isRunning() ) {
            if( game.getEnd().getMode() <= 2 ) {
                game.getEnd().setMode(game.getEnd().getMode() + 1);
            } else if( game.getEnd().getMode() == 3 ) {
                if( game.getEnd().getSubMode() == 1 ) {
                    game.getEnd().setMode(4);
                    game.getEnd().setSubMode(3);
                } else if( game.getEnd().getSubMode() == 2 ) {
                    game.getEnd().setMode(5);
                    game.getEnd().setSubMode(3);
                }
                actionTimer.stop();
                pendingAction = true;
            }
        } else {
            game.getEnd().setMode(1);
        }
    }

    /**
     * Handles animation state 10, entered from resetState's actionId 17 branch. Sub-stage 3 is
     * cleared to 0; on a later frame sub-stage 0 returns to animation 0, queues 1 and ends the
     * action. Other sub-stages wait.
     */
    private void updateCounterState() {
        int subState = game.getEnd().animIndex;
        if( subState != 0 ) {
            if( subState == 3 ) {
                clearSubState();
            }
        } else {
            game.getEnd().setAnimState(0);
            actionQueue.clear();
            actionQueue.add(1);
            enterReadyState();
        }
    }

    /**
     * Applies start's current combo step to the fighter on each frame of animation state 13 after
     * beginRecovery has run.
     */
    private void reactToEnemyCombo() {
        takeHit(game.getStart().getMode());
    }

    /**
     * Removes from the last index down so that both lists shrink in step; update calls this each
     * frame while hasSpawned is false.
     */
    private void clearProjectiles() {
        for( int index = projectiles.size() - 1; index >= 0; index-- ) {
            projectiles.remove(index);
            this.spawnPoints.remove(index);
        }
    }

    /**
     * Hits only while comboCount is between 1 and phase and the fighter isn't invulnerable. With
     * waitingInput, hits are spaced by inputDelay seconds on the fighter's timer, which restarts
     * after each hit; without it, a hit is applied each frame.
     */
    private void fireComboCharge() {
        if( game.getEnd().comboCount > 0 && !game.getEnd().invulnerable && game.getEnd().comboCount <= game.getEnd().phase ) {
            if( game.getEnd().waitingInput ) {
                if( game.getEnd().timer.elapsed() >= game.getEnd().inputDelay ) {
                    game.touchListener.applyKnockbackHit(game.getEnd(), game.getStart());
                    game.getEnd().timer.start();
                }
            } else {
                game.touchListener.applyKnockbackHit(game.getEnd(), game.getStart());
            }
        }
    }

    /**
     * With animTimer 0 and dodging set, the first second on the fighter's timer is a build-up in
     * mode 6, and one final hit in mode 7 follows, kept to a single hit by hitCount. With
     * animTimer not 0, it hits in range under the same comboCount and waitingInput rules as
     * fireComboCharge.
     */
    private void fireBigAttack() {
        if( game.getEnd().animTimer == 0 ) {
            if( game.getEnd().dodging ) {
                if( game.getEnd().timer.elapsed() < 1.0F ) {
                    game.getEnd().setMode(6);
                    // Alternates between hitting and charging while the beam builds up
                    double phase = game.getEnd().timer.elapsed() * 10.0F / 2.0F % 2.0F;
                    if( phase <= 0.1 ) {
                        game.touchListener.applyHitInBox(game.getEnd().targetBody.bounds, game.getEnd(), game.getStart());
                    } else {
                        game.toggle(false);
                    }
                } else if( hitCount == 0 ) {
                    game.getEnd().setMode(7);
                    game.touchListener.applyHitInBox(game.getEnd().targetBody.bounds, game.getEnd(), game.getStart());
                    hitCount++;
                    game.getEnd().targetBody.phaseIndex = 3;
                    // The extra agent is added only when the fighter is invulnerable and
                    // GameSettings.vfxEnabled is on.
                    if( game.getEnd().invulnerable && GameSettings.vfxEnabled ) {
                        game.children.add(new RandomSpawnAgent(new Random(), game.getStart(), game.getEnd()));
                    }
                }
            }
        } else if( game.getEnd().comboCount > 0 && !game.getEnd().invulnerable && game.getEnd().comboCount <= game.getEnd().phase ) {
            if( game.getEnd().waitingInput ) {
                game.getEnd().setMode(6);
                if( game.getEnd().timer.elapsed() >= game.getEnd().inputDelay ) {
                    game.touchListener.applyHitInRange(game.getEnd(), game.getStart());
                    game.getEnd().timer.start();
                }
            } else {
                game.getEnd().setMode(7);
                game.touchListener.applyHitInRange(game.getEnd(), game.getStart());
            }
        }
    }

    /**
     * Same as fireBigAttack but gated by stepCounter instead of animTimer; with stepCounter 0 its
     * box hits use the targetBody that startSuperAttack creates.
     */
    private void fireSuperAttack() {
        if( game.getEnd().stepCounter == 0 ) {
            if( game.getEnd().dodging ) {
                if( game.getEnd().timer.elapsed() < 1.0F ) {
                    game.getEnd().setMode(6);
                    double phase = game.getEnd().timer.elapsed() * 10.0F / 2.0F % 2.0F;
                    if( phase <= 0.1 ) {
                        game.touchListener.applyHitInBox(game.getEnd().targetBody.bounds, game.getEnd(), game.getStart());
                    } else {
                        game.toggle(false);
                    }
                } else if( hitCount == 0 ) {
                    game.getEnd().setMode(7);
                    game.touchListener.applyHitInBox(game.getEnd().targetBody.bounds, game.getEnd(), game.getStart());
                    hitCount++;
                    game.getEnd().targetBody.phaseIndex = 3;
                    if( game.getEnd().invulnerable && GameSettings.vfxEnabled ) {
                        game.children.add(new RandomSpawnAgent(new Random(), game.getStart(), game.getEnd()));
                    }
                }
            }
        } else if( game.getEnd().comboCount > 0 && !game.getEnd().invulnerable && game.getEnd().comboCount <= game.getEnd().phase ) {
            if( game.getEnd().waitingInput ) {
                game.getEnd().setMode(6);
                if( game.getEnd().timer.elapsed() >= game.getEnd().inputDelay ) {
                    game.touchListener.applyHitInRange(game.getEnd(), game.getStart());
                    game.getEnd().timer.start();
                }
            } else {
                game.getEnd().setMode(7);
                game.touchListener.applyHitInRange(game.getEnd(), game.getStart());
            }
        }
    }

    /**
     * Stores facing in the fighter's hitCount: -1 when it is right of start, 1 otherwise, equal x
     * included. Placement code multiplies offsets by this sign.
     */
    private void faceEnemy() {
        if( game.getEnd().position.x > game.getStart().position.x ) {
            game.getEnd().hitCount = -1;
        } else {
            game.getEnd().hitCount = 1;
        }
    }

    /**
     * Steps the current state once; in difficulty 2, checkInterrupt may first cancel a walk or
     * charge. States without a case, such as 2, 6 and 9, do nothing here.
     */
    private void runState() {
        if( game.getCount() == 2 ) {
            checkInterrupt();
        }
        switch( state ) {
            case 0:
                updateIdle();
                break;
            case 1:
                resetState();
                break;
            case 3:
                updateMoveLeft();
                break;
            case 4:
                updateMoveRight();
                break;
            case 5:
                runComboAttack();
                break;
            case 7:
                updateCharging();
                break;
            case 8:
                updateBlock();
                break;
            case 10:
                runBigAttack();
                break;
            case 11:
                runSuperAttack();
                break;
            case 12:
                updateChargeMove();
                break;
            case 13:
                teleportBehind();
                break;
            case 14:
                dashRight();
                break;
            case 15:
                dashLeft();
                break;
            case 16:
                updateDashLeft();
                break;
            case 17:
                updateDashRight();
                break;
            default:
                break;
        }
    }

    /**
     * Maps combo steps 1 to 5 to actionIds 3 to 7; other modes leave actionId as it is.
     */
    private void applyComboAnimation() {
        int step = game.getEnd().getMode();
        if( step == 1 ) {
            game.getEnd().actionId = 3;
        } else if( step == 2 ) {
            game.getEnd().actionId = 4;
        } else if( step == 3 ) {
            game.getEnd().actionId = 5;
        } else if( step == 4 ) {
            game.getEnd().actionId = 6;
        } else if( step == 5 ) {
            game.getEnd().actionId = 7;
        }
    }

    /**
     * Adds count projectiles, each with a new Point at (0, 0) at the same index, and sets
     * hasSpawned so that update moves them instead of clearing them.
     */
    private void spawnProjectiles(int count) {
        game.gameListener.onTap();
        for( int index = 0; index < count; index++ ) {
            Point point = new Point(0, 0);
            spawnPoints.add(point);
            ChaserEnemy projectile = new ChaserEnemy(random, game.getEnd());
            projectiles.add(projectile);
        }
        hasSpawned = true;
    }

    /**
     * Drives state 5 by the fighter's animIndex: 1 sets the step's action, 2 applies hits, 3 ends
     * the combo and sets animIndex to 0, and 0 ends the action on the frame after that.
     */
    private void runComboAttack() {
        game.getEnd().setAnimState(7);
        int subState = game.getEnd().animIndex;
        if( subState == 0 ) {
            enterReadyState();
        } else if( subState == 1 ) {
            applyComboAnimation();
        } else if( subState == 2 ) {
            fireComboCharge();
        } else if( subState == 3 ) {
            finishComboCharge();
        }
    }

    /**
     * Picks the fighter's reaction to start's combo step. Steps 4, 5 and 7 knock it down
     * (animation 5). Steps 1, 2, 3 and 6 stun it in animation 14 for 0.6 s, or for 0.4 s at step 3
     * when start's sub-mode is 3. Steps that reach the end also stop chargeTimer so that
     * updateHitRecovery times the stun from zero; step 1 returns first and leaves the timer as it
     * is. Other values do nothing.
     */
    private void takeHit(int comboStep) {
        switch( comboStep ) {
            case 1:
                game.getEnd().actionId = 11;
                game.getEnd().setFallSpeed(0.6F);
                game.getEnd().setAnimState(14);
                return;
            case 2:
                game.getEnd().actionId = 12;
                game.getEnd().setFallSpeed(0.6F);
                break;
            case 3:
                game.getEnd().actionId = 13;
                if( game.getStart().getSubMode() == 3 ) {
                    game.getEnd().setFallSpeed(0.4F);
                    break;
                }
                game.getEnd().setFallSpeed(0.6F);
                break;
            case 4:
            case 5:
            case 7:
                game.getEnd().setAnimState(5);
                game.getEnd().phase = 0;
                return;
            case 6:
                game.getEnd().actionId = 13;
                game.getEnd().setFallSpeed(0.6F);
                break;
            default:
                return;
        }
        game.getEnd().setAnimState(14);
        chargeTimer.stop();
    }

    /**
     * Has two regimes. At maxHealth 114 or more the gauge is full: while triggered, not tracking
     * and enabled (in game mode 2, game.resizable as well), each frame adds 1 energy until energy
     * reaches 83, and the charge move is then queued through hasQueuedRetreat. Below 114 the
     * fighter charges (animation 4, actionId 8) until maxHealth reaches targetLevel, with a first
     * batch of 10 projectiles and another 10 once none are left.
     */
    private void updateCharging() {
        if( game.getEnd().maxHealth >= 114 ) {
            if( CharacterSelectScreen2.gameMode == 2 ) {
                if( game.getEnd().triggered && !game.getEnd().tracking && game.getEnd().enabled ) {
                    if( game.resizable ) {
                        game.getEnd().gainEnergy(1);
                        if( game.getEnd().energy < 83 ) {
                            return;
                        }
                        hasQueuedRetreat = true;
                        game.getEnd().enabled = false;
                    }
                }
                enterReadyState();
                return;
            }
            if( game.getEnd().triggered && !game.getEnd().tracking && game.getEnd().enabled ) {
                game.getEnd().gainEnergy(1);
                if( game.getEnd().energy < 83 ) {
                    return;
                }
                hasQueuedRetreat = true;
                game.getEnd().enabled = false;
            }
            enterReadyState();
            return;
        }
        game.getEnd().setAnimState(4);
        game.getEnd().actionId = 8;
        if( game.getEnd().maxHealth < targetLevel ) {
            if( spawnCount == 0 ) {
                spawnProjectiles(10);
                spawnCount++;
            }
            if( hasSpawned && spawnPoints.size() < 1 ) {
                spawnProjectiles(10);
            }
        } else {
            enterReadyState();
        }
    }

    /**
     * Spends 40 through takeDamage with actionId 19; only with animTimer 0 does it also set
     * recoveryPending.
     */
    private void startBigAttack() {
        if( game.getEnd().animTimer == 0 ) {
            game.getEnd().actionId = 19;
            game.getEnd().takeDamage(40);
            game.getEnd().recoveryPending = true;
        } else {
            game.getEnd().actionId = 19;
            game.getEnd().takeDamage(40);
        }
        game.gameListener.onUp();
    }

    /**
     * At maxHealth 40 or less it charges by 40 instead; above 40 it starts the big attack.
     * Example: at exactly 40 it charges toward 80.
     */
    private void chooseBigAttackOrCharge() {
        if( game.getEnd().maxHealth <= 40 ) {
            actionQueue.clear();
            actionQueue.add(7);
            startCharging(40.0F);
        } else {
            actionQueue.clear();
            actionQueue.add(10);
            tryBigAttack();
        }
    }

    /**
     * Spends 80 with actionId 20. With stepCounter 0 it also sets recoveryPending and, if none
     * exists, creates targetBody from the fighter's offsets and hitbox size.
     */
    private void startSuperAttack() {
        if( game.getEnd().stepCounter == 0 ) {
            game.getEnd().actionId = 20;
            game.getEnd().takeDamage(80);
            game.getEnd().recoveryPending = true;
            if( game.getEnd().targetBody == null ) {
                game.getEnd().targetBody = new PhasedSprite(game.getEnd().offsetX, game.getEnd().offsetY, game.getEnd().hitboxWidth, game.getEnd().hitboxHeight);
            }
        } else {
            game.getEnd().actionId = 20;
            game.getEnd().takeDamage(80);
        }
        game.gameListener.onUp();
    }

    /**
     * At 80 or less it charges by 70 instead; above 80 the super attack starts. Example: at 60 the
     * goal is 130, which startCharging caps to 114.
     */
    private void chooseSuperAttackOrCharge() {
        if( game.getEnd().maxHealth <= 80 ) {
            actionQueue.clear();
            actionQueue.add(7);
            startCharging(70.0F);
        } else {
            actionQueue.clear();
            actionQueue.add(11);
            trySuperAttack();
        }
    }

    /**
     * Charges while triggered and energy is at most 83. The amount 114 - (maxHealth + 1) puts
     * targetLevel at 113 whatever maxHealth is. Example: at 50 the amount is 63, so the goal is
     * 113.
     */
    private void chargeForTransform() {
        if( game.getEnd().triggered && game.getEnd().energy <= 83 ) {
            actionQueue.clear();
            actionQueue.add(7);
            startCharging(114 - (game.getEnd().maxHealth + 1));
        }
    }

    /**
     * Cancels a charge or walk (states 7, 3, 4) in any of three cases: start is in attack
     * animation 7 with the fighter inside its jumpHeight range; start is in 8 or 9 facing
     * differently from the fighter; or the two are within 15 units.
     */
    private void checkInterrupt() {
        int current = this.state;
        if( current == 7 || current == 3 || current == 4 ) {
            if( (game.getStart().getAnimState() != 7 || !game.isInside(game.getStart().jumpHeight, game.getStart(), game.getEnd()))
                    && ((game.getStart().getAnimState() != 8 && game.getStart().getAnimState() != 9 || game.getStart().hitCount == game.getEnd().hitCount) && !game.isWithin(15.0F)) ) {
                return;
            }
            enterReadyState();
        }
    }

    /**
     * One-frame action for state 15: it spends 10, sets actionId 1 and a speed of -100, keeps the
     * x before the dash in hoverOffset, and goes to ready at once.
     */
    private void dashLeft() {
        game.getEnd().setAnimState(15);
        game.getEnd().actionId = 1;
        game.getEnd().takeDamage(10);
        game.getEnd().hoverOffset = game.getEnd().position.x;
        moveSpeed = -100.0F;
        game.gameListener.onDown();
        enterReadyState();
    }

    /**
     * Drives state 10 by animIndex: 1 pays and starts, 2 hits, 3 resets through resetStage, and 0
     * ends the action.
     */
    private void runBigAttack() {
        game.getEnd().setAnimState(8);
        int subState = game.getEnd().animIndex;
        if( subState == 0 ) {
            enterReadyState();
        } else if( subState == 1 ) {
            startBigAttack();
        } else if( subState == 2 ) {
            fireBigAttack();
        } else if( subState == 3 ) {
            resetStage();
        }
    }

    /**
     * Mirror of dashLeft for state 14, with actionId 2 and a speed of +100.
     */
    private void dashRight() {
        game.getEnd().setAnimState(15);
        game.getEnd().actionId = 2;
        game.getEnd().takeDamage(10);
        game.getEnd().hoverOffset = game.getEnd().position.x;
        moveSpeed = 100.0F;
        game.gameListener.onDown();
        enterReadyState();
    }

    /**
     * Acts only while start is in animation 7, 8 or 9 and within reach (jumpHeight + 40, tested
     * against start's targetBody when it has one). If a spot beside start would reach stageMaxX or
     * minX, it first pushes start, and its targetBody, inward by the fighter's width. It then
     * places the fighter on the side of start opposite start's facing. It goes to ready in every
     * case.
     */
    private void teleportBehind() {
        game.getEnd().setAnimState(12);
        if( game.getStart().getAnimState() == 7 || game.getStart().getAnimState() == 8 || game.getStart().getAnimState() == 9 ) {
            if( game.getStart().targetBody != null ) {
                if( !game.crossesSegment(game.getStart().jumpHeight + 40.0F, game.getStart().targetBody.bounds, game.getEnd().bounds) ) {
                    enterReadyState();
                    return;
                }
                game.getEnd().hoverOffset = game.getEnd().position.x;
                // Push the enemy and its blast back inside the arena edges
                if( game.getStart().position.x + (game.getStart().bounds.width / 2.0F + game.getEnd().bounds.width + 5.0F) * game.getEnd().hitCount >= GameActor.stageMaxX ) {
                    game.getStart().position.x -= game.getEnd().width;
                    // Bounds keep their own lower-left corner, recomputed as center minus half
                    // size after each move so that later overlap tests see the new spot.
                    TouchPoint lowerLeft = game.getStart().bounds.lowerLeft;
                    lowerLeft.set(game.getStart().position);
                    lowerLeft.sub(game.getStart().bounds.width / 2.0F, game.getStart().bounds.height / 2.0F);
                    game.getStart().targetBody.position.x -= game.getEnd().width;
                    TouchPoint blastLowerLeft = game.getStart().targetBody.bounds.lowerLeft;
                    blastLowerLeft.set(game.getStart().targetBody.position);
                    blastLowerLeft.sub(game.getStart().targetBody.bounds.width / 2.0F, game.getStart().targetBody.bounds.height / 2.0F);
                }
                if( game.getStart().position.x + (game.getStart().bounds.width / 2.0F + game.getEnd().bounds.width + 5.0F) * game.getEnd().hitCount <= GameActor.minX ) {
                    game.getStart().position.x += game.getEnd().width;
                    TouchPoint lowerLeft = game.getStart().bounds.lowerLeft;
                    lowerLeft.set(game.getStart().position);
                    lowerLeft.sub(game.getStart().bounds.width / 2.0F, game.getStart().bounds.height / 2.0F);
                    game.getStart().targetBody.position.x += game.getEnd().width;
                    TouchPoint blastLowerLeft = game.getStart().targetBody.bounds.lowerLeft;
                    blastLowerLeft.set(game.getStart().targetBody.position);
                    blastLowerLeft.sub(game.getStart().targetBody.bounds.width / 2.0F, game.getStart().targetBody.bounds.height / 2.0F);
                }
            } else {
                if( !game.isInside(game.getStart().jumpHeight + 40.0F, game.getStart(), game.getEnd()) ) {
                    enterReadyState();
                    return;
                }
                game.getEnd().hoverOffset = game.getEnd().position.x;
                if( game.getStart().position.x + (game.getStart().bounds.width / 2.0F + game.getEnd().bounds.width + 5.0F) * game.getEnd().hitCount >= GameActor.stageMaxX ) {
                    game.getStart().position.x -= game.getEnd().width;
                    TouchPoint lowerLeft = game.getStart().bounds.lowerLeft;
                    lowerLeft.set(game.getStart().position);
                    lowerLeft.sub(game.getStart().bounds.width / 2.0F, game.getStart().bounds.height / 2.0F);
                }
                if( game.getStart().position.x + (game.getStart().bounds.width / 2.0F + game.getEnd().bounds.width + 5.0F) * game.getEnd().hitCount <= GameActor.minX ) {
                    game.getStart().position.x += game.getEnd().width;
                    TouchPoint lowerLeft = game.getStart().bounds.lowerLeft;
                    lowerLeft.set(game.getStart().position);
                    lowerLeft.sub(game.getStart().bounds.width / 2.0F, game.getStart().bounds.height / 2.0F);
                }
            }
            // Example: start at 500 facing 1, with both widths 40, puts the fighter at 500 - (20 +
            // 20 + 5) = 455, just behind start.
            game.getEnd().position.x = game.getStart().position.x - (game.getStart().bounds.width / 2.0F + game.getEnd().bounds.width / 2.0F + 5.0F) * game.getStart().hitCount;
            TouchPoint playerLowerLeft = game.getEnd().bounds.lowerLeft;
            playerLowerLeft.set(game.getEnd().position);
            playerLowerLeft.sub(game.getEnd().bounds.width / 2.0F, game.getEnd().bounds.height / 2.0F);
            game.getEnd().actionId = 21;
            game.gameListener.onDown();
            game.getEnd().reduceHeight(1);
        }
        enterReadyState();
    }

    /**
     * Runs state 1. With actionId 17 it starts a counter instead (animation 10, actionId 18,
     * sub-stage 1). Otherwise it clears the per-action flags on the fighter and on this AI, counts
     * cooldown down by one, faces start and returns to state 0 with an empty queue, so the next
     * update chooses a new action.
     */
    private void resetState() {
        if( game.getEnd().actionId == 17 ) {
            actionQueue.clear();
            game.getEnd().setAnimState(10);
            game.getEnd().actionId = 18;
            game.getEnd().animIndex = 1;
        } else {
            // A step-3 combo with sub-mode 3 opens the combo window and sets pendingAction, which
            // blocks a new combo until update clears it after 0.6 s; the mode restarts at 1.
            if( game.getEnd().getMode() == 3 && game.getEnd().getSubMode() == 3 ) {
                pendingAction = true;
                actionTimer.start();
                game.getEnd().setMode(1);
            }
            int remaining = cooldown;
            if( remaining != 0 ) {
                cooldown = remaining - 1;
            }
            if( game.getEnd().phase != 0 ) {
                game.getEnd().phase = 0;
            }
            actionQueue.clear();
            if( game.getEnd().actionId != 0 ) {
                game.getEnd().actionId = 0;
            }
            game.getEnd().setAnimState(0);
            if( hasSpawned ) {
                hasSpawned = false;
            }
            if( game.getEnd().dodging ) {
                game.getEnd().dodging = false;
            }
            if( game.getEnd().targetBody != null ) {
                game.getEnd().targetBody = null;
            }
            // Energy gathered by a full-gauge charge is dropped here unless the fighter is
            // tracking.
            if( game.getEnd().triggered && !game.getEnd().tracking ) {
                game.getEnd().energy = 0;
            }
            if( game.getEnd().itemBag != null ) {
                game.getEnd().itemBag = null;
            }
            if( game.getEnd().timer.isRunning() ) {
                game.getEnd().timer.stop();
            }
            if( game.getEnd().jumpHeight != 15.0F ) {
                game.getEnd().jumpHeight = 15.0F;
            }
            if( spawnCount > 0 ) {
                spawnCount = 0;
            }
            faceEnemy();
            state = 0;
            if( moveSpeed != 0.0F ) {
                moveSpeed = 0.0F;
            }
            // The queued charge move must come after the reset above, which zeroed energy, so
            // energy is put back to 83 first.
            if( hasQueuedRetreat ) {
                actionQueue.add(12);
                game.getEnd().energy = 83;
                startChargeMove();
                hasQueuedRetreat = false;
            }
            if( game.getEnd().locked ) {
                game.getEnd().locked = false;
            }
        }
    }

    /**
     * Without stun, this waits for ready (the active side can transform) or for the lightning effect to end, which is
     * restarted once. It then stuns the player and resolves a clash chosen by the enemy's anim
     * state 7, 8 or 9. With stun, it waits for finished and clears everything.
     */
    private void updateChargeMove() {
        boolean leftActive = !game.blinking ? game.renderer.leftFlipped : game.renderer.backFlipped;
        boolean pStun = game.getEnd().tracking;
        if( leftActive ) {
            if( !pStun ) {
                game.getEnd().actionId = 23;
                if( !game.getEnd().jumping ) {
                    return;
                }
                game.getEnd().stunned = false;
                game.getEnd().falling = false;
                game.getEnd().canAttack = false;
                game.getEnd().boosted = false;
                game.getEnd().tracking = true;
                game.effects.step = 0;
                game.won = false;
                if( game.getStart().getAnimState() == 7 ) {
                    game.timer.resetAttackState();
                } else if( game.getStart().getAnimState() == 8 ) {
                    game.timer.resetPlayerTurn();
                } else if( game.getStart().getAnimState() == 9 ) {
                    game.timer.resetWithCounter();
                }
                enterReadyState();
                return;
            }
            if( !game.getEnd().boosted ) {
                return;
            }
        } else {
            if( !pStun ) {
                Animation trigger = GameAssets.lightningEffect;
                if( !trigger.done ) {
                    return;
                }
                trigger.restart();
                game.getEnd().canAttack = false;
                game.getEnd().boosted = false;
                game.getEnd().tracking = true;
                game.effects.step = 0;
                game.won = false;
                if( game.getStart().getAnimState() == 7 ) {
                    game.timer.resetAttackState();
                } else if( game.getStart().getAnimState() == 8 ) {
                    game.timer.resetPlayerTurn();
                } else if( game.getStart().getAnimState() == 9 ) {
                    game.timer.resetWithCounter();
                }
                enterReadyState();
                return;
            }
            if( !game.getEnd().boosted ) {
                return;
            }
        }
        // Reached only with tracking set and boosted seen; it leaves the tracking form by clearing
        // the flags that startChargeMove and the switch set.
        game.won = false;
        game.getEnd().tracking = false;
        game.getEnd().canAttack = false;
        game.getEnd().boosted = false;
        game.effects.step = 0;
        enterReadyState();
    }

    /**
     * Ends a combo. Unless the fighter is invulnerable, it lands one last knockback hit and makes
     * a listener call chosen by facingRight; an invulnerable fighter just has the flag cleared. It
     * then restores jumpHeight 15 and comboCount 0, unpauses start, opens the 0.6 s combo window
     * and sets animIndex 0, so runComboAttack ends the action next frame.
     */
    private void finishComboCharge() {
        if( !game.getEnd().invulnerable ) {
            game.touchListener.applyKnockbackHit(game.getEnd(), game.getStart());
        }
        if( !game.getEnd().invulnerable ) {
            if( game.getEnd().facingRight ) {
                game.gameListener.onExit();
            } else {
                game.gameListener.onHover();
            }
        } else {
            game.getEnd().invulnerable = false;
        }
        game.getEnd().jumpHeight = 15.0F;
        game.getEnd().comboCount = 0;
        if( game.getStart().paused ) {
            game.getStart().paused = false;
        }
        actionTimer.start();
        game.getEnd().animIndex = 0;
    }

    /**
     * Beyond 15 units it walks toward start; when x differs by 1 or less, nothing starts and the
     * choice repeats next frame. Within 15 it starts a combo, setting cooldown 3 and finisher
     * sub-mode 3 when cooldown is 0. Example of a left walk: start at 100 with width 40 and a
     * fighter of width 40 give a goal of 100 + 40 + 5 - 20 = 125.
     */
    private void approachOrCombo() {
        if( !game.isWithin(15.0F) ) {
            if( game.getEnd().position.x - game.getStart().position.x > 1.0F ) {
                actionQueue.clear();
                actionQueue.add(3);
                retreatLeft(game.getEnd().position.x - (game.getStart().position.x + game.getStart().width + 5.0F));
            } else if( game.getEnd().position.x - game.getStart().position.x < -1.0F ) {
                actionQueue.clear();
                actionQueue.add(4);
                retreatRight((game.getStart().position.x - game.getStart().width - 5.0F) - game.getEnd().position.x);
            }
        } else {
            if( cooldown == 0 ) {
                cooldown = 3;
                game.getEnd().setSubMode(3);
            }
            actionQueue.clear();
            actionQueue.add(5);
            startCombo();
        }
    }

    private void clearSubState() {
        game.getEnd().animIndex = 0;
    }

    /**
     * Same stages as runBigAttack, with animation 9, startSuperAttack, fireSuperAttack and
     * resetStageOnDeath.
     */
    private void runSuperAttack() {
        game.getEnd().setAnimState(9);
        int subState = game.getEnd().animIndex;
        if( subState == 0 ) {
            enterReadyState();
        } else if( subState == 1 ) {
            startSuperAttack();
        } else if( subState == 2 ) {
            fireSuperAttack();
        } else if( subState == 3 ) {
            resetStageOnDeath();
        }
    }

    /**
     * Moves each projectile with its Point, then removes each one that is both inZone and inView
     * together with its Point, calling onBlur and heal(4) on the fighter for each.
     */
    private void updateProjectiles(float delta) {
        if( projectiles.size() > 0 ) {
            int index = 0;
            for( int current = 0; current < projectiles.size(); current++ ) {
                projectiles.get(current).update(delta, this.spawnPoints.get(current));
            }
            for( ; index < projectiles.size(); index++ ) {
                if( projectiles.get(index).inZone && projectiles.get(index).inView ) {
                    game.gameListener.onBlur();
                    game.getEnd().heal(4);
                    projectiles.remove(index);
                    this.spawnPoints.remove(index);
                }
            }
        }
    }

    /**
     * Runs state 16 from beginDashLeft: keeps a speed of -100 until the fighter is width * 1.5 +
     * 240 from lockedX or overlaps start. Example: a width of 40 stops it after 300 units.
     */
    private void updateDashLeft() {
        game.getEnd().setAnimState(15);
        game.getEnd().actionId = 1;
        moveSpeed = -100.0F;
        if( Math.abs(game.getEnd().position.x - lockedX) >= game.getEnd().width * 1.5F + 240.0F || OverlapTester.overlaps(game.getEnd().bounds, game.getStart().bounds) ) {
            enterReadyState();
        }
    }

    /**
     * Mirror of updateDashLeft for state 17, with actionId 2 and a speed of +100.
     */
    private void updateDashRight() {
        game.getEnd().setAnimState(15);
        game.getEnd().actionId = 2;
        moveSpeed = 100.0F;
        if( Math.abs(game.getEnd().position.x - lockedX) >= game.getEnd().width * 1.5F + 240.0F || OverlapTester.overlaps(game.getEnd().bounds, game.getStart().bounds) ) {
            enterReadyState();
        }
    }

    /**
     * Holds the block (animation 2, actionId 9) while start is in 7, 8 or 9, and at any time in
     * difficulty 0, where cooldownTimer's limit ends it; otherwise the block ends.
     */
    private void updateBlock() {
        if( game.getCount() == 0 || game.getStart().getAnimState() == 7 || game.getStart().getAnimState() == 8 || game.getStart().getAnimState() == 9 ) {
            game.getEnd().setAnimState(2);
            game.getEnd().actionId = 9;
        } else {
            enterReadyState();
        }
    }

    /**
     * Animation 3: against start's mode 7 the fighter is knocked down (animation 5); otherwise it
     * is stunned for 2 s in animation 14 with actionId 10.
     */
    private void reactToHurt() {
        game.gameListener.onDrag();
        if( game.getStart().getMode() == 7 ) {
            game.getEnd().setAnimState(5);
            game.getEnd().phase = 0;
        } else {
            game.getEnd().actionId = 10;
            game.getEnd().setFallSpeed(2.0F);
            game.getEnd().setAnimState(14);
        }
    }

    /**
     * Ends the walk once x reaches targetX or targetX is 0. While actionTimer reads between 0 and
     * 0.2 s, the walk is held back and sub-mode 3 becomes 1; otherwise the speed is -20 with
     * actionId 1, on the ending frame too.
     */
    private void updateMoveLeft() {
        float playerX = game.getEnd().position.x;
        float target = this.targetX;
        if( playerX <= target || target == 0.0F ) {
            this.targetX = 0.0F;
            enterReadyState();
        }
        if( actionTimer.elapsed() == 0.0F || !(actionTimer.elapsed() <= 0.2) ) {
            moveSpeed = -20.0F;
            game.getEnd().actionId = 1;
        } else if( game.getEnd().getSubMode() == 3 ) {
            game.getEnd().setSubMode(1);
        }
    }

    /**
     * Like approachOrCombo, but cooldown becomes 4 and the sub-mode is 1 or 2 at random, which
     * advanceCombo turns into finisher 4 or 5.
     */
    private void approachOrRandomCombo() {
        if( !game.isWithin(15.0F) ) {
            if( game.getEnd().position.x - game.getStart().position.x > 1.0F ) {
                actionQueue.clear();
                actionQueue.add(3);
                retreatLeft(game.getEnd().position.x - (game.getStart().position.x + game.getStart().width + 5.0F));
            } else if( game.getEnd().position.x - game.getStart().position.x < -1.0F ) {
                actionQueue.clear();
                actionQueue.add(4);
                retreatRight((game.getStart().position.x - game.getStart().width - 5.0F) - game.getEnd().position.x);
            }
        } else {
            if( cooldown == 0 ) {
                cooldown = 4;
                game.getEnd().setSubMode(random.nextInt(2) + 1);
            }
            actionQueue.clear();
            actionQueue.add(5);
            startCombo();
        }
    }

    /**
     * Mirror of updateMoveLeft: it ends at x >= targetX, walks at +20 with actionId 2, and turns
     * sub-mode 3 into 2 during the first 0.2 s.
     */
    private void updateMoveRight() {
        if( game.getEnd().position.x >= targetX ) {
            targetX = 0.0F;
            enterReadyState();
        }
        if( actionTimer.elapsed() == 0.0F || !(actionTimer.elapsed() <= 0.2) ) {
            moveSpeed = 20.0F;
            game.getEnd().actionId = 2;
        } else if( game.getEnd().getSubMode() == 3 ) {
            game.getEnd().setSubMode(2);
        }
    }

    /**
     * State 0 lasts one frame: animation 0, the fighter's hitCount taken from pushStrength, then
     * ready.
     */
    private void updateIdle() {
        game.getEnd().setAnimState(0);
        game.getEnd().hitCount = game.getEnd().pushStrength;
        enterReadyState();
    }

    /**
     * Chooser for difficulty 0. A new choice is rolled only when cooldown is 0, and nextInt(9)
     * gives 0 to 8. Codes: 0 and 1 walk, 2 combo (cooldown 1 to 3, random sub-mode), 3 charge by
     * 30 to 79, 4 big attack, 5 super attack, 6 block, 7 idle, 8 game.finish().
     */
    private void chooseEasyAction(SecureRandom random) {
        if( engaged ) {
            if( moveToTarget ) {
                approachOrCombo();
            }
            return;
        }
        if( cooldown == 0 ) {
            choice = random.nextInt(9);
        }
        switch( choice ) {
            case 0:
                actionQueue.add(3);
                // Case 0 walks relative to start's far edge; case 1 below uses a fixed distance of
                // 150.
                retreatLeft(game.getEnd().position.x - (game.getStart().position.x + game.getStart().width + 5.0F));
                break;
            case 1:
                actionQueue.add(4);
                retreatRight(150.0F);
                break;
            case 2:
                if( cooldown == 0 ) {
                    cooldown = random.nextInt(3) + 1;
                    game.getEnd().setSubMode(random.nextInt(2) + 1);
                }
                actionQueue.add(5);
                startCombo();
                break;
            case 3:
                actionQueue.add(7);
                startCharging(random.nextInt(50) + 30);
                break;
            case 4:
                actionQueue.add(10);
                tryBigAttack();
                break;
            case 5:
                actionQueue.add(11);
                trySuperAttack();
                break;
            case 6:
                if( !cooldownTimer.isRunning() ) {
                    // cooldownLimit gets 0, 1 or 2 s; a timer that is already running keeps its
                    // limit.
                    cooldownLimit = random.nextInt(3);
                    cooldownTimer.start();
                }
                actionQueue.add(8);
                tryBlockAttack();
                break;
            case 7:
                actionQueue.add(0);
                enterIdleState();
                break;
            case 8:
                game.finish();
                break;
            case 9:
                actionQueue.add(13);
                tryBeamAttack();
                break;
            default:
                break;
        }
    }

    /**
     * Chooser for difficulty 2, which reacts to start. choice is rolled on every call (0 to 4, or
     * 0 to 5 when game.muted) and forced to 4 while triggered but not tracking. Against start's
     * attack 7 within reach, the fighter dashes away if 64 units of room remain behind it and
     * teleports otherwise. Against 8 or 9 facing the other way, it teleports or dashes away by the
     * rules below. Up close it combos, and farther off the roll decides. Cases left unresolved end
     * in a block.
     */
    private void chooseHardAction(SecureRandom random) {
        choice = !game.muted ? random.nextInt(5) : random.nextInt(6);
        if( game.getEnd().triggered && !game.getEnd().tracking ) {
            choice = 4;
        }
        if( game.getStart().getAnimState() == 7 && game.isInside(game.getStart().jumpHeight, game.getStart(), game.getEnd()) ) {
            if( !game.getEnd().animFinished ) {
                // Facing -1 means the fighter is right of start, so state 14 (+100) moves it away;
                // that needs 64 units between its right edge and maxX.
                if( game.getEnd().hitCount == -1 ) {
                    if( !(GameActor.maxX - (game.getEnd().position.x + game.getEnd().bounds.width / 2.0F) < 64.0F) ) {
                        actionQueue.add(14);
                        tryLightAttack();
                        return;
                    }
                    actionQueue.add(13);
                    tryBeamAttack();
                    return;
                }
                // Facing 1 needs the left edge to be 64 units beyond cameraX for state 15 (-100);
                // otherwise it teleports.
                if( game.getEnd().position.x - game.getEnd().bounds.width / 2.0F - GameActor.cameraX < 64.0F ) {
                    actionQueue.add(13);
                    tryBeamAttack();
                    return;
                }
                actionQueue.add(15);
                tryHeavyAttack();
                return;
            }
        } else {
            if( game.getStart().getAnimState() != 8 && game.getStart().getAnimState() != 9 || game.getStart().hitCount == game.getEnd().hitCount ) {
                if( game.isWithin(15.0F) ) {
                    if( game.getEnd().getMode() == 1 ) {
                        game.getEnd().setSubMode(random.nextInt(2) + 1);
                    }
                    // With start in animation 5 or 6 nothing is queued, so the choice is made
                    // again next frame.
                    if( game.getStart().getAnimState() == 6 || game.getStart().getAnimState() == 5 ) {
                        return;
                    }
                    actionQueue.add(5);
                    startCombo();
                    return;
                }
                switch( choice ) {
                    case 0:
                        if( game.getEnd().maxHealth < 114 ) {
                            actionQueue.add(7);
                            // Charges by a random 10 to 123 - maxHealth, with the goal capped at
                            // 114. Example: at 100 the amount is 10 to 23.
                            startCharging(random.nextInt(114 - game.getEnd().maxHealth) + 10);
                        }
                        return;
                    case 1:
                        if( game.getEnd().position.x - game.getStart().position.x > 1.0F ) {
                            actionQueue.add(3);
                            retreatLeft(game.getEnd().position.x - (game.getStart().position.x + game.getStart().width + 5.0F));
                            return;
                        }
                        if( game.getEnd().position.x - game.getStart().position.x < -1.0F ) {
                            actionQueue.add(4);
                            retreatRight((game.getStart().position.x - game.getStart().width - 5.0F) - game.getEnd().position.x);
                        }
                        return;
                    case 2:
                        actionQueue.add(10);
                        tryBigAttack();
                        return;
                    case 3:
                        actionQueue.add(11);
                        trySuperAttack();
                        return;
                    case 4:
                        if( !game.getEnd().tracking ) {
                            chargeForTransform();
                        }
                        return;
                    case 5:
                        game.finish();
                        return;
                    default:
                        return;
                }
            }
            if( game.getEnd().frameIndex >= 1 ) {
                // Teleports only once start's phase has reached comboCount - 1; before that,
                // nothing is chosen this frame.
                if( game.getStart().phase < game.getStart().comboCount - 1 ) {
                    return;
                }
                actionQueue.add(13);
                tryBeamAttack();
                return;
            }
            if( game.getStart().targetBody == null ) {
                if( !game.isInside(game.getStart().jumpHeight, game.getStart(), game.getEnd()) ) {
                    return;
                }
                if( game.getEnd().hitCount == -1 ) {
                    if( !(GameActor.maxX - (game.getEnd().position.x + game.getEnd().bounds.width / 2.0F) < 64.0F) && game.getEnd().maxHealth >= 10 ) {
                        actionQueue.add(14);
                        tryLightAttack();
                        return;
                    }
                } else if( !(game.getEnd().position.x - game.getEnd().bounds.width / 2.0F - GameActor.cameraX < 64.0F) && game.getEnd().maxHealth >= 10 ) {
                    actionQueue.add(15);
                    tryHeavyAttack();
                    return;
                }
            }
        }
        // Fallback block, also reached when start's attack 7 is in reach and animFinished is set,
        // which tryBlockAttack requires.
        actionQueue.add(8);
        tryBlockAttack();
    }

    /**
     * Chooser for the middle difficulty. When cooldown is 0 it rolls 2 to 6 (2 to 7 when
     * game.muted). The roll is overridden to 0 (teleport) or 1 (block) while start is in 7, 8 or
     * 9, and to 6 while triggered and not tracking. 2 and 4 approach or combo, 3 and 5 pick an
     * attack or a charge, 6 charges for the transform and 7 calls game.finish().
     */
    private void chooseNormalAction(SecureRandom random) {
        if( cooldown == 0 ) {
            choice = (!game.muted ? random.nextInt(5) : random.nextInt(6)) + 2;
        }
        if( game.getStart().getAnimState() == 7 || game.getStart().getAnimState() == 8 || game.getStart().getAnimState() == 9 ) {
            choice = random.nextInt(2);
        }
        if( game.getEnd().triggered && !game.getEnd().tracking ) {
            choice = 6;
        }
        switch( choice ) {
            case 0:
                actionQueue.clear();
                actionQueue.add(13);
                tryBeamAttack();
                break;
            case 1:
                if( !cooldownTimer.isRunning() ) {
                    cooldownLimit = random.nextInt(3);
                    cooldownTimer.start();
                }
                actionQueue.clear();
                actionQueue.add(8);
                tryBlockAttack();
                break;
            case 2:
            case 4:
                approachOrRandomCombo();
                break;
            case 3:
                chooseSuperAttackOrCharge();
                break;
            case 5:
                chooseBigAttackOrCharge();
                break;
            case 6:
                if( !game.getEnd().tracking ) {
                    chargeForTransform();
                }
                break;
            case 7:
                game.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Chooser for game mode 2: when cooldown is 0 the choice is drawn from attackPool, so the pool
     * must not be empty then, since nextInt(0) throws. Codes match the easy chooser, except that 8
     * teleports.
     */
    private void chooseFromPool(SecureRandom random) {
        if( cooldown == 0 ) {
            ArrayList<Integer> pool = attackPool;
            choice = pool.get(random.nextInt(pool.size())).intValue();
        }
        switch( choice ) {
            case 0:
                actionQueue.add(3);
                retreatLeft(game.getEnd().position.x - (game.getStart().position.x + game.getStart().width + 5.0F));
                break;
            case 1:
                actionQueue.add(4);
                retreatRight(150.0F);
                break;
            case 2:
                if( cooldown == 0 ) {
                    // With game.animating set, the sub-mode is random and cooldown is 1 to 3;
                    // without it, finisher sub-mode 3 is used and cooldown is 1 or 2.
                    if( game.animating ) {
                        cooldown = random.nextInt(3) + 1;
                        game.getEnd().setSubMode(random.nextInt(2) + 1);
                    } else {
                        cooldown = random.nextInt(2) + 1;
                        game.getEnd().setSubMode(3);
                    }
                }
                actionQueue.add(5);
                startCombo();
                break;
            case 3:
                actionQueue.add(7);
                startCharging(random.nextInt(50) + 30);
                break;
            case 4:
                actionQueue.add(10);
                tryBigAttack();
                break;
            case 5:
                actionQueue.add(11);
                trySuperAttack();
                break;
            case 6:
                if( !cooldownTimer.isRunning() ) {
                    cooldownLimit = random.nextInt(3);
                    cooldownTimer.start();
                }
                actionQueue.add(8);
                tryBlockAttack();
                break;
            case 7:
                actionQueue.add(0);
                enterIdleState();
                break;
            case 8:
                actionQueue.add(13);
                tryBeamAttack();
                break;
            default:
                break;
        }
    }

    /**
     * Refused while pendingAction is set. Otherwise it sets sub-stage 1 so that runComboAttack
     * first applies the step's action, picks the step through advanceCombo and enters state 5.
     */
    private void startCombo() {
        if( pendingAction ) {
            enterReadyState();
        } else {
            if( game.getEnd().phase != 0 ) {
                game.getEnd().phase = 0;
            }
            game.getEnd().animIndex = 1;
            advanceCombo();
            state = 5;
        }
    }

    /**
     * Example: maxHealth 100 and an amount of 30 give 130, capped to 114.
     */
    private void startCharging(float amount) {
        state = 7;
        targetLevel = game.getEnd().maxHealth + amount;
        if( targetLevel > 114.0F ) {
            targetLevel = 114.0F;
        }
    }

    /**
     * Public entry for a long dash. resetState runs first so the current action is dropped, then
     * 16 is queued and lockedX recorded. If resetState started a queued charge move, its 12 stays
     * ahead of 16 in the queue.
     */
    public void beginDashLeft() {
        resetState();
        actionQueue.add(16);
        state = 16;
        lockedX = game.getEnd().position.x;
        game.gameListener.onDown();
    }

    public void beginDashRight() {
        resetState();
        actionQueue.add(17);
        state = 17;
        lockedX = game.getEnd().position.x;
        game.gameListener.onDown();
    }

    /**
     * Ends a combo without its last hit: it restores jumpHeight, clears invulnerable and opens the
     * combo window with pendingAction cleared so that a follow-up combo can chain, then sets
     * sub-stage 0.
     */
    public void cancelCombo() {
        if( game.getStart().paused ) {
            game.getStart().paused = false;
        }
        game.getEnd().jumpHeight = 15.0F;
        game.getEnd().invulnerable = false;
        actionTimer.start();
        pendingAction = false;
        game.getEnd().animIndex = 0;
    }

    /**
     * Ends a big attack: it unpauses start and zeroes comboCount, mode, this AI's hitCount, the
     * sub-stage and the offsets before calling toggle(false); sub-stage 0 makes runBigAttack end
     * the action next frame.
     */
    public void resetStage() {
        if( game.getStart().paused ) {
            game.getStart().paused = false;
        }
        game.getEnd().jumpHeight = 15.0F;
        game.getEnd().comboCount = 0;
        game.getEnd().invulnerable = false;
        game.getEnd().setMode(0);
        hitCount = 0;
        game.getEnd().animIndex = 0;
        game.getEnd().offsetX = 0.0F;
        game.getEnd().offsetY = 0.0F;
        game.toggle(false);
    }

    // Advances timers, picks the next action and updates the controlled player
    public void update(float delta) {
        // When the 0.6 s combo window closes, pendingAction is lifted as well.
        if( actionTimer.isRunning() ) {
            actionTimer.update(delta);
            if( actionTimer.elapsed() >= 0.6 ) {
                actionTimer.stop();
                pendingAction = false;
            }
        }
        if( game.getEnd().timer.isRunning() ) {
            game.getEnd().timer.update(delta);
        }
        if( chargeTimer.isRunning() ) {
            chargeTimer.update(delta);
        }
        // While tracking, energy drains. At 0, with the fighter in animation 0, the charge move
        // starts again to leave the form, and triggered is cleared.
        if( game.getEnd().tracking ) {
            game.getEnd().drainEnergy(1, delta);
            if( game.getEnd().energy == 0 && game.getEnd().getAnimState() == 0 ) {
                actionQueue.clear();
                actionQueue.add(12);
                startChargeMove();
                hasQueuedRetreat = false;
                game.getEnd().triggered = false;
            }
        }
        if( cooldownTimer.isRunning() ) {
            cooldownTimer.update(delta);
            // A paused fighter keeps blocking past the limit.
            if( !game.getEnd().paused && cooldownTimer.elapsed() >= cooldownLimit ) {
                cooldownTimer.stop();
                enterReadyState();
            }
        }
        // In difficulty 2, a paused fighter is put into a block on every frame.
        if( game.getCount() == 2 && game.getEnd().paused ) {
            actionQueue.clear();
            actionQueue.add(8);
            tryBlockAttack();
        }
        // The animation state decides what runs. 14 is the stun, 5 slides toward knockdown, 6
        // turns into a stun of 3 s at difficulty 0 or 1 s otherwise, 3 is hurt and 10 is the
        // counter. 13 runs beginRecovery or reactToEnemyCombo, and any other animation lets the AI
        // choose or run actions.
        if( game.getEnd().getAnimState() == 14 ) {
            updateHitRecovery();
        } else if( game.getEnd().getAnimState() == 5 ) {
            game.getEnd().updateSlide(delta);
            game.getEnd().updateActionState();
            if( game.getEnd().getAnimState() == 6 ) {
                game.gameListener.onFocus();
                game.children.add(new FollowAgent(game.getEnd()));
            }
        } else if( game.getEnd().getAnimState() == 6 ) {
            if( game.getCount() == 0 ) {
                game.getEnd().setFallSpeed(3.0F);
            } else {
                game.getEnd().setFallSpeed(1.0F);
            }
            game.getEnd().setAnimState(14);
        } else if( game.getEnd().getAnimState() == 3 ) {
            reactToHurt();
        } else if( game.getEnd().getAnimState() == 10 ) {
            updateCounterState();
        } else if( game.getEnd().getAnimState() != 13 ) {
            if( actionQueue.size() == 0 ) {
                if( CharacterSelectScreen2.gameMode != 2 ) {
                    if( game.getCount() == 0 ) {
                        chooseEasyAction(random);
                    } else if( game.getCount() == 2 ) {
                        chooseHardAction(random);
                    } else {
                        chooseNormalAction(random);
                    }
                } else {
                    chooseFromPool(random);
                }
            } else {
                runState();
            }
        } else if( actionQueue.size() == 0 || actionQueue.get(0).intValue() != 6 ) {
            beginRecovery();
        } else {
            reactToEnemyCombo();
        }
        // Projectiles are handled after the state step, so a reset that cleared hasSpawned removes
        // them in the same frame.
        if( hasSpawned ) {
            updateProjectiles(delta);
        } else {
            clearProjectiles();
        }
        // The fighter's own frame and idle updates run last, after every state change of this
        // frame.
        game.getEnd().advanceFrame(delta);
        game.getEnd().updateIdle(delta);
    }

    /**
     * Makes the same resets as resetStage; runSuperAttack's stage 3 and lastAction 3 use it.
     */
    public void resetStageOnDeath() {
        if( game.getStart().paused ) {
            game.getStart().paused = false;
        }
        game.getEnd().jumpHeight = 15.0F;
        game.getEnd().comboCount = 0;
        game.getEnd().invulnerable = false;
        game.getEnd().setMode(0);
        hitCount = 0;
        game.getEnd().animIndex = 0;
        game.getEnd().offsetX = 0.0F;
        game.getEnd().offsetY = 0.0F;
        game.toggle(false);
    }
}
