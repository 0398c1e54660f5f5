/*
 * A single callback applied to a listener that is handed in untyped, as Object.
 */
package com.zenlerix.frate.use;

/** An action run on a listener. */
public interface ListenerAction {
    void invoke(Object listener);
}
