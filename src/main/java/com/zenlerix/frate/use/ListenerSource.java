package com.zenlerix.frate.use;

/** The signal listener that ListenerModule hands on. */
public interface ListenerSource extends SignalListener {
}
