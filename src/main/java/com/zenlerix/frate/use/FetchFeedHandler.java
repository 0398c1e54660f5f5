/*
 * Starts one feed load for each start() call, handing FeedActionRunner.run the callback, a fresh
 * FeedLoadAction bound to BrowserApp's context, and the stored data.
 */
package com.zenlerix.frate.use;

import android.os.Handler;

/**
 * Loads the feed (FeedLoadAction) off the main thread; the result comes back through owner, so a
 * destroyed page hears nothing. The two string arguments are hidden strings of the request:
 * they stay empty and are not used here.
 */
public final class FetchFeedHandler extends FeedActionRunner {
    private final Object data;
    private final ActionCallback callback;

    public FetchFeedHandler(Handler owner, String first, String second, Object data, ActionCallback callback) {
        super(owner);
        this.data = data;
        this.callback = callback;
    }

    public void start() {
        // A new action each time keeps one run's resultCode apart from another's; the load itself
        // never reads data.
        run(callback, new FeedLoadAction(BrowserApp.getContext()), data);
    }
}
