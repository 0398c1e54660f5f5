/*
 * Shared supplier that returns TimeConfig.get() each time get is called.
 */
package com.zenlerix.frate.use;

public final class TimeSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new TimeSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return TimeConfig.get();
    }
}
