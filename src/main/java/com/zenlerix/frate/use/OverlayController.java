package com.zenlerix.frate.use;

/** Controls the overlay an ad web view opens. */
public interface OverlayController {
}
