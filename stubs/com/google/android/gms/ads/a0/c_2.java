// Stand-in for the Google Mobile Ads OnInitializationCompleteListener, under the obfuscated name the app imports.
package com.google.android.gms.ads.a0;

public interface c_2 {
    /** onInitializationComplete */
    void a(b_2 status);
}
