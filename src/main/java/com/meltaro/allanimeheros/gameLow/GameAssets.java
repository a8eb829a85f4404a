/*
 * Builds the game's shared graphics, animations, fonts, sounds and music once and keeps them in
 * public static fields, and brings the character database up to the current character version.
 * loadAssets runs the steps in order: it registers characters, creates the text atlas on
 * game.layerHandler (most regions below are cut from it), slices the intro background, loads
 * sounds, music and fonts, and, if vfx are enabled, builds the multi-file vfx atlas. reloadAssets
 * reloads the same texture and font objects in place and rebuilds the vfx atlas, and releaseVfx
 * disposes that atlas. Every field stays null until loadAssets has run.
 */
package com.meltaro.allanimeheros.gameLow;

import static javax.microedition.khronos.opengles.GL10.GL_LINEAR;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.FrameSelector;
import engine.MultiTextureAtlas;
import engine.Playable;
import engine.TextureAtlasLoader;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;
import engine.graphics.TextRenderer;

public class GameAssets {

	/**
	 * Sheet of 480 by 320 cells laid four across (x 0, 480, 960, 1440) and in rows starting at y
	 * 0, 320, 640, 960 and 1280. The four band animations below each cut a different horizontal
	 * strip out of the same cells.
	 */
	public static Texture introBackground;
	/**
	 * Top 68.5-pixel strip of each intro cell, played forward, held, then played in reverse.
	 */
	public static Animation introBandsLarge;
	/**
	 * Top 55-pixel strip of each intro cell, with the same frame order as introBandsLarge.
	 */
	public static Animation introBandsMedium;
	/**
	 * Whole 480 by 320 intro cells, with the same frame order as the strip animations.
	 */
	public static Animation introBandsFull;

	/**
	 * Bottom 59.5-pixel strip of each intro cell: 260.5 + 59.5 = 320, so each frame ends on the
	 * lower edge of its cell.
	 */
	public static Animation introBandsSmall;

	/**
	 * Four atlas frames at 0.1 seconds each.
	 */
	public static Animation introStars;

	/**
	 * Battle effect animations cut from the text atlas in loadAssets.
	 */
	public static Animation chargingEffect;
	public static Animation groundHitEffect;
	public static Animation dustEffect;

	/**
	 * Three five-frame guard animations, each cut from a 240-pixel-wide strip that starts at its
	 * own atlas entry.
	 */
	public static Animation guardEffect1;
	public static Animation guardEffect2;
	public static Animation guardEffect3;

	/**
	 * Single atlas regions taken directly by name, with no resizing.
	 */
	public static TextureRegion teleportStand;
	public static TextureRegion teleportGround;

	public static Animation transformEffect;
	public static Animation lightningEffect;
	/**
	 * Small 13 by 8 slice cut from inside the lifebar atlas entry, not the whole entry.
	 */
	public static TextureRegion lifeBarRegion;
	public static Animation tapEffect;

	/**
	 * Built only by loadVfxAtlas, so it stays null while vfx are disabled.
	 */
	public static Animation dragonAtlasEffect;

	/**
	 * All eight renderers load the same TTF file, and the number in each name is the pixel size
	 * passed to load. reloadAssets repeats those exact sizes.
	 */
	public static TextRenderer font20;
	public static TextRenderer font28;
	public static TextRenderer font16;
	public static TextRenderer font30;
	public static TextRenderer font36;
	public static TextRenderer font26;
	public static TextRenderer font90;
	public static TextRenderer font40;

	public static TextureRegion matchTitle;

	/**
	 * Menu track, started by loadAssets through startMusic as soon as it is loaded.
	 */
	public static Playable music;
	/**
	 * Package-visible interface sounds, loaded in loadAssets alongside the battle sounds.
	 */
	static FrameSelector clickSound;
	static FrameSelector backClickSound;
	static FrameSelector menuOpenSound;
	static FrameSelector menuCloseSound;
	static FrameSelector stampSound;
	/**
	 * Battle sounds indexed in the order of the file list that follows: 0 is chargeintro, 11 is
	 * teleport. Code that plays them by index depends on this order.
	 */
	public static FrameSelector[] sounds = new FrameSelector[12]; // 12

	/*
	 * chargeintro.ogg
	 * chargeloop.ogg
	 * chaticpoint.ogg
	 * groundhit.ogg
	 * guardhit.ogg
	 * guardbreak.ogg
	 * punchhit.ogg
	 * punchmiss.ogg
	 * swordhit.ogg
	 * swordmiss.ogg
	 * superintro.ogg
	 * teleport.ogg
	 */

	public static Playable[] battleMusic = new Playable[4];

	/**
	 * Twelve stage buttons and their pressed versions. By name, index i lines up with stage id 100
	 * + i inserted in registerCharacters, for example 0 with Dragon Den (100) and 11 with Chunin
	 * (111).
	 */
	public static TextureRegion[] buttonRegions = new TextureRegion[12];
	public static TextureRegion[] buttonPressedRegions = new TextureRegion[12];

