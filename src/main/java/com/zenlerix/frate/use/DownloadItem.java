/*
 * A plain holder of an id, a name and a source URL, with protected fields so subclasses can change
 * them.
 */
package com.zenlerix.frate.use;

/** A download the app knows: its id, name and source URL; the download tasks extend it. */
public class DownloadItem {
    protected long id;
    protected String name;
    protected String url;

    public DownloadItem(long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
