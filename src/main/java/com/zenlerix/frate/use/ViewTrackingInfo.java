/*
 * Bundles a view reference, the view's class name, a listener and an optional id for view
 * tracking, all fixed at construction.
 */
package com.zenlerix.frate.use;

import android.view.View;

import androidx.annotation.Nullable;

public final class ViewTrackingInfo {

    public final ViewReference viewWrapper;
    public final String viewClassName;

    public final ViewTrackingListener listener;

    public final String id;

    public ViewTrackingInfo(View view, ViewTrackingListener listener, @Nullable String id) {
        this.viewWrapper = new ViewReference(view);
        // view must be non-null, since getClass is called on it; getCanonicalName gives null for
        // anonymous and local classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.listener = listener;
        this.id = id;
    }

    public final ViewReference getViewWrapper() {
        return this.viewWrapper;
    }

    public final String getViewClassName() {
        return this.viewClassName;
    }

    public final ViewTrackingListener getListener() {
        return this.listener;
    }

    public final String getId() {
        return this.id;
    }
}
