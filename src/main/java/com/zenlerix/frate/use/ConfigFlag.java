/*
 * A typed flag whose value is looked up in the shared flag registry each time current is called.
 */
package com.zenlerix.frate.use;

/** A config flag. */
public final class ConfigFlag<T> extends Flag<T> {
    public ConfigFlag(T defaultValue) {
        super(defaultValue);
    }

    /** The value set in the flag registry, or the default. */
    public T current() {
        return FlagRegistry.getInstance().getValue(this);
    }
}
