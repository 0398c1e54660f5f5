/*
 * Shows a daily stamp-progress panel plus two ad slots: 600016 holds a web ad in adContainer and
 * 600017 shows in vipContainer. onCreateView binds views, sets texts and loads the web ad, and the
 * ad load uses vipModel to decide whether the panel shows. handleMessage feeds count, state and
 * end-time events into fields that updateProgress renders. A self-reposting R.id.o8 message ticks
 * the countdown each second while hintShown is set, and vipActive and pendingCheck decide when
 * slot 600017 is shown, rechecked or released.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.swiftariel.browser.cherry.R;

import java.util.Locale;

public class FreeVipFragment extends BaseFragment {
    public VipManager vipModel;
    public int stampCount;
    public int stampState;
    public long endTime;
    public boolean hintShown;
    public boolean vipActive;
    public boolean pendingCheck;
    public ViewGroup contentContainer;
    public ImageView topIcon;
    public ImageView bottomIcon;
    public TextView titleText;
    public TextView descText;
    public View progressView;
    public TextView countText;
    public TextView hintText;
    public View bottomContainer;
    public ImageView timerIcon;
    public TextView timerText;
    public ViewGroup adContainer;
    public ViewGroup vipContainer;

    @Override
    public String getPageName() {
        return "freevip";
    }

    @Override
    public String getTitle() {
        return LocaleStrings.getString(BrowserApp.getContext(), R.string.b7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bu, container, false);
        bindViews(root);
        setTexts(root);
        loadAd();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Slot 600016 is checked on every teardown; 600017 only once vipActive was set by an
        // R.id.pd message.
        AdSlots.Slot holder = AdSlots.get(600016);
        if (holder.isActive()) holder.release();
        if (vipActive) {
            holder = AdSlots.get(600017);
            if (holder.isActive()) holder.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries a show queued through pendingCheck while the page was away.
        if (vipActive) checkAndShowVip();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the fragment is detached are dropped, since its views and
        // activity may be gone.
        if (!isAdded()) return;
        switch (msg.what) {
            case R.id.nf:
            case R.id.o3:
            case R.id.ol:
            case R.id.ox:
                // These ids only queue a check; checkAndShowVip acts on it later, on resume or on
                // R.id.pd.
                if (vipActive) pendingCheck = true;
                break;
            case R.id.o8:
                // Reposting only while hintShown keeps a single countdown chain alive; the first
                // layout clears hintShown, which ends the chain at its next tick.
                if (hintShown) {
                    updateCountdown();
                    activity.sendMessageDelayed(R.id.o8, 1000L);
                }
                msg.arg1 = R.id.nm;
                break;
            case R.id.m3:
                if (msg.arg2 == 600016) {
                    adContainer.removeAllViews();
                    msg.arg1 = R.id.nm;
                } else if (msg.arg2 == 600017) {
                    vipContainer.removeAllViews();
                    msg.arg1 = R.id.nm;
                }
                break;
            case R.id.m4:
                if (msg.arg2 == 600017) {
                    View adView = AdSlots.get(600017).getView();
                    if (adView != null) {
                        vipContainer.removeAllViews();
                        vipContainer.addView(adView);
                        vipContainer.setVisibility(View.VISIBLE);
                    }
                    msg.arg1 = R.id.nm;
                }
                break;
            case R.id.my:
                setContentVisible((Boolean) msg.obj);
                msg.arg1 = R.id.nm;
                break;
            case R.id.mr:
                // Count, state and end-time updates are ignored while the panel is hidden;
                // setContentVisible reloads them through refreshState when it is shown again.
                if (contentContainer != null && contentContainer.getVisibility() == View.VISIBLE) {
                    stampCount = ((StampCountEvent) msg.obj).getCount();
                    updateProgress();
                }
                msg.arg1 = R.id.nm;
                break;
            case R.id.ms:
                if (contentContainer != null && contentContainer.getVisibility() == View.VISIBLE) {
                    StampStateEvent info = (StampStateEvent) msg.obj;
                    stampState = info.getState();
                    endTime = info.getEndTime();
                    updateProgress();
                }
                msg.arg1 = R.id.nm;
                break;
            case R.id.mx:
                if (contentContainer != null && contentContainer.getVisibility() == View.VISIBLE) {
                    endTime = ((EndTimeEvent) msg.obj).getEndTime();
                    updateProgress();
                }
                msg.arg1 = R.id.nm;
                break;
            case R.id.pd:
                if (!isPageVisible()) break;
                // The first R.id.pd shows slot 600017 and sets vipActive; later ones go through
                // checkAndShowVip.
                if (vipActive) {
                    checkAndShowVip();
                } else {
                    AdSlots.Slot holder = AdSlots.get(600017);
                    // The inflated view is added only when show succeeds and the container is
                    // still empty, so repeated messages don't stack views.
                    if (holder.show() && vipContainer != null && vipContainer.getChildCount() == 0) {
                        View adView = LayoutInflater.from(activity).inflate(R.layout.es, null);
                        vipContainer.removeAllViews();
                        vipContainer.addView(adView);
                    }
                    vipActive = true;
                }
                break;
        }
    }

    public final void bindViews(View root) {
        contentContainer = root.findViewById(R.id.tu);
        topIcon = root.findViewById(R.id.jn);
        bottomIcon = root.findViewById(R.id.jo);
        titleText = root.findViewById(R.id.jp);
        descText = root.findViewById(R.id.jq);
        progressView = root.findViewById(R.id.tm);
        countText = root.findViewById(R.id.z0);
        hintText = root.findViewById(R.id.z1);
        bottomContainer = root.findViewById(R.id.ts);
        timerIcon = root.findViewById(R.id.j5);
        timerText = root.findViewById(R.id.z2);
        adContainer = root.findViewById(R.id.a0m);
        vipContainer = root.findViewById(R.id.bx);
    }

    public final void loadAd() {
        // vipModel is first assigned here, so setContentVisible does nothing before this runs.
        vipModel = activity.getVipManager();
        AdSlots.Slot holder = AdSlots.get(600016);
        AdResult results = holder.getResult();
        if (results != null && holder.isAvailable()) {
            // Only the first item of the result is used.
            AdItem ad = (AdItem) results.getItems().get(0);
            WebView adView = AdWebViews.create(activity, ad.getSpec(), 600016);
            adView.loadUrl(ad.getUrl());
            ViewUtils.attach(adContainer, adView);
            setContentVisible(vipModel.isConsumed());
        }
        // Cleared so the next R.id.pd message takes the first-show path.
        vipActive = false;
    }

    public final void refreshState() {
        StampRecord model = vipModel.getStampRecord();
        long time = model.getDate();
        stampCount = model.getCount();
        stampState = model.getState();
        endTime = model.getEndTime();
        // Progress is reset once the stored day has passed.
        if (!DayChecker.getInstance().isSameDay(time)) {
            stampCount = 0;
            stampState = 0;
            model.setCount(stampCount);
            model.setState(stampState);
        }
        updateProgress();
    }

    public final void setTexts(View root) {
        descText.setText(localized(R.string.n4));
        hintText.setText(localized(R.string.mx));
    }

    public final void setContentVisible(boolean consumed) {
        // Before loadAd or bindViews has run, these are null and the call does nothing.
        if (vipModel == null || contentContainer == null) return;
        if (consumed) {
            contentContainer.setVisibility(View.GONE);
        } else {
            // Stored progress is reloaded only on a hidden-to-visible transition.
            if (contentContainer.getVisibility() == View.GONE) refreshState();
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateProgress() {
        String count = stampCount + "/20";
        // Picks one of three layouts: count under 10 with state 0 or less, count 10 to 19 or state
        // 1, or count 20 or more or state 2. Example: count 12 with state 0 shows "12/20" in the
        // second layout. A count under 10 with a state above 2 matches none, and the views stay
        // unchanged.
        if (stampCount < 10 && stampState <= 0) {
            topIcon.setImageResource(R.drawable.l2);
            bottomIcon.setImageResource(R.drawable.l3);
            titleText.setText(localized(R.string.n1));
            descText.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            countText.setText(count);
            bottomContainer.setVisibility(View.GONE);
            hintShown = false;
        } else if (stampCount >= 10 && stampCount < 20 || stampState == 1) {
            topIcon.setImageResource(R.drawable.l5);
            bottomIcon.setImageResource(R.drawable.l4);
            titleText.setText(localized(R.string.n2));
            descText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            countText.setText(count);
            bottomContainer.setVisibility(View.VISIBLE);
            updateCountdown();
            // Starts the countdown tick only once; later calls just refresh the shown time.
            if (!hintShown) {
                activity.sendMessageDelayed(R.id.o8, 1000L);
                hintShown = true;
            }
        } else if (stampCount >= 20 || stampState == 2) {
            topIcon.setImageResource(R.drawable.l5);
            bottomIcon.setImageResource(R.drawable.l4);
            titleText.setText(localized(R.string.n3));
            descText.setVisibility(View.VISIBLE);
            // Progress is hidden in the final layout, so countText is not updated here.
            progressView.setVisibility(View.INVISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            updateCountdown();
            if (!hintShown) {
                activity.sendMessageDelayed(R.id.o8, 1000L);
                hintShown = true;
            }
        }
    }

    public final void updateCountdown() {
        // There is nothing to update when the timer text is absent or not visible.
        if (timerText == null || timerText.getVisibility() != View.VISIBLE) return;
        // Whole seconds left until endTime. Example: 125 seconds passes 2 minutes and 5 seconds to
        // the format. Zero or less shows "00:00" with the other icon.
        long remaining = (endTime - System.currentTimeMillis()) / 1000L;
        String countdown;
        if (remaining > 0) {
            countdown = String.format(Locale.ENGLISH, "", remaining / 60L, remaining % 60L);
            timerIcon.setImageResource(R.drawable.k0);
        } else {
            timerIcon.setImageResource(R.drawable.k1);
            countdown = "00:00";
        }
        timerText.setText(countdown);
    }

    public final void checkAndShowVip() {
        // On a hidden page pendingCheck stays set, so onResume can retry.
        if (!isPageVisible() || !pendingCheck) return;
        AdSlots.Slot holder = AdSlots.get(600017);
        // Shows only an active, loaded slot whose load is more than 2000 ms old; pendingCheck is
        // cleared whether or not it shows.
        if (holder.isActive() && holder.isLoaded() && System.currentTimeMillis() - holder.getLoadTime() > 2000L) {
            holder.show();
        }
        pendingCheck = false;
    }
}
