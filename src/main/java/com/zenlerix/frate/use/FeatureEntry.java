/*
 * Its constant names must match Feature constants, as FeaturePage looks them up by name.
 */
package com.zenlerix.frate.use;

/** Entries a page may offer: the gift button (Feature.GIFT). */
public enum FeatureEntry {
    GIFT
}
