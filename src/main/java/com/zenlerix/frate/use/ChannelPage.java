/*
 * A tab page whose view is a bare frame with a fixed id, into which the feed fragment is added as
 * a child on first creation.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.swiftariel.browser.cherry.R;

/** The channel tab, the home screen's default: the page of the feed (ForYouFragment). */
public class ChannelPage extends TabPage {
    public ChannelPage() {
        super(R.string.ph, "channel");
    }

    /** The page holds the feed. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when fresh: after recreation the child fragment manager restores the feed itself,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.channel_feed, new ForYouFragment()).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.channel_feed);
        return frame;
    }
}
