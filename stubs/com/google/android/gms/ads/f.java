// Stand-in for the Google Mobile Ads AdRequest and its Builder (a_2), under the obfuscated names the app imports.
package com.google.android.gms.ads;

/** The app sets no targeting, so a request carries nothing. */
public class f {
    private f() {
    }

    /** Builder */
    public static class a_2 {
        public a_2() {
        }

        /** build */
        public f c() {
            return new f();
        }
    }
}
