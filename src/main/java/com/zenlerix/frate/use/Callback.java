/*
 * A single-method consumer of any object, with no return value.
 */
package com.zenlerix.frate.use;

/** Takes a value, e.g. a listener to call. */
public interface Callback {
    void accept(Object value);
}
