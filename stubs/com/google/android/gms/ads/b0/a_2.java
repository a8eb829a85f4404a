// Stand-in for the Google Mobile Ads InterstitialAd, under the obfuscated name the app imports.
package com.google.android.gms.ads.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

/**
 * Every load with a non-empty ad unit id fills. Showing puts nothing on screen: the ad counts as
 * shown and closed at once. An ad can be shown only once; later calls do nothing.
 */
public class a_2 {
    private l callback;
    private boolean shown;

    private a_2() {
    }

    /** load: the callback hears the result on the main looper. */
    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> loadCallback.a(new m()));
            return;
        }
        main.post(() -> loadCallback.b(new a_2()));
    }

    /** setFullScreenContentCallback */
    public void b(l callback) {
        this.callback = callback;
    }

    /** show: the callback hears the dismissal on the main looper. */
    public void d(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.d();
            }
        });
    }
}
