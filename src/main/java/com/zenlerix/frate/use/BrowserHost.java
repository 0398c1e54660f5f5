/*
 * Gives the browser page a new manager, settings or config object on each call; the feature check
 * reads a new config built from this host.
 */
package com.zenlerix.frate.use;

/** The host of the browser page (WebBrowserFragment). */
public abstract class BrowserHost extends AppHost {
    public BookmarkManager getBookmarkManager() {
        return new BookmarkManager();
    }

    public AppSettings getSettings() {
        return new AppSettings();
    }

    /** Whether the full tool set (download and share buttons) is on: the config's full mode, as at home. */
    public boolean isFeatureEnabled() {
        return getConfig().isFullMode();
    }

    public AppConfig getConfig() {
        return new AppConfig(this);
    }
}
