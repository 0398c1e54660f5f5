/*
 * Each area lists its features; VIDEOSITE shows badges for GIFT and MOVIES.
 */
package com.zenlerix.frate.use;

import java.util.Arrays;
import java.util.List;

/** A part of the screen and the features whose badges it shows. */
public enum BadgeArea {
    VIDEOSITE(Feature.GIFT, Feature.MOVIES);

    private final List<Feature> features;

    BadgeArea(Feature... features) {
        this.features = Arrays.asList(features);
    }

    /** True when the feature belongs here, is enabled and not seen. */
    public boolean hasBadge(Feature feature) {
        // All three conditions must hold: the feature is listed here, Feature.isEnabled is true,
        // and the seen flag that BadgeManager sets is still false.
        return features.contains(feature) && feature.isEnabled() && !feature.seen;
    }
}
