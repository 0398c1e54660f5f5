/*
 * Static holder of the application context, filled in by BrowserApplication.onCreate; it reads
 * null before that.
 */
package com.zenlerix.frate.use;

import android.content.Context;

/** Gives the running application (BrowserApplication) to code without a context of its own. */
public final class BrowserApp {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
