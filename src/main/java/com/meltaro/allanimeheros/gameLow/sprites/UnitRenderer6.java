/*
 * Each input callback draws one texture region of a hero through a shared sprite batcher at the
 * point it receives. The region is an animation frame picked by the hero's speedX,
 * distanceTravelled or the battle's alpha, or a fixed frame from the hero's sprite set. Most draws
 * lower y by 16 and scale the width by hitCount or pushStrength. Several callbacks also write
 * comboCount and jumpHeight on the hero before drawing. reset begins the batch on the sprite atlas
 * texture, resume ends it, and pause disposes that texture.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

/**
 * Renders one hero; the inherited background, player, sprite and texture fields are filled in the
 * constructor alongside the local references.
 */
public class UnitRenderer6 extends InputListener
{
    engine.graphics.SpriteBatcher batch;
    com.meltaro.allanimeheros.gameLow.GameActor battle;
    com.meltaro.allanimeheros.gameLow.HeroActor unit;
    com.meltaro.allanimeheros.gameLow.HeroActor partner;
    /**
     * Holds the region chosen by the most recent drawing callback; each callback overwrites it
     * before drawing.
     */
    engine.graphics.TextureRegion currentRegion;
	
	public UnitRenderer6(SpriteBatcher batch, GameActor world, HeroActor unit)
	{
		// The batcher is stored twice, as the inherited background and as the local batch used by
		// every draw call.
		background = this.batch = batch;
		battle = world;
		player = this.unit = unit;
		sprite = unit.idleAnim;
		// texture is the atlas that reset later hands to beginBatch and that pause disposes.
		texture = sprite.atlas;
		// the partner is whichever of the two heroes this unit is not
		partner = (unit == battle.startPos) ? battle.endPos : battle.startPos;
		// The hero is marked as blocking as soon as a renderer is built for it.
		unit.blocking = true;
	}
	
	@Override
	public void pressDown(float x, float y)
	{
		currentRegion = sprite.castAnim.getFrame(unit.speedX, unit);
		// Width is pushStrength times 106, so a pushStrength of 1 with y 200 draws a 106 by 106
		// region at y 184.
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
	}
	
	@Override
	public void pressUp(float x, float y)
	{
		currentRegion = sprite.chargeAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 11;
		unit.jumpHeight = 50;
		// phase picks the size and layout; for example phase 12 with hitCount 1 draws the frame at
		// x+18, 106 wide, then a 53-wide body frame at x+114, y-60.
		switch(unit.phase)
		{
			case 0:
			case 16:
				
				// y+32-16 nets a 16-pixel raise, and the 150 by 106 region is turned by 90 times
				// hitCount degrees.
				batch.drawRotatedSprite(x, y+32-16, unit.hitCount*150, 106, 90*unit.hitCount, currentRegion);
				
				break;
			case 9:
				
				batch.draw(x, y+32-16, unit.hitCount*106, 150, currentRegion);
				
				break;
			case 10:
				
				batch.draw(x, y+32-16, unit.hitCount*150, 150, currentRegion);
				
				break;
			case 11:
			case 14:
				
				batch.draw(x, y-16, unit.hitCount*212, 106, currentRegion);
				
				break;
			case 12:
				
				batch.draw(x+18*unit.hitCount, y-16, unit.hitCount*106, 106, currentRegion);
				batch.draw(x+114*unit.hitCount, y-16-44, unit.hitCount*53, 106, sprite.bodyFrame);
				
				break;
			case 13:
				
				batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
				batch.draw(x+106*unit.hitCount, y-52, unit.hitCount*(106), 106, sprite.edgeFrame);
				
				break;
				
				default:
					batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		}
	}
	
	@Override
	public void dragBegin(float x, float y)
	{
		currentRegion = GameAssets.teleportStand;
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
	}
	
	@Override
	public void dragUpdate(float x, float y)
	{
		currentRegion = sprite.landFrame;
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
	}
	
	@Override
	public void dragEnd(float x, float y)
	{
		currentRegion = GameAssets.teleportGround;
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
	}
	
	@Override
	public void hoverBegin(float x, float y)
	{
		currentRegion = sprite.grabAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 6;
		unit.jumpHeight = 50;
		// The same phase-to-layout scheme as pressUp, but with different phase groupings and the
		// grab animation.
		switch(unit.phase)
		{
			case 13:
				
				batch.drawRotatedSprite(x, y+32-16, unit.hitCount*150, 106, 90*unit.hitCount, currentRegion);
				
				break;
			case 2:
			case 3:
				
				batch.draw(x, y-16, unit.hitCount*212, 106, currentRegion);
				
				break;
			case 6:
				
				batch.draw(x, y+32-16, unit.hitCount*212, 150, currentRegion);
				
				break;
			case 7:
				
				batch.draw(x, y+32-16, unit.hitCount*318, 150, currentRegion);
				
				break;
			case 8:
			case 9:
			case 10:
				
				batch.draw(x, y-16, unit.hitCount*150, 106, currentRegion);
				
				break;
				
				default:
			
					batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		}
	}
	
	@Override
	public void hoverEnd(float x, float y)
	{
		// Runs only for actionId 20 in phase 4, and only while the battle is neither dragging nor
		// paused.
		if(unit.actionId == 20 && unit.phase == 4) {
			if(!battle.dragging && !battle.paused) {
				// move the touch point and the body together
				unit.position.x += 10*unit.hitCount;
				unit.bounds.lowerLeft.x += 10*unit.hitCount;
			}
		}
	}
	
	@Override
	public void tap(float x, float y)
	{
		currentRegion = sprite.attackAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 2;
		// Phases 2 through 5 inclusive get a double-width 212 region; every other phase uses 106.
		if(unit.phase > 1 && unit.phase <= 5) batch.draw(x, y-16, unit.hitCount*212, 106, currentRegion);
		else batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
	}
	
