/*
 * Cuts every animation and still frame for one character out of one texture, loaded once by the
 * constructor into the inherited spriteSheet field. Each getter wraps fixed rectangles of that
 * texture in TextureRegion objects. Where a state has motion, the regions are grouped into an
 * Animation together with a leading float that differs per state. Every call builds new region and
 * Animation objects rather than reusing earlier ones. Several getters return null, so callers must
 * check for it before drawing.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES31;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class KilluaSpriteSheet extends AnimationSet {

    /**
     * The texture is loaded with the GLES nearest-neighbour filter constant, and every getter
     * below reads the spriteSheet field set here.
     */
    public KilluaSpriteSheet(GameActivity gameActivity) {
        super(gameActivity);
        // This assignment runs after super returns, so the AnimationSet constructor cannot see
        // this texture. Every getter would cut regions from a null texture if this line were moved
        // or dropped.
        spriteSheet = new Texture(gameActivity, "killua.png", GLES31.GL_NEAREST);
    }

    @Override
    public Animation getSlowAnimation() {
        // The four numbers of each region read as x, y, width and height. The regions here are the
        // first four 64-pixel cells of the top row, at x 0, 64, 128 and 192.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Continues the top row with eight cells, from x 256 through 704.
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
        // A single region, not an Animation, taken from the y 384 row just after the aura cell at
        // x 192.
        return new TextureRegion(spriteSheet, 256, 384, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Starts on the last cell of the y 192 row (x 960) and wraps to the y 256 row. From x 320
        // the frames are 96 wide, so x steps 320, 416, 512, 608, 704. Steps return to 64 at x 800.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 96, 64),
                new TextureRegion(spriteSheet, 416, 256, 96, 64),
                new TextureRegion(spriteSheet, 512, 256, 96, 64),
                new TextureRegion(spriteSheet, 608, 256, 96, 64),
                new TextureRegion(spriteSheet, 704, 256, 96, 64),
                new TextureRegion(spriteSheet, 800, 256, 64, 64),
                new TextureRegion(spriteSheet, 864, 256, 64, 64),
                new TextureRegion(spriteSheet, 928, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 64, 64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // No push frame is cut from this sheet; callers get null.
        return null;
    }

    @Override
    public TextureRegion clear() {
        // Returns null as well, so nothing is drawn from this texture for this state.
        return null;
    }

    @Override
    public Animation getSpecialAnimation() {
        // The frames at x 576 through 832 are 128 tall. They span rows y 320 and 384, so those
        // columns of row 384 must stay empty. The other regions in row 384 only reach x 0 to 320.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64),
                new TextureRegion(spriteSheet, 576, 320, 64, 128),
                new TextureRegion(spriteSheet, 640, 320, 64, 128),
                new TextureRegion(spriteSheet, 704, 320, 64, 128),
                new TextureRegion(spriteSheet, 768, 320, 64, 128),
                new TextureRegion(spriteSheet, 832, 320, 64, 128),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64),
                new TextureRegion(spriteSheet, 64, 384, 64, 64),
                new TextureRegion(spriteSheet, 128, 384, 64, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // The skill, guard, knockback, block and walk getters from here down all return null.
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
    public Animation getWalkAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // The one texture shared by every region this class builds.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Runs along the top row from x 768 to 960, then wraps to x 0 and 64 of the y 64 row.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Four cells in the y 64 row, from x 128 to 320, picking up where the run frames end.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Five cells continuing the y 64 row, from x 384 to 640.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Ends the y 64 row at x 896, then moves to the y 128 row. There the first two frames are
        // 96 wide (x 0 and 96), so the next 64-wide cell starts at x 192.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // One frame at x 640 is 192 wide, covering three 64-pixel columns, so the following frame
        // starts at 640 + 192 = 832. After x 928 the frames wrap to the y 192 row.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 320, 128, 64, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 96, 64),
                new TextureRegion(spriteSheet, 544, 128, 96, 64),
                new TextureRegion(spriteSheet, 640, 128, 192, 64),
                new TextureRegion(spriteSheet, 832, 128, 96, 64),
                new TextureRegion(spriteSheet, 928, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        // Two cells at x 768 and 832 of the y 192 row. The victory frames sit to their left and
        // the reset cell at x 896 sits to their right.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64)
        );
    }

    @Override
    public Animation resume() {
        // Five cells along the start of the y 448 row.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 448, 64, 64),
                new TextureRegion(spriteSheet, 64, 448, 64, 64),
                new TextureRegion(spriteSheet, 128, 448, 64, 64),
                new TextureRegion(spriteSheet, 192, 448, 64, 64),
                new TextureRegion(spriteSheet, 256, 448, 64, 64)
        );
    }

    // Single-frame animation
    @Override
    public Animation reset() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 896, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so cast, poison and shield all show the cell at x 256, y
        // 192. Each call still gets a new region.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The status frames share the y 192 row: burn 128, freeze 192, poison 256, blind 320,
        // sleep 384 and silence 448.
        return new TextureRegion(spriteSheet, 128, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Same cell as poison and cast, through the same delegation.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // No shadow region is cut; callers get null.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Sits in the y 384 row, between the end of the special frames at x 128 and the defeat
        // frame at x 256.
        return new TextureRegion(spriteSheet, 192, 384, 64, 64);
    }
}
