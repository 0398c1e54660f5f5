/*
 * Drives the For You feed inside a fully started BrowserActivity under Robolectric and checks its
 * grid, item dialogs, banner ad slot, subscription prompt and paging. Every test calls start
 * first, which adds the Spy fragment before the activity goes on to start and resume, so the Spy
 * records messages from the first feed load onward. After that, send posts a message and settle
 * waits for both the feed worker and the main looper. Most results are read from the Spy's map of
 * message id to latest object, from toasts and from the latest dialog. FeedLoadAction.path is
 * static, so the one test that changes it restores it.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.swiftariel.browser.cherry.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForYouFragmentTest {
    /**
     * Records every message it handles, keyed by what. A later message with the same id replaces
     * the earlier object, so a present key means the id was seen at least once and the value is
     * the latest obj.
     */
    public static class Spy extends BaseFragment<BaseHost> {
        final Map<Integer, Object> got = new HashMap<>();

        @Override
        public void handleMessage(Message msg) {
            got.put(msg.what, msg.obj);
        }
    }

    ActivityController<BrowserActivity> app;
    BrowserActivity host;
    ForYouFragment feed;
    /**
     * Created with each test instance, so every test starts with an empty map.
     */
    Spy spy = new Spy();

    /**
     * The spy is added with commitNow between create and start, so it is attached before the
     * lifecycle moves on and the feed's first load runs. The assert then checks that the pager's
     * current item is the channel page before the feed fragment is taken from that page's child
     * manager.
     */
    void start() throws Exception {
        app = Robolectric.buildActivity(BrowserActivity.class).create();
        host = app.get();
        host.getSupportFragmentManager().beginTransaction().add(spy, "spy").commitNow();
        app.start().postCreate(null).resume().visible();
        HomeTabsFragment home = (HomeTabsFragment) host.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertSame(home.channelPage, home.pages.get(((ViewPager) home.getView().findViewById(R.id.a0e)).getCurrentItem()));
        feed = (ForYouFragment) home.channelPage.getChildFragmentManager().findFragmentById(R.id.channel_feed);
        settle();
    }

    /**
     * arg1 is fixed at 0 and arg2 carries the test's value, such as the ad slot id 600003.
     */
    void send(int what, int arg2) throws Exception {
        host.postMessage(Message.obtain(null, what, 0, arg2));
        settle();
    }

    /**
     * Each round blocks until WORKER has run an empty task and then runs everything queued on the
     * main looper. Three rounds let work that passes between the worker and the main thread finish
     * a few hops.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            FeedActionRunner.WORKER.execute(drained);
            drained.get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws a NullPointerException in that case.
     */
    View item(int position) {
        return feed.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loadedFeedFillsFourColumnGridWhoseItemsPostUrlOnTap() throws Exception {
        start();
        // With 4 spans, positions 0 and 14 each fill a whole row, position 1 takes one cell so
        // four such items share a row, and position 10 takes half a row.
        GridLayoutManager grid = (GridLayoutManager) feed.recyclerView.getLayoutManager();
        assertEquals(4, grid.getSpanCount());
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        assertArrayEquals(new int[] {4, 1, 2, 4}, new int[] {spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(10), spans.getSpanSize(14)});
        // The toast and both spy keys come from the load that start triggered; no message has been
        // sent yet.
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertTrue(spy.got.containsKey(R.id.ml) && spy.got.containsKey(R.id.nd));
        // Tapping the single-cell item at position 1 posts its URL under R.id.ol, and the host
        // then opens a WebBrowserFragment.
        item(1).performClick();
        settle();
        assertEquals("https://example.com/news", spy.got.get(R.id.ol));
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("WebBrowserFragment"));
    }

    @Test
    public void reloadOfMissingFeedFileFails() throws Exception {
        start();
        // FeedLoadAction.path is static, so the finally block puts it back even if send throws,
        // keeping later tests on the real feed file.
        FeedLoadAction.path = "none.json";
        try {
            send(R.id.mj, 0);
        } finally {
            FeedLoadAction.path = "feed.json";
        }
        assertTrue(spy.got.containsKey(R.id.mk));
        assertEquals("Failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingKeepsTheItemThenItOnlyToastsAndCancelDismisses() throws Exception {
        start();
        // A long press on position 3 posts its FeedItem under R.id.n5 and shows a PromptDialog.
        item(3).performLongClick();
        settle();
        FeedItem music = (FeedItem) spy.got.get(R.id.n5);
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Do you want to open this item?", dialog.messageView.getText().toString());
        assertEquals("OK", dialog.confirmButton.getText().toString());
        assertEquals(dialog.getContext().getColor(R.color.bp), dialog.confirmButton.getCurrentTextColor());
        dialog.confirmButton.performClick();
        settle();
        // Confirming changes the same FeedItem object the spy captured, making it TYPE_PERMANENT.
        assertEquals(FeedItem.TYPE_PERMANENT, music.getType());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Once the item is permanent, confirming again on the unnumbered line below only shows the
        // always-available toast.
        item(3).performLongClick();
        settle();
        ((PromptDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertEquals("This item is always available", ShadowToast.getTextOfLatestToast());
        item(3).performLongClick();
        settle();
        dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        // R.id.kk is the dialog's close view; clicking it dismisses the dialog.
        dialog.findViewById(R.id.kk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadedBannerSlotShowsInAdContainerUntilClearedAndGoesWithThePage() throws Exception {
        // Slot 600003 is loaded before start, so its view already exists when the host builds its
        // AdContainer and is the container's first child right away.
        AdSlots.Slot slot = AdSlots.get(600003);
        View ad = new View(RuntimeEnvironment.getApplication());
        slot.onLoaded(ad);
        start();
        AdContainer banner = host.getAdContainer();
        assertSame(ad, banner.getChildAt(0));
        // Starting the page also begins loading slot 600004.
        assertTrue(AdSlots.get(600004).isLoading());
        // arg2 carries the slot id: R.id.m3 hides the banner and R.id.m4 shows it again.
        send(R.id.m3, 600003);
        assertEquals(View.GONE, banner.getVisibility());
        send(R.id.m4, 600003);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Destroying the activity unloads the slot and empties the container.
        app.pause().stop().destroy();
        assertFalse(slot.isLoaded());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void shownSlotReloadsOnRefreshOnlyWhenShownOverTwoSecondsAgo() throws Exception {
        AdSlots.Slot slot = AdSlots.get(600003);
        start();
        slot.onLoaded(new View(host));
        slot.show();
        int loads = slot.loads;
        // Example: with shownTime 1500 ms ago, a refresh via R.id.nf followed by R.id.pd leaves
        // loads unchanged. Moving shownTime back another 1000 ms makes it 2500 ms ago, past two
        // seconds, so R.id.ox then R.id.pd reloads exactly once.
        slot.shownTime = System.currentTimeMillis() - 1500;
        send(R.id.nf, 0);
        send(R.id.pd, 0);
        assertEquals(loads, slot.loads);
        slot.shownTime -= 1000;
        send(R.id.ox, 0);
        send(R.id.pd, 0);
        assertEquals(loads + 1, slot.loads);
    }

    @Test
    public void subscriptionPromptShowsOnceAndItsButtonOpensSubscriptionRoute() throws Exception {
        start();
        // The flag is acted on at resume, so pause and resume stand in for coming back to the
        // activity.
        host.setShowSubscriptionPrompt(true);
        app.pause().resume();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Showing the prompt clears the flag, and R.id.ok afterwards does not bring up a second
        // dialog.
        assertFalse(host.shouldShowSubscriptionPrompt());
        send(R.id.ok, 0);
        assertSame(prompt, ShadowDialog.getLatestDialog());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(prompt.isShowing());
        android.content.Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("subscribe_success", next.getStringExtra("from"));
    }

    @Test
    public void pagingScrollingRefreshAndFirstResumeMessages() throws Exception {
        start();
        // The first load gives fewer than 25 items, and R.id.of appends items up to 25.
        int page = feed.recyclerView.getAdapter().getItemCount();
        assertTrue(page < 25);
        send(R.id.of, 0);
        assertEquals(25, feed.recyclerView.getAdapter().getItemCount());
        // R.id.m5 makes the feed post R.id.oe. The map is then cleared so the later check sees
        // only what the resume produces.
        send(R.id.m5, 0);
        assertTrue(spy.got.containsKey(R.id.oe));
        spy.got.clear();
        // R.id.o9 only marks a page load as pending. The next resume performs it without posting
        // R.id.oe and scrolls the list back to position 0.
        send(R.id.o9, 0);
        assertTrue(feed.pendingPageLoad);
        app.pause().resume();
        settle();
        assertFalse(feed.pendingPageLoad);
        assertFalse(spy.got.containsKey(R.id.oe));
        assertEquals(0, ((LinearLayoutManager) feed.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // R.id.pt brings the item count back to the first page's size.
        send(R.id.pt, 0);
        assertEquals(page, feed.recyclerView.getAdapter().getItemCount());
    }
}
