package com.zenlerix.frate.use;

/** Pages whose entries (FeatureEntry) can be switched off; all are on until set, kept in AppPreferences. */
public enum FeaturePage {
    VIDEOWEB;

    public boolean supports(FeatureEntry entry) {
        return AppPreferences.getInstance().getBoolean(name() + "." + entry, true);
    }
}
