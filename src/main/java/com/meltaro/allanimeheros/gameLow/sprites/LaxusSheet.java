/*
 * Maps laxus.png onto the same getters as JosukeSheet, each region given as a pixel rectangle (x,
 * y, width, height). The constructor loads the texture into the inherited spriteSheet field. Each
 * other getter then builds new TextureRegion and Animation objects from it on every call, or
 * returns null. Frame widths vary between 64, 96, 128 and 224 pixels, and the special frames are
 * 96 tall. Because of this, each region's x is the previous region's x plus its width rather than
 * a fixed multiple.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import android.opengl.GLES30;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

// Frame regions of laxus.png, given in pixels.
public class LaxusSheet extends AnimationSet {

    public LaxusSheet(GameActivity context) {
        super(context);
        // GL_NEAREST keeps hard pixel edges when frames are scaled. The field is assigned after
        // super(context), so every getter reads this texture.
        spriteSheet = new Texture(context, "laxus.png", GLES30.GL_NEAREST);
    }
    @Override
    public Animation getRunAnimation() {
        // Widths mix 64 and 96, so x advances 640, 704 (640 + 64), 800 (704 + 96), 896. The next
        // free cell, x 960, starts the jump animation.
        return new Animation(0.06f,
        new TextureRegion(spriteSheet, 640f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 0f, 96f, 64f),
                new TextureRegion(spriteSheet, 800f, 0f, 96f, 64f),
                new TextureRegion(spriteSheet, 896f, 0f, 64f, 64f)
        );
    }
    @Override
    public Animation getJumpAnimation() {
        // After the cell at x 960 the row is full at 1024, so the second frame moves to x 0 on row
        // y 64. Because that frame is 96 wide, the third starts at 96, not 64.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 960f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 160f, 64f, 64f, 64f)
        );
    }
    @Override
    public Animation getFallAnimation() {
        // Continues the row at x 224, where the last jump frame ends (160 + 64).
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 224f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 288f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 352f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 416f, 64f, 64f, 64f)
        );
    }
    @Override
    public Animation getHurtAnimation() {
        // Eight 96-wide frames. Five run from x 480 to 864 on row y 64. A sixth at 960 would end
        // at 1056, past 1024, so the last three restart at x 0 on row y 128.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 480f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 576f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 672f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 768f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 864f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet, 0f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 192f, 128f, 96f, 64f)
        );
    }
    @Override
    public Animation reset() {
        // The 96-wide cell at x 544 is listed four times, so that one drawing fills four
        // consecutive steps of the sequence before the last frame at x 640.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 288f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 352f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 416f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 480f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 544f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 544f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 544f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 544f, 128f, 96f, 64f),
                new TextureRegion(spriteSheet, 640f, 128f, 64f, 64f)
        );
    }
    @Override
    public Animation getSkillAnimation() {
        return null;
    }
    @Override
    public Animation getCrouchAnimation() {
        // Takes 0.1f. These three cells on row y 192 lie between the single resume cell at x 128
        // and the swim frames starting at 384.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 192f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 192f, 64f, 64f)
        );
    }
    @Override
    public Animation getWalkAnimation() {
        // Walk and guard share row y 480 in 96-wide cells from x 0 to 480. That row lies directly
        // below the special frames at y 384, whose 96-pixel height ends at 480.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0f, 480f, 96f, 64f),
                new TextureRegion(spriteSheet, 96f, 480f, 96f, 64f),
                new TextureRegion(spriteSheet, 192f, 480f, 96f, 64f)
        );
    }
    @Override
    public Animation getGuardFrame() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 288f, 480f, 96f, 64f),
                new TextureRegion(spriteSheet, 384f, 480f, 96f, 64f),
                new TextureRegion(spriteSheet, 480f, 480f, 96f, 64f),
                new TextureRegion(spriteSheet, 576f, 512f, 96f, 64f)
        );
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
    public Animation getSpecialAnimation() {
        // Frames are 128 by 96. The first three sit at y 320, after the last swim frame (576 + 64
        // = 640). The next five start at y 384, and the last three, from x 640 on, drop to y 416.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640f, 320f, 128f, 96f),
                new TextureRegion(spriteSheet, 768f, 320f, 128f, 96f),
                new TextureRegion(spriteSheet, 896f, 320f, 128f, 96f),
                new TextureRegion(spriteSheet, 0f, 384f, 128f, 96f),
                new TextureRegion(spriteSheet, 128f, 384f, 128f, 96f),
                new TextureRegion(spriteSheet, 256f, 384f, 128f, 96f),
                new TextureRegion(spriteSheet, 384f, 384f, 128f, 96f),
                new TextureRegion(spriteSheet, 512f, 384f, 128f, 96f),
                new TextureRegion(spriteSheet, 640f, 416f, 128f, 96f),
                new TextureRegion(spriteSheet, 768f, 416f, 128f, 96f),
                new TextureRegion(spriteSheet, 896f, 416f, 128f, 96f)
        );
    }
    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }
    @Override
    public TextureRegion getCastFrame() {
        // Returns null, as getShieldFrame does, unlike JosukeSheet, which reuses its poison frame
        // for both. Callers must check the result.
        return null;
    }
    @Override
    public TextureRegion getBurnFrame() {
        // Burn, freeze, poison, blind and sleep fill row y 128 in 64-pixel steps from x 704 to
        // 960, after the last reset frame at 640. Silence moves to x 0 on row y 192.
        return new TextureRegion(spriteSheet, 704f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 768f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 832f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 0f, 192f, 64f, 64f);
    }
    @Override
    public TextureRegion getShieldFrame() {
        return null;
    }
    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 960f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 896f, 128f, 64f, 64f);
    }
    @Override
    public TextureRegion getAuraFrame() {
        // The aura and defeat cells sit at x 672 and 736 on row y 512, to the right of the last
        // guard frame (576 + 96 = 672).
        return new TextureRegion(spriteSheet, 672f, 512f, 64f, 64f);
    }
    @Override
    public Animation getSlowAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 0f, 64f, 64f)
        );
    }
    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 0f, 64f, 64f)
        );
    }
    @Override
    public Animation pause() {
        // Nine 64-pixel cells across row y 576, the lowest row any getter here reads.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 0f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 576f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 576f, 64f, 64f)
        );
    }
    @Override
    public Animation resume() {
        // Holds only one frame, as the victory animation does: the cell at x 128 on row y 192,
        // just left of the crouch frames.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 128f, 192f, 64f, 64f)
        );
    }
    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 736f, 512f, 64f, 64f);
    }
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 64f, 192f, 64f, 64f)
        );
    }
    @Override
    public Animation getSwimAnimation() {
        // Fifteen frames of three widths. Five are 64 wide from x 384, then seven are 224 wide
        // from 704 (640 + 64), wrapping to rows y 256 and 320. The last three are 64 wide from 448
        // (224 + 224).
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 384f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 192f, 224f, 64f),
                new TextureRegion(spriteSheet, 0f, 256f, 224f, 64f),
                new TextureRegion(spriteSheet, 224f, 256f, 224f, 64f),
                new TextureRegion(spriteSheet, 448f, 256f, 224f, 64f),
                new TextureRegion(spriteSheet, 672f, 256f, 224f, 64f),
                new TextureRegion(spriteSheet, 0f, 320f, 224f, 64f),
                new TextureRegion(spriteSheet, 224f, 320f, 224f, 64f),
                new TextureRegion(spriteSheet, 448f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 320f, 64f, 64f)
        );
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Returns null, as clear and getPushFrame do, along with the skill, knockback and block
        // getters, so callers must handle each null.
        return null;
    }
    @Override
    public TextureRegion clear() {
        return null;
    }
    @Override
    public TextureRegion getPushFrame() {
        return null;
    }
}
