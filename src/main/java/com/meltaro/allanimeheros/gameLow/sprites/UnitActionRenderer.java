/*
 * Turns input-listener callbacks into sprite draws for one hero, so most callbacks pick a frame
 * from the hero's current sprite set and draw it through the shared SpriteBatcher at the given
 * point. Widths are scaled by the hero's hitCount or pushStrength. The constructor binds the
 * batcher, level, hero and opposing actor, and clear() can swap the sprite set and atlas that
 * later draws use. reset() and resume() begin and end the batch with the current atlas, and
 * pause() disposes that atlas. hoverEnd() draws nothing: it advances per-action state, including
 * action 20's target body and its overlap test against the opposing actor.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import engine.InputListener;
import engine.math.OverlapTester;
import engine.graphics.SpriteBatcher;
import com.meltaro.allanimeheros.gameLow.GameActor;
import com.meltaro.allanimeheros.gameLow.GameAssets;
import com.meltaro.allanimeheros.gameLow.HeroActor;
import com.meltaro.allanimeheros.gameLow.PhasedSprite;

public class UnitActionRenderer extends InputListener {

   /**
    * The opposing actor is the level's end when the hero is its start, otherwise the start, so a
    * hero that is neither still gets the start. The hero is also left rolling and stunned, which
    * makes scrollLeft() draw the lie animation until stunned is cleared.
    */
   public UnitActionRenderer (SpriteBatcher batcher, GameActor level, HeroActor player)
   {
      background = batcher;
      this.level = level;
      this.player = player;
      sprite = player.idleAnim;
      texture = sprite.atlas;
      enemy = (player == level.getStart())
            ? level.getEnd()
            : level.getStart();
      player.rolling = true;
      player.stunned = true;
   }

   @Override
   public void pressDown (float x, float y)
   {
      region = sprite.castAnim.getFrame(player.speedX, player);
      // Width is pushStrength << 7, i.e. pushStrength * 128; for example pushStrength 1 gives 128
      // and 2 gives 256.
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void pressUp (float x, float y)
   {
      region = sprite.chargeAnim.getFrame(player.speedX, player);

      // Phase 11 adds one sleep frame (frame 0) and phases 12 and up add three copies of frame 1,
      // only while invulnerable. With hitCount 1 they sit 64, 96 and 128 to the right, each 192
      // wide.
      if (player.phase == 11) {
         if (player.invulnerable) {
            background.draw(x + (player.hitCount << 6), y, player.hitCount * 192, 192, sprite.sleepAnim.getFrame(0));
         }
      } else if (player.phase >= 12) {
         if (player.invulnerable) {
            background.draw(x + (player.hitCount << 6), y, player.hitCount * 192, 192, sprite.sleepAnim.getFrame(1));
            background.draw(x + player.hitCount * 96, y, player.hitCount * 192, 192, sprite.sleepAnim.getFrame(1));
            background.draw(x + (player.hitCount << 7), y, player.hitCount * 192, 192, sprite.sleepAnim.getFrame(1));
         }
      }

      // Drawn after the sleep frames, at the unshifted x.
      background.draw(x, y, player.hitCount * 192, 128, region);
   }

   @Override
   public void dragBegin (float x, float y)
   {
      region = GameAssets.teleportStand;
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void dragUpdate (float x, float y)
   {
      region = sprite.landFrame;
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void dragEnd (float x, float y)
   {
      region = GameAssets.teleportGround;
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void hoverBegin (float x, float y)
   {
      // Phase 0 always follows speed; after that, an active itemBag freezes on the frame for
      // lastPhase.
      if (player.phase == 0) {
         region = sprite.grabAnim.getFrame(player.speedX, player);
         background.draw(x, y, player.hitCount * 128, 128, region);
      } else if (player.itemBag.isActive()) {
         // frameCount is set from player.phase in hoverEnd() for action 20, so this frame stays on
         // the phase recorded by the last such call.
         region = sprite.grabAnim.getFrame(frameCount);
         background.draw(x, y, player.hitCount * 128, 128, region);
      } else {
         region = sprite.grabAnim.getFrame(player.speedX, player);
         background.draw(x, y, player.hitCount * 128, 128, region);
      }

      // The target body overlay needs phase above 0, a target body, and phaseIndex 1 or more.
      // Otherwise a 128x64 wake frame at the body, invulnerable a 256x192 sit frame shifted
      // hitCount * 64 right and 32 up.
      if (player.phase > 0) {
         if (player.targetBody != null) {
            if (player.targetBody.phaseIndex >= 1) {
               if (!player.invulnerable) {
                  background.draw(player.targetBody.position.x, player.targetBody.position.y, (player.hitCount) * 128, 64, sprite.wakeAnim.getKeyFrame(player.distanceTravelled));
               } else {
                  background.draw(player.targetBody.position.x + (player.hitCount * 64), player.targetBody.position.y + 32, player.hitCount * 256, 192, sprite.sitAnim.getKeyFrame(player.distanceTravelled));
               }
            }
         }
      }
   }

   @Override
   public void hoverEnd (float x, float y)
   {
      // Only action ids 6, 19 and 20 change state; any other id leaves everything untouched.
      // jumpHeight is set only on phase 0 in each branch.
      if (player.actionId == 6) {
         player.comboCount = 7;
         player.onTouchStart(4, 0.02f, 10);
         if (player.phase == 0) player.jumpHeight = 35;

      } else if (player.actionId == 19) {
         player.comboCount = 10;
         player.onTouchEnd(0.02f, 14);
         if (player.phase == 0) player.jumpHeight = 64;
         // During phases 5 to 10, a dragging or paused level jumps the phase to comboCount (10).
         // Otherwise position and bounds move together by 5 * hitCount, keeping the box aligned
         // with the sprite; hitCount -1 moves 5 left.
         if (player.phase >= 5)
            if (player.phase <= 10) {
               if (level.dragging || level.paused) {
                  player.phase = player.comboCount;
               } else {
                  player.position.x = player.position.x + 5 * player.hitCount;
                  player.bounds.lowerLeft.x = player.bounds.lowerLeft.x + 5 * player.hitCount;
               }
            }

      } else if (player.actionId == 20) {
         if (player.phase == 0) {
            player.offsetX = player.position.x + (84 * player.hitCount);
            player.offsetY = player.position.y;
            player.hitboxWidth = 128;
            player.hitboxHeight = 64;
            player.jumpHeight = 128;
            player.targetBody = new PhasedSprite(player.offsetX, player.offsetY, player.hitboxWidth, player.hitboxHeight);
            player.itemBag = new FrameTimer(player.targetBody.phaseIndex, 0, 1);
         }

         frameCount = player.phase;
         player.itemBag.setMode(player.targetBody.phaseIndex);

         // An active timer only moves the body toward hitCount * unitScale / 5, once phaseIndex is
         // 2 and the hero is not dodging. Otherwise phase 10 and 11 raise phaseIndex to at least 1
         // and 2, never lowering it.
         if (player.phase > 0) {
            if (player.itemBag.isActive()) {
               if (player.targetBody.phaseIndex == 2) {
                  if (!player.dodging) {
                     player.targetBody.setXTarget(player.hitCount * PhasedSprite.unitScale / 5.0f);
                  }
               }
            } else if (player.phase == 10) {
               if (player.targetBody.phaseIndex < 1) {
                  player.targetBody.phaseIndex = 1;
               }
            } else if (player.phase == 11) {
               if (player.targetBody.phaseIndex < 2) {
                  player.targetBody.phaseIndex = 2;
               }
            }
         }

         if (player.phase > 0) {
            if (player.targetBody != null) {
               player.targetBody.updatePosition(level.alpha);

               if (OverlapTester.overlaps(player.targetBody.bounds, enemy.bounds)) {
                  if (player.phase == 11) {
                     player.dodging = true;
                     player.targetBody.setXTarget(0);

                     if (!player.timer.isRunning())
                        player.timer.start();
                  }
               }
            }
         }
      }
   }

   @Override
   public void tap (float x, float y)
   {
      region = sprite.attackAnim.getFrame(player.speedX, player);
      // Each tap sets comboCount to 2 regardless of its previous value.
      player.comboCount = 2;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void doubleTap (float x, float y)
   {
      region = sprite.jumpAnim.getFrame(player.speedX, player);

      // jumpHeight changes only on phase 0, comboCount on every call.
      if (player.phase == 0) player.jumpHeight = 35;
      player.comboCount = 2;

      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void flingStart (float x, float y)
   {
      region = sprite.hurtAnim.getFrame(player.speedX, player);
      player.comboCount = 4;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void flingEnd (float x, float y)
   {
      region = sprite.deathAnim.getFrame(player.speedX, player);
      background.draw(x, y, player.hitCount << 7, 128, region);

      // The climb overlay appears only for phases 7 through 10: 64 * hitCount wide, shifted that
      // far forward and 6 up.
      if (player.phase >= 7)
         if (player.phase <= 10) {
            background.draw(x + (64 * player.hitCount), y + 6, 64 * player.hitCount, 64, sprite.climbAnim.getKeyFrame(player.distanceTravelled));
         }
   }

   @Override
   public void holdStart (float x, float y)
   {
      region = sprite.blockAnim.getFrame(player.speedX, player);

      if (player.phase == 0) player.jumpHeight = 64;
      player.comboCount = 3;

      // Phase 1 draws 192 wide shifted back 34 * hitCount. Phases 0 and 2 draw 128 wide at x, and
      // every other phase draws 256 wide shifted forward 64 * hitCount.
      if (player.phase != 0) {
         if (player.phase != 2) {
            if (player.phase == 1) {
               background.draw(x - (34 * player.hitCount), y, player.hitCount * 192, 128, region);
            } else {
               background.draw(x + (64 * player.hitCount), y, player.hitCount * 256, 128, region);
            }
         } else {
            background.draw(x, y, player.hitCount * 128, 128, region);
         }
      } else {
         background.draw(x, y, player.hitCount * 128, 128, region);
      }
   }

   @Override
   public void holdEnd (float x, float y)
   {
      // Phases above 3 fall back to 2; phases 0 to 3 are unchanged.
      if (player.phase > 1)
         if (player.phase > 3) {
            player.phase = 2;
         }

      // The frame is chosen by level.alpha rather than the hero's speedX.
      region = sprite.stunAnim.getFrame(level.alpha, player);
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void reset ()
   {
      // Begins with the atlas current at this call, which clear() may have replaced since
      // construction.
      background.beginBatch(texture);
   }

   @Override
   public void pause ()
   {
      // Disposes whichever atlas texture currently holds.
      texture.dispose();
   }

   @Override
   public void resume ()
   {
      // Ends the batch begun in reset().
      background.endBatch();
   }

   @Override
   public void moveUp (float x, float y)
   {
      region = sprite.swingAnim.getFrame(level.alpha, player);
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void moveDown (float x, float y)
   {
      region = sprite.dashAnim.getFrame(level.alpha, player);
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void moveLeft (float x, float y)
   {
      region = sprite.knockdownFrame;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void moveRight (float x, float y)
   {
      region = sprite.guardFrame;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void zoomIn (float x, float y)
   {
      region = sprite.hitFrame;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void zoomOut (float x, float y)
   {
      region = sprite.knockdownFrame;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void rotateLeft (float x, float y)
   {
      region = sprite.fallFrame;
      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void rotateRight (float x, float y)
   {
      region = sprite.turnFrame;
      // rotateRight, scrollUp and scrollDown scale by pushStrength, unlike the hitCount-scaled
      // moves above.
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void scrollUp (float x, float y)
   {
      region = sprite.flinchFrame;
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void scrollDown (float x, float y)
   {
      region = sprite.rollFrame;
      background.draw(x, y, player.pushStrength << 7, 128, region);
   }

   @Override
   public void scrollLeft (float x, float y)
   {
      // stunned is set true by the constructor, so lie frames show until other code clears it.
      if (player.stunned) {
         region = sprite.lieAnim.getKeyFrame(player.distanceTravelled);
      } else {
         region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
      }

      background.draw(x, y, player.hitCount << 7, 128, region);
   }

   @Override
   public void setBounds (float x, float y, float w, float h)
   {
      region = sprite.walkAnim.getKeyFrame(player.distanceTravelled);
      // Only the width is multiplied by hitCount; h is used as given.
      background.draw(x, y, w * player.hitCount, h, region);
   }

   @Override
   public void setPosition (float x, float y)
   {
      region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
      // A fixed width of -128, independent of hitCount, unlike setScale's 128.
      background.draw(x, y, -128, 128, region);
   }

   @Override
   public void setScale (float x, float y)
   {
      region = sprite.runAnim.getKeyFrame(player.distanceTravelled);
      background.draw(x, y, 128, 128, region);
   }

   @Override
   public void clear ()
   {
      // Swaps the player's active texture set; when tracking, also rebinds this renderer to it
      if (!player.tracking) {
         // Shifts the sets one slot: attack gets the old idle set and idle gets the run set, while
         // this renderer keeps drawing from its current sprite.
         player.attackAnim = player.idleAnim;
         player.idleAnim = player.runAnim;
      } else {
         // Tracking rebinds this renderer to the attack set and its atlas, so the next reset()
         // batches with the new atlas.
         sprite = player.attackAnim;
         texture = sprite.atlas;
         player.idleAnim = player.attackAnim;
      }
   }

   @Override
   public void setColor (float x, float y, float scale)
   {
      // Shadow is 96 * scale wide and 96 tall; setTint draws the same shadow at 32.
      background.draw(x, y, 96 * scale, 96, sprite.shadow);
   }

   @Override
   public void setTint (float x, float y, float scale)
   {
      background.draw(x, y, 32 * scale, 32, sprite.shadow);
   }
}
