/*
 * Defines the set of animations and single frames a character sprite must supply, from movement
 * and combat poses to status-effect overlays. Subclasses implement each abstract member and pick
 * their own sprite sheet. Most members return an Animation, while the single-pose members return a
 * TextureRegion.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public abstract class AnimationSet {

    /**
     * Public and separate from getSpriteSheet(), so a subclass can set this field, return another
     * texture from the getter, or do both.
     */
    public Texture spriteSheet;

    /**
     * The GameActivity argument is accepted but not stored here, so a subclass that needs it must
     * keep its own reference.
     */
    public AnimationSet(GameActivity game) {
    }

    public abstract Animation getSpecialAnimation();

    public abstract Animation getWalkAnimation();

    public abstract Animation getGuardFrame();

    public abstract Animation getKnockbackFrame();

    public abstract Animation getBlockFrame();

    public abstract Animation getSkillAnimation();

    public abstract Texture getSpriteSheet();

    public abstract Animation getRunAnimation();

    public abstract Animation getJumpAnimation();

    public abstract Animation getFallAnimation();

    public abstract Animation getHurtAnimation();

    /**
     * Unlike the other lifecycle-named members, reset, pause and resume return an Animation; what
     * that value is depends on the subclass.
     */
    public abstract Animation reset();

    public abstract Animation getCrouchAnimation();

    public abstract Animation pause();

    public abstract Animation resume();

    public abstract TextureRegion getCastFrame();

    public abstract TextureRegion getBurnFrame();

    public abstract TextureRegion getFreezeFrame();

    public abstract TextureRegion getPoisonFrame();

    public abstract TextureRegion getShieldFrame();

    public abstract TextureRegion getSleepFrame();

    public abstract TextureRegion getBlindFrame();

    public abstract TextureRegion getSilenceFrame();

    public abstract Animation getSlowAnimation();

    public abstract Animation getFrozenAnimation();

    public abstract TextureRegion getDefeatFrame();

    public abstract Animation getVictoryAnimation();

    public abstract Animation getSwimAnimation();

    public abstract TextureRegion getPushFrame();

    public abstract TextureRegion clear();

    public abstract TextureRegion getShadowFrame();

    public abstract TextureRegion getAuraFrame();

}
