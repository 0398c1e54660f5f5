/*
 * Base fragment for the home screen's tabs. Subclasses pass a title resource and a statistics
 * name, setActive records whether the page is the current tab, and the default view is a centered
 * TextView showing the resolved title.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A page of the home screen's tabs: its title, the name its statistics use, and whether it is the current tab. */
public abstract class TabPage extends BaseFragment<MainHost> {
    /**
     * String resource id, resolved through BrowserApp's context on every getTitle call rather than
     * stored as text.
     */
    private final int titleRes;
    private final String statName;
    /**
     * Protected so subclasses can read it; setActive is its only writer here.
     */
    protected boolean active;

    protected TabPage(int titleRes, String statName) {
        this.titleRes = titleRes;
        this.statName = statName;
    }

    @Override
    public String getTitle() {
        return Strings.get(BrowserApp.getContext(), titleRes);
    }

    public String getStatName() {
        return statName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** A plain page showing its title. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(getTitle());
        return text;
    }
}
