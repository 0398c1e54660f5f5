/*
 * Builds a new ListenerRegistry on each get from the set of listener pairs collected by the
 * provider.
 */
package com.zenlerix.frate.use;

import java.util.Set;

public final class SetFactory implements ValueFactory<ListenerRegistry> {

    public final ValueProvider<Set<ListenerPair<RegistryListener>>> setProvider;

    public SetFactory(ValueProvider<Set<ListenerPair<RegistryListener>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final ListenerRegistry get() {
        // The provider must be a SetCollector, or this cast throws ClassCastException.
        Set listeners = ((SetCollector) this.setProvider).get();
        return new ListenerRegistry(listeners);
    }
}
