package com.zenlerix.frate.use;

/** The load event listener that ReporterModule hands on. */
public interface AdEventReporter extends LoadEventListener {
}
