/*
 * Cuts one character's sprite sheet into the single frames and the animations that an AnimationSet
 * hands out. The constructor loads the sheet into the inherited spriteSheet field, and each getter
 * then builds TextureRegion rectangles (x, y, width, height in sheet pixels) against that one
 * Texture, so the constructor must run before any getter is used. Most cells lie on a 64-pixel
 * grid whose rows wrap at x 1024, so a sequence that reaches x 960 continues at x 0 of the next
 * row. Getters create new Animation and TextureRegion objects on every call instead of caching
 * them, and three of them return null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class GokuSprites extends AnimationSet {
    public GokuSprites(GameActivity gameActivity) {
        super(gameActivity);
        // GL_NEAREST selects nearest-neighbour sampling, so texels are not blended when the sheet
        // is scaled.
        spriteSheet = new Texture(gameActivity, "goku_2.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Fifteen regions run from x 576 on row y 256 across the wrap into row y 320, ending at x
        // 384. Cells 768 and 832 are each listed twice in a row, so each of those images fills two
        // slots.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 576, 256, 64, 64), new TextureRegion(spriteSheet, 640, 256, 64, 64), new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64), new TextureRegion(spriteSheet, 768, 256, 64, 64), new TextureRegion(spriteSheet, 832, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64), new TextureRegion(spriteSheet, 896, 256, 64, 64), new TextureRegion(spriteSheet, 960, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 64, 64), new TextureRegion(spriteSheet, 64, 320, 64, 64), new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64), new TextureRegion(spriteSheet, 256, 320, 64, 64), new TextureRegion(spriteSheet, 320, 320, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Six frames span x 832 to 1024 on row y 192, then wrap to x 0 to 192 on row y 256.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 832, 192, 64, 64), new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64), new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64), new TextureRegion(spriteSheet, 128, 256, 64, 64));
    }

    @Override
    public Animation getGuardFrame() {
        // The first five frames run to the right edge of row y 320. The sequence then goes down
        // the last column to y 384 and y 448, which is the lowest region on the sheet and ends at
        // y 512. It closes on cell (512, 256).
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 320, 64, 64), new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64), new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64), new TextureRegion(spriteSheet, 960, 384, 64, 64),
                new TextureRegion(spriteSheet, 960, 448, 64, 64), new TextureRegion(spriteSheet, 512, 256, 64, 64));
    }

    @Override
    public Animation getKnockbackFrame() {
        // These frames sit on a 96-pixel stride (192, 288, 384) but are only 64 wide, which leaves
        // 32-pixel strips between them for getBlockFrame.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64), new TextureRegion(spriteSheet, 288, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64));
    }

    @Override
    public Animation getBlockFrame() {
        // Each 32-wide frame fills the strip just right of a knockback frame. For example, 192 to
        // 256 is knockback, 256 to 288 is block, and 288 to 352 is knockback again. Changing
        // either method's widths or offsets makes the two overlap.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 256, 32, 64), new TextureRegion(spriteSheet, 352, 256, 32, 64),
                new TextureRegion(spriteSheet, 448, 256, 32, 64));
    }

    /**
     * Returns null, so callers must check before drawing or updating the result.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the same Texture that every region built here points into.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Seven frames cover x 512 to 1024 on row 0. The two middle frames are 96 wide (704 + 96 =
        // 800, 800 + 96 = 896), so the last two 64-wide cells start at 896 and 960.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 512, 0, 64, 64), new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64), new TextureRegion(spriteSheet, 704, 0, 96, 64),
                new TextureRegion(spriteSheet, 800, 0, 96, 64), new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Four cells span x 0 to 256 on row y 64. getFallAnimation continues on the same row from
        // x 256.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 0, 64, 64, 64), new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64), new TextureRegion(spriteSheet, 192, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 256, 64, 64, 64), new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64), new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64));
    }

    /**
     * Five frames on row y 64 run from x 256 to 576, and the hurt frames start right after them.
     */
    @Override
    public Animation getHurtAnimation() {
        // Four 64-wide cells run from x 576 to 832. Two 96-wide cells follow at 832 and 928,
        // ending exactly at 1024. The last frame wraps to (0, 128).
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 576, 64, 64, 64), new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64), new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 96, 64), new TextureRegion(spriteSheet, 928, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64));
    }

    @Override
    public Animation reset() {
        // Nine cells run from x 64 to 640 on row y 128, starting just after the hurt animation's
        // last cell at x 0.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 64, 128, 64, 64), new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64), new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64), new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64), new TextureRegion(spriteSheet, 512, 128, 64, 64),
                new TextureRegion(spriteSheet, 576, 128, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Four 96x96 cells run from x 192 to 576 on row y 384. These same rectangles appear as the
        // third to sixth frames of pause.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 192, 384, 96, 96), new TextureRegion(spriteSheet, 288, 384, 96, 96),
                new TextureRegion(spriteSheet, 384, 384, 96, 96), new TextureRegion(spriteSheet, 480, 384, 96, 96));
    }

    @Override
    public Animation pause() {
        // Twenty-one regions on the 96x96 row y 384. The sequence goes from x 0 to 480, repeats
        // 192 to 480, lists 576 twice, then plays the 672/768/864 triple three times. The row ends
        // at x 960, where the guard animation's 64-wide column starts.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 0, 384, 96, 96), new TextureRegion(spriteSheet, 96, 384, 96, 96),
                new TextureRegion(spriteSheet, 192, 384, 96, 96), new TextureRegion(spriteSheet, 288, 384, 96, 96),
                new TextureRegion(spriteSheet, 384, 384, 96, 96), new TextureRegion(spriteSheet, 480, 384, 96, 96),
                new TextureRegion(spriteSheet, 192, 384, 96, 96), new TextureRegion(spriteSheet, 288, 384, 96, 96),
                new TextureRegion(spriteSheet, 384, 384, 96, 96), new TextureRegion(spriteSheet, 480, 384, 96, 96),
                new TextureRegion(spriteSheet, 576, 384, 96, 96), new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 672, 384, 96, 96), new TextureRegion(spriteSheet, 768, 384, 96, 96),
                new TextureRegion(spriteSheet, 864, 384, 96, 96), new TextureRegion(spriteSheet, 672, 384, 96, 96),
                new TextureRegion(spriteSheet, 768, 384, 96, 96), new TextureRegion(spriteSheet, 864, 384, 96, 96),
                new TextureRegion(spriteSheet, 672, 384, 96, 96), new TextureRegion(spriteSheet, 768, 384, 96, 96),
                new TextureRegion(spriteSheet, 864, 384, 96, 96));
    }

    /**
     * Two frames, and 0.2f is the largest value passed to any Animation in this class.
     */
    @Override
    public Animation resume() {
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 512, 192, 64, 64), new TextureRegion(spriteSheet, 576, 192, 64, 64));
    }

    /**
     * Like getSkillAnimation, this returns null, and callers must handle it.
     */
    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    /**
     * The six single-frame status cells (burn, freeze, poison, blind, sleep, silence) fill x 640
     * to 1024 on row y 128. On the sheet, blind at 832 comes before sleep at 896.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 768, 128, 64, 64);
    }

    /**
     * Returns null, unlike the other single-frame status getters nearby.
     */
    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 896, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 960, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Four cells span x 0 to 256 on row 0. getFrozenAnimation takes 256 to 512, and the run
        // animation takes the rest of the row.
        return new Animation(0.1f,new TextureRegion(spriteSheet,0,0,64,64),
                new TextureRegion(spriteSheet,64,0,64,64),new TextureRegion(spriteSheet,128,0,64,64),
                new TextureRegion(spriteSheet,192,0,64,64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,new TextureRegion(spriteSheet,256,0,64,64),
                new TextureRegion(spriteSheet,320,0,64,64),new TextureRegion(spriteSheet,384,0,64,64),
                new TextureRegion(spriteSheet,448,0,64,64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Single cell between the aura cell at 576 and the guard animation's first frame at 704.
        return new TextureRegion(spriteSheet,640,320,64,64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Six cells span x 0 to 384 on row y 192.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,0,192,64,64),new TextureRegion(spriteSheet,64,192,64,64),
                new TextureRegion(spriteSheet,128,192,64,64),new TextureRegion(spriteSheet,192,192,64,64),
                new TextureRegion(spriteSheet,256,192,64,64),new TextureRegion(spriteSheet,320,192,64,64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Nine regions: 640, then 704, then cell 768 six times in a row, then back to 704. Cell
        // 768 therefore fills six consecutive slots.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,640,192,64,64),new TextureRegion(spriteSheet,704,192,64,64),
                new TextureRegion(spriteSheet,768,192,64,64),new TextureRegion(spriteSheet,768,192,64,64),
                new TextureRegion(spriteSheet,768,192,64,64),new TextureRegion(spriteSheet,768,192,64,64),
                new TextureRegion(spriteSheet,768,192,64,64),new TextureRegion(spriteSheet,768,192,64,64),
                new TextureRegion(spriteSheet,704,192,64,64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Sits at x 384 to 448 on row y 320, just after the special animation's last frame ends at
        // 384.
        return new TextureRegion(spriteSheet,384,320,64,64);
    }

    @Override
    public TextureRegion clear() {
        // Returns a 32-wide region from 448 to 480, the same narrow width as the block frames.
        return new TextureRegion(spriteSheet,448,320,32,64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // At 96x64 this is the widest single frame here. It spans 480 to 576, and the aura cell
        // follows directly.
        return new TextureRegion(spriteSheet, 480, 320, 96, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Covers 576 to 640 on row y 320, between the shadow frame and the defeat frame.
        return new TextureRegion(spriteSheet, 576, 320, 64, 64);
    }
}
