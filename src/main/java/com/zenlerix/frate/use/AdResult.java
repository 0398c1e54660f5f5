/*
 * Holds the list as it was passed, not a copy, so changes the caller makes show through getItems.
 */
package com.zenlerix.frate.use;

import java.util.List;

/** What a slot's load gave: its ad items, first one first. */
public final class AdResult {
    private final List<AdItem> items;

    public AdResult(List<AdItem> items) {
        this.items = items;
    }

    public List<AdItem> getItems() {
        return items;
    }
}
