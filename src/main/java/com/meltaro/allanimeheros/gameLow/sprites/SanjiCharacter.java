/*
 * Supplies one character's drawable frames: the constructor loads a single texture into the
 * inherited spriteSheet field, and each getter cuts rectangles out of it with TextureRegion.
 * States with motion wrap their regions in an Animation together with a fixed float, while
 * single-pose states return one region. No result is cached, so every call builds new
 * TextureRegion and Animation objects from the same shared texture. Seven methods return null, and
 * some status frames delegate to other getters, so several states share one rectangle.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class SanjiCharacter extends AnimationSet
{
    public SanjiCharacter(GameActivity game)
    {
        // super(game) has to come first in Java, so any code in the AnimationSet constructor runs
        // before this class assigns spriteSheet and cannot see this texture.
        super(game);
        // 9728 is GL_NEAREST
        spriteSheet = new Texture(game, "sanji.png", 9728);
    }
    @Override
    public Animation getRunAnimation()
    {
            // Frames follow one another across the sheet: each first number is the previous first
            // number plus the previous third. Here 768+64=832 and 832+64=896, and f2 ends at
            // 896+128=1024, so f3 restarts at 0 with the second number stepping from 0 to 64.
            TextureRegion f0 = new TextureRegion(spriteSheet, 768, 0, 64, 64);
            TextureRegion f1 = new TextureRegion(spriteSheet, 832, 0, 64, 64);
            TextureRegion f2 = new TextureRegion(spriteSheet, 896, 0, 128, 64);
            TextureRegion f3 = new TextureRegion(spriteSheet, 0, 64, 128, 64);
            TextureRegion f4 = new TextureRegion(spriteSheet, 128, 64, 128, 64);
            TextureRegion f5 = new TextureRegion(spriteSheet, 256, 64, 128, 64);
            TextureRegion f6 = new TextureRegion(spriteSheet, 384, 64, 64, 64);
            // Seven regions are passed with 0.05f, the same value used for jump, fall, hurt and
            // crouch. Special and swim use 0.07f.
            return new Animation(0.05f, f0, f1, f2, f3, f4, f5, f6);
    }
    @Override
    public Animation getJumpAnimation()
    {
            TextureRegion f0 = new TextureRegion(spriteSheet, 448, 64, 64, 64);
            TextureRegion f1 = new TextureRegion(spriteSheet, 512, 64, 64, 64);
            // f2 to f4 are 96 wide instead of 64, so the next start moves by 96 (576, 672, 768,
            // 864).
            TextureRegion f2 = new TextureRegion(spriteSheet, 576, 64, 96, 64);
            TextureRegion f3 = new TextureRegion(spriteSheet, 672, 64, 96, 64);
            TextureRegion f4 = new TextureRegion(spriteSheet, 768, 64, 96, 64);
            TextureRegion f5 = new TextureRegion(spriteSheet, 864, 64, 64, 64);
            TextureRegion f6 = new TextureRegion(spriteSheet, 928, 64, 64, 64);
            return new Animation(0.05f, f0, f1, f2, f3, f4, f5, f6);
    }
    @Override
    public Animation getWalkAnimation()
    {
        // Returns null instead of an Animation, as guard, knockback, reset, skill, block and
        // shadow do. Any caller that picks a getter by state must handle a null result.
        return null;
    }
    @Override
    public Animation getFallAnimation()
    {
        // Continues on the band at 128 from 0, because jump's last frame ends at 928+64=992.
        TextureRegion f0 = new TextureRegion(spriteSheet, 0, 128, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 64, 128, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 128, 128, 96, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 224, 128, 64, 64);
        TextureRegion f4 = new TextureRegion(spriteSheet, 288, 128, 64, 64);
        TextureRegion f5 = new TextureRegion(spriteSheet, 352, 128, 64, 64);
        TextureRegion f6 = new TextureRegion(spriteSheet, 416, 128, 64, 64);
        return new Animation(0.05f, f0, f1, f2, f3, f4, f5, f6);
    }
    @Override
    public Animation getGuardFrame()
    {
        return null;
    }

    @Override
    public Animation getHurtAnimation()
    {
        TextureRegion f0 = new TextureRegion(spriteSheet, 480, 128, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 544, 128, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 608, 128, 64, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 672, 128, 96, 64);
        TextureRegion f4 = new TextureRegion(spriteSheet, 768, 128, 128, 64);
        TextureRegion f5 = new TextureRegion(spriteSheet, 896, 128, 128, 64);
        // Hurt spills past the band at 128: f5 ends at 896+128=1024, so f6 and f7 start at 0 and
        // 64 on the band at 192.
        TextureRegion f6 = new TextureRegion(spriteSheet, 0, 192, 64, 64);
        TextureRegion f7 = new TextureRegion(spriteSheet, 64, 192, 64, 64);
        return new Animation(0.05f, f0, f1, f2, f3, f4, f5, f6, f7);
    }

    @Override
    public Animation getKnockbackFrame()
    {
        return null;
    }
    @Override
    public Animation reset()
    {
        return null;
    }
    @Override
    public Animation getSpecialAnimation()
    {
        // Starts at 288 on the band at 384, right after swim's last frame (192+96=288). It passes
        // fourteen regions with 0.07f.
        TextureRegion f0 = new TextureRegion(spriteSheet, 288, 384, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 352, 384, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 416, 384, 128, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 544, 384, 128, 64);
        TextureRegion f4 = new TextureRegion(spriteSheet, 672, 384, 64, 64);
        TextureRegion f5 = new TextureRegion(spriteSheet, 736, 384, 64, 64);
        // f6 and f7 are 96 tall rather than 64. f7 is also 192 wide, so f8 starts at 192.
        TextureRegion f6 = new TextureRegion(spriteSheet, 800, 384, 128, 96);
        TextureRegion f7 = new TextureRegion(spriteSheet, 0, 448, 192, 96);
        TextureRegion f8 = new TextureRegion(spriteSheet, 192, 448, 96, 64);
        TextureRegion f9 = new TextureRegion(spriteSheet, 288, 448, 96, 64);
        TextureRegion f10 = new TextureRegion(spriteSheet, 384, 448, 96, 64);
        TextureRegion f11 = new TextureRegion(spriteSheet, 480, 448, 96, 64);
        TextureRegion f12 = new TextureRegion(spriteSheet, 576, 448, 64, 64);
        TextureRegion f13 = new TextureRegion(spriteSheet, 640, 448, 96, 64);
        return new Animation(0.07f, f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13);
    }

    @Override
    public Animation getSkillAnimation()
    {
        return null;
    }

    @Override
    public Animation getCrouchAnimation()
    {
        // f3 to f5 are 96 tall. Starting at 192, they reach 288 and occupy 416 to 704 of the band
        // at 256.
        TextureRegion f0 = new TextureRegion(spriteSheet, 128, 192, 96, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 224, 192, 96, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 320, 192, 96, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 416, 192, 96, 96);
        TextureRegion f4 = new TextureRegion(spriteSheet, 512, 192, 96, 96);
        TextureRegion f5 = new TextureRegion(spriteSheet, 608, 192, 96, 96);
        TextureRegion f6 = new TextureRegion(spriteSheet, 704, 192, 64, 64);
        TextureRegion f7 = new TextureRegion(spriteSheet, 768, 192, 64, 64);
        return new Animation(0.05f, f0, f1, f2, f3, f4, f5, f6, f7);
    }

    @Override
    public Animation getBlockFrame()
    {
        return null;
    }

    @Override
    public Texture getSpriteSheet()
    {
        // Returns the same Texture that every region here is cut from, without building a new
        // object.
        return spriteSheet;
    }

    @Override
    public Animation pause()
    {
        // The two frames are not adjacent: 320 and 704 on the band at 256, because crouch f3 to f5
        // already fill 416 to 704 there.
        TextureRegion f0 = new TextureRegion(spriteSheet, 320, 256, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 704, 256, 64, 64);
        return new Animation(0.2f, f0, f1);
    }

    @Override
    public Animation resume()
    {
        // Resume picks up right after pause's second frame (704+64=768), using 0.1f.
        TextureRegion f0 = new TextureRegion(spriteSheet, 768, 256, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 832, 256, 64, 64);
        return new Animation(0.1f, f0, f1);
    }

    @Override
    public TextureRegion getCastFrame()
    {
        // Delegates to getPoisonFrame, so cast, shield and poison all produce the rectangle at
        // 960,192. Editing getPoisonFrame changes all three.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame()
    {
        // Burn, freeze and poison sit side by side on the band at 192 at 832, 896 and 960, after
        // crouch's last frame (768+64=832).
        return new TextureRegion(spriteSheet, 832, 192, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame()
    {
        return new TextureRegion(spriteSheet, 896, 192, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame()
    {
        return new TextureRegion(spriteSheet, 960, 192, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame()
    {
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame()
    {
        // Delegates to getBlindFrame, so sleep and blind share the region at 0,256.
        return getBlindFrame();
    }

    @Override
    public TextureRegion getBlindFrame()
    {
        return new TextureRegion(spriteSheet, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame()
    {
        // Silence sits next to blind at 64, and the victory frames follow from 128.
        return new TextureRegion(spriteSheet, 64, 256, 64, 64);
    }

    @Override
    public Animation getSlowAnimation()
    {
        // Slow and frozen together cover the band at 0 from 0 up to 768, where run's first frame
        // begins. Slow takes four frames, and frozen takes the next eight from 256.
        TextureRegion f0 = new TextureRegion(spriteSheet, 0, 0, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 64, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 128, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 192, 0, 64, 64);
        return new Animation(0.1f, f0, f1, f2, f3);
    }

    @Override
    public Animation getFrozenAnimation()
    {
        TextureRegion f0 = new TextureRegion(spriteSheet, 256, 0, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 320, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 384, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 448, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(spriteSheet, 512, 0, 64, 64);
        TextureRegion f5 = new TextureRegion(spriteSheet, 576, 0, 64, 64);
        TextureRegion f6 = new TextureRegion(spriteSheet, 640, 0, 64, 64);
        TextureRegion f7 = new TextureRegion(spriteSheet, 704, 0, 64, 64);
        return new Animation(0.1f, f0, f1, f2, f3, f4, f5, f6, f7);
    }

    @Override
    public TextureRegion getDefeatFrame()
    {
        // Sits right after special f13 on the band at 448 (640+96=736).
        return new TextureRegion(spriteSheet, 736, 448, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation()
    {
        // Three frames at 128, 192 and 256 with 0.12f. The next slot, 320, is pause's first frame.
        TextureRegion f0 = new TextureRegion(spriteSheet, 128, 256, 64, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 192, 256, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 256, 256, 64, 64);
        return new Animation(0.12f, f0, f1, f2);
    }

    @Override
    public Animation getSwimAnimation()
    {
        // Swim starts at 896 on the band at 256, after resume's frames end (832+64=896). Its
        // seventeen regions run through the band at 320 and into the band at 384.
        TextureRegion f0 = new TextureRegion(spriteSheet, 896, 256, 96, 64);
        TextureRegion f1 = new TextureRegion(spriteSheet, 0, 320, 64, 64);
        TextureRegion f2 = new TextureRegion(spriteSheet, 64, 320, 64, 64);
        TextureRegion f3 = new TextureRegion(spriteSheet, 128, 320, 64, 64);
        TextureRegion f4 = new TextureRegion(spriteSheet, 192, 320, 64, 64);
        TextureRegion f5 = new TextureRegion(spriteSheet, 256, 320, 64, 64);
        TextureRegion f6 = new TextureRegion(spriteSheet, 320, 320, 64, 64);
        TextureRegion f7 = new TextureRegion(spriteSheet, 384, 320, 64, 64);
        TextureRegion f8 = new TextureRegion(spriteSheet, 448, 320, 64, 64);
        // f9 and f10 start at 288 with height 96, so they end at 384, the same bottom edge as
        // their neighbours (320+64).
        TextureRegion f9 = new TextureRegion(spriteSheet, 512, 288, 64, 96);
        TextureRegion f10 = new TextureRegion(spriteSheet, 576, 288, 96, 96);
        TextureRegion f11 = new TextureRegion(spriteSheet, 672, 320, 128, 64);
        TextureRegion f12 = new TextureRegion(spriteSheet, 800, 320, 64, 64);
        TextureRegion f13 = new TextureRegion(spriteSheet, 896, 320, 64, 64);
        TextureRegion f14 = new TextureRegion(spriteSheet, 0, 384, 128, 64);
        TextureRegion f15 = new TextureRegion(spriteSheet, 128, 384, 64, 64);
        TextureRegion f16 = new TextureRegion(spriteSheet, 192, 384, 96, 64);
        return new Animation(0.07f, f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16);
    }

    @Override
    public TextureRegion getPushFrame()
    {
        // Only 32 wide, filling 864 to 896 between swim f12 (800+64=864) and swim f13 at 896.
        return new TextureRegion(spriteSheet, 864, 320, 32, 64);
    }

    @Override
    public TextureRegion clear()
    {
        // Despite its name, returns a single region at 960,320 rather than clearing any state.
        return new TextureRegion(spriteSheet, 960, 320, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame()
    {
        // Sits directly after special f6 on the band at 384 (800+128=928).
        return new TextureRegion(spriteSheet, 928, 384, 64, 64);
    }
}
