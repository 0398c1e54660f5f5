/*
 * Pairs an ad view, which may be null, with a visible flag that starts false; AdContainer.show
 * reads the flag only at the moment it is called.
 */
package com.zenlerix.frate.use;

import android.view.View;

/** What a host's AdContainer shows: an ad's view, or none for an empty banner, and whether it is visible. */
public final class AdBannerContent {
    public final View view;
    public boolean visible;

    public AdBannerContent(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
