/*
 * One map from flag object to set value, shared by all threads through a ConcurrentHashMap.
 */
package com.zenlerix.frate.use;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The process's flag values: a flag reads its default until a value is set. */
public final class FlagRegistry {
    private static final FlagRegistry instance = new FlagRegistry();
    private final Map<Flag<?>, Object> values = new ConcurrentHashMap<>();

    public static FlagRegistry getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Flag<T> flag) {
        Object value = values.get(flag);
        // The cast holds because setValue only stores a T under a Flag<T>; a missing entry falls
        // back to defaultValue.
        return value != null ? (T) value : flag.defaultValue;
    }

    public <T> void setValue(Flag<T> flag, T value) {
        // ConcurrentHashMap rejects null, so passing null throws rather than restoring the
        // default.
        values.put(flag, value);
    }
}
