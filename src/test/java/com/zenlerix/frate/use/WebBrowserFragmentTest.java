/*
 * Robolectric tests for WebBrowserFragment hosted in BrowserActivity. They cover loading URLs and
 * queries, page, download and JavaScript events, the order of back handling, bookmarks, the rate
 * dialog, and the gift and share buttons. Each open builds a fresh activity and adds the page at
 * R.id.l6 beside a Recorder fragment. Time moves only when idle advances the main looper, so the
 * fragment's delays can be checked to the millisecond.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import com.airbnb.lottie.LottieAnimationView;
import com.swiftariel.browser.cherry.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserFragmentTest {
    /**
     * Keeps the what and obj of each message handed to it, so tests can see which messages reached
     * the activity's fragments.
     */
    public static class Recorder extends BaseFragment<BrowserHost> {
        final List<Integer> got = new ArrayList<>();
        final List<Object> objs = new ArrayList<>();

        @Override
        public void handleMessage(Message msg) {
            got.add(msg.what);
            objs.add(msg.obj);
        }
    }

    static final String A = "https://a.io/";
    ActivityController<BrowserActivity> controller;
    BrowserActivity activity;
    Recorder rec;

    @Before
    public void reset() {
        // overlayShown is static and would carry over between tests, so it is cleared here. Full
        // mode is switched on as the default for every test.
        WebBrowserFragment.overlayShown = false;
        full(true);
    }

    static void full(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putBoolean("full_mode", on).commit();
    }

    WebBrowserFragment open(String query, String url) {
        // Each call builds a new activity and replaces controller, activity and rec. After a
        // second open, the fields no longer refer to the first page's host.
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        WebBrowserFragment page = WebBrowserFragment.newInstance(query, url);
        rec = new Recorder();
        // commitNow attaches both fragments right away, so the page's views and web view exist
        // when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(rec, "rec").add(R.id.l6, page).commitNow();
        return page;
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever becomes due. idle(0) runs
     * only what is due already.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean kept(WebBrowserFragment p) {
        // The bookmark button shows this one character while the page counts as bookmarked.
        return "\u2605".equals(p.toolbar.bookmark.getText().toString());
    }

    static String loaded(WebBrowserFragment p) {
        return shadowOf(p.webView).getLastLoadedUrl();
    }

    @Test
    public void opensUrlQueryErrorPageTypedTextAndUrlMessages() {
        WebBrowserFragment p = open(null, A);
        assertEquals(A, loaded(p));
        p = open("red cats", null);
        // A query with no URL loads the search URL with the space encoded as %20, and the query
        // stays in the address field.
        assertEquals(BrowserPresenter.SEARCH_URL + "red%20cats", loaded(p));
        assertEquals("red cats", p.urlEditText.getTextContext());
        p = open(null, null);
        // With neither a query nor a URL, the bundled 404 page is loaded.
        assertEquals("file:///android_asset/web/error/404.htm", loaded(p));
        p.urlEditText.setText("b.io");
        p.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://b.io", loaded(p));
        p.urlEditText.setText(" ");
        p.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://b.io", loaded(p));
        // A message with what set to R.id.pr and a URL as obj makes the page load that URL once
        // the looper runs.
        activity.postMessage(Message.obtain(null, R.id.pr, "https://c.io/"));
        idle(0);
        assertEquals("https://c.io/", loaded(p));
    }

    @Test
    public void pageEventsReachTheBarsAndTheCoverGetsItsCloseIconAndAd() {
        WebBrowserFragment p = open(null, A);
        ShadowWebView w = shadowOf(p.webView);
        // A reported progress of 3 shows as 10 on the bar.
        w.getWebChromeClient().onProgressChanged(p.webView, 3);
        assertEquals(10, p.progressBar.getProgress());
        // While a page loads, the bar is visible and reload is disabled. Finishing the page hides
        // the bar and enables reload again.
        w.getWebViewClient().onPageStarted(p.webView, A, null);
        assertEquals(VISIBLE, p.progressBar.getVisibility());
        assertFalse(p.toolbar.reload.isEnabled());
        w.getWebViewClient().onPageFinished(p.webView, A);
        assertEquals(View.INVISIBLE, p.progressBar.getVisibility());
        assertTrue(p.toolbar.reload.isEnabled());

        View ad = new View(activity);
        // After slot 600022 loads, the ad sits two levels below loadingLayout by 4999 ms. The
        // close icon appears only at 5000 ms.
        AdSlots.get(600022).onLoaded(ad);
        idle(4999);
        assertSame(p.loadingLayout, ad.getParent().getParent());
        idle(1);
        assertEquals(VISIBLE, p.loadingLayout.getCloseIcon().getVisibility());
    }

    @Test
    public void backGoesCoverOverlayHistoryRateThenLeaves() {
        WebBrowserFragment p = open(null, A);
        // While the cover is still loading, back leaves it in place. After 5000 ms, a back press
        // closes it.
        activity.onBackPressed();
        assertTrue(p.loadingLayout.isLoading());
        idle(5000);
        activity.onBackPressed();
        assertFalse(p.loadingLayout.isLoading());
        // Back is then handled in this order: a visible overlay is hidden, otherwise the web view
        // goes back one step, otherwise false is returned. Once slot 400005 has loaded, back is
        // consumed again.
        p.overlayView.setVisibility(VISIBLE);
        assertTrue(p.onBackPressed());
        assertEquals(GONE, p.overlayView.getVisibility());
        shadowOf(p.webView).setCanGoBack(true);
        assertTrue(p.onBackPressed());
        assertEquals(1, shadowOf(p.webView).getGoBackInvocations());
        shadowOf(p.webView).setCanGoBack(false);
        assertFalse(p.onBackPressed());
        AdSlots.get(400005).onLoaded(new Object());
        assertTrue(p.onBackPressed());

        // Clicking R.id.fl reloads the page. After the slot is destroyed, posting R.id.ph finishes
        // the activity.
        p.getView().findViewById(R.id.fl).performClick();
        assertEquals(1, shadowOf(p.webView).getReloadInvocations());
        AdSlots.get(400005).destroy();
        activity.postAction(R.id.ph);
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookmarkSavedOnceThenRefreshMarkClearedByTimer() {
        WebBrowserFragment p = open(null, A);
        // Posting R.id.oz opens AddBookmarkDialog. Confirming it marks the toolbar, sends R.id.na
        // to the other fragments and toasts Done. A second R.id.oz only toasts that the page is
        // already bookmarked.
        activity.postAction(R.id.oz);
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof AddBookmarkDialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(kept(p));
        assertTrue(rec.got.contains(R.id.na));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        activity.postAction(R.id.oz);
        idle(0);
        assertEquals("This page is already bookmarked", ShadowToast.getTextOfLatestToast());
        // A BookmarkTask run directly on the stored record clears the mark and shows the failure
        // toast.
        new BookmarkTask(p.messageHandler.findRecord(A), p).run();
        assertFalse(kept(p));
        assertEquals("Failed, please try again", ShadowToast.getTextOfLatestToast());

        // On a fresh page the mark returns 5000 ms after the page starts and survives pause and
        // resume. It is cleared once another URL starts loading, which also puts that URL in the
        // address field.
        p = open(null, A);
        shadowOf(p.webView).getWebViewClient().onPageStarted(p.webView, A, null);
        idle(5000);
        assertTrue(kept(p));
        controller.pause().resume();
        assertTrue(kept(p));
        shadowOf(p.webView).getWebViewClient().onPageStarted(p.webView, "https://b.io/", null);
        idle(0);
        assertEquals("https://b.io/", p.urlEditText.getTextContext());
        assertFalse(kept(p));
    }

    @Test
    public void pageDownloadShowsPopupAndButtonAndDefersRateTipBehindCover() {
        WebBrowserFragment p = open(null, A);
        // Starting a download shows the popup with this download as its first item and makes the
        // download button visible.
        shadowOf(p.webView).getDownloadListener().onDownloadStart("https://a.io/f.zip", "", null, "application/zip", 9);
        assertTrue(p.downloadPopup.isShowing());
        assertEquals(A, p.downloadPopup.page.getTitle()); // the web view's title: Robolectric gives the page's URL
        assertSame(p.getDownloadInfo(), p.downloadPopup.items.get(0));
        assertEquals(VISIBLE, p.downloadButton.getVisibility());
        p.downloadPopup.close();
        // The button reopens the closed popup only after a delay, and 300 ms is enough for it.
        p.downloadButton.performClick();
        idle(300);
        assertTrue(p.downloadPopup.isShowing());
        // An R.id.pa message adds a second item to the popup and sets pendingRate. The overlay
        // then waits until the cover is clicked away.
        activity.postMessage(Message.obtain(null, R.id.pa, new DownloadItem(7, "g.mp4", "")));
        idle(0);
        assertEquals(2, p.downloadPopup.items.size());
        assertTrue(p.pendingRate);
        p.loadingLayout.performClick();
        idle(0);
        assertEquals(VISIBLE, p.overlayView.getVisibility());
        p.overlayView.setVisibility(GONE);
        new AppSettings().setTipShown(false);
        p.onDownloadStatus(true);
        idle(0);
        assertEquals(GONE, p.overlayView.getVisibility()); // overlay shown once only

        // Outside full mode, a download status hides the download button.
        full(false);
        p.onDownloadStatus(true);
        assertEquals(GONE, p.downloadButton.getVisibility());
    }

    @Test
    public void findsTextThreeSecondsLater() {
        WebBrowserFragment p = open(null, A);
        List<String> found = new ArrayList<>();
        // The web view is swapped for a subclass that only records the text, so the delay can be
        // checked without a real find.
        p.webView = new BrowserWebView(activity) {
            @Override
            public void findText(String text) { found.add(text); }
        };
        // The find runs 3000 ms after onSearchText: nothing has happened at 2999 ms, and the text
        // is there at 3000.
        p.onSearchText("cat");
        idle(2999);
        assertTrue(found.isEmpty());
        idle(1);
        assertEquals(List.of("cat"), found);
    }

    @Test
    public void javaScriptConfirmAndPromptAnswerThroughDialogs() {
        WebBrowserFragment p = open(null, A);
        WebChromeClient client = shadowOf(p.webView).getWebChromeClient();
        boolean[] ok = new boolean[1];
        // onJsConfirm returns true and shows the fragment's own dialog. Its positive button
        // confirms the JsResult.
        assertTrue(client.onJsConfirm(p.webView, "", "sure?", new JsResult(r -> ok[0] = r.getResult())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ok[0]);
        JsPromptResult prompt = new JsPromptResult(r -> { });
        // Cancelling the prompt dialog must cancel the JsPromptResult as well.
        assertTrue(client.onJsPrompt(p.webView, "", "name?", "x", prompt));
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle(0);
        assertTrue(shadowOf(prompt).wasCancelled());
    }

    @Test
    public void rateDialogNeedsSlotAndUnsetFlag() {
        WebBrowserFragment p = open(null, A);
        // The dialog is due only when slot 400005 has loaded and MAIN_UI_RATE_REQUEST_ALIVE is
        // false. A true answer also shows RateDialogFragment under the tag RateFragment once the
        // looper runs.
        assertFalse(p.shouldShowRateDialog());
        AdSlots.get(400005).onLoaded(new Object());
        AppPreferences.getInstance().putBoolean("MAIN_UI_RATE_REQUEST_ALIVE", true);
        assertFalse(p.shouldShowRateDialog());
        AppPreferences.getInstance().putBoolean("MAIN_UI_RATE_REQUEST_ALIVE", false);
        assertTrue(p.shouldShowRateDialog());
        idle(0);
        RateDialogFragment f = (RateDialogFragment) p.getChildFragmentManager().findFragmentByTag("RateFragment");
        TextView rate = ((RateDialog) f.getDialog()).confirmView;
        assertEquals("Rate now", rate.getText().toString());
        // Clicking Rate now starts an activity for a market URI, and afterwards the dialog is no
        // longer due.
        rate.performClick();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(p.shouldShowRateDialog());
    }

    @Test
    public void giftButtonNeedsAdAndBroadcastsShareButtonNeedsFeature() {
        // The slot is loaded before open, so the page adds its gift animation when it is built.
        // Clicking the gift sends R.id.oi, and clicking the share button starts a chooser.
        AdSlots.get(600002).onLoaded(new Object());
        WebBrowserFragment p = open(null, A);
        View gift = ((ViewGroup) p.giftAnimContainer).getChildAt(0);
        assertTrue(gift instanceof LottieAnimationView);
        gift.performClick();
        idle(0);
        assertTrue(rec.got.contains(R.id.oi));
        ((ViewGroup) p.shareAnimContainer).getChildAt(0).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // With the slot destroyed and full mode off, a new page adds neither button.
        AdSlots.get(600002).destroy();
        full(false);
        p = open(null, A);
        assertEquals(0, ((ViewGroup) p.giftAnimContainer).getChildCount());
        assertEquals(0, ((ViewGroup) p.shareAnimContainer).getChildCount());
    }
}
