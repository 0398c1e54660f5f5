package com.zenlerix.frate.use;

/** Hears the end of a FeedAction that a FetchFeedHandler or FeedActionRunner ran for it. */
public interface ActionCallback {
    /** Called on the main thread; data is what the action was run with. */
    void onActionComplete(FeedAction action, ActionTrigger event, Object data);

    /** A page load ended with errorCode (0: no error). */
    void onLoadFinished(int errorCode);
}
