/*
 * Full-size white cover that stacks the app name, an ad container and a hidden close icon in one
 * FrameLayout. startLoading and close switch both the visibility and the loading flag. showAd
 * fills the container from slot 600022, and the close icon closes the cover before passing the
 * click to the listener.
 */
package net.nc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;
import com.zenlerix.frate.use.AdSlots;
import com.zenlerix.frate.use.Strings;

/**
 * The cover over the browser page while a site loads: it shows slot 600022's ad once that arrives
 * and closes from its close icon, which is shown later. Clicks on it go to the listener.
 */
public class LoadingWebsiteLayout extends FrameLayout {
    private final FrameLayout adContainer;
    private final TextView closeIcon;
    private OnClickListener listener;
    /**
     * True from startLoading until close; isLoading reports this flag, not the visibility.
     */
    private boolean loading;

    public LoadingWebsiteLayout(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText(Strings.get(context, R.string.app_name));
        text.setGravity(Gravity.CENTER);
        // A FrameLayout draws later children on top, so the ad container covers the app name and
        // the close icon sits over both.
        addView(text);
        adContainer = new FrameLayout(context);
        addView(adContainer);
        closeIcon = new TextView(context);
        closeIcon.setText("\u2715");
        closeIcon.setPadding(32, 32, 32, 32);
        // Starts GONE; getCloseIcon hands the icon out so callers can show it.
        closeIcon.setVisibility(GONE);
        closeIcon.setOnClickListener(v -> {
            close();
            // The listener receives the cover itself as the clicked view, the same view a click on
            // the cover passes.
            if (listener != null) listener.onClick(this);
        });
        addView(closeIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
        // The same listener also handles clicks anywhere on the cover outside the close icon.
        setOnClickListener(listener);
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void close() {
        loading = false;
        setVisibility(GONE);
    }

    public View getCloseIcon() {
        return closeIcon;
    }

    /** Shows slot 600022's ad, if it has one. */
    public void showAd() {
        AdSlots.Slot slot = AdSlots.get(600022);
        View ad = slot.getAdView();
        // show is called only when an ad view exists; if it returns false, the container keeps
        // what it already holds.
        if (ad != null && slot.show()) {
            // Clears any earlier ad, so the container holds one ad view at a time.
            adContainer.removeAllViews();
            adContainer.addView(ad);
        }
    }
}
