/*
 * Maps every character state the AnimationSet base expects onto fixed rectangles of one sprite
 * sheet. The constructor loads the sheet once into the inherited spriteSheet field. Each getter
 * then builds new TextureRegion and Animation objects from that shared texture on every call, so
 * callers get independent instances but nothing is cached. Most cells are 64 by 64 on a grid whose
 * rows start at multiples of 64. A few states use wider 96 or 128 pixel cells. Several getters
 * return null instead of frames.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class KakashiAnimations extends AnimationSet {
    public KakashiAnimations(GameActivity activity) {
        super(activity);
        // The sheet is loaded with GL_NEAREST rather than the GL_LINEAR used for backgrounds,
        // which keeps small pixel-art cells sharp; every getter below depends on this field being
        // set here.
        spriteSheet = new Texture(activity, "kakashi.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getSpecialAnimation() {
        // The run of cells at x 576, 640 and 704 on row 384 is listed twice, so that stretch plays
        // two times before the sequence moves on to 768, 832 and 896.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 512, 384, 64, 64),
                new TextureRegion(spriteSheet, 576, 384, 64, 64),
                new TextureRegion(spriteSheet, 640, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 384, 64, 64),
                new TextureRegion(spriteSheet, 576, 384, 64, 64),
                new TextureRegion(spriteSheet, 640, 384, 64, 64),
                new TextureRegion(spriteSheet, 704, 384, 64, 64),
                new TextureRegion(spriteSheet, 768, 384, 64, 64),
                new TextureRegion(spriteSheet, 832, 384, 64, 64),
                new TextureRegion(spriteSheet, 896, 384, 64, 64)
                );
    }

    @Override
    public Animation getWalkAnimation() {
        // Only three 64 pixel cells at x 0, 64 and 128 on row 448 form the walk cycle.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet,0f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,64f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,128f, 448f, 64f, 64f));
    }

    @Override
    public Animation getGuardFrame() {
        // The cell at x 320 fills six of the eight slots, so that pose is held six times as long
        // as each of the last two cells at x 384 and 448.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,384f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,448f, 448f, 64f, 64f));
    }

    @Override
    public Animation getKnockbackFrame() {
        // Returns null, so any code that asks for a knockback animation must handle having none
        // for this character.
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
        // The sequence crosses a row boundary: it starts at x 896 and 960 on row 0, then wraps to
        // x 0 through 256 on row 64, which makes seven frames.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet,896f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,960f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,0f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,64f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,128f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,192f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,256f, 64f, 64f, 64f));
    }

    @Override
    public Animation getJumpAnimation() {
        // The last two cells are 96 wide, so the fifth frame starts at 608 (512 + 96) instead of
        // on the 64 pixel grid.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet,320f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,384f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,448f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,512f, 64f, 96f, 64f),
                new TextureRegion(spriteSheet,608f, 64f, 96f, 64f) );
    }

    @Override
    public Animation getFallAnimation() {
        return new Animation(0.05f,
                new TextureRegion(spriteSheet,704f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,768f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,832f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,896f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet,960f, 64f, 64f, 64f));
    }

    @Override
    public Animation getHurtAnimation() {
        // Hurt frames are 128 by 64. Eight of them fill row 128 (x 0 to 896), and two more
        // continue at x 0 and 128 on row 192.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet,0f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,128f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,256f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,384f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,512f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,640f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,768f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,896f, 128f, 128f, 64f),
                new TextureRegion(spriteSheet,0f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet,128f, 192f, 128f, 64f));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Cells widen partway through, from 64 to 128 pixels at x 640. The sequence wraps to row
        // 256 and ends with the x 128 cell listed three times, holding the final pose.
        return new Animation(0.05f,
                new TextureRegion(spriteSheet,256f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet,384f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet,448f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet,512f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet,576f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet,640f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet,768f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet,896f, 192f, 128f, 64f),
                new TextureRegion(spriteSheet,0f, 256f, 128f, 64f),
                new TextureRegion(spriteSheet,128f, 256f, 128f, 64f),
                new TextureRegion(spriteSheet,128f, 256f, 128f, 64f),
                new TextureRegion(spriteSheet,128f, 256f, 128f, 64f));
    }

    @Override
    public Animation getFrozenAnimation() {
        // Alternates two cells at x 896 and 960 on row 256, using a 0.2f timing value rather than
        // the 0.05f used for movement.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 896, 256, 64, 64),
                new TextureRegion(spriteSheet, 960, 256, 64, 64));
    }

    @Override
    public Animation pause() {
        // Begins with the same three cells at x 320, 384 and 448 on row 448 that close the guard
        // animation, then adds the cells at 512 and 576.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,320f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,384f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,448f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,512f, 448f, 64f, 64f),
                new TextureRegion(spriteSheet,576f, 448f, 64f, 64f));
    }

    @Override
    public Animation resume() {
        // A one-frame Animation wraps a single still pose so it can be used where an Animation is
        // expected.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,0f, 320f, 64f, 64f));
    }

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so changing the poison cell changes the cast frame as well.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        // The status cells on row 256 sit side by side at x 256 for burn, 320 for freeze, 384 for
        // poison, 448 for blind, 512 for sleep and 576 for silence.
        return new TextureRegion(spriteSheet,256f, 256f, 64f, 64f);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 320, 256, 64, 64);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 384, 256, 64, 64);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Shares the poison cell, as getCastFrame does.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 512, 256, 64, 64);
    }

    @Override
    public TextureRegion getBlindFrame() {
        return new TextureRegion(spriteSheet, 448, 256, 64, 64);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 576, 256, 64, 64);
    }

    @Override
    public Animation getSlowAnimation() {
        // Uses the first six cells of row 0 (x 0 to 320), right before the cells that reset uses.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,0f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,64f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,128f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,192f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,256f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,320f, 0f, 64f, 64f));
    }

    @Override
    public Animation reset() {
        // Continues along row 0 from x 384 to 832. Together with getSlowAnimation it covers row 0
        // up to the x 896 cell, where the run animation begins.
        return new Animation(0.1f,
                new TextureRegion(spriteSheet,384f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,448f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,512f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,576f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,640f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,704f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,768f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet,832f, 0f, 64f, 64f));
    }

    @Override
    public TextureRegion getPushFrame() {
        return new TextureRegion(spriteSheet,192f, 448f, 64f, 64f);
    }

    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.12f,
                new TextureRegion(spriteSheet,640f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet,704f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet,768f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet,832f, 256f, 64f, 64f));
    }

    @Override
    public Animation getSwimAnimation() {
        // Swim cells are 96 wide. Row 320 starts at x 64 and steps by 96 up to 928, then the
        // sequence wraps to x 0 on row 384. The pair at 928 on row 320 and 0 on row 384 repeats
        // three times before the last four cells at 96, 192, 288 and 384 play.
        return new Animation(.05f,
                new TextureRegion(spriteSheet,64f,320f,96,64),
                new TextureRegion(spriteSheet,160f,320f,96,64),
                new TextureRegion(spriteSheet,256f,320f,96,64),
                new TextureRegion(spriteSheet,352f,320f,96,64),
                new TextureRegion(spriteSheet,448f,320f,96,64),
                new TextureRegion(spriteSheet,544f,320f,96,64),
                new TextureRegion(spriteSheet,640f,320f,96,64),
                new TextureRegion(spriteSheet,736f,320f,96,64),
                new TextureRegion(spriteSheet,832f,320f,96,64),
                new TextureRegion(spriteSheet,928f,320f,96,64),
                new TextureRegion(spriteSheet,0f,384f,96,64),
                new TextureRegion(spriteSheet,928f,320f,96,64),
                new TextureRegion(spriteSheet,0f,384f,96,64),
                new TextureRegion(spriteSheet,928f,320f,96,64),
                new TextureRegion(spriteSheet,0f,384f,96,64),
                new TextureRegion(spriteSheet,96f,384f,96,64),
                new TextureRegion(spriteSheet,192f,384f,96,64),
                new TextureRegion(spriteSheet,288f,384f,96,64),
                new TextureRegion(spriteSheet,384f,384f,96,64)
        );
    }

    @Override
    public TextureRegion getShadowFrame() {
        // Like the aura and clear getters below, this returns null, so callers must skip drawing
        // when no region is given.
        return null;
    }

    @Override
    public TextureRegion getAuraFrame() {
        return null;
    }

    @Override
    public TextureRegion clear() {
        return null;
    }

    @Override
    public TextureRegion getDefeatFrame() {
        // Takes the cell at x 256 on row 448, beside the push cell at 192 and the guard cells from
        // 320 on.
        return new TextureRegion(spriteSheet, 256, 448, 64, 64);
    }
}
