// Stand-in for the Google Play services Auth class (GoogleSignInApi), under the obfuscated name the app imports.
package c.a.b.a.a.a;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class a_2 {
    /** GoogleSignInApi */
    public static final GoogleSignInApi f = new GoogleSignInApi();

    private a_2() {
    }
}
