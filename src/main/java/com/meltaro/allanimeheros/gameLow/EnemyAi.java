package com.meltaro.allanimeheros.gameLow;

import android.graphics.Point;

import engine.graphics.Timer;
import engine.graphics.Trigger;
import engine.math.OverlapTester;
import engine.math.TouchPoint;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EnemyAi {

    /**
     * 0 means no target, and updateMoveLeft treats it as reached.
     */
    float targetX;

    /**
     * Score to charge up to, never above 114.
     */
    float targetLevel;

    int choice;

    GameState game;

    int state;
    int spawnCount;
    float moveSpeed;
    boolean pendingAction;

    Timer actionTimer;

    public boolean engaged;
    public boolean moveToTarget;
    public boolean hasSpawned;

    public List<Point> spawnPoints;
    public List<ChaserEnemy> projectiles;

    /**
     * Empty means update chooses a new action. Otherwise runState runs the current state.
     */
    List<Integer> actionQueue;
    public ArrayList<Integer> attackPool;

    SecureRandom random = new SecureRandom();

    Timer chargeTimer;
    Timer cooldownTimer;
    float cooldownLimit;

    int hitCount;
    boolean hasQueuedRetreat;

    private float lockedX;

    /**
     * Nonzero keeps the previous choice in the choosers. resetState decrements it.
     */
    int cooldown;

    /**
     * attackPool starts with only 7. While that is its only entry, chooseFromPool always picks
     * idle.
     */
    public EnemyAi(GameState g) {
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
        g.getPlayer().setAnimState(0);
        g.getPlayer().maxSpeed = 140 * 4;
        attackPool = new ArrayList<Integer>();
        attackPool.add(7);
    }

    private void tryHeavyAttack() {
        if( game.getPlayer().score >= 10 ) {
            state = 15;
        } else {
            enterReadyState();
        }
    }

    private void tryLightAttack() {
        if( game.getPlayer().score >= 10 ) {
            state = 14;
        } else {
            enterReadyState();
        }
    }

    private void enterReadyState() {
        this.state = 1;
    }

    /**
     * Blocks only while the player is guarding.
     */
    private void tryBlockAttack() {
        if( game.getPlayer().guarding ) {
            state = 8;
        } else {
            enterReadyState();
        }
    }

    /**
     * The target is distance left of the player's left edge, but never past the enemy's right
     * edge. Example: player at 300 width 40 and distance 100 gives 180. An enemy at 170 width 40
     * clamps it to 190.
     */
    private void retreatLeft(float distance) {
        state = 3;
        game.spawns.add( new IndexedSprite(game.getPlayer(), -1));
        targetX = game.getPlayer().position.x - game.getPlayer().width/2 - distance;

        if( targetX <= game.getEnemy().position.x + game.getEnemy().width/2 ) {
            targetX = game.getEnemy().position.x + game.getEnemy().width/2;
        }
    }

    /**
     * The target is measured from the player's left edge and clamped 10 inside RIGHT_LIMIT,
     * counting half the player's width.
     */
    private void retreatRight(float distance) {
        state = 4;
        game.spawns.add( new IndexedSprite(game.getPlayer(), 1));
        targetX = game.getPlayer().position.x - game.getPlayer().width/2 + distance;

        if( targetX > GameState.RIGHT_LIMIT - game.getPlayer().width/2 - 10 ) {
            targetX = GameState.RIGHT_LIMIT - game.getPlayer().width/2 - 10;
        }
    }

    private void enterIdleState() {
        state = 0;
    }

    /**
     * Queue head 6 makes later frames in anim state 13 call reactToEnemyCombo instead of
     * re-entering here. Any pending player command (1, 2 or 3) is applied once and then cleared to
     * 0.
     */
    private void beginRecovery() {
        actionQueue.clear();
        actionQueue.add(6);
        state = 6;

        if( moveSpeed != 0 ) {
            moveSpeed = 0;
        }

        if( hasSpawned ) {
            hasSpawned = false;
        }

        if( game.getPlayer().pendingCommand > 0 ) {
            if( game.getPlayer().pendingCommand == 1 ) {
                cancelCombo();
            } else if( game.getPlayer().pendingCommand == 2 ) {
                resetStage();
            } else if( game.getPlayer().pendingCommand == 3 ) {
                resetStageOnDeath();
            }

            game.getPlayer().pendingCommand = 0;

        }
    }

    /**
     * Needs score 40. subState 1 makes runBigAttack begin with startBigAttack, and hitCounter is
     * cleared so charge checks start over.
     */
    private void tryBigAttack() {
        if( game.getPlayer().score >= 40 ) {
            if( game.getPlayer().hitCounter != 0 ) {
                game.getPlayer().hitCounter = 0;
            }

            game.getPlayer().subState = 1;

            state = 10;

            game.getPlayer().attackReady = true;

        } else {
            enterReadyState();
        }
    }

    /**
     * Needs one coin, which teleportBehind spends only when it actually repositions.
     */
    private void tryBeamAttack() {
        if( game.getPlayer().coins >= 1 ) {
            state = 13;
        } else {
            enterReadyState();
        }
    }

    /**
     * Picks the active flag of the side given by game.rightSide. When not stunned, the fighter is
     * rebuilt from the side's index and the player waits to become ready. When stunned, it is
     * rebuilt from the side's count and marked ready immediately.
     */
    private void startChargeMove() {
        state = 12;
        boolean op = !game.rightSide ? game.team.leftActive : game.team.rightActive;
        boolean pStun = game.getPlayer().stunned;
        if( op ) {
            if( !pStun ) {
                game.getPlayer().fighter.restart();
                if( !game.rightSide ) {
                    game.getPlayer().fighter = game.fighterFactory.createFighter(game.getPlayer(), game.team.leftIndex, game.team.leftType());
                    game.getPlayer().targetSlot = game.team.computeSlot(game.team.leftType(), game.team.leftIndex);
                    game.getPlayer().targetPosition = game.team.computeTarget(game.team.leftType(), game.team.leftIndex);
                } else {
                    game.getPlayer().fighter = game.fighterFactory.createFighter(game.getPlayer(), game.team.rightIndex, game.team.rightType());
                    game.getPlayer().targetSlot = game.team.computeSlot(game.team.rightType(), game.team.rightIndex);
                    game.getPlayer().targetPosition = game.team.computeTarget(game.team.rightType(), game.team.rightIndex);
                }
                game.getPlayer().ready = false;
                game.getPlayer().readyToFinish = true;
                game.roundActive = true;
                game.getPlayer().setAnimState(11);
                game.getPlayer().animId = 24;
            } else {
                if( !game.rightSide ) {
                    game.getPlayer().fighter = game.fighterFactory.createFighter(game.getPlayer(), game.team.leftCount(), game.team.leftType());
                } else {
                    game.getPlayer().fighter = game.fighterFactory.createFighter(game.getPlayer(), game.team.rightCount(), game.team.rightType());
                }
                game.getPlayer().fighter.restart();
                game.getPlayer().ready = true;
                game.getPlayer().bounceBack = false;
                game.getPlayer().dropping = false;
                game.getPlayer().readyToFinish = true;
                // segmentCount covers the longer distance to a limit in steps of 16. Example: with
                // limits 0 and 480 and x at 100, left gives ceil(6.25) = 7 and right gives
                // ceil(23.75) = 24, so 24 is used.
                game.fighterFactory.segmentCount = (int)Math.ceil((game.getPlayer().position.x - GameState.LEFT_LIMIT) / 16.0F);
                if( game.fighterFactory.segmentCount < (GameState.RIGHT_LIMIT - game.getPlayer().position.x)/16.0F) {
                    game.fighterFactory.segmentCount = (int)Math.ceil((GameState.RIGHT_LIMIT - game.getPlayer().position.x)/16.0F);
                }
                game.roundActive = true;
                if( !game.rightSide ) {
                    game.getPlayer().targetSlot = game.team.computeSlot(game.team.leftType(), game.team.leftCount());
                    game.getPlayer().targetPosition = game.team.computeTarget(game.team.leftType(), game.team.leftCount());
                } else {
                    game.getPlayer().targetSlot = game.team.computeSlot(game.team.rightType(), game.team.rightCount());
                    game.getPlayer().targetPosition = game.team.computeTarget(game.team.rightType(), game.team.rightCount());
                }
            }
        } else {
            if( !pStun ) {
                game.getPlayer().readyToFinish = true;
            } else {
                game.getPlayer().readyToFinish = true;
                game.fighterFactory.segmentCount = (int) Math.ceil((game.getPlayer().position.x - GameState.LEFT_LIMIT) / 16.0F);
                if (game.fighterFactory.segmentCount < (GameState.RIGHT_LIMIT - game.getPlayer().position.x) / 16.0F) {
                    game.fighterFactory.segmentCount = (int) Math.ceil((GameState.RIGHT_LIMIT - game.getPlayer().position.x) / 16.0F);
                }
            }
            game.roundActive = true;
        }
    }

    /**
     * Needs score 80 and mirrors tryBigAttack, but leaves attackReady false.
     */
    private void trySuperAttack() {
        if( game.getPlayer().score >= 80 ) {
            if( game.getPlayer().hitCounter != 0 ) {
                game.getPlayer().hitCounter = 0;
            }

            game.getPlayer().subState = 1;

            state = 11;

            game.getPlayer().attackReady = false;

        } else {
            enterReadyState();
        }
    }

    /**
     * The first frame only starts chargeTimer. After that the player returns to ready once elapsed
     * reaches the recovery time set by takeHit or update.
     */
    private void updateHitRecovery() {
        if( !chargeTimer.isRunning() ) {
            chargeTimer.start();
        } else {
            if( chargeTimer.elapsed() >= game.getPlayer().getRecoveryTime() ) {
                game.getPlayer().setAnimState(0);
                actionQueue.clear();
                actionQueue.add(1);
                enterReadyState();
                game.getPlayer().setRecoveryTime(0.0F);
                chargeTimer.stop();
            }
            // While animId is 17 and the enemy is within 30, one coin is spent to reappear beside
            // the enemy. Game mode 2 also requires teleportUnlocked.
            if( game.getPlayer().animId == 17 ) {
                if( game.inRange(30.0F, game.getEnemy(), game.getPlayer()) ) {
                    if( Settings.gameMode != 2 ) {
                        if( game.getPlayer().coins < 1 ) {
                            return;
                        }
                    } else {
                        if( !game.teleportUnlocked || game.getPlayer().coins < 1 ) {
                            return;
                        }
                    }
                    // Teleport behind the enemy
                    game.getPlayer().setAnimState(0);
                    game.getPlayer().animId = 0;
                    game.getPlayer().lastX = game.getPlayer().position.x;
                    // Example: enemy at x 200, bounds widths 40 and 30, facing 1. The player lands
                    // at 200 + (20 + 15 + 5) = 240.
                    game.getPlayer().position.x = game.getEnemy().position.x + (game.getEnemy().bounds.width / 2.0F + game.getPlayer().bounds.width / 2.0F + 5.0F) * game.getPlayer().facing;
                    game.getPlayer().animId = 21;
                    game.getPlayer().useCoins(1);
                    game.sounds.playDash();
                } else {
                    if( !(chargeTimer.elapsed() >= game.getPlayer().getRecoveryTime()) ) {
                        return;
                    }
                    game.getPlayer().setAnimState(0);
                }
                actionQueue.clear();
                actionQueue.add(1);
                enterReadyState();
                game.getPlayer().setRecoveryTime(0.0F);
                chargeTimer.stop();
            }
        }
    }

    /**
     * A combo only advances inside the actionTimer window, which update closes at 0.6. Outside the
     * window it restarts at step 1.
     */
    private void advanceCombo() {
        if( actionTimer.isRunning() ) {
            if( game.getPlayer().getComboStep() <= 2 ) {
                game.getPlayer().setComboStep(game.getPlayer().getComboStep() + 1);
            } else if( game.getPlayer().getComboStep() == 3 ) {
                if( game.getPlayer().getComboType() == 1 ) {
                    game.getPlayer().setComboStep(4);
                    game.getPlayer().setComboType(3);
                } else if( game.getPlayer().getComboType() == 2 ) {
                    game.getPlayer().setComboStep(5);
                    game.getPlayer().setComboType(3);
                }
                actionTimer.stop();
                pendingAction = true;
            }
        } else {
            game.getPlayer().setComboStep(1);
        }
    }

    /**
     * subState 3 is reset to 0 so the next frame returns to ready.
     */
    private void updateCounterState() {
        int subState = game.getPlayer().subState;
        if( subState != 0 ) {
            if( subState == 3 ) {
                clearSubState();
            }
        } else {
            game.getPlayer().setAnimState(0);
            actionQueue.clear();
            actionQueue.add(1);
            enterReadyState();
        }
    }

    private void reactToEnemyCombo() {
        takeHit(game.getEnemy().getComboStep());
    }

    private void clearProjectiles() {
        for( int index = 0; index < projectiles.size(); index++ ) {
            projectiles.remove(index);
            this.spawnPoints.remove(index);
        }
    }

    /**
     * Fires only while chargeLevel is between 1 and hitCounter and the shot is not interrupted.
     * Rapid fire is limited to one blast per fireInterval, measured on effectTimer.
     */
    private void fireComboCharge() {
        if( game.getPlayer().chargeLevel > 0 && !game.getPlayer().interrupted && game.getPlayer().chargeLevel <= game.getPlayer().hitCounter ) {
            if( game.getPlayer().rapidFire ) {
                if( game.getPlayer().effectTimer.elapsed() >= game.getPlayer().fireInterval ) {
                    game.combat.resolveBlast(game.getPlayer(), game.getEnemy());
                    game.getPlayer().effectTimer.start();
                }
            } else {
                game.combat.resolveBlast(game.getPlayer(), game.getEnemy());
            }
        }
    }

    private void fireBigAttack() {
        if( game.getPlayer().targetSlot == 0 ) {
            if( game.getPlayer().beamCharging ) {
                if( game.getPlayer().effectTimer.elapsed() < 1.0F ) {
                    game.getPlayer().setComboStep(6);
                    // Alternates between hitting and charging while the beam builds up
                    double phase = game.getPlayer().effectTimer.elapsed() * 10.0F / 2.0F % 2.0F;
                    // Example of the pulse: phase is elapsed * 5 mod 2, so elapsed 0.41 gives 0.05
                    // and hits, while elapsed 0.2 gives 1.0 and only resets charging. A hit lands
                    // during the first 0.02 of every 0.4 of the first second.
                    if( phase <= 0.1 ) {
                        game.combat.resolveBeamHit(game.getPlayer().blast.bounds, game.getPlayer(), game.getEnemy());
                    } else {
                        game.setCharging(false);
                    }
                } else if( hitCount == 0 ) {
                    game.getPlayer().setComboStep(7);
                    game.combat.resolveBeamHit(game.getPlayer().blast.bounds, game.getPlayer(), game.getEnemy());
                    hitCount++;
                    game.getPlayer().blast.stage = 3;
                    if( game.getPlayer().interrupted && Config.effectsEnabled ) {
                        game.spawns.add(new RandomBurst(new Random(), game.getEnemy(), game.getPlayer()));
                    }
                }
            }
        } else if( game.getPlayer().chargeLevel > 0 && !game.getPlayer().interrupted && game.getPlayer().chargeLevel <= game.getPlayer().hitCounter ) {
            if( game.getPlayer().rapidFire ) {
                game.getPlayer().setComboStep(6);
                if( game.getPlayer().effectTimer.elapsed() >= game.getPlayer().fireInterval ) {
                    game.combat.resolveSpecial(game.getPlayer(), game.getEnemy());
                    game.getPlayer().effectTimer.start();
                }
            } else {
                game.getPlayer().setComboStep(7);
                game.combat.resolveSpecial(game.getPlayer(), game.getEnemy());
            }
        }
    }

    /**
     * Same flow as fireBigAttack, keyed on targetPosition instead of targetSlot.
     */
    private void fireSuperAttack() {
        if( game.getPlayer().targetPosition == 0 ) {
            if( game.getPlayer().beamCharging ) {
                if( game.getPlayer().effectTimer.elapsed() < 1.0F ) {
                    game.getPlayer().setComboStep(6);
                    double phase = game.getPlayer().effectTimer.elapsed() * 10.0F / 2.0F % 2.0F;
                    if( phase <= 0.1 ) {
                        game.combat.resolveBeamHit(game.getPlayer().blast.bounds, game.getPlayer(), game.getEnemy());
                    } else {
                        game.setCharging(false);
                    }
                } else if( hitCount == 0 ) {
                    game.getPlayer().setComboStep(7);
                    game.combat.resolveBeamHit(game.getPlayer().blast.bounds, game.getPlayer(), game.getEnemy());
                    hitCount++;
                    game.getPlayer().blast.stage = 3;
                    if( game.getPlayer().interrupted && Config.effectsEnabled ) {
                        game.spawns.add(new RandomBurst(new Random(), game.getEnemy(), game.getPlayer()));
                    }
                }
            }
        } else if( game.getPlayer().chargeLevel > 0 && !game.getPlayer().interrupted && game.getPlayer().chargeLevel <= game.getPlayer().hitCounter ) {
            if( game.getPlayer().rapidFire ) {
                game.getPlayer().setComboStep(6);
                if( game.getPlayer().effectTimer.elapsed() >= game.getPlayer().fireInterval ) {
                    game.combat.resolveSpecial(game.getPlayer(), game.getEnemy());
                    game.getPlayer().effectTimer.start();
                }
            } else {
                game.getPlayer().setComboStep(7);
                game.combat.resolveSpecial(game.getPlayer(), game.getEnemy());
            }
        }
    }

    private void faceEnemy() {
        if( game.getPlayer().position.x > game.getEnemy().position.x ) {
            game.getPlayer().facing = -1;
        } else {
            game.getPlayer().facing = 1;
        }
    }

    /**
     * On difficulty 2, checkInterrupt may switch to ready before dispatch. States with no case,
     * such as 6, do nothing here.
     */
    private void runState() {
        if( game.getDifficulty() == 2 ) {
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

    private void applyComboAnimation() {
        int step = game.getPlayer().getComboStep();
        if( step == 1 ) {
            game.getPlayer().animId = 3;
        } else if( step == 2 ) {
            game.getPlayer().animId = 4;
        } else if( step == 3 ) {
            game.getPlayer().animId = 5;
        } else if( step == 4 ) {
            game.getPlayer().animId = 6;
        } else if( step == 5 ) {
            game.getPlayer().animId = 7;
        }
    }

    /**
     * Each projectile is paired with the Point at the same index. updateProjectiles and
     * clearProjectiles rely on the two lists staying the same length and order.
     */
    private void spawnProjectiles(int count) {
        game.sounds.playSpawn();
        for( int index = 0; index < count; index++ ) {
            Point point = new Point(0, 0);
            spawnPoints.add(point);
            ChaserEnemy projectile = new ChaserEnemy(random, game.getPlayer());
            projectiles.add(projectile);
        }
        hasSpawned = true;
    }

    private void runComboAttack() {
        game.getPlayer().setAnimState(7);
        int subState = game.getPlayer().subState;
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
     * Step 1 returns early and leaves chargeTimer running. Steps 2, 3 and 6 stop it so
     * updateHitRecovery times the new recovery from scratch. Steps 4, 5 and 7 knock the player
     * down instead. Any other step is ignored.
     */
    private void takeHit(int comboStep) {
        switch( comboStep ) {
            case 1:
                game.getPlayer().animId = 11;
                game.getPlayer().setRecoveryTime(0.6F);
                game.getPlayer().setAnimState(14);
                return;
            case 2:
                game.getPlayer().animId = 12;
                game.getPlayer().setRecoveryTime(0.6F);
                break;
            case 3:
                game.getPlayer().animId = 13;
                // An enemy combo of type 3 shortens the step-3 stagger from 0.6 to 0.4.
                if( game.getEnemy().getComboType() == 3 ) {
                    game.getPlayer().setRecoveryTime(0.4F);
                    break;
                }
                game.getPlayer().setRecoveryTime(0.6F);
                break;
            case 4:
            case 5:
            case 7:
                game.getPlayer().setAnimState(5);
                game.getPlayer().hitCounter = 0;
                return;
            case 6:
                game.getPlayer().animId = 13;
                game.getPlayer().setRecoveryTime(0.6F);
                break;
            default:
                return;
        }
        game.getPlayer().setAnimState(14);
        chargeTimer.stop();
    }

    /**
     * At score 114 charging stops. If a transform is pending, progress grows by 1 each frame and
     * the state holds until progress reaches 83. The charge move is then queued through
     * hasQueuedRetreat. In game mode 2 this also needs transformUnlocked.
     */
    private void updateCharging() {
        if( game.getPlayer().score >= 114 ) {
            if( Settings.gameMode == 2 ) {
                if( game.getPlayer().canTransform && !game.getPlayer().stunned && game.getPlayer().transformPending ) {
                    if( game.transformUnlocked ) {
                        game.getPlayer().addTransformProgress(1);
                        if( game.getPlayer().transformProgress < 83 ) {
                            return;
                        }
                        hasQueuedRetreat = true;
                        game.getPlayer().transformPending = false;
                    }
                }
                enterReadyState();
                return;
            }
            if( game.getPlayer().canTransform && !game.getPlayer().stunned && game.getPlayer().transformPending ) {
                game.getPlayer().addTransformProgress(1);
                if( game.getPlayer().transformProgress < 83 ) {
                    return;
                }
                hasQueuedRetreat = true;
                game.getPlayer().transformPending = false;
            }
            enterReadyState();
            return;
        }
        game.getPlayer().setAnimState(4);
        game.getPlayer().animId = 8;
        // Below the target, 10 projectiles spawn on the first frame. spawnCount guards against
        // repeats. Another 10 spawn each time all earlier ones are gone.
        if( game.getPlayer().score < targetLevel ) {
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
     * Costs 40 energy. specialStarted is set only for targetSlot 0, the beam path in
     * fireBigAttack.
     */
    private void startBigAttack() {
        if( game.getPlayer().targetSlot == 0 ) {
            game.getPlayer().animId = 19;
            game.getPlayer().spendEnergy(40);
            game.getPlayer().specialStarted = true;
        } else {
            game.getPlayer().animId = 19;
            game.getPlayer().spendEnergy(40);
        }
        game.sounds.playSpecial();
    }

    /**
     * At exactly 40 this still charges, by 40, rather than attacking.
     */
    private void chooseBigAttackOrCharge() {
        if( game.getPlayer().score <= 40 ) {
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
     * Costs 80 energy. With targetPosition 0 an EnergyBlast is created if none exists, since
     * fireSuperAttack reads blast.bounds.
     */
    private void startSuperAttack() {
        if( game.getPlayer().targetPosition == 0 ) {
            game.getPlayer().animId = 20;
            game.getPlayer().spendEnergy(80);
            game.getPlayer().specialStarted = true;
            if( game.getPlayer().blast == null ) {
                game.getPlayer().blast = new EnergyBlast(game.getPlayer().blastX, game.getPlayer().blastY, game.getPlayer().blastWidth, game.getPlayer().blastHeight);
            }
        } else {
            game.getPlayer().animId = 20;
            game.getPlayer().spendEnergy(80);
        }
        game.sounds.playSpecial();
    }

    /**
     * At 80 or below this charges by 70. Example: score 30 aims for 100.
     */
    private void chooseSuperAttackOrCharge() {
        if( game.getPlayer().score <= 80 ) {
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
     * Always charges toward 113, one short of the 114 cap. Example: score 50 charges by 63.
     * Nothing is queued once transformProgress is above 83.
     */
    private void chargeForTransform() {
        if( game.getPlayer().canTransform && game.getPlayer().transformProgress <= 83 ) {
            actionQueue.clear();
            actionQueue.add(7);
            startCharging(114 - (game.getPlayer().score + 1));
        }
    }

    private void checkInterrupt() {
        int current = this.state;
        // Only charging (7) and moving (3, 4) can be interrupted. They drop to ready when the
        // enemy is in anim state 7 within its attackRange, when the enemy is in 8 or 9 facing the
        // other way, or when the two are within 15.
        if( current == 7 || current == 3 || current == 4 ) {
            if( (game.getEnemy().getAnimState() != 7 || !game.inRange(game.getEnemy().attackRange, game.getEnemy(), game.getPlayer()))
                    && ((game.getEnemy().getAnimState() != 8 && game.getEnemy().getAnimState() != 9 || game.getEnemy().facing == game.getPlayer().facing) && !game.isNear(15.0F)) ) {
                return;
            }
            enterReadyState();
        }
    }

    private void dashLeft() {
        game.getPlayer().setAnimState(15);
        game.getPlayer().animId = 1;
        game.getPlayer().spendEnergy(10);
        game.getPlayer().lastX = game.getPlayer().position.x;
        moveSpeed = -100.0F;
        game.sounds.playDash();
    }

    private void runBigAttack() {
        game.getPlayer().setAnimState(8);
        int subState = game.getPlayer().subState;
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

    private void dashRight() {
        game.getPlayer().setAnimState(15);
        game.getPlayer().animId = 2;
        game.getPlayer().spendEnergy(10);
        game.getPlayer().lastX = game.getPlayer().position.x;
        moveSpeed = 100.0F;
        game.sounds.playDash();
        enterReadyState();
    }

    /**
     * Teleport only fires while the enemy is in anim state 7, 8 or 9 and within attackRange + 40
     * of the player. It measures from the blast bounds when a blast exists. Otherwise the player
     * returns to ready and no coin is spent.
     */
    private void teleportBehind() {
        game.getPlayer().setAnimState(12);
        if( game.getEnemy().getAnimState() == 7 || game.getEnemy().getAnimState() == 8 || game.getEnemy().getAnimState() == 9 ) {
            if( game.getEnemy().blast != null ) {
                if( !game.boundsInRange(game.getEnemy().attackRange + 40.0F, game.getEnemy().blast.bounds, game.getPlayer().bounds) ) {
                    enterReadyState();
                    return;
                }
                game.getPlayer().lastX = game.getPlayer().position.x;
                // Push the enemy and its blast back inside the arena edges
                if( game.getEnemy().position.x + (game.getEnemy().bounds.width / 2.0F + game.getPlayer().bounds.width + 5.0F) * game.getPlayer().facing >= GameState.RIGHT_EDGE ) {
                    game.getEnemy().position.x -= game.getPlayer().width;
                    TouchPoint lowerLeft = game.getEnemy().bounds.lowerLeft;
                    lowerLeft.set(game.getEnemy().position);
                    lowerLeft.sub(game.getEnemy().bounds.width / 2.0F, game.getEnemy().bounds.height / 2.0F);
                    game.getEnemy().blast.position.x -= game.getPlayer().width;
                    TouchPoint blastLowerLeft = game.getEnemy().blast.bounds.lowerLeft;
                    blastLowerLeft.set(game.getEnemy().blast.position);
                    blastLowerLeft.sub(game.getEnemy().blast.bounds.width / 2.0F, game.getEnemy().blast.bounds.height / 2.0F);
                }
                if( game.getEnemy().position.x + (game.getEnemy().bounds.width / 2.0F + game.getPlayer().bounds.width + 5.0F) * game.getPlayer().facing <= GameState.LEFT_EDGE ) {
                    game.getEnemy().position.x += game.getPlayer().width;
                    TouchPoint lowerLeft = game.getEnemy().bounds.lowerLeft;
                    lowerLeft.set(game.getEnemy().position);
                    lowerLeft.sub(game.getEnemy().bounds.width / 2.0F, game.getEnemy().bounds.height / 2.0F);
                    game.getEnemy().blast.position.x += game.getPlayer().width;
                    TouchPoint blastLowerLeft = game.getEnemy().blast.bounds.lowerLeft;
                    blastLowerLeft.set(game.getEnemy().blast.position);
                    blastLowerLeft.sub(game.getEnemy().blast.bounds.width / 2.0F, game.getEnemy().blast.bounds.height / 2.0F);
                }
            } else {
                if( !game.inRange(game.getEnemy().attackRange + 40.0F, game.getEnemy(), game.getPlayer()) ) {
                    enterReadyState();
                    return;
                }
                game.getPlayer().lastX = game.getPlayer().position.x;
                if( game.getEnemy().position.x + (game.getEnemy().bounds.width / 2.0F + game.getPlayer().bounds.width + 5.0F) * game.getPlayer().facing >= GameState.RIGHT_EDGE ) {
                    game.getEnemy().position.x -= game.getPlayer().width;
                    TouchPoint lowerLeft = game.getEnemy().bounds.lowerLeft;
                    lowerLeft.set(game.getEnemy().position);
                    lowerLeft.sub(game.getEnemy().bounds.width / 2.0F, game.getEnemy().bounds.height / 2.0F);
                }
                if( game.getEnemy().position.x + (game.getEnemy().bounds.width / 2.0F + game.getPlayer().bounds.width + 5.0F) * game.getPlayer().facing <= GameState.LEFT_EDGE ) {
                    game.getEnemy().position.x += game.getPlayer().width;
                    TouchPoint lowerLeft = game.getEnemy().bounds.lowerLeft;
                    lowerLeft.set(game.getEnemy().position);
                    lowerLeft.sub(game.getEnemy().bounds.width / 2.0F, game.getEnemy().bounds.height / 2.0F);
                }
            }
            // The player is placed opposite the enemy's facing. Example: enemy at 300 facing 1,
            // half widths 20 and 15 plus 5, puts the player at 260.
            game.getPlayer().position.x = game.getEnemy().position.x - (game.getEnemy().bounds.width / 2.0F + game.getPlayer().bounds.width / 2.0F + 5.0F) * game.getEnemy().facing;
            TouchPoint playerLowerLeft = game.getPlayer().bounds.lowerLeft;
            playerLowerLeft.set(game.getPlayer().position);
            playerLowerLeft.sub(game.getPlayer().bounds.width / 2.0F, game.getPlayer().bounds.height / 2.0F);
            game.getPlayer().animId = 21;
            game.sounds.playDash();
            game.getPlayer().useCoins(1);
        }
        enterReadyState();
    }

    /**
     * State 1. Animation 17 turns into a counter (anim 10, subState 1) handled by
     * updateCounterState. Otherwise every action-specific flag is cleared and the queue is
     * emptied, so the next frame picks a fresh action.
     */
    private void resetState() {
        if( game.getPlayer().animId == 17 ) {
            actionQueue.clear();
            game.getPlayer().setAnimState(10);
            game.getPlayer().animId = 18;
            game.getPlayer().subState = 1;
        } else {
            // A finished type-3 combo opens a new actionTimer window and blocks startCombo until
            // the window closes.
            if( game.getPlayer().getComboStep() == 3 && game.getPlayer().getComboType() == 3 ) {
                pendingAction = true;
                actionTimer.start();
                game.getPlayer().setComboStep(1);
            }
            // cooldown counts down one per completed action. While it is nonzero, the choosers
            // reuse the previous choice.
            int remaining = cooldown;
            if( remaining != 0 ) {
                cooldown = remaining - 1;
            }
            if( game.getPlayer().hitCounter != 0 ) {
                game.getPlayer().hitCounter = 0;
            }
            actionQueue.clear();
            if( game.getPlayer().animId != 0 ) {
                game.getPlayer().animId = 0;
            }
            game.getPlayer().setAnimState(0);
            if( hasSpawned ) {
                hasSpawned = false;
            }
            if( game.getPlayer().beamCharging ) {
                game.getPlayer().beamCharging = false;
            }
            if( game.getPlayer().blast != null ) {
                game.getPlayer().blast = null;
            }
            if( game.getPlayer().canTransform && !game.getPlayer().stunned ) {
                game.getPlayer().transformProgress = 0;
            }
            if( game.getPlayer().lockedTarget != null ) {
                game.getPlayer().lockedTarget = null;
            }
            if( game.getPlayer().effectTimer.isRunning() ) {
                game.getPlayer().effectTimer.stop();
            }
            if( game.getPlayer().attackRange != 15.0F ) {
                game.getPlayer().attackRange = 15.0F;
            }
            if( spawnCount > 0 ) {
                spawnCount = 0;
            }
            faceEnemy();
            state = 0;
            if( moveSpeed != 0.0F ) {
                moveSpeed = 0.0F;
            }
            // A transform that reached 83 in updateCharging starts the charge move at once, with
            // progress pinned at 83.
            if( hasQueuedRetreat ) {
                actionQueue.add(12);
                game.getPlayer().transformProgress = 83;
                startChargeMove();
                hasQueuedRetreat = false;
            }
        }
    }

    /**
     * Without stun, this waits for ready (left active) or for the shared Trigger to fire, which is
     * consumed once. It then stuns the player and resolves a clash chosen by the enemy's anim
     * state 7, 8 or 9. With stun, it waits for finished and clears everything.
     */
    private void updateChargeMove() {
        boolean leftActive = game.team.leftActive;
        boolean pStun = game.getPlayer().stunned;
        if( leftActive ) {
            if( !pStun ) {
                game.getPlayer().animId = 23;
                if( !game.getPlayer().ready ) {
                    return;
                }
                game.getPlayer().bounceBack = false;
                game.getPlayer().dropping = false;
                game.getPlayer().readyToFinish = false;
                game.getPlayer().finished = false;
                game.getPlayer().stunned = true;
                game.fighterFactory.segmentCount = 0;
                game.roundActive = false;
                if( game.getEnemy().getAnimState() == 7 ) {
                    game.clashHandler.clashBlast();
                } else if( game.getEnemy().getAnimState() == 8 ) {
                    game.clashHandler.clashSpecial();
                } else if( game.getEnemy().getAnimState() == 9 ) {
                    game.clashHandler.clashSuper();
                }
                enterReadyState();
                return;
            }
            if( !game.getPlayer().finished ) {
                return;
            }
        } else {
            if( !pStun ) {
                Trigger trigger = Trigger.instance;
                if( !trigger.fired ) {
                    return;
                }
                trigger.consume();
                game.getPlayer().readyToFinish = false;
                game.getPlayer().finished = false;
                game.getPlayer().stunned = true;
                game.fighterFactory.segmentCount = 0;
                game.roundActive = false;
                if( game.getEnemy().getAnimState() == 7 ) {
                    game.clashHandler.clashBlast();
                } else if( game.getEnemy().getAnimState() == 8 ) {
                    game.clashHandler.clashSpecial();
                } else if( game.getEnemy().getAnimState() == 9 ) {
                    game.clashHandler.clashSuper();
                }
                enterReadyState();
                return;
            }
            if( !game.getPlayer().finished ) {
                return;
            }
        }
        game.roundActive = false;
        game.getPlayer().stunned = false;
        game.getPlayer().readyToFinish = false;
        game.getPlayer().finished = false;
        game.fighterFactory.segmentCount = 0;
        enterReadyState();
    }

    /**
     * An interrupted shot is neither resolved nor voiced, and its flag is cleared. subState 0
     * sends runComboAttack back to ready on the next frame, and actionTimer opens the next combo
     * window.
     */
    private void finishComboCharge() {
        if( !game.getPlayer().interrupted ) {
            game.combat.resolveBlast(game.getPlayer(), game.getEnemy());
        }
        if( !game.getPlayer().interrupted ) {
            if( game.getPlayer().strongBlast ) {
                game.sounds.playStrongBlast();
            } else {
                game.sounds.playBlast();
            }
        } else {
            game.getPlayer().interrupted = false;
        }
        game.getPlayer().attackRange = 15.0F;
        game.getPlayer().chargeLevel = 0;
        if( game.getEnemy().underAttack ) {
            game.getEnemy().underAttack = false;
        }
        actionTimer.start();
        game.getPlayer().subState = 0;
    }

    /**
     * Outside 15, the player moves toward the enemy. A gap within ±1 does nothing and leaves the
     * queue empty. Within 15, a type-3 combo starts and sets a cooldown of 3 if none is running.
     */
    private void approachOrCombo() {
        if( !game.isNear(15.0F) ) {
            if( game.getPlayer().position.x - game.getEnemy().position.x > 1.0F ) {
                actionQueue.clear();
                actionQueue.add(3);
                // Example: player at 300, enemy at 100 with width 40. The distance is 300 - 145 =
                // 155, aimed next to the enemy.
                retreatLeft(game.getPlayer().position.x - (game.getEnemy().position.x + game.getEnemy().width + 5.0F));
            } else if( game.getPlayer().position.x - game.getEnemy().position.x < -1.0F ) {
                actionQueue.clear();
                actionQueue.add(4);
                retreatRight(game.getPlayer().position.x + (game.getEnemy().position.x - game.getEnemy().width + 5.0F));
            }
        } else {
            if( cooldown == 0 ) {
                cooldown = 3;
                game.getPlayer().setComboType(3);
            }
            actionQueue.clear();
            actionQueue.add(5);
            startCombo();
        }
    }

    private void clearSubState() {
        game.getPlayer().subState = 0;
    }

    private void runSuperAttack() {
        game.getPlayer().setAnimState(9);
        int subState = game.getPlayer().subState;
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

    private void updateProjectiles(float delta) {
        if( projectiles.size() > 0 ) {
            int index = 0;
            for( int current = 0; current < projectiles.size(); current++ ) {
                projectiles.get(current).update(delta, this.spawnPoints.get(current));
            }
            for( ; index < projectiles.size(); index++ ) {
                // A projectile that both arrived and collided deals 4 damage and is removed
                // together with its Point.
                if( projectiles.get(index).arrived && projectiles.get(index).collided ) {
                    game.sounds.playImpact();
                    game.getPlayer().takeDamage(4);
                    projectiles.remove(index);
                    this.spawnPoints.remove(index);
                }
            }
        }
    }

    /**
     * The dash ends after width * 1.5 + 240 of travel or on touching the enemy. Example: width 40
     * gives 300.
     */
    private void updateDashLeft() {
        game.getPlayer().setAnimState(15);
        game.getPlayer().animId = 1;
        moveSpeed = -100.0F;
        if( Math.abs(game.getPlayer().position.x - lockedX) >= game.getPlayer().width * 1.5F + 240.0F || OverlapTester.overlaps(game.getPlayer().bounds, game.getEnemy().bounds) ) {
            enterReadyState();
        }
    }

    private void updateDashRight() {
        game.getPlayer().setAnimState(15);
        game.getPlayer().animId = 2;
        moveSpeed = 100.0F;
        if( Math.abs(game.getPlayer().position.x - lockedX) >= game.getPlayer().width * 1.5F + 240.0F || OverlapTester.overlaps(game.getPlayer().bounds, game.getEnemy().bounds) ) {
            enterReadyState();
        }
    }

    /**
     * On difficulty 0 the block holds regardless of the enemy. Otherwise it holds only while the
     * enemy is in anim state 7, 8 or 9. update ends it once cooldownTimer passes cooldownLimit.
     */
    private void updateBlock() {
        if( game.getDifficulty() == 0 || game.getEnemy().getAnimState() == 7 || game.getEnemy().getAnimState() == 8 || game.getEnemy().getAnimState() == 9 ) {
            game.getPlayer().setAnimState(2);
            game.getPlayer().animId = 9;
        } else {
            enterReadyState();
        }
    }

    /**
     * An enemy step of 7 knocks the player down. Any other step staggers with a 2.0 recovery.
     */
    private void reactToHurt() {
        game.sounds.playHurt();
        if( game.getEnemy().getComboStep() == 7 ) {
            game.getPlayer().setAnimState(5);
            game.getPlayer().hitCounter = 0;
        } else {
            game.getPlayer().animId = 10;
            game.getPlayer().setRecoveryTime(2.0F);
            game.getPlayer().setAnimState(14);
        }
    }

    /**
     * A target of 0 counts as already reached. During the first 0.2 of a running actionTimer the
     * player holds still, and a type-3 combo becomes type 1.
     */
    private void updateMoveLeft() {
        float playerX = game.getPlayer().position.x;
        float target = this.targetX;
        if( playerX <= target || target == 0.0F ) {
            this.targetX = 0.0F;
            enterReadyState();
        }
        if( actionTimer.elapsed() == 0.0F || !(actionTimer.elapsed() <= 0.2) ) {
            moveSpeed = -20.0F;
            game.getPlayer().animId = 1;
        } else if( game.getPlayer().getComboType() == 3 ) {
            game.getPlayer().setComboType(1);
        }
    }

    private void approachOrRandomCombo() {
        if( !game.isNear(15.0F) ) {
            if( game.getPlayer().position.x - game.getEnemy().position.x > 1.0F ) {
                actionQueue.clear();
                actionQueue.add(3);
                retreatLeft(game.getPlayer().position.x - (game.getEnemy().position.x + game.getEnemy().width + 5.0F));
            } else if( game.getPlayer().position.x - game.getEnemy().position.x < -1.0F ) {
                actionQueue.clear();
                actionQueue.add(4);
                retreatRight(game.getPlayer().position.x + (game.getEnemy().position.x - game.getEnemy().width + 5.0F));
            }
        } else {
            if( cooldown == 0 ) {
                cooldown = 4;
                game.getPlayer().setComboType(random.nextInt(1) + 1);
            }
            actionQueue.clear();
            actionQueue.add(5);
            startCombo();
        }
    }

    /**
     * During the first 0.2 of a running actionTimer the player holds still, and a type-3 combo
     * becomes type 2.
     */
    private void updateMoveRight() {
        if( game.getPlayer().position.x >= targetX ) {
            targetX = 0.0F;
            enterReadyState();
        }
        if( actionTimer.elapsed() == 0.0F || !(actionTimer.elapsed() <= 0.2) ) {
            moveSpeed = 20.0F;
            game.getPlayer().animId = 2;
        } else if( game.getPlayer().getComboType() == 3 ) {
            game.getPlayer().setComboType(2);
        }
    }

    /**
     * Restores the default facing before returning to ready.
     */
    private void updateIdle() {
        game.getPlayer().setAnimState(0);
        game.getPlayer().facing = game.getPlayer().defaultFacing;
        enterReadyState();
    }

    /**
     * When engaged, this only approaches or combos if moveToTarget is set, and does nothing
     * otherwise. The choice is rerolled only when cooldown is 0.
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
                retreatLeft(game.getPlayer().position.x - (game.getEnemy().position.x + game.getEnemy().width + 5.0F));
                break;
            case 1:
                actionQueue.add(4);
                retreatRight(150.0F);
                break;
            case 2:
                if( cooldown == 0 ) {
                    cooldown = random.nextInt(3) + 1;
                    game.getPlayer().setComboType(random.nextInt(2) + 1);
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
                game.triggerEvent();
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
     * Priority order: the enemy's blast in range, then a near enemy (combo), then the random
     * choice. If the enemy is attacking in 8 or 9 facing the player, a beam, a dash or a block
     * follows. A player with canTransform and no stun always takes choice 4.
     */
    private void chooseHardAction(SecureRandom random) {
        choice = !game.extraMovesUnlocked ? random.nextInt(5) : random.nextInt(6);
        if( game.getPlayer().canTransform && !game.getPlayer().stunned ) {
            choice = 4;
        }
        if( game.getEnemy().getAnimState() == 7 && game.inRange(game.getEnemy().attackRange, game.getEnemy(), game.getPlayer()) ) {
            if( !game.getPlayer().guarding ) {
                // Facing -1 dashes through state 14 when at least 64 of room remains to the right.
                // Facing 1 dashes through state 15 when there is room to the left. With too little
                // room it tries the beam instead.
                if( game.getPlayer().facing == -1 ) {
                    if( !(GameState.RIGHT_LIMIT - (game.getPlayer().position.x + game.getPlayer().bounds.width / 2.0F) < 64.0F) ) {
                        actionQueue.add(14);
                        tryLightAttack();
                        return;
                    }
                    actionQueue.add(13);
                    tryBeamAttack();
                    return;
                }
                if( game.getPlayer().position.x - game.getPlayer().bounds.width / 2.0F - GameState.LEFT_LIMIT < 64.0F ) {
                    actionQueue.add(13);
                    tryBeamAttack();
                    return;
                }
                actionQueue.add(15);
                tryHeavyAttack();
                return;
            }
        } else {
            if( game.getEnemy().getAnimState() != 8 && game.getEnemy().getAnimState() != 9 || game.getEnemy().facing == game.getPlayer().facing ) {
                if( game.isNear(15.0F) ) {
                    if( game.getPlayer().getComboStep() == 1 ) {
                        game.getPlayer().setComboType(random.nextInt(2) + 1);
                    }
                    if( game.getEnemy().getAnimState() == 6 && game.getEnemy().getAnimState() == 5 ) {
                        return;
                    }
                    actionQueue.add(5);
                    startCombo();
                    return;
                }
                switch( choice ) {
                    case 0:
                        if( game.getPlayer().score < 114 ) {
                            actionQueue.add(7);
                            // Charges by 10 up to 123 - score, capped at 114. Example: score 100
                            // picks 10..23, and the target is capped at 114.
                            startCharging(random.nextInt(114 - game.getPlayer().score) + 10);
                        }
                        return;
                    case 1:
                        if( game.getPlayer().position.x - game.getEnemy().position.x > 1.0F ) {
                            actionQueue.add(3);
                            retreatLeft(game.getPlayer().position.x - (game.getEnemy().position.x + game.getEnemy().width + 5.0F));
                            return;
                        }
                        if( game.getPlayer().position.x - game.getEnemy().position.x < -1.0F ) {
                            actionQueue.add(4);
                            retreatRight(game.getPlayer().position.x + (game.getEnemy().position.x - game.getEnemy().width + 5.0F));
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
                        if( !game.getPlayer().stunned ) {
                            chargeForTransform();
                        }
                        return;
                    case 5:
                        game.triggerEvent();
                        return;
                    default:
                        return;
                }
            }
            if( game.getPlayer().coins >= 1 ) {
                // The beam is saved until the enemy's hitCounter reaches at least chargeLevel - 1.
                if( game.getEnemy().hitCounter < game.getEnemy().chargeLevel - 1 ) {
                    return;
                }
                actionQueue.add(13);
                tryBeamAttack();
                return;
            }
            if( game.getEnemy().blast == null ) {
                if( !game.inRange(game.getEnemy().attackRange, game.getEnemy(), game.getPlayer()) ) {
                    return;
                }
                if( game.getPlayer().facing == -1 ) {
                    if( !(GameState.RIGHT_LIMIT - (game.getPlayer().position.x + game.getPlayer().bounds.width / 2.0F) < 64.0F) && game.getPlayer().score >= 10 ) {
                        actionQueue.add(14);
                        tryLightAttack();
                        return;
                    }
                } else if( !(game.getPlayer().position.x - game.getPlayer().bounds.width / 2.0F - GameState.LEFT_LIMIT < 64.0F) && game.getPlayer().score >= 10 ) {
                    actionQueue.add(15);
                    tryHeavyAttack();
                    return;
                }
            }
        }
        // Reached when no earlier branch returned, for example while guarding against an in-range
        // blast.
        actionQueue.add(8);
        tryBlockAttack();
    }

    /**
     * The normal choice is 2..6, or 2..7 with extra moves. An attacking enemy (7, 8 or 9) forces 0
     * (beam) or 1 (block). canTransform without stun forces 6.
     */
    private void chooseNormalAction(SecureRandom random) {
        if( cooldown == 0 ) {
            choice = (!game.extraMovesUnlocked ? random.nextInt(5) : random.nextInt(6)) + 2;
        }
        if( game.getEnemy().getAnimState() == 7 || game.getEnemy().getAnimState() == 8 || game.getEnemy().getAnimState() == 9 ) {
            choice = random.nextInt(2);
        }
        if( game.getPlayer().canTransform && !game.getPlayer().stunned ) {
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
                if( !game.getPlayer().stunned ) {
                    chargeForTransform();
                }
                break;
            case 7:
                game.triggerEvent();
                break;
            default:
                break;
        }
    }

    /**
     * Used in game mode 2. Choices come from attackPool, so which actions appear depends on what
     * has been added to it. A value outside 0..8 does nothing and leaves the queue empty, so the
     * next frame picks again.
     */
    private void chooseFromPool(SecureRandom random) {
        if( cooldown == 0 ) {
            ArrayList<Integer> pool = attackPool;
            choice = pool.get(random.nextInt(pool.size())).intValue();
        }
        switch( choice ) {
            case 0:
                actionQueue.add(3);
                retreatLeft(game.getPlayer().position.x - (game.getEnemy().position.x + game.getEnemy().width + 5.0F));
                break;
            case 1:
                actionQueue.add(4);
                retreatRight(150.0F);
                break;
            case 2:
                if( cooldown == 0 ) {
                    // Without comboUnlocked the combo is always type 3 with a cooldown of 1 or 2.
                    if( game.comboUnlocked ) {
                        cooldown = random.nextInt(3) + 1;
                        game.getPlayer().setComboType(random.nextInt(2) + 1);
                    } else {
                        cooldown = random.nextInt(2) + 1;
                        game.getPlayer().setComboType(3);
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
     * While pendingAction is set, a combo request just returns to ready.
     */
    private void startCombo() {
        if( pendingAction ) {
            enterReadyState();
        } else {
            if( game.getPlayer().hitCounter != 0 ) {
                game.getPlayer().hitCounter = 0;
            }
            game.getPlayer().subState = 1;
            advanceCombo();
            state = 5;
        }
    }

    /**
     * The target is capped at 114. Example: score 90 plus 40 gives 114, not 130.
     */
    private void startCharging(float amount) {
        state = 7;
        targetLevel = game.getPlayer().score + amount;
        if( targetLevel > 114.0F ) {
            targetLevel = 114.0F;
        }
    }

    /**
     * resetState runs first so the dash starts from a clean action. lockedX is the start point for
     * the distance limit in updateDashLeft.
     */
    public void beginDashLeft() {
        resetState();
        actionQueue.add(16);
        state = 16;
        lockedX = game.getPlayer().position.x;
        game.sounds.playDash();
    }

    public void beginDashRight() {
        resetState();
        actionQueue.add(17);
        state = 17;
        lockedX = game.getPlayer().position.x;
        game.sounds.playDash();
    }

    /**
     * Unlike resetStage, this keeps comboStep and chargeLevel, and opens a new actionTimer window.
     */
    public void cancelCombo() {
        if( game.getEnemy().underAttack ) {
            game.getEnemy().underAttack = false;
        }
        game.getPlayer().attackRange = 15.0F;
        game.getPlayer().interrupted = false;
        actionTimer.start();
        pendingAction = false;
        game.getPlayer().subState = 0;
    }

    /**
     * Clears all beam and charge state, including hitCount, so the next beam gets its final hit
     * again.
     */
    public void resetStage() {
        if( game.getEnemy().underAttack ) {
            game.getEnemy().underAttack = false;
        }
        game.getPlayer().attackRange = 15.0F;
        game.getPlayer().chargeLevel = 0;
        game.getPlayer().interrupted = false;
        game.getPlayer().setComboStep(0);
        hitCount = 0;
        game.getPlayer().subState = 0;
        game.getPlayer().blastX = 0.0F;
        game.getPlayer().blastY = 0.0F;
        game.setCharging(false);
    }

    // Advances timers, picks the next action and updates the controlled player
    public void update(float delta) {
        if( actionTimer.isRunning() ) {
            actionTimer.update(delta);
            if( actionTimer.elapsed() >= 0.6 ) {
                actionTimer.stop();
                pendingAction = false;
            }
        }
        if( game.getPlayer().effectTimer.isRunning() ) {
            game.getPlayer().effectTimer.update(delta);
        }
        if( chargeTimer.isRunning() ) {
            chargeTimer.update(delta);
        }
        // While stunned, transform progress drains. When it hits 0 at anim state 0, the charge
        // move runs once more and canTransform is cleared.
        if( game.getPlayer().stunned ) {
            game.getPlayer().drainTransform(1, delta);
            if( game.getPlayer().transformProgress == 0 && game.getPlayer().getAnimState() == 0 ) {
                actionQueue.clear();
                actionQueue.add(12);
                startChargeMove();
                hasQueuedRetreat = false;
                game.getPlayer().canTransform = false;
            }
        }
        if( cooldownTimer.isRunning() ) {
            cooldownTimer.update(delta);
            // The block ends after cooldownLimit (0, 1 or 2) unless the player is still under
            // attack.
            if( !game.getPlayer().underAttack && cooldownTimer.elapsed() >= cooldownLimit ) {
                cooldownTimer.stop();
                enterReadyState();
            }
        }
        // On difficulty 2 this runs every frame while the player is under attack. It replaces
        // whatever was queued with a block attempt.
        if( game.getDifficulty() == 2 && game.getPlayer().underAttack ) {
            actionQueue.clear();
            actionQueue.add(8);
            tryBlockAttack();
        }
        if( game.getPlayer().getAnimState() == 14 ) {
            updateHitRecovery();
        } else if( game.getPlayer().getAnimState() == 5 ) {
            game.getPlayer().updateKnockback(delta);
            game.getPlayer().checkKnockbackEnd();
            if( game.getPlayer().getAnimState() == 6 ) {
                game.sounds.playLanding();
                game.spawns.add(new LandingDust(game.getPlayer()));
            }
        } else if( game.getPlayer().getAnimState() == 6 ) {
            if( game.getDifficulty() == 0 ) {
                game.getPlayer().setRecoveryTime(3.0F);
            } else {
                game.getPlayer().setRecoveryTime(1.0F);
            }
            game.getPlayer().setAnimState(14);
        } else if( game.getPlayer().getAnimState() == 3 ) {
            reactToHurt();
        } else if( game.getPlayer().getAnimState() == 10 ) {
            updateCounterState();
        } else if( game.getPlayer().getAnimState() != 13 ) {
            // An empty queue means no action is in progress, so a new one is chosen. Otherwise the
            // current state handler runs.
            if( actionQueue.size() == 0 ) {
                if( Settings.gameMode != 2 ) {
                    if( game.getDifficulty() == 0 ) {
                        chooseEasyAction(random);
                    } else if( game.getDifficulty() == 2 ) {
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
        if( hasSpawned ) {
            updateProjectiles(delta);
        } else {
            clearProjectiles();
        }
        game.getPlayer().update(delta);
        game.getPlayer().updateAnimation(delta);
    }

    public void resetStageOnDeath() {
        if( game.getEnemy().underAttack ) {
            game.getEnemy().underAttack = false;
        }
        game.getPlayer().attackRange = 15.0F;
        game.getPlayer().chargeLevel = 0;
        game.getPlayer().interrupted = false;
        game.getPlayer().setComboStep(0);
        hitCount = 0;
        game.getPlayer().subState = 0;
        game.getPlayer().blastX = 0.0F;
        game.getPlayer().blastY = 0.0F;
        game.setCharging(false);
    }
}
