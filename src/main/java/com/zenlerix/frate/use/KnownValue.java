/*
 * Same numbering rule as IdCode: 0 gives VALUE_UNSPECIFIED, 1 gives VALUE_DEFAULT and any other
 * number gives null.
 */
package com.zenlerix.frate.use;

/** The known values of a settings version; a constant's number is its ordinal. */
public enum KnownValue {
    VALUE_UNSPECIFIED, VALUE_DEFAULT;

    public static KnownValue forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
