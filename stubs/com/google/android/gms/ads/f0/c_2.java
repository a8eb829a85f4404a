// Stand-in for the Google Mobile Ads RewardedAdLoadCallback, under the obfuscated name the app imports.
package com.google.android.gms.ads.f0;

import com.google.android.gms.ads.m;

public abstract class c_2 {
    /** onAdFailedToLoad */
    public void a(m error) {
    }

    /** onAdLoaded */
    public void b(b_2 ad) {
    }
}
