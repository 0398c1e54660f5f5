package com.zenlerix.frate.use;

/** Entries a page may offer: the gift button, and the full tool set (download and share buttons). */
public enum FeatureEntry {
    GIFT, FULL
}
