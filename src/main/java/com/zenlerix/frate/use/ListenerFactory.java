/*
 * Produces a ListenerPair that binds a listener to the shared background executor. Each get call
 * fetches both the standard and the experimental listener from their providers, then the
 * EXPERIMENTAL_LISTENER_ENABLED flag read through FlagReader picks which one is paired.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Executor;

public final class ListenerFactory implements ValueFactory {

    public final ValueProvider<StandardListener> standardListenerProvider;
    public final ValueProvider<ExperimentalListener> experimentalListenerProvider;

    public final ValueProvider<Executor> executorProvider;

    public ListenerFactory(ValueProvider<StandardListener> standardListenerProvider, ValueProvider<Executor> executorProvider, ValueProvider<ExperimentalListener> experimentalListenerProvider) {
        this.standardListenerProvider = standardListenerProvider;
        this.executorProvider = executorProvider;
        this.experimentalListenerProvider = experimentalListenerProvider;
    }

    @Override
    public final Object get() {
        StandardListener standardListener = this.standardListenerProvider.get();
        TaskExecutor executor = SharedExecutors.BACKGROUND;
        NullChecks.checkNotNull(executor);
        ExperimentalListener experimentalListener = this.experimentalListenerProvider.get();
        Flag<Boolean> flag = Flags.EXPERIMENTAL_LISTENER_ENABLED;
        // True pairs the experimental listener and false the standard one; the other listener was
        // still created.
        return FlagReader.instance().get(flag).booleanValue()
                ? new ListenerPair<>(experimentalListener, executor) : new ListenerPair<>(standardListener, executor);
    }
}
