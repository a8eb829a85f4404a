// Stand-in for the Google Play Games SnapshotContents; the app reaches it only through Snapshot.getSnapshotContents (q.a_2.P0).
package com.google.android.gms.games.q;

import java.io.IOException;

/** The bytes of an opened snapshot. Once the snapshot is committed or discarded they are closed. */
public final class SnapshotContents {
    private byte[] bytes;
    private boolean closed;

    SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    /** readFully */
    public synchronized byte[] e0() throws IOException {
        if (closed) {
            throw new IOException("Snapshot contents are closed");
        }
        return bytes.clone();
    }

    /** writeBytes: replaces the contents; false once closed. */
    public synchronized boolean v0(byte[] content) {
        if (closed) {
            return false;
        }
        bytes = content.clone();
        return true;
    }

    /** Returns the bytes and closes the contents; throws if they are closed already. */
    synchronized byte[] close() {
        if (closed) {
            throw new IllegalStateException("Snapshot contents are closed");
        }
        closed = true;
        return bytes;
    }

    synchronized void discard() {
        closed = true;
    }
}
