// Stand-in for the Google Sign-In GoogleSignInOptions and its Builder (a_2), under the names the app imports.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleSignInOptions {
    /** DEFAULT_GAMES_SIGN_IN: no extra scopes. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(new ArrayList<>());

    private final List<Scope> scopes;

    private GoogleSignInOptions(List<Scope> scopes) {
        this.scopes = Collections.unmodifiableList(scopes);
    }

    List<Scope> scopes() {
        return scopes;
    }

    /** Builder */
    public static final class a_2 {
        private final List<Scope> scopes;

        public a_2(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
        }

        /** requestScopes */
        public a_2 d(Scope scope, Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        /** build */
        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(new ArrayList<>(scopes));
        }
    }
}
