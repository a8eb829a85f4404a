/*
 * Cuts every pose of one character out of a single texture loaded from "gray.png" and returns each
 * as an Animation or a single TextureRegion for the parent AnimationSet. All getters share the
 * spriteSheet texture created in the constructor, and each call builds new region and animation
 * objects. Cells are 64 pixels tall and usually 64 wide, with some 96 or 128 wide. A sequence that
 * reaches x 1024 continues at x 0 of the next 64-pixel row, so the sheet is at least 1024 pixels
 * wide. Several getters return null, so callers must check the result before drawing.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class GraySpriteSheet extends AnimationSet {
    /**
     * The texture is created only after super(game) returns. GL_NEAREST makes OpenGL sample the
     * nearest texel, which keeps pixel-art edges sharp when scaled.
     */
    public GraySpriteSheet(GameActivity game) {
        super(game);
        spriteSheet = new Texture(game, "gray.png", GL10.GL_NEAREST);
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * Row y=0 runs slow (x 0–192), frozen (256–576), run (640–832), then jump from 896. Inserting
     * a cell means shifting the x offsets of every later frame in the row.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64));
    }

    /**
     * The first two frames end the first row (960 + 64 = 1024), and the remaining three continue
     * at x 0 on row y=64.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64));
    }

    /**
     * Eleven frames: three 64 wide, seven 128 wide, and one 64 wide at the end. The 128-wide frame
     * at x 896 ends exactly at 1024, so the next frame starts at x 0, y 128. Drawing code must
     * respect each region's own width instead of assuming 64.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 128, 64),
                new TextureRegion(spriteSheet, 768, 64, 128, 64),
                new TextureRegion(spriteSheet, 896, 64, 128, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 256, 128, 128, 64),
                new TextureRegion(spriteSheet, 384, 128, 128, 64),
                new TextureRegion(spriteSheet, 512, 128, 64, 64));
    }

    /**
     * Returns an Animation rather than resetting any state. Its seven frames follow hurt's last
     * cell on row 128. The 96-wide cell at 864 ends at 960, and the sequence finishes at x 0 and
     * 96 on row 192.
     */
    @Override
    public Animation reset() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 576, 128, 64, 64),
                new TextureRegion(spriteSheet, 640, 128, 64, 64),
                new TextureRegion(spriteSheet, 704, 128, 64, 64),
                new TextureRegion(spriteSheet, 768, 128, 96, 64),
                new TextureRegion(spriteSheet, 864, 128, 96, 64),
                new TextureRegion(spriteSheet, 0, 192, 96, 64),
                new TextureRegion(spriteSheet, 96, 192, 96, 64));
    }

    /**
     * Two frames at the start of row 256, with the largest timing value here (0.2).
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64));
    }

    /**
     * Starts at x 864, y 320, the same cell clear() returns. After x 928 (ending at 992) it
     * continues on row 384.
     */
    @Override
    public Animation pause() {
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 864, 320, 64, 64),
                new TextureRegion(spriteSheet, 928, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64),
                new TextureRegion(spriteSheet, 64, 384, 64, 64),
                new TextureRegion(spriteSheet, 128, 384, 64, 64),
                new TextureRegion(spriteSheet, 192, 384, 64, 64));
    }

    /**
     * Five cells on row 192, from x 704 to 960, directly after the victory cells at 576 and 640.
     */
    @Override
    public Animation resume() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64));
    }

    /**
     * No cast frame exists on this sheet; callers get null.
     */
    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    /**
     * Status frames are single 64x64 cells on row 192 between x 192 and 512. Blind (384) sits
     * before sleep (448), so their x order differs from the method order.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 320, 192, 64, 64);
    }

    /**
     * No shield frame exists; returns null.
     */
    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 512, 192, 64, 64);
    }

    /**
     * Uses the first four cells of row 0 with timing 0.1, the same as the frozen animation.
     */
    @Override
    public Animation getSlowAnimation() {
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
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64)
        );
    }

    /**
     * Single cell on row 320 between the aura cell (736) and the pause/clear cell (864).
     */
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 800, 320, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64));
    }

    /**
     * Eight frames on row 256. Cells are 64 wide up to x 256, then four 96 wide from 320 to 608
     * ending at 704, then one 64 wide.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 96, 64),
                new TextureRegion(spriteSheet, 416, 256, 96, 64),
                new TextureRegion(spriteSheet, 512, 256, 96, 64),
                new TextureRegion(spriteSheet, 608, 256, 96, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 768, 256, 64, 64);
    }

    /**
     * Returns the same cell as the first frame of pause().
     */
    @Override
    public TextureRegion clear() {
        return new TextureRegion(spriteSheet, 864, 320, 64, 64);
    }

    /**
     * No shadow frame exists; returns null.
     */
    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    /**
     * Reuses swim's first three cells, then repeats the cell at (256, 256) eight times. The
     * animation is ten entries long, and the last pose holds for eight steps of 0.08.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64)
        );
    }

    /**
     * Three cells end row 256 at x 832, 896 and 960. The fourth wraps to x 0 on row 320.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 832, 256, 64, 64),
                new TextureRegion(spriteSheet, 896, 256, 64, 64),
                new TextureRegion(spriteSheet, 960, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 64, 64)
        );
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 736, 320, 64, 64);
    }

    /**
     * Returns an Animation despite the name. Seven 96-wide cells run from x 64 to 640 on row 320
     * and end at 736, where the aura cell begins.
     */
    @Override
    public Animation getGuardFrame() {
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 64, 320, 96, 64 ),
                new TextureRegion(spriteSheet, 160, 320, 96, 64 ),
                new TextureRegion(spriteSheet, 256, 320, 96, 64 ),
                new TextureRegion(spriteSheet, 352, 320, 96, 64 ),
                new TextureRegion(spriteSheet, 448, 320, 96, 64 ),
                new TextureRegion(spriteSheet, 544, 320, 96, 64 ),
                new TextureRegion(spriteSheet, 640, 320, 96, 64 )
        );
    }

    /**
     * The three getters from here to the end return null; this sheet has no block, knockback or
     * skill frames.
     */
    @Override
    public Animation getBlockFrame() {
        return null;
    }

    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }
}
