/*
 * Supplies one fighter's sprite animations and single frames, all cut from one texture that the
 * constructor loads once. Each getter builds a new Animation or TextureRegion on every call, so
 * nothing is cached between calls. Every region is given to TextureRegion as the shared sheet plus
 * four numbers. The third and fourth numbers are 64 for most regions and 128 for some regions on
 * the row at 320. Three overrides return null instead of a region.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import com.meltaro.allanimeheros.framework.impl.GameActivity;

public class JirenSprites extends AnimationSet {
    /**
     * Set once in the constructor and shared by every region the getters build; getSpriteSheet
     * hands out this same object.
     */
    Texture sheet;
    public JirenSprites(GameActivity activity) {
        // The superclass constructor runs first, so sheet is still null until the next statement,
        // and nothing in this class reads it before then.
        super(activity);
        // 9728 = GL_NEAREST filtering
        sheet = new Texture(activity, "jiren.png", 9728);
    }
    @Override
    public Animation getSpecialAnimation() {
        // Lists 23 regions in order, and a region listed more than once fills more slots in the
        // sequence. For example, 128,256 alternates with 192,256 near the start, and the cell at
        // 896,256 takes the last four of the 23 slots.
        return new Animation(0.04f, new TextureRegion(sheet, 64,256,64,64), new TextureRegion(sheet,128,256,64,64), new TextureRegion(sheet, 192,256,64,64), new TextureRegion(sheet,128,256,64,64), new TextureRegion(sheet, 192,256,64,64), new TextureRegion(sheet,128,256,64,64), new TextureRegion(sheet, 256,256,64,64),
                new TextureRegion(sheet, 320,256,64,64), new TextureRegion(sheet, 384,256,64,64), new TextureRegion(sheet,448,256,64,64), new TextureRegion(sheet, 512,256,64,64), new TextureRegion(sheet,576,256,64,64), new TextureRegion(sheet, 640,256,64,64), new TextureRegion(sheet,704,256,64,64), new TextureRegion(sheet, 704,256,64,64), new TextureRegion(sheet,768,256,64,64),
                new TextureRegion(sheet, 768,256,64,64), new TextureRegion(sheet,832,256,64,64), new TextureRegion(sheet, 832,256,64,64), new TextureRegion(sheet, 896,256,64,64), new TextureRegion(sheet, 896,256,64,64), new TextureRegion(sheet, 896,256,64,64), new TextureRegion(sheet, 896,256,64,64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Mixes sizes: the first two regions take 64 by 64 and the last three take 128 by 128,
        // with the region at 256,320 listed twice at the end.
        return new Animation(0.07f, new TextureRegion(sheet, 0,320,64,64), new TextureRegion(sheet,64,320,64,64), new TextureRegion(sheet, 128,320,128,128), new TextureRegion(sheet, 256,320,128,128), new TextureRegion(sheet, 256,320,128,128));
    }

    @Override
    public Animation getGuardFrame() {
        // Holds a single region, the 128-size cell at 896,320 that follows the four
        // frozen-animation cells on the same row.
        return new Animation(0.07f, new TextureRegion(sheet, 896,320,128,128));
    }

    @Override
    public Animation getKnockbackFrame() {
        return new Animation(0.04f, new TextureRegion(sheet, 0,448,64,64), new TextureRegion(sheet,64,448,64,64));
    }

    @Override
    public Animation getBlockFrame() {
        return new Animation(0.04f, new TextureRegion(sheet, 128,448,64,64), new TextureRegion(sheet,192,448,64,64), new TextureRegion(sheet, 256,448,64,64), new TextureRegion(sheet, 320,448,64,64), new TextureRegion(sheet,384,448,64,64));
    }

    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.04f, new TextureRegion(sheet, 448,448,64,64), new TextureRegion(sheet,512,448,64,64), new TextureRegion(sheet, 576,448,64,64), new TextureRegion(sheet, 640,448,64,64));
    }

    @Override
    public Texture getSpriteSheet() {
        return sheet;
    }

    @Override
    public Animation getRunAnimation() {
        // Uses five consecutive cells on row 0, from 512 to 768, and the jump animation picks up
        // right after them.
        return new Animation(0.03f, new TextureRegion(sheet, 512,0,64,64), new TextureRegion(sheet,576,0,64,64), new TextureRegion(sheet, 640,0,64,64), new TextureRegion(sheet, 704,0,64,64), new TextureRegion(sheet, 768,0,64,64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Continues along row 0 from 832 to 960, then wraps to the start of row 64 for its last
        // three cells.
        return new Animation(0.03f, new TextureRegion(sheet, 832,0,64,64), new TextureRegion(sheet,896,0,64,64), new TextureRegion(sheet, 960,0,64,64), new TextureRegion(sheet, 0,64,64,64), new TextureRegion(sheet,64,64,64,64),
                new TextureRegion(sheet, 128,64,64,64));
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.03f, new TextureRegion(sheet, 192,64,64,64), new TextureRegion(sheet,256,64,64,64), new TextureRegion(sheet, 320,64,64,64), new TextureRegion(sheet, 384,64,64,64), new TextureRegion(sheet,448,64,64,64),
                new TextureRegion(sheet, 512,64,64,64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Has ten regions, and the cell at 896,64 occupies four consecutive slots before the final
        // cell at 960,64.
        return new Animation(0.03f, new TextureRegion(sheet, 576,64,64,64), new TextureRegion(sheet,640,64,64,64), new TextureRegion(sheet, 704,64,64,64), new TextureRegion(sheet, 768,64,64,64), new TextureRegion(sheet, 832,64,64,64),
                new TextureRegion(sheet, 896,64,64,64), new TextureRegion(sheet, 896,64,64,64), new TextureRegion(sheet, 896,64,64,64),
                new TextureRegion(sheet, 896,64,64,64), new TextureRegion(sheet,960,64,64,64));
    }

    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.03f, new TextureRegion(sheet, 0,128,64,64), new TextureRegion(sheet,64,128,64,64), new TextureRegion(sheet, 128,128,64,64), new TextureRegion(sheet, 192,128,64,64), new TextureRegion(sheet, 256,128,64,64),
                new TextureRegion(sheet, 320,128,64,64), new TextureRegion(sheet, 384,128,64,64), new TextureRegion(sheet, 448,128,64,64), new TextureRegion(sheet, 512,128,64,64));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Uses the 128-size cells at 384 through 768 on row 320, between the walk animation's
        // large cells and the guard cell.
        return new Animation(0.1f, new TextureRegion(sheet, 384,320,128,128), new TextureRegion(sheet,512,320,128,128), new TextureRegion(sheet, 640,320,128,128), new TextureRegion(sheet, 768,320,128,128));
    }

    @Override
    public Animation reset() {
        // Steps back through the special animation's last four distinct cells in reverse, 896 down
        // to 704 on row 256. It ends on the cell at 0,0, which is also where the slow animation
        // starts and what getAuraFrame returns.
        return new Animation(0.12f, new TextureRegion(sheet, 896,256,64,64), new TextureRegion(sheet,832,256,64,64), new TextureRegion(sheet, 768,256,64,64), new TextureRegion(sheet, 704,256,64,64), new TextureRegion(sheet, 0,0,64,64));
    }

    @Override
    public Animation pause() {
        return new Animation(0.08f, new TextureRegion(sheet, 192,192,64,64), new TextureRegion(sheet,256,192,64,64));
    }

    @Override
    public TextureRegion getFreezeFrame() {
        // Returns the same region coordinates as getShieldFrame; each call still yields a separate
        // object.
        return new TextureRegion(sheet, 640,128,64,64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(sheet, 576,128,64,64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        return new TextureRegion(sheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getSleepFrame() {
        // Points at the same cell as getBlindFrame.
        return new TextureRegion(sheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(sheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(sheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getCastFrame() {
        return new TextureRegion(sheet, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(sheet, 896, 128, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses the first four cells of row 0; resume uses the next four.
        return new Animation(0.1f, new TextureRegion(sheet, 0,0,64,64), new TextureRegion(sheet,64,0,64,64), new TextureRegion(sheet, 128,0,64,64), new TextureRegion(sheet, 192,0,64,64));
    }

    @Override
    public Animation resume() {
        return new Animation(0.1f, new TextureRegion(sheet, 256,0,64,64), new TextureRegion(sheet,320,0,64,64), new TextureRegion(sheet, 384,0,64,64), new TextureRegion(sheet, 448,0,64,64));
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // The cell at 960,256 sits just after the special animation's last cell, and no animation
        // in this class uses it.
        return new TextureRegion(sheet, 960,256,64,64);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Starts at the last cell of row 128, then wraps to the first three cells of row 192.
        return new Animation(0.12f, new TextureRegion(sheet, 960,128,64,64), new TextureRegion(sheet,0,192,64,64), new TextureRegion(sheet, 64,192,64,64), new TextureRegion(sheet, 128,192,64,64));
    }

    @Override
    public Animation getSwimAnimation() {
        // Has twelve regions, running from 320 to the end of row 192. It then wraps to 0,256, the
        // cell just before the special animation's first region at 64,256.
        return new Animation(0.04f, new TextureRegion(sheet, 320,192,64,64), new TextureRegion(sheet,384,192,64,64), new TextureRegion(sheet, 448,192,64,64), new TextureRegion(sheet, 512,192,64,64), new TextureRegion(sheet, 576,192,64,64),
                new TextureRegion(sheet, 640,192,64,64), new TextureRegion(sheet, 704,192,64,64),new TextureRegion(sheet, 768,192,64,64), new TextureRegion(sheet, 832,192,64,64), new TextureRegion(sheet,896,192,64,64), new TextureRegion(sheet, 960,192,64,64), new TextureRegion(sheet, 0,256,64,64));
    }

    @Override
    public TextureRegion getPushFrame() {
        // Returns null, as do getShadowFrame and clear, so any caller of these three must check
        // the result before drawing it.
        return null;
    }

    @Override
    public TextureRegion getShadowFrame() {
        return null;
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        // Shares its cell at 0,0 with the first slow-animation frame and the last reset frame.
        return new TextureRegion(sheet, 0, 0, 64, 64);
    }
}
