/*
 * Identifies a task by its URL alone, so equal URLs give equal marks that work as map or set keys.
 */
package com.zenlerix.frate.use;

public class VideoSizeTaskMark extends TaskMark {

    public String url;

    public VideoSizeTaskMark(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so subclass instances never equal this class; two null
        // URLs count as equal.
        if (o == null || VideoSizeTaskMark.class != o.getClass()) return false;

        VideoSizeTaskMark that = (VideoSizeTaskMark) o;

        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VideoSizeTaskMark{" +
                "vUrl='" + url + '\'' +
                '}';
    }
}
