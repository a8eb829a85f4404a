/*
 * Holds the setup for one fight: which stage to draw and which hero fills each of four slots
 * (front, right, left and back). Each slot carries a pose variant, anchor, flip, layer and size,
 * and the front and back slots also carry an alpha. Setting a slot's hero looks up its anchors,
 * flip and layer in the per-hero tables anchorXFor, anchorYFor, isFlipped and layerFor, using the
 * variant already stored, so a variant setter must run before the hero setter to take effect.
 * Widths and heights are recomputed from widthFor and heightFor on every getter call. The left and
 * back setters replace a null hero with a random pick from the candidate pool.
 */
package com.meltaro.allanimeheros.gameLow;

import android.graphics.PointF;

import engine.graphics.Animation;
import engine.math.Bounds;

import java.security.SecureRandom;
import java.util.ArrayList;

public class FighterProfile {
    private float baseX = 100;
    private float baseY = 380;

    /**
     * Read by resolveStage as an index from 0 to 11; any other value, including a negative one,
     * gives DRAGONDEN.
     */
    public int stageNumber = 0;

    /**
     * Assigned only through setStageOverride, so passing null there is the way to clear it.
     */
    private Stage stageOverride; // if set, use this instead

    /**
     * Field initialisers run in declaration order, so baseX and baseY are already set here and
     * startX, startY begin at 100 and 380; later changes to the base fields would not reach them.
     */
    public float startX = baseX;
    public float startY = baseY;

    public ArrayList<Hitbox> hitboxes;

    /**
     * Declaration order is not the stageNumber order used by resolveStage, so ordinal() cannot
     * stand in for stageNumber; ABANDONEDPLACE has ordinal 3 but stageNumber 1.
     */
    public enum Stage {
        DRAGONDEN,
        WATERFALL,
        NIGHTCAMP,
        ABANDONEDPLACE,
        ABANDONEDPORT,
        WARZONE,
        FORREST,
        CLIFFWATERFALL,
        LEAFINSIDE,
        LUCY,
        SOUL,
        CHUNIN
    }

    /**
     * Only some constants have their own entries in the anchor, flip, layer, width and height
     * tables; the rest take each table's default.
     */
    public enum Hero {
        ICHIGO, NARUTO, GON, KILLUA,
        HISOKA, RENJI, TOSHIRO, NATSU,
        GRAY, ERZA, MIDORIYA, KATSUKI,
        SAITAMA, GENOS, KURAPIKA, BYAKUYA,
        NETERO, RUKIA, MINATO, SPEEDOSONIC,
        LUCY, GAJEEL, LAXUS, KAKASHI,
        AIZEN, TORIKO, INUYASHA, SEIYA,
        TODOROKI, KANEKI, KIRITO, ASUNA,
        OGA, EDWARD, MERUEM, ROY,
        JOTARO, DIO, KEMPACHI, OBITO,
        JUVIA, FEITAN, TSUNA, GOKUDERA,
        RYUUZAKI, ALPHONSE, YAMAMOTO, MADARA,
        SASUKE, ITACHI, MELIODAS, KING,
        RIN, SABER, MOB, BAN,
        YUSUKE, HIEI, KURAMA, JOSTAR,
        JOSUKE, GOKU, VEGETA, FRIEZA,
        LUFFY, ZORO, SANJI, GOHAN,
        JIREN, CELL
    }

    /**
     * Starts at 228, as backAlpha does; the setters store any int without clamping.
     */
    private int frontAlpha = 228;

    /**
     * Non-static inner class, so each instance is tied to the FighterProfile that built it in
     * addCandidate; pickCandidate returns these stored objects, not copies.
     */
    public class Candidate
    {
        public Hero hero;
        public ArrayList<Integer> options;

        public Candidate (Hero hero, ArrayList<Integer> options)
        {
            this.hero = hero;
            this.options = options;
        }
    }

    /**
     * Static, so it can be built without a FighterProfile; the three-argument constructor leaves
     * partnerHero null and partnerIndex 0.
     */
    public static class Hitbox
    {
        public Hero hero;
        public Hero partnerHero;
        public int layer;
        public Animation animation;
        public int partnerIndex;
        Bounds bounds;
        PointF position;

        /**
         * Three separate flags addressed by index 0 to 2 through setFlag and getFlag.
         */
        boolean flagZero = false;
        boolean flagOne = false;
        boolean flagTwo = false;

