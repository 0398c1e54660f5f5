package com.zenlerix.frate.use;

/** A model whose changes reach DataListeners. */
public interface DataModel {
}
