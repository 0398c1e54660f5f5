package com.zenlerix.frate.use;

/** A listener held by a ListenerRegistry. */
public interface RegistryListener {
}
