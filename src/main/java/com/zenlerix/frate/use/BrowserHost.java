package com.zenlerix.frate.use;

/** The host of the browser page (WebBrowserFragment). */
public abstract class BrowserHost extends AppHost {
}
