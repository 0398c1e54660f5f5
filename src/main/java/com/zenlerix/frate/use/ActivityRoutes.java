/*
 * Each static getter returns the activity class for one route of the app, and ActivityRouter
 * inherits them under its own name. The VIP and subscription routes both return BillingActivity,
 * so the two open the same screen.
 */
package com.zenlerix.frate.use;

/** The activity class each route of the app opens (all in the manifest). */
public class ActivityRoutes {
    public static Class<?> getGiftActivity() {
        return GiftActivity.class;
    }

    public static Class<?> getVipActivity() {
        return BillingActivity.class;
    }

    public static Class<?> subscriptionActivity() {
        return BillingActivity.class;
    }

    public static Class<?> getSourceActivity() {
        return SourceActivity.class;
    }

    public static Class<?> getSettingsActivity() {
        return SettingsActivity.class;
    }

    public static Class<?> getDownloadActivityClass() {
        return DownloadsActivity.class;
    }
}
