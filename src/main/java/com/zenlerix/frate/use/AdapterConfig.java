package com.zenlerix.frate.use;

/** Adapter configuration a ComponentHolder holds. */
public interface AdapterConfig {
}
