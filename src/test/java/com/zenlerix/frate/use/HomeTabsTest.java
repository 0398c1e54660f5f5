package com.zenlerix.frate.use;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.swiftariel.browser.cherry.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private ActivityController<BrowserActivity> app;
    private HomeTabsFragment home;

    @Before
    public void unpaid() {
        BillingActivity.paid = false;
    }

    private void start(boolean full, String sites, Intent launch) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit()
                .putBoolean("full_mode", full).putBoolean("settings", full).putString("sites", sites).commit();
        app = Robolectric.buildActivity(BrowserActivity.class, launch).setup();
        home = (HomeTabsFragment) app.get().getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    private Message post(int what, Object obj, int arg1, int arg2) {
        Message msg = Message.obtain(null, what, arg1, arg2, obj);
        app.get().postMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
        return msg;
    }

    private <V extends View> V view(int id) {
        return home.getView().findViewById(id);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int color(TabLayout.Tab tab) {
        return ((TextView) tab.getCustomView().findViewById(R.id.wo)).getCurrentTextColor();
    }

    @Test
    public void homeShowsTwoTabsOnTheChannelAndRecoloursOnSelection() {
        start(false, "[]", null);
        TabLayout tabs = view(R.id.wp);
        assertEquals(2, tabs.getTabCount());
        assertTrue(home.pages.get(0) instanceof ChannelPage);
        assertTrue(view(R.id.ge) instanceof SearchEditText);
        assertEquals(View.GONE, view(R.id.ja).getVisibility());
        assertEquals(View.GONE, home.bottomSheet.getVisibility());
        assertEquals(app.get().getColor(R.color.h_), color(tabs.getTabAt(0)));
        ((ViewPager) view(R.id.a0e)).setCurrentItem(1);
        assertEquals(app.get().getColor(R.color.ha), color(tabs.getTabAt(0)));
        assertEquals(app.get().getColor(R.color.h_), color(tabs.getTabAt(1)));
        assertTrue(Analytics.getEvents().contains("fun/show/page_selected_category"));
    }

    @Test
    public void fullModeShowsFourTabsTheMoviesDotThePanelAndShares() {
        start(true, "[]", null);
        TabLayout tabs = view(R.id.wp);
        assertEquals(4, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, home.bottomSheet.getVisibility());
        View dot = tabs.getTabAt(0).getCustomView().findViewById(R.id.zu);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tabs.getTabAt(0).select();
        post(R.id.nc, null, 0, 0);
        assertEquals(View.GONE, dot.getVisibility());
        view(R.id.ut).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }

    @Test
    public void linksOpenTheBrowserPageOrOutsideAndCountWhileVisible() {
        start(false, "[{\"url\":\"https://out.example/\",\"open\":\"out\"}]", null);
        post(R.id.ng, "https://out.example/a", 0, 0);
        assertEquals(Uri.parse("https://out.example/a"), next().getData());
        post(R.id.ol, "https://in.example/", 0, 0);
        assertNotNull(app.get().getSupportFragmentManager().findFragmentByTag("WebBrowserFragment"));
        assertTrue(home.isHidden());
        assertTrue(TaskManager.get(600004).isStarted());
        post(R.id.ol, "https://in.example/b", 0, 0);
        assertEquals(1, home.webClickCount);
    }

    @Test
    public void launchLinkOpensTheBrowserPageAndCountedLinksAdvanceUntilFinished() {
        start(false, "[]", new Intent(Intent.ACTION_VIEW, Uri.parse("https://in.example/")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        assertFalse(TaskManager.get(600004).isStarted());
        for (int i = 0; i < 3; i++) home.handleLink("", "https://in.example/" + i, true);
        assertEquals(1, TaskManager.get(600004).getProgress());
    }

    @Test
    public void drawerMenuStartsRoutesAndCloses() {
        start(false, "[]", null);
        DrawerLayout drawer = view(R.id.fz);
        view(R.id.r6).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(view(R.id.r8)));
        assertEquals("Version 1.0.0", ((TextView) view(R.id.ye)).getText().toString());
        assertEquals(View.GONE, view(R.id.r2).getVisibility());
        app.get().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(view(R.id.r8)));
        view(R.id.r1).performClick();
        assertEquals(SourceActivity.class.getName(), next().getComponent().getClassName());
        view(R.id.r3).performClick();
        assertEquals("mailto", next().getData().getScheme());
        view(R.id.r5).performClick();
        assertEquals(BillingActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(View.GONE, view(R.id.zn).getVisibility());
        view(R.id.r4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("tag_rate_fragment"));
    }

    @Test
    public void settingsShowInTheDrawerWhenTheConfigEnablesThem() {
        start(true, "[]", null);
        assertEquals(View.VISIBLE, view(R.id.r2).getVisibility());
        view(R.id.r2).performClick();
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void giftButtonAndMessageOpenTheGiftPage() {
        TaskManager.get(600002).setReward("vip");
        start(false, "[]", null);
        assertEquals(View.VISIBLE, view(R.id.ja).getVisibility());
        view(R.id.y7).performClick();
        assertTrue(view(R.id.y7) instanceof LottieAnimationView);
        assertTrue(TaskManager.get(600002).isStarted());
        assertEquals(GiftActivity.class.getName(), next().getComponent().getClassName());
        post(R.id.oi, null, 0, 0);
        assertEquals(GiftActivity.class.getName(), next().getComponent().getClassName());
        post(R.id.nc, null, 0, 0);
        assertEquals(View.GONE, view(R.id.ja).getVisibility());
    }

    @Test
    public void taskDialogFollowsTask600011AndEndsWithTheScreen() {
        start(false, "[]", null);
        post(R.id.oj, "task", 0, 0);
        assertTrue(home.progressDialog.isShowing());
        post(R.id.m4, null, 0, 600011);
        assertEquals(6, home.progressDialog.getStatus());
        post(R.id.m3, null, 0, 600011);
        assertEquals("Task completed", ShadowToast.getTextOfLatestToast());
        post(R.id.m5, null, 0, 0);
        assertEquals(7, home.progressDialog.getStatus());
        TaskManager.get(600011).start();
        app.pause().stop().destroy();
        assertFalse(home.progressDialog.isShowing());
        assertFalse(TaskManager.get(600011).isStarted());
        assertTrue(Analytics.getEvents().contains("fun/click/click_web_count0"));
    }

    @Test
    public void subscribePromoStartsTheVipRouteOnce() {
        TaskManager.get(400007).setReward("promo");
        start(false, "[]", null);
        assertEquals("subscribe_success", next().getStringExtra("from"));
        app.pause().resume();
        assertNull(next());
    }

    @Test
    public void panelMessagesSetOrCollapseThePanelAndShowTheToast() {
        start(true, "[]", null);
        post(R.id.o7, null, 0, 0);
        assertEquals(3, home.bottomSheet.getState());
        home.bottomSheet.setState(0);
        post(R.id.p5, null, R.string.eq, 0);
        assertEquals(3, home.bottomSheet.getState());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }
}
