/*
 * Maps one character's sprite sheet to the named animations and single frames that AnimationSet
 * requires. The constructor loads one texture into the inherited spriteSheet field, and every
 * other override except getSpriteSheet cuts regions from that same texture, mostly 64 by 64 cells
 * stepping 64 along each row. A few narrower 32-wide cells and a strip of 96-wide cells fit in
 * between them. Each call builds new Animation or TextureRegion objects, so callers never share a
 * frame instance, while getSpriteSheet hands back the one shared texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

/**
 * Holds no state of its own beyond the inherited spriteSheet, so the regions below are the only
 * sheet layout knowledge for this character.
 */
public class GohanSheet extends AnimationSet {

	public GohanSheet(GameActivity activity) {
		super(activity);
		// Every getter builds on spriteSheet, so this assignment is what gives them a texture; the
		// trailing integer is passed through to Texture unchanged.
		spriteSheet = new Texture(activity, "gohan.png", 9728);
	}

    @Override
	public Animation getSpecialAnimation() {
		// The 640 cell fills six of the twelve entries, so with the leading 0.05 per entry it
		// covers 6 × 0.05 = 0.3 of the sequence before the 704 to 960 cells follow.
		return new Animation(0.05f,
                new TextureRegion(spriteSheet, 576f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 768f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 960f, 192f, 64f, 64f)
        );
	}

    @Override
	public Animation getWalkAnimation() {
		// The third cell is only 32 wide, so it ends at 288 + 32 = 320, exactly where the guard
		// row begins.
		return new Animation(.1f,
                new TextureRegion(spriteSheet, 160f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 224f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 288f, 256f, 32f, 64f)
        );
	}

    @Override
	public Animation getGuardFrame() {
		// Runs 320 to 640 on row 256; the 384 cell here is the same one clear() returns alone.
		return new Animation(.1f,
                new TextureRegion(spriteSheet, 320f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 640f, 256f, 64f, 64f));
	}

