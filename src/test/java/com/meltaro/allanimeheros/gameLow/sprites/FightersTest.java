package com.meltaro.allanimeheros.gameLow.sprites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.CharacterSelectScreen2;
import com.meltaro.allanimeheros.gameLow.DuelBattleScene;
import com.meltaro.allanimeheros.gameLow.FighterProfile.Hero;
import com.meltaro.allanimeheros.gameLow.FighterProfile;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PlayScreen;

import device.PlayScript;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import engine.math.Bounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Fighters built as RoundScreen builds them (createCharacter) with the renderer PlayScreen gets
 * from createFighter, drawn as PlayScreen draws them: update (hoverEnd), then reset, the state's
 * callback and resume, a frame at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class FightersTest {
    /**
     * PlayScreen.drawCharacter's callback for each actionId. 14 (rotateLeft) and 22 are never set
     * by the fight; 24 draws swingAnim itself.
     */
    static final String[] STATES = {"scrollLeft", "setPosition", "setScale", "tap", "doubleTap", "flingStart",
            "flingEnd", "holdStart", "holdEnd", "moveRight", "moveDown", "moveLeft", "zoomIn", "zoomOut", null,
            "rotateRight", "scrollUp", "scrollDown", "pressDown", "pressUp", "hoverBegin", "dragUpdate", null,
            "moveUp"};

    /** Keeps what is drawn and the texture it is drawn on. */
    static class Recorder extends SpriteBatcher {
        Texture bound;
        final List<TextureRegion> drawn = new ArrayList<>();
        final List<Texture> boundFor = new ArrayList<>();

        Recorder(GameActivity activity) {
            super(activity.getGlGraphics(), 1000);
        }

        @Override public void beginBatch(Texture texture) {
            bound = texture;
            super.beginBatch(texture);
        }

        @Override public void draw(float x, float y, float width, float height, TextureRegion region) {
            drawn.add(region);
            boundFor.add(bound);
            super.draw(x, y, width, height, region);
        }

        @Override public void drawRotatedSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
            drawn.add(region);
            boundFor.add(bound);
            super.drawRotatedSprite(x, y, width, height, angle, region);
        }
    }

    GameActivity activity;
    Recorder batcher;
    HeroTextures own;
    DuelBattleScene scene;

    @Before
    public void launch() {
        activity = PlayScript.launch().activity;
        CharacterSelectScreen2.gameMode = 0;
        CharacterSelectScreen2.teamMode = false;
        batcher = new Recorder(activity);
    }

    /** The player's fighter of a normal match against Naruto. */
    HeroActor fighter(Hero hero, int skin) {
        FighterProfile board = new FighterProfile();
        board.setFrontVariant(skin);
        board.setFrontHero(hero);
        board.setLeftHero(Hero.NARUTO);
        scene = new DuelBattleScene(board);
        own = activity.gameData.createCharacter(hero, skin, activity);
        scene.startPos.idleAnim = own;
        if (board.frontFlipped)
            scene.startPos.runAnim = activity.gameData.createCharacter(hero, board.frontLayer, activity);
        scene.endPos.idleAnim = activity.gameData.createCharacter(Hero.NARUTO, 0, activity);
        SpriteBatcher shared = activity.fpsCounter;
        activity.fpsCounter = batcher;
        new PlayScreen(activity.getGlGraphics(), scene, activity);
        activity.fpsCounter = shared;
        assertSame(own, scene.startPos.renderer.sprite);
        return scene.startPos;
    }

    static void draw(InputListener r, String callback, float x, float y) {
        switch (callback) {
            case "scrollLeft": r.scrollLeft(x, y); break;
            case "setPosition": r.setPosition(x, y); break;
            case "setScale": r.setScale(x, y); break;
            case "tap": r.tap(x, y); break;
            case "doubleTap": r.doubleTap(x, y); break;
            case "flingStart": r.flingStart(x, y); break;
            case "flingEnd": r.flingEnd(x, y); break;
            case "holdStart": r.holdStart(x, y); break;
            case "holdEnd": r.holdEnd(x, y); break;
            case "moveRight": r.moveRight(x, y); break;
            case "moveDown": r.moveDown(x, y); break;
            case "moveLeft": r.moveLeft(x, y); break;
            case "zoomIn": r.zoomIn(x, y); break;
            case "zoomOut": r.zoomOut(x, y); break;
            case "rotateRight": r.rotateRight(x, y); break;
            case "scrollUp": r.scrollUp(x, y); break;
            case "scrollDown": r.scrollDown(x, y); break;
            case "pressDown": r.pressDown(x, y); break;
            case "pressUp": r.pressUp(x, y); break;
            case "hoverBegin": r.setBounds(x, y, 2, 2); r.hoverBegin(x, y); break;
            case "dragUpdate": r.dragUpdate(x, y); r.dragBegin(x + 40, y); r.dragEnd(x + 40, y); break;
            case "moveUp": r.moveUp(x, y); break;
            case "portrait": r.setColor(x, y, 1); r.setTint(x, y, 1); break;
            default: throw new IllegalArgumentException(callback);
        }
    }

    /**
     * Plays the action of a state from its start for frames frames, as the fight does: the action
     * starts (animIndex 1), then each frame the update step and one draw of the state.
     */
    void play(HeroActor p, String who, int state, String callback, int frames) {
        run(p, who, state, callback, frames);
        assertFalse(who + " " + callback + " draws", batcher.drawn.isEmpty());
        for (int i = 0; i < batcher.drawn.size(); i++) {
            Texture texture = batcher.drawn.get(i).texture;
            assertSame(who + " " + callback + " draws on its sheet", own.atlas, batcher.boundFor.get(i));
            assertTrue(who + " " + callback + " draws its own frames or the atlas's teleport",
                    texture == own.atlas || texture == activity.layerHandler.texture);
        }
    }

    /** The fight's part of play: the action runs frames frames; a crash fails with its state. */
    void run(HeroActor p, String who, int state, String callback, int frames) {
        p.actionId = state;
        p.animIndex = 1;
        p.phase = 0;
        batcher.drawn.clear();
        batcher.boundFor.clear();
        try {
            for (int f = 0; f < frames; f++) {
                p.speedX = 1 / 60f;
                p.distanceTravelled += 1 / 60f;
                scene.alpha = 1 / 60f;
                p.renderer.hoverEnd(p.position.x, p.position.y);
                p.renderer.reset();
                draw(p.renderer, callback, p.position.x, p.position.y);
                p.renderer.resume();
            }
        } catch (RuntimeException e) {
            throw new AssertionError(who + " " + callback + " (state " + state + ", phase " + p.phase + ")", e);
        }
    }

    // One character of each renderer family, grouped by the HeroTextures slots they draw besides
    // the main frame of each state: none, the beam regions (body, edge, tail), the overlay
    // animations (climb, sleep, wake, sit, lie), or both.
    @Test
    public void oneFighterOfEachRendererFamilyDrawsEveryStateFromItsOwnSprites() {
        Object[][] families = {{Hero.NARUTO, 0}, {Hero.SEIYA, 1}, {Hero.SABER, 0}, {Hero.SASUKE, 0}};
        for (Object[] family : families) {
            HeroActor p = fighter((Hero) family[0], (Integer) family[1]);
            String who = family[0] + " " + family[1] + " " + p.renderer.getClass().getSimpleName();
            for (int state = 0; state < STATES.length; state++)
                if (STATES[state] != null)
                    play(p, who, state, STATES[state], 150);
            play(p, who, 0, "portrait", 1);
        }
    }

    // Characters whose renderer draws slots that their sprite set leaves empty unless its getters
    // sit under the right names: each plays its intro pose through (PlayScreen calls moveUp until
    // the pose is done) and then every state the fight sets, without a crash. A frame the set
    // does not have draws nothing.
    @Test
    public void fightersWithSparseSpriteSetsPlayTheIntroAndEveryState() {
        Object[][] fighters = {{Hero.SANJI, 0}, {Hero.YUSUKE, 0}, {Hero.ICHIGO, 4}, {Hero.DIO, 0}, {Hero.NARUTO, 1},
                {Hero.ALPHONSE, 0}, {Hero.BAN, 0}, {Hero.FEITAN, 0}, {Hero.ZORO, 0}, {Hero.MOB, 0}, {Hero.JOSTAR, 0},
                {Hero.KANEKI, 0}, {Hero.JUVIA, 0}};
        for (Object[] f : fighters) {
            HeroActor p = fighter((Hero) f[0], (Integer) f[1]);
            String who = f[0] + " " + f[1] + " " + p.renderer.getClass().getSimpleName();
            p.jumping = false;
            run(p, who, 0, "moveUp", 300);
            assertTrue(who + " ends its intro pose", p.jumping);
            for (int state = 0; state < STATES.length; state++)
                if (STATES[state] != null)
                    run(p, who, state, STATES[state], 150);
        }
    }

    // A tap draws the attack frames, in Vegeta's second form as in every other renderer.
    @Test
    public void aTapDrawsTheAttackFrames() {
        HeroActor p = fighter(Hero.VEGETA, 1);
        play(p, "VEGETA 1", 3, "tap", 1);
        assertTrue(Arrays.asList(own.attackAnim.frames).contains(batcher.drawn.get(0)));
    }

    // A skill whose target reaches the opponent at its hit phase starts the hero's cooldown timer,
    // which times the strikes before the finisher.
    @Test
    public void aSkillThatReachesTheOpponentStartsTheCooldownTimer() {
        Object[][] skills = {{Hero.OGA, 0, 20}, {Hero.BYAKUYA, 0, 20}, {Hero.TORIKO, 0, 19}, {Hero.TORIKO, 0, 20},
                {Hero.ICHIGO, 1, 19}, {Hero.ICHIGO, 1, 20}, {Hero.SEIYA, 1, 19}};
        for (Object[] s : skills) {
            HeroActor p = fighter((Hero) s[0], (Integer) s[1]);
            Bounds opponent = scene.endPos.bounds;
            opponent.lowerLeft.set(-5000, -5000);
            opponent.width = opponent.height = 10000;
            int state = (Integer) s[2];
            String who = s[0] + " " + s[1] + " action " + state;
            run(p, who, state, STATES[state], 150);
            assertTrue(who + " starts the cooldown", p.timer.isRunning());
        }
    }

    // Every character and form the select screen offers gets a renderer that stands idle and walks
    // in on its own sheet, through the update step every frame runs.
    @Test
    public void everyCharacterAndFormStandsAndWalksIn() {
        for (Hero hero : Hero.values()) {
            int forms = 1;
            switch (hero) {
                case ICHIGO: case NARUTO: forms = 5; break;
                case GOKU: forms = 4; break;
                case VEGETA: case LUFFY: case GOHAN: forms = 3; break;
                case SASUKE: case SEIYA: case KIRITO: case FRIEZA: forms = 2; break;
                default: break;
            }
            for (int skin = 0; skin < forms; skin++) {
                HeroActor p = fighter(hero, skin);
                String who = hero + " " + skin + " " + p.renderer.getClass().getSimpleName();
                play(p, who, 0, "scrollLeft", 2);
                play(p, who, 2, "setScale", 2);
            }
        }
    }
}
