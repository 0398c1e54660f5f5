/*
 * Immutable holder of one int count, fixed at construction and read back through getCount.
 */
package com.zenlerix.frate.use;

/** Message object of R.id.mr: the new stamp count. */
public final class StampCountEvent {
    private final int count;

    public StampCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