    @Override
	public Animation getKnockbackFrame() {
		// Steps 96 rather than 64 (704, 800, 896), leaving a 32-wide gap after each 64-wide cell
		// that the block frames occupy.
		return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 800f, 256f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 256f, 64f, 64f));
	}

    @Override
    public Animation getBlockFrame() {
        // Fills the gaps left by knockback: 704 + 64 = 768, and 768 + 32 = 800 where the next
        // knockback cell starts, so the two animations interleave along row 256.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 768f, 256f, 32f, 64f),
                new TextureRegion(spriteSheet, 864f, 256f, 32f, 64f),
                new TextureRegion(spriteSheet, 960f, 256f, 32f, 64f)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Reuses knockback's 96 step on row 320; it starts at 704, past the pause strip that ends
        // at 576 + 96 = 672.
        return new Animation(0.04f,
                new TextureRegion(spriteSheet, 704f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 800f, 320f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 320f, 64f, 64f));
    }

    @Override
	public Texture getSpriteSheet() {
		// Unlike the other overrides this returns the existing instance rather than a new object.
		return spriteSheet;
	}

    @Override
	public Animation getRunAnimation() {
		return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 768f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 0f, 64f, 64f));
	}

    @Override
	public Animation getJumpAnimation() {
		// Starts on the last cell of row 0 at 960, then wraps to x 0 one row down at y 64, so the
		// sequence spans two rows.
		return new Animation(.05f,
                new TextureRegion(spriteSheet, 960f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 64f, 64f, 64f)
        );
	}

    @Override
	public Animation getFallAnimation() {
		return new Animation(0.05f,
                new TextureRegion(spriteSheet, 384f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 64f, 64f, 64f)
        );
	}
    @Override
	public Animation getHurtAnimation() {
		return new Animation(0.05f,
                new TextureRegion(spriteSheet, 640f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 768f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 896f, 64f, 64f, 64f));
	}

    @Override
	public Animation getCrouchAnimation() {
		// Wraps the same way as jump, from 960 on row 64 to 0 on row 128.
		return new Animation(0.035f,
                new TextureRegion(spriteSheet, 960f, 64f, 64f, 64f),
                new TextureRegion(spriteSheet, 0f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 128f, 64f, 64f));
	}

    @Override
    public Animation reset() {
        // Despite the name, this returns a new two-cell animation from the end of row 128 and
        // changes no state.
        return new Animation(0.2f,
                new TextureRegion(spriteSheet, 896f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 960f, 128f, 64f, 64f)
        );
    }

    @Override
	public Animation pause() {
		// Uses 96 by 96 cells from y 320, so its last cell ends at 672 across and at 416 down.
		return new Animation(.05f,
                new TextureRegion(spriteSheet, 0f, 320f, 96f, 96f),
                new TextureRegion(spriteSheet, 96f, 320f, 96f, 96f),
                new TextureRegion(spriteSheet, 192f, 320f, 96f, 96f),
                new TextureRegion(spriteSheet, 288f, 320f, 96f, 96f),
                new TextureRegion(spriteSheet, 384f, 320f, 96f, 96f),
                new TextureRegion(spriteSheet, 480f, 320f, 96f, 96f),
                new TextureRegion(spriteSheet, 576f, 320f, 96f, 96f)
        );
	}

    @Override
	public Animation resume() {
		// Takes the first two cells of row 192, just before the swim cells begin at 128.
		return new Animation(.1f,
                new TextureRegion(spriteSheet, 0f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 192f, 64f, 64f)
        );
	}

    @Override
    public TextureRegion getCastFrame() {
        // Delegates to getPoisonFrame, so moving the poison cell moves this frame too.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getBurnFrame() {
        return new TextureRegion(spriteSheet, 256f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getFreezeFrame() {
        return new TextureRegion(spriteSheet, 320f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getPoisonFrame() {
        return new TextureRegion(spriteSheet, 384f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getShieldFrame() {
        // Returns the same cell as getCastFrame through the same delegation.
        return getPoisonFrame();
    }

    @Override
    public TextureRegion getSleepFrame() {
        return new TextureRegion(spriteSheet, 512f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getBlindFrame() {
        // Sits at 448, before sleep at 512, so the sheet order of status cells differs from the
        // order of these methods.
        return new TextureRegion(spriteSheet, 448f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getSilenceFrame() {
        return new TextureRegion(spriteSheet, 576f, 128f, 64f, 64f);
    }

    @Override
	public Animation getSlowAnimation() {
		return new Animation(0.1f,
                new TextureRegion(spriteSheet, 0f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 64f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 128f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 0f, 64f, 64f)
        );
	}

    @Override
	public Animation getFrozenAnimation() {
		return new Animation(0.1f,
                new TextureRegion(spriteSheet, 384f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 0f, 64f, 64f),
                new TextureRegion(spriteSheet, 576f, 0f, 64f, 64f));
	}

    @Override
	public TextureRegion getDefeatFrame() {
		// Sits at y 416, directly below the 96-high pause strip that starts at 320.
		return new TextureRegion(spriteSheet, 0f, 416f, 64f, 64f);
	}

    @Override
	public Animation getVictoryAnimation() {

		return new Animation(0.12f,
                new TextureRegion(spriteSheet, 640f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 704f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 768f, 128f, 64f, 64f),
                new TextureRegion(spriteSheet, 832f, 128f, 64f, 64f));
	}

    @Override
	public Animation getSwimAnimation() {

		// The 192 cell appears three times in a row, giving it three of the nine entries before
		// the 256 to 512 cells.
		return new Animation(0.05f,
                new TextureRegion(spriteSheet, 128f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 192f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 256f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 320f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 384f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 448f, 192f, 64f, 64f),
                new TextureRegion(spriteSheet, 512f, 192f, 64f, 64f));
	}

    @Override
	public TextureRegion getPushFrame() {
		return new TextureRegion(spriteSheet, 0f, 256f, 64f, 64f);
	}

    @Override
	public TextureRegion getShadowFrame() {
		return new TextureRegion(spriteSheet, 64f, 256f, 64f, 64f);
	}

    @Override
    public TextureRegion getAuraFrame() {
        // Only 32 wide, so walk can start at 128 + 32 = 160 on the same row.
        return new TextureRegion(spriteSheet, 128f, 256f, 32f, 64f);
    }

    @Override
    public TextureRegion clear() {
        // Returns a single region at the same cell as the second guard entry rather than clearing
        // anything.
        return new TextureRegion(spriteSheet, 384f, 256f, 64f, 64f);
    }
}
