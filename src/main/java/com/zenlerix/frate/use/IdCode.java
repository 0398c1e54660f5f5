/*
 * forNumber maps 0 and 1 to the constants and returns null for anything else, such as -1 or 2.
 */
package com.zenlerix.frate.use;

/** The id codes; a constant's number is its ordinal. */
public enum IdCode {
    ID_UNSPECIFIED, ID_DEFAULT;

    public static IdCode forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
