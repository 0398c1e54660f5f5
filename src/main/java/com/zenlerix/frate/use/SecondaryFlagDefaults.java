/*
 * Holds its own ConfigFlag, default 0L; value returns what that flag currently reports.
 */
package com.zenlerix.frate.use;

/** The secondary defaults config: its current value is its flag's. */
public final class SecondaryFlagDefaults {
    public static final ConfigFlag<Long> flag = new ConfigFlag<>(0L);

    public static Long value() {
        return flag.current();
    }
}
