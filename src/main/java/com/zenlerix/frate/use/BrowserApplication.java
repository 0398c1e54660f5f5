package com.zenlerix.frate.use;

import android.app.Application;

/** The app's application class (in the manifest). */
public class BrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BrowserApp.context = this;
        registerActivityLifecycleCallbacks(new AppState());
    }
}
