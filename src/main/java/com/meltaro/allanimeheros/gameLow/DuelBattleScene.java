/*
 * Runs a one-on-one duel between the player fighter (startPos) and an opponent (endPos), both
 * built from one FighterProfile and linked to a FightController, an EnemyAi and a HitResolver that
 * all receive this scene. Each frame, setSpeed stores the time scale and calls updateMovement,
 * which moves the fighters, advances the controller and AI, sets their facing and resolves body
 * overlap and hits. setSpeed then makes renderers hover, updates child actors and may shake the
 * view offset. setLevel flips option flags and keeps the EnemyAi attack pool in step with them,
 * reset and stop save and restore phase and child states, and start turns the final stats into a
 * score.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.math.Bounds;
import engine.math.OverlapTester;
import java.util.ArrayList;
import java.util.Random;

public class DuelBattleScene extends GameActor {
    public DuelBattleScene(FighterProfile body) {
        renderer = body;
        // Only game mode 1 passes the front alpha to the player's HeroActor; the opponent always
        // uses the left-side dimensions.
        if (CharacterSelectScreen2.gameMode == 1) {
            startPos = new HeroActor(body.startX, body.getFrontCenterX(), renderer.getFrontHeight(), renderer.getFrontWidth(), body.getFrontAlpha());
        } else {
            startPos = new HeroActor(body.startX, body.getFrontCenterX(), renderer.getFrontHeight(), renderer.getFrontWidth());
        }
        endPos = new HeroActor(renderer.startY, body.getLeftCenterX(), renderer.getLeftHeight(), renderer.getLeftWidth());
        slotIndex = body.getStageId();
        // hitCount and pushStrength hold facing as +1 or -1, so the player starts facing right and
        // the opponent left; resolveCollision applies hits only while the product of the two
        // hitCounts is -1.
        startPos.hitCount = 1;
        endPos.hitCount = -1;
        startPos.pushStrength = 1;
        endPos.pushStrength = -1;
        // animTimer and stepCounter are loaded with the profile's anchor coordinates for each
        // side.
        startPos.animTimer = body.getFrontAnchorX();
        startPos.stepCounter = body.getFrontAnchorY();
        endPos.animTimer = body.getLeftAnchorX();
        endPos.stepCounter = body.getLeftAnchorY();
        // The three helpers receive this scene, so scene.moveSpeed, scene.attackPool,
        // timer.dashSpeed and touchListener.applyHit below all act on these same two fighters.
        timer = new FightController(this);
        scene = new EnemyAi(this);
        touchListener = new HitResolver(this);
        // Each touch callback passes one fixed entry of GameAssets.sounds to setSoundVolume.
        gameListener = new TouchListener() {
            @Override
            public void onTap() {
                GameAssets.setSoundVolume(GameAssets.sounds[0]);
            }

            @Override
            public void onDrag() {
                GameAssets.setSoundVolume(GameAssets.sounds[5]);
            }

            @Override
            public void onRelease() {
                GameAssets.setSoundVolume(GameAssets.sounds[8]);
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
            public void onFocus() {
                GameAssets.setSoundVolume(GameAssets.sounds[3]);
            }

            @Override
            public void onBlur() {
                GameAssets.setSoundVolume(GameAssets.sounds[2]);
            }

            @Override
            public void onClose() {
                GameAssets.setSoundVolume(GameAssets.sounds[4]);
            }
        };
        // Each stage callback stores a fixed code in frame, which getLayer returns and findIndex
        // returns for the player.
        stageListener = new StageListener() {
            @Override
            public void onBegin() {
                frame = 3;
            }

            @Override
            public void onEnd() {
                frame = 2;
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
            public void onSelect() {
                frame = 1;
            }

            @Override
            public void onCancel() {
                frame = 0;
            }

            @Override
            public void onConfirm() {
                frame = 10;
            }

            @Override
            public void onReset() {
                frame = 6;
            }

            @Override
            public void onUpdate() {
                frame = 7;
            }
        };
    }

    @Override
    public void start() {

        // Score scales with remaining health plus a stage-dependent bonus.
        float progress = startPos.health / 228f * 100f;
        int bonus = 0;
        if (slotIndex == 2) bonus = 150;
        else if (slotIndex == 1) bonus = 50;
        float score = ((startPos.comboCounter * 200) + (startPos.damageEvents * 270) + (startPos.debugCounter * 400) + (startPos.jumpCount * 700) + (delay * 200)) * ((progress + bonus) / 100f + 1);
        startPos.score = (int) score;
        // && binds tighter than ||, so the counter rises in mode 3 always, and in mode 1 only when
        // the opponent's state is 1.
        if ((CharacterSelectScreen2.gameMode == 1 && endPos.state == 1 || CharacterSelectScreen2.gameMode == 3))
            GameSettings.lastPlayedStage++;
        // The cast applies before the division, so this is integer division of the truncated
        // score.
        startPos.dodgeCount = (int) score / 50;
    }


    @Override
    public int getLayer() {
        return frame;
    }

    @Override
    public int findIndex(HeroActor object) {

        // Any actor other than the player, null included, gets phase.
        if (object == startPos) {
            return frame;
        } else {
            return phase;
        }

    }

    @Override
    public int getCount() {
        return slotIndex;
    }

    @Override
    public HeroActor getStart() {
        return startPos;
    }

    @Override
    public HeroActor getEnd() {
        return endPos;
    }

    @Override
    public boolean isWithin(float size) {
        // The signs make the sum the gap between the facing edges in either orientation: player at
        // x 100 and opponent at x 200, both 40 wide and facing each other, give 180 + (-120) = 60,
        // so the result is true once size is at least 60.
        float playerEdge = startPos.pushStrength * (endPos.position.x + endPos.pushStrength * (endPos.width / 2));
        float enemyEdge = endPos.pushStrength * (startPos.position.x + startPos.pushStrength * (startPos.width / 2));
        return playerEdge + enemyEdge <= size;
    }

    @Override
    public boolean crossesSegment(float maxGap, Bounds segment, Bounds collider) {
        // The segment is widened by maxGap on both sides: lowerLeft x 10, width 20 and maxGap 5
        // become x 5, width 30.
        return OverlapTester.overlaps(new Bounds(segment.lowerLeft.x - maxGap, segment.lowerLeft.y, segment.width + (maxGap * 2), segment.height), collider);
    }

    @Override
    public boolean isInside(float sniffDistance, HeroActor scout, HeroActor vision) {
        // The probe box is sniffDistance wide and lies ahead of the scout, starting at its right
        // edge when hitCount is 1 and ending at its left edge when hitCount is -1. It is shifted
        // down by half the scout's height.
        float sniffX = scout.bounds.width;
        if (scout.hitCount == -1) sniffX = -1 * sniffDistance;
        return OverlapTester.overlaps(new Bounds(scout.bounds.lowerLeft.x + sniffX, scout.bounds.lowerLeft.y - (scout.bounds.height / 2), sniffDistance, scout.bounds.height), vision.bounds);
    }

    @Override
    public void reset() {
        // reset saves phase into sampleCounter and each child's targetState into previousState,
        // and stop copies them back. reset must therefore run first, or stop writes back whatever
        // the saved fields held.
        startPos.sampleCounter = startPos.phase;
        endPos.sampleCounter = endPos.phase;
        startPos.animIndex = 4;
        endPos.animIndex = 4;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).previousState = children.get(i).targetState;
            children.get(i).state = 4;
        }
    }

    @Override
    public void stop() {
        startPos.phase = startPos.sampleCounter;
        endPos.phase = endPos.sampleCounter;
        startPos.animIndex = 2;
        endPos.animIndex = 2;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).targetState = children.get(i).previousState;
            children.get(i).state = 2;
        }
    }

    @Override
    public void setEffect(BattleScene gameScene) {
        effects = gameScene;
    }

    @Override
    public void finish() {

    }

    // Toggles the given option, adding or removing its entry in the attack pool.
    @Override
    public void setLevel(int level) {
        // Removal works by the position indexOf finds, so only the first matching entry goes; the
        // flags keep each entry present before it is removed. Values outside 0 to 9 do nothing.
        switch (level) {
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
                return;
            case 1:
                // Cases 1 and 2 share pool entry 2, and the contains checks keep it from being
                // added twice. Case 1 clears expanded and entry 2 whenever either flag is set, and
                // clears animating in every path.
                if (animating || expanded) {
                    scene.attackPool.remove(scene.attackPool.indexOf(2));
                    expanded = false;
                } else {
                    if (!scene.attackPool.contains(2)) {
                        scene.attackPool.add(2);
                    }
                    expanded = true;
                }
                animating = false;
                return;
            case 2:
                // When both flags are set this only clears animating, leaving entry 2 and expanded
                // in place.
                if (expanded && animating) {
                    animating = false;
                } else {
                    if (!scene.attackPool.contains(2)) {
                        scene.attackPool.add(2);
                    }
                    expanded = true;
                    animating = true;
                }
                return;
            case 3:
                if (!animateOut) {
                    animateOut = true;
                    scene.attackPool.add(8);
                } else {
                    animateOut = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(8));
                }
                return;
            case 4:
                // Cases 4 and 9 only flip their flags and leave the pool unchanged.
                if (!inverted) {
                    inverted = true;
                } else {
                    inverted = false;
                }
                return;
            case 5:
                if (!loaded) {
                    loaded = true;
                    scene.attackPool.add(6);
                } else {
                    loaded = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(6));
                }
                return;
            case 6:
                if (!animateIn) {
                    animateIn = true;
                    scene.attackPool.add(3);
                } else {
                    animateIn = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(3));
                }
                return;
            case 7:
                if (!clickable) {
                    clickable = true;
                    scene.attackPool.add(4);
                } else {
                    clickable = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(4));
                }
                return;
            case 8:
                if (!draggable) {
                    draggable = true;
                    scene.attackPool.add(5);
                } else {
                    draggable = false;
                    scene.attackPool.remove(scene.attackPool.indexOf(5));
                }
                return;
            case 9:
                resizable = !resizable;
        }
    }

    @Override
    public void setSpeed(float scale) {
        // alpha is the time scale that every moveBy, scene.update and timer.updateFrame call in
        // updateMovement reads.
        alpha = scale;
        updateMovement();
        // While locked, only the fighter whose animIndex is not 4, while the other's is 4, hovers;
        // when both are 4 or neither is, neither hovers.
        if (locked) {
            if (startPos.animIndex != 4) {
                if (endPos.animIndex == 4) {
                    this.getStart().renderer.hoverEnd(startPos.position.x, startPos.position.y);
                }
            } else {
                if (endPos.animIndex != 4) {
                    this.getEnd().renderer.hoverEnd(endPos.position.x, endPos.position.y);
                }
            }
        } else {
            this.getStart().renderer.hoverEnd(startPos.position.x, startPos.position.y);
            this.getEnd().renderer.hoverEnd(endPos.position.x, endPos.position.y);
        }
        updateActors();
        // updateMovement clears ready whenever the scene is not paused, so the shake only runs on
        // frames where the scene is paused.
        if (ready) shake();
        // In mode 2 a fighter whose shield is 0 has health reset to the full 228 on every frame.
        if (CharacterSelectScreen2.gameMode == 2) {
            if (startPos.health != 228 && startPos.shield == 0) {
                startPos.health = 228;
            }
            if (endPos.health != 228 && endPos.shield == 0) {
                endPos.health = 228;
            }
        }

    }

    @Override
    public boolean toggle(boolean flip) {
        // Clearing ready also puts the shake offset back to 0,0; the method returns true in every
        // case.
        ready = flip;
        if (!flip) {
            offsetX = 0;
            offsetY = 0;
        }
        return true;
    }

    void resolveCollision() {
        float fuse = 0;
        if (OverlapTester.overlaps(endPos.bounds, startPos.bounds)) {
            dragging = true;
            // Overlap sets dragging and clears the AI's targetX.
            if (scene.targetX != 0) scene.targetX = 0;
            // Midpoint between the two fighters' leading edges.
            fuse = ((startPos.position.x + (startPos.width / 2) * startPos.pushStrength) + (endPos.position.x + (endPos.width / 2) * endPos.pushStrength)) / 2;
            // Both fighters can land a hit on the same frame, and the player's hit is applied
            // first. A fighter needs animation state 15 and must not be locked.
            if (startPos.hitCount * endPos.hitCount == -1) {
                if (startPos.getAnimState() == 15) {
                    if (!startPos.locked) {
                        touchListener.applyHit(startPos, endPos);
                    }
                }
                if (endPos.getAnimState() == 15) {
                    if (!endPos.locked) {
                        touchListener.applyHit(endPos, startPos);
                    }
                }
            }

        } else {
            dragging = false;
        }
        // Fighters in state 1 or 15 are snapped so their front edge sits on the midpoint. Example:
        // player at x 100 and opponent at x 130, both 40 wide, have edges at 120 and 110, so fuse
        // is 115 and they move to 95 and 135. A midpoint of exactly 0 skips snapping.
        if (fuse != 0) {
            if (startPos.getAnimState() == 1)
                startPos.position.x = fuse - ((startPos.width / 2) * startPos.hitCount);
            if (endPos.getAnimState() == 1)
                endPos.position.x = fuse - ((endPos.width / 2) * endPos.hitCount);
            if (startPos.getAnimState() == 15)
                startPos.position.x = fuse - ((startPos.width / 2) * startPos.hitCount);
            if (endPos.getAnimState() == 15)
                endPos.position.x = fuse - ((endPos.width / 2) * endPos.hitCount);
        }

    }

    void updateDirection() {
        // When the x positions are equal, the player is set to face -1.
        if (endPos.position.x > startPos.position.x) {
            startPos.pushStrength = 1;
            endPos.pushStrength = -1;
        } else {
            startPos.pushStrength = -1;
            endPos.pushStrength = 1;
        }
    }


    void updateMovement() {
        // While paused nothing moves, and ready is not cleared either.
        if (!paused) {
            if (hovered && !locked && !won) {
                // In normal play, when both fighters are in state 0, each one moves before its
                // controller updates. Facing is set before collision so that hit tests and
                // snapping use the new direction. delay keeps the highest flashCount seen, and
                // start uses it in the score.
                if (endPos.state == 0 && startPos.state == 0) {
                    endPos.moveBy(alpha, scene.moveSpeed);
                    scene.update(alpha);
                    startPos.moveBy(alpha, timer.dashSpeed);
                    timer.updateFrame(alpha);
                    updateDirection();
                    resolveCollision();
                    if (startPos.flashCount > delay) {
                        delay = startPos.flashCount;
                    }
                } else {
                    // A fighter in state 1 is moved and slid unless its animation state is 6, and
                    // then has its action state updated. The player is checked first, so an
                    // opponent in state 1 waits while the player is also in state 1.
                    if (startPos.state == 1) {
                        startPos.moveBy(alpha, timer.dashSpeed);
                        endPos.moveBy(alpha, scene.moveSpeed);
                        if (startPos.getAnimState() != 6) startPos.updateSlide(alpha);
                        startPos.updateActionState();
                        ready = false;
                        stateIndex = 1;
                    } else if (endPos.state == 1) {
                        startPos.moveBy(alpha, timer.dashSpeed);
                        endPos.moveBy(alpha, scene.moveSpeed);
                        if (endPos.getAnimState() != 6) endPos.updateSlide(alpha);
                        endPos.updateActionState();
                        ready = false;
                        stateIndex = 1;
                    }
                }
            } else {
                // While locked, only the side whose animIndex is not 4, while the other's is 4,
                // advances its controller and movement.
                if (locked) {
                    if (startPos.animIndex != 4) {
                        if (endPos.animIndex == 4) {
                            timer.updateFrame(alpha);
                            startPos.moveBy(alpha, timer.dashSpeed);
                        }
                    } else if (endPos.animIndex != 4) {
                        scene.update(alpha);
                        endPos.moveBy(alpha, scene.moveSpeed);
                    }
                } else {
                    // When not hovered, both fighters drift without their controllers. After a
                    // win, a fighter that can attack and is boosted keeps acting while its
                    // opponent's targetBody is paused.
                    if (!won) {
                        startPos.moveBy(alpha, timer.dashSpeed);
                        endPos.moveBy(alpha, scene.moveSpeed);
                    } else {
                        if (startPos.canAttack && startPos.boosted) {
                            if (endPos.targetBody != null) endPos.targetBody.pause();
                            timer.updateFrame(alpha);
                            startPos.moveBy(alpha, timer.dashSpeed);
                        }
                        if (endPos.canAttack && endPos.boosted) {
                            if (startPos.targetBody != null) startPos.targetBody.pause();
                            scene.update(alpha);
                            endPos.moveBy(alpha, scene.moveSpeed);
                        }
                    }
                }
            }
            ready = false;
        }
    }

    void updateActors() {
        if (children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                // Finished children are skipped but stay in the list.
                if (!children.get(i).finished) {
                    children.get(i).update();
                }
            }

        }
    }


    public void shake() {
        // A new Random is created on each call. Each axis moves +4 only when below 1 and -4 only
        // when above 1, so an offset that starts at 0, as toggle leaves it, only ever holds 0 or
        // 4.
        Random random = new Random();
        if (random.nextInt(2) == 0) {
            if (offsetX < 1) {

                float moveX = offsetX + 4;

                offsetX = moveX;

            }
        } else {
            if (offsetX > 1) {

                float moveX = offsetX - 4;

                offsetX = moveX;

            }
        }
        if (random.nextInt(2) == 0) {
            if (offsetY < 1) {

                float moveY = offsetY + 4;

                offsetY = moveY;

            }
        } else {
            if (offsetY > 1) {

                float moveY = offsetY - 4;

                offsetY = moveY;

            }
        }
    }


}
