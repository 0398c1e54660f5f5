/*
 * Shows one AlertDialog whose positive button posts R.id.og through the host activity. The dialog
 * field doubles as the shown-once mark: close dismisses the dialog but never clears the field.
 */
package com.zenlerix.frate.use;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.swiftariel.browser.cherry.R;

/** Offers the subscription once: its button posts R.id.og to the activity, whose page closes it and opens the route. */
public final class SubscriptionPrompt {
    public AlertDialog dialog;

    /** Shows the prompt the first time only. */
    public void show(FragmentActivity activity) {
        if (dialog != null) {
            return;
        }
        // The button's click handler casts activity to BaseActivity, so show must be given an
        // activity that is one.
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.nq)
                .setPositiveButton(R.string.ow, (d, which) -> ((BaseActivity) activity).postAction(R.id.og)).show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
