package com.zenlerix.frate.use;

/** The web view client an ad web view is given. */
public interface WebViewClientProxy {
}
