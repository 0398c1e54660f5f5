/*
 * Tells a GridLayoutManager how many of its columns each position occupies by asking the
 * DelegateAdapter, passing the total span count along.
 */
package com.zenlerix.frate.use;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    public DelegateAdapter provider;
    public int span;

    public SpanSizeProvider(int span, DelegateAdapter provider) {
        this.provider = provider;
        this.span = span;
    }

    @Override
    public int getSpanSize(int position) {
        return provider.getSpanSize(position, span);
    }
}
