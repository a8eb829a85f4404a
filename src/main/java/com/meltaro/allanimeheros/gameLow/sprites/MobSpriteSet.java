/*
 * Defines the mob's frames as fixed pixel rectangles on a single sheet, mob.png, loaded in the
 * constructor. Each getter builds a new Animation or TextureRegion on every call, so nothing is
 * cached between calls. Most frames are 64 by 64 cells along rows at y 0, 64, 224 and 288, while
 * the hurt and special sets use 96 by 96 cells at y 128 and 352. Some getters return null, and
 * some share a cell with another getter.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Cells step along a row by their own width: a 64 px frame at x=128 is followed by x=192, and a 96
 * px frame at x=96 by x=192.
 */
public class MobSpriteSet extends AnimationSet {
    public MobSpriteSet(GameActivity game) {
        super(game);
        // GL_NEAREST samples the nearest texel, so scaled frames keep hard pixel edges. Every
        // getter reads this one spriteSheet.
        spriteSheet=new Texture(game,"mob.png",GL10.GL_NEAREST);
    }

    /**
     * Four cells at y 288, x 128 to 320, are listed twice for eight regions. The leading 0.06f
     * appears nowhere else in this class.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(
                0.06f,
                new TextureRegion(spriteSheet, 128, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 192, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 256, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 320, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 128, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 192, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 256, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 320, 288, 64f, 64f)
        );
    }

    /**
     * Six 96 px cells along y 352, x 0 to 480, covering 576 px of the row.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 0, 352, 96f, 96f),
                new TextureRegion(spriteSheet, 96, 352, 96f, 96f),
                new TextureRegion(spriteSheet, 192, 352, 96f, 96f),
                new TextureRegion(spriteSheet, 288, 352, 96f, 96f),
                new TextureRegion(spriteSheet, 384, 352, 96f, 96f),
                new TextureRegion(spriteSheet, 480, 352, 96f, 96f)
        );
    }

    /**
     * Four 64 px cells on row 288 right after the victory cells, x 384 to 576.
     */
    @Override
    public Animation getGuardFrame() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 384, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 448, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 512, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 576, 288, 64f, 64f)
        );
    }

    /**
     * Returns null, as do getSkillAnimation and pause below, so a caller using the result must
     * handle null.
     */
    @Override
    public Animation getBlockFrame() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Animation pause() {
        return null;
    }

    /**
     * Returns the same texture object all the getters read from.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    /**
     * The first four cells of row 224, x 0 to 192.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 0, 224, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 224, 64f, 64f),
                new TextureRegion(spriteSheet, 128, 224, 64f, 64f),
                new TextureRegion(spriteSheet, 192, 224, 64f, 64f)
        );
    }

    /**
     * Cell (64,64) fills the first four of nine slots, then x steps from 128 to 384 on that row.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 64, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 128, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 192, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 256, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 320, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 384, 64, 64f, 64f)
        );
    }

    /**
     * Cell (768,0) fills four slots, then 832, 896 and 960, and the last frame moves to the start
     * of the next row at (0,64). With x up to 960 and a 64 px width, the sheet must be at least
     * 1024 px wide.
     */
    @Override
    public Animation getFallAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 768, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 768, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 768, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 832, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 896, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 960, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 0, 64, 64f, 64f)
        );
    }

    /**
     * Eight 96 px cells along y 128, x 0 to 672, spanning 768 px.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 0, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 96, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 192, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 288, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 384, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 480, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 576, 128, 96f, 96f),
                new TextureRegion(spriteSheet, 672, 128, 96f, 96f)
       );
    }

    /**
     * Returns an animation rather than resetting state. Cell (448,64) fills four slots, then x 512
     * to 896 follow, eleven regions in all.
     */
    @Override
    public Animation reset() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 448, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 448, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 448, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 448, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 512, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 576, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 640, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 704, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 768, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 832, 64, 64f, 64f),
                new TextureRegion(spriteSheet, 896, 64, 64f, 64f)
        );
    }

    /**
     * Two cells, (832,224) and (896,224), with 0.12f as the leading value.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion(spriteSheet, 832, 224, 64f, 64f),
                new TextureRegion(spriteSheet, 896, 224, 64f, 64f)
        );
    }

    /**
     * Likewise returns an animation: six cells ending row 288, x 640 to 960.
     */
    @Override
    public Animation resume() {
        return new Animation(
                0.12f,
                new TextureRegion(spriteSheet, 640, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 704, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 768, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 832, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 896, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 960, 288, 64f, 64f)
        );
    }

    /**
     * A one-region Animation at the last cell of row 224, x 960, so it fits where an Animation is
     * expected.
     */
    @Override
    public Animation getKnockbackFrame() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 960, 224, 64f, 64f)
        );
    }

    /**
     * getBlindFrame and getShieldFrame both delegate to getPoisonFrame, so all three give the cell
     * at (384,224), each time as a new region.
     */
    @Override
    public TextureRegion getBlindFrame() {
        return getPoisonFrame();
    }

    /**
     * Status cells fill row 224 between run and frozen: burn 256, freeze 320, poison 384, sleep
     * 448, push 512, defeat 576.
     */
    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 256, 224, 64f, 64f);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 320, 224, 64f, 64f);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 384, 224, 64f, 64f);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 512, 224, 64f, 64f);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 448, 224, 64f, 64f);
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 576, 224, 64f, 64f);
    }

    /**
     * The first four cells of row 0, x 0 to 192.
     */
    @Override
    public Animation getSlowAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion(spriteSheet, 0, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 128, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 192, 0, 64f, 64f)
        );
    }

    /**
     * The next eight cells of row 0, x 256 to 704, just before the fall cells that start at 768.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion(spriteSheet, 256, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 320, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 384, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 448, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 512, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 576, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 640, 0, 64f, 64f),
                new TextureRegion(spriteSheet, 704, 0, 64f, 64f)
        );
    }

    /**
     * The last cell of row 64, x 960, after the cells used by reset end at 896.
     */
    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 960, 64, 64f, 64f);
    }

    /**
     * Three cells at y 224, x 640 to 768, between defeat and crouch.
     */
    @Override
    public Animation getFrozenAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion(spriteSheet, 640, 224, 64f, 64f),
                new TextureRegion(spriteSheet, 704, 224, 64f, 64f),
                new TextureRegion(spriteSheet, 768, 224, 64f, 64f)
        );
    }

    /**
     * Alternates (0,288) and (64,288), five times each, for ten regions.
     */
    @Override
    public Animation getSwimAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(spriteSheet, 0, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 0, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 0, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 0, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 0, 288, 64f, 64f),
                new TextureRegion(spriteSheet, 64, 288, 64f, 64f)
        );
    }

    /**
     * getCastFrame, clear and getShadowFrame all return null.
     */
    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    /**
     * Same cell as the first region of getSlowAnimation, (0,0).
     */
    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 0, 0, 64f, 64f);
    }
}
