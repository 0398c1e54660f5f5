/*
 * Counts started activities: inBackground turns false on any start and turns true only when the
 * count drops back to zero.
 */
package com.zenlerix.frate.use;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the app is in the background: none of its activities started (registered by BrowserApplication). */
public final class AppState implements Application.ActivityLifecycleCallbacks {
    /**
     * The field is static and true before the first start, so code that reads it at launch sees
     * the app as in the background.
     */
    public static boolean inBackground = true;
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: A and B start (count 2), A stops (count 1, still in the foreground), then B
        // stops (count 0, in the background).
        inBackground = --started == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
