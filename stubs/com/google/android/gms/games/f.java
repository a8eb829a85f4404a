// Stand-in for the Google Play Games GamesClient, under the obfuscated name the app imports.
package com.google.android.gms.games;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import c.a.b.a.g.h;

/**
 * The popup settings are recorded only: the stand-in shows no popups. Which call k() stands for
 * is not known; it is taken to be getAppId, answered with the package name.
 */
public class f {
    private final Context context;
    private int popupGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    private View popupView;

    f(Context context) {
        this.context = context.getApplicationContext();
    }

    /** setGravityForPopups */
    public h<Void> m(int gravity) {
        return h.call(() -> {
            popupGravity = gravity;
            return null;
        });
    }

    /** setViewForPopups */
    public h<Void> n(View view) {
        return h.call(() -> {
            popupView = view;
            return null;
        });
    }

    /** getAppId */
    public h<String> k() {
        return h.call(context::getPackageName);
    }
}
