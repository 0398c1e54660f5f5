package com.zenlerix.frate.use;

/** What ran a FeedAction (FetchFeedHandler, FeedActionRunner); handed to ActionCallback.onActionComplete. */
public interface ActionTrigger {
}
