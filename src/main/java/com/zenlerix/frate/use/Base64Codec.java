/*
 * Wraps android.util.Base64 so that every result is on one line; urlSafe selects - and _ in place
 * of + and /, with no trailing = padding.
 */
package com.zenlerix.frate.use;

import android.util.Base64;

/** Base64 on one line; the flag picks the URL-safe alphabet without padding. */
public final class Base64Codec {

    public static String encode(byte[] data, boolean urlSafe) {
        return Base64.encodeToString(data, flags(urlSafe));
    }

    /** Throws IllegalArgumentException on text that is not Base64. */
    public static byte[] decode(String text, boolean urlSafe) {
        return Base64.decode(text, flags(urlSafe));
    }

    private static int flags(boolean urlSafe) {
        // Example: one byte encodes to four characters ending in == normally, but to two
        // characters when URL-safe.
        return urlSafe ? Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP : Base64.NO_WRAP;
    }
}
