/*
 * Exposes one shared ConfigFlag with default 0L; currentLong returns whatever that flag currently
 * reports.
 */
package com.zenlerix.frate.use;

/** The current long config value: its flag's, zero by default. */
public final class FlagValues {
    public static final ConfigFlag<Long> flag = new ConfigFlag<>(0L);

    public static Long currentLong() {
        return flag.current();
    }
}
