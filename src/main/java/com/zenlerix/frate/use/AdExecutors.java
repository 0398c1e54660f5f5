/*
 * Gives the ad layer SharedExecutors.BACKGROUND, so ad work shares that executor.
 */
package com.zenlerix.frate.use;

public final class AdExecutors {
    /** The ad layer's executor is the shared background executor. */
    public static final ListeningExecutor defaultExecutor = SharedExecutors.BACKGROUND;
}
