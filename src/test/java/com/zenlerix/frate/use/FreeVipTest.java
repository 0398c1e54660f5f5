/*
 * Reaches the free VIP gift page the way the app does: a tap on the browser's gift button starts
 * an Intent, and GiftActivity is launched from it. The tests then check the page's texts, stamp
 * progress, countdown, ad slots, the confirm dialog and the Lottie hint binder. Stamp records are
 * written straight into VipManager's shared preferences before open, so the page reads them when
 * it is created. Each later state change comes from a message posted to GiftActivity, followed by
 * a main-looper idle.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.swiftariel.browser.cherry.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FreeVipTest {
    /**
     * Taken once at class load, so a seeded record's date and end time refer to the same instant.
     * END_TIME is set 600_000 ms (ten minutes) after it.
     */
    private static final long NOW = System.currentTimeMillis();
    private ActivityController<GiftActivity> gift;
    private FreeVipFragment page;

    private static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(VipManager.PREFS, 0).edit();
    }

    /**
     * commit rather than apply writes the values before open builds the activity.
     */
    private static void record(long date, int count, int state) {
        prefs().putLong(StampRecord.DATE, date).putInt(StampRecord.COUNT, count).putInt(StampRecord.STATE, state)
                .putLong(StampRecord.END_TIME, NOW + 600_000).commit();
    }

    /**
     * Preloads slot 600016 with one ad item and gives task 600002 a reward, then taps R.id.y7 in a
     * fresh BrowserActivity and builds GiftActivity from the Intent that tap started. Calling it
     * again builds a new pair and replaces gift and page.
     */
    private void open() {
        AdSlots.get(600016).onLoaded(new AdResult(List.of(new AdItem("https://ad.example/a", 50))));
        TaskManager.get(600002).setReward("vip");
        Robolectric.buildActivity(BrowserActivity.class).setup().get().findViewById(R.id.y7).performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        gift = Robolectric.buildActivity(GiftActivity.class, route).setup();
        page = (FreeVipFragment) gift.get().getSupportFragmentManager().findFragmentById(R.id.l6);
    }

    private void send(int what, int arg2, Object obj) {
        gift.get().postMessage(Message.obtain(null, what, 0, arg2, obj));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void resume() {
        gift.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void giftRouteShowsThePageWithItsTextsAndTheFirstAdItemsWebView() {
        open();
        assertEquals("Free VIP", gift.get().getTitle());
        assertEquals("Collect 20 stamps to get free VIP", text(page.hintText));
        assertEquals("Collect stamps", text(page.titleText));
        // The first child of adContainer is a WebView that has loaded the first ad item's URL.
        WebView ad = (WebView) page.adContainer.getChildAt(0);
        assertEquals("https://ad.example/a", shadowOf(ad).getLastLoadedUrl());
    }

    @Test
    public void progressStatesFollowCountAndStateAndTheCountdownTicksAndEnds() {
        // A count of 12 with state 0 shows as Halfway there and 12/20.
        record(NOW, 12, 0);
        open();
        assertEquals("Halfway there", text(page.titleText));
        assertEquals("12/20", text(page.countText));
        // Writing x first shows that the one-second tick rewrote the timer text.
        page.timerText.setText("x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("", text(page.timerText));
        // An end time of 0 makes the countdown read 00:00.
        send(R.id.mx, 0, new EndTimeEvent(0));
        assertEquals("00:00", text(page.timerText));
        // The count goes to 3. Then state 2 unlocks and hides the progress view, state 1 goes back
        // to halfway, and state 0 shows 3/20 with the bottom area gone.
        send(R.id.mr, 0, new StampCountEvent(3));
        send(R.id.ms, 0, new StampStateEvent(2, 0));
        assertEquals("Free VIP unlocked", text(page.titleText));
        assertEquals(View.INVISIBLE, page.progressView.getVisibility());
        send(R.id.ms, 0, new StampStateEvent(1, 0));
        assertEquals("Halfway there", text(page.titleText));
        send(R.id.ms, 0, new StampStateEvent(0, 0));
        assertEquals("3/20", text(page.countText));
        assertEquals(View.GONE, page.bottomContainer.getVisibility());
        // After R.id.my with true hides the content, a later count of 15 no longer updates the
        // count text, which stays 3/20.
        send(R.id.my, 0, true);
        send(R.id.mr, 0, new StampCountEvent(15));
        assertEquals(View.GONE, page.contentContainer.getVisibility());
        assertEquals("3/20", text(page.countText));
    }

    @Test
    public void aRecordOfAnEarlierDayIsResetAndAConsumedOfferHidesTheContent() {
        // The date is exactly one day (86_400_000 ms) before NOW, so opening resets both count and
        // state to 0, in storage as well as on screen.
        record(NOW - 86_400_000L, 15, 1);
        open();
        assertEquals("0/20", text(page.countText));
        StampRecord stored = gift.get().getVipManager().getStampRecord();
        assertEquals(0, stored.getCount() + stored.getState());
        // The consumed flag is read when the page opens, so open is called a second time.
        prefs().putBoolean(VipManager.CONSUMED, true).commit();
        open();
        assertEquals(View.GONE, page.contentContainer.getVisibility());
    }

    @Test
    public void vipSlotShowsFirstInLayoutEsThenOnlyWhenPendingAndLoadedOverTwoSecondsAgo() {
        // Slot 600017 is loaded with a plain Object before open, and the page still puts one child
        // in vipContainer.
        AdSlots.Slot vip = AdSlots.get(600017);
        vip.onLoaded(new Object());
        open();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.vipContainer.getChildCount());
        // By the check below, shows is 1 after this refresh and the resume with loadTime moved
        // 3000 ms back, past two seconds. R.id.ox and one more resume then bring it to 2.
        send(R.id.nf, 0, null);
        resume();
        vip.loadTime -= 3000;
        resume();
        assertEquals(1, vip.shows);
        send(R.id.ox, 0, null);
        resume();
        assertEquals(2, vip.shows);
        // Loading a View into the slot makes that view the first child of vipContainer.
        vip.onLoaded(new View(gift.get()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(vip.getView(), page.vipContainer.getChildAt(0));
        // R.id.m3 with slot id 600016 in arg2 removes the ad from adContainer.
        send(R.id.m3, 600016, null);
        assertEquals(0, page.adContainer.getChildCount());
        // Destroying GiftActivity leaves both slots inactive.
        gift.destroy();
        assertFalse(vip.isActive() || AdSlots.get(600016).isActive());
    }

    @Test
    public void confirmDialogRunsItsListenerAndItsCloseViewDismisses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(a);
        boolean[] ran = {false};
        dialog.setConfirmListener(v -> ran[0] = true);
        dialog.setMessage(R.string.f_);
        dialog.show();
        assertEquals("Do you want to open this item?", text(dialog.messageView));
        // The height is three fifths of the screen height in integer math, multiplied first: a
        // 1920 px screen gives 1920 * 3 / 5 = 1152.
        assertEquals(ScreenUtils.getScreenHeight(a) * 3 / 5, dialog.getWindow().getAttributes().height);
        dialog.confirmButton.performClick();
        // Confirm runs the listener and the dialog is cancelable on outside touch; the close view
        // R.id.kk then dismisses it.
        assertTrue(ran[0] && shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.kk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintBinderFillsTheViewAndStartsItsAnimations() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(a).inflate(LottieHintBinder.getLayoutId(), null);
        a.setContentView(view);
        // bindView fills R.id.c9 with its text, gives the Lottie view a composition that plays,
        // and starts view animations on R.id.vu and R.id.vs.
        LottieHintBinder.bindView(view);
        assertEquals("Swipe to explore", text(view.findViewById(R.id.c9)));
        LottieAnimationView lottie = view.findViewById(R.id.vt);
        assertTrue(lottie.getComposition() != null && lottie.isAnimating());
        assertNotNull(view.findViewById(R.id.vu).getAnimation());
        assertNotNull(view.findViewById(R.id.vs).getAnimation());
    }
}
