/*
 * Opens a path as an InputStream; both atlas readers load their description files through it.
 */
package engine;

import java.io.IOException;
import java.io.InputStream;

public interface AssetOpener {
    InputStream open(String path) throws IOException;
}
