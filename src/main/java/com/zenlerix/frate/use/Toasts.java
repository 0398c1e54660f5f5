/*
 * Shows short toasts from a string or from a string resource id. showText only calls show, and
 * showById first resolves the id through Strings.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; ToastHelper names it too. */
public class Toasts {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showById(Context context, int resId) {
        show(context, Strings.get(context, resId));
    }
}
