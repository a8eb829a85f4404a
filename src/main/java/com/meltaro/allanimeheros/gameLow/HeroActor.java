/*
 * HeroActor is a positioned frame that holds a hero's health, energy, animation counters and
 * movement state, all advanced by per-frame calls that pass a time step or amount. moveBy moves
 * the frame, clamps x to one of two ranges and drives the shake and flash timers. Incoming hits go
 * through hitBy, which uses walkFrame up first and passes any rest to applyGroundDamage.
 * updateSlide pushes the hero left and steps the height offset, and updateActionState reads that
 * progress to choose actionId. The touch handlers set the ready flag and mode and start the timer.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.InputListener;
import engine.PivotedFrame;
import engine.Playable;
import engine.math.TouchPoint;
import engine.graphics.Timer;
import com.meltaro.allanimeheros.gameLow.sprites.FrameTimer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroTextures;

public class HeroActor extends PivotedFrame {

    public float width;
    public float height;
    /**
     * health only falls, through applyGroundDamage; maxHealth is the value heal raises and
     * takeDamage lowers, kept within 0 to 114.
     */
    int health;
    int maxHealth;
    public boolean grounded;


    int frameIndex;
    /**
     * hitBy spends walkFrame before any damage gets through; at 72 or more, advanceFrame only
     * marks the animation finished.
     */
    int walkFrame;
    int stepCounter, animTimer;
    public int animState;
    int state;
    public int hitCount;
    public int pushStrength;
    public int shield = 0;
    /**
     * applyGroundDamage adds to this and updateShake takes it down by 2 per shake step.
     */
    int shakeHeld = 0;
    /**
     * startFlash sets this to 50, and updateFlashTimer removes 4 per 0.01 of accumulated step
     * until it drops below zero.
     */
    int flashCount2 = 0;
    boolean flashing = false;
    public int sampleCounter = 0;
    int attackCount = 0;
    int damageEvents = 0;
    int debugCounter = 0;
    int jumpCount = 0;
    int comboCounter = 0;
    int healCount = 0;
    int skillCount = 0;
    int dodgeCount = 0;
    int flashCount = 0;
    int pushCount = 0;
    int dashCount = 0;
    int chargeCount = 0;
    int blockCount = 0;
    int healDone = 0;
    int skillDone = 0;
    int energy;
    public int actionId;
    float heightOffset = 0;
    boolean recovering = false;
    float fallSpeed = 0.0f;

    public float offsetX, offsetY;
    public float hitboxWidth, hitboxHeight;
    private int blinkMode;
    public HeroTextures idleAnim,runAnim;
    public HeroTextures attackAnim;
    public Playable attachedObject;
    public Timer timer = new Timer();
    /**
     * tickCooldown lowers this by one per 0.02 of accumulated time and never takes it below zero.
     */
    int shakeCount = 12;
    public float jumpHeight = 15.0f;
    public int comboCount = 0;
    float frameCounter = 0.0f, colorCounter = 0.0f;
    public float distanceTravelled = 0.0f;
    public float speedX = 0f;
    float frameTimer = 0.0f;
    float idleTimer = 0;

    float shakeTimer = 0;
    float shakeCooldown = 0;
    float shakeThreshold = 0f;
    float fadeTimer = 0.0f;
    /**
     * updateSlide raises this by 10 per step until it reaches 100; updateActionState treats values
     * above 60 as charged and resets it to 0.
     */
    float chargeLevel = 0.0f;

    boolean animFinished = true;
    int mode = 1;
    int subMode = 3;
    public int animIndex = 0;
    public PhasedSprite targetBody=null;

    public FrameTimer itemBag = null;

    public boolean dodging = false;

    /**
     * Starts health at 228, while the other constructor takes it as an argument; both set state 0,
     * which moveBy needs in order to move.
     */
    public HeroActor(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.width = width;
        this.height = height;
        this.health = 228;
        this.maxHealth = 114;
        this.frameIndex = 4;
        this.walkFrame = 72;
        this.energy = 0;
        setState(0);
        this.actionId = 0;
    }

    public HeroActor(float x, float y, float width, float height, int health) {
        super(x, y, width, height);
        this.width = width;
        this.height = height;
        this.health = health;
        this.maxHealth = 114;
        this.frameIndex = 4;
        this.walkFrame = 72;
        this.energy = 0;
        setState(0);
        this.actionId = 0;
    }

    // Raises the player by 5 per step up to an offset of 30, then lowers it by 10 per step back to 0
    private void adjustHeightOffset() {
        // Trace from 0: five rising calls give 5, 10, 15, 20, 25 and a sixth gives 30. The next
        // call sees 30, sets recovering and drops to 20, then 10, then 0. The call after that
        // finds 0 and clears recovering without moving, so the call after it starts rising again.
        // The equality checks rely on these exact steps of 5 and 10.
        float localOffset = heightOffset;

        if (localOffset == 30 || recovering) {
            recovering = true;

            if (localOffset == 0) {
                recovering = false;
                return;
            }

            position.y -= 10;

            localOffset -= 10;

        } else {
            position.y += 5;

            localOffset += 5;

        }

        heightOffset = localOffset;

    }

    /**
     * While charged or recovering, a nonzero offset gives 16 and arms blinkMode. The first call
     * with the offset back at 0 then gives 17, sets anim state 6 and clears the charge, so later
     * calls give 15. If the offset is 0 and blinkMode is not armed, actionId is left unchanged.
     */
    public void updateActionState() {
        if (chargeLevel > 60 || recovering) {
            if (heightOffset == 0) {
                if (blinkMode == 1) {
                    actionId = 17;
                    setAnimState(6);
                    blinkMode = 0;
                    chargeLevel = 0;
                }
            } else {
                blinkMode = 1;
                actionId = 16;
            }
        } else {
            actionId = 15;
        }
    }

    public void setAnimState(int animState) {
        this.animState = animState;
    }

    public void setFallSpeed(float slideCheck) {
        this.fallSpeed = slideCheck;
    }

    public void tickCooldown(float dt) {
        // drainEnergy also accumulates into and resets frameCounter, so the two methods share one
        // timer.
        frameCounter += dt;

        if (frameCounter >= 0.02) {
            frameCounter = 0;
            if (--shakeCount <= 0) {
                shakeCount = 0;
            }
        }
    }

    /**
     * Movement happens only in state 0. pivot.x is dt times 10, so with dt 0.016 and moveSpeed 2,
     * x gains 0.32. distanceTravelled grows in every state.
     */
    public void moveBy(float moveSpeed, float dt) {
        speedX = moveSpeed;

        if (getState() == 0) {
            pivot.set(dt / 10 * 100, 0);
            position.add(pivot.x * moveSpeed, 0);

            TouchPoint lowerLeft = bounds.lowerLeft;
            lowerLeft.set(position);
            lowerLeft.sub(bounds.width / 2, bounds.height / 2);

            int s = animState;
            TouchPoint pos;
            // In anim states 1, 15 and 5, x is held between the camera's left edge and GameActor.maxX,
            // each inset by half the width.
            if (s == 1 || s == 15 || s == 5) {
                pos = position;
                if (pos.x < (GameActor.cameraX + (width / 2)))
                    pos.x = (GameActor.cameraX + (width / 2));
                if (pos.x > (GameActor.maxX - (width / 2)))
                    pos.x = (GameActor.maxX - (width / 2));

            }else {
                pos = position;
                if (pos.x < (GameActor.minX + (width / 2)))
                    pos.x = (GameActor.minX + (width / 2));
                if (pos.x > (GameActor.stageMaxX - (width / 2)))
                    pos.x = (GameActor.stageMaxX - (width / 2));
            }

            // Both timers take moveSpeed as their time step, so shake and flash advance only in
            // step with movement.
            updateShake(moveSpeed);
            updateFlashTimer(moveSpeed);
        }
        distanceTravelled += moveSpeed;
    }

    public void advanceFrame(float dt) {
        if (walkFrame >= 72) {
            animFinished = true;
            return;
        }

        int s = actionId;
        // Action ids 9 and 10 hold the walk frame where it is.
        if (s == 9 || s == 10) return;

        advanceWalkFrame(dt);
    }

    public void updateIdle(float dt) {
        // frameIndex climbs back toward 4, one step per idle stretch longer than 15.
        if (frameIndex < 4) {
            advanceIdleFrame(dt);
        }
    }


    public void updateFlashTimer(float dt) {
        if (flashing) {
            fadeTimer += dt;

            if (fadeTimer >= 0.01) {

                flashCount2 -= 4;

                if (flashCount2 < 0) {
                    flashCount2 = 0;
                    flashing = false;
                }

                fadeTimer = 0;
            }
        }
    }

    public void updateShake(float dt) {
        // Once the 0.6 cooldown runs out, each time shakeTimer passes the threshold, shakeHeld
        // drops by 2 and the threshold halves (0.08, 0.04, 0.02), so the steps come faster.
        if (shakeHeld > 0) {
            shakeCooldown -= dt;
            if (shakeCooldown <= 0) {
                shakeTimer += dt;

                if (shakeTimer > shakeThreshold) {
                    if (shakeHeld > 0) {
                        shakeHeld -= 2;

                    }

                    shakeThreshold /= 2;
                    shakeTimer = 0;
                }
            }
        }
    }

    public int getMode() {
        return mode;
    }

    public int getSubMode() {
        return subMode;
    }

    public int getState() {
        return state;
    }

    public int getAnimState(){return animState;}

    public float getFallSpeed() {
        return fallSpeed;
    }

    public boolean ready = false;

    /**
     * healCount counts every call; healDone counts only while tracking is on.
     */
    public void heal(int amount) {
        healCount++;
        if(tracking){
            healDone++;
        }
        maxHealth += amount;
        if (maxHealth >= 114) {
            maxHealth = 114;
        }
    }

    public void advanceWalkFrame(float dt) {
        frameTimer += dt;
        int next;
        // Adds one frame for each accumulated stretch over 1; from 18 on, the animation counts as
        // finished.
        if (frameTimer > 1) {
            next = ++walkFrame;
            frameTimer = 0;

            if (next >= 18) {
                animFinished = true;
            }
        }
    }

    public void advanceIdleFrame(float dt) {
        idleTimer += dt;

        if (idleTimer > 15) {
            frameIndex++;
            idleTimer = 0;
        }
    }


    /**
     * Energy is capped at 83 here; drainEnergy takes fx away every 0.2 of accumulated time and
     * floors it at 0.
     */
    public void gainEnergy(int amount) {
        energy += amount;
        if (energy >= 83) {
            energy = 83;
        }
    }
    public void startFlash() {
        flashCount++;
        flashing = true;
        flashCount2 = 50;
    }

    public int phase;



    /**
     * In phase 0, this sets ready and mode 1, starts the timer if it is idle, and stores dt as
     * inputDelay. When phase equals inactive, the mode becomes pointerId and ready is cleared. Any
     * other phase does nothing.
     */
    public void onTouchStart(int pointerId, float dt, int inactive) {
        int s = phase;
        if (s == 0) {
            ready = true;
            setMode(1);
            if(!timer.isRunning()) {
                timer.start();
            }
            inputDelay=dt;
        }else if(s == inactive) {
            setMode(pointerId);
            ready = false;
        }
    }

    /**
     * Works like onTouchStart but leaves the mode unchanged.
     */
    public void onTouchEnd(float dt,int inactive) {
        int s = phase;
        if ( s == 0) {
            ready = true;
            if(!timer.isRunning()) {
                timer.start();
            }
            inputDelay=dt;
        }else if(s == inactive) {
            ready = false;
        }
    }

    public void takeDamage(int amount) {
        maxHealth -= amount;
        if (maxHealth <= 0) {
            maxHealth = 0;
        }
    }

    public void hitBy(int hits) {
        skillCount++;
        if(tracking) {
            skillDone++;
        }
        // Example: with walkFrame 72, 80 hits send 8 to applyGroundDamage, set walkFrame to 0 and
        // switch to anim state 3. 30 hits would only lower walkFrame to 42.
        int current = walkFrame;
        int result;
        if(hits >= current){
            result  = hits - current;
            applyGroundDamage(result);
            walkFrame = 0;
            animFinished = false;
            setAnimState(3);
        }else{
            walkFrame = current - hits;
        }
    }

    public void applyGroundDamage(int amount) {
        shakeHeld += amount;
        shakeCooldown=0.6f;
        shakeThreshold=0.08f;
        int currentHealth = health;

        // Shake is capped at the remaining health, so a killing blow shakes no more than the
        // health that was left.
        if (amount >= currentHealth) {
            shakeHeld = currentHealth;
        }
        health = currentHealth - amount;

        if (health <= 0) {
            health = 0;
            // State 1 stops moveBy from moving the hero.
            setState(1);
        }
        // Happens once: the first time health is at or below 90, this sets triggered and restores
        // maxHealth to 114.
        if(firstHit) {
            if (health <= 90) {
                triggered = true;
                firstHit=false;
                maxHealth = 114;
            }
        }
    }


    public void reduceHeight(int hits) {
        frameIndex -= hits;
        damageEvents++;
        if(tracking) {
            pushCount ++;
        }
        // Resetting idleTimer makes the next idle frame wait a full 15 again.
        idleTimer=0;
        if (frameIndex <= 0) {
            frameIndex = 0;
        }
    }

    public void drainEnergy(int fx, float dt) {
        frameCounter+=dt;
        if (frameCounter >= 0.2) {
            frameCounter = 0;
            energy -= fx;
            if (energy <= 0) {
                energy = 0;
            }
        }
    }

    public void updateSlide(float dt) {
        frameTimer += dt;
        // frameTimer is shared with advanceWalkFrame.
        if (frameTimer >= 0.1) {
            // Starting from 0, ten steps reach exactly 100, after which the slide stops until
            // updateActionState resets chargeLevel. Each step moves x left by pushStrength times
            // 10 and steps the height offset.
            if (chargeLevel != 100) {
                position.x -= (pushStrength * 10);
                adjustHeightOffset();
                chargeLevel +=10;
                TouchPoint lowerLeft = bounds.lowerLeft;
                lowerLeft.set(position);
                lowerLeft.sub(bounds.width / 2, bounds.height / 2);
                frameTimer = 0;
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSubMode(int subMode) {
        this.subMode = subMode;
    }


    public void setState(int state) {
        this.state = state;
    }

    public boolean alive;
    boolean enabled = true;
    public boolean canSense;
    public boolean canAttack = false;
    public boolean boosted = false;
    public boolean tracking = false;
    public boolean triggered = false;
    public boolean firstHit = true;

    public boolean paused = false;

    public int score = 0;
    public float dashTimer = 0f;
    public float knockbackX = 0f;
    public float knockbackY = 0f;
    public boolean blocking = false;
    public boolean jumping = false;
    public boolean falling = false;
    public boolean rolling = false;
    public boolean stunned = false;
    public boolean hurt = false;
    public boolean sliding = false;
    public boolean facingRight = true;
    public boolean waitingInput = false;
    public boolean attacking = false;
    public boolean visible = true;
    /**
     * Both touch handlers overwrite this with the dt passed to them in phase 0.
     */
    public float  inputDelay = 0.1f;
    public boolean invulnerable = false;
    public boolean active = false;
    public int lastAction = 0;
    public boolean locked = false;
    public float hoverOffset = 0f;
    public boolean recoveryPending = false;
    public InputListener renderer;
    public int introHealth, introEnergy, introTeleports;
    public float introTimer, introTeleportTimer;
    public boolean walkingIn = true, showIdleIntro, effectInFront;
}
