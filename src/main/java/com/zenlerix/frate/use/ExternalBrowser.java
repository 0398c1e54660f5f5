/*
 * Starts a view intent for the URL from the application context, which is why the new-task flag is
 * added.
 */
package com.zenlerix.frate.use;

import android.content.Intent;
import android.net.Uri;

/** Opens a URL in the outside browser. */
public final class ExternalBrowser {
    public static void open(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BrowserApp.getContext().startActivity(view);
    }
}
