/*
 * Hosts one FreeVipFragment in the browser_activity layout and signals R.id.pd through postAction
 * each time the screen returns to the foreground.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;

import com.swiftariel.browser.cherry.R;

/** The gift route's screen: shows FreeVipFragment and tells it on each resume that it is shown. */
public class GiftActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        // After re-creation the fragment manager restores the page itself, so adding another here
        // would stack a second copy in R.id.l6.
        if (savedInstanceState != null) return;
        FreeVipFragment page = new FreeVipFragment();
        // commitNow finishes the add synchronously, before the title is read on the next line.
        getSupportFragmentManager().beginTransaction().add(R.id.l6, page).commitNow();
        setTitle(page.getTitle());
    }

    /** Like the home when a page is selected: the page now shown hears R.id.pd. */
    @Override
    protected void onResume() {
        super.onResume();
        postAction(R.id.pd);
    }
}
