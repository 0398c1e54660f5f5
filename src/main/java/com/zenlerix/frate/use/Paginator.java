/*
 * Computes the page size once, from the screen height, and grows the shown limit one page at a
 * time.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.util.DisplayMetrics;

/** The feed's pages: a page is about a screenful of four-column rows (80 dp each), at least 8 items. */
public final class Paginator {
    public final int pageSize;
    private int pages = 1;

    public Paginator(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 2400 px at density 3.0 is 800 dp, 10 rows of 80 dp, so 40 items; a screen under
        // 160 dp tall gives 4, so the floor of 8 applies.
        pageSize = Math.max(8, 4 * (int) (metrics.heightPixels / metrics.density / 80));
    }

    /** How many items the pages shown hold. */
    public int limit() {
        // With pageSize 40, two next() calls give 120, and reset returns it to 40.
        return pages * pageSize;
    }

    public void next() {
        pages++;
    }

    public void reset() {
        pages = 1;
    }
}
