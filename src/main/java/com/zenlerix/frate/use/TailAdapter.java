/*
 * Builds and binds a spinner row for the end of a RecyclerView. setMore records whether more items
 * remain, and bind shows or removes the spinner from that flag.
 */
package com.zenlerix.frate.use;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The grid's tail: a spinner, shown while the feed holds more items than the pages shown. */
public final class TailAdapter {
    /**
     * Read only inside bind, so after setMore the row must be bound again before its visibility
     * changes.
     */
    public boolean more;

    public View create(ViewGroup parent) {
        ProgressBar view = new ProgressBar(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void bind(View view) {
        view.setVisibility(more ? View.VISIBLE : View.GONE);
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
