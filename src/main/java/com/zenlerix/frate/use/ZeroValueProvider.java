/*
 * Returns FlagValues.currentLong() fresh on each get call, shared through the single INSTANCE.
 */
package com.zenlerix.frate.use;

public final class ZeroValueProvider implements ValueSupplier {

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagValues.currentLong();
    }

    public static final ValueSupplier INSTANCE = new ZeroValueProvider();
}
