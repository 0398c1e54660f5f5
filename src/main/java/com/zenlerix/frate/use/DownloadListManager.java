/*
 * A list of download tasks that threads can share, with a filter by state; STATE_FINISHED names
 * state 3.
 */
package com.zenlerix.frate.use;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's list of file and segment downloads (held by BrowserApplication); 2 is downloading. */
public final class DownloadListManager {
    public static final int STATE_FINISHED = 3;
    /**
     * Copy-on-write, so iterating while other threads add or remove never throws.
     */
    public final List<DownloadTask> downloads = new CopyOnWriteArrayList<>();

    public List<DownloadTask> getDownloadsByState(int state) {
        return DownloadTask.inState(downloads, state);
    }
}
