/*
 * Keeps video downloads in a copy-on-write list, so each iteration works on a snapshot while other
 * threads add entries. Filtering by state goes through DownloadTask.inState.
 */
package com.zenlerix.frate.use;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's video downloads (held by BrowserApplication); 5 is the state of one downloading. */
public final class VideoDownloadManager {
    public static final int STATE_FINISHED = 6;
    public final List<VideoDownloadTask> downloads = new CopyOnWriteArrayList<>();

    public List<VideoDownloadTask> getDownloadsByState(int state) {
        return DownloadTask.inState(downloads, state);
    }
}