        public Hitbox (Hero hero, int layer, Animation animation)
        {
            this.hero = hero;
            this.layer = layer;
            this.animation = animation;
        }

        public Hitbox (Hero hero, Hero partnerHero, int layer, Animation animation, int partnerIndex)
        {
            this.hero = hero;
            this.partnerHero = partnerHero;
            this.layer = layer;
            this.animation = animation;
            this.partnerIndex = partnerIndex;
        }

        /**
         * Builds a new Bounds and PointF on each call, with the point at the same x, y as the
         * bounds origin; getBounds returns null until this has run once.
         */
        public void setBounds (float x, float y, float width, float height)
        {
            bounds = new Bounds(x, y, width, height);
            position = new PointF(x, y);
        }

        /**
         * Any index other than 0, 1 or 2 is ignored and changes nothing.
         */
        public void setFlag (int index, boolean value)
        {
            if (index == 0)
                this.flagZero = value;
            else if (index == 1)
                this.flagOne = value;
            else if (index == 2)
                this.flagTwo = value;
        }

        public Bounds getBounds ()
        {
            return bounds;
        }

        /**
         * Any index other than 0 or 1 reads flagTwo, so getFlag(7) returns the value stored by
         * setFlag(2, ...), while setFlag(7, ...) stores nothing.
         */
        public boolean getFlag (int index)
        {
            if (index == 0)
                return this.flagZero;
            else if (index == 1)
                return this.flagOne;
            else
                return this.flagTwo;
        }
    }

    /**
     * Held apart from stageNumber; resolveStage does not read it.
     */
    private int stageId;

    /**
     * Half the front width plus 30, with integer division: a default 128-wide hero gives 64 + 30 =
     * 94, and ALPHONSE at 192 gives 126. It goes through getFrontWidth, so it also rewrites
     * frontWidth and throws NullPointerException while no front hero is set, because switching on
     * a null enum does.
     */
    public int getFrontCenterX() {
        return getFrontWidth() / 2 + 30;
    }
    /**
     * Same sum, taken from the right slot's width rather than its height; TSUNA at 144 gives 72 +
     * 30 = 102.
     */
    public int getRightCenterY() {
        return getRightWidth() / 2 + 30;
    }
    /**
     * Same half-width-plus-30 rule for the left slot, and below for the back slot.
     */
    public int getLeftCenterX() {
        return getLeftWidth() / 2 + 30;
    }
    public int getBackCenterX() {
        return getBackWidth() / 2 + 30;
    }
    public void setStageId(int stageId)
    {
        this.stageId = stageId;
    }

    /**
     * Passing null sends resolveStage back to the stageNumber lookup.
     */
    public void setStageOverride(Stage stage) {
        this.stageOverride = stage;
    }

    /**
     * The anchors are written only by setFrontHero; width and height are caches rewritten by their
     * getters.
     */
    private Hero frontHero;
    private int frontWidth;
    private int frontHeight;
    private int frontAnchorX;
    private int frontAnchorY;

    /**
     * Read when setFrontHero runs; changing it afterwards with setFrontVariant leaves the stored
     * anchors, flip and layer as they were until the hero is set again.
     */
    private int frontVariant = 0;

    public boolean frontFlipped = false;

    public int frontLayer = 0;

    /**
     * Derives all four slot values from the hero and the variant already stored. A null hero is
     * stored and then throws NullPointerException in the first lookup, because each lookup
     * switches on the hero; unlike the left and back setters, there is no random fallback here.
     */
    public void setFrontHero(Hero frontHero) {
        this.frontHero = frontHero;

        frontAnchorX = anchorXFor(frontHero, getFrontVariant());
        frontAnchorY = anchorYFor(frontHero, getFrontVariant());
        frontFlipped = isFlipped(frontHero, getFrontVariant());
        frontLayer = layerFor(frontHero, getFrontVariant());
    }

    public void setFrontAlpha(int alpha) {
        this.frontAlpha = alpha;
    }

    public int getFrontAlpha() {
        return frontAlpha;
    }

    private Hero rightHero;
    private int rightWidth;
    private int rightHeight;
    private int rightAnchorX;
    private int rightAnchorY;

    private int backAlpha = 228;

    public void setBackAlpha(int alpha) {
        this.backAlpha = alpha;
    }

    public int getBackAlpha() {
        return backAlpha;
    }

