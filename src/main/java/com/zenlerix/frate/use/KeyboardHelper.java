/*
 * Both overloads end in one InputMethodManager call that closes the keyboard attached to the given
 * view's window.
 */
package com.zenlerix.frate.use;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard; InputHelper names it too. */
public class KeyboardHelper {
    public static void hide(Activity activity) {
        // The decor view belongs to the activity's window, so that window's token is used
        // whichever view has focus.
        hide(activity, activity.getWindow().getDecorView());
    }

    public static void hide(Context context, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
