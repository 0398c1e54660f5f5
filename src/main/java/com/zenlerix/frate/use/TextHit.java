/*
 * Immutable pair of a text's list index and its ordering weight, readable as public fields or
 * through getTextIndex.
 */
package com.zenlerix.frate.use;

/** A text that TextShingler reads: its index in the texts list and the weight that orders it. */
public final class TextHit {
    public final int textIndex;
    public final int weight;

    public TextHit(int textIndex, int weight) {
        this.textIndex = textIndex;
        this.weight = weight;
    }

    public int getTextIndex() {
        return textIndex;
    }
}
