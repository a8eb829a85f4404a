/*
 * Builds every animation and still frame for one character from a single texture loaded from
 * "goku_1.png". Each getter cuts pixel rectangles (x, y, width, height) out of that shared
 * texture. Most cells sit on a 64-pixel grid with rows at y 0, 64, 128 and so on, and a sequence
 * that runs past x 960 carries on at x 0 of the next row. The only state is spriteSheet, assigned
 * once in the constructor. Every getter builds new Animation or TextureRegion objects on each call
 * rather than returning stored ones.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class GokuSheet extends AnimationSet {


    /**
     * super(mGame) runs before spriteSheet is assigned. GL_NEAREST is the OpenGL nearest-neighbour
     * filter constant, so scaled pixel art samples whole texels instead of blending neighbours.
     */
    public GokuSheet(GameActivity mGame){
        super(mGame);
        spriteSheet = new Texture(mGame, "goku_1.png", GLES20.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // The frame at 768,320 is listed seven times in a row, so the sequence holds that pose for
        // seven frame steps; set 1 has 13 entries and set 2 has 8, for 21 in all. Set 2 starts at
        // 0,384 because set 1 ends on the last cell of row 320 (960 + 64 = 1024).
        return new Animation(0.04f,

                //set 1 spe
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64),

                //set 2 spe
                new TextureRegion(spriteSheet, 0, 384, 64, 64),
                new TextureRegion(spriteSheet, 64, 384, 64, 64),
                new TextureRegion(spriteSheet, 128, 384, 64, 64),
                new TextureRegion(spriteSheet, 192, 384, 64, 64),
                new TextureRegion(spriteSheet, 256, 384, 64, 64),
                new TextureRegion(spriteSheet, 320, 384, 64, 64),
                new TextureRegion(spriteSheet, 384, 384, 64, 64),
                new TextureRegion(spriteSheet, 448, 384, 64, 64)


        );
    }

    @Override
    public Animation getSkillAnimation()
    {
        // Returns null instead of an Animation, so any caller of getSkillAnimation on this set has
        // to handle a null result.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the same Texture instance that every region in this class is cut from.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Offsets advance by each frame's own width rather than a fixed 64. The two 96-wide frames
        // sit at 704 and 800 (704 + 96 = 800, 800 + 96 = 896), and the last frame then starts at
        // 896.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 96, 64),
                new TextureRegion(spriteSheet, 800, 0, 96, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Starts on the last cell of row 0 at x 960, right after the run frames, then wraps to x 0
        // on row 64. This implies the sheet is at least 1024 pixels wide.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        // Continues row 64 where the jump ends (192 + 64 = 256). The three 96-wide frames step
        // 576, 672, 768, and the final 64-wide cell starts at 864.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 96, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64),
                new TextureRegion(spriteSheet, 768, 64, 96, 64),
                new TextureRegion(spriteSheet, 864, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Begins at 928,64, directly after the fall frames (864 + 64 = 928), then wraps to row
        // 128. The middle frames widen to 128, so x steps 288, 416, 544, 672, then 800 and 896 for
        // the two 96-wide frames.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 928, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64),
                new TextureRegion(spriteSheet, 288, 128, 128, 64),
                new TextureRegion(spriteSheet, 416, 128, 128, 64),
                new TextureRegion(spriteSheet, 544, 128, 128, 64),
                new TextureRegion(spriteSheet, 672, 128, 128, 64),
                new TextureRegion(spriteSheet, 800, 128, 96, 64),
                new TextureRegion(spriteSheet, 896, 128, 96, 64)
                );
    }

    @Override
    public Animation getCrouchAnimation() {
        // Only the seventh frame is 128 wide (384 to 512), so the next cell starts at 512 instead
        // of 448.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64),
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 128, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64));
    }

    @Override
    public Animation resume() {
        // Two-frame loop on row 256 at x 352 and 416, with a 0.1f step.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 352, 256, 64, 64),
                new TextureRegion(spriteSheet, 416, 256, 64, 64));
    }

    @Override
    public Animation pause() {
        // Uses larger 128x96 cells, so the two rows sit at y 448 and 544 (448 + 96). Entries 640
        // through 896 on row 448 and the 0,544 cell are listed twice, so that part plays two times
        // before the sequence ends on 128,544 and 256,544; 15 entries in all.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 0, 448, 128, 96),
                new TextureRegion(spriteSheet, 128, 448, 128, 96),
                new TextureRegion(spriteSheet, 256, 448, 128, 96),
                new TextureRegion(spriteSheet, 384, 448, 128, 96),
                new TextureRegion(spriteSheet, 512, 448, 128, 96),
                new TextureRegion(spriteSheet, 640, 448, 128, 96),
                new TextureRegion(spriteSheet, 768, 448, 128, 96),
                new TextureRegion(spriteSheet, 896, 448, 128, 96),
                new TextureRegion(spriteSheet, 0, 544, 128, 96),
                new TextureRegion(spriteSheet, 640, 448, 128, 96),
                new TextureRegion(spriteSheet, 768, 448, 128, 96),
                new TextureRegion(spriteSheet, 896, 448, 128, 96),
                new TextureRegion(spriteSheet, 0, 544, 128, 96),
                new TextureRegion(spriteSheet, 128, 544, 128, 96),
                new TextureRegion(spriteSheet, 256, 544, 128, 96)
        );
    }

    @Override
    public Animation reset() {
        // Two frames on row 256 at x 480 and 544, just past the resume frames at 352 and 416.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 480, 256, 64, 64),
                new TextureRegion(spriteSheet, 544, 256, 64, 64));
    }

    @Override
    public TextureRegion getFreezeFrame() {
        // Uses the same 640,192 cell that getPoisonFrame returns.
        return new TextureRegion(spriteSheet, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Row 192 holds the single status frames at x 640 through 896, right after the crouch
        // sequence ends at 576 + 64 = 640.
        return new TextureRegion(spriteSheet, 704, 192, 64, 64);
    }


    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 768, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 832, 192, 64, 64);
    }


    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 896, 192, 64, 64);
    }


    @Override
    public TextureRegion getCastFrame() {
        // Uses the same 832,192 cell that getBlindFrame returns.
        return new TextureRegion(spriteSheet, 832, 192, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // The only 96-wide still, which is why the victory frames on row 256 start at x 96 instead
        // of 64.
        return new TextureRegion(spriteSheet, 0, 256, 96, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // The first four cells of row 0; the frozen frames take the next four (256 to 448), and
        // the run frames start at 512.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 896, 384, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Four 64-wide cells from 96 to 288 on row 256, following the 96-wide shadow cell.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 96, 256, 64, 64),
                new TextureRegion(spriteSheet, 160, 256, 64, 64),
                new TextureRegion(spriteSheet, 224, 256, 64, 64),
                new TextureRegion(spriteSheet, 288, 256, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // The 128-wide frame at 864,256 ends at 992, so the sequence wraps to row 320. It then
        // uses three more 128-wide cells (0, 128, 256), followed by 64-wide cells at 384, 448 and
        // 512. The special animation's first set picks up at 576,320.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 608, 256, 64, 64),
                new TextureRegion(spriteSheet, 672, 256, 64, 64),
                new TextureRegion(spriteSheet, 736, 256, 64, 64),
                new TextureRegion(spriteSheet, 800, 256, 64, 64),
                new TextureRegion(spriteSheet, 864, 256, 128, 64),
                new TextureRegion(spriteSheet, 0, 320, 128, 64),
                new TextureRegion(spriteSheet, 128, 320, 128, 64),
                new TextureRegion(spriteSheet, 256, 320, 128, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // The last frame is 64x96, so it extends from y 544 down to 640, where the knockback and
        // block row begins.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 384, 544, 64, 64),
                new TextureRegion(spriteSheet, 448, 544, 64, 64),
                new TextureRegion(spriteSheet, 512, 544, 64, 64),
                new TextureRegion(spriteSheet, 576, 544, 64, 64),
                new TextureRegion(spriteSheet, 640, 544, 64, 64),
                new TextureRegion(spriteSheet, 704, 544, 64, 64),
                new TextureRegion(spriteSheet, 768, 544, 64, 64),
                new TextureRegion(spriteSheet, 832, 544, 64, 96)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Two cells on row 384 starting at 512, right where the special animation's second set
        // ends (448 + 64). Push, clear, burn, aura and defeat then fill x 640 to 896 on the same
        // row.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 512, 384, 64, 64),
                new TextureRegion(spriteSheet, 576, 384, 64, 64)
        );
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 832, 384, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 768, 384, 64, 64);
    }

    @Override
    public Animation getKnockbackFrame() {
        // Frames sit 96 apart (0, 96, 192) with 64-wide cells. That leaves 32-pixel gaps that the
        // block frames fill.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 640, 64, 64),
                new TextureRegion(spriteSheet, 96, 640, 64, 64),
                new TextureRegion(spriteSheet, 192, 640, 64, 64)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // 32-wide cells at 64, 160 and 256 sit exactly in the gaps between the knockback frames (0
        // + 64 = 64, 64 + 32 = 96), so the two sequences interleave on row 640.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64, 640, 32, 64),
                new TextureRegion(spriteSheet, 160, 640, 32, 64),
                new TextureRegion(spriteSheet, 256, 640, 32, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 640, 384, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        // Returns the cell at 704,384, between the push frame at 640 and the burn frame at 768.
        return new TextureRegion(spriteSheet, 704, 384, 64, 64);
    }

}
