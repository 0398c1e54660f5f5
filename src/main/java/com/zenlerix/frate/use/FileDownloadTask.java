/*
 * A download task whose only own step is marking itself finished, by setting state to
 * DownloadListManager.STATE_FINISHED directly.
 */
package com.zenlerix.frate.use;

/** A plain file download, held by DownloadListManager. */
public class FileDownloadTask extends DownloadTask {
    public FileDownloadTask(long id, String name, String url) {
        super(id, name, url);
    }

    public void markFinished() {
        state = DownloadListManager.STATE_FINISHED;
    }
}
