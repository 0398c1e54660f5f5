/*
 * Wraps each Callable in a PendingTask, hands it to the executor and returns it at once. The
 * caller keeps the handle while the task runs wherever the executor puts it.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs submitted tasks on its executor and hands back their pending results. */
public final class TaskSubmitter {
    public final Executor executor;

    public TaskSubmitter(Executor executor) {
        this.executor = executor;
    }

    public <T> PendingTask<T> submit(Callable<T> task) {
        PendingTask<T> pending = new PendingTask<>(task);
        executor.execute(pending);
        return pending;
    }
}
