/*
 * Forwards to AdLog.error, so both classes write under the same tag.
 */
package com.zenlerix.frate.use;

/** Log of the ad signal helpers: the same log as AdLog. */
public final class AdsLog {

    public static void error(String message, Throwable error) {
        AdLog.error(message, error);
    }
}
