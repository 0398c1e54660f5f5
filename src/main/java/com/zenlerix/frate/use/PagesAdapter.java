/*
 * Backs the ViewPager with a TabPage list that it shares with the caller, so the pager reflects
 * changes to that list after notifyDataSetChanged.
 */
package com.zenlerix.frate.use;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The home screen's tab pages in a ViewPager, titled by the pages; a page keeps its fragment when the list changes. */
public final class PagesAdapter extends FragmentPagerAdapter {
    private final List<TabPage> pages;

    public PagesAdapter(FragmentManager fm, List<TabPage> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached under the page's item
        // id; otherwise it reuses that fragment.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the stat name, not the position, so a page moved to another index
        // finds its fragment again.
        return pages.get(position).getStatName().hashCode();
    }
}
