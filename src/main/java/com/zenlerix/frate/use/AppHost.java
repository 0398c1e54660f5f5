/*
 * Gives pages the current BaseActivity as their context and falls back to the host itself, which
 * is also an activity.
 */
package com.zenlerix.frate.use;

import android.content.Context;

/** A host that names the context its pages start things from. */
public abstract class AppHost extends BaseHost {
    /** The current activity, or this host when none is current. */
    public Context getCurrentContext() {
        BaseActivity a = current();
        return a != null ? a : this;
    }
}
