/*
 * Holds any object, null included, in a final field; wrap is the only way to create one.
 */
package com.zenlerix.frate.use;

/** Wraps an object (an activity, or none) to hand it to the remote ad service. */
public final class BinderWrapper {
    public final Object value;

    private BinderWrapper(Object value) {
        this.value = value;
    }

    public static BinderWrapper wrap(Object value) {
        return new BinderWrapper(value);
    }
}
