// Stand-in for the Google Sign-In GoogleSignInAccount (name kept by the app).
package com.google.android.gms.auth.api.signin;

/**
 * The local player's account. The app only passes it around and compares it by identity. Each
 * interactive sign-in makes a new instance; silent sign-in hands back the current one.
 */
public final class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
