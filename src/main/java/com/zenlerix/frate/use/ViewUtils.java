/*
 * Adds three other names: replaceView and replaceChild both call replace, and attach calls
 * replaceContainer, so they behave exactly as ViewReplacer.
 */
package com.zenlerix.frate.use;

import android.view.View;

/** The view replacer under other names (see ViewReplacer). */
public class ViewUtils extends ViewReplacer {
    public static void replaceView(View placeholder, View view) {
        replace(placeholder, view);
    }

    public static void replaceChild(View placeholder, View view) {
        replace(placeholder, view);
    }

    public static void attach(View container, View view) {
        replaceContainer(container, view);
    }
}
