/*
 * Maps one hero's animation states onto fixed pixel rectangles of a single sprite sheet, rin.png.
 * The constructor loads the sheet into the inherited spriteSheet field, and each getter then
 * builds new Animation or TextureRegion objects over it on every call, so nothing is cached.
 * Regions are given as x, y, width, height, in 64, 96 or 128 pixel tiles, and neighbouring states
 * sit end to end on shared rows, so moving one rectangle can overlap another state's frames.
 * Several getters return null or reuse another state's region.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class HeroTileSet extends AnimationSet{

    public HeroTileSet(GameActivity game){
        super(game);
        // Assigned after super(game) returns, so the parent constructor runs before the texture
        // exists; every getter reads this field. GL_NEAREST filtering samples the nearest texel,
        // so pixel art is not blurred when scaled.
        spriteSheet = new Texture(game, "rin.png", GL10.GL_NEAREST);
    }
    @Override
    public Animation getSpecialAnimation() {
        // Plays x=0, 96, 192 on the y=480 row twice before moving on to 288, 384, 480, giving nine
        // frames where the first three repeat.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 480, 96, 96),
                new TextureRegion(spriteSheet, 96, 480, 96, 96),
                new TextureRegion(spriteSheet, 192, 480, 96, 96),
                new TextureRegion(spriteSheet, 0, 480, 96, 96),
                new TextureRegion(spriteSheet, 96, 480, 96, 96),
                new TextureRegion(spriteSheet, 192, 480, 96, 96),
                new TextureRegion(spriteSheet, 288, 480, 96, 96),
                new TextureRegion(spriteSheet, 384, 480, 96, 96),
                new TextureRegion(spriteSheet, 480, 480, 96, 96));
    }

    @Override
    public Animation getWalkAnimation() {
        // Nine 96x96 frames at y=704, with x stepping by the width from 0 to 768 (8 × 96).
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 704, 96, 96),
                new TextureRegion(spriteSheet, 96, 704, 96, 96),
                new TextureRegion(spriteSheet, 192, 704, 96, 96),
                new TextureRegion(spriteSheet, 288, 704, 96, 96),
                new TextureRegion(spriteSheet, 384, 704, 96, 96),
                new TextureRegion(spriteSheet, 480, 704, 96, 96),
                new TextureRegion(spriteSheet, 576, 704, 96, 96),
                new TextureRegion(spriteSheet, 672, 704, 96, 96),
                new TextureRegion(spriteSheet, 768, 704, 96, 96));
    }

    @Override
    public Animation getRunAnimation() {
        // Continues the y=0 row of 64-pixel tiles after the frozen frames, from x=704 to 896.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64));
    }

    @Override
    public Animation getGuardFrame() {
        // Six 128x128 frames at y=576, x=0 to 640; the last two are also used by
        // getKnockbackFrame.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 576, 128, 128),
                new TextureRegion(spriteSheet, 128, 576, 128, 128),
                new TextureRegion(spriteSheet, 256, 576, 128, 128),
                new TextureRegion(spriteSheet, 384, 576, 128, 128),
                new TextureRegion(spriteSheet, 512, 576, 128, 128),
                new TextureRegion(spriteSheet, 640, 576, 128, 128));
    }

    /**
     * Starts on the last tile of the y=0 row at x=960, then carries on at x=0 on the next 64-pixel
     * row (y=64), so the frames span two rows.
     */
    @Override
    public Animation getJumpAnimation() {
        // 960 x 0 64 x 64
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                new TextureRegion(spriteSheet, 0, 64, 64, 64),
                new TextureRegion(spriteSheet, 64, 64, 64, 64),
                new TextureRegion(spriteSheet, 128, 64, 64, 64),
                new TextureRegion(spriteSheet, 192, 64, 64, 64));
    }

    /**
     * Picks up at x=256 on the y=64 row, directly after the jump's last frame at x=192.
     */
    @Override
    public Animation getFallAnimation() {
        // 256 x 64 64 x 64
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 256, 64, 64, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Seven frames, 128 wide and 96 high, at y=128; the band ends at y=224, where crouch
        // continues.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 128, 128, 96),
                new TextureRegion(spriteSheet, 128, 128, 128, 96),
                new TextureRegion(spriteSheet, 256, 128, 128, 96),
                new TextureRegion(spriteSheet, 384, 128, 128, 96),
                new TextureRegion(spriteSheet, 512, 128, 128, 96),
                new TextureRegion(spriteSheet, 640, 128, 128, 96),
                new TextureRegion(spriteSheet, 768, 128, 128, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        // The first frame is at x=896 on the y=128 band; the rest run along y=224 (128 + 96) from
        // x=0 to 576, eight frames in all.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 896, 128, 96, 96),
                new TextureRegion(spriteSheet, 0, 224, 96, 96),
                new TextureRegion(spriteSheet, 96, 224, 96, 96),
                new TextureRegion(spriteSheet, 192, 224, 96, 96),
                new TextureRegion(spriteSheet, 288, 224, 96, 96),
                new TextureRegion(spriteSheet, 384, 224, 96, 96),
                new TextureRegion(spriteSheet, 480, 224, 96, 96),
                new TextureRegion(spriteSheet, 576, 224, 96, 96));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Reuses the last two guard frames (x=512 and 640 at y=576).
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 512, 576, 128, 128),
                new TextureRegion(spriteSheet, 640, 576, 128, 128));
    }

    @Override
    public Animation getBlockFrame() {
        // Callers receive null; there is no block animation for this sheet.
        return null;
    }

    /**
     * Uses 0.12f rather than the 0.04f most animations here use, as do slow, frozen and victory;
     * its five tiles continue the y=320 row after the victory frames.
     */
    @Override
    public Animation reset() {
        // 256 x 320 64 x 64 , 320 x 320, 384 x 320, 448 x 320, 512 x 320
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    /**
     * Six 64-pixel tiles at y=832, x=0 to 320; the defeat frame follows at x=384.
     */
    @Override
    public Animation pause() {
        // 0 x 832 64 x 64 , 64 x 832, 128 x 832, 192 x 832, 256 x 832, 320 x 832
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 832, 64, 64),
                new TextureRegion(spriteSheet, 64, 832, 64, 64),
                new TextureRegion(spriteSheet, 128, 832, 64, 64),
                new TextureRegion(spriteSheet, 192, 832, 64, 64),
                new TextureRegion(spriteSheet, 256, 832, 64, 64),
                new TextureRegion(spriteSheet, 320, 832, 64, 64));
    }

    /**
     * Two tiles at x=832 and 896 on the y=64 row, after the status tiles that end at x=768.
     */
    @Override
    public Animation resume() {
        // 832 x 64 64 x 64 , 896 x 64
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 832, 64, 64, 64),
                new TextureRegion(spriteSheet, 896, 64, 64, 64));
    }

    @Override
    public TextureRegion getPoisonFrame() {
        // Delegates to getFreezeFrame, so poison shows the tile at x=576, y=64; changing the
        // freeze region changes this too.
        return getFreezeFrame();
    }

    /**
     * The single-frame status getters share the y=64 row: cast 448, burn 512, freeze 576, blind
     * 640, sleep 704, silence 768.
     */
    @Override
    public TextureRegion getCastFrame() {
        return new TextureRegion(spriteSheet, 448, 64, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 512, 64, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 576, 64, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Like getPoisonFrame, the shield reuses the freeze tile.
        return getFreezeFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        // 704 x 64
        return  new TextureRegion(spriteSheet, 704, 64, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return  new TextureRegion(spriteSheet, 640, 64, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return  new TextureRegion(spriteSheet, 768, 64, 64, 64);
    }

    /**
     * Three tiles at the start of the y=0 row; the first, at (0, 0), is also what getAuraFrame
     * returns.
     */
    @Override
    public Animation getSlowAnimation() {
        //0 x 0 64 x 64 , 64 x 0, 128 x 0
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64));
    }

    /**
     * Eight tiles along y=0 from x=192 to 640, filling the gap between the slow and run frames.
     */
    @Override
    public Animation getFrozenAnimation() {
        // 192 x 0 64 x 64 , 256 x 0, 320 x 0, 384 x 0, 448 x 0, 512 x 0, 576 x 0, 640 x 0
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64));
    }

    /**
     * A single tile right after the six pause frames on the y=832 row.
     */
    @Override
    public TextureRegion getDefeatFrame() {
        // 384 x 832 64 x 64
        return new TextureRegion(spriteSheet, 384, 832, 64, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Same rectangle as the first slow frame, built as a new region on each call.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, so callers must check before drawing a shadow.
        return null;
    }

    /**
     * Four tiles at y=320, x=0 to 192; reset continues this row from x=256.
     */
    @Override
    public Animation getVictoryAnimation() {
        // 0 x 320 64 x 64, 64 x 320, 128 x 320, 192 x 320
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64));
    }

    /**
     * Twelve 128x96 frames: x=640 is listed six times in a row, so that frame is held for six
     * steps before the final one at x=768.
     */
    @Override
    public Animation getSwimAnimation() {
        // 0 x 384 128 x 96 , 128 x 384, 256 x 384, 384 x 384, 512 x 384, 640 x 384 6 times, 768 x 384
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 384, 128, 96),
                new TextureRegion(spriteSheet, 128, 384, 128, 96),
                new TextureRegion(spriteSheet, 256, 384, 128, 96),
                new TextureRegion(spriteSheet, 384, 384, 128, 96),
                new TextureRegion(spriteSheet, 512, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 640, 384, 128, 96),
                new TextureRegion(spriteSheet, 768, 384, 128, 96));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns null, as does clear below; callers need to handle a missing region.
        return null;
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the texture loaded in the constructor, the same object that backs every region
        // above.
        return spriteSheet;
    }

}
