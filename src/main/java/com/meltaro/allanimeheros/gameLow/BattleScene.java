/*
 * Abstract base for battle scenes. It holds the references, numbers and flags that subclasses work
 * with through init, update and draw(GL10). Its one concrete method turns a hero type and a
 * per-hero index into a newly built sprite renderer, returned as an InputListener. Each renderer
 * gets the game's fpsCounter, the stage actor and the player. Several cases have no return after
 * their index checks, so out-of-range indices run on into the next case. The case order is
 * therefore part of the result, and hero types that are not listed get null.
 */
package com.meltaro.allanimeheros.gameLow;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.sprites.ActorAnimator;
import com.meltaro.allanimeheros.gameLow.sprites.ActorRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.ActorSpriteRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.ActorStateRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.ActorStateRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.AttackAnimationRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.BattleSpriteDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.BattleSpriteDrawerAlt;
import com.meltaro.allanimeheros.gameLow.sprites.CharacterDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.CharacterRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.CharacterRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.EntityRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.FighterRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.FighterRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.FighterRenderer3;
import com.meltaro.allanimeheros.gameLow.sprites.FighterRenderer4;
import com.meltaro.allanimeheros.gameLow.sprites.FighterRenderer5;
import com.meltaro.allanimeheros.gameLow.sprites.GokuFighter;
import com.meltaro.allanimeheros.gameLow.sprites.HeroActionRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroAltActionRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroAnimRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroAttackRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroDrawer2;
import com.meltaro.allanimeheros.gameLow.sprites.HeroFrameRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroFrameRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.HeroFullRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroPoseRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer10;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer3;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer4;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer5;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer6;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer7;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer8;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRenderer9;
import com.meltaro.allanimeheros.gameLow.sprites.HeroRendererAlt;
import com.meltaro.allanimeheros.gameLow.sprites.HeroSimpleRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroSkillRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroSpriteDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroSpriteDrawer2;
import com.meltaro.allanimeheros.gameLow.sprites.HeroSpriteRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroSpriteRenderer3;
import com.meltaro.allanimeheros.gameLow.sprites.HeroStateRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.HeroStateRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.HeroStateRenderer4;
import com.meltaro.allanimeheros.gameLow.sprites.HeroStateRenderer5;
import com.meltaro.allanimeheros.gameLow.sprites.HieiFighter;
import com.meltaro.allanimeheros.gameLow.sprites.JuviaFighter;
import com.meltaro.allanimeheros.gameLow.sprites.KatsukiFighter;
import com.meltaro.allanimeheros.gameLow.sprites.KingFighter;
import com.meltaro.allanimeheros.gameLow.sprites.KiritoFighter;
import com.meltaro.allanimeheros.gameLow.sprites.LuffyFighter;
import com.meltaro.allanimeheros.gameLow.sprites.MobRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.PlayerSpriteDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.SkillActionDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.SkillAnimationRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.SpriteRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.StandardActionDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.SupportRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitActionRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitActionRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.UnitAnimator;
import com.meltaro.allanimeheros.gameLow.sprites.UnitAnimator2;
import com.meltaro.allanimeheros.gameLow.sprites.UnitAnimator3;
import com.meltaro.allanimeheros.gameLow.sprites.UnitAnimator4;
import com.meltaro.allanimeheros.gameLow.sprites.UnitDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitDrawer2;
import com.meltaro.allanimeheros.gameLow.sprites.UnitFrameRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitPainter;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer2;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer3;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer4;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer5;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer6;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer7;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer8;
import com.meltaro.allanimeheros.gameLow.sprites.UnitRenderer9;
import com.meltaro.allanimeheros.gameLow.sprites.UnitSpriteDrawer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitSpriteDrawer3;
import com.meltaro.allanimeheros.gameLow.sprites.UnitSpriteDrawer4;
import com.meltaro.allanimeheros.gameLow.sprites.UnitSpriteRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitStateRenderer;
import com.meltaro.allanimeheros.gameLow.sprites.UnitStateRenderer2;

import engine.InputListener;
import engine.graphics.ScreenScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * Subclasses in this package read and write the package-private fields directly, and they supply
 * the three abstract steps.
 */
