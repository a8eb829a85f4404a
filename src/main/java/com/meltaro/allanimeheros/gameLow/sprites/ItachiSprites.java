/*
 * Supplies the animations and single frames for one fighter, all cut from one sprite sheet
 * texture. Each getter builds a new Animation or TextureRegion from the inherited spriteSheet
 * field on every call, so that texture is the only state the methods share. spriteSheet is
 * assigned at the end of the constructor, after super(game) returns. Several getters return null
 * instead of a frame, and two delegate to getPoisonFrame and so share its region.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

/**
 * spriteSheet is not declared here; it comes from AnimationSet, and every override below reads it.
 */
public class ItachiSprites extends AnimationSet {

    public ItachiSprites(GameActivity game) {
        super(game);
        // This runs only after super(game) has finished, so code inside the superclass constructor
        // sees spriteSheet before this texture is assigned. GL10.GL_NEAREST is the OpenGL ES
        // nearest-neighbour constant, passed to Texture with the asset name.
        spriteSheet = new Texture(game, "itachi.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Sixteen regions. The first uses the same 64,64 last two arguments as the other frames,
        // then the values grow to 160,160, then 256,224, then 384,224 and finally 512,224. Each
        // row steps its first argument by the matching width, for example 0, 160, 320 and on to
        // 800 at 320.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 128, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 160, 160),
                new TextureRegion(spriteSheet, 160, 320, 160, 160),
                new TextureRegion(spriteSheet, 320, 320, 160, 160),
                new TextureRegion(spriteSheet, 480, 320, 160, 160),
                new TextureRegion(spriteSheet, 640, 320, 160, 160),
                new TextureRegion(spriteSheet, 800, 320, 160, 160),
                new TextureRegion(spriteSheet, 0, 480, 256, 224),
                new TextureRegion(spriteSheet, 256, 480, 256, 224),
                new TextureRegion(spriteSheet, 512, 480, 256, 224),
                new TextureRegion(spriteSheet, 0, 704, 384, 224),
                new TextureRegion(spriteSheet, 384, 704, 384, 224),
                new TextureRegion(spriteSheet, 0, 928, 384, 224),
                new TextureRegion(spriteSheet, 384, 928, 384, 224),
                new TextureRegion(spriteSheet, 0, 1152, 512, 224),
                new TextureRegion(spriteSheet, 512, 1152, 512, 224)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Four regions step 64 along the first argument (192, 256, 320, 384) with the second fixed
        // at 256. The guard frames continue the same row from 448.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getGuardFrame() {
        // Seven regions on the 256 row, from 448 to 832 in steps of 64. This is an Animation
        // despite the Frame name.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 448, 256, 64, 64),
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64),
                new TextureRegion(spriteSheet, 768, 256, 64, 64),
                new TextureRegion(spriteSheet, 832, 256, 64, 64)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Callers get null here, as they also do from getBlockFrame and getSkillAnimation.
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
        // Returns the texture created in the constructor, the one every region in this class
        // refers to.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Row 0 continues after the frozen frames, which end at 640: 704, 768, 832 and 896.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // The first region sits at 960,0. The next wraps to 0,64, so the row index moves on by 64
        // while the column resets to 0.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64),
                new TextureRegion(spriteSheet, 256, 64, 64, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Five regions on the 64 row, 320 to 576. The hurt frames pick up at 640 on the same row.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64),
                new TextureRegion(spriteSheet, 448, 64, 64, 64),
                new TextureRegion(spriteSheet, 512, 64, 64, 64),
                new TextureRegion(spriteSheet, 576, 64, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640, 64, 64, 64),
                new TextureRegion(spriteSheet, 704, 64, 64, 64),
                new TextureRegion(spriteSheet, 768, 64, 64, 64),
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64)
        );
    }

    @Override
    public Animation reset() {
        // Thirteen regions. It wraps from 960,64 to the 128 row, takes six 64-wide steps up to
        // 256, then switches to a 96 width argument. The column then steps by 96: 320, 416 and on
        // to 896, which is 320 plus six times 96.
        return new Animation(0.035f,
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 64, 64),
                new TextureRegion(spriteSheet, 64, 128, 64, 64),
                new TextureRegion(spriteSheet, 128, 128, 64, 64),
                new TextureRegion(spriteSheet, 192, 128, 64, 64),
                new TextureRegion(spriteSheet, 256, 128, 64, 64),
                new TextureRegion(spriteSheet, 320, 128, 96, 64),
                new TextureRegion(spriteSheet, 416, 128, 96, 64),
                new TextureRegion(spriteSheet, 512, 128, 96, 64),
                new TextureRegion(spriteSheet, 608, 128, 96, 64),
                new TextureRegion(spriteSheet, 704, 128, 96, 64),
                new TextureRegion(spriteSheet, 800, 128, 96, 64),
                new TextureRegion(spriteSheet, 896, 128, 96, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // Two regions with a first argument of 0.2f, the largest value passed to any Animation
        // here.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 512, 192, 64, 64),
                new TextureRegion(spriteSheet, 576, 192, 64, 64)
        );
    }

    @Override
    public Animation pause() {
        // Eight regions on the 1408 row, 0 to 448. getDefeatFrame and getAuraFrame take the next
        // two columns, 512 and 576.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 1408, 64, 64),
                new TextureRegion(spriteSheet, 64, 1408, 64, 64),
                new TextureRegion(spriteSheet, 128, 1408, 64, 64),
                new TextureRegion(spriteSheet, 192, 1408, 64, 64),
                new TextureRegion(spriteSheet, 256, 1408, 64, 64),
                new TextureRegion(spriteSheet, 320, 1408, 64, 64),
                new TextureRegion(spriteSheet, 384, 1408, 64, 64),
                new TextureRegion(spriteSheet, 448, 1408, 64, 64)
        );
    }

    @Override
    public Animation resume() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        // Returns whatever getPoisonFrame builds, so editing that region changes the cast frame
        // too.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame () {
        // The status frames fill the 192 row in steps of 64: burn 0, freeze 64, poison 128, sleep
        // and blind 192, silence 256.
        return new TextureRegion(spriteSheet, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame () {
        return new TextureRegion(spriteSheet, 64, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame () {
        return new TextureRegion(spriteSheet, 128, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Like getCastFrame, this delegates to getPoisonFrame and shares its region.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 256, 192, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // The first three regions of row 0. The frozen frames take the next eight columns, 192 to
        // 640.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 512, 1408, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Three regions on the 192 row, 320 to 448, placed just after the silence frame at 256.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 320, 192, 64, 64),
                new TextureRegion(spriteSheet, 384, 192, 64, 64),
                new TextureRegion(spriteSheet, 448, 192, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // It starts at 768,192 and wraps after 960 to 0,256 on the next row.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64),
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64),
                new TextureRegion(spriteSheet, 0, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64),
                new TextureRegion(spriteSheet, 64, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        // Callers get null here, as they also do from clear and getShadowFrame.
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
        // A single region on the 1408 row, right after the defeat frame at 512.
        return new TextureRegion(spriteSheet, 576, 1408, 64, 64);
    }
}
