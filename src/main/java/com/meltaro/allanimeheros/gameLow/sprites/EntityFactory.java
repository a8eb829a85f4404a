package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.FighterProfile;

/**
 * Builds stage and hero asset holders. Each call constructs a new builder and a new holder, and
 * nothing is cached between calls.
 */
public class EntityFactory {
    /**
     * This is static, so one value is shared by every EntityFactory instance. The setter stores
     * any int without a range check.
     */
    public static int selectedIndex = 0;

    /**
     * Assigns the shared static field. A later call from anywhere replaces the value for all
     * users.
     */
    public static void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    //STAGE FACTORY
    public SpriteAssets createStage(FighterProfile.Stage type, GameActivity game) {
        // Both locals are set together in every case. A case that assigned only one would reach
        // fillStageData with a null and throw there.
        RenderFactoryBase stageBuilder = null;
        SpriteAssets builtFabriek = null;

        // Switching on a null enum throws NullPointerException before any case runs, so a null
        // type never reaches the default branch.
        switch(type) {
            case DRAGONDEN:
                stageBuilder = new DragonDenBackground(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case NIGHTCAMP:
                stageBuilder = new NightCampSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case WATERFALL:
                stageBuilder = new WaterfallStage(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case ABANDONEDPLACE:
                stageBuilder = new AbandonedPlaceBackground(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case ABANDONEDPORT:
                stageBuilder = new AbandonedPortSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case WARZONE:
                stageBuilder = new WarzoneBackdrop(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case CLIFFWATERFALL:
                stageBuilder = new CliffWaterfallAnimation(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case FORREST:
                stageBuilder = new ForestBackground(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case LEAFINSIDE:
                stageBuilder = new LeafLocationSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case LUCY:
                stageBuilder = new LucyStage(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case SOUL:
                stageBuilder = new SoulSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            case CHUNIN:
                stageBuilder = new ChunninLocationSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new SpriteAssets();
                break;
            // Enum values without a case return null here instead of a half-filled holder, so
            // callers must check for null.
            default: return null;
        }
        //Assemble stage asset fabriek
        return fillStageData(stageBuilder, builtFabriek);
    }

    /**
     * Fills the passed holder in place and returns that same instance. Either argument being null
     * throws NullPointerException on the first dereference.
     */
    public SpriteAssets fillStageData(RenderFactoryBase stageBuilder, SpriteAssets builtFabriek) {
        // Only the atlas and frame table are copied. Any other field of SpriteAssets keeps
        // whatever the holder was created with.
        builtFabriek.spriteSheet = stageBuilder.getAtlas();
        builtFabriek.frameTable = stageBuilder.getFrameSet();
        return builtFabriek;
    }

    //HERO ASSETS FACTORY
    // A skin set that a multi-skin hero does not match falls through to the next case.
    public HeroTextures createCharacter(FighterProfile.Hero hero, int skinSet, GameActivity game) {
        // As in createStage, each case must set both locals, because fillCharacterData
        // dereferences both of them.
        AnimationSet spriteBuilder = null;
        HeroTextures builtFabriek = null;

        // A null hero throws NullPointerException at this switch, not at the default branch. Cases
        // are ordered so that an unmatched skin set falls into the case below it, so reordering or
        // inserting cases changes which sprites an unmatched skin set gets.
        switch(hero) {
            case ICHIGO:
                // Skin sets 0 to 4 are matched here. Any other value, including a negative one,
                // falls into the NARUTO checks. Those checks test the same value and fail again,
                // so ICHIGO with skinSet 5 ends at GON and gets GonAssets.
                if (skinSet == 0) {
                    spriteBuilder = new IchigoSprites2(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    // Inside a switch, this break leaves the whole switch, not just the if. That
                    // is what stops the fall-through once a skin set matches.
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new IchigoSpriteSet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 2) {
                    spriteBuilder = new IchigoSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 3) {
                    spriteBuilder = new IchigoSpriteSet2(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 4) {
                    spriteBuilder = new IchigoAnimations(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            // NARUTO also accepts skin sets 0 to 4. Anything else falls through to GON.
            case NARUTO:
                if (skinSet == 0) {
                    spriteBuilder = new NarutoSprites2(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new NarutoSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 2) {
                    spriteBuilder = new NarutoVariant2(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 3) {
                    spriteBuilder = new NarutoAnimationSet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 4) {
                    spriteBuilder = new NarutoSpriteSet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            // GON ignores skinSet. It is also where ICHIGO and NARUTO land when their skin set is
            // outside 0 to 4.
            case GON:
                spriteBuilder = new GonAssets(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case SASUKE:
                // Only skin sets 0 and 1 are matched. SASUKE with skinSet 2 falls into MADARA and
                // gets MadaraAnimations.
                if (skinSet == 0) {
                    spriteBuilder = new SasukeAnimations(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new HeroSpriteSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            // MADARA takes no skin set. It also receives SASUKE calls whose skin set is not 0 or
            // 1.
            case MADARA:
                spriteBuilder = new MadaraAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KILLUA:
                spriteBuilder = new KilluaSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case HISOKA:
                spriteBuilder = new HisokaSpriteSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case RENJI:
                spriteBuilder = new RenjiSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case TOSHIRO:
                spriteBuilder = new HeroSpriteSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case NATSU:
                spriteBuilder = new NatsuSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case GRAY:
                spriteBuilder = new GraySpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case ERZA:
                spriteBuilder = new HeroSpriteSheet2(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case MIDORIYA:
                spriteBuilder = new MidoryaSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KATSUKI:
                spriteBuilder = new KatsukiSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case SAITAMA:
                spriteBuilder = new SaitamaSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case GENOS:
                spriteBuilder = new GenosAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KURAPIKA:
                spriteBuilder = new KurapikaSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case BYAKUYA:
                spriteBuilder = new ByakuyaSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case ITACHI:
                spriteBuilder = new ItachiSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case NETERO:
                spriteBuilder = new NeteroCharacter(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case RUKIA:
                spriteBuilder = new RukiaSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case MINATO:
                spriteBuilder = new MinatoFrames(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case SPEEDOSONIC:
                spriteBuilder = new SpeedoSonicAtlas(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case LUCY:
                spriteBuilder = new LucyAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case GAJEEL:
                spriteBuilder = new GajeelSpriteSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case LAXUS:
                spriteBuilder = new LaxusSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KAKASHI:
                spriteBuilder = new KakashiAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case AIZEN:
                spriteBuilder = new AizenAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case TORIKO:
                spriteBuilder = new TorikoAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case INUYASHA:
                spriteBuilder = new InuyashaSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case SEIYA:
                if (skinSet == 0) {
                    spriteBuilder = new SeiyaAnimationSet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new SeiyaSpriteSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            case TODOROKI:
                spriteBuilder = new TodorokiSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KANEKI:
                spriteBuilder = new KanekiSpriteSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KIRITO:
                // Only 0 and 1 are matched. Any other skin set falls into ASUNA and gets
                // AsunaSpriteSheet.
                if (skinSet == 0) {
                    spriteBuilder = new KiritoAnimationSet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new KiritoSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            case ASUNA:
                spriteBuilder = new AsunaSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case OGA:
                spriteBuilder = new HeroAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case EDWARD:
                spriteBuilder = new EdwardSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case MERUEM:
                spriteBuilder = new MeruemSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case ROY:
                spriteBuilder = new HeroSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case JOTARO:
                spriteBuilder = new JotaroSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case DIO:
                spriteBuilder = new DioSpriteSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KEMPACHI:
                spriteBuilder = new KempachiSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case OBITO:
                spriteBuilder = new ObitoCharacter(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case FEITAN:
                spriteBuilder = new FeitanAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case JUVIA:
                spriteBuilder = new JuviaSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case TSUNA:
                spriteBuilder = new TsunaSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case GOKUDERA:
                spriteBuilder = new GokuderaSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case YAMAMOTO:
                spriteBuilder = new YamamotoSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case RYUUZAKI:
                spriteBuilder = new RyuuzakiAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case ALPHONSE:
                spriteBuilder = new AlphonseSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case MELIODAS:
                spriteBuilder = new MeliodasSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KING:
                spriteBuilder = new KingAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case MOB:
                spriteBuilder = new MobSpriteSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case SABER:
                spriteBuilder = new SaberSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case RIN:
                spriteBuilder = new HeroTileSet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case BAN:
                spriteBuilder = new BanSpriteSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case YUSUKE:
                spriteBuilder = new YusukeSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case HIEI:
                spriteBuilder = new HieiAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case KURAMA:
                spriteBuilder = new KuramaSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case JOSTAR:
                spriteBuilder = new JostarSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case JOSUKE:
                spriteBuilder = new JosukeSheet(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case GOKU:
                // This case starts a chain of five cases: GOKU, VEGETA, FRIEZA, LUFFY, then ZORO.
                // An unmatched value is retested by each case below. GOKU with skinSet 4 fails
                // GOKU (0 to 3), VEGETA (0 to 2), FRIEZA (0 to 1) and LUFFY (0 to 2), then ends at
                // ZORO.
                if (skinSet == 0) {
                    spriteBuilder = new GokuAnimationSet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new GokuSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 2) {
                    spriteBuilder = new GokuSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 3) {
                    spriteBuilder = new GokuAnimations(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            // VEGETA with skinSet 3 or higher passes through FRIEZA and LUFFY without a match and
            // ends at ZORO.
            case VEGETA:
                if (skinSet == 0) {
                    spriteBuilder = new VegetaSheet2(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new VegetaSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 2) {
                    spriteBuilder = new VegetaSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            case FRIEZA:
                // Only 0 and 1 are matched here. The LUFFY checks below then run with the same
                // value, so FRIEZA with skinSet 2 matches LUFFY's skinSet 2 branch and gets
                // LuffyAtlas. With 3 or higher it ends at ZORO.
                if (skinSet == 0) {
                    spriteBuilder = new FriezaSprites2(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new FriezaSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            case LUFFY:
                // Besides LUFFY's own calls, these checks also run for unmatched GOKU, VEGETA and
                // FRIEZA skin sets. Changing the values tested here changes their results too.
                if (skinSet == 0) {
                    spriteBuilder = new LuffyVariant0(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new CharacterSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 2) {
                    spriteBuilder = new LuffyAtlas(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            // ZORO ignores skinSet. It is the final landing point for the whole GOKU to LUFFY
            // chain.
            case ZORO:
                spriteBuilder = new ZoroAnimations(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case SANJI:
                spriteBuilder = new SanjiCharacter(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case GOHAN:
                // Only 0 to 2 are matched. GOHAN with skinSet 3 falls into CELL and gets
                // CellSprites.
                if (skinSet == 0) {
                    spriteBuilder = new GohanSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 1) {
                    spriteBuilder = new GohanSpriteSheet(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
                if (skinSet == 2) {
                    spriteBuilder = new GohanSprites(game);
                    //Create empty asset fabriek holder
                    builtFabriek = new HeroTextures();
                    break;
                }
            case CELL:
                spriteBuilder = new CellSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            case JIREN:
                spriteBuilder = new JirenSprites(game);
                //Create empty asset fabriek holder
                builtFabriek = new HeroTextures();
                break;
            // Returns null for heroes without a case, as createStage does, so callers must check
            // the result.
            default: return null;
        }
        //Assemble hero asset fabriek
        return fillCharacterData(spriteBuilder, builtFabriek);
    }

    /**
     * Fills the passed holder in place and returns it. A null builder or holder throws
     * NullPointerException on the first assignment.
     */
    public HeroTextures fillCharacterData(AnimationSet spriteBuilder, HeroTextures builtFabriek) {
        // Each field is filled from exactly one builder call, and the pairing is fixed by this
        // list. The names on the two sides do not line up (walkAnim takes getSlowAnimation,
        // hurtAnim takes getFallAnimation), so follow this list when tracing which frames a field
        // ends up holding.
        builtFabriek.atlas = spriteBuilder.getSpriteSheet();
        builtFabriek.shadow = spriteBuilder.getDefeatFrame();
        builtFabriek.swingAnim = spriteBuilder.pause();
        builtFabriek.walkAnim = spriteBuilder.getSlowAnimation();
        builtFabriek.runAnim = spriteBuilder.getFrozenAnimation();
        builtFabriek.attackAnim = spriteBuilder.getRunAnimation();
        builtFabriek.jumpAnim = spriteBuilder.getJumpAnimation();
        builtFabriek.hurtAnim = spriteBuilder.getFallAnimation();
        builtFabriek.deathAnim = spriteBuilder.getHurtAnimation();
        // The builder calls run once each, top to bottom. reset(), resume(), pause() and clear()
        // are called here for their return values, so moving a line changes when that call runs
        // relative to the getters around it.
        builtFabriek.blockAnim = spriteBuilder.reset();
        builtFabriek.stunAnim = spriteBuilder.getCrouchAnimation();
        builtFabriek.dashAnim = spriteBuilder.resume();
        builtFabriek.crouchFrame = spriteBuilder.getCastFrame();
        builtFabriek.guardFrame = spriteBuilder.getBurnFrame();
        builtFabriek.hitFrame = spriteBuilder.getFreezeFrame();
        builtFabriek.knockdownFrame = spriteBuilder.getPoisonFrame();
        builtFabriek.fallFrame = spriteBuilder.getShieldFrame();
        builtFabriek.flinchFrame = spriteBuilder.getBlindFrame();
        builtFabriek.turnFrame = spriteBuilder.getSleepFrame();
        builtFabriek.rollFrame = spriteBuilder.getSilenceFrame();
        builtFabriek.landFrame = spriteBuilder.getAuraFrame();
        builtFabriek.castAnim = spriteBuilder.getVictoryAnimation();
        builtFabriek.chargeAnim = spriteBuilder.getSwimAnimation();
        builtFabriek.grabAnim = spriteBuilder.getSpecialAnimation();
        builtFabriek.bodyFrame = spriteBuilder.getPushFrame();
        builtFabriek.edgeFrame = spriteBuilder.clear();
        builtFabriek.tailFrame = spriteBuilder.getShadowFrame();
        builtFabriek.climbAnim = spriteBuilder.getWalkAnimation();
        builtFabriek.sleepAnim = spriteBuilder.getGuardFrame();
        builtFabriek.wakeAnim = spriteBuilder.getKnockbackFrame();
        builtFabriek.sitAnim = spriteBuilder.getBlockFrame();
        builtFabriek.lieAnim = spriteBuilder.getSkillAnimation();
        return builtFabriek;
    }
}
