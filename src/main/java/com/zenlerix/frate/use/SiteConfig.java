/*
 * Immutable pair of a site's URL and its open mode, both fixed by the constructor and returned
 * unchanged by the getters.
 */
package com.zenlerix.frate.use;

/** A site from the app's config and how its links open: "out" opens them in the outside browser. */
public final class SiteConfig {
    private final String url;
    private final String openMode;

    public SiteConfig(String url, String openMode) {
        this.url = url;
        this.openMode = openMode;
    }

    public String getUrl() {
        return url;
    }

    public String getOpenMode() {
        return openMode;
    }
}
