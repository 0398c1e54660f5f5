/*
 * Writes ad errors, with their stack traces, to the Android log under the tag Ads.
 */
package com.zenlerix.frate.use;

import android.util.Log;

/** Logs of the ad internals. */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
