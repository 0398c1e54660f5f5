/*
 * Wraps one listener and its executor into a one-element immutable set, so nothing can be added to
 * the result.
 */
package com.zenlerix.frate.use;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public class ListenerModule {
    /** The set of listener pairs for the listener handed in: that listener on the executor. */
    public static <L> Set<ListenerPair<L>> provideListeners(L listener, Executor executor) {
        return Collections.singleton(new ListenerPair<>(listener, executor));
    }
}
