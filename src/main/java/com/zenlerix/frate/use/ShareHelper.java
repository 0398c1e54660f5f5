/*
 * Passes the Activity straight to ShareLauncher.launch, so the start needs no extra intent flags.
 */
package com.zenlerix.frate.use;

import android.app.Activity;

/** The share launcher under another name (see ShareLauncher). */
public class ShareHelper extends ShareLauncher {
    public static void share(Activity activity, String from) {
        launch(activity, from);
    }
}
