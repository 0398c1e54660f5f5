/*
 * Accepts an int only when KnownValue.forNumber maps it to a non-null value; one shared instance
 * is exposed.
 */
package com.zenlerix.frate.use;

public final class KnownValueFilter implements EnumVerifier {
    public static final EnumVerifier instance = new KnownValueFilter();

    @Override
    public final boolean isValid(int number) {
        return KnownValue.forNumber(number) != null;
    }

}
