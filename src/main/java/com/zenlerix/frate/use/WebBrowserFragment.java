/*
 * Hosts an in-app web page: onCreateView builds the toolbar, address field, web view and loading
 * layer, then a BrowserPresenter is wired in as the bridge that loads URLs, handles search queries
 * and reports back through the Callback methods here. Most cross-component traffic arrives as
 * Message objects in handleMessage, keyed by resource ids, which updates local UI and forwards
 * each message to the presenter when on the main thread. Start-up order matters: initialize
 * creates the presenter before loading the first URL, and onViewCreated starts the loading layer
 * and schedules its close-icon message. Download offers, bookmark results and a rate prompt are
 * shown through popups and dialogs driven by host settings and ad slots.
 */
package com.zenlerix.frate.use;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.swiftariel.browser.cherry.R;

import java.util.ArrayList;

import net.nc.view.LoadingWebsiteLayout;

public class WebBrowserFragment extends BaseFragment<BrowserHost> implements BrowserPresenter.Callback, WebActionListener {

    /**
     * Created in onCreateView; while it reports loading, back presses are consumed and rate
     * marking is deferred.
     */
    public LoadingWebsiteLayout loadingLayout;

    public BrowserToolbar toolbar;
    public ProgressBar progressBar;
    // 待转发的query
    public String searchKey;
    /**
     * Set by the pq and pp messages; onTimerTick clears it and resets the toolbar once a bookmark
     * matching initialUrl exists.
     */
    public boolean needsRefresh;
    public BrowserWebView webView;
    public UrlEditText urlEditText;
    public DownloadPopupView downloadPopup;
    public DownloadItem downloadInfo;
    /**
     * Created in createJsBridge and released to null in onDestroy; loads, reloads and queries from
     * this fragment go through it.
     */
    public BrowserPresenter messageHandler;
    /**
     * Set only from fragment arguments in loadInitialUrl; the bookmark duplicate check and the ps
     * timer compare against this value rather than the current page URL.
     */
    public String initialUrl;
    /**
     * Stays true until the ow message arrives; while true, a back press cannot close the loading
     * layer.
     */
    public boolean showLoading = true;

    public View giftAnimContainer;
    public View shareAnimContainer;
    public View giftView;
    public View downloadButton;
    public LottieAnimationView downloadAnimation;
    public View overlayView;
    public View popupAnchor;
    /**
     * Records that the download button appeared while the loading layer was up, so markRateShown
     * runs later on a loading-layer click.
     */
    public boolean pendingRate = false;
    /**
     * Static, so the overlay is shown at most once per process across every instance of this
     * fragment.
     */
    public static boolean overlayShown = false;

