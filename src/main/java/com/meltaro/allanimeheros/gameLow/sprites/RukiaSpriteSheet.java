/*
 * Maps one character's animations and status frames onto fixed pixel rectangles of a single
 * texture loaded from rukia.png. The constructor loads that texture into the inherited spriteSheet
 * field, and every getter then builds its regions from it. Each getter creates new Animation and
 * TextureRegion objects on every call, so only the texture is shared between them. Several getters
 * continue a row where another getter's cells end. Moving a cell in the image therefore means
 * updating the coordinates of every getter that shares its row.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class RukiaSpriteSheet extends AnimationSet {


    /**
     * super(activity) runs before the texture is loaded. Every getter reads spriteSheet, so none
     * of them can be used before this constructor has assigned it.
     */
    public RukiaSpriteSheet(GameActivity activity) {
        super(activity);
        // spriteSheet is not declared here and is inherited from AnimationSet. GL10.GL_NEAREST is
        // OpenGL's nearest-texel filter constant, passed along with the file name.
        spriteSheet = new Texture(activity, "rukia.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getWalkAnimation() {
        // The first four frames sit on row 864 at 576, 672, 768 and 864, stepping by 96, which
        // matches the third argument. The last two drop to row 960 with a height of 88 instead of
        // 96.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 576, 864, 96, 96),
                new TextureRegion(spriteSheet, 672, 864, 96, 96),
                new TextureRegion(spriteSheet, 768, 864, 96, 96),
                new TextureRegion(spriteSheet, 864, 864, 96, 96),
                new TextureRegion(spriteSheet, 768, 960, 96, 88),
                new TextureRegion(spriteSheet, 864, 960, 96, 88)
        );
    }

    @Override
    public Animation getGuardFrame() {
        return null;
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
    public Animation getSkillAnimation() {
        return null;
    }

    @Override
    public Texture getSpriteSheet() {
        return spriteSheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Row 0 holds 64-wide cells up to 640, so this run starts at 704 (640 + 64). After 896 it
        // wraps to row 64 at 0, 96 and 192.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 704, 0, 96, 64),
                new TextureRegion(spriteSheet, 800, 0, 96, 64),
                new TextureRegion(spriteSheet, 896, 0, 96, 64),
                new TextureRegion(spriteSheet, 0, 64, 96, 64),
                new TextureRegion(spriteSheet, 96, 64, 96, 64),
                new TextureRegion(spriteSheet, 192, 64, 96, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Picks up row 64 at 288, right after the run's last cell at 192 + 96. It then steps by 96
        // up to 864.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 288, 64, 96, 64),
                new TextureRegion(spriteSheet, 384, 64, 96, 64),
                new TextureRegion(spriteSheet, 480, 64, 96, 64),
                new TextureRegion(spriteSheet, 576, 64, 96, 64),
                new TextureRegion(spriteSheet, 672, 64, 96, 64),
                new TextureRegion(spriteSheet, 768, 64, 96, 64),
                new TextureRegion(spriteSheet, 864, 64, 96, 64)
        );
    }

    @Override
    public Animation getFallAnimation() {
        // Seven 96-wide cells on row 128, from 0 to 576.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 0, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 128, 96, 64),
                new TextureRegion(spriteSheet, 192, 128, 96, 64),
                new TextureRegion(spriteSheet, 288, 128, 96, 64),
                new TextureRegion(spriteSheet, 384, 128, 96, 64),
                new TextureRegion(spriteSheet, 480, 128, 96, 64),
                new TextureRegion(spriteSheet, 576, 128, 96, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Continues row 128 from 672 to 864 and then jumps to row 192 at 96. Cell 0 of row 192
        // belongs to getPushFrame, so it is skipped here.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 672, 128, 96, 64),
                new TextureRegion(spriteSheet, 768, 128, 96, 64),
                new TextureRegion(spriteSheet, 864, 128, 96, 64),
                new TextureRegion(spriteSheet, 96, 192, 96, 64),
                new TextureRegion(spriteSheet, 192, 192, 96, 64),
                new TextureRegion(spriteSheet, 288, 192, 96, 64),
                new TextureRegion(spriteSheet, 384, 192, 96, 64)
        );
    }

    @Override
    public Animation reset() {
        // Continues row 192 from 480 to 864, then ends at 0 on row 256. That last cell is 96 wide,
        // so the 64-wide cells of row 256 begin at 96.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet, 480, 192, 96, 64),
                new TextureRegion(spriteSheet, 576, 192, 96, 64),
                new TextureRegion(spriteSheet, 672, 192, 96, 64),
                new TextureRegion(spriteSheet, 768, 192, 96, 64),
                new TextureRegion(spriteSheet, 864, 192, 96, 64),
                new TextureRegion(spriteSheet, 0, 256, 96, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // A single-region Animation. It occupies cell 736 on row 256, between the victory cells
        // that end at 672 + 64 and the cells used by resume.
        return new Animation(0.12f, new TextureRegion(spriteSheet, 736, 256, 64, 64));
    }

    @Override
    public Animation pause() {
        // Five 128 by 96 cells on row 960, at 0, 128, 256, 384 and 512.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 0, 960, 128, 96),
                new TextureRegion(spriteSheet, 128, 960, 128, 96),
                new TextureRegion(spriteSheet, 256, 960, 128, 96),
                new TextureRegion(spriteSheet, 384, 960, 128, 96),
                new TextureRegion(spriteSheet, 512, 960, 128, 96)
        );
    }

    @Override
    public Animation resume() {
        // The last two 64-wide cells of row 256, at 800 and 864.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 800, 256, 64, 64),
                new TextureRegion(spriteSheet, 864, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getCastFrame() {
        return null;
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The status frames share row 256 in 64-wide cells from 96 to 416. Burn, freeze and poison
        // take 96, 160 and 224, blind takes 288, sleep takes 352 and silence takes 416.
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
        return null;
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
    public Animation getSlowAnimation() {
        // The first three 64-wide cells of row 0. They use the 0.1f value, as the frozen animation
        // does.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0, 0, 64, 64),
                new TextureRegion(spriteSheet, 64, 0, 64, 64),
                new TextureRegion(spriteSheet, 128, 0, 64, 64)
        );
    }

    @Override
    public Animation getFrozenAnimation() {
        // Eight 64-wide cells on row 0, from 192 to 640, directly after the slow animation's
        // cells.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet, 192, 0, 64, 64),
                new TextureRegion(spriteSheet, 256, 0, 64, 64),
                new TextureRegion(spriteSheet, 320, 0, 64, 64),
                new TextureRegion(spriteSheet, 384, 0, 64, 64),
                new TextureRegion(spriteSheet, 448, 0, 64, 64),
                new TextureRegion(spriteSheet, 512, 0, 64, 64),
                new TextureRegion(spriteSheet, 576, 0, 64, 64),
                new TextureRegion(spriteSheet, 640, 0, 64, 64)
        );
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Sits on row 384 at 544, directly after the last 64-wide cell of getSpecialAnimation at
        // 480 + 64. getAuraFrame takes the next cell, at 608.
        return new TextureRegion(spriteSheet, 544, 384, 64, 64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Four 64-wide cells on row 256, from 480 to 672, following the status frames.
        return new Animation(0.12f,
                new TextureRegion(spriteSheet, 480, 256, 64, 64),
                new TextureRegion(spriteSheet, 544, 256, 64, 64),
                new TextureRegion(spriteSheet, 608, 256, 64, 64),
                new TextureRegion(spriteSheet, 672, 256, 64, 64)
        );
    }

    @Override
    public Animation getSwimAnimation() {
        // Fifteen regions in total. After the first pass reaches 864, the 768 and 864 pair is
        // listed twice more, so it plays three times. The sequence then ends on cell 0 of row 384.
        return new Animation(0.07f,
                new TextureRegion(spriteSheet, 0, 320, 96, 64),
                new TextureRegion(spriteSheet, 96, 320, 96, 64),
                new TextureRegion(spriteSheet, 192, 320, 96, 64),
                new TextureRegion(spriteSheet, 288, 320, 96, 64),
                new TextureRegion(spriteSheet, 384, 320, 96, 64),
                new TextureRegion(spriteSheet, 480, 320, 96, 64),
                new TextureRegion(spriteSheet, 576, 320, 96, 64),
                new TextureRegion(spriteSheet, 672, 320, 96, 64),
                new TextureRegion(spriteSheet, 768, 320, 96, 64),
                new TextureRegion(spriteSheet, 864, 320, 96, 64),
                new TextureRegion(spriteSheet, 768, 320, 96, 64),
                new TextureRegion(spriteSheet, 864, 320, 96, 64),
                new TextureRegion(spriteSheet, 768, 320, 96, 64),
                new TextureRegion(spriteSheet, 864, 320, 96, 64),
                new TextureRegion(spriteSheet, 0, 384, 96, 64)
        );
    }



    @Override
    public TextureRegion getPushFrame() {
        // The 96-wide cell at 0 on row 192, which getHurtAnimation steps over.
        return new TextureRegion(spriteSheet, 0, 192, 96, 64);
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
        // The cell after the defeat frame on row 384 (544 + 64).
        return new TextureRegion(spriteSheet, 608, 384, 64, 64);
    }

    @Override
    public Animation getSpecialAnimation() {
        // Eighteen regions. The first seven are 64 by 64 on row 384, from 96 to 480. The other
        // eleven are 288 by 128, three per row at 0, 288 and 576 on rows 448, 576 and 704, plus
        // two on row 832. The mixed sizes mean that consecutive frames of this one Animation
        // differ in size.
        return new Animation(.07f,
                new TextureRegion(spriteSheet, 96, 384, 64, 64),
                new TextureRegion(spriteSheet, 160, 384, 64, 64),
                new TextureRegion(spriteSheet, 224, 384, 64, 64),
                new TextureRegion(spriteSheet, 288, 384, 64, 64),
                new TextureRegion(spriteSheet, 352, 384, 64, 64),
                new TextureRegion(spriteSheet, 416, 384, 64, 64),
                new TextureRegion(spriteSheet, 480, 384, 64, 64),
                new TextureRegion(spriteSheet, 0, 448, 288, 128),
                new TextureRegion(spriteSheet, 288, 448, 288, 128),
                new TextureRegion(spriteSheet, 576, 448, 288, 128),
                new TextureRegion(spriteSheet, 0, 576, 288, 128),
                new TextureRegion(spriteSheet, 288, 576, 288, 128),
                new TextureRegion(spriteSheet, 576, 576, 288, 128),
                new TextureRegion(spriteSheet, 0, 704, 288, 128),
                new TextureRegion(spriteSheet, 288, 704, 288, 128),
                new TextureRegion(spriteSheet, 576, 704, 288, 128),
                new TextureRegion(spriteSheet, 0, 832, 288, 128),
                new TextureRegion(spriteSheet, 288, 832, 288, 128));
    }
}
