/*
 * A row of four equal-width text buttons: three post their action id to the hosting activity,
 * while reload calls the web view beside the toolbar directly. setState changes only the bookmark
 * glyph.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;

/**
 * The browser page's bottom bar: back (R.id.ph), forward (R.id.od), reload and bookmark
 * (R.id.oz). State 0 is a kept bookmark, 1 a page to bookmark, 3 the state after a resume, which leaves the star.
 */
public class BrowserToolbar extends LinearLayout {
    public final TextView forward, reload, bookmark;

    /** style: the bar's variant, 2 for the browser page. */
    public BrowserToolbar(Context context, int style) {
        super(context);
        add("<", R.id.ph);
        forward = add(">", R.id.od);
        // Id 0 marks reload as the one button that onButton handles locally instead of posting.
        reload = add("\u21bb", 0);
        bookmark = add("\u2606", R.id.oz);
    }

    private TextView add(String text, int what) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> onButton(what));
        // Width 0 with weight 1 shares the row evenly, so each button takes a quarter.
        addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private void onButton(int what) {
        // The context must be a BaseActivity and the parent must hold a WebView with id R.id.a0n,
        // as both are cast without a check.
        if (what != 0) {
            ((BaseActivity) getContext()).postAction(what);
        } else {
            ((WebView) ((View) getParent()).findViewById(R.id.a0n)).reload();
        }
    }

    public void setState(int state) {
        if (state == 0 || state == 1) {
            bookmark.setText(state == 0 ? "\u2605" : "\u2606");
        }
    }

    public void setReloadEnabled(boolean enabled) {
        reload.setEnabled(enabled);
    }

    public void setForwardEnabled(boolean enabled) {
        forward.setEnabled(enabled);
    }
}
