/*
 * Draws the hero's animation frames through a shared SpriteBatcher in answer to input callbacks,
 * and in hoverEnd builds, advances and collision-tests a PhasedSprite placed ahead of the hero.
 * Most handlers pick a texture region from the hero's idle animation set, keep it in the region
 * field, and draw it at the given point at twice its size, with width scaled by hitCount or
 * pushStrength. Several handlers also write gameplay values such as comboCount, jumpHeight and
 * phase back onto the HeroActor. reset begins a batch on the atlas texture, resume ends it and
 * pause disposes that texture, so the draws meant for one batch fall between reset and resume.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.math.OverlapTester;
import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class HieiFighter extends InputListener {

    /**
     * Takes the frame set from the hero's idleAnim and the texture from that set's atlas, then
     * marks the hero as rolling and facing left.
     */
    public HieiFighter(SpriteBatcher background, GameActor level, HeroActor player) {

        this.background = background;
        this.level = level;
        this.player = player;
        this.sprite = player.idleAnim;
        this.texture = sprite.atlas;
        // the opponent is whichever of the level's two actors this hero is not
        this.enemy =  player == level.startPos ? level.endPos : level.startPos;
        this.player.rolling = true;
        this.player.facingRight = false;
    }


    @Override
    public void pressDown(float x, float y) {

        // The frame depends on the hero's speedX. Only the width is scaled by pushStrength; the
        // height is just doubled.
        region = sprite.castAnim.getFrame(player.speedX, player);
        background.draw(x, y, region.width * 2 * player.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void pressUp(float x, float y) {

        region = sprite.chargeAnim.getFrame(player.speedX, player);
        // Also primes comboCount to 6 and jumpHeight to 128 as a side effect of drawing.
        player.comboCount = 6;
        player.jumpHeight = 128.0f;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
        // From phase 6 upward an extra climb frame is drawn, indexed phase - 6, so phase 6 shows
        // frame 0 and phase 8 shows frame 2. With hitCount 1 it sits 128 units right of x and is
        // 256 wide.
        if(player.phase >= 6)
        	background.draw(x + player.hitCount * 128, y, 
        			player.hitCount * 256, 256, sprite.climbAnim.getFrame(player.phase - 6));
    }

    @Override
    public void dragBegin(float x, float y) {

        region = GameAssets.teleportStand;
        background.draw(x, y, region.width * 2 * player.pushStrength, 
        		region.height * 2, region);
    }

    @Override
    public void dragUpdate(float x, float y) {

        region = sprite.landFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength, 
                region.height * 2, region);
    }

    @Override
    public void dragEnd(float x, float y) {

        region = GameAssets.teleportGround;
        background.draw(x, y, region.width * 2 * player.pushStrength,
                region.height * 2, region);
    }

    @Override
    public void hoverBegin(float x, float y) {

        // The first and last branches draw the same speed-based frame. Only the middle branch,
        // taken when the item timer is active, uses frameCount, which hoverEnd copies from phase.
        if(player.phase == 0) {
            region = sprite.grabAnim.getFrame(player.speedX, player);
        	background.draw(x, y, region.width * player.hitCount * 2, 
        			region.height * 2, region);
        }
        else if(player.itemBag.isActive()) {
            region = sprite.grabAnim.getFrame(frameCount);
        	background.draw(x, y, region.width * player.hitCount * 2, 
                    region.height * 2, region);
        }
        else {
        	region = sprite.grabAnim.getFrame(player.speedX, player);
        	background.draw(x, y , region.width * player.hitCount * 2,
                    region.height * 2, region);
        }
        // The overlay is centred on the target body: with hitCount 1 it starts 80 units left of
        // the body and spans 320. It needs a body with a non-negative phaseIndex.
        if(player.phase > 0)
        	if(player.targetBody != null && player.targetBody.phaseIndex >= 0)
	        background.draw(player.targetBody.position.x - player.hitCount * 80, player.targetBody.position.y,
	        		player.hitCount * 320, 192, sprite.sleepAnim.getKeyFrame
	        				(player.distanceTravelled));
    }

    @Override
    public void hoverEnd(float x, float y) {

        // All of the target-body logic runs only for action 20.
        if(player.actionId == 20) {
	        if(player.phase == 0) {
	        	// At phase 0 a fresh body is built 100 units ahead of the hero (times hitCount)
	        	// with a 120 by 32 hitbox, together with a new timer seeded from the body's
	        	// phaseIndex.
	        	player.offsetX = player.position.x + (player.hitCount * 100);
	        	player.offsetY = player.position.y;
	        	player.hitboxWidth = 120.0f;
	        	player.hitboxHeight = 32.0f;
	        	player.jumpHeight = 20.0f;
	        	player.targetBody = new PhasedSprite(player.offsetX, player.offsetY,
	        			player.hitboxWidth, player.hitboxHeight);
	        	player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
	        }
	        // This is stored for the timer-active branch of hoverBegin.
	        frameCount = player.phase;
	        player.itemBag.setMode(player.targetBody.phaseIndex);
	        if(player.phase > 0) {
	        	if(player.itemBag.isActive()) {
	        		// While the timer is active and the body is in phase index 2, its x target is
	        		// set to hitCount * unitScale / 5. The dodging flag set below stops this from
	        		// overriding the zero target after a hit.
	        		if(player.targetBody.phaseIndex == 2) {
	        			if(!player.dodging)
	        			player.targetBody.setXTarget(
	        					player.hitCount * PhasedSprite.unitScale / 5.0f);
	        		}
	        	}
	        	else if(player.phase == 9) {
	    			// At phase 9 with the timer inactive, phaseIndex is raised to at least 2 and
	    			// never lowered.
	    			if(player.targetBody.phaseIndex < 2)
	    				player.targetBody.phaseIndex = 2;
	    		}
	        }
	        if(player.phase > 0 && player.targetBody != null) {
	            player.targetBody.updatePosition(level.alpha);
	            // The body is advanced by level.alpha before the overlap test, so collisions use
	            // the updated bounds. A hit at phase 9 sets dodging, zeroes the x target and
	            // starts the timer only if it is not already running.
	            if(OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
            	    if(player.phase == 9) {
	            		player.dodging = true;
            	        player.targetBody.setXTarget(0);
            	        if(!player.timer.isRunning())
            	        	player.timer.start();
	            	}
	            }
	    	}
        }
    }

    @Override
    public void tap(float x, float y) {

        region = sprite.attackAnim.getFrame(player.speedX, player);
        // Each gesture handler stamps its own comboCount: tap 1, doubleTap and flingStart 4,
        // holdStart 5, pressUp and flingEnd 6.
        player.comboCount = 1;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void doubleTap(float x, float y) {

        region = sprite.jumpAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void flingStart(float x, float y) {

        region = sprite.hurtAnim.getFrame(player.speedX, player);
        player.comboCount = 4;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void flingEnd(float x, float y) {

        region = sprite.deathAnim.getFrame(player.speedX, player);
        player.comboCount = 6;
        background.draw(x, y, region.width * 2 * player.hitCount,
                region.height * 2, region);
    }

    @Override
    public void holdStart(float x, float y) {

        region = sprite.blockAnim.getFrame(player.speedX, player);
        player.comboCount = 5;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void reset() {

        // Opens the batch that the later draw calls add to.
        background.beginBatch(texture);

    }

    @Override
    public void holdEnd(float x, float y) {

        // The first test adds nothing, so any phase above 4 drops back to 2. For example, phase 7
        // becomes 2, while phase 4 stays 4.
        if(player.phase > 1 && player.phase > 4)
            player.phase = 2;
        // This frame is keyed on level.alpha rather than speedX, as are the frames in moveUp and
        // moveDown.
        region = sprite.stunAnim.getFrame(level.alpha, player);
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void pause() {

        // Releases the atlas texture; later draws from this atlas would use a disposed texture.
        texture.dispose();
    }

    @Override
    public void resume () {

        // Closes the batch opened in reset.
        background.endBatch();
    }

    @Override
    public void moveUp(float x, float y) {

        region = sprite.swingAnim.getFrame(
                level.alpha, player);
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void moveDown(float x, float y) {

        region = sprite.dashAnim.getFrame(
                level.alpha, player);
        background.draw(x, y, region.width * 2 * player.hitCount,
                region.height * 2, region);
    }

    @Override
    public void moveLeft(float x, float y) {

        // moveLeft and rotateLeft both delegate here, so they draw the knockdown frame.
        zoomOut(x, y);
    }

    @Override
    public void moveRight(float x, float y) {

        region = sprite.guardFrame;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void zoomIn(float x, float y) {

        region = sprite.hitFrame;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void zoomOut(float x, float y) {

        region = sprite.knockdownFrame;
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void rotateLeft(float x, float y) {

        zoomOut(x, y);
    }

    @Override
    public void rotateRight(float x, float y) {

        region = sprite.turnFrame;
        // rotateRight and the scroll handlers up to scrollDown scale width by pushStrength instead
        // of hitCount.
        background.draw(x, y, region.width * 2 * player.pushStrength, 
                region.height * 2, region);
    }

    @Override
    public void scrollUp(float x, float y) {

        region = sprite.flinchFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength, 
                region.height * 2, region);
    }

    @Override
    public void scrollDown(float x, float y) {

        region = sprite.rollFrame;
        background.draw(x, y, region.width * 2 * player.pushStrength, 
                region.height * 2, region);
    }

    @Override
    public void scrollLeft(float x, float y) {

        // The walk frame is chosen by distance travelled, so the animation advances with movement
        // rather than elapsed time.
        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, region.width * 2 * player.hitCount, 
                region.height * 2, region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {

        region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
        // Uses the caller's width times hitCount and the caller's height as given, without
        // doubling.
        background.draw(x, y, width * player.hitCount, height, region);
    }

    @Override
    public void setPosition(float x, float y) {

        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        // The same run frame as setScale, but drawn with a negative width; otherwise the two calls
        // match.
        background.draw(x, y, -(region.width * 2), region.height * 2, region);
    }

    @Override
    public void setScale(float x, float y) {

        region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
        background.draw(x, y, region.width * 2, region.height * 2, region);
    }

    /**
     * Intentionally has no effect.
     */
    @Override
    public void clear() {

        
    }

    @Override
    public void setColor(float x, float y, float alpha) {

        // The shadow's width scales with alpha while its height stays 64, so alpha 0.5 gives a 32
        // by 64 shadow.
        background.draw(x, y, alpha * 64, 64, sprite.shadow);
    }

    @Override
    public void setTint(float x, float y, float alpha) {

        // Same as setColor at half the size: alpha 0.5 gives a 16 by 32 shadow.
        background.draw(x, y, alpha * 32, 32, sprite.shadow);
    }

}
