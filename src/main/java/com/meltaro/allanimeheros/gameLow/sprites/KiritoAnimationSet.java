/*
 * Supplies one character's sprite animations and single frames, all cut from one sprite sheet that
 * the constructor loads into the inherited spriteSheet field. Every getter that returns a value
 * builds a fresh Animation or TextureRegion over that sheet on each call, so nothing is cached
 * here and two calls never share objects. Most cells are 64 by 64 and follow a fixed grid: the
 * first two numbers of each region step by 64, and the sequence carries on in reading order, from
 * the last column at 960 back to 0 on the next row down. A few frames are 96 wide.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL11;

public class KiritoAnimationSet extends AnimationSet {


    /**
     * spriteSheet must be set here, before any getter runs, because every region built below
     * points at it.
     */
    public KiritoAnimationSet(GameActivity activity) {
        super(activity);
        // GL_NEAREST filtering keeps pixel art sharp when scaled, without blurring neighbouring
        // cells into each other.
        spriteSheet = new Texture(activity, "kirito.png", GL11.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Ten frames: two 96-wide lead-in cells at the end of the 192 row, then the first two
        // cells of the 256 row alternating four times. The frames sit on a 96-pixel stride (0 and
        // 96 on the 256 row), unlike the 64 grid used elsewhere.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 800, 192, 96, 64), new TextureRegion(spriteSheet, 896, 192, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64), new TextureRegion(spriteSheet, 96, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64), new TextureRegion(spriteSheet, 96, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64), new TextureRegion(spriteSheet, 96, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64), new TextureRegion(spriteSheet, 96, 256, 96, 64));
    }

    @Override
    public Animation getWalkAnimation() {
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

    /**
     * Returns the same Texture instance the constructor created, so callers draw from the sheet
     * every region here refers to.
     */
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Starts at column 768 of the top row and runs past its end: 768, 832, 896, 960, then
        // wraps to 0 on row 64, five frames in all.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64), new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64), new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Picks up directly after the run frames on row 64 (64 to 256); the fall frames that
        // follow continue from 320 on the same row.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64, 64, 64, 64), new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64), new TextureRegion(spriteSheet, 256, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 320, 64, 64, 64), new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Nine frames: row 64 from 512 to 960 is eight cells, and the ninth wraps to x 0 on row
        // 128.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 512, 64, 64, 64), new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64), new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64), new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64), new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64));
    }

    @Override
    public Animation reset() {
        // Continues row 128 from 64 to 320, right after the wrapped hurt frame and before the
        // status cells that begin at 384.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 64, 128, 64, 64), new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64), new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Two frames with a larger first argument (0.2f) than most getters here, taken from the
        // start of row 192.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64));
    }

    @Override
    public Animation pause() {
        // Five cells on row 256 from 256 to 512, which begin after the defeat cell at 192 on the
        // same row.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64),
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64));
    }

    @Override
    public Animation resume() {
        // An Animation holding one frame, so whatever plays it always shows the same cell at 192
        // on row 192.
        return new Animation(0.1f, new TextureRegion(spriteSheet, 192, 192, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Reuses the poison cell, so cast and poison look identical; pointing this at another cell
        // changes only the cast frame.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Burn, freeze, poison, blind, sleep and silence occupy adjacent cells on row 128 from 384
        // to 704.
        return new TextureRegion(spriteSheet, 384, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 448, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Also shares the poison cell at 512 on row 128, like getCastFrame.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 704, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // The first four cells of the top row; frozen continues the same row from 256.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells from 256 to 704 on the top row, ending just before the run frames at 768.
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
        return new TextureRegion(spriteSheet, 192, 256, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Row 128 from 768 to 960, then wraps to x 0 on row 192, five frames.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 768, 128, 64, 64),
                new TextureRegion(spriteSheet, 832, 128, 64, 64),
                new TextureRegion(spriteSheet, 896, 128, 64, 64),
                new TextureRegion(spriteSheet, 960, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // The last frame is 96 wide at x 704, so it spans up to 800, exactly where the first
        // special frame begins.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 96, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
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

    @Override
    public TextureRegion getAuraFrame() {
        // Returns the same cell as the first slow frame at the sheet's top-left corner, so the two
        // always match.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }
}
