/*
 * An immutable holder of one untyped payload, fixed at construction.
 */
package com.zenlerix.frate.use;

/** A source of events and the payload it hands to its listeners. */
public final class EventSource {
    public final Object payload;

    public EventSource(Object payload) {
        this.payload = payload;
    }
}
