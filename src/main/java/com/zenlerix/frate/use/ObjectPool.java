/*
 * Keeps a deque of pending results, each made by submitting the factory through a TaskSubmitter,
 * so results can be prepared ahead and handed out on demand.
 */
package com.zenlerix.frate.use;

import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

public final class ObjectPool<T> {

    public final TaskSubmitter factoryHelper;

    public final Callable<T> factory;

    @GuardedBy("this")
    public final Deque<PendingTask<T>> pool = new LinkedBlockingDeque<>();

    public ObjectPool(Callable<T> factory, TaskSubmitter factoryHelper) {
        this.factory = factory;
        this.factoryHelper = factoryHelper;
    }

    /**
     * Submits only the shortfall. Asking for 3 with 1 queued submits 2; a size at or below the
     * current count submits nothing.
     */
    public final synchronized void ensureSize(int size) {
        int delta = size - this.pool.size();
        for (int i = 0; i < delta; i++) {
            this.pool.add(this.factoryHelper.submit(this.factory));
        }
    }

    public final synchronized PendingTask<T> acquire() {
        ensureSize(1);
        return this.pool.poll();
    }

    /**
     * Released tasks go to the front, so acquire hands them out before older queued ones.
     */
    public final synchronized void release(PendingTask<T> supplier) {
        this.pool.addFirst(supplier);
    }
}
