/*
 * forNumber maps by ordinal: 1 gives ALT_ID_DEFAULT, while 2 or -1 gives null.
 */
package com.zenlerix.frate.use;

/** The alternative id codes; a constant's number is its ordinal. */
public enum AltIdCode {
    ALT_ID_UNSPECIFIED, ALT_ID_DEFAULT;

    public static AltIdCode forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
