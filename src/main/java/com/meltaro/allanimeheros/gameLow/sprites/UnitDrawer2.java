/*
 * Draws one hero's sprite frames through a shared SpriteBatcher, with each input-style callback
 * choosing a frame, storing it in lastTexture and drawing it at the given point. Frame widths are
 * multiplied by the hero's hitCount or pushStrength, and heights are fixed at 128 or 192. reset
 * begins the batch on the atlas texture and resume ends it, so draw callbacks belong between those
 * two calls, and pause disposes the texture. hoverEnd does no drawing. For action ids 19 and 20 it
 * creates and advances the hero's targetBody and, when that body overlaps the opponent, switches
 * the hero into dodging and starts its timer.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;
import com.meltaro.allanimeheros.gameLow.sprites.FrameTimer;
import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import engine.graphics.TextureRegion;

/**
 * Holds the batcher, the drawn hero, its opponent and the last frame drawn by any callback.
 */
public class UnitDrawer2 extends InputListener {
    engine.graphics.SpriteBatcher batch;
    com.meltaro.allanimeheros.gameLow.HeroActor unit;
    com.meltaro.allanimeheros.gameLow.HeroActor opponent;
    engine.graphics.TextureRegion lastTexture;
	public UnitDrawer2(SpriteBatcher spriteBatch, GameActor level, HeroActor hero){
		batch = spriteBatch;
		this.level = level;
		unit = hero;
		sprite = hero.idleAnim;
		texture = sprite.atlas;
		// The opponent is whichever of the level's start and end actors is not this hero.
		opponent = (hero == level.getStart())?level.getEnd():level.getStart();
		hero.rolling = true;
	}

	
	
	
	@Override
	public void pressDown(float x, float y) {
		// Press and drag callbacks scale width by pushStrength rather than hitCount.
		lastTexture = sprite.castAnim.getFrame(unit.speedX, unit);
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}
	@Override
	public void pressUp(float x, float y) {
		TextureRegion lastFrame = null;
		// Phase 0 and an inactive itemBag both take the frame from speedX. An active itemBag uses
		// frameCount, which hoverEnd sets to the current phase.
		if(unit.phase == 0){
			lastTexture = sprite.chargeAnim.getFrame(unit.speedX, unit);
			batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
		}else if(!unit.itemBag.isActive()){
			lastFrame = sprite.chargeAnim.getFrame(unit.speedX, unit);
			lastTexture = lastFrame;
			batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
			// Phase 6 adds climbAnim frame 0, offset hitCount*34 from x.
			if(unit.phase == 6){
				batch.drawSprite(x+unit.hitCount*34, y, unit.hitCount*64, 64, sprite.climbAnim.getFrame(0));
			}
		}else{
			lastFrame = sprite.chargeAnim.getFrame(frameCount);
			lastTexture = lastFrame;
			batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
		}
		if(unit.phase>0){
			if(unit.targetBody != null&&unit.targetBody.phaseIndex>=1){
				// The cast applies to the absolute distance before integer division, so a 100-unit
				// gap gives 100/24 = 4. The loop then draws 3 segments at target.x minus 24, 48
				// and 72 times hitCount.
				int maxFrames = (int) Math.abs(unit.targetBody.position.x-unit.position.x)/24;
				for(int i = 1; i < maxFrames; i++){
					batch.drawSprite(unit.targetBody.position.x-(24*i*unit.hitCount), unit.targetBody.position.y, unit.hitCount*64, 64, sprite.climbAnim.getFrame(2));
				}
				// Frame 1 is drawn beside the hero and frame 3 at the target's x, so both ends are
				// drawn after the segments.
				batch.drawSprite(x+unit.hitCount*34, y, unit.hitCount*64, 64, sprite.climbAnim.getFrame(1));
				batch.drawSprite(unit.targetBody.position.x, y, unit.hitCount*64, 64, sprite.climbAnim.getFrame(3));
			}
		}
	}
	@Override
	public void dragBegin(float x, float y) {
		lastTexture = GameAssets.teleportStand;
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}
	@Override
	public void dragUpdate(float x, float y) {
		lastTexture = sprite.landFrame;
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}
	@Override
	public void dragEnd(float x, float y) {
		lastTexture = GameAssets.teleportGround;
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}
	@Override
	public void hoverBegin(float x, float y) {
		TextureRegion lastFrame = null;
		if(unit.phase>0){
			if(unit.itemBag.isActive()){
				lastTexture = sprite.grabAnim.getFrame(frameCount);
				batch.drawSprite(x,  y, unit.hitCount*128, 128, lastTexture);
			}else{
				lastTexture = sprite.grabAnim.getFrame(unit.speedX, unit);
				batch.drawSprite(x,  y, unit.hitCount*128, 128, lastTexture);
				// Phases 3 through 8 map to sleepAnim frames 0 through 5, drawn 26*hitCount behind
				// and 14 below the hero.
				if(unit.phase>=3&&unit.phase<9){
					batch.drawSprite(x - (unit.hitCount*26), y-14, unit.hitCount*128, 128, sprite.sleepAnim.getFrame(unit.phase-3));
				}
			}
		}
		// Phase 0 draws the grab frame here, so every phase draws exactly one grab frame.
		if(unit.phase == 0){
			lastFrame = (TextureRegion) sprite.grabAnim.getFrame(unit.speedX, unit);
			lastTexture = lastFrame;
			batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
		}
		if(unit.phase>0&&unit.targetBody != null){
			switch(unit.targetBody.phaseIndex){
			case 1:
			case 2:
				// The edge frame is centred between the hero and the target, plus 15*hitCount. Its
				// width is the gap from the hero's far edge to the target. With x=100, width=64,
				// hitCount=1 and target x=300, the centre is (100+32+300)/2+15 = 231 and the width
				// is 164-300 = -136.
				batch.drawSprite(((x + unit.width/2*unit.hitCount + unit.targetBody.position.x)/2) + unit.hitCount*15, y, 
						((x + unit.width*unit.hitCount) - unit.targetBody.position.x), 128, sprite.edgeFrame);
				// The offset reduces to x + (width+20)*hitCount.
				batch.drawSprite(x + (unit.width + 10)*unit.hitCount + unit.hitCount*10, y, unit.hitCount*128, 128, 
						sprite.bodyFrame);
				batch.drawSprite(unit.targetBody.position.x, y, unit.hitCount*128, 128, sprite.tailFrame);
				break;
			case 3:
				// nothing is drawn once the wake animation has finished
				if(sprite.wakeAnim.done){
					break;
				}
				batch.drawSprite(((x + unit.width/2*unit.hitCount + unit.targetBody.position.x)/2) + unit.hitCount*15, y, 
						((x + unit.width*unit.hitCount) - unit.targetBody.position.x), 128, sprite.sitAnim.getFrame(sprite.wakeAnim.frameIndex));
				// The key frame is taken at level.alpha, while the sit frame above follows the
				// wake animation's frameIndex.
				TextureRegion frame = sprite.wakeAnim.getKeyFrame(level.alpha);
				batch.drawSprite(x + (unit.width + 10)*unit.hitCount + unit.hitCount*10, y, unit.hitCount*128, 128, 
						frame);
				break;
			case 0:
			default:
				break;
			}
		}
	}
	

	
	@Override
	public void hoverEnd(float x, float y) {
		// Only action ids 19 and 20 have handling, and any other id does nothing.
		switch(unit.actionId){
		case 19:
			// On phase 0 a new target body is placed 100*hitCount ahead of the hero with a 48x48
			// hitbox. A new FrameTimer is also built from that body's phase index.
			if(unit.phase == 0){
				unit.offsetX = unit.position.x+(unit.hitCount*100);
				unit.offsetY = unit.position.y;
				unit.hitboxWidth = 48;
				unit.hitboxHeight = 48;
				unit.jumpHeight = 20;
				unit.targetBody = new PhasedSprite(unit.offsetX, unit.offsetY, unit.hitboxWidth, unit.hitboxHeight);
				unit.itemBag = new FrameTimer(unit.targetBody.phaseIndex, 0, 1);
			}
			// frameCount mirrors the phase so the draw callbacks can pick itemBag-driven frames.
			frameCount = unit.phase;
			unit.itemBag.setMode(unit.targetBody.phaseIndex);
			if(unit.phase>0){
				if(unit.itemBag.isActive()){
					if(unit.targetBody.phaseIndex == 2&&!unit.dodging){
						// While the itemBag is active and the body is at phase index 2, the body's
						// x target is hitCount*unitScale/5. It stays there unless the hero is
						// already dodging.
						unit.targetBody.setXTarget(unit.hitCount*PhasedSprite.unitScale/5f);
					}
				}else{
					// When the itemBag is inactive, phase 6 raises a negative phase index to 0 and
					// phase 7 raises any index below 2 to 2.
					if(unit.phase == 6&&unit.targetBody.phaseIndex<0){
						unit.targetBody.phaseIndex = 0;
					}else
						if(unit.phase == 7&&unit.targetBody.phaseIndex<2){
							unit.targetBody.phaseIndex = 2;
						}
				}
			}
			// Each guard below returns early, so the overlap response runs only for a positive
			// phase, an existing body, an overlap with the opponent and phase 7.
			if(unit.phase<=0){
				return;
			}
			if(unit.targetBody == null){
				return;
			}
			// The body moves before the overlap test, so the test uses this frame's position.
			unit.targetBody.updatePosition(level.alpha);
			if(!OverlapTester.overlaps(unit.targetBody.bounds, opponent.bounds)){
				return;
			}
			if(unit.phase != 7){
				return;
			}
			unit.dodging = true;
			unit.targetBody.setXTarget(0);
			// The timer is started only if it is not already running, so repeated overlaps do not
			// restart it.
			if(unit.timer.isRunning()){
				return;
			}
			unit.timer.start();
			break;
		case 20:
			// Action 20 spawns a wider, flatter body, 84x32, at 140*hitCount ahead. It also
			// restarts wakeAnim so hoverBegin's phase-index-3 drawing begins from its first frame.
			if(unit.phase == 0){
				unit.offsetX = unit.position.x+(unit.hitCount*140);
				unit.offsetY = unit.position.y;
				unit.hitboxWidth = 84;
				unit.hitboxHeight = 32;
				unit.jumpHeight = 20;
				unit.targetBody = new PhasedSprite(unit.offsetX, unit.offsetY, unit.hitboxWidth, unit.hitboxHeight);
				unit.itemBag = new FrameTimer(unit.targetBody.phaseIndex, 0, 1);
				sprite.wakeAnim.restart();
			}
			frameCount = unit.phase;
			unit.itemBag.setMode(unit.targetBody.phaseIndex);
			if(unit.phase>0){
				if(unit.itemBag.isActive()){
					if(unit.targetBody.phaseIndex == 2&&!unit.dodging){
						unit.targetBody.setXTarget(unit.hitCount*PhasedSprite.unitScale/5f);
					}
				}else{
					// Action 20 has a single inactive-itemBag rule: at phase 9 it raises the phase
					// index to 2.
					if(unit.phase == 9&&unit.targetBody.phaseIndex<2){
						unit.targetBody.phaseIndex = 2;
					}
				}
			}
			if(unit.phase<=0){
				return;
			}
			if(unit.targetBody == null){
				return;
			}
			unit.targetBody.updatePosition(level.alpha);
			if(!OverlapTester.overlaps(unit.targetBody.bounds, opponent.bounds)){
				return;
			}
			// For action 20 the overlap response triggers at phase 9 instead of 7.
			if(unit.phase != 9){
				return;
			}
			unit.dodging = true;
			unit.targetBody.setXTarget(0);
			if(unit.timer.isRunning()){
				return;
			}
			unit.timer.start();
			break;
		}
	}
	
	
	@Override
	public void tap(float x, float y) {
		lastTexture = sprite.attackAnim.getFrame(unit.speedX, unit);
		batch.drawSprite(x, y+32, unit.hitCount*128, 192, lastTexture);
	}
	@Override
	public void doubleTap(float x, float y) {
		lastTexture = sprite.jumpAnim.getFrame(unit.speedX, unit);
		// Each gesture below records a combo count of 2, or 4 for flingStart, alongside its drawn
		// frame.
		unit.comboCount = 2;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}
	


