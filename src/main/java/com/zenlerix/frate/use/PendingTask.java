/*
 * The callable runs once, when run() is called; get blocks until then and wraps a thrown failure
 * in ExecutionException.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The result of a task given to TaskSubmitter; get() waits for it. */
public final class PendingTask<T> extends FutureTask<T> {

    public PendingTask(Callable<T> task) {
        super(task);
    }
}
