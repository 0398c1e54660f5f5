package com.zenlerix.frate.use;

/** Where a RecordHolder's record comes from. */
public interface RecordSource {
}
