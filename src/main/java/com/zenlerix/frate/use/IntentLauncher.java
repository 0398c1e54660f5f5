/*
 * Thin wrapper; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent before it is
 * started.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.content.Intent;

/** Starts an intent; a failure (no app for it) is thrown to the caller. */
public final class IntentLauncher {
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
