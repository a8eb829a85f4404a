// Stand-in for the Google Sign-In GoogleSignInClient, under the obfuscated name the app imports.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;

import java.util.ArrayList;

import c.a.b.a.g.h;

public class c_2 {
    /** Action of the sign-in Intent. Any non-null result data counts as a completed sign-in. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Extra of the sign-in Intent: the requested scope URIs. */
    public static final String EXTRA_SCOPES = "scopes";

    /** CommonStatusCodes.SIGN_IN_REQUIRED */
    private static final int SIGN_IN_REQUIRED = 4;

    private final GoogleSignInOptions options;

    c_2(GoogleSignInOptions options) {
        this.options = options;
    }

    /** getSignInIntent */
    public Intent E() {
        ArrayList<String> scopeUris = new ArrayList<>();
        for (Scope scope : options.scopes()) {
            scopeUris.add(scope.getScopeUri());
        }
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putStringArrayListExtra(EXTRA_SCOPES, scopeUris);
        return intent;
    }

    /** signOut */
    public h<Void> G() {
        return h.call(() -> {
            a_2.signOut();
            return null;
        });
    }

    /** silentSignIn: succeeds only after an interactive sign-in with no sign-out since. */
    public h<GoogleSignInAccount> H() {
        return h.call(() -> {
            GoogleSignInAccount account = a_2.current();
            if (account == null) {
                throw new b_2(new Status(SIGN_IN_REQUIRED, "Sign-in required"));
            }
            return account;
        });
    }
}
