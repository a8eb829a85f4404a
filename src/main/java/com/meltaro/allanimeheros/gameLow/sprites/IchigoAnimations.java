/*
 * Builds every animation and single frame a character needs by cutting fixed rectangles out of one
 * sprite sheet loaded in the constructor. Each region is given as x, y, width and height in sheet
 * pixels. Frames of one animation step along a row by their own width and wrap to the next row,
 * and no region reaches past x = 1024. The constructor must run first, since every getter reads
 * the inherited spriteSheet field it fills. Apart from getSpriteSheet, which returns that one
 * texture, each getter builds new objects on each call and nothing is cached; four getters return
 * null instead.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * Ichigo — animations and single frames cut from the "ichigo_4.png" sprite sheet.
 */
public class IchigoAnimations extends AnimationSet {

    /**
     * super(game) runs before the texture is created, so spriteSheet is only set once the base
     * constructor has returned.
     */
    public IchigoAnimations(GameActivity game) {
        super(game);
        spriteSheet = new Texture(game, "ichigo_4.png", 9728);
    }

    // ── Movement ──────────────────────────────────────────────────────

    @Override
    public Animation getJumpAnimation() {
        // Seven 128×64 frames: four on row y = 64 at x = 480, 608, 736 and 864 (the last ends at
        // 992), then three more from x = 0 on row y = 128, where the sequence wraps.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 480, 64, 128, 64),
                new TextureRegion(spriteSheet, 608, 64, 128, 64),
                new TextureRegion(spriteSheet, 736, 64, 128, 64),
                new TextureRegion(spriteSheet, 864, 64, 128, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 256, 128, 128, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // Picks up on row y = 128 right after the jump's last frame, which ends at x = 384, and
        // takes five 96-wide cells up to x = 864, where the hurt animation begins.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 384, 128, 96, 64),
                new TextureRegion(spriteSheet, 480, 128, 96, 64),
                new TextureRegion(spriteSheet, 576, 128, 96, 64),
                new TextureRegion(spriteSheet, 672, 128, 96, 64),
                new TextureRegion(spriteSheet, 768, 128, 96, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // The first frame sits alone at the end of row y = 128 (864 to 992). The other seven fill
        // row y = 192 from x = 0 to 896, and the row below at y = 256 belongs to the idle stance.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 864, 128, 128, 64),
                new TextureRegion(spriteSheet, 0, 192, 128, 64),
                new TextureRegion(spriteSheet, 128, 192, 128, 64),
                new TextureRegion(spriteSheet, 256, 192, 128, 64),
                new TextureRegion(spriteSheet, 384, 192, 128, 64),
                new TextureRegion(spriteSheet, 512, 192, 128, 64),
                new TextureRegion(spriteSheet, 640, 192, 128, 64),
                new TextureRegion(spriteSheet, 768, 192, 128, 64));
    }

    /** Idle stance. */
    @Override
    public Animation reset() {
        // These frames are 96×96, taller than the 64-high movement frames, so this row runs from y
        // = 256 to 352, where the status overlays start.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 0,   256, 96, 96),
                new TextureRegion(spriteSheet, 96,  256, 96, 96),
                new TextureRegion(spriteSheet, 192, 256, 96, 96),
                new TextureRegion(spriteSheet, 288, 256, 96, 96),
                new TextureRegion(spriteSheet, 384, 256, 96, 96),
                new TextureRegion(spriteSheet, 480, 256, 96, 96),
                new TextureRegion(spriteSheet, 576, 256, 96, 96),
                new TextureRegion(spriteSheet, 672, 256, 96, 96));
    }

