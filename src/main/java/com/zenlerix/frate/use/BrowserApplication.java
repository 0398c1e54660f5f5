/*
 * Publishes itself as the static context, empties the ad slots and the task manager, then
 * registers lifecycle callbacks; it also owns the activity list and the two download managers for
 * the life of the process.
 */
package com.zenlerix.frate.use;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's application class (in the manifest); a new run starts with no activities and no ad slots. */
public class BrowserApplication extends Application {
    /** The live activities, the current one last. */
    final List<BaseActivity> activities = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything reached afterwards through BrowserApp.getContext finds this
        // instance instead of null.
        BrowserApp.context = this;
        AdSlots.clear();
        TaskManager.clear();
        registerActivityLifecycleCallbacks(new AppState());
    }

    /** Set by BrowserService while it runs; BaseActivity hands it every message the app posts. */
    DownloadNotifier downloadNotifier;
    /**
     * Built once with the application, so every caller shares the same managers.
     */
    private final VideoDownloadManager videoDownloadManager = new VideoDownloadManager();
    private final DownloadListManager downloadListManager = new DownloadListManager();

    public VideoDownloadManager getVideoDownloadManager() {
        return videoDownloadManager;
    }

    public DownloadListManager getDownloadListManager() {
        return downloadListManager;
    }
}
