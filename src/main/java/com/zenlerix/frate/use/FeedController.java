/*
 * Pages the shared loaded feed into a grid: update shows the first items up to the paginator's
 * limit and tells the tail whether more remain. bind ties the list's end to the next page and the
 * surrounding refresh layout to update, and reset returns to page one.
 */
package com.zenlerix.frate.use;

import android.view.ViewParent;

import com.swiftariel.browser.cherry.R;

import java.util.List;

/** Keeps the feed grid in step with the loaded feed: the items of the pages shown, then the tail. */
public final class FeedController {
    private final DelegateAdapter adapter;
    private final PaginatorView pages;
    private final TailAdapter tail;

    public FeedController(DelegateAdapter adapter, PaginatorView pages, TailAdapter tail) {
        this.adapter = adapter;
        this.pages = pages;
        this.tail = tail;
    }

    /** Re-reads the data that what names (R.id.mz: the loaded feed) up to the pages shown. */
    public void update(int what) {
        List<FeedItem> all = FeedLoadAction.loaded;
        // For example, 45 loaded items with a limit of 20 show 20 and mark more; with a limit of
        // 60, all 45 show and the tail says no more.
        int shown = Math.min(all.size(), pages.paginator.limit());
        tail.setMore(shown < all.size());
        adapter.setItems(all.subList(0, shown));
    }

    /** Pages on when the list reaches its end; the refresh frame around the list re-reads through update. */
    public void bind() {
        pages.onEnd = () -> {
            if (tail.more) {
                pages.paginator.next();
                update(R.id.mz);
            }
        };
        ViewParent parent = pages.recyclerView.getParent();
        if (parent instanceof RefreshLayout) {
            ((RefreshLayout) parent).listener = this::update;
        }
    }

    /** Back to the first page. */
    public void reset() {
        pages.paginator.reset();
        update(R.id.mz);
    }
}
