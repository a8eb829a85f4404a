/*
 * Builds every animation and still pose for one fighter from one sprite sheet that the constructor
 * loads. Each getter cuts rectangles out of that shared Texture and either returns one
 * TextureRegion or wraps a sequence of them in an Animation with its own timing value. Nothing is
 * cached: each call allocates new Animation and TextureRegion objects, so a caller that wants to
 * reuse one should keep the result. Some getters return null instead of a pose, and callers must
 * check for that before drawing.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fills in AnimationSet with cells from aizen.png; the spriteSheet field it writes is inherited,
 * not declared here.
 */
public class AizenAnimations extends AnimationSet {

    public AizenAnimations(GameActivity game) {
        super(game);
        // GL_NEAREST samples the nearest texel when the sheet is scaled, so pixel-art edges stay
        // hard instead of blending with neighbouring cells; every getter reads spriteSheet, so it
        // must be set here first.
        this.spriteSheet = new Texture(game, "aizen.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getCrouchAnimation() {
        // The first argument varies by getter, from 0.03f for fast moves up to 0.12f for victory;
        // crouch uses two 64x64 cells side by side at y=256.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 608, 256, 64, 64),
                new TextureRegion(spriteSheet,672, 256, 64, 64)
        );
    }

    @Override
    public Animation getRunAnimation() {
        // Run frames are 96x64 and read left to right: two at the end of row y=0, then five from
        // x=0 on row y=64, so the sequence wraps to the next row after x=864.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 768, 0, 96, 64),
                new TextureRegion(spriteSheet, 864, 0, 96, 64),
                new TextureRegion(spriteSheet, 0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 96, 64),
                new TextureRegion(spriteSheet, 192, 64, 96, 64),
                new TextureRegion(spriteSheet, 288, 64, 96, 64),
                new TextureRegion(spriteSheet, 384, 64, 96, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Jump cells are 128 wide; after x=864 the strip continues at x=0 on row y=128, and
        // getFallAnimation picks up where this one stops, at x=384 on that row.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 480, 64, 128, 64),
                new TextureRegion(spriteSheet, 608, 64, 128, 64),
                new TextureRegion(spriteSheet, 736, 64, 128, 64),
                new TextureRegion(spriteSheet, 864, 64, 128, 64),
                new TextureRegion(spriteSheet, 0, 128, 128, 64),
                new TextureRegion(spriteSheet, 128, 128, 128, 64),
                new TextureRegion(spriteSheet, 256, 128, 128, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Fall continues the same 128x64 strip: five cells along y=128 from x=384 to x=896, then
        // one at x=0 on row y=192.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 384, 128, 128, 64),
                new TextureRegion(spriteSheet, 512, 128, 128, 64),
                new TextureRegion(spriteSheet, 640, 128, 128, 64),
                new TextureRegion(spriteSheet, 768, 128, 128, 64),
                new TextureRegion(spriteSheet, 896, 128, 128, 64),
                new TextureRegion(spriteSheet, 0, 192, 128, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // The cell at (64,320) appears six times in a row, holding that pose for six of the ten
        // frame slots before the last cell.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 864, 256, 64, 64),
                new TextureRegion(spriteSheet, 928, 256, 64, 64),
                new TextureRegion(spriteSheet, 0, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 64, 320, 64, 64),
                new TextureRegion(spriteSheet, 128, 320, 64, 64)
        );
    }

    @Override
    public Animation getKnockbackFrame() {
        // Returns null, so a caller must check before drawing or advancing it.
        return null;
    }

    @Override
    public Animation getHurtAnimation() {
        // The opening 64x64 cell at (480,256) is the same cell that starts getVictoryAnimation;
        // the other four are 96x64 cells along y=192.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 480, 256, 64, 64),
                new TextureRegion(spriteSheet, 128, 192, 96, 64),
                new TextureRegion(spriteSheet, 224, 192, 96, 64),
                new TextureRegion(spriteSheet, 320, 192, 96, 64),
                new TextureRegion(spriteSheet, 416, 192, 96, 64)
        );
    }



    @Override
    public Animation getGuardFrame() {
        // Guard cells are far taller than the rest, 96x224 from y=480; the first cell is reused as
        // the last two frames, so the pose ends where it began.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 480, 96, 224),
                new TextureRegion(spriteSheet, 96, 480, 96, 224),
                new TextureRegion(spriteSheet, 192, 480, 96, 224),
                new TextureRegion(spriteSheet, 288, 480, 96, 224),
                new TextureRegion(spriteSheet, 384, 480, 96, 224),
                new TextureRegion(spriteSheet, 0, 480, 96, 224),
                new TextureRegion(spriteSheet, 0, 480, 96, 224)
        );
    }

