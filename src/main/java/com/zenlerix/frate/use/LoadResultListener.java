/*
 * Forwards the remote service's two outcomes to the loader's callback, each time passing the
 * loader's timeout as read at that moment.
 */
package com.zenlerix.frate.use;

/** Reports the remote ad service's load result to the loader's callback. */
public final class LoadResultListener {
    private final RemoteAdLoader loader;

    public LoadResultListener(RemoteAdLoader loader) {
        this.loader = loader;
    }

    public void onAdLoaded() {
        RemoteAdLoader.getCallback(loader).onLoaded(RemoteAdLoader.getTimeout(loader));
    }

    public void onAdFailedToLoad(int errorCode) {
        // errorCode reaches the callback unchanged; RemoteAdService passes ERROR_NO_FILL, which is
        // 3.
        RemoteAdLoader.getCallback(loader).onFailed(RemoteAdLoader.getTimeout(loader), errorCode);
    }
}
