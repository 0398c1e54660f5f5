/*
 * Only the first child is treated as the list, and only when it is a RecyclerView; the what code
 * is passed straight to the listener.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The frame around the feed list: refresh(what) brings the list back to its top and has listener re-read what. */
public final class RefreshLayout extends FrameLayout {
    public interface Listener {
        void onRefresh(int what);
    }

    public Listener listener;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh(int what) {
        // Scrolling first means the list is already at its top when the listener reloads.
        if (getChildAt(0) instanceof RecyclerView) {
            ((RecyclerView) getChildAt(0)).scrollToPosition(0);
        }
        // listener is a public field; with none set, refresh only scrolls.
        if (listener != null) {
            listener.onRefresh(what);
        }
    }
}
