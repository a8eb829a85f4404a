/*
 * Supplies one fighter's sprite animations and still frames, all cut from a single sprite sheet.
 * The constructor loads netero.png into the inherited spriteSheet field, and every getter then
 * builds new Animation or TextureRegion objects that point into that one texture, so the sheet
 * must be loaded before any getter runs. Most cells lie on a 64-pixel grid written as column*64
 * and row*64. Walk uses 96x64 cells, and guard, knockback and block use 192x192 cells. Several
 * getters replay the same cells with a different first Animation argument.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Overrides of AnimationSet keep no state of their own besides the inherited spriteSheet. Each
 * non-null result is built anew on every call, so a caller that asks once per drawn frame
 * allocates new objects each time.
 */
public 

class NeteroCharacter extends AnimationSet

{
    // ──────────────────────────── Constuctor ────────────────────────────

    public NeteroCharacter(GameActivity activity)
    {
        // Java runs the parent constructor first, so spriteSheet is assigned only after it
        // returns.
        super(activity);
        // GL_NEAREST is OpenGL ES's nearest-neighbour filter constant, which names sampling
        // without blending between texels. Every cell coordinate in the getters below refers to
        // this one texture.
        this.spriteSheet = new Texture(activity, "netero.png", GL10.GL_NEAREST);
    }

