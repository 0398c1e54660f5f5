package com.zenlerix.frate.use;

/** The host of the browser page (WebBrowserFragment). */
public abstract class BrowserHost extends AppHost {
    public BookmarkManager getBookmarkManager() {
        return new BookmarkManager();
    }

    public AppSettings getSettings() {
        return new AppSettings();
    }

    /** Whether the full tool set (download and share buttons) is on. */
    public boolean isFeatureEnabled() {
        return FeaturePage.VIDEOWEB.supports(FeatureEntry.FULL);
    }
}
