/*
 * Builds the animations and single frames of one sprite set from one sheet, frieza_1.png, which
 * the constructor loads into the inherited spriteSheet field that every getter reads. Most frames
 * are 64 by 64 cells read left to right and top to bottom. The last column starts at x 960, so a
 * sequence that reaches 960 continues at x 0 on the next row. Each getter builds new Animation and
 * TextureRegion objects on every call; nothing is cached. Wider 128-unit frames sit in the rows
 * starting at y 320 and 384.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import android.opengl.GLES20;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class FriezaSprites extends AnimationSet{

    /**
     * Every getter reads spriteSheet, so it must be assigned here before any of them is called.
     */
    public FriezaSprites(GameActivity context){
        super(context);
        // Passes OpenGL's nearest-texel filtering constant along with the file name.
        spriteSheet = new Texture(context,"frieza_1.png",GLES20.GL_NEAREST);
    }

    /**
     * Returns null rather than an Animation, so a caller of this set gets no skill animation and
     * must handle null.
     */
    @Override
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Animation getSpecialAnimation() {
        // Starts on the last cell of the y 192 row at x 960. Since 960 plus 64 passes the row end,
        // the next frame wraps to x 0 on the y 256 row and runs to x 192.
        return new Animation(0.1f,new TextureRegion(spriteSheet,960f,192f,64f,64f),
                new TextureRegion(spriteSheet,0f,256f,64f,64f),
                new TextureRegion(spriteSheet,64f,256f,64f,64f),
                new TextureRegion(spriteSheet,128f,256f,64f,64f),
                new TextureRegion(spriteSheet,192f,256f,64f,64f));
    }

    @Override
    public Animation getWalkAnimation() {
        // Continues the y 256 row right after the special frames end at x 192, covering x 256 to
        // 512 in five steps of 64.
        return new Animation(0.04f,new TextureRegion(spriteSheet,256f,256f,64f,64f),
                new TextureRegion(spriteSheet,320f,256f,64f,64f),
                new TextureRegion(spriteSheet,384f,256f,64f,64f),
                new TextureRegion(spriteSheet,448f,256f,64f,64f),
                new TextureRegion(spriteSheet,512f,256f,64f,64f));
    }

    @Override
    public Animation getGuardFrame() {
        // The first frame is 64 wide and the other five are 128 wide, so x advances by 64 once and
        // then by 128: 0, 64, 192, 320, 448, 576.
        return new Animation(0.04f,new TextureRegion(spriteSheet,0f,320f,64f,64f),
                new TextureRegion(spriteSheet,64f,320f,128f,64f),
                new TextureRegion(spriteSheet,192f,320f,128f,64f),
                new TextureRegion(spriteSheet,320f,320f,128f,64f),
                new TextureRegion(spriteSheet,448f,320f,128f,64f),
                new TextureRegion(spriteSheet,576f,320f,128f,64f));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Reuses the last two guard regions, x 448 and 576 on the y 320 row, both 128 wide.
        return new Animation(0.1f,new TextureRegion(spriteSheet,448f,320f,128f,64f),
                new TextureRegion(spriteSheet,576f,320f,128f,64f));
    }

    @Override
    public Animation getBlockFrame() {
        // Four cells from x 704 to 896 on the y 256 row; getPushFrame returns the same cell as the
        // first of these.
        return new Animation(0.1f,new TextureRegion(spriteSheet,704f,256f,64f,64f),
                new TextureRegion(spriteSheet,768f,256f,64f,64f),
                new TextureRegion(spriteSheet,832f,256f,64f,64f),
                new TextureRegion(spriteSheet, 896f, 256f,64f,64f));
    }

    @Override
    public Texture getSpriteSheet() {
        // Returns the Texture loaded in the constructor, which all regions here point into.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Eight frames: six from x 640 to 960 on the top row, then a wrap to x 0 and 64 on the y
        // 64 row.
        return new Animation(0.05f,new TextureRegion(spriteSheet,640f,0f,64f,64f),
                new TextureRegion(spriteSheet,704f,0f,64f,64f),
                new TextureRegion(spriteSheet,768f,0f,64f,64f),
                new TextureRegion(spriteSheet,832f,0f,64f,64f),
                new TextureRegion(spriteSheet,896f,0f,64f,64f),
                new TextureRegion(spriteSheet,960f,0f,64f,64f),
                new TextureRegion(spriteSheet,0f,64f,64f,64f),
                new TextureRegion(spriteSheet,64f,64f,64f,64f));
    }

    @Override
    public Animation getJumpAnimation() {
        // Picks up the y 64 row at x 128, where the run frames ended, and takes seven cells to x
        // 512.
        return new Animation(0.03f,new TextureRegion(spriteSheet,128f,64f,64f,64f),
                new TextureRegion(spriteSheet,192f,64f,64f,64f),
                new TextureRegion(spriteSheet,256f,64f,64f,64f),
                new TextureRegion(spriteSheet,320f,64f,64f,64f),
                new TextureRegion(spriteSheet,384f,64f,64f,64f),
                new TextureRegion(spriteSheet,448f,64f,64f,64f),
                new TextureRegion(spriteSheet,512f,64f,64f,64f));
    }

    @Override
    public Animation getFallAnimation() {
        // Four cells from x 576 to 768, directly after the jump frames on the same row.
        return new Animation(0.06f,new TextureRegion(spriteSheet,576f,64f,64f,64f),
                new TextureRegion(spriteSheet,640f,64f,64f,64f),
                new TextureRegion(spriteSheet,704f,64f,64f,64f),
                new TextureRegion(spriteSheet,768f,64f,64f,64f));
    }

    @Override
    public Animation getHurtAnimation() {
        // Runs x 832 to 960 on the y 64 row, then wraps to the y 128 row for x 0 to 192, giving
        // seven frames.
        return new Animation(0.03f,new TextureRegion(spriteSheet,832f,64f,64f,64f),
                new TextureRegion(spriteSheet,896f,64f,64f,64f),
                new TextureRegion(spriteSheet,960f,64f,64f,64f),
                new TextureRegion(spriteSheet,0f,128f,64f,64f),
                new TextureRegion(spriteSheet,64f,128f,64f,64f),
                new TextureRegion(spriteSheet,128f,128f,64f,64f),
                new TextureRegion(spriteSheet,192f,128f,64f,64f));
    }

    @Override
    public Animation reset() {
        // Six cells from x 256 to 576 on the y 128 row, continuing after the hurt frames.
        return new Animation(0.035f,new TextureRegion(spriteSheet,256f,128f,64f,64f),
                new TextureRegion(spriteSheet,320f,128f,64f,64f),
                new TextureRegion(spriteSheet,384f,128f,64f,64f),
                new TextureRegion(spriteSheet,448f,128f,64f,64f),
                new TextureRegion(spriteSheet,512f,128f,64f,64f),
                new TextureRegion(spriteSheet,576f,128f,64f,64f));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Two cells at x 256 and 320 on the y 192 row; 0.2f is the largest first argument passed
        // to Animation in this class.
        return new Animation(0.2f,new TextureRegion(spriteSheet,256f,192f,64f,64f),
                new TextureRegion(spriteSheet,320f,192f,64f,64f));
    }

    @Override
    public Animation pause() {
        // Twelve 128 by 96 regions on the y 384 row. The first six run from x 0 to 640, then x 256
        // to 640 repeats before 768 and 896, so four regions appear twice in the sequence.
        return new Animation(0.06f,new TextureRegion(spriteSheet,0f,384f,128f,96f),
                new TextureRegion(spriteSheet,128f,384f,128f,96f),
                new TextureRegion(spriteSheet,256f,384f,128f,96f),
                new TextureRegion(spriteSheet,384f,384f,128f,96f),
                new TextureRegion(spriteSheet,512f,384f,128f,96f),
                new TextureRegion(spriteSheet,640f,384f,128f,96f),
                new TextureRegion(spriteSheet,256f,384f,128f,96f),
                new TextureRegion(spriteSheet,384f,384f,128f,96f),
                new TextureRegion(spriteSheet,512f,384f,128f,96f),
                new TextureRegion(spriteSheet,640f,384f,128f,96f),
                new TextureRegion(spriteSheet,768f,384f,128f,96f),
                new TextureRegion(spriteSheet,896f,384f,128f,96f));
    }

    @Override
    public Animation resume() {
        // Two cells at x 384 and 448 on the y 192 row, between the crouch and swim cells.
        return new Animation(0.1f,new TextureRegion(spriteSheet,384f,192f,64f,64f),
                new TextureRegion(spriteSheet,448f,192f,64f,64f));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so it yields a new region over the same cell at x 768, y
        // 128.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The single-cell frames from here to getSilenceFrame fill the y 128 row from x 640 to
        // 960. In sheet order, the blind cell at 832 comes before the sleep cell at 896.
        return new TextureRegion(spriteSheet,640f,128f,64f,64f);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet,704f,128f,64f,64f);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet,768f,128f,64f,64f);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Also delegates to getPoisonFrame, sharing its cell with getCastFrame.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet,896f,128f,64f,64f);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet,832f,128f,64f,64f);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet,960f,128f,64f,64f);
    }

    @Override
    public Animation getSlowAnimation() {
        // The first six cells of the top row, x 0 to 320.
        return new Animation(0.1f,new TextureRegion(spriteSheet,0f,0f,64f,64f),
                new TextureRegion(spriteSheet,64f,0f,64f,64f),
                new TextureRegion(spriteSheet,128f,0f,64f,64f),
                new TextureRegion(spriteSheet,192f,0f,64f,64f),
                new TextureRegion(spriteSheet,256f,0f,64f,64f),
                new TextureRegion(spriteSheet,320f,0f,64f,64f));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Continues the top row from x 384 to 576, ending just before the run frames begin at 640.
        return new Animation(0.1f,new TextureRegion(spriteSheet,384f,0f,64f,64f),
                new TextureRegion(spriteSheet,448f,0f,64f,64f),
                new TextureRegion(spriteSheet,512f,0f,64f,64f),
                new TextureRegion(spriteSheet,576f,0f,64f,64f));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // A single cell at x 640 on the y 256 row, between the aura cell at 576 and the block
        // cells from 704.
        return new TextureRegion(spriteSheet,640f,256f,64f,64f);
    }

    @Override
    public Animation getVictoryAnimation() {
        // The first four cells of the y 192 row, x 0 to 192.
        return new Animation(0.12f,new TextureRegion(spriteSheet,0f,192f,64f,64f),
                new TextureRegion(spriteSheet,64f,192f,64f,64f),
                new TextureRegion(spriteSheet,128f,192f,64f,64f),
                new TextureRegion(spriteSheet,192f,192f,64f,64f));
    }

    @Override
    public Animation getSwimAnimation() {
        // Six cells from x 576 to 896 on the y 192 row; the special frames start at the next cell,
        // 960.
        return new Animation(0.1f,new TextureRegion(spriteSheet,576f,192f,64f,64f),
                new TextureRegion(spriteSheet,640f,192f,64f,64f),
                new TextureRegion(spriteSheet,704f,192f,64f,64f),
                new TextureRegion(spriteSheet,768f,192f,64f,64f),
                new TextureRegion(spriteSheet,832f,192f,64f,64f),
                new TextureRegion(spriteSheet,896f,192f,64f,64f));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet,704f,256f,64f,64f);
    }

    @Override
    public TextureRegion clear() {
        // A 128 by 32 region at x 256, y 352, half a cell tall and lying in the lower half of the
        // y 320 strip.
        return new TextureRegion(spriteSheet,256f,352f,128f,32f);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, so callers get no shadow region from this set.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // A single cell at x 576 on the y 256 row, right after the walk frames.
        return new TextureRegion(spriteSheet,576f,256f,64f,64f);
    }
}