    @Override
    public Animation getRunAnimation() {
        // The first two frames end row y = 0 after the frozen frames (x = 768 and 864, reaching
        // 960). Five more start row y = 64 at x = 0 and stop at 480, where the jump frames take
        // over.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 768, 0, 96, 64),
                new TextureRegion(spriteSheet, 864, 0, 96, 64),
                new TextureRegion(spriteSheet,  0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 96, 64),
                new TextureRegion(spriteSheet, 192, 64, 96, 64),
                new TextureRegion(spriteSheet, 288, 64, 96, 64),
                new TextureRegion(spriteSheet, 384, 64, 96, 64));
    }

    /** Left half of the wall frame. */
    @Override
    public TextureRegion getShadowFrame() {
        // Same x, y and height as getPushFrame but half its 64-pixel width, so it covers x = 896
        // to 928 of that cell.
        return new TextureRegion(spriteSheet, 896, 736, 32, 96);
    }

    // ── Victory / celebration ─────────────────────────────────────────

    @Override
    public Animation getVictoryAnimation() {
        // Uses the first four 64×64 cells of row y = 0 with a first argument of 0.06F rather than
        // the 0.04F of most movement; getAuraFrame repeats the first of these cells.
        return new Animation(0.06F,
                new TextureRegion(spriteSheet, 0,   0, 64, 64),
                new TextureRegion(spriteSheet, 64,  0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    // ── Battle / status overlays ──────────────────────────────────────

    @Override
    public TextureRegion getBurnFrame() {
        // The status overlays share row y = 352 in 64-pixel cells. On the sheet the order is burn,
        // freeze, poison, blind (192), sleep (256), silence (320), which differs from the method
        // order, so check x when swapping one.
        return new TextureRegion(spriteSheet, 0, 352, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 64, 352, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 128, 352, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 256, 352, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 192, 352, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 320, 352, 64, 64);
    }

    /** Reuses the poison frame. */
    @Override
    public TextureRegion getCastFrame() {
        // Each call goes through getPoisonFrame and gets its own new region, so moving the poison
        // coordinates also moves the cast and shield frames.
        return getPoisonFrame();
    }

    /** Reuses the poison frame. */
    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    // ── Attacks and effects ───────────────────────────────────────────

    @Override
    public Animation getSpecialAnimation() {
        // Twenty-three 128×96 frames over three rows: eight at y = 544, eight at y = 640 and seven
        // at y = 736. The last one ends at x = 896, the exact spot where the push, shadow and
        // clear regions begin.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 0,   544, 128, 96),
                new TextureRegion(spriteSheet, 128, 544, 128, 96),
                new TextureRegion(spriteSheet, 256, 544, 128, 96),
                new TextureRegion(spriteSheet, 384, 544, 128, 96),
                new TextureRegion(spriteSheet, 512, 544, 128, 96),
                new TextureRegion(spriteSheet, 640, 544, 128, 96),
                new TextureRegion(spriteSheet, 768, 544, 128, 96),
                new TextureRegion(spriteSheet, 896, 544, 128, 96),
                new TextureRegion(spriteSheet, 0,   640, 128, 96),
                new TextureRegion(spriteSheet, 128, 640, 128, 96),
                new TextureRegion(spriteSheet, 256, 640, 128, 96),
                new TextureRegion(spriteSheet, 384, 640, 128, 96),
                new TextureRegion(spriteSheet, 512, 640, 128, 96),
                new TextureRegion(spriteSheet, 640, 640, 128, 96),
                new TextureRegion(spriteSheet, 768, 640, 128, 96),
                new TextureRegion(spriteSheet, 896, 640, 128, 96),
                new TextureRegion(spriteSheet, 0,   736, 128, 96),
                new TextureRegion(spriteSheet, 128, 736, 128, 96),
                new TextureRegion(spriteSheet, 256, 736, 128, 96),
                new TextureRegion(spriteSheet, 384, 736, 128, 96),
                new TextureRegion(spriteSheet, 512, 736, 128, 96),
                new TextureRegion(spriteSheet, 640, 736, 128, 96),
                new TextureRegion(spriteSheet, 768, 736, 128, 96));
    }

    @Override
    public Animation getWalkAnimation() {
        // Three 128×96 frames on row y = 832 covering x = 0 to 384; the resume frames start right
        // after them at x = 384.
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 0,   832, 128, 96),
                new TextureRegion(spriteSheet, 128, 832, 128, 96),
                new TextureRegion(spriteSheet, 256, 832, 128, 96));
    }

    /** Not available for this character. */
    @Override
    public Animation getGuardFrame() {
        // Returns null, as do the next three getters, so their callers need a null check before
        // using the result.
        return null;
    }

    /** Not available for this character. */
    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    /** Not available for this character. */
    @Override
    public Animation getBlockFrame() {
        return null;
    }

    /** Not available for this character. */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Unlike the other getters, this returns the single texture made in the constructor rather
        // than a new object.
        return spriteSheet;
    }

    @Override
    public Animation getCrouchAnimation() {
        // Twelve entries but only six distinct cells, running from x = 640 on row 352 to x = 288
        // on row 416. The cell at 928 is listed twice, those at 0 and 96 on row 416 twice each,
        // and the one at 192 three times, so those poses hold longer.
        return new Animation(0.06F,
                new TextureRegion(spriteSheet, 640, 352, 96, 64),
                new TextureRegion(spriteSheet, 736, 352, 96, 64),
                new TextureRegion(spriteSheet, 832, 352, 96, 64),
                new TextureRegion(spriteSheet, 928, 352, 96, 64),
                new TextureRegion(spriteSheet, 928, 352, 96, 64),
                new TextureRegion(spriteSheet, 0,   416, 96, 64),
                new TextureRegion(spriteSheet, 0,   416, 96, 64),
                new TextureRegion(spriteSheet, 96,  416, 96, 64),
                new TextureRegion(spriteSheet, 96,  416, 96, 64),
                new TextureRegion(spriteSheet, 192, 416, 96, 64),
                new TextureRegion(spriteSheet, 192, 416, 96, 64),
                new TextureRegion(spriteSheet, 192, 416, 96, 64));
    }

    @Override
    public Animation resume() {
        // Twenty-nine 64×64 frames filling the right side of the sheet: ten on each of rows y =
        // 832 and 896 from x = 384 to 1024, then nine on row y = 960. That leaves the cell at 960,
        // 960 for getDefeatFrame.
        return new Animation(0.06F,
                new TextureRegion(spriteSheet, 384, 832, 64, 64),
                new TextureRegion(spriteSheet, 448, 832, 64, 64),
                new TextureRegion(spriteSheet, 512, 832, 64, 64),
                new TextureRegion(spriteSheet, 576, 832, 64, 64),
                new TextureRegion(spriteSheet, 640, 832, 64, 64),
                new TextureRegion(spriteSheet, 704, 832, 64, 64),
                new TextureRegion(spriteSheet, 768, 832, 64, 64),
                new TextureRegion(spriteSheet, 832, 832, 64, 64),
                new TextureRegion(spriteSheet, 896, 832, 64, 64),
                new TextureRegion(spriteSheet, 960, 832, 64, 64),
                new TextureRegion(spriteSheet, 384, 896, 64, 64),
                new TextureRegion(spriteSheet, 448, 896, 64, 64),
                new TextureRegion(spriteSheet, 512, 896, 64, 64),
                new TextureRegion(spriteSheet, 576, 896, 64, 64),
                new TextureRegion(spriteSheet, 640, 896, 64, 64),
                new TextureRegion(spriteSheet, 704, 896, 64, 64),
                new TextureRegion(spriteSheet, 768, 896, 64, 64),
                new TextureRegion(spriteSheet, 832, 896, 64, 64),
                new TextureRegion(spriteSheet, 896, 896, 64, 64),
                new TextureRegion(spriteSheet, 960, 896, 64, 64),
                new TextureRegion(spriteSheet, 384, 960, 64, 64),
                new TextureRegion(spriteSheet, 448, 960, 64, 64),
                new TextureRegion(spriteSheet, 512, 960, 64, 64),
                new TextureRegion(spriteSheet, 576, 960, 64, 64),
                new TextureRegion(spriteSheet, 640, 960, 64, 64),
                new TextureRegion(spriteSheet, 704, 960, 64, 64),
                new TextureRegion(spriteSheet, 768, 960, 64, 64),
                new TextureRegion(spriteSheet, 832, 960, 64, 64),
                new TextureRegion(spriteSheet, 896, 960, 64, 64));
    }

    @Override
    public Animation getSlowAnimation() {
        // Two 64×64 cells right after the crouch frames on row 416. Like the frozen and swim
        // animations it uses 0.12F, three times the 0.04F of most movement.
        return new Animation(0.12F,
                new TextureRegion(spriteSheet, 288, 416, 64, 64),
                new TextureRegion(spriteSheet, 352, 416, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells on row y = 0 from x = 256 to 768, between the victory frames and the first
        // run frames.
        return new Animation(0.12F,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // The bottom-right 64×64 cell of the sheet, right after the final resume frame.
        return new TextureRegion(spriteSheet, 960, 960, 64, 64);
    }

    @Override
    public Animation getSwimAnimation() {
        // Four cells on row y = 352 continuing the status overlays from x = 384 to 640; the crouch
        // frames start where they end.
        return new Animation(0.12F,
                new TextureRegion(spriteSheet, 384, 352, 64, 64),
                new TextureRegion(spriteSheet, 448, 352, 64, 64),
                new TextureRegion(spriteSheet, 512, 352, 64, 64),
                new TextureRegion(spriteSheet, 576, 352, 64, 64));
    }

    /** Ends on the first two frames again so the loop joins up. */
    @Override
    public Animation pause() {
        // Frames run from x = 416 on row 416 to the end of that row, then from x = 0 on row 480 to
        // 576. The cell at 320, 480 is listed three times so that pose holds, giving twenty-two
        // entries in all (nine, eleven, then the two repeats).
        return new Animation(0.04F,
                new TextureRegion(spriteSheet, 416, 416, 64, 64),
                new TextureRegion(spriteSheet, 480, 416, 64, 64),
                new TextureRegion(spriteSheet, 544, 416, 64, 64),
                new TextureRegion(spriteSheet, 608, 416, 64, 64),
                new TextureRegion(spriteSheet, 672, 416, 64, 64),
                new TextureRegion(spriteSheet, 736, 416, 64, 64),
                new TextureRegion(spriteSheet, 800, 416, 64, 64),
                new TextureRegion(spriteSheet, 864, 416, 64, 64),
                new TextureRegion(spriteSheet, 928, 416, 64, 64),
                new TextureRegion(spriteSheet, 0,   480, 64, 64),
                new TextureRegion(spriteSheet, 64,  480, 64, 64),
                new TextureRegion(spriteSheet, 128, 480, 64, 64),
                new TextureRegion(spriteSheet, 192, 480, 64, 64),
                new TextureRegion(spriteSheet, 256, 480, 64, 64),
                new TextureRegion(spriteSheet, 320, 480, 64, 64),
                new TextureRegion(spriteSheet, 320, 480, 64, 64),
                new TextureRegion(spriteSheet, 320, 480, 64, 64),
                new TextureRegion(spriteSheet, 384, 480, 64, 64),
                new TextureRegion(spriteSheet, 448, 480, 64, 64),
                new TextureRegion(spriteSheet, 512, 480, 64, 64),
                new TextureRegion(spriteSheet, 416, 416, 64, 64),
                new TextureRegion(spriteSheet, 480, 416, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // A 64×96 cell at x = 896 on row y = 736. getShadowFrame takes its left 32 pixels, and
        // clear takes the 32 pixels to its right, from 960 to 992.
        return new TextureRegion(spriteSheet, 896, 736, 64, 96);
    }

    /** Right-hand strip next to the wall frame. */
    @Override
    public TextureRegion clear() {
        // Starts where getPushFrame ends (896 + 64 = 960) and uses the same y and height.
        return new TextureRegion(spriteSheet, 960, 736, 32, 96);
    }

    /** First frame of the victory animation. */
    @Override
    public TextureRegion getAuraFrame() {
        // Same coordinates as the first victory region but a separate object, so editing one does
        // not change the other.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }
}
