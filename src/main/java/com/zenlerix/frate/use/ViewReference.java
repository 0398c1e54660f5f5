/*
 * Weak reference to a View, so holding it does not stop the view from being garbage-collected.
 */
package com.zenlerix.frate.use;

import android.view.View;

import java.lang.ref.WeakReference;

/** Holds a tracked view without keeping it alive. */
public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
