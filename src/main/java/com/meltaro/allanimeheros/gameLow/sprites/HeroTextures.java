/*
 * Holds one hero's atlas texture and the animations and single regions drawn from it;
 * HeroRenderer10 reads every field directly. All fields stay null until assigned from outside this
 * class.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class HeroTextures {
    /**
     * HeroRenderer10 begins its batch with this atlas and reloads it on pause.
     */
    public Texture atlas;
    public Animation walkAnim;
    public Animation runAnim;
    public Animation jumpAnim;
    public Animation attackAnim;
    /**
     * hoverBegin indexes this animation by phase minus 6.
     */
    public Animation climbAnim;
    public Animation swingAnim;
    public Animation blockAnim;
    public Animation stunAnim;
    public Animation hurtAnim;
    public Animation deathAnim;
    public Animation dashAnim;
    public Animation sitAnim;
    public Animation lieAnim;
    public Animation wakeAnim;
    public Animation sleepAnim;
    public Animation castAnim;
    public Animation chargeAnim;
    public Animation grabAnim;
    public TextureRegion shadow;
    public TextureRegion guardFrame;
    public TextureRegion crouchFrame;
    public TextureRegion knockdownFrame;
    public TextureRegion hitFrame;
    public TextureRegion fallFrame;
    public TextureRegion flinchFrame;
    public TextureRegion turnFrame;
    public TextureRegion rollFrame;
    public TextureRegion landFrame;
    public TextureRegion edgeFrame;
    public TextureRegion bodyFrame;
    public TextureRegion tailFrame;


}
