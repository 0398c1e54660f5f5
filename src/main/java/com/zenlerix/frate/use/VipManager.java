/*
 * Opens the private free_vip preferences once and shares them. getStampRecord wraps that same file
 * in a new StampRecord on every call, and isConsumed reads a flag that defaults to false.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.content.SharedPreferences;

/** The free-VIP offer's store: its stamp record and whether the free VIP was consumed (unset: not consumed). */
public final class VipManager {
    public static final String PREFS = "free_vip", CONSUMED = "consumed";
    private final SharedPreferences prefs;

    public VipManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public StampRecord getStampRecord() {
        return new StampRecord(prefs);
    }

    public boolean isConsumed() {
        return prefs.getBoolean(CONSUMED, false);
    }
}