    /**
     * Written through setPose and read by setRightHero, so setPose must come first to affect the
     * right slot's anchors, flip and layer.
     */
    private int rightVariant = 0;

    public boolean rightFlipped = false;

    public int rightLayer = 0;

    public void setPose(int pose) {
        this.rightVariant = pose;
    }

    private Hero leftHero;

    private int leftWidth;
    private int leftHeight;
    private int leftAnchorX;
    private int leftAnchorY;

    private int leftVariant = 0;

    public boolean leftFlipped = false;

    public int leftLayer = 0;

    private Hero backHero;
    private int backWidth;
    private int backHeight;
    private int backAnchorX;
    private int backAnchorY;

    private int backVariant = 0;

    public boolean backFlipped = false;

    public int backLayer = 0;

    public void setFrontVariant(int frontVariant) {
        this.frontVariant = frontVariant;
    }

    /**
     * Same derivation as setFrontHero, using rightVariant; a null hero also throws from the
     * lookups.
     */
    public void setRightHero(Hero rightHero) {
        this.rightHero = rightHero;

        rightAnchorX = anchorXFor(rightHero, getRightVariant());
        rightAnchorY = anchorYFor(rightHero, getRightVariant());
        rightFlipped = isFlipped(rightHero, getRightVariant());
        rightLayer = layerFor(rightHero, getRightVariant());
    }

    /**
     * A null argument is replaced by random draws from the candidate pool, repeated until a drawn
     * candidate carries a non-null hero; with an empty pool, pickCandidate throws
     * IllegalArgumentException. The lookups read this.leftHero rather than the parameter so that
     * they see the drawn hero.
     */
    public void setLeftHero(Hero leftHero) {
        this.leftHero = leftHero;

        while (this.leftHero == null)
        {
            Candidate candidate = pickCandidate();
            this.leftHero = candidate.hero;
        }

        leftAnchorX = anchorXFor(this.leftHero, getLeftVariant());
        leftAnchorY = anchorYFor(this.leftHero, getLeftVariant());
        leftFlipped = isFlipped(this.leftHero, getLeftVariant());
        leftLayer = layerFor(this.leftHero, getLeftVariant());
    }

    /**
     * Same random fallback as setLeftHero, drawing from the same shared pool, so the left and back
     * slots can end up with the same hero.
     */
    public void setBackHero(Hero backHero) {
        this.backHero = backHero;

        while (this.backHero == null)
        {
            Candidate candidate = pickCandidate();
            this.backHero = candidate.hero;
        }

        backAnchorX = anchorXFor(this.backHero, getBackVariant());
        backAnchorY = anchorYFor(this.backHero, getBackVariant());
        backFlipped = isFlipped(this.backHero, getBackVariant());
        backLayer = layerFor(this.backHero, getBackVariant());
    }

    /**
     * Recomputes backHeight from the back hero's height entry, stores it and returns it: 80 by
     * default, 100 for ICHIGO.
     */
    public int refreshBackHeight() {
        return backHeight = heightFor(getBackHero());
    }

    /**
     * Like the other variant setters, this takes effect only on the next setBackHero.
     */
    public void setBackVariant(int backVariant) {
        this.backVariant = backVariant;
    }

    public void setLeftVariant(int leftVariant) {
        this.leftVariant = leftVariant;
    }

    /**
     * Gives true for variant 0 of every hero with a case here, for variant 1 of ICHIGO and GOHAN,
     * and for variant 2 of NARUTO and GOKU; every other pair, including heroes without a case,
     * gives false.
     */
    public boolean isFlipped (Hero hero, int variant)
    {
        switch (hero) {
            case ICHIGO: {
                if (variant == 0)
                    return true;
                else if (variant == 1)
                    return true;
                return false;
            }

            case NARUTO: {
                if (variant == 0)
                    return true;
                else if (variant == 2)
                    return true;

                return false;
            }

            case KIRITO: {
                if (variant == 0)
                    return true;

                return false;
            }

            case GOKU: {
                if (variant == 0)
                    return true;
                else if (variant == 1)
                    return false;
                else if (variant == 2)
                    return true;

                return false;
            }

            case LUFFY: {
                if (variant == 0)
                    return true;

                return false;
            }

            case VEGETA: {
                if (variant == 0)
                    return true;

                return false;
            }

            case FRIEZA: {
                if (variant == 0)
                    return true;

                return false;
            }

            case GOHAN:
            {
                if (variant == 0)
                    return true;
                else if (variant == 1)
                    return true;
                else if (variant == 2)
                    return false;

                return false;
            }

            default:
                return false;
        }
    }

