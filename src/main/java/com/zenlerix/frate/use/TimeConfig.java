/*
 * Exposes a static Long flag that starts at 0L; get returns whatever the flag currently holds.
 */
package com.zenlerix.frate.use;

/** The time config: its current value is its flag's. */
public final class TimeConfig {
    public static final ConfigFlag<Long> flag = new ConfigFlag<>(0L);

    public static Long get() {
        return flag.current();
    }
}
