/*
 * Logs the share event with its source, then opens the system chooser for a plain-text message
 * holding the app's name.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.content.Intent;

import com.swiftariel.browser.cherry.R;

/** Shares the app through the system chooser, logging where from; ShareHelper names it too. */
public class ShareLauncher {
    public static void launch(Context context, String from) {
        Analytics.logEvent(context, "fun", "share", from);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, Strings.get(context, R.string.app_name));
        // A null title leaves the system's default chooser heading; a non-Activity context would
        // need FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent.createChooser(send, null));
    }
}
