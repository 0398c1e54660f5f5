/*
 * Adds a state and byte counts, all volatile so that a worker thread's updates are seen by readers
 * on other threads, plus a static filter over task lists.
 */
package com.zenlerix.frate.use;

import java.util.ArrayList;
import java.util.List;

/** A download task of the app: its state in its manager and its byte counts. */
public abstract class DownloadTask extends DownloadItem {
    public volatile int state;
    public volatile long downloadedSize;
    public volatile long totalSize;

    protected DownloadTask(long id, String name, String url) {
        super(id, name, url);
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** The tasks of a manager's list now in the given state. */
    static <T extends DownloadTask> List<T> inState(List<T> tasks, int state) {
        // Returns a new list in the input's order; an empty input gives an empty list.
        List<T> found = new ArrayList<>();
        for (T task : tasks) {
            if (task.state == state) found.add(task);
        }
        return found;
    }
}
