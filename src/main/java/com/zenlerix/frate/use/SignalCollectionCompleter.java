package com.zenlerix.frate.use;

/** Completes a signal collection of the ad SDK's internals. */
public interface SignalCollectionCompleter {
}
