/*
 * Listener for one ad's load, failure, open, close and reward; every method also receives the
 * timeout the loader used.
 */
package com.zenlerix.frate.use;

/** Hears what becomes of an ad; each call carries the loader's timeout. */
public interface AdLoadCallback {
    void onLoaded(long timeout);

    void onFailed(long timeout, int errorCode);

    void onOpened(long timeout);

    void onClosed(long timeout);

    void onRewarded(long timeout, EarnedReward reward);
}
