/*
 * Launcher activity that adds the home tabs fragment on first creation, starts the app service on
 * every start, and owns one feed action runner bound to the main looper.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.swiftariel.browser.cherry.R;

/** The launcher activity and start of the app: hosts the app's fragments in R.id.l6. */
public class BrowserActivity extends MainHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            HomeTabsFragment home = new HomeTabsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.l6, home).setPrimaryNavigationFragment(home).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startService(new android.content.Intent(this, BrowserService.class));
    }

    private final FeedActionRunner actionRunner = new FeedActionRunner(new Handler(Looper.getMainLooper()));

    public FeedActionFactory getActionFactory() {
        return new FeedActionFactory();
    }

    public FeedActionRunner getActionRunner() {
        return actionRunner;
    }
}
