/*
 * Each call hands out a new, independent AdRequestBuilder.
 */
package com.zenlerix.frate.use;

/** The ad component: it makes the builders of ad requests. */
public class AdComponent {
    public AdRequestBuilder newRequestBuilder() {
        return new AdRequestBuilder();
    }
}
