/*
 * Adds an int state to the end time kept by EndTimeEvent; both values are fixed at construction.
 */
package com.zenlerix.frate.use;

/** Message object of R.id.ms: the stamp state with its end time. */
public final class StampStateEvent extends EndTimeEvent {
    private final int state;

    public StampStateEvent(int state, long endTime) {
        super(endTime);
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
