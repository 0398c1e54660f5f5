package com.zenlerix.frate.use;

/** Listens to a tracked view. */
public interface ViewTrackingListener {
}
