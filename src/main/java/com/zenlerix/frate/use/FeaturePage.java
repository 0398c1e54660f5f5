/*
 * The answer depends only on the entry: its name picks the Feature constant, whose enabled flag is
 * returned.
 */
package com.zenlerix.frate.use;

/** Pages whose entries (FeatureEntry) show while the home's Feature of the same name is on. */
public enum FeaturePage {
    VIDEOWEB;

    public boolean supports(FeatureEntry entry) {
        return Feature.valueOf(entry.name()).isEnabled();
    }
}
