/*
 * Reads utm_source and utm_campaign from a key-value map that parseQueryParams builds from a URL's
 * query.
 */
package com.zenlerix.frate.use;

import java.util.HashMap;
import java.util.Map;

public class UtmParamParser {
    public static String getUtmSource(Map<String, String> params) {
        return params.get("utm_source");
    }

    public static String getUtmCampaign(Map<String, String> params) {
        return params.get("utm_campaign");
    }

    /**
     * Uses the text after the first '?', or the whole string if there is none; only pairs with
     * exactly one '=' are kept, with key and value lowercased, so "a?X=Y&z&q=1=2" gives {x=y}.
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> hashMap = new HashMap<>();
        String query = url;
        if (url.contains("?"))
            query = url.substring(url.indexOf("?") + 1);
        String[] pairs = query.split("&");
        if (pairs.length > 0)
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2)
                    hashMap.put(keyValue[0].toLowerCase(), keyValue[1].toLowerCase());
            }
        return hashMap;
    }
}
