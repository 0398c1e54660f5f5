/*
 * A singleton that compares a millisecond time with now by year and day of year, in the default
 * time zone.
 */
package com.zenlerix.frate.use;

import java.util.Calendar;

/** Tells whether a stored time falls on the current day. */
public final class DayChecker {
    private static final DayChecker INSTANCE = new DayChecker();

    public static DayChecker getInstance() {
        return INSTANCE;
    }

    public boolean isSameDay(long time) {
        Calendar then = Calendar.getInstance(), now = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both must match: the same day number one year apart gives false.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
