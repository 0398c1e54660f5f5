/*
 * Callback that takes one untyped payload per event; implementers cast it themselves.
 */
package com.zenlerix.frate.use;

/** Receives an event source's payload. */
public interface SourceListener {
    void onEvent(Object payload);
}
