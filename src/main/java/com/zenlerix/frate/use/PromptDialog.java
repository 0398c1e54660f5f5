/*
 * Fills the ConfirmDialog's views: the heading goes into R.id.title, the body into the inherited
 * messageView, and a click listener onto R.id.kk.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;

/** The confirm dialog (layout bd) with a heading and a body; its close view is the cancel. */
public final class PromptDialog extends ConfirmDialog {

    public PromptDialog(Context host) {
        super(host);
    }

    public void setHeading(String text) {
        ((TextView) findViewById(R.id.title)).setText(text);
    }

    public void setBody(String text) {
        messageView.setText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Setting a listener again replaces the previous one, since a view holds only one click
        // listener.
        findViewById(R.id.kk).setOnClickListener(listener);
    }
}
