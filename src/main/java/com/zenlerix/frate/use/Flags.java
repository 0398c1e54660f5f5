/*
 * Each field is itself the registry key, so callers must pass these same instances to FlagReader
 * or FlagRegistry.
 */
package com.zenlerix.frate.use;

/** The app's boolean flags: off until set in the flag registry. */
public final class Flags {
    public static final Flag<Boolean> preferEventLogger = new Flag<>(false);
    public static final Flag<Boolean> EXPERIMENTAL_LISTENER_ENABLED = new Flag<>(false);
}
