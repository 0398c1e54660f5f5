/*
 * Accepts an int only when AltIdCode.forNumber maps it to a non-null value; INSTANCE is shared.
 */
package com.zenlerix.frate.use;

public final class IdValidatorAlt implements EnumVerifier {

    @Override
    public final boolean isValid(int i) {
        if (AltIdCode.forNumber(i) != null) {
            return true;
        }
        return false;
    }

    public static final EnumVerifier INSTANCE = new IdValidatorAlt();
}
