/*
 * A fluent builder: the setters store a context and a data string, and build wraps a new
 * RemoteAdService made from them in a Request.
 */
package com.zenlerix.frate.use;

import android.content.Context;

/** Builds an ad request: its service gets the context and network data set here. */
public final class AdRequestBuilder {
    private Context context;
    private String data;

    public AdRequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public AdRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    /**
     * Each build makes a fresh service from the current fields, so the builder can be reused; any
     * field that was never set goes in as null.
     */
    public Request build() {
        return new Request(new RemoteAdService(context, data));
    }

    /** A built request: it holds the service that loads and shows its ad. */
    public static final class Request {
        private final RemoteAdService service;

        Request(RemoteAdService service) {
            this.service = service;
        }

        public RemoteAdService getService() {
            return service;
        }
    }
}
