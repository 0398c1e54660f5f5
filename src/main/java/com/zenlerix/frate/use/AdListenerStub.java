/*
 * Callbacks a subclass implements over a shown ad's life: a failed show (by int code or by zzbdd
 * error), open, close, earned reward and impression.
 */
package com.zenlerix.frate.use;

import com.google.android.gms.internal.ads.zzbdd;

/** What the remote ad service tells about a shown ad. */
public abstract class AdListenerStub {
    public abstract void onShowFailed(int errorCode);

    public abstract void onShowFailedWithError(zzbdd error);

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onUserEarnedReward(EarnedReward reward);

    public abstract void onAdImpression();
}
