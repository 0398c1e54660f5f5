package com.zenlerix.frate.use;

/** A change reported to a DataListener. */
public interface DataEvent {
}
