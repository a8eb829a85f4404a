// Part of the stand-in for the Google Play Games saved-games API: the file store behind SnapshotsClient (games.o).
package com.google.android.gms.games.q;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.games.o;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Snapshots are files in context.getFilesDir()/snapshots/. The file NAME holds the bytes of the
 * snapshot NAME, the file NAME.desc its description, and the file's modification time is the
 * snapshot's.
 *
 * A version saved by another device is a file NAME.conflict (its description, optional, in
 * NAME.conflict.desc). While both NAME and NAME.conflict exist, opening NAME by name returns a
 * conflict with the id "NAME.conflict" between NAME (the head) and NAME.conflict. Resolving it
 * writes the chosen version to NAME and deletes the NAME.conflict files. Opening by metadata works
 * the same for the head; metadata of the NAME.conflict version opens just that version.
 *
 * Names follow the SDK's rule (1 to 100 of A-Z a-z 0-9 - . _ ~) and may not end in ".conflict" or
 * ".desc". All methods work synchronously; SnapshotsClient runs them inside its tasks.
 */
public final class SnapshotStore {
    public static final String CONFLICT_SUFFIX = ".conflict";
    public static final String DESCRIPTION_SUFFIX = ".desc";

    /** GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND */
    private static final int STATUS_SNAPSHOT_NOT_FOUND = 4000;
    /** GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT_MISSING */
    private static final int STATUS_SNAPSHOT_CONFLICT_MISSING = 4006;

    private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z0-9._~-]{1,100}");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Object LOCK = new Object();

    private final File dir;

    public SnapshotStore(Context context) {
        dir = new File(context.getFilesDir(), "snapshots");
    }

    /** The metadata of every stored snapshot (head versions), newest first. */
    public List<e> list() throws IOException {
        synchronized (LOCK) {
            List<e> result = new ArrayList<>();
            String[] fileNames = dir.list();
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    if (isValidName(fileName)) {
                        result.add(readMetadata(fileName, fileName));
                    }
                }
            }
            Collections.sort(result, new Comparator<e>() {
                @Override
                public int compare(e x, e y) {
                    return Long.compare(y.getLastModifiedTimestamp(), x.getLastModifiedTimestamp());
                }
            });
            return result;
        }
    }

    /** Opens the snapshot NAME; a missing one is created empty if create is set, else not found. */
    public o.a_2<a_2> open(String name, boolean create) throws IOException, b_2 {
        checkName(name);
        synchronized (LOCK) {
            File head = new File(dir, name);
            File other = new File(dir, name + CONFLICT_SUFFIX);
            if (head.exists() && other.exists()) {
                o.b_2 conflict = new o.b_2(other.getName(), read(name, other.getName()), read(name, name));
                return new o.a_2<>(null, conflict);
            }
            if (head.exists()) {
                return new o.a_2<>(read(name, name), null);
            }
            if (!create) {
                throw new b_2(new Status(STATUS_SNAPSHOT_NOT_FOUND, "Snapshot not found: " + name));
            }
            a_2 created = new a_2(new e(name, "", 0, name), new SnapshotContents(new byte[0]));
            return new o.a_2<>(created, null);
        }
    }

    /**
     * Opens the version the metadata names. Metadata of the head opens like open(NAME, false), so
     * it may give a conflict; metadata of the NAME.conflict version opens exactly that version.
     */
    public o.a_2<a_2> open(e metadata) throws IOException, b_2 {
        String name = metadata.O0();
        String fileName = metadata.fileName();
        if (fileName.equals(name)) {
            return open(name, false);
        }
        checkName(name);
        if (!fileName.equals(name + CONFLICT_SUFFIX)) {
            throw new IllegalArgumentException("Not a version of " + name + ": " + fileName);
        }
        synchronized (LOCK) {
            if (!new File(dir, fileName).exists()) {
                throw new b_2(new Status(STATUS_SNAPSHOT_NOT_FOUND, "Snapshot not found: " + fileName));
            }
            return new o.a_2<>(read(name, fileName), null);
        }
    }

    /**
     * Writes the snapshot's contents to its head version and closes them. The description comes
     * from the change, or stays as it was when the change sets none.
     */
    public e commit(a_2 snapshot, g change) throws IOException {
        String name = snapshot.n0().O0();
        String description = change.getDescription() != null
                ? change.getDescription() : snapshot.n0().getDescription();
        synchronized (LOCK) {
            write(name, snapshot.P0().close(), description);
            return readMetadata(name, name);
        }
    }

    /** Closes the snapshot's contents without storing them; null is allowed. */
    public void discard(a_2 snapshot) {
        if (snapshot != null) {
            snapshot.P0().discard();
        }
    }

    /**
     * Ends the conflict conflictId. A given snapshot (any version of that name, possibly changed)
     * becomes the head; with null the head stays. Returns the head, opened.
     */
    public o.a_2<a_2> resolve(String conflictId, a_2 snapshot) throws IOException, b_2 {
        if (conflictId == null || !conflictId.endsWith(CONFLICT_SUFFIX)) {
            throw new IllegalArgumentException("Not a conflict id: " + conflictId);
        }
        String name = conflictId.substring(0, conflictId.length() - CONFLICT_SUFFIX.length());
        checkName(name);
        if (snapshot != null && !snapshot.n0().O0().equals(name)) {
            throw new IllegalArgumentException("Snapshot " + snapshot.n0().O0() + " is not part of " + conflictId);
        }
        synchronized (LOCK) {
            File other = new File(dir, conflictId);
            if (!other.exists()) {
                throw new b_2(new Status(STATUS_SNAPSHOT_CONFLICT_MISSING, "No such conflict: " + conflictId));
            }
            if (snapshot != null) {
                write(name, snapshot.P0().close(), snapshot.n0().getDescription());
            }
            if (!other.delete()) {
                throw new IOException("Cannot delete " + other);
            }
            new File(dir, conflictId + DESCRIPTION_SUFFIX).delete();
            return new o.a_2<>(read(name, name), null);
        }
    }

    private static boolean isValidName(String name) {
        return name != null && VALID_NAME.matcher(name).matches()
                && !name.endsWith(CONFLICT_SUFFIX) && !name.endsWith(DESCRIPTION_SUFFIX);
    }

    private static void checkName(String name) {
        if (!isValidName(name)) {
            throw new IllegalArgumentException("Invalid snapshot name: " + name);
        }
    }

    private a_2 read(String name, String fileName) throws IOException {
        byte[] bytes = readFile(new File(dir, fileName));
        return new a_2(readMetadata(name, fileName), new SnapshotContents(bytes));
    }

    private e readMetadata(String name, String fileName) throws IOException {
        File descriptionFile = new File(dir, fileName + DESCRIPTION_SUFFIX);
        String description = descriptionFile.exists() ? new String(readFile(descriptionFile), UTF_8) : "";
        return new e(name, description, new File(dir, fileName).lastModified(), fileName);
    }

    private void write(String name, byte[] bytes, String description) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        writeFile(new File(dir, name), bytes);
        writeFile(new File(dir, name + DESCRIPTION_SUFFIX), description.getBytes(UTF_8));
    }

    private static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return out.toByteArray();
    }

    private static void writeFile(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
