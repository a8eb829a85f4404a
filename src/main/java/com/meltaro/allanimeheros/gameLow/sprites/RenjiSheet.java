/*
 * Cuts one texture, loaded from "renji.png", into the animations and single frames that an
 * AnimationSet subclass must supply. Each getter builds a new Animation or TextureRegion on every
 * call from pixel rectangles given as x, y, width, height on that one sheet. The constructor must
 * run first, because it assigns the spriteSheet that every non-null getter reads. Several getters
 * return null where this sheet has no frames for that slot, so callers of this set must handle
 * null.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL11;

public class RenjiSheet extends AnimationSet {
    public RenjiSheet(GameActivity game) {
        super(game);
        // spriteSheet is inherited from AnimationSet and assigned only here. GL_NEAREST makes the
        // texture use nearest-neighbour sampling, so scaled pixel art keeps hard edges instead of
        // being blurred.
        spriteSheet = new Texture(game,"renji.png", GL11.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // The first five frames are 64x64 cells on row y=384, then the frames switch to 192x128
        // cells, so region size changes partway through. The x position wraps at the sheet edge:
        // 768+192=960, so the next frame starts at x=0, y=512. The jump from (0,640) to (576,640)
        // skips the cells that getGuardFrame uses, and the last frame goes back to a 64x64 cell at
        // (0,448).
        return new Animation(.07f,
                new TextureRegion(spriteSheet, 256f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 384f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 384f, 192f, 128f),
                new TextureRegion(spriteSheet, 768f, 384f, 192f, 128f),
                new TextureRegion(spriteSheet, 0f, 512f, 192f, 128f),
                new TextureRegion(spriteSheet, 192f, 512f, 192f, 128f),
                new TextureRegion(spriteSheet, 384f, 512f, 192f, 128f),
                new TextureRegion(spriteSheet, 576f, 512f, 192f, 128f),
                new TextureRegion(spriteSheet, 768f, 512f, 192f, 128f),
                new TextureRegion(spriteSheet, 0f, 640f, 192f, 128f),
                new TextureRegion(spriteSheet, 576f, 640f, 192f, 128f),
                new TextureRegion(spriteSheet, 0f, 448f, 64f, 64f)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Two 64x64 frames side by side on row y=448, between the clear region at x=64 and the
        // aura region at x=256.
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 128f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 448f, 64f, 64f));
    }

    @Override
    public Animation getGuardFrame() {
        // Returns an Animation even though the name says frame. Its last region, (0,640), is the
        // same rectangle as the thirteenth frame of getSpecialAnimation.
        return new Animation(.07f,
                new TextureRegion(spriteSheet, 192f, 640f, 192f, 128f),
                new TextureRegion(spriteSheet, 384f, 640f, 192f, 128f),
                new TextureRegion(spriteSheet, 0f, 640f, 192f, 128f)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // No knockback frames on this sheet, so callers get null.
        return null;
    }

    @Override
    public Animation getBlockFrame() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        // Null like the knockback and block slots, so any caller that draws this directly must
        // check first.
        return null;
    }
    @Override
    public Texture getSpriteSheet() {
        // Every region built by this class refers to this one texture.
        return spriteSheet;
    }
    @Override
    public Animation getRunAnimation() {
        // Widths are 64, 64, 128, 96, 64, 64. The third frame starts at x=896 and is 128 wide, so
        // it ends at the sheet edge at 1024. The next frame therefore wraps to x=0, y=64.
        return new Animation(.05f,
                new TextureRegion(spriteSheet, 768f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 0f, 128f, 64f),
                new TextureRegion(spriteSheet, 0f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 160f, 64f, 64f, 64f)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Starts at x=224, directly after the run's last frame (160+64), and continues along row
        // y=64.
        return new Animation(.05f,
                new TextureRegion(spriteSheet, 224f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 288f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 352f, 64f, 128f, 64f),
                new TextureRegion(spriteSheet, 480f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 576f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 672f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 736f, 64f, 64f, 64f)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Starts at 736+64=800 on row y=64. The 128-wide frame at x=896 fills the row to 1024, so
        // the third frame wraps to (0,128).
        return new Animation(.05f,
                new TextureRegion(spriteSheet, 800f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 896f, 64f, 128f, 64f),
                new TextureRegion(spriteSheet, 0f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 192f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 128f, 64f, 64f)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Eleven frames. After the 128-wide frame at x=832, the next one would pass 1024, so it
        // wraps to (0,192) and leaves x 960 to 1023 on row 128 unused.
        return new Animation(.05f,
                new TextureRegion(spriteSheet, 384f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet, 704f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet, 832f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet, 0f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 128f, 192f, 96f, 64f),
                new TextureRegion(spriteSheet, 224f, 192f, 96f, 64f),
                new TextureRegion(spriteSheet, 320f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 192f, 64f, 64f)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // The frame at x=576 is 96 wide and ends at 672. The next frame starts at 768, and the gap
        // from 672 to 767 holds the 96-wide sleep frame.
        return new Animation(.05f,
                new TextureRegion(spriteSheet, 448f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 192f, 96f, 64f),
                new TextureRegion(spriteSheet, 768f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 896f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet, 0f, 256f, 128f, 64f)
        );
    }

    @Override
    public Animation reset() {
        // Uses the slowest rate in this class, .2f, for two 64x64 frames at y=320. resume
        // continues right after them at x=192.
        return new Animation(.2f,
                new TextureRegion(spriteSheet, 64f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 320f, 64f, 64f)
        );
    }

    @Override
    public Animation pause() {
       // Seven 64x64 frames along row y=768. The first has the same rectangle as getShadowFrame.
       return new Animation(.08f,
                new TextureRegion(spriteSheet, 0f, 768f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 768f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 768f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 768f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 768f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 768f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 768f, 64f, 64f)
        );
    }

    @Override
    public Animation resume() {
        // Takes the two cells after reset's frames on row y=320. The swim animation begins at
        // x=320 on the same row.
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 192f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 320f, 64f, 64f)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    /**
     * The status-effect frames share row y=256 in 64-pixel steps: poison 448, shield 512, burn
     * 576, blind 640, silence 704, push 768. Blind comes before silence on the sheet, even though
     * the methods are declared in the other order.
     */
    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 448f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return new TextureRegion(spriteSheet, 512f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 576f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        // No freeze frame on this sheet, so callers get null. getFrozenAnimation supplies frames
        // instead.
        return null;
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 704f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 640f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 768f, 256f, 64f, 64f);
    }

    @Override
    public Animation getSlowAnimation() {
       // The first four cells of the top row, from x=0 to x=192.
       return new Animation(.1f,
                new TextureRegion(spriteSheet, 0f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 0f, 64f, 64f)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells, x=256 to 704, on row y=0. The run animation picks up the same row at x=768.
        return new Animation(.1f,
                new TextureRegion(spriteSheet, 256f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 0f, 64f, 64f)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 320f, 448f, 64f, 64f);
    }

    @Override
    public Animation getVictoryAnimation() {
        // The first three frames fill the rest of row y=256 up to 1024, so the fourth frame wraps
        // to (0,320).
        return new Animation(.12f,
                new TextureRegion(spriteSheet,  832f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 960f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 320f, 64f, 64f)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // Widths grow to 192 and shrink again, from 64 to 128, 192, 128, 96 and back to 64. The
        // row wraps at 896+128=1024, and the frames end at (192,384), where getSpecialAnimation
        // begins at x=256.
        return new Animation(.07f,
                new TextureRegion(spriteSheet, 320f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 320f, 128f, 64f),
                new TextureRegion(spriteSheet, 576f, 320f, 128f, 64f),
                new TextureRegion(spriteSheet, 704f, 320f, 192f, 64f),
                new TextureRegion(spriteSheet, 896f, 320f, 128f, 64f),
                new TextureRegion(spriteSheet, 0f, 384f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 384f, 96f, 64f),
                new TextureRegion(spriteSheet, 192f, 384f, 64f, 64f)
        );
    }

    @Override
    public TextureRegion getSleepFrame() {
        // A single 96x64 region that fills the gap left in the crouch row.
        return new TextureRegion(spriteSheet, 672f, 192f, 96f, 64f);
    }

    @Override
    public TextureRegion clear() {
        // A single 64x64 cell at (64,448), between the special animation's last frame at x=0 and
        // the walk frames at x=128.
        return new TextureRegion(spriteSheet, 64f, 448f, 64f, 64f);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Reuses the rectangle of the first pause frame, (0,768), rather than a separate cell.
        return new TextureRegion(spriteSheet, 0f, 768f, 64f, 64f);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // A single cell at (256,448), directly left of the defeat frame at x=320.
        return new TextureRegion(spriteSheet, 256f, 448f, 64f, 64f);
    }
}
