/*
 * Checks the game's assets against the names its own sources use, on an activity launched afresh
 * before each test. The literals helper runs a regex over every source file under src/main/java
 * and collects the first captured group, so the expected file, region and animation names come
 * from the code rather than from a fixed list. Each test then asks the activity's asset manager or
 * loaded atlases for every collected name and compares the result with the atlas data.
 */
package com.meltaro.allanimeheros.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meltaro.allanimeheros.framework.impl.GameActivity;

import device.PlayScript;

import engine.TextureAtlasLoader;
import engine.graphics.Animation;
import engine.graphics.TextureRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What GameAssets.loadAssets (run by the launcher) opened and what the code then asks of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class AssetsTest {
    GameActivity activity;

    @Before
    public void launch() {
        activity = PlayScript.launch().activity;
    }

    /** The string literals of the built sources that the pattern's first group captures. */
    static Set<String> literals(String regex) throws IOException {
        Pattern pattern = Pattern.compile(regex);
        // A TreeSet drops duplicates, so a name used in several sources is checked once, and it
        // keeps the names in sorted order.
        Set<String> found = new TreeSet<>();
        // The path is relative, so the tests must run with the module directory as the working
        // directory; try-with-resources closes the walk's directory handles.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // GameScreen3 stays out of the build (README).
                if (!file.toString().endsWith(".java") || file.endsWith("GameScreen3.java"))
                    continue;
                Matcher m = pattern.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                // group(1) requires each regex passed in to have a capturing group.
                while (m.find())
                    found.add(m.group(1));
            }
        }
        return found;
    }

    /**
     * Returns null for an empty asset, and the caller's trim would turn that into a
     * NullPointerException; closing the reader also closes the asset stream.
     */
    String firstLine(String asset) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(asset)))) {
            return in.readLine();
        }
    }

    @Test
    public void everyFileTheCodeOpensIsAnAsset() throws IOException {
        // Only quoted names made of word characters and hyphens, ending in one of these six
        // extensions, are captured, such as "goku_1.png"; a path containing a slash is not.
        Set<String> files = literals("\"([\\w-]+\\.(?:png|jpg|txt|ogg|mp3|ttf))\"");
        // The first line of each atlas text is taken as the name of the image file it needs, so
        // those images are opened as well.
        for (String atlas : new String[]{"atlas.txt", "vfx_atlas_0.txt", "vfx_atlas_1.txt", "vfx_atlas_2.txt"})
            files.add(firstLine(atlas).trim());
        // The lower bound fails the test if the regex or the source path stops matching, which
        // would otherwise leave the loop below with nothing to check.
        assertTrue(files.toString(), files.size() > 120);
        for (String file : files) {
            try (InputStream in = activity.getAssets().open(file)) {
                assertTrue(file, in.read() >= 0);
            }
        }
        // The readers that pass over a missing file leave these empty.
        assertTrue(activity.rules.maxMissionNum > 0);
        assertTrue(((MenuScreen) activity.getCurrentScreen()).creditLines.size() > 1);
    }

    @Test
    public void everyRegionTheCodeNamesIsInTheAtlasAtItsOwnPlace() throws IOException {
        TextureAtlasLoader atlas = activity.layerHandler;
        Set<String> names = literals("getRegion\\(\"([^\"]+)\"\\)");
        assertTrue(names.size() > 100);
        for (String name : names)
            assertNotNull(name, atlas.getRegion(name));
        // getRegionX/Y/Width/Rotation read the atlas line themselves; they must read the region's.
        for (String name : literals("getRegion(?:X|Y|Width|Rotation)\\(\"([^\"]+)\"\\)")) {
            TextureRegion region = atlas.getRegion(name);
            // u1 and v1 are scaled by the texture size to pixels; for example, a u1 of 0.25 on a
            // 1024-wide texture must give a getRegionX of 256.
            assertEquals(name, region.u1 * atlas.texture.width, atlas.getRegionX(name), 0.01);
            assertEquals(name, region.v1 * atlas.texture.height, atlas.getRegionY(name), 0.01);
            assertEquals(name, region.width, atlas.getRegionWidth(name), 0.01);
            assertEquals(name, region.height, atlas.getRegionHeight(name), 0.01);
        }
    }

    // The character select shows each character's strip and one per form (CharacterList).
    @Test
    public void everyCharacterHasAStripForEachForm() {
        for (int id = 1; id <= 70; id++) {
            CharacterRecord character = activity.characterDatabase.getCharacterById(id);
            Animation[] strips = activity.layerHandler.animations.get(id - 1);
            assertNotNull("strip of " + id, strips);
            // The strips of character id sit at index id - 1; a character may have more strips
            // than forms, but not fewer.
            assertTrue("forms of " + id, strips.length >= character.getTransformationCount());
            for (Animation strip : strips)
                assertTrue("frames of " + id, strip.frames.length > 0);
        }
    }

    // PlayScreen binds textures[0] for punches and guard hits, [1] for the super hits, [2] for
    // the sword, then draws the named animation's frames.
    @Test
    public void everyHitEffectIsOnTheTextureTheFightBinds() throws IOException {
        Set<String> names = literals("getAnimation\\(\"([^\"]+)\"\\)");
        assertEquals(13, names.size());
        for (String name : names) {
            Animation effect = activity.soundPool.getAnimation(name);
            assertNotNull(name, effect);
            // A name starting with "vfxsword" maps to texture 2, one starting with "vfxsuper" to
            // texture 1, and any other name to 0; assertSame requires the identical texture
            // object, not just an equal one.
            int texture = name.startsWith("vfxsword") ? 2 : name.startsWith("vfxsuper") ? 1 : 0;
            for (TextureRegion frame : effect.frames)
                assertSame(name, activity.soundPool.textures[texture], frame.texture);
        }
        assertEquals(16, GameAssets.dragonAtlasEffect.frames.length);
    }
}
