/*
 * Sorts hits by descending weight, then ascending text index, so equal weights always get the same
 * order.
 */
package com.zenlerix.frate.use;

import java.util.Comparator;

/** Heavier hits first, equal weights in text order. */
public final class TextHitComparator implements Comparator<TextHit> {

    public TextHitComparator(TextShingler shingler) {
    }

    @Override
    public int compare(TextHit a, TextHit b) {
        // Passing b before a reverses the order: weights 5 and 3 give a negative result, so the 5
        // sorts first.
        int byWeight = Integer.compare(b.weight, a.weight);
        return byWeight != 0 ? byWeight : Integer.compare(a.textIndex, b.textIndex);
    }
}
