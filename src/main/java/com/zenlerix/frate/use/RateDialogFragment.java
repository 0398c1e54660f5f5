/*
 * Builds the RateDialog in onCreateDialog so the fragment manager can recreate it; the confirm
 * click opens the store listing for this package.
 */
package com.zenlerix.frate.use;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Shows RateDialog; its confirm opens the app's store page, which ends the rate requests. */
public class RateDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RateDialog dialog = new RateDialog(requireContext());
        dialog.setConfirmClickListener(v -> {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + v.getContext().getPackageName()));
            try {
                // Without a store app this throws; the error is printed and the remaining steps
                // still run.
                startActivity(market);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set to true even when the store page did not open, and before dismiss.
            AppPreferences.getInstance().putBoolean("MAIN_UI_RATE_REQUEST_ALIVE", true);
            dismiss();
        });
        return dialog;
    }
}
