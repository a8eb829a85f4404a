// Stand-in for the Google Sign-In GoogleSignIn class, under the obfuscated name the app imports.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the sign-in state of the one local account. A flag in the SharedPreferences file
 * "local_sign_in" says whether the player is signed in: an interactive sign-in sets it, a
 * sign-out clears it, so silent sign-in keeps working across restarts. Until a Context has been
 * seen, the flag lives only in a static.
 */
public final class a_2 {
    private static final String PREFS = "local_sign_in";
    private static final String KEY_SIGNED_IN = "signed_in";

    private static Context appContext;
    private static boolean signedIn;
    private static GoogleSignInAccount account;

    private a_2() {
    }

    /** getClient */
    public static c_2 a(Activity activity, GoogleSignInOptions options) {
        remember(activity);
        return new c_2(options);
    }

    /** getLastSignedInAccount: null while signed out. */
    public static GoogleSignInAccount c(Context context) {
        remember(context);
        return current();
    }

    /** The account while signed in, else null. */
    static synchronized GoogleSignInAccount current() {
        if (!isSignedIn()) {
            account = null;
            return null;
        }
        if (account == null) {
            account = new GoogleSignInAccount();
        }
        return account;
    }

    /** Records an interactive sign-in, which always gives a new account instance. */
    static synchronized GoogleSignInAccount signIn() {
        setSignedIn(true);
        account = new GoogleSignInAccount();
        return account;
    }

    static synchronized void signOut() {
        setSignedIn(false);
        account = null;
    }

    private static synchronized void remember(Context context) {
        appContext = context.getApplicationContext();
    }

    private static boolean isSignedIn() {
        if (appContext == null) {
            return signedIn;
        }
        return prefs().getBoolean(KEY_SIGNED_IN, false);
    }

    private static void setSignedIn(boolean value) {
        signedIn = value;
        if (appContext != null) {
            prefs().edit().putBoolean(KEY_SIGNED_IN, value).commit();
        }
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
