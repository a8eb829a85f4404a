/*
 * Supplies this character's animations and single frames by cutting rectangles out of one sprite
 * sheet loaded in the constructor. Each getter builds a new Animation or TextureRegion on every
 * call from hard-coded pixel coordinates (x, y, width, height) into that sheet. The first argument
 * to Animation is a float timing value, 0.06 to 0.12 here. Several getters return null, so callers
 * going through AnimationSet must handle a missing animation or frame. The constructor must run
 * first, because every region refers to the spriteSheet field it assigns.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import static android.opengl.GLES20.GL_NEAREST;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * Most frames are 64x64 cells on a 64-pixel grid; wider frames are 96 or 128 pixels wide, and the
 * next frame's x then advances by that width.
 */
public class KatsukiSprites extends AnimationSet {
    public KatsukiSprites(GameActivity io) {
        super(io);

        // Assigns the inherited spriteSheet field that every getter reads, and requests
        // nearest-neighbour filtering (GL_NEAREST) for it.
        spriteSheet = new Texture(io, "katsuki.png",
                GL_NEAREST);
    }

    @Override
    public Animation reset() {
        // Frames start at the end of row y=64 (x 864, 928) and continue on row y=128 at x=0. Width
        // changes shift the x steps: the frame at 64 is 128 wide, so the next starts at
        // 64+128=192, then 192+96=288 and 288+96=384.
        return new Animation(0.06F, new TextureRegion(spriteSheet, 864, 64, 64, 64),
                new TextureRegion(spriteSheet, 928, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 128, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64),
                new TextureRegion(spriteSheet, 288, 128, 96, 64),
                new TextureRegion(spriteSheet, 384, 128, 96, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Seven 96-wide frames along row y=256, with x stepping by 96 from 256 to 832.
        return new Animation(0.06F, new TextureRegion(spriteSheet, 256, 256, 96, 64),
                new TextureRegion(spriteSheet, 352, 256, 96, 64),
                new TextureRegion(spriteSheet, 448, 256, 96, 64),
                new TextureRegion(spriteSheet, 544, 256, 96, 64),
                new TextureRegion(spriteSheet, 640, 256, 96, 64),
                new TextureRegion(spriteSheet, 736, 256, 96, 64),
                new TextureRegion(spriteSheet, 832, 256, 96, 64));
    }

    @Override
    public Animation getRunAnimation() {
        return new Animation(0.06F, new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Runs past x=960 on row 0 and continues at x=0 and 64 on row y=64.
        return new Animation(0.06F, new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06F, new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Uses the same four cells as pause(), but with a timing value of 0.1F instead of 0.12F.
        return new Animation(0.1F, new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame() {
        // No cast frame exists for this character, so callers receive null.
        return null;
    }

    @Override
    public Animation getSwimAnimation() {
        // The cell at x=640 appears seven times out of ten frames, so it stays on screen seven
        // times as long as the first two frames and the last one.
        return new Animation(0.06F, new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Frame width switches from 64 to 96 at x=576, so x then steps 576, 672 (576+96), 768.
        return new Animation(0.06F, new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 96, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64),
                new TextureRegion(spriteSheet, 768, 64, 96, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Sits just past the last walk frame, at 832+96=928 on row 256.
        return new TextureRegion(spriteSheet, 928, 256, 64, 64);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Eleven frames: the cells at (960,192), (0,256) and (64,256) play twice in a row before
        // the sequence ends on (128,256) and (192,256).
        return new Animation(0.06F, new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 192, 256, 64, 64));
    }

    @Override
    public Animation getGuardFrame() {
        // Guard, knockback and block all return null for this character.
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
    public Texture getSpriteSheet() {
        // Returns the same Texture instance the constructor created, not a new one.
        return spriteSheet;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The six status frames (burn through silence) lie side by side on row y=128 from x=480 to
        // 800. They begin where the reset frames end (384+96=480).
        return new TextureRegion(spriteSheet, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 544, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 608, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 736, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 800, 128, 64, 64);
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells along row 0 from x=128 to 576. Slow uses x 0 and 64, and run and jump
        // continue from x=640, so these getters tile row 0 in order.
        return new Animation(0.1F, new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64));
    }

    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.1F, new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64));
    }

    @Override
    public Animation pause() {
        return new Animation(0.12F, new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64));
    }

    @Override
    public Animation resume() {
        // Three cells on row y=192 at x 64, 128 and 192, ending just before the crouch and pause
        // cells that begin at x=256.
        return new Animation(0.08F, new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // Starts at the end of row y=128 (x 864, 928) and finishes at x=0 on row y=192.
        return new Animation(0.12F, new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // The only frame taken from row y=320.
        return new TextureRegion(spriteSheet, 0, 320, 64, 64);
    }

    @Override
    public TextureRegion clear() {
        // Returns null, like the shadow and push frames below.
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getPushFrame() {
        return null;
    }
}
