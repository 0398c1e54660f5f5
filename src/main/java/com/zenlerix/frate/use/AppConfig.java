/*
 * Reads config values from the app_config preferences without writing them: two flags that default
 * to false, and a sites list that is parsed from JSON on every call.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's config as last delivered, kept in the preferences "app_config": full mode, the settings entry and the
 * sites ("sites": a JSON array of {"url", "open"}).
 */
public final class AppConfig {
    private final SharedPreferences prefs;

    public AppConfig(Context context) {
        prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public boolean isFullMode() {
        return prefs.getBoolean("full_mode", false);
    }

    public boolean isSettingsEnabled() {
        return prefs.getBoolean("settings", false);
    }

    /** The configured sites; a malformed list gives none. */
    public List<SiteConfig> getSites() {
        List<SiteConfig> sites = new ArrayList<>();
        try {
            // A missing key reads as an empty array, and a missing url or open field reads as an
            // empty string through optString.
            JSONArray array = new JSONArray(prefs.getString("sites", "[]"));
            for (int i = 0; i < array.length(); i++) {
                sites.add(new SiteConfig(array.getJSONObject(i).optString("url"), array.getJSONObject(i).optString("open")));
            }
        } catch (JSONException e) {
            // Any bad element throws inside the loop, and clearing drops the sites already parsed,
            // so one bad entry yields an empty list.
            sites.clear();
        }
        return sites;
    }
}
