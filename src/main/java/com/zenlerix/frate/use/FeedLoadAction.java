/*
 * Reads the bundled feed asset into memory, parses it as a JSON array of FeedItem objects and
 * publishes the list through loaded only after every element has parsed. Any failure, from a
 * missing file to one bad element, sets RESULT_FAILED and leaves the earlier feed in place.
 */
package com.zenlerix.frate.use;

import android.content.Context;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads the feed data the app ships (a JSON array in its assets); a missing or broken file fails (2). */
public final class FeedLoadAction extends FeedAction {
    static String path = "feed.json";
    /** The feed of the last successful load, which the grid shows. */
    public static volatile List<FeedItem> loaded = Collections.emptyList();
    private final Context context;

    public FeedLoadAction(Context context) {
        this.context = context;
    }

    @Override
    public void run(Object data) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Decoding only after the whole file is read keeps multi-byte characters that span two
            // reads intact.
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<FeedItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) items.add(FeedItem.fromJson(array.getJSONObject(i)));
            // Assigned only after the loop, so a reader of the volatile field sees either the old
            // list or the complete new one, never a partial list.
            loaded = Collections.unmodifiableList(items);
            resultCode = RESULT_OK;
        } catch (Exception e) {
            resultCode = RESULT_FAILED;
        }
    }
}
