/*
 * Registers itself on the list in its constructor and checks after each scroll whether the list
 * has reached its bottom.
 */
package com.zenlerix.frate.use;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Watches the feed list: once it cannot scroll further down, runs onEnd (posted, outside the scroll). */
public final class PaginatorView extends RecyclerView.OnScrollListener {
    public final Paginator paginator;
    public final RecyclerView recyclerView;
    public Runnable onEnd;

    public PaginatorView(Paginator paginator, RecyclerView recyclerView) {
        this.paginator = paginator;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // canScrollVertically(1) is false at the bottom, and every further callback there posts
        // onEnd again. RecyclerView also calls onScrolled after a layout, so a list too short to
        // scroll triggers it as well.
        if (onEnd != null && !view.canScrollVertically(1)) {
            view.post(onEnd);
        }
    }
}
