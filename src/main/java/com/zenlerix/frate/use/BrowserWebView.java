/*
 * Turns on JavaScript and installs clients that pass page start, finish and progress to the
 * presenter and post each started URL through the activity. Script confirm and prompt dialogs are
 * shown as app dialogs, and downloads go to the presenter with the page's current URL and title.
 * setPresenter must come before the clients fire, as they call the presenter without a null check.
 */
package com.zenlerix.frate.use;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.swiftariel.browser.cherry.R;

/** The browser page's web view: its page, progress and download events go to the presenter; a page start is posted as R.id.pq. */
public class BrowserWebView extends WebView {
    private BrowserPresenter presenter;

    public BrowserWebView(Context context) {
        super(context);
    }

    public void setPresenter(BrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setup() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                presenter.onLoadingChanged(true);
                ((BaseActivity) getContext()).postMessage(Message.obtain(null, R.id.pq, url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onLoadingChanged(false);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                presenter.onProgress(newProgress);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Not cancelable, so the button is the only way out; returning true tells the web
                // view that this dialog settles the result.
                new AlertDialog.Builder(getContext()).setMessage(message).setCancelable(false)
                        .setPositiveButton(R.string.ow, new JsConfirmListener(result)).show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                EditText input = new EditText(getContext());
                input.setText(defaultValue);
                // This dialog can be cancelled, so the cancel listener settles the result then;
                // the button confirms with the edited text, which starts as the default value.
                new AlertDialog.Builder(getContext()).setMessage(message).setView(input)
                        .setPositiveButton(R.string.ow, (d, w) -> result.confirm(input.getText().toString()))
                        .setOnCancelListener(new JsPromptCancelListener(result)).show();
                return true;
            }
        });
        // Length and user agent are not passed on; getUrl and getTitle are read when the download
        // begins, so they name the page shown at that moment.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                presenter.onDownloadStart(url, contentDisposition, mimeType, getUrl(), getTitle()));
    }

    public String getWebTitle() {
        return getTitle();
    }

    public void findText(String text) {
        findAllAsync(text);
    }
}