	/**
	 * Inserts only the characters and stages added since the stored version, then saves the new
	 * version so the inserts are not repeated on the next start. The switch enters at the stored
	 * version and falls through to the end. For example, stored version 3 runs cases 3, 4 and 5
	 * and adds ids 60, 61, 109 to 111 and 62 to 70.
	 */
	private static void registerCharacters(GameActivity game) {
		// The database is created lazily here because registerCharacters is the first step of
		// loadAssets and needs it before anything else.
		if (game.characterDatabase == null) {
			game.characterDatabase = new CharacterStatusDb(game);
		}

		// When the stored version is not below characterCount, nothing is inserted and the version
		// is not written again. A stored version above 5 still passes this test if characterCount
		// is larger, but then no case matches and only the version is saved.
		if (GameSettings.characterCount > GameSettings.userAvailableCharacterVersion) {
			// Each case falls through so that every later batch is added as well.
			switch (GameSettings.userAvailableCharacterVersion) {
			// Version 0 is a fresh install: characters 1 to 50 and stages 100 to 107. For ids 1 to
			// 70, the fourth argument equals the number of space-separated entries in the string:
			// Naruto has 5 and "1 0 0 0 0". Naruto, Ichigo and Natsu are the only characters here
			// whose third argument and first entry are 1.
			case 0:
				game.characterDatabase.insertCharacter(1, "Naruto", 1, 5,
						"1 0 0 0 0");
				game.characterDatabase.insertCharacter(2, "Sasuke", 0, 2,
						"0 0");
				game.characterDatabase.insertCharacter(3, "Kakashi", 0, 1, "0");
				game.characterDatabase.insertCharacter(4, "Minato", 0, 1, "0");
				game.characterDatabase.insertCharacter(5, "Itachi", 0, 1, "0");
				game.characterDatabase.insertCharacter(6, "Obito", 0, 1, "0");
				game.characterDatabase.insertCharacter(7, "Madara", 0, 1, "0");
				game.characterDatabase.insertCharacter(8, "Ichigo", 1, 4,
						"1 0 0 0");
				game.characterDatabase.insertCharacter(9, "Rukia", 0, 1, "0");
				game.characterDatabase.insertCharacter(10, "Renji", 0, 1, "0");
				game.characterDatabase
						.insertCharacter(11, "Toshiro", 0, 1, "0");
				game.characterDatabase.insertCharacter(12, "Byakuya", 0, 1, "0");
				game.characterDatabase
						.insertCharacter(13, "Kempachi", 0, 1, "0");
				game.characterDatabase.insertCharacter(14, "Aizen", 0, 1, "0");
				game.characterDatabase.insertCharacter(15, "Natsu", 1, 1, "1");
				game.characterDatabase.insertCharacter(16, "Gray", 0, 1, "0");
				game.characterDatabase.insertCharacter(17, "Erza", 0, 1, "0");
				game.characterDatabase.insertCharacter(18, "Lucy", 0, 1, "0");
				game.characterDatabase.insertCharacter(19, "Juvia", 0, 1, "0");
				game.characterDatabase.insertCharacter(20, "Gajeel", 0, 1, "0");
				game.characterDatabase.insertCharacter(21, "Laxus", 0, 1, "0");
				game.characterDatabase.insertCharacter(22, "Gon", 0, 1, "0");
				game.characterDatabase.insertCharacter(23, "Killua", 0, 1, "0");
				game.characterDatabase
						.insertCharacter(24, "Kurapika", 0, 1, "0");
				game.characterDatabase.insertCharacter(25, "Hisoka", 0, 1, "0");
				game.characterDatabase.insertCharacter(26, "Feitan", 0, 1, "0");
				game.characterDatabase.insertCharacter(27, "Netero", 0, 1, "0");
				game.characterDatabase.insertCharacter(28, "Meruem", 0, 1, "0");
				game.characterDatabase.insertCharacter(29, "Midoriya", 0, 1,
						"0");
				game.characterDatabase.insertCharacter(30, "Katsuki", 0, 1, "0");
				game.characterDatabase
						.insertCharacter(31, "Todoroki", 0, 1, "0");
				game.characterDatabase.insertCharacter(32, "Toriko", 0, 1, "0");
				game.characterDatabase.insertCharacter(33, "Inuyasha", 0, 1,
						"0");

				game.characterDatabase.insertCharacter(34, "Seiya", 0, 2, "0 0");
				game.characterDatabase.insertCharacter(35, "Kirito", 0, 2, "0 0");
				game.characterDatabase.insertCharacter(36, "Asuna", 0, 1, "0");
				game.characterDatabase.insertCharacter(37, "Edward", 0, 1, "0");
				game.characterDatabase.insertCharacter(38, "Alphonse", 0, 1, "0");
				game.characterDatabase.insertCharacter(39, "Roy", 0, 1, "0");
				game.characterDatabase.insertCharacter(40, "Saitama", 0, 1, "0");
				game.characterDatabase.insertCharacter(41, "Genos", 0, 1, "0");
				game.characterDatabase.insertCharacter(42, "Speedosonic", 0, 1, "0");
				game.characterDatabase.insertCharacter(43, "Tsuna", 0, 1, "0");
				game.characterDatabase.insertCharacter(44, "Gokudera", 0, 1, "0");
				game.characterDatabase.insertCharacter(45, "Yamamoto", 0, 1, "0");
				game.characterDatabase.insertCharacter(46, "Kaneki", 0, 1, "0");
				game.characterDatabase.insertCharacter(47, "Ryuuzaki", 0, 1, "0");
				game.characterDatabase.insertCharacter(48, "Oga", 0, 1, "0");
				game.characterDatabase.insertCharacter(49, "Jotaro", 0, 1, "0");
				game.characterDatabase.insertCharacter(50, "Dio", 0, 1, "0");

				// Stages share the same table as characters, with ids from 100 up and a fourth
				// argument of 0 but still a "0" string.
				game.characterDatabase.insertCharacter(100,
						"Dragon Den", 1, 0, "0");
				game.characterDatabase
						.insertCharacter(101, "Abandoned Place", 0, 0, "0");
				game.characterDatabase.insertCharacter(102, "WATERFALL", 0, 0,
						"0");
				game.characterDatabase.insertCharacter(103, "Abandoned Port",
						0, 0, "0");
				game.characterDatabase.insertCharacter(104, "Night Camp", 0, 0,
						"0");
				game.characterDatabase.insertCharacter(105, "War Zone", 0, 0,
						"0");
				game.characterDatabase.insertCharacter(106, "Forrest", 0, 0, "0");
				game.characterDatabase.insertCharacter(107, "Cliff Waterfall", 0,
						0, "0");

			// Adds 51 to 55 and stage 108, then grows character 8's entry by one state.
			case 1:
				game.characterDatabase.insertCharacter(51, "Meliodas", 0, 1, "0");
				game.characterDatabase.insertCharacter(52, "King", 0, 1, "0");
				game.characterDatabase.insertCharacter(53, "Mob", 0, 1, "0");
				game.characterDatabase.insertCharacter(54, "Saber", 0, 1, "0");
				game.characterDatabase.insertCharacter(55, "Rin", 0, 1, "0");
				game.characterDatabase.insertCharacter(108, "Leaf Inside", 0,
						0, "0");

				// Reads character 8 back from the database rather than using constants, so the
				// update works both when case 0 just inserted it and on an existing install.
				// Example: states "1 0 0 0" with count 4 become "1 0 0 0 0" with count 5.
				String charPicArr = game.characterDatabase.getCharacterById(8).getTransformationStates();
				int currLevel = game.characterDatabase.getCharacterById(8).getTransformationCount();
				charPicArr = charPicArr+ " 0";
			    // This update appends each time it runs. It is kept to one run only because the
			    // new version is saved at the end of registerCharacters. The id is passed as a
			    // string here, unlike insertCharacter.
			    game.characterDatabase.updateTransformation("8", currLevel+1, charPicArr.trim());
			// Adds 56 to 59 with no stage.
			case 2:
				game.characterDatabase
						.insertCharacter(56, "Yusuke", 0, 1, "0");
				game.characterDatabase.insertCharacter(57, "Hiei", 0, 1, "0");
				game.characterDatabase.insertCharacter(58, "Kurama", 0, 1, "0");
				game.characterDatabase.insertCharacter(59, "Ban", 0, 1, "0");

			// Adds 60 and 61 and stages 109 to 111, the last three entries that have button
			// regions.
			case 3:
				game.characterDatabase.insertCharacter(60, "Jostar", 0, 1, "0");
				game.characterDatabase.insertCharacter(61, "Josuke", 0, 1, "0");

				game.characterDatabase.insertCharacter(109, "Lucy",
						0, 0, "0");

				game.characterDatabase.insertCharacter(110, "Soul", 0, 0, "0");

				game.characterDatabase.insertCharacter(111, "Chunin", 0, 0, "0");
			// Adds 62 to 67. Several of these start with more than one state string entry,
			// matching their fourth argument.
			case 4:
				game.characterDatabase.insertCharacter(62, "Goku", 0, 4,
						"0 0 0 0");
				game.characterDatabase.insertCharacter(63, "Vegeta", 0, 3,
						"0 0 0");
				game.characterDatabase.insertCharacter(64, "Frieza", 0, 2, "0 0");
				game.characterDatabase.insertCharacter(65, "Luffy", 0, 3,
						"0 0 0");
				game.characterDatabase.insertCharacter(66, "Zoro", 0, 1, "0");
				game.characterDatabase.insertCharacter(67, "Sanji", 0, 1, "0");
			// Last batch, ids 68 to 70. A new batch must become a new case at the bottom, without
			// a break, so older installs still fall through into it.
			case 5:
				game.characterDatabase.insertCharacter(68, "Gohan", 0, 3,
						"0 0 0");
				game.characterDatabase.insertCharacter(69, "Cell", 0, 1, "0");
				game.characterDatabase.insertCharacter(70, "Jiren", 0, 1, "0");
			}

			// The version is set and persisted only after every insert above has run. If an insert
			// throws, the old version is kept and the batches run again on the next load.
			GameSettings.userAvailableCharacterVersion = GameSettings.characterCount;
			GameSettings.saveCharacterVersion();
		}
	}

