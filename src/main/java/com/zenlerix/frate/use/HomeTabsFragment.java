/*
 * Builds the home screen: a side drawer, a search field, a bottom panel and a tabbed ViewPager
 * whose pages depend on the host's full mode. onCreateView creates the search input and calls
 * setupViews, which binds views, creates the four page objects, wires page-change reporting and
 * then calls setupPages to build the adapter and tab views. onViewCreated then handles the
 * activity's launch data and wires the drawer items and the bottom panel. Later work arrives as
 * host messages in handleMessage, which routes links through handleLink to openFragment or an
 * external browser, drives the task progress dialog and refreshes badges. The pages list,
 * currentPage and tabsLoaded are shared by setup, page selection and badge updates, and tab
 * positions are used directly as indexes into pages.
 */
package com.zenlerix.frate.use;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.swiftariel.browser.cherry.R;

import java.util.ArrayList;
import java.util.Objects;

public class HomeTabsFragment extends BaseFragment<MainHost> implements View.OnClickListener, DataListener {

    /**
     * Shown or hidden by updateGiftVisibility according to whether the GIFT feature has a badge in
     * the VIDEOSITE area.
     */
    public View giftContainer;
    public View vipBanner;
    public SearchEditText searchInput;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public ArrayList<TabPage> pages;
    public TabPage currentPage;

    /**
     * Set by the VIP drawer item; for a non-VIP host it makes updateAdVisibility hide vipBanner.
     */
    public boolean vipPromoClicked;
    /**
     * Set only after a full-mode build, and setupPages returns at once when it is true, so a
     * two-page build can be redone later (for example on R.id.mm) and switch to the four-page set.
     */
    public boolean tabsLoaded;
    /**
     * Kept so setupPages can remove the previous listener before adding a new one; otherwise each
     * rebuild would add another highlight callback.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public View shareContainer;
    /**
     * Placeholder found in onCreateView; bindViews swaps it for the animated gift button when task
     * 600002 has a reward.
     */
    public View giftButtonView;
    /**
     * Created in onViewCreated, which runs after onCreateView, so it is still null during the
     * first setupPages call.
     */
    public BottomPanel bottomSheet;

    /**
     * Created on the first R.id.oj message and reused afterwards; cancelled in onDestroy.
     */
    public TaskProgressDialog progressDialog;

    public MoviesPage moviesPage;
    public ChannelPage channelPage;
    public CategoryPage categoryPage;
    public HistoryPage historyPage;
    /**
     * Counts R.id.ol links opened while the fragment is visible; reset in onViewCreated and
     * written into the event name in onDestroy.
     */
    public int webClickCount;

    public final void onPreSetup() {
    }

