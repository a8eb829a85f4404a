// Stand-in for the Google Play Games AchievementsClient, under the obfuscated name the app imports.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import c.a.b.a.g.h;

/**
 * Achievements live in one in-process store shared by every client: the set of unlocked ids and
 * the steps added to each incremental id. unlocked(), steps() and reset() read and clear it.
 */
public class a_2 {
    /** Action of the achievements Intent. */
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private static final Set<String> UNLOCKED = new HashSet<>();
    private static final Map<String, Integer> STEPS = new HashMap<>();

    a_2() {
    }

    /** getAchievementsIntent */
    public h<Intent> d() {
        return h.call(() -> new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    /** unlock */
    public void j(String id) {
        synchronized (UNLOCKED) {
            UNLOCKED.add(id);
        }
    }

    /** increment */
    public void g(String id, int numSteps) {
        if (numSteps <= 0) {
            throw new IllegalArgumentException("numSteps must be positive: " + numSteps);
        }
        synchronized (UNLOCKED) {
            Integer before = STEPS.get(id);
            STEPS.put(id, before == null ? numSteps : before + numSteps);
        }
    }

    /** The ids unlocked so far. */
    public static Set<String> unlocked() {
        synchronized (UNLOCKED) {
            return new HashSet<>(UNLOCKED);
        }
    }

    /** The steps added to each incremental achievement so far. */
    public static Map<String, Integer> steps() {
        synchronized (UNLOCKED) {
            return new HashMap<>(STEPS);
        }
    }

    public static void reset() {
        synchronized (UNLOCKED) {
            UNLOCKED.clear();
            STEPS.clear();
        }
    }
}
