// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback, under the obfuscated name the app imports.
package com.google.android.gms.ads.b0;

import com.google.android.gms.ads.m;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(m error) {
    }

    /** onAdLoaded */
    public void b(a_2 ad) {
    }
}