    /**
     * The clicked view is not used; the keyboard hide and the drawer close are each skipped when
     * there is no activity or no view.
     */
    private void closeDrawerAndHideKeyboard(View rv) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardHelper.hide(activity);
        }
        View view = getView();
        if (view != null) {
            DrawerLayout drawerLayout = view.findViewById(R.id.fz);
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean handleBackPressed() {
        View view = getView();
        DrawerLayout drawerLayout = view.findViewById(R.id.fz);
        // An open drawer consumes Back by closing; only when it is already closed does the base
        // class decide.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return super.handleBackPressed();
    }

    public final void highlightTab(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tv = customView.findViewById(R.id.wo);
            View dotView = customView.findViewById(R.id.zu);
            // The dot is only made visible on the movies tab by updateGiftVisibility, so selecting
            // that tab while it shows a dot marks the MOVIES badge seen.
            if (dotView.getVisibility() == View.VISIBLE) {
                host.getBadgeManager().markSeen(Feature.MOVIES);
            }
            // Same selected colour as createTabView uses, so tabs look alike whether coloured at
            // build time or on selection.
            tv.setTextColor(host.getResources().getColor(R.color.h_));
        }
    }

    public final void unhighlightTab(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tv = customView.findViewById(R.id.wo);
            tv.setTextColor(host.getResources().getColor(R.color.ha));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every case touches host, views or the activity, so nothing is done once the fragment is
        // detached.
        if (!this.isAdded()) {
            return;
        }

        switch (msg.what) {
            case R.id.o7:
                if (this.bottomSheet != null) {
                    // In the R.id.o7 case the panel's visibility follows full mode, using the same
                    // rule as onViewCreated, and it is put into state 3 even when hidden.
                    this.bottomSheet.setVisibility(this.host.isFullMode() ? View.VISIBLE : View.GONE);
                    this.bottomSheet.setState(3);
                }
                // Several cases write R.id.nm into arg1 of the caller's message after handling it,
                // so code reading the message after this call sees that value.
                msg.arg1 = R.id.nm;
                break;
            case R.id.lx:
            case R.id.ly:
            case R.id.lz:
            case R.id.p3:
            case R.id.p4:
            case R.id.p6:
            case R.id.p7:
            case R.id.p8:
            case R.id.p9:
            case R.id.p_:
                this.collapseBottomSheet();
                break;
            case R.id.p5:
                this.collapseBottomSheet();
                // Same collapse as the cases above, plus a toast whose resource is taken from
                // msg.arg1.
                Toasts.showById(this.host, msg.arg1);
                break;
            case R.id.o6:
                this.collapseBottomSheet();
                msg.arg1 = R.id.nm;
                break;

            case R.id.mm:
                // The analytics event is logged only while tabs are not yet loaded; setupPages
                // itself also returns early once tabsLoaded is true.
                if (!this.tabsLoaded) {
                    Analytics.logEvent(this.host, "fun", "show", "refresh_after_channel");
                }
                this.setupPages();
                break;
            case R.id.o2:
                this.openFragment((String) msg.obj);
                msg.arg1 = R.id.nm;
                break;
            case R.id.oi:
                this.openGiftPage();
                msg.arg1 = R.id.nm;
                break;

            case R.id.ol:
                // Links from R.id.ol are opened only while visible and count toward task 600004
                // and webClickCount; otherwise the message is dropped.
                if (this.isVisible()) {
                    this.handleLink("", (String) msg.obj, true);
                    this.webClickCount++;
                    break;
                }
                break;

            case R.id.ng:
                // R.id.ng opens the link regardless of visibility and without task counting.
                this.handleLink("", (String) msg.obj, false);
                break;
            case R.id.nc:
                this.updateGiftVisibility();
                break;
            case R.id.oc:
                // OPEN_DRAWER
                View view = this.getView();
                if (view != null) {
                    DrawerLayout drawerLayout = view.findViewById(R.id.fz);
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.ot:
                View root = this.getView();
                if (root != null) {
                    // Refreshes the drawer's VIP icon from the current isVip state, then the
                    // banner visibility.
                    int id = this.host.isVip() ? R.drawable.lq : R.drawable.lr;
                    ImageView icon = root.findViewById(R.id.a0i);
                    icon.setImageResource(id);
                }
                this.updateAdVisibility();
                break;
            case R.id.oj:
                // The dialog is created once; each message rebinds it to msg.obj, and it is shown
                // only if not already showing.
                if (this.progressDialog == null) {
                    this.progressDialog = new TaskProgressDialog(this.getActivity(), R.style.sf);
                }
                this.progressDialog.bind(msg.obj);
                if (!this.progressDialog.isShowing()) {
                    this.progressDialog.show();
                }
                break;
            case R.id.nd:
                this.hideKeyboard();
                break;
            case R.id.m4:
                // Only messages for task 600011 affect the dialog; this case sets status 6, and
                // only on a dialog that is showing.
                if (msg.arg2 == 600011) {
                    TaskProgressDialog dialog = this.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        this.progressDialog.setStatus(6);
                    }
                }
                break;
            case R.id.m3:
                if (msg.arg2 == 600011) {
                    // Unlike the case above, showSuccess runs on an existing dialog even if it is
                    // not currently showing.
                    Toasts.showText(this.host, Strings.get(this.host, R.string.p3));
                    TaskProgressDialog dialog = this.progressDialog;
                    if (dialog != null) {
                        dialog.showSuccess();
                    }
                }
                break;
            case R.id.m5:
                // Sets status 7 on any existing dialog, with no check of arg2 or of whether it is
                // showing.
                TaskProgressDialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.setStatus(7);
                }
                break;
            default:
                break;
        }
    }

    public final void collapseBottomSheet() {
        LinearLayout bottomSheet = this.bottomSheet;
        // Does nothing before onViewCreated has created the panel, or while the panel is hidden
        // outside full mode.
        if (bottomSheet != null && bottomSheet.getVisibility() == View.VISIBLE) {
            this.bottomSheet.setState(3);
        }
    }

    public final View createTabView(int index, boolean isSelected) {
        Resources resources = host.getResources();
        // Inflated with no parent; index must be a valid position in pages, which holds because
        // tabs are created from the same list.
        View view = LayoutInflater.from(host).inflate(R.layout.e9, null);
        TextView tabText = view.findViewById(R.id.wo);
        TabPage page = this.pages.get(index);
        tabText.setText(page.getTitle());
        if (isSelected) {
            tabText.setTextColor(resources.getColor(R.color.h_));
        } else {
            tabText.setTextColor(resources.getColor(R.color.ha));
        }
        return view;
    }

    public final void setupViews(View view) {
        this.onPreSetup();
        // onPreSetup is an empty hook run before any view is bound.
        bindViews(view);
    }

    public final void bindViews(View view) {
        View searchIconView = view.findViewById(R.id.r6);
        giftContainer = view.findViewById(R.id.ja);
        vipBanner = view.findViewById(R.id.zn);
        shareContainer = view.findViewById(R.id.ut);
        tabLayout = view.findViewById(R.id.wp);
        viewPager = view.findViewById(R.id.a0e);
        this.updateAdVisibility();
        // The search icon hides the keyboard, drops search focus and posts R.id.oc, the same id
        // that handleMessage answers by opening the drawer.
        searchIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity activity = (BrowserActivity) getActivity();
                if (activity == null) {
                    return;
                }
                KeyboardHelper.hide(activity);
                if (searchInput != null) {
                    searchInput.clearFocus();
                }
                Message message = Message.obtain();
                message.what = R.id.oc;
                activity.postMessage(message);
            }
        });
        TaskManager.Task giftTask = TaskManager.get(600002);
        // The GIFT feature is turned on only when task 600002 has a reward; then the placeholder
        // is swapped for an animation that plays and opens the gift page when tapped.
        if (giftTask.getReward() == null) {
            Feature.GIFT.setEnabled(false);
        } else {
            Feature.GIFT.setEnabled(true);
            LottieAnimationView animationView = new LottieAnimationView(this.host);
            animationView.setAnimation("ani/gift_btn/data.json");
            animationView.setImageAssetsFolder("ani/gift_btn/images/");
            animationView.setId(R.id.y7);
            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animationView.playAnimation();
                    openGiftPage();
                }
            });
            ViewUtils.replaceView(giftButtonView, animationView);
        }
        moviesPage = new MoviesPage();
        channelPage = new ChannelPage();
        categoryPage = new CategoryPage();
        historyPage = new HistoryPage();
        // A limit of 4 keeps all four full-mode pages alive, and the two-page layout fits within
        // it as well.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes pages directly, since the adapter was built from that list.
                TabPage newPage = HomeTabsFragment.this.pages.get(position);
                // The old page is deactivated and the new one activated before the change is
                // posted to the host as R.id.pd; a page with stat name "x" logs "page_selected_x".
                TabPage previousPage = HomeTabsFragment.this.currentPage;
                HomeTabsFragment.this.setCurrentPage(previousPage, newPage);
                PageChangeEvent result = new PageChangeEvent(previousPage, newPage);
                Message message = Message.obtain();
                message.what = R.id.pd;
                message.obj = result;
                host.postMessage(message);
                String action = newPage.getStatName();
                Analytics.logEvent(HomeTabsFragment.this.host, "fun", "show", "page_selected" + "_" + action);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tabs are linked before any adapter exists; they are filled in when setupPages sets the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Starting on channelPage makes findCurrentPageIndex return 1 in the full-mode list
        // (movies, channel, category, history) and 0 in the two-page list.
        this.setCurrentPage(null, channelPage);
        this.setupPages();
    }

    /**
     * In full mode it shows the bottom panel, swaps in the share animation, builds four pages and
     * sets tabsLoaded; otherwise it builds only the channel and category pages and leaves
     * tabsLoaded false. Either way it then rebuilds the custom tab views and the selection
     * listener and refreshes the badges.
     */
    public final void setupPages() {
        if (this.tabsLoaded) {
            return;
        }
        int currentItemIndex;
        if (this.host.isFullMode()) {
            // Null on the first call from onCreateView; onViewCreated later applies the same
            // full-mode visibility itself.
            if (this.bottomSheet != null) {
                this.bottomSheet.setVisibility(View.VISIBLE);
            }
            if (this.shareContainer != null) {
                LottieAnimationView shareAnimationView = new LottieAnimationView(this.host);
                shareAnimationView.setAnimation("ani/share_btn/data.json");
                shareAnimationView.setImageAssetsFolder("ani/share_btn/images/");
                shareAnimationView.setId(R.id.ut);
                shareAnimationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareAnimationView.playAnimation();
                        startShareAction();
                    }
                });
                ViewUtils.replaceView(this.shareContainer, shareAnimationView);
            }
            if (this.viewPager != null) {
                Feature.MOVIES.setEnabled(true);
                this.pages = new ArrayList<>();
                pages.add(this.moviesPage);
                pages.add(this.channelPage);
                pages.add(this.categoryPage);
                pages.add(this.historyPage);
                // The index is looked up in the new list, so the current page stays selected
                // across a rebuild, falling back to 0 when it is missing.
                currentItemIndex = this.findCurrentPageIndex();
                PagesAdapter pageAdapter = new PagesAdapter(getActivity().getSupportFragmentManager(), pages);
                this.viewPager.setAdapter(pageAdapter);
                this.viewPager.setCurrentItem(currentItemIndex);
                pageAdapter.notifyDataSetChanged();
            }
            this.tabsLoaded = true;
        } else {
            if (this.viewPager != null) {
                Feature.MOVIES.setEnabled(false);
                this.pages = new ArrayList<>();
                this.pages.add(this.channelPage);
                this.pages.add(this.categoryPage);
                currentItemIndex = this.findCurrentPageIndex();
                PagesAdapter pageAdapter = new PagesAdapter(getActivity().getSupportFragmentManager(), pages);
                this.viewPager.setAdapter(pageAdapter);
                this.viewPager.setCurrentItem(currentItemIndex);
                pageAdapter.notifyDataSetChanged();
            }
        }
        // Custom views can only be set after the adapter has created the tabs; each tab's current
        // selection picks its starting colour.
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(this.createTabView(i, tab.isSelected()));
            }
        }
        // The old listener is removed first so repeated builds keep a single highlight listener.
        tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        tabLayout.addOnTabSelectedListener(this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                highlightTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unhighlightTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.updateGiftVisibility();
    }

    /**
     * Linear search using equals; returns 0 when there is no current page, the list is null or
     * empty, or the page is not found, so 0 is also a fallback rather than only a real match.
     * Example: currentPage channelPage in the full-mode list gives 1.
     */
    public final int findCurrentPageIndex() {
        if (this.currentPage != null) {
            if (this.pages != null && !this.pages.isEmpty()) {
                int n = 0;
                while (n < this.pages.size()) {
                    TabPage page = this.pages.get(n);
                    if (!page.equals(this.currentPage)) {
                        ++n;
                        continue;
                    }
                    return n;
                }
                return 0;
            }
        }
        return 0;
    }

    public final void updateGiftVisibility() {
        if (BadgeArea.VIDEOSITE.hasBadge(Feature.GIFT)) {
            this.giftContainer.setVisibility(View.VISIBLE);
        } else {
            this.giftContainer.setVisibility(View.GONE);
        }
        // MOVIES is enabled only by the full-mode build, so in the two-page layout no tab dot is
        // touched.
        if (!Feature.MOVIES.isEnabled()) {
            return;
        }
        int tabCount = tabLayout.getTabCount();
        for (int idx = 0; idx < tabCount; ++idx) {
            TabLayout.Tab tab = tabLayout.getTabAt(idx);
            if (tab != null) {
                // Tab positions are used as indexes into pages, and the dot view comes from the
                // custom view that setupPages set.
                TabPage page = pages.get(idx);
                if (page instanceof MoviesPage) {
                    View customView = tab.getCustomView();
                    View dotView = customView.findViewById(R.id.zu);
                    if (BadgeArea.VIDEOSITE.hasBadge(Feature.MOVIES)) {
                        dotView.setVisibility(View.VISIBLE);
                    } else {
                        dotView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    // Hides the banner for non-VIP users once the VIP entry was opened
    public final void updateAdVisibility() {
        if (this.vipBanner != null) {
            // Example: non-VIP with the promo clicked gives GONE; a VIP host always sees the
            // banner.
            boolean hidden = !this.host.isVip() && this.vipPromoClicked;
            this.vipBanner.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * next must not be null because it is activated directly; prev is null on the first call from
     * bindViews.
     */
    public final void setCurrentPage(TabPage prev, TabPage next) {
        if (prev != null) {
            prev.setActive(false);
        }
        this.currentPage = next;
        this.currentPage.setActive(true);
    }

    public final void startShareAction() {
        Context context = this.host.getCurrentContext();
        // Sharing happens only when the host's current context is an Activity; otherwise the click
        // does nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ShareHelper.share(activity, "button");
        }
    }

    /**
     * Called from onResume; it skips while the app is in the background, when the host is already
     * subscribed, or when task 400007 says not to show, and marks the task shown after starting
     * the VIP screen.
     */
    public final void showSubscribePromo() {
        if (AppState.inBackground) {
            return;
        }
        if (this.host.isSubscribed()) {
            return;
        }
        TaskManager.Task subscribeTask = TaskManager.get(400007);
        if (!subscribeTask.shouldShow()) {
            return;
        }
        Intent intent = new Intent(this.host, ActivityRoutes.getVipActivity());
        intent.putExtra("from", "subscribe_success");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.host.startActivity(intent);
        subscribeTask.markShown();
    }

    public final void openGiftPage() {
        // Starts task 600002 and marks the GIFT badge seen before launching the gift screen as a
        // new task.
        TaskManager.get(600002).start();
        host.getBadgeManager().markSeen(Feature.GIFT);
        Intent i = new Intent(host, ActivityRoutes.getGiftActivity());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.getContext().startActivity(i);
    }

    public final void openFragment(String url) {
        Fragment fragment = WebBrowserFragment.newInstance(null, url);
        // Show webview
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Objects.requireNonNull(activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        // The primary navigation fragment is hidden rather than removed, and the web fragment is
        // added into R.id.l6 on the back stack, so Back restores the previous screen.
        Fragment current = fm.getPrimaryNavigationFragment();
        FragmentTransaction fragTransaction = fm.beginTransaction();
        fragTransaction.hide(current);
        fragTransaction.add(R.id.l6, fragment, WebBrowserFragment.class.getSimpleName());
        fragTransaction.show(fragment);
        fragTransaction.addToBackStack(WebBrowserFragment.class.getSimpleName());
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the risk of the transaction being lost on restore.
        fragTransaction.commitAllowingStateLoss();
    }

    public final void hideKeyboard() {
        InputHelper.hideSoftInput(host, this.searchInput);
    }

    /**
     * Returns without effect when detached or when both url and keyword are null or empty; with no
     * url, the keyword is searched for. A site configured with open mode "out" goes to
     * ExternalBrowser. Any other URL is posted as R.id.o2, which handleMessage sends to
     * openFragment.
     */
    public final void handleLink(String keyword, String url, boolean countTask) {
        if (getActivity() == null) {
            return;
        }

        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(keyword)) {
            // Example: keyword "red cats" with no url gives SEARCH_URL plus "red%20cats", because
            // Uri.encode percent-encodes spaces.
            url = BrowserPresenter.SEARCH_URL + Uri.encode(keyword);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Outside an AppCompatActivity the link is neither opened nor counted.
        if (AppCompatActivity.class.isAssignableFrom(getActivity().getClass())) {
            SiteConfig site = findPageForUrl(url);
            if (site != null && "out".equals(site.getOpenMode())) {
                ExternalBrowser.open(url);
            } else {
                Message message = Message.obtain();
                message.what = R.id.o2;
                message.obj = url;
                host.postMessage(message);
            }
            // Counting applies whichever way the link was opened: it starts the task if not
            // started, advances it if started and unfinished, and otherwise does nothing.
            if (countTask) {
                TaskManager.Task browserTask = TaskManager.get(600004);
                if (browserTask.isStarted()) {
                    if (!browserTask.isFinished()) {
                        browserTask.advance();
                    }
                } else {
                    browserTask.start();
                }
            }
        }
    }

    /**
     * Returns the first configured site whose URL has a non-empty authority exactly equal to the
     * requested URL's authority, comparing host and port as case-sensitive strings; null when none
     * match or the url is empty.
     */
    public final SiteConfig findPageForUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        SiteConfig result = null;
        Uri uri = Uri.parse(url);

        for (SiteConfig page : host.getSiteStore().getSites()) {
            String authority = Uri.parse(page.getUrl()).getAuthority();
            if (authority != null && authority.length() != 0) {
                String requestedAuthority = uri.getAuthority();
                if (authority.equals(requestedAuthority)) {
                    result = page;
                    break;
                }
            }
        }

        return result;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Each menu id starts its own screen or action; the VIP item also records the click so the
        // banner can be hidden.
        if (v.getId() == R.id.r5) {
            Intent vipIntent = new Intent(host, ActivityRoutes.getVipActivity());
            vipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.startActivity(vipIntent);
            this.vipPromoClicked = true;
            this.updateAdVisibility();
        } else if (v.getId() == R.id.r1) {
            Intent sourceIntent = new Intent(host, ActivityRoutes.getSourceActivity());
            sourceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.startActivity(sourceIntent);
        } else if (v.getId() == R.id.r2) {
            Intent settingsIntent = new Intent(host, ActivityRoutes.getSettingsActivity());
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.startActivity(settingsIntent);
        } else if (v.getId() == R.id.r3) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
            String emailSubject = Strings.get(host, R.string.nn);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            // Sending feedback goes through a launcher inside try, so a failure to start a mail
            // app only prints the stack trace.
            try {
                IntentLauncher.start(this.getActivity(), emailIntent);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } else if (v.getId() == R.id.r4) {
            RateDialogFragment dlg = new RateDialogFragment();
            dlg.show(this.getChildFragmentManager(), "tag_rate_fragment");
        }

        // Runs after any branch, including unknown ids, so every click on a drawer item also hides
        // the keyboard and closes the drawer.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardHelper.hide(activity);
        }
        View view = getView();
        DrawerLayout drawerLayout = view.findViewById(R.id.fz);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onDataEvent(DataEvent event, DataModel model, Object data) {
        return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View homeTabsView = inflater.inflate(R.layout.a9, container, false);
        // Captured before setupViews because bindViews may replace this placeholder with the gift
        // animation.
        this.giftButtonView = homeTabsView.findViewById(R.id.y7);
        // Search input
        SearchEditText searchInputView = new SearchEditText(this.getActivity());
        this.searchInput = searchInputView;
        searchInputView.setId(R.id.ge);
        this.searchInput.setSingleLine(true);
        this.searchInput.setTextColor(host.getResources().getColor(R.color.bp));
        this.searchInput.setHintTextColor(host.getResources().getColor(R.color.bq));
        this.searchInput.setTextSize(13F);
        this.searchInput.setBackgroundResource(android.R.color.transparent);
        this.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        this.searchInput.setHint(Strings.get(this.getContext(), R.string.ng));
        // The search field is built in code, given the placeholder's id, and swapped in for the
        // placeholder view.
        ViewUtils.replaceChild(homeTabsView.findViewById(R.id.ge), searchInputView);
        // Badges are refreshed before setupViews, whose setupPages reads them in
        // updateGiftVisibility.
        host.getBadgeManager().refresh();
        Feature.BANNER18.setEnabled(false);
        this.setupViews(homeTabsView);
        return homeTabsView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.progressDialog != null) {
            this.progressDialog.cancel();
        }
        TaskManager.get(600011).stop();
        // Example: three counted link clicks log the event "click_web_count3".
        String action = "click_web_count" + this.webClickCount;
        Analytics.logEvent(this.host, "fun", "click", action);
    }

    @Override
    public void onPause() {
        // Hides the keyboard and clears search focus so neither remains when the screen returns.
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardHelper.hide(activity);
        }
        SearchEditText searchInputView = this.searchInput;
        if (searchInputView != null) {
            searchInputView.clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception thrown in these steps is printed rather than propagated out of onResume.
        try {
            this.searchInput.setFocusable(true);
            this.searchInput.setFocusableInTouchMode(true);
            this.collapseBottomSheet();
            this.showSubscribePromo();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.webClickCount = 0;  // start counting clicks
        // The activity's launch data is read once and then cleared: https links are opened and
        // keywords searched for without counting toward task 600004.
        Intent intent = this.getActivity().getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String uriString = uri.toString();
                // Empty data is simply cleared; other schemes are not handled but are also cleared
                // below.
                if ("".equals(uriString)) {
                    intent.setData(null);
                } else if ("https".equals(uri.getScheme())) {
                    this.handleLink(null, uri.toString(), false);
                } else if ("keyword".equals(uri.getScheme())) {
                    String keyword = uri.getAuthority() + uri.getPath();
                    this.handleLink(keyword, null, false);
                }
                // Clearing the data keeps a later onViewCreated with the same intent from opening
                // the link again.
                intent.setData(null);
            }
        }
        // Drawer menu
        View hamburgerMenuview = view.findViewById(R.id.r8);
        // The hamburger view closes the drawer and hides the keyboard; the drawer items below are
        // looked up inside this same view.
        hamburgerMenuview.setOnClickListener(v -> {
            closeDrawerAndHideKeyboard(v);
        });
        ((DrawerLayout) view.findViewById(R.id.fz)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawer) {
                ImageView arrowView = drawer.findViewById(R.id.a0i);
                if (arrowView != null) {
                    int arrowResId = host.isVip() ? R.drawable.lq : R.drawable.lr;
                    arrowView.setImageResource(arrowResId);
                }
                updateAdVisibility();
            }
        });
        // Menu items for drawer
        TextView drawer_source = hamburgerMenuview.findViewById(R.id.r1);
        drawer_source.setText(Strings.get(this.host, R.string.nk));
        drawer_source.setOnClickListener(this);
        TextView drawer_vip = hamburgerMenuview.findViewById(R.id.r5);
        drawer_vip.setText(Strings.get(this.host, R.string.nq));
        drawer_vip.setOnClickListener(this);
        TextView drawer_email = hamburgerMenuview.findViewById(R.id.r3); // Email
        drawer_email.setText(Strings.get(this.host, R.string.nn));
        drawer_email.setOnClickListener(this);
        TextView drawer_rate = hamburgerMenuview.findViewById(R.id.r4); // Rate
        drawer_rate.setText(Strings.get(this.host, R.string.no));
        drawer_rate.setOnClickListener(this);
        ImageView drawerVipIconView = hamburgerMenuview.findViewById(R.id.a0i);
        drawerVipIconView.setImageResource(this.host.isVip() ? R.drawable.lq : R.drawable.lr);
        TextView drawer_settings = hamburgerMenuview.findViewById(R.id.r2);
        // The settings item gets a click listener and is shown only when the host config enables
        // settings.
        boolean showSettings = this.host.getConfig().isSettingsEnabled();
        if (showSettings) {
            drawer_settings.setOnClickListener(this);
            drawer_settings.setVisibility(View.VISIBLE);
        } else {
            drawer_settings.setVisibility(View.GONE);
        }
        TextView drawer_version = hamburgerMenuview.findViewById(R.id.ye);
        String versionNumber = this.getString(R.string.c0);
        // The version line is formatted from R.string.l7 with R.string.c0 as its argument.
        drawer_version.setText(Strings.get(this.host, R.string.l7, versionNumber));
        // Bottom sheet
        this.bottomSheet = new BottomPanel(this.getActivity(), 1);
        View bottomSheetView = view.findViewById(R.id.tl);
        ViewUtils.replaceChild(bottomSheetView, this.bottomSheet);
        this.bottomSheet.setVisibility(!this.host.isFullMode() ? View.GONE : View.VISIBLE);
    }
}
