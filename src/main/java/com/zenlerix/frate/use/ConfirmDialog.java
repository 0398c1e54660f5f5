/*
 * Shows a centred dialog sized from the screen, with a message and a confirm button whose click
 * action callers set. The constructor binds the views, so setMessage and setConfirmListener can be
 * used as soon as it returns.
 */
package com.zenlerix.frate.use;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;

public class ConfirmDialog extends Dialog {

    public TextView messageView;
    public Button confirmButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.f0);
        setContentView(R.layout.bd);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sizes are integer fractions of the screen: on a 1080 by 1920 screen the dialog is 864
        // wide and 1152 high.
        layoutParams.width = ScreenUtils.getScreenWidth(context) * 4 / 5;
        layoutParams.height = ScreenUtils.getScreenHeight(context) * 3 / 5;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        // This view only closes the dialog; it is separate from the confirm button.
        findViewById(R.id.kk).setOnClickListener(v -> onButtonClicked(v));

        setCanceledOnTouchOutside(true);

        initViews();
    }

    private void onButtonClicked(View v) {
        dismiss();
    }


    public final void bindViews() {
        confirmButton = findViewById(R.id.d_);
        confirmButton.setText(StringResources.get(getContext(), R.string.ow));
        messageView = findViewById(R.id.c0);
    }

    public final void initViews() {
        bindViews();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setMessage(int stringId) {
        messageView.setText(StringResources.get(getContext(), stringId));
    }

}
