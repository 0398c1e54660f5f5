/*
 * Dialog that stacks a spinner above one text line. bind writes the item's text, setStatus
 * switches the spinner and the failure text by status code, and showSuccess hides the spinner and
 * writes the success text.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;

/** Shows the progress of a reward task: 6 running, 7 failed, then success. */
public final class TaskProgressDialog extends android.app.Dialog {
    final TextView text;
    final ProgressBar progress;

    public TaskProgressDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        progress = new ProgressBar(context);
        text = new TextView(context);
        layout.addView(progress);
        layout.addView(text);
        setContentView(layout);
    }

    /** Binds the task item that the progress message carried. */
    public void bind(Object item) {
        // A null item clears the text instead of showing "null".
        text.setText(item == null ? "" : item.toString());
    }

    public void setStatus(int status) {
        // Every status except 6 hides the spinner, 7 included. Statuses other than 7 leave the
        // text as it was.
        progress.setVisibility(status == 6 ? ProgressBar.VISIBLE : ProgressBar.GONE);
        if (status == 7) {
            text.setText(R.string.e8);
        }
    }

    public void showSuccess() {
        progress.setVisibility(ProgressBar.GONE);
        text.setText(R.string.eq);
    }
}
