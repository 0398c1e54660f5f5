package com.zenlerix.frate.use;

/** A listener of ad load events. */
public interface LoadEventListener {
}
