/*
 * Accepts an int only when IdCode.forNumber maps it to a non-null value; INSTANCE is shared.
 */
package com.zenlerix.frate.use;

public final class IdValidator implements EnumVerifier {

    @Override
    public final boolean isValid(int i) {
        if (IdCode.forNumber(i) != null) {
            return true;
        }
        return false;
    }

    public static final EnumVerifier INSTANCE = new IdValidator();
}
