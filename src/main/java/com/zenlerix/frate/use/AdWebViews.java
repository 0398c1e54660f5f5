/*
 * Makes a new WebView on each call, with JavaScript enabled so the ad page's scripts run in their
 * own view.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the ad layer's web views: a plain WebView tagged with its slot id, spec dp high. */
public final class AdWebViews {

    public static WebView create(Context context, int spec, int slotId) {
        WebView view = new WebView(context);
        view.getSettings().setJavaScriptEnabled(true);
        // Converts dp to px and truncates: spec 50 at density 2.75 gives 137 px.
        view.setMinimumHeight((int) (spec * context.getResources().getDisplayMetrics().density));
        view.setTag(slotId);
        return view;
    }
}
