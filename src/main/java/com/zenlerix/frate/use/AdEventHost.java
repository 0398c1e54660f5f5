package com.zenlerix.frate.use;

/** Ad-event side of an ad web view. */
public interface AdEventHost {
}