	@Override
	public void flingStart(float x, float y) {
		lastTexture = sprite.hurtAnim.getFrame(unit.speedX, unit);
		if(unit.phase == 0){
			// jumpHeight becomes 35 only while the phase is 0.
			unit.jumpHeight = 35;
		}
		unit.comboCount = 4;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}
	@Override
	public void flingEnd(float x, float y) {
		lastTexture = sprite.deathAnim.getFrame(unit.speedX, unit);
		if(unit.phase == 0){
			unit.jumpHeight = 35;
		}
		unit.comboCount = 2;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}
	@Override
	public void holdStart(float x, float y) {
		lastTexture = sprite.blockAnim.getFrame(unit.speedX, unit);
		if(unit.phase == 0){
			unit.jumpHeight = 35;
		}
		unit.comboCount = 2;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}
	
	@Override
	public void reset() {
		// Opens the batch on the atlas texture taken from the idle animation in the constructor.
		batch.beginBatch(texture);
	}

	@Override
	public void clear() {
	}

	@Override
	public void holdEnd(float x, float y) {
		lastTexture = sprite.stunAnim.getKeyFrame(unit.distanceTravelled);
		batch.drawSprite(x, y+32, unit.hitCount*128, 192, lastTexture);
	}
	@Override
	public void pause() {
		// Disposes the atlas texture, so reset must not be called again until a new texture has
		// been assigned.
		texture.dispose();
	}

