/*
 * Guards provider results, passing non-null values through unchanged and throwing
 * NullPointerException for null.
 */
package com.zenlerix.frate.use;

public class NullChecks {
    /** Returns the value, or throws when a provider gave null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider");
        }
        return value;
    }
}
