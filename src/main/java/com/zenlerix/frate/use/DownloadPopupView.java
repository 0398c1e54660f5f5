/*
 * A bottom popup whose content is a vertical white list, rebuilt from scratch on every
 * notifyChange: the page title row, one row per item name, then the ad view of slot 600012 when it
 * has one. addItem and updateItem redraw at once, while setItems only replaces the list and needs
 * a later notifyChange to show it.
 */
package com.zenlerix.frate.use;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup listing the downloads a page offers, under its page's title, with slot 600012's ad
 * when it has one. notifyChange(code) redraws it; the code says why (10 ad, 11 shown, 12 and 15
 * items).
 */
public class DownloadPopupView extends PopupWindow {
    public final WebRecord page;
    public final List<DownloadItem> items = new ArrayList<>();
    private final LinearLayout list;

    public DownloadPopupView(Activity activity, WebRecord page) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.page = page;
        list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setOutsideTouchable(true);
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void close() {
        dismiss();
    }

    public void setItems(List<DownloadItem> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public void addItem(DownloadItem item) {
        items.add(item);
        notifyChange(12);
    }

    /** Puts item in place of the one with its id. */
    public void updateItem(DownloadItem item) {
        for (int i = 0; i < items.size(); i++) {
            // Every item with a matching id is replaced, not only the first; if none matches,
            // nothing is added but the list is still redrawn.
            if (items.get(i).getId() == item.getId()) items.set(i, item);
        }
        notifyChange(12);
    }

    public void notifyChange(int code) {
        list.removeAllViews();
        addRow(page.getTitle());
        for (DownloadItem item : items) addRow(item.getName());
        View ad = AdSlots.get(600012).getAdView();
        if (ad != null) {
            // A view can have only one parent, so the ad is detached from wherever it was shown
            // before it is added here.
            if (ad.getParent() != null) ((ViewGroup) ad.getParent()).removeView(ad);
            list.addView(ad);
        }
    }

    private void addRow(String text) {
        TextView row = new TextView(list.getContext());
        row.setText(text);
        row.setPadding(24, 16, 24, 16);
        list.addView(row);
    }
}
