// Stand-in for the Google Play Games LeaderboardsClient, under the obfuscated name the app imports.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import c.a.b.a.g.h;

/**
 * Scores live in one in-process store shared by every client, which keeps the best (highest)
 * score per leaderboard id. bestScores() and reset() read and clear it.
 */
public class i {
    /** Action of the leaderboards Intent. */
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    private static final Map<String, Long> BEST = new HashMap<>();

    i() {
    }

    /** getAllLeaderboardsIntent */
    public h<Intent> a() {
        return h.call(() -> new Intent(ACTION_SHOW_LEADERBOARDS));
    }

    /** submitScore */
    public void b(String leaderboardId, long score) {
        synchronized (BEST) {
            Long best = BEST.get(leaderboardId);
            if (best == null || score > best) {
                BEST.put(leaderboardId, score);
            }
        }
    }

    /** The best score submitted to each leaderboard so far. */
    public static Map<String, Long> bestScores() {
        synchronized (BEST) {
            return new HashMap<>(BEST);
        }
    }

    public static void reset() {
        synchronized (BEST) {
            BEST.clear();
        }
    }
}
