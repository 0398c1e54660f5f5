/*
 * An immutable description of one feed entry, except for type, which is volatile so it can be
 * changed and read across threads.
 */
package com.zenlerix.frate.use;

import org.json.JSONObject;

/** One entry of the feed: how it is shown (view type), what it opens (url) and whether it is kept for good. */
public final class FeedItem {
    public static final int TYPE_TEMPORARY = 0, TYPE_PERMANENT = 1;
    public final int viewType;
    public final String title, url;
    public volatile int type;

    public FeedItem(int viewType, String title, String url, int type) {
        this.viewType = viewType;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    /** Reads {"view", "title", "url", "type"}; type is optional (temporary). */
    public static FeedItem fromJson(JSONObject o) throws org.json.JSONException {
        // A missing view, title or url throws JSONException; a missing or non-numeric type falls
        // back to TYPE_TEMPORARY.
        return new FeedItem(o.getInt("view"), o.getString("title"), o.getString("url"), o.optInt("type", TYPE_TEMPORARY));
    }

    public int getType() {
        return type;
    }
}
