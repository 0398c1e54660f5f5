/*
 * A banner frame that starts gone; each show call clears it, adds the new content's view, and
 * hides the frame again for null content.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A host's banner area at the bottom of its window: shows one AdBannerContent, or nothing (gone) for null. */
public final class AdContainer extends FrameLayout {
    public AdBannerContent content;

    public AdContainer(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void show(AdBannerContent content) {
        this.content = content;
        removeAllViews();
        if (content != null && content.view != null) {
            // A view may have only one parent, and addView throws while it still sits in another
            // container.
            if (content.view.getParent() != null) ((ViewGroup) content.view.getParent()).removeView(content.view);
            addView(content.view);
        }
        // Content flagged visible but with a null view leaves an empty frame that is still
        // visible.
        setVisibility(content != null && content.visible ? VISIBLE : GONE);
    }
}
