/*
 * One callback that takes the two parts of an event record.
 */
package com.zenlerix.frate.use;

/** Receives an event record's source and details. */
public interface EventRecordListener {
    void onRecord(Object source, Object details);
}
