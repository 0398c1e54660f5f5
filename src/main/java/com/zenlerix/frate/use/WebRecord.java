/*
 * Mutable holder of a kept page's fields. getName and getDescription return the title and the
 * group under the names other code reads.
 */
package com.zenlerix.frate.use;

/** A web page the browser keeps (a bookmark or the page a download came from). */
public class WebRecord {
    private long id;
    private long time;
    /**
     * The URL starts as an empty string, while title, group and tag start null, so on a fresh
     * record only getUrl is non-null.
     */
    private String url = "";
    private String title;
    private String group;
    private String tag;

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        // Same value as getTitle, so it is null until a title is set.
        return title;
    }

    /** The folder the page is kept in, if any. */
    public String getDescription() {
        return group;
    }
}
