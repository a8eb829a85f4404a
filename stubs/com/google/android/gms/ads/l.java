// Stand-in for the Google Mobile Ads FullScreenContentCallback, under the obfuscated name the app imports.
package com.google.android.gms.ads;

public abstract class l {
    /** onAdClicked: never raised, as the stand-in puts nothing on screen to click. */
    public void a() {
    }

    /** onAdDismissedFullScreenContent: raised when a shown ad closes. */
    public void d() {
    }
}
