/*
 * Supplies the sprite-sheet frames for one character. The constructor loads one texture into the
 * inherited spriteSheet field, and each overridden getter cuts fixed pixel rectangles out of it. A
 * getter either returns one new TextureRegion or wraps several in an Animation that takes a float
 * as its first argument. Frames run row by row, mostly left to right, and a sequence that passes
 * the sheet's right edge carries on at x=0 of the next row. Several getters reuse another getter's
 * rectangles, four return null, and every call allocates new objects instead of caching them.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

public class HieiAnimations extends AnimationSet{
	/**
	 * The texture must be assigned here before any getter runs, because every TextureRegion below
	 * is cut from spriteSheet.
	 */
	public HieiAnimations(GameActivity game) {
		super(game);
		// 9728 = GL_NEAREST texture filtering
		spriteSheet = new Texture(game, "hiei.png",9728);
	}
	@Override
	public Animation getSlowAnimation(){
		// Four 64x64 frames along the top row at x = 0, 64, 128 and 192; pause() and getAuraFrame
		// draw from these same cells.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet,0,0,64,64),
				new TextureRegion(spriteSheet,64,0,64,64),
				new TextureRegion(spriteSheet,128,0,64,64),
				new TextureRegion(spriteSheet,192,0,64,64));
	}
	@Override
	public Animation getFrozenAnimation(){
		// Continues the top row where getSlowAnimation stops: eight 64x64 frames from x=256 to
		// x=704, stepping by 64.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet,256,0,64,64),
				new TextureRegion(spriteSheet,320,0,64,64),
				new TextureRegion(spriteSheet,384,0,64,64),
				new TextureRegion(spriteSheet,448,0,64,64),
				new TextureRegion(spriteSheet,512,0,64,64),
				new TextureRegion(spriteSheet,576,0,64,64),
				new TextureRegion(spriteSheet,640,0,64,64),
				new TextureRegion(spriteSheet,704,0,64,64));
	}
	@Override
	public TextureRegion getDefeatFrame(){
		// The last 64-pixel cell of the top row, spanning 960 to 1024, just after the two 96-wide
		// run frames at 768 and 864.
		return new TextureRegion(spriteSheet,960,0,64,64);
	}
	@Override
	public Animation getVictoryAnimation(){
		// Four frames on row y=416 at x=384 to 576, between the status cells (0 to 320) and
		// resume's frames at 640 and 704.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet,384,416,64,64),
				new TextureRegion(spriteSheet,448,416,64,64),
				new TextureRegion(spriteSheet,512,416,64,64),
				new TextureRegion(spriteSheet,576,416,64,64));
	}
	@Override
	public Animation getSwimAnimation(){
		// Starts at x=768 on row 416 and wraps to x=0 on row 480 after the 960 frame. It then
		// alternates the cells at x=64 and x=128, for 13 frames in total, the last eight switching
		// back and forth between those two cells.
		return new Animation(0.04f,new TextureRegion(spriteSheet,768,416,64,64),
				 new TextureRegion(spriteSheet,832,416,64,64),
				 new TextureRegion(spriteSheet,896,416,64,64),
				 new TextureRegion(spriteSheet,960,416,64,64),
				 new TextureRegion(spriteSheet,0,480,64,64),
				 new TextureRegion(spriteSheet,64,480,64,64),
				 new TextureRegion(spriteSheet,128,480,64,64),
				 new TextureRegion(spriteSheet,64,480,64,64),
				 new TextureRegion(spriteSheet,128,480,64,64),
				 new TextureRegion(spriteSheet,64,480,64,64),
				 new TextureRegion(spriteSheet,128,480,64,64),
				 new TextureRegion(spriteSheet,64,480,64,64),
				 new TextureRegion(spriteSheet,128,480,64,64));
	}
	@Override
	public TextureRegion getPushFrame() {
		// Returns null, as do getShadowFrame, clear and getSkillAnimation, so callers must test
		// for null before drawing.
		return null;
	}
	@Override
	public TextureRegion getShadowFrame() {
		return null;
	}
	@Override
	public TextureRegion getAuraFrame() {
		// Same rectangle as the first slow-animation frame, not a cell of its own.
		return new TextureRegion(spriteSheet,0,0,64,64);
	}
	@Override
	public TextureRegion getBurnFrame() {
		// Status cells share row 416 in 64-pixel steps: burn 0, freeze 64, poison 128, blind 192,
		// sleep 256, silence 320.
		return new TextureRegion(spriteSheet,0,416,64,64);
	}
	@Override
	public TextureRegion getFreezeFrame() {
		return new TextureRegion(spriteSheet,64,416,64,64);
	}
	@Override
	public TextureRegion getPoisonFrame() {
		return new TextureRegion(spriteSheet,128,416,64,64);
	}
	@Override
	public TextureRegion getCastFrame() {
		// Cast and shield both reuse the poison cell at (128,416), so these three states show the
		// same image.
		return getPoisonFrame();
	}
	@Override
	public TextureRegion getShieldFrame() {
		return getPoisonFrame();
	}
	@Override
	public TextureRegion getSleepFrame() {
		return new TextureRegion(spriteSheet,256,416,64,64);
	}
	@Override
	public TextureRegion getBlindFrame() {
		return new TextureRegion(spriteSheet,192,416,64,64);
	}
	@Override
	public TextureRegion getSilenceFrame() {
		return new TextureRegion(spriteSheet,320,416,64,64);
	}
	@Override
	public Animation resume() {
		// Two frames at x=640 and 704 on row 416, right after the victory frames.
		return new Animation(0.12f,
				new TextureRegion(spriteSheet,640,416,64,64),
				new TextureRegion(spriteSheet,704,416,64,64));
	}
	@Override
	public Animation pause() {
		// Returns a fresh copy of the four slow frames rather than a sequence of its own.
		return getSlowAnimation();
	}
	@Override
	public TextureRegion clear() {
		return null;
	}
	@Override
	public Texture getSpriteSheet() {
		return spriteSheet;
	}
	@Override
	public Animation getSkillAnimation() {
		return null;
	}
	@Override
	public Animation getKnockbackFrame() {
		// Frames 32 pixels wide at x=64, one above the other at y=672 and y=736; they lie inside
		// the 160-wide guard rectangles that start at x=0 on those rows.
		return new Animation(0.04f, new TextureRegion(spriteSheet,64,672,32,64),new TextureRegion(spriteSheet,64,736,32,64));
	}
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.04f, new TextureRegion(spriteSheet,768,0,96,64),
				 new TextureRegion(spriteSheet,864,0,96,64),
				 new TextureRegion(spriteSheet,0,64,96,64),
				 new TextureRegion(spriteSheet,96,64,96,64),
				 new TextureRegion(spriteSheet,192,64,96,64));
	}
	@Override
	public Animation getGuardFrame() {
		// Each frame spans x=0 to 160, covering the same pixels as the knockback cells (64 to 96)
		// and the block cells (96 to 160) on those rows.
		return new Animation(0.06f, new TextureRegion(spriteSheet,0,672,160,64),
				 new TextureRegion(spriteSheet,0,736,160,64));
	}
	@Override
	public Animation getBlockFrame() {
		return new Animation(0.04f, new TextureRegion(spriteSheet,96,672,64,64),
				 new TextureRegion(spriteSheet,96,736,64,64));
	}
	@Override
	public Animation getWalkAnimation() {
		// Seven 128x128 frames on y=544, the largest cells on the sheet, ending at x=896.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0,544,128,128),
				 new TextureRegion(spriteSheet,128,544,128,128),
				 new TextureRegion(spriteSheet,256,544,128,128),
				 new TextureRegion(spriteSheet,384,544,128,128),
				 new TextureRegion(spriteSheet,512,544,128,128),
				 new TextureRegion(spriteSheet,640,544,128,128),
				 new TextureRegion(spriteSheet,768,544,128,128));
	}
	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.04f, new TextureRegion(spriteSheet,192,480,64,64),
				 new TextureRegion(spriteSheet,256,480,64,64),
				 new TextureRegion(spriteSheet,320,480,64,64),
				 new TextureRegion(spriteSheet,384,480,64,64),
				 new TextureRegion(spriteSheet,448,480,64,64),
				 new TextureRegion(spriteSheet,512,480,64,64),
				 new TextureRegion(spriteSheet,576,480,64,64),
				 new TextureRegion(spriteSheet,640,480,64,64),
				 new TextureRegion(spriteSheet,704,480,64,64),
				 new TextureRegion(spriteSheet,768,480,64,64),
				 new TextureRegion(spriteSheet,832,480,64,64),
				 new TextureRegion(spriteSheet,896,480,64,64));
	}
	@Override
	public Animation getJumpAnimation(){
		// Continues row 64 after the run frames that wrapped onto it end at 288: x=288 to 864 in
		// 96-pixel steps.
		return new Animation(0.04f, new TextureRegion(spriteSheet,288,64,96,64),
				 new TextureRegion(spriteSheet,384,64,96,64),
				 new TextureRegion(spriteSheet,480,64,96,64),
				 new TextureRegion(spriteSheet,576,64,96,64),
				 new TextureRegion(spriteSheet,672,64,96,64),
				 new TextureRegion(spriteSheet,768,64,96,64),
				 new TextureRegion(spriteSheet,864,64,96,64));
	}
	@Override
	public Animation getFallAnimation(){
		// Seven 96x96 frames on y=128 from x=0 to 576; hurt picks up at x=672 on the same row.
		return new Animation(0.04f, new TextureRegion(spriteSheet,0,128,96,96),
				 new TextureRegion(spriteSheet,96,128,96,96),
				 new TextureRegion(spriteSheet,192,128,96,96),
				 new TextureRegion(spriteSheet,288,128,96,96),
				 new TextureRegion(spriteSheet,384,128,96,96),
				 new TextureRegion(spriteSheet,480,128,96,96),
				 new TextureRegion(spriteSheet,576,128,96,96));
	}
	@Override
	public Animation getHurtAnimation(){
		// Three frames fill row 128 from x=672, then seven more start at x=0 on row 224, which is
		// 128 + 96.
		return new Animation(0.04f, new TextureRegion(spriteSheet,672,128,96,96),
				 new TextureRegion(spriteSheet,768,128,96,96),
				 new TextureRegion(spriteSheet,864,128,96,96),
				 new TextureRegion(spriteSheet,0,224,96,96),
				 new TextureRegion(spriteSheet,96,224,96,96),
				 new TextureRegion(spriteSheet,192,224,96,96),
				 new TextureRegion(spriteSheet,288,224,96,96),
				 new TextureRegion(spriteSheet,384,224,96,96),
				 new TextureRegion(spriteSheet,480,224,96,96),
				 new TextureRegion(spriteSheet,576,224,96,96));
	}
	@Override
	public Animation reset(){
		// Same wrap pattern one row lower: three frames on row 224, then eight on row 320 ending
		// at x=672, which leaves x=768 for the crouch frames.
		return new Animation(0.04f, new TextureRegion(spriteSheet,672,224,96,96),
				 new TextureRegion(spriteSheet,768,224,96,96),
				 new TextureRegion(spriteSheet,864,224,96,96),
				 new TextureRegion(spriteSheet,0,320,96,96),
				 new TextureRegion(spriteSheet,96,320,96,96),
				 new TextureRegion(spriteSheet,192,320,96,96),
				 new TextureRegion(spriteSheet,288,320,96,96),
				 new TextureRegion(spriteSheet,384,320,96,96),
				 new TextureRegion(spriteSheet,480,320,96,96),
				 new TextureRegion(spriteSheet,576,320,96,96),
				 new TextureRegion(spriteSheet,672,320,96,96));
	}
	@Override
	public Animation getCrouchAnimation(){
		// 64x96 frames from x=768 on row 320. The first and last cells are each listed twice, so
		// four distinct images fill six slots.
		return new Animation(0.12f, new TextureRegion(spriteSheet,768,320,64,96),
				 new TextureRegion(spriteSheet,768,320,64,96),
				 new TextureRegion(spriteSheet,832,320,64,96),
				 new TextureRegion(spriteSheet,896,320,64,96),
				 new TextureRegion(spriteSheet,960,320,64,96),
				 new TextureRegion(spriteSheet,960,320,64,96));
	}
}
