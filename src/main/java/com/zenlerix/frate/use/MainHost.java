/*
 * Exposes the host's config and billing state to the home screen; isVip and isSubscribed read the
 * same BillingActivity.paid flag, so they always agree.
 */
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

    /** Full mode (all tabs, the share button and the bottom panel), from the app's config. */
    public boolean isFullMode() {
        return getConfig().isFullMode();
    }

    public AppConfig getSiteStore() {
        return getConfig();
    }

    public BadgeManager getBadgeManager() {
        // A new manager on every call, so nothing set on one instance is kept by the host.
        return new BadgeManager(this);
    }
}
