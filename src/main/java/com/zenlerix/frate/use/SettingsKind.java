/*
 * Returns the single shared KnownValueFilter instance on every call.
 */
package com.zenlerix.frate.use;

/** The kinds of a settings message's version: the KnownValue numbers. */
public final class SettingsKind {
    public static EnumVerifier getVerifier() {
        return KnownValueFilter.instance;
    }
}
