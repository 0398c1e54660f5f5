/*
 * Holds one shared long flag, defaulting to zero.
 */
package com.zenlerix.frate.use;

public final class ConfigFlags {
    /** The long flag that the config suppliers read. */
    public static final ConfigFlag<Long> longFlag = new ConfigFlag<>(0L);
}
