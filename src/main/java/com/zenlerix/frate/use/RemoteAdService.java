// Stand-in for the ads SDK's remote ad service: no network, it keeps what it is given and calls its listeners.
package com.zenlerix.frate.use;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdk;

/** The remote ad service. It has no ad until a test gives it one; a show opens only the ad that a load got; a failure a test sets is thrown by every call. */
public class RemoteAdService {
    /**
     * The error code passed both for a failed load and for a show with nothing loaded.
     */
    public static final int ERROR_NO_FILL = 3;
    public final Context context;
    public final String data;
    /**
     * The last request given to loadAd, kept even when the load fails.
     */
    public zzbdk request;
    public AdListenerStub adListener;
    public BinderWrapper shownIn;
    public boolean hasAd;
    /**
     * Copied from hasAd at load time, so changing hasAd later affects only the next load.
     */
    private boolean loaded;
    public RemoteException failure;

    public RemoteAdService(Context context, String data) {
        this.context = context;
        this.data = data;
    }

    public void loadAd(zzbdk request, LoadResultListener listener) throws RemoteException {
        // Runs first in every call, so a failure that has been set is thrown before any field
        // changes.
        check();
        this.request = request;
        loaded = hasAd;
        if (hasAd) {
            // The listener is called on this same thread, before loadAd returns.
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_NO_FILL);
        }
    }

    public void setAdListener(AdListenerStub listener) throws RemoteException {
        check();
        this.adListener = listener;
    }

    public void showAd(BinderWrapper activity) throws RemoteException {
        check();
        this.shownIn = activity;
        // One load allows one show: a second showAd without a new load reports ERROR_NO_FILL.
        // adListener must be set beforehand, or this call fails.
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
        } else {
            adListener.onShowFailed(ERROR_NO_FILL);
        }
    }

    private void check() throws RemoteException {
        if (failure != null) {
            throw failure;
        }
    }
}