	@Override
	public void resume() {
		// Ends the batch that reset began.
		batch.endBatch();
		
	}

	@Override
	public void moveUp(float x, float y) {
		lastTexture = sprite.swingAnim.getFrame(level.alpha, unit);
		// This frame is 192 wide and 192 high, indexed by level.alpha.
		batch.drawSprite(x, y+32, unit.hitCount*192, 192, lastTexture);
	}

	@Override
	public void moveDown(float x, float y) {
		lastTexture = sprite.dashAnim.getFrame(level.alpha, unit);
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}

	@Override
	public void moveLeft(float x, float y) {
		lastTexture = sprite.knockdownFrame;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}

	@Override
	public void moveRight(float x, float y) {
		lastTexture = sprite.guardFrame;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}

	@Override
	public void setColor(float x, float y, float scale) {
		// Draws the shadow 64 high with its width scaled, and setTint uses the same pattern at 32.
		batch.drawSprite(x, y, 64*scale, 64, sprite.shadow);
	}

	@Override
	public void setTint(float x, float y, float scale) {
		batch.drawSprite(x, y, 32*scale, 32, sprite.shadow);
	}

	@Override
	public void setScale(float x, float y) {
		lastTexture = sprite.runAnim.getKeyFrame(unit.distanceTravelled);
		// Unlike the other callbacks, this draw ignores hitCount and always uses a 128 width.
		batch.drawSprite(x, y, 128, 128, lastTexture);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		lastTexture = sprite.walkAnim.getKeyFrame(unit.distanceTravelled);
		// The caller supplies the size, and only the width is multiplied by hitCount.
		batch.drawSprite(x, y+32, width*unit.hitCount, height, lastTexture);
	}

