package com.zenlerix.frate.use;

/** View side of an ad web view. */
public interface ViewHost {
}