    // ──────────────────────────── GETTERS ────────────────────────────
    @Override
    public Animation getSpecialAnimation() {
        // Thirteen 64x64 frames from the row at y=320. The cells at x=192 and x=256 each appear
        // twice, so each is held for two steps. After them the run x=320, 384, 448 plays three
        // times in a row.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 256,320,64,64),
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 448, 320, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // These cells are 96 wide instead of 64. The first two sit at y=256, x=768 and x=864,
        // whose right edge is 960. The sequence then wraps to y=320 at x=0 and x=96, ending at
        // x=192, where the special cells begin.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 768, 256, 96, 64),
                new TextureRegion(spriteSheet, 864, 256, 96, 64),
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96 , 320, 96, 64)
        );
    }

    @Override
    public Animation getGuardFrame(){
        // Five 192x192 cells across y=384, stepping x by 192 from 0 to 768, so the last cell ends
        // at x=960. getBlockFrame opens with the first of these cells.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 384, 192, 192),
                new TextureRegion(spriteSheet, 192, 384, 192, 192),
                new TextureRegion(spriteSheet, 384, 384, 192, 192),
                new TextureRegion(spriteSheet, 576, 384, 192, 192),
                new TextureRegion(spriteSheet, 768, 384, 192, 192)
        );
    }

    @Override
    public Animation getKnockbackFrame(){
        // Same five-column, 192-pixel layout as the guard frames, one 192-pixel band lower at
        // y=576.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 576, 192, 192),
                new TextureRegion(spriteSheet, 192, 576, 192, 192),
                new TextureRegion(spriteSheet, 384, 576, 192, 192),
                new TextureRegion(spriteSheet, 576, 576, 192, 192),
                new TextureRegion(spriteSheet, 768, 576, 192, 192)
        );
    }

    @Override
    public Animation getBlockFrame(){
        // Nine frames. The guard cell at (0,384) comes first, then the four cells of the y=768
        // band at x=0, 192, 384 and 576 are played twice. This band has four cells, while guard
        // and knockback use five.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 384, 192, 192),
                new TextureRegion(spriteSheet, 0, 768, 192, 192),
                new TextureRegion(spriteSheet, 192, 768, 192, 192),
                new TextureRegion(spriteSheet, 384, 768, 192, 192),
                new TextureRegion(spriteSheet, 576, 768, 192, 192),
                new TextureRegion(spriteSheet, 0, 768, 192, 192),
                new TextureRegion(spriteSheet, 192, 768, 192, 192),
                new TextureRegion(spriteSheet, 384, 768, 192, 192),
                new TextureRegion(spriteSheet, 576, 768, 192, 192)
        );
    }

    @Override
    public Animation getRunAnimation()
    {
        // Three 64x64 cells at the right end of row 0, at x=832, 896 and 960. getHurtAnimation
        // starts with these same three.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64)
        );
    }

    @Override
    public Animation getJumpAnimation()
    {
        // (float)64 * 3 evaluates in float arithmetic to 192.0f, so the four frames sit at x=0,
        // 64, 128 and 192 on row 1 (y=64). The hurt animation reuses these four after the run
        // cells.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 1, 64, 64)
        );
    }

    @Override
    public Animation getFallAnimation()
    {
        // Row 1 continues from column 4 to column 9 (x=256 to 576). Column 5 appears twice, so
        // that cell is shown for two steps and the sequence has seven frames.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 8, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 9, (float)64 * 1, 64, 64)
        );
    }

    @Override
    public Animation getHurtAnimation()
    {
        // Concatenates the three run cells with the four jump cells, in that order, giving seven
        // frames at the same 0.04f value both of those use.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 832, 0, 64, 64),
                new TextureRegion(spriteSheet, 896, 0, 64, 64),
                new TextureRegion(spriteSheet, 960, 0, 64, 64),
                
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 1, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation()
    {
        return null;
    }

    @Override
    public Texture getSpriteSheet()
    {
        // Unlike the other getters, this returns the stored Texture object itself rather than
        // building a new one, so every caller sees the same instance.
        return spriteSheet;
    }

    @Override
    public Animation getCrouchAnimation()
    {
        // Thirteen frames that cross a row boundary: row 1 columns 10 to 14 (x=640 to 896, y=64),
        // then row 2 columns 0 to 7 (x=0 to 448, y=128). pause returns these same cells, and
        // getSwimAnimation starts with them.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, (float)64 * 10, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 11, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 12, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 13, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 14, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 2, 64, 64)
        );
    }

    @Override
    public Animation pause()
    {
        // Same thirteen cells as getCrouchAnimation, in the same order. Only the first argument
        // differs: 0.1f here against 0.07f there.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, (float)64 * 10, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 11, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 12, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 13, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 14, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 2, 64, 64)
        );
    }

    @Override
    public Animation reset()
    {
        // Twenty-two frames with the smallest value in the class, 0.02f. They are row 2 columns 12
        // to 15 (4 cells, x=768 to 960), all 16 columns of row 3 (y=192), and row 4 columns 0 and
        // 1 (y=256). Column 15 at x=960 ends at 1024, the furthest any 64-pixel cell here reaches.
        return new Animation(0.02f,
                new TextureRegion(spriteSheet, (float)64 * 12, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 13, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 14, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 15, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 8, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 9, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 10, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 11, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 12, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 13, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 14, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 15, (float)64 * 3, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 4, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 4, 64, 64)
        );
    }

    @Override
    public Animation resume()
    {
        // A one-frame Animation at (704,256), row 4 column 11. It sits between the victory cells,
        // which end at x=704, and the walk cells, which start at x=768.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 704, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame()
    {
        // Row 5 column 8 at (512,320), just right of the last special cell at x=448.
        return new TextureRegion(spriteSheet, 512, 320, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation()
    {
        // Row 4 columns 8 to 10 (x=512, 576 and 640 at y=256). The next cell, x=704, is the one
        // resume returns.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 512, 256, 64, 64),
                new TextureRegion(spriteSheet, 576, 256, 64, 64),
                new TextureRegion(spriteSheet, 640, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getBurnFrame()
    {
        // Status frames share row 4 (y=256): burn column 2, freeze 3, poison 4, blind 5, sleep 6
        // and silence 7. They sit directly after the two reset cells in columns 0 and 1.
        return new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 4, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame()
    {
        // (float)64 * 3 = 192, so this cell is at x=192, y=256.
        return new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 4, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame()
    {
        // x = 64*4 = 256 on the same y=256 row.
        return new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 4, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getSleepFrame()
    {
        // Sleep takes column 6 (x=384), while blind, declared after it, takes column 5 (x=320), so
        // sheet order and method order differ here.
        return new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 4, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame()
    {
        // x = 64*5 = 320 at y=256.
        return new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 4, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame()
    {
        // Column 7, x=448, is the last of the status cells in row 4. Column 8 begins the victory
        // cells.
        return new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 4, 64, 64);
    }

    @Override
    public Animation getSlowAnimation()
    {
        // Row 0 columns 0 to 3 (x=0 to 192, y=0), at 0.1f like the frozen animation.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation()
    {
        // Nine frames from row 0 columns 4 to 12 (x=256 to 768). They fill row 0 up to the run
        // cells, which start at column 13.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 8, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 9, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 10, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 11, (float)64 * 0, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 12, (float)64 * 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getShadowFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame()
    {
        // Row 5 column 9, at x=576, y=320, next to the defeat cell in column 8.
        return new TextureRegion(spriteSheet, (float)64 * 9, (float)64 * 5, 64, 64);
    }

    @Override
    public TextureRegion getPushFrame()
    {
        return null;
    }

    @Override
    public TextureRegion clear()
    {
        return null;
    }

    @Override
    public Animation getSwimAnimation()
    {
        // Seventeen frames: the thirteen crouch cells, then row 2 columns 8 to 11 (x=512 to 704,
        // y=128). This stops one column before the first reset cell at column 12. Its 0.04f
        // matches run, jump, fall and hurt.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, (float)64 * 10, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 11, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 12, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 13, (float)64 * 1, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 14, (float)64 * 1, 64, 64),

                new TextureRegion(spriteSheet, (float)64 * 0, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 1, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 2, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 3, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 4, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 5, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 6, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 7, (float)64 * 2, 64, 64),

                new TextureRegion(spriteSheet, (float)64 * 8, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 9, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 10, (float)64 * 2, 64, 64),
                new TextureRegion(spriteSheet, (float)64 * 11, (float)64 * 2, 64, 64)
        );
    }

}
