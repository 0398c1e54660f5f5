/*
 * Shows the home feed in a four-column grid and places the 600003 ad slot's view in the host's ad
 * container. Most work is driven by messages: handleMessage records requests in the needsRefresh,
 * pendingRefresh and pendingPageLoad flags, and onResume acts on them the next time the page is
 * resumed. Feed loads and item actions report back through onActionComplete, which updates the
 * feed controller and shows a toast. onCreateView sets recyclerView and adapter, which the later
 * lifecycle methods and message handlers use.
 */
package com.zenlerix.frate.use;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.swiftariel.browser.cherry.R;

import java.util.HashMap;
import java.util.Map;

public class ForYouFragment extends BaseFragment implements ActionCallback, View.OnClickListener {

    public RecyclerView recyclerView;

    public FeedController adapter;

    /**
     * needsRefresh asks refreshIfNeeded to act on the next resume or R.id.pd message;
     * pendingRefresh asks onResume to trigger the swipe refresh layout once.
     */
    public boolean needsRefresh, pendingRefresh;

    /**
     * Stays at 1 after the first resume, so R.id.oe is sent once per fragment instance.
     */
    public int loadCount = 0;

    /**
     * Set by R.id.o9 and cleared only by a successful onLoadFinished, so a failed load leaves it
     * set and onResume tries again.
     */
    public boolean pendingPageLoad = false;
    /**
     * Created on first use and reused, so R.id.og can close the same prompt.
     */
    public SubscriptionPrompt dialogHelper;

    public final void showConfirm(FeedItem item) {
        final PromptDialog dialog = new PromptDialog(BaseActivity.current().getDialogHost());
        dialog.setHeading(StringResources.get(getActivity(), R.string.fa));
        dialog.setBody(StringResources.get(getActivity(), R.string.f_));
        dialog.setConfirmListener(v -> onItemConfirmed(item, dialog, v));
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Items of TYPE_PERMANENT only get a toast; other items are handed to the activity's action
     * runner with this fragment as the callback. The dialog is dismissed in both cases.
     */
    private void onItemConfirmed(FeedItem item, PromptDialog dialog, View v) {
        if (item.getType() == FeedItem.TYPE_PERMANENT) {
            Toasts.show(v.getContext(), StringResources.get(v.getContext(), R.string.w));
        } else {
            // Assumes the current activity is a BrowserActivity; any other type throws
            // ClassCastException.
            BrowserActivity activity = (BrowserActivity) BaseActivity.current();
            ItemAction detailRequest = activity.getActionFactory().createItemAction();
            activity.getActionRunner().run(this, detailRequest, item);
        }
        dialog.dismiss();
    }

    public final void showHelperDialog() {
        if (dialogHelper == null) {
            dialogHelper = new SubscriptionPrompt();
        }
        // Without an attached activity nothing is shown and the host flag stays set, so the prompt
        // is tried again later.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dialogHelper.show(activity);
            host.setShowSubscriptionPrompt(false);
        }
    }

    public final void refreshIfNeeded() {
        // Does nothing unless the page is visible and a refresh was requested.
        if (!isShownToUser() || !needsRefresh) {
            return;
        }
        AdSlots.Slot state = AdSlots.get(600003);
        if (state.isLoaded()) {
            // Reloads only an ad that is loaded, shown and older than 2000 ms: shown at 10000 and
            // checked at 12500 gives 2500, so it reloads; at 11500 it does not, yet the request is
            // still cleared below.
            if (state.isShown() && System.currentTimeMillis() - state.getShownTime() > 2000) {
                state.load();
            }
        }
        needsRefresh = false;
    }

    public final void setupViews(View view) {
        onInitDone();
        setupRecycler(view);
        host.prepareHome();
        // The 600004 slot is loaded ahead if it is not already loaded.
        AdSlots.Slot state = AdSlots.get(600004);
        if (!state.isLoaded()) {
            state.load();
        }
    }

    public final void loadFeed() {
        FetchFeedHandler handler = new FetchFeedHandler(owner, "", "", null,
                this);
        handler.start();
    }

