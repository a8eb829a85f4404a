// Device stand-in: under Robolectric no GL thread and no touchscreen run, so this class plays both
// parts for a GameActivity. It creates and sizes the surface, draws frames 1/60 s apart with a GL10
// that does nothing, turns game coordinates (480x320, y up) into touches on the GL view, presses
// Back, and runs scripts of such steps, printing the screen and its state after each one.
package device;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.CharacterSelectScreen2;
import com.meltaro.allanimeheros.gameLow.FighterProfile;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    /** A GL10 whose every call does nothing and returns 0, false or null. */
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == boolean.class)
                    return false;
                if (type == int.class)
                    return 0;
                if (type == float.class)
                    return 0f;
                return null;
            });

    public static final int GAME_WIDTH = 480, GAME_HEIGHT = 320;

    public final GameActivity activity;
    final Runnable idleMainThread;
    final View view;
    long downTime;

    /**
     * idleMainThread runs the tasks posted to the main thread (the host's looper).
     */
    public Device(GameActivity activity, Runnable idleMainThread) {
        this.activity = activity;
        this.idleMainThread = idleMainThread;
        this.view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public View glView() {
        return ((android.view.ViewGroup) view).getChildAt(0);
    }

    /** The surface is created and sized to the GL view, as the GL thread does first. */
    public void start() {
        activity.onSurfaceCreated(GL, null);
        activity.onSurfaceChanged(GL, glView().getWidth(), glView().getHeight());
        frame();
    }

    /** One frame of the GL thread, then the main thread's pending work. */
    public void frame() {
        activity.onDrawFrame(GL);
        idleMainThread.run();
    }

    public void waitSeconds(float seconds) {
        for (int i = 0; i < Math.round(seconds * 60); i++)
            frame();
    }

    /** A touch at game coordinates: MotionEvent action DOWN, MOVE or UP, then a frame. */
    public void touch(int action, float x, float y) {
        View gl = glView();
        float viewX = x / GAME_WIDTH * gl.getWidth();
        float viewY = (1 - y / GAME_HEIGHT) * gl.getHeight();
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN)
            downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, viewX, viewY, 0);
        gl.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void back() {
        activity.onBackPressed();
        frame();
    }

    /**
     * Runs a script, one step a line: "tap X Y", "down X Y", "drag X Y", "up X Y", "wait SECONDS",
     * "back"; blank lines and lines starting with # are skipped. Prints the state after each step.
     */
    public void play(Reader script, PrintStream out) throws IOException {
        BufferedReader reader = new BufferedReader(script);
        out.println("start: " + describe());
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] word = line.split("\\s+");
            switch (word[0]) {
                case "tap":
                    tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                    break;
                case "down":
                    touch(MotionEvent.ACTION_DOWN, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                    break;
                case "drag":
                    touch(MotionEvent.ACTION_MOVE, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                    break;
                case "up":
                    touch(MotionEvent.ACTION_UP, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                    break;
                case "wait":
                    waitSeconds(Float.parseFloat(word[1]));
                    break;
                case "back":
                    back();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step: " + line);
            }
            out.println(line + ": " + describe());
        }
    }

    /** The current screen, its state, the coins, the mode and picks, and the fighters' health in a fight. */
    public String describe() {
        Object screen = activity.getCurrentScreen();
        StringBuilder text = new StringBuilder(screen == null ? "no screen" : screen.getClass().getSimpleName());
        for (String name : new String[]{"state", "screenState"}) {
            Object state = field(screen, name);
            if (state != null)
                text.append(' ').append(name).append('=').append(state);
        }
        text.append(" coins=").append(GameSettings.totalCoins);
        text.append(" mode=").append(CharacterSelectScreen2.gameMode).append(CharacterSelectScreen2.teamMode ? " team" : "");
        for (String name : new String[]{"playerTeam", "board"}) {
            Object picks = field(screen, name);
            if (picks instanceof FighterProfile)
                text.append(" picks=").append(((FighterProfile) picks).getFrontHero())
                        .append('/').append(((FighterProfile) picks).getLeftHero());
        }
        for (String name : new String[]{"level", "gameState"}) {
            Object fight = field(screen, name);
            if (fight instanceof GameActor)
                text.append(" health=").append(field(((GameActor) fight).getStart(), "health"))
                        .append('/').append(field(((GameActor) fight).getEnd(), "health"));
        }
        return text.toString();
    }

    /** A field of the object or its superclasses by name, or null. */
    public static Object field(Object object, String name) {
        for (Class<?> type = object == null ? null : object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
