/*
 * A plain LinearLayout with a caller-chosen orientation and an int state; setting the state always
 * requests a new layout, even when the value is unchanged.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.widget.LinearLayout;

/** The home screen's bottom panel (shown in full mode); the home screen sets its state, 3 being collapsed. */
public class BottomPanel extends LinearLayout {
    private int state;

    public BottomPanel(Context context, int orientation) {
        super(context);
        setOrientation(orientation);
    }

    public void setState(int state) {
        this.state = state;
        requestLayout();
    }

    public int getState() {
        return state;
    }
}