	@Override
	public void doubleTap(float x, float y)
	{
		currentRegion = sprite.jumpAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 3;
		// Unlike tap, the upper bound is exclusive, so only phases 2 to 4 draw rotated.
		if(unit.phase > 1 && unit.phase < 5) batch.drawRotatedSprite(x, y-16+32, unit.hitCount*150, 106, 90*unit.hitCount, currentRegion);
		else batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
	}
	
	@Override
	public void flingStart(float x, float y)
	{
		currentRegion = sprite.hurtAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 2;
		// Only phase 2 draws the rotated, raised 150-wide frame.
		if(unit.phase == 2) batch.drawRotatedSprite(x, y-16+32, unit.hitCount*150, 106, 90*unit.hitCount, currentRegion);
		else batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
	}
	
	@Override
	public void flingEnd(float x, float y)
	{
		currentRegion = sprite.deathAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 4;
		// Phase 3 rotates, phases 4 and 5 draw double width, and every other phase uses the plain
		// 106 size.
		if(unit.phase == 3) batch.drawRotatedSprite(x, y-16+32, unit.hitCount*150, 106, 90*unit.hitCount, currentRegion);
		else if(unit.phase > 3 && unit.phase < 6) batch.draw(x, y-16, unit.hitCount*212, 106, currentRegion);
		else batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
	}
	
	@Override
	public void holdStart(float x, float y)
	{
		currentRegion = sprite.stunAnim.getFrame(unit.speedX, unit);
		unit.comboCount = 4;
		// Phases 0 and 1 (and any negative phase) rotate; phases 3 to 5 draw 150 by 150 raised 16;
		// phase 2 falls through to the plain draw.
		if(unit.phase < 2) batch.drawRotatedSprite(x, y-16+32, unit.hitCount*150, 106, 90*unit.hitCount, currentRegion);
		else if(unit.phase > 2 && unit.phase < 6) batch.draw(x, y-16+32, unit.hitCount*150, 150, currentRegion);
		else batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
	}
	
	@Override
	public void reset()
	{
		// Starts a batch bound to the atlas texture that the drawing callbacks draw from.
		batch.beginBatch(texture);
	}
	
	@Override
	public void holdEnd(float x, float y)
	{
		// Chooses the frame by distance travelled through getKeyFrame, while moveUp picks from the
		// same animation by the battle's alpha.
		currentRegion = sprite.swingAnim.getKeyFrame(unit.distanceTravelled);
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
	}
	
	@Override
	public void pause()
	{
		// Disposes the atlas that reset binds, so a later reset works on a disposed texture.
		texture.dispose();
	}
	
	@Override
	public void resume()
	{
		// Closes the batch opened by reset.
		batch.endBatch();
	}
	
	@Override
	public void moveUp(float x, float y)
	{
		currentRegion = sprite.swingAnim.getFrame(battle.alpha, unit);
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void moveDown(float x, float y)
	{
		currentRegion = sprite.dashAnim.getFrame(battle.alpha, unit);
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void moveLeft(float x, float y)
	{
		currentRegion = sprite.knockdownFrame;
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void moveRight(float x, float y)
	{
		currentRegion = sprite.guardFrame;
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void zoomIn(float x, float y)
	{
		currentRegion = sprite.hitFrame;
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void zoomOut(float x, float y)
	{
		currentRegion = sprite.knockdownFrame;
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void rotateLeft(float x, float y)
	{
		currentRegion = sprite.fallFrame;
		batch.draw(x, y-16, unit.hitCount*106, 106, currentRegion);
		
	}
	
	@Override
	public void rotateRight(float x, float y)
	{
		currentRegion = sprite.turnFrame;
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
		
	}
	
	@Override
	public void scrollUp(float x, float y)
	{
		currentRegion = sprite.flinchFrame;
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
		
	}
	
	@Override
	public void scrollDown(float x, float y)
	{
		currentRegion = sprite.rollFrame;
		batch.draw(x, y-16, unit.pushStrength*106, 106, currentRegion);
		
	}
	
	@Override
	public void scrollLeft(float x, float y)
	{
		currentRegion = sprite.walkAnim.getKeyFrame(unit.distanceTravelled);
		// Height here is 110 rather than the 106 used elsewhere.
		batch.draw(x, y-16, unit.hitCount*106, 110, currentRegion);
		
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height)
	{
		currentRegion = sprite.walkAnim.getKeyFrame(unit.distanceTravelled);
		// Uses the caller's x, y and height directly with no 16-pixel drop; only the width is
		// multiplied by hitCount.
		batch.draw(x, y, width*unit.hitCount, height, currentRegion);
		
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		currentRegion = sprite.runAnim.getKeyFrame(unit.distanceTravelled);
		// The width is a fixed -106, independent of hitCount, while setScale uses +106.
		batch.draw(x, y-16, -106, 106, currentRegion);
		
	}
	
	@Override
	public void setScale(float x, float y)
	{
		currentRegion = sprite.runAnim.getKeyFrame(unit.distanceTravelled);
		batch.draw(x, y-16, 106, 106, currentRegion);
		
	}
	
	@Override
	public void clear()
	{}
	
	@Override
	public void setColor(float x, float y, float scale)
	{
		// Draws the shadow 64 high, one pixel below y, with width scale times 64, so a scale of
		// 0.5 gives 32.
		batch.draw(x, y-1, scale*64, 64, sprite.shadow);
		
	}
	
	@Override
	public void setTint(float x, float y, float scale)
	{
		// A half-size 32 by 32 shadow variant with no vertical offset.
		batch.draw(x, y, scale*32, 32, sprite.shadow);
		
	}
	
	
	
	
}
