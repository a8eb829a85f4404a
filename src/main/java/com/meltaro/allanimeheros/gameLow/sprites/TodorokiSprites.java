/*
 * Supplies every animation and single frame for one character, all cut from one sprite sheet
 * loaded in the constructor into the inherited spriteSheet field. Each getter except
 * getSpriteSheet builds new Animation and TextureRegion objects from hard-coded rectangles on
 * every call, so calling one every frame allocates new objects each time. Most regions are
 * 64-pixel cells in rows, and a row wraps from x 960 to x 0 of the next row. Several getters
 * return null instead of a frame, and callers must handle that.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class TodorokiSprites extends AnimationSet{
    public TodorokiSprites(GameActivity gameActivity){
        super(gameActivity);
        // spriteSheet is set only after super returns, so any getter run before this line would
        // build regions on a null texture. GL_NEAREST is the OpenGL filter that samples the
        // nearest texel, which keeps pixel art unblurred when scaled.
        spriteSheet = new Texture(gameActivity, "todoroki.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Seven entries from x 64 to 320 on row y 192, each given as x, y, width, height. The last
        // cell is listed three times, so the closing pose fills three of the seven steps.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 64.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 128.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 192.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 256.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 320.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 320.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 320.0f, 192.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getWalkAnimation() {
        // Shows the wrap: cells at 896 and 960 on row 192, then x 0 on row 256, because a 64-wide
        // cell at 960 ends at 1024, the right edge every row here stops at.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 896.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 960.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 256.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getGuardFrame() {
        // Ten consecutive cells on row 256, x 64 to 640, starting right after the walk's last cell
        // at x 0.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 64.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 128.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 192.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 256.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 320.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 384.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 448.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 512.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 576.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 640.0f, 256.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Carries on along row 256 from 704 to 960, then wraps to x 0 and 64 on row 320.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 704.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 768.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 832.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 960.0f, 256.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 320.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 64.0f, 320.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getBlockFrame() {
        // The only regions that are 96 by 128 pixels, starting at y 384, so x advances by 96 (0,
        // 96, 192, 288, 384) instead of 64, and the last one ends at x 480.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 0.0f, 384.0f, 96.0f, 128.0f),
                new TextureRegion(spriteSheet, 96.0f, 384.0f, 96.0f, 128.0f),
                new TextureRegion(spriteSheet, 192.0f, 384.0f, 96.0f, 128.0f),
                new TextureRegion(spriteSheet, 288.0f, 384.0f, 96.0f, 128.0f),
                new TextureRegion(spriteSheet, 384.0f, 384.0f, 96.0f, 128.0f));
    }

    @Override
    public Animation getSkillAnimation() {
        // Returns null, so callers must check before building or playing anything from it.
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        // Unlike the other getters this returns the same texture object on every call instead of a
        // new one.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Four cells on row 0, x 640 to 832, with 0.06f rather than the 0.08f of the sequences
        // above.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 640.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 704.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 768.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 832.0f, 0.0f, 64.0f, 64.0f)
                );
    }

    @Override
    public Animation getJumpAnimation() {

        // Cells 896 and 960 on row 0, then a wrap to x 0, 64 and 128 on row 64.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 896.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 960.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 64.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 128.0f, 64.0f, 64.0f, 64.0f));
    }
    @Override
    public Animation getFallAnimation() {
        // Continues row 64 directly after the jump cells, at x 192, 256 and 320.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 192.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 256.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 320.0f, 64.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getHurtAnimation() {
        // Five cells on row 64, x 384 to 640, right after the fall cells.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 384.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 448.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 512.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 576.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 640.0f, 64.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation reset() {
        // Twelve entries but only four distinct cells, 704 to 896 on row 64; the cell at 896
        // appears nine times, so the final pose fills nine of the twelve steps.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 704.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 768.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 832.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 64.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Two regions 96 wide by 64 tall on row 128, at x 640 and 736 (640 plus 96); 0.2f is the
        // largest value passed to any Animation here.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 640.0f, 128.0f, 96.0f, 64.0f),
                new TextureRegion(spriteSheet, 736.0f, 128.0f, 96.0f, 64.0f));
    }

    @Override
    public Animation pause() {
        // Seven cells on row 192, x 448 to 832, with 0.05f.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 448.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 512.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 576.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 640.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 704.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 768.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 832.0f, 192.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation resume() {
        // Two cells on row 128 at x 512 and 576, between the victory and crouch regions.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 512.0f, 128.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 576.0f, 128.0f, 64.0f, 64.0f));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Returns null, like getSkillAnimation; callers must check before drawing.
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Status frames are single regions, not animations; this one takes the last cell of row
        // 64, at x 960.
        return new TextureRegion(spriteSheet, 960.0f, 64.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        // Wraps to x 0 of row 128 after the burn cell ended row 64.
        return new TextureRegion(spriteSheet, 0.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 64.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame() {
        // Sits at x 192, after the blind cell at 128, so the order of these getters does not match
        // the order of their cells.
        return new TextureRegion(spriteSheet, 192.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 128.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 256.0f, 128.0f, 64.0f, 64.0f);
    }

    @Override
    public Animation getSlowAnimation() {
        // Two cells on row 0 at x 0 and 64; the first is also the region getAuraFrame returns.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 64.0f, 0.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight cells on row 0, x 128 to 576, filling the row up to the run cells at 640.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 128.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 192.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 256.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 320.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 384.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 448.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 512.0f, 0.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 576.0f, 0.0f, 64.0f, 64.0f));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // One cell at x 384 on row 192, between the special's last cell at 320 and the first pause
        // cell at 448.
        return new TextureRegion(spriteSheet, 384.0f, 192.0f, 64.0f, 64.0f);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Three cells on row 128, x 320 to 448, with 0.12f.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 320.0f, 128.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 384.0f, 128.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 448.0f, 128.0f, 64.0f, 64.0f));
    }

    @Override
    public Animation getSwimAnimation() {
        // Cells at 832, 896 and 960 on row 128, then a wrap to x 0 on row 192; that cell is listed
        // seven times, so it fills seven of the ten steps.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 832.0f, 128.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 896.0f, 128.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 960.0f, 128.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f),
                new TextureRegion(spriteSheet, 0.0f, 192.0f, 64.0f, 64.0f));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns null, as do clear and getShadowFrame below; callers must check before drawing.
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
        // Uses the same cell at x 0, y 0 as the first frame of getSlowAnimation, so both draw the
        // same pixels.
        return new TextureRegion(spriteSheet, 0.0f, 0.0f, 64.0f, 64.0f);
    }
}
