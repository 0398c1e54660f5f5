/*
 * A static entry point that forwards all four arguments unchanged to Analytics.logEvent.
 */
package com.zenlerix.frate.use;

import android.content.Context;

/**
 * The event logger that the browser page and the scheduler name: it logs through Analytics.
 */
public class EventLogger extends Analytics {
    public static void log(Context context, String category, String action, String label) {
        logEvent(context, category, action, label);
    }
}
