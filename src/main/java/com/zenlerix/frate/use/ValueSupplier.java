package com.zenlerix.frate.use;

/** A provider of a config value. */
public interface ValueSupplier extends ValueProvider<Object> {
}
