/*
 * Starts BrowserActivity under Robolectric with chosen app_config preferences and an optional
 * launch Intent. It checks the home tabs, link routing, drawer menu, gift and task flows and the
 * bottom panel through the home fragment's views and posted messages. Every test calls start
 * first. post delivers a message and runs whatever is due, while idle also advances the main
 * looper clock for delayed work and animations. Started activities are read back one at a time
 * from the application's shadow, so each call to next consumes one Intent.
 */
package com.zenlerix.frate.use;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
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

import com.google.android.material.tabs.TabLayout;
import com.swiftariel.browser.cherry.R;

import java.time.Duration;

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

    /**
     * BillingActivity.paid is static and one test sets it to true, so it is reset first. full sets
     * both full_mode and settings. sites is a JSON array of entries with url and open, and the
     * link test uses open set to out.
     */
    private void start(boolean full, String sites, Intent launch) {
        BillingActivity.paid = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putBoolean("full_mode", full)
                .putBoolean("settings", full).putString("sites", sites).commit();
        app = Robolectric.buildActivity(BrowserActivity.class, launch).setup();
        home = (HomeTabsFragment) app.get().getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * arg1 and arg2 pass straight through: panel messages use arg1 for a string resource and task
     * messages use arg2 for a task id.
     */
    private void post(int what, Object obj, int arg1, int arg2) {
        app.get().postMessage(Message.obtain(null, what, arg1, arg2, obj));
        idle(0);
    }

    /**
     * idle(0) runs only tasks already due; a positive value also moves the clock so delayed tasks
     * run.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private int shown(int id) {
        return home.getView().findViewById(id).getVisibility();
    }

    private void click(int id) {
        home.getView().findViewById(id).performClick();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String nextClass() {
        return next().getComponent().getClassName();
    }

    /**
     * One second of idle lets the drawer animation run, computeScroll lets the drawer finish its
     * pending scroll, and a last idle runs what that posted. Only then is the R.id.r8 panel
     * checked.
     */
    private boolean drawerOpen() {
        DrawerLayout drawer = home.getView().findViewById(R.id.fz);
        idle(1);
        drawer.computeScroll();
        idle(0);
        return drawer.isDrawerOpen(home.getView().findViewById(R.id.r8));
    }

    /**
     * Reads the current text colour of the tab's custom title view R.id.wo.
     */
    private int color(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.wo)).getCurrentTextColor();
    }

    @Test
    public void homeShowsTwoTabsChannelFirst() {
        // Without full mode the pager holds two pages, with ChannelPage first, and both the gift
        // button and the bottom sheet are gone.
        start(false, "[]", null);
        TabLayout tabs = home.getView().findViewById(R.id.wp);
        assertEquals(2, tabs.getTabCount());
        assertTrue(home.pages.get(0) instanceof ChannelPage);
        assertEquals(GONE, shown(R.id.ja));
        assertEquals(GONE, home.bottomSheet.getVisibility());
        // The selected tab uses colour h_ and the others ha, so the colours swap once page 1 is
        // selected.
        assertEquals(app.get().getColor(R.color.h_), color(tabs, 0));
        // The Recorder keeps message ids in got and objects in objs at matching indexes, so
        // indexOf on got locates the page change event in objs.
        WebBrowserFragmentTest.Recorder rec = new WebBrowserFragmentTest.Recorder();
        app.get().getSupportFragmentManager().beginTransaction().add(rec, "rec").commitNow();
        ((ViewPager) home.getView().findViewById(R.id.a0e)).setCurrentItem(1);
        idle(0);
        PageChangeEvent change = (PageChangeEvent) rec.objs.get(rec.got.indexOf(R.id.pd));
        assertSame(home.pages.get(0), change.from);
        assertSame(home.pages.get(1), change.to);
        assertEquals(app.get().getColor(R.color.ha), color(tabs, 0));
        assertEquals(app.get().getColor(R.color.h_), color(tabs, 1));
        assertTrue(Analytics.getEvents().contains("fun/show/page_selected_category"));
    }

    @Test
    public void fullModeShowsFourTabsDotPanelShareSettings() {
        // Full mode shows four tabs with position 1 selected and the bottom sheet visible.
        start(true, "[]", null);
        TabLayout tabs = home.getView().findViewById(R.id.wp);
        assertEquals(4, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(VISIBLE, home.bottomSheet.getVisibility());
        // The dot on tab 0 stays visible until that tab is selected and R.id.nc arrives.
        View dot = tabs.getTabAt(0).getCustomView().findViewById(R.id.zu);
        assertEquals(VISIBLE, dot.getVisibility());
        tabs.getTabAt(0).select();
        post(R.id.nc, null, 0, 0);
        assertEquals(GONE, dot.getVisibility());
        // R.id.ut shares through a chooser Intent. The Settings item R.id.r2 is visible here
        // because full mode is on.
        click(R.id.ut);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        assertEquals(VISIBLE, shown(R.id.r2));
        assertEquals("Settings", ((TextView) home.getView().findViewById(R.id.r2)).getText().toString());
        click(R.id.r2);
        assertEquals(SettingsActivity.class.getName(), nextClass());
    }

    @Test
    public void linksOpenInsideOrOutsideCountedWhileVisible() {
        // A link whose host is listed with open out leaves the app as an Intent carrying the URL.
        // Any other link opens WebBrowserFragment, hides home and starts task 600004.
        start(false, "[{\"url\":\"https://out.example/\",\"open\":\"out\"}]", null);
        post(R.id.ng, "https://out.example/a", 0, 0);
        assertEquals(Uri.parse("https://out.example/a"), next().getData());
        post(R.id.ol, "https://in.example/", 0, 0);
        assertNotNull(app.get().getSupportFragmentManager().findFragmentByTag("WebBrowserFragment"));
        assertTrue(home.isHidden());
        assertTrue(TaskManager.get(600004).isStarted());
        // Home is hidden by now, so this second link leaves webClickCount at 1.
        post(R.id.ol, "https://in.example/b", 0, 0);
        assertEquals(1, home.webClickCount);
    }

    @Test
    public void launchLinkOpensBrowserTaskAdvancesUntilFinished() {
        // The assert first checks that the manifest resolves this browsable VIEW Intent to
        // BrowserActivity, before the link is used as the launch Intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://start.example/page"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(BrowserActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        start(false, "[]", link);
        idle(0);
        assertTrue(home.isHidden());
        WebBrowserFragment page = (WebBrowserFragment) app.get().getSupportFragmentManager().findFragmentByTag("WebBrowserFragment");
        assertEquals("https://start.example/page", shadowOf(page.webView).getLastLoadedUrl());
        // Opening from a launch link does not start task 600004. Three handleLink calls with the
        // last argument true then move its progress to 1.
        assertFalse(TaskManager.get(600004).isStarted());
        for (int i = 0; i < 3; i++) home.handleLink("", "https://in.example/" + i, true);
        assertEquals(1, TaskManager.get(600004).getProgress());
    }

    @Test
    public void launchKeywordIsSearched() {
        // A keyword-scheme URI loads SEARCH_URL followed by the host, here cats.
        start(false, "[]", new Intent(Intent.ACTION_VIEW, Uri.parse("keyword://cats")));
        idle(0);
        WebBrowserFragment page = (WebBrowserFragment) app.get().getSupportFragmentManager().findFragmentByTag("WebBrowserFragment");
        assertEquals(BrowserPresenter.SEARCH_URL + "cats", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void drawerMenuStartsRoutesAndCloses() {
        start(false, "[]", null);
        // R.id.r6 opens the drawer. R.id.r1 closes it and starts SourceActivity, R.id.oc reopens
        // it, and back closes it again.
        click(R.id.r6);
        assertTrue(drawerOpen());
        assertEquals("Version 1.0.0", ((TextView) home.getView().findViewById(R.id.ye)).getText().toString());
        assertEquals(GONE, shown(R.id.r2));
        click(R.id.r1);
        assertFalse(drawerOpen());
        assertEquals(SourceActivity.class.getName(), nextClass());
        post(R.id.oc, null, 0, 0);
        assertTrue(drawerOpen());
        app.get().onBackPressed();
        assertFalse(drawerOpen());
        // R.id.r3 starts a mailto Intent and R.id.r5 the billing route. R.id.zn appears only after
        // paid is set and R.id.ot is posted.
        click(R.id.r3);
        assertEquals("mailto", next().getData().getScheme());
        click(R.id.r5);
        assertEquals(BillingActivity.class.getName(), nextClass());
        assertEquals(GONE, shown(R.id.zn));
        BillingActivity.paid = true;
        post(R.id.ot, null, 0, 0);
        assertEquals(VISIBLE, shown(R.id.zn));
        // R.id.r4 adds the rate fragment to home's child manager on the next looper pass.
        click(R.id.r4);
        idle(0);
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("tag_rate_fragment"));
    }

    @Test
    public void giftButtonAndMessageOpenTheGiftPage() {
        // The reward is set before start so the gift button R.id.ja is shown.
        TaskManager.get(600002).setReward("vip");
        start(false, "[]", null);
        assertEquals(VISIBLE, shown(R.id.ja));
        // Tapping R.id.y7 starts task 600002 and GiftActivity. R.id.oi opens GiftActivity again,
        // and R.id.nc hides the button.
        click(R.id.y7);
        assertTrue(TaskManager.get(600002).isStarted());
        assertEquals(GiftActivity.class.getName(), nextClass());
        post(R.id.oi, null, 0, 0);
        assertEquals(GiftActivity.class.getName(), nextClass());
        post(R.id.nc, null, 0, 0);
        assertEquals(GONE, shown(R.id.ja));
    }

    @Test
    public void taskDialogFollowsTask600011() {
        start(false, "[]", null);
        // R.id.oj shows the progress dialog and R.id.m5 shows the failure text. R.id.m4 and
        // R.id.m3, with task id 600011 in arg2, show the progress view and then toast completion.
        post(R.id.oj, "task", 0, 0);
        assertTrue(home.progressDialog.isShowing());
        post(R.id.m5, null, 0, 0);
        assertEquals("Failed, please try again", home.progressDialog.text.getText().toString());
        post(R.id.m4, null, 0, 600011);
        assertEquals(VISIBLE, home.progressDialog.progress.getVisibility());
        post(R.id.m3, null, 0, 600011);
        assertEquals("Task completed", ShadowToast.getTextOfLatestToast());
        // The task is started again so that destroy can be seen to stop it and dismiss the dialog.
        TaskManager.get(600011).start();
        app.pause().stop().destroy();
        assertFalse(home.progressDialog.isShowing());
        assertFalse(TaskManager.get(600011).isStarted());
        assertTrue(Analytics.getEvents().contains("fun/click/click_web_count0"));
    }

    @Test
    public void subscribePromoStartsTheVipRouteOnce() {
        // With a reward on task 400007, start launches the subscription route with from set, and
        // the later resume starts nothing.
        TaskManager.get(400007).setReward("promo");
        start(false, "[]", null);
        assertEquals("subscribe_success", next().getStringExtra("from"));
        app.pause().resume();
        assertNull(next());
    }

    @Test
    public void panelMessagesCollapseAndToast() {
        start(true, "[]", null);
        // R.id.o7 puts the bottom sheet in state 3. After the test sets state 0, R.id.p5 with a
        // string id in arg1 returns it to 3 and toasts that string.
        post(R.id.o7, null, 0, 0);
        assertEquals(3, home.bottomSheet.getState());
        home.bottomSheet.setState(0);
        post(R.id.p5, null, R.string.eq, 0);
        assertEquals(3, home.bottomSheet.getState());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }
}
