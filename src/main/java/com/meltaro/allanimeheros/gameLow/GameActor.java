/*
 * Abstract base holding state that game actors share: references to the scene, hero positions,
 * renderer, listeners and effects, plus many flags and counters that subclasses read and set
 * directly. It implements no behaviour beyond field defaults. Lifecycle (start, stop, reset,
 * finish), speed and level, and geometric queries against hero actors and bounds are all left
 * abstract. Two nested interfaces describe touch callbacks and stage-flow callbacks.
 */
package com.meltaro.allanimeheros.gameLow;

import com.meltaro.allanimeheros.gameLow.sprites.SpriteAssets;

import engine.math.Bounds;

import java.util.ArrayList;
import java.util.List;

public abstract class GameActor {

    public EnemyAi scene;
    public HeroActor targetPos, startPos, endPos;
    public FighterProfile renderer;
    public TouchListener gameListener;
    public StageListener stageListener;
    public float alpha = 0;
    public int frame = 0, phase = 0;
    public boolean enabled, paused = false, selected = false;
    /**
     * These four are static, so cameraX and the x limits are single values shared by every actor
     * rather than held per instance.
     */
    public static float cameraX, maxX = 480, minX = -180, stageMaxX = 660;
    public boolean hidden = false, finished = false, hovered = false;
    public boolean dragging = false, locked = false, won = false;
    /**
     * Each actor gets its own empty list at construction.
     */
    public List<AgentBase> children = new ArrayList<AgentBase>();
    public HeroActor spawnPos;
    FightController timer;
    public HitResolver touchListener;
    SpriteAssets animation;
    boolean pendingRemoval = false, blinking = false, fading = false;
    boolean flipped = false, ready = false, active = true;
    boolean scrollable = false, interactive = true;
    int delay = 0, combo = 0, level = 0;
    public int stateIndex;
    public boolean highlighted = false, debug = false;
    public boolean special = false;

    boolean muted = false, expanded = false, animating = false;
    public float offsetX = 0, offsetY = 0;
    int slotIndex;
    String text = "";

    public BattleScene effects;
    boolean dirty = false, loaded = false, animateIn = false, animateOut = false;
    boolean inverted = false;
    boolean clickable = false, draggable = false, resizable = false;

    /**
     * Does nothing, so unassigned fields keep Java defaults: enabled is false and references are
     * null.
     */
    public GameActor() {

    }

    public abstract boolean toggle(boolean isEnabled);

    public abstract void setEffect(BattleScene animation);

    public abstract void start();

    public abstract void stop();

    public abstract void reset();

    public abstract void finish();

    public abstract void setSpeed(float speed);

    public abstract void setLevel(int level);

    public abstract HeroActor getStart();

    public abstract HeroActor getEnd();

    public abstract boolean crossesSegment(float x, Bounds a, Bounds b);

    public abstract boolean isInside(float x, HeroActor a, HeroActor p);

    public abstract boolean isWithin(float distance);

    public abstract int findIndex(HeroActor p);

    public abstract int getCount();

    public abstract int getLayer();

    /**
     * Eleven callbacks, none taking arguments; an implementer must supply all of them.
     */
    public interface TouchListener {
        void onTap();

        void onDrag();

        void onRelease();

        void onHover();

        void onEnter();

        void onExit();

        void onDown();

        void onUp();

        void onFocus();

        void onBlur();

        void onClose();
    }

    /**
     * Nine no-argument callbacks for stage flow; an implementer must supply all of them.
     */
    public interface StageListener {
        void onBegin();

        void onEnd();

        void onPause();

        void onResume();

        void onSelect();

        void onCancel();

        void onConfirm();

        void onReset();

        void onUpdate();
    }
}
