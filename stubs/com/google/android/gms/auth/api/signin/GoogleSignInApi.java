// Stand-in for the Google Sign-In GoogleSignInApi; the app reaches it only through Auth.GoogleSignInApi (c.a.b.a.a.a.a_2.f).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInApi() {
    }

    /**
     * getSignInResultFromIntent: result data of the sign-in Intent (any non-null Intent) signs the
     * player in with a new account; null data, as when the user backs out, is a failure.
     */
    public d a(Intent data) {
        if (data == null) {
            return new d(null, new Status(SIGN_IN_CANCELLED, "Sign-in was cancelled."));
        }
        return new d(a_2.signIn(), new Status(0, null));
    }
}
