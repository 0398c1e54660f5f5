/*
 * Stores whether the tip was shown under the key tip_shown in AppPreferences; it reads false until
 * set.
 */
package com.zenlerix.frate.use;

/** The browser's settings, kept in AppPreferences. */
public final class AppSettings {
    public boolean isTipShown() {
        return AppPreferences.getInstance().getBoolean("tip_shown", false);
    }

    public void setTipShown(boolean shown) {
        AppPreferences.getInstance().putBoolean("tip_shown", shown);
    }
}
