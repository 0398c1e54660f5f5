/*
 * Each call returns a new ItemAction.
 */
package com.zenlerix.frate.use;

/** Makes the feed actions BrowserActivity runs for its pages. */
public class FeedActionFactory {
    public ItemAction createItemAction() {
        return new ItemAction();
    }
}
