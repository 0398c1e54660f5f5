/*
 * An immutable pair of untyped source and details objects, fixed at construction.
 */
package com.zenlerix.frate.use;

/** An event's source and details. */
public final class EventRecord {
    public final Object source;
    public final Object details;

    public EventRecord(Object source, Object details) {
        this.source = source;
        this.details = details;
    }
}
