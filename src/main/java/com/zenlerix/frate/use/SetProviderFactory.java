/*
 * On each get, fetches an AdEventReporter and asks ReporterModule.provideListeners for the set of
 * listener pairs built from it and the shared background executor. A fresh reporter and set are
 * obtained on every call, and the set goes through NullChecks.checkNotNull before it is returned.
 */
package com.zenlerix.frate.use;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProviderFactory implements ValueFactory {
    public final ValueProvider<AdEventReporter> reporterProvider;

    public final ValueProvider<Executor> executorProvider;

    public SetProviderFactory(ReporterModule module, ValueProvider<AdEventReporter> reporterProvider, ValueProvider<Executor> executor) {
        this.reporterProvider = reporterProvider;
        this.executorProvider = executor;
    }

    @Override
    public final Object get() {
        AdEventReporter reporter = this.reporterProvider.get();

        TaskExecutor executor = SharedExecutors.BACKGROUND;
        NullChecks.checkNotNull(executor);

        Set<ListenerPair<LoadEventListener>> listeners = ReporterModule.provideListeners(reporter, executor);
        NullChecks.checkNotNull(listeners);
        return listeners;
    }

}
