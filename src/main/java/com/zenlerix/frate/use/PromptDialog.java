package com.zenlerix.frate.use;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a heading, a body and confirm / cancel buttons whose actions the caller sets. */
public final class PromptDialog extends Dialog {
    public final TextView heading, body;
    public final Button confirm, cancel;

    public PromptDialog(Context host) {
        super(host);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * host.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(heading = new TextView(host));
        root.addView(body = new TextView(host));
        root.addView(cancel = new Button(host));
        root.addView(confirm = new Button(host));
        cancel.setText(android.R.string.cancel);
        confirm.setText(android.R.string.ok);
        heading.setTextSize(18);
        setContentView(root);
    }

    public void setHeading(String text) {
        heading.setText(text);
    }

    public void setBody(String text) {
        body.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
