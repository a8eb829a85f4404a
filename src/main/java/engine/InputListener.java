/*
 * Abstract base for objects that receive coordinate-based input and display calls. Every gesture,
 * movement, zoom, rotation and scroll callback gets an x and y, and a subclass must implement all
 * of them together with the bounds, position, scale, color and lifecycle hooks. Public fields hold
 * hero sprites, a sprite batcher, a texture and region, two HeroActor instances, a GameActor and
 * three counters, so subclasses and callers share them directly without accessors.
 */
package engine;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.sprites.HeroTextures;
import engine.graphics.SpriteBatcher;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public abstract class InputListener {

    public HeroTextures sprite;
    public SpriteBatcher background;
    public Texture texture;
    public TextureRegion region;
    public HeroActor player;
    public HeroActor enemy;
    public GameActor level;
    /**
     * All three counters start at zero for each new instance, and nothing in this class changes
     * them, so subclasses decide what they count.
     */
    public int frameCount = 0, index = 0;
    public int count = 0;

    public abstract void pressDown(float x, float y);

    public abstract void pressUp(float x, float y);

    public abstract void dragBegin(float x, float y);

    public abstract void dragUpdate(float x, float y);

    public abstract void dragEnd(float x, float y);

    public abstract void hoverBegin(float x, float y);

    public abstract void hoverEnd(float x, float y);

    public abstract void tap(float x, float y);

    public abstract void doubleTap(float x, float y);

    public abstract void flingStart(float x, float y);

    public abstract void flingEnd(float x, float y);

    public abstract void holdStart(float x, float y);

    public abstract void holdEnd(float x, float y);

    public abstract void moveUp(float x, float y);

    public abstract void moveDown(float x, float y);

    public abstract void moveLeft(float x, float y);

    public abstract void moveRight(float x, float y);

    public abstract void zoomIn(float x, float y);

    public abstract void zoomOut(float x, float y);

    public abstract void rotateLeft(float x, float y);

    public abstract void rotateRight(float x, float y);

    public abstract void scrollUp(float x, float y);

    public abstract void scrollDown(float x, float y);

    public abstract void scrollLeft(float x, float y);

    /**
     * Takes position and size together, while setPosition and setScale take only an x and y pair.
     */
    public abstract void setBounds(float x, float y, float width, float height);

    public abstract void setPosition(float x, float y);

    public abstract void setScale(float x, float y);

    /**
     * Color and tint take red, green and blue only; neither has an alpha parameter.
     */
    public abstract void setColor(float r, float g, float b);

    public abstract void setTint(float r, float g, float b);

    public abstract void clear();

    public abstract void reset();

    public abstract void pause();

    public abstract void resume();
}