    public final void setupRecycler(View view) {
        GridItemDelegate gridDelegate = new GridItemDelegate();
        RowDelegate rowDelegate = new RowDelegate(2);
        CardDelegate cardDelegate = new CardDelegate();
        HeaderDelegate headerDelegate = new HeaderDelegate();
        BannerDelegate bannerDelegate = new BannerDelegate();
        TailAdapter tailAdapter = new TailAdapter();
        // Maps view type numbers to the delegates that bind them.
        Map<Integer, ViewDelegate> viewDelegates = new HashMap<>();
        viewDelegates.put(3, gridDelegate);
        viewDelegates.put(5, rowDelegate);
        viewDelegates.put(4, cardDelegate);
        viewDelegates.put(2, headerDelegate);
        viewDelegates.put(10, bannerDelegate);
        DelegateAdapter delegateAdapter = new DelegateAdapter(viewDelegates, tailAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(host, 4);
        // Each position's width, out of 4 columns, comes from the DelegateAdapter through
        // SpanSizeProvider.
        layoutManager.setSpanSizeLookup(new SpanSizeProvider(4, delegateAdapter));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(delegateAdapter);
        Paginator paginator = new Paginator(host);
        PaginatorView paginatorView = new PaginatorView(paginator, recyclerView);
        // adapter is set last, after the RecyclerView is wired, so it is non-null only once
        // onCreateView has run.
        adapter = new FeedController(delegateAdapter, paginatorView, tailAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bt, container, false);
        // recyclerView must be assigned before setupViews, which configures it.
        recyclerView = rootView.findViewById(R.id.a0l);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // One try covers every step, so an exception in an early step skips the rest for this
        // resume.
        try {
            refreshIfNeeded();
            // Only the first resume of this instance requests the initial feed load.
            if (loadCount == 0) {
                ++loadCount;
                sendAction(R.id.oe);
            }
            if (host.shouldShowSubscriptionPrompt()) {
                showHelperDialog();
            }

            adapter.update(R.id.mz);

            // getView is null before the view exists; the flag is then kept for a later resume.
            if (pendingRefresh && getView() != null) {
                pendingRefresh = false;

                RefreshLayout swipeRefreshLayout = getView().findViewById(R.id.sx);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refresh(R.id.mz);
                }
            }
            // Calling onLoadFinished with 0 clears pendingPageLoad.
            if (pendingPageLoad) {
                onLoadFinished(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getPageName() {
        return "foryou";
    }

    @Override
    public String getTitle() {
        return StringResources.get(BaseActivity.current(), R.string.ph);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh creation, not after state restore: a loaded ad is shown at once, a
        // loading one gets an empty banner placeholder, and otherwise a load is started and the
        // placeholder shown if load returns true.
        if (savedInstanceState == null) {
            try {
                AdSlots.Slot state = AdSlots.get(600003);
                if (state.isLoaded()) {
                    showPendingAd(600003);
                    adapter.update(R.id.mz);
                } else if (state.isLoading()) {
                    AdBannerContent banner = new AdBannerContent(null);

                    banner.setVisible(true);

                    host.getAdContainer().show(banner);
                } else if (state.load()) {
                    AdBannerContent banner = new AdBannerContent(null);
                    banner.setVisible(true);
                    host.getAdContainer().show(banner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the ad step failed.
        adapter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdSlots.Slot state = AdSlots.get(600003);
        // Only a loaded 600003 slot is destroyed; the container is cleared in every case.
        if (state.isLoaded()) {
            state.destroy();
        }
        host.getAdContainer().show(null);
    }

    @Override
    public void onActionComplete(FeedAction action, ActionTrigger event, Object data) {
        // Other action types and result codes are ignored.
        if (action instanceof FeedLoadAction) {
            Message msg = Message.obtain();
            switch (action.getResultCode()) {
                case FeedAction.RESULT_OK: {
                    adapter.update(R.id.mz);
                    // handleMessage handles R.id.ml by notifying the list of a full data change.
                    msg.what = R.id.ml;
                    this.host.postMessage(msg);
                    this.host.postAction(R.id.nd);
                    Toasts.show(host, StringResources.get(host, R.string.eq));
                    break;
                }
                case FeedAction.RESULT_FAILED: {
                    msg.what = R.id.mk;
                    this.host.postMessage(msg);
                    Toasts.show(host, StringResources.get(host, R.string.e8));
                    break;
                }
            }
        } else if (action instanceof ItemAction) {
            switch (action.getResultCode()) {
                case FeedAction.RESULT_OK: {
                    adapter.update(R.id.mz);
                    this.host.postAction(R.id.nd);
                    Toasts.show(host, StringResources.get(host, R.string.eq));
                    break;
                }
                case FeedAction.RESULT_FAILED: {
                    Toasts.show(host, StringResources.get(host, R.string.e8));
                    break;
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive while the fragment is not attached are dropped, since they would
        // touch the activity and views.
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            case R.id.m5:
                pendingRefresh = true;
                break;
            case R.id.ml:
                recyclerView.getAdapter().notifyDataSetChanged();
                this.host.postAction(R.id.nd);
                break;
            case R.id.o9:
                pendingPageLoad = true;
                msg.arg1 = R.id.nm;
                break;
            case R.id.n5:
                showConfirm((FeedItem) msg.obj);
                msg.arg1 = R.id.nm;
                break;
            case R.id.m4:
                // Ad messages act only for the 600003 slot; failures while updating are swallowed
                // so the remaining handling continues.
                if (msg.arg2 == 600003) {
                    try {
                        showPendingAd(600003);
                        adapter.update(R.id.mz);

                        this.host.postAction(R.id.o6);
                    } catch (Exception e) {
                    }
                    msg.arg1 = R.id.nm;
                }
                break;
            case R.id.m3:
                if (msg.arg2 == 600003) {
                    try {
                        host.getAdContainer().show(null);
                        adapter.update(R.id.mz);
                        this.host.postAction(R.id.o6);
                    } catch (Exception e) {
                    }
                    msg.arg1 = R.id.nm;
                }
                break;
            case R.id.of:
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                msg.arg1 = R.id.nm;
                break;
            // These messages only mark that a refresh is due; the refresh runs on the next resume
            // or R.id.pd.
            case R.id.nf:
            case R.id.ol:
            case R.id.o3:
            case R.id.ox:
                needsRefresh = true;
                break;
            case R.id.pd:
                refreshIfNeeded();
                break;
            case R.id.ok:
                showHelperDialog();
                break;
            case R.id.oe:
            case R.id.mj:
                loadFeed();
                break;
            case R.id.mm:
                // adapter is null until onCreateView has run, so these cases check it.
                if (adapter != null) adapter.update(R.id.mz);
                break;
            case R.id.pt: {
                if (adapter != null) {
                    adapter.reset();
                }
            }
            break;
            case R.id.na:
                adapter.update(R.id.mz);
                break;
            case R.id.og: {
                if (dialogHelper != null) dialogHelper.close();
                // Closes any open subscription prompt and opens the subscription activity in a new
                // task, tagged with from=subscribe_success.
                Intent intent = new Intent(host, ActivityRoutes.subscriptionActivity());
                intent.putExtra("from", "subscribe_success");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(intent);
            }
            break;
            case R.id.nc:
                recyclerView.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadFinished(int errorCode) {
        // A nonzero code leaves the request pending for the next onResume.
        if (errorCode == 0) {
            pendingPageLoad = false;
        }
    }

    public final void onInitDone() {
    }

    public final void showPendingAd(int id) {
        if (getActivity() == null) {
            return;
        }
        // Only the 600003 slot is handled; a slot without a view leaves the container as it is.
        if (id == 600003) {
            AdSlots.Slot state = AdSlots.get(id);

            View ad = state.getAdView();
            if (ad != null) {
                AdBannerContent banner = new AdBannerContent(ad);

                banner.setVisible(true);

                host.getAdContainer().show(banner);
            }
        }
    }
}
