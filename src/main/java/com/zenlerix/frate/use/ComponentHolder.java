package com.zenlerix.frate.use;

/**
 * All three fields are final and set only here; nulls are passed through unchecked.
 */
public final class ComponentHolder {

    public final s70 sessionInfo;
    public final r70 requestInfo;
    public final xw4 adapterConfig;

    public ComponentHolder(s70 sessionInfo, r70 requestInfo, xw4 adapterConfig) {
        this.sessionInfo = sessionInfo;
        this.requestInfo = requestInfo;
        this.adapterConfig = adapterConfig;
    }
}