    /**
     * A shown rate dialog takes priority; otherwise a BrowserActivity with an empty back stack is
     * finished, and any other case pops the stack.
     */
    private void closeFragment(View v) {
        if (shouldShowRateDialog()) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0 && activity instanceof BrowserActivity) {
            activity.finish();
        } else {
            fm.popBackStack();
        }
    }

    /**
     * Hides the overlay and asks the presenter to reload the page's current URL.
     */
    private void onReloadClick(View v) {
        overlayView.setVisibility(View.GONE);
        messageHandler.reloadUrl(webView.getUrl());
    }

    private void onRetryClick(View v) {
        overlayView.setVisibility(View.GONE);
        messageHandler.reloadUrl(webView.getUrl());
    }


    private void hideOverlay(View v) {
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Accepts either the IME Go action or a hardware Enter key-up; non-empty text goes to the
     * presenter as a pe message together with the current page URL. Returns true in all cases, so
     * the editor treats every action as handled.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO || (event != null
                && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardHelper.hide(host, urlEditText);
            String query = urlEditText.getTextContext();
            if (!TextHelper.isEmpty(query)) {
                Message pm = Message.obtain();
                pm.what = R.id.pe;
                pm.obj = query;
                String currentUrl = webView.getUrl();
                messageHandler.handleMessage(pm, currentUrl);
            }
        }
        return true;
    }

    /**
     * Applies a rate marking that onDownloadStatus deferred because loading was in progress.
     */
    private void onLoadingClick(View v) {
        if (pendingRate) {
            markRateShown();
            pendingRate = false;
        }
    }

    private void showPopupAnchored() {
        if (downloadPopup != null) {
            downloadPopup.showAt(popupAnchor);
        }
    }

    /**
     * Stores the URL and query under URL_KEY and SEARCH_KEY; loadInitialUrl reads them back under
     * the same keys.
     */
    public static WebBrowserFragment newInstance(String query, String initialUrl) {
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle args = new Bundle();
        args.putString("URL_KEY", initialUrl);
        args.putString("SEARCH_KEY", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Back is checked in order: loading layer, overlay, download popup, then web history or
        // rate dialog; false is returned only when none of them consumes it. While loading, back
        // is always swallowed, and the layer closes only once ow has cleared showLoading.
        if (loadingLayout.isLoading()) {
            if (!showLoading) {
                loadingLayout.close();
            }
            return true;
        }

        if (overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
            return true;
        }
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.close();
            return true;
        }
        if (navigateBack()) {
            return true;
        }
        return false;
    }

    /**
     * Needs a current page URL, an attached activity and a non-empty initialUrl; otherwise returns
     * without showing anything.
     */
    public void showAddBookmarkDialog() {
        if (TextHelper.isEmpty(webView.getUrl())) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(initialUrl)) {
            return;
        }
        final WebRecord record = messageHandler.findRecord(webView.getUrl());
        WebRecord item = null;
        // When the presenter finds a record whose URL differs from the page URL, the new item
        // copies its group and tag, and the record's time replaces the current time set just
        // before.
        if (record != null && !record.getUrl().equals(webView.getUrl())) {
            item = new WebRecord();
            item.setTime(System.currentTimeMillis());
            item.setTitle(webView.getWebTitle());
            item.setUrl(webView.getUrl());
            item.setGroup(record.getGroup());
            item.setTag(record.getTag());
            item.setTime(record.getTime());
        } else {
            item = new WebRecord();
            item.setTime(System.currentTimeMillis());
            item.setTitle(webView.getWebTitle());
            item.setUrl(webView.getUrl());
        }

        // 判断url是否已经添加了
        for (WebRecord existItem : host.getBookmarkManager().getAll()) {
            if (existItem.getUrl().equals(initialUrl)) {
                // Stops at the first matching bookmark after showing the h3 message, so no dialog
                // opens.
                ToastHelper.show(host, TextHelper.getString(host, R.string.h3));
                return;
            }

        }

        String content = item.getDescription();

        AddBookmarkDialog dialog = new AddBookmarkDialog(getActivity(), item.getName(),
                item.getUrl(), content, this);
        dialog.show();
    }

    /**
     * Goes back in web history when possible; otherwise the result is whether a rate dialog was
     * shown, so callers treat a shown dialog as a handled back.
     */
    public final boolean navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return shouldShowRateDialog();
    }

    public final void navigateForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * Only hides the keyboard for the address field.
     */
    public final void reportPageView() {
        KeyboardHelper.hide(host, urlEditText);
    }

    /**
     * Order matters: loadInitialUrl can call messageHandler.handleMessage, so the presenter must
     * be created first.
     */
    public final void initialize() {
        createJsBridge();
        loadInitialUrl();
        initAnalytics();
    }

    public final void loadInitialUrl() {
        if (getArguments() != null) {
            // fragment时 通过参数传递url
            initialUrl = getArguments().getString("URL_KEY");
            searchKey = getArguments().getString("SEARCH_KEY");
            handleSearchOrUrl(searchKey, initialUrl);
        } else {
            // Activity时 通过intent设置url
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    // Clearing the data and then the activity's intent means a later call finds no
                    // intent and loads nothing again.
                    intent.setData(null);
                    handleSearchOrUrl("", uri.toString());
                } else {
                    // Falls back to a direct_url string extra when the intent carries no data URI.
                    final String url = intent.getStringExtra("direct_url");
                    if (!TextUtils.isEmpty(url)) {
                        handleSearchOrUrl("", url);
                    }
                }
                getActivity().setIntent(null);
            }
        }
    }

    public final void createJsBridge() {
        messageHandler = new BrowserPresenter(host, this);
        webView.setPresenter(messageHandler);
    }

    public final void initAnalytics() {
        reportPageView();
    }

    @Override
    public void onProgress(int percentage) {
        if (progressBar != null) {
            // Clamps to at least 10, so a reported 3 shows as 10 while 45 stays 45.
            progressBar.setProgress(Math.max(percentage, 10));
        }
    }

    @Override
    public void shakeDownloadButton() {
        if (downloadButton == null) {
            return;
        }
        // Moves the button horizontally by up to 16 pixels; CycleInterpolator(3) repeats the swing
        // three times within 600 ms.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 16.0F, 0.0F, 0.0F);
        animation.setInterpolator(new CycleInterpolator(3.0F));
        animation.setDuration(600L);
        downloadButton.startAnimation(animation);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            // Resets progress to the floor of 10 on every loading change, whether starting or
            // stopping.
            progressBar.setProgress(10);
        }
        toolbar.setReloadEnabled(!loading);
        toolbar.setForwardEnabled(webView.canGoForward());
    }

    @Override
    public void navigateBackFromHost() {
        navigateBack();
    }

    @Override
    public void resetToolbar() {
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            // Same visibility-guarded state 3 that onResume applies.
            toolbar.setState(3);
        }
    }

    @Override
    public void showDownloadDialog(WebRecord item, ArrayList<DownloadItem> urls) {
        // logUsage
        EventLogger.log(host, "fun", "show", "web_download_info");
        if (downloadPopup == null) {
            downloadPopup = new DownloadPopupView(getActivity(), item);
        }
        // Opens the popup only if hidden; when already open it just swaps in the new list.
        // notifyChange(11) follows in both cases.
        if (!downloadPopup.isShowing()) {
            downloadPopup.setItems(urls);
            downloadPopup.showAt(popupAnchor);
        } else {
            downloadPopup.setItems(urls);
        }
        downloadPopup.notifyChange(11);
    }

    @Override
    public void showDownloadPopup(WebRecord item) {
        if (downloadPopup == null) {
            downloadPopup = new DownloadPopupView(getActivity(), item);
        }
        // 键盘收起后再显示弹窗
        if (((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(urlEditText.getWindowToken(), 0)) {
            // hideSoftInputFromWindow returns true when a keyboard was hidden; then the popup is
            // posted 300 ms later on a Handler bound to the current thread's looper, otherwise it
            // opens at once.
            new Handler().postDelayed(() -> showPopupAnchored(), 300L);
        } else {
            downloadPopup.showAt(popupAnchor);
        }
    }

    @Override
    public void refreshDownloadPopup() {
        if (downloadPopup != null) {
            downloadPopup.notifyChange(12);
        }
    }

    @Override
    public void dismissDownloadPopup() {
        if (downloadPopup != null) {
            downloadPopup.dismiss();
        }
    }

    @Override
    public void onDownloadStatus(boolean visible) {

        // The button and its looping animation appear only when the host feature is on and visible
        // is true; markRateShown waits in pendingRate while loading is in progress.
        if (host.isFeatureEnabled() && visible) {
            downloadButton.setVisibility(View.VISIBLE);
            LottieLoader.play(downloadAnimation, "download", true);
            if (!loadingLayout.isLoading()) {
                markRateShown();
            } else {
                pendingRate = true;
            }
        } else {
            // Any other case stops the animation, shows the static hr drawable and hides the
            // button.
            downloadAnimation.cancelAnimation();
            downloadAnimation.setImageResource(R.drawable.hr);
            downloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDownloadInfo(DownloadItem downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public DownloadItem getDownloadInfo() {
        return downloadInfo;
    }

    public final void updateGiftVisibility() {
        // The gift entry is shown only when the VIDEOWEB page supports the GIFT entry.
        if (FeaturePage.VIDEOWEB.supports(FeatureEntry.GIFT)) {
            giftView.setVisibility(View.VISIBLE);
        } else {
            giftView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadQuery(String query, String realUrl) {
        // The address field shows the query when one exists, else the URL; the web view loads only
        // a non-empty URL.
        if (!TextHelper.isEmpty(query)) {
            urlEditText.setEditText(query);
        } else {
            urlEditText.setEditText(realUrl);
        }
        if (!TextHelper.isEmpty(realUrl)) {
            webView.loadUrl(realUrl);
        }
    }


    /**
     * A query takes precedence: it becomes a pe message to the presenter; otherwise a URL is shown
     * and loaded directly, and with neither the bundled asset error page is loaded.
     */
    public final void handleSearchOrUrl(String query, String initialUrl) {
        if (!TextHelper.isEmpty(query)) {
            Message pm = Message.obtain();
            pm.what = R.id.pe;
            pm.obj = query;
            messageHandler.handleMessage(pm, webView.getUrl());
        } else if (!TextHelper.isEmpty(initialUrl)) {
            urlEditText.setEditText(initialUrl);
            loadQuery("", initialUrl);
        } else {
            // 404 fallback
            loadQuery("", "file:///android_asset/web/error/404.htm");
        }
    }

    /**
     * One-shot: the first call sets the tip flag and broadcasts ov, which handleMessage turns into
     * the overlay; later calls do nothing.
     */
    public final void markRateShown() {
        AppSettings settings = host.getSettings();
        if (!settings.isTipShown()) {
            settings.setTipShown(true);
            host.broadcast(R.id.ov);
        }
    }

    @Override
    public void onTaskResult(BaseTask base, TaskResult ret, Object data) {

        // Only bookmark tasks are handled, by task type; any other type or task class is ignored.
        if (base instanceof BookmarkTask) {
            switch (base.getType()) {
                case 0:
                    this.host.broadcast(R.id.na);
                    toolbar.setState(0);
                    ToastHelper.show(host, TextHelper.getString(host, R.string.eq));
                    break;
                case 2:
                    toolbar.setState(1);
                    ToastHelper.show(host, TextHelper.getString(host, R.string.e8));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Launches sharing tagged button only when the host's current context is an Activity.
     */
    public final void trackButtonClick() {
        Context buttonContext = host.getCurrentContext();
        if (buttonContext instanceof Activity) {
            ShareLauncher.launch(buttonContext, "button");
        }
    }

    /**
     * Shows the rate dialog only when ad slot 400005 is available and the
     * MAIN_UI_RATE_REQUEST_ALIVE preference is not set; the return value tells back handling
     * whether the press was consumed.
     */
    public final boolean shouldShowRateDialog() {
        AdSlots.Slot slot = AdSlots.get(400005);
        if (!slot.isAvailable()) {
            return false;
        }
        if (AppPreferences.getInstance().getBoolean(
                "MAIN_UI_RATE_REQUEST_ALIVE", false)) {
            return false;
        }
        RateDialogFragment fr = new RateDialogFragment();
        fr.show(getChildFragmentManager(), "RateFragment");
        return true;
    }

    @Override
    public void onTimerTick(int tick) {
        if (tick == R.id.ps) {
            // The ps tick reschedules itself every 5000 ms until onDestroy removes pending ps
            // messages.
            sendEmptyMessageDelayed(tick, 5000);
            if (needsRefresh) { // 判断判断是否需要刷新
                for (WebRecord item : host.getBookmarkManager().getAll()) {
                    // Each bookmark equal to initialUrl clears the refresh flag and sets toolbar
                    // state 0; the loop keeps scanning after a match.
                    if (item.getUrl().equals(initialUrl)) {
                        needsRefresh = false;
                        toolbar.setState(0);
                    }

                }
            }
        }
    }


    @Override
    public void onGoForward() {
        navigateForward();
    }

    @Override
    public void reloadPage() {
        webView.reload();
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are handled in stages: local reactions, forwarding to the presenter, then
        // further local reactions after it; ov returns early and is never forwarded.
        if (msg.what == R.id.nc) {
            // 工具栏广告入口动画更新
            updateGiftVisibility();
        }
        if (msg.what == R.id.ov) {
            if (!overlayShown) {
                overlayView.setVisibility(View.VISIBLE);
                overlayShown = true;
            }
            return;
        }

        // pq scrolls the content to the top, marks the page for bookmark re-checking and puts
        // msg.obj, which must be a String, into the address field.
        if (msg.what == R.id.pq) {
            View fragmentView = getView();
            if (fragmentView != null) {
                NestedScrollView scrollView = fragmentView.findViewById(R.id.r9);
                if (scrollView != null) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                }
            }
            needsRefresh = true;
            toolbar.setState(1);
            urlEditText.setEditText((String) msg.obj);
        } else if (msg.what == R.id.pp) {
            needsRefresh = true;
        }
        try {
            // Forwarding happens only on the main thread with a live web view; any throwable from
            // the presenter is printed and swallowed so the later branches still run.
            if (webView != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                String url = webView.getUrl();
                messageHandler.handleMessage(msg, url);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        // Of the m4 messages, only arg2 values 600012 and 600022 are acted on here.
        if (msg.what == R.id.m4) {
            if (downloadPopup != null) {
                if (msg.arg2 == 600012) {
                    downloadPopup.notifyChange(10);
                }
            }
            if (msg.arg2 == 600022) {
                loadingLayout.showAd();
            }
        }

        if (msg.what == R.id.oz) {
            showAddBookmarkDialog();
        }

        // pr and ol carry a URL string in obj and load it as a URL, never as a query.
        if (msg.what == R.id.pr ||
                msg.what == R.id.ol) {
            handleSearchOrUrl("", (String) msg.obj);

        }


        if (msg.what == R.id.n_) {
            webView.findText((String) msg.obj);
        }

        // These branches expect downloadPopup to have been created already by showDownloadDialog
        // or showDownloadPopup.
        if (msg.what == R.id.pa) {
            downloadPopup.addItem((DownloadItem) msg.obj);
        } else if (msg.what == R.id.pb) {
            downloadPopup.updateItem((DownloadItem) msg.obj);
        } else if (msg.what == R.id.pc) {
            downloadPopup.notifyChange(15);
        }


        // ph mirrors closeFragment when neither web history nor a rate dialog consumes it; ph and
        // od both set arg1 to nm after acting.
        if (msg.what == R.id.ph) {
            if (!navigateBack()) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm.getBackStackEntryCount() == 0 && activity instanceof BrowserActivity) {
                    activity.finish();
                } else {
                    fm.popBackStack();
                }
            }
            msg.arg1 = R.id.nm;
        } else if (msg.what == R.id.od) {
            navigateForward();
            msg.arg1 = R.id.nm;
        } else if (msg.what == R.id.ow) {
            // ow is sent 5000 ms after view creation; it lifts the back-press block and reveals
            // the loading layer's close icon if loading is still under way.
            showLoading = false;
            if (loadingLayout != null && loadingLayout.isLoading()) {
                loadingLayout.getCloseIcon().setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Custom views are built in code and swapped into layout placeholders with ViewReplacer,
        // each taking its placeholder's id so later lookups by that id still find it.
        View rootView = inflater.inflate(R.layout.ah, container, false);
        giftAnimContainer = rootView.findViewById(R.id.y7);
        shareAnimContainer = rootView.findViewById(R.id.ut);
        toolbar = new BrowserToolbar(getActivity(), 2);
        ViewReplacer.replace(rootView.findViewById(R.id.tl), toolbar);
        urlEditText = new UrlEditText(getActivity());
        urlEditText.setId(R.id.ge);
        urlEditText.setSingleLine(true);
        urlEditText.setTextColor(host.getResources().getColor(R.color.bp));
        urlEditText.setHintTextColor(host.getResources().getColor(R.color.bq));
        urlEditText.setTextSize(13);
        urlEditText.setBackgroundResource(android.R.color.transparent);
        urlEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        urlEditText.setHint(TextHelper.getString(getContext(), R.string.ng));
        ViewReplacer.replace(rootView.findViewById(R.id.ge), urlEditText);
        progressBar = rootView.findViewById(R.id.si);
        webView = new BrowserWebView(getActivity());
        webView.setId(R.id.a0n);
        webView.setup();
        ViewReplacer.replace(rootView.findViewById(R.id.a0n), webView);

        View back = rootView.findViewById(R.id.is);
        giftView = rootView.findViewById(R.id.ja);
        downloadButton = rootView.findViewById(R.id.d7);
        overlayView = rootView.findViewById(R.id.y9);
        popupAnchor = rootView.findViewById(R.id.hq);
        downloadAnimation = rootView.findViewById(R.id.d8);
        // The repeat count is set before any animation starts, so every later play loops up to 100
        // times.
        downloadAnimation.setRepeatCount(100);


        TextView title = overlayView.findViewById(R.id.yf);
        TextView desc = overlayView.findViewById(R.id.yq);

        title.setText(TextHelper.getString(host, R.string.fk));
        desc.setText(TextHelper.getString(host, R.string.fl));

        back.setOnClickListener(v -> closeFragment(v));
        downloadButton.setOnClickListener(v -> showDownloadPopup(null));
        rootView.findViewById(R.id.fl).setOnClickListener(v -> onRetryClick(v));
        // The empty listener makes the overlay absorb clicks, so views underneath it receive none.
        overlayView.setOnClickListener(v -> {
        });
        overlayView.findViewById(R.id.e2).setOnClickListener(v -> hideOverlay(v));

        urlEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Must run after webView and urlEditText exist, because it loads the first URL into them.
        initialize();
        // The gift button is built only when slot 600002 holds an ad; a click plays its animation
        // and broadcasts oi.
        final AdSlots.Slot giftSlot = AdSlots.get(600002);
        if (giftSlot.getAd() != null) {
            final LottieAnimationView giftAnim = new LottieAnimationView(host);
            giftAnim.setAnimation("ani/gift_btn/data.json");  // Assets中动画json文件名称
            giftAnim.setImageAssetsFolder("ani/gift_btn/images/");  // Assets中动画图片文件夹名称
            giftAnim.setId(R.id.y7);
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftAnim.playAnimation();  // 开始动画
                    host.broadcast(R.id.oi);
                }
            };
            giftAnim.setOnClickListener(onClickListener);
            ViewReplacer.replaceContainer(giftAnimContainer, giftAnim);
            updateGiftVisibility();
        }
        // The share button is built only when the host feature is enabled; a click plays its
        // animation and launches sharing.
        if (host.isFeatureEnabled()) {
            final LottieAnimationView shareAnim = new LottieAnimationView(host);
            shareAnim.setAnimation("ani/share_btn/data.json");  // Assets中动画json文件名称
            shareAnim.setImageAssetsFolder("ani/share_btn/images/");  // Assets中动画图片文件夹名称
            shareAnim.setId(R.id.ut);
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareAnim.playAnimation();  // 开始动画
                    trackButtonClick();
                }

            };
            shareAnim.setOnClickListener(onClickListener);
            ViewReplacer.replaceContainer(shareAnimContainer, shareAnim);
        }
        // The loading layer is created after initialize; onViewCreated makes it visible and starts
        // it.
        loadingLayout = new LoadingWebsiteLayout(getActivity());
        loadingLayout.setListener(v -> onLoadingClick(v));
        loadingLayout.setId(R.id.k8);
        ViewReplacer.replace(rootView.findViewById(R.id.k8), loadingLayout);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tears down the web view, stops the ps timer, releases the presenter, and destroys the
        // default slot's ad after selecting 600022 if that slot is active.
        if (webView != null) {
            webView.destroy();
        }
        removeMessages(R.id.ps);
        if (messageHandler != null) {
            messageHandler.release();
            messageHandler = null;
        }
        AdSlots.Slot slot = AdSlots.getDefault();
        slot.select(600022);
        if (slot.isActive()) {
            slot.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies toolbar state 3 on each resume while the toolbar is visible.
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setState(3);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preloads slot 600022 when not ready, so loadingLayout.showAd has something to show when
        // m4 arrives with arg2 600022.
        final AdSlots.Slot slot = AdSlots.get(600022);
        if (!slot.isReady()) {
            slot.preload();
        }
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.startLoading();
        sendEmptyMessageDelayed(R.id.ow, 5000);
    }

    /**
     * The text is delivered 3000 ms later as an n_ message, which handleMessage passes to
     * webView.findText.
     */
    @Override
    public void onSearchText(String text) {
        Message msg = Message.obtain();
        msg.what = R.id.n_;
        msg.obj = text;
        sendMessageDelayed(msg, 3000);
    }
}