    @Override
    public Animation getBlockFrame() {
        // Also null, like getKnockbackFrame, so it needs the same check.
        return null;
    }


    @Override
    public Animation getWalkAnimation() {
        // Walk uses 128x96 cells in two rows, three at y=320 and two at y=416, both starting at
        // x=576.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 576, 320, 128, 96),
                new TextureRegion(spriteSheet, 704, 320, 128, 96),
                new TextureRegion(spriteSheet, 832, 320, 128, 96),
                new TextureRegion(spriteSheet, 576, 416, 128, 96),
                new TextureRegion(spriteSheet, 704, 416, 128, 96)
        );
    }

    @Override
    public Animation pause() {
        // Nine 64x96 cells laid edge to edge along y=384, from x=0 to x=512 in steps of 64.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 0, 384, 64, 96),
                new TextureRegion(spriteSheet, 64, 384, 64, 96),
                new TextureRegion(spriteSheet, 128, 384, 64, 96),
                new TextureRegion(spriteSheet, 192, 384, 64, 96),
                new TextureRegion(spriteSheet, 256, 384, 64, 96),
                new TextureRegion(spriteSheet, 320, 384, 64, 96),
                new TextureRegion(spriteSheet, 384, 384, 64, 96),
                new TextureRegion(spriteSheet, 448, 384, 64, 96),
                new TextureRegion(spriteSheet, 512, 384, 64, 96)
        );
    }

    @Override
    public Animation resume() {
        // Two 64x64 cells at x=736 and 800 on row y=256, between the crouch and swim cells.
        return new Animation(0.08f,
                new TextureRegion(spriteSheet, 736, 256, 64, 64),
                new TextureRegion(spriteSheet, 800, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet, 800, 192, 96, 64);
    }



    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so both show the cell at (224,256) and moving the poison
        // cell moves this one too.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // Status cells sit side by side on row y=256 in 64-pixel steps from x=96; the last reset
        // cell, 96 wide at x=0, ends exactly at x=96, so shifting these coordinates can overlap
        // neighbouring cells.
        return new TextureRegion(spriteSheet, 96, 256, 64, 64);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 160, 256, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 224, 256, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return new TextureRegion(spriteSheet, 288, 256, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 352, 256, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 288, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 416, 256, 64, 64);
    }

    @Override
    public TextureRegion getAuraFrame() {
        return new TextureRegion(spriteSheet, 512, 320, 64, 64);
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Null as well; no shadow cell is cut from this sheet.
        return null;
    }

    @Override
    public Animation getSpecialAnimation() {
        // Ten frames cycle four cells at x=192, 256, 320 and 384 on row y=320: the full cycle
        // twice, then the last two cells once more.
        return new Animation(0.06f,
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 192, 320, 64, 64),
                new TextureRegion(spriteSheet, 256, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64),
                new TextureRegion(spriteSheet, 320, 320, 64, 64),
                new TextureRegion(spriteSheet, 384, 320, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Null, so the skill has no animation of its own here.
        return null;
    }

    @Override
    public Animation getSlowAnimation() {
        // Slow and frozen share row y=0: slow takes the four cells from x=0 to 192, frozen the
        // eight from 256 to 704, and the run cells start right after at x=768.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64),
                new TextureRegion(spriteSheet, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64),
                new TextureRegion(spriteSheet, 704, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion clear() {
        // A 128x96 cell at (480,512), just right of the guard cells, whose last column ends at
        // 384+96=480.
        return new TextureRegion(spriteSheet, 480f, 512, 128, 96);
    }

    @Override
    public TextureRegion getDefeatFrame() {
        return new TextureRegion(spriteSheet, 448, 320, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 480, 256, 64, 64),
                new TextureRegion(spriteSheet, 544, 256, 64, 64)
        );
    }

    @Override
    public Texture getSpriteSheet() {
        // Every region built in this class refers to this one Texture.
        return spriteSheet;
    }

    @Override
    public Animation reset() {
        // Reset uses 96x64 cells along y=192 at x=512, 608 and 704, skips x=800, which holds
        // getPushFrame's cell, goes on at 896 and ends at x=0 on row y=256.
        return new Animation(0.03f,
                new TextureRegion(spriteSheet, 512, 192, 96, 64),
                new TextureRegion(spriteSheet, 608, 192, 96, 64),
                new TextureRegion(spriteSheet, 704, 192, 96, 64),
                new TextureRegion(spriteSheet, 896, 192, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64)
        );
    }
}
