package com.zenlerix.frate.use;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the day each feature's badge was seen on; a badge shows again on a later day. */
public final class BadgeManager {
    private final SharedPreferences prefs;

    public BadgeManager(Context context) {
        prefs = context.getSharedPreferences("badges", Context.MODE_PRIVATE);
    }

    /** Reloads the seen marks: only those of today count. */
    public void refresh() {
        for (Feature feature : Feature.values()) {
            feature.seen = prefs.getLong(feature.name(), -1) == today();
        }
    }

    public void markSeen(Feature feature) {
        feature.seen = true;
        prefs.edit().putLong(feature.name(), today()).apply();
    }

    private static long today() {
        return System.currentTimeMillis() / 86_400_000L;
    }
}