	@Override
	public void setPosition(float x, float y) {
		lastTexture = sprite.runAnim.getKeyFrame(unit.distanceTravelled);
		
		// Draws the run frame with a fixed width of -128, independent of hitCount.
		batch.drawSprite(x, y, -128, 128, lastTexture);
	}

	@Override
	public void zoomIn(float x, float y) {
		lastTexture = sprite.hitFrame;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}

	@Override
	public void zoomOut(float x, float y) {
		lastTexture = sprite.knockdownFrame;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}

	@Override
	public void rotateLeft(float x, float y) {
		lastTexture = sprite.fallFrame;
		batch.drawSprite(x, y, unit.hitCount*128, 128, lastTexture);
	}

	@Override
	public void rotateRight(float x, float y) {
		lastTexture = sprite.turnFrame;
		// rotateRight, scrollUp and scrollDown scale by pushStrength, while the other single-frame
		// callbacks scale by hitCount.
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}

	@Override
	public void scrollUp(float x, float y) {
		lastTexture = sprite.flinchFrame;
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}

	@Override
	public void scrollDown(float x, float y) {
		lastTexture = sprite.rollFrame;
		batch.drawSprite(x, y, unit.pushStrength*128, 128, lastTexture);
	}

	@Override
	public void scrollLeft(float x, float y) {
		// Reuses the walk frame from setBounds at 128 by 192, raised 32 units.
		lastTexture = sprite.walkAnim.getKeyFrame(unit.distanceTravelled);
		batch.drawSprite(x, y+32, unit.hitCount*128, 192, lastTexture);
	}
}
