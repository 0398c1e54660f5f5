package com.zenlerix.frate.use;

import android.app.Application;

/** The app's application class (in the manifest). */
public class BrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BrowserApp.context = this;
    }

    /** Set by BrowserService while it runs; BaseActivity hands it every message the app posts. */
    DownloadNotifier downloadNotifier;
    private final VideoDownloadManager videoDownloadManager = new VideoDownloadManager();
    private final DownloadListManager downloadListManager = new DownloadListManager();

    public VideoDownloadManager getVideoDownloadManager() {
        return videoDownloadManager;
    }

    public DownloadListManager getDownloadListManager() {
        return downloadListManager;
    }
}
