package com.zenlerix.frate.use;

public final class DefaultSupplier implements ValueSupplier {
    /**
     * Shared instance. Each get returns PrimaryFlagDefaults.value().
     */
    public static final ValueSupplier instance = new DefaultSupplier();

    @Override
    public final Object get() {
        // reads the flag before taking the default value
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return PrimaryFlagDefaults.value();
    }
}
