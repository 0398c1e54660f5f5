/*
 * Builds the view through the base tile helper with fixed arguments and bottom-start gravity, then
 * gives it a fixed opaque background colour.
 */
package com.zenlerix.frate.use;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** A feed item as a full-width card. */
public final class CardDelegate extends ViewDelegate {
    @Override
    public View create(ViewGroup parent) {
        View view = tile(parent, 120, 16, Gravity.BOTTOM | Gravity.START);
        view.setBackgroundColor(0xFFEEEEEE);
        return view;
    }
}
