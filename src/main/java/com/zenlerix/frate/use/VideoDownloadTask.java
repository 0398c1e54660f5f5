/*
 * Download task whose markFinished sets the inherited state to
 * VideoDownloadManager.STATE_FINISHED, which is 6.
 */
package com.zenlerix.frate.use;

/** A video download, held by VideoDownloadManager. */
public class VideoDownloadTask extends DownloadTask {
    public VideoDownloadTask(long id, String name, String url) {
        super(id, name, url);
    }

    public void markFinished() {
        state = VideoDownloadManager.STATE_FINISHED;
    }
}
