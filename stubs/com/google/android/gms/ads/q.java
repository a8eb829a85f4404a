// Stand-in for the Google Mobile Ads OnUserEarnedRewardListener, under the obfuscated name the app imports.
package com.google.android.gms.ads;

import com.google.android.gms.ads.f0.a_2;

public interface q {
    /** onUserEarnedReward */
    void a(a_2 reward);
}
