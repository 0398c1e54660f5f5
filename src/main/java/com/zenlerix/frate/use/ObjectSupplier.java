package com.zenlerix.frate.use;

public final class ObjectSupplier implements ValueSupplier {
    /**
     * Shared instance. Each get returns SecondaryFlagDefaults.value().
     */
    public static final ValueSupplier instance = new ObjectSupplier();

    @Override
    public final Object get() {
        // reads the flag before taking the default value
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return SecondaryFlagDefaults.value();
    }
}
