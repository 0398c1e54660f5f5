package com.zenlerix.frate.use;

/** The listener paired with the background executor while Flags.EXPERIMENTAL_LISTENER_ENABLED is on. */
public interface ExperimentalListener {
}
