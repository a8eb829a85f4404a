// Stand-in for the Google Play Games SnapshotsClient with its DataOrConflict (a_2) and SnapshotConflict (b_2), under the obfuscated names the app imports.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.games.q.SnapshotStore;

import java.util.ArrayList;
import java.util.List;

import c.a.b.a.g.h;

/**
 * Snapshots are kept as files by SnapshotStore, which also describes how a conflict is staged
 * (a file NAME.conflict next to NAME). Every operation runs inside a task, on the main looper.
 * Members the app calls keep their obfuscated names; the others carry the SDK's own names.
 */
public class o {
    /** Action of the select-snapshot Intent. */
    public static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SHOW_SELECT_SNAPSHOT";
    /** Extras of the select-snapshot Intent. */
    public static final String EXTRA_TITLE = "com.google.android.gms.games.TITLE";
    public static final String EXTRA_ALLOW_CREATE = "com.google.android.gms.games.ALLOW_CREATE_SNAPSHOT";
    public static final String EXTRA_ALLOW_DELETE = "com.google.android.gms.games.ALLOW_DELETE_SNAPSHOT";
    /** The stored snapshots, newest first, at most the requested number: ArrayList of q.e. */
    public static final String EXTRA_SNAPSHOTS = "com.google.android.gms.games.SNAPSHOTS";
    /** Result extras of the select-snapshot UI: the chosen q.e, or the request for a new snapshot. */
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";

    /** SnapshotsClient.DISPLAY_LIMIT_NONE */
    public static final int DISPLAY_LIMIT_NONE = -1;

    private final SnapshotStore store;

    o(Context context) {
        store = new SnapshotStore(context.getApplicationContext());
    }

    /** getSelectSnapshotIntent */
    public h<Intent> f(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        if (maxSnapshots <= 0 && maxSnapshots != DISPLAY_LIMIT_NONE) {
            throw new IllegalArgumentException("maxSnapshots must be positive or DISPLAY_LIMIT_NONE");
        }
        return h.call(() -> {
            List<com.google.android.gms.games.q.e> all = store.list();
            int count = maxSnapshots == DISPLAY_LIMIT_NONE ? all.size() : Math.min(maxSnapshots, all.size());
            Intent intent = new Intent(ACTION_SELECT_SNAPSHOT);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_ALLOW_CREATE, allowAddButton);
            intent.putExtra(EXTRA_ALLOW_DELETE, allowDelete);
            intent.putParcelableArrayListExtra(EXTRA_SNAPSHOTS, new ArrayList<>(all.subList(0, count)));
            return intent;
        });
    }

    public h<a_2<com.google.android.gms.games.q.a_2>> open(String name, boolean createIfNotFound) {
        return h.call(() -> store.open(name, createIfNotFound));
    }

    public h<a_2<com.google.android.gms.games.q.a_2>> open(com.google.android.gms.games.q.e metadata) {
        return h.call(() -> store.open(metadata));
    }

    public h<com.google.android.gms.games.q.e> commitAndClose(com.google.android.gms.games.q.a_2 snapshot,
                                                              com.google.android.gms.games.q.g change) {
        return h.call(() -> store.commit(snapshot, change));
    }

    /** Accepts null, as the app passes null after a conflict. */
    public h<Void> discardAndClose(com.google.android.gms.games.q.a_2 snapshot) {
        return h.call(() -> {
            store.discard(snapshot);
            return null;
        });
    }

    public h<a_2<com.google.android.gms.games.q.a_2>> resolveConflict(String conflictId,
                                                                    com.google.android.gms.games.q.a_2 snapshot) {
        return h.call(() -> store.resolve(conflictId, snapshot));
    }

    /** DataOrConflict: either an opened snapshot or a conflict. */
    public static class a_2<T> {
        private final T data;
        private final b_2 conflict;

        public a_2(T data, b_2 conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        /** getConflict: null when there is none. */
        public b_2 a() {
            return conflict;
        }

        /** getData: null on a conflict. */
        public T b() {
            return data;
        }

        /** isConflict */
        public boolean c() {
            return conflict != null;
        }
    }

    /** SnapshotConflict: the head version and another version of one snapshot. */
    public static class b_2 {
        private final String conflictId;
        private final com.google.android.gms.games.q.a_2 conflictingSnapshot;
        private final com.google.android.gms.games.q.a_2 snapshot;

        public b_2(String conflictId, com.google.android.gms.games.q.a_2 conflictingSnapshot,
                   com.google.android.gms.games.q.a_2 snapshot) {
            this.conflictId = conflictId;
            this.conflictingSnapshot = conflictingSnapshot;
            this.snapshot = snapshot;
        }

        /** getConflictId */
        public String a() {
            return conflictId;
        }

        /** getConflictingSnapshot */
        public com.google.android.gms.games.q.a_2 b() {
            return conflictingSnapshot;
        }

        /** getSnapshot: the head version. */
        public com.google.android.gms.games.q.a_2 c() {
            return snapshot;
        }
    }
}
