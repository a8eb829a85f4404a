/*
 * Last step of conflict resolution: when task.p() is false it shows an error and stops, otherwise
 * it runs task.m() through handleSnapshotResult with the resolver's request code and retry count,
 * which may start another selection and return null. A non-null snapshot's metadata goes into an
 * Intent under "snapshotmeta", with no conflictId, and is fed to onActivityResult as RESULT_OK.
 * The RC_RESOLVE_SNAPSHOT branch then loads it and the RC_SAVE_SNAPSHOT branch saves into it.
 */
package com.meltaro.allanimeheros.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.o;

// function object handling the result of a conflict resolution
class ConflictResultHandler implements c.a.b.a.g.d<o.a_2<com.google.android.gms.games.q.a_2>>
    {
        final ConflictResolver resolver;

    ConflictResultHandler(ConflictResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public void a(c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> task) {

            if (!task.p()) {
                resolver.activity.showError(task.l(), "There was a problem opening a file for resolving the conflict!");
                return;
            }

            com.google.android.gms
                    .games.q.a_2 snapshot = resolver.activity.handleSnapshotResult(
                    resolver.requestCode, task.m(), resolver.retryCount);

            Log.d("TanC", "resolved snapshot conflict - snapshot is " + snapshot);

            if (snapshot != null) {
                Intent i = new Intent("");

                i.putExtra("snapshotmeta", snapshot.n0().t0());
                resolver.activity.onActivityResult(resolver.requestCode,
                        Activity.RESULT_OK, i);
            }
        }
    }
