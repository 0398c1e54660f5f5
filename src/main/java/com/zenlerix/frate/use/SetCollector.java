/*
 * Calls every provider again on each get and merges the results into a fresh LinkedHashSet, so
 * sets returned earlier are never changed later.
 */
package com.zenlerix.frate.use;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Joins the collections of its providers into one new set on each call. */
public final class SetCollector<T> implements ValueProvider<Set<T>> {
    private final ValueProvider<? extends Collection<T>>[] providers;

    @SafeVarargs
    public SetCollector(ValueProvider<? extends Collection<T>>... providers) {
        this.providers = providers;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (ValueProvider<? extends Collection<T>> provider : providers) {
            // Provider order sets the iteration order, and a duplicate keeps its first position; a
            // provider returning null throws NullPointerException here.
            set.addAll(provider.get());
        }
        return set;
    }
}
