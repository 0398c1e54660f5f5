/*
 * Provides the set of listener pairs built by ListenerModule.provideListeners from a fresh
 * ListenerSource and the shared default executor, checked before it is returned.
 */
package com.zenlerix.frate.use;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProviderFactory2 implements ProviderFactory {
    public final InstanceProvider<ListenerSource> dependencyProvider;
    public final InstanceProvider<Executor> executorProvider;

    /**
     * The module argument is not stored; only the two providers are kept.
     */
    public SetProviderFactory2(ListenerModule ignore, InstanceProvider<ListenerSource> dependencyProvider, InstanceProvider<Executor> executorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ListenerSource dependency = dependencyProvider.get();
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        ProvisionChecks.checkNotNull(executor);
        Set<ListenerPair<SignalListener>> set = ListenerModule.provideListeners(dependency, executor);
        ProvisionChecks.checkNotNull(set);
        return set;
    }
}
