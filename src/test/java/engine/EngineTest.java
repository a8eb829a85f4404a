/*
 * Tests for the engine's pieces, run on the launched game so that textures, input and atlases have
 * an activity to load from. Three 64-pixel regions cut from one sheet feed the frame-timing tests
 * of Animation alone and of Animation driving a HeroActor. The other tests check OverlapTester's
 * edge rules, that AndroidInput's event list survives a clear, and that the activity's atlases
 * resolve regions and animations by name.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.meltaro.allanimeheros.framework.impl.AndroidInput;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.HeroActor;

import device.PlayScript;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import engine.input.TouchEvent;
import engine.math.Bounds;
import engine.math.Circle;
import engine.math.OverlapTester;
import engine.math.TouchPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class EngineTest {
    GameActivity activity;
    TextureRegion first, second, third;

    @Before
    public void launch() {
        activity = PlayScript.launch().activity;
        // The three frames sit side by side on the top row of the sheet, at x 0, 64 and 128.
        Texture sheet = new Texture(activity, "naruto.png", GL10.GL_NEAREST);
        first = new TextureRegion(sheet, 0, 0, 64, 64);
        second = new TextureRegion(sheet, 64, 0, 64, 64);
        third = new TextureRegion(sheet, 128, 0, 64, 64);
    }

    @Test
    public void animationLoopsMarksAPassAndRestarts() {
        Animation animation = new Animation(0.1f, first, second, third);
        // With 0.1 s per frame, 0.15 s gives index 1, the second frame, still within the first
        // pass.
        assertSame(second, animation.getKeyFrame(0.15f));
        assertFalse(animation.done);
        // At 0.32 s the index reaches 3 and wraps to the first frame, so the pass is marked done.
        assertSame(first, animation.getKeyFrame(0.32f));
        assertTrue(animation.done);
        // An index past the three frames is expected to give the last frame and leave frameIndex
        // at 2.
        assertSame(third, animation.getFrame(7));
        assertEquals(2, animation.frameIndex);
        animation.restart();
        assertFalse(animation.done);
    }

    @Test
    public void actorFramesPlayTheActionTheFightStarted() {
        Animation animation = new Animation(0.1f, first, second, third);
        HeroActor actor = new HeroActor(100, 100, 60, 90);
        animation.getFrame(0.25f, actor);
        // Setting animIndex to 1 starts the action over; the call is expected to move it to 2 and
        // return the first frame.
        actor.animIndex = 1;
        assertSame(first, animation.getFrame(0.05f, actor));
        assertEquals(2, actor.animIndex);
        assertEquals(0, actor.phase);
        assertSame(second, animation.getFrame(0.12f, actor));
        assertEquals(1, actor.phase);
        // With animIndex 4 the phase is expected to stay as it was.
        actor.animIndex = 4;
        animation.getFrame(0.5f, actor);
        assertEquals(1, actor.phase);
        actor.animIndex = 2;
        // By 0.2 s the third frame is reached, so the action is expected to move to animIndex 3
        // and set jumping.
        animation.getFrame(0.2f, actor);
        assertEquals(3, actor.animIndex);
        assertTrue(actor.jumping);
    }

    @Test
    public void overlapTestsCountEdgesAsInside() {
        // The box spans 10 to 30 on both axes, so a box touching its corner at 30 overlaps and one
        // starting at 31 does not.
        Bounds box = new Bounds(10, 10, 20, 20);
        assertTrue(OverlapTester.overlaps(box, new Bounds(30, 30, 5, 5)));
        assertFalse(OverlapTester.overlaps(box, new Bounds(31, 10, 5, 5)));
        assertTrue(OverlapTester.hitsBounds(box, new TouchPoint(10, 30)));
        assertFalse(OverlapTester.hitsBounds(box, new TouchPoint(9, 20)));
        Circle button = new Circle(50, 50, 10);
        // The point is 6 and 8 away from the centre, a distance of exactly 10, so it is on the
        // edge; 8 and 8 give 128 against a squared radius of 100.
        assertTrue(OverlapTester.pointInCircle(button, new TouchPoint(56, 58)));
        assertFalse(OverlapTester.pointInCircle(button, 58, 58));
        Point a = new Point(0, 0), b = new Point(10, 0), c = new Point(0, 10);
        assertTrue(OverlapTester.pointInTriangle(a, b, c, new Point(2, 2)));
        assertFalse(OverlapTester.pointInTriangle(a, b, c, new Point(8, 8)));
    }

    @Test
    public void touchesReadBeforeAClearSurviveIt() {
        View view = new View(activity);
        // The up event is expected to keep the raw 14 and 24 with these two 1 arguments.
        AndroidInput input = new AndroidInput(activity, view, 1, 1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 12, 22, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 14, 24, 0));
        List<TouchEvent> events = input.getTouchEvents();
        // The list obtained before the clear still holds all three events afterwards.
        input.clearTouchEvents();
        assertEquals(3, events.size());
        assertEquals(0, events.get(0).type);
        assertEquals(2, events.get(1).type);
        assertEquals(1, events.get(2).type);
        assertEquals(14, events.get(2).x);
        assertEquals(24, events.get(2).y);
        assertTrue(input.getTouchEvents().isEmpty());
    }

    @Test
    public void atlasesParseRegionsStripsAndAnimations() {
        TextureAtlasLoader atlas = activity.layerHandler;
        assertEquals(20, atlas.getRegion("lock").width, 0);
        assertEquals(1674, atlas.getRegionX("lock"), 0);
        assertEquals(912, atlas.getRegionY("lock"), 0);
        // Naruto (id 1) has five skins, each a 128-wide strip of two 64-pixel frames.
        assertEquals(5, atlas.animations.get(0).length);
        assertEquals(2, atlas.animations.get(0)[4].frames.length);
        assertTrue(activity.soundPool.getAnimation("vfxpunch1").frames.length > 1);
    }
}
