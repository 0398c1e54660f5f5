package com.zenlerix.frate.use;

import android.os.Handler;

/**
 * Loads the feed (FeedLoadAction) off the main thread; the result comes back through owner, so a
 * destroyed page hears nothing. The two string arguments are hidden strings of the request.
 */
public final class FetchFeedHandler extends FeedActionRunner {
    public final String first, second;
    private final Object data;
    private final ActionCallback callback;

    public FetchFeedHandler(Handler owner, String first, String second, Object data, ActionCallback callback) {
        super(owner);
        this.first = first;
        this.second = second;
        this.data = data;
        this.callback = callback;
    }

    public void start() {
        run(callback, new FeedLoadAction(BrowserApp.getContext()), data);
    }
}