public abstract class BattleScene {
    /**
     * Every renderer built by createFighter takes game.fpsCounter. Set this before calling it for
     * any listed hero type, or construction fails with a NullPointerException.
     */
    GameActivity game;
    DuelController screen;
    /**
     * Passed unchanged as the second argument to every renderer that createFighter builds.
     */
    GameActor stage;
    FighterProfile model;
    ScreenScaler texture;
    int index = 0;
    int counter = 0;
    float timer = 0;
    float velocityX = 0;
    /**
     * The paired defaults start in order: minX -80 is below maxX 120, minY -100 is below maxY 70,
     * and farX -300 is more negative than nearX -180.
     */
    float minX = -80f;
    float minY = -100f;
    float minZ = -80f;
    float maxX = 120;
    float maxY = 70;
    float farX = -300;
    float nearX = -180;
    float offsetX = 0;
    float offsetY = 0;
    float offsetZ = 0;
    float angle = 0;
    int step = 0;
    float delay = 0;
    float zoom = 80;
    float rotation = 0;
    float scale = 0.1f;
    int frameLimit = 35;
    /**
     * Public so other classes can test or set them without accessors. All start false except
     * visible, which starts true.
     */
    public boolean finished = false;
    public boolean paused = false;
    public boolean active = false;
    int phase = 0;
    public boolean visible = true;
    public boolean dead = false;

    /**
     * init, update and draw are left to subclasses. draw receives the OpenGL ES 1.x GL10 interface
     * and renders through whatever context the caller passes in.
     */
    public abstract void init();
    public abstract void update();
    public abstract void draw(GL10 gl);

