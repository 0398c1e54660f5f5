/*
 * A TabPage with the history title; its stat name "history" is what PagesAdapter hashes into the
 * page's item id.
 */
package com.zenlerix.frate.use;

import com.swiftariel.browser.cherry.R;

/** Stand-in: the history tab, a screen of the larger program that this part does not hold; it shows its title. */
public class HistoryPage extends TabPage {
    public HistoryPage() {
        super(R.string.tab_history, "history");
    }
}
