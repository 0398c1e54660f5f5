/*
 * Builds a heading view through ViewDelegate.tile, vertically centred, then makes it bold; it does
 * not override getSpanSize.
 */
package com.zenlerix.frate.use;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A section heading of the feed, full width. */
public final class HeaderDelegate extends ViewDelegate {
    @Override
    public View create(ViewGroup parent) {
        TextView view = tile(parent, 48, 18, Gravity.CENTER_VERTICAL);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }
}
