// Stand-in for the Google Mobile Ads MobileAds class, under the obfuscated name the app imports.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.a0.c_2;

public final class o {
    private o() {
    }

    /** initialize: nothing to set up offline; the listener is called on the main looper. */
    public static void a(Context context, c_2 listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2() {
        }));
    }
}
