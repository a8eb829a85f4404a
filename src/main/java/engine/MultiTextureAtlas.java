/*
 * Loads several atlas description files into one lookup. The first entry of each file names its
 * texture. Each later entry is a name followed by four numbers, and entries are grouped into
 * animations by the part of the name before the first underscore. Per-file arrays keep the lines,
 * group names, animations and texture at the same index, and the constructor fills them in order:
 * read, load textures, parse. getAnimation searches the files in order and returns the first
 * match.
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

public class MultiTextureAtlas {
    public Texture[] textures;
    private ArrayList<String>[] lines;
    private ArrayList<String>[] names;
    public ArrayList<Animation>[] regions;

    @SuppressWarnings("unchecked")
    public MultiTextureAtlas(GameActivity activity, int id, String... fileNames) {
        textures = new Texture[fileNames.length];
        lines = new ArrayList[fileNames.length];
        names = new ArrayList[fileNames.length];
        regions = new ArrayList[fileNames.length];
        for (int i = 0; i < fileNames.length; i++) {
            lines[i] = new ArrayList<>();
            // readLines leaves a trailing null entry for end of stream, so parsing stops before
            // the last element.
            lines[i] = readLines(activity.getAudio(), fileNames[i]);
            names[i] = new ArrayList<>();
            regions[i] = new ArrayList<>();
        }
        // Textures must exist before parseRegions runs, because it hands textures[j] to each
        // TextureRegion.
        loadTextures(activity, id);
        parseRegions();
    }

    private ArrayList<String> readLines(AssetOpener assets, String fileName) {
        ArrayList<String> list = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
            while (true) {
                list.add(reader.readLine());
                if (list.get(list.size() - 1) == null) {
                    break;
                }
            }
        } catch (IOException | NumberFormatException e) {
            // On an open or read error the message is logged and the lines read so far are
            // returned, which may be none.
            Log.e("TextureAtlas", "Could not read atlas file " + fileName, e);

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return list;
    }

    private void parseRegions() {
        int i;
        for (int j = 0; j < lines.length; j++) {
            i = 1;
            while (i < lines[j].size()) {
                String[] str = lines[j].get(i).split(" ")[0].split("_");
                int length = 1;
                if ((i + 1 < lines[j].size())) {
                    // Counts the following entries that share the prefix and stops before the
                    // trailing null: with run_0, run_1, jump_0 the first group gets length 2.
                    for (int n = 1; i + n < lines[j].size() - 1; n++) {
                        Log.i("TextureAtlas", "data.get(i) = " + lines[j].get(i + n));
                        if (str[0].equals(lines[j].get(i + n).split(" ")[0].split("_")[0])) {
                            length++;
                        } else {
                            break;
                        }
                    }
                }

                TextureRegion[] localFrames = new TextureRegion[length];
                for (int m = 0; m < length; m++) {
                    String[] str1 = lines[j].get(i + m).split(" ");
                    // The third number is truncated to int, and each group becomes an Animation
                    // with 0.04 per frame.
                    localFrames[m] = new TextureRegion(textures[j],
                            Float.parseFloat(str1[1]), Float.parseFloat(str1[2]),
                            (int)Float.parseFloat(str1[3]), Float.parseFloat(str1[4]));
                }

                // names[j] and regions[j] grow together, so a name's index in one finds its
                // Animation in the other.
                names[j].add(str[0]);
                regions[j].add(new Animation(0.04F, localFrames));
                i += length;
                // Stops once the next index would reach the trailing null entry.
                if (i >= lines[j].size() - 1) break;
            }
        }
    }

    public void bind() {
        for(Texture texture : textures) {
            texture.bind();
        }
    }

    public Animation getAnimation(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].contains(name)) {
                // A name present in several files resolves to the first file's animation; an
                // unknown name yields null.
                return regions[i].get(names[i].indexOf(name));
            }
        }
        return null;
    }

    public void loadTextures(GameActivity activity, int id) {
        for (int i = 0; i < lines.length; i++)
            textures[i] = new Texture(activity, lines[i].get(0), id);
    }

    // dispose loaded atlas
    public void dispose() {
        for(Texture texture : textures) {
            texture.dispose();
        }
    }
}
