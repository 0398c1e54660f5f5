/*
 * Builds a new {1, 2, 3} array on each call, so callers may modify theirs.
 */
package com.zenlerix.frate.use;

public final class DefaultValues {

    public static int[] getDefaultSequence() {
        int[] sequence = new int[3];
        sequence[0] = 1;
        sequence[1] = 2;
        sequence[2] = 3;
        return sequence;
    }
}
