/*
 * Resolves one attacker's strike on one target in four variants that differ in how contact is
 * tested and what damage and effects follow. Each first checks reach, either through game.isInside
 * with jumpHeight or the near range, or by overlapping a hitbox with the target's bounds. It then
 * ignores targets in animation states 5, 6 or 10 or with actionId 17. A state 2 target takes a
 * branch that calls gameListener.onClose and spawns a SideSpawnAgent, state 12 is left alone, and
 * any other target is notified and put into state 13; effects spawn only when vfxEnabled is set.
 */
package com.meltaro.allanimeheros.gameLow;

import android.util.Log;

import engine.math.Bounds;
import engine.math.OverlapTester;

import java.util.Random;

public class HitResolver {
    GameActor game;

    public HitResolver(GameActor engine) {
        this.game = engine;
    }

    /**
     * Mode 3 or below gives 5, otherwise 10, doubled when tracking: mode 4 while tracking gives
     * 20.
     */
    private int knockbackFor(HeroActor attacker) {
        int mode = attacker.getMode();
        boolean tracking = attacker.tracking;
        if (mode <= 3) {
            return tracking ? 10 : 5;
        }
        return tracking ? 20 : 10;
    }

    /**
     * Mode 6 deals nothing; otherwise an active attacker gives 40 and an inactive one 60, raised
     * by tracking to 50 and 75.
     */
    private int stunFor(HeroActor attacker) {
        if (attacker.getMode() == 6) {
            return 0;
        }
        boolean active = attacker.active;
        boolean tracking = attacker.tracking;
        if (active) {
            return tracking ? 50 : 40;
        }
        return tracking ? 75 : 60;
    }

    /**
     * A jumpHeight of exactly 0 falls back to a range of 480.
     */
    public float getNearRange(HeroActor attacker) {
        float configured = attacker.jumpHeight;
        return configured == 0.0f ? 480.0f : configured;
    }

    public void applyHit(HeroActor attacker, HeroActor target) {
        if (!game.isInside(attacker.jumpHeight, attacker, target)) {
            return;
        }
        if (target.getAnimState() == 5
                || target.getAnimState() == 6
                || target.getAnimState() == 10
                || target.actionId == 17) {
            return;
        }
        // The attacker is locked and set to mode 1 before the state 2 and 12 checks, so this
        // happens even for a target in state 12.
        attacker.locked = true;
        attacker.mode = 1;
        // This variant deals no damage: a target in state 2 is only paused.
        if (target.getAnimState() == 2) {
            target.paused = true;
            game.gameListener.onClose();
            if (GameSettings.vfxEnabled) {
                game.children.add(new SideSpawnAgent(new Random(), target, attacker));
            }
            return;
        }
        if (target.getAnimState() == 12) {
            return;
        }
        game.gameListener.onEnter();
        if (GameSettings.vfxEnabled) {
            game.children.add(new WanderingSprite(new Random(), target, attacker, 2));
        }
        // A prior state of 7, 8 or 9 is stored as lastAction 1, 2 or 3 before state 13 overwrites
        // it.
        if (target.getAnimState() == 7) {
            target.lastAction = 1;
        } else if (target.getAnimState() == 8) {
            target.lastAction = 2;
        } else if (target.getAnimState() == 9) {
            target.lastAction = 3;
        }
        target.setAnimState(13);
    }

    public void applyKnockbackHit(HeroActor attacker, HeroActor target) {
        // Out-of-reach and ignored targets clear the attacker's flash counter; the state 12 exit
        // below does not.
        if (!game.isInside(attacker.jumpHeight, attacker, target)) {
            attacker.flashCount = 0;
            return;
        }
        if (target.getAnimState() == 5
                || target.getAnimState() == 6
                || target.getAnimState() == 10
                || target.actionId == 17) {
            attacker.flashCount = 0;
            return;
        }
        if (target.getAnimState() == 2) {
            // An attacker waiting for input pauses the target instead of dealing knockback damage
            // and becoming invulnerable.
            if (!attacker.waitingInput) {
                target.hitBy(knockbackFor(attacker));
                attacker.invulnerable = true;
            } else {
                target.paused = true;
            }
            game.gameListener.onClose();
            attacker.flashCount = 0;
            target.flashCount = 0;
            if (GameSettings.vfxEnabled) {
                game.children.add(new SideSpawnAgent(new Random(), target, attacker));
            }
            return;
        }
        if (target.getAnimState() == 12) {
            return;
        }
        if (!attacker.waitingInput) {
            target.applyGroundDamage(knockbackFor(attacker));
            attacker.invulnerable = true;
        }
        // Facing picks the listener callback and the effect variant: 2 with onEnter and 3 with
        // onRelease.
        if (attacker.facingRight) {
            game.gameListener.onEnter();
            if (GameSettings.vfxEnabled) {
                game.children.add(new WanderingSprite(new Random(), target, attacker, 2));
            }
        } else {
            game.gameListener.onRelease();
            if (GameSettings.vfxEnabled) {
                game.children.add(new WanderingSprite(new Random(), target, attacker, 3));
            }
        }
        attacker.startFlash();
        target.flashCount = 0;
        if (target.getAnimState() == 7) {
            target.lastAction = 1;
        } else if (target.getAnimState() == 8) {
            target.lastAction = 2;
        } else if (target.getAnimState() == 9) {
            target.lastAction = 3;
        }
        target.setAnimState(13);
    }

