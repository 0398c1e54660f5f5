/*
 * Single-method callback that hands a Uri to its implementer.
 */
package com.zenlerix.frate.use;

import android.net.Uri;

public interface UriCallback {
    void onUriReceived(Uri uri);
}
