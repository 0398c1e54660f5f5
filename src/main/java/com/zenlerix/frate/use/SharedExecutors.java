/*
 * Provides one app-wide TaskExecutor that passes every task to a single cached thread pool.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Executors;

public final class SharedExecutors {
    /** The shared background executor: a cached thread pool. */
    public static final TaskExecutor BACKGROUND = Executors.newCachedThreadPool()::execute;
}
