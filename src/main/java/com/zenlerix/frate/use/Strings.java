/*
 * Resolves string resources through a Context and formats them with any arguments given; getString
 * is get without arguments.
 */
package com.zenlerix.frate.use;

import android.content.Context;

/** The app's string getter; StringResources, LocaleStrings, TextHelper, ResourceUtils name it too. */
public class Strings {
    public static String get(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public static String getString(Context context, int resId) {
        return get(context, resId);
    }
}
