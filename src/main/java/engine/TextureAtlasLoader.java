/*
 * Builds one texture plus flat lists of named regions and per-character animation sets.
 * parseRegions walks the entries, keeps names and regions in step, and passes each run of ideal_
 * entries to parseAnimation. parseAnimation cuts horizontal strips into frames and files them in
 * animations at the character's id minus one. The coordinate getters reread numbers from the raw
 * lines and use currentIndex and lastIndex to skip the run that names lacks.
 */
package engine;

import android.util.Log;

import com.meltaro.allanimeheros.framework.impl.GameActivity;
import engine.graphics.Animation;
import engine.graphics.Texture;
import engine.graphics.TextureRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

// Reads an atlas description file: the first line names the texture, the rest are regions and "ideal_" animation strips
public class TextureAtlasLoader {

    public Texture texture;
    public ArrayList<TextureRegion> regions;
    public ArrayList<Animation[]> animations;
    /**
     * First and last entry index of the latest animation run; each parseAnimation call overwrites
     * both.
     */
    int currentIndex, lastIndex;
    private final ArrayList<String> lines;
    private ArrayList<String> names;

    public TextureAtlasLoader(GameActivity activity, String textureFileName, int id) {
        this.lines = readLines(activity.getAudio(), textureFileName);
        this.regions = new ArrayList<>();
        this.names = new ArrayList<>();
        this.animations = new ArrayList<>();
        // The texture is loaded before parsing because every TextureRegion is built from it.
        loadTexture(activity, id);
        parseRegions(activity);
    }

