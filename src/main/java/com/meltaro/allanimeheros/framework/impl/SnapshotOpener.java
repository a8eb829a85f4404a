/*
 * Built by GameActivity.openSnapshot with the activity, the choice made there between metadata and
 * file name, and both candidates. Its a method ignores the incoming task and opens by metadata
 * when useMetadata is set, otherwise by fileName with true as the third argument, in both cases on
 * the activity's current snapshotsClient. It passes an OpenErrorHandler sharing this object's
 * fields to e on the open result and returns what e yields.
 */
package com.meltaro.allanimeheros.framework.impl;

import com.google.android.gms.games.o;

// opens the snapshot by metadata or by file name
class SnapshotOpener implements c.a.b.a.g.a_2<com.google.android.gms.common.api.l, c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>>> {
    final GameActivity activity;
    final boolean useMetadata;
    final String fileName;
    final com.google.android.gms.games.q.e metadata;
    SnapshotOpener(GameActivity activity, boolean useMetadata, com.google.android.gms.games.q.e metadata, String fileName) {
        this.activity = activity;
        this.useMetadata = useMetadata;
        this.metadata = metadata;
        this.fileName = fileName;
    }

    @Override
    public c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> a(c.a.b.a.g.h<com.google.android.gms.common.api.l> task) {
        c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>>
                openTask = useMetadata
                ?
                ScreenTransition.snapshots().openMetadata(activity.snapshotsClient, metadata)
                : ScreenTransition.snapshots().openByName(activity.snapshotsClient, fileName, true);

        return openTask.e(new OpenErrorHandler(SnapshotOpener.this));
    }
}
