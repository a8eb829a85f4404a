package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;

// Reuses CharacterDrawer: JostarSprites is laid out as BanSpriteSheet and, like it, has no effect animations.
public class JostarFighter extends CharacterDrawer {
	public JostarFighter(SpriteBatcher background, GameActor level, HeroActor input){
		super(background, level, input);
	}
}
