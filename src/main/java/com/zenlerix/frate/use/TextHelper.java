/*
 * Adds isEmpty, which is true for null or zero-length text, to the Strings getters.
 */
package com.zenlerix.frate.use;

import android.text.TextUtils;

/** The string getter (see Strings) with the empty check the browser page uses. */
public class TextHelper extends Strings {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
