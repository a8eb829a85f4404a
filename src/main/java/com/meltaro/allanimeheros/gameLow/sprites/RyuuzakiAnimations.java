/*
 * Slices one sprite-sheet texture into the animation sequences and single frames a character uses,
 * each as a fixed pixel rectangle. The constructor loads the image into the inherited spriteSheet
 * field. Every getter then builds fresh Animation or TextureRegion objects over that same texture
 * on each call, so the constructor must have run first. Frames of one sequence sit in adjacent
 * cells of a row, with x stepping by the cell width. Several getters return null, and a few share
 * a region with another getter.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class RyuuzakiAnimations extends AnimationSet {
    public RyuuzakiAnimations(GameActivity activity) {
        super(activity);

        // GL_NEAREST selects nearest-neighbour sampling, so scaled pixel-art frames stay sharp
        // instead of blurring; every region below points into this one texture.
        spriteSheet = new Texture(activity, "ryuuzaki.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Eight 128-by-64 cells along row y=288, x from 0 to 896 in steps of 128, twice the width
        // of most frames here; like run, jump, fall, hurt, reset and swim it passes 0.04f, while
        // the other sequences pass 0.1f.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 288, 128, 64),
                new TextureRegion(spriteSheet, 128, 288, 128, 64),
                new TextureRegion(spriteSheet, 256, 288, 128, 64),
                new TextureRegion(spriteSheet, 384, 288, 128, 64),
                new TextureRegion(spriteSheet, 512, 288, 128, 64),
                new TextureRegion(spriteSheet, 640, 288, 128, 64),
                new TextureRegion(spriteSheet, 768, 288, 128, 64),
                new TextureRegion(spriteSheet, 896, 288, 128, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // This and the next four overrides return null, so callers get no animation from them.
        return null;
    }

    @Override
    public Animation getGuardFrame() {
        return null;
    }

    @Override
    public Animation getKnockbackFrame() {
        return null;
    }

    @Override
    public Animation getBlockFrame() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the single texture loaded in the constructor, the instance every region here
        // references.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Four 64-wide cells at the right end of row y=0, x=768 to 960; the left part of that row
        // holds the slow and frozen sequences.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Takes the first four cells of row y=64, x=0 to 192, which it shares with the hurt
        // sequence.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64));

    }

    @Override
    public Animation getFallAnimation() {
        // Five cells on row y=416; the push frame sits in the next cell, x=320.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 128, 416, 64, 64),
                new TextureRegion(spriteSheet, 192, 416, 64, 64),
                new TextureRegion(spriteSheet, 256, 416, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Eight cells continuing row y=64 after the jump frames, x=256 to 704.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64));
    }

    @Override
    public Animation reset() {
        // Frames are 96 wide: two at x=768 and 864 on row y=64, then the sequence carries on at
        // x=0, 96 and 192 on row y=128.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 64, 96, 64),
                new TextureRegion(spriteSheet, 864, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // A single-frame Animation, so the pose holds still; x=864 is the cell right after the
        // victory frames on row y=128.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 864, 128, 64, 64));
    }

    @Override
    public Animation pause() {
        // Twelve cells on row y=352, x=0 to 704; the defeat frame uses the next cell, x=768.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 352, 64, 64),
                new TextureRegion(spriteSheet, 64, 352, 64, 64),
                new TextureRegion(spriteSheet, 128, 352, 64, 64),
                new TextureRegion(spriteSheet, 192, 352, 64, 64),
                new TextureRegion(spriteSheet, 256, 352, 64, 64),
                new TextureRegion(spriteSheet, 320, 352, 64, 64),
                new TextureRegion(spriteSheet, 384, 352, 64, 64),
                new TextureRegion(spriteSheet, 448, 352, 64, 64),
                new TextureRegion(spriteSheet, 512, 352, 64, 64),
                new TextureRegion(spriteSheet, 576, 352, 64, 64),
                new TextureRegion(spriteSheet, 640, 352, 64, 64),
                new TextureRegion(spriteSheet, 704, 352, 64, 64));
    }

    @Override
    public Animation resume() {
        // Two frames from different rows: the cell at x=928 on row y=128, then the first cell of
        // row y=192.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 928, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64));

    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so cast, poison and shield all yield the region at (416,
        // 128); moving that region moves all three.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Burn, freeze, poison and sleep use consecutive 64-wide cells on row y=128, at x=288,
        // 352, 416 and 480.
        return new TextureRegion(spriteSheet, 288, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 352, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 416, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        // Same cell as getSleepFrame, so blind and sleep draw identically.
        return new TextureRegion(spriteSheet, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 544, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // The first four cells of row y=0, x=0 to 192; getAuraFrame reuses the first of them.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));

    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells on row y=0 from x=256 to 704, between the slow frames and the run frames.
        return new Animation(0.1f,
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
        return new TextureRegion(spriteSheet, 768, 352, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Four cells on row y=128 from x=608 to 800, right after the silence frame at 544.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 608, 128, 64, 64),
                new TextureRegion(spriteSheet, 672, 128, 64, 64),
                new TextureRegion(spriteSheet, 736, 128, 64, 64),
                new TextureRegion(spriteSheet, 800, 128, 64, 64));

    }

    @Override
    public Animation getSwimAnimation() {
        // Nine 96-by-96 cells on row y=192 starting at x=64; the last two revisit x=256 and 160,
        // so a loop plays forward and then steps back through those cells.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64, 192, 96, 96),
                new TextureRegion(spriteSheet, 160, 192, 96, 96),
                new TextureRegion(spriteSheet, 256, 192, 96, 96),
                new TextureRegion(spriteSheet, 352, 192, 96, 96),
                new TextureRegion(spriteSheet, 448, 192, 96, 96),
                new TextureRegion(spriteSheet, 544, 192, 96, 96),
                new TextureRegion(spriteSheet, 640, 192, 96, 96),
                new TextureRegion(spriteSheet, 256, 192, 96, 96),
                new TextureRegion(spriteSheet, 160, 192, 96, 96));

    }

    @Override
    public TextureRegion getPushFrame() {
        // The cell right after the five fall frames on row y=416.
        return new TextureRegion(spriteSheet, 320, 416, 64, 64);
    }

    /**
     * Returns null, as does getShadowFrame below.
     */
    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Same (0, 0) cell as the first frame of getSlowAnimation.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

}
