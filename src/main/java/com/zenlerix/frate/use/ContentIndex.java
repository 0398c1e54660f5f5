/*
 * Maps string keys to ids equal to their list position from 0; keys are only appended, so an id
 * keeps its key.
 */
package com.zenlerix.frate.use;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/** Gives each cache key the id that its cache file names carry, and the key back for an id. */
public final class ContentIndex {
    private final ArrayList<String> keys = new ArrayList<>();

    @Nullable
    public synchronized String getKeyForId(int id) {
        return id >= 0 && id < keys.size() ? keys.get(id) : null;
    }

    public synchronized int assignIdForKey(String key) {
        // A repeated key returns its existing id, e.g. with keys [a, b], assigning b gives 1 and
        // assigning c gives 2.
        int id = keys.indexOf(key);
        if (id == -1) {
            keys.add(key);
            id = keys.size() - 1;
        }
        return id;
    }
}
