package com.zenlerix.frate.use;

/** A listener of ad signals. */
public interface SignalListener {
}
