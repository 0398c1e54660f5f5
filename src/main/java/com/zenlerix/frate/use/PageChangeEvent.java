/*
 * An immutable pair of the tab page left and the page entered; this class checks neither for null.
 */
package com.zenlerix.frate.use;

/** Posted with R.id.pd when the home screen moves from one tab page to another. */
public final class PageChangeEvent {
    public final TabPage from;
    public final TabPage to;

    public PageChangeEvent(TabPage from, TabPage to) {
        this.from = from;
        this.to = to;
    }
}
