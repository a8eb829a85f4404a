// Stand-in for the Google Sign-In GoogleSignInResult, under the obfuscated name the app imports.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class d {
    private final GoogleSignInAccount account;
    private final Status status;

    d(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    /** getSignInAccount: null on failure. */
    public GoogleSignInAccount a() {
        return account;
    }

    /** isSuccess */
    public boolean b() {
        return status.isSuccess() && account != null;
    }

    /** getStatus */
    public Status j0() {
        return status;
    }
}