    private ArrayList<String> readLines(AssetOpener assets, String fileName) {
        ArrayList<String> result = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
            while (true) {
                result.add(reader.readLine());
                // The null from end of stream stays as the list's last entry, which is why the
                // parsing loops stop at size() - 1.
                if (result.get(result.size() - 1) == null) {
                    break;
                }
            }
        } catch (IOException | NumberFormatException e) {
            // Unlike MultiTextureAtlas, a read failure aborts construction with a
            // RuntimeException.
            throw new RuntimeException("Couldn't read atlas file " + fileName, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    private int parseAnimation(GameActivity activity, int idex) {
        int i = idex;
        currentIndex = i;
        while (true) {
            if (i >= lines.size()) {
                i = 0;
                break;
            }
            if (!lines.get(i).split(" ")[0].contains("ideal_")) {
                break;
            }

            String[] str = lines.get(i).split(" ")[0].split("_");
            Log.i("TextureAtlas", "fullname = " + str[1]);
            // The character name is the second underscore part with only its first letter
            // upper-cased: ideal_HERO becomes Hero.
            String name = lines.get(i).split(" ")[0].
                    split("_")[1].substring(0, 1).toUpperCase() + lines.get(i).split(" ")[0].
                    split("_")[1].substring(1).toLowerCase();

            int length = 1;
            // Only a two-part name such as ideal_hero starts a group, and it is joined by
            // following three-part entries with the same second part: ideal_hero, ideal_hero_run,
            // ideal_hero_jump give length 3.
            if (((str.length < 3)) && (i + 1 < lines.size() - 1)) {
                int j = 1;
                while (i + j < lines.size() - 1 && lines.get(i + j).split(" ")[0].split("_").length > 2) {
                    if (str[1].equals(lines.get(i + j).split(" ")[0].split("_")[1])) {
                        length++;
                        j++;
                    } else {
                        break;
                    }
                }
            }

            Animation[] frames = new Animation[length];
            for (int n = 0; n < length; n++) {
                String[] line = lines.get(i + n).split(" ");
                int size = 64;
                // The strip width picks the frame size: 256 divides evenly by 64 and gives four
                // frames 64 wide, while 288 leaves a remainder and gives 288 / 96 = 3 frames 96
                // wide.
                float nul = (Float.parseFloat(line[3]) / 64) % 1;
                int count;
                if (nul == 0) {
                    // The cast applies to the parsed float before the integer division.
                    count = (int) Float.parseFloat(line[3]) / 64;
                } else {
                    count = (int) Float.parseFloat(line[3]) / 96;
                    size = 96;
                }

                TextureRegion[] textureRegions = new TextureRegion[count];
                for (int k = 0; k < count; k++) {
                    // Frames step rightwards by the frame size from the strip's start and share
                    // its y and height.
                    textureRegions[k] = new TextureRegion(texture,
                            Float.parseFloat(line[1]) + k * size,
                            Float.parseFloat(line[2]), size, Float.parseFloat(line[4]));
                }
                frames[n] = new Animation(0.1f, textureRegions);
            }

            Log.i("TAGS", "id = " + name);
            // Pads animations with nulls until it can hold the character's id, then stores at id -
            // 1: id 3 on an empty list adds three nulls and fills index 2.
            while (activity.characterDatabase.getCharacterByName(name).getId() > animations.size()) {
                animations.add(null);
            }
            animations.set(activity.characterDatabase.getCharacterByName(name).getId() - 1, frames);
            i += length;
            // Stops before the trailing null; the returned i lets parseRegions resume at the first
            // entry after the run.
            if (i >= lines.size() - 1) break;
        }
        lastIndex = i - 1;
        return i;
    }

    private void parseRegions(GameActivity activity) {
        for (int i = 1; i < lines.size() - 1; i++) {
            Log.i("TextureAtlas", "data.get(i) = " + lines.get(i));
            String[] str = lines.get(i).split(" ");
            if (str[0].contains("ideal_")) {
                // Subtracting one offsets the loop's i++, so the next pass reads the first entry
                // after the run.
                i = parseAnimation(activity, i) - 1;
                continue;
            }
            names.add(str[0].trim());
            regions.add(new TextureRegion(texture,
                    Float.parseFloat(str[1]), Float.parseFloat(str[2]),
                    Float.parseFloat(str[3]), Float.parseFloat(str[4])));
        }
    }

    public float getRegionHeight(String name) {
        int index;
        // Maps an index in names back to its entry. Names after the run add the run's length, and
        // the +1 below skips the texture entry. With the texture at 0, button at 1, animations at
        // 2 to 4 and logo at 5, logo's names index 1 becomes 4 and reads entry 5.
        if (currentIndex > 0 && names.indexOf(name.trim()) + 1 >= currentIndex) {
            index = names.indexOf(name.trim()) + (lastIndex - currentIndex + 1);
        } else {
            index = names.indexOf(name.trim());
        }
        String[] str = lines.get(index + 1).split(" ");
        return Float.parseFloat(str[4]);
    }

    public float getRegionX(String name) {
        int index;
        if (currentIndex > 0 && names.indexOf(name.trim()) + 1 >= currentIndex) {
            index = names.indexOf(name.trim()) + (lastIndex - currentIndex + 1);
        } else {
            index = names.indexOf(name.trim());
        }
        String[] str = lines.get(index + 1).split(" ");
        return Float.parseFloat(str[1]);
    }

    public float getRegionY(String name) {
        int index;
        if (currentIndex > 0 && names.indexOf(name.trim()) + 1 >= currentIndex) {
            index = names.indexOf(name.trim()) + (lastIndex - currentIndex + 1);
        } else {
            index = names.indexOf(name.trim());
        }
        String[] str = lines.get(index + 1).split(" ");
        return Float.parseFloat(str[2]);
    }

    public TextureRegion getRegion(String name) {
        // Uses the parsed TextureRegion; an unknown name gives indexOf -1, and get(-1) throws
        // IndexOutOfBoundsException.
        return regions.get(names.indexOf(name.trim()));
    }

    public float getRegionWidth(String name) {
        int index;
        if (currentIndex > 0 && names.indexOf(name.trim()) + 1 >= currentIndex) {
            index = names.indexOf(name.trim()) + (lastIndex - currentIndex + 1);
        } else {
            index = names.indexOf(name.trim());
        }
        String[] str = lines.get(index + 1).split(" ");
        return Float.parseFloat(str[3]);
    }

    public void loadTexture(GameActivity activity, int id) {
        texture = new Texture(activity, lines.get(0).trim(), id);
    }

    // dispose loaded atlas
    public void dispose() {
        texture.dispose();
    }
}
