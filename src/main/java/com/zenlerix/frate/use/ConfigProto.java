/*
 * One shared default instance is created when the class loads and is returned by every call.
 */
package com.zenlerix.frate.use;

/** A config message; its builders start from its default instance. */
public final class ConfigProto {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    public static ConfigProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
