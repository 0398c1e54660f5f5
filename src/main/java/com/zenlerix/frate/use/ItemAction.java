/*
 * Changes the item in place, so every holder of that FeedItem sees the new type.
 */
package com.zenlerix.frate.use;

/** Keeps a feed item for good (makes it permanent); fails (2) when it is no longer in the loaded feed. */
public final class ItemAction extends FeedAction {
    @Override
    public void run(Object data) {
        // Membership is checked with equals against the list published now, so an item from an
        // earlier load counts only if it equals one in the current list.
        if (FeedLoadAction.loaded.contains(data)) {
            ((FeedItem) data).type = FeedItem.TYPE_PERMANENT;
            resultCode = RESULT_OK;
        } else {
            resultCode = RESULT_FAILED;
        }
    }
}
