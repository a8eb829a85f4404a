// Stand-in for the Google Mobile Ads RewardedAd, under the obfuscated name the app imports.
package com.google.android.gms.ads.f0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.q;

/**
 * Every load with a non-empty ad unit id fills, with an ad granting DEFAULT_REWARD_AMOUNT. Showing
 * puts nothing on screen: the user earns the reward and the ad closes at once. An ad can be shown
 * only once; later calls do nothing.
 */
public class b_2 {
    /** The amount a loaded ad grants; the real amount is set per ad unit, outside the app. */
    public static final int DEFAULT_REWARD_AMOUNT = 100;

    private final int rewardAmount;
    private l callback;
    private boolean shown;

    private b_2(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /** load: the callback hears the result on the main looper. */
    public static void a(Context context, String adUnitId, f request, c_2 loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> loadCallback.a(new m()));
            return;
        }
        main.post(() -> loadCallback.b(new b_2(DEFAULT_REWARD_AMOUNT)));
    }

    /** setFullScreenContentCallback */
    public void b(l callback) {
        this.callback = callback;
    }

    /** show: on the main looper the listener earns the reward, then the callback hears the dismissal. */
    public void c(Activity activity, q rewardListener) {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardListener.a(new a_2() {
                @Override
                public int a() {
                    return rewardAmount;
                }
            });
            if (callback != null) {
                callback.d();
            }
        });
    }
}
