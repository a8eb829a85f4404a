/*
 * Supplies one character's sprite frames: the constructor loads a single sprite sheet into the
 * inherited spriteSheet field, and each override cuts rectangles from that texture, either
 * grouping several into an Animation or returning one TextureRegion. Every getter builds new
 * objects on each call, so only the texture is shared between calls. Several states return null,
 * and several reuse another getter's region instead of cutting their own.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class MadaraAnimations extends AnimationSet {

    /**
     * The texture must be assigned here because every getter below reads spriteSheet; GL_NEAREST
     * is the OpenGL nearest-neighbour filter constant passed to the texture.
     */
    public MadaraAnimations(GameActivity game) {
        super(game);
        spriteSheet = new Texture(game, "madaraa.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Six 64-wide regions: the first four run along 192 from 768 to 960, then the sequence
        // continues on the next band, 96 lower at 288, with the first number restarting at 0 and
        // 64.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 768, 192, 64, 96),
                new TextureRegion(spriteSheet, 832, 192, 64, 96),
                new TextureRegion(spriteSheet, 896, 192, 64, 96),
                new TextureRegion(spriteSheet, 960, 192, 64, 96),
                new TextureRegion(spriteSheet, 0, 288, 64, 96),
                new TextureRegion(spriteSheet, 64, 288, 64, 96));
    }

    @Override
    public Animation getWalkAnimation() {
        // Widths differ here, so each start is the previous start plus the previous width: 128 +
        // 96 = 224, 224 + 96 = 320, and the last region is 128 wide.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 128, 288, 96, 96),
                new TextureRegion(spriteSheet, 224, 288, 96, 96),
                new TextureRegion(spriteSheet, 320, 288, 128, 96));
    }

    @Override
    public Animation getGuardFrame() {
        // Both regions are 192 by 128, larger than the 96-high bands used elsewhere, and sit side
        // by side at 448 and 640 (448 + 192).
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 448, 288, 192, 128),
                new TextureRegion(spriteSheet, 640, 288, 192, 128));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Returns null, so a caller gets no Animation for this state.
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
        // Returns the texture loaded in the constructor, the same object on every call.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Starts with a 64-wide region at 288, so the next starts at 352 (288 + 64), then steps by
        // 96.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 288, 0, 64, 96),
                new TextureRegion(spriteSheet, 352, 0, 96, 96),
                new TextureRegion(spriteSheet, 448, 0, 96, 96),
                new TextureRegion(spriteSheet, 544, 0, 96, 96));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640, 0, 64, 96),
                new TextureRegion(spriteSheet, 704, 0, 64, 96),
                new TextureRegion(spriteSheet, 768, 0, 64, 96));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 832, 0, 64, 96),
                new TextureRegion(spriteSheet, 896, 0, 64, 96),
                new TextureRegion(spriteSheet, 960, 0, 64, 96));
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 96, 64, 96),
                new TextureRegion(spriteSheet, 64, 96, 64, 96),
                new TextureRegion(spriteSheet, 128, 96, 64, 96));
    }

    @Override
    public Animation reset() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 192, 96, 64, 96),
                new TextureRegion(spriteSheet, 256, 96, 96, 96),
                new TextureRegion(spriteSheet, 352, 96, 96, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 384, 192, 64, 96),
                new TextureRegion(spriteSheet, 448, 192, 64, 96),
                new TextureRegion(spriteSheet, 512, 192, 64, 96),
                new TextureRegion(spriteSheet, 576, 192, 64, 96));
    }

    @Override
    public Animation pause() {
        // Six 64-wide regions across the 384 band, from 0 to 320 in steps of 64.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 384, 64, 96),
                new TextureRegion(spriteSheet, 64, 384, 64, 96),
                new TextureRegion(spriteSheet, 128, 384, 64, 96),
                new TextureRegion(spriteSheet, 192, 384, 64, 96),
                new TextureRegion(spriteSheet, 256, 384, 64, 96),
                new TextureRegion(spriteSheet, 320, 384, 64, 96));
    }

    @Override
    public Animation resume() {
        // Three 96-wide regions on the 192 band, starting at 96.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 96, 192, 96, 96),
                new TextureRegion(spriteSheet, 192, 192, 96, 96),
                new TextureRegion(spriteSheet, 288, 192, 96, 96));
    }

    @Override
    public TextureRegion clear() {
        // Returns null; no region is cut for this case.
        return null;
    }

    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 448, 96, 96, 96);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 544, 96, 96, 96);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 640, 96, 96, 96);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Reuses the poison region, but as a new TextureRegion object, not the same instance.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        // Sleep and silence both fall back to the blind region at 736 on the 96 band.
        return getBlindFrame();
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 736, 96, 96, 96);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return getBlindFrame();
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses the first three 64-wide cells of band 0, whose later columns feed the frozen, run,
        // jump and fall getters.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 0, 0, 64, 96),
                new TextureRegion(spriteSheet, 64, 0, 64, 96),
                new TextureRegion(spriteSheet, 128, 0, 64, 96));
    }

    @Override
    public Animation getFrozenAnimation() {
        // An Animation holding just one region, 96 wide at 192 on band 0.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 192, 0, 96, 96));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // The only 64 by 64 region here; it sits on band 288 right after the two guard regions
        // (640 + 192 = 832).
        return new TextureRegion(spriteSheet, 832, 288, 64, 64);
    }

    @Override
    public TextureRegion getPushFrame() {
        return null;
    }

    @Override
    public Animation getVictoryAnimation() {
        // The third region wraps to the next band: 928 + 96 = 1024, so it starts again at 0 on
        // band 192.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 832, 96, 96, 96),
                new TextureRegion(spriteSheet, 928, 96, 96, 96),
                new TextureRegion(spriteSheet, 0, 192, 96, 96));
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 896, 288, 64, 96);
    }

    @Override
    public Animation getSwimAnimation() {
        // Six regions, but only the first differs: the region at 704 is repeated five times.
        return new Animation(0.10f,
                new TextureRegion(spriteSheet, 640, 192, 64, 96),
                new TextureRegion(spriteSheet, 704, 192, 64, 96),
                new TextureRegion(spriteSheet, 704, 192, 64, 96),
                new TextureRegion(spriteSheet, 704, 192, 64, 96),
                new TextureRegion(spriteSheet, 704, 192, 64, 96),
                new TextureRegion(spriteSheet, 704, 192, 64, 96));
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, so no shadow region exists for this set.
        return null;
    }
}
