/*
 * Builds a feed cell through ViewDelegate.tile with centred gravity.
 */
package com.zenlerix.frate.use;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** A feed item as one square-ish cell of the grid (one column). */
public final class GridItemDelegate extends ViewDelegate {
    @Override
    public View create(ViewGroup parent) {
        return tile(parent, 96, 13, Gravity.CENTER);
    }

    @Override
    public int getSpanSize(int spanCount) {
        // One span each, so a grid with spanCount 4 fits four of these cells in a row.
        return 1;
    }
}
