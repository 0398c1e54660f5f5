/*
 * Loads and shows an ad through a remote service built from the given component's request builder,
 * with the passed context and network data. load and show forward to that service with listener
 * wrappers around this loader. Any RemoteException is logged and not rethrown.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdk;

public final class RemoteAdLoader implements AdLoadTask {
    public final AdLoadCallback callback;
    public final long timeoutMillis;
    public final RemoteAdService remoteService;

    public RemoteAdLoader(long timeoutMillis, Context context, AdLoadCallback callback, AdComponent userAgentHint, String networkSpecificData) {
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
        AdRequestBuilder builder = userAgentHint.newRequestBuilder();
        builder.setContext(context);
        builder.setData(networkSpecificData);
        this.remoteService = builder.build().getService();
    }

    @Override
    public final void load(zzbdk request) {
        try {
            remoteService.loadAd(request, new LoadResultListener(this));
        } catch (RemoteException ignored) {
            AdLog.error("#007 Could not call remote method.", ignored);
        }
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void show() {
        try {
            // The listener is set before showAd so events from the show reach AdListenerAdapter.
            remoteService.setAdListener(new AdListenerAdapter(this));
            remoteService.showAd(BinderWrapper.wrap(null));
        } catch (RemoteException ignored) {
            AdLog.error("#007 Could not call remote method.", ignored);
        }
    }

    /**
     * Static accessors for the timeout and callback held by a loader.
     */
    public static long getTimeout(RemoteAdLoader loader) {
        return loader.timeoutMillis;
    }

    public static AdLoadCallback getCallback(RemoteAdLoader loader) {
        return loader.callback;
    }
}
