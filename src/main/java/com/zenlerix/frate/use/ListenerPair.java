/*
 * Both references are final and stored as given; neither is checked for null.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Executor;

/** A listener with the executor that its calls run on. */
public final class ListenerPair<T> {
    public final T listener;
    public final Executor executor;

    public ListenerPair(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
