/*
 * Confirms the held JsResult whichever dialog button is clicked, so the page's JavaScript dialog
 * is treated as accepted.
 */
package com.zenlerix.frate.use;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsConfirmListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.result.confirm();
    }
}
