/*
 * Bundles one SessionInfo, one RequestInfo and one AdapterConfig into an immutable holder whose
 * public final fields are set once in the constructor.
 */
package com.zenlerix.frate.use;

public final class ComponentHolder {

    public final SessionInfo sessionInfo;
    public final RequestInfo requestInfo;
    public final AdapterConfig adapterConfig;

    public ComponentHolder(SessionInfo sessionInfo, RequestInfo requestInfo, AdapterConfig adapterConfig) {
        this.sessionInfo = sessionInfo;
        this.requestInfo = requestInfo;
        this.adapterConfig = adapterConfig;
    }
}
