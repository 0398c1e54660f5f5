/*
 * A base for background work that reports through a volatile result code, which reads as running
 * until run sets it.
 */
package com.zenlerix.frate.use;

/** Work on the feed run off the main thread; its result code is 0 when done, 2 when it failed. */
public abstract class FeedAction {
    public static final int RESULT_OK = 0, RESULT_RUNNING = 1, RESULT_FAILED = 2;
    protected volatile int resultCode = RESULT_RUNNING;

    /** Runs the work with data and sets the result code. */
    public abstract void run(Object data);

    public int getResultCode() {
        return resultCode;
    }
}
