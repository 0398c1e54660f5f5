package com.zenlerix.frate.use;

/** The same module as ListenerModule, for the ad event reporter. */
public final class ReporterModule extends ListenerModule {
}
