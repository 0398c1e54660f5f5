/*
 * A single-method callback for the end of an ad overlay.
 */
package com.zenlerix.frate.use;

/** Told when an ad overlay it opened has closed. */
public interface OverlayTarget {
    void onOverlayClosed();
}
