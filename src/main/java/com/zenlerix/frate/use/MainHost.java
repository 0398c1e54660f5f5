package com.zenlerix.frate.use;

/** The host of the home screen (HomeTabsFragment). */
public abstract class MainHost extends BrowserHost {
    /** Billing stand-in: unpaid unless a test sets BillingActivity.paid. */
    public boolean isVip() {
        return BillingActivity.paid;
    }

    public boolean isSubscribed() {
        return BillingActivity.paid;
    }
}
