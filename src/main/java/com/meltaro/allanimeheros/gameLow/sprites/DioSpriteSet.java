/*
 * Defines one fighter's animation set by cutting fixed pixel rectangles out of a single sprite
 * sheet, "dio.png". The constructor loads that sheet into the inherited spriteSheet field, and
 * every getter builds its frames from that one texture. Each getter returns a new Animation or
 * TextureRegion on every call rather than a cached one. Several getters return null, so callers
 * must check their results before drawing. Frames sit side by side on 64-pixel rows, and a
 * sequence that reaches the right edge at x 960 continues at x 0 on the next row.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class DioSpriteSet extends AnimationSet
{
    public DioSpriteSet(GameActivity activity)
    {
        super(activity);
        // GL_NEAREST samples single texels without blending. Pixel art stays sharp, and frames
        // packed edge to edge cannot bleed into their neighbours.
        spriteSheet = new Texture(activity, "dio.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation()
    {
        // Eight 96x96 frames step right by 96 from x 128 to 800 on row y 384, and the list repeats
        // them, so one pass plays the strip twice. The strip ends at x 896, where the first guard
        // frame begins.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 128, 384, 96, 96),
                new TextureRegion(spriteSheet, 224, 384, 96, 96),
                new TextureRegion(spriteSheet, 320, 384, 96, 96),
                new TextureRegion(spriteSheet, 416, 384, 96, 96),
                new TextureRegion(spriteSheet, 512, 384, 96, 96),
                new TextureRegion(spriteSheet, 608, 384, 96, 96),
                new TextureRegion(spriteSheet, 704, 384, 96, 96),
                new TextureRegion(spriteSheet, 800, 384, 96, 96),
                new TextureRegion(spriteSheet, 128, 384, 96, 96),
                new TextureRegion(spriteSheet, 224, 384, 96, 96),
                new TextureRegion(spriteSheet, 320, 384, 96, 96),
                new TextureRegion(spriteSheet, 416, 384, 96, 96),
                new TextureRegion(spriteSheet, 512, 384, 96, 96),
                new TextureRegion(spriteSheet, 608, 384, 96, 96),
                new TextureRegion(spriteSheet, 704, 384, 96, 96),
                new TextureRegion(spriteSheet, 800, 384, 96, 96));
    }

    @Override
    public Animation getWalkAnimation()
    {
        // Opens and closes on the 96x64 region at (864, 64), which also starts getFallAnimation.
        // The middle frames are 13 squares of 64x64. Eleven run from x 320 to 960 on y 320, and
        // 960 + 64 = 1024 reaches the row end, so the last two wrap to x 0 and 64 on y 384.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 864, 64, 96, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 512, 320, 64, 64),
                new TextureRegion(spriteSheet, 576, 320, 64, 64),
                new TextureRegion(spriteSheet, 640, 320, 64, 64),
                new TextureRegion(spriteSheet, 704, 320, 64, 64),
                new TextureRegion(spriteSheet, 768, 320, 64, 64),
                new TextureRegion(spriteSheet, 832, 320, 64, 64),
                new TextureRegion(spriteSheet, 896, 320, 64, 64),
                new TextureRegion(spriteSheet, 960, 320, 64, 64),
                new TextureRegion(spriteSheet, 0, 384, 64, 64),
                new TextureRegion(spriteSheet, 64, 384, 64, 64),
                new TextureRegion(spriteSheet, 864, 64, 96, 64));
    }

    @Override
    public Animation getGuardFrame()
    {
        // Two frames at x 896 and 960 fill the end of row y 384, and the third drops to (896,
        // 448).
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 896, 384, 64, 64),
                new TextureRegion(spriteSheet, 960, 384, 64, 64),
                new TextureRegion(spriteSheet, 896, 448, 64, 64));
    }

    @Override
    public Animation getKnockbackFrame()
    {
        // No knockback frames exist on this sheet; the null-returning getters below need the same
        // check by callers.
        return null;
    }

    @Override
    public Animation getBlockFrame()
    {
        return null;
    }

    @Override
    public Animation getSkillAnimation()
    {
        return null;
    }

    @Override
    public Texture getSpriteSheet()
    {
        // Every TextureRegion built in this class refers to this one instance, so replacing the
        // field changes what all later-built frames sample.
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation()
    {
        // Four 64x64 frames from x 704 to 896 on row 0, starting right after the frozen frames end
        // at 640 + 64 = 704.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704, 0, 64, 64),
                new TextureRegion(spriteSheet, 768, 0, 64, 64),
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64));
    }

    @Override
    public Animation getJumpAnimation()
    {
        // Nine 96x64 frames from x 0 to 768. The next slot, x 864, holds the frame that walk and
        // fall share, and it ends at 960.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 96, 64),
                new TextureRegion(spriteSheet, 192, 64, 96, 64),
                new TextureRegion(spriteSheet, 288, 64, 96, 64),
                new TextureRegion(spriteSheet, 384, 64, 96, 64),
                new TextureRegion(spriteSheet, 480, 64, 96, 64),
                new TextureRegion(spriteSheet, 576, 64, 96, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64),
                new TextureRegion(spriteSheet, 768, 64, 96, 64));
    }

    @Override
    public Animation getFallAnimation()
    {
        // Starts on the shared (864, 64) frame, then takes three 96x64 frames from x 0 on row y
        // 128.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 864, 64, 96, 64),
                new TextureRegion(spriteSheet, 0, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64));
    }

    @Override
    public Animation getHurtAnimation()
    {
        // Six 96x64 frames from x 288 to 768, continuing where the last fall frame ends (192 + 96
        // = 288).
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 288, 128, 96, 64),
                new TextureRegion(spriteSheet, 384, 128, 96, 64),
                new TextureRegion(spriteSheet, 480, 128, 96, 64),
                new TextureRegion(spriteSheet, 576, 128, 96, 64),
                new TextureRegion(spriteSheet, 672, 128, 96, 64),
                new TextureRegion(spriteSheet, 768, 128, 96, 64));
    }

    @Override
    public Animation reset()
    {
        // Despite its name this returns an animation. It has two 64x64 frames at x 864 and 928 on
        // y 128, after hurt ends at 768 + 96. At 928 + 64 = 992 the sequence wraps to four frames
        // from x 0 to 192 on y 192.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 864, 128, 64, 64),
                new TextureRegion(spriteSheet, 928, 128, 64, 64),
                new TextureRegion(spriteSheet, 0, 192, 64, 64),
                new TextureRegion(spriteSheet, 64, 192, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 64, 64),
                new TextureRegion(spriteSheet, 192, 192, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation()
    {
        // Three 96x64 frames, timed at 0.08 instead of the 0.04 used by most movement getters.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 0, 256, 96, 64),
                new TextureRegion(spriteSheet, 96, 256, 96, 64),
                new TextureRegion(spriteSheet, 192, 256, 96, 64));
    }

    @Override
    public Animation pause()
    {
        // Seven 64x64 frames from x 0 to 384 on row 0. getSlowAnimation returns exactly the same
        // rectangles with the same 0.1 value, so changing one alone makes them differ.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64));
    }

    @Override
    public Animation resume()
    {
        // Uses the last two 64-pixel slots of row y 192, which end at the 1024 edge.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 896, 192, 64, 64),
                new TextureRegion(spriteSheet, 960, 192, 64, 64));
    }

    @Override
    public TextureRegion getCastFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getBurnFrame()
    {
        // The status frames share row y 192 in 64-pixel steps: burn at 256, freeze 320, poison
        // 384, blind 448, sleep 512 and silence 576. The victory frames follow from 640.
        return new TextureRegion(spriteSheet, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame()
    {
        return new TextureRegion(spriteSheet, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame()
    {
        return new TextureRegion(spriteSheet, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame()
    {
        // Sleep sits at x 512, after blind at 448, even though the blind getter comes later in
        // this class.
        return new TextureRegion(spriteSheet, 512, 192, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame()
    {
        return new TextureRegion(spriteSheet, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame()
    {
        return new TextureRegion(spriteSheet, 576, 192, 64, 64);
    }

    @Override
    public Animation getSlowAnimation()
    {
        // Same rectangles and timing as pause(); see there.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64));
    }

    @Override
    public Animation getFrozenAnimation()
    {
        // Four frames from x 448 to 640 on row 0, filling the gap between the pause/slow frames
        // and the run frames.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64));
    }

    @Override
    public TextureRegion getDefeatFrame()
    {
        // Sits beside the third guard frame at (896, 448) and fills the last slot of that row.
        return new TextureRegion(spriteSheet, 960, 448, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation()
    {
        // Four frames from x 640 to 832 on y 192, ending just before the resume frames at 896.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 640, 192, 64, 64),
                new TextureRegion(spriteSheet, 704, 192, 64, 64),
                new TextureRegion(spriteSheet, 768, 192, 64, 64),
                new TextureRegion(spriteSheet, 832, 192, 64, 64));
    }

    @Override
    public Animation getSwimAnimation()
    {
        // Sixteen 64x64 frames. Eleven go from x 288 to 928 on y 256, starting where crouch ends
        // (192 + 96 = 288). Five more go from x 0 to 256 on y 320, ending where the walk frames
        // begin at 320.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 288, 256, 64, 64),
                new TextureRegion(spriteSheet, 352, 256, 64, 64),
                new TextureRegion(spriteSheet, 416, 256, 64, 64),
                new TextureRegion(spriteSheet, 480, 256, 64, 64),
                new TextureRegion(spriteSheet, 544, 256, 64, 64),
                new TextureRegion(spriteSheet, 608, 256, 64, 64),
                new TextureRegion(spriteSheet, 672, 256, 64, 64),
                new TextureRegion(spriteSheet, 736, 256, 64, 64),
                new TextureRegion(spriteSheet, 800, 256, 64, 64),
                new TextureRegion(spriteSheet, 864, 256, 64, 64),
                new TextureRegion(spriteSheet, 928, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 128, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 256, 320, 64, 64));
    }
    @Override
    public TextureRegion getPushFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getShadowFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame()
    {
        return null;
    }

    @Override
    public TextureRegion clear()
    {
        // Returns the same rectangle as the first pause and slow frame, (0, 0), as a new region on
        // each call.
        return new TextureRegion(spriteSheet, 0, 0, 64, 64);
    }
}
