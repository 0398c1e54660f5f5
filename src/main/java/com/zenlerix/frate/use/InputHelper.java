/*
 * Its single method forwards to KeyboardHelper.hide, so a null view likewise does nothing.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.view.View;

/** The keyboard hider under another name (see KeyboardHelper). */
public class InputHelper extends KeyboardHelper {
    public static void hideSoftInput(Context context, View view) {
        hide(context, view);
    }
}
