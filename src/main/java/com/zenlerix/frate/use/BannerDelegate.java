/*
 * Builds a feed item's view from ViewDelegate.tile, centred, with white text on the app's primary
 * colour.
 */
package com.zenlerix.frate.use;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.swiftariel.browser.cherry.R;

/** A feed item as a full-width banner in the app's colour. */
public final class BannerDelegate extends ViewDelegate {
    @Override
    public View create(ViewGroup parent) {
        TextView view = tile(parent, 100, 20, Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        // The colour is read through the parent's context, so that context's theme and resource
        // configuration apply.
        view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
        return view;
    }
}
