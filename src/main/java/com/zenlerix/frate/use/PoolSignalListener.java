package com.zenlerix.frate.use;

/** A listener of the pool's signals; the scheduler pairs it with the background executor. */
public interface PoolSignalListener {
}
