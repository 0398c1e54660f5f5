/*
 * An immutable pair of a request service and the ListeningExecutor its signal is gathered on.
 */
package com.zenlerix.frate.use;

/** An ad request signal: the service it is gathered for and the executor it runs on. */
public final class AdRequestSignal {
    public final ListeningExecutor executor;
    public final AdRequestService service;

    public AdRequestSignal(ListeningExecutor executor, AdRequestService service) {
        this.executor = executor;
        this.service = service;
    }
}
