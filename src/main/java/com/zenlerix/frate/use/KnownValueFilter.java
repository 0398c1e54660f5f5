package com.zenlerix.frate.use;

public final class KnownValueFilter implements EnumVerifier {
    public static final EnumVerifier instance = new KnownValueFilter();

    @Override
    public final boolean isInRange(int number) {
        return KnownValue.forNumber(number) != null;
    }

}
