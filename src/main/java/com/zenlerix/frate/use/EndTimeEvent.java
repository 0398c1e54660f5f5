/*
 * An immutable holder of a single end time, set once in the constructor.
 */
package com.zenlerix.frate.use;

/** Message object of R.id.mx: the free VIP's new end time. */
public class EndTimeEvent {
    private final long endTime;

    public EndTimeEvent(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
