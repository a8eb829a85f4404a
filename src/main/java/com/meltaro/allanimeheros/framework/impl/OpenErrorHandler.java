/*
 * Failure callback attached by SnapshotOpener: shows an error through the activity, choosing the
 * metadata or file-name message from the opener's useMetadata flag.
 */
package com.meltaro.allanimeheros.framework.impl;

import com.meltaro.allanimeheros.R;

// function object for open error handling
class  OpenErrorHandler implements c.a.b.a.g.e {
    final SnapshotOpener opener;

    OpenErrorHandler(SnapshotOpener opener) {
        this. opener = opener;
    }

    @Override
    public void d(Exception e) {
        opener.activity.showError(e, opener.activity.getString(opener.useMetadata
                ?
                R.string.error_opening_metadata
                : R.string.error_opening_filename));
    }
}
