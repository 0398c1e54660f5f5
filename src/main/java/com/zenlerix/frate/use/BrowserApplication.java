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
        BrowserApp.context = this;
        AdSlots.clear();
        TaskManager.clear();
        registerActivityLifecycleCallbacks(new AppState());
    }
}
