/*
 * Persists seen badges in the badges preferences under each Feature's name; refresh copies those
 * values onto the features' seen flags.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps which features' badges were seen; a seen badge stays off. */
public final class BadgeManager {
    private final SharedPreferences prefs;

    public BadgeManager(Context context) {
        prefs = context.getSharedPreferences("badges", Context.MODE_PRIVATE);
    }

    /** Reloads the seen marks. */
    public void refresh() {
        for (Feature feature : Feature.values()) {
            // The keys are enum names, so renaming a Feature constant loses its seen mark.
            feature.seen = prefs.getBoolean(feature.name(), false);
        }
    }

    public void markSeen(Feature feature) {
        feature.seen = true;
        prefs.edit().putBoolean(feature.name(), true).apply();
    }
}