    /**
     * The index picks among a hero's renderer variants; heroes with a single return ignore it.
     * Each call builds a new renderer object, and nothing is cached between calls. Every class
     * returned here must be assignable to InputListener.
     */
    InputListener createFighter(HeroActor player, int index, FighterProfile.Hero type) {
        switch (type) {
            case ICHIGO:
                // ICHIGO with an index outside 0 to 4 runs into NARUTO's checks. Those test the
                // same 0 to 4, so none match, and NARUTO's break then sends it to the final
                // UnitSpriteDrawer3. For example, ICHIGO 5 or ICHIGO -1 gives UnitSpriteDrawer3.
                if (index == 0) return new UnitAnimator(game.fpsCounter, stage, player);
                if (index == 1) return new HeroStateRenderer(game.fpsCounter, stage, player);
                if (index == 2) return new HeroStateRenderer2(game.fpsCounter, stage, player);
                if (index == 3) return new ActorStateRenderer(game.fpsCounter, stage, player);
                if (index == 4) return new BattleSpriteDrawer(game.fpsCounter, stage, player);
                // other indices fall through
            case NARUTO:
                // HeroAltActionRenderer is also what MOB, ZORO and the GOKU, VEGETA, FRIEZA and
                // LUFFY overflow indices get. Changes to that class reach all of them.
                if (index == 0) return new HeroAltActionRenderer(game.fpsCounter, stage, player);
                // FighterRenderer also serves RIN, so NARUTO index 1 and RIN share one renderer
                // class.
                if (index == 1) return new FighterRenderer(game.fpsCounter, stage, player);
                if (index == 2) return new UnitActionRenderer(game.fpsCounter, stage, player);
                if (index == 3) return new UnitRenderer3(game.fpsCounter, stage, player);
                if (index == 4) return new UnitRenderer5(game.fpsCounter, stage, player);
                break;
            case GON:
                // GON has no checks of its own. For any index, this break goes straight past the
                // switch to UnitSpriteDrawer3.
                break;
            case SASUKE:
                // SASUKE with index 2 or more, or a negative index, reaches MADARA's return and
                // gets AttackAnimationRenderer. For example, SASUKE 2 gives
                // AttackAnimationRenderer.
                if (index == 0) return new CharacterRenderer(game.fpsCounter, stage, player);
                if (index == 1) return new HeroRenderer8(game.fpsCounter, stage, player);
                // other indices fall through
            case MADARA: return new AttackAnimationRenderer(game.fpsCounter, stage, player);
            // Single-return cases like this one give the same class for every index. For example,
            // KILLUA with index 0 or 7 gives BattleSpriteDrawerAlt either way.
            case KILLUA: return new BattleSpriteDrawerAlt(game.fpsCounter, stage, player);
            case HISOKA: return new HeroRendererAlt(game.fpsCounter, stage, player);
            case RENJI: return new HeroSpriteRenderer3(game.fpsCounter, stage, player);
            case TOSHIRO: return new ActorAnimator(game.fpsCounter, stage, player);
            case NATSU: return new FighterRenderer5(game.fpsCounter, stage, player);
            case GRAY: return new UnitStateRenderer2(game.fpsCounter, stage, player);
            case ERZA: return new UnitAnimator4(game.fpsCounter, stage, player);
            case MIDORIYA: return new EntityRenderer(game.fpsCounter, stage, player);
            case KATSUKI: return new KatsukiFighter(game.fpsCounter, stage, player);
            case SAITAMA: return new UnitAnimator3(game.fpsCounter, stage, player);
            case GENOS: return new HeroRenderer2(game.fpsCounter, stage, player);
            case KURAPIKA: return new UnitActionRenderer2(game.fpsCounter, stage, player);
            case BYAKUYA: return new HeroRenderer7(game.fpsCounter, stage, player);
            case ITACHI: return new UnitRenderer7(game.fpsCounter, stage, player);
            case NETERO: return new SkillAnimationRenderer(game.fpsCounter, stage, player);
            case RUKIA: return new MobRenderer(game.fpsCounter, stage, player);
            case MINATO: return new HeroSpriteDrawer2(game.fpsCounter, stage, player);
            case SPEEDOSONIC: return new CharacterRenderer2(game.fpsCounter, stage, player);
            case LUCY: return new HeroPoseRenderer(game.fpsCounter, stage, player);
            case GAJEEL: return new HeroRenderer(game.fpsCounter, stage, player);
            case LAXUS: return new HeroSkillRenderer(game.fpsCounter, stage, player);
            case KAKASHI: return new UnitAnimator2(game.fpsCounter, stage, player);
            case AIZEN: return new UnitDrawer(game.fpsCounter, stage, player);
            case TORIKO: return new HeroSpriteDrawer(game.fpsCounter, stage, player);
            case INUYASHA: return new FighterRenderer4(game.fpsCounter, stage, player);
            case SEIYA:
                if (index == 0) return new PlayerSpriteDrawer(game.fpsCounter, stage, player);
                if (index == 1) return new HeroStateRenderer5(game.fpsCounter, stage, player);
                // other indices fall through
            case TODOROKI: return new UnitRenderer9(game.fpsCounter, stage, player);
            case KANEKI: return new UnitRenderer(game.fpsCounter, stage, player);
            case KIRITO:
                // KIRITO indices other than 0 and 1 fall into ASUNA's return. For example, KIRITO
                // 3 gives HeroRenderer5.
                if (index == 0) return new KiritoFighter(game.fpsCounter, stage, player);
                if (index == 1) return new SupportRenderer(game.fpsCounter, stage, player);
                // other indices fall through
            case ASUNA: return new HeroRenderer5(game.fpsCounter, stage, player);
            case OGA: return new SkillActionDrawer(game.fpsCounter, stage, player);
            case EDWARD: return new HeroStateRenderer4(game.fpsCounter, stage, player);
            case MERUEM: return new HeroRenderer10(game.fpsCounter, stage, player);
            case ROY: return new HeroRenderer3(game.fpsCounter, stage, player);
            case JOTARO: return new UnitFrameRenderer(game.fpsCounter, stage, player);
            case DIO: return new HeroSimpleRenderer(game.fpsCounter, stage, player);
            case KEMPACHI: return new UnitSpriteDrawer(game.fpsCounter, stage, player);
            case OBITO: return new UnitPainter(game.fpsCounter, stage, player);
            case FEITAN: return new ActorRenderer(game.fpsCounter, stage, player);
            case JUVIA: return new JuviaFighter(game.fpsCounter, stage, player);
            case TSUNA: return new HeroAttackRenderer(game.fpsCounter, stage, player);
            case GOKUDERA: return new UnitRenderer8(game.fpsCounter, stage, player);
            case YAMAMOTO: return new HeroFullRenderer(game.fpsCounter, stage, player);
            case RYUUZAKI: return new ActorSpriteRenderer(game.fpsCounter, stage, player);
            case ALPHONSE: return new HeroRenderer4(game.fpsCounter, stage, player);
            case MELIODAS: return new StandardActionDrawer(game.fpsCounter, stage, player);
            case KING: return new KingFighter(game.fpsCounter, stage, player);
            // Zoro's and Mob's sets have no intro pose (pause() is null); HeroAltActionRenderer is the
            // one renderer whose intro (moveUp) draws none.
            case MOB: return new HeroAltActionRenderer(game.fpsCounter, stage, player);
            case SABER: return new HeroSpriteRenderer(game.fpsCounter, stage, player);
            // Rin's HeroTileSet fits FighterRenderer: it sizes frames from the region, and the set has its climb,
            // sleep and wake effects.
            case RIN: return new FighterRenderer(game.fpsCounter, stage, player);
            // BAN and JOSTAR build the same CharacterDrawer through separate returns, so changing
            // one line leaves the other hero unchanged.
            case BAN: return new CharacterDrawer(game.fpsCounter, stage, player);
            case YUSUKE: return new ActorStateRenderer2(game.fpsCounter, stage, player);
            case HIEI: return new HieiFighter(game.fpsCounter, stage, player);
            case KURAMA: return new HeroDrawer2(game.fpsCounter, stage, player);
            // JostarSprites is laid out as Ban's set and, like it, has no effect animations.
            case JOSTAR: return new CharacterDrawer(game.fpsCounter, stage, player);
            case JOSUKE: return new HeroAnimRenderer(game.fpsCounter, stage, player);
            case GOKU:
                // GOKU with index 4 or more runs through the VEGETA, FRIEZA and LUFFY checks, none
                // of which accept it, and ends at HeroAltActionRenderer. For example, GOKU 4 gives
                // HeroAltActionRenderer.
                if (index == 0) return new HeroRenderer9(game.fpsCounter, stage, player);
                if (index == 1) return new HeroFrameRenderer(game.fpsCounter, stage, player);
                if (index == 2) return new FighterRenderer3(game.fpsCounter, stage, player);
                if (index == 3) return new GokuFighter(game.fpsCounter, stage, player);
                // other indices fall through
            case VEGETA:
                // VEGETA with index 3 or more misses FRIEZA's 0 to 1 and LUFFY's 0 to 2 checks and
                // also ends at HeroAltActionRenderer.
                if (index == 0) return new SpriteRenderer(game.fpsCounter, stage, player);
                if (index == 1) return new FighterRenderer2(game.fpsCounter, stage, player);
                if (index == 2) return new UnitStateRenderer(game.fpsCounter, stage, player);
                // other indices fall through
            case FRIEZA:
                // FRIEZA with index 2 is caught by LUFFY's index 2 check and returns
                // HeroActionRenderer. Index 3 or more reaches HeroAltActionRenderer. Adding a case between
                // FRIEZA and LUFFY would change the index 2 result.
                if (index == 0) return new UnitSpriteDrawer4(game.fpsCounter, stage, player);
                if (index == 1) return new HeroFrameRenderer2(game.fpsCounter, stage, player);
                // other indices fall through
            case LUFFY:
                // LUFFY with index 3 or more, or below 0, drops into ZORO and gets HeroAltActionRenderer.
                if (index == 0) return new LuffyFighter(game.fpsCounter, stage, player);
                if (index == 1) return new UnitRenderer4(game.fpsCounter, stage, player);
                if (index == 2) return new HeroActionRenderer(game.fpsCounter, stage, player);
                // other indices fall through
            case ZORO: return new HeroAltActionRenderer(game.fpsCounter, stage, player);
            case SANJI: return new UnitRenderer6(game.fpsCounter, stage, player);
            case GOHAN:
                // GOHAN with index 3 or more, or a negative index, runs into CELL and gets
                // UnitDrawer2. For example, GOHAN 3 gives UnitDrawer2.
                if (index == 0) return new UnitRenderer2(game.fpsCounter, stage, player);
                if (index == 1) return new HeroRenderer6(game.fpsCounter, stage, player);
                if (index == 2) return new HeroDrawer(game.fpsCounter, stage, player);
                // other indices fall through
            case CELL: return new UnitDrawer2(game.fpsCounter, stage, player);
            case JIREN: return new UnitSpriteRenderer(game.fpsCounter, stage, player);
            // Any hero type without a case here returns null without reading game. Callers must
            // check the result before using it as an InputListener.
            default: return null;
        }

        // reached by GON and by NARUTO with an unmatched index
        return new UnitSpriteDrawer3(game.fpsCounter, stage, player);
    }
}
