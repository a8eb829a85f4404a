package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;

// Reuses HeroAltActionRenderer, the one renderer whose intro (moveUp) does not draw swingAnim: MobSpriteSet has no pause() pose.
public class MobFighter extends HeroAltActionRenderer {
	public MobFighter(SpriteBatcher background, GameActor level, HeroActor input){
		super(background, level, input);
	}
}
