/*
 * Reads and writes the stamp fields in a SharedPreferences passed in by the caller. Each getter
 * returns zero while its key is unset, and each setter edits a single key.
 */
package com.zenlerix.frate.use;

import android.content.SharedPreferences;

/** The free-VIP stamp progress (day, count, state, end time), kept in SharedPreferences across starts. */
public final class StampRecord {
    /**
     * Preference key names. Renaming one leaves values saved under the old key unread.
     */
    public static final String DATE = "date", COUNT = "count", STATE = "state", END_TIME = "end_time";
    private final SharedPreferences prefs;

    public StampRecord(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getDate() {
        return prefs.getLong(DATE, 0L);
    }

    public int getCount() {
        return prefs.getInt(COUNT, 0);
    }

    public int getState() {
        return prefs.getInt(STATE, 0);
    }

    public long getEndTime() {
        return prefs.getLong(END_TIME, 0L);
    }

    public void setCount(int count) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getCount right after this call already sees the new value.
        prefs.edit().putInt(COUNT, count).apply();
    }

    public void setState(int state) {
        prefs.edit().putInt(STATE, state).apply();
    }
}
