// Stand-in for the Google Play Games Snapshot, under the obfuscated name the app imports.
package com.google.android.gms.games.q;

/** An opened version of a snapshot: its metadata and its contents, open until committed or discarded. */
public final class a_2 {
    private final e metadata;
    private final SnapshotContents contents;

    a_2(e metadata, SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    /** getMetadata */
    public e n0() {
        return metadata;
    }

    /** getSnapshotContents */
    public SnapshotContents P0() {
        return contents;
    }
}
