package com.zenlerix.frate.use;

/** Video side of an ad web view. */
public interface VideoHost {
}