	/**
	 * Disposes the atlas that loadVfxAtlas stored in game.soundPool. It assumes loadVfxAtlas has
	 * run, which loadAssets and reloadAssets do only when vfx are enabled.
	 */
	public static void releaseVfx(GameActivity game) {
		game.soundPool.dispose();
	}

	/**
	 * Must run before any other method here, since they read the fields it fills. The order inside
	 * matters: the text atlas has to exist before any region is cut from it, and introBackground
	 * before the band animations.
	 */
	public static void loadAssets(GameActivity game) {
		registerCharacters(game);

		// The atlas is kept on game.layerHandler. Later regions are read either by name or as a
		// rectangle built from getRegionX/getRegionY on its single texture.
		game.rules = new MissionList(game, "missions.txt");
		game.layerHandler = new TextureAtlasLoader(game, "atlas.txt",
				GL_LINEAR);

		// Four star frames at 0.1 seconds, so one pass takes 0.4 seconds.
		introStars = new Animation(
				0.1f,
				game.layerHandler.getRegion("intro_star_1"),
				game.layerHandler.getRegion("intro_star_2"),
				game.layerHandler.getRegion("intro_star_3"),
				game.layerHandler.getRegion("intro_star_4"));

		// Loaded as a separate texture because the band animations take exact pixel rectangles
		// from it, not named regions.
		introBackground = new Texture(game, "introbackground.png", GL_LINEAR);

		// 36 frames at 0.05 seconds, 1.8 seconds per pass. There are 16 forward frames across rows
		// y 0 to 960, four identical frames at (0, 1280) that hold the image for 0.2 seconds, and
		// then the 16 forward frames in exact reverse, so the loop ends where it began.
		introBandsLarge = new Animation(
				0.05f,
				new TextureRegion(introBackground, 0f, 0f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 0f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 0f, 480f, 68.5f),
				new TextureRegion(introBackground, 1440f, 0f, 480f, 68.5f),

				new TextureRegion(introBackground, 0f, 320f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 320f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 320f, 480f, 68.5f),
				new TextureRegion(introBackground, 1440f, 320f, 480f, 68.5f),

				new TextureRegion(introBackground, 0f, 640f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 640f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 640f, 480f, 68.5f),
				new TextureRegion(introBackground, 1440f, 640f, 480f, 68.5f),

				new TextureRegion(introBackground, 0f, 960f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 960f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 960f, 480f, 68.5f),
				new TextureRegion(introBackground, 1440f, 960f, 480f, 68.5f),

				new TextureRegion(introBackground, 0f, 1280f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 68.5f),

				new TextureRegion(introBackground, 1440f, 960f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 960f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 960f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 960f, 480f, 68.5f),

				new TextureRegion(introBackground, 1440f, 640f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 640f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 640f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 640f, 480f, 68.5f),

				new TextureRegion(introBackground, 1440f, 320f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 320f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 320f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 320f, 480f, 68.5f),

				new TextureRegion(introBackground, 1440f, 0f, 480f, 68.5f),
				new TextureRegion(introBackground, 960f, 0f, 480f, 68.5f),
				new TextureRegion(introBackground, 480f, 0f, 480f, 68.5f),
				new TextureRegion(introBackground, 0f, 0f, 480f, 68.5f));

		// Same 36-frame forward, hold and reverse order as introBandsLarge, only the strip height
		// differs (55).
		introBandsMedium = new Animation(
				0.05f,
				new TextureRegion(introBackground, 0f, 0f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 0f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 0f, 480f, 55f),
				new TextureRegion(introBackground, 1440f, 0f, 480f, 55f),

				new TextureRegion(introBackground, 0f, 320f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 320f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 320f, 480f, 55f),
				new TextureRegion(introBackground, 1440f, 320f, 480f, 55f),

				new TextureRegion(introBackground, 0f, 640f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 640f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 640f, 480f, 55f),
				new TextureRegion(introBackground, 1440f, 640f, 480f, 55f),

				new TextureRegion(introBackground, 0f, 960f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 960f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 960f, 480f, 55f),
				new TextureRegion(introBackground, 1440f, 960f, 480f, 55f),

				new TextureRegion(introBackground, 0f, 1280f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 55f),

				new TextureRegion(introBackground, 1440f, 960f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 960f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 960f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 960f, 480f, 55f),

				new TextureRegion(introBackground, 1440f, 640f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 640f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 640f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 640f, 480f, 55f),

				new TextureRegion(introBackground, 1440f, 320f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 320f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 320f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 320f, 480f, 55f),

				new TextureRegion(introBackground, 1440f, 0f, 480f, 55f),
				new TextureRegion(introBackground, 960f, 0f, 480f, 55f),
				new TextureRegion(introBackground, 480f, 0f, 480f, 55f),
				new TextureRegion(introBackground, 0f, 0f, 480f, 55f));

		// Same frame order as the strip animations, but each frame covers the full 480 by 320
		// cell.
		introBandsFull = new Animation(
				0.05f,
				new TextureRegion(introBackground, 0f, 0f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 0f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 0f, 480f, 320f),
				new TextureRegion(introBackground, 1440f, 0f, 480f, 320f),

				new TextureRegion(introBackground, 0f, 320f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 320f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 320f, 480f, 320f),
				new TextureRegion(introBackground, 1440f, 320f, 480f, 320f),

				new TextureRegion(introBackground, 0f, 640f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 640f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 640f, 480f, 320f),
				new TextureRegion(introBackground, 1440f, 640f, 480f, 320f),

				new TextureRegion(introBackground, 0f, 960f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 960f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 960f, 480f, 320f),
				new TextureRegion(introBackground, 1440f, 960f, 480f, 320f),

				new TextureRegion(introBackground, 0f, 1280f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 1280f, 480f, 320f),

				new TextureRegion(introBackground, 1440f, 960f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 960f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 960f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 960f, 480f, 320f),

				new TextureRegion(introBackground, 1440f, 640f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 640f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 640f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 640f, 480f, 320f),

				new TextureRegion(introBackground, 1440f, 320f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 320f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 320f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 320f, 480f, 320f),

				new TextureRegion(introBackground, 1440f, 0f, 480f, 320f),
				new TextureRegion(introBackground, 960f, 0f, 480f, 320f),
				new TextureRegion(introBackground, 480f, 0f, 480f, 320f),
				new TextureRegion(introBackground, 0f, 0f, 480f, 320f));

		// The y values are each row start plus 260.5 (0 to 260.5, 320 to 580.5, through 1280 to
		// 1540.5), so this takes each cell's bottom strip in the same 36-frame order.
		introBandsSmall = new Animation(
				0.05f,
				new TextureRegion(introBackground, 0f, 260.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 260.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 260.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 1440f, 260.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 0f, 580.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 580.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 580.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 1440f, 580.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 0f, 900.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 900.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 900.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 1440f, 900.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 0f, 1220.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 1220.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 1220.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 1440f, 1220.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 0f, 1540.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 1540.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 1540.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 1540.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 1440f, 1220.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 1220.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 1220.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 1220.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 1440f, 900.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 900.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 900.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 900.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 1440f, 580.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 580.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 580.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 580.5f, 480f, 59.5f),

				new TextureRegion(introBackground, 1440f, 260.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 960f, 260.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 480f, 260.5f, 480f, 59.5f),
				new TextureRegion(introBackground, 0f, 260.5f, 480f, 59.5f));

		// Five named frames at 0.12 seconds, 0.6 seconds per pass.
		groundHitEffect = new Animation(0.12f, game.layerHandler.getRegion("vfx_ground_hit_1"),
				game.layerHandler.getRegion("vfx_ground_hit_2"),
				game.layerHandler.getRegion("vfx_ground_hit_3"),
				game.layerHandler
						.getRegion("vfx_ground_hit_4"),
				game.layerHandler.getRegion("vfx_ground_hit_5"));

		// Twelve named frames at 0.04 seconds, 0.48 seconds per pass.
		dustEffect = new Animation(0.04f, game.layerHandler
				.getRegion("vfx_dust_1"), game.layerHandler
				.getRegion("vfx_dust_2"), game.layerHandler
				.getRegion("vfx_dust_3"), game.layerHandler
				.getRegion("vfx_dust_4"), game.layerHandler
				.getRegion("vfx_dust_5"), game.layerHandler
				.getRegion("vfx_dust_6"), game.layerHandler
				.getRegion("vfx_dust_7"), game.layerHandler
				.getRegion("vfx_dust_8"), game.layerHandler
				.getRegion("vfx_dust_9"), game.layerHandler
				.getRegion("vfx_dust_10"), game.layerHandler
				.getRegion("vfx_dust_11"), game.layerHandler
				.getRegion("vfx_dust_12"));

		// Four named frames at 0.12 seconds.
		chargingEffect = new Animation(0.12f,
				game.layerHandler.getRegion("vfx_charging_1"),
				game.layerHandler.getRegion("vfx_charging_2"),
				game.layerHandler.getRegion("vfx_charging_3"),
				game.layerHandler.getRegion("vfx_charging_4"));

		// Only one atlas name is looked up per guard effect. The five 48 by 80 frames are stepped
		// by hand at offsets 0, 48, 96, 144 and 192 from its x, so the atlas image has to hold
		// them side by side at those widths.
		guardEffect1 = new Animation(
				0.05f,
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_1"), game.
						layerHandler.getRegionY("guardeffect_1"), 48f, 80f),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_1") + 48f,
						game.layerHandler.getRegionY("guardeffect_1"), 48f, 80f),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_1") + 96f,
						game.layerHandler.getRegionY("guardeffect_1"), 48f, 80f),
				new TextureRegion(
						game.layerHandler.texture, game.layerHandler
						.getRegionX("guardeffect_1") + 144f,
						game.layerHandler.getRegionY("guardeffect_1"), 48f,
						80f), new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("guardeffect_1")
						+ 192f, game.layerHandler.getRegionY("guardeffect_1"), 48f, 80f));

		// Same five-frame stepping as guardEffect1, starting from the guardeffect_2 entry.
		guardEffect2 = new Animation(
				0.05f,
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_2"), game.
						layerHandler.getRegionY("guardeffect_2"), 48f, 80f),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_2") + 48f,
						game.layerHandler.getRegionY("guardeffect_2"), 48f, 80f),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_2") + 96f,
						game.layerHandler.getRegionY("guardeffect_2"), 48f, 80f),
				new TextureRegion(
						game.layerHandler.texture, game.layerHandler
						.getRegionX("guardeffect_2") + 144f,
						game.layerHandler.getRegionY("guardeffect_2"), 48f,
						80f), new TextureRegion(game.layerHandler.texture, game.layerHandler
						.getRegionX("guardeffect_2") + 192f, game.layerHandler.getRegionY("guardeffect_2"), 48f, 80f));

		// Same five-frame stepping as guardEffect1, starting from the guardeffect_3 entry.
		guardEffect3 = new Animation(
				0.05f,
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_3"), game.
						layerHandler.getRegionY("guardeffect_3"), 48f, 80f),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_3") + 48f,
						game.layerHandler.getRegionY("guardeffect_3"), 48f, 80f),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("guardeffect_3") + 96f,
						game.layerHandler.getRegionY("guardeffect_3"), 48f, 80f),
				new TextureRegion(
						game.layerHandler.texture, game.layerHandler
						.getRegionX("guardeffect_3") + 144f,
						game.layerHandler.getRegionY("guardeffect_3"), 48f,
						80f), new TextureRegion(game.layerHandler.texture, game.layerHandler
						.getRegionX("guardeffect_3") + 192f, game.layerHandler.getRegionY("guardeffect_3"), 48f, 80f));

		teleportStand = game.layerHandler.getRegion("teleport_stand");
		teleportGround = game.layerHandler.getRegion("teleport_ground");

		// Only the position comes from the atlas. The 172 by 54 size is fixed here and overrides
		// the entry's own size.
		matchTitle = new TextureRegion(game.layerHandler.texture,
				game.layerHandler.getRegionX("normal_match_title"),
				game.layerHandler.getRegionY("normal_match_title"), 172f, 54f);

		// Each of the four frames has its own hard-coded size (35x39, 38x47, 28x26, 29x48) and is
		// shown for 0.2 seconds.
		transformEffect = new Animation(
				0.2f,
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("transform_effect_1"),
						game.layerHandler.getRegionY("transform_effect_1"),
						35, 39),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("transform_effect_2"),
						game.layerHandler.getRegionY("transform_effect_2"),
						38, 47),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("transform_effect_3"),
						game.layerHandler.getRegionY("transform_effect_3"),
						28, 26),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("transform_effect_4"),
						game.layerHandler.getRegionY("transform_effect_4"),
						29, 48));

		// Unlike most effects here, the lightning frames take both position and size from the
		// atlas, so changing their image sizes needs no code change.
		lightningEffect = new Animation(0.05f, new TextureRegion(
				game.layerHandler.texture, game.layerHandler
				.getRegionX("lightning_1"),
				game.layerHandler.getRegionY("lightning_1"),
				game.layerHandler.getRegionWidth("lightning_1"),
				game.layerHandler.getRegionHeight("lightning_1")),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("lightning_2"),
						game.layerHandler.getRegionY("lightning_2"),
						game.layerHandler.getRegionWidth("lightning_2"),
						game.layerHandler.getRegionHeight("lightning_2")),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("lightning_3"),
						game.layerHandler.getRegionY("lightning_3"),
						game.layerHandler.getRegionWidth("lightning_3"),
						game.layerHandler.getRegionHeight("lightning_3")),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("lightning_4"),
						game.layerHandler.getRegionY("lightning_4"),
						game.layerHandler.getRegionWidth("lightning_4"),
						game.layerHandler.getRegionHeight("lightning_4")),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("lightning_5"),
						game.layerHandler.getRegionY("lightning_5"),
						game.layerHandler.getRegionWidth("lightning_5"),
						game.layerHandler.getRegionHeight("lightning_5")),
				new TextureRegion(game.layerHandler.texture,
						game.layerHandler.getRegionX("lightning_6"),
						game.layerHandler.getRegionY("lightning_6"),
						game.layerHandler.getRegionWidth("lightning_6"),
						game.layerHandler.getRegionHeight("lightning_6")));

		// Offsets 176 and 44 into the lifebar entry pick a 13 by 8 piece of it.
		lifeBarRegion = new TextureRegion(game.layerHandler.texture,
				game.layerHandler.getRegionX("lifebar") + 176f,
				game.layerHandler.getRegionY("lifebar") + 44f, 13f, 8f);

		// Nineteen 64 by 64 frames, tap_0000 to tap_0018, at 0.05 seconds: 0.95 seconds per pass.
		tapEffect = new Animation(
				0.05f,
				new TextureRegion(game.layerHandler.texture, game.layerHandler
						.getRegionX("tap_0000"),
						game.layerHandler.getRegionY("tap_0000"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0001"), game.layerHandler.getRegionY("tap_0001"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0002"), game.layerHandler.getRegionY("tap_0002"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0003"), game.layerHandler.getRegionY("tap_0003"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0004"), game.layerHandler.getRegionY("tap_0004"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0005"), game.layerHandler.getRegionY("tap_0005"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0006"), game.layerHandler.getRegionY("tap_0006"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0007"), game.layerHandler.getRegionY("tap_0007"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0008"), game.layerHandler.getRegionY("tap_0008"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0009"), game.layerHandler.getRegionY("tap_0009"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0010"), game.layerHandler.getRegionY("tap_0010"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0011"), game.layerHandler.getRegionY("tap_0011"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0012"), game.layerHandler.getRegionY("tap_0012"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0013"), game.layerHandler.getRegionY("tap_0013"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0014"), game.layerHandler.getRegionY("tap_0014"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0015"), game.layerHandler.getRegionY("tap_0015"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0016"), game.layerHandler.getRegionY("tap_0016"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0017"), game.layerHandler.getRegionY("tap_0017"), 64, 64),
				new TextureRegion(game.layerHandler.texture, game.layerHandler.getRegionX("tap_0018"), game.layerHandler.getRegionY("tap_0018"), 64, 64));

		// Filled in the same index order as buttonPressedRegions, so index i is the normal and
		// pressed pair of one stage.
		buttonRegions[0] = game.layerHandler.getRegion("dragon_den_btn");
		buttonRegions[1] = game.layerHandler.getRegion("abandoned_place_btn");
		buttonRegions[2] = game.layerHandler.getRegion("waterfall_btn");
		buttonRegions[3] = game.layerHandler.getRegion("port_btn");
		buttonRegions[4] = game.layerHandler.getRegion("night_camp_btn");
		buttonRegions[5] = game.layerHandler.getRegion("warzone_btn");
		buttonRegions[6] = game.layerHandler.getRegion("forest_btn");
		buttonRegions[7] = game.layerHandler.getRegion("cliff_waterfall_btn");
		buttonRegions[8] = game.layerHandler.getRegion("leaf_inside_btn");
		buttonRegions[9] = game.layerHandler.getRegion("lucy_btn");
		buttonRegions[10] = game.layerHandler.getRegion("soul_btn");
		buttonRegions[11] = game.layerHandler.getRegion("chunin_btn");

		buttonPressedRegions[0] = game.layerHandler
				.getRegion("dragon_den_btn_pressed");
		buttonPressedRegions[1] = game.layerHandler
				.getRegion("abandoned_place_btn_pressed");
		buttonPressedRegions[2] = game.layerHandler
				.getRegion("waterfall_btn_pressed");
		buttonPressedRegions[3] = game.layerHandler
				.getRegion("port_btn_pressed");
		buttonPressedRegions[4] = game.layerHandler
				.getRegion("night_camp_btn_pressed");
		buttonPressedRegions[5] = game.layerHandler
				.getRegion("warzone_btn_pressed");
		buttonPressedRegions[6] = game.layerHandler
				.getRegion("forest_btn_pressed");
		buttonPressedRegions[7] = game.layerHandler
				.getRegion("cliff_waterfall_btn_pressed");
		buttonPressedRegions[8] = game.layerHandler
				.getRegion("leaf_inside_btn_pressed");
		buttonPressedRegions[9] = game.layerHandler
				.getRegion("lucy_btn_pressed");
		buttonPressedRegions[10] = game.layerHandler
				.getRegion("soul_btn_pressed");
		buttonPressedRegions[11] = game.layerHandler
				.getRegion("chunin_btn_pressed");

		// Sounds come from getFileIO, not the atlas, so they load whether or not vfx are enabled.
		clickSound = game.getFileIO().newSound("click.ogg");
		backClickSound = game.getFileIO().newSound("backclick.ogg");
		menuOpenSound = game.getFileIO().newSound("menuopen.ogg");
		menuCloseSound = game.getFileIO().newSound("menuclose.ogg");

		// Indices 0 to 11 follow the order of the file list in the comment on the sounds field.
		sounds[0] = game.getFileIO().newSound("chargeintro.ogg");

		sounds[1] = game.getFileIO().newSound("chargeloop.ogg");
		sounds[2] = game.getFileIO().newSound("chaticpoint.ogg");

		sounds[3] = game.getFileIO().newSound("groundhit.ogg");

		sounds[4] = game.getFileIO().newSound("guardhit.ogg");
		sounds[5] = game.getFileIO().newSound("guardbreak.ogg");

		sounds[6] = game.getFileIO().newSound("punchhit.ogg");
		sounds[7] = game.getFileIO().newSound("punchmiss.ogg");

		sounds[8] = game.getFileIO().newSound("swordhit.ogg");
		sounds[9] = game.getFileIO().newSound("swordmiss.ogg");

		sounds[10] = game.getFileIO().newSound("superintro.ogg");
		sounds[11] = game.getFileIO().newSound("teleport.ogg");

		// Four battle tracks, indexed 0 to 3.
		battleMusic[0] = game.getFileIO().newMusic("battle1.ogg");
		battleMusic[1] = game.getFileIO().newMusic("battle2.ogg");
		battleMusic[2] = game.getFileIO().newMusic("battle3.ogg");
		battleMusic[3] = game.getFileIO().newMusic("battle4.ogg");

		stampSound = game.getFileIO().newSound("stamp.ogg");

		// startMusic is called right away, so the menu music plays as soon as loading reaches this
		// point, unless the music volume is zero.
		music = game.getFileIO().newMusic("music.mp3");
		startMusic(music);

		// Each renderer gets the GL handle and the asset manager, then loads its size. The last
		// two load arguments are 2 for every font except font90, which uses 3.
		font20 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font20.load("nightmarealley.ttf", 20, 2, 2);
		font28 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font28.load("nightmarealley.ttf", 28, 2, 2);
		font16 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font16.load("nightmarealley.ttf", 16, 2, 2);
		font30 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font30.load("nightmarealley.ttf", 30, 2, 2);
		font36 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font36.load("nightmarealley.ttf", 36, 2, 2);
		font26 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font26.load("nightmarealley.ttf", 26, 2, 2);
		font90 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font90.load("nightmarealley.ttf", 90, 3, 3);
		font40 = new TextRenderer(game.getGlGraphics().getGl(), game.getAssets());
		font40.load("nightmarealley.ttf", 40, 2, 2);

		// The vfx atlas is optional. When the setting is off, game.soundPool and dragonAtlasEffect
		// are not created here.
		if (GameSettings.vfxEnabled) {
			loadVfxAtlas(game);
		}
	}

	/**
	 * Loads three atlas description files into one MultiTextureAtlas held in game.soundPool, then
	 * builds the dragon effect from it. Each call creates a new atlas and replaces the field,
	 * which is how reloadAssets gets fresh vfx textures.
	 */
	public static void loadVfxAtlas(GameActivity game) {
		game.soundPool = new MultiTextureAtlas(game, GL_LINEAR,
				"vfx_atlas_0.txt", "vfx_atlas_1.txt", "vfx_atlas_2.txt");

		// Sixteen frames at 0.04 seconds, 0.64 seconds per pass: frames 0 to 7 of the first region
		// list in atlas slot 1, then frames 0 to 7 of the first list in slot 2. Both lists must
		// hold at least eight frames.
		dragonAtlasEffect = new Animation(0.04f,

		game.soundPool.regions[1].get(0).frames[0],
				game.soundPool.regions[1].get(0).frames[1],
				game.soundPool.regions[1].get(0).frames[2],
				game.soundPool.regions[1].get(0).frames[3],
				game.soundPool.regions[1].get(0).frames[4],
				game.soundPool.regions[1].get(0).frames[5],
				game.soundPool.regions[1].get(0).frames[6],
				game.soundPool.regions[1].get(0).frames[7],
				game.soundPool.regions[2].get(0).frames[0],
				game.soundPool.regions[2].get(0).frames[1],
				game.soundPool.regions[2].get(0).frames[2],
				game.soundPool.regions[2].get(0).frames[3],
				game.soundPool.regions[2].get(0).frames[4],
				game.soundPool.regions[2].get(0).frames[5],
				game.soundPool.regions[2].get(0).frames[6],
				game.soundPool.regions[2].get(0).frames[7]);

	}

	/**
	 * Does nothing when musicVolume is 0 or below, so the track never starts and the division
	 * below never divides by zero. Otherwise the volume is set to the reciprocal: musicVolume 2
	 * gives 0.5, and 0.5 gives 2. The track loops until something stops it.
	 */
	public static void startMusic(Playable music) {
		if (GameSettings.musicVolume > 0f) {
			music.setLooping(true);
			music.setVolume(1f / GameSettings.musicVolume);
			music.play();
		}
	}

	/**
	 * Skips a null sound and a volume of 0 or below. Otherwise it passes the reciprocal of
	 * sfxVolume to selectFrame, for example 0.25 becomes 4.
	 */
	public static void setSoundVolume(FrameSelector sound) {
		float vol = GameSettings.sfxVolume;
		if (vol > 0f && sound != null) {
			sound.selectFrame(1f / vol);
		}
	}

	/**
	 * Reloads the existing atlas texture and intro background objects instead of creating new
	 * ones. The regions and animations built in loadAssets keep pointing at those same objects, so
	 * they need no rebuilding. loadAssets must have run first.
	 */
	public static void reloadAssets(GameActivity game) {
		game.layerHandler.texture.reload();
		introBackground.reload();

		// The sizes and extra arguments repeat those used in loadAssets. Changing one list without
		// the other would leave a font at a different size after a reload.
		font20.load("nightmarealley.ttf", 20, 2, 2);
		font28.load("nightmarealley.ttf", 28, 2, 2);
		font16.load("nightmarealley.ttf", 16, 2, 2);
		font30.load("nightmarealley.ttf", 30, 2, 2);
		font36.load("nightmarealley.ttf", 36, 2, 2);
		font26.load("nightmarealley.ttf", 26, 2, 2);
		font90.load("nightmarealley.ttf", 90, 3, 3);
		font40.load("nightmarealley.ttf", 40, 2, 2);

		// Unlike the text atlas, the vfx atlas is rebuilt from scratch, replacing game.soundPool
		// and dragonAtlasEffect.
		if (GameSettings.vfxEnabled) {
			loadVfxAtlas(game);
		}
	}

}
