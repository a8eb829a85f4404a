/*
 * Builds every animation and single frame for one character by cutting fixed-size regions out of
 * one sprite sheet texture, which the constructor loads. Each getter creates a new Animation or
 * TextureRegion on every call, so callers get independent objects but also a fresh allocation each
 * time. All regions point at the same texture, held in the inherited spriteSheet field, and
 * getSpriteSheet returns that texture unchanged. Several getters return null where the sheet has
 * no frame, so code using an AnimationSet has to test results before drawing them.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * Frames are read from rows at y = 0, 64, 160, 256, 352 and 416. Within a row, x advances by the
 * frame width, for example 64 per step for square cells and 128 for the wide run frames.
 */
public class LucyAnimations extends AnimationSet {
    /**
     * The texture is assigned after super returns, so once the object exists every getter below
     * cuts its regions from a sheet that is already set.
     */
    public LucyAnimations(GameActivity gameActivity) {
        super(gameActivity);
        // 9728 = GL_NEAREST filtering
        spriteSheet = new Texture(gameActivity, "lucy.png", 9728);
    }

    @Override
    public Animation getSpecialAnimation() {
        // The first region is repeated nine times before three distinct frames, so the opening
        // pose fills nine of the twelve frame slots; x then steps 128, 192 and 256 along the row
        // at y = 416.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 128, 416, 64, 64),
                new TextureRegion(spriteSheet, 192, 416, 64, 64),
                new TextureRegion(spriteSheet, 256, 416, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Six square frames at the end of the top row, with x from 640 to 960 in steps of 64; the
        // slow and frozen animations take the earlier cells of the same row.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // Reuses the first four and last two walk frames and inserts two cells from the row at y =
        // 352 between them, giving eight frames.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 352, 64, 64),
                new TextureRegion(spriteSheet, 768, 352, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Cuts 96 by 96 regions, so x advances by 96 per frame, from 320 to 704, on the row at y =
        // 416.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 320, 416, 96, 96),
                new TextureRegion(spriteSheet, 416, 416, 96, 96),
                new TextureRegion(spriteSheet, 512, 416, 96, 96),
                new TextureRegion(spriteSheet, 608, 416, 96, 96),
                new TextureRegion(spriteSheet, 704, 416, 96, 96)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // Two wide, short frames stacked vertically: the second starts 32 pixels below the first,
        // which is exactly its height.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 800, 416, 128, 32),
                new TextureRegion(spriteSheet, 800, 448, 128, 32)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null, so this set provides no skill animation and a caller has to check the
        // result before using it.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the texture created in the constructor, the same one every region here is cut
        // from.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Seven 128-wide frames run from x = 0 to 768 on the row at y = 64; the next cell, at 896,
        // is the first jump frame.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 64, 128, 96),
                new TextureRegion(spriteSheet, 128, 64, 128, 96),
                new TextureRegion(spriteSheet, 256, 64, 128, 96),
                new TextureRegion(spriteSheet, 384, 64, 128, 96),
                new TextureRegion(spriteSheet, 512, 64, 128, 96),
                new TextureRegion(spriteSheet, 640, 64, 128, 96),
                new TextureRegion(spriteSheet, 768, 64, 128, 96)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Starts at the last cell of the run row, then wraps to the next row at y = 160, which
        // lies 96 pixels lower to match the frame height.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 896, 64, 128, 96),
                new TextureRegion(spriteSheet, 0, 160, 128, 96),
                new TextureRegion(spriteSheet, 128, 160, 128, 96),
                new TextureRegion(spriteSheet, 256, 160, 128, 96),
                new TextureRegion(spriteSheet, 384, 160, 128, 96),
                new TextureRegion(spriteSheet, 512, 160, 128, 96)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Narrower 64 by 96 frames on the y = 160 row: the pose at x = 640 is held for seven
        // slots, then four frames from 768 to 960 follow.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 640, 160, 64, 96),
                new TextureRegion(spriteSheet, 768, 160, 64, 96),
                new TextureRegion(spriteSheet, 832, 160, 64, 96),
                new TextureRegion(spriteSheet, 896, 160, 64, 96),
                new TextureRegion(spriteSheet, 960, 160, 64, 96)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // The row at y = 256 starts here; the first frame is held for seven of ten slots, followed
        // by three frames stepping 128 pixels.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 0, 256, 128, 96),
                new TextureRegion(spriteSheet, 128, 256, 128, 96),
                new TextureRegion(spriteSheet, 256, 256, 128, 96),
                new TextureRegion(spriteSheet, 384, 256, 128, 96)
        );
    }

    @Override
    public Animation reset() {
        // Continues the y = 256 row after the hurt frames, holding x = 512 for seven slots and
        // ending on 640 and 768.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 512, 256, 128, 96),
                new TextureRegion(spriteSheet, 640, 256, 128, 96),
                new TextureRegion(spriteSheet, 768, 256, 128, 96)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // One frame with a 0.1f timing value; the same cell also backs every frame of pause.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 640, 352, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        // Five copies of the crouch cell, so it shows one still image across five frame slots.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 640, 352, 64, 64),
                new TextureRegion(spriteSheet, 640, 352, 64, 64),
                new TextureRegion(spriteSheet, 640, 352, 64, 64),
                new TextureRegion(spriteSheet, 640, 352, 64, 64),
                new TextureRegion(spriteSheet, 640, 352, 64, 64)
        );
    }

    @Override
    public Animation resume() {
        // Two adjacent cells at 512 and 576, just left of the crouch cell, with 0.12f as the
        // timing value.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 512, 352, 64, 64),
                new TextureRegion(spriteSheet, 576, 352, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        // Returns null because this sheet has no cast frame.
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Status icons share the y = 352 row from x = 0 to 320, one 64-pixel cell each; burn takes
        // the first.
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
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        // Sleep sits at 256, after blind at 192, so the cell order on the row differs from the
        // order of these getters.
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

    @Override
    public Animation getSlowAnimation() {
        // First four cells of the top row, read at 0.1f; the aura frame reuses the first of them.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        // The next six top-row cells, with x from 256 to 576, ending just before the first walk
        // frame at 640.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // A single cell on the bottom row, placed to the right of the two block frames, which end
        // at x = 928.
        return new TextureRegion(spriteSheet, 928, 416, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Two cells at 384 and 448 on the y = 352 row, placed after the silence icon at 320.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 384, 352, 64, 64),
                new TextureRegion(spriteSheet, 448, 352, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // Holds the cell at x = 832 for nine slots, steps to 896 and 960, then wraps to the start
        // of the y = 416 row and holds that cell for the last six of seventeen slots.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 832, 352, 64, 64),
                new TextureRegion(spriteSheet, 896, 352, 64, 64),
                new TextureRegion(spriteSheet, 960, 352, 64, 64),
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 0, 416, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns null like the other absent frames, so callers check before drawing.
        return null;
    }

    @Override
    public TextureRegion clear() {
        // Returns null rather than a region, so any call site expecting a frame from clear gets
        // nothing.
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null because there is no shadow cell on this sheet.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Returns the same top-left cell as the first slow frame, built as a new region object on
        // each call.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }
}
