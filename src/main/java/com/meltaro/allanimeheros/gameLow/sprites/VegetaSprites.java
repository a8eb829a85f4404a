/*
 * Supplies the drawing data for one fighter by cutting frames out of a single texture loaded once
 * in the constructor. Each Animation method builds a new Animation from a fixed sequence of
 * regions on that texture, and each frame method returns a single TextureRegion. Nothing is
 * cached, so every call allocates new objects and callers get independent instances. All methods
 * read the inherited spriteSheet field, so they are only usable after the constructor has assigned
 * it.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class VegetaSprites extends AnimationSet {
    /**
     * The spriteSheet field is inherited, and its assignment runs only after super(app) returns,
     * so anything the AnimationSet constructor does with spriteSheet happens before this texture
     * is set.
     */
    public VegetaSprites(GameActivity app) {
        super(app);
        // The texture is loaded with the OpenGL ES GL_NEAREST constant, and every region built
        // below refers to this one object.
        spriteSheet = new Texture(app, "vegeta_1.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // The regions run along the row whose second argument is 192, stepping the first argument
        // by 64 from 640 to 960, then wrap to 0 on the 256 row for the last three frames, giving
        // nine frames in all.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 256, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64),
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // These two regions are wider than the 64 used elsewhere: 576 plus 96 gives the 672 start
        // of the second, and 672 plus 128 gives the 800 where getPushFrame's region begins.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 576, 256, 96, 64),
                new TextureRegion(spriteSheet, 672, 256, 128, 64)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Four regions on the 416 row, stepping 0, 64, 128, 192.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 416, 64, 64),
                new TextureRegion(spriteSheet, 64, 416, 64, 64),
                new TextureRegion(spriteSheet, 128, 416, 64, 64),
                new TextureRegion(spriteSheet, 192, 416, 64, 64)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // Returns null rather than an Animation, so any caller must check for null before using
        // the result.
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        // Also returns null, the same as getBlockFrame.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // These five regions follow getFrozenAnimation's on the row at 0, continuing from 512 to
        // 768.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // The sequence wraps from 960 on the 0 row to 0 and 64 on the 64 row, so this animation
        // spans two rows.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64),
                new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // The fourth region is 96 wide, so the next start is 128 plus 96, which gives 224 instead
        // of 192, and the later frames keep that offset.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 96, 64),
                new TextureRegion(spriteSheet, 224, 128, 64, 64),
                new TextureRegion(spriteSheet, 288, 128, 64, 64),
                new TextureRegion(spriteSheet, 352, 128, 64, 64)
        );
    }

    @Override
    public Animation reset() {
        // Holds a single region, so the Animation has one frame regardless of its first argument.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 64, 192, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        // Regions are 96 by 96 here, and the run from 320 to 608 appears twice: the sequence goes
        // 128 through 608, repeats 320 through 608, then ends at 704, giving eleven frames.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 128, 320, 96, 96),
                new TextureRegion(spriteSheet, 224, 320, 96, 96),
                new TextureRegion(spriteSheet, 320, 320, 96, 96),
                new TextureRegion(spriteSheet, 416, 320, 96, 96),
                new TextureRegion(spriteSheet, 512, 320, 96, 96),
                new TextureRegion(spriteSheet, 608, 320, 96, 96),
                new TextureRegion(spriteSheet, 320, 320, 96, 96),
                new TextureRegion(spriteSheet, 416, 320, 96, 96),
                new TextureRegion(spriteSheet, 512, 320, 96, 96),
                new TextureRegion(spriteSheet, 608, 320, 96, 96),
                new TextureRegion(spriteSheet, 704, 320, 96, 96)
        );
    }

    @Override
    public Animation resume() {
        // Two regions at 128 and 192 on the 192 row, between reset's 64 and swim's 256.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so cast, poison and shield all yield regions with the same
        // values, and changing getPoisonFrame changes all three.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The single-frame status regions sit on the 128 row after crouch's last region ends at
        // 416: burn 416, freeze 480, poison 544, blind 608, sleep 672, silence 736.
        return new TextureRegion(spriteSheet, 416, 128, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 480, 128, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 544, 128, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Same delegation as getCastFrame, so the shield region cannot differ from the poison
        // region unless this body is changed.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 608, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 736, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Starts the row at 0, taking 0 through 192; getFrozenAnimation and getRunAnimation
        // continue along the same row.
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
        // Sits at 64 on the 320 row, directly after getAuraFrame's region at 0 and before pause's
        // first region at 128.
        return new TextureRegion(spriteSheet, 64, 320, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Wraps from 928 on the 128 row to 0 on the 192 row, directly before reset's region at 64.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 800, 128, 64, 64),
                new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // The region at 512 appears six times in a row, so the sequence holds on that frame for
        // six of its eleven steps before ending at 576.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 192, 64, 64),
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        // Is 96 wide, so 800 plus 96 gives the 896 start of the region returned by clear.
        return new TextureRegion(spriteSheet, 800, 256, 96, 64);
    }

    @Override
    public TextureRegion clear() {
        // 896 plus 64 gives 960, where getShadowFrame's region starts, which completes the 256
        // row.
        return new TextureRegion(spriteSheet, 896, 256, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        return new TextureRegion(spriteSheet, 960, 256, 64, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Opens the 320 row at 0, ahead of getDefeatFrame's 64 and pause's 96-wide regions from
        // 128.
        return new TextureRegion(spriteSheet, 0, 320, 64, 64);
    }
}
