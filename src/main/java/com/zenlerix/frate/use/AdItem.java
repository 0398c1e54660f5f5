/*
 * An immutable pair of the ad page's URL and its spec, the height in dp that AdWebViews.create
 * scales to pixels.
 */
package com.zenlerix.frate.use;

/** One web ad of an AdResult: the page it loads and its height in dp. */
public final class AdItem {
    private final String url;
    private final int spec;

    public AdItem(String url, int spec) {
        this.url = url;
        this.spec = spec;
    }

    public String getUrl() {
        return url;
    }

    public int getSpec() {
        return spec;
    }
}
