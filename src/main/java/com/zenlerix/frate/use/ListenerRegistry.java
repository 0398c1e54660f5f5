/*
 * Keeps the set it is given by reference, so changes made through the caller's set show here too.
 */
package com.zenlerix.frate.use;

import java.util.Set;

/** Holds the registry listeners, each with its executor. */
public final class ListenerRegistry {
    public final Set<ListenerPair<RegistryListener>> listeners;

    public ListenerRegistry(Set<ListenerPair<RegistryListener>> listeners) {
        this.listeners = listeners;
    }
}
