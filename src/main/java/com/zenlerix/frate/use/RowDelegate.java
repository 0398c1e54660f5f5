/*
 * Builds line-shaped feed cells and divides the grid's spanCount evenly among perRow cells.
 */
package com.zenlerix.frate.use;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** A feed item as a line; perRow of them share a row. */
public final class RowDelegate extends ViewDelegate {
    private final int perRow;

    public RowDelegate(int perRow) {
        this.perRow = perRow;
    }

    @Override
    public View create(ViewGroup parent) {
        return tile(parent, 56, 14, Gravity.CENTER_VERTICAL | Gravity.START);
    }

    @Override
    public int getSpanSize(int spanCount) {
        // Integer division: spanCount 4 with perRow 2 gives 2 each, while perRow 3 gives 1; perRow
        // must not be 0.
        return spanCount / perRow;
    }
}
