/*
 * Second step of resolving a save conflict, created by GameActivity.resolveConflict after the
 * chosen file has been reopened through openSnapshot. Its a method passes conflictId and
 * task.m().b() to ScreenTransition.snapshots().resolveConflict on the activity's snapshotsClient.
 * It then hands that outcome to a ConflictResultHandler, which reads this object's activity,
 * requestCode and retryCount to finish.
 */
package com.meltaro.allanimeheros.framework.impl;

import com.google.android.gms.games.o;

// function object for conflict resolving

class ConflictResolver implements c.a.b.a.g.a_2<o.a_2<com.google.android.gms.games.q.a_2>, c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>>>
    {
        final GameActivity activity;
        final String conflictId;
        final int requestCode;
        /**
         * Carried through unchanged; handleSnapshotResult is where it gets incremented.
         */
        final int retryCount;

        ConflictResolver(GameActivity activity, String conflictId, int requestCode, int retryCount) {
            this.activity = activity;
            this.conflictId = conflictId;
            this.requestCode = requestCode;
            this.retryCount = retryCount;
        }

        @Override
        public c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>>
        a(c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> task) {

            // Resolve the conflict using the retained snapshot version
            c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> resolveTask =
                    ScreenTransition.snapshots().resolveConflict(
                            activity.snapshotsClient, conflictId, task.m().b());

            return resolveTask.c(new ConflictResultHandler(ConflictResolver.this));
        }
    }
