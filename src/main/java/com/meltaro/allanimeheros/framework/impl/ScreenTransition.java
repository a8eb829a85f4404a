package com.meltaro.allanimeheros.framework.impl;

import com.google.android.gms.games.o;
import com.google.android.gms.games.q.a_2;
import com.google.android.gms.games.q.e;
import com.google.android.gms.games.q.g;

import c.a.b.a.g.h;

/**
 * Coordinates the saved-game calls of GameActivity, SnapshotOpener and ConflictResolver over the
 * snapshots client: one shared instance.
 */
class ScreenTransition {
    private static final ScreenTransition snapshots = new ScreenTransition();

    static ScreenTransition snapshots() {
        return snapshots;
    }

    /**
     * The client finishes each open and commit before the next one starts, so nothing is pending.
     */
    h<com.google.android.gms.common.api.l> waitForClose(String fileName) {
        return h.call(() -> null);
    }

    h<o.a_2<a_2>> openMetadata(o client, e metadata) {
        return client.open(metadata);
    }

    h<o.a_2<a_2>> openByName(o client, String fileName, boolean createIfNotFound) {
        return client.open(fileName, createIfNotFound);
    }

    h<Void> discardSnapshot(o client, a_2 snapshot) {
        return client.discardAndClose(snapshot);
    }

    h<e> commitAndClose(o client, a_2 snapshot, g change) {
        return client.commitAndClose(snapshot, change);
    }

    h<o.a_2<a_2>> resolveConflict(o client, String conflictId, a_2 snapshot) {
        return client.resolveConflict(conflictId, snapshot);
    }
}
