// Stand-in for the Google Mobile Ads RewardItem, under the obfuscated name the app imports.
package com.google.android.gms.ads.f0;

public interface a_2 {
    /** getAmount */
    int a();
}
