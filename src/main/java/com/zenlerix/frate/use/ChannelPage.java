package com.zenlerix.frate.use;

import com.swiftariel.browser.cherry.R;

/** The channel tab, the home screen's default: the page of the feed (ForYouFragment). */
public class ChannelPage extends TabPage {
    public ChannelPage() {
        super(R.string.ph, "channel");
    }
}
