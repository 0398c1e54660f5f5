/*
 * Adds nothing to DownloadTask beyond its own type.
 */
package com.zenlerix.frate.use;

/** A download of a segmented (streamed) video, held by DownloadListManager. */
public class SegmentDownloadTask extends DownloadTask {
    public SegmentDownloadTask(long id, String name, String url) {
        super(id, name, url);
    }
}