    /**
     * Variant 0 gives 1 for each hero with a case here, variant 1 of ICHIGO and GOHAN gives 2,
     * variant 2 of NARUTO and GOKU gives 3, and everything else gives 0. The pairs with a non-zero
     * layer are exactly the pairs isFlipped reports as flipped.
     */
    public int layerFor(Hero hero, int variant) {
        switch (hero)
        {
            case ICHIGO:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 2;

                return 0;
            }

            case NARUTO:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 2)
                    return 3;

                return 0;
            }

            case KIRITO:
            {
                if (variant == 0)
                    return 1;

                return 0;
            }

            case GOKU:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 0;
                else if (variant == 2)
                    return 3;

                return 0;
            }

            case LUFFY:
            {
                if (variant == 0)
                    return 1;

                return 0;
            }

            case VEGETA:
            {
                if (variant == 0)
                    return 1;

                return 0;
            }

            case FRIEZA:
            {
                if (variant == 0)
                    return 1;

                return 0;
            }

            case GOHAN:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 2;

                return 0;
            }

            default:
                return 0;
        }
    }

    /**
     * Returns 0 or 1. Several cases end without a return and fall into the next label, so a hero's
     * result can come from a later case: KIRITO gives 1 for every variant by way of ASUNA, and
     * FRIEZA gives 0 for every variant by way of GOHAN. ICHIGO variants above 4 and every NARUTO
     * variant break out to the table after the switch.
     */
    public int anchorXFor(Hero hero, int variant) {
        switch (hero) {
            case ICHIGO: {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 0;
                else if (variant == 2)
                    return 0;
                else if (variant == 3)
                    return 0;
                else if (variant == 4)
                    return 1;

                // ICHIGO variant 5 or higher leaves the switch here and gets 0 from the trailing
                // table.
                break;
            }

            case NARUTO:
                // NARUTO is resolved entirely after the switch: 1 for variants 0, 2, 3 and 4, and
                // 0 for anything else.
                break;

            case KIRITO:
                if (variant == 0)
                    return 1;
                // falls through
            case ASUNA:
                return 1;

            // Variant 2 gives 1, and variants 0, 1 and 3 give 0; variant 4 or higher falls into
            // LUFFY's block, which returns 0 for it.
            case GOKU:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 0;
                else if (variant == 2)
                    return 1;
                else if (variant == 3)
                    return 0;
            }
            // falls through
            case LUFFY:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 1;
                else if (variant == 2)
                    return 1;

                return 0;
            }

            // Variants 1 and 2 give 1 and variant 0 gives 0; variant 3 or higher passes through
            // FRIEZA's block to GOHAN's final 0.
            case VEGETA:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 1;
                else if (variant == 2)
                    return 1;
            }
            // falls through
            case FRIEZA:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 0;
            }
            // falls through
            case GOHAN:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 1;

                return 0;
            }

            // Variant 0 gives 1 and variant 1 gives 0; any other variant falls to MADARA and gets
            // 1.
            case SASUKE:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 0;
            }
            // falls through
            case MADARA:
            case KILLUA:
                return 1;

            case RENJI:
            case TOSHIRO:
            case NATSU:
            case ERZA:
            case KATSUKI:
            case SAITAMA:
            case GENOS:
            case KURAPIKA:
            case BYAKUYA:
            case ITACHI:
            case NETERO:
            case RUKIA:
            case MINATO:
            case LUCY:
            case GAJEEL:
            case LAXUS:
            case KAKASHI:
            case AIZEN:
            case INUYASHA:
                return 1;
            case SEIYA:
                return 0;
            case TODOROKI:
            case KANEKI:
            case OGA:
            case EDWARD:
            case MERUEM:
            case JOTARO:
            case DIO:
            case KEMPACHI:
            case OBITO:
            case TSUNA:
            case RYUUZAKI:
            case ALPHONSE:
            case YAMAMOTO:
            case MELIODAS:
            case MOB:
            case SABER:
            case RIN:
            case BAN:
            case HIEI:
            case KURAMA:
            case JOSTAR:
            case JOSUKE:
            case SANJI:
                return 1;

            // Heroes with no label, such as GON, GRAY, MIDORIYA or GOKUDERA, get 0.
            default:
                return 0;
        }

        // ICHIGO and NARUTO continue here
        if (variant == 0)
            return 1;
        else if (variant == 1)
            return 0;
        else if (variant == 2)
            return 1;
        else if (variant == 3)
            return 1;
        else if (variant == 4)
            return 1;

        return 0;
    }

    /**
     * Same 0-or-1 scheme and fall-through layout as anchorXFor, with different values: KIRITO and
     * SASUKE give 1 for every variant, GOKU, VEGETA and GOHAN give 0 for every variant, and FRIEZA
     * gives 1 only for variant 0.
     */
    public int anchorYFor(Hero hero, int variant) {
        switch (hero) {
            case ICHIGO:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 0;
                else if (variant == 2)
                    return 0;
                else if (variant == 3)
                    return 1;
                else if (variant == 4)
                    return 0;

                // Only variant 3 gives 1 here; variant 5 or higher breaks out, and the trailing
                // code returns 0 for it.
                break;
            }

            case NARUTO:
                // NARUTO is resolved after the switch: 1 for variant 0, 0 for any other.
                break;

            case KIRITO:
                if (variant == 0)
                    return 1;
                // falls through
            case ASUNA:
                return 1;

            case GOKU:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 0;
                else if (variant == 2)
                    return 0;
                else if (variant == 3)
                    return 0;
            }
            // falls through
            case LUFFY:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 1;
                else if (variant == 2)
                    return 1;

                return 0;
            }

            case VEGETA:
            {
                if (variant == 0)
                    return 0;
                else if (variant == 1)
                    return 0;
                else if (variant == 2)
                    return 0;
            }
            // falls through
            case FRIEZA:
            {
                if (variant == 0)
                    return 1;
                else if (variant == 1)
                    return 0;
            }
            // falls through
            case GOHAN:
                return 0;

            case SASUKE:
                if (variant == 0)
                    return 1;
                // falls through
            case MADARA:
            case KILLUA:
                return 1;

            case HISOKA:
            case TOSHIRO:
            case NATSU:
            case GRAY:
            case ERZA:
            case KATSUKI:
            case SAITAMA:
            case KURAPIKA:
            case ITACHI:
            case NETERO:
            case RUKIA:
            case SPEEDOSONIC:
            case GAJEEL:
            case KAKASHI:
            case SEIYA:
            case TODOROKI:
            case KANEKI:
            case ROY:
            case JOTARO:
            case DIO:
            case KEMPACHI:
            case JUVIA:
            case YAMAMOTO:
            case MELIODAS:
            case MOB:
            case BAN:
            case YUSUKE:
            case KURAMA:
            case JOSTAR:
            case JOSUKE:
            case SANJI:
            {
                return 1;
            }

            default:
                return 0;
        }

        // ICHIGO and NARUTO continue here
        if (variant == 0)
            return 1;
        else if (variant == 1)
            return 0;

        return 0;
    }

    public int getBackAnchorY() {
        return backAnchorY;
    }

    /**
     * Duplicates are kept, so a hero added twice is twice as likely to be drawn by pickCandidate;
     * the options list is stored by reference.
     */
    public void addCandidate (Hero hero, ArrayList<Integer> options)
    {
        candidates.add(new Candidate(hero, options));
    }

    /**
     * Gives 192 for ALPHONSE, 144 for TSUNA, GOKUDERA and YAMAMOTO, and 128 for every other hero.
     * The switch has no default, so an unmatched hero drops to the final return, and a null hero
     * throws NullPointerException at the switch.
     */
    private int widthFor(Hero hero) {
        switch(hero) {
            case TSUNA:
                return 144;
            case ALPHONSE:
                return 192;
            case GOKUDERA:
            case YAMAMOTO:
                return 144;
        }

        return 128;
    }

    /**
     * Gives 100 for ICHIGO and RENJI, 60 for GON and KILLUA, and 70 or 90 for the other listed
     * heroes; any unlisted hero, GOKU for example, gets 80.
     */
    private int heightFor(Hero hero) {
        switch(hero) {
            case ICHIGO:
                return 100;
            case NARUTO:
                return 90;
            case GON:
                return 60;
            case BYAKUYA:
            case ITACHI:
            case ALPHONSE:
                return 90;
            case TODOROKI:
            case ASUNA:
            case EDWARD:
                return 70;
            case SASUKE:
                return 90;
            case KILLUA:
                return 60;
            case HISOKA:
                return 90;
            case RENJI:
                return 100;
            case TOSHIRO:
                return 90;
            case NATSU:
            case GRAY:
                return 70;
            case ERZA:
                return 90;
            case MIDORIYA:
            case KATSUKI:
                return 70;
            case SAITAMA:
            case GENOS:
                return 90;
        }

        return 80;
    }

    /**
     * Draws a uniform index from 0 to size-1, so with three candidates each one has a one-in-three
     * chance; an empty pool makes nextInt(0) throw IllegalArgumentException. The candidate stays
     * in the pool, so repeated calls can return the same one.
     */
    public Candidate pickCandidate ()
    {
        int randomIndex = random.nextInt(candidates.size());
        Candidate candidate = candidates.get(randomIndex);

        return candidate;
    }

    public int getStageId()
    {
        return stageId;
    }

    /**
     * A non-null override wins. Otherwise stageNumber maps through a fixed order that differs from
     * declaration order, for example 2 gives WATERFALL and 4 gives NIGHTCAMP.
     */
    public Stage resolveStage() {
        if (stageOverride != null) return stageOverride;
        
        if (stageNumber == 0)
            return Stage.DRAGONDEN;
        else if (stageNumber == 1)
            return Stage.ABANDONEDPLACE;
        else if (stageNumber == 2)
            return Stage.WATERFALL;
        else if (stageNumber == 3)
            return Stage.ABANDONEDPORT;
        else if (stageNumber == 4)
            return Stage.NIGHTCAMP;
        else if (stageNumber == 5)
            return Stage.WARZONE;
        else if (stageNumber == 6)
            return Stage.CLIFFWATERFALL;
        else if (stageNumber == 7)
            return Stage.FORREST;
        else if (stageNumber == 8)
            return Stage.LEAFINSIDE;
        else if (stageNumber == 9)
            return Stage.LUCY;
        else if (stageNumber == 10)
            return Stage.SOUL;
        else if (stageNumber == 11)
            return Stage.CHUNIN;

        // Reached for stageNumber values such as -1 or 12.
        return Stage.DRAGONDEN; // fallback
    }

    public Hero getFrontHero() {
        return frontHero;
    }

    /**
     * Recomputed on every call and written into frontWidth, so the field holds only the last value
     * any getter produced; the other slots' width and height getters follow the same rule.
     */
    public int getFrontWidth() {
        return frontWidth = widthFor(getFrontHero());
    }

    public int getFrontHeight() {
        return frontHeight = heightFor(getFrontHero());
    }

    public int getFrontAnchorX() {
        return frontAnchorX;
    }

    public int getFrontAnchorY() {
        return frontAnchorY;
    }

    public int getFrontVariant() {
        return frontVariant;
    }

    public Hero getRightHero() {
        return rightHero;
    }

    public int getRightWidth() {
        return rightWidth = widthFor(getRightHero());
    }
    public int getRightHeight() {
        return rightHeight = heightFor(getRightHero());
    }

    public int getRightAnchorX() {
        return rightAnchorX;
    }

    public int getRightAnchorY() {
        return rightAnchorY;
    }

    public int getRightVariant() {
        return rightVariant;
    }

    public Hero getLeftHero() {
        return leftHero;
    }

    public int getLeftWidth() {
        return leftWidth = widthFor(getLeftHero());
    }
    public int getLeftHeight() {
        return leftHeight = heightFor(getLeftHero());
    }

    public int getLeftAnchorX() {
        return leftAnchorX;
    }

    public int getLeftAnchorY() {
        return leftAnchorY;
    }

    public int getLeftVariant() {
        return leftVariant;
    }

    public Hero getBackHero() {
        return backHero;
    }

    public int getBackWidth() {
        return backWidth = widthFor(getBackHero());
    }

    public int getBackAnchorX() {
        return backAnchorX;
    }

    public int getBackVariant() {
        return backVariant;
    }

    /**
     * Shared pool for the left and back fallbacks; filled only by addCandidate and never trimmed
     * here.
     */
    private ArrayList<Candidate> candidates = new ArrayList<>();
    /**
     * One SecureRandom instance serves every candidate draw.
     */
    private final SecureRandom random = new SecureRandom();
}
