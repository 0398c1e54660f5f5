/*
 * Enum constants carry mutable flags shared across the whole process, since each constant exists
 * only once.
 */
package com.zenlerix.frate.use;

/** Features that can be switched on and show a badge until seen (see BadgeManager). */
public enum Feature {
    GIFT, MOVIES, BANNER18;

    private boolean enabled;
    boolean seen;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
