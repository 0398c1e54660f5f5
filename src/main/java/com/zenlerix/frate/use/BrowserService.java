/*
 * Keeps a DownloadNotifier installed on the application from the service's creation until its
 * destruction, clearing it before the service goes away.
 */
package com.zenlerix.frate.use;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's service (started by BrowserActivity): while it runs, its DownloadNotifier gets the app's messages. */
public class BrowserService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        ((BrowserApplication) getApplication()).downloadNotifier = new DownloadNotifier(this);
    }

    @Override
    public void onDestroy() {
        ((BrowserApplication) getApplication()).downloadNotifier = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so binding yields no interface.
        return null;
    }
}
