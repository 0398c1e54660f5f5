/*
 * Turns typed text into a URL or a search to load, and forwards the web view's load, progress and
 * download events to the page's callback. Every forwarding method checks the callback first, so
 * after release all events are dropped; the host only supplies bookmark lookups.
 */
package com.zenlerix.frate.use;

import android.net.Uri;
import android.os.Message;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.swiftariel.browser.cherry.R;

import java.util.ArrayList;

/**
 * The browser page's logic: turns typed text (R.id.pe) into a page to load and hands the web
 * view's page and download events to the page (Callback).
 */
public final class BrowserPresenter {
    /**
     * Query text is appended after Uri.encode, so spaces and symbols arrive escaped.
     */
    static final String SEARCH_URL = "https://www.google.com/search?q=";

    /** What the presenter asks of the browser page. */
    public interface Callback {
        void onProgress(int percentage);

        void shakeDownloadButton();

        void onLoadingChanged(boolean loading);

        void navigateBackFromHost();

        void resetToolbar();

        void showDownloadDialog(WebRecord item, ArrayList<DownloadItem> urls);

        void showDownloadPopup(WebRecord item);

        void refreshDownloadPopup();

        void dismissDownloadPopup();

        void onDownloadStatus(boolean visible);

        void setDownloadInfo(DownloadItem downloadInfo);

        DownloadItem getDownloadInfo();

        void loadQuery(String query, String realUrl);

        void onGoForward();

        void reloadPage();

        void onSearchText(String text);
    }

    private final BrowserHost host;
    private Callback callback;

    public BrowserPresenter(BrowserHost host, Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    /** url is the page now shown. */
    public void handleMessage(Message msg, String url) {
        // Other message codes are ignored; for this code obj must be a String, as it is cast
        // without a check.
        if (callback != null && msg.what == R.id.pe) {
            String text = ((String) msg.obj).trim();
            if (URLUtil.isValidUrl(text)) {
                callback.loadQuery("", text);
            } else if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
                callback.loadQuery("", "http://" + text);
            } else {
                callback.loadQuery(text, SEARCH_URL + Uri.encode(text));
            }
        }
    }

    public void reloadUrl(String url) {
        if (callback != null && !TextHelper.isEmpty(url)) callback.reloadPage();
    }

    /** The bookmark kept for url, or null. */
    public WebRecord findRecord(String url) {
        return host.getBookmarkManager().find(url);
    }

    public void onProgress(int percentage) {
        if (callback != null) callback.onProgress(percentage);
    }

    public void onLoadingChanged(boolean loading) {
        if (callback != null) callback.onLoadingChanged(loading);
    }

    /** A download the page (pageUrl, pageTitle) started: shown in the download popup, with the download button. */
    public void onDownloadStart(String url, String contentDisposition, String mimeType, String pageUrl, String pageTitle) {
        if (callback == null) return;
        // The current time in milliseconds becomes the download's id; the file name is guessed
        // from the URL, content disposition and MIME type.
        DownloadItem item = new DownloadItem(System.currentTimeMillis(),
                URLUtil.guessFileName(url, contentDisposition, mimeType), url);
        WebRecord page = new WebRecord();
        page.setUrl(pageUrl);
        page.setTitle(pageTitle);
        ArrayList<DownloadItem> items = new ArrayList<>();
        items.add(item);
        callback.setDownloadInfo(item);
        callback.showDownloadDialog(page, items);
        callback.onDownloadStatus(true);
    }

    /**
     * The callback is set only in the constructor, so once it is cleared the presenter stays
     * inert.
     */
    public void release() {
        callback = null;
    }
}