    public void applyHitInBox(Bounds hitbox, HeroActor attacker, HeroActor target) {
        // Contact here is a plain overlap of the given hitbox with the target's bounds, not a
        // distance check.
        if (!OverlapTester.overlaps(hitbox, target.bounds)) {
            attacker.flashCount = 0;
            return;
        }
        if (target.getAnimState() == 5
                || target.getAnimState() == 6
                || target.getAnimState() == 10
                || target.actionId == 17) {
            attacker.flashCount = 0;
            return;
        }
        if (target.getAnimState() == 2) {
            // State 2 always pauses the target after the stun damage; invulnerability is granted
            // only when the attacker is not waiting for input.
            target.hitBy(stunFor(attacker));
            game.gameListener.onClose();
            attacker.flashCount = 0;
            target.flashCount = 0;
            if (!attacker.waitingInput) {
                attacker.invulnerable = true;
            }
            target.paused = true;
            if (GameSettings.vfxEnabled) {
                game.children.add(new SideSpawnAgent(new Random(), target, attacker));
            }
            return;
        }
        if (target.getAnimState() == 12) {
            return;
        }
        // Unlike the knockback variant, ground damage is applied whether or not the attacker waits
        // for input; only the invulnerability depends on it.
        target.applyGroundDamage(stunFor(attacker));
        game.gameListener.onEnter();
        attacker.startFlash();
        target.flashCount = 0;
        if (!attacker.waitingInput) {
            attacker.invulnerable = true;
        }
        target.setAnimState(13);
        if (GameSettings.vfxEnabled) {
            game.children.add(new WanderingSprite(new Random(), target, attacker, 6));
        }
        // Only this variant calls game.toggle(true) after a landed ground hit.
        game.toggle(true);
        Log.i("TAGi", "player2_2.setState(HeroActor.STATE_RECEIVING_HIT); called");
    }

    public void applyHitInRange(HeroActor attacker, HeroActor target) {
        // Reach comes from getNearRange, so a zero jumpHeight still reaches 480 units.
        if (!game.isInside(getNearRange(attacker), attacker, target)) {
            attacker.flashCount = 0;
            return;
        }
        if (target.getAnimState() == 5
                || target.getAnimState() == 6
                || target.getAnimState() == 10
                || target.actionId == 17) {
            attacker.flashCount = 0;
            return;
        }
        Log.i("TAG4", "maxNearEnemy(receivingHitPlayer) = " + getNearRange(attacker));
        if (target.getAnimState() == 2) {
            target.hitBy(stunFor(attacker));
            game.gameListener.onClose();
            attacker.flashCount = 0;
            target.flashCount = 0;
            // Here, waiting for input swaps invulnerability for pausing the target, while damage
            // is dealt either way.
            if (!attacker.waitingInput) {
                attacker.invulnerable = true;
            } else {
                target.paused = true;
            }
            if (GameSettings.vfxEnabled) {
                game.children.add(new SideSpawnAgent(new Random(), target, attacker));
            }
            return;
        }
        if (target.getAnimState() == 12) {
            return;
        }
        attacker.startFlash();
        target.flashCount = 0;
        target.applyGroundDamage(stunFor(attacker));
        if (attacker.facingRight) {
            game.gameListener.onEnter();
            if (GameSettings.vfxEnabled) {
                game.children.add(new WanderingSprite(new Random(), target, attacker, 7));
            }
        } else {
            game.gameListener.onRelease();
            if (GameSettings.vfxEnabled) {
                game.children.add(new WanderingSprite(new Random(), target, attacker, 3));
            }
        }
        if (!attacker.waitingInput) {
            attacker.invulnerable = true;
        }
        target.setAnimState(13);
        Log.i("TAGi", "player2_2.setState(HeroActor.STATE_RECEIVING_HIT); called");
    }
}
