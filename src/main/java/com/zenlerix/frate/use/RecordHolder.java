/*
 * Immutable record of a RecordSource, an index and a timestamp, all fixed at construction.
 */
package com.zenlerix.frate.use;

public final class RecordHolder {

    public final long timestamp;
    public final int index;
    public final RecordSource source;

    public RecordHolder(RecordSource source, int index, long timestamp) {
        this.source = source;
        this.index = index;
        this.timestamp = timestamp;
    }

}
