/*
 * Draws a hero's animation frames through a SpriteBatcher, one input callback per pose, at the
 * coordinates each callback receives. Frames come from the hero's idle animation set, and widths
 * scale with the hero's hitCount or pushStrength. reset opens a batch on that set's atlas and
 * resume ends it, so drawing callbacks belong between those two calls. pause reloads the atlas.
 * hoverEnd draws nothing; it changes the hero's jump, combo and position fields by actionId and
 * phase.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;

public class UnitRenderer4 extends InputListener
{

	/**
	 * Takes the atlas from player.idleAnim, so every frame drawn later must come from that same
	 * atlas. The hero starts with rolling and stunned set, which makes scrollLeft and setBounds
	 * show swing frame 0 until stunned is cleared elsewhere.
	 */
	public UnitRenderer4 (SpriteBatcher background, GameActor level,
						 HeroActor player)
	{
		this.background = background;
		this.level = level;
		this.player = player;
		this.sprite = player.idleAnim;
		this.texture = sprite.atlas;
		// The opponent is whichever side this actor is not
		this.enemy = player == level.startPos ? level.endPos : level.startPos;
		player.rolling = true;
		player.stunned = true;
		index = 100;
		count = 100;
	}

	@Override
	public void pressDown (float x, float y)
	{
		this.region = sprite.castAnim.getFrame(player.speedX,player);
		// Every draw lowers y by 12. Height is fixed at 100 and width is pushStrength times 100,
		// so a pushStrength of 0.5 gives a width of 50.
		background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void pressUp (float x, float y)
	{
		this.region = sprite.chargeAnim.getFrame(player.speedX, player);
		background.drawSprite(x,y-12,player.hitCount * 150,100,region);
		// Phases 1 and 2 overlay a climb frame and a sleep frame ahead of the main frame, offset
		// by hitCount. phase minus 1 maps phase 1 to frame 0 and phase 2 to frame 1.
		if(player.phase >= 1 && player.phase <= 2){
			background.drawSprite(x+player.hitCount*70,
					y-12+10,player.hitCount*50,100,sprite.climbAnim.getFrame(player.phase-1));
			background.drawSprite(x+player.hitCount*100,
					y-12+10,player.hitCount*50,100,sprite.sleepAnim.getFrame(player.phase-1));

		}
		// Phases 3 and 4 draw the pair twice, once 5 units above and once 5 units below the base
		// line. With hitCount 1 and x 0, the climb frames land at x 70 and the sleep frames at x
		// 90 and x 100.
		if(player.phase >= 3 && player.phase <= 4){
			background.drawSprite(x+player.hitCount*70,
					y-12+5,player.hitCount*50,100,sprite.climbAnim.getFrame(player.phase-3));
			background.drawSprite(x+player.hitCount*90,
					y-12+5,player.hitCount*50,100,sprite.sleepAnim.getFrame(player.phase-3));

			background.drawSprite(x+player.hitCount*70,
					y-12-5,player.hitCount*50,100,sprite.climbAnim.getFrame(player.phase-3));
			background.drawSprite(x+player.hitCount*100,
					y-12-5,player.hitCount*50,100,sprite.sleepAnim.getFrame(player.phase-3));

		}

	}
	@Override
	public void dragBegin (float x, float y)
	{
		this.region = GameAssets.teleportStand;
		background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void dragUpdate (float x, float y)
	{
		this.region = sprite.landFrame;
		this.background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void dragEnd (float x, float y)
	{
		this.region = GameAssets.teleportGround;
		this.background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void hoverBegin (float x, float y)
	{
		this.region = sprite.grabAnim.getFrame(player.speedX, player);
		background.drawSprite(x, y - 12, player.hitCount * 200, 100, region);
		// Phases 8–9 and 10–11 use the same wake and sit frame indices, 0 and 1. The later pair
		// sits further ahead and spreads wider vertically.
		if (player.phase >= 8 && player.phase <= 9) {
			background.drawSprite(x + player.hitCount * 220,
					y - 12 + 30, player.hitCount * 150, 100, sprite.wakeAnim.getFrame(player.phase - 8));
			background.drawSprite(x + player.hitCount * 180,
					y - 12 - 10, player.hitCount * 150, 100, sprite.sitAnim.getFrame(player.phase - 8));
		}
		if (player.phase >= 10 && player.phase <= 11)
		{
			background.drawSprite(x + player.hitCount * 240,
					y - 12 + 20, player.hitCount * 150, 100, sprite.wakeAnim.getFrame(player.phase - 10));
			background.drawSprite(x + player.hitCount * 200,
					y - 12 - 20, player.hitCount * 150, 100, sprite.sitAnim.getFrame(player.phase - 10));
		}
	}
	@Override
	public void hoverEnd (float x, float y)
	{
		// An actionId without a case leaves the hero untouched. Phase 0 of each handled action
		// sets its jumpHeight and comboCount.
		switch (player.actionId)
		{
			case 3:
				if (player.phase == 0)
				{
					player.jumpHeight = 50;
					player.comboCount = 2;
				}
				break;
			case 4:
				if (player.phase == 0)
				{
					player.jumpHeight = 70;
					player.comboCount = 4;
				}
				// Movement applies only in phases 1 and 2. The early return while the level is
				// dragging or in debug skips the nudge; since nothing follows the switch, it acts
				// like break.
				if (player.phase < 1 || player.phase > 2)
					break;
				if(level.dragging || level.debug)
					return;
				// Nudge the actor forward during the active phases
				player.position.x += player.hitCount *5;
				// Shifting bounds.lowerLeft by the same amount keeps the collision box aligned
				// with the position. With hitCount 1, each call moves both by 5; with -1, both
				// move back by 5.
				player.bounds.lowerLeft.x += player.hitCount *5;
				break;
			case 6:
				if (player.phase == 0)
				{
					player.jumpHeight = 25;
					player.comboCount = 8;
				}
				// Action 6 moves 7 units per call, scaled by hitCount, but only in phases 4
				// through 6.
				if (player.phase < 4 || player.phase > 6)
					break;
				if(level.dragging || level.debug)
					return;
				player.position.x += player.hitCount *7;
				player.bounds.lowerLeft.x += player.hitCount *7;
				break;
			case 7:
				if (player.phase == 0)
				{
					player.jumpHeight = 60;
					player.comboCount = 2;
				}
				// Actions 7, 19 and 20 call the hero's touch handlers on every call, whatever the
				// phase; only the jump and combo values wait for phase 0.
				player.onTouchStart(5,0.06f,7);
				break;
			case 19:
				if (player.phase == 0)
				{
					player.jumpHeight = 120;
					player.comboCount = 1;
				}
				player.onTouchEnd(0.1f, 5);
				break;
			case 20:
				if (player.phase == 0)
				{
					player.jumpHeight = 240;
					player.comboCount = 8;
				}
				player.onTouchEnd(0.05f, 12);
				break;

		}
	
	}
	@Override
	public void flingStart (float x, float y)
	{
		this.region = sprite.hurtAnim.getFrame(player.speedX, player);
		background.drawSprite(x, y - 12, player.hitCount * 100, 100, region);
		// There is no upper phase bound here, so the climb frame index is simply phase minus 2;
		// phase 2 shows frame 0.
		if (player.phase >= 2)
			background.drawSprite(x + player.hitCount * 25,
					y - 12, player.hitCount * 50, 100, sprite.climbAnim.getFrame(player.phase - 2));
	}
	@Override
	public void doubleTap (float x, float y)
	{
		this.region = sprite.jumpAnim.getFrame(player.speedX, player);
		// The main jump frame starts hitCount times 30 behind x. Its width is 150 per unit of
		// hitCount.
		background.drawSprite(x - player.hitCount * 30, y - 12, player.hitCount * 150, 100, region);
		if (player.phase >= 4)
			background.drawSprite(x + player.hitCount * 35,
					y - 12, player.hitCount * 50, 100, sprite.climbAnim.getFrame(player.phase - 4));
	}
	@Override
	public void flingEnd (float x, float y)
	{
		this.region = sprite.deathAnim.getFrame(player.speedX, player);
		background.drawSprite(x - player.hitCount * 50, y - 12, player.hitCount * 150, 100, region);
		// The overlay appears from phase 5 onward, using climb frame phase minus 5.
		if (player.phase >= 5)
			background.drawSprite(x + player.hitCount * 25,
					y - 12, player.hitCount * 50, 100, sprite.climbAnim.getFrame(player.phase - 5));
	}
	@Override
	public void holdStart (float x, float y)
	{
		this.region = sprite.blockAnim.getFrame(player.speedX, player);
		// The block frame is the widest drawn here, 250 per unit of hitCount, and starts 80 units
		// behind x.
		background.drawSprite(x - player.hitCount * 80, y - 12, player.hitCount * 250, 100, region);
	}
	@Override
	public void holdEnd (float x, float y)
	{
		this.region = sprite.stunAnim.getFrame(player.speedX, player);
		background.drawSprite(x + player.hitCount * 40, y - 12, player.hitCount * 200, 100, region);
	}
	@Override
	public void reset ()
	{
		// reset begins the batch that the other callbacks draw into.
		background.beginBatch(texture);
	}
	
	@Override
	public void tap (float x, float y)
	{
		this.region = sprite.attackAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
		
		
	}
	@Override
	public void pause ()
	{
		// The atlas reloaded here is the one the batch was begun with.
		texture.reload();
	}
	@Override
	public void resume ()
	{
		// Ends the batch opened in reset.
		background.endBatch();
	}

	@Override
	public void setTint (float e, float f, float strength)
	{
		// The arguments are used as position and width scale for the shadow. For example, a
		// strength of 2 gives a 50 by 25 shadow.
		background.drawSprite(e,f,strength * 25,25,sprite.shadow);
	}
	@Override
	public void setColor (float r, float g, float b)
	{
		// r and g place the shadow; b scales its width to b times 50, with height 50.
		background.drawSprite(r,g,b*50,50,sprite.shadow);
	}
	@Override
	public void moveUp (float x, float y)
	{
		// The swing frame is chosen from level.alpha and not from the hero's speedX.
		this.region = sprite.swingAnim.getFrame(level.alpha, player);
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
	}
	@Override
	public void moveDown (float x, float y)
	{
		this.region = sprite.dashAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
	}
	@Override
	public void moveLeft (float x, float y)
	{
		this.region = sprite.knockdownFrame;
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
	}
	@Override
	public void moveRight (float x, float y)
	{
		this.region = sprite.guardFrame;
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
	}
	@Override
	public void zoomIn (float x, float y)
	{
		this.region = sprite.hitFrame;
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
	}
	@Override
	public void zoomOut (float x, float y)
	{
		this.region = sprite.knockdownFrame;
		background.drawSprite(x,y-12,player.hitCount * 100,100,region);
	}
	@Override
	public void rotateLeft (float x, float y)
	{
		this.region = sprite.fallFrame;
		background.drawSprite(x, y-12,player.hitCount * 100 ,100,region);
	}
	@Override
	public void rotateRight (float x, float y)
	{
		this.region = sprite.turnFrame;
		background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void scrollUp (float x, float y)
	{
		this.region = sprite.flinchFrame;
		background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void scrollDown (float x, float y)
	{
		this.region = sprite.rollFrame;
		background.drawSprite(x,y-12,player.pushStrength * 100,100,region);
	}
	@Override
	public void scrollLeft (float x, float y)
	{
		// The hero is stunned from construction on, so this shows the first swing frame until
		// stunned is cleared.
		if(player.stunned)
		{
			this.region = sprite.swingAnim.getFrame(0);
		}
		else
		  this.region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		background.drawSprite(x, y - 12, player.hitCount * 100, 100, region);
	}

	
	@Override
	public void setBounds (float e, float f, float x, float y)
	{
		if(player.stunned)
		{
			this.region = sprite.swingAnim.getFrame(0);
		}
		else
			this.region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
		// Width is x times hitCount and height is y as given, instead of the fixed 100 used
		// elsewhere.
		background.drawSprite(e, f - 12, (x * player.hitCount), y, region);
	}
	@Override
	public void setPosition (float x, float y)
	{
		this.region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// Width is fixed at -100, whatever the values of hitCount or pushStrength.
		background.drawSprite(x, y - 12,-100, 100, region);
	}
	@Override
	public void setScale (float scaleX, float scaleY)
	{
		this.region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
		// The scale arguments are used as the draw position, with a fixed size of 100 by 100.
		background.drawSprite(scaleX, scaleY - 12, 100, 100, region);
	}
	@Override
	public void clear ()
	{
		
	}
	
}
