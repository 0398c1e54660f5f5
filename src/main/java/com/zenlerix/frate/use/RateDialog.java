/*
 * Centered dialog sized to four fifths of the screen width, with a localized title and two text
 * views. Callers attach the confirm action through setConfirmClickListener.
 */
package com.zenlerix.frate.use;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;

public class RateDialog extends Dialog {
    public TextView confirmView;
    public TextView confirmButton;

    public RateDialog(Context context) {
        super(context);
        setContentView(R.layout.bg);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying before dividing keeps integer precision; a 1080 px wide screen gives 864 px.
        params.width = ScreenUtils.getScreenWidth(context) * 4 / 5;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        initViews();
    }

    /**
     * Must run after setContentView, since the lookups search the dialog's content.
     */
    public final void initViews() {
        confirmView = findViewById(R.id.ze);
        confirmButton = findViewById(R.id.zd);
        TextView titleView = findViewById(androidx.work.R.id.title);
        titleView.setText(LocaleStrings.getString(BrowserApp.getContext(), R.string.jw));
        confirmView.setText(LocaleStrings.getString(BrowserApp.getContext(), R.string.ju));
        confirmButton.setText(LocaleStrings.getString(BrowserApp.getContext(), R.string.jv));
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // Only confirmView gets the listener; confirmButton is left without one here.
        confirmView.setOnClickListener(listener);
    }
}
