/*
 * Builds a new AdRequestSignal on each get from the shared default executor and a service taken
 * from the service provider. The executor is read from AdExecutors and passed through
 * ProvisionChecks.checkNotNull before use.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Executor;

public final class AdRequestSignalFactory implements ProviderFactory {
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<AdRequestService> serviceProvider;

    public AdRequestSignalFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<AdRequestService> serviceProvider) {
        this.executorProvider = executorProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        ProvisionChecks.checkNotNull(executor);
        AdRequestService service = serviceProvider.get();
        return new AdRequestSignal(executor, service);
    }
}
