package com.zenlerix.frate.use;

import android.os.Bundle;

import com.swiftariel.browser.cherry.R;

/** The gift route's screen: shows FreeVipFragment. */
public class GiftActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        if (savedInstanceState != null) return;
        FreeVipFragment page = new FreeVipFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.l6, page).commitNow();
        setTitle(page.getTitle());
    }
}
