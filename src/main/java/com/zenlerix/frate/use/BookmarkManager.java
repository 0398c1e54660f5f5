/*
 * Stores bookmarks as a JSON array of url, title and time under the bookmarks key, and reparses it
 * on every call. find scans getAll, and add rejects empty or duplicate URLs before appending.
 */
package com.zenlerix.frate.use;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The bookmarks, kept as JSON in AppPreferences. */
public final class BookmarkManager {
    private static final String KEY = "bookmarks";

    public List<WebRecord> getAll() {
        List<WebRecord> all = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(AppPreferences.getInstance().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                WebRecord r = new WebRecord();
                // getString throws on a missing url, which ends the loop: bookmarks before the bad
                // entry are returned, and later ones are lost.
                r.setUrl(o.getString("url"));
                r.setTitle(o.optString("title"));
                r.setTime(o.optLong("time"));
                all.add(r);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return all;
    }

    /** The bookmark kept for url, or null. */
    public WebRecord find(String url) {
        for (WebRecord r : getAll()) {
            // The match is exact and case-sensitive, with no URL normalisation, so a trailing
            // slash makes a different bookmark.
            if (r.getUrl().equals(url)) return r;
        }
        return null;
    }

    /** False when the URL is empty or already kept. */
    public boolean add(WebRecord record) {
        if (TextHelper.isEmpty(record.getUrl()) || find(record.getUrl()) != null) return false;
        try {
            JSONArray array = new JSONArray(AppPreferences.getInstance().getString(KEY, "[]"));
            // A null title puts no title key at all, and getAll then reads it back as an empty
            // string.
            array.put(new JSONObject().put("url", record.getUrl()).put("title", record.getTitle())
                    .put("time", record.getTime()));
            AppPreferences.getInstance().putString(KEY, array.toString());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
