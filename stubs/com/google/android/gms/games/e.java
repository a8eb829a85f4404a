// Stand-in for the Google Play Games Games class (client getters), under the obfuscated name the app imports.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

/**
 * Getters only null-check the account and then ignore it, unlike Play Games, whose clients act for
 * that account.
 */
public final class e {
    private e() {
    }

    /** getAchievementsClient */
    public static a_2 a(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account, "GoogleSignInAccount must not be null");
        return new a_2();
    }

    /** getGamesClient */
    public static f b(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account, "GoogleSignInAccount must not be null");
        return new f(activity);
    }

    /** getLeaderboardsClient */
    public static i c(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account, "GoogleSignInAccount must not be null");
        return new i();
    }

    /** getSnapshotsClient */
    public static o d(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account, "GoogleSignInAccount must not be null");
        return new o(activity);
    }
}
