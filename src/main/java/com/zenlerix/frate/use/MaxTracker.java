/*
 * Tracks the largest of a multiset of ints under one lock, using a priority queue ordered highest
 * first. Example: add 3 and 7, then remove 7, and max is 3. Removing the last value resets max to
 * Integer.MIN_VALUE, and every remove wakes threads waiting on lock.
 */
package com.zenlerix.frate.use;

import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.PriorityQueue;

public final class MaxTracker {
    public final Object lock = new Object();
    public final PriorityQueue<Integer> values = new PriorityQueue<>(10, Collections.reverseOrder());
    public int max = Integer.MIN_VALUE;

    public void add(int value) {
        synchronized (lock) {
            values.add(value);
            max = Math.max(max, value);
        }
    }

    public void remove(int value) {
        synchronized (lock) {
            values.remove(Integer.valueOf(value));
            if (values.isEmpty()) {
                max = Integer.MIN_VALUE;
            } else {
                Integer top = values.peek();
                Util.castNonNull(top);
                max = top;
            }
            lock.notifyAll();
        }
    }
}
