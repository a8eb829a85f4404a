package com.meltaro.allanimeheros.gameLow.sprites;

import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.HeroActor;

// Reuses FighterRenderer: it sizes frames from the region, and its phases and climb/sleep/wake effects fit HeroTileSet.
public class RinFighter extends FighterRenderer {
	public RinFighter(SpriteBatcher background, GameActor level, HeroActor input){
		super(background, level, input);
	}
}
