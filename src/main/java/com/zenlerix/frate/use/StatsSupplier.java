/*
 * Shared supplier that returns StatsConfig.get() each time get is called.
 */
package com.zenlerix.frate.use;

public final class StatsSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new StatsSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return StatsConfig.get();
    }
}
