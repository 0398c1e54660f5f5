/*
 * Adds two pieces of host state to BaseActivity: an in-memory subscription prompt flag, false by
 * default, and a bottom AdContainer that is created lazily, only once.
 */
package com.zenlerix.frate.use;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * The host every BaseFragment names: a BaseActivity; the screens' own host members sit on its
 * subtypes (AppHost, BrowserHost, MainHost).
 */
public abstract class BaseHost extends BaseActivity {
    private boolean showSubscriptionPrompt;
    private AdContainer adContainer;

    public boolean shouldShowSubscriptionPrompt() {
        return showSubscriptionPrompt;
    }

    public void setShowSubscriptionPrompt(boolean show) {
        showSubscriptionPrompt = show;
    }

    /** Gets the home's banner area ready at the bottom of the window. */
    public void prepareHome() {
        if (adContainer == null) {
            adContainer = new AdContainer(this);
            // -1 and -2 are match_parent width and wrap_content height, so the frame lies over the
            // content at the bottom of the window.
            addContentView(adContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
    }

    public AdContainer getAdContainer() {
        // Calling prepareHome first means this method never returns null.
        prepareHome();
        return adContainer;
    }
}
