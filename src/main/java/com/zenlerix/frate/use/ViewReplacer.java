/*
 * Swaps views inside their parents. replace keeps the placeholder's slot and layout params, and
 * replaceContainer empties a group and fills it with one view.
 */
package com.zenlerix.frate.use;

import android.view.View;
import android.view.ViewGroup;

/** Puts views built in code in place of layout placeholders; ViewUtils names it too. */
public class ViewReplacer {
    /** view takes placeholder's place, index and layout params in its parent. */
    public static void replace(View placeholder, View view) {
        // The placeholder must already sit in a ViewGroup; without a parent there is nothing to
        // replace it in.
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        // The index is read before removal, so the new view lands in the same position among its
        // siblings.
        int index = parent.indexOfChild(placeholder);
        parent.removeViewAt(index);
        parent.addView(view, index, placeholder.getLayoutParams());
    }

    /** view becomes the container's only child, filling it. */
    public static void replaceContainer(View container, View view) {
        // container must be a ViewGroup, or this cast throws.
        ViewGroup group = (ViewGroup) container;
        group.removeAllViews();
        group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
