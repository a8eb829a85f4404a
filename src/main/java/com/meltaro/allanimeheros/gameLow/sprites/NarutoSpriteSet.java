/*
 * Builds one character's sprite set. The constructor loads a single sprite sheet texture, and each
 * override cuts fixed rectangles out of that sheet, returning them either as a multi-frame
 * Animation or as a single TextureRegion. Every getter creates new Animation and TextureRegion
 * objects on each call. All of them read the inherited spriteSheet field, so they depend on the
 * constructor having assigned it. Coordinates advance along a row by the frame width and wrap back
 * to x 0 in the next row down.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class NarutoSpriteSet extends AnimationSet {




    /**
     * super(activity) runs first, and only after it returns is spriteSheet assigned. Until then
     * the getters have no texture to slice.
     */
    public NarutoSpriteSet(GameActivity activity) {
        super(activity);
        // 9728 = GL_NEAREST filtering
        spriteSheet = new Texture(activity,"naruto_4.png",
                9728);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Holding a pose means listing the same region several times in a row. There are 21
        // regions in total: 384 and 448, then 512 seven times, then 576, 640 and 704, then 768
        // nine times, so both the middle pose and the closing pose stay on screen longest.
        return new Animation(0.04f, new TextureRegion(spriteSheet,384,256,64,64),new TextureRegion(spriteSheet,448,256,64,64),
                new TextureRegion(spriteSheet,512,256,64,64),
                new TextureRegion(spriteSheet,512,256,64,64),new TextureRegion(spriteSheet,512,256,64,64),
                new TextureRegion(spriteSheet,512,256,64,64),new TextureRegion(spriteSheet,512,256,64,64),
                new TextureRegion(spriteSheet,512,256,64,64),new TextureRegion(spriteSheet,512,256,64,64),
                new TextureRegion(spriteSheet,576,256,64,64), new TextureRegion(spriteSheet,640,256,64,64),
                new TextureRegion(spriteSheet,704,256,64,64), new TextureRegion(spriteSheet,768,256,64,64),
                new TextureRegion(spriteSheet,768,256,64,64),new TextureRegion(spriteSheet,768,256,64,64),
                new TextureRegion(spriteSheet,768,256,64,64),new TextureRegion(spriteSheet,768,256,64,64),
        new TextureRegion(spriteSheet,768,256,64,64),new TextureRegion(spriteSheet,768,256,64,64),
                new TextureRegion(spriteSheet,768,256,64,64),new TextureRegion(spriteSheet,768,256,64,64));
    }

    @Override
    public Animation getWalkAnimation() {
        // The row wraps partway through the sequence. After the region at x 960, y 256, the next
        // frame starts at x 0, y 320, since 960 + 64 fills the row at 1024.
        return new Animation(.12f, new TextureRegion(spriteSheet,832,256,64,64),
                new TextureRegion(spriteSheet,896,256,64,64),new TextureRegion(spriteSheet,960,256,64,64),
                new TextureRegion(spriteSheet,0,320,64,64), new TextureRegion(spriteSheet,64,320,64,64),
                new TextureRegion(spriteSheet,128,320,64,64), new TextureRegion(spriteSheet,192,320,64,64));
    }

    @Override
    public Animation getGuardFrame() {
        // These frames are 128 pixels wide, twice the usual 64, so the pose needs the extra width.
        return new Animation(0.04f, new TextureRegion(spriteSheet,256,320,128,64),
                new TextureRegion(spriteSheet,384,320,128,64));
    }

    @Override
    public Animation getKnockbackFrame() {
        // The frames run at x 512, 608, 704, 608, 704, 800. The middle pair plays twice before the
        // final frame, all at 96 pixels wide.
        return new Animation(0.12f, new TextureRegion(spriteSheet,512,320,96,64),
                new TextureRegion(spriteSheet,608,320,96,64),new TextureRegion(spriteSheet,704,320,96,64),
                new TextureRegion(spriteSheet,608,320,96,64),new TextureRegion(spriteSheet,704,320,96,64),new TextureRegion(spriteSheet,800,320,96,64));
    }

    @Override
    public Animation getBlockFrame() {
        // Frame sizes change within this animation. The first two regions are 64x64 at y 320, and
        // the remaining seven are 96x96 at y 384, so drawing code must not assume one size per
        // animation.
        return new Animation(0.04f,new TextureRegion(spriteSheet,896,320,64,64),new TextureRegion(spriteSheet,960,320,64,64),new TextureRegion(spriteSheet,0,384,96,96),new TextureRegion(spriteSheet,96,384,96,96),
                new TextureRegion(spriteSheet,192,384,96,96),new TextureRegion(spriteSheet,288,384,96,96),new TextureRegion(spriteSheet,384,384,96,96),
        new TextureRegion(spriteSheet,480,384,96,96),new TextureRegion(spriteSheet,576,384,96,96));
    }

    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.1f, new TextureRegion(spriteSheet,672,384,64,64), new TextureRegion(spriteSheet,736,384,64,64));
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the same texture instance that every region in this class is cut from.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        return new Animation(0.04f,new TextureRegion(spriteSheet,640,0,64,64),new TextureRegion(spriteSheet,704,0,64,64),new TextureRegion(spriteSheet,768,0,64,64),new TextureRegion(spriteSheet,832,0,64,64));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.04f,new TextureRegion(spriteSheet,896,0,64,64),new TextureRegion(spriteSheet,960,0,64,64),new TextureRegion(spriteSheet,0,64,64,64));
    }

    @Override
    public Animation getFallAnimation() {
        // Five 96-pixel-wide frames at y 64, stepping x from 64 to 448 in strides of 96.
        return new Animation(0.04f,new TextureRegion(spriteSheet,64,64,96,64),new TextureRegion(spriteSheet,160,64,96,64),new TextureRegion(spriteSheet,256,64,96,64),
                new TextureRegion(spriteSheet,352,64,96,64),new TextureRegion(spriteSheet,448,64,96,64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Each frame is 224 pixels wide. After x 544 and x 768 at y 64, a third frame would pass
        // 1024, so the sequence continues at x 0 and x 224 on the next row, y 128.
        return new Animation(0.04f,new TextureRegion(spriteSheet,544,64,224,64),new TextureRegion(spriteSheet,768,64,224,64),new TextureRegion(spriteSheet,0,128,224,64),
                new TextureRegion(spriteSheet,224,128,224,64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // The sequence 448, 512, 576, 512, 576, 640 goes back and forth over two middle frames
        // before ending on the last one.
        return new Animation(0.04f,new TextureRegion(spriteSheet,448,128,64,64),new TextureRegion(spriteSheet,512,128,64,64),new TextureRegion(spriteSheet,576,128,64,64),new TextureRegion(spriteSheet,512,128,64,64),
                new TextureRegion(spriteSheet,576,128,64,64),
                new TextureRegion(spriteSheet,640,128,64,64));
    }

    @Override
    public Animation reset(){
        // The region at x 512, y 192 is listed twice, so the final pose stays up for two frames.
        return new Animation(0.1f,new TextureRegion(spriteSheet,320,192,64,64),new TextureRegion(spriteSheet,384,192,64,64),new TextureRegion(spriteSheet,448,192,64,64),
                new TextureRegion(spriteSheet,512,192,64,64),new TextureRegion(spriteSheet,512,192,64,64));

    }

    @Override
    public Animation pause() {
        // The last two regions, at x 0 and x 64 on y 0, are also the first two frames of
        // getSlowAnimation.
        return new Animation(0.08f,new TextureRegion(spriteSheet,800,384,64,64),new TextureRegion(spriteSheet,864,384,64,64),new TextureRegion(spriteSheet,928,384,64,64),
                new TextureRegion(spriteSheet,672,448,64,64),new TextureRegion(spriteSheet,0,0,64,64),new TextureRegion(spriteSheet,64,0,64,64));
    }

    @Override
    public Animation resume() {
        return new Animation(0.06f,new TextureRegion(spriteSheet,192,192,64,64),new TextureRegion(spriteSheet,256,192,64,64));
    }

    @Override
    public TextureRegion getPoisonFrame() {
        // Delegates to getBlindFrame, so poison draws the same region as blind, x 832, y 128.
        return getBlindFrame();
    }

    @Override
    public TextureRegion getShieldFrame() {
        // The single status frames sit side by side on the y 128 row: shield 704, sleep 768, blind
        // 832, cast 896, defeat 960. Burn continues on the next row at x 0, y 192.
        return new TextureRegion(spriteSheet,704,128,64,64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet,768,128,64,64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet,832,128,64,64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        // Also delegates to getBlindFrame, so silence, poison and blind all produce the same
        // rectangle.
        return getBlindFrame();
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet,960,128,64,64);
    }

    @Override
    public TextureRegion getCastFrame() {
        return new TextureRegion(spriteSheet,896,128,64,64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet,0,192,64,64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Four frames at the top-left of the sheet, x 0 to 192 on y 0. Its first two regions are
        // reused by pause.
        return new Animation(0.1f, new TextureRegion(spriteSheet,0,0,64,64),new TextureRegion(spriteSheet,64,0,64,64),
                new TextureRegion(spriteSheet,128,0,64,64),new TextureRegion(spriteSheet,192,0,64,64));
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.08f, new TextureRegion(spriteSheet,256,0,64,64),new TextureRegion(spriteSheet,320,0,64,64),
                new TextureRegion(spriteSheet,384,0,64,64),new TextureRegion(spriteSheet,448,0,64,64),
                new TextureRegion(spriteSheet,512,0,64,64),new TextureRegion(spriteSheet,576,0,64,64));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet,736,448,64,64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f, new TextureRegion(spriteSheet,64,192,64,64),
                new TextureRegion(spriteSheet,128,192,64,64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Frames are 128 wide. After x 832 at y 192 the next frame wraps to x 0 at y 256, and the
        // region at x 256, y 256 repeats three times at the end.
        return new Animation(0.08f,new TextureRegion(spriteSheet,576,192,128,64),new TextureRegion(spriteSheet,704,192,128,64),
                new TextureRegion(spriteSheet,832,192,128,64),new TextureRegion(spriteSheet,0,256,128,64),
                new TextureRegion(spriteSheet,128,256,128,64),new TextureRegion(spriteSheet,256,256,128,64),
                new TextureRegion(spriteSheet,256,256,128,64),new TextureRegion(spriteSheet,256,256,128,64));
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        return null;
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return null;
    }

    @Override
    public TextureRegion clear() {
        // This region is 64 wide but 96 tall starting at the origin. It covers the 64x64 frame at
        // x 0, y 0 and also reaches 32 pixels into the y 64 row.
        return new TextureRegion(spriteSheet,0,0,64,96);
    }


}
