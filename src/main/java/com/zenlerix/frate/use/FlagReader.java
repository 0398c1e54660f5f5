/*
 * A process-wide singleton that forwards each read to FlagRegistry, so a flag that was never set
 * yields its defaultValue.
 */
package com.zenlerix.frate.use;

/** Reads flags through the flag registry. */
public final class FlagReader {
    private static final FlagReader INSTANCE = new FlagReader();

    public static FlagReader instance() {
        return INSTANCE;
    }

    public <T> T get(Flag<T> flag) {
        return FlagRegistry.getInstance().getValue(flag);
    }
}
