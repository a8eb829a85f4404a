/*
 * Supplies one character's frames, all cut from a single sprite-sheet texture that the constructor
 * loads once. Each getter builds a new Animation or TextureRegion from fixed pixel rectangles (x,
 * y, width, height) on that sheet every time it is called, so nothing is cached here and a caller
 * that wants stable objects must keep the results. Cells are packed left to right in rows 64
 * pixels high, and a sequence that reaches x=1024 carries on at x=0 of the next row. Two getters
 * return null instead of frames, and callers must cope with that.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES20;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class IchigoSpriteSet extends AnimationSet{

    public IchigoSpriteSet(GameActivity context){
        super(context);

        // The texture must be assigned before any getter runs, because every region below reads
        // spriteSheet; nearest filtering samples single texels, so frames packed edge to edge do
        // not pick up colour from neighbouring cells when scaled.
        this.spriteSheet = new Texture(context, "ichigo_1.png", GLES20.GL_NEAREST);
    }



    @Override
    public Animation getSpecialAnimation() {
        // Seven 64-wide cells fill row 320 from x=576 to 1024, then the sequence wraps to row 384;
        // the three 128-wide frames at 64, 192 and 320 each take two cells, so the last two frames
        // start at 448 and 512.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64),
                new TextureRegion(spriteSheet, 64, 384, 128, 64),
                new TextureRegion(spriteSheet, 192, 384, 128, 64),
                new TextureRegion(spriteSheet, 320, 384, 128, 64),
                new TextureRegion(spriteSheet, 448, 384, 64, 64),
                new TextureRegion(spriteSheet, 512, 384, 64, 64));
    }



    @Override
    public Animation getWalkAnimation() {
        // Uses the smallest timing value in this set, 0.03, against 0.04 to 0.12 elsewhere, over
        // just the two cells at x=160 and 224 of row 192.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 160, 192, 64, 64),
                new TextureRegion(spriteSheet, 224, 192, 64, 64));
    }


    @Override
    public Animation getGuardFrame() {
        // Guard frames are 96 by 96 rather than a 64 cell, so they run from row 384 down to 480,
        // right of the special frames, which end at x=576.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 576, 384, 96, 96),
                new TextureRegion(spriteSheet, 672, 384, 96, 96));
    }


    @Override
    public Animation getKnockbackFrame() {
        // Knockback frames are 96 wide and 128 tall, reaching from row 384 down to y=512 and
        // sitting right of the guard frames, which end at x=768.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 768, 384, 96, 128),
                new TextureRegion(spriteSheet, 864, 384, 96, 128));
    }

    @Override
    public Animation getBlockFrame() {
        // Eight 64-pixel cells side by side along row 640, from x=0 to 512.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 640, 64, 64),
                new TextureRegion(spriteSheet, 64, 640, 64, 64),
                new TextureRegion(spriteSheet, 128, 640, 64, 64),
                new TextureRegion(spriteSheet, 192, 640, 64, 64),
                new TextureRegion(spriteSheet, 256, 640, 64, 64),
                new TextureRegion(spriteSheet, 320, 640, 64, 64),
                new TextureRegion(spriteSheet, 384, 640, 64, 64),
                new TextureRegion(spriteSheet, 448, 640, 64, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // No skill animation exists for this character; callers receive null and must not draw or
        // advance it.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the same texture that every region refers to, so anything done to it is seen by
        // all frames of this set.
        return spriteSheet;
    }



    @Override
    public Animation getRunAnimation(){
        // Frames start at x=768 of row 0, after the frozen cells; the 96-wide frame at x=896 ends
        // at 992, and the sequence resumes at x=0 of row 64, ending at 224.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 96, 64),
                new TextureRegion(spriteSheet, 0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 64, 64),
                new TextureRegion(spriteSheet, 160, 64, 64, 64));
    }



    @Override
    public Animation getJumpAnimation(){
        // Continues row 64 where the run frames stop at x=224; each frame advances x by its own
        // width, e.g. 384 + 128 = 512 for the next one, and the last ends at 768.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 224, 64, 96, 64),
                new TextureRegion(spriteSheet, 320, 64, 64, 64),
                new TextureRegion(spriteSheet, 384, 64, 128, 64),
                new TextureRegion(spriteSheet, 512, 64, 96, 64),
                new TextureRegion(spriteSheet, 608, 64, 64, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64));
    }

    @Override
    public Animation getFallAnimation(){
        // Starts at x=896 of row 64, just right of the push frame, and wraps to row 128 with two
        // 128-wide frames; it then skips x=256 to 384, the region clear() returns, before its last
        // two cells.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 896, 64, 64, 64),
                new TextureRegion(spriteSheet, 960, 64, 64, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 384, 128, 64, 64),
                new TextureRegion(spriteSheet, 448, 128, 64, 64));
    }

    @Override
    public Animation getHurtAnimation(){
        // Runs along row 128 from x=512: three 96-wide frames to 800, two 64-wide to 928 and one
        // 96-wide to 1024, then wraps to row 192 for frames at 0 and 96; its 0.08 timing is slower
        // than the movement animations.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 512, 128, 96, 64),
                new TextureRegion(spriteSheet, 608, 128, 96, 64),
                new TextureRegion(spriteSheet, 704, 128, 96, 64),
                new TextureRegion(spriteSheet, 800, 128, 64, 64),
                new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 96, 64),
                new TextureRegion(spriteSheet, 0, 192, 96, 64),
                new TextureRegion(spriteSheet, 96, 192, 64, 64));
    }

    @Override
    public Animation reset(){
        // Follows the walk frames on row 192 from x=288; the last three frames are 128 wide, so
        // they cover 416 to 800.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 288, 192, 64, 64),
                new TextureRegion(spriteSheet, 352, 192, 64, 64),
                new TextureRegion(spriteSheet, 416, 192, 128, 64),
                new TextureRegion(spriteSheet, 544, 192, 128, 64),
                new TextureRegion(spriteSheet, 672, 192, 128, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Two 96-wide cells on row 256 at x=448 and 544, with the slow 0.1 timing.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 448, 256, 96, 64),
                new TextureRegion(spriteSheet, 544, 256, 96, 64));
    }

    @Override
    public Animation pause() {
        // Twenty 128-wide frames from rows 512 and 576; after the first six (x=0 to 640) it
        // returns to x=256 and replays four of them before going on to 768 and 896, then plays all
        // eight of row 576.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 512, 128, 64),
                new TextureRegion(spriteSheet, 128, 512, 128, 64),
                new TextureRegion(spriteSheet, 256, 512, 128, 64),
                new TextureRegion(spriteSheet, 384, 512, 128, 64),
                new TextureRegion(spriteSheet, 512, 512, 128, 64),
                new TextureRegion(spriteSheet, 640, 512, 128, 64),
                new TextureRegion(spriteSheet, 256, 512, 128, 64),
                new TextureRegion(spriteSheet, 384, 512, 128, 64),
                new TextureRegion(spriteSheet, 512, 512, 128, 64),
                new TextureRegion(spriteSheet, 640, 512, 128, 64),
                new TextureRegion(spriteSheet, 768, 512, 128, 64),
                new TextureRegion(spriteSheet, 896, 512, 128, 64),
                new TextureRegion(spriteSheet, 0, 576, 128, 64),
                new TextureRegion(spriteSheet, 128, 576, 128, 64),
                new TextureRegion(spriteSheet, 256, 576, 128, 64),
                new TextureRegion(spriteSheet, 384, 576, 128, 64),
                new TextureRegion(spriteSheet, 512, 576, 128, 64),
                new TextureRegion(spriteSheet, 640, 576, 128, 64),
                new TextureRegion(spriteSheet, 768, 576, 128, 64),
                new TextureRegion(spriteSheet, 896, 576, 128, 64));
    }

    @Override
    public Animation resume(){
        // Two cells at x=640 and 704 of row 256, starting where the crouch frames end.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 640, 256, 64, 64),
                new TextureRegion(spriteSheet, 704, 256, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame(){
        // Status getters like this one return a single still TextureRegion rather than an
        // Animation.
        return new TextureRegion(spriteSheet, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame(){
        // Burn, freeze and poison sit in consecutive cells at x=800, 864 and 928 of row 192.
        return new TextureRegion(spriteSheet, 800, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame(){
        return new TextureRegion(spriteSheet, 864, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame(){
        return new TextureRegion(spriteSheet, 928, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Delegates to getPoisonFrame, so the shield state draws the region at (928, 192) and gets
        // a new object on each call.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame(){
        // Sleep, blind and silence occupy row 256 at x=64, 0 and 128, not in the order their
        // getters appear.
        return new TextureRegion(spriteSheet, 64, 256, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame(){
        return new TextureRegion(spriteSheet, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame(){
        return new TextureRegion(spriteSheet, 128, 256, 64, 64);
    }

    @Override
    public Animation getSlowAnimation(){
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64));
    }



    @Override
    public Animation getFrozenAnimation() {
        // Eight cells continuing row 0 from x=256 to 704; the last ends at 768, where the run
        // frames begin.
        return new Animation(0.06f,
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
        // Defeat and aura frames share row 448, at x=64 and 0.
        return new TextureRegion(spriteSheet, 64, 448, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation(){
        // Four cells on row 256 from x=192 to 384, with the slowest timing in this set, 0.12.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 192, 256, 64, 64),
                new TextureRegion(spriteSheet, 256, 256, 64, 64),
                new TextureRegion(spriteSheet, 320, 256, 64, 64),
                new TextureRegion(spriteSheet, 384, 256, 64, 64));
    }

    @Override
    public Animation getSwimAnimation(){
        // Starts at x=768 of row 256, after the resume frames; the second 96-wide frame ends at
        // 960, so the next one starts at x=0 of row 320, and the sequence ends at 480 + 96 = 576,
        // where the special frames begin.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768, 256, 96, 64),
                new TextureRegion(spriteSheet, 864, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96, 320, 128, 64),
                new TextureRegion(spriteSheet, 224, 320, 128, 64),
                new TextureRegion(spriteSheet, 352, 320, 64, 64),
                new TextureRegion(spriteSheet, 416, 320, 64, 64),
                new TextureRegion(spriteSheet, 480, 320, 96, 64));
    }

    @Override
    public TextureRegion getPushFrame(){
        // One 128-wide frame on row 64 between the jump frames, which end at 768, and the fall
        // frames, which start at 896.
        return new TextureRegion(spriteSheet, 768, 64, 128, 64);
    }

    @Override
    public TextureRegion clear() {
        // Returns the 128-wide region at x=256 of row 128, the gap the fall animation leaves
        // between its 128-wide frames and x=384.
        return new TextureRegion(spriteSheet, 256, 128, 128, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // No shadow frame exists here; callers get null.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 0, 448, 64, 64);
    }
}
