/*
 * Forwards ad show and reward events from AdListenerStub to the callback that
 * RemoteAdLoader.getCallback returns for the held loader, passing along the value of
 * RemoteAdLoader.getTimeout with each event.
 */
package com.zenlerix.frate.use;

import com.google.android.gms.internal.ads.zzbdd;

public final class AdListenerAdapter extends AdListenerStub {

    public final RemoteAdLoader remoteAdLoader;

    public AdListenerAdapter(RemoteAdLoader loader) {
        this.remoteAdLoader = loader;
    }

    @Override
    public final void onShowFailed(int errorCode) {
        RemoteAdLoader.getCallback(this.remoteAdLoader).onFailed(RemoteAdLoader.getTimeout(this.remoteAdLoader), errorCode);
    }

    @Override
    public final void onShowFailedWithError(zzbdd error) {
        // Both failure paths end in the same onFailed call; this one takes the code from the error
        // object's a field.
        RemoteAdLoader.getCallback(this.remoteAdLoader).onFailed(RemoteAdLoader.getTimeout(this.remoteAdLoader), error.a);
    }

    @Override
    public final void onAdOpened() {
        RemoteAdLoader.getCallback(this.remoteAdLoader).onOpened(RemoteAdLoader.getTimeout(this.remoteAdLoader));
    }

    @Override
    public final void onAdClosed() {
        RemoteAdLoader.getCallback(this.remoteAdLoader).onClosed(RemoteAdLoader.getTimeout(this.remoteAdLoader));
    }

    @Override
    public final void onUserEarnedReward(EarnedReward reward) {
        RemoteAdLoader.getCallback(this.remoteAdLoader).onRewarded(RemoteAdLoader.getTimeout(this.remoteAdLoader), reward);
    }

    /**
     * Impressions are not forwarded.
     */
    @Override
    public final void onAdImpression() {
    }
}
