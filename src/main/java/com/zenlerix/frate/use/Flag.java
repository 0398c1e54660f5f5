/*
 * Flag does not override equals, so registry lookups match a flag by identity, not by its default.
 */
package com.zenlerix.frate.use;

/** A flag with its default value; FlagRegistry holds the value set for it. */
public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
